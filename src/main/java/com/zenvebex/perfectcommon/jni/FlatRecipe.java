/*
 * Wraps a handle to a flattened view built from a Recipe and reads it back per Recipe.list_t: the
 * length, one node by position, all nodes of a list, every flattened node and the container nodes.
 * Two flags chosen at construction control whether adds and garnish are flattened. The shorter
 * constructors omit them and call coreJNI overloads that take fewer arguments.
 */
package com.zenvebex.perfectcommon.jni;

public class FlatRecipe {
  private long swigCPtr;
  private boolean swigCMemOwn;

  protected FlatRecipe(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(FlatRecipe obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        coreJNI.delete_FlatRecipe(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * All three constructors set ownership to true, so delete releases the handle through
   * delete_FlatRecipe.
   */
  public FlatRecipe(Recipe recipe, boolean flatten_adds, boolean flatten_garnish) {
    this(coreJNI.new_FlatRecipe__SWIG_0(Recipe.getCPtr(recipe), recipe, flatten_adds, flatten_garnish), true);
  }

  public FlatRecipe(Recipe recipe, boolean flatten_adds) {
    this(coreJNI.new_FlatRecipe__SWIG_1(Recipe.getCPtr(recipe), recipe, flatten_adds), true);
  }

  public FlatRecipe(Recipe recipe) {
    this(coreJNI.new_FlatRecipe__SWIG_2(Recipe.getCPtr(recipe), recipe), true);
  }

  public long length(Recipe.list_t list) { return coreJNI.FlatRecipe_length(swigCPtr, this, list.swigValue()); }

  /**
   * Returns null when coreJNI gives a zero handle, otherwise a RecipeNode wrapped with ownership
   * set to true.
   */
  public RecipeNode node(Recipe.list_t list, int position) {
    long cPtr = coreJNI.FlatRecipe_node(swigCPtr, this, list.swigValue(), position);
    return (cPtr == 0) ? null : new RecipeNode(cPtr, true);
  }

  /**
   * Each deque getter in this class wraps its result with ownership set to true.
   */
  public RecipeNodeDeque nodes(Recipe.list_t list) { return new RecipeNodeDeque(coreJNI.FlatRecipe_nodes(swigCPtr, this, list.swigValue()), true); }

  public RecipeNodeDeque all_flattened() { return new RecipeNodeDeque(coreJNI.FlatRecipe_all_flattened(swigCPtr, this), true); }

  public RecipeNodeDeque container_nodes() { return new RecipeNodeDeque(coreJNI.FlatRecipe_container_nodes(swigCPtr, this), true); }

}
