/*
 * A native-backed visitor whose visit overloads and its type and type_name queries all forward to
 * coreJNI; type maps the native integer to an Item.type_t. It shares the swigCMemOwn flag with
 * ItemVisitor, which holds an upcast handle.
 */
package com.zenvebex.perfectcommon.jni;

public class ItemTypeVisitor extends ItemVisitor {
  private long swigCPtr;

  protected ItemTypeVisitor(long cPtr, boolean cMemoryOwn) {
    super(coreJNI.ItemTypeVisitor_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ItemTypeVisitor obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Clears the shared swigCMemOwn flag before super.delete runs, so ItemVisitor only zeroes
      // its upcast handle instead of deleting the native object a second time.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        coreJNI.delete_ItemTypeVisitor(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void visit(Action item) { coreJNI.ItemTypeVisitor_visit__SWIG_0(swigCPtr, this, Action.getCPtr(item), item); }

  public void visit(Container item) { coreJNI.ItemTypeVisitor_visit__SWIG_1(swigCPtr, this, Container.getCPtr(item), item); }

  public void visit(Ingredient item) { coreJNI.ItemTypeVisitor_visit__SWIG_2(swigCPtr, this, Ingredient.getCPtr(item), item); }

  public void visit(Tool item) { coreJNI.ItemTypeVisitor_visit__SWIG_3(swigCPtr, this, Tool.getCPtr(item), item); }

  public Item.type_t type() { return Item.type_t.swigToEnum(coreJNI.ItemTypeVisitor_type(swigCPtr, this)); }

  public String type_name() { return coreJNI.ItemTypeVisitor_type_name(swigCPtr, this); }

  public ItemTypeVisitor() {
    // Creates a new native visitor that this wrapper owns.
    this(coreJNI.new_ItemTypeVisitor(), true);
  }

}
