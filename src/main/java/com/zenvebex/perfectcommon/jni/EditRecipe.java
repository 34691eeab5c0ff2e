/*
 * Wraps a handle to an editable recipe whose items sit in lists named by edit_location_t. Callers
 * add, append, remove, move, look up and check items by list and position, and read or set the
 * name, description, photo, servings and tags. Items travel as EditItem wrappers and container
 * nodes as RecipeNode wrappers, and enums cross to coreJNI as ints and come back through
 * swigToEnum. An editor is built from a Recipe or from a database alone, and validate_and_render
 * turns it back into a Recipe or null.
 */
package com.zenvebex.perfectcommon.jni;

public class EditRecipe {
  private long swigCPtr;
  /**
   * Set only through the constructors; when true, delete frees the editor through
   * delete_EditRecipe.
   */
  private boolean swigCMemOwn;

  protected EditRecipe(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(EditRecipe obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized and idempotent: a second call or a later finalize sees a zero handle and returns
   * without releasing anything.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        coreJNI.delete_EditRecipe(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * The three static helpers need no editor handle, only a database, and each wraps its deque
   * result with ownership set to true.
   */
  public static ActionDeque list_actions(edit_location_t list, PerfectDB db) { return new ActionDeque(coreJNI.EditRecipe_list_actions(list.swigValue(), PerfectDB.getCPtr(db), db), true); }

  public static UnitDeque ingredient_units(PerfectDB db) { return new UnitDeque(coreJNI.EditRecipe_ingredient_units(PerfectDB.getCPtr(db), db), true); }

  public static UnitDeque action_units(PerfectDB db) { return new UnitDeque(coreJNI.EditRecipe_action_units(PerfectDB.getCPtr(db), db), true); }

  /**
   * Three constructors: one from an existing Recipe and a database, and two from a database only,
   * with or without create_initial_place_action. Each marks the new handle as owned.
   */
  public EditRecipe(Recipe recipe, PerfectDB db) {
    this(coreJNI.new_EditRecipe__SWIG_0(Recipe.getCPtr(recipe), recipe, PerfectDB.getCPtr(db), db), true);
  }

  public EditRecipe(PerfectDB db, boolean create_initial_place_action) {
    this(coreJNI.new_EditRecipe__SWIG_1(PerfectDB.getCPtr(db), db, create_initial_place_action), true);
  }

  public EditRecipe(PerfectDB db) {
    this(coreJNI.new_EditRecipe__SWIG_2(PerfectDB.getCPtr(db), db), true);
  }

  public boolean load(Recipe recipe, PerfectDB db) { return coreJNI.EditRecipe_load(swigCPtr, this, Recipe.getCPtr(recipe), recipe, PerfectDB.getCPtr(db), db); }

  /**
   * A zero handle from coreJNI becomes null. Otherwise the result is wrapped as a new owning
   * Recipe, separate from the recipe passed in. The two-argument overload omits
   * allow_new_ingredients.
   */
  public Recipe validate_and_render(Recipe recipe, PerfectDB db, boolean allow_new_ingredients) {
    long cPtr = coreJNI.EditRecipe_validate_and_render__SWIG_0(swigCPtr, this, Recipe.getCPtr(recipe), recipe, PerfectDB.getCPtr(db), db, allow_new_ingredients);
    return (cPtr == 0) ? null : new Recipe(cPtr, true);
  }

  public Recipe validate_and_render(Recipe recipe, PerfectDB db) {
    long cPtr = coreJNI.EditRecipe_validate_and_render__SWIG_1(swigCPtr, this, Recipe.getCPtr(recipe), recipe, PerfectDB.getCPtr(db), db);
    return (cPtr == 0) ? null : new Recipe(cPtr, true);
  }

  public String last_error() { return coreJNI.EditRecipe_last_error(swigCPtr, this); }

  /**
   * add inserts at a given location in a list, while append takes no location. Both pass the list
   * as its int value and the database handle with the item handle.
   */
  public boolean add(EditItem item, edit_location_t list, long location, PerfectDB db) { return coreJNI.EditRecipe_add(swigCPtr, this, EditItem.getCPtr(item), item, list.swigValue(), location, PerfectDB.getCPtr(db), db); }

  public boolean append(EditItem item, edit_location_t list, PerfectDB db) { return coreJNI.EditRecipe_append(swigCPtr, this, EditItem.getCPtr(item), item, list.swigValue(), PerfectDB.getCPtr(db), db); }

  public boolean can_add(EditItem item, edit_location_t list, long location) { return coreJNI.EditRecipe_can_add(swigCPtr, this, EditItem.getCPtr(item), item, list.swigValue(), location); }

  public boolean can_delete(edit_location_t list, long location) { return coreJNI.EditRecipe_can_delete__SWIG_0(swigCPtr, this, list.swigValue(), location); }

  public boolean can_delete(EditItem item) { return coreJNI.EditRecipe_can_delete__SWIG_1(swigCPtr, this, EditItem.getCPtr(item), item); }

  public boolean can_edit(edit_location_t list, long location) { return coreJNI.EditRecipe_can_edit__SWIG_0(swigCPtr, this, list.swigValue(), location); }

  public boolean can_edit(EditItem item) { return coreJNI.EditRecipe_can_edit__SWIG_1(swigCPtr, this, EditItem.getCPtr(item), item); }

  /**
   * This overload identifies the item by its wrapper and returns nothing. The overload below
   * identifies it by list and position and returns the removed item.
   */
  public void remove(EditItem item) { coreJNI.EditRecipe_remove__SWIG_0(swigCPtr, this, EditItem.getCPtr(item), item); }

  public EditItem remove(edit_location_t list, long location) {
    long cPtr = coreJNI.EditRecipe_remove__SWIG_1(swigCPtr, this, list.swigValue(), location);
    // The removed item is wrapped as owning, so calling delete on it runs delete_EditItem.
    return (cPtr == 0) ? null : new EditItem(cPtr, true);
  }

  public EditItem item(edit_location_t list, long location) {
    long cPtr = coreJNI.EditRecipe_item(swigCPtr, this, list.swigValue(), location);
    return (cPtr == 0) ? null : new EditItem(cPtr, true);
  }

  /**
   * Gives the item count of one list; the location arguments of the other list methods index into
   * the same list.
   */
  public long length(edit_location_t list) { return coreJNI.EditRecipe_length(swigCPtr, this, list.swigValue()); }

  public boolean move_item(edit_location_t list, long location, int amount) { return coreJNI.EditRecipe_move_item(swigCPtr, this, list.swigValue(), location, amount); }

  /**
   * The int from coreJNI goes through swigToEnum, which throws IllegalArgumentException when the
   * value matches no constant.
   */
  public edit_location_t location(EditItem item) { return edit_location_t.swigToEnum(coreJNI.EditRecipe_location__SWIG_0(swigCPtr, this, EditItem.getCPtr(item), item)); }

  /**
   * Passes the handles of the two pointer wrappers rather than Java values, and returns only the
   * boolean from coreJNI.
   */
  public boolean location(SWIGTYPE_p_EditRecipe__edit_location_t loc, SWIGTYPE_p_int index, EditItem item) { return coreJNI.EditRecipe_location__SWIG_1(swigCPtr, this, SWIGTYPE_p_EditRecipe__edit_location_t.getCPtr(loc), SWIGTYPE_p_int.getCPtr(index), EditItem.getCPtr(item), item); }

  public String name() { return coreJNI.EditRecipe_name__SWIG_0(swigCPtr, this); }

  public void name(String v) { coreJNI.EditRecipe_name__SWIG_1(swigCPtr, this, v); }

  public String description() { return coreJNI.EditRecipe_description__SWIG_0(swigCPtr, this); }

  public void description(String v) { coreJNI.EditRecipe_description__SWIG_1(swigCPtr, this, v); }

  public String photo() { return coreJNI.EditRecipe_photo__SWIG_0(swigCPtr, this); }

  public photo_type_t photo_type() { return photo_type_t.swigToEnum(coreJNI.EditRecipe_photo_type(swigCPtr, this)); }

  /**
   * The photo string and its type are set together, and photo_type reads the type back through
   * photo_type_t.swigToEnum.
   */
  public void photo(String photo, photo_type_t ptype) { coreJNI.EditRecipe_photo__SWIG_1(swigCPtr, this, photo, ptype.swigValue()); }

  public int servings() { return coreJNI.EditRecipe_servings__SWIG_0(swigCPtr, this); }

  public void servings(int v) { coreJNI.EditRecipe_servings__SWIG_1(swigCPtr, this, v); }

  public RecipeNodeDeque containers() { return new RecipeNodeDeque(coreJNI.EditRecipe_containers(swigCPtr, this), true); }

  public RecipeNode default_transfer_target_container() {
    long cPtr = coreJNI.EditRecipe_default_transfer_target_container(swigCPtr, this);
    return (cPtr == 0) ? null : new RecipeNode(cPtr, true);
  }

  public RecipeNode default_container(edit_location_t loc, EditItem item) {
    long cPtr = coreJNI.EditRecipe_default_container(swigCPtr, this, loc.swigValue(), EditItem.getCPtr(item), item);
    return (cPtr == 0) ? null : new RecipeNode(cPtr, true);
  }

  public EditItem item_previous(EditItem item) {
    long cPtr = coreJNI.EditRecipe_item_previous__SWIG_0(swigCPtr, this, EditItem.getCPtr(item), item);
    return (cPtr == 0) ? null : new EditItem(cPtr, true);
  }

  public EditItem item_previous(edit_location_t loc, long index) {
    long cPtr = coreJNI.EditRecipe_item_previous__SWIG_1(swigCPtr, this, loc.swigValue(), index);
    return (cPtr == 0) ? null : new EditItem(cPtr, true);
  }

  public RecipeNode container_item_previous(EditItem item) {
    long cPtr = coreJNI.EditRecipe_container_item_previous__SWIG_0(swigCPtr, this, EditItem.getCPtr(item), item);
    return (cPtr == 0) ? null : new RecipeNode(cPtr, true);
  }

  public RecipeNode container_item_previous(edit_location_t loc, long index) {
    long cPtr = coreJNI.EditRecipe_container_item_previous__SWIG_1(swigCPtr, this, loc.swigValue(), index);
    return (cPtr == 0) ? null : new RecipeNode(cPtr, true);
  }

  public RecipeNode find_or_add_container(Container c, int index) {
    long cPtr = coreJNI.EditRecipe_find_or_add_container__SWIG_0(swigCPtr, this, Container.getCPtr(c), c, index);
    return (cPtr == 0) ? null : new RecipeNode(cPtr, true);
  }

  public RecipeNode find_or_add_container(Container c) {
    long cPtr = coreJNI.EditRecipe_find_or_add_container__SWIG_1(swigCPtr, this, Container.getCPtr(c), c);
    return (cPtr == 0) ? null : new RecipeNode(cPtr, true);
  }

  public void update_containers() { coreJNI.EditRecipe_update_containers(swigCPtr, this); }

  /**
   * The map is built with ownership set to true, like the deques returned by containers and tags.
   */
  public ContainerMap containers_visible_when_selected(edit_location_t list, long location) { return new ContainerMap(coreJNI.EditRecipe_containers_visible_when_selected(swigCPtr, this, list.swigValue(), location), true); }

  public TagDeque tags() { return new TagDeque(coreJNI.EditRecipe_tags__SWIG_0(swigCPtr, this), true); }

  public void tags(TagDeque v) { coreJNI.EditRecipe_tags__SWIG_1(swigCPtr, this, TagDeque.getCPtr(v), v); }

  /**
   * Constants are numbered by the no-argument constructor from a counter starting at 0, so PNG is
   * 0 and JPG is 1.
   */
  public enum photo_type_t {
    PNG,
    JPG;

    public final int swigValue() {
      return swigValue;
    }

    /**
     * Tries the fast path first, using the value as an array index when that constant carries the
     * same number, then scans every constant. For example, 1 returns JPG at once, while 5 fails
     * the bounds check, matches nothing in the scan and throws IllegalArgumentException.
     */
    public static photo_type_t swigToEnum(int swigValue) {
      photo_type_t[] swigValues = photo_type_t.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (photo_type_t swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + photo_type_t.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private photo_type_t() {
      // Takes the current counter value and then advances it, so declaration order fixes the
      // numbers.
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private photo_type_t(int swigValue) {
      this.swigValue = swigValue;
      // Sets an explicit value and resets the counter, so a later constant declared without a
      // value gets value plus one.
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private photo_type_t(photo_type_t swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    /**
     * Holds the counter in a nested class because enum constructors may not read the enum's own
     * non-constant static fields, and the nested class is initialized before the first constant
     * needs it.
     */
    private static class SwigNext {
      private static int next = 0;
    }
  }

  /**
   * Numbered in declaration order by the counter: PREP 0, MAIN 1, FINISH 2, INVALID 3.
   */
  public enum edit_location_t {
    PREP,
    MAIN,
    FINISH,
    INVALID;

    public final int swigValue() {
      return swigValue;
    }

    /**
     * For example, 2 indexes straight to FINISH because its number is 2, while -1 skips the fast
     * path, matches nothing in the scan and throws IllegalArgumentException.
     */
    public static edit_location_t swigToEnum(int swigValue) {
      edit_location_t[] swigValues = edit_location_t.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (edit_location_t swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + edit_location_t.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private edit_location_t() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private edit_location_t(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private edit_location_t(edit_location_t swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }

}
