package com.zenvebex.perfectcommon.jni;

/** Represents something that can be done by a user while following a recipe.
 * This includes ingredients part of the recipe, steps part of the recipe,
 * and anything that contains one of these */
public class ActiveItem {
  private long swigCPtr;
  private boolean swigCMemOwn;

  /**
   * cMemoryOwn decides whether delete() frees the native item. ActiveIngredient always passes true
   * here.
   */
  protected ActiveItem(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null wrapper is sent to native code as pointer 0.
   */
  protected static long getCPtr(ActiveItem obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees owned native memory when the wrapper is garbage collected, if delete() was not already
   * called.
   */
  protected void finalize() {
    delete();
  }

  /**
   * Ownership is cleared before the native free, so repeated calls never free twice. The pointer
   * is zeroed so that later calls pass 0.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        coreJNI.delete_ActiveItem(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /** The active recipe that contains this item */
  public ActiveRecipe getActiveRecipe() {
    long cPtr = coreJNI.ActiveItem_getActiveRecipe(swigCPtr, this);
    // Each call builds a new owning wrapper, and null comes back when native code returns 0.
    return (cPtr == 0) ? null : new ActiveRecipe(cPtr, true);
  }

  /** The recipe tree node of this active item */
  public RecipeNode getNode() {
    long cPtr = coreJNI.ActiveItem_getNode(swigCPtr, this);
    return (cPtr == 0) ? null : new RecipeNode(cPtr, true);
  }

  /** Whether this item is selected */
  public boolean isSelected() {
    return coreJNI.ActiveItem_isSelected(swigCPtr, this);
  }

  /** Makes this item the selected one */
  public void select() {
    coreJNI.ActiveItem_select(swigCPtr, this);
  }

  /** Whether this item or any of its children are selected */
  public boolean hasSelectedItems() {
    return coreJNI.ActiveItem_hasSelectedItems(swigCPtr, this);
  }

  /** Whether this item is complete */
  public boolean isComplete() {
    return coreJNI.ActiveItem_isComplete(swigCPtr, this);
  }

  /** Whether this item has started */
  public boolean hasStarted() {
    return coreJNI.ActiveItem_hasStarted(swigCPtr, this);
  }

  /** The "level" of completion of the item */
  public float getLevel() {
    return coreJNI.ActiveItem_getLevel(swigCPtr, this);
  }

  /** Whether the item can currently be measured */
  public boolean measurable() {
    return coreJNI.ActiveItem_measurable(swigCPtr, this);
  }

  /** Clears any progress done with the item */
  public void reset() {
    coreJNI.ActiveItem_reset(swigCPtr, this);
  }

  /** Undoes the last change; returns whether anything was undone */
  public boolean undo() {
    return coreJNI.ActiveItem_undo(swigCPtr, this);
  }

  /** The text representation of the item */
  public String getText() {
    return coreJNI.ActiveItem_getText(swigCPtr, this);
  }

  /** The note of the item */
  public String getNote() {
    return coreJNI.ActiveItem_getNote(swigCPtr, this);
  }

  public StringDeque getInstructions() {
    // The returned StringDeque owns its native object.
    return new StringDeque(coreJNI.ActiveItem_getInstructions(swigCPtr, this), true);
  }

  /** Marks the item as complete or not */
  public void markComplete(boolean v) {
    coreJNI.ActiveItem_markComplete__SWIG_0(swigCPtr, this, v);
  }

  /**
   * Calls a separate native overload from markComplete(boolean). What it sets is decided natively.
   */
  public void markComplete() {
    coreJNI.ActiveItem_markComplete__SWIG_1(swigCPtr, this);
  }

  /** The child items of this item */
  public ActiveItemDeque getItems() {
    // Wrapped without ownership, so delete() on the result never frees the native list.
    return new ActiveItemDeque(coreJNI.ActiveItem_getItems(swigCPtr, this), false);
  }

  public ActiveItemDeque getMutableItems() {
    // Also wrapped without ownership, like getItems().
    return new ActiveItemDeque(coreJNI.ActiveItem_getMutableItems(swigCPtr, this), false);
  }

  /** Access to the container of this item */
  public Container getContainer() {
    long cPtr = coreJNI.ActiveItem_getContainer(swigCPtr, this);
    return (cPtr == 0) ? null : new Container(cPtr, true);
  }

  /** The index of this item within its container */
  public int getContainerIndex() {
    return coreJNI.ActiveItem_getContainerIndex(swigCPtr, this);
  }

  public void setContainer(Container c, int index) {
    // If c is null it is sent as pointer 0, together with index.
    coreJNI.ActiveItem_setContainer(swigCPtr, this, Container.getCPtr(c), c, index);
  }

  /** The icon shape to display for this item */
  public ShapeType getShape() {
    return ShapeType.swigToEnum(coreJNI.ActiveItem_getShape(swigCPtr, this));
  }

  /** Whether the icon outline should be dashed */
  public boolean getDashed() {
    return coreJNI.ActiveItem_getDashed(swigCPtr, this);
  }

  /** What color to use for the item icon */
  public int getColor() {
    return coreJNI.ActiveItem_getColor(swigCPtr, this);
  }

  /** Whether the item's children should be expanded */
  public boolean shouldExpand() {
    return coreJNI.ActiveItem_shouldExpand(swigCPtr, this);
  }

  /**
   * Values are matched to native integers by swigValue. With no explicit values these run iiNone=0
   * through iiTimer=3.
   */
  public enum ItemIcon {
    iiNone,
    iiComplete,
    iiManualAdvance,
    iiTimer;
    public final int swigValue() {
      return swigValue;
    }

    public static ItemIcon swigToEnum(int swigValue) {
      ItemIcon[] swigValues = ItemIcon.class.getEnumConstants();
      // Fast path by index, then a linear scan. An unknown value throws IllegalArgumentException.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (ItemIcon swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + ItemIcon.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private ItemIcon() {
      // Takes the counter's next number.
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private ItemIcon(int swigValue) {
      this.swigValue = swigValue;
      // An explicit value restarts numbering at value+1.
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private ItemIcon(ItemIcon swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }

  public ItemIcon iconToDisplay() {
    // Throws IllegalArgumentException if native code returns an unknown icon value.
    return ItemIcon.swigToEnum(coreJNI.ActiveItem_iconToDisplay(swigCPtr, this));
  }

  public boolean displayContainer(boolean checkVisible) {
    return coreJNI.ActiveItem_displayContainer__SWIG_0(swigCPtr, this, checkVisible);
  }

  public boolean displayContainer() {
    // Calls a separate native overload from displayContainer(boolean).
    return coreJNI.ActiveItem_displayContainer__SWIG_1(swigCPtr, this);
  }

  /** This item as a step, or null */
  public ActiveStep asStep() {
    long cPtr = coreJNI.ActiveItem_asStep(swigCPtr, this);
    // Check for null before use. A non-null result is a new owning wrapper.
    return (cPtr == 0) ? null : new ActiveStep(cPtr, true);
  }

  /** This item as an ingredient, or null */
  public ActiveIngredient asIngredient() {
    long cPtr = coreJNI.ActiveItem_asIngredient(swigCPtr, this);
    // Check for null before use. A non-null result is a new owning wrapper.
    return (cPtr == 0) ? null : new ActiveIngredient(cPtr, true);
  }

}
