/*
 * Wraps a native region item as a subclass of the ActiveItem proxy and forwards each call through
 * coreJNI with its own native pointer. Construction hands the base class an upcast pointer
 * obtained from the native side, so two pointers are held and delete releases both.
 */
package com.zenvebex.perfectcommon.jni;

/**
 * Tracks completion of items in a converted recipe region
 */
  public class ActiveRegion extends ActiveItem {
  private long swigCPtr;
  /**
   * Ownership flag for this class's own pointer, kept apart from the base class's flag.
   */
  private boolean swigCMemOwnDerived;
  
  protected ActiveRegion(long cPtr, boolean cMemoryOwn) {
    // The base wrapper always receives ownership true of the upcast pointer, whatever cMemoryOwn
    // says. Only the derived pointer follows the argument.
    super(coreJNI.ActiveRegion_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(ActiveRegion obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwnDerived) {
        swigCMemOwnDerived = false;
        coreJNI.delete_ActiveRegion(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Runs after the derived pointer is released, so the base class also frees and zeroes the
    // upcast pointer it holds.
    super.delete();
  }

  public ActiveRegion(ActiveRecipe r, RecipeNode container) {
    this(coreJNI.new_ActiveRegion(ActiveRecipe.getCPtr(r), r, RecipeNode.getCPtr(container), container), true);
  }

  public float getLevel() {
    return coreJNI.ActiveRegion_getLevel(swigCPtr, this);
  }

  public boolean measurable() {
    return coreJNI.ActiveRegion_measurable(swigCPtr, this);
  }

  public boolean undo() {
    return coreJNI.ActiveRegion_undo(swigCPtr, this);
  }

  public String getText() {
    return coreJNI.ActiveRegion_getText(swigCPtr, this);
  }

  public String getNote() {
    return coreJNI.ActiveRegion_getNote(swigCPtr, this);
  }

  public void select() {
    coreJNI.ActiveRegion_select(swigCPtr, this);
  }

  public void reset() {
    coreJNI.ActiveRegion_reset(swigCPtr, this);
  }

  public ShapeType getShape() {
    return ShapeType.swigToEnum(coreJNI.ActiveRegion_getShape(swigCPtr, this));
  }

  public boolean getDashed() {
    return coreJNI.ActiveRegion_getDashed(swigCPtr, this);
  }

  public int getColor() {
    return coreJNI.ActiveRegion_getColor(swigCPtr, this);
  }

  public boolean shouldExpand() {
    return coreJNI.ActiveRegion_shouldExpand(swigCPtr, this);
  }

  public ItemIcon iconToDisplay() {
    return ItemIcon.swigToEnum(coreJNI.ActiveRegion_iconToDisplay(swigCPtr, this));
  }

}
