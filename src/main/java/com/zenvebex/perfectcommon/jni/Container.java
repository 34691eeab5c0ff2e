/*
 * Wraps a native container item, an Item subtype reached through a smart pointer. Constructors
 * build it natively from progressively fewer fields. Methods read or set volume and volume unit,
 * format it as text, fill it from a map, accept an ItemVisitor and test whether a unit is valid
 * for an amount category. Ownership is tracked apart from Item, so delete() releases the derived
 * handle and then calls Item.delete().
 */
package com.zenvebex.perfectcommon.jni;

public class Container extends Item {
  private long swigCPtr;
  private boolean swigCMemOwnDerived;

  protected Container(long cPtr, boolean cMemoryOwn) {
    // Item always receives ownership true for the handle from Container_SWIGSmartPtrUpcast,
    // whatever cMemoryOwn says; this class's own ownership is kept in swigCMemOwnDerived.
    super(coreJNI.Container_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Container obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees the derived handle only when owned, clearing the flag first so repeated calls skip it,
   * then always continues to Item's delete().
   */
  public synchronized void delete() {
    if(swigCPtr != 0 && swigCMemOwnDerived) {
      swigCMemOwnDerived = false;
      coreJNI.delete_Container(swigCPtr);
    }

      swigCPtr = 0;

    super.delete();
  }

  public Container(int id, String name, String plural_name, String description, String photo_data, String photo_type, String author, Unit unit, SWIGTYPE_p_std__shared_ptrT_double_t volume) {
    this(coreJNI.new_Container__SWIG_0(id, name, plural_name, description, photo_data, photo_type, author, Unit.getCPtr(unit), unit, SWIGTYPE_p_std__shared_ptrT_double_t.getCPtr(volume)), true);
  }

  public Container(int id, String name, String plural_name, String description, String photo_data, String photo_type, String author, Unit unit) {
    this(coreJNI.new_Container__SWIG_1(id, name, plural_name, description, photo_data, photo_type, author, Unit.getCPtr(unit), unit), true);
  }

  public Container(int id, String name, String plural_name, String description, String photo_data, String photo_type, String author) {
    this(coreJNI.new_Container__SWIG_2(id, name, plural_name, description, photo_data, photo_type, author), true);
  }

  public Container(String name) {
    this(coreJNI.new_Container__SWIG_3(name), true);
  }

  public double volume() {
    return coreJNI.Container_volume__SWIG_0(swigCPtr, this);
  }

  public void volume(double v) {
    coreJNI.Container_volume__SWIG_1(swigCPtr, this, v);
  }

  /**
   * Returns a wrapper with ownership true, or null when the native side returns 0.
   */
  public Unit volume_unit() {
    long cPtr = coreJNI.Container_volume_unit__SWIG_0(swigCPtr, this);
    return (cPtr == 0) ? null : new Unit(cPtr, true);
  }

  public void volume_unit(Unit u) {
    coreJNI.Container_volume_unit__SWIG_1(swigCPtr, this, Unit.getCPtr(u), u);
  }

  public String to_string() {
    return coreJNI.Container_to_string(swigCPtr, this);
  }

  public void fill(SWIGTYPE_p_std__mapT_std__string_boost__variantT_int_double_std__string_bool_t_t map) {
    coreJNI.Container_fill(swigCPtr, this, SWIGTYPE_p_std__mapT_std__string_boost__variantT_int_double_std__string_bool_t_t.getCPtr(map));
  }

  public void accept(ItemVisitor visitor) {
    coreJNI.Container_accept(swigCPtr, this, ItemVisitor.getCPtr(visitor), visitor);
  }

  /**
   * The category is passed as its int code via swigValue().
   */
  public boolean is_valid_unit(Amount.category_t category, Unit unit) {
    return coreJNI.Container_is_valid_unit(swigCPtr, this, category.swigValue(), Unit.getCPtr(unit), unit);
  }

  /**
   * Static: no Container is needed, only the RecipeNode's pointer.
   */
  public static String label(RecipeNode container_node) {
    return coreJNI.Container_label(RecipeNode.getCPtr(container_node), container_node);
  }

}
