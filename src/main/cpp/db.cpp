#include "db.h"
#include <sqlite3.h>
#include <functional>
#include <stdexcept>

// Statements

PerfectDB::Stmt::Stmt(PerfectDB& db, const std::string& sql) {
    if (sqlite3_prepare_v2(db.mDb, sql.c_str(), -1, &st, nullptr) != SQLITE_OK)
        throw std::runtime_error(std::string("SQL error: ") + sqlite3_errmsg(db.mDb) + " in: " + sql);
}
PerfectDB::Stmt::~Stmt() { sqlite3_finalize(st); }
bool PerfectDB::Stmt::step() { return sqlite3_step(st) == SQLITE_ROW; }
int PerfectDB::Stmt::integer(int col) { return sqlite3_column_int(st, col); }
double PerfectDB::Stmt::real(int col) { return sqlite3_column_double(st, col); }
std::string PerfectDB::Stmt::text(int col) {
    const unsigned char* t = sqlite3_column_text(st, col);
    return t ? reinterpret_cast<const char*>(t) : "";
}
bool PerfectDB::Stmt::flag(int col) { return text(col) == "t"; }
void PerfectDB::Stmt::bind(int i, int v) { sqlite3_bind_int(st, i, v); }
void PerfectDB::Stmt::bind(int i, double v) { sqlite3_bind_double(st, i, v); }
void PerfectDB::Stmt::bind(int i, const std::string& v) { sqlite3_bind_text(st, i, v.c_str(), -1, SQLITE_TRANSIENT); }

// Opening

PerfectDB::PerfectDB(const std::string& file, const std::string& language) : mFile(file), mLanguage(language) {
    if (sqlite3_open_v2(file.c_str(), &mDb, SQLITE_OPEN_READWRITE | SQLITE_OPEN_FULLMUTEX, nullptr) != SQLITE_OK) {
        std::string err = sqlite3_errmsg(mDb);
        sqlite3_close(mDb);
        throw std::runtime_error("cannot open " + file + ": " + err);
    }
    loadUnits();
}

PerfectDB::~PerfectDB() { sqlite3_close(mDb); }

void PerfectDB::exec(const std::string& sql) {
    std::lock_guard<std::recursive_mutex> lock(mMutex);
    char* err = nullptr;
    if (sqlite3_exec(mDb, sql.c_str(), nullptr, nullptr, &err) != SQLITE_OK) {
        std::string e = err ? err : "?";
        sqlite3_free(err);
        throw std::runtime_error("SQL error: " + e + " in: " + sql);
    }
}

int PerfectDB::lastInsertId() { return int(sqlite3_last_insert_rowid(mDb)); }

void PerfectDB::language(const std::string& lang) { mLanguage = lang; }
std::string PerfectDB::language() const { return mLanguage; }

void PerfectDB::loadUnits() {
    std::lock_guard<std::recursive_mutex> lock(mMutex);
    std::map<int, int> counterparts;
    Stmt s(*this, "SELECT id, name, plural_name, abbr, plural_abbr, measured, unit_type, factor, round_point, "
                  "region, counterpart_id FROM units ORDER BY id");
    while (s.step()) {
        auto u = std::make_shared<Unit>(s.integer(0), s.text(1), s.text(2), s.text(3), s.text(4), s.flag(5));
        u->unit_type(Unit::type_t(s.integer(6)));
        u->factor(s.real(7));
        u->round_point(float(s.real(8)));
        u->region(sqlite3_column_type(s.st, 9) == SQLITE_NULL ? -1 : s.integer(9));
        counterparts[u->id()] = s.integer(10);
        mUnits[u->id()] = u;
    }
    for (auto& [id, other] : counterparts)
        if (mUnits.count(other)) mUnits[id]->counterpart(mUnits[other]);
}

std::shared_ptr<Unit> PerfectDB::unit(int id) {
    auto it = mUnits.find(id);
    return it == mUnits.end() ? nullptr : it->second;
}

