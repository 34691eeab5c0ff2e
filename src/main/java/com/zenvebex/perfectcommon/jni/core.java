/*
 * Exposes static functions that each forward directly to the matching coreJNI entry point. They
 * cover audio and FSK control, unit conversion, text and HTML string building, and listener
 * registration. Wrapped objects usually travel as a long handle from getCPtr together with the
 * wrapper itself, and enum arguments travel as their swigValue() int. A result that comes back as
 * a handle becomes a new wrapper, or null when the handle is zero. Overloads that drop a trailing
 * argument call a separate coreJNI entry point instead of filling in a default here, and the class
 * keeps no state of its own.
 */
package com.zenvebex.perfectcommon.jni;

/**
 * Implementing coreConstants makes SCALE_HISTORY_LENGTH and the other constant readable as
 * core.SCALE_HISTORY_LENGTH without naming the interface.
 */
public class core implements coreConstants {
  public static void audio_init() {
    coreJNI.audio_init();
  }

  /**
   * SetFskLow and SetFskHigh take no argument and differ only in the coreJNI entry point they
   * call, while SetFskAuto passes its flag through.
   */
  public static void SetFskLow() {
    coreJNI.SetFskLow();
  }

  public static void SetFskHigh() {
    coreJNI.SetFskHigh();
  }

  public static void SetFskAuto(boolean fskAuto) {
    coreJNI.SetFskAuto(fskAuto);
  }

  public static boolean FskFreqHigh() {
    return coreJNI.FskFreqHigh();
  }

  public static float DetectedSymbolLength() {
    return coreJNI.DetectedSymbolLength();
  }

  public static void audio_setFilePrefix(String prefix) {
    coreJNI.audio_setFilePrefix(prefix);
  }

  public static void audio_enableData(boolean enable) {
    coreJNI.audio_enableData(enable);
  }

  public static void record(boolean state) {
    coreJNI.record(state);
  }

  /**
   * Passes val through unchanged and returns the float coreJNI gives back; no clamping or range
   * check happens in this class.
   */
  public static float audio_setVolume(float val) {
    return coreJNI.audio_setVolume(val);
  }

  public static float audio_getVolume() {
    return coreJNI.audio_getVolume();
  }

  public static void audio_play(audio_data_t audio) {
    // The wrapper is passed next to its handle, so the Java object stays reachable and cannot be
    // collected for the whole native call.
    coreJNI.audio_play(audio_data_t.getCPtr(audio), audio);
  }

  public static void enableScaleAudio(boolean enabled) {
    coreJNI.enableScaleAudio(enabled);
  }

  public static boolean speakerEnabled() {
    return coreJNI.speakerEnabled();
  }

  public static audio_data_t getDing_1() {
    // A zero handle gives null; otherwise each call builds a fresh wrapper with false as the
    // second constructor argument, whereas the Unit and RecipeNode results below pass true. The
    // four getters after this one follow the same pattern.
    long cPtr = coreJNI.ding_1_get();
    return (cPtr == 0) ? null : new audio_data_t(cPtr, false);
  }

  public static audio_data_t getContainer_off() {
    long cPtr = coreJNI.container_off_get();
    return (cPtr == 0) ? null : new audio_data_t(cPtr, false);
  }

  public static audio_data_t getContainer_on() {
    long cPtr = coreJNI.container_on_get();
    return (cPtr == 0) ? null : new audio_data_t(cPtr, false);
  }

  public static audio_data_t getIngredient() {
    long cPtr = coreJNI.ingredient_get();
    return (cPtr == 0) ? null : new audio_data_t(cPtr, false);
  }

  public static audio_data_t getTimer() {
    long cPtr = coreJNI.timer_get();
    return (cPtr == 0) ? null : new audio_data_t(cPtr, false);
  }

  public static void audio_platformEnable(boolean on) {
    coreJNI.audio_platformEnable(on);
  }

  public static void audio_platformSetRecordingPreset(int preset) {
    coreJNI.audio_platformSetRecordingPreset(preset);
  }

  public static void initAndroidFS(Object objThis, String rootPath, String resPath) {
    coreJNI.initAndroidFS(objThis, rootPath, resPath);
  }

  /**
   * Only the callback's handle is sent; unlike n, its wrapper is not passed along beside it.
   */
  public static void traverse(RecipeNode n, SWIGTYPE_p_std__functionT_void_fstd__shared_ptrT_RecipeNode_tF_t f) {
    coreJNI.traverse(RecipeNode.getCPtr(n), n, SWIGTYPE_p_std__functionT_void_fstd__shared_ptrT_RecipeNode_tF_t.getCPtr(f));
  }

