/*
 * Wraps a native measurement unit that is also an ID, keeping its own pointer for unit calls and
 * passing an upcast pointer to ID. Each getter and setter pair is an overload of one name, with
 * the setter taking the value. The nested type_t maps native integer categories to Java constants
 * in both directions via swigValue and swigToEnum. Teardown frees the Unit part, then calls ID's
 * delete.
 */
package com.zenvebex.perfectcommon.jni;

public class Unit extends ID {
  private long swigCPtr;
  private boolean swigCMemOwnDerived;

  protected Unit(long cPtr, boolean cMemoryOwn) {
    // ID always receives true, while only swigCMemOwnDerived follows cMemoryOwn.
    super(coreJNI.Unit_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Unit obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwnDerived) {
        swigCMemOwnDerived = false;
        coreJNI.delete_Unit(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Called even when this pointer is already 0, so ID's delete still runs.
    super.delete();
  }

  public Unit(int id, String name, String plural_name, String abbr, String plural_abbr, boolean measured) {
    this(coreJNI.new_Unit__SWIG_0(id, name, plural_name, abbr, plural_abbr, measured), true);
  }

  public Unit(String name) {
    this(coreJNI.new_Unit__SWIG_1(name), true);
  }

  /**
   * The abbreviate flag is handed to coreJNI; the no-argument form calls a separate native
   * overload rather than this one with a default.
   */
  public String name(boolean abbreviate) {
    return coreJNI.Unit_name__SWIG_0(swigCPtr, this, abbreviate);
  }

  public String name() {
    return coreJNI.Unit_name__SWIG_1(swigCPtr, this);
  }

  public void name(String s) {
    coreJNI.Unit_name__SWIG_2(swigCPtr, this, s);
  }

  public String plural_name(boolean abbreviate) {
    return coreJNI.Unit_plural_name__SWIG_0(swigCPtr, this, abbreviate);
  }

  public String plural_name() {
    return coreJNI.Unit_plural_name__SWIG_1(swigCPtr, this);
  }

  public void plural_name(String s) {
    coreJNI.Unit_plural_name__SWIG_2(swigCPtr, this, s);
  }

  public String gender() {
    return coreJNI.Unit_gender__SWIG_0(swigCPtr, this);
  }

  public void gender(String s) {
    coreJNI.Unit_gender__SWIG_1(swigCPtr, this, s);
  }

  public String inflections() {
    return coreJNI.Unit_inflections__SWIG_0(swigCPtr, this);
  }

  public void inflections(String s) {
    coreJNI.Unit_inflections__SWIG_1(swigCPtr, this, s);
  }

  public void abbreviation(String v) {
    coreJNI.Unit_abbreviation__SWIG_0(swigCPtr, this, v);
  }

  public String abbreviation() {
    return coreJNI.Unit_abbreviation__SWIG_1(swigCPtr, this);
  }

  public String plural_abbrev() {
    return coreJNI.Unit_plural_abbrev__SWIG_0(swigCPtr, this);
  }

  public void plural_abbrev(String s) {
    coreJNI.Unit_plural_abbrev__SWIG_1(swigCPtr, this, s);
  }

  public String display_name(boolean abbreviate) {
    return coreJNI.Unit_display_name__SWIG_0(swigCPtr, this, abbreviate);
  }

  public String display_name() {
    return coreJNI.Unit_display_name__SWIG_1(swigCPtr, this);
  }

  public void display_name(String s) {
    coreJNI.Unit_display_name__SWIG_2(swigCPtr, this, s);
  }

  public String abbr() {
    return coreJNI.Unit_abbr__SWIG_0(swigCPtr, this);
  }

  public void abbr(String s) {
    coreJNI.Unit_abbr__SWIG_1(swigCPtr, this, s);
  }

  public boolean measured() {
    return coreJNI.Unit_measured__SWIG_0(swigCPtr, this);
  }

  public void measured(boolean v) {
    coreJNI.Unit_measured__SWIG_1(swigCPtr, this, v);
  }

  /**
   * Both arguments go to coreJNI as floats; the conversion is done natively, with no Java-side
   * rounding or range check.
   */
  public float to_grams(float amount, float specific_gravity) {
    return coreJNI.Unit_to_grams(swigCPtr, this, amount, specific_gravity);
  }

  public float from_grams(float amount, float specific_gravity) {
    return coreJNI.Unit_from_grams(swigCPtr, this, amount, specific_gravity);
  }

  public float round_point() {
    return coreJNI.Unit_round_point__SWIG_0(swigCPtr, this);
  }

  public void round_point(float v) {
    coreJNI.Unit_round_point__SWIG_1(swigCPtr, this, v);
  }

  public boolean for_ingredients() {
    return coreJNI.Unit_for_ingredients(swigCPtr, this);
  }

  public float rounded(float value) {
    return coreJNI.Unit_rounded(swigCPtr, this, value);
  }

  public type_t unit_type() {
    // An integer from coreJNI outside 0 to 7 makes swigToEnum throw IllegalArgumentException.
    return type_t.swigToEnum(coreJNI.Unit_unit_type__SWIG_0(swigCPtr, this));
  }

  public void unit_type(type_t v) {
    // Sends the constant's swigValue, not its ordinal; for the current constants the two match.
    coreJNI.Unit_unit_type__SWIG_1(swigCPtr, this, v.swigValue());
  }

  public enum type_t {
    UNKNOWN(0),
    WEIGHT(1),
    VOLUME(2),
    COUNT_SOLID(3),
    COUNT_LIQUID(4),
    TEMPERATURE(5),
    TIME(6),
    LENGTH(7);

    public final int swigValue() {
      return swigValue;
    }

    public static type_t swigToEnum(int swigValue) {
      type_t[] swigValues = type_t.class.getEnumConstants();
      // Fast path: for 5, swigValues[5] is TEMPERATURE, whose value is 5, so it returns without
      // scanning. The bounds checks keep negative values and values past the end from indexing the
      // array.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      // The fallback scan covers constants whose values differ from their position; with the
      // current 0 to 7 list it finds nothing the fast path missed.
      for (type_t swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      // For example, 8 skips the fast path because the length is 8, the scan finds no match, and
      // this throws.
      throw new IllegalArgumentException("No enum " + type_t.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private type_t() {
      // A constant declared without a value would take the next counter value: one placed after
      // LENGTH(7) would get 8.
      this.swigValue = SwigNext.next++;
    }

    private type_t(int swigValue) {
      this.swigValue = swigValue;
      // Keeps the counter one past the latest explicit value, which the no-argument constructor
      // relies on.
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private type_t(type_t swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    // Enum constructors cannot touch static fields of the enum itself, so the counter lives here.
    private static class SwigNext {
      private static int next = 0;
    }
  }

}