std::deque<std::shared_ptr<Unit>> PerfectDB::allUnitsList() {
    std::deque<std::shared_ptr<Unit>> out;
    for (auto& kv : mUnits) out.push_back(kv.second);
    return out;
}

std::shared_ptr<Unit> PerfectDB::findUnitByName(const std::string& name, bool case_sensitive) {
    for (auto& kv : mUnits) {
        const std::string& n = kv.second->name();
        if (case_sensitive ? n == name : sqlite3_stricmp(n.c_str(), name.c_str()) == 0) return kv.second;
    }
    return nullptr;
}

// Items

// The item tables' common first columns, in fillNameDesc's order.
static const char* kItemColumns = "t.id, t.name, t.plural_name, t.display_name, t.description, t.photo_type, t.in_reference";

void PerfectDB::fillNameDesc(NameDescPhoto& o, Stmt& s, int first) {
    o.id(s.integer(first));
    o.name(s.text(first + 1));
    o.plural_name(s.text(first + 2));
    o.display_name(s.text(first + 3));
    o.description(s.text(first + 4));
    o.photo_data("", s.text(first + 5));
}

std::shared_ptr<Action> PerfectDB::action(int id) {
    std::lock_guard<std::recursive_mutex> lock(mMutex);
    Stmt s(*this, std::string("SELECT ") + kItemColumns + ", t.type, t.location_flags, t.has_timer, t.default_time, "
                  "t.has_ingredients, t.advance_trigger, t.container_flags, t.instructions FROM actions t WHERE t.id = ?");
    s.bind(1, id);
    if (!s.step()) return nullptr;
    auto a = std::make_shared<Action>();
    fillNameDesc(*a, s, 0);
    a->in_reference(s.flag(6));
    a->type(Action::action_type_t(s.integer(7)));
    a->location_flags(s.integer(8));
    a->has_timer(s.flag(9));
    a->default_time(s.integer(10));
    a->has_ingredients(s.flag(11));
    a->advance_trigger(Action::advance_trigger_t(s.integer(12)));
    a->container_flags(s.integer(13));
    std::deque<std::string> parts;
    std::string text = s.text(14);
    size_t bar = text.find('|');
    parts.push_back(text.substr(0, bar));
    if (bar != std::string::npos) parts.push_back(text.substr(bar + 1));
    a->instructions(parts);
    return a;
}

std::shared_ptr<Container> PerfectDB::container(int id) {
    std::lock_guard<std::recursive_mutex> lock(mMutex);
    Stmt s(*this, std::string("SELECT ") + kItemColumns + ", t.volume, t.volume_unit_id FROM containers t WHERE t.id = ?");
    s.bind(1, id);
    if (!s.step()) return nullptr;
    auto c = std::make_shared<Container>();
    fillNameDesc(*c, s, 0);
    c->in_reference(s.flag(6));
    c->volume(s.real(7));
    c->volume_unit(unit(s.integer(8)));
    return c;
}

std::shared_ptr<Ingredient> PerfectDB::ingredient(int id) {
    std::lock_guard<std::recursive_mutex> lock(mMutex);
    Stmt s(*this, std::string("SELECT ") + kItemColumns + ", t.type, t.parent_id, t.sort_index, t.gravity, t.default_unit_id, "
                  "(SELECT COUNT(*) FROM ingredients c WHERE c.parent_id = t.id), "
                  "EXISTS (SELECT 1 FROM user_ingredients u WHERE u.ingredient_id = t.id) "
                  "FROM ingredients t WHERE t.id = ?");
    s.bind(1, id);
    if (!s.step()) return nullptr;
    auto i = std::make_shared<Ingredient>();
    fillNameDesc(*i, s, 0);
    i->in_reference(s.flag(6));
    i->type(Ingredient::type_t(s.integer(7)));
    i->parent(s.integer(8));
    i->sort_index(s.integer(9));
    i->gravity(s.real(10));
    i->default_unit(unit(s.integer(11)));
    i->child_count(s.integer(12));
    i->in_cabinet(s.integer(13) != 0);
    int depth = 0;
    for (int p = i->parent(); p != 0; depth++) {
        Stmt up(*this, "SELECT parent_id FROM ingredients WHERE id = ?");
        up.bind(1, p);
        p = up.step() ? up.integer(0) : 0;
    }
    i->tree_depth(depth);
    return i;
}

