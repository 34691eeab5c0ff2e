/*
 * Holds a handle to a native recipe and passes each recipe operation to coreJNI, sending the
 * handle and the wrapper itself. The constructor also gives the superclass a second handle made by
 * upcasting, so two handles live side by side, and delete frees this class's handle before calling
 * the superclass's delete. Node lists are chosen with list_t, whose int value is what crosses to
 * native code. Methods that return a node give null for a zero handle and otherwise a wrapper
 * built with ownership true, as are the collections, maps and YAML nodes they return.
 */
package com.zenvebex.perfectcommon.jni;

public class Recipe extends NameDescPhoto {
  /**
   * Zero after delete has run; getCPtr also reports zero for a null wrapper.
   */
  private long swigCPtr;
  /**
   * Says whether this wrapper must free the recipe handle; it is kept apart from the superclass's
   * flag for its upcast handle.
   */
  private boolean swigCMemOwnDerived;

  protected Recipe(long cPtr, boolean cMemoryOwn) {
    // The superclass is always told it owns the upcast handle, whatever cMemoryOwn says; only the
    // derived flag follows the caller.
    super(coreJNI.Recipe_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Recipe obj) {
    // A null wrapper maps to zero, so native calls can receive an absent argument.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    // Lets the garbage collector release native memory if delete was never called; delete
    // tolerates a repeat, so an earlier explicit call does no harm here.
    delete();
  }

  public synchronized void delete() {
    // Synchronized and guarded on a non-zero pointer, so a second call, from user code or from
    // finalize, does not free the handle twice.
    if (swigCPtr != 0) {
      if (swigCMemOwnDerived) {
        // The flag is cleared before the native delete, so no later path can reach this free
        // again.
        swigCMemOwnDerived = false;
        coreJNI.delete_Recipe(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Runs on every delete, even when this handle was already zero, so the superclass always gets
    // its own release step.
    super.delete();
  }

  public Recipe(String name, String description, String photo_data, String photo_type, String author, int id) {
    // Each public constructor calls its own native constructor by argument count and wraps the
    // result with ownership true; id is passed only here and in the int-only overload.
    this(coreJNI.new_Recipe__SWIG_0(name, description, photo_data, photo_type, author, id), true);
  }

  public Recipe(String name, String description, String photo_data, String photo_type, String author) {
    this(coreJNI.new_Recipe__SWIG_1(name, description, photo_data, photo_type, author), true);
  }

  public Recipe(String name, String description, String photo_data, String photo_type) {
    this(coreJNI.new_Recipe__SWIG_2(name, description, photo_data, photo_type), true);
  }

  public Recipe(String name, String description, String photo_data) {
    this(coreJNI.new_Recipe__SWIG_3(name, description, photo_data), true);
  }

  public Recipe(String name, String description) {
    this(coreJNI.new_Recipe__SWIG_4(name, description), true);
  }

  public Recipe(String name) {
    this(coreJNI.new_Recipe__SWIG_5(name), true);
  }

  public Recipe(int id) {
    this(coreJNI.new_Recipe__SWIG_6(id), true);
  }

  public void load_legacy_tree(RecipeNode tree_root) {
    // A null tree_root goes across as a zero handle.
    coreJNI.Recipe_load_legacy_tree(swigCPtr, this, RecipeNode.getCPtr(tree_root), tree_root);
  }

  public SWIGTYPE_p_YAML__Node to_yaml(boolean only_user_tags) {
    return new SWIGTYPE_p_YAML__Node(coreJNI.Recipe_to_yaml__SWIG_0(swigCPtr, this, only_user_tags), true);
  }

  public SWIGTYPE_p_YAML__Node to_yaml() {
    return new SWIGTYPE_p_YAML__Node(coreJNI.Recipe_to_yaml__SWIG_1(swigCPtr, this), true);
  }

  public void consolidate_nodes() {
    coreJNI.Recipe_consolidate_nodes(swigCPtr, this);
  }

  public void each_node(SWIGTYPE_p_std__functionT_void_fstd__shared_ptrT_RecipeNode_t_Recipe__list_t_std__shared_ptrT_RecipeNode_tF_t func) {
    coreJNI.Recipe_each_node__SWIG_0(swigCPtr, this, SWIGTYPE_p_std__functionT_void_fstd__shared_ptrT_RecipeNode_t_Recipe__list_t_std__shared_ptrT_RecipeNode_tF_t.getCPtr(func));
  }

  public void localize(region_t region) {
    // region must be non-null: its swigValue() is read in Java before the native call, so null
    // throws NullPointerException.
    coreJNI.Recipe_localize(swigCPtr, this, region.swigValue());
  }

  public long length(list_t list) {
    // The same null rule holds for list here and in every method taking a list_t.
    return coreJNI.Recipe_length(swigCPtr, this, list.swigValue());
  }

  public RecipeNode node(list_t list, long index) {
    long cPtr = coreJNI.Recipe_node(swigCPtr, this, list.swigValue(), index);
    // A zero handle comes back as null; otherwise the new wrapper owns its handle.
    return (cPtr == 0) ? null : new RecipeNode(cPtr, true);
  }

  public RecipeNodeDeque nodes(list_t list) {
    // Deques returned by this class are wrapped with ownership true.
    return new RecipeNodeDeque(coreJNI.Recipe_nodes(swigCPtr, this, list.swigValue()), true);
  }

  public void insert_node(list_t list, long pos, RecipeNode node) {
    coreJNI.Recipe_insert_node(swigCPtr, this, list.swigValue(), pos, RecipeNode.getCPtr(node), node);
  }

  public void append_node(list_t list, RecipeNode node) {
    coreJNI.Recipe_append_node(swigCPtr, this, list.swigValue(), RecipeNode.getCPtr(node), node);
  }

  public void clear_nodes() {
    coreJNI.Recipe_clear_nodes(swigCPtr, this);
  }

  public RecipeNode parent(RecipeNode node) {
    long cPtr = coreJNI.Recipe_parent(swigCPtr, this, RecipeNode.getCPtr(node), node);
    return (cPtr == 0) ? null : new RecipeNode(cPtr, true);
  }

  public RecipeNode index_and_parent(RecipeNode node, SWIGTYPE_p_Recipe__list_t list, SWIGTYPE_p_int index) {
    // list and index go across as raw native addresses taken from their wrappers, not as Java
    // values.
    long cPtr = coreJNI.Recipe_index_and_parent(swigCPtr, this, RecipeNode.getCPtr(node), node, SWIGTYPE_p_Recipe__list_t.getCPtr(list), SWIGTYPE_p_int.getCPtr(index));
    return (cPtr == 0) ? null : new RecipeNode(cPtr, true);
  }

  public RecipeNode previous_container(RecipeNode container) {
    long cPtr = coreJNI.Recipe_previous_container(swigCPtr, this, RecipeNode.getCPtr(container), container);
    return (cPtr == 0) ? null : new RecipeNode(cPtr, true);
  }

  public String recipe_steps() {
    return coreJNI.Recipe_recipe_steps(swigCPtr, this);
  }

  public void servings(int servings) {
    // servings, variation_children, variation_parents, ingredient_list, tags and
    // cabinet_match_percent each pair a setter with a getter of the same name.
    coreJNI.Recipe_servings__SWIG_0(swigCPtr, this, servings);
  }

  public int servings() {
    return coreJNI.Recipe_servings__SWIG_1(swigCPtr, this);
  }

  public long variation_children() {
    return coreJNI.Recipe_variation_children__SWIG_0(swigCPtr, this);
  }

  public void variation_children(long id) {
    coreJNI.Recipe_variation_children__SWIG_1(swigCPtr, this, id);
  }

  public long variation_parents() {
    return coreJNI.Recipe_variation_parents__SWIG_0(swigCPtr, this);
  }

  public void variation_parents(long id) {
    coreJNI.Recipe_variation_parents__SWIG_1(swigCPtr, this, id);
  }

  public RecipeNodeDeque action_nodes() {
    return new RecipeNodeDeque(coreJNI.Recipe_action_nodes__SWIG_0(swigCPtr, this), true);
  }

  public RecipeNodeDeque action_nodes(list_t list) {
    return new RecipeNodeDeque(coreJNI.Recipe_action_nodes__SWIG_1(swigCPtr, this, list.swigValue()), true);
  }

  public RecipeNodeDeque container_nodes() {
    return new RecipeNodeDeque(coreJNI.Recipe_container_nodes(swigCPtr, this), true);
  }

  public RecipeNodeDeque all_nodes() {
    return new RecipeNodeDeque(coreJNI.Recipe_all_nodes(swigCPtr, this), true);
  }

  public ActionDeque actions() {
    return new ActionDeque(coreJNI.Recipe_actions(swigCPtr, this), true);
  }

  public ContainerDeque containers() {
    return new ContainerDeque(coreJNI.Recipe_containers(swigCPtr, this), true);
  }

  public SWIGTYPE_p_std__mapT_std__shared_ptrT_Ingredient_t_std__dequeT_AmountWithNote_t_ItemPtrCompare_t ingredients(boolean include_garnish) {
    // The returned map is opaque in Java: only its native handle is held, and the wrapper is built
    // with ownership true.
    return new SWIGTYPE_p_std__mapT_std__shared_ptrT_Ingredient_t_std__dequeT_AmountWithNote_t_ItemPtrCompare_t(coreJNI.Recipe_ingredients__SWIG_0(swigCPtr, this, include_garnish), true);
  }

  public SWIGTYPE_p_std__mapT_std__shared_ptrT_Ingredient_t_std__dequeT_AmountWithNote_t_ItemPtrCompare_t ingredients() {
    return new SWIGTYPE_p_std__mapT_std__shared_ptrT_Ingredient_t_std__dequeT_AmountWithNote_t_ItemPtrCompare_t(coreJNI.Recipe_ingredients__SWIG_1(swigCPtr, this), true);
  }

  public SWIGTYPE_p_std__mapT_std__shared_ptrT_Ingredient_t_std__dequeT_AmountWithNote_t_ItemPtrCompare_t garnishes() {
    return new SWIGTYPE_p_std__mapT_std__shared_ptrT_Ingredient_t_std__dequeT_AmountWithNote_t_ItemPtrCompare_t(coreJNI.Recipe_garnishes(swigCPtr, this), true);
  }

  public ToolDeque tools() {
    return new ToolDeque(coreJNI.Recipe_tools(swigCPtr, this), true);
  }

  public String ingredient_list() {
    return coreJNI.Recipe_ingredient_list__SWIG_0(swigCPtr, this);
  }

  public void ingredient_list(String i_list) {
    coreJNI.Recipe_ingredient_list__SWIG_1(swigCPtr, this, i_list);
  }

  public TagDeque tags() {
    return new TagDeque(coreJNI.Recipe_tags__SWIG_0(swigCPtr, this), true);
  }

  public void tags(TagDeque val) {
    coreJNI.Recipe_tags__SWIG_1(swigCPtr, this, TagDeque.getCPtr(val), val);
  }

  public void tag(Tag val) {
    coreJNI.Recipe_tag(swigCPtr, this, Tag.getCPtr(val), val);
  }

  public void untag(Tag val) {
    coreJNI.Recipe_untag(swigCPtr, this, Tag.getCPtr(val), val);
  }

  public float minimum_servings() {
    return coreJNI.Recipe_minimum_servings(swigCPtr, this);
  }

  public float cabinet_match_percent() {
    return coreJNI.Recipe_cabinet_match_percent__SWIG_0(swigCPtr, this);
  }

  public void cabinet_match_percent(float val) {
    coreJNI.Recipe_cabinet_match_percent__SWIG_1(swigCPtr, this, val);
  }

  /**
   * Chooses which node list an operation works on; values run from -1 to 3, so each constant's
   * array index is its value plus one.
   */
  public enum list_t {
    RESERVE(-1),
    PREP(0),
    MAIN(1),
    FINISH(2),
    INVALID(3);

    public final int swigValue() {
      return swigValue;
    }

    public static list_t swigToEnum(int swigValue) {
      list_t[] swigValues = list_t.class.getEnumConstants();
      // The fast path indexes by value, which never matches here: for 1, slot 1 holds PREP with
      // value 0, so the loop finds MAIN. For -1 the range check fails and the loop finds RESERVE;
      // 7 matches nothing and throws.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (list_t swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + list_t.class + " with value " + swigValue);
    }

    list_t() {
      // Not reached by these constants, which all pass explicit values; a constant without one
      // would take the counter, then bump it.
      this.swigValue = SwigNext.next++;
    }

    list_t(int swigValue) {
      this.swigValue = swigValue;
      // Keeps the counter one past the last explicit value, so after INVALID(3) it stands at 4.
      SwigNext.next = swigValue+1;
    }

    list_t(list_t swigEnum) {
      // A constant copied from another shares its value and moves the counter on from it.
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    // Enum constructors cannot touch the enum's own statics, so the counter lives here.
    private static class SwigNext {
      private static int next = 0;
    }
  }

}
