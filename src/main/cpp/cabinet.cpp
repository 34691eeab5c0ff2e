// The cabinet: the ingredient tree's visible rows, the user's stock (table user_ingredients) and
// the recipes' cabinet matches (table recipe_cabinet_matches) that follow it.
#include "cabinet.h"
#include <algorithm>
#include <set>

Cabinet::Cabinet(PerfectDB& db) : mDB(db) {
    // ingredientsList is in tree order: a parent comes before its children.
    std::map<int, int> indexOf;
    for (auto& ingred : db.ingredientsList()) {
        Entry e;
        e.node = std::make_shared<IngredNode>();
        e.node->ingred = ingred;
        auto parent = indexOf.find(ingred->parent());
        e.parent = parent == indexOf.end() ? -1 : parent->second;
        indexOf[ingred->id()] = int(mTree.size());
        mTree.push_back(e);
    }
    rebuildRows();
}

// A row shows when it passes the filter and every category above it is open.
void Cabinet::rebuildRows() {
    mRows.clear();
    std::vector<bool> shown(mTree.size(), false);
    for (size_t i = 0; i < mTree.size(); i++) {
        const Entry& e = mTree[i];
        shown[i] = e.kept && (e.parent < 0 || (shown[e.parent] && mTree[e.parent].node->open));
        if (shown[i]) mRows.push_back(i);
    }
}

size_t Cabinet::size() const { return mRows.size(); }

std::shared_ptr<IngredNode> Cabinet::getNode(size_t index) {
    return index < mRows.size() ? mTree[mRows[index]].node : nullptr;
}

void Cabinet::filterIngredients(const std::string& filter) {
    std::string text = lower(filter);
    // Every category closes; with a text, the categories above a match open.
    std::vector<bool> within(mTree.size());
    for (size_t i = 0; i < mTree.size(); i++) {
        Entry& e = mTree[i];
        e.node->open = false;
        bool hit = !text.empty() && lower(e.node->ingred->display_name()).find(text) != std::string::npos;
        // A match keeps what is under it too.
        within[i] = hit || (e.parent >= 0 && within[e.parent]);
        e.kept = text.empty() || within[i];
        if (!hit) continue;
        for (int p = e.parent; p >= 0; p = mTree[p].parent) {
            mTree[p].kept = true;
            mTree[p].node->open = true;
        }
    }
    rebuildRows();
}

ExpandCollapseResult Cabinet::toggleExpandCollapse(size_t index) {
    ExpandCollapseResult result;
    result.start = result.end = index + 1;
    if (index >= mRows.size()) return result;
    auto node = mTree[mRows[index]].node;
    if (node->ingred->child_count() == 0) return result;
    size_t before = mRows.size();
    node->open = !node->open;
    rebuildRows();
    result.open = node->open;
    result.end = result.start + (node->open ? mRows.size() - before : before - mRows.size());
    return result;
}

int Cabinet::expandToNode(int node_id) {
    for (size_t i = 0; i < mTree.size(); i++) {
        if (mTree[i].node->ingred->id() != node_id) continue;
        for (int p = mTree[i].parent; p >= 0; p = mTree[p].parent) mTree[p].node->open = true;
        rebuildRows();
        auto row = std::find(mRows.begin(), mRows.end(), i);
        return row == mRows.end() ? -1 : int(row - mRows.begin());
    }
    return -1;
}

bool Cabinet::toggleInStock(size_t index) {
    auto ingred = mTree[mRows.at(index)].node->ingred;
    bool inStock = !ingred->in_cabinet();
    {
        std::lock_guard<std::recursive_mutex> lock(mDB.mutex());
        PerfectDB::Stmt s(mDB, inStock ? "INSERT OR IGNORE INTO user_ingredients (ingredient_id) VALUES (?)"
                                       : "DELETE FROM user_ingredients WHERE ingredient_id = ?");
        s.bind(1, ingred->id());
        s.step();
    }
    ingred->in_cabinet(inStock);
    return inStock;
}

