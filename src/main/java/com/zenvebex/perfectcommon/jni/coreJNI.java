/*
 * Declares, as static natives with no Java bodies and no fields, the calls through which this
 * package's wrapper classes reach objects held in native memory. Objects, deques and maps cross
 * the boundary as longs, while numbers, booleans and Strings cross as Java values; the connect
 * methods and initAndroidFS also take a plain Object. Methods are grouped by the type name before
 * the first underscore. new_ methods return a long, the type's own methods take that long back
 * with its wrapper, and delete_ methods take the long alone. With no Java state here, whatever
 * persists between calls lives behind those longs.
 */
package com.zenvebex.perfectcommon.jni;

/**
 * Every method here is a static native bound by name to a symbol in a native library. Nothing in
 * this class loads that library, so calling a method before a loaded library exports its symbol
 * throws UnsatisfiedLinkError. The symbol name is built from the package, the class and the method
 * name, with each underscore in the method name written as "_1". For example, Action_accept must
 * be exported as Java_com_zenvebex_perfectcommon_jni_coreJNI_Action_1accept. Renaming a
 * method, this class or its package without renaming the export therefore fails at the first call,
 * not at compile time. Most methods take their receiver as a pair: a long holding the native
 * address, then the Java wrapper it belongs to. The wrapper is passed so that it stays reachable
 * while the native call runs; the long alone gives the collector no reason to keep it. This class
 * does no null, zero-address, index or range check and takes no lock before native code runs.
 */
