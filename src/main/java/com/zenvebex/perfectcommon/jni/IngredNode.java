/*
 * Wraps a native node that pairs an ingredient with open and can_toggle flags, and each accessor
 * forwards the held pointer and the wrapper itself to the matching coreJNI call. delete(), run
 * directly or from finalize(), releases the pointer through coreJNI.delete_IngredNode only if this
 * wrapper owns it, then zeroes it.
 */
package com.zenvebex.perfectcommon.jni;

public class IngredNode {
  private long swigCPtr;
  private boolean swigCMemOwn;

  protected IngredNode(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IngredNode obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Cleared first so a second delete() cannot release the same pointer again.
        swigCMemOwn = false;
        coreJNI.delete_IngredNode(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setIngred(Ingredient value) {
    coreJNI.IngredNode_ingred_set(swigCPtr, this, Ingredient.getCPtr(value), value);
  }

  public Ingredient getIngred() {
    long cPtr = coreJNI.IngredNode_ingred_get(swigCPtr, this);
    return (cPtr == 0) ? null : new Ingredient(cPtr, true);
  }

  public void setOpen(boolean value) {
    coreJNI.IngredNode_open_set(swigCPtr, this, value);
  }

  public boolean getOpen() {
    return coreJNI.IngredNode_open_get(swigCPtr, this);
  }

  public void setCan_toggle(boolean value) {
    coreJNI.IngredNode_can_toggle_set(swigCPtr, this, value);
  }

  public boolean getCan_toggle() {
    return coreJNI.IngredNode_can_toggle_get(swigCPtr, this);
  }

  public IngredNode() {
    this(coreJNI.new_IngredNode(), true);
  }

}