void Cabinet::clearCabinet() {
    std::deque<std::shared_ptr<Ingredient>> cleared;
    for (auto& e : mTree) {
        if (!e.node->ingred->in_cabinet()) continue;
        e.node->ingred->in_cabinet(false);
        cleared.push_back(e.node->ingred);
    }
    mDB.exec("DELETE FROM user_ingredients");
    // The screen records toggles only, so the matches follow a clear here.
    mDB.update_recipe_cabinet_matches(cleared);
}

// PerfectDB's cabinet members

int PerfectDB::user_ingredient_count() {
    std::lock_guard<std::recursive_mutex> lock(mutex());
    Stmt s(*this, "SELECT COUNT(*) FROM user_ingredients");
    return s.step() ? s.integer(0) : 0;
}

// True when every ingredient under the category (categories aside) is in stock.
bool PerfectDB::children_in_user_ingredients(std::shared_ptr<Ingredient> ingredient) {
    if (!ingredient) return false;
    std::lock_guard<std::recursive_mutex> lock(mutex());
    Stmt s(*this, "WITH RECURSIVE below(id, type) AS ("
                  "  SELECT id, type FROM ingredients WHERE parent_id = ?1"
                  "  UNION ALL SELECT i.id, i.type FROM ingredients i JOIN below b ON i.parent_id = b.id) "
                  "SELECT COUNT(*), COUNT(u.ingredient_id) FROM below b "
                  "LEFT JOIN user_ingredients u ON u.ingredient_id = b.id WHERE b.type <> ?2");
    s.bind(1, ingredient->id());
    s.bind(2, int(Ingredient::CATEGORY));
    return s.step() && s.integer(0) > 0 && s.integer(0) == s.integer(1);
}

// A recipe's match: the share of its distinct ingredients that the cabinet has. A category in a
// recipe ("Rum") counts as had when any ingredient under it is in stock.
void PerfectDB::update_recipe_cabinet_match(int recipeId) {
    Stmt s(*this, "WITH RECURSIVE had(id) AS ("
                  "  SELECT ingredient_id FROM user_ingredients"
                  "  UNION SELECT i.parent_id FROM ingredients i JOIN had h ON i.id = h.id WHERE i.parent_id IS NOT NULL) "
                  "INSERT OR REPLACE INTO recipe_cabinet_matches (recipe_id, percent) "
                  "SELECT ?1, IFNULL(100.0 * SUM(n.item_id IN (SELECT id FROM had)) / COUNT(*), 0) "
                  "FROM (SELECT DISTINCT item_id FROM recipe_nodes WHERE recipe_id = ?1 AND item_type = ?2) n");
    s.bind(1, recipeId);
    s.bind(2, int(Item::INGREDIENT));
    s.step();
}

static void updateMatches(PerfectDB& db, const std::set<int>& recipeIds) {
    db.exec("BEGIN");
    try {
        for (int id : recipeIds) db.update_recipe_cabinet_match(id);
        db.exec("COMMIT");
    } catch (...) {
        db.exec("ROLLBACK");
        throw;
    }
}

void PerfectDB::update_recipe_cabinet_matches() {
    std::lock_guard<std::recursive_mutex> lock(mutex());
    std::set<int> ids;
    Stmt s(*this, "SELECT id FROM recipes");
    while (s.step()) ids.insert(s.integer(0));
    updateMatches(*this, ids);
}

// Only the recipes that use a changed ingredient or one of its categories.
void PerfectDB::update_recipe_cabinet_matches(const std::deque<std::shared_ptr<Ingredient>>& with_ingredients) {
    std::lock_guard<std::recursive_mutex> lock(mutex());
    std::set<int> ids;
    for (auto& ingred : with_ingredients) {
        Stmt s(*this, "WITH RECURSIVE up(id) AS ("
                      "  SELECT ?1 UNION SELECT i.parent_id FROM ingredients i JOIN up ON i.id = up.id WHERE i.parent_id IS NOT NULL) "
                      "SELECT DISTINCT recipe_id FROM recipe_nodes WHERE item_type = ?2 AND item_id IN (SELECT id FROM up)");
        s.bind(1, ingred->id());
        s.bind(2, int(Item::INGREDIENT));
        while (s.step()) ids.insert(s.integer(0));
    }
    updateMatches(*this, ids);
}
