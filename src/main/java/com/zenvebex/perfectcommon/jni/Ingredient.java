/*
 * Wraps a native ingredient that extends Item, and many members are same-named getter and setter
 * overloads that forward to coreJNI. The wrapper holds two pointers: its own, and the one the base
 * Item receives from the upcast call. delete() releases the ingredient part and then hands over to
 * Item's delete(). type_t maps native integer codes to constants, and type() converts through
 * swigToEnum, so an unknown code raises IllegalArgumentException. Returned Unit objects are new
 * owning wrappers, or null when the pointer is 0.
 */
package com.zenvebex.perfectcommon.jni;

public class Ingredient extends Item {
  private long swigCPtr;
  private boolean swigCMemOwnDerived;

  protected Ingredient(long cPtr, boolean cMemoryOwn) {
    // The base always gets ownership true, whatever cMemoryOwn says; only the ingredient's own
    // pointer follows cMemoryOwn.
    super(coreJNI.Ingredient_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Ingredient obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwnDerived) {
        swigCMemOwnDerived = false;
        coreJNI.delete_Ingredient(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Runs on every call, even when this part had nothing to release, so Item's release logic also
    // gets its turn.
    super.delete();
  }

  public Ingredient(int id, String name, String plural_name, String description, String photo_data, String photo_type, String author) {
    this(coreJNI.new_Ingredient__SWIG_0(id, name, plural_name, description, photo_data, photo_type, author), true);
  }

  public Ingredient(String name) {
    this(coreJNI.new_Ingredient__SWIG_1(name), true);
  }

  public String to_string() {
    return coreJNI.Ingredient_to_string(swigCPtr, this);
  }

  public void accept(ItemVisitor visitor) {
    coreJNI.Ingredient_accept(swigCPtr, this, ItemVisitor.getCPtr(visitor), visitor);
  }

  public enum type_t {
    UNKNOWN(0),
    LIQUID(1),
    SOLID(2),
    CATEGORY(3);

    public final int swigValue() {
      return swigValue;
    }

    public static type_t swigToEnum(int swigValue) {
      // Tries the value as an array index first. LIQUID(1) sits at index 1 with value 1, so it
      // returns without scanning. A value such as 7 fails the index check, finds no match in the
      // scan and throws.
      type_t[] swigValues = type_t.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (type_t swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + type_t.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private type_t() {
      // Takes the running counter and advances it, so a constant without an explicit value gets
      // the number after the previous one.
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private type_t(int swigValue) {
      this.swigValue = swigValue;
      // Keeps the counter one past the explicit value, so CATEGORY(3) leaves it at 4.
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private type_t(type_t swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    /**
     * The counter lives in a nested class because an enum's constructors may not read or write the
     * enum's own non-constant static fields.
     */
    private static class SwigNext {
      private static int next = 0;
    }
  }

  public boolean is_valid_unit(Amount.category_t arg0, Unit arg1) {
    // The category crosses as its swigValue() integer, and the unit as raw pointer (0 for null)
    // plus wrapper.
    return coreJNI.Ingredient_is_valid_unit(swigCPtr, this, arg0.swigValue(), Unit.getCPtr(arg1), arg1);
  }

  public double gravity() {
    return coreJNI.Ingredient_gravity__SWIG_0(swigCPtr, this);
  }

  public void gravity(double g) {
    coreJNI.Ingredient_gravity__SWIG_1(swigCPtr, this, g);
  }

  public Ingredient.type_t type() {
    return Ingredient.type_t.swigToEnum(coreJNI.Ingredient_type__SWIG_0(swigCPtr, this));
  }

  public void type(Ingredient.type_t t) {
    // A null t throws NullPointerException here, before coreJNI is reached.
    coreJNI.Ingredient_type__SWIG_1(swigCPtr, this, t.swigValue());
  }

  public int color() {
    return coreJNI.Ingredient_color__SWIG_0(swigCPtr, this);
  }

  public void color(int val) {
    coreJNI.Ingredient_color__SWIG_1(swigCPtr, this, val);
  }

  public int parent() {
    return coreJNI.Ingredient_parent__SWIG_0(swigCPtr, this);
  }

  public void parent(int val) {
    coreJNI.Ingredient_parent__SWIG_1(swigCPtr, this, val);
  }

  public boolean in_cabinet() {
    return coreJNI.Ingredient_in_cabinet__SWIG_0(swigCPtr, this);
  }

  public void in_cabinet(boolean v) {
    coreJNI.Ingredient_in_cabinet__SWIG_1(swigCPtr, this, v);
  }

  public boolean cabinet_priority() {
    return coreJNI.Ingredient_cabinet_priority__SWIG_0(swigCPtr, this);
  }

  public void cabinet_priority(boolean v) {
    coreJNI.Ingredient_cabinet_priority__SWIG_1(swigCPtr, this, v);
  }

  public int sort_index() {
    return coreJNI.Ingredient_sort_index__SWIG_0(swigCPtr, this);
  }

  public void sort_index(int v) {
    coreJNI.Ingredient_sort_index__SWIG_1(swigCPtr, this, v);
  }

  public int cabinet_index() {
    return coreJNI.Ingredient_cabinet_index__SWIG_0(swigCPtr, this);
  }

  public void cabinet_index(int v) {
    coreJNI.Ingredient_cabinet_index__SWIG_1(swigCPtr, this, v);
  }

  public Unit default_unit() {
    long cPtr = coreJNI.Ingredient_default_unit__SWIG_0(swigCPtr, this);
    return (cPtr == 0) ? null : new Unit(cPtr, true);
  }

  public void default_unit(Unit v) {
    coreJNI.Ingredient_default_unit__SWIG_1(swigCPtr, this, Unit.getCPtr(v), v);
  }

  public int child_count() {
    return coreJNI.Ingredient_child_count__SWIG_0(swigCPtr, this);
  }

  public void child_count(int v) {
    coreJNI.Ingredient_child_count__SWIG_1(swigCPtr, this, v);
  }

  public int tree_depth() {
    return coreJNI.Ingredient_tree_depth__SWIG_0(swigCPtr, this);
  }

  public void tree_depth(int v) {
    coreJNI.Ingredient_tree_depth__SWIG_1(swigCPtr, this, v);
  }

  public boolean substitutes() {
    return coreJNI.Ingredient_substitutes__SWIG_0(swigCPtr, this);
  }

  public void substitutes(boolean v) {
    coreJNI.Ingredient_substitutes__SWIG_1(swigCPtr, this, v);
  }

}
