// PerfectDB: the catalogue and the user's data in one SQLite database (the user's copy of the
// bundled one). Objects are loaded on demand, each call returning a fresh object.
#pragma once
#include "model.h"
#include <mutex>

struct sqlite3;
struct sqlite3_stmt;

class PerfectDB {
public:
#ifndef SWIG
    // Opens the database file; language is the content language.
    PerfectDB(const std::string& file, const std::string& language);
    ~PerfectDB();
    PerfectDB(const PerfectDB&) = delete;
    PerfectDB& operator=(const PerfectDB&) = delete;
#endif
    void language(const std::string& lang);
    std::string language() const;

    // Loaders: null when not found.
    std::shared_ptr<Recipe> recipe(int id);
    std::shared_ptr<Action> action(int id);
    std::shared_ptr<Container> container(int id);
    std::shared_ptr<Ingredient> ingredient(int id);
    std::shared_ptr<Tool> tool(int id);
    std::shared_ptr<Unit> unit(int id);
    std::shared_ptr<Tag> tag(int id);
    std::shared_ptr<Tag> tag(const std::deque<std::string>& names);  // by its path of names from the root
    std::shared_ptr<Container> findByNameContainer(const std::string& name, bool case_sensitive = false);
    std::shared_ptr<Unit> findUnitByName(const std::string& name, bool case_sensitive = false);

    // Catalogue lists; where_clause is SQL on the table aliased t (e.g. "t.in_reference='t'").
    ActionQueryResult allActions(const std::string& where_clause = "");
    ContainerQueryResult allContainers(const std::string& where_clause = "");
    ToolQueryResult allTools(const std::string& where_clause = "");
    std::shared_ptr<Action> getAction(const ActionQueryResult& result, size_t index);
    std::shared_ptr<Container> getContainer(const ContainerQueryResult& result, size_t index);
    std::shared_ptr<Tool> getTool(const ToolQueryResult& result, size_t index);

    // Photos as base64 ("" when none). Safe from any thread.
    std::string photo(std::shared_ptr<Recipe> recipe);
    std::string photo(std::shared_ptr<Item> item);
    void populate_photo(std::shared_ptr<Recipe> recipe);
    void populate_photo(std::shared_ptr<Item> item);
    void populate_recipe_steps(std::shared_ptr<Recipe> recipe);

    // Recipe queries, ordered by display name; tag null = no tag filter.
    RecipeQueryResult recipes_name_like(const std::string& name, std::shared_ptr<Tag> tag = nullptr);
    RecipeQueryResult recipes_name_or_ingredient_like(const std::string& name, std::shared_ptr<Tag> tag = nullptr);
    RecipeQueryResult variation_with_children(std::shared_ptr<Recipe> recipe);  // the recipe, then its variations
    std::shared_ptr<Recipe> variation_parent(std::shared_ptr<Recipe> recipe);
    std::string variation_name(const std::string& name);  // a free name for a new variation of name
    void add_variation(std::shared_ptr<Recipe> parent, std::shared_ptr<Recipe> child, const std::string& author_name);
    TagQueryResult recipe_tags(bool include_system = false);  // category tags (and the system ones)

    // Tags of a recipe; toggle_tag changes the in-memory recipe only, save() stores it.
    bool has_tag(std::shared_ptr<Recipe> recipe, std::shared_ptr<Tag> tag);
    bool toggle_tag(std::shared_ptr<Recipe> recipe, std::shared_ptr<Tag> tag);

    // Inserts a new recipe (id 0, or any id unless update_existing) or updates the stored one.
    void save(std::shared_ptr<Recipe> recipe, bool update_existing = false);
    void destroy(std::shared_ptr<Recipe> recipe);

    // The cabinet (defined by the cabinet area).
    bool children_in_user_ingredients(std::shared_ptr<Ingredient> ingredient);
    void update_recipe_cabinet_matches();
    void update_recipe_cabinet_matches(const std::deque<std::shared_ptr<Ingredient>>& with_ingredients);
    int user_ingredient_count();

#ifndef SWIG
    // For the other areas' C++: the connection (lock mutex() around its use) and statements.
    sqlite3* handle() const { return mDb; }
    std::recursive_mutex& mutex() { return mMutex; }
    // Recomputes one recipe's cabinet match (cabinet.cpp).
    void update_recipe_cabinet_match(int recipe_id);
    // A prepared statement that finalizes itself; bind with the sqlite3 API.
    struct Stmt {
        Stmt(PerfectDB& db, const std::string& sql);
        ~Stmt();
        bool step();  // true while a row is there
        int integer(int col);
        double real(int col);
        std::string text(int col);
        bool flag(int col);  // 't'/'f' column
        void bind(int i, int v);
        void bind(int i, double v);
        void bind(int i, const std::string& v);
        sqlite3_stmt* st = nullptr;
    };
    void exec(const std::string& sql);
    int lastInsertId();
    std::deque<std::shared_ptr<Unit>> allUnitsList();  // every unit, ordered by id
    std::deque<std::shared_ptr<Ingredient>> ingredientsList();  // every ingredient, in tree order
#endif

private:
#ifndef SWIG
    void loadUnits();
    void fillNameDesc(NameDescPhoto& o, Stmt& s, int first);
    void loadTags(Recipe& r);
    void loadNodes(Recipe& r);
    void saveNodes(int recipeId, int list, int parentId, std::deque<std::shared_ptr<RecipeNode>>& nodes);
    std::shared_ptr<Item> item(int type, int id);
    RecipeQueryResult recipeIds(const std::string& sql, const std::string& name, std::shared_ptr<Tag> tag);
    std::string photoOf(const std::string& table, int id);

    sqlite3* mDb = nullptr;
    std::string mFile, mLanguage;
    std::recursive_mutex mMutex;
    std::map<int, std::shared_ptr<Unit>> mUnits;
#endif
};
