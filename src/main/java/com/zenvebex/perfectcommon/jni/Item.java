/*
 * Wraps a native item behind a long handle and forwards every accessor, comparison, visitor
 * dispatch and type query to coreJNI, passing the handle with each call. The class keeps its own
 * handle and ownership flag, while NameDescPhoto receives an upcast handle. Release therefore runs
 * down the chain: delete frees this level first and then calls the superclass delete. The nested
 * type_t enum turns integers returned by native code back into constants.
 */
package com.zenvebex.perfectcommon.jni;

public class Item extends NameDescPhoto {
  private boolean swigCMemOwnDerived;
  private long swigCPtr;

  protected Item(long cPtr, boolean cMemoryOwn) {
    // The superclass is always told it owns the upcast handle, whatever cMemoryOwn says; the
    // separate swigCMemOwnDerived flag tracks ownership of this class's own handle.
    super(coreJNI.Item_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Item obj) {
    // A null item maps to handle 0, which is what less_than and equal pass on for a null argument.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Repeated calls do nothing at this level because the handle is zeroed after the first. The
   * native delete runs only when this wrapper owns the handle, and the flag is cleared first so it
   * cannot run again.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwnDerived) {
        swigCMemOwnDerived = false;
        coreJNI.delete_Item(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public static boolean less_than(Item x, Item y) { return coreJNI.Item_less_than(getCPtr(x), x, getCPtr(y), y); }

  public static boolean equal(Item x, Item y) { return coreJNI.Item_equal(getCPtr(x), x, getCPtr(y), y); }

  public String gender() { return coreJNI.Item_gender__SWIG_0(swigCPtr, this); }

  public void gender(String value) { coreJNI.Item_gender__SWIG_1(swigCPtr, this, value); }

  public String inflections() { return coreJNI.Item_inflections__SWIG_0(swigCPtr, this); }

  public void inflections(String value) { coreJNI.Item_inflections__SWIG_1(swigCPtr, this, value); }

  public String to_string(String type_name) { return coreJNI.Item_to_string__SWIG_0(swigCPtr, this, type_name); }

  public String to_string() { return coreJNI.Item_to_string__SWIG_1(swigCPtr, this); }

  public void fill(SWIGTYPE_p_std__mapT_std__string_boost__variantT_int_double_std__string_bool_t_t map) { coreJNI.Item_fill(swigCPtr, this, SWIGTYPE_p_std__mapT_std__string_boost__variantT_int_double_std__string_bool_t_t.getCPtr(map)); }

  public void accept(ItemVisitor visitor) { coreJNI.Item_accept(swigCPtr, this, ItemVisitor.getCPtr(visitor), visitor); }

  public boolean is_valid_unit(Amount.category_t category, Unit unit) { return coreJNI.Item_is_valid_unit(swigCPtr, this, category.swigValue(), Unit.getCPtr(unit), unit); }

  public boolean in_reference() { return coreJNI.Item_in_reference__SWIG_0(swigCPtr, this); }

  public void in_reference(boolean _in_reference) { coreJNI.Item_in_reference__SWIG_1(swigCPtr, this, _in_reference); }

  /**
   * Throws IllegalArgumentException if native code returns an integer that matches no type_t
   * constant.
   */
  public type_t item_type() { return type_t.swigToEnum(coreJNI.Item_item_type(swigCPtr, this)); }

  public enum type_t {
    NONE,
    INGREDIENT,
    CONTAINER,
    ACTION,
    TOOL;

    public final int swigValue() {
      return swigValue;
    }

    public static type_t swigToEnum(int swigValue) {
      // Tries the value as an array index first. For 2, swigValues[2] is CONTAINER, whose value is
      // 2, so it returns at once. A value such as 7 fails the bounds check, finds no match in the
      // scan and throws.
      type_t[] swigValues = type_t.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (type_t swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + type_t.class + " with value " + swigValue);
    }

    type_t() {
      // Constants without an explicit value take consecutive numbers from 0 in declaration order,
      // so NONE is 0 and TOOL is 4.
      this.swigValue = SwigNext.next++;
    }

    type_t(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    type_t(type_t swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    /**
     * The counter sits in a nested class because an enum constructor may not refer to the enum's
     * own static fields.
     */
    private static class SwigNext {
      private static int next = 0;
    }
  }

}
