/*
 * Exposes a native recipe database to Java through a long handle, swigCPtr, and an ownership flag,
 * swigCMemOwn. Every instance method forwards that handle and the wrapper itself to a static
 * coreJNI native method, then wraps what comes back. Single records become an owning wrapper, or
 * null when the native side returns 0. Query results and deques are always wrapped with ownership.
 * Native memory is released by delete(), called directly or from finalize(), and only when this
 * wrapper owns it; the nested Transaction class repeats the same handle and ownership scheme.
 */
package com.zenvebex.perfectcommon.jni;

public class PerfectDB {
  /**
   * True when this wrapper must free the native object. delete() clears it before freeing, so one
   * owning wrapper frees its memory at most once.
   */
  protected boolean swigCMemOwn;
  /**
   * Address of the native object. It becomes 0 once delete() has run, and 0 is also what getCPtr
   * reports for a null wrapper.
   */
  private long swigCPtr;

  /**
   * Adopts an existing native handle without allocating anything. cMemoryOwn decides whether
   * delete() will free it, so pass true only when nothing else frees that memory.
   */
  protected PerfectDB(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Turns a wrapper into the raw handle the native methods expect. It maps null to 0, so a caller
   * can pass an absent argument without a Java null check; copy_user_data relies on this for
   * source_db.
   */
  protected static long getCPtr(PerfectDB obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Lets garbage collection release owned native memory once the wrapper is unreachable. Because
   * delete() zeroes the handle, an earlier explicit delete() turns this into a no-op.
   */
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that two threads, or a thread and the finalizer, cannot both find the flag set
   * and free the same memory. Example: an owning wrapper with a nonzero handle clears swigCMemOwn,
   * frees, then sets the handle to 0, and a second call finds 0 and does nothing. A non-owning
   * wrapper, such as the one db() returns, only has its handle zeroed.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Cleared before the native free, so a repeated or reentrant call cannot reach the free a
        // second time.
        swigCMemOwn = false;
        coreJNI.delete_PerfectDB(swigCPtr);
      }
      // Zeroed for owning and non-owning wrappers alike, so any later delete() skips the whole
      // block.
      swigCPtr = 0;
    }
  }

  /**
   * Static and independent of any instance handle, so quote and escape work with no PerfectDB
   * constructed and after one has been deleted.
   */
  public static String quote(String v) {
    return coreJNI.PerfectDB_quote(v);
  }

  public static String escape(String v) {
    return coreJNI.PerfectDB_escape(v);
  }

  /**
   * Builds a new native database from the two strings and takes ownership, so this wrapper's
   * delete() or finalization frees it.
   */
  public PerfectDB(String database, String user_author_name) {
    this(coreJNI.new_PerfectDB(database, user_author_name), true);
  }

  /**
   * Instance methods never check swigCPtr in Java. After delete() they pass 0 to the native call,
   * so delete() must come after the last use. Passing this along with the handle keeps the wrapper
   * reachable while the native call runs, so the finalizer cannot free the database mid-call.
   */
  public boolean migrate() {
    return coreJNI.PerfectDB_migrate(swigCPtr, this);
  }

  public void absolutize_ingredient_sort_and_depth() {
    coreJNI.PerfectDB_absolutize_ingredient_sort_and_depth(swigCPtr, this);
  }

  /**
   * source_db goes over both as a handle and as an object. A null source_db becomes handle 0
   * through getCPtr rather than throwing in Java.
   */
  public void copy_user_data(PerfectDB source_db, String local_author) {
    coreJNI.PerfectDB_copy_user_data(swigCPtr, this, PerfectDB.getCPtr(source_db), source_db, local_author);
  }

  public void create_ingredient_substitutions() {
    coreJNI.PerfectDB_create_ingredient_substitutions(swigCPtr, this);
  }

  public int schema_version() {
    return coreJNI.PerfectDB_schema_version(swigCPtr, this);
  }

  /**
   * Only the handle of func is forwarded, taken from its own getCPtr. Unlike the entity arguments
   * elsewhere, the func object itself is not passed along.
   */
  public void transaction(SWIGTYPE_p_std__functionT_void_fPerfectDB__Transaction_pF_t func) {
    coreJNI.PerfectDB_transaction(swigCPtr, this, SWIGTYPE_p_std__functionT_void_fPerfectDB__Transaction_pF_t.getCPtr(func));
  }

  public int author_id(String name) {
    return coreJNI.PerfectDB_author_id(swigCPtr, this, name);
  }

  /**
   * Returns null when the native side reports handle 0. Otherwise it returns a new owning Recipe
   * wrapper, so each call yields a separate wrapper that frees its own native object when deleted.
   */
  public Recipe variation_parent(Recipe recipe) {
    long cPtr = coreJNI.PerfectDB_variation_parent(swigCPtr, this, Recipe.getCPtr(recipe), recipe);
    return (cPtr == 0) ? null : new Recipe(cPtr, true);
  }

  /**
   * Query-returning methods wrap the result unconditionally, with ownership true. Unlike the
   * single-record lookups the Java result is never null, whatever handle comes back.
   */
  public RecipeQueryResult variation_children(Recipe recipe) {
    return new RecipeQueryResult(coreJNI.PerfectDB_variation_children(swigCPtr, this, Recipe.getCPtr(recipe), recipe), true);
  }

  public RecipeQueryResult variation_with_children(Recipe recipe) {
    return new RecipeQueryResult(coreJNI.PerfectDB_variation_with_children(swigCPtr, this, Recipe.getCPtr(recipe), recipe), true);
  }

  public void add_variation(Recipe parent, Recipe child, String author_name) {
    coreJNI.PerfectDB_add_variation(swigCPtr, this, Recipe.getCPtr(parent), parent, Recipe.getCPtr(child), child, author_name);
  }

  public TagQueryResult children(Tag tag) {
    return new TagQueryResult(coreJNI.PerfectDB_children(swigCPtr, this, Tag.getCPtr(tag), tag), true);
  }

  /**
   * The one-argument overload calls a separate native entry point that takes no include_system, so
   * the value used in its place is decided there, not here. The same pairing of a full and a
   * shorter overload repeats for recipe_tags, recipes_name_like, recipes_name_or_ingredient_like,
   * ingredients_sorted and save.
   */
  public TagQueryResult tags(Recipe recipe, boolean include_system) {
    return new TagQueryResult(coreJNI.PerfectDB_tags__SWIG_0(swigCPtr, this, Recipe.getCPtr(recipe), recipe, include_system), true);
  }

  public TagQueryResult tags(Recipe recipe) {
    return new TagQueryResult(coreJNI.PerfectDB_tags__SWIG_1(swigCPtr, this, Recipe.getCPtr(recipe), recipe), true);
  }

  public TagQueryResult recipe_tags(boolean include_system) {
    return new TagQueryResult(coreJNI.PerfectDB_recipe_tags__SWIG_0(swigCPtr, this, include_system), true);
  }

  public TagQueryResult recipe_tags() {
    return new TagQueryResult(coreJNI.PerfectDB_recipe_tags__SWIG_1(swigCPtr, this), true);
  }

  public RecipeQueryResult recipes(Tag tag) {
    return new RecipeQueryResult(coreJNI.PerfectDB_recipes(swigCPtr, this, Tag.getCPtr(tag), tag), true);
  }

  /**
   * A null tag sends handle 0 through Tag.getCPtr. That differs from calling the one-argument
   * overload, which reaches a different native entry point.
   */
  public RecipeQueryResult recipes_name_like(String name, Tag tag) {
    return new RecipeQueryResult(coreJNI.PerfectDB_recipes_name_like__SWIG_0(swigCPtr, this, name, Tag.getCPtr(tag), tag), true);
  }

  public RecipeQueryResult recipes_name_like(String name) {
    return new RecipeQueryResult(coreJNI.PerfectDB_recipes_name_like__SWIG_1(swigCPtr, this, name), true);
  }

  public RecipeQueryResult recipes_name_or_ingredient_like(String name, Tag tag) {
    return new RecipeQueryResult(coreJNI.PerfectDB_recipes_name_or_ingredient_like__SWIG_0(swigCPtr, this, name, Tag.getCPtr(tag), tag), true);
  }

  public RecipeQueryResult recipes_name_or_ingredient_like(String name) {
    return new RecipeQueryResult(coreJNI.PerfectDB_recipes_name_or_ingredient_like__SWIG_1(swigCPtr, this, name), true);
  }

  public void recipe_ingredients(Recipe recipe, StringVector ingredient_strings) {
    coreJNI.PerfectDB_recipe_ingredients(swigCPtr, this, Recipe.getCPtr(recipe), recipe, StringVector.getCPtr(ingredient_strings), ingredient_strings);
  }

  public boolean has_tag(Recipe recipe, Tag tag) {
    return coreJNI.PerfectDB_has_tag(swigCPtr, this, Recipe.getCPtr(recipe), recipe, Tag.getCPtr(tag), tag);
  }

  public void add_tag(Recipe recipe, Tag tag) {
    coreJNI.PerfectDB_add_tag(swigCPtr, this, Recipe.getCPtr(recipe), recipe, Tag.getCPtr(tag), tag);
  }

  public void remove_tag(Recipe recipe, Tag tag) {
    coreJNI.PerfectDB_remove_tag(swigCPtr, this, Recipe.getCPtr(recipe), recipe, Tag.getCPtr(tag), tag);
  }

  /**
   * Returns the native boolean unchanged. add_tag and remove_tag are void, so among the three tag
   * changers only toggle_tag reports a result back to Java.
   */
  public boolean toggle_tag(Recipe recipe, Tag tag) {
    return coreJNI.PerfectDB_toggle_tag(swigCPtr, this, Recipe.getCPtr(recipe), recipe, Tag.getCPtr(tag), tag);
  }

  public void populate_recipe_steps(Recipe recipe) {
    coreJNI.PerfectDB_populate_recipe_steps(swigCPtr, this, Recipe.getCPtr(recipe), recipe);
  }

  public int build_count(Recipe recipe) {
    return coreJNI.PerfectDB_build_count(swigCPtr, this, Recipe.getCPtr(recipe), recipe);
  }

  public void build_add(Recipe recipe) {
    coreJNI.PerfectDB_build_add(swigCPtr, this, Recipe.getCPtr(recipe), recipe);
  }

  public int user_ingredient_count() {
    return coreJNI.PerfectDB_user_ingredient_count(swigCPtr, this);
  }

  public void user_ingredients_clear() {
    coreJNI.PerfectDB_user_ingredients_clear(swigCPtr, this);
  }

  public void update_recipe_cabinet_matches() {
    coreJNI.PerfectDB_update_recipe_cabinet_matches__SWIG_0(swigCPtr, this);
  }

  /**
   * with_ingredients is sent by handle and as an object, so a null deque arrives as handle 0. The
   * no-argument overload above reaches a different native entry point.
   */
  public void update_recipe_cabinet_matches(IngredientDeque with_ingredients) {
    coreJNI.PerfectDB_update_recipe_cabinet_matches__SWIG_1(swigCPtr, this, IngredientDeque.getCPtr(with_ingredients), with_ingredients);
  }

  /**
   * include_children is forwarded as given. children_in_user_ingredients below is a separate
   * native call that takes only the ingredient.
   */
  public boolean in_user_ingredients(Ingredient ingredient, boolean include_children) {
    return coreJNI.PerfectDB_in_user_ingredients(swigCPtr, this, Ingredient.getCPtr(ingredient), ingredient, include_children);
  }

  public boolean children_in_user_ingredients(Ingredient ingredient) {
    return coreJNI.PerfectDB_children_in_user_ingredients(swigCPtr, this, Ingredient.getCPtr(ingredient), ingredient);
  }

  /**
   * photo is overloaded on parameter type, not count, so Java picks the Recipe or Item entry point
   * at compile time from the argument's static type. populate_photo below resolves the same way.
   */
  public String photo(Recipe recipe) {
    return coreJNI.PerfectDB_photo__SWIG_0(swigCPtr, this, Recipe.getCPtr(recipe), recipe);
  }

  public String photo(Item item) {
    return coreJNI.PerfectDB_photo__SWIG_1(swigCPtr, this, Item.getCPtr(item), item);
  }

  /**
   * Like transaction, this forwards only the handle of ps, obtained from its own getCPtr.
   */
  public void setDefaultPhotoSource(SWIGTYPE_p_std__functionT_std__string_fF_t ps) {
    coreJNI.PerfectDB_setDefaultPhotoSource(swigCPtr, this, SWIGTYPE_p_std__functionT_std__string_fF_t.getCPtr(ps));
  }

  public void populate_photo(Recipe recipe) {
    coreJNI.PerfectDB_populate_photo__SWIG_0(swigCPtr, this, Recipe.getCPtr(recipe), recipe);
  }

  public void populate_photo(Item item) {
    coreJNI.PerfectDB_populate_photo__SWIG_1(swigCPtr, this, Item.getCPtr(item), item);
  }

  /**
   * The id lookups share one shape: a 0 handle from the native side becomes null, anything else
   * becomes an owning wrapper. Callers must null-check before use.
   */
  public Recipe recipe(int id) {
    long cPtr = coreJNI.PerfectDB_recipe(swigCPtr, this, id);
    return (cPtr == 0) ? null : new Recipe(cPtr, true);
  }

  public Action action(int id) {
    long cPtr = coreJNI.PerfectDB_action(swigCPtr, this, id);
    return (cPtr == 0) ? null : new Action(cPtr, true);
  }

  public Container container(int id) {
    long cPtr = coreJNI.PerfectDB_container(swigCPtr, this, id);
    return (cPtr == 0) ? null : new Container(cPtr, true);
  }

  public Ingredient ingredient(int id) {
    long cPtr = coreJNI.PerfectDB_ingredient(swigCPtr, this, id);
    return (cPtr == 0) ? null : new Ingredient(cPtr, true);
  }

  public Tool tool(int id) {
    long cPtr = coreJNI.PerfectDB_tool(swigCPtr, this, id);
    return (cPtr == 0) ? null : new Tool(cPtr, true);
  }

  public Unit unit(int id) {
    long cPtr = coreJNI.PerfectDB_unit(swigCPtr, this, id);
    return (cPtr == 0) ? null : new Unit(cPtr, true);
  }

  public Tag tag(int id) {
    long cPtr = coreJNI.PerfectDB_tag__SWIG_0(swigCPtr, this, id);
    return (cPtr == 0) ? null : new Tag(cPtr, true);
  }

  /**
   * Looks a tag up from a StringDeque instead of an int id. The deque travels by handle and as an
   * object, and a 0 result comes back as null.
   */
  public Tag tag(StringDeque parent_to_child) {
    long cPtr = coreJNI.PerfectDB_tag__SWIG_1(swigCPtr, this, StringDeque.getCPtr(parent_to_child), parent_to_child);
    return (cPtr == 0) ? null : new Tag(cPtr, true);
  }

  public int ingredient_parent_id(int id) {
    return coreJNI.PerfectDB_ingredient_parent_id(swigCPtr, this, id);
  }

  public String variation_name(String name) {
    return coreJNI.PerfectDB_variation_name(swigCPtr, this, name);
  }

  /**
   * Every save overload forwards the entity by handle. The two-argument forms pass update_existing
   * explicitly, while the one-argument forms call separate native entry points that take no such
   * flag. Tag has only the one-argument form.
   */
  public void save(Recipe recipe, boolean update_existing) {
    coreJNI.PerfectDB_save__SWIG_0(swigCPtr, this, Recipe.getCPtr(recipe), recipe, update_existing);
  }

  public void save(Recipe recipe) {
    coreJNI.PerfectDB_save__SWIG_1(swigCPtr, this, Recipe.getCPtr(recipe), recipe);
  }

  public void save(Action action, boolean update_existing) {
    coreJNI.PerfectDB_save__SWIG_2(swigCPtr, this, Action.getCPtr(action), action, update_existing);
  }

  public void save(Action action) {
    coreJNI.PerfectDB_save__SWIG_3(swigCPtr, this, Action.getCPtr(action), action);
  }

  public void save(Container container, boolean update_existing) {
    coreJNI.PerfectDB_save__SWIG_4(swigCPtr, this, Container.getCPtr(container), container, update_existing);
  }

  public void save(Container container) {
    coreJNI.PerfectDB_save__SWIG_5(swigCPtr, this, Container.getCPtr(container), container);
  }

  public void save(Ingredient ingredient, boolean update_existing) {
    coreJNI.PerfectDB_save__SWIG_6(swigCPtr, this, Ingredient.getCPtr(ingredient), ingredient, update_existing);
  }

  public void save(Ingredient ingredient) {
    coreJNI.PerfectDB_save__SWIG_7(swigCPtr, this, Ingredient.getCPtr(ingredient), ingredient);
  }

  public void save(Tool tool, boolean update_existing) {
    coreJNI.PerfectDB_save__SWIG_8(swigCPtr, this, Tool.getCPtr(tool), tool, update_existing);
  }

  public void save(Tool tool) {
    coreJNI.PerfectDB_save__SWIG_9(swigCPtr, this, Tool.getCPtr(tool), tool);
  }

  public void save(Unit unit, boolean update_existing) {
    coreJNI.PerfectDB_save__SWIG_10(swigCPtr, this, Unit.getCPtr(unit), unit, update_existing);
  }

  public void save(Unit unit) {
    coreJNI.PerfectDB_save__SWIG_11(swigCPtr, this, Unit.getCPtr(unit), unit);
  }

  public void save(Tag tag) {
    coreJNI.PerfectDB_save__SWIG_12(swigCPtr, this, Tag.getCPtr(tag), tag);
  }

  public void save_user_state(Ingredient ingredient) {
    coreJNI.PerfectDB_save_user_state(swigCPtr, this, Ingredient.getCPtr(ingredient), ingredient);
  }

  public void clearCache() {
    coreJNI.PerfectDB_clearCache(swigCPtr, this);
  }

  /**
   * Acts on the record through the native call only. It does not call delete() on the Recipe
   * wrapper, whose handle and ownership flag stay as they were.
   */
  public void destroy(Recipe recipe) {
    coreJNI.PerfectDB_destroy(swigCPtr, this, Recipe.getCPtr(recipe), recipe);
  }

  public IngredientQueryResult ingredients_sorted(String name_filter) {
    return new IngredientQueryResult(coreJNI.PerfectDB_ingredients_sorted__SWIG_0(swigCPtr, this, name_filter), true);
  }

  public IngredientQueryResult ingredients_sorted() {
    return new IngredientQueryResult(coreJNI.PerfectDB_ingredients_sorted__SWIG_1(swigCPtr, this), true);
  }

  /**
   * The only accessor here that wraps its result with ownership false. Deleting or finalizing the
   * returned wrapper zeroes its handle without freeing native memory, and a 0 handle gives null.
   */
  public SWIGTYPE_p_purei__DB db() {
    long cPtr = coreJNI.PerfectDB_db(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_purei__DB(cPtr, false);
  }

  /**
   * The deque is always wrapped with ownership, so the wrapper returned to the caller frees it.
   */
  public StringDeque supported_languages() {
    return new StringDeque(coreJNI.PerfectDB_supported_languages(swigCPtr, this), true);
  }

  /**
   * Setter and getter share the name language and differ only in parameters. Each reaches its own
   * native entry point.
   */
  public void language(String v) {
    coreJNI.PerfectDB_language__SWIG_0(swigCPtr, this, v);
  }

  public String language() {
    return coreJNI.PerfectDB_language__SWIG_1(swigCPtr, this);
  }

  /**
   * Fetches one entry of a query result by position, with index as a Java long. The result is
   * passed by handle and as an object, and a 0 handle comes back as null rather than as an empty
   * Recipe.
   */
  public Recipe getRecipe(RecipeQueryResult result, long index) {
    long cPtr = coreJNI.PerfectDB_getRecipe(swigCPtr, this, RecipeQueryResult.getCPtr(result), result, index);
    return (cPtr == 0) ? null : new Recipe(cPtr, true);
  }

  public Action getAction(ActionQueryResult result, long index) {
    long cPtr = coreJNI.PerfectDB_getAction(swigCPtr, this, ActionQueryResult.getCPtr(result), result, index);
    return (cPtr == 0) ? null : new Action(cPtr, true);
  }

  public Container getContainer(ContainerQueryResult result, long index) {
    long cPtr = coreJNI.PerfectDB_getContainer(swigCPtr, this, ContainerQueryResult.getCPtr(result), result, index);
    return (cPtr == 0) ? null : new Container(cPtr, true);
  }

  public Ingredient getIngredient(IngredientQueryResult result, long index) {
    long cPtr = coreJNI.PerfectDB_getIngredient(swigCPtr, this, IngredientQueryResult.getCPtr(result), result, index);
    return (cPtr == 0) ? null : new Ingredient(cPtr, true);
  }

  public Tool getTool(ToolQueryResult result, long index) {
    long cPtr = coreJNI.PerfectDB_getTool(swigCPtr, this, ToolQueryResult.getCPtr(result), result, index);
    return (cPtr == 0) ? null : new Tool(cPtr, true);
  }

  public Unit getUnit(UnitQueryResult result, long index) {
    long cPtr = coreJNI.PerfectDB_getUnit(swigCPtr, this, UnitQueryResult.getCPtr(result), result, index);
    return (cPtr == 0) ? null : new Unit(cPtr, true);
  }

  /**
   * The all… methods come in pairs. One forwards where_clause as given; the other omits it and
   * calls a separate native entry point.
   */
  public RecipeQueryResult allRecipes(String where_clause) {
    return new RecipeQueryResult(coreJNI.PerfectDB_allRecipes__SWIG_0(swigCPtr, this, where_clause), true);
  }

  public RecipeQueryResult allRecipes() {
    return new RecipeQueryResult(coreJNI.PerfectDB_allRecipes__SWIG_1(swigCPtr, this), true);
  }

  public ActionQueryResult allActions(String where_clause) {
    return new ActionQueryResult(coreJNI.PerfectDB_allActions__SWIG_0(swigCPtr, this, where_clause), true);
  }

  public ActionQueryResult allActions() {
    return new ActionQueryResult(coreJNI.PerfectDB_allActions__SWIG_1(swigCPtr, this), true);
  }

  public ContainerQueryResult allContainers(String where_clause) {
    return new ContainerQueryResult(coreJNI.PerfectDB_allContainers__SWIG_0(swigCPtr, this, where_clause), true);
  }

  public ContainerQueryResult allContainers() {
    return new ContainerQueryResult(coreJNI.PerfectDB_allContainers__SWIG_1(swigCPtr, this), true);
  }

  /**
   * Returns a ContainerDeque rather than a query result, wrapped with ownership like the results.
   */
  public ContainerDeque allContainersDeque() {
    return new ContainerDeque(coreJNI.PerfectDB_allContainersDeque(swigCPtr, this), true);
  }

  public IngredientQueryResult allIngredients(String where_clause) {
    return new IngredientQueryResult(coreJNI.PerfectDB_allIngredients__SWIG_0(swigCPtr, this, where_clause), true);
  }

  public IngredientQueryResult allIngredients() {
    return new IngredientQueryResult(coreJNI.PerfectDB_allIngredients__SWIG_1(swigCPtr, this), true);
  }

  public ToolQueryResult allTools(String where_clause) {
    return new ToolQueryResult(coreJNI.PerfectDB_allTools__SWIG_0(swigCPtr, this, where_clause), true);
  }

  public ToolQueryResult allTools() {
    return new ToolQueryResult(coreJNI.PerfectDB_allTools__SWIG_1(swigCPtr, this), true);
  }

  public UnitQueryResult allUnits(String where_clause) {
    return new UnitQueryResult(coreJNI.PerfectDB_allUnits__SWIG_0(swigCPtr, this, where_clause), true);
  }

  public UnitQueryResult allUnits() {
    return new UnitQueryResult(coreJNI.PerfectDB_allUnits__SWIG_1(swigCPtr, this), true);
  }

  /**
   * The six whereRecipe overloads drop trailing arguments in steps: all four; no distinct; joins
   * only; order and distinct without joins; order only; clause only. Each reaches its own native
   * entry point, so the values for dropped arguments are chosen there. The same six-way pattern
   * repeats for whereAction, whereContainer, whereIngredient, whereTool and whereUnit.
   */
  public RecipeQueryResult whereRecipe(String where_clause, StringVector joins, String order, boolean distinct) {
    return new RecipeQueryResult(coreJNI.PerfectDB_whereRecipe__SWIG_0(swigCPtr, this, where_clause, StringVector.getCPtr(joins), joins, order, distinct), true);
  }

  public RecipeQueryResult whereRecipe(String where_clause, StringVector joins, String order) {
    return new RecipeQueryResult(coreJNI.PerfectDB_whereRecipe__SWIG_1(swigCPtr, this, where_clause, StringVector.getCPtr(joins), joins, order), true);
  }

  public RecipeQueryResult whereRecipe(String where_clause, StringVector joins) {
    return new RecipeQueryResult(coreJNI.PerfectDB_whereRecipe__SWIG_2(swigCPtr, this, where_clause, StringVector.getCPtr(joins), joins), true);
  }

  public RecipeQueryResult whereRecipe(String where_clause, String order, boolean distinct) {
    return new RecipeQueryResult(coreJNI.PerfectDB_whereRecipe__SWIG_3(swigCPtr, this, where_clause, order, distinct), true);
  }

  public RecipeQueryResult whereRecipe(String where_clause, String order) {
    return new RecipeQueryResult(coreJNI.PerfectDB_whereRecipe__SWIG_4(swigCPtr, this, where_clause, order), true);
  }

  public RecipeQueryResult whereRecipe(String where_clause) {
    return new RecipeQueryResult(coreJNI.PerfectDB_whereRecipe__SWIG_5(swigCPtr, this, where_clause), true);
  }

  public ActionQueryResult whereAction(String where_clause, StringVector joins, String order, boolean distinct) {
    return new ActionQueryResult(coreJNI.PerfectDB_whereAction__SWIG_0(swigCPtr, this, where_clause, StringVector.getCPtr(joins), joins, order, distinct), true);
  }

  public ActionQueryResult whereAction(String where_clause, StringVector joins, String order) {
    return new ActionQueryResult(coreJNI.PerfectDB_whereAction__SWIG_1(swigCPtr, this, where_clause, StringVector.getCPtr(joins), joins, order), true);
  }

  public ActionQueryResult whereAction(String where_clause, StringVector joins) {
    return new ActionQueryResult(coreJNI.PerfectDB_whereAction__SWIG_2(swigCPtr, this, where_clause, StringVector.getCPtr(joins), joins), true);
  }

  public ActionQueryResult whereAction(String where_clause, String order, boolean distinct) {
    return new ActionQueryResult(coreJNI.PerfectDB_whereAction__SWIG_3(swigCPtr, this, where_clause, order, distinct), true);
  }

  public ActionQueryResult whereAction(String where_clause, String order) {
    return new ActionQueryResult(coreJNI.PerfectDB_whereAction__SWIG_4(swigCPtr, this, where_clause, order), true);
  }

  public ActionQueryResult whereAction(String where_clause) {
    return new ActionQueryResult(coreJNI.PerfectDB_whereAction__SWIG_5(swigCPtr, this, where_clause), true);
  }

  public ContainerQueryResult whereContainer(String where_clause, StringVector joins, String order, boolean distinct) {
    return new ContainerQueryResult(coreJNI.PerfectDB_whereContainer__SWIG_0(swigCPtr, this, where_clause, StringVector.getCPtr(joins), joins, order, distinct), true);
  }

  public ContainerQueryResult whereContainer(String where_clause, StringVector joins, String order) {
    return new ContainerQueryResult(coreJNI.PerfectDB_whereContainer__SWIG_1(swigCPtr, this, where_clause, StringVector.getCPtr(joins), joins, order), true);
  }

  public ContainerQueryResult whereContainer(String where_clause, StringVector joins) {
    return new ContainerQueryResult(coreJNI.PerfectDB_whereContainer__SWIG_2(swigCPtr, this, where_clause, StringVector.getCPtr(joins), joins), true);
  }

  public ContainerQueryResult whereContainer(String where_clause, String order, boolean distinct) {
    return new ContainerQueryResult(coreJNI.PerfectDB_whereContainer__SWIG_3(swigCPtr, this, where_clause, order, distinct), true);
  }

  public ContainerQueryResult whereContainer(String where_clause, String order) {
    return new ContainerQueryResult(coreJNI.PerfectDB_whereContainer__SWIG_4(swigCPtr, this, where_clause, order), true);
  }

  public ContainerQueryResult whereContainer(String where_clause) {
    return new ContainerQueryResult(coreJNI.PerfectDB_whereContainer__SWIG_5(swigCPtr, this, where_clause), true);
  }

  public IngredientQueryResult whereIngredient(String where_clause, StringVector joins, String order, boolean distinct) {
    return new IngredientQueryResult(coreJNI.PerfectDB_whereIngredient__SWIG_0(swigCPtr, this, where_clause, StringVector.getCPtr(joins), joins, order, distinct), true);
  }

  public IngredientQueryResult whereIngredient(String where_clause, StringVector joins, String order) {
    return new IngredientQueryResult(coreJNI.PerfectDB_whereIngredient__SWIG_1(swigCPtr, this, where_clause, StringVector.getCPtr(joins), joins, order), true);
  }

  public IngredientQueryResult whereIngredient(String where_clause, StringVector joins) {
    return new IngredientQueryResult(coreJNI.PerfectDB_whereIngredient__SWIG_2(swigCPtr, this, where_clause, StringVector.getCPtr(joins), joins), true);
  }

  public IngredientQueryResult whereIngredient(String where_clause, String order, boolean distinct) {
    return new IngredientQueryResult(coreJNI.PerfectDB_whereIngredient__SWIG_3(swigCPtr, this, where_clause, order, distinct), true);
  }

  public IngredientQueryResult whereIngredient(String where_clause, String order) {
    return new IngredientQueryResult(coreJNI.PerfectDB_whereIngredient__SWIG_4(swigCPtr, this, where_clause, order), true);
  }

  public IngredientQueryResult whereIngredient(String where_clause) {
    return new IngredientQueryResult(coreJNI.PerfectDB_whereIngredient__SWIG_5(swigCPtr, this, where_clause), true);
  }

  public ToolQueryResult whereTool(String where_clause, StringVector joins, String order, boolean distinct) {
    return new ToolQueryResult(coreJNI.PerfectDB_whereTool__SWIG_0(swigCPtr, this, where_clause, StringVector.getCPtr(joins), joins, order, distinct), true);
  }

  public ToolQueryResult whereTool(String where_clause, StringVector joins, String order) {
    return new ToolQueryResult(coreJNI.PerfectDB_whereTool__SWIG_1(swigCPtr, this, where_clause, StringVector.getCPtr(joins), joins, order), true);
  }

  public ToolQueryResult whereTool(String where_clause, StringVector joins) {
    return new ToolQueryResult(coreJNI.PerfectDB_whereTool__SWIG_2(swigCPtr, this, where_clause, StringVector.getCPtr(joins), joins), true);
  }

  public ToolQueryResult whereTool(String where_clause, String order, boolean distinct) {
    return new ToolQueryResult(coreJNI.PerfectDB_whereTool__SWIG_3(swigCPtr, this, where_clause, order, distinct), true);
  }

  public ToolQueryResult whereTool(String where_clause, String order) {
    return new ToolQueryResult(coreJNI.PerfectDB_whereTool__SWIG_4(swigCPtr, this, where_clause, order), true);
  }

  public ToolQueryResult whereTool(String where_clause) {
    return new ToolQueryResult(coreJNI.PerfectDB_whereTool__SWIG_5(swigCPtr, this, where_clause), true);
  }

  public UnitQueryResult whereUnit(String where_clause, StringVector joins, String order, boolean distinct) {
    return new UnitQueryResult(coreJNI.PerfectDB_whereUnit__SWIG_0(swigCPtr, this, where_clause, StringVector.getCPtr(joins), joins, order, distinct), true);
  }

  public UnitQueryResult whereUnit(String where_clause, StringVector joins, String order) {
    return new UnitQueryResult(coreJNI.PerfectDB_whereUnit__SWIG_1(swigCPtr, this, where_clause, StringVector.getCPtr(joins), joins, order), true);
  }

  public UnitQueryResult whereUnit(String where_clause, StringVector joins) {
    return new UnitQueryResult(coreJNI.PerfectDB_whereUnit__SWIG_2(swigCPtr, this, where_clause, StringVector.getCPtr(joins), joins), true);
  }

  public UnitQueryResult whereUnit(String where_clause, String order, boolean distinct) {
    return new UnitQueryResult(coreJNI.PerfectDB_whereUnit__SWIG_3(swigCPtr, this, where_clause, order, distinct), true);
  }

  public UnitQueryResult whereUnit(String where_clause, String order) {
    return new UnitQueryResult(coreJNI.PerfectDB_whereUnit__SWIG_4(swigCPtr, this, where_clause, order), true);
  }

  public UnitQueryResult whereUnit(String where_clause) {
    return new UnitQueryResult(coreJNI.PerfectDB_whereUnit__SWIG_5(swigCPtr, this, where_clause), true);
  }

  /**
   * Returns the native boolean directly. The one-argument form leaves the case rule to its own
   * native entry point.
   */
  public boolean nameExistsRecipe(String name, boolean case_sensitive) {
    return coreJNI.PerfectDB_nameExistsRecipe__SWIG_0(swigCPtr, this, name, case_sensitive);
  }

  public boolean nameExistsRecipe(String name) {
    return coreJNI.PerfectDB_nameExistsRecipe__SWIG_1(swigCPtr, this, name);
  }

  /**
   * The return still goes through the same 0-to-null check as every other lookup, so callers must
   * handle null here too.
   */
  public Tag findOrCreateByNameTag(String name) {
    long cPtr = coreJNI.PerfectDB_findOrCreateByNameTag(swigCPtr, this, name);
    return (cPtr == 0) ? null : new Tag(cPtr, true);
  }

  /**
   * findByNameContainer and findUnitByName mirror each other: an optional case_sensitive flag,
   * null for a 0 handle, and an owning wrapper otherwise.
   */
  public Container findByNameContainer(String name, boolean case_sensitive) {
    long cPtr = coreJNI.PerfectDB_findByNameContainer__SWIG_0(swigCPtr, this, name, case_sensitive);
    return (cPtr == 0) ? null : new Container(cPtr, true);
  }

  public Container findByNameContainer(String name) {
    long cPtr = coreJNI.PerfectDB_findByNameContainer__SWIG_1(swigCPtr, this, name);
    return (cPtr == 0) ? null : new Container(cPtr, true);
  }

  public Unit findUnitByName(String name, boolean case_sensitive) {
    long cPtr = coreJNI.PerfectDB_findUnitByName__SWIG_0(swigCPtr, this, name, case_sensitive);
    return (cPtr == 0) ? null : new Unit(cPtr, true);
  }

  public Unit findUnitByName(String name) {
    long cPtr = coreJNI.PerfectDB_findUnitByName__SWIG_1(swigCPtr, this, name);
    return (cPtr == 0) ? null : new Unit(cPtr, true);
  }

  /**
   * Wraps a native transaction with the same handle, ownership fields and repeat-safe delete() as
   * the outer class. Being a static nested class, it holds no reference to any PerfectDB instance.
   */
  public static class Transaction {
    private long swigCPtr;
    protected boolean swigCMemOwn;
    
    /**
     * Protected, so only code in this package or a subclass can wrap a handle as a Transaction.
     */
    protected Transaction(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }
    
    protected static long getCPtr(Transaction obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }
    
    @Override
    protected void finalize() { delete(); }
    
    /**
     * Frees the native transaction only when owned. The flag is cleared first and the handle
     * zeroed after, so repeated calls and the finalizer's call do nothing.
     */
    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          coreJNI.delete_PerfectDB_Transaction(swigCPtr);
        }
        swigCPtr = 0;
      }
    }
    
    /**
     * Forwards the handle as it stands. After delete() that handle is 0, so rollback must be
     * called before delete().
     */
    public void rollback() {
      coreJNI.PerfectDB_Transaction_rollback(swigCPtr, this);
    }
    
  }

}
