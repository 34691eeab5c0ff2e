/*
 * Wraps a native recipe-in-progress object behind a Java proxy. Each method forwards the stored
 * native pointer, along with this object, to a static coreJNI call, and the native side does the
 * work. The wrapper records whether it owns the native object. Delete, called directly or by
 * finalize during garbage collection, frees an owned object once and then zeroes the pointer.
 * Methods that return other proxies set ownership per call: some returned wrappers free their
 * native object on delete, and others never do.
 */
package com.zenvebex.perfectcommon.jni;

/**
 * Container for all ActiveItems in a recipe.
 */
  public class ActiveRecipe {
  private long swigCPtr;
  private boolean swigCMemOwn;
  
  protected ActiveRecipe(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  /**
   * Null maps to 0, so passing null to a method such as setActiveItem or setContainerDisplay sends
   * a zero pointer to the native call.
   */
  protected static long getCPtr(ActiveRecipe obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Synchronized and repeatable. The owner flag is cleared before the native delete and the
   * pointer is zeroed afterwards, so a second call, or finalize after an explicit delete, frees
   * nothing twice.
   */
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        coreJNI.delete_ActiveRecipe(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ActiveRecipe(Recipe r, PerfectDB db, Scale scale) {
    this(coreJNI.new_ActiveRecipe(Recipe.getCPtr(r), r, PerfectDB.getCPtr(db), db, Scale.getCPtr(scale), scale), true);
  }

  public static float servingsIngrement() {
    return coreJNI.ActiveRecipe_servingsIngrement();
  }

  public void build() {
    coreJNI.ActiveRecipe_build(swigCPtr, this);
  }

  public void groupByContainers() {
    coreJNI.ActiveRecipe_groupByContainers(swigCPtr, this);
  }

  public Recipe getRecipe() {
    long cPtr = coreJNI.ActiveRecipe_getRecipe(swigCPtr, this);
    // A zero pointer becomes null. Any other result gets a wrapper created with ownership true, so
    // deleting or collecting that wrapper calls the native delete for its pointer.
    return (cPtr == 0) ? null : new Recipe(cPtr, true);
  }

  public ActiveItemDeque getItems() {
    // Created with ownership false, so this deque wrapper's delete never frees the native deque.
    // The same holds for the Scale returned by getScale.
    return new ActiveItemDeque(coreJNI.ActiveRecipe_getItems(swigCPtr, this), false);
  }

  public ActiveItem getActiveItem() {
    long cPtr = coreJNI.ActiveRecipe_getActiveItem(swigCPtr, this);
    return (cPtr == 0) ? null : new ActiveItem(cPtr, true);
  }

  public void setActiveItem(ActiveItem item) {
    coreJNI.ActiveRecipe_setActiveItem(swigCPtr, this, ActiveItem.getCPtr(item), item);
  }

  public boolean setActiveItemWithDirection(boolean up) {
    return coreJNI.ActiveRecipe_setActiveItemWithDirection(swigCPtr, this, up);
  }

  public ActiveItem getParentActiveItem(ActiveItem p) {
    long cPtr = coreJNI.ActiveRecipe_getParentActiveItem(swigCPtr, this, ActiveItem.getCPtr(p), p);
    return (cPtr == 0) ? null : new ActiveItem(cPtr, true);
  }

  public void listenToScale(boolean listen) {
    coreJNI.ActiveRecipe_listenToScale__SWIG_0(swigCPtr, this, listen);
  }

  /**
   * This overload calls a separate native entry point instead of passing a value from Java, so its
   * behaviour is set entirely on the native side.
   */
  public void listenToScale() {
    coreJNI.ActiveRecipe_listenToScale__SWIG_1(swigCPtr, this);
  }

  public Scale getScale() {
    return new Scale(coreJNI.ActiveRecipe_getScale(swigCPtr, this), false);
  }

  public float minServings() {
    return coreJNI.ActiveRecipe_minServings(swigCPtr, this);
  }

  public float getRecipeAmountScale() {
    return coreJNI.ActiveRecipe_getRecipeAmountScale(swigCPtr, this);
  }

  public float getServings() {
    return coreJNI.ActiveRecipe_getServings(swigCPtr, this);
  }

  public float getRecipeServings() {
    return coreJNI.ActiveRecipe_getRecipeServings(swigCPtr, this);
  }

  public float getUserServings() {
    return coreJNI.ActiveRecipe_getUserServings(swigCPtr, this);
  }

  public void setUserServings(float servings) {
    coreJNI.ActiveRecipe_setUserServings(swigCPtr, this, servings);
  }

  public void resizeTo(float servings) {
    coreJNI.ActiveRecipe_resizeTo(swigCPtr, this, servings);
  }

  public void setLocked(boolean lock) {
    coreJNI.ActiveRecipe_setLocked(swigCPtr, this, lock);
  }

  public boolean isLocked() {
    return coreJNI.ActiveRecipe_isLocked(swigCPtr, this);
  }

  public void resize() {
    coreJNI.ActiveRecipe_resize(swigCPtr, this);
  }

  public boolean defaultProportions() {
    return coreJNI.ActiveRecipe_defaultProportions(swigCPtr, this);
  }

  public boolean hasOverpour() {
    return coreJNI.ActiveRecipe_hasOverpour(swigCPtr, this);
  }

  public void reset() {
    coreJNI.ActiveRecipe_reset(swigCPtr, this);
  }

  public void restoreOriginalAmounts() {
    coreJNI.ActiveRecipe_restoreOriginalAmounts(swigCPtr, this);
  }

  public boolean getAutoAdvance() {
    return coreJNI.ActiveRecipe_getAutoAdvance(swigCPtr, this);
  }

  public void setAutoAdvance(boolean enable) {
    coreJNI.ActiveRecipe_setAutoAdvance(swigCPtr, this, enable);
  }

  public void undo() {
    coreJNI.ActiveRecipe_undo(swigCPtr, this);
  }

  public ActiveRecipe save_variation(String name) {
    long cPtr = coreJNI.ActiveRecipe_save_variation(swigCPtr, this, name);
    // The saved variation comes back as a new owning ActiveRecipe, or as null when the native call
    // returns a zero pointer.
    return (cPtr == 0) ? null : new ActiveRecipe(cPtr, true);
  }

  public boolean inProgress() {
    return coreJNI.ActiveRecipe_inProgress(swigCPtr, this);
  }

  public void checkBuilt() {
    coreJNI.ActiveRecipe_checkBuilt(swigCPtr, this);
  }

  public void setContainerDisplay(int containerId, int containerIndex, ActiveItem item) {
    coreJNI.ActiveRecipe_setContainerDisplay(swigCPtr, this, containerId, containerIndex, ActiveItem.getCPtr(item), item);
  }

  public ActiveItem getContainerDisplay(int containerId, int containerIndex) {
    long cPtr = coreJNI.ActiveRecipe_getContainerDisplay(swigCPtr, this, containerId, containerIndex);
    return (cPtr == 0) ? null : new ActiveItem(cPtr, true);
  }

}