std::deque<std::shared_ptr<Ingredient>> PerfectDB::ingredientsList() {
    std::lock_guard<std::recursive_mutex> lock(mMutex);
    std::deque<std::shared_ptr<Ingredient>> out;
    // Depth first from the roots, siblings by sort_index then name.
    std::function<void(int)> add = [&](int parent) {
        std::deque<int> ids;
        {
            Stmt s(*this, "SELECT id FROM ingredients WHERE IFNULL(parent_id, 0) = ? ORDER BY sort_index, name");
            s.bind(1, parent);
            while (s.step()) ids.push_back(s.integer(0));
        }
        for (int id : ids) {
            out.push_back(ingredient(id));
            add(id);
        }
    };
    add(0);
    return out;
}

std::shared_ptr<Tool> PerfectDB::tool(int id) {
    std::lock_guard<std::recursive_mutex> lock(mMutex);
    Stmt s(*this, std::string("SELECT ") + kItemColumns + " FROM tools t WHERE t.id = ?");
    s.bind(1, id);
    if (!s.step()) return nullptr;
    auto t = std::make_shared<Tool>();
    fillNameDesc(*t, s, 0);
    t->in_reference(s.flag(6));
    return t;
}

std::shared_ptr<Item> PerfectDB::item(int type, int id) {
    switch (type) {
    case Item::INGREDIENT: return ingredient(id);
    case Item::CONTAINER: return container(id);
    case Item::ACTION: return action(id);
    case Item::TOOL: return tool(id);
    default: return nullptr;
    }
}

std::shared_ptr<Container> PerfectDB::findByNameContainer(const std::string& name, bool case_sensitive) {
    std::lock_guard<std::recursive_mutex> lock(mMutex);
    Stmt s(*this, case_sensitive ? "SELECT id FROM containers WHERE name = ?"
                                 : "SELECT id FROM containers WHERE name = ? COLLATE NOCASE");
    s.bind(1, name);
    return s.step() ? container(s.integer(0)) : nullptr;
}

// Lists of a table's ids, the where clause as the app gives it.
template <class R>
static R idsOf(PerfectDB& db, const std::string& table, const std::string& where_clause) {
    std::lock_guard<std::recursive_mutex> lock(db.mutex());
    R r;
    std::string sql = "SELECT t.id FROM " + table + " t";
    if (!where_clause.empty()) sql += " WHERE " + where_clause;
    PerfectDB::Stmt s(db, sql + " ORDER BY IFNULL(NULLIF(t.display_name, ''), t.name)");
    while (s.step()) r.ids().push_back(s.integer(0));
    return r;
}

ActionQueryResult PerfectDB::allActions(const std::string& where_clause) { return idsOf<ActionQueryResult>(*this, "actions", where_clause); }
ContainerQueryResult PerfectDB::allContainers(const std::string& where_clause) { return idsOf<ContainerQueryResult>(*this, "containers", where_clause); }
ToolQueryResult PerfectDB::allTools(const std::string& where_clause) { return idsOf<ToolQueryResult>(*this, "tools", where_clause); }
std::shared_ptr<Action> PerfectDB::getAction(const ActionQueryResult& result, size_t index) { return action(result.id(index)); }
std::shared_ptr<Container> PerfectDB::getContainer(const ContainerQueryResult& result, size_t index) { return container(result.id(index)); }
std::shared_ptr<Tool> PerfectDB::getTool(const ToolQueryResult& result, size_t index) { return tool(result.id(index)); }

// Photos

std::string PerfectDB::photoOf(const std::string& table, int id) {
    std::lock_guard<std::recursive_mutex> lock(mMutex);
    Stmt s(*this, "SELECT photo_data FROM " + table + " WHERE id = ?");
    s.bind(1, id);
    return s.step() ? s.text(0) : "";
}

