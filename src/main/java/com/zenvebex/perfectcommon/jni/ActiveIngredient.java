/*
 * Wraps one native ingredient that is being followed inside an active recipe. Every call passes
 * the held pointer and the wrapper itself to coreJNI. Construction hands an upcast pointer to
 * ActiveItem, which always owns that pointer, while this class tracks on its own whether it owns
 * the derived native object. Int results from the native side become DeadbandStatus or ShapeType
 * values through swigToEnum.
 */
package com.zenvebex.perfectcommon.jni;

public class ActiveIngredient extends ActiveItem {
  /**
   * True only while this wrapper must free the native ActiveIngredient. It is kept apart from
   * ActiveItem's flag because the base holds a separate, upcast pointer.
   */
  private boolean swigCMemOwnDerived;
  private long swigCPtr;

  protected ActiveIngredient(long cPtr, boolean cMemoryOwn) {
    // The base receives the pointer converted by coreJNI to its ActiveItem view and always takes
    // ownership of it, whatever cMemoryOwn says for this object.
    super(coreJNI.ActiveIngredient_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ActiveIngredient obj) {
    // A null wrapper maps to pointer 0, so callers can pass null without checking first.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwnDerived) {
        // The flag is cleared before the free, so a second delete, such as finalize after an
        // explicit call, cannot free the same object twice.
        swigCMemOwnDerived = false;
        coreJNI.delete_ActiveIngredient(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Runs even when this object was already released, leaving the base pointer to the base's own
    // guards.
    super.delete();
  }

  public enum DeadbandStatus {
    dsUnder,
    dsWithin,
    dsOver;
    public final int swigValue() {
      return swigValue;
    }

    /**
     * Fast path: when a constant's value equals its position, value v sits at index v, so 1
     * returns dsWithin directly. Otherwise all constants are scanned, and values such as 3 or -1
     * throw.
     */
    public static DeadbandStatus swigToEnum(int swigValue) {
      DeadbandStatus[] swigValues = DeadbandStatus.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (DeadbandStatus swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + DeadbandStatus.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private DeadbandStatus() {
      // Enum constructors cannot read the enum's own static fields, so the counter lives in nested
      // SwigNext. dsUnder, dsWithin and dsOver receive 0, 1 and 2.
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private DeadbandStatus(int swigValue) {
      this.swigValue = swigValue;
      // An explicit value restarts the numbering just after it for the constants that follow.
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private DeadbandStatus(DeadbandStatus swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }

  public ActiveIngredient(ActiveRecipe r, RecipeNode ingredient) {
    // Both pointers and their Java objects are passed, and the resulting object is owned by this
    // wrapper.
    this(coreJNI.new_ActiveIngredient(ActiveRecipe.getCPtr(r), r, RecipeNode.getCPtr(ingredient), ingredient), true);
  }

  public void readRecipeAmounts() {
    coreJNI.ActiveIngredient_readRecipeAmounts(swigCPtr, this);
  }

  public Ingredient getIngredient() {
    long cPtr = coreJNI.ActiveIngredient_getIngredient(swigCPtr, this);
    // A zero pointer gives null; otherwise the new Ingredient wrapper is marked as owning the
    // returned object.
    return (cPtr == 0) ? null : new Ingredient(cPtr, true);
  }

  public boolean hasStarted() {
    return coreJNI.ActiveIngredient_hasStarted(swigCPtr, this);
  }

  public boolean measurable() {
    return coreJNI.ActiveIngredient_measurable(swigCPtr, this);
  }

  public void updateMeasurableAndNotify() {
    coreJNI.ActiveIngredient_updateMeasurableAndNotify(swigCPtr, this);
  }

  public float getPouredAmountGrams() {
    return coreJNI.ActiveIngredient_getPouredAmountGrams(swigCPtr, this);
  }

  public void setRecipeAmountGrams(float grams) {
    coreJNI.ActiveIngredient_setRecipeAmountGrams(swigCPtr, this, grams);
  }

  public float getRecipeAmountGrams() {
    return coreJNI.ActiveIngredient_getRecipeAmountGrams(swigCPtr, this);
  }

  public Amount getRecipeAmount() {
    // There is no null check here, unlike getIngredient. Each call builds a new Amount marked as
    // owning the returned native object.
    return new Amount(coreJNI.ActiveIngredient_getRecipeAmount(swigCPtr, this), true);
  }

  public Amount getPouredAmount(float recipe_servings) {
    return new Amount(coreJNI.ActiveIngredient_getPouredAmount(swigCPtr, this, recipe_servings), true);
  }

  public float getServingsRatio() {
    return coreJNI.ActiveIngredient_getServingsRatio(swigCPtr, this);
  }

  public DeadbandStatus getDeadbandStatus() {
    // An int with no matching constant makes swigToEnum throw IllegalArgumentException.
    return DeadbandStatus.swigToEnum(coreJNI.ActiveIngredient_getDeadbandStatus(swigCPtr, this));
  }

  public void shrinkToCurrent() {
    coreJNI.ActiveIngredient_shrinkToCurrent(swigCPtr, this);
  }

  public void restoreOriginalAmounts() {
    coreJNI.ActiveIngredient_restoreOriginalAmounts(swigCPtr, this);
  }

  public float percentOffOriginalRatio() {
    return coreJNI.ActiveIngredient_percentOffOriginalRatio(swigCPtr, this);
  }

  public float getLevel() {
    return coreJNI.ActiveIngredient_getLevel(swigCPtr, this);
  }

  public boolean isComplete() {
    return coreJNI.ActiveIngredient_isComplete(swigCPtr, this);
  }

  public void reset() {
    coreJNI.ActiveIngredient_reset(swigCPtr, this);
  }

  public boolean undo() {
    return coreJNI.ActiveIngredient_undo(swigCPtr, this);
  }

  public String getText() {
    return coreJNI.ActiveIngredient_getText(swigCPtr, this);
  }

  public void markComplete(boolean v) {
    coreJNI.ActiveIngredient_markComplete(swigCPtr, this, v);
  }

  public ShapeType getShape() {
    return ShapeType.swigToEnum(coreJNI.ActiveIngredient_getShape(swigCPtr, this));
  }

  public boolean getDashed() {
    return coreJNI.ActiveIngredient_getDashed(swigCPtr, this);
  }

  public int getColor() {
    return coreJNI.ActiveIngredient_getColor(swigCPtr, this);
  }

}