  /**
   * Both maps go across only as handles, with no wrapper objects passed beside them;
   * sort_ingredients below does the same.
   */
  public static void ingredient_merge(SWIGTYPE_p_std__mapT_std__shared_ptrT_Ingredient_t_std__dequeT_AmountWithNote_t_ItemPtrCompare_t out, SWIGTYPE_p_std__mapT_std__shared_ptrT_Ingredient_t_std__dequeT_AmountWithNote_t_ItemPtrCompare_t in) {
    coreJNI.ingredient_merge(SWIGTYPE_p_std__mapT_std__shared_ptrT_Ingredient_t_std__dequeT_AmountWithNote_t_ItemPtrCompare_t.getCPtr(out), SWIGTYPE_p_std__mapT_std__shared_ptrT_Ingredient_t_std__dequeT_AmountWithNote_t_ItemPtrCompare_t.getCPtr(in));
  }

  public static RecipeNode target_container_node(RecipeNode n) {
    // A zero handle from coreJNI yields null, so callers must check the result; otherwise the node
    // is wrapped with true as the second constructor argument.
    long cPtr = coreJNI.target_container_node(RecipeNode.getCPtr(n), n);
    return (cPtr == 0) ? null : new RecipeNode(cPtr, true);
  }

  /**
   * This full form with an amount calls render_action__SWIG_0, while the overload without amount
   * calls render_action__SWIG_1, so no default amount is supplied on the Java side.
   */
  public static String render_action(Action a, String locale_code, StringDeque containers, StringDeque container_inflections, StringDeque ingredients, StringDeque ingredient_inflections, Amount amount) {
    return coreJNI.render_action__SWIG_0(Action.getCPtr(a), a, locale_code, StringDeque.getCPtr(containers), containers, StringDeque.getCPtr(container_inflections), container_inflections, StringDeque.getCPtr(ingredients), ingredients, StringDeque.getCPtr(ingredient_inflections), ingredient_inflections, Amount.getCPtr(amount), amount);
  }

  public static String render_action(Action a, String locale_code, StringDeque containers, StringDeque container_inflections, StringDeque ingredients, StringDeque ingredient_inflections) {
    return coreJNI.render_action__SWIG_1(Action.getCPtr(a), a, locale_code, StringDeque.getCPtr(containers), containers, StringDeque.getCPtr(container_inflections), container_inflections, StringDeque.getCPtr(ingredients), ingredients, StringDeque.getCPtr(ingredient_inflections), ingredient_inflections);
  }

  public static Unit convert(region_t region, Unit unit, float value) {
    // The region crosses as its int value, so US goes as 0 and METRIC as 1; a zero handle in
    // return gives null instead of a Unit.
    long cPtr = coreJNI.convert(region.swigValue(), Unit.getCPtr(unit), unit, value);
    return (cPtr == 0) ? null : new Unit(cPtr, true);
  }

  /**
   * Argument order differs between these two: amount takes the destination unit first and the
   * source second, while normalized takes the input unit before the output unit, so the same
   * argument order cannot be reused for both.
   */
  public static float amount(Unit dest_unit, Unit src_unit, float amount) {
    return coreJNI.amount(Unit.getCPtr(dest_unit), dest_unit, Unit.getCPtr(src_unit), src_unit, amount);
  }

  public static float normalized(float amount, Unit in_u, Unit out_u) {
    return coreJNI.normalized(amount, Unit.getCPtr(in_u), in_u, Unit.getCPtr(out_u), out_u);
  }

  public static float normalized_to_scale(float amount, Unit in_u, float scale_grams, region_t region, Unit scale_u) {
    // Takes the region as its int value like convert, and passes scale_grams through unchanged as
    // a float.
    return coreJNI.normalized_to_scale(amount, Unit.getCPtr(in_u), in_u, scale_grams, region.swigValue(), Unit.getCPtr(scale_u), scale_u);
  }

  public static Unit fluid_ounce() {
    // Each call builds a new Unit wrapper around the returned handle, so == between the results of
    // two calls is false whenever the handle is non-zero. The four factories after this one work
    // the same way.
    long cPtr = coreJNI.fluid_ounce();
    return (cPtr == 0) ? null : new Unit(cPtr, true);
  }

  public static Unit milliliter() {
    long cPtr = coreJNI.milliliter();
    return (cPtr == 0) ? null : new Unit(cPtr, true);
  }

