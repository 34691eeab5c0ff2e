/*
 * Wraps a native action object behind a Java handle, forwarding each getter and setter to a
 * coreJNI native call along with the stored pointer. The constructor gives the Item base an upcast
 * pointer marked as owned, while this class keeps the raw pointer and its own ownership flag. As a
 * result, delete frees the derived object only when owned and then always lets Item release its
 * part. Ints from native calls become the nested enums through swigToEnum, and go back through
 * swigValue. init is static and takes only the database handle, so it touches no Action instance.
 */
package com.zenvebex.perfectcommon.jni;

public class Action extends Item {
  /**
   * Raw native address for this wrapper; it is 0 once delete has run.
   */
  private long swigCPtr;
  /**
   * Whether this wrapper must free the native Action. It is kept apart from the ownership flag
   * passed to Item, which is always true.
   */
  private boolean swigCMemOwnDerived;

  protected Action(long cPtr, boolean cMemoryOwn) {
    // The super call must come first, so the upcast pointer is computed from cPtr before the
    // fields below are set.
    super(coreJNI.Action_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Lets sibling wrappers pass this object to native calls; a null object maps to the 0 address.
   */
  protected static long getCPtr(Action obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Runs delete when the garbage collector reclaims the wrapper, so an owned native Action that
   * was never deleted by hand is still freed.
   */
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized and idempotent. The flag is cleared before the native delete and the pointer is
   * zeroed afterwards, so a second call, including the one from finalize, frees nothing twice.
   * super.delete runs even when this pointer is already 0.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwnDerived) {
        swigCMemOwnDerived = false;
        coreJNI.delete_Action(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public static void init(PerfectDB db) {
    coreJNI.Action_init(PerfectDB.getCPtr(db), db);
  }

  /**
   * Returns null rather than a wrapper when the native factory yields a 0 pointer. A non-null
   * result owns its native object.
   */
  public static Action new_container_action(boolean in_main) {
    long cPtr = coreJNI.Action_new_container_action__SWIG_0(in_main);
    return (cPtr == 0) ? null : new Action(cPtr, true);
  }

  public static Action new_container_action() {
    long cPtr = coreJNI.Action_new_container_action__SWIG_1();
    return (cPtr == 0) ? null : new Action(cPtr, true);
  }

  public Action(String name) {
    this(coreJNI.new_Action__SWIG_0(name), true);
  }

  public Action(int id, String name, String description, String render_text, String photo_data, String photo_type, String author) {
    this(coreJNI.new_Action__SWIG_1(id, name, description, render_text, photo_data, photo_type, author), true);
  }

  /**
   * Like every instance method here, this passes this along with the pointer, which keeps the
   * wrapper reachable so finalize cannot free the native object during the call.
   */
  public String to_string() {
    return coreJNI.Action_to_string(swigCPtr, this);
  }

  public void fill(SWIGTYPE_p_std__mapT_std__string_boost__variantT_int_double_std__string_bool_t_t map) {
    coreJNI.Action_fill(swigCPtr, this, SWIGTYPE_p_std__mapT_std__string_boost__variantT_int_double_std__string_bool_t_t.getCPtr(map));
  }

  public void accept(ItemVisitor visitor) {
    coreJNI.Action_accept(swigCPtr, this, ItemVisitor.getCPtr(visitor), visitor);
  }

  public String render_text() {
    return coreJNI.Action_render_text__SWIG_0(swigCPtr, this);
  }

  public void render_text(String s) {
    coreJNI.Action_render_text__SWIG_1(swigCPtr, this, s);
  }

  public void add_tool(Tool tool) {
    coreJNI.Action_add_tool(swigCPtr, this, Tool.getCPtr(tool), tool);
  }

  /**
   * Wraps the returned pointer with ownership false, unlike default_ingredients, so deleting the
   * ToolList wrapper is not asked to free it.
   */
  public ToolList tools() {
    return new ToolList(coreJNI.Action_tools(swigCPtr, this), false);
  }

  /**
   * The native int is mapped back through swigToEnum, which throws IllegalArgumentException for a
   * value with no matching constant.
   */
  public advance_trigger_t advance_trigger() {
    return advance_trigger_t.swigToEnum(coreJNI.Action_advance_trigger__SWIG_0(swigCPtr, this));
  }

  /**
   * A null trig throws NullPointerException from swigValue before any native call is made.
   */
  public void advance_trigger(advance_trigger_t trig) {
    coreJNI.Action_advance_trigger__SWIG_1(swigCPtr, this, trig.swigValue());
  }

  public void instructions(StringDeque values) {
    coreJNI.Action_instructions__SWIG_0(swigCPtr, this, StringDeque.getCPtr(values), values);
  }

  public StringDeque instructions() {
    return new StringDeque(coreJNI.Action_instructions__SWIG_1(swigCPtr, this), false);
  }

  public boolean hidden() {
    return coreJNI.Action_hidden__SWIG_0(swigCPtr, this);
  }

  public void hidden(boolean val) {
    coreJNI.Action_hidden__SWIG_1(swigCPtr, this, val);
  }

  public boolean container_transfer() {
    return coreJNI.Action_container_transfer__SWIG_0(swigCPtr, this);
  }

  public void container_transfer(boolean v) {
    coreJNI.Action_container_transfer__SWIG_1(swigCPtr, this, v);
  }

  public boolean new_container() {
    return coreJNI.Action_new_container(swigCPtr, this);
  }

  public boolean has_ingredients() {
    return coreJNI.Action_has_ingredients__SWIG_0(swigCPtr, this);
  }

  public void has_ingredients(boolean v) {
    coreJNI.Action_has_ingredients__SWIG_1(swigCPtr, this, v);
  }

  public boolean allows_sub_actions() {
    return coreJNI.Action_allows_sub_actions__SWIG_0(swigCPtr, this);
  }

  public void allows_sub_actions(boolean v) {
    coreJNI.Action_allows_sub_actions__SWIG_1(swigCPtr, this, v);
  }

  public boolean has_timer() {
    return coreJNI.Action_has_timer__SWIG_0(swigCPtr, this);
  }

  public void has_timer(boolean v) {
    coreJNI.Action_has_timer__SWIG_1(swigCPtr, this, v);
  }

  public action_type_t type() {
    return action_type_t.swigToEnum(coreJNI.Action_type(swigCPtr, this));
  }

  /**
   * Location flags travel as a plain int rather than as location_flags_t. For example,
   * location_flags_t.swigToEnum(3) would throw, because no constant has the value 3.
   */
  public int location_flags() {
    return coreJNI.Action_location_flags__SWIG_0(swigCPtr, this);
  }

  public void location_flags(int v) {
    coreJNI.Action_location_flags__SWIG_1(swigCPtr, this, v);
  }

  public int default_time() {
    return coreJNI.Action_default_time__SWIG_0(swigCPtr, this);
  }

  public void default_time(int v) {
    coreJNI.Action_default_time__SWIG_1(swigCPtr, this, v);
  }

  /**
   * Passes ownership true to the IngredientDeque wrapper, whereas tools, instructions and the two
   * unit-map getters pass false.
   */
  public IngredientDeque default_ingredients() {
    return new IngredientDeque(coreJNI.Action_default_ingredients(swigCPtr, this), true);
  }

  /**
   * Container flags come back as a long, unlike the int used for location flags.
   */
  public long container_flags() {
    return coreJNI.Action_container_flags__SWIG_0(swigCPtr, this);
  }

  public void container_flags(long f) {
    coreJNI.Action_container_flags__SWIG_1(swigCPtr, this, f);
  }

  public time_category_t time_category() {
    return time_category_t.swigToEnum(coreJNI.Action_time_category__SWIG_0(swigCPtr, this));
  }

  public void time_category(time_category_t v) {
    coreJNI.Action_time_category__SWIG_1(swigCPtr, this, v.swigValue());
  }

  public int estimated_seconds() {
    return coreJNI.Action_estimated_seconds__SWIG_0(swigCPtr, this);
  }

  public void estimated_seconds(int v) {
    coreJNI.Action_estimated_seconds__SWIG_1(swigCPtr, this, v);
  }

  public boolean ignore_active_children() {
    return coreJNI.Action_ignore_active_children__SWIG_0(swigCPtr, this);
  }

  public void ignore_active_children(boolean ignore) {
    coreJNI.Action_ignore_active_children__SWIG_1(swigCPtr, this, ignore);
  }

  public void add_valid_unit_type(Amount.category_t cat, Unit.type_t type) {
    coreJNI.Action_add_valid_unit_type(swigCPtr, this, cat.swigValue(), type.swigValue());
  }

  public void add_valid_unit(Amount.category_t cat, Unit unit) {
    coreJNI.Action_add_valid_unit(swigCPtr, this, cat.swigValue(), Unit.getCPtr(unit), unit);
  }

  public void clear_valid_units() {
    coreJNI.Action_clear_valid_units(swigCPtr, this);
  }

  public UnitTypeMap get_valid_unit_types() {
    return new UnitTypeMap(coreJNI.Action_get_valid_unit_types(swigCPtr, this), false);
  }

  public UnitMap get_valid_units() {
    return new UnitMap(coreJNI.Action_get_valid_units(swigCPtr, this), false);
  }

  public boolean is_valid_unit(Amount.category_t cat, Unit unit) {
    return coreJNI.Action_is_valid_unit(swigCPtr, this, cat.swigValue(), Unit.getCPtr(unit), unit);
  }

  /**
   * ACTIVE is given 0 explicitly, which sets the shared counter to 1, so INACTIVE takes 1 from
   * SwigNext.next++.
   */
  public enum time_category_t {
    ACTIVE(0),
    INACTIVE;

    public final int swigValue() {
      return swigValue;
    }

    /**
     * Tries the constant at index swigValue first and accepts it only if that constant's value
     * matches. Otherwise it scans every constant and throws IllegalArgumentException if none
     * matches. Here both 0 and 1 hit the fast path.
     */
    public static time_category_t swigToEnum(int swigValue) {
      time_category_t[] swigValues = time_category_t.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (time_category_t swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + time_category_t.class + " with value " + swigValue);
    }

    /**
     * Constants without an argument take the current counter value and advance it.
     */
    time_category_t() {
      this.swigValue = SwigNext.next++;
    }

    /**
     * An explicit value also resets the counter, so the next implicit constant continues from
     * swigValue+1.
     */
    time_category_t(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    /**
     * Copies another constant's value and continues counting after it.
     */
    time_category_t(time_category_t swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    /**
     * The counter lives in a nested class because an enum constructor may not read the enum's own
     * non-constant static fields. It only matters while the constants are being built.
     */
    private static class SwigNext {
      private static int next = 0;
    }
  }

  /**
   * All six constants are implicit, so MANUAL is 0 and PLACE_CONTAINER is 5. swigToEnum therefore
   * takes the index fast path for every value from 0 to 5.
   */
  public enum advance_trigger_t {
    MANUAL,
    WEIGHT_MATCH,
    HAS_CONTAINER,
    REMOVE_CONTAINER,
    REMOVE_REPLACE_CONTAINER,
    PLACE_CONTAINER;

    public final int swigValue() {
      return swigValue;
    }

    public static advance_trigger_t swigToEnum(int swigValue) {
      advance_trigger_t[] swigValues = advance_trigger_t.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (advance_trigger_t swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + advance_trigger_t.class + " with value " + swigValue);
    }

    advance_trigger_t() {
      this.swigValue = SwigNext.next++;
    }

    advance_trigger_t(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    advance_trigger_t(advance_trigger_t swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }

  /**
   * PREP, FINISH and OTHER take 0, 1 and 2 from the counter, matching their positions.
   */
  public enum action_type_t {
    PREP,
    FINISH,
    OTHER;

    public final int swigValue() {
      return swigValue;
    }

    public static action_type_t swigToEnum(int swigValue) {
      action_type_t[] swigValues = action_type_t.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (action_type_t swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + action_type_t.class + " with value " + swigValue);
    }

    action_type_t() {
      this.swigValue = SwigNext.next++;
    }

    action_type_t(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    action_type_t(action_type_t swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }

  /**
   * Values are powers of two, 1, 2 and 4, not positions, so they can be tested as separate bits.
   */
  public enum location_flags_t {
    IN_PREP(1),
    IN_MAIN(2),
    IN_FINISH(4);

    public final int swigValue() {
      return swigValue;
    }

    /**
     * For 1, the fast path checks index 1, finds IN_MAIN with value 2, and falls through to the
     * scan, which returns IN_PREP. For 4, the value is past the array length of 3 and is also
     * found by the scan.
     */
    public static location_flags_t swigToEnum(int swigValue) {
      location_flags_t[] swigValues = location_flags_t.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (location_flags_t swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + location_flags_t.class + " with value " + swigValue);
    }

    location_flags_t() {
      this.swigValue = SwigNext.next++;
    }

    location_flags_t(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    location_flags_t(location_flags_t swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }

  /**
   * Bit values 1 and 2, which do not match the positions 0 and 1.
   */
  public enum container_flags_t {
    CAN_HAVE_CONTAINER(1),
    CONTAINER_REQUIRED(2);

    public final int swigValue() {
      return swigValue;
    }

    /**
     * swigToEnum(1) looks at index 1, finds CONTAINER_REQUIRED with value 2, and so the scan
     * returns CAN_HAVE_CONTAINER. The value 2 is not below the length of 2, so it is likewise
     * resolved by the scan.
     */
    public static container_flags_t swigToEnum(int swigValue) {
      container_flags_t[] swigValues = container_flags_t.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (container_flags_t swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + container_flags_t.class + " with value " + swigValue);
    }

    container_flags_t() {
      this.swigValue = SwigNext.next++;
    }

    container_flags_t(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    container_flags_t(container_flags_t swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }

}
