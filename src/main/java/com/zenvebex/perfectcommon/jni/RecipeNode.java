/*
 * Wraps a native recipe node and passes each call to coreJNI with the node handle and the wrapper.
 * As in Recipe, the superclass keeps a second, upcast handle that it is always told it owns, and
 * delete releases this class's handle first. Node, item, action, container and ingredient
 * accessors return null for a zero handle and otherwise a wrapper with ownership true; children()
 * is the one deque result without ownership. ingredient_append_t values cross to native code as
 * plain ints.
 */
package com.zenvebex.perfectcommon.jni;

public class RecipeNode extends ID {
  private long swigCPtr;
  /**
   * Ownership of the node handle only; the superclass tracks its upcast handle on its own.
   */
  private boolean swigCMemOwnDerived;

  protected RecipeNode(long cPtr, boolean cMemoryOwn) {
    // The base wrapper is always built with ownership true, whatever cMemoryOwn says.
    super(coreJNI.RecipeNode_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(RecipeNode obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Guarded and synchronized so repeat calls from finalize or user code free nothing twice;
    // super.delete() then runs every time.
    if (swigCPtr != 0) {
      if (swigCMemOwnDerived) {
        swigCMemOwnDerived = false;
        coreJNI.delete_RecipeNode(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public RecipeNode(int id, String note, Amount fixed_amount, IntPtr action_index, Item member_item) {
    // Amount, IntPtr and Item arguments go across as handles, with null giving zero; overloads
    // without id or member_item call other native constructors.
    this(coreJNI.new_RecipeNode__SWIG_0(id, note, Amount.getCPtr(fixed_amount), fixed_amount, IntPtr.getCPtr(action_index), action_index, Item.getCPtr(member_item), member_item), true);
  }

  public RecipeNode(int id, String note, Amount fixed_amount, IntPtr action_index) {
    this(coreJNI.new_RecipeNode__SWIG_1(id, note, Amount.getCPtr(fixed_amount), fixed_amount, IntPtr.getCPtr(action_index), action_index), true);
  }

  public RecipeNode(String note, Amount fixed_amount, IntPtr action_index, Item member_item) {
    this(coreJNI.new_RecipeNode__SWIG_2(note, Amount.getCPtr(fixed_amount), fixed_amount, IntPtr.getCPtr(action_index), action_index, Item.getCPtr(member_item), member_item), true);
  }

  public RecipeNode(String note, Amount fixed_amount, IntPtr action_index) {
    this(coreJNI.new_RecipeNode__SWIG_3(note, Amount.getCPtr(fixed_amount), fixed_amount, IntPtr.getCPtr(action_index), action_index), true);
  }

  public RecipeNode() {
    this(coreJNI.new_RecipeNode__SWIG_4(), true);
  }

  public RecipeNode(Item item) {
    this(coreJNI.new_RecipeNode__SWIG_5(Item.getCPtr(item), item), true);
  }

  public RecipeNode(RecipeNode rhs) {
    // Copies through the native copy constructor and owns the handle returned for the copy.
    this(coreJNI.new_RecipeNode__SWIG_6(RecipeNode.getCPtr(rhs), rhs), true);
  }

  public Item.type_t item_type() {
    // The native result is an int turned back into Item.type_t through its swigToEnum.
    return Item.type_t.swigToEnum(coreJNI.RecipeNode_item_type(swigCPtr, this));
  }

  public String item_type_name() {
    return coreJNI.RecipeNode_item_type_name(swigCPtr, this);
  }

  public Action action() {
    long cPtr = coreJNI.RecipeNode_action(swigCPtr, this);
    // A zero handle means no action and comes back as null; the same rule holds for container and
    // ingredient.
    return (cPtr == 0) ? null : new Action(cPtr, true);
  }

  public Container container() {
    long cPtr = coreJNI.RecipeNode_container(swigCPtr, this);
    return (cPtr == 0) ? null : new Container(cPtr, true);
  }

  public Ingredient ingredient() {
    long cPtr = coreJNI.RecipeNode_ingredient(swigCPtr, this);
    return (cPtr == 0) ? null : new Ingredient(cPtr, true);
  }

  public RecipeNodeDeque action_nodes() {
    return new RecipeNodeDeque(coreJNI.RecipeNode_action_nodes(swigCPtr, this), true);
  }

  public void append_container_nodes(RecipeNodeDeque destination) {
    // Results land in the caller's destination deque; nothing is returned.
    coreJNI.RecipeNode_append_container_nodes(swigCPtr, this, RecipeNodeDeque.getCPtr(destination), destination);
  }

  public void append_ingredient_nodes(RecipeNodeDeque destination, ingredient_append_t what) {
    // what must be non-null, since its swigValue() is read in Java; the overload below leaves it
    // out.
    coreJNI.RecipeNode_append_ingredient_nodes__SWIG_0(swigCPtr, this, RecipeNodeDeque.getCPtr(destination), destination, what.swigValue());
  }

  public void append_ingredient_nodes(RecipeNodeDeque destination) {
    coreJNI.RecipeNode_append_ingredient_nodes__SWIG_1(swigCPtr, this, RecipeNodeDeque.getCPtr(destination), destination);
  }

  public RecipeNode container_node() {
    long cPtr = coreJNI.RecipeNode_container_node__SWIG_0(swigCPtr, this);
    return (cPtr == 0) ? null : new RecipeNode(cPtr, true);
  }

  public void container_node(RecipeNode val) {
    coreJNI.RecipeNode_container_node__SWIG_1(swigCPtr, this, RecipeNode.getCPtr(val), val);
  }

  public void add_child(RecipeNode child) {
    coreJNI.RecipeNode_add_child(swigCPtr, this, RecipeNode.getCPtr(child), child);
  }

  public RecipeNode replace_child(int index, RecipeNode child) {
    long cPtr = coreJNI.RecipeNode_replace_child(swigCPtr, this, index, RecipeNode.getCPtr(child), child);
    // Returns a wrapper for the native result, or null when it is zero.
    return (cPtr == 0) ? null : new RecipeNode(cPtr, true);
  }

  public RecipeNodeDeque children() {
    // Unlike every other deque returned in these classes, this one is wrapped with ownership
    // false.
    return new RecipeNodeDeque(coreJNI.RecipeNode_children(swigCPtr, this), false);
  }

  public void erase_child(RecipeNode child) {
    coreJNI.RecipeNode_erase_child(swigCPtr, this, RecipeNode.getCPtr(child), child);
  }

  public void clear_children() {
    coreJNI.RecipeNode_clear_children(swigCPtr, this);
  }

  public String to_string() {
    return coreJNI.RecipeNode_to_string(swigCPtr, this);
  }

  public String name_amount_string(boolean include_amount, boolean include_note, String separator) {
    // The shorter overloads call separate native entry points rather than filling in values in
    // Java.
    return coreJNI.RecipeNode_name_amount_string__SWIG_0(swigCPtr, this, include_amount, include_note, separator);
  }

  public String name_amount_string(boolean include_amount, boolean include_note) {
    return coreJNI.RecipeNode_name_amount_string__SWIG_1(swigCPtr, this, include_amount, include_note);
  }

  public String name_amount_string(boolean include_note) {
    return coreJNI.RecipeNode_name_amount_string__SWIG_2(swigCPtr, this, include_note);
  }

  public String name_amount_string() {
    return coreJNI.RecipeNode_name_amount_string__SWIG_3(swigCPtr, this);
  }

  public void index(int index) {
    // index, note, item and amount follow one pattern: an argument sets the value, no argument
    // reads it.
    coreJNI.RecipeNode_index__SWIG_0(swigCPtr, this, index);
  }

  public int index() {
    return coreJNI.RecipeNode_index__SWIG_1(swigCPtr, this);
  }

  public String note() {
    return coreJNI.RecipeNode_note__SWIG_0(swigCPtr, this);
  }

  public void note(String val) {
    coreJNI.RecipeNode_note__SWIG_1(swigCPtr, this, val);
  }

  public Item item() {
    long cPtr = coreJNI.RecipeNode_item__SWIG_0(swigCPtr, this);
    return (cPtr == 0) ? null : new Item(cPtr, true);
  }

  public void item(Item item) {
    coreJNI.RecipeNode_item__SWIG_1(swigCPtr, this, Item.getCPtr(item), item);
  }

  public boolean has_amount(Amount.category_t category) {
    // category must be non-null, because its swigValue() is read in Java first.
    return coreJNI.RecipeNode_has_amount(swigCPtr, this, category.swigValue());
  }

  public Amount amount_at(long AmountIndex) {
    // Amount results are wrapped with ownership true and have no zero check, unlike the node
    // accessors.
    return new Amount(coreJNI.RecipeNode_amount_at__SWIG_0(swigCPtr, this, AmountIndex), true);
  }

  public Amount amount_at() {
    return new Amount(coreJNI.RecipeNode_amount_at__SWIG_1(swigCPtr, this), true);
  }

  public Amount amount(Amount.category_t category) {
    return new Amount(coreJNI.RecipeNode_amount__SWIG_0(swigCPtr, this, category.swigValue()), true);
  }

  public Amount amount() {
    return new Amount(coreJNI.RecipeNode_amount__SWIG_1(swigCPtr, this), true);
  }

  public void amount(Amount val) {
    coreJNI.RecipeNode_amount__SWIG_2(swigCPtr, this, Amount.getCPtr(val), val);
  }

  public long amount_count() {
    return coreJNI.RecipeNode_amount_count(swigCPtr, this);
  }

  public void scales(boolean val) {
    coreJNI.RecipeNode_scales__SWIG_0(swigCPtr, this, val);
  }

  public boolean scales() {
    return coreJNI.RecipeNode_scales__SWIG_1(swigCPtr, this);
  }

  public void to_taste(boolean val) {
    coreJNI.RecipeNode_to_taste__SWIG_0(swigCPtr, this, val);
  }

  public boolean to_taste() {
    return coreJNI.RecipeNode_to_taste__SWIG_1(swigCPtr, this);
  }

  public SWIGTYPE_p_YAML__Node to_yaml() {
    return new SWIGTYPE_p_YAML__Node(coreJNI.RecipeNode_to_yaml(swigCPtr, this), true);
  }

  public enum ingredient_append_t {
    /**
     * No explicit values: the constants take 0, 1 and 2 from the counter, so swigToEnum's fast
     * path finds each by index.
     */
    APPEND_ALL,
    APPEND_INGREDIENT,
    APPEND_GARNISH;

    public final int swigValue() {
      return swigValue;
    }

    public static ingredient_append_t swigToEnum(int swigValue) {
      ingredient_append_t[] swigValues = ingredient_append_t.class.getEnumConstants();
      // For 2, slot 2 is APPEND_GARNISH with value 2 and returns at once; a negative or
      // out-of-range value falls to the loop and then throws.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (ingredient_append_t swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + ingredient_append_t.class + " with value " + swigValue);
    }

    ingredient_append_t() {
      // Reads and bumps the counter: APPEND_ALL takes 0 and leaves it at 1.
      this.swigValue = SwigNext.next++;
    }

    ingredient_append_t(int swigValue) {
      this.swigValue = swigValue;
      // Not used by these constants; an explicit value would reset the counter to that value plus
      // one.
      SwigNext.next = swigValue+1;
    }

    ingredient_append_t(ingredient_append_t swigEnum) {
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