  public static Unit teaspoon() {
    long cPtr = coreJNI.teaspoon();
    return (cPtr == 0) ? null : new Unit(cPtr, true);
  }

  public static Unit gram() {
    long cPtr = coreJNI.gram();
    return (cPtr == 0) ? null : new Unit(cPtr, true);
  }

  public static Unit ounce() {
    long cPtr = coreJNI.ounce();
    return (cPtr == 0) ? null : new Unit(cPtr, true);
  }

  /**
   * Dropping id selects div__SWIG_1 instead of div__SWIG_0, with no default id filled in on the
   * Java side.
   */
  public static String div(String css_class, String content, String id) {
    return coreJNI.div__SWIG_0(css_class, content, id);
  }

  public static String div(String css_class, String content) {
    return coreJNI.div__SWIG_1(css_class, content);
  }

  public static String H(int level, String innerHTML) {
    return coreJNI.H(level, innerHTML);
  }

  public static String browse_recipe_html(Recipe r, PerfectDB db) {
    return coreJNI.browse_recipe_html(Recipe.getCPtr(r), r, PerfectDB.getCPtr(db), db);
  }

  public static String topic_html(String moduleId, Scale scale, String langCode) {
    return coreJNI.topic_html(moduleId, Scale.getCPtr(scale), scale, langCode);
  }

  public static String reference_html(Item item, PerfectDB db) {
    return coreJNI.reference_html(Item.getCPtr(item), item, PerfectDB.getCPtr(db), db);
  }

  public static String prep_finish_block_html(Recipe recipe, boolean scale_controlled, String locale_code, String deviceType) {
    return coreJNI.prep_finish_block_html(Recipe.getCPtr(recipe), recipe, scale_controlled, locale_code, deviceType);
  }

  public static String buildInfoHTML(ActiveRecipe r, PerfectDB db) {
    return coreJNI.buildInfoHTML(ActiveRecipe.getCPtr(r), r, PerfectDB.getCPtr(db), db);
  }

  public static String htmlFile(String filename, String suppliedDeviceType) {
    return coreJNI.htmlFile(filename, suppliedDeviceType);
  }

  public static String recipeCardHTML(RecipeCard rc, String which) {
    return coreJNI.recipeCardHTML(RecipeCard.getCPtr(rc), rc, which);
  }

  public static String edit_help_html(PerfectDB db, edit_help_location_t location, Item initial_location) {
    // location crosses as its int value, for example EDIT_INGREDIENTS as 2; the overload without
    // initial_location calls the _SWIG_1 entry point.
    return coreJNI.edit_help_html__SWIG_0(PerfectDB.getCPtr(db), db, location.swigValue(), Item.getCPtr(initial_location), initial_location);
  }

  public static String edit_help_html(PerfectDB db, edit_help_location_t location) {
    return coreJNI.edit_help_html__SWIG_1(PerfectDB.getCPtr(db), db, location.swigValue());
  }

  public static String capitalize(String s) {
    return coreJNI.capitalize(s);
  }

  public static String lowercase(String s) {
    return coreJNI.lowercase(s);
  }

  /**
   * Omitting decimal_precision picks number_string__SWIG_1; full_number_string below is split into
   * two entry points the same way.
   */
  public static String number_string(double number, int decimal_precision) {
    return coreJNI.number_string__SWIG_0(number, decimal_precision);
  }

  public static String number_string(double number) {
    return coreJNI.number_string__SWIG_1(number);
  }

  public static String full_number_string(double number, int decimal_precision) {
    return coreJNI.full_number_string__SWIG_0(number, decimal_precision);
  }

  public static String full_number_string(double number) {
    return coreJNI.full_number_string__SWIG_1(number);
  }

  public static String character_fractions(String number) {
    return coreJNI.character_fractions(number);
  }

  public static String to_sentence(StringDeque items) {
    return coreJNI.to_sentence(StringDeque.getCPtr(items), items);
  }

  public static String read_file(String filename) {
    return coreJNI.read_file(filename);
  }

  public static float roundTo(float number, float place) {
    return coreJNI.roundTo(number, place);
  }

  public static String dress_noun(String locale_code, String inflected, String prefix) {
    return coreJNI.dress_noun(locale_code, inflected, prefix);
  }

  public static String inflect_noun(String word, String loc, String to_case) {
    return coreJNI.inflect_noun(word, loc, to_case);
  }