static const char* tableOf(Item::type_t type) {
    switch (type) {
    case Item::INGREDIENT: return "ingredients";
    case Item::CONTAINER: return "containers";
    case Item::ACTION: return "actions";
    default: return "tools";
    }
}

std::string PerfectDB::photo(std::shared_ptr<Recipe> recipe) { return recipe ? photoOf("recipes", recipe->id()) : ""; }
std::string PerfectDB::photo(std::shared_ptr<Item> item) { return item ? photoOf(tableOf(item->item_type()), item->id()) : ""; }

void PerfectDB::populate_photo(std::shared_ptr<Recipe> recipe) {
    if (recipe) recipe->photo_data(photo(recipe), recipe->photo_type());
}
void PerfectDB::populate_photo(std::shared_ptr<Item> item) {
    if (item) item->photo_data(photo(item), item->photo_type());
}

// Tags

std::shared_ptr<Tag> PerfectDB::tag(int id) {
    std::lock_guard<std::recursive_mutex> lock(mMutex);
    Stmt s(*this, "SELECT name, display_name, author, parent_id, system, sort_group FROM tags WHERE id = ?");
    s.bind(1, id);
    if (!s.step()) return nullptr;
    auto t = std::make_shared<Tag>(s.text(0), s.text(2), id);
    t->display_name(s.text(1));
    t->system_type(sqlite3_column_type(s.st, 4) == SQLITE_NULL ? -1 : s.integer(4));
    t->sort_group(s.integer(5));
    if (int parent = s.integer(3)) t->parent(tag(parent));
    return t;
}

std::shared_ptr<Tag> PerfectDB::tag(const std::deque<std::string>& names) {
    std::lock_guard<std::recursive_mutex> lock(mMutex);
    int id = 0;
    for (auto& name : names) {
        Stmt s(*this, "SELECT id FROM tags WHERE name = ? AND IFNULL(parent_id, 0) = ?");
        s.bind(1, name);
        s.bind(2, id);
        if (!s.step()) return nullptr;
        id = s.integer(0);
    }
    return id ? tag(id) : nullptr;
}

TagQueryResult PerfectDB::recipe_tags(bool include_system) {
    std::lock_guard<std::recursive_mutex> lock(mMutex);
    // Category tags are the tags under the "Category" root; system tags have a system type.
    TagQueryResult r;
    Stmt s(*this, "SELECT t.id FROM tags t JOIN tags p ON p.id = t.parent_id "
                  "WHERE (p.name = 'Category' AND p.parent_id IS NULL) OR (? AND t.system IS NOT NULL) "
                  "ORDER BY t.sort_group, IFNULL(NULLIF(t.display_name, ''), t.name)");
    s.bind(1, include_system ? 1 : 0);
    while (s.step()) r.ids().push_back(s.integer(0));
    return r;
}

bool PerfectDB::has_tag(std::shared_ptr<Recipe> recipe, std::shared_ptr<Tag> tag) {
    if (!recipe || !tag) return false;
    for (auto& t : recipe->tags())
        if (t->id() == tag->id()) return true;
    return false;
}

bool PerfectDB::toggle_tag(std::shared_ptr<Recipe> recipe, std::shared_ptr<Tag> tag) {
    if (!recipe || !tag) return false;
    auto tags = recipe->tags();
    for (auto it = tags.begin(); it != tags.end(); ++it)
        if ((*it)->id() == tag->id()) {
            tags.erase(it);
            recipe->tags(tags);
            return false;
        }
    tags.push_back(tag);
    recipe->tags(tags);
    return true;
}

// Recipes

void PerfectDB::loadTags(Recipe& r) {
    std::deque<int> ids;
    {
        Stmt s(*this, "SELECT tag_id FROM recipe_tags WHERE recipe_id = ? ORDER BY tag_id");
        s.bind(1, r.id());
        while (s.step()) ids.push_back(s.integer(0));
    }
    std::deque<std::shared_ptr<Tag>> tags;
    for (int id : ids)
        if (auto t = tag(id)) tags.push_back(t);
    r.tags(tags);
}

