/*
 * Base wrapper for a native item visitor that keeps a handle and an ownership flag, frees the
 * native object at most once on delete or finalization, and forwards each visit overload to
 * coreJNI.
 */
package com.zenvebex.perfectcommon.jni;

public class ItemVisitor {
  /**
   * Protected so subclasses share one ownership flag with this class; a subclass that clears it
   * stops this delete from freeing the native object.
   */
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected ItemVisitor(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ItemVisitor obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        coreJNI.delete_ItemVisitor(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * The overload is picked by the argument's declared Java type, and a null item is sent as handle
   * 0.
   */
  public void visit(Action item) { coreJNI.ItemVisitor_visit__SWIG_0(swigCPtr, this, Action.getCPtr(item), item); }

  public void visit(Container item) { coreJNI.ItemVisitor_visit__SWIG_1(swigCPtr, this, Container.getCPtr(item), item); }

  public void visit(Ingredient item) { coreJNI.ItemVisitor_visit__SWIG_2(swigCPtr, this, Ingredient.getCPtr(item), item); }

  public void visit(Tool item) { coreJNI.ItemVisitor_visit__SWIG_3(swigCPtr, this, Tool.getCPtr(item), item); }

}
