/*
 * Wraps a native active container built from a recipe and a container node. It reports the
 * container's level, text, shape, dash style and colour, and lets the caller reset it, undo on it
 * or mark it complete. As in Action, the ActiveItem base gets an upcast pointer it owns. This
 * class frees its own native object only when owned and then always defers to the base delete.
 */
package com.zenvebex.perfectcommon.jni;

public class ActiveContainer extends ActiveItem {
  private long swigCPtr;
  private boolean swigCMemOwnDerived;

  protected ActiveContainer(long cPtr, boolean cMemoryOwn) {
    // The upcast pointer for the ActiveItem base is computed from cPtr before this class stores
    // cPtr and its ownership flag.
    super(coreJNI.ActiveContainer_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ActiveContainer obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Idempotent like Action.delete: the pointer is zeroed after the first call, and super.delete
   * still runs each time.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwnDerived) {
        swigCMemOwnDerived = false;
        coreJNI.delete_ActiveContainer(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public ActiveContainer(ActiveRecipe r, RecipeNode container) {
    this(coreJNI.new_ActiveContainer(ActiveRecipe.getCPtr(r), r, RecipeNode.getCPtr(container), container), true);
  }

  public float getLevel() {
    return coreJNI.ActiveContainer_getLevel(swigCPtr, this);
  }

  public boolean measurable() {
    return coreJNI.ActiveContainer_measurable(swigCPtr, this);
  }

  public void reset() {
    coreJNI.ActiveContainer_reset(swigCPtr, this);
  }

  public boolean undo() {
    return coreJNI.ActiveContainer_undo(swigCPtr, this);
  }

  public String getText() {
    return coreJNI.ActiveContainer_getText(swigCPtr, this);
  }

  public void markComplete(boolean v) {
    coreJNI.ActiveContainer_markComplete(swigCPtr, this, v);
  }

  /**
   * The native int becomes a ShapeType through that enum's swigToEnum.
   */
  public ShapeType getShape() {
    return ShapeType.swigToEnum(coreJNI.ActiveContainer_getShape(swigCPtr, this));
  }

  public boolean getDashed() {
    return coreJNI.ActiveContainer_getDashed(swigCPtr, this);
  }

  public int getColor() {
    return coreJNI.ActiveContainer_getColor(swigCPtr, this);
  }

}