void PerfectDB::loadNodes(Recipe& r) {
    r.clear_nodes();
    struct Row { int id, list, parent; std::shared_ptr<RecipeNode> node; };
    std::deque<Row> rows;
    Stmt s(*this, "SELECT id, list, IFNULL(parent_id, 0), item_type, item_id, amount, amount_end, unit_id, note, scales, to_taste "
                  "FROM recipe_nodes WHERE recipe_id = ? ORDER BY position, id");
    s.bind(1, r.id());
    while (s.step()) {
        auto n = std::make_shared<RecipeNode>(item(s.integer(3), s.integer(4)));
        n->id(s.integer(0));
        n->amount(Amount(unit(s.integer(7)), s.real(5), s.real(6)));
        n->note(s.text(8));
        n->scales(s.flag(9));
        n->to_taste(s.flag(10));
        rows.push_back(Row{s.integer(0), s.integer(1), s.integer(2), n});
    }
    // Siblings come in position order; a child goes under its parent node.
    std::map<int, std::shared_ptr<RecipeNode>> byId;
    for (auto& row : rows) byId[row.id] = row.node;
    for (auto& row : rows) {
        if (row.parent == 0)
            r.append_node(Recipe::list_t(row.list), row.node);
        else if (byId.count(row.parent))
            byId[row.parent]->add_child(row.node);
    }
}

std::shared_ptr<Recipe> PerfectDB::recipe(int id) {
    std::lock_guard<std::recursive_mutex> lock(mMutex);
    Stmt s(*this, "SELECT name, display_name, description, author, servings, photo_type, "
                  "(SELECT COUNT(*) FROM recipe_variations v WHERE v.parent_id = r.id), "
                  "(SELECT percent FROM recipe_cabinet_matches m WHERE m.recipe_id = r.id) "
                  "FROM recipes r WHERE r.id = ?");
    s.bind(1, id);
    if (!s.step()) return nullptr;
    auto r = std::make_shared<Recipe>(id);
    r->name(s.text(0));
    r->display_name(s.text(1));
    r->description(s.text(2));
    r->author(s.text(3));
    r->servings(s.integer(4));
    r->photo_data("", s.text(5));
    r->variation_children(size_t(s.integer(6)));
    r->cabinet_match_percent(float(s.real(7)));
    loadTags(*r);
    loadNodes(*r);
    return r;
}

void PerfectDB::populate_recipe_steps(std::shared_ptr<Recipe> recipe) {
    if (!recipe) return;
    std::lock_guard<std::recursive_mutex> lock(mMutex);
    loadNodes(*recipe);
}

// The ids of the recipes that match: sql is a condition on recipes r with one parameter, the
// LIKE pattern. Without a tag filter the variations are left out (they show under their parent).
RecipeQueryResult PerfectDB::recipeIds(const std::string& condition, const std::string& name, std::shared_ptr<Tag> tag) {
    std::lock_guard<std::recursive_mutex> lock(mMutex);
    std::string sql = "SELECT r.id FROM recipes r WHERE (" + condition + ")";
    int system = -1;
    if (tag && tag->id() != 0) {
        system = tag->system_type();
        if (system == Tag::CABINET)
            sql += " AND r.id IN (SELECT recipe_id FROM recipe_cabinet_matches WHERE percent >= 100)";
        else if (system == Tag::USER)
            sql += " AND r.author <> ?2";
        else
            sql += " AND r.id IN (SELECT recipe_id FROM recipe_tags WHERE tag_id = ?3)";
    } else {
        sql += " AND r.id NOT IN (SELECT child_id FROM recipe_variations)";
    }
    sql += " ORDER BY IFNULL(NULLIF(r.display_name, ''), r.name) COLLATE NOCASE, r.id";
    Stmt s(*this, sql);
    s.bind(1, "%" + name + "%");
    s.bind(2, piAuthorString);
    s.bind(3, tag ? tag->id() : 0);
    RecipeQueryResult result;
    while (s.step()) result.ids().push_back(s.integer(0));
    return result;
}