  /**
   * ings and out are both passed as handles only; out is a deque of pairs, while ings has the same
   * map type that ingredient_merge takes.
   */
  public static void sort_ingredients(SWIGTYPE_p_std__mapT_std__shared_ptrT_Ingredient_t_std__dequeT_AmountWithNote_t_ItemPtrCompare_t ings, SWIGTYPE_p_std__dequeT_std__pairT_std__shared_ptrT_Ingredient_t_std__dequeT_AmountWithNote_t_t_t out) {
    coreJNI.sort_ingredients(SWIGTYPE_p_std__mapT_std__shared_ptrT_Ingredient_t_std__dequeT_AmountWithNote_t_ItemPtrCompare_t.getCPtr(ings), SWIGTYPE_p_std__dequeT_std__pairT_std__shared_ptrT_Ingredient_t_std__dequeT_AmountWithNote_t_t_t.getCPtr(out));
  }

  public static void setDeadbandPct(float pct) {
    coreJNI.setDeadbandPct(pct);
  }

  public static void setDeadbandMin(float min) {
    coreJNI.setDeadbandMin(min);
  }

  /**
   * Takes a long token, the same type that every connect method below returns.
   */
  public static void disconnectSlot(long token) {
    coreJNI.disconnectSlot(token);
  }

  /**
   * Each connect method passes the receiver object and the method name string through unchanged,
   * together with the handle and wrapper of the source object, and returns whatever long token
   * coreJNI gives.
   */
  public static long connectBuildRecipeChanged(Object obj, String fname, AppContext app) {
    return coreJNI.connectBuildRecipeChanged(obj, fname, AppContext.getCPtr(app), app);
  }

  public static long connectScaleStatusChanged(Object obj, String fname, AppContext app) {
    return coreJNI.connectScaleStatusChanged(obj, fname, AppContext.getCPtr(app), app);
  }

  public static long connectHardwareButton(Object obj, String fname, AppContext app) {
    return coreJNI.connectHardwareButton(obj, fname, AppContext.getCPtr(app), app);
  }

  public static long connectBatteryStatus(Object obj, String fname, AppContext app) {
    return coreJNI.connectBatteryStatus(obj, fname, AppContext.getCPtr(app), app);
  }

  /**
   * The four connect methods from here take a specific source object (Scale, ActiveRecipe,
   * ActiveItem, ActiveStep) in place of the AppContext used by the four above.
   */
  public static long connectScaleChanged(Object obj, String fname, Scale s) {
    return coreJNI.connectScaleChanged(obj, fname, Scale.getCPtr(s), s);
  }

  public static long connectActiveRecipeChanged(Object obj, String fname, ActiveRecipe s) {
    return coreJNI.connectActiveRecipeChanged(obj, fname, ActiveRecipe.getCPtr(s), s);
  }

  public static long connectActiveItemChanged(Object obj, String fname, ActiveItem s) {
    return coreJNI.connectActiveItemChanged(obj, fname, ActiveItem.getCPtr(s), s);
  }

  public static long connectDisplayTimer(Object obj, String fname, ActiveStep s) {
    return coreJNI.connectDisplayTimer(obj, fname, ActiveStep.getCPtr(s), s);
  }

  /**
   * These getters read the value from coreJNI on every call; nothing is cached in this class.
   */
  public static String getDefault_transfer_container_name() {
    return coreJNI.default_transfer_container_name_get();
  }

  public static String getDefault_container_name() {
    return coreJNI.default_container_name_get();
  }

  public static String getDefault_edit_ingredient() {
    return coreJNI.default_edit_ingredient_get();
  }

  public static String getPiAuthorString() {
    return coreJNI.piAuthorString_get();
  }

  public static String getGA_TRACKING_ID() {
    return coreJNI.GA_TRACKING_ID_get();
  }

  public static String getGA_BROWSE() {
    return coreJNI.GA_BROWSE_get();
  }

  public static String getGA_BROWSE_INFO() {
    return coreJNI.GA_BROWSE_INFO_get();
  }

  public static String getGA_REFERENCE() {
    return coreJNI.GA_REFERENCE_get();
  }

  public static String getGA_CABINET() {
    return coreJNI.GA_CABINET_get();
  }

  public static String getGA_EDIT() {
    return coreJNI.GA_EDIT_get();
  }

  public static boolean flags_set(long x, long y) {
    return coreJNI.flags_set(x, y);
  }

  /**
   * Passes both strings and the flag through unchanged; initAndroidFS above is the other init
   * entry point, and this class imposes no order between them.
   */
  public static void initAndroidMisc(String app_version, String author_string, boolean tabletFlag) {
    coreJNI.initAndroidMisc(app_version, author_string, tabletFlag);
  }

}
