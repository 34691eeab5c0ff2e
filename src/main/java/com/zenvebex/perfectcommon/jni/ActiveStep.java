/*
 * Wraps a native recipe step as an ActiveItem subclass and forwards calls through coreJNI with its
 * own pointer, while the base class holds an upcast pointer. Delete releases the derived pointer
 * first and then the base one. The nested TimerState enum maps native integer codes to Java
 * constants through swigToEnum.
 */
package com.zenvebex.perfectcommon.jni;

/**
 * Tracks progress through a recipe step.
 */
  public class ActiveStep extends ActiveItem {
  private long swigCPtr;
  private boolean swigCMemOwnDerived;
  
  protected ActiveStep(long cPtr, boolean cMemoryOwn) {
    // The base wrapper gets ownership true of the upcast pointer regardless of cMemoryOwn.
    super(coreJNI.ActiveStep_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(ActiveStep obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwnDerived) {
        swigCMemOwnDerived = false;
        coreJNI.delete_ActiveStep(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public ActiveStep(ActiveRecipe recipe, RecipeNode node) {
    this(coreJNI.new_ActiveStep(ActiveRecipe.getCPtr(recipe), recipe, RecipeNode.getCPtr(node), node), true);
  }

  public void build(RecipeNode node) {
    coreJNI.ActiveStep_build(swigCPtr, this, RecipeNode.getCPtr(node), node);
  }

  public Action getAction() {
    long cPtr = coreJNI.ActiveStep_getAction(swigCPtr, this);
    return (cPtr == 0) ? null : new Action(cPtr, true);
  }

  public boolean isTimedItem() {
    return coreJNI.ActiveStep_isTimedItem(swigCPtr, this);
  }

  public float getLevel() {
    return coreJNI.ActiveStep_getLevel(swigCPtr, this);
  }

  public boolean isComplete() {
    return coreJNI.ActiveStep_isComplete(swigCPtr, this);
  }

  public boolean hasStarted() {
    return coreJNI.ActiveStep_hasStarted(swigCPtr, this);
  }

  public void reset() {
    coreJNI.ActiveStep_reset(swigCPtr, this);
  }

  public boolean undo() {
    return coreJNI.ActiveStep_undo(swigCPtr, this);
  }

  public String getText() {
    return coreJNI.ActiveStep_getText(swigCPtr, this);
  }

  public StringDeque getInstructions() {
    // The returned StringDeque owns its native deque, so deleting or collecting it calls the
    // native delete.
    return new StringDeque(coreJNI.ActiveStep_getInstructions(swigCPtr, this), true);
  }

  public void markComplete(boolean v) {
    coreJNI.ActiveStep_markComplete__SWIG_0(swigCPtr, this, v);
  }

  public void markComplete() {
    // Uses a separate native entry point with no argument, so what it marks is decided natively
    // rather than by a Java default.
    coreJNI.ActiveStep_markComplete__SWIG_1(swigCPtr, this);
  }

  public ShapeType getShape() {
    return ShapeType.swigToEnum(coreJNI.ActiveStep_getShape(swigCPtr, this));
  }

  public boolean getDashed() {
    return coreJNI.ActiveStep_getDashed(swigCPtr, this);
  }

  public int getColor() {
    return coreJNI.ActiveStep_getColor(swigCPtr, this);
  }

  public boolean shouldExpand() {
    return coreJNI.ActiveStep_shouldExpand(swigCPtr, this);
  }

  public ItemIcon iconToDisplay() {
    return ItemIcon.swigToEnum(coreJNI.ActiveStep_iconToDisplay(swigCPtr, this));
  }

/**
   * Tracks state of the step's timer
   */
  public enum TimerState {
    tsInstructions,
    tsTime,
    tsFinished;
  
    public final int swigValue() {
      return swigValue;
    }
  
    public static TimerState swigToEnum(int swigValue) {
      TimerState[] swigValues = TimerState.class.getEnumConstants();
      // Fast path: when the constant at index swigValue carries that value, it is returned
      // directly. With constants numbered 0, 1 and 2, swigToEnum(1) returns tsTime here. Otherwise
      // all constants are scanned, and an IllegalArgumentException is thrown if none matches, as
      // for 5.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (TimerState swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + TimerState.class + " with value " + swigValue);
    }
  
    @SuppressWarnings("unused")
    private TimerState() {
      // Each constant declared without an argument takes the next counter value, so
      // tsInstructions, tsTime and tsFinished get 0, 1 and 2.
      this.swigValue = SwigNext.next++;
    }
  
    @SuppressWarnings("unused")
    private TimerState(int swigValue) {
      this.swigValue = swigValue;
      // An explicit value resets the counter, so later constants without an argument continue
      // numbering from it.
      SwigNext.next = swigValue+1;
    }
  
    @SuppressWarnings("unused")
    private TimerState(TimerState swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }
  
    private final int swigValue;
  
    /**
     * The counter lives in a nested class because enum constructors cannot read the enum's own
     * static fields, which are initialized after the constants.
     */
    private static class SwigNext {
      private static int next = 0;
    }
  }
  
  
}