RecipeQueryResult PerfectDB::recipes_name_like(const std::string& name, std::shared_ptr<Tag> tag) {
    return recipeIds("r.name LIKE ?1 OR r.display_name LIKE ?1", name, tag);
}

RecipeQueryResult PerfectDB::recipes_name_or_ingredient_like(const std::string& name, std::shared_ptr<Tag> tag) {
    return recipeIds("r.name LIKE ?1 OR r.display_name LIKE ?1 OR EXISTS (SELECT 1 FROM recipe_nodes n "
                     "JOIN ingredients i ON i.id = n.item_id WHERE n.recipe_id = r.id AND n.item_type = 1 "
                     "AND (i.name LIKE ?1 OR i.display_name LIKE ?1))",
                     name, tag);
}

RecipeQueryResult PerfectDB::variation_with_children(std::shared_ptr<Recipe> recipe) {
    RecipeQueryResult result;
    if (!recipe) return result;
    std::lock_guard<std::recursive_mutex> lock(mMutex);
    result.ids().push_back(recipe->id());
    Stmt s(*this, "SELECT child_id FROM recipe_variations WHERE parent_id = ? ORDER BY position, child_id");
    s.bind(1, recipe->id());
    while (s.step()) result.ids().push_back(s.integer(0));
    return result;
}

std::shared_ptr<Recipe> PerfectDB::variation_parent(std::shared_ptr<Recipe> recipe) {
    if (!recipe) return nullptr;
    std::lock_guard<std::recursive_mutex> lock(mMutex);
    Stmt s(*this, "SELECT parent_id FROM recipe_variations WHERE child_id = ?");
    s.bind(1, recipe->id());
    return s.step() ? this->recipe(s.integer(0)) : nullptr;
}

std::string PerfectDB::variation_name(const std::string& name) {
    std::lock_guard<std::recursive_mutex> lock(mMutex);
    for (int n = 1;; n++) {
        std::string candidate = name + " Variation" + (n > 1 ? " " + std::to_string(n) : "");
        Stmt s(*this, "SELECT 1 FROM recipes WHERE name = ? OR display_name = ?");
        s.bind(1, candidate);
        s.bind(2, candidate);
        if (!s.step()) return candidate;
    }
}

void PerfectDB::add_variation(std::shared_ptr<Recipe> parent, std::shared_ptr<Recipe> child, const std::string& author_name) {
    if (!parent || !child) return;
    std::lock_guard<std::recursive_mutex> lock(mMutex);
    // A variation of a variation joins its parent's variations.
    if (auto grand = variation_parent(parent)) parent = grand;
    {
        Stmt s(*this, "INSERT OR REPLACE INTO recipe_variations (parent_id, child_id, position) "
                      "VALUES (?1, ?2, (SELECT IFNULL(MAX(position), 0) + 1 FROM recipe_variations WHERE parent_id = ?1))");
        s.bind(1, parent->id());
        s.bind(2, child->id());
        s.step();
    }
    Stmt a(*this, "UPDATE recipes SET author = ? WHERE id = ?");
    a.bind(1, author_name);
    a.bind(2, child->id());
    a.step();
    child->author(author_name);
}

void PerfectDB::saveNodes(int recipeId, int list, int parentId, std::deque<std::shared_ptr<RecipeNode>>& nodes) {
    int position = 0;
    for (auto& n : nodes) {
        Amount a = n->amount();
        Stmt s(*this, "INSERT INTO recipe_nodes (recipe_id, list, parent_id, position, item_type, item_id, amount, amount_end, "
                      "unit_id, note, scales, to_taste) VALUES (?, ?, NULLIF(?, 0), ?, ?, ?, ?, ?, NULLIF(?, 0), ?, ?, ?)");
        s.bind(1, recipeId);
        s.bind(2, list);
        s.bind(3, parentId);
        s.bind(4, position++);
        s.bind(5, int(n->item_type()));
        s.bind(6, n->item() ? n->item()->id() : 0);
        s.bind(7, a.amount);
        s.bind(8, a.amount_end);
        s.bind(9, a.unit ? a.unit->id() : 0);
        s.bind(10, n->note());
        s.bind(11, std::string(n->scales() ? "t" : "f"));
        s.bind(12, std::string(n->to_taste() ? "t" : "f"));
        s.step();
        n->id(lastInsertId());
        saveNodes(recipeId, list, n->id(), n->children());
    }
}