public class coreJNI {
  /**
   * Arguments after the receiver that are native objects use the same long-then-wrapper form. Here
   * a long count is followed by the element's address and its Action wrapper. The count is a
   * signed Java long and nothing checks its sign or size, so a negative count reaches the export
   * unchanged. The same shape repeats in every deque assign whose element is an object rather than
   * an int, long or String.
   */
  public final static native void ActionDeque_assign(long jarg1, ActionDeque jarg1_, long jarg2, long jarg3, Action jarg3_);
  /**
   * The element comes back as a bare long rather than an Action, so building a Java object around
   * it is left to the caller. This class records nothing about who owns that address. No emptiness
   * test runs first; ActionDeque_empty is the declared way to test that beforehand, and what back
   * does on an empty deque is decided by the native export alone.
   */
  public final static native long ActionDeque_back(long jarg1, ActionDeque jarg1_);
  public final static native void ActionDeque_clear(long jarg1, ActionDeque jarg1_);
  /**
   * Positions are Java ints in delitem, getitem, setitem and the slice calls, so a position can be
   * negative. Nothing here tests the sign, so a value such as -1 is passed to native code exactly
   * as given.
   */
  public final static native void ActionDeque_delitem(long jarg1, ActionDeque jarg1_, int jarg2);
  /**
   * The two ints are passed in the order given. Nothing checks that the first is not greater than
   * the second or that either lies within size, so the native export alone decides what a call
   * such as delslice(5, 2) does.
   */
  public final static native void ActionDeque_delslice(long jarg1, ActionDeque jarg1_, int jarg2, int jarg3);
  public final static native boolean ActionDeque_empty(long jarg1, ActionDeque jarg1_);
  public final static native long ActionDeque_front(long jarg1, ActionDeque jarg1_);
  public final static native long ActionDeque_getitem(long jarg1, ActionDeque jarg1_, int jarg2);
  /**
   * A whole slice returns as one long rather than a Java array or list, so its elements can only
   * be read by further calls that take that long. Nothing in this class says which object the long
   * denotes or who later releases it.
   */
  public final static native long ActionDeque_getslice(long jarg1, ActionDeque jarg1_, int jarg2, int jarg3);
  /**
   * max_size and size return a long while this deque's positions are ints. A size greater than
   * 2147483647 therefore could not be reached element by element through getitem or setitem.
   */
  public final static native long ActionDeque_max_size(long jarg1, ActionDeque jarg1_);
  public final static native void ActionDeque_pop_back(long jarg1, ActionDeque jarg1_);
  public final static native void ActionDeque_pop_front(long jarg1, ActionDeque jarg1_);
  public final static native void ActionDeque_push_back(long jarg1, ActionDeque jarg1_, long jarg2, Action jarg2_);
  public final static native void ActionDeque_push_front(long jarg1, ActionDeque jarg1_, long jarg2, Action jarg2_);
  /**
   * Both resize exports share a Java stem and differ only in suffix: __SWIG_0 takes a count and a
   * fill element, and __SWIG_1 takes only the count. JNI escapes each underscore as _1, so after
   * the class part the symbol for this line is ActionDeque_1resize_1_1SWIG_10. The double
   * underscore becomes _1_1, and the trailing 0 stays a plain digit.
   */
  public final static native void ActionDeque_resize__SWIG_0(long jarg1, ActionDeque jarg1_, long jarg2, long jarg3, Action jarg3_);
  public final static native void ActionDeque_resize__SWIG_1(long jarg1, ActionDeque jarg1_, long jarg2);
  /**
   * setitem takes an int position and then the replacement element as an address plus its Action
   * wrapper. The wrapper argument holds the Action reachable only until the native call returns.
   * If native code keeps the address beyond that, keeping the Action alive afterwards depends on
   * the caller.
   */
  public final static native void ActionDeque_setitem(long jarg1, ActionDeque jarg1_, int jarg2, long jarg3, Action jarg3_);
  /**
   * The new elements come from another ActionDeque passed as its own pair, so both deques stay
   * reachable during the call. Nothing in this class prevents passing the same deque as both
   * receiver and source.
   */
  public final static native void ActionDeque_setslice(long jarg1, ActionDeque jarg1_, int jarg2, int jarg3, long jarg4, ActionDeque jarg4_);
  public final static native long ActionDeque_size(long jarg1, ActionDeque jarg1_);
  /**
   * swap takes two ActionDeque pairs, so neither wrapper can be collected mid-call. Nothing here
   * rejects the same deque on both sides.
   */
  public final static native void ActionDeque_swap(long jarg1, ActionDeque jarg1_, long jarg2, ActionDeque jarg2_);
  /**
   * The three ActionQueryResult calls belong together: count returns a long, id takes a long
   * position and returns an int, and ids returns one long for the whole set. Unlike the deques,
   * the position in id is a long, so it matches count's type with no narrowing.
   * PerfectDB_getAction takes this same result pair plus a long position.
   */
  public final static native long ActionQueryResult_count(long jarg1, ActionQueryResult jarg1_);
  public final static native int ActionQueryResult_id(long jarg1, ActionQueryResult jarg1_, long jarg2);
  public final static native long ActionQueryResult_ids(long jarg1, ActionQueryResult jarg1_);
  /**
   * The upcast takes and returns a single long with no wrapper, so nothing here keeps the source
   * object reachable during the call. If the Action wrapper is dropped before the result is
   * wrapped, nothing in this call keeps the source alive. Every *_SWIGSmartPtrUpcast in this class
   * has this same one-long-in, one-long-out shape.
   */
  public final static native long Action_SWIGSmartPtrUpcast(long jarg1);
  /**
   * accept takes a visitor as its second pair. ItemVisitor declares four visit overloads, one each
   * for Action, Container, Ingredient and Tool. accept has this same shape on those four types and
   * on Item. Because accept's body is native, any choice of visit overload is made on the native
   * side, not by Java overload resolution.
   */
  public final static native void Action_accept(long jarg1, Action jarg1_, long jarg2, ItemVisitor jarg2_);
  public final static native void Action_add_tool(long jarg1, Action jarg1_, long jarg2, Tool jarg2_);
  /**
   * add_valid_unit and is_valid_unit share one argument shape, an int followed by a Unit pair.
   * add_valid_unit_type instead pairs its int with a second int rather than a Unit.
   * clear_valid_units takes no argument beyond the receiver.
   */
  public final static native void Action_add_valid_unit(long jarg1, Action jarg1_, int jarg2, long jarg3, Unit jarg3_);
  public final static native void Action_add_valid_unit_type(long jarg1, Action jarg1_, int jarg2, int jarg3);
  /**
   * Many properties come as an overload pair sharing a stem: one takes no value and returns one,
   * and the other takes a value and returns void. The suffix number does not say which is which.
   * For advance_trigger, __SWIG_0 returns the value. For Action instructions, RecipeNode index,
   * scales and to_taste, Recipe servings, PerfectDB language, Unit abbreviation and Tag parent,
   * __SWIG_0 is the overload that takes the value. Go by the signature, not the suffix.
   */
  public final static native int Action_advance_trigger__SWIG_0(long jarg1, Action jarg1_);
  public final static native void Action_advance_trigger__SWIG_1(long jarg1, Action jarg1_, int jarg2);
  public final static native boolean Action_allows_sub_actions__SWIG_0(long jarg1, Action jarg1_);
  public final static native void Action_allows_sub_actions__SWIG_1(long jarg1, Action jarg1_, boolean jarg2);
  public final static native void Action_clear_valid_units(long jarg1, Action jarg1_);
  /**
   * container_flags is read and written as a Java long. flags_set near the end of this class takes
   * two longs and returns a boolean, so a value from this getter can be passed there with no
   * conversion. Java long is signed, so a flag word with its top bit set shows up as negative on
   * this side.
   */
  public final static native long Action_container_flags__SWIG_0(long jarg1, Action jarg1_);
  public final static native void Action_container_flags__SWIG_1(long jarg1, Action jarg1_, long jarg2);
  public final static native boolean Action_container_transfer__SWIG_0(long jarg1, Action jarg1_);
  public final static native void Action_container_transfer__SWIG_1(long jarg1, Action jarg1_, boolean jarg2);
  /**
   * The ingredient list comes back as one long, not a Java collection. Its elements are reached
   * only through whatever wrapper the caller builds around that long.
   */
  public final static native long Action_default_ingredients(long jarg1, Action jarg1_);
  public final static native int Action_default_time__SWIG_0(long jarg1, Action jarg1_);
  public final static native void Action_default_time__SWIG_1(long jarg1, Action jarg1_, int jarg2);
  public final static native int Action_estimated_seconds__SWIG_0(long jarg1, Action jarg1_);
  public final static native void Action_estimated_seconds__SWIG_1(long jarg1, Action jarg1_, int jarg2);
  /**
   * fill takes its second argument as a bare long with no wrapper, unlike the receiver. Nothing in
   * this class keeps the object behind that long reachable during the call, and its type is not
   * declared. Container_fill, Item_fill and Amount_fill_yaml have the same shape.
   */
  public final static native void Action_fill(long jarg1, Action jarg1_, long jarg2);
  public final static native long Action_get_valid_unit_types(long jarg1, Action jarg1_);
  public final static native long Action_get_valid_units(long jarg1, Action jarg1_);
  public final static native boolean Action_has_ingredients__SWIG_0(long jarg1, Action jarg1_);
  public final static native void Action_has_ingredients__SWIG_1(long jarg1, Action jarg1_, boolean jarg2);
  public final static native boolean Action_has_timer__SWIG_0(long jarg1, Action jarg1_);
  public final static native void Action_has_timer__SWIG_1(long jarg1, Action jarg1_, boolean jarg2);
  public final static native boolean Action_hidden__SWIG_0(long jarg1, Action jarg1_);
  public final static native void Action_hidden__SWIG_1(long jarg1, Action jarg1_, boolean jarg2);
  public final static native boolean Action_ignore_active_children__SWIG_0(long jarg1, Action jarg1_);
  public final static native void Action_ignore_active_children__SWIG_1(long jarg1, Action jarg1_, boolean jarg2);
  /**
   * init takes no Action receiver; its only argument is a PerfectDB pair. Tag_init,
   * Tag_create_system, Tag_category, EditRecipe_action_units and EditRecipe_ingredient_units
   * follow the same pattern. In each, the type in the name is not the type of the first argument,
   * so the call needs a database address but no object of the named type.
   */
  public final static native void Action_init(long jarg1, PerfectDB jarg1_);
  public final static native void Action_instructions__SWIG_0(long jarg1, Action jarg1_, long jarg2, StringDeque jarg2_);
  public final static native long Action_instructions__SWIG_1(long jarg1, Action jarg1_);
  /**
   * The same int-plus-Unit check is declared for Container, Ingredient, Item and Tool, with the
   * same parameter order. Code that switches the receiver type can therefore keep the other two
   * arguments unchanged.
   */
  public final static native boolean Action_is_valid_unit(long jarg1, Action jarg1_, int jarg2, long jarg3, Unit jarg3_);
  public final static native int Action_location_flags__SWIG_0(long jarg1, Action jarg1_);
  public final static native void Action_location_flags__SWIG_1(long jarg1, Action jarg1_, int jarg2);
  public final static native boolean Action_new_container(long jarg1, Action jarg1_);
  /**
   * Neither new_container_action overload takes an Action receiver: __SWIG_0 takes one boolean and
   * __SWIG_1 takes none. Both return a long with no wrapper attached, which the caller wraps if it
   * needs an object.
   */
  public final static native long Action_new_container_action__SWIG_0(boolean jarg1);
  public final static native long Action_new_container_action__SWIG_1();
  /**
   * render_text pairs a String-returning overload with a String-taking one. The String crosses as
   * a Java object, so a null argument reaches the native export unchanged; nothing here
   * substitutes an empty string.
   */
  public final static native String Action_render_text__SWIG_0(long jarg1, Action jarg1_);
  public final static native void Action_render_text__SWIG_1(long jarg1, Action jarg1_, String jarg2);
  public final static native int Action_time_category__SWIG_0(long jarg1, Action jarg1_);
  public final static native void Action_time_category__SWIG_1(long jarg1, Action jarg1_, int jarg2);
  public final static native String Action_to_string(long jarg1, Action jarg1_);
  public final static native long Action_tools(long jarg1, Action jarg1_);
  public final static native int Action_type(long jarg1, Action jarg1_);
  public final static native long ActiveContainer_SWIGSmartPtrUpcast(long jarg1);
  /**
   * ActiveContainer, ActiveIngredient, ActiveItem, ActiveRegion and ActiveStep all declare
   * getColor, getDashed, getLevel, getShape and getText. The return types are the same on all
   * five: int, boolean, float, int and String. Drawing code can read those five values the same
   * way for any of them, but each call still needs the matching receiver type.
   */
  public final static native int ActiveContainer_getColor(long jarg1, ActiveContainer jarg1_);
  public final static native boolean ActiveContainer_getDashed(long jarg1, ActiveContainer jarg1_);
  public final static native float ActiveContainer_getLevel(long jarg1, ActiveContainer jarg1_);
  public final static native int ActiveContainer_getShape(long jarg1, ActiveContainer jarg1_);
  public final static native String ActiveContainer_getText(long jarg1, ActiveContainer jarg1_);
  /**
   * markComplete here has only the boolean form. ActiveItem and ActiveStep each add a second
   * overload without the boolean, and ActiveIngredient matches this single form.
   */
  public final static native void ActiveContainer_markComplete(long jarg1, ActiveContainer jarg1_, boolean jarg2);
  public final static native boolean ActiveContainer_measurable(long jarg1, ActiveContainer jarg1_);
  public final static native void ActiveContainer_reset(long jarg1, ActiveContainer jarg1_);
  /**
   * undo returns a boolean for ActiveContainer, ActiveIngredient, ActiveItem, ActiveRegion and
   * ActiveStep, while ActiveRecipe_undo returns void. Only the per-item calls report an outcome to
   * Java through their return value.
   */
  public final static native boolean ActiveContainer_undo(long jarg1, ActiveContainer jarg1_);
  /**
   * ActiveIngredientDeque declares the same twenty operations as ActionDeque, with
   * ActiveIngredient elements, int positions, long counts and the same lack of checks. Element
   * wrappers are typed ActiveIngredient, so passing an Action here fails at compile time.
   */
  public final static native void ActiveIngredientDeque_assign(long jarg1, ActiveIngredientDeque jarg1_, long jarg2, long jarg3, ActiveIngredient jarg3_);
  public final static native long ActiveIngredientDeque_back(long jarg1, ActiveIngredientDeque jarg1_);
  public final static native void ActiveIngredientDeque_clear(long jarg1, ActiveIngredientDeque jarg1_);
  public final static native void ActiveIngredientDeque_delitem(long jarg1, ActiveIngredientDeque jarg1_, int jarg2);
  public final static native void ActiveIngredientDeque_delslice(long jarg1, ActiveIngredientDeque jarg1_, int jarg2, int jarg3);
  public final static native boolean ActiveIngredientDeque_empty(long jarg1, ActiveIngredientDeque jarg1_);
  public final static native long ActiveIngredientDeque_front(long jarg1, ActiveIngredientDeque jarg1_);
  public final static native long ActiveIngredientDeque_getitem(long jarg1, ActiveIngredientDeque jarg1_, int jarg2);
  public final static native long ActiveIngredientDeque_getslice(long jarg1, ActiveIngredientDeque jarg1_, int jarg2, int jarg3);
  public final static native long ActiveIngredientDeque_max_size(long jarg1, ActiveIngredientDeque jarg1_);
  public final static native void ActiveIngredientDeque_pop_back(long jarg1, ActiveIngredientDeque jarg1_);
  public final static native void ActiveIngredientDeque_pop_front(long jarg1, ActiveIngredientDeque jarg1_);
  public final static native void ActiveIngredientDeque_push_back(long jarg1, ActiveIngredientDeque jarg1_, long jarg2, ActiveIngredient jarg2_);
  public final static native void ActiveIngredientDeque_push_front(long jarg1, ActiveIngredientDeque jarg1_, long jarg2, ActiveIngredient jarg2_);
  public final static native void ActiveIngredientDeque_resize__SWIG_0(long jarg1, ActiveIngredientDeque jarg1_, long jarg2, long jarg3, ActiveIngredient jarg3_);
  public final static native void ActiveIngredientDeque_resize__SWIG_1(long jarg1, ActiveIngredientDeque jarg1_, long jarg2);
  public final static native void ActiveIngredientDeque_setitem(long jarg1, ActiveIngredientDeque jarg1_, int jarg2, long jarg3, ActiveIngredient jarg3_);
  public final static native void ActiveIngredientDeque_setslice(long jarg1, ActiveIngredientDeque jarg1_, int jarg2, int jarg3, long jarg4, ActiveIngredientDeque jarg4_);
  public final static native long ActiveIngredientDeque_size(long jarg1, ActiveIngredientDeque jarg1_);
  public final static native void ActiveIngredientDeque_swap(long jarg1, ActiveIngredientDeque jarg1_, long jarg2, ActiveIngredientDeque jarg2_);
  public final static native long ActiveIngredient_SWIGSmartPtrUpcast(long jarg1);
  public final static native int ActiveIngredient_getColor(long jarg1, ActiveIngredient jarg1_);
  public final static native boolean ActiveIngredient_getDashed(long jarg1, ActiveIngredient jarg1_);
  /**
   * getDeadbandStatus returns an int, and this class declares no named constants for it.
   * setDeadbandMin and setDeadbandPct near the end take floats with no receiver, so the values
   * they pass are not tied to any ActiveIngredient.
   */
  public final static native int ActiveIngredient_getDeadbandStatus(long jarg1, ActiveIngredient jarg1_);
  public final static native long ActiveIngredient_getIngredient(long jarg1, ActiveIngredient jarg1_);
  public final static native float ActiveIngredient_getLevel(long jarg1, ActiveIngredient jarg1_);
  /**
   * getPouredAmount takes a float and returns a long, while getPouredAmountGrams takes nothing and
   * returns a float. The two do not deliver the same form of result, and only the long one needs
   * wrapping on the Java side. getRecipeAmount and getRecipeAmountGrams split the same way.
   */
  public final static native long ActiveIngredient_getPouredAmount(long jarg1, ActiveIngredient jarg1_, float jarg2);
  public final static native float ActiveIngredient_getPouredAmountGrams(long jarg1, ActiveIngredient jarg1_);
  public final static native long ActiveIngredient_getRecipeAmount(long jarg1, ActiveIngredient jarg1_);
  public final static native float ActiveIngredient_getRecipeAmountGrams(long jarg1, ActiveIngredient jarg1_);
  public final static native float ActiveIngredient_getServingsRatio(long jarg1, ActiveIngredient jarg1_);
  public final static native int ActiveIngredient_getShape(long jarg1, ActiveIngredient jarg1_);
  public final static native String ActiveIngredient_getText(long jarg1, ActiveIngredient jarg1_);
  public final static native boolean ActiveIngredient_hasStarted(long jarg1, ActiveIngredient jarg1_);
  public final static native boolean ActiveIngredient_isComplete(long jarg1, ActiveIngredient jarg1_);
  public final static native void ActiveIngredient_markComplete(long jarg1, ActiveIngredient jarg1_, boolean jarg2);
  public final static native boolean ActiveIngredient_measurable(long jarg1, ActiveIngredient jarg1_);
  public final static native float ActiveIngredient_percentOffOriginalRatio(long jarg1, ActiveIngredient jarg1_);
  public final static native void ActiveIngredient_readRecipeAmounts(long jarg1, ActiveIngredient jarg1_);
  public final static native void ActiveIngredient_reset(long jarg1, ActiveIngredient jarg1_);
  public final static native void ActiveIngredient_restoreOriginalAmounts(long jarg1, ActiveIngredient jarg1_);
  /**
   * setRecipeAmountGrams is the only setter among these amount calls. It takes a plain float, so
   * NaN, infinity or a negative value reaches native code unchanged.
   */
  public final static native void ActiveIngredient_setRecipeAmountGrams(long jarg1, ActiveIngredient jarg1_, float jarg2);
  public final static native void ActiveIngredient_shrinkToCurrent(long jarg1, ActiveIngredient jarg1_);
  public final static native boolean ActiveIngredient_undo(long jarg1, ActiveIngredient jarg1_);
  public final static native void ActiveIngredient_updateMeasurableAndNotify(long jarg1, ActiveIngredient jarg1_);
  /**
   * ActiveItemDeque has the same twenty-operation shape as ActionDeque, with ActiveItem elements.
   */
  public final static native void ActiveItemDeque_assign(long jarg1, ActiveItemDeque jarg1_, long jarg2, long jarg3, ActiveItem jarg3_);
  public final static native long ActiveItemDeque_back(long jarg1, ActiveItemDeque jarg1_);
  public final static native void ActiveItemDeque_clear(long jarg1, ActiveItemDeque jarg1_);
  public final static native void ActiveItemDeque_delitem(long jarg1, ActiveItemDeque jarg1_, int jarg2);
  public final static native void ActiveItemDeque_delslice(long jarg1, ActiveItemDeque jarg1_, int jarg2, int jarg3);
  public final static native boolean ActiveItemDeque_empty(long jarg1, ActiveItemDeque jarg1_);
  public final static native long ActiveItemDeque_front(long jarg1, ActiveItemDeque jarg1_);
  public final static native long ActiveItemDeque_getitem(long jarg1, ActiveItemDeque jarg1_, int jarg2);
  public final static native long ActiveItemDeque_getslice(long jarg1, ActiveItemDeque jarg1_, int jarg2, int jarg3);
  public final static native long ActiveItemDeque_max_size(long jarg1, ActiveItemDeque jarg1_);
  public final static native void ActiveItemDeque_pop_back(long jarg1, ActiveItemDeque jarg1_);
  public final static native void ActiveItemDeque_pop_front(long jarg1, ActiveItemDeque jarg1_);
  public final static native void ActiveItemDeque_push_back(long jarg1, ActiveItemDeque jarg1_, long jarg2, ActiveItem jarg2_);
  public final static native void ActiveItemDeque_push_front(long jarg1, ActiveItemDeque jarg1_, long jarg2, ActiveItem jarg2_);
  public final static native void ActiveItemDeque_resize__SWIG_0(long jarg1, ActiveItemDeque jarg1_, long jarg2, long jarg3, ActiveItem jarg3_);
  public final static native void ActiveItemDeque_resize__SWIG_1(long jarg1, ActiveItemDeque jarg1_, long jarg2);
  public final static native void ActiveItemDeque_setitem(long jarg1, ActiveItemDeque jarg1_, int jarg2, long jarg3, ActiveItem jarg3_);
  public final static native void ActiveItemDeque_setslice(long jarg1, ActiveItemDeque jarg1_, int jarg2, int jarg3, long jarg4, ActiveItemDeque jarg4_);
  public final static native long ActiveItemDeque_size(long jarg1, ActiveItemDeque jarg1_);
  public final static native void ActiveItemDeque_swap(long jarg1, ActiveItemDeque jarg1_, long jarg2, ActiveItemDeque jarg2_);
  /**
   * asIngredient and asStep each return a long and take no type argument, so no Java-side
   * instanceof or cast runs. For an ActiveItem of another kind, the result is whatever the native
   * export yields.
   */
  public final static native long ActiveItem_asIngredient(long jarg1, ActiveItem jarg1_);
  public final static native long ActiveItem_asStep(long jarg1, ActiveItem jarg1_);
  /**
   * Both displayContainer overloads return a boolean; __SWIG_0 also takes one, and __SWIG_1 takes
   * none. This is not the usual getter-setter pair, because the overload with the argument still
   * returns a value.
   */
  public final static native boolean ActiveItem_displayContainer__SWIG_0(long jarg1, ActiveItem jarg1_, boolean jarg2);
  public final static native boolean ActiveItem_displayContainer__SWIG_1(long jarg1, ActiveItem jarg1_);
  public final static native long ActiveItem_getActiveRecipe(long jarg1, ActiveItem jarg1_);
  public final static native int ActiveItem_getColor(long jarg1, ActiveItem jarg1_);
  public final static native long ActiveItem_getContainer(long jarg1, ActiveItem jarg1_);
  /**
   * getContainerIndex returns an int, and setContainer takes a Container pair followed by an int.
   * The index read here therefore has the same Java type as the one passed when setting the
   * container.
   */
  public final static native int ActiveItem_getContainerIndex(long jarg1, ActiveItem jarg1_);
  public final static native boolean ActiveItem_getDashed(long jarg1, ActiveItem jarg1_);
  public final static native long ActiveItem_getInstructions(long jarg1, ActiveItem jarg1_);
  public final static native long ActiveItem_getItems(long jarg1, ActiveItem jarg1_);
  public final static native float ActiveItem_getLevel(long jarg1, ActiveItem jarg1_);
  /**
   * getItems and getMutableItems have identical signatures. The only difference is the native
   * export each binds to, and nothing in these declarations marks either result as read-only.
   */
  public final static native long ActiveItem_getMutableItems(long jarg1, ActiveItem jarg1_);
  public final static native long ActiveItem_getNode(long jarg1, ActiveItem jarg1_);
  public final static native String ActiveItem_getNote(long jarg1, ActiveItem jarg1_);
  public final static native int ActiveItem_getShape(long jarg1, ActiveItem jarg1_);
  public final static native String ActiveItem_getText(long jarg1, ActiveItem jarg1_);
  public final static native boolean ActiveItem_hasSelectedItems(long jarg1, ActiveItem jarg1_);
  public final static native boolean ActiveItem_hasStarted(long jarg1, ActiveItem jarg1_);
  public final static native int ActiveItem_iconToDisplay(long jarg1, ActiveItem jarg1_);
  public final static native boolean ActiveItem_isComplete(long jarg1, ActiveItem jarg1_);
  public final static native boolean ActiveItem_isSelected(long jarg1, ActiveItem jarg1_);
  public final static native void ActiveItem_markComplete__SWIG_0(long jarg1, ActiveItem jarg1_, boolean jarg2);
  public final static native void ActiveItem_markComplete__SWIG_1(long jarg1, ActiveItem jarg1_);
  public final static native boolean ActiveItem_measurable(long jarg1, ActiveItem jarg1_);
  public final static native void ActiveItem_reset(long jarg1, ActiveItem jarg1_);
  public final static native void ActiveItem_select(long jarg1, ActiveItem jarg1_);
  public final static native void ActiveItem_setContainer(long jarg1, ActiveItem jarg1_, long jarg2, Container jarg2_, int jarg3);
  public final static native boolean ActiveItem_shouldExpand(long jarg1, ActiveItem jarg1_);
  public final static native boolean ActiveItem_undo(long jarg1, ActiveItem jarg1_);
  /**
   * build takes only the receiver, while ActiveStep_build also takes a RecipeNode. checkBuilt
   * likewise takes only the receiver and returns void, so any outcome it has does not come back as
   * a return value.
   */
  public final static native void ActiveRecipe_build(long jarg1, ActiveRecipe jarg1_);
  public final static native void ActiveRecipe_checkBuilt(long jarg1, ActiveRecipe jarg1_);
  public final static native boolean ActiveRecipe_defaultProportions(long jarg1, ActiveRecipe jarg1_);
  public final static native long ActiveRecipe_getActiveItem(long jarg1, ActiveRecipe jarg1_);
  public final static native boolean ActiveRecipe_getAutoAdvance(long jarg1, ActiveRecipe jarg1_);
  /**
   * getContainerDisplay takes two ints in the same order and of the same types as the first two
   * arguments of setContainerDisplay. The setter's third argument is an ActiveItem pair.
   */
  public final static native long ActiveRecipe_getContainerDisplay(long jarg1, ActiveRecipe jarg1_, int jarg2, int jarg3);
  public final static native long ActiveRecipe_getItems(long jarg1, ActiveRecipe jarg1_);
  public final static native long ActiveRecipe_getParentActiveItem(long jarg1, ActiveRecipe jarg1_, long jarg2, ActiveItem jarg2_);
  public final static native long ActiveRecipe_getRecipe(long jarg1, ActiveRecipe jarg1_);
  /**
   * The servings and scale figures are floats. getRecipeServings, getServings, getUserServings and
   * minServings read them, while setUserServings and resizeTo each pass one in. A float keeps
   * about seven significant digits, so a value like 2.3333333 is as fine as it gets.
   */
  public final static native float ActiveRecipe_getRecipeAmountScale(long jarg1, ActiveRecipe jarg1_);
  public final static native float ActiveRecipe_getRecipeServings(long jarg1, ActiveRecipe jarg1_);
  public final static native long ActiveRecipe_getScale(long jarg1, ActiveRecipe jarg1_);
  public final static native float ActiveRecipe_getServings(long jarg1, ActiveRecipe jarg1_);
  public final static native float ActiveRecipe_getUserServings(long jarg1, ActiveRecipe jarg1_);
  public final static native void ActiveRecipe_groupByContainers(long jarg1, ActiveRecipe jarg1_);
  public final static native boolean ActiveRecipe_hasOverpour(long jarg1, ActiveRecipe jarg1_);
  public final static native boolean ActiveRecipe_inProgress(long jarg1, ActiveRecipe jarg1_);
  public final static native boolean ActiveRecipe_isLocked(long jarg1, ActiveRecipe jarg1_);
  /**
   * Both listenToScale overloads return void. One passes a boolean and the other passes nothing,
   * so with the shorter form the native export alone decides the value.
   */
  public final static native void ActiveRecipe_listenToScale__SWIG_0(long jarg1, ActiveRecipe jarg1_, boolean jarg2);
  public final static native void ActiveRecipe_listenToScale__SWIG_1(long jarg1, ActiveRecipe jarg1_);
  public final static native float ActiveRecipe_minServings(long jarg1, ActiveRecipe jarg1_);
  public final static native void ActiveRecipe_reset(long jarg1, ActiveRecipe jarg1_);
  public final static native void ActiveRecipe_resize(long jarg1, ActiveRecipe jarg1_);
  public final static native void ActiveRecipe_resizeTo(long jarg1, ActiveRecipe jarg1_, float jarg2);
  public final static native void ActiveRecipe_restoreOriginalAmounts(long jarg1, ActiveRecipe jarg1_);
  /**
   * save_variation passes the String as given, including null or empty. The long it returns is not
   * wrapped here.
   */
  public final static native long ActiveRecipe_save_variation(long jarg1, ActiveRecipe jarg1_, String jarg2);
  /**
   * servingsIngrement takes no receiver, so its result does not take any ActiveRecipe as input.
   */
  public final static native float ActiveRecipe_servingsIngrement();
  public final static native void ActiveRecipe_setActiveItem(long jarg1, ActiveRecipe jarg1_, long jarg2, ActiveItem jarg2_);
  /**
   * setActiveItemWithDirection takes only a boolean and returns a boolean. setActiveItem instead
   * takes the item itself as an ActiveItem pair and returns void.
   */
  public final static native boolean ActiveRecipe_setActiveItemWithDirection(long jarg1, ActiveRecipe jarg1_, boolean jarg2);
  public final static native void ActiveRecipe_setAutoAdvance(long jarg1, ActiveRecipe jarg1_, boolean jarg2);
  public final static native void ActiveRecipe_setContainerDisplay(long jarg1, ActiveRecipe jarg1_, int jarg2, int jarg3, long jarg4, ActiveItem jarg4_);
  public final static native void ActiveRecipe_setLocked(long jarg1, ActiveRecipe jarg1_, boolean jarg2);
  public final static native void ActiveRecipe_setUserServings(long jarg1, ActiveRecipe jarg1_, float jarg2);
  public final static native void ActiveRecipe_undo(long jarg1, ActiveRecipe jarg1_);
  public final static native long ActiveRegion_SWIGSmartPtrUpcast(long jarg1);
  public final static native int ActiveRegion_getColor(long jarg1, ActiveRegion jarg1_);
  public final static native boolean ActiveRegion_getDashed(long jarg1, ActiveRegion jarg1_);
  public final static native float ActiveRegion_getLevel(long jarg1, ActiveRegion jarg1_);
  /**
   * ActiveRegion adds getNote, iconToDisplay, select and shouldExpand to the five shared display
   * calls. ActiveItem declares the same four extras.
   */
  public final static native String ActiveRegion_getNote(long jarg1, ActiveRegion jarg1_);
  public final static native int ActiveRegion_getShape(long jarg1, ActiveRegion jarg1_);
  public final static native String ActiveRegion_getText(long jarg1, ActiveRegion jarg1_);
  public final static native int ActiveRegion_iconToDisplay(long jarg1, ActiveRegion jarg1_);
  public final static native boolean ActiveRegion_measurable(long jarg1, ActiveRegion jarg1_);
  public final static native void ActiveRegion_reset(long jarg1, ActiveRegion jarg1_);
  public final static native void ActiveRegion_select(long jarg1, ActiveRegion jarg1_);
  public final static native boolean ActiveRegion_shouldExpand(long jarg1, ActiveRegion jarg1_);
  public final static native boolean ActiveRegion_undo(long jarg1, ActiveRegion jarg1_);
  /**
   * ActiveStepDeque has the same twenty-operation shape as ActionDeque, with ActiveStep elements.
   */
  public final static native void ActiveStepDeque_assign(long jarg1, ActiveStepDeque jarg1_, long jarg2, long jarg3, ActiveStep jarg3_);
  public final static native long ActiveStepDeque_back(long jarg1, ActiveStepDeque jarg1_);
  public final static native void ActiveStepDeque_clear(long jarg1, ActiveStepDeque jarg1_);
  public final static native void ActiveStepDeque_delitem(long jarg1, ActiveStepDeque jarg1_, int jarg2);
  public final static native void ActiveStepDeque_delslice(long jarg1, ActiveStepDeque jarg1_, int jarg2, int jarg3);
  public final static native boolean ActiveStepDeque_empty(long jarg1, ActiveStepDeque jarg1_);
  public final static native long ActiveStepDeque_front(long jarg1, ActiveStepDeque jarg1_);
  public final static native long ActiveStepDeque_getitem(long jarg1, ActiveStepDeque jarg1_, int jarg2);
  public final static native long ActiveStepDeque_getslice(long jarg1, ActiveStepDeque jarg1_, int jarg2, int jarg3);
  public final static native long ActiveStepDeque_max_size(long jarg1, ActiveStepDeque jarg1_);
  public final static native void ActiveStepDeque_pop_back(long jarg1, ActiveStepDeque jarg1_);
  public final static native void ActiveStepDeque_pop_front(long jarg1, ActiveStepDeque jarg1_);
  public final static native void ActiveStepDeque_push_back(long jarg1, ActiveStepDeque jarg1_, long jarg2, ActiveStep jarg2_);
  public final static native void ActiveStepDeque_push_front(long jarg1, ActiveStepDeque jarg1_, long jarg2, ActiveStep jarg2_);
  public final static native void ActiveStepDeque_resize__SWIG_0(long jarg1, ActiveStepDeque jarg1_, long jarg2, long jarg3, ActiveStep jarg3_);
  public final static native void ActiveStepDeque_resize__SWIG_1(long jarg1, ActiveStepDeque jarg1_, long jarg2);
  public final static native void ActiveStepDeque_setitem(long jarg1, ActiveStepDeque jarg1_, int jarg2, long jarg3, ActiveStep jarg3_);
  public final static native void ActiveStepDeque_setslice(long jarg1, ActiveStepDeque jarg1_, int jarg2, int jarg3, long jarg4, ActiveStepDeque jarg4_);
  public final static native long ActiveStepDeque_size(long jarg1, ActiveStepDeque jarg1_);
  public final static native void ActiveStepDeque_swap(long jarg1, ActiveStepDeque jarg1_, long jarg2, ActiveStepDeque jarg2_);
  public final static native long ActiveStep_SWIGSmartPtrUpcast(long jarg1);
  /**
   * ActiveStep_build takes a RecipeNode pair, so the node passed here can differ from the one
   * given to new_ActiveStep. Nothing in this class compares the two.
   */
  public final static native void ActiveStep_build(long jarg1, ActiveStep jarg1_, long jarg2, RecipeNode jarg2_);
  public final static native long ActiveStep_getAction(long jarg1, ActiveStep jarg1_);
  public final static native int ActiveStep_getColor(long jarg1, ActiveStep jarg1_);
  public final static native boolean ActiveStep_getDashed(long jarg1, ActiveStep jarg1_);
  public final static native long ActiveStep_getInstructions(long jarg1, ActiveStep jarg1_);
  public final static native float ActiveStep_getLevel(long jarg1, ActiveStep jarg1_);
  public final static native int ActiveStep_getShape(long jarg1, ActiveStep jarg1_);
  public final static native String ActiveStep_getText(long jarg1, ActiveStep jarg1_);
  public final static native boolean ActiveStep_hasStarted(long jarg1, ActiveStep jarg1_);
  public final static native int ActiveStep_iconToDisplay(long jarg1, ActiveStep jarg1_);
  public final static native boolean ActiveStep_isComplete(long jarg1, ActiveStep jarg1_);
  /**
   * isTimedItem is declared only on ActiveStep, and connectDisplayTimer is the only connect call
   * that takes an ActiveStep.
   */
  public final static native boolean ActiveStep_isTimedItem(long jarg1, ActiveStep jarg1_);
  public final static native void ActiveStep_markComplete__SWIG_0(long jarg1, ActiveStep jarg1_, boolean jarg2);
  public final static native void ActiveStep_markComplete__SWIG_1(long jarg1, ActiveStep jarg1_);
  public final static native void ActiveStep_reset(long jarg1, ActiveStep jarg1_);
  public final static native boolean ActiveStep_shouldExpand(long jarg1, ActiveStep jarg1_);
  public final static native boolean ActiveStep_undo(long jarg1, ActiveStep jarg1_);
  /**
   * AmountWithNote_SWIGUpcast and ItemTypeVisitor_SWIGUpcast lack the SmartPtr part of the other
   * upcast names. Their shape, one long in and one long out, is the same; only the bound export
   * differs.
   */
  public final static native long AmountWithNote_SWIGUpcast(long jarg1);
  /**
   * add and can_combine take a second AmountWithNote pair and return a boolean. Amount declares
   * calls with the same two names taking Amount pairs.
   */
  public final static native boolean AmountWithNote_add(long jarg1, AmountWithNote jarg1_, long jarg2, AmountWithNote jarg2_);
  public final static native boolean AmountWithNote_can_combine(long jarg1, AmountWithNote jarg1_, long jarg2, AmountWithNote jarg2_);
  /**
   * note is read and written through _get and _set rather than a numbered overload pair. Amount,
   * Changes, ExpandCollapseResult, IngredNode, ListLocation, PourEvent, Preferences and
   * audio_data_t use the same _get/_set form.
   */
  public final static native String AmountWithNote_note_get(long jarg1, AmountWithNote jarg1_);
  public final static native void AmountWithNote_note_set(long jarg1, AmountWithNote jarg1_, String jarg2);
  /**
   * to_string has three overloads that drop trailing booleans one at a time: two, then one, then
   * none. The native export decides what the shorter forms do in place of the missing values; Java
   * supplies nothing.
   */
  public final static native String AmountWithNote_to_string__SWIG_0(long jarg1, AmountWithNote jarg1_, boolean jarg2, boolean jarg3);
  public final static native String AmountWithNote_to_string__SWIG_1(long jarg1, AmountWithNote jarg1_, boolean jarg2);
  public final static native String AmountWithNote_to_string__SWIG_2(long jarg1, AmountWithNote jarg1_);
  public final static native boolean Amount_add(long jarg1, Amount jarg1_, long jarg2, Amount jarg2_);
  /**
   * amount and amount_end are doubles here, while ActiveIngredient and Scale report grams as
   * floats. Moving a value from here into one of those float calls narrows it to float precision.
   */
  public final static native double Amount_amount_end_get(long jarg1, Amount jarg1_);
  public final static native void Amount_amount_end_set(long jarg1, Amount jarg1_, double jarg2);
  public final static native double Amount_amount_get(long jarg1, Amount jarg1_);
  public final static native void Amount_amount_set(long jarg1, Amount jarg1_, double jarg2);
  public final static native boolean Amount_can_combine(long jarg1, Amount jarg1_, long jarg2, Amount jarg2_);
  public final static native int Amount_category__SWIG_0(long jarg1, Amount jarg1_);
  public final static native void Amount_category__SWIG_1(long jarg1, Amount jarg1_, int jarg2);
  /**
   * category_name__SWIG_0 takes only an int and no receiver, so it can be called without any
   * Amount. __SWIG_1 takes an Amount pair instead.
   */
  public final static native String Amount_category_name__SWIG_0(int jarg1);
  public final static native String Amount_category_name__SWIG_1(long jarg1, Amount jarg1_);
  public final static native void Amount_fill_yaml(long jarg1, Amount jarg1_, long jarg2);
  /**
   * This pair takes no Amount: the getter returns a float and the setter takes one. A value set
   * here is therefore not scoped to any one Amount on the Java side.
   */
  public final static native float Amount_min_grams_scale_measureable__SWIG_0();
  public final static native void Amount_min_grams_scale_measureable__SWIG_1(float jarg1);
  /**
   * normalize_to_scale takes an int and an Ingredient pair and returns void. Any effect it has is
   * not handed back to Java as a value.
   */
  public final static native void Amount_normalize_to_scale(long jarg1, Amount jarg1_, int jarg2, long jarg3, Ingredient jarg3_);
  public final static native void Amount_round(long jarg1, Amount jarg1_);
  public final static native boolean Amount_scale_measurable(long jarg1, Amount jarg1_, long jarg2, Ingredient jarg2_);
  public final static native boolean Amount_scaleable(long jarg1, Amount jarg1_);
  public final static native boolean Amount_should_pluralize_name(long jarg1, Amount jarg1_);
  public final static native String Amount_to_string__SWIG_0(long jarg1, Amount jarg1_, boolean jarg2);
  public final static native String Amount_to_string__SWIG_1(long jarg1, Amount jarg1_);
  /**
   * unit_get returns a bare long, while unit_set takes a Unit pair. The set side keeps the Unit
   * reachable during the call; the get side leaves wrapping to the caller.
   */
  public final static native long Amount_unit_get(long jarg1, Amount jarg1_);
  public final static native void Amount_unit_set(long jarg1, Amount jarg1_, long jarg2, Unit jarg2_);
  public final static native String AppContext_author(long jarg1, AppContext jarg1_);
  public final static native void AppContext_fakeBatteryLow(long jarg1, AppContext jarg1_);
  public final static native long AppContext_filterTag__SWIG_0(long jarg1, AppContext jarg1_);
  public final static native void AppContext_filterTag__SWIG_1(long jarg1, AppContext jarg1_, long jarg2, Tag jarg2_);
  public final static native long AppContext_getBuildRecipe(long jarg1, AppContext jarg1_);
  public final static native long AppContext_getDB(long jarg1, AppContext jarg1_);
  public final static native long AppContext_getEditIngredient(long jarg1, AppContext jarg1_);
  public final static native long AppContext_getPreferences(long jarg1, AppContext jarg1_);
  public final static native long AppContext_getScale(long jarg1, AppContext jarg1_);
  public final static native long AppContext_getTemplateRecipe(long jarg1, AppContext jarg1_, int jarg2);
  /**
   * init takes three path pairs and a StringDeque pair. Each path must already exist natively, for
   * example from new_path(String), before this call, and the wrappers keep all four reachable
   * until it returns.
   */
  public final static native void AppContext_init(long jarg1, AppContext jarg1_, long jarg2, path jarg2_, long jarg3, path jarg3_, long jarg4, path jarg4_, long jarg5, StringDeque jarg5_);
  /**
   * instance takes no arguments and returns a long. It is the only AppContext call here that needs
   * no AppContext receiver, so it is how Java first obtains an AppContext address.
   */
  public final static native long AppContext_instance();
  public final static native boolean AppContext_no_tray_notified(long jarg1, AppContext jarg1_);
  public final static native void AppContext_processPackets(long jarg1, AppContext jarg1_);
  public final static native int AppContext_region__SWIG_0(long jarg1, AppContext jarg1_);
  public final static native void AppContext_region__SWIG_1(long jarg1, AppContext jarg1_, int jarg2);
  public final static native void AppContext_scaleButtonHit(long jarg1, AppContext jarg1_, int jarg2);
  /**
   * setBuildRecipe takes an ActiveRecipe pair, while getBuildRecipe returns a bare long.
   * connectBuildRecipeChanged takes the AppContext as its source, not the ActiveRecipe.
   */
  public final static native void AppContext_setBuildRecipe(long jarg1, AppContext jarg1_, long jarg2, ActiveRecipe jarg2_);
  public final static native void AppContext_setEditIngredient(long jarg1, AppContext jarg1_, long jarg2, Ingredient jarg2_);
  public final static native void AppContext_testScale(long jarg1, AppContext jarg1_, float jarg2);
  public final static native boolean AppContext_use_convection_amounts(long jarg1, AppContext jarg1_);
  public final static native void Cabinet_clearCabinet(long jarg1, Cabinet jarg1_);
  /**
   * The Cabinet calls mix int and long arguments. expandToNode returns an int, which widens to
   * long with no loss for getNode, toggleExpandCollapse or toggleInStock. A long narrowed to int
   * for expandToNode would lose any bits above the low 32.
   */
  public final static native int Cabinet_expandToNode(long jarg1, Cabinet jarg1_, int jarg2);
  public final static native void Cabinet_filterIngredients(long jarg1, Cabinet jarg1_, String jarg2);
  public final static native long Cabinet_getNode(long jarg1, Cabinet jarg1_, long jarg2);
  /**
   * getParentRows returns void and takes a long followed by a ULongDeque pair. The caller creates
   * that deque first, for example with new_ULongDeque__SWIG_0.
   */
  public final static native void Cabinet_getParentRows(long jarg1, Cabinet jarg1_, long jarg2, long jarg3, ULongDeque jarg3_);
  public final static native long Cabinet_size(long jarg1, Cabinet jarg1_);
  public final static native long Cabinet_toggleExpandCollapse(long jarg1, Cabinet jarg1_, long jarg2);
  public final static native boolean Cabinet_toggleInStock(long jarg1, Cabinet jarg1_, long jarg2);
  /**
   * Changes holds four boolean fields, each with a _get and a _set export. new_Changes takes no
   * arguments, so each field starts at whatever the native constructor gives it.
   */
  public final static native boolean Changes_complete_get(long jarg1, Changes jarg1_);
  public final static native void Changes_complete_set(long jarg1, Changes jarg1_, boolean jarg2);
  public final static native boolean Changes_measurable_changed_get(long jarg1, Changes jarg1_);
  public final static native void Changes_measurable_changed_set(long jarg1, Changes jarg1_, boolean jarg2);
  public final static native boolean Changes_predictedPour_get(long jarg1, Changes jarg1_);
  public final static native void Changes_predictedPour_set(long jarg1, Changes jarg1_, boolean jarg2);
  public final static native boolean Changes_selected_get(long jarg1, Changes jarg1_);
  public final static native void Changes_selected_set(long jarg1, Changes jarg1_, boolean jarg2);
  /**
   * ContainerDeque has the same twenty-operation shape as ActionDeque, with Container elements.
   */
  public final static native void ContainerDeque_assign(long jarg1, ContainerDeque jarg1_, long jarg2, long jarg3, Container jarg3_);
  public final static native long ContainerDeque_back(long jarg1, ContainerDeque jarg1_);
  public final static native void ContainerDeque_clear(long jarg1, ContainerDeque jarg1_);
  public final static native void ContainerDeque_delitem(long jarg1, ContainerDeque jarg1_, int jarg2);
  public final static native void ContainerDeque_delslice(long jarg1, ContainerDeque jarg1_, int jarg2, int jarg3);
  public final static native boolean ContainerDeque_empty(long jarg1, ContainerDeque jarg1_);
  public final static native long ContainerDeque_front(long jarg1, ContainerDeque jarg1_);
  public final static native long ContainerDeque_getitem(long jarg1, ContainerDeque jarg1_, int jarg2);
  public final static native long ContainerDeque_getslice(long jarg1, ContainerDeque jarg1_, int jarg2, int jarg3);
  public final static native long ContainerDeque_max_size(long jarg1, ContainerDeque jarg1_);
  public final static native void ContainerDeque_pop_back(long jarg1, ContainerDeque jarg1_);
  public final static native void ContainerDeque_pop_front(long jarg1, ContainerDeque jarg1_);
  public final static native void ContainerDeque_push_back(long jarg1, ContainerDeque jarg1_, long jarg2, Container jarg2_);
  public final static native void ContainerDeque_push_front(long jarg1, ContainerDeque jarg1_, long jarg2, Container jarg2_);
  public final static native void ContainerDeque_resize__SWIG_0(long jarg1, ContainerDeque jarg1_, long jarg2, long jarg3, Container jarg3_);
  public final static native void ContainerDeque_resize__SWIG_1(long jarg1, ContainerDeque jarg1_, long jarg2);
  public final static native void ContainerDeque_setitem(long jarg1, ContainerDeque jarg1_, int jarg2, long jarg3, Container jarg3_);
  public final static native void ContainerDeque_setslice(long jarg1, ContainerDeque jarg1_, int jarg2, int jarg3, long jarg4, ContainerDeque jarg4_);
  public final static native long ContainerDeque_size(long jarg1, ContainerDeque jarg1_);
  public final static native void ContainerDeque_swap(long jarg1, ContainerDeque jarg1_, long jarg2, ContainerDeque jarg2_);
  /**
   * ContainerMap is keyed by a ListLocation pair, and the set signature shows it stores RecipeNode
   * values, not Containers. has_key, get and del all take the same key pair, and get returns the
   * value as a bare long. has_key is the declared way to test for a key before calling get.
   */
  public final static native void ContainerMap_clear(long jarg1, ContainerMap jarg1_);
  public final static native void ContainerMap_del(long jarg1, ContainerMap jarg1_, long jarg2, ListLocation jarg2_);
  public final static native boolean ContainerMap_empty(long jarg1, ContainerMap jarg1_);
  public final static native long ContainerMap_get(long jarg1, ContainerMap jarg1_, long jarg2, ListLocation jarg2_);
  public final static native boolean ContainerMap_has_key(long jarg1, ContainerMap jarg1_, long jarg2, ListLocation jarg2_);
  public final static native void ContainerMap_set(long jarg1, ContainerMap jarg1_, long jarg2, ListLocation jarg2_, long jarg3, RecipeNode jarg3_);
  public final static native long ContainerMap_size(long jarg1, ContainerMap jarg1_);
  /**
   * ContainerQueryResult has the same count, id and ids calls as ActionQueryResult.
   * PerfectDB_getContainer takes it with a long position.
   */
  public final static native long ContainerQueryResult_count(long jarg1, ContainerQueryResult jarg1_);
  public final static native int ContainerQueryResult_id(long jarg1, ContainerQueryResult jarg1_, long jarg2);
  public final static native long ContainerQueryResult_ids(long jarg1, ContainerQueryResult jarg1_);
  public final static native long Container_SWIGSmartPtrUpcast(long jarg1);
  public final static native void Container_accept(long jarg1, Container jarg1_, long jarg2, ItemVisitor jarg2_);
  public final static native void Container_fill(long jarg1, Container jarg1_, long jarg2);
  public final static native boolean Container_is_valid_unit(long jarg1, Container jarg1_, int jarg2, long jarg3, Unit jarg3_);
  /**
   * Container_label takes a RecipeNode pair, not a Container, so it can be called with no
   * Container address at all.
   */
  public final static native String Container_label(long jarg1, RecipeNode jarg1_);
  public final static native String Container_to_string(long jarg1, Container jarg1_);
  /**
   * volume is a double and volume_unit a Unit. Reading them back gives a double and a bare long,
   * while new_Container__SWIG_0 and __SWIG_1 take the unit as a pair at construction.
   */
  public final static native double Container_volume__SWIG_0(long jarg1, Container jarg1_);
  public final static native void Container_volume__SWIG_1(long jarg1, Container jarg1_, double jarg2);
  public final static native long Container_volume_unit__SWIG_0(long jarg1, Container jarg1_);
  public final static native void Container_volume_unit__SWIG_1(long jarg1, Container jarg1_, long jarg2, Unit jarg2_);
  /**
   * DetectedSymbolLength, FskFreqHigh, SetFskAuto, SetFskHigh and SetFskLow take no receiver.
   * Whatever state they read or change is held natively, not in this class.
   */
  public final static native float DetectedSymbolLength();
  /**
   * add_child takes the child pair and a trailing bare long, while append_child drops that long.
   * Both return a boolean and declare no exception, so the boolean is the only outcome the
   * signature reports.
   */
  public final static native boolean EditItem_add_child(long jarg1, EditItem jarg1_, long jarg2, EditItem jarg2_, long jarg3);
  public final static native boolean EditItem_append_child(long jarg1, EditItem jarg1_, long jarg2, EditItem jarg2_);
  /**
   * child takes a long position, and child_index returns an int. A value from child_index
   * therefore widens to long for child with no loss.
   */
  public final static native long EditItem_child(long jarg1, EditItem jarg1_, long jarg2);
  public final static native int EditItem_child_index(long jarg1, EditItem jarg1_, long jarg2, EditItem jarg2_);
  public final static native long EditItem_children(long jarg1, EditItem jarg1_);
  /**
   * The two commit overloads differ only by a trailing boolean. Both take a PerfectDB pair, an int
   * and an EditRecipe pair, and both return a boolean.
   */
  public final static native boolean EditItem_commit__SWIG_0(long jarg1, EditItem jarg1_, long jarg2, PerfectDB jarg2_, int jarg3, long jarg4, EditRecipe jarg4_, boolean jarg5);
  public final static native boolean EditItem_commit__SWIG_1(long jarg1, EditItem jarg1_, long jarg2, PerfectDB jarg2_, int jarg3, long jarg4, EditRecipe jarg4_);
  public final static native long EditItem_container__SWIG_0(long jarg1, EditItem jarg1_);
  public final static native void EditItem_container__SWIG_1(long jarg1, EditItem jarg1_, long jarg2, RecipeNode jarg2_);
  public final static native boolean EditItem_dashed(long jarg1, EditItem jarg1_);
  public final static native int EditItem_fill_color(long jarg1, EditItem jarg1_);
  public final static native boolean EditItem_has_child(long jarg1, EditItem jarg1_, long jarg2, EditItem jarg2_);
  public final static native boolean EditItem_move_child(long jarg1, EditItem jarg1_, long jarg2, int jarg3);
  public final static native boolean EditItem_needs_children(long jarg1, EditItem jarg1_);
  public final static native long EditItem_node__SWIG_0(long jarg1, EditItem jarg1_);
  public final static native void EditItem_node__SWIG_1(long jarg1, EditItem jarg1_, long jarg2, RecipeNode jarg2_);
  /**
   * remove_child has two forms. The form taking a child pair returns a boolean; the form taking a
   * long position returns a long, and only that form hands back a value the caller can wrap.
   */
  public final static native boolean EditItem_remove_child__SWIG_0(long jarg1, EditItem jarg1_, long jarg2, EditItem jarg2_);
  public final static native long EditItem_remove_child__SWIG_1(long jarg1, EditItem jarg1_, long jarg2);
  public final static native void EditItem_set_default_amount(long jarg1, EditItem jarg1_, long jarg2, PerfectDB jarg2_, int jarg3, int jarg4);
  public final static native int EditItem_shape(long jarg1, EditItem jarg1_);
  public final static native String EditItem_text(long jarg1, EditItem jarg1_, boolean jarg2);
  public final static native long EditRecipe_action_units(long jarg1, PerfectDB jarg1_);
  /**
   * add takes an EditItem pair, then an int and a long, which are the same types as ListLocation's
   * first and second fields, then the database pair. can_add takes add's arguments without the
   * database pair, so the same values can be checked and then applied. append takes only the int,
   * with no long.
   */
  public final static native boolean EditRecipe_add(long jarg1, EditRecipe jarg1_, long jarg2, EditItem jarg2_, int jarg3, long jarg4, long jarg5, PerfectDB jarg5_);
  public final static native boolean EditRecipe_append(long jarg1, EditRecipe jarg1_, long jarg2, EditItem jarg2_, int jarg3, long jarg4, PerfectDB jarg4_);
  public final static native boolean EditRecipe_can_add(long jarg1, EditRecipe jarg1_, long jarg2, EditItem jarg2_, int jarg3, long jarg4);
  /**
   * can_delete and can_edit each come in two forms: by an int and long location, or by an EditItem
   * pair. remove, item_previous and container_item_previous follow the same split.
   */
  public final static native boolean EditRecipe_can_delete__SWIG_0(long jarg1, EditRecipe jarg1_, int jarg2, long jarg3);
  public final static native boolean EditRecipe_can_delete__SWIG_1(long jarg1, EditRecipe jarg1_, long jarg2, EditItem jarg2_);
  public final static native boolean EditRecipe_can_edit__SWIG_0(long jarg1, EditRecipe jarg1_, int jarg2, long jarg3);
  public final static native boolean EditRecipe_can_edit__SWIG_1(long jarg1, EditRecipe jarg1_, long jarg2, EditItem jarg2_);
  public final static native long EditRecipe_container_item_previous__SWIG_0(long jarg1, EditRecipe jarg1_, long jarg2, EditItem jarg2_);
  public final static native long EditRecipe_container_item_previous__SWIG_1(long jarg1, EditRecipe jarg1_, int jarg2, long jarg3);
  public final static native long EditRecipe_containers(long jarg1, EditRecipe jarg1_);
  public final static native long EditRecipe_containers_visible_when_selected(long jarg1, EditRecipe jarg1_, int jarg2, long jarg3);
  public final static native long EditRecipe_default_container(long jarg1, EditRecipe jarg1_, int jarg2, long jarg3, EditItem jarg3_);
  public final static native long EditRecipe_default_transfer_target_container(long jarg1, EditRecipe jarg1_);
  public final static native String EditRecipe_description__SWIG_0(long jarg1, EditRecipe jarg1_);
  public final static native void EditRecipe_description__SWIG_1(long jarg1, EditRecipe jarg1_, String jarg2);
  public final static native long EditRecipe_find_or_add_container__SWIG_0(long jarg1, EditRecipe jarg1_, long jarg2, Container jarg2_, int jarg3);
  public final static native long EditRecipe_find_or_add_container__SWIG_1(long jarg1, EditRecipe jarg1_, long jarg2, Container jarg2_);
  public final static native long EditRecipe_ingredient_units(long jarg1, PerfectDB jarg1_);
  public final static native long EditRecipe_item(long jarg1, EditRecipe jarg1_, int jarg2, long jarg3);
  public final static native long EditRecipe_item_previous__SWIG_0(long jarg1, EditRecipe jarg1_, long jarg2, EditItem jarg2_);
  public final static native long EditRecipe_item_previous__SWIG_1(long jarg1, EditRecipe jarg1_, int jarg2, long jarg3);
  public final static native String EditRecipe_last_error(long jarg1, EditRecipe jarg1_);
  public final static native long EditRecipe_length(long jarg1, EditRecipe jarg1_, int jarg2);
  /**
   * list_actions takes an int and a PerfectDB pair but no EditRecipe, so it can run before any
   * EditRecipe exists.
   */
  public final static native long EditRecipe_list_actions(int jarg1, long jarg2, PerfectDB jarg2_);
  public final static native boolean EditRecipe_load(long jarg1, EditRecipe jarg1_, long jarg2, Recipe jarg2_, long jarg3, PerfectDB jarg3_);
  /**
   * The two location overloads go in opposite directions. __SWIG_0 takes an EditItem and returns
   * an int, while __SWIG_1 takes two bare longs and then an EditItem and returns a boolean. The
   * two longs have no wrappers, so nothing keeps their objects reachable during the call.
   */
  public final static native int EditRecipe_location__SWIG_0(long jarg1, EditRecipe jarg1_, long jarg2, EditItem jarg2_);
  public final static native boolean EditRecipe_location__SWIG_1(long jarg1, EditRecipe jarg1_, long jarg2, long jarg3, long jarg4, EditItem jarg4_);
  public final static native boolean EditRecipe_move_item(long jarg1, EditRecipe jarg1_, int jarg2, long jarg3, int jarg4);
  public final static native String EditRecipe_name__SWIG_0(long jarg1, EditRecipe jarg1_);
  public final static native void EditRecipe_name__SWIG_1(long jarg1, EditRecipe jarg1_, String jarg2);
  public final static native String EditRecipe_photo__SWIG_0(long jarg1, EditRecipe jarg1_);
  /**
   * The photo setter takes a String and an int, and photo_type returns an int of the same Java
   * type as that second argument.
   */
  public final static native void EditRecipe_photo__SWIG_1(long jarg1, EditRecipe jarg1_, String jarg2, int jarg3);
  public final static native int EditRecipe_photo_type(long jarg1, EditRecipe jarg1_);
  public final static native void EditRecipe_remove__SWIG_0(long jarg1, EditRecipe jarg1_, long jarg2, EditItem jarg2_);
  public final static native long EditRecipe_remove__SWIG_1(long jarg1, EditRecipe jarg1_, int jarg2, long jarg3);
  public final static native int EditRecipe_servings__SWIG_0(long jarg1, EditRecipe jarg1_);
  public final static native void EditRecipe_servings__SWIG_1(long jarg1, EditRecipe jarg1_, int jarg2);
  public final static native long EditRecipe_tags__SWIG_0(long jarg1, EditRecipe jarg1_);
  public final static native void EditRecipe_tags__SWIG_1(long jarg1, EditRecipe jarg1_, long jarg2, TagDeque jarg2_);
  public final static native void EditRecipe_update_containers(long jarg1, EditRecipe jarg1_);
  /**
   * validate_and_render takes a Recipe pair and a PerfectDB pair and returns a long; the __SWIG_0
   * form adds a trailing boolean.
   */
  public final static native long EditRecipe_validate_and_render__SWIG_0(long jarg1, EditRecipe jarg1_, long jarg2, Recipe jarg2_, long jarg3, PerfectDB jarg3_, boolean jarg4);
  public final static native long EditRecipe_validate_and_render__SWIG_1(long jarg1, EditRecipe jarg1_, long jarg2, Recipe jarg2_, long jarg3, PerfectDB jarg3_);
  /**
   * start and end are longs and open is a boolean, each with _get and _set.
   * new_ExpandCollapseResult takes no arguments, so these fields hold the native constructor's
   * values until set.
   */
  public final static native long ExpandCollapseResult_end_get(long jarg1, ExpandCollapseResult jarg1_);
  public final static native void ExpandCollapseResult_end_set(long jarg1, ExpandCollapseResult jarg1_, long jarg2);
  public final static native boolean ExpandCollapseResult_open_get(long jarg1, ExpandCollapseResult jarg1_);
  public final static native void ExpandCollapseResult_open_set(long jarg1, ExpandCollapseResult jarg1_, boolean jarg2);
  public final static native long ExpandCollapseResult_start_get(long jarg1, ExpandCollapseResult jarg1_);
  public final static native void ExpandCollapseResult_start_set(long jarg1, ExpandCollapseResult jarg1_, long jarg2);
  /**
   * length, node and nodes take an int as their first argument, node adds a second int, and all
   * three return longs. The three FlatRecipe constructors near the end differ only in how many
   * trailing booleans they pass.
   */
  public final static native long FlatRecipe_all_flattened(long jarg1, FlatRecipe jarg1_);
  public final static native long FlatRecipe_container_nodes(long jarg1, FlatRecipe jarg1_);
  public final static native long FlatRecipe_length(long jarg1, FlatRecipe jarg1_, int jarg2);
  public final static native long FlatRecipe_node(long jarg1, FlatRecipe jarg1_, int jarg2, int jarg3);
  public final static native long FlatRecipe_nodes(long jarg1, FlatRecipe jarg1_, int jarg2);
  public final static native boolean FskFreqHigh();
  /**
   * These six getters take no arguments and each return a String. The class has no fields to cache
   * them in, so every call crosses into native code again.
   */
  public final static native String GA_BROWSE_INFO_get();
  public final static native String GA_BROWSE_get();
  public final static native String GA_CABINET_get();
  public final static native String GA_EDIT_get();
  public final static native String GA_REFERENCE_get();
  public final static native String GA_TRACKING_ID_get();
  public final static native String H(int jarg1, String jarg2);
  public final static native int ID_id__SWIG_0(long jarg1, ID jarg1_);
  public final static native void ID_id__SWIG_1(long jarg1, ID jarg1_, int jarg2);
  /**
   * IngredNodeVector uses add, get, set, isEmpty, capacity and reserve rather than the deques'
   * push_back, getitem, setitem and empty. get and set take int positions, size and capacity
   * return longs, and reserve takes a long.
   */
  public final static native void IngredNodeVector_add(long jarg1, IngredNodeVector jarg1_, long jarg2, IngredNode jarg2_);
  public final static native long IngredNodeVector_capacity(long jarg1, IngredNodeVector jarg1_);
  public final static native void IngredNodeVector_clear(long jarg1, IngredNodeVector jarg1_);
  public final static native long IngredNodeVector_get(long jarg1, IngredNodeVector jarg1_, int jarg2);
  public final static native boolean IngredNodeVector_isEmpty(long jarg1, IngredNodeVector jarg1_);
  public final static native void IngredNodeVector_reserve(long jarg1, IngredNodeVector jarg1_, long jarg2);
  public final static native void IngredNodeVector_set(long jarg1, IngredNodeVector jarg1_, int jarg2, long jarg3, IngredNode jarg3_);
  public final static native long IngredNodeVector_size(long jarg1, IngredNodeVector jarg1_);
  /**
   * ingred_get returns a bare long while ingred_set takes an Ingredient pair. The other two
   * IngredNode fields are plain booleans.
   */
  public final static native boolean IngredNode_can_toggle_get(long jarg1, IngredNode jarg1_);
  public final static native void IngredNode_can_toggle_set(long jarg1, IngredNode jarg1_, boolean jarg2);
  public final static native long IngredNode_ingred_get(long jarg1, IngredNode jarg1_);
  public final static native void IngredNode_ingred_set(long jarg1, IngredNode jarg1_, long jarg2, Ingredient jarg2_);
  public final static native boolean IngredNode_open_get(long jarg1, IngredNode jarg1_);
  public final static native void IngredNode_open_set(long jarg1, IngredNode jarg1_, boolean jarg2);
  /**
   * IngredientDeque has the same twenty-operation shape as ActionDeque, with Ingredient elements.
   */
  public final static native void IngredientDeque_assign(long jarg1, IngredientDeque jarg1_, long jarg2, long jarg3, Ingredient jarg3_);
  public final static native long IngredientDeque_back(long jarg1, IngredientDeque jarg1_);
  public final static native void IngredientDeque_clear(long jarg1, IngredientDeque jarg1_);
  public final static native void IngredientDeque_delitem(long jarg1, IngredientDeque jarg1_, int jarg2);
  public final static native void IngredientDeque_delslice(long jarg1, IngredientDeque jarg1_, int jarg2, int jarg3);
  public final static native boolean IngredientDeque_empty(long jarg1, IngredientDeque jarg1_);
  public final static native long IngredientDeque_front(long jarg1, IngredientDeque jarg1_);
  public final static native long IngredientDeque_getitem(long jarg1, IngredientDeque jarg1_, int jarg2);
  public final static native long IngredientDeque_getslice(long jarg1, IngredientDeque jarg1_, int jarg2, int jarg3);
  public final static native long IngredientDeque_max_size(long jarg1, IngredientDeque jarg1_);
  public final static native void IngredientDeque_pop_back(long jarg1, IngredientDeque jarg1_);
  public final static native void IngredientDeque_pop_front(long jarg1, IngredientDeque jarg1_);
  public final static native void IngredientDeque_push_back(long jarg1, IngredientDeque jarg1_, long jarg2, Ingredient jarg2_);
  public final static native void IngredientDeque_push_front(long jarg1, IngredientDeque jarg1_, long jarg2, Ingredient jarg2_);
  public final static native void IngredientDeque_resize__SWIG_0(long jarg1, IngredientDeque jarg1_, long jarg2, long jarg3, Ingredient jarg3_);
  public final static native void IngredientDeque_resize__SWIG_1(long jarg1, IngredientDeque jarg1_, long jarg2);
  public final static native void IngredientDeque_setitem(long jarg1, IngredientDeque jarg1_, int jarg2, long jarg3, Ingredient jarg3_);
  public final static native void IngredientDeque_setslice(long jarg1, IngredientDeque jarg1_, int jarg2, int jarg3, long jarg4, IngredientDeque jarg4_);
  public final static native long IngredientDeque_size(long jarg1, IngredientDeque jarg1_);
  public final static native void IngredientDeque_swap(long jarg1, IngredientDeque jarg1_, long jarg2, IngredientDeque jarg2_);
  public final static native long IngredientQueryResult_count(long jarg1, IngredientQueryResult jarg1_);
  public final static native int IngredientQueryResult_id(long jarg1, IngredientQueryResult jarg1_, long jarg2);
  public final static native long IngredientQueryResult_ids(long jarg1, IngredientQueryResult jarg1_);
  public final static native long Ingredient_SWIGSmartPtrUpcast(long jarg1);
  public final static native void Ingredient_accept(long jarg1, Ingredient jarg1_, long jarg2, ItemVisitor jarg2_);
  /**
   * Ingredient has a run of overload pairs in which __SWIG_0 returns and __SWIG_1 sets:
   * cabinet_index, cabinet_priority, child_count, color, default_unit, gravity, in_cabinet,
   * parent, sort_index, substitutes, tree_depth and type. parent is a plain int here, not a
   * wrapper pair, and gravity is a double.
   */
  public final static native int Ingredient_cabinet_index__SWIG_0(long jarg1, Ingredient jarg1_);
  public final static native void Ingredient_cabinet_index__SWIG_1(long jarg1, Ingredient jarg1_, int jarg2);
  public final static native boolean Ingredient_cabinet_priority__SWIG_0(long jarg1, Ingredient jarg1_);
  public final static native void Ingredient_cabinet_priority__SWIG_1(long jarg1, Ingredient jarg1_, boolean jarg2);
  public final static native int Ingredient_child_count__SWIG_0(long jarg1, Ingredient jarg1_);
  public final static native void Ingredient_child_count__SWIG_1(long jarg1, Ingredient jarg1_, int jarg2);
  public final static native int Ingredient_color__SWIG_0(long jarg1, Ingredient jarg1_);
  public final static native void Ingredient_color__SWIG_1(long jarg1, Ingredient jarg1_, int jarg2);
  public final static native long Ingredient_default_unit__SWIG_0(long jarg1, Ingredient jarg1_);
  public final static native void Ingredient_default_unit__SWIG_1(long jarg1, Ingredient jarg1_, long jarg2, Unit jarg2_);
  public final static native double Ingredient_gravity__SWIG_0(long jarg1, Ingredient jarg1_);
  public final static native void Ingredient_gravity__SWIG_1(long jarg1, Ingredient jarg1_, double jarg2);
  public final static native boolean Ingredient_in_cabinet__SWIG_0(long jarg1, Ingredient jarg1_);
  public final static native void Ingredient_in_cabinet__SWIG_1(long jarg1, Ingredient jarg1_, boolean jarg2);
  public final static native boolean Ingredient_is_valid_unit(long jarg1, Ingredient jarg1_, int jarg2, long jarg3, Unit jarg3_);
  public final static native int Ingredient_parent__SWIG_0(long jarg1, Ingredient jarg1_);
  public final static native void Ingredient_parent__SWIG_1(long jarg1, Ingredient jarg1_, int jarg2);
  public final static native int Ingredient_sort_index__SWIG_0(long jarg1, Ingredient jarg1_);
  public final static native void Ingredient_sort_index__SWIG_1(long jarg1, Ingredient jarg1_, int jarg2);
  public final static native boolean Ingredient_substitutes__SWIG_0(long jarg1, Ingredient jarg1_);
  public final static native void Ingredient_substitutes__SWIG_1(long jarg1, Ingredient jarg1_, boolean jarg2);
  public final static native String Ingredient_to_string(long jarg1, Ingredient jarg1_);
  public final static native int Ingredient_tree_depth__SWIG_0(long jarg1, Ingredient jarg1_);
  public final static native void Ingredient_tree_depth__SWIG_1(long jarg1, Ingredient jarg1_, int jarg2);
  public final static native int Ingredient_type__SWIG_0(long jarg1, Ingredient jarg1_);
  public final static native void Ingredient_type__SWIG_1(long jarg1, Ingredient jarg1_, int jarg2);
  /**
   * append_instruction passes in a String, and to_string returns one. The three InstructionList
   * constructors take a Recipe pair and a RecipeNodeDeque pair plus zero to two booleans.
   */
  public final static native void InstructionList_append_instruction(long jarg1, InstructionList jarg1_, String jarg2);
  public final static native String InstructionList_to_string(long jarg1, InstructionList jarg1_);
  /**
   * IntDeque carries plain ints, so its element calls take and return int directly with no
   * wrapper. assign and resize take a long count and an int value, and back, front and getitem
   * return an int. getslice still returns a long rather than an int array.
   */
  public final static native void IntDeque_assign(long jarg1, IntDeque jarg1_, long jarg2, int jarg3);
  public final static native int IntDeque_back(long jarg1, IntDeque jarg1_);
  public final static native void IntDeque_clear(long jarg1, IntDeque jarg1_);
  public final static native void IntDeque_delitem(long jarg1, IntDeque jarg1_, int jarg2);
  public final static native void IntDeque_delslice(long jarg1, IntDeque jarg1_, int jarg2, int jarg3);
  public final static native boolean IntDeque_empty(long jarg1, IntDeque jarg1_);
  public final static native int IntDeque_front(long jarg1, IntDeque jarg1_);
  public final static native int IntDeque_getitem(long jarg1, IntDeque jarg1_, int jarg2);
  public final static native long IntDeque_getslice(long jarg1, IntDeque jarg1_, int jarg2, int jarg3);
  public final static native long IntDeque_max_size(long jarg1, IntDeque jarg1_);
  public final static native void IntDeque_pop_back(long jarg1, IntDeque jarg1_);
  public final static native void IntDeque_pop_front(long jarg1, IntDeque jarg1_);
  public final static native void IntDeque_push_back(long jarg1, IntDeque jarg1_, int jarg2);
  public final static native void IntDeque_push_front(long jarg1, IntDeque jarg1_, int jarg2);
  public final static native void IntDeque_resize__SWIG_0(long jarg1, IntDeque jarg1_, long jarg2, int jarg3);
  public final static native void IntDeque_resize__SWIG_1(long jarg1, IntDeque jarg1_, long jarg2);
  public final static native void IntDeque_setitem(long jarg1, IntDeque jarg1_, int jarg2, int jarg3);
  public final static native void IntDeque_setslice(long jarg1, IntDeque jarg1_, int jarg2, int jarg3, long jarg4, IntDeque jarg4_);
  public final static native long IntDeque_size(long jarg1, IntDeque jarg1_);
  public final static native void IntDeque_swap(long jarg1, IntDeque jarg1_, long jarg2, IntDeque jarg2_);
  /**
   * ItemTypeVisitor adds type and type_name, returning an int and a String, on top of the same
   * four visit overloads that ItemVisitor declares.
   */
  public final static native long ItemTypeVisitor_SWIGUpcast(long jarg1);
  public final static native int ItemTypeVisitor_type(long jarg1, ItemTypeVisitor jarg1_);
  public final static native String ItemTypeVisitor_type_name(long jarg1, ItemTypeVisitor jarg1_);
  /**
   * The visit suffixes 0 to 3 map to Action, Container, Ingredient and Tool in that order, for
   * both ItemTypeVisitor and ItemVisitor.
   */
  public final static native void ItemTypeVisitor_visit__SWIG_0(long jarg1, ItemTypeVisitor jarg1_, long jarg2, Action jarg2_);
  public final static native void ItemTypeVisitor_visit__SWIG_1(long jarg1, ItemTypeVisitor jarg1_, long jarg2, Container jarg2_);
  public final static native void ItemTypeVisitor_visit__SWIG_2(long jarg1, ItemTypeVisitor jarg1_, long jarg2, Ingredient jarg2_);
  public final static native void ItemTypeVisitor_visit__SWIG_3(long jarg1, ItemTypeVisitor jarg1_, long jarg2, Tool jarg2_);
  public final static native void ItemVisitor_visit__SWIG_0(long jarg1, ItemVisitor jarg1_, long jarg2, Action jarg2_);
  public final static native void ItemVisitor_visit__SWIG_1(long jarg1, ItemVisitor jarg1_, long jarg2, Container jarg2_);
  public final static native void ItemVisitor_visit__SWIG_2(long jarg1, ItemVisitor jarg1_, long jarg2, Ingredient jarg2_);
  public final static native void ItemVisitor_visit__SWIG_3(long jarg1, ItemVisitor jarg1_, long jarg2, Tool jarg2_);
  public final static native long Item_SWIGSmartPtrUpcast(long jarg1);
  public final static native void Item_accept(long jarg1, Item jarg1_, long jarg2, ItemVisitor jarg2_);
  /**
   * equal and less_than both take a second Item pair and return a boolean. Each call answers one
   * question, so telling apart the three cases less, equal and other takes two calls.
   */
  public final static native boolean Item_equal(long jarg1, Item jarg1_, long jarg2, Item jarg2_);
  public final static native void Item_fill(long jarg1, Item jarg1_, long jarg2);
  public final static native String Item_gender__SWIG_0(long jarg1, Item jarg1_);
  public final static native void Item_gender__SWIG_1(long jarg1, Item jarg1_, String jarg2);
  public final static native boolean Item_in_reference__SWIG_0(long jarg1, Item jarg1_);
  public final static native void Item_in_reference__SWIG_1(long jarg1, Item jarg1_, boolean jarg2);
  public final static native String Item_inflections__SWIG_0(long jarg1, Item jarg1_);
  public final static native void Item_inflections__SWIG_1(long jarg1, Item jarg1_, String jarg2);
  public final static native boolean Item_is_valid_unit(long jarg1, Item jarg1_, int jarg2, long jarg3, Unit jarg3_);
  public final static native int Item_item_type(long jarg1, Item jarg1_);
  public final static native boolean Item_less_than(long jarg1, Item jarg1_, long jarg2, Item jarg2_);
  /**
   * to_string__SWIG_0 takes a String argument and __SWIG_1 takes none. The String is passed as
   * given, null included.
   */
  public final static native String Item_to_string__SWIG_0(long jarg1, Item jarg1_, String jarg2);
  public final static native String Item_to_string__SWIG_1(long jarg1, Item jarg1_);
  /**
   * ListLocation is an int and a long, read and written through _get and _set.
   * new_ListLocation__SWIG_1 takes them in that order, and __SWIG_2 takes another ListLocation
   * pair.
   */
  public final static native int ListLocation_first_get(long jarg1, ListLocation jarg1_);
  public final static native void ListLocation_first_set(long jarg1, ListLocation jarg1_, int jarg2);
  public final static native long ListLocation_second_get(long jarg1, ListLocation jarg1_);
  public final static native void ListLocation_second_set(long jarg1, ListLocation jarg1_, long jarg2);
  public final static native long NameDescPhoto_SWIGSmartPtrUpcast(long jarg1);
  public final static native String NameDescPhoto_author__SWIG_0(long jarg1, NameDescPhoto jarg1_);
  public final static native void NameDescPhoto_author__SWIG_1(long jarg1, NameDescPhoto jarg1_, String jarg2);
  public final static native String NameDescPhoto_description__SWIG_0(long jarg1, NameDescPhoto jarg1_);
  public final static native void NameDescPhoto_description__SWIG_1(long jarg1, NameDescPhoto jarg1_, String jarg2);
  public final static native String NameDescPhoto_display_name__SWIG_0(long jarg1, NameDescPhoto jarg1_);
  public final static native void NameDescPhoto_display_name__SWIG_1(long jarg1, NameDescPhoto jarg1_, String jarg2);
  public final static native String NameDescPhoto_name__SWIG_0(long jarg1, NameDescPhoto jarg1_);
  public final static native void NameDescPhoto_name__SWIG_1(long jarg1, NameDescPhoto jarg1_, String jarg2);
  public final static native String NameDescPhoto_photo_data__SWIG_0(long jarg1, NameDescPhoto jarg1_);
  /**
   * photo_data takes two Strings when setting but returns one when read. photo_type, which has no
   * setter, returns a String here, whereas EditRecipe_photo_type returns an int.
   */
  public final static native void NameDescPhoto_photo_data__SWIG_1(long jarg1, NameDescPhoto jarg1_, String jarg2, String jarg3);
  public final static native String NameDescPhoto_photo_type(long jarg1, NameDescPhoto jarg1_);
  public final static native String NameDescPhoto_plural_name__SWIG_0(long jarg1, NameDescPhoto jarg1_);
  public final static native void NameDescPhoto_plural_name__SWIG_1(long jarg1, NameDescPhoto jarg1_, String jarg2);
  public final static native String NameDescPhoto_toString(long jarg1, NameDescPhoto jarg1_);
  /**
   * Transaction_rollback takes a pair whose wrapper is the nested PerfectDB.Transaction type.
   * PerfectDB_transaction takes only a bare long after the database, and
   * delete_PerfectDB_Transaction takes a bare long.
   */
  public final static native void PerfectDB_Transaction_rollback(long jarg1, PerfectDB.Transaction jarg1_);
  public final static native void PerfectDB_absolutize_ingredient_sort_and_depth(long jarg1, PerfectDB jarg1_);
  /**
   * action, container, ingredient, recipe, tool and unit each take an int and return a long, one
   * lookup per item type. tag__SWIG_0 follows the same int-to-long shape.
   */
  public final static native long PerfectDB_action(long jarg1, PerfectDB jarg1_, int jarg2);
  public final static native void PerfectDB_add_tag(long jarg1, PerfectDB jarg1_, long jarg2, Recipe jarg2_, long jarg3, Tag jarg3_);
  public final static native void PerfectDB_add_variation(long jarg1, PerfectDB jarg1_, long jarg2, Recipe jarg2_, long jarg3, Recipe jarg3_, String jarg4);
  /**
   * Each all* call has a form with a String and a form without. These are separate exports, so an
   * empty String and the no-argument form are not tied together by anything here.
   */
  public final static native long PerfectDB_allActions__SWIG_0(long jarg1, PerfectDB jarg1_, String jarg2);
  public final static native long PerfectDB_allActions__SWIG_1(long jarg1, PerfectDB jarg1_);
  public final static native long PerfectDB_allContainersDeque(long jarg1, PerfectDB jarg1_);
  public final static native long PerfectDB_allContainers__SWIG_0(long jarg1, PerfectDB jarg1_, String jarg2);
  public final static native long PerfectDB_allContainers__SWIG_1(long jarg1, PerfectDB jarg1_);
  public final static native long PerfectDB_allIngredients__SWIG_0(long jarg1, PerfectDB jarg1_, String jarg2);
  public final static native long PerfectDB_allIngredients__SWIG_1(long jarg1, PerfectDB jarg1_);
  public final static native long PerfectDB_allRecipes__SWIG_0(long jarg1, PerfectDB jarg1_, String jarg2);
  public final static native long PerfectDB_allRecipes__SWIG_1(long jarg1, PerfectDB jarg1_);
  public final static native long PerfectDB_allTools__SWIG_0(long jarg1, PerfectDB jarg1_, String jarg2);
  public final static native long PerfectDB_allTools__SWIG_1(long jarg1, PerfectDB jarg1_);
  public final static native long PerfectDB_allUnits__SWIG_0(long jarg1, PerfectDB jarg1_, String jarg2);
  public final static native long PerfectDB_allUnits__SWIG_1(long jarg1, PerfectDB jarg1_);
  public final static native int PerfectDB_author_id(long jarg1, PerfectDB jarg1_, String jarg2);
  public final static native void PerfectDB_build_add(long jarg1, PerfectDB jarg1_, long jarg2, Recipe jarg2_);
  public final static native int PerfectDB_build_count(long jarg1, PerfectDB jarg1_, long jarg2, Recipe jarg2_);
  public final static native long PerfectDB_children(long jarg1, PerfectDB jarg1_, long jarg2, Tag jarg2_);
  public final static native boolean PerfectDB_children_in_user_ingredients(long jarg1, PerfectDB jarg1_, long jarg2, Ingredient jarg2_);
  public final static native void PerfectDB_clearCache(long jarg1, PerfectDB jarg1_);
  public final static native long PerfectDB_container(long jarg1, PerfectDB jarg1_, int jarg2);
  /**
   * copy_user_data takes two PerfectDB pairs, the receiver and another, plus a String. Both
   * databases stay reachable during the call, and nothing here stops the same database being
   * passed twice.
   */
  public final static native void PerfectDB_copy_user_data(long jarg1, PerfectDB jarg1_, long jarg2, PerfectDB jarg2_, String jarg3);
  public final static native void PerfectDB_create_ingredient_substitutions(long jarg1, PerfectDB jarg1_);
  public final static native long PerfectDB_db(long jarg1, PerfectDB jarg1_);
  public final static native void PerfectDB_destroy(long jarg1, PerfectDB jarg1_, long jarg2, Recipe jarg2_);
  /**
   * escape and quote are the only PerfectDB calls that take no database. Each maps one String to
   * another, so they can be called before any PerfectDB exists.
   */
  public final static native String PerfectDB_escape(String jarg1);
  public final static native long PerfectDB_findByNameContainer__SWIG_0(long jarg1, PerfectDB jarg1_, String jarg2, boolean jarg3);
  public final static native long PerfectDB_findByNameContainer__SWIG_1(long jarg1, PerfectDB jarg1_, String jarg2);
  public final static native long PerfectDB_findOrCreateByNameTag(long jarg1, PerfectDB jarg1_, String jarg2);
  public final static native long PerfectDB_findUnitByName__SWIG_0(long jarg1, PerfectDB jarg1_, String jarg2, boolean jarg3);
  public final static native long PerfectDB_findUnitByName__SWIG_1(long jarg1, PerfectDB jarg1_, String jarg2);
  /**
   * getAction, getContainer, getIngredient, getRecipe, getTool and getUnit each take the matching
   * query-result pair and a long position. That long is the type count returns and id takes, so a
   * loop counter running up to count needs no cast. Nothing here checks the range.
   */
  public final static native long PerfectDB_getAction(long jarg1, PerfectDB jarg1_, long jarg2, ActionQueryResult jarg2_, long jarg3);
  public final static native long PerfectDB_getContainer(long jarg1, PerfectDB jarg1_, long jarg2, ContainerQueryResult jarg2_, long jarg3);
  public final static native long PerfectDB_getIngredient(long jarg1, PerfectDB jarg1_, long jarg2, IngredientQueryResult jarg2_, long jarg3);
  public final static native long PerfectDB_getRecipe(long jarg1, PerfectDB jarg1_, long jarg2, RecipeQueryResult jarg2_, long jarg3);
  public final static native long PerfectDB_getTool(long jarg1, PerfectDB jarg1_, long jarg2, ToolQueryResult jarg2_, long jarg3);
  public final static native long PerfectDB_getUnit(long jarg1, PerfectDB jarg1_, long jarg2, UnitQueryResult jarg2_, long jarg3);
  public final static native boolean PerfectDB_has_tag(long jarg1, PerfectDB jarg1_, long jarg2, Recipe jarg2_, long jarg3, Tag jarg3_);
  public final static native boolean PerfectDB_in_user_ingredients(long jarg1, PerfectDB jarg1_, long jarg2, Ingredient jarg2_, boolean jarg3);
  public final static native long PerfectDB_ingredient(long jarg1, PerfectDB jarg1_, int jarg2);
  public final static native int PerfectDB_ingredient_parent_id(long jarg1, PerfectDB jarg1_, int jarg2);
  public final static native long PerfectDB_ingredients_sorted__SWIG_0(long jarg1, PerfectDB jarg1_, String jarg2);
  public final static native long PerfectDB_ingredients_sorted__SWIG_1(long jarg1, PerfectDB jarg1_);
  public final static native void PerfectDB_language__SWIG_0(long jarg1, PerfectDB jarg1_, String jarg2);
  public final static native String PerfectDB_language__SWIG_1(long jarg1, PerfectDB jarg1_);
  /**
   * migrate returns a boolean and schema_version an int; both take only the database.
   */
  public final static native boolean PerfectDB_migrate(long jarg1, PerfectDB jarg1_);
  public final static native boolean PerfectDB_nameExistsRecipe__SWIG_0(long jarg1, PerfectDB jarg1_, String jarg2, boolean jarg3);
  public final static native boolean PerfectDB_nameExistsRecipe__SWIG_1(long jarg1, PerfectDB jarg1_, String jarg2);
  public final static native String PerfectDB_photo__SWIG_0(long jarg1, PerfectDB jarg1_, long jarg2, Recipe jarg2_);
  public final static native String PerfectDB_photo__SWIG_1(long jarg1, PerfectDB jarg1_, long jarg2, Item jarg2_);
  public final static native void PerfectDB_populate_photo__SWIG_0(long jarg1, PerfectDB jarg1_, long jarg2, Recipe jarg2_);
  public final static native void PerfectDB_populate_photo__SWIG_1(long jarg1, PerfectDB jarg1_, long jarg2, Item jarg2_);
  public final static native void PerfectDB_populate_recipe_steps(long jarg1, PerfectDB jarg1_, long jarg2, Recipe jarg2_);
  public final static native String PerfectDB_quote(String jarg1);
  public final static native long PerfectDB_recipe(long jarg1, PerfectDB jarg1_, int jarg2);
  public final static native void PerfectDB_recipe_ingredients(long jarg1, PerfectDB jarg1_, long jarg2, Recipe jarg2_, long jarg3, StringVector jarg3_);
  public final static native long PerfectDB_recipe_tags__SWIG_0(long jarg1, PerfectDB jarg1_, boolean jarg2);
  public final static native long PerfectDB_recipe_tags__SWIG_1(long jarg1, PerfectDB jarg1_);
  public final static native long PerfectDB_recipes(long jarg1, PerfectDB jarg1_, long jarg2, Tag jarg2_);
  public final static native long PerfectDB_recipes_name_like__SWIG_0(long jarg1, PerfectDB jarg1_, String jarg2, long jarg3, Tag jarg3_);
  public final static native long PerfectDB_recipes_name_like__SWIG_1(long jarg1, PerfectDB jarg1_, String jarg2);
  public final static native long PerfectDB_recipes_name_or_ingredient_like__SWIG_0(long jarg1, PerfectDB jarg1_, String jarg2, long jarg3, Tag jarg3_);
  public final static native long PerfectDB_recipes_name_or_ingredient_like__SWIG_1(long jarg1, PerfectDB jarg1_, String jarg2);
  public final static native void PerfectDB_remove_tag(long jarg1, PerfectDB jarg1_, long jarg2, Recipe jarg2_, long jarg3, Tag jarg3_);
  /**
   * The save overloads appear in text order, so __SWIG_10 to __SWIG_12 sit between __SWIG_1 and
   * __SWIG_2. By item type they pair up as follows: Recipe is 0 and 1, Action 2 and 3, Container 4
   * and 5, Ingredient 6 and 7, Tool 8 and 9, Unit 10 and 11, and Tag alone is 12 with no boolean
   * form. In each pair, the lower suffix carries the extra boolean.
   */
  public final static native void PerfectDB_save__SWIG_0(long jarg1, PerfectDB jarg1_, long jarg2, Recipe jarg2_, boolean jarg3);
  public final static native void PerfectDB_save__SWIG_1(long jarg1, PerfectDB jarg1_, long jarg2, Recipe jarg2_);
  public final static native void PerfectDB_save__SWIG_10(long jarg1, PerfectDB jarg1_, long jarg2, Unit jarg2_, boolean jarg3);
  public final static native void PerfectDB_save__SWIG_11(long jarg1, PerfectDB jarg1_, long jarg2, Unit jarg2_);
  public final static native void PerfectDB_save__SWIG_12(long jarg1, PerfectDB jarg1_, long jarg2, Tag jarg2_);
  public final static native void PerfectDB_save__SWIG_2(long jarg1, PerfectDB jarg1_, long jarg2, Action jarg2_, boolean jarg3);
  public final static native void PerfectDB_save__SWIG_3(long jarg1, PerfectDB jarg1_, long jarg2, Action jarg2_);
  public final static native void PerfectDB_save__SWIG_4(long jarg1, PerfectDB jarg1_, long jarg2, Container jarg2_, boolean jarg3);
  public final static native void PerfectDB_save__SWIG_5(long jarg1, PerfectDB jarg1_, long jarg2, Container jarg2_);
  public final static native void PerfectDB_save__SWIG_6(long jarg1, PerfectDB jarg1_, long jarg2, Ingredient jarg2_, boolean jarg3);
  public final static native void PerfectDB_save__SWIG_7(long jarg1, PerfectDB jarg1_, long jarg2, Ingredient jarg2_);
  public final static native void PerfectDB_save__SWIG_8(long jarg1, PerfectDB jarg1_, long jarg2, Tool jarg2_, boolean jarg3);
  public final static native void PerfectDB_save__SWIG_9(long jarg1, PerfectDB jarg1_, long jarg2, Tool jarg2_);
  public final static native void PerfectDB_save_user_state(long jarg1, PerfectDB jarg1_, long jarg2, Ingredient jarg2_);
  public final static native int PerfectDB_schema_version(long jarg1, PerfectDB jarg1_);
  /**
   * setDefaultPhotoSource takes one bare long after the database, with no wrapper, so nothing
   * keeps the object behind it reachable during the call.
   */
  public final static native void PerfectDB_setDefaultPhotoSource(long jarg1, PerfectDB jarg1_, long jarg2);
  public final static native long PerfectDB_supported_languages(long jarg1, PerfectDB jarg1_);
  /**
   * tag__SWIG_0 looks up by int, and __SWIG_1 takes a StringDeque pair; both return a long.
   */
  public final static native long PerfectDB_tag__SWIG_0(long jarg1, PerfectDB jarg1_, int jarg2);
  public final static native long PerfectDB_tag__SWIG_1(long jarg1, PerfectDB jarg1_, long jarg2, StringDeque jarg2_);
  public final static native long PerfectDB_tags__SWIG_0(long jarg1, PerfectDB jarg1_, long jarg2, Recipe jarg2_, boolean jarg3);
  public final static native long PerfectDB_tags__SWIG_1(long jarg1, PerfectDB jarg1_, long jarg2, Recipe jarg2_);
  /**
   * toggle_tag returns a boolean, while add_tag and remove_tag return void. has_tag takes the same
   * Recipe and Tag pairs and also returns a boolean.
   */
  public final static native boolean PerfectDB_toggle_tag(long jarg1, PerfectDB jarg1_, long jarg2, Recipe jarg2_, long jarg3, Tag jarg3_);
  public final static native long PerfectDB_tool(long jarg1, PerfectDB jarg1_, int jarg2);
  public final static native void PerfectDB_transaction(long jarg1, PerfectDB jarg1_, long jarg2);
  public final static native long PerfectDB_unit(long jarg1, PerfectDB jarg1_, int jarg2);
  /**
   * update_recipe_cabinet_matches has a form taking only the database and a form that also takes
   * an IngredientDeque pair.
   */
  public final static native void PerfectDB_update_recipe_cabinet_matches__SWIG_0(long jarg1, PerfectDB jarg1_);
  public final static native void PerfectDB_update_recipe_cabinet_matches__SWIG_1(long jarg1, PerfectDB jarg1_, long jarg2, IngredientDeque jarg2_);
  public final static native int PerfectDB_user_ingredient_count(long jarg1, PerfectDB jarg1_);
  public final static native void PerfectDB_user_ingredients_clear(long jarg1, PerfectDB jarg1_);
  public final static native long PerfectDB_variation_children(long jarg1, PerfectDB jarg1_, long jarg2, Recipe jarg2_);
  public final static native String PerfectDB_variation_name(long jarg1, PerfectDB jarg1_, String jarg2);
  public final static native long PerfectDB_variation_parent(long jarg1, PerfectDB jarg1_, long jarg2, Recipe jarg2_);
  public final static native long PerfectDB_variation_with_children(long jarg1, PerfectDB jarg1_, long jarg2, Recipe jarg2_);
  /**
   * Each where* family has six overloads. Forms 0 to 2 take a String and a StringVector pair, then
   * optionally a String and a boolean, dropped from the end. Forms 3 to 5 take a String, then
   * optionally a second String and a boolean, with no StringVector. The same six shapes repeat for
   * Action, Container, Ingredient, Recipe, Tool and Unit, and every form returns a long.
   */
  public final static native long PerfectDB_whereAction__SWIG_0(long jarg1, PerfectDB jarg1_, String jarg2, long jarg3, StringVector jarg3_, String jarg4, boolean jarg5);
  public final static native long PerfectDB_whereAction__SWIG_1(long jarg1, PerfectDB jarg1_, String jarg2, long jarg3, StringVector jarg3_, String jarg4);
  public final static native long PerfectDB_whereAction__SWIG_2(long jarg1, PerfectDB jarg1_, String jarg2, long jarg3, StringVector jarg3_);
  public final static native long PerfectDB_whereAction__SWIG_3(long jarg1, PerfectDB jarg1_, String jarg2, String jarg3, boolean jarg4);
  public final static native long PerfectDB_whereAction__SWIG_4(long jarg1, PerfectDB jarg1_, String jarg2, String jarg3);
  public final static native long PerfectDB_whereAction__SWIG_5(long jarg1, PerfectDB jarg1_, String jarg2);
  public final static native long PerfectDB_whereContainer__SWIG_0(long jarg1, PerfectDB jarg1_, String jarg2, long jarg3, StringVector jarg3_, String jarg4, boolean jarg5);
  public final static native long PerfectDB_whereContainer__SWIG_1(long jarg1, PerfectDB jarg1_, String jarg2, long jarg3, StringVector jarg3_, String jarg4);
  public final static native long PerfectDB_whereContainer__SWIG_2(long jarg1, PerfectDB jarg1_, String jarg2, long jarg3, StringVector jarg3_);
  public final static native long PerfectDB_whereContainer__SWIG_3(long jarg1, PerfectDB jarg1_, String jarg2, String jarg3, boolean jarg4);
  public final static native long PerfectDB_whereContainer__SWIG_4(long jarg1, PerfectDB jarg1_, String jarg2, String jarg3);
  public final static native long PerfectDB_whereContainer__SWIG_5(long jarg1, PerfectDB jarg1_, String jarg2);
  public final static native long PerfectDB_whereIngredient__SWIG_0(long jarg1, PerfectDB jarg1_, String jarg2, long jarg3, StringVector jarg3_, String jarg4, boolean jarg5);
  public final static native long PerfectDB_whereIngredient__SWIG_1(long jarg1, PerfectDB jarg1_, String jarg2, long jarg3, StringVector jarg3_, String jarg4);
  public final static native long PerfectDB_whereIngredient__SWIG_2(long jarg1, PerfectDB jarg1_, String jarg2, long jarg3, StringVector jarg3_);
  public final static native long PerfectDB_whereIngredient__SWIG_3(long jarg1, PerfectDB jarg1_, String jarg2, String jarg3, boolean jarg4);
  public final static native long PerfectDB_whereIngredient__SWIG_4(long jarg1, PerfectDB jarg1_, String jarg2, String jarg3);
  public final static native long PerfectDB_whereIngredient__SWIG_5(long jarg1, PerfectDB jarg1_, String jarg2);
  public final static native long PerfectDB_whereRecipe__SWIG_0(long jarg1, PerfectDB jarg1_, String jarg2, long jarg3, StringVector jarg3_, String jarg4, boolean jarg5);
  public final static native long PerfectDB_whereRecipe__SWIG_1(long jarg1, PerfectDB jarg1_, String jarg2, long jarg3, StringVector jarg3_, String jarg4);
  public final static native long PerfectDB_whereRecipe__SWIG_2(long jarg1, PerfectDB jarg1_, String jarg2, long jarg3, StringVector jarg3_);
  public final static native long PerfectDB_whereRecipe__SWIG_3(long jarg1, PerfectDB jarg1_, String jarg2, String jarg3, boolean jarg4);
  public final static native long PerfectDB_whereRecipe__SWIG_4(long jarg1, PerfectDB jarg1_, String jarg2, String jarg3);
  public final static native long PerfectDB_whereRecipe__SWIG_5(long jarg1, PerfectDB jarg1_, String jarg2);
  public final static native long PerfectDB_whereTool__SWIG_0(long jarg1, PerfectDB jarg1_, String jarg2, long jarg3, StringVector jarg3_, String jarg4, boolean jarg5);
  public final static native long PerfectDB_whereTool__SWIG_1(long jarg1, PerfectDB jarg1_, String jarg2, long jarg3, StringVector jarg3_, String jarg4);
  public final static native long PerfectDB_whereTool__SWIG_2(long jarg1, PerfectDB jarg1_, String jarg2, long jarg3, StringVector jarg3_);
  public final static native long PerfectDB_whereTool__SWIG_3(long jarg1, PerfectDB jarg1_, String jarg2, String jarg3, boolean jarg4);
  public final static native long PerfectDB_whereTool__SWIG_4(long jarg1, PerfectDB jarg1_, String jarg2, String jarg3);
  public final static native long PerfectDB_whereTool__SWIG_5(long jarg1, PerfectDB jarg1_, String jarg2);
  public final static native long PerfectDB_whereUnit__SWIG_0(long jarg1, PerfectDB jarg1_, String jarg2, long jarg3, StringVector jarg3_, String jarg4, boolean jarg5);
  public final static native long PerfectDB_whereUnit__SWIG_1(long jarg1, PerfectDB jarg1_, String jarg2, long jarg3, StringVector jarg3_, String jarg4);
  public final static native long PerfectDB_whereUnit__SWIG_2(long jarg1, PerfectDB jarg1_, String jarg2, long jarg3, StringVector jarg3_);
  public final static native long PerfectDB_whereUnit__SWIG_3(long jarg1, PerfectDB jarg1_, String jarg2, String jarg3, boolean jarg4);
  public final static native long PerfectDB_whereUnit__SWIG_4(long jarg1, PerfectDB jarg1_, String jarg2, String jarg3);
  public final static native long PerfectDB_whereUnit__SWIG_5(long jarg1, PerfectDB jarg1_, String jarg2);
  /**
   * new_PourEvent takes one float, yet the type has two float fields, mAmount and mBeginAmount.
   * Which of them the constructor argument fills is decided natively.
   */
  public final static native float PourEvent_mAmount_get(long jarg1, PourEvent jarg1_);
  public final static native void PourEvent_mAmount_set(long jarg1, PourEvent jarg1_, float jarg2);
  public final static native float PourEvent_mBeginAmount_get(long jarg1, PourEvent jarg1_);
  public final static native void PourEvent_mBeginAmount_set(long jarg1, PourEvent jarg1_, float jarg2);
  /**
   * load and save take only the Preferences receiver and no path argument, so any file location
   * they use is not passed in by these calls.
   */
  public final static native void Preferences_load(long jarg1, Preferences jarg1_);
  public final static native boolean Preferences_mAutoAdvance_get(long jarg1, Preferences jarg1_);
  public final static native void Preferences_mAutoAdvance_set(long jarg1, Preferences jarg1_, boolean jarg2);
  public final static native boolean Preferences_mAutoStartTimer_get(long jarg1, Preferences jarg1_);
  public final static native void Preferences_mAutoStartTimer_set(long jarg1, Preferences jarg1_, boolean jarg2);
  /**
   * mPath is the only Preferences field that is an object. Its getter returns a bare long, and its
   * setter takes a path pair, for example one made by new_path(String).
   */
  public final static native long Preferences_mPath_get(long jarg1, Preferences jarg1_);
  public final static native void Preferences_mPath_set(long jarg1, Preferences jarg1_, long jarg2, path jarg2_);
  public final static native boolean Preferences_mPredictivePour_get(long jarg1, Preferences jarg1_);
  public final static native void Preferences_mPredictivePour_set(long jarg1, Preferences jarg1_, boolean jarg2);
  public final static native boolean Preferences_mPreventSleep_get(long jarg1, Preferences jarg1_);
  public final static native void Preferences_mPreventSleep_set(long jarg1, Preferences jarg1_, boolean jarg2);
  public final static native int Preferences_mRegion_get(long jarg1, Preferences jarg1_);
  public final static native void Preferences_mRegion_set(long jarg1, Preferences jarg1_, int jarg2);
  public final static native boolean Preferences_mSeenValidScale_get(long jarg1, Preferences jarg1_);
  public final static native void Preferences_mSeenValidScale_set(long jarg1, Preferences jarg1_, boolean jarg2);
  public final static native boolean Preferences_mUseConvectionOven_get(long jarg1, Preferences jarg1_);
  public final static native void Preferences_mUseConvectionOven_set(long jarg1, Preferences jarg1_, boolean jarg2);
  public final static native void Preferences_save(long jarg1, Preferences jarg1_);
  public final static native String RecipeCard_to_string(long jarg1, RecipeCard jarg1_);
  /**
   * RecipeNodeDeque has the same twenty-operation shape as ActionDeque, with RecipeNode elements.
   */
  public final static native void RecipeNodeDeque_assign(long jarg1, RecipeNodeDeque jarg1_, long jarg2, long jarg3, RecipeNode jarg3_);
  public final static native long RecipeNodeDeque_back(long jarg1, RecipeNodeDeque jarg1_);
  public final static native void RecipeNodeDeque_clear(long jarg1, RecipeNodeDeque jarg1_);
  public final static native void RecipeNodeDeque_delitem(long jarg1, RecipeNodeDeque jarg1_, int jarg2);
  public final static native void RecipeNodeDeque_delslice(long jarg1, RecipeNodeDeque jarg1_, int jarg2, int jarg3);
  public final static native boolean RecipeNodeDeque_empty(long jarg1, RecipeNodeDeque jarg1_);
  public final static native long RecipeNodeDeque_front(long jarg1, RecipeNodeDeque jarg1_);
  public final static native long RecipeNodeDeque_getitem(long jarg1, RecipeNodeDeque jarg1_, int jarg2);
  public final static native long RecipeNodeDeque_getslice(long jarg1, RecipeNodeDeque jarg1_, int jarg2, int jarg3);
  public final static native long RecipeNodeDeque_max_size(long jarg1, RecipeNodeDeque jarg1_);
  public final static native void RecipeNodeDeque_pop_back(long jarg1, RecipeNodeDeque jarg1_);
  public final static native void RecipeNodeDeque_pop_front(long jarg1, RecipeNodeDeque jarg1_);
  public final static native void RecipeNodeDeque_push_back(long jarg1, RecipeNodeDeque jarg1_, long jarg2, RecipeNode jarg2_);
  public final static native void RecipeNodeDeque_push_front(long jarg1, RecipeNodeDeque jarg1_, long jarg2, RecipeNode jarg2_);
  public final static native void RecipeNodeDeque_resize__SWIG_0(long jarg1, RecipeNodeDeque jarg1_, long jarg2, long jarg3, RecipeNode jarg3_);
  public final static native void RecipeNodeDeque_resize__SWIG_1(long jarg1, RecipeNodeDeque jarg1_, long jarg2);
  public final static native void RecipeNodeDeque_setitem(long jarg1, RecipeNodeDeque jarg1_, int jarg2, long jarg3, RecipeNode jarg3_);
  public final static native void RecipeNodeDeque_setslice(long jarg1, RecipeNodeDeque jarg1_, int jarg2, int jarg3, long jarg4, RecipeNodeDeque jarg4_);
  public final static native long RecipeNodeDeque_size(long jarg1, RecipeNodeDeque jarg1_);
  public final static native void RecipeNodeDeque_swap(long jarg1, RecipeNodeDeque jarg1_, long jarg2, RecipeNodeDeque jarg2_);
  public final static native long RecipeNode_SWIGSmartPtrUpcast(long jarg1);
  public final static native long RecipeNode_action(long jarg1, RecipeNode jarg1_);
  public final static native long RecipeNode_action_nodes(long jarg1, RecipeNode jarg1_);
  public final static native void RecipeNode_add_child(long jarg1, RecipeNode jarg1_, long jarg2, RecipeNode jarg2_);
  /**
   * amount has three overloads: one taking an int and returning a long, one with no argument
   * returning a long, and one taking an Amount pair and returning void. amount_at takes an
   * optional long position, and amount_count returns a long, so the count and the positions share
   * a type.
   */
  public final static native long RecipeNode_amount__SWIG_0(long jarg1, RecipeNode jarg1_, int jarg2);
  public final static native long RecipeNode_amount__SWIG_1(long jarg1, RecipeNode jarg1_);
  public final static native void RecipeNode_amount__SWIG_2(long jarg1, RecipeNode jarg1_, long jarg2, Amount jarg2_);
  public final static native long RecipeNode_amount_at__SWIG_0(long jarg1, RecipeNode jarg1_, long jarg2);
  public final static native long RecipeNode_amount_at__SWIG_1(long jarg1, RecipeNode jarg1_);
  public final static native long RecipeNode_amount_count(long jarg1, RecipeNode jarg1_);
  /**
   * append_container_nodes and append_ingredient_nodes return void and take a RecipeNodeDeque pair
   * that the caller supplies, for example from new_RecipeNodeDeque__SWIG_0. The ingredient form
   * takes an extra int in __SWIG_0.
   */
  public final static native void RecipeNode_append_container_nodes(long jarg1, RecipeNode jarg1_, long jarg2, RecipeNodeDeque jarg2_);
  public final static native void RecipeNode_append_ingredient_nodes__SWIG_0(long jarg1, RecipeNode jarg1_, long jarg2, RecipeNodeDeque jarg2_, int jarg3);
  public final static native void RecipeNode_append_ingredient_nodes__SWIG_1(long jarg1, RecipeNode jarg1_, long jarg2, RecipeNodeDeque jarg2_);
  public final static native long RecipeNode_children(long jarg1, RecipeNode jarg1_);
  public final static native void RecipeNode_clear_children(long jarg1, RecipeNode jarg1_);
  public final static native long RecipeNode_container(long jarg1, RecipeNode jarg1_);
  public final static native long RecipeNode_container_node__SWIG_0(long jarg1, RecipeNode jarg1_);
  public final static native void RecipeNode_container_node__SWIG_1(long jarg1, RecipeNode jarg1_, long jarg2, RecipeNode jarg2_);
  public final static native void RecipeNode_erase_child(long jarg1, RecipeNode jarg1_, long jarg2, RecipeNode jarg2_);
  public final static native boolean RecipeNode_has_amount(long jarg1, RecipeNode jarg1_, int jarg2);
  public final static native void RecipeNode_index__SWIG_0(long jarg1, RecipeNode jarg1_, int jarg2);
  public final static native int RecipeNode_index__SWIG_1(long jarg1, RecipeNode jarg1_);
  public final static native long RecipeNode_ingredient(long jarg1, RecipeNode jarg1_);
  public final static native long RecipeNode_item__SWIG_0(long jarg1, RecipeNode jarg1_);
  public final static native void RecipeNode_item__SWIG_1(long jarg1, RecipeNode jarg1_, long jarg2, Item jarg2_);
  public final static native int RecipeNode_item_type(long jarg1, RecipeNode jarg1_);
  public final static native String RecipeNode_item_type_name(long jarg1, RecipeNode jarg1_);
  /**
   * name_amount_string drops its trailing arguments one at a time: two booleans and a String, then
   * two booleans, then one boolean, then none.
   */
  public final static native String RecipeNode_name_amount_string__SWIG_0(long jarg1, RecipeNode jarg1_, boolean jarg2, boolean jarg3, String jarg4);
  public final static native String RecipeNode_name_amount_string__SWIG_1(long jarg1, RecipeNode jarg1_, boolean jarg2, boolean jarg3);
  public final static native String RecipeNode_name_amount_string__SWIG_2(long jarg1, RecipeNode jarg1_, boolean jarg2);
  public final static native String RecipeNode_name_amount_string__SWIG_3(long jarg1, RecipeNode jarg1_);
  public final static native String RecipeNode_note__SWIG_0(long jarg1, RecipeNode jarg1_);
  public final static native void RecipeNode_note__SWIG_1(long jarg1, RecipeNode jarg1_, String jarg2);
  /**
   * replace_child takes an int position and a replacement pair and returns a long, while add_child
   * and erase_child return void.
   */
  public final static native long RecipeNode_replace_child(long jarg1, RecipeNode jarg1_, int jarg2, long jarg3, RecipeNode jarg3_);
  public final static native void RecipeNode_scales__SWIG_0(long jarg1, RecipeNode jarg1_, boolean jarg2);
  public final static native boolean RecipeNode_scales__SWIG_1(long jarg1, RecipeNode jarg1_);
  public final static native String RecipeNode_to_string(long jarg1, RecipeNode jarg1_);
  public final static native void RecipeNode_to_taste__SWIG_0(long jarg1, RecipeNode jarg1_, boolean jarg2);
  public final static native boolean RecipeNode_to_taste__SWIG_1(long jarg1, RecipeNode jarg1_);
  /**
   * to_yaml returns a bare long here and on Recipe and Tag. That is the same Java type that
   * Amount_fill_yaml takes as its bare second argument.
   */
  public final static native long RecipeNode_to_yaml(long jarg1, RecipeNode jarg1_);
  /**
   * RecipeQueryResult has the same count, id and ids calls as ActionQueryResult, paired with
   * PerfectDB_getRecipe.
   */
  public final static native long RecipeQueryResult_count(long jarg1, RecipeQueryResult jarg1_);
  public final static native int RecipeQueryResult_id(long jarg1, RecipeQueryResult jarg1_, long jarg2);
  public final static native long RecipeQueryResult_ids(long jarg1, RecipeQueryResult jarg1_);
  public final static native long Recipe_SWIGSmartPtrUpcast(long jarg1);
  public final static native long Recipe_action_nodes__SWIG_0(long jarg1, Recipe jarg1_);
  public final static native long Recipe_action_nodes__SWIG_1(long jarg1, Recipe jarg1_, int jarg2);
  public final static native long Recipe_actions(long jarg1, Recipe jarg1_);
  public final static native long Recipe_all_nodes(long jarg1, Recipe jarg1_);
  /**
   * append_node, insert_node, node, nodes and length all take an int first. insert_node and node
   * then take a long position, and length returns a long, so a position for node can come from
   * length without narrowing.
   */
  public final static native void Recipe_append_node(long jarg1, Recipe jarg1_, int jarg2, long jarg3, RecipeNode jarg3_);
  public final static native float Recipe_cabinet_match_percent__SWIG_0(long jarg1, Recipe jarg1_);
  public final static native void Recipe_cabinet_match_percent__SWIG_1(long jarg1, Recipe jarg1_, float jarg2);
  public final static native void Recipe_clear_nodes(long jarg1, Recipe jarg1_);
  public final static native void Recipe_consolidate_nodes(long jarg1, Recipe jarg1_);
  public final static native long Recipe_container_nodes(long jarg1, Recipe jarg1_);
  public final static native long Recipe_containers(long jarg1, Recipe jarg1_);
  /**
   * each_node appears only as __SWIG_0, and its second argument is a bare long. traverse at the
   * end of this class takes a RecipeNode pair followed by a bare long of the same kind.
   */
  public final static native void Recipe_each_node__SWIG_0(long jarg1, Recipe jarg1_, long jarg2);
  public final static native long Recipe_garnishes(long jarg1, Recipe jarg1_);
  /**
   * index_and_parent takes a node pair and two bare longs and returns a long. The bare longs have
   * no wrappers, so nothing here keeps their objects reachable.
   */
  public final static native long Recipe_index_and_parent(long jarg1, Recipe jarg1_, long jarg2, RecipeNode jarg2_, long jarg3, long jarg4);
  public final static native String Recipe_ingredient_list__SWIG_0(long jarg1, Recipe jarg1_);
  public final static native void Recipe_ingredient_list__SWIG_1(long jarg1, Recipe jarg1_, String jarg2);
  public final static native long Recipe_ingredients__SWIG_0(long jarg1, Recipe jarg1_, boolean jarg2);
  public final static native long Recipe_ingredients__SWIG_1(long jarg1, Recipe jarg1_);
  public final static native void Recipe_insert_node(long jarg1, Recipe jarg1_, int jarg2, long jarg3, long jarg4, RecipeNode jarg4_);
  public final static native long Recipe_length(long jarg1, Recipe jarg1_, int jarg2);
  public final static native void Recipe_load_legacy_tree(long jarg1, Recipe jarg1_, long jarg2, RecipeNode jarg2_);
  public final static native void Recipe_localize(long jarg1, Recipe jarg1_, int jarg2);
  public final static native float Recipe_minimum_servings(long jarg1, Recipe jarg1_);
  public final static native long Recipe_node(long jarg1, Recipe jarg1_, int jarg2, long jarg3);
  public final static native long Recipe_nodes(long jarg1, Recipe jarg1_, int jarg2);
  public final static native long Recipe_parent(long jarg1, Recipe jarg1_, long jarg2, RecipeNode jarg2_);
  public final static native long Recipe_previous_container(long jarg1, Recipe jarg1_, long jarg2, RecipeNode jarg2_);
  public final static native String Recipe_recipe_steps(long jarg1, Recipe jarg1_);
  public final static native void Recipe_servings__SWIG_0(long jarg1, Recipe jarg1_, int jarg2);
  public final static native int Recipe_servings__SWIG_1(long jarg1, Recipe jarg1_);
  public final static native void Recipe_tag(long jarg1, Recipe jarg1_, long jarg2, Tag jarg2_);
  public final static native long Recipe_tags__SWIG_0(long jarg1, Recipe jarg1_);
  public final static native void Recipe_tags__SWIG_1(long jarg1, Recipe jarg1_, long jarg2, TagDeque jarg2_);
  public final static native long Recipe_to_yaml__SWIG_0(long jarg1, Recipe jarg1_, boolean jarg2);
  public final static native long Recipe_to_yaml__SWIG_1(long jarg1, Recipe jarg1_);
  public final static native long Recipe_tools(long jarg1, Recipe jarg1_);
  public final static native void Recipe_untag(long jarg1, Recipe jarg1_, long jarg2, Tag jarg2_);
  /**
   * variation_children and variation_parents each pair a getter returning a long with a setter
   * taking a bare long. Unlike most setters here, nothing keeps a wrapper reachable while the new
   * value is handed over.
   */
  public final static native long Recipe_variation_children__SWIG_0(long jarg1, Recipe jarg1_);
  public final static native void Recipe_variation_children__SWIG_1(long jarg1, Recipe jarg1_, long jarg2);
  public final static native long Recipe_variation_parents__SWIG_0(long jarg1, Recipe jarg1_);
  public final static native void Recipe_variation_parents__SWIG_1(long jarg1, Recipe jarg1_, long jarg2);
  public final static native boolean Scale_batteryLow(long jarg1, Scale jarg1_);
  public final static native int Scale_calibrate(long jarg1, Scale jarg1_, int jarg2);
  public final static native int Scale_calibration_state(long jarg1, Scale jarg1_);
  /**
   * connected__SWIG_0 takes a boolean and __SWIG_1 takes nothing, and both return void. The
   * current state is read through is_connected, which returns a boolean.
   */
  public final static native void Scale_connected__SWIG_0(long jarg1, Scale jarg1_, boolean jarg2);
  public final static native void Scale_connected__SWIG_1(long jarg1, Scale jarg1_);
  public final static native float Scale_container_weight_threshold(long jarg1, Scale jarg1_);
  /**
   * Scale reports weight through several float readers, including currentGrams, filteredAmtGrams,
   * rawAmtGrams, stringAmtGrams, minDetectableGrams, min_weight_seen and empty_weight.
   * updateWeight takes one float in. A float near 1234.5678 grams is stored no finer than about
   * 0.0001, since its spacing there is 2 to the power -13.
   */
  public final static native float Scale_currentGrams(long jarg1, Scale jarg1_);
  public final static native void Scale_detected__SWIG_0(long jarg1, Scale jarg1_, boolean jarg2);
  public final static native boolean Scale_detected__SWIG_1(long jarg1, Scale jarg1_);
  public final static native float Scale_empty_weight(long jarg1, Scale jarg1_);
  public final static native void Scale_enableLogging(long jarg1, Scale jarg1_, boolean jarg2);
  public final static native float Scale_filteredAmtGrams(long jarg1, Scale jarg1_);
  /**
   * getHardwareInfo returns a bare long, and setHardwareInfo takes one with no wrapper.
   * hardwareInfoValid is the boolean that goes with them.
   */
  public final static native long Scale_getHardwareInfo(long jarg1, Scale jarg1_);
  public final static native boolean Scale_hardwareInfoValid(long jarg1, Scale jarg1_);
  public final static native boolean Scale_hasContainer(long jarg1, Scale jarg1_);
  public final static native boolean Scale_is_connected(long jarg1, Scale jarg1_);
  public final static native float Scale_minDetectableGrams(long jarg1, Scale jarg1_);
  public final static native float Scale_min_weight_seen(long jarg1, Scale jarg1_);
  public final static native boolean Scale_missing_tray(long jarg1, Scale jarg1_);
  public final static native float Scale_pourVelocityGramsSec(long jarg1, Scale jarg1_);
  public final static native float Scale_rawAmtGrams(long jarg1, Scale jarg1_);
  public final static native void Scale_setBatteryLow(long jarg1, Scale jarg1_, boolean jarg2);
  public final static native void Scale_setHardwareInfo(long jarg1, Scale jarg1_, long jarg2);
  public final static native void Scale_setProductSubType(long jarg1, Scale jarg1_, int jarg2);
  public final static native void Scale_setTare(long jarg1, Scale jarg1_);
  public final static native boolean Scale_stable(long jarg1, Scale jarg1_);
  public final static native float Scale_stringAmtGrams(long jarg1, Scale jarg1_);
  /**
   * supportedScaleSubtypes takes no Scale and returns a long, while setProductSubType takes an int
   * on a specific Scale.
   */
  public final static native long Scale_supportedScaleSubtypes();
  public final static native void Scale_supported__SWIG_0(long jarg1, Scale jarg1_, boolean jarg2);
  public final static native boolean Scale_supported__SWIG_1(long jarg1, Scale jarg1_);
  public final static native void Scale_updateWeight(long jarg1, Scale jarg1_, float jarg2);
  public final static native void SetFskAuto(boolean jarg1);
  public final static native void SetFskHigh();
  public final static native void SetFskLow();
  /**
   * StringDeque passes Strings directly. push_back, push_front, setitem, assign and resize take a
   * String, and back, front and getitem return one, so no wrapper is involved for elements. A null
   * String reaches native code unchanged.
   */
  public final static native void StringDeque_assign(long jarg1, StringDeque jarg1_, long jarg2, String jarg3);
  public final static native String StringDeque_back(long jarg1, StringDeque jarg1_);
  public final static native void StringDeque_clear(long jarg1, StringDeque jarg1_);
  public final static native void StringDeque_delitem(long jarg1, StringDeque jarg1_, int jarg2);
  public final static native void StringDeque_delslice(long jarg1, StringDeque jarg1_, int jarg2, int jarg3);
  public final static native boolean StringDeque_empty(long jarg1, StringDeque jarg1_);
  public final static native String StringDeque_front(long jarg1, StringDeque jarg1_);
  public final static native String StringDeque_getitem(long jarg1, StringDeque jarg1_, int jarg2);
  public final static native long StringDeque_getslice(long jarg1, StringDeque jarg1_, int jarg2, int jarg3);
  public final static native long StringDeque_max_size(long jarg1, StringDeque jarg1_);
  public final static native void StringDeque_pop_back(long jarg1, StringDeque jarg1_);
  public final static native void StringDeque_pop_front(long jarg1, StringDeque jarg1_);
  public final static native void StringDeque_push_back(long jarg1, StringDeque jarg1_, String jarg2);
  public final static native void StringDeque_push_front(long jarg1, StringDeque jarg1_, String jarg2);
  public final static native void StringDeque_resize__SWIG_0(long jarg1, StringDeque jarg1_, long jarg2, String jarg3);
  public final static native void StringDeque_resize__SWIG_1(long jarg1, StringDeque jarg1_, long jarg2);
  public final static native void StringDeque_setitem(long jarg1, StringDeque jarg1_, int jarg2, String jarg3);
  public final static native void StringDeque_setslice(long jarg1, StringDeque jarg1_, int jarg2, int jarg3, long jarg4, StringDeque jarg4_);
  public final static native long StringDeque_size(long jarg1, StringDeque jarg1_);
  public final static native void StringDeque_swap(long jarg1, StringDeque jarg1_, long jarg2, StringDeque jarg2_);
  /**
   * StringVector has the same add, get, set, reserve and capacity shape as IngredNodeVector, with
   * String elements passed directly.
   */
  public final static native void StringVector_add(long jarg1, StringVector jarg1_, String jarg2);
  public final static native long StringVector_capacity(long jarg1, StringVector jarg1_);
  public final static native void StringVector_clear(long jarg1, StringVector jarg1_);
  public final static native String StringVector_get(long jarg1, StringVector jarg1_, int jarg2);
  public final static native boolean StringVector_isEmpty(long jarg1, StringVector jarg1_);
  public final static native void StringVector_reserve(long jarg1, StringVector jarg1_, long jarg2);
  public final static native void StringVector_set(long jarg1, StringVector jarg1_, int jarg2, String jarg3);
  public final static native long StringVector_size(long jarg1, StringVector jarg1_);
  /**
   * TagDeque has the same twenty-operation shape as ActionDeque, with Tag elements.
   */
  public final static native void TagDeque_assign(long jarg1, TagDeque jarg1_, long jarg2, long jarg3, Tag jarg3_);
  public final static native long TagDeque_back(long jarg1, TagDeque jarg1_);
  public final static native void TagDeque_clear(long jarg1, TagDeque jarg1_);
  public final static native void TagDeque_delitem(long jarg1, TagDeque jarg1_, int jarg2);
  public final static native void TagDeque_delslice(long jarg1, TagDeque jarg1_, int jarg2, int jarg3);
  public final static native boolean TagDeque_empty(long jarg1, TagDeque jarg1_);
  public final static native long TagDeque_front(long jarg1, TagDeque jarg1_);
  public final static native long TagDeque_getitem(long jarg1, TagDeque jarg1_, int jarg2);
  public final static native long TagDeque_getslice(long jarg1, TagDeque jarg1_, int jarg2, int jarg3);
  public final static native long TagDeque_max_size(long jarg1, TagDeque jarg1_);
  public final static native void TagDeque_pop_back(long jarg1, TagDeque jarg1_);
  public final static native void TagDeque_pop_front(long jarg1, TagDeque jarg1_);
  public final static native void TagDeque_push_back(long jarg1, TagDeque jarg1_, long jarg2, Tag jarg2_);
  public final static native void TagDeque_push_front(long jarg1, TagDeque jarg1_, long jarg2, Tag jarg2_);
  public final static native void TagDeque_resize__SWIG_0(long jarg1, TagDeque jarg1_, long jarg2, long jarg3, Tag jarg3_);
  public final static native void TagDeque_resize__SWIG_1(long jarg1, TagDeque jarg1_, long jarg2);
  public final static native void TagDeque_setitem(long jarg1, TagDeque jarg1_, int jarg2, long jarg3, Tag jarg3_);
  public final static native void TagDeque_setslice(long jarg1, TagDeque jarg1_, int jarg2, int jarg3, long jarg4, TagDeque jarg4_);
  public final static native long TagDeque_size(long jarg1, TagDeque jarg1_);
  public final static native void TagDeque_swap(long jarg1, TagDeque jarg1_, long jarg2, TagDeque jarg2_);
  /**
   * TagList's calls here are clear, isEmpty and size, none of which reads an element.
   */
  public final static native void TagList_clear(long jarg1, TagList jarg1_);
  public final static native boolean TagList_isEmpty(long jarg1, TagList jarg1_);
  public final static native long TagList_size(long jarg1, TagList jarg1_);
  /**
   * TagQueryResult has the same count, id and ids calls as ActionQueryResult; note there is no
   * PerfectDB getter taking it.
   */
  public final static native long TagQueryResult_count(long jarg1, TagQueryResult jarg1_);
  public final static native int TagQueryResult_id(long jarg1, TagQueryResult jarg1_, long jarg2);
  public final static native long TagQueryResult_ids(long jarg1, TagQueryResult jarg1_);
  public final static native long Tag_SWIGSmartPtrUpcast(long jarg1);
  public final static native String Tag_author__SWIG_0(long jarg1, Tag jarg1_);
  public final static native void Tag_author__SWIG_1(long jarg1, Tag jarg1_, String jarg2);
  /**
   * category, children, create_system, init and the system overloads __SWIG_2 and __SWIG_3 take a
   * PerfectDB as their first pair instead of a Tag. system__SWIG_0 and __SWIG_1, by contrast, take
   * a Tag and return a boolean, and __SWIG_1 also takes an int.
   */
  public final static native long Tag_category(long jarg1, PerfectDB jarg1_);
  public final static native long Tag_children(long jarg1, PerfectDB jarg1_, long jarg2, Tag jarg2_);
  public final static native void Tag_create_system(long jarg1, PerfectDB jarg1_);
  public final static native String Tag_display_name__SWIG_0(long jarg1, Tag jarg1_);
  public final static native void Tag_display_name__SWIG_1(long jarg1, Tag jarg1_, String jarg2);
  public final static native boolean Tag_equal(long jarg1, Tag jarg1_, long jarg2, Tag jarg2_);
  public final static native void Tag_init(long jarg1, PerfectDB jarg1_);
  public final static native String Tag_name(long jarg1, Tag jarg1_);
  public final static native void Tag_parent__SWIG_0(long jarg1, Tag jarg1_, long jarg2, Tag jarg2_);
  public final static native long Tag_parent__SWIG_1(long jarg1, Tag jarg1_);
  public final static native int Tag_sort_group__SWIG_0(long jarg1, Tag jarg1_);
  public final static native void Tag_sort_group__SWIG_1(long jarg1, Tag jarg1_, int jarg2);
  public final static native boolean Tag_system__SWIG_0(long jarg1, Tag jarg1_);
  public final static native boolean Tag_system__SWIG_1(long jarg1, Tag jarg1_, int jarg2);
  public final static native long Tag_system__SWIG_2(long jarg1, PerfectDB jarg1_);
  public final static native long Tag_system__SWIG_3(long jarg1, PerfectDB jarg1_, int jarg2);
  public final static native String Tag_tagLabel(long jarg1, Tag jarg1_);
  public final static native long Tag_to_yaml(long jarg1, Tag jarg1_);
  public final static native boolean Tag_user_tag(long jarg1, Tag jarg1_);
  /**
   * ToolDeque has the same twenty-operation shape as ActionDeque, with Tool elements; ToolList
   * below offers only clear, isEmpty and size, like TagList.
   */
  public final static native void ToolDeque_assign(long jarg1, ToolDeque jarg1_, long jarg2, long jarg3, Tool jarg3_);
  public final static native long ToolDeque_back(long jarg1, ToolDeque jarg1_);
  public final static native void ToolDeque_clear(long jarg1, ToolDeque jarg1_);
  public final static native void ToolDeque_delitem(long jarg1, ToolDeque jarg1_, int jarg2);
  public final static native void ToolDeque_delslice(long jarg1, ToolDeque jarg1_, int jarg2, int jarg3);
  public final static native boolean ToolDeque_empty(long jarg1, ToolDeque jarg1_);
  public final static native long ToolDeque_front(long jarg1, ToolDeque jarg1_);
  public final static native long ToolDeque_getitem(long jarg1, ToolDeque jarg1_, int jarg2);
  public final static native long ToolDeque_getslice(long jarg1, ToolDeque jarg1_, int jarg2, int jarg3);
  public final static native long ToolDeque_max_size(long jarg1, ToolDeque jarg1_);
  public final static native void ToolDeque_pop_back(long jarg1, ToolDeque jarg1_);
  public final static native void ToolDeque_pop_front(long jarg1, ToolDeque jarg1_);
  public final static native void ToolDeque_push_back(long jarg1, ToolDeque jarg1_, long jarg2, Tool jarg2_);
  public final static native void ToolDeque_push_front(long jarg1, ToolDeque jarg1_, long jarg2, Tool jarg2_);
  public final static native void ToolDeque_resize__SWIG_0(long jarg1, ToolDeque jarg1_, long jarg2, long jarg3, Tool jarg3_);
  public final static native void ToolDeque_resize__SWIG_1(long jarg1, ToolDeque jarg1_, long jarg2);
  public final static native void ToolDeque_setitem(long jarg1, ToolDeque jarg1_, int jarg2, long jarg3, Tool jarg3_);
  public final static native void ToolDeque_setslice(long jarg1, ToolDeque jarg1_, int jarg2, int jarg3, long jarg4, ToolDeque jarg4_);
  public final static native long ToolDeque_size(long jarg1, ToolDeque jarg1_);
  public final static native void ToolDeque_swap(long jarg1, ToolDeque jarg1_, long jarg2, ToolDeque jarg2_);
  public final static native void ToolList_clear(long jarg1, ToolList jarg1_);
  public final static native boolean ToolList_isEmpty(long jarg1, ToolList jarg1_);
  public final static native long ToolList_size(long jarg1, ToolList jarg1_);
  /**
   * ToolQueryResult has the same count, id and ids calls as ActionQueryResult, paired with
   * PerfectDB_getTool.
   */
  public final static native long ToolQueryResult_count(long jarg1, ToolQueryResult jarg1_);
  public final static native int ToolQueryResult_id(long jarg1, ToolQueryResult jarg1_, long jarg2);
  public final static native long ToolQueryResult_ids(long jarg1, ToolQueryResult jarg1_);
  public final static native long Tool_SWIGSmartPtrUpcast(long jarg1);
  public final static native void Tool_accept(long jarg1, Tool jarg1_, long jarg2, ItemVisitor jarg2_);
  public final static native boolean Tool_is_valid_unit(long jarg1, Tool jarg1_, int jarg2, long jarg3, Unit jarg3_);
  public final static native String Tool_to_string(long jarg1, Tool jarg1_);
  /**
   * ULongDeque carries each element as a plain Java long, so its element calls take and return
   * longs directly. assign and resize take the count and the value as two longs, and the compiler
   * cannot catch the two being swapped.
   */
  public final static native void ULongDeque_assign(long jarg1, ULongDeque jarg1_, long jarg2, long jarg3);
  public final static native long ULongDeque_back(long jarg1, ULongDeque jarg1_);
  public final static native void ULongDeque_clear(long jarg1, ULongDeque jarg1_);
  public final static native void ULongDeque_delitem(long jarg1, ULongDeque jarg1_, int jarg2);
  public final static native void ULongDeque_delslice(long jarg1, ULongDeque jarg1_, int jarg2, int jarg3);
  public final static native boolean ULongDeque_empty(long jarg1, ULongDeque jarg1_);
  public final static native long ULongDeque_front(long jarg1, ULongDeque jarg1_);
  public final static native long ULongDeque_getitem(long jarg1, ULongDeque jarg1_, int jarg2);
  public final static native long ULongDeque_getslice(long jarg1, ULongDeque jarg1_, int jarg2, int jarg3);
  public final static native long ULongDeque_max_size(long jarg1, ULongDeque jarg1_);
  public final static native void ULongDeque_pop_back(long jarg1, ULongDeque jarg1_);
  public final static native void ULongDeque_pop_front(long jarg1, ULongDeque jarg1_);
  public final static native void ULongDeque_push_back(long jarg1, ULongDeque jarg1_, long jarg2);
  public final static native void ULongDeque_push_front(long jarg1, ULongDeque jarg1_, long jarg2);
  public final static native void ULongDeque_resize__SWIG_0(long jarg1, ULongDeque jarg1_, long jarg2, long jarg3);
  public final static native void ULongDeque_resize__SWIG_1(long jarg1, ULongDeque jarg1_, long jarg2);
  public final static native void ULongDeque_setitem(long jarg1, ULongDeque jarg1_, int jarg2, long jarg3);
  public final static native void ULongDeque_setslice(long jarg1, ULongDeque jarg1_, int jarg2, int jarg3, long jarg4, ULongDeque jarg4_);
  public final static native long ULongDeque_size(long jarg1, ULongDeque jarg1_);
  public final static native void ULongDeque_swap(long jarg1, ULongDeque jarg1_, long jarg2, ULongDeque jarg2_);
  /**
   * UnitDeque has the same twenty-operation shape as ActionDeque, with Unit elements.
   */
  public final static native void UnitDeque_assign(long jarg1, UnitDeque jarg1_, long jarg2, long jarg3, Unit jarg3_);
  public final static native long UnitDeque_back(long jarg1, UnitDeque jarg1_);
  public final static native void UnitDeque_clear(long jarg1, UnitDeque jarg1_);
  public final static native void UnitDeque_delitem(long jarg1, UnitDeque jarg1_, int jarg2);
  public final static native void UnitDeque_delslice(long jarg1, UnitDeque jarg1_, int jarg2, int jarg3);
  public final static native boolean UnitDeque_empty(long jarg1, UnitDeque jarg1_);
  public final static native long UnitDeque_front(long jarg1, UnitDeque jarg1_);
  public final static native long UnitDeque_getitem(long jarg1, UnitDeque jarg1_, int jarg2);
  public final static native long UnitDeque_getslice(long jarg1, UnitDeque jarg1_, int jarg2, int jarg3);
  public final static native long UnitDeque_max_size(long jarg1, UnitDeque jarg1_);
  public final static native void UnitDeque_pop_back(long jarg1, UnitDeque jarg1_);
  public final static native void UnitDeque_pop_front(long jarg1, UnitDeque jarg1_);
  public final static native void UnitDeque_push_back(long jarg1, UnitDeque jarg1_, long jarg2, Unit jarg2_);
  public final static native void UnitDeque_push_front(long jarg1, UnitDeque jarg1_, long jarg2, Unit jarg2_);
  public final static native void UnitDeque_resize__SWIG_0(long jarg1, UnitDeque jarg1_, long jarg2, long jarg3, Unit jarg3_);
  public final static native void UnitDeque_resize__SWIG_1(long jarg1, UnitDeque jarg1_, long jarg2);
  public final static native void UnitDeque_setitem(long jarg1, UnitDeque jarg1_, int jarg2, long jarg3, Unit jarg3_);
  public final static native void UnitDeque_setslice(long jarg1, UnitDeque jarg1_, int jarg2, int jarg3, long jarg4, UnitDeque jarg4_);
  public final static native long UnitDeque_size(long jarg1, UnitDeque jarg1_);
  public final static native void UnitDeque_swap(long jarg1, UnitDeque jarg1_, long jarg2, UnitDeque jarg2_);
  /**
   * UnitMap is keyed by int and stores Unit values. set takes the int and a Unit pair, get returns
   * a bare long, and has_key and del take the same int.
   */
  public final static native void UnitMap_clear(long jarg1, UnitMap jarg1_);
  public final static native void UnitMap_del(long jarg1, UnitMap jarg1_, int jarg2);
  public final static native boolean UnitMap_empty(long jarg1, UnitMap jarg1_);
  public final static native long UnitMap_get(long jarg1, UnitMap jarg1_, int jarg2);
  public final static native boolean UnitMap_has_key(long jarg1, UnitMap jarg1_, int jarg2);
  public final static native void UnitMap_set(long jarg1, UnitMap jarg1_, int jarg2, long jarg3, Unit jarg3_);
  public final static native long UnitMap_size(long jarg1, UnitMap jarg1_);
  public final static native long UnitQueryResult_count(long jarg1, UnitQueryResult jarg1_);
  public final static native int UnitQueryResult_id(long jarg1, UnitQueryResult jarg1_, long jarg2);
  public final static native long UnitQueryResult_ids(long jarg1, UnitQueryResult jarg1_);
  /**
   * UnitTypeMap maps int keys to int values, so get returns the value itself and no wrapper is
   * involved. has_key takes the same int as get.
   */
  public final static native void UnitTypeMap_clear(long jarg1, UnitTypeMap jarg1_);
  public final static native void UnitTypeMap_del(long jarg1, UnitTypeMap jarg1_, int jarg2);
  public final static native boolean UnitTypeMap_empty(long jarg1, UnitTypeMap jarg1_);
  public final static native int UnitTypeMap_get(long jarg1, UnitTypeMap jarg1_, int jarg2);
  public final static native boolean UnitTypeMap_has_key(long jarg1, UnitTypeMap jarg1_, int jarg2);
  public final static native void UnitTypeMap_set(long jarg1, UnitTypeMap jarg1_, int jarg2, int jarg3);
  public final static native long UnitTypeMap_size(long jarg1, UnitTypeMap jarg1_);
  public final static native long Unit_SWIGSmartPtrUpcast(long jarg1);
  /**
   * abbr and abbreviation have opposite suffix order. abbr__SWIG_0 returns a String and __SWIG_1
   * takes one, whereas abbreviation__SWIG_0 takes a String and __SWIG_1 returns it.
   */
  public final static native String Unit_abbr__SWIG_0(long jarg1, Unit jarg1_);
  public final static native void Unit_abbr__SWIG_1(long jarg1, Unit jarg1_, String jarg2);
  public final static native void Unit_abbreviation__SWIG_0(long jarg1, Unit jarg1_, String jarg2);
  public final static native String Unit_abbreviation__SWIG_1(long jarg1, Unit jarg1_);
  /**
   * display_name, name and plural_name each have three forms: one taking a boolean and returning a
   * String, one returning a String with no argument, and one taking a String and returning void.
   */
  public final static native String Unit_display_name__SWIG_0(long jarg1, Unit jarg1_, boolean jarg2);
  public final static native String Unit_display_name__SWIG_1(long jarg1, Unit jarg1_);
  public final static native void Unit_display_name__SWIG_2(long jarg1, Unit jarg1_, String jarg2);
  public final static native boolean Unit_for_ingredients(long jarg1, Unit jarg1_);
  /**
   * from_grams and to_grams both take two floats and return a float, with the same argument order.
   * Float inputs mean a value such as 0.1 is already rounded to the nearest float before native
   * code sees it.
   */
  public final static native float Unit_from_grams(long jarg1, Unit jarg1_, float jarg2, float jarg3);
  public final static native String Unit_gender__SWIG_0(long jarg1, Unit jarg1_);
  public final static native void Unit_gender__SWIG_1(long jarg1, Unit jarg1_, String jarg2);
  public final static native String Unit_inflections__SWIG_0(long jarg1, Unit jarg1_);
  public final static native void Unit_inflections__SWIG_1(long jarg1, Unit jarg1_, String jarg2);
  public final static native boolean Unit_measured__SWIG_0(long jarg1, Unit jarg1_);
  public final static native void Unit_measured__SWIG_1(long jarg1, Unit jarg1_, boolean jarg2);
  public final static native String Unit_name__SWIG_0(long jarg1, Unit jarg1_, boolean jarg2);
  public final static native String Unit_name__SWIG_1(long jarg1, Unit jarg1_);
  public final static native void Unit_name__SWIG_2(long jarg1, Unit jarg1_, String jarg2);
  public final static native String Unit_plural_abbrev__SWIG_0(long jarg1, Unit jarg1_);
  public final static native void Unit_plural_abbrev__SWIG_1(long jarg1, Unit jarg1_, String jarg2);
  public final static native String Unit_plural_name__SWIG_0(long jarg1, Unit jarg1_, boolean jarg2);
  public final static native String Unit_plural_name__SWIG_1(long jarg1, Unit jarg1_);
  public final static native void Unit_plural_name__SWIG_2(long jarg1, Unit jarg1_, String jarg2);
  public final static native float Unit_round_point__SWIG_0(long jarg1, Unit jarg1_);
  public final static native void Unit_round_point__SWIG_1(long jarg1, Unit jarg1_, float jarg2);
  public final static native float Unit_rounded(long jarg1, Unit jarg1_, float jarg2);
  public final static native float Unit_to_grams(long jarg1, Unit jarg1_, float jarg2, float jarg3);
  public final static native int Unit_unit_type__SWIG_0(long jarg1, Unit jarg1_);
  public final static native void Unit_unit_type__SWIG_1(long jarg1, Unit jarg1_, int jarg2);
  /**
   * amount takes two Unit pairs and then a float. normalized takes the float first and then two
   * Unit pairs. Both Units share one Java type, so swapping them compiles without complaint in
   * either call.
   */
  public final static native float amount(long jarg1, Unit jarg1_, long jarg2, Unit jarg2_, float jarg3);
  /**
   * audio_data_t has a single String field reached through _get and _set, and audio_play takes one
   * such pair. new_audio_data_t takes no arguments, so the filename is set through
   * audio_data_t_filename_set after construction.
   */
  public final static native String audio_data_t_filename_get(long jarg1, audio_data_t jarg1_);
  public final static native void audio_data_t_filename_set(long jarg1, audio_data_t jarg1_, String jarg2);
  /**
   * The audio_ calls take no receiver. audio_setVolume takes a float and returns a float, and
   * audio_getVolume returns the same type.
   */
  public final static native void audio_enableData(boolean jarg1);
  public final static native float audio_getVolume();
  public final static native void audio_init();
  public final static native void audio_platformEnable(boolean jarg1);
  public final static native void audio_platformSetRecordingPreset(int jarg1);
  public final static native void audio_play(long jarg1, audio_data_t jarg1_);
  public final static native void audio_setFilePrefix(String jarg1);
  public final static native float audio_setVolume(float jarg1);
  /**
   * browse_recipe_html, buildInfoHTML, edit_help_html, prep_finish_block_html, recipeCardHTML,
   * reference_html and topic_html each return the whole text as one Java String. Each call
   * therefore builds a new Java String for the full result.
   */
  public final static native String browse_recipe_html(long jarg1, Recipe jarg1_, long jarg2, PerfectDB jarg2_);
  public final static native String buildInfoHTML(long jarg1, ActiveRecipe jarg1_, long jarg2, PerfectDB jarg2_);
  /**
   * capitalize, character_fractions and lowercase each map one String to another with no receiver.
   */
  public final static native String capitalize(String jarg1);
  public final static native String character_fractions(String jarg1);
  /**
   * Each connect call takes a plain Object, a String and the source object as a pair, and returns
   * a long. The Object and String are handed over as given, with nothing checking how the String
   * relates to the Object. The returned long is the type disconnectSlot takes, and this class
   * keeps no copy of it.
   */
  public final static native long connectActiveItemChanged(Object jarg1, String jarg2, long jarg3, ActiveItem jarg3_);
  public final static native long connectActiveRecipeChanged(Object jarg1, String jarg2, long jarg3, ActiveRecipe jarg3_);
  public final static native long connectBatteryStatus(Object jarg1, String jarg2, long jarg3, AppContext jarg3_);
  /**
   * Four connect calls take an AppContext as the source: BatteryStatus, BuildRecipeChanged,
   * HardwareButton and ScaleStatusChanged. ActiveItem, ActiveRecipe, ActiveStep and Scale are each
   * the source of exactly one.
   */
  public final static native long connectBuildRecipeChanged(Object jarg1, String jarg2, long jarg3, AppContext jarg3_);
  public final static native long connectDisplayTimer(Object jarg1, String jarg2, long jarg3, ActiveStep jarg3_);
  public final static native long connectHardwareButton(Object jarg1, String jarg2, long jarg3, AppContext jarg3_);
  public final static native long connectScaleChanged(Object jarg1, String jarg2, long jarg3, Scale jarg3_);
  public final static native long connectScaleStatusChanged(Object jarg1, String jarg2, long jarg3, AppContext jarg3_);
  /**
   * container_off_get and container_on_get take nothing and return a long each; wrapping is left
   * to the caller.
   */
  public final static native long container_off_get();
  public final static native long container_on_get();
  /**
   * convert takes an int, a Unit pair and a float and returns a long, whereas amount and
   * normalized return a float.
   */
  public final static native long convert(int jarg1, long jarg2, Unit jarg2_, float jarg3);
  /**
   * These three getters take no arguments and return a String each, fetched from native code on
   * every call.
   */
  public final static native String default_container_name_get();
  public final static native String default_edit_ingredient_get();
  public final static native String default_transfer_container_name_get();
  /**
   * Each delete_ call takes only the long, with no wrapper, so it can be made after the wrapper is
   * no longer referenced. This class keeps no record of which longs have been passed here, so
   * nothing stops the same long reaching a delete call twice or reaching another method
   * afterwards.
   */
  public final static native void delete_Action(long jarg1);
  public final static native void delete_ActionDeque(long jarg1);
  public final static native void delete_ActionQueryResult(long jarg1);
  public final static native void delete_ActiveContainer(long jarg1);
  public final static native void delete_ActiveIngredient(long jarg1);
  public final static native void delete_ActiveIngredientDeque(long jarg1);
  public final static native void delete_ActiveItem(long jarg1);
  public final static native void delete_ActiveItemDeque(long jarg1);
  public final static native void delete_ActiveRecipe(long jarg1);
  public final static native void delete_ActiveRegion(long jarg1);
  public final static native void delete_ActiveStep(long jarg1);
  public final static native void delete_ActiveStepDeque(long jarg1);
  public final static native void delete_Amount(long jarg1);
  public final static native void delete_AmountWithNote(long jarg1);
  public final static native void delete_AppContext(long jarg1);
  public final static native void delete_Cabinet(long jarg1);
  public final static native void delete_Changes(long jarg1);
  public final static native void delete_Container(long jarg1);
  public final static native void delete_ContainerDeque(long jarg1);
  public final static native void delete_ContainerMap(long jarg1);
  public final static native void delete_ContainerQueryResult(long jarg1);
  public final static native void delete_EditItem(long jarg1);
  public final static native void delete_EditRecipe(long jarg1);
  public final static native void delete_ExpandCollapseResult(long jarg1);
  public final static native void delete_FlatRecipe(long jarg1);
  public final static native void delete_ID(long jarg1);
  public final static native void delete_IDPtrCompare(long jarg1);
  public final static native void delete_IngredNode(long jarg1);
  public final static native void delete_IngredNodeVector(long jarg1);
  public final static native void delete_Ingredient(long jarg1);
  public final static native void delete_IngredientDeque(long jarg1);
  public final static native void delete_IngredientQueryResult(long jarg1);
  public final static native void delete_InstructionList(long jarg1);
  public final static native void delete_IntDeque(long jarg1);
  public final static native void delete_IntPtr(long jarg1);
  public final static native void delete_Item(long jarg1);
  public final static native void delete_ItemPtrCompare(long jarg1);
  public final static native void delete_ItemTypeVisitor(long jarg1);
  public final static native void delete_ItemVisitor(long jarg1);
  public final static native void delete_ListLocation(long jarg1);
  public final static native void delete_NameDescPhoto(long jarg1);
  public final static native void delete_PerfectDB(long jarg1);
  public final static native void delete_PerfectDB_Transaction(long jarg1);
  public final static native void delete_PourEvent(long jarg1);
  public final static native void delete_Preferences(long jarg1);
  public final static native void delete_Recipe(long jarg1);
  public final static native void delete_RecipeCard(long jarg1);
  public final static native void delete_RecipeNode(long jarg1);
  public final static native void delete_RecipeNodeDeque(long jarg1);
  public final static native void delete_RecipeQueryResult(long jarg1);
  public final static native void delete_Scale(long jarg1);
  public final static native void delete_StringDeque(long jarg1);
  public final static native void delete_StringVector(long jarg1);
  public final static native void delete_Tag(long jarg1);
  public final static native void delete_TagDeque(long jarg1);
  public final static native void delete_TagList(long jarg1);
  public final static native void delete_TagQueryResult(long jarg1);
  public final static native void delete_Tool(long jarg1);
  public final static native void delete_ToolDeque(long jarg1);
  public final static native void delete_ToolList(long jarg1);
  public final static native void delete_ToolQueryResult(long jarg1);
  public final static native void delete_ULongDeque(long jarg1);
  public final static native void delete_Unit(long jarg1);
  public final static native void delete_UnitDeque(long jarg1);
  public final static native void delete_UnitMap(long jarg1);
  public final static native void delete_UnitQueryResult(long jarg1);
  public final static native void delete_UnitTypeMap(long jarg1);
  public final static native void delete_audio_data_t(long jarg1);
  /**
   * breakIfTrueCombiner appears here only in its constructor and this delete call, so from Java an
   * instance can be created and released but not used through this class.
   */
  public final static native void delete_breakIfTrueCombiner(long jarg1);
  public final static native void delete_path(long jarg1);
  /**
   * The Java name contains a digit after an underscore, so the JNI escape is easy to misread:
   * ding_1_get becomes ding_11_1get after the class part of the symbol, each underscore turning
   * into _1 while the digit 1 stays.
   */
  public final static native long ding_1_get();
  /**
   * disconnectSlot takes a single bare long with no wrapper and returns nothing, so whether the
   * long matched any earlier connect result is not reported to Java.
   */
  public final static native void disconnectSlot(long jarg1);
  /**
   * div has a three-String form and a two-String form, all passed as given.
   */
  public final static native String div__SWIG_0(String jarg1, String jarg2, String jarg3);
  public final static native String div__SWIG_1(String jarg1, String jarg2);
  /**
   * dress_noun and inflect_noun each take three Strings in a fixed order that the compiler cannot
   * check.
   */
  public final static native String dress_noun(String jarg1, String jarg2, String jarg3);
  public final static native String edit_help_html__SWIG_0(long jarg1, PerfectDB jarg1_, int jarg2, long jarg3, Item jarg3_);
  public final static native String edit_help_html__SWIG_1(long jarg1, PerfectDB jarg1_, int jarg2);
  public final static native void enableScaleAudio(boolean jarg1);
  /**
   * flags_set takes two longs in a fixed order, and because both share a type the compiler cannot
   * catch them being swapped.
   */
  public final static native boolean flags_set(long jarg1, long jarg2);
  /**
   * fluid_ounce, gram, milliliter, ounce and teaspoon take nothing and return a long each, so
   * obtaining one of these needs no PerfectDB. Wrapping the result is left to the caller.
   */
  public final static native long fluid_ounce();
  /**
   * full_number_string and number_string each take a double with an optional int and return a
   * String.
   */
  public final static native String full_number_string__SWIG_0(double jarg1, int jarg2);
  public final static native String full_number_string__SWIG_1(double jarg1);
  public final static native long gram();
  public final static native String htmlFile(String jarg1, String jarg2);
  public final static native String inflect_noun(String jarg1, String jarg2, String jarg3);
  /**
   * ingredient_get and timer_get take nothing and return a long, the same form as
   * container_on_get.
   */
  public final static native long ingredient_get();
  /**
   * ingredient_merge and sort_ingredients each take two bare longs with no wrappers, so nothing
   * here keeps either object reachable during the call.
   */
  public final static native void ingredient_merge(long jarg1, long jarg2);
  /**
   * initAndroidFS takes a plain Object and two Strings, and initAndroidMisc takes two Strings and
   * a boolean. Neither takes a receiver, so whatever they set up is not tied to any object passed
   * from Java.
   */
  public final static native void initAndroidFS(Object jarg1, String jarg2, String jarg3);
  public final static native void initAndroidMisc(String jarg1, String jarg2, boolean jarg3);
  public final static native String lowercase(String jarg1);
  public final static native long milliliter();
  /**
   * new_ActionDeque has four forms: empty, a long count with an element pair, a long count alone,
   * and a copy from another ActionDeque pair. Each returns a long that this class does not track;
   * passing it to delete_ActionDeque is left to callers.
   */
  public final static native long new_ActionDeque__SWIG_0();
  public final static native long new_ActionDeque__SWIG_1(long jarg1, long jarg2, Action jarg2_);
  public final static native long new_ActionDeque__SWIG_2(long jarg1);
  public final static native long new_ActionDeque__SWIG_3(long jarg1, ActionDeque jarg1_);
  public final static native long new_ActionQueryResult();
  /**
   * new_Action takes either one String or an int and six Strings. The six Strings share one Java
   * type, so swapping two of them compiles without complaint. new_Ingredient__SWIG_0 and
   * new_Tool__SWIG_0 take the same int-plus-six-Strings list.
   */
  public final static native long new_Action__SWIG_0(String jarg1);
  public final static native long new_Action__SWIG_1(int jarg1, String jarg2, String jarg3, String jarg4, String jarg5, String jarg6, String jarg7);
  /**
   * new_ActiveContainer, new_ActiveIngredient, new_ActiveRegion and new_ActiveStep all take an
   * ActiveRecipe pair and then a RecipeNode pair, in that order.
   */
  public final static native long new_ActiveContainer(long jarg1, ActiveRecipe jarg1_, long jarg2, RecipeNode jarg2_);
  public final static native long new_ActiveIngredient(long jarg1, ActiveRecipe jarg1_, long jarg2, RecipeNode jarg2_);
  public final static native long new_ActiveIngredientDeque__SWIG_0();
  public final static native long new_ActiveIngredientDeque__SWIG_1(long jarg1, long jarg2, ActiveIngredient jarg2_);
  public final static native long new_ActiveIngredientDeque__SWIG_2(long jarg1);
  public final static native long new_ActiveIngredientDeque__SWIG_3(long jarg1, ActiveIngredientDeque jarg1_);
  public final static native long new_ActiveItemDeque__SWIG_0();
  public final static native long new_ActiveItemDeque__SWIG_1(long jarg1, long jarg2, ActiveItem jarg2_);
  public final static native long new_ActiveItemDeque__SWIG_2(long jarg1);
  public final static native long new_ActiveItemDeque__SWIG_3(long jarg1, ActiveItemDeque jarg1_);
  /**
   * new_ActiveRecipe takes a Recipe, a PerfectDB and a Scale, each as a pair, so all three must
   * already exist natively. Scale addresses come from new_Scale or AppContext_getScale, both of
   * which return a long.
   */
  public final static native long new_ActiveRecipe(long jarg1, Recipe jarg1_, long jarg2, PerfectDB jarg2_, long jarg3, Scale jarg3_);
  public final static native long new_ActiveRegion(long jarg1, ActiveRecipe jarg1_, long jarg2, RecipeNode jarg2_);
  public final static native long new_ActiveStep(long jarg1, ActiveRecipe jarg1_, long jarg2, RecipeNode jarg2_);
  public final static native long new_ActiveStepDeque__SWIG_0();
  public final static native long new_ActiveStepDeque__SWIG_1(long jarg1, long jarg2, ActiveStep jarg2_);
  public final static native long new_ActiveStepDeque__SWIG_2(long jarg1);
  public final static native long new_ActiveStepDeque__SWIG_3(long jarg1, ActiveStepDeque jarg1_);
  /**
   * The six AmountWithNote constructors drop trailing arguments from the widest form: a String, a
   * Unit pair and two doubles. __SWIG_4 takes nothing, and __SWIG_5 takes a String and an Amount
   * pair.
   */
  public final static native long new_AmountWithNote__SWIG_0(String jarg1, long jarg2, Unit jarg2_, double jarg3, double jarg4);
  public final static native long new_AmountWithNote__SWIG_1(String jarg1, long jarg2, Unit jarg2_, double jarg3);
  public final static native long new_AmountWithNote__SWIG_2(String jarg1, long jarg2, Unit jarg2_);
  public final static native long new_AmountWithNote__SWIG_3(String jarg1);
  public final static native long new_AmountWithNote__SWIG_4();
  public final static native long new_AmountWithNote__SWIG_5(String jarg1, long jarg2, Amount jarg2_);
  /**
   * new_Amount drops arguments from the end of a Unit pair, two doubles and an int, down to a Unit
   * pair alone. __SWIG_4 takes nothing.
   */
  public final static native long new_Amount__SWIG_0(long jarg1, Unit jarg1_, double jarg2, double jarg3, int jarg4);
  public final static native long new_Amount__SWIG_1(long jarg1, Unit jarg1_, double jarg2, double jarg3);
  public final static native long new_Amount__SWIG_2(long jarg1, Unit jarg1_, double jarg2);
  public final static native long new_Amount__SWIG_3(long jarg1, Unit jarg1_);
  public final static native long new_Amount__SWIG_4();
  public final static native long new_Cabinet(long jarg1, PerfectDB jarg1_);
  public final static native long new_Changes();
  public final static native long new_ContainerDeque__SWIG_0();
  public final static native long new_ContainerDeque__SWIG_1(long jarg1, long jarg2, Container jarg2_);
  public final static native long new_ContainerDeque__SWIG_2(long jarg1);
  public final static native long new_ContainerDeque__SWIG_3(long jarg1, ContainerDeque jarg1_);
  public final static native long new_ContainerMap__SWIG_0();
  public final static native long new_ContainerMap__SWIG_1(long jarg1, ContainerMap jarg1_);
  public final static native long new_ContainerQueryResult();
  /**
   * new_Container's widest form takes an int, six Strings, a Unit pair and a bare long. __SWIG_1
   * drops the long, __SWIG_2 also drops the Unit, and __SWIG_3 takes one String only.
   */
  public final static native long new_Container__SWIG_0(int jarg1, String jarg2, String jarg3, String jarg4, String jarg5, String jarg6, String jarg7, long jarg8, Unit jarg8_, long jarg9);
  public final static native long new_Container__SWIG_1(int jarg1, String jarg2, String jarg3, String jarg4, String jarg5, String jarg6, String jarg7, long jarg8, Unit jarg8_);
  public final static native long new_Container__SWIG_2(int jarg1, String jarg2, String jarg3, String jarg4, String jarg5, String jarg6, String jarg7);
  public final static native long new_Container__SWIG_3(String jarg1);
  public final static native long new_EditItem__SWIG_0(long jarg1, RecipeNode jarg1_);
  public final static native long new_EditItem__SWIG_1();
  /**
   * new_EditRecipe takes either a Recipe and a PerfectDB pair, or only a PerfectDB pair with or
   * without a boolean.
   */
  public final static native long new_EditRecipe__SWIG_0(long jarg1, Recipe jarg1_, long jarg2, PerfectDB jarg2_);
  public final static native long new_EditRecipe__SWIG_1(long jarg1, PerfectDB jarg1_, boolean jarg2);
  public final static native long new_EditRecipe__SWIG_2(long jarg1, PerfectDB jarg1_);
  public final static native long new_ExpandCollapseResult();
  /**
   * The FlatRecipe constructors take a Recipe pair and zero, one or two booleans.
   */
  public final static native long new_FlatRecipe__SWIG_0(long jarg1, Recipe jarg1_, boolean jarg2, boolean jarg3);
  public final static native long new_FlatRecipe__SWIG_1(long jarg1, Recipe jarg1_, boolean jarg2);
  public final static native long new_FlatRecipe__SWIG_2(long jarg1, Recipe jarg1_);
  public final static native long new_ID(int jarg1);
  public final static native long new_IDPtrCompare();
  public final static native long new_IngredNode();
  public final static native long new_IngredNodeVector__SWIG_0();
  public final static native long new_IngredNodeVector__SWIG_1(long jarg1);
  public final static native long new_IngredientDeque__SWIG_0();
  public final static native long new_IngredientDeque__SWIG_1(long jarg1, long jarg2, Ingredient jarg2_);
  public final static native long new_IngredientDeque__SWIG_2(long jarg1);
  public final static native long new_IngredientDeque__SWIG_3(long jarg1, IngredientDeque jarg1_);
  public final static native long new_IngredientQueryResult();
  public final static native long new_Ingredient__SWIG_0(int jarg1, String jarg2, String jarg3, String jarg4, String jarg5, String jarg6, String jarg7);
  public final static native long new_Ingredient__SWIG_1(String jarg1);
  public final static native long new_InstructionList__SWIG_0(long jarg1, Recipe jarg1_, long jarg2, RecipeNodeDeque jarg2_, boolean jarg3, boolean jarg4);
  public final static native long new_InstructionList__SWIG_1(long jarg1, Recipe jarg1_, long jarg2, RecipeNodeDeque jarg2_, boolean jarg3);
  public final static native long new_InstructionList__SWIG_2(long jarg1, Recipe jarg1_, long jarg2, RecipeNodeDeque jarg2_);
  public final static native long new_IntDeque__SWIG_0();
  public final static native long new_IntDeque__SWIG_1(long jarg1, int jarg2);
  public final static native long new_IntDeque__SWIG_2(long jarg1);
  public final static native long new_IntDeque__SWIG_3(long jarg1, IntDeque jarg1_);
  /**
   * new_IntPtr takes no arguments, and the four widest RecipeNode constructors take an IntPtr
   * pair.
   */
  public final static native long new_IntPtr();
  public final static native long new_ItemPtrCompare();
  public final static native long new_ItemTypeVisitor();
  public final static native long new_ListLocation__SWIG_0();
  /**
   * __SWIG_1 takes the int and long in the same order as ListLocation's first and second fields.
   */
  public final static native long new_ListLocation__SWIG_1(int jarg1, long jarg2);
  public final static native long new_ListLocation__SWIG_2(long jarg1, ListLocation jarg1_);
  /**
   * The eight NameDescPhoto constructors drop arguments from the end of six Strings and an int,
   * down to none. Adjacent Strings share one type, so their order is not checked by the compiler.
   */
  public final static native long new_NameDescPhoto__SWIG_0(String jarg1, String jarg2, String jarg3, String jarg4, String jarg5, String jarg6, int jarg7);
  public final static native long new_NameDescPhoto__SWIG_1(String jarg1, String jarg2, String jarg3, String jarg4, String jarg5, String jarg6);
  public final static native long new_NameDescPhoto__SWIG_2(String jarg1, String jarg2, String jarg3, String jarg4, String jarg5);
  public final static native long new_NameDescPhoto__SWIG_3(String jarg1, String jarg2, String jarg3, String jarg4);
  public final static native long new_NameDescPhoto__SWIG_4(String jarg1, String jarg2, String jarg3);
  public final static native long new_NameDescPhoto__SWIG_5(String jarg1, String jarg2);
  public final static native long new_NameDescPhoto__SWIG_6(String jarg1);
  public final static native long new_NameDescPhoto__SWIG_7();
  /**
   * new_PerfectDB takes two Strings and returns the address that nearly every PerfectDB_ call
   * takes as its receiver.
   */
  public final static native long new_PerfectDB(String jarg1, String jarg2);
  public final static native long new_PourEvent(float jarg1);
  public final static native long new_Preferences();
  public final static native long new_RecipeCard(long jarg1, Recipe jarg1_, long jarg2, PerfectDB jarg2_);
  public final static native long new_RecipeNodeDeque__SWIG_0();
  public final static native long new_RecipeNodeDeque__SWIG_1(long jarg1, long jarg2, RecipeNode jarg2_);
  public final static native long new_RecipeNodeDeque__SWIG_2(long jarg1);
  public final static native long new_RecipeNodeDeque__SWIG_3(long jarg1, RecipeNodeDeque jarg1_);
  /**
   * RecipeNode's constructors are as follows. __SWIG_0 takes an int, a String, an Amount pair, an
   * IntPtr pair and an Item pair. __SWIG_1 drops the Item, and __SWIG_2 and __SWIG_3 are those two
   * forms without the leading int. __SWIG_4 takes nothing, __SWIG_5 takes an Item pair, and
   * __SWIG_6 takes another RecipeNode pair.
   */
  public final static native long new_RecipeNode__SWIG_0(int jarg1, String jarg2, long jarg3, Amount jarg3_, long jarg4, IntPtr jarg4_, long jarg5, Item jarg5_);
  public final static native long new_RecipeNode__SWIG_1(int jarg1, String jarg2, long jarg3, Amount jarg3_, long jarg4, IntPtr jarg4_);
  public final static native long new_RecipeNode__SWIG_2(String jarg1, long jarg2, Amount jarg2_, long jarg3, IntPtr jarg3_, long jarg4, Item jarg4_);
  public final static native long new_RecipeNode__SWIG_3(String jarg1, long jarg2, Amount jarg2_, long jarg3, IntPtr jarg3_);
  public final static native long new_RecipeNode__SWIG_4();
  public final static native long new_RecipeNode__SWIG_5(long jarg1, Item jarg1_);
  public final static native long new_RecipeNode__SWIG_6(long jarg1, RecipeNode jarg1_);
  public final static native long new_RecipeQueryResult();
  /**
   * The Recipe constructors take up to five Strings and an int, dropping from the end. __SWIG_6
   * takes a lone int, separate from the one-String form, so Java picks between them by argument
   * type.
   */
  public final static native long new_Recipe__SWIG_0(String jarg1, String jarg2, String jarg3, String jarg4, String jarg5, int jarg6);
  public final static native long new_Recipe__SWIG_1(String jarg1, String jarg2, String jarg3, String jarg4, String jarg5);
  public final static native long new_Recipe__SWIG_2(String jarg1, String jarg2, String jarg3, String jarg4);
  public final static native long new_Recipe__SWIG_3(String jarg1, String jarg2, String jarg3);
  public final static native long new_Recipe__SWIG_4(String jarg1, String jarg2);
  public final static native long new_Recipe__SWIG_5(String jarg1);
  public final static native long new_Recipe__SWIG_6(int jarg1);
  /**
   * new_Scale takes nothing; AppContext_getScale is the other declared way to obtain a Scale
   * address.
   */
  public final static native long new_Scale();
  public final static native long new_StringDeque__SWIG_0();
  public final static native long new_StringDeque__SWIG_1(long jarg1, String jarg2);
  public final static native long new_StringDeque__SWIG_2(long jarg1);
  public final static native long new_StringDeque__SWIG_3(long jarg1, StringDeque jarg1_);
  public final static native long new_StringVector__SWIG_0();
  public final static native long new_StringVector__SWIG_1(long jarg1);
  public final static native long new_TagDeque__SWIG_0();
  public final static native long new_TagDeque__SWIG_1(long jarg1, long jarg2, Tag jarg2_);
  public final static native long new_TagDeque__SWIG_2(long jarg1);
  public final static native long new_TagDeque__SWIG_3(long jarg1, TagDeque jarg1_);
  public final static native long new_TagList__SWIG_0();
  public final static native long new_TagList__SWIG_1(long jarg1);
  public final static native long new_TagQueryResult();
  /**
   * new_Tag takes two Strings and an int, two Strings, or one String.
   */
  public final static native long new_Tag__SWIG_0(String jarg1, String jarg2, int jarg3);
  public final static native long new_Tag__SWIG_1(String jarg1, String jarg2);
  public final static native long new_Tag__SWIG_2(String jarg1);
  public final static native long new_ToolDeque__SWIG_0();
  public final static native long new_ToolDeque__SWIG_1(long jarg1, long jarg2, Tool jarg2_);
  public final static native long new_ToolDeque__SWIG_2(long jarg1);
  public final static native long new_ToolDeque__SWIG_3(long jarg1, ToolDeque jarg1_);
  public final static native long new_ToolList__SWIG_0();
  public final static native long new_ToolList__SWIG_1(long jarg1);
  public final static native long new_ToolQueryResult();
  public final static native long new_Tool__SWIG_0(int jarg1, String jarg2, String jarg3, String jarg4, String jarg5, String jarg6, String jarg7);
  public final static native long new_Tool__SWIG_1(String jarg1);
  public final static native long new_ULongDeque__SWIG_0();
  public final static native long new_ULongDeque__SWIG_1(long jarg1, long jarg2);
  public final static native long new_ULongDeque__SWIG_2(long jarg1);
  public final static native long new_ULongDeque__SWIG_3(long jarg1, ULongDeque jarg1_);
  public final static native long new_UnitDeque__SWIG_0();
  public final static native long new_UnitDeque__SWIG_1(long jarg1, long jarg2, Unit jarg2_);
  public final static native long new_UnitDeque__SWIG_2(long jarg1);
  public final static native long new_UnitDeque__SWIG_3(long jarg1, UnitDeque jarg1_);
  public final static native long new_UnitMap__SWIG_0();
  public final static native long new_UnitMap__SWIG_1(long jarg1, UnitMap jarg1_);
  public final static native long new_UnitQueryResult();
  public final static native long new_UnitTypeMap__SWIG_0();
  public final static native long new_UnitTypeMap__SWIG_1(long jarg1, UnitTypeMap jarg1_);
  /**
   * new_Unit takes either an int, four Strings and a boolean, or a single String.
   */
  public final static native long new_Unit__SWIG_0(int jarg1, String jarg2, String jarg3, String jarg4, String jarg5, boolean jarg6);
  public final static native long new_Unit__SWIG_1(String jarg1);
  public final static native long new_audio_data_t();
  public final static native long new_breakIfTrueCombiner();
  /**
   * new_path takes one String and returns the long that AppContext_init and Preferences_mPath_set
   * take as a path pair.
   */
  public final static native long new_path(String jarg1);
  public final static native float normalized(float jarg1, long jarg2, Unit jarg2_, long jarg3, Unit jarg3_);
  /**
   * normalized_to_scale takes a float, a Unit pair, a float, an int and a Unit pair, in that
   * order; both floats and both Units can be swapped without a compile error.
   */
  public final static native float normalized_to_scale(float jarg1, long jarg2, Unit jarg2_, float jarg3, int jarg4, long jarg5, Unit jarg5_);
  public final static native String number_string__SWIG_0(double jarg1, int jarg2);
  public final static native String number_string__SWIG_1(double jarg1);
  public final static native long ounce();
  public final static native String piAuthorString_get();
  /**
   * prep_finish_block_html takes a Recipe pair, a boolean and two Strings and returns one String.
   */
  public final static native String prep_finish_block_html(long jarg1, Recipe jarg1_, boolean jarg2, String jarg3, String jarg4);
  /**
   * read_file takes a String and returns one, with no error type declared, so any failure is not
   * shown by this signature.
   */
  public final static native String read_file(String jarg1);
  public final static native String recipeCardHTML(long jarg1, RecipeCard jarg1_, String jarg2);
  /**
   * record takes only a boolean and has no receiver.
   */
  public final static native void record(boolean jarg1);
  public final static native String reference_html(long jarg1, Item jarg1_, long jarg2, PerfectDB jarg2_);
  /**
   * render_action takes an Action pair, a String and four StringDeque pairs, each kept reachable
   * for the call; __SWIG_0 adds an Amount pair at the end. The four deques share one type, so
   * their order is not checked by the compiler.
   */
  public final static native String render_action__SWIG_0(long jarg1, Action jarg1_, String jarg2, long jarg3, StringDeque jarg3_, long jarg4, StringDeque jarg4_, long jarg5, StringDeque jarg5_, long jarg6, StringDeque jarg6_, long jarg7, Amount jarg7_);
  public final static native String render_action__SWIG_1(long jarg1, Action jarg1_, String jarg2, long jarg3, StringDeque jarg3_, long jarg4, StringDeque jarg4_, long jarg5, StringDeque jarg5_, long jarg6, StringDeque jarg6_);
  /**
   * roundTo takes two floats in a fixed order and no Unit, unlike Unit_rounded.
   */
  public final static native float roundTo(float jarg1, float jarg2);
  public final static native void setDeadbandMin(float jarg1);
  public final static native void setDeadbandPct(float jarg1);
  public final static native void sort_ingredients(long jarg1, long jarg2);
  /**
   * speakerEnabled takes nothing and returns a boolean.
   */
  public final static native boolean speakerEnabled();
  /**
   * target_container_node takes a RecipeNode pair with no other receiver and returns a long.
   */
  public final static native long target_container_node(long jarg1, RecipeNode jarg1_);
  public final static native long teaspoon();
  public final static native long timer_get();
  /**
   * to_sentence takes a StringDeque pair and returns one String.
   */
  public final static native String to_sentence(long jarg1, StringDeque jarg1_);
  /**
   * topic_html takes a String, a Scale pair and another String, and returns a String.
   */
  public final static native String topic_html(String jarg1, long jarg2, Scale jarg2_, String jarg3);
  /**
   * traverse takes a RecipeNode pair and a bare long. Only the node's wrapper is kept reachable
   * during the call.
   */
  public final static native void traverse(long jarg1, RecipeNode jarg1_, long jarg2);
}
