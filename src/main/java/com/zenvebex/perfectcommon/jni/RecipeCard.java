/*
 * Wraps a native recipe card built from a recipe and a database handle and returns its text
 * through to_string; delete or finalize frees the card once, only when this wrapper owns it.
 */
package com.zenvebex.perfectcommon.jni;

public class RecipeCard {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected RecipeCard(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(RecipeCard obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        coreJNI.delete_RecipeCard(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public RecipeCard(Recipe recipe, PerfectDB db) {
    // A null recipe or db is passed as a zero handle.
    this(coreJNI.new_RecipeCard(Recipe.getCPtr(recipe), recipe, PerfectDB.getCPtr(db), db), true);
  }

  public String to_string() {
    return coreJNI.RecipeCard_to_string(swigCPtr, this);
  }

}