void PerfectDB::save(std::shared_ptr<Recipe> recipe, bool update_existing) {
    if (!recipe) return;
    std::lock_guard<std::recursive_mutex> lock(mMutex);
    bool exists = false;
    if (recipe->id() != 0) {
        Stmt s(*this, "SELECT 1 FROM recipes WHERE id = ?");
        s.bind(1, recipe->id());
        exists = s.step();
    }
    exec("BEGIN");
    try {
        if (exists) {
            Stmt s(*this, "UPDATE recipes SET name = ?, display_name = ?, description = ?, author = ?, servings = ? WHERE id = ?");
            s.bind(1, recipe->name());
            s.bind(2, recipe->display_name());
            s.bind(3, recipe->description());
            s.bind(4, recipe->author());
            s.bind(5, recipe->servings());
            s.bind(6, recipe->id());
            s.step();
        } else {
            Stmt s(*this, "INSERT INTO recipes (name, display_name, description, author, servings) VALUES (?, ?, ?, ?, ?)");
            s.bind(1, recipe->name());
            s.bind(2, recipe->display_name());
            s.bind(3, recipe->description());
            s.bind(4, recipe->author());
            s.bind(5, recipe->servings());
            s.step();
            recipe->id(lastInsertId());
        }
        if (!recipe->photo_data().empty()) {
            Stmt s(*this, "UPDATE recipes SET photo_type = ?, photo_data = ? WHERE id = ?");
            s.bind(1, recipe->photo_type());
            s.bind(2, recipe->photo_data());
            s.bind(3, recipe->id());
            s.step();
        }
        {
            Stmt del(*this, "DELETE FROM recipe_tags WHERE recipe_id = ?");
            del.bind(1, recipe->id());
            del.step();
        }
        for (auto& t : recipe->tags()) {
            Stmt s(*this, "INSERT OR IGNORE INTO recipe_tags (recipe_id, tag_id) VALUES (?, ?)");
            s.bind(1, recipe->id());
            s.bind(2, t->id());
            s.step();
        }
        // The steps are stored for a new recipe and for the editor's update.
        if (!exists || update_existing) {
            Stmt del(*this, "DELETE FROM recipe_nodes WHERE recipe_id = ?");
            del.bind(1, recipe->id());
            del.step();
            for (int list = Recipe::PREP; list <= Recipe::FINISH; list++)
                saveNodes(recipe->id(), list, 0, recipe->nodes(Recipe::list_t(list)));
        }
        exec("COMMIT");
    } catch (...) {
        exec("ROLLBACK");
        throw;
    }
    if (!exists || update_existing) update_recipe_cabinet_match(recipe->id());
}

void PerfectDB::destroy(std::shared_ptr<Recipe> recipe) {
    if (!recipe) return;
    std::lock_guard<std::recursive_mutex> lock(mMutex);
    const char* statements[] = {
        "DELETE FROM recipe_nodes WHERE recipe_id = ?1",
        "DELETE FROM recipe_tags WHERE recipe_id = ?1",
        "DELETE FROM recipe_variations WHERE parent_id = ?1 OR child_id = ?1",
        "DELETE FROM recipe_cabinet_matches WHERE recipe_id = ?1",
        "DELETE FROM recipes WHERE id = ?1",
    };
    exec("BEGIN");
    for (const char* sql : statements) {
        Stmt s(*this, sql);
        s.bind(1, recipe->id());
        s.step();
    }
    exec("COMMIT");
}
