/*
 * Wraps a handle to one editable recipe item, and each method hands that handle plus its arguments
 * to a coreJNI function. Items form a tree: an item holds a node and a container node, and can
 * hold child items that are added, moved, removed and looked up by position. Other item, database
 * and recipe arguments are passed as their handles, and region and location enums as their int
 * values. Every wrapper returned for a node or child is marked as owning its handle.
 */
package com.zenvebex.perfectcommon.jni;

public class EditItem {
  private long swigCPtr;
  /**
   * True when delete must release the handle. Both public constructors set it to true, while the
   * protected constructor takes it from the caller.
   */
  private boolean swigCMemOwn;

  protected EditItem(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(EditItem obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so concurrent calls and finalize cannot release the same handle twice. The flag
   * is cleared before the release and the handle zeroed after, so repeated calls do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        coreJNI.delete_EditItem(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public EditItem(RecipeNode n) {
    this(coreJNI.new_EditItem__SWIG_0(RecipeNode.getCPtr(n), n), true);
  }

  public EditItem() {
    this(coreJNI.new_EditItem__SWIG_1(), true);
  }

  /**
   * A zero handle from coreJNI maps to null; otherwise the node is wrapped with the ownership flag
   * set to true.
   */
  public RecipeNode node() {
    long cPtr = coreJNI.EditItem_node__SWIG_0(swigCPtr, this);
    return (cPtr == 0) ? null : new RecipeNode(cPtr, true);
  }

  public void node(RecipeNode v) { coreJNI.EditItem_node__SWIG_1(swigCPtr, this, RecipeNode.getCPtr(v), v); }

  public RecipeNode container() {
    long cPtr = coreJNI.EditItem_container__SWIG_0(swigCPtr, this);
    return (cPtr == 0) ? null : new RecipeNode(cPtr, true);
  }

  public void container(RecipeNode v) { coreJNI.EditItem_container__SWIG_1(swigCPtr, this, RecipeNode.getCPtr(v), v); }

  public String text(boolean selected) { return coreJNI.EditItem_text(swigCPtr, this, selected); }

  public boolean needs_children() { return coreJNI.EditItem_needs_children(swigCPtr, this); }

  /**
   * The two commit overloads differ only in newly_added: this one passes it, and the next one
   * omits it and calls a coreJNI overload without it.
   */
  public boolean commit(PerfectDB db, region_t region, EditRecipe recipe, boolean newly_added) { return coreJNI.EditItem_commit__SWIG_0(swigCPtr, this, PerfectDB.getCPtr(db), db, region.swigValue(), EditRecipe.getCPtr(recipe), recipe, newly_added); }

  public boolean commit(PerfectDB db, region_t region, EditRecipe recipe) { return coreJNI.EditItem_commit__SWIG_1(swigCPtr, this, PerfectDB.getCPtr(db), db, region.swigValue(), EditRecipe.getCPtr(recipe), recipe); }

  public void set_default_amount(PerfectDB db, region_t region, EditRecipe.edit_location_t location) { coreJNI.EditItem_set_default_amount(swigCPtr, this, PerfectDB.getCPtr(db), db, region.swigValue(), location.swigValue()); }

  public long children() { return coreJNI.EditItem_children(swigCPtr, this); }

  public boolean append_child(EditItem item) { return coreJNI.EditItem_append_child(swigCPtr, this, EditItem.getCPtr(item), item); }

  public boolean add_child(EditItem item, long location) { return coreJNI.EditItem_add_child(swigCPtr, this, EditItem.getCPtr(item), item, location); }

  public boolean remove_child(EditItem item) { return coreJNI.EditItem_remove_child__SWIG_0(swigCPtr, this, EditItem.getCPtr(item), item); }

  public boolean move_child(long location, int amount) { return coreJNI.EditItem_move_child(swigCPtr, this, location, amount); }

  public boolean has_child(EditItem item) { return coreJNI.EditItem_has_child(swigCPtr, this, EditItem.getCPtr(item), item); }

  public int child_index(EditItem item) { return coreJNI.EditItem_child_index(swigCPtr, this, EditItem.getCPtr(item), item); }

  /**
   * Returns the removed child wrapped as owning, so its delete calls delete_EditItem; returns null
   * when coreJNI gives back a zero handle.
   */
  public EditItem remove_child(long location) {
    long cPtr = coreJNI.EditItem_remove_child__SWIG_1(swigCPtr, this, location);
    return (cPtr == 0) ? null : new EditItem(cPtr, true);
  }

  public EditItem child(long location) {
    long cPtr = coreJNI.EditItem_child(swigCPtr, this, location);
    return (cPtr == 0) ? null : new EditItem(cPtr, true);
  }

  public ShapeType shape() { return ShapeType.swigToEnum(coreJNI.EditItem_shape(swigCPtr, this)); }

  public boolean dashed() { return coreJNI.EditItem_dashed(swigCPtr, this); }

  public int fill_color() { return coreJNI.EditItem_fill_color(swigCPtr, this); }

}
