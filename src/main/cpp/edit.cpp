// The recipe editor's model (see edit.h) and the new-recipe templates.
//
// In a recipe the main list's top-level nodes are containers whose children are the steps done in
// them. The editor flattens that: its main list holds the steps, each pointing at its container
// node (the EditRecipe keeps one node per container), and validate_and_render groups consecutive
// steps in the same container under one container node again. Prep and finish hold actions; an
// action that takes ingredients has them as child items.
#include "edit.h"
#include "app.h"
#include "platform.h"
#include <algorithm>
#include <cctype>
#include <functional>

namespace {

const Recipe::list_t kRecipeList[3] = {Recipe::PREP, Recipe::MAIN, Recipe::FINISH};
const int kLocationFlag[3] = {Action::IN_PREP, Action::IN_MAIN, Action::IN_FINISH};

// An ingredient's default amount, in base units of its unit's kind.
const double kDefaultMilliliters = 30;
const double kDefaultGrams = 10;

// The app's string for a message key (PerfectCommon.translateString); fallback when the app has
// none.
std::string translated(const std::string& key, const std::string& fallback) {
    JNIEnv* env = platform::vm() ? platform::env() : nullptr;
    if (!env) return fallback;
    std::string out = fallback;
    env->PushLocalFrame(8);
    jclass cls = env->FindClass("com/zenvebex/perfectcommon/general/PerfectCommon");
    jmethodID m = cls ? env->GetStaticMethodID(cls, "translateString", "(Ljava/lang/String;)Ljava/lang/String;") : nullptr;
    if (m) {
        jstring s = (jstring) env->CallStaticObjectMethod(cls, m, env->NewStringUTF(key.c_str()));
        if (!env->ExceptionCheck() && s) {
            const char* chars = env->GetStringUTFChars(s, nullptr);
            if (key != chars) out = chars;
            env->ReleaseStringUTFChars(s, chars);
        }
    }
    if (env->ExceptionCheck()) env->ExceptionClear();
    env->PopLocalFrame(nullptr);
    return out;
}

// Fills a message's %s and %n$s placeholders with args.
std::string formatted(std::string s, const std::deque<std::string>& args) {
    size_t next = 0;
    for (size_t pos = s.find('%'); pos != std::string::npos; pos = s.find('%', pos)) {
        size_t end = pos + 1, index = next;
        if (end < s.size() && std::isdigit((unsigned char) s[end])) {
            size_t n = 0;
            while (end < s.size() && std::isdigit((unsigned char) s[end])) n = n * 10 + (s[end++] - '0');
            if (end >= s.size() || s[end] != '$' || n == 0) { pos = end; continue; }
            index = n - 1;
            end++;
        } else {
            next++;
        }
        if (end < s.size() && s[end] == 's') {
            std::string arg = index < args.size() ? args[index] : "";
            s.replace(pos, end + 1 - pos, arg);
            pos += arg.size();
        } else {
            pos = end;
        }
    }
    return s;
}

std::string trimmed(const std::string& s) {
    size_t b = s.find_first_not_of(" \t\r\n"), e = s.find_last_not_of(" \t\r\n");
    return b == std::string::npos ? "" : s.substr(b, e - b + 1);
}

// A transfer step (a strain) moves the drink into another container.
bool isTransfer(const std::shared_ptr<RecipeNode>& n) {
    auto a = n ? n->action() : nullptr;
    return a && a->advance_trigger() == Action::REMOVE_REPLACE_CONTAINER;
}

// The unit of the same kind in region (fluid ounce <-> milliliter, ounce <-> gram).
std::shared_ptr<Unit> regional(std::shared_ptr<Unit> unit, region_t region) {
    if (unit && unit->region() >= 0 && unit->region() != region && unit->counterpart()) return unit->counterpart();
    return unit;
}

// The region's unit of a kind (fluid ounce or milliliter for VOLUME, ounce or gram for WEIGHT).
std::shared_ptr<Unit> regionUnit(PerfectDB& db, Unit::type_t type, region_t region) {
    for (auto& u : db.allUnitsList())
        if (u->unit_type() == type && u->region() == region) return u;
    return nullptr;
}

// The step's node as it goes into the recipe: the "-" placeholder unit means no amount, and an
// ingredient without an amount is to taste.
std::shared_ptr<RecipeNode> rendered(EditItem& item) {
    auto n = std::make_shared<RecipeNode>(*item.node());
    n->children().clear();
    Amount a = n->amount();
    if (!a.unit || a.unit->id() == 0) n->amount(Amount());
    if (n->ingredient()) n->to_taste(!n->amount().unit);
    for (auto& c : item.childList()) n->add_child(rendered(*c));
    return n;
}

// The action loose ingredients of a prep or finish list go under (the finish list's garnish).
std::shared_ptr<Action> ingredientAction(EditRecipe::edit_location_t list, PerfectDB& db) {
    for (auto& a : EditRecipe::list_actions(list, db))
        if (a->has_ingredients() && (a->location_flags() & kLocationFlag[list])) return a;
    return nullptr;
}

}  // namespace

// EditRecipe: lists of units and actions

std::deque<std::shared_ptr<Action>> EditRecipe::list_actions(EditRecipe::edit_location_t list, PerfectDB& db) {
    std::deque<int> ids;
    {
        std::lock_guard<std::recursive_mutex> lock(db.mutex());
        PerfectDB::Stmt s(db, "SELECT id FROM actions WHERE (location_flags & ?) <> 0 ORDER BY id");
        s.bind(1, list >= PREP && list <= FINISH ? kLocationFlag[list] : Action::IN_PREP | Action::IN_MAIN | Action::IN_FINISH);
        while (s.step()) ids.push_back(s.integer(0));
        if (ids.empty()) {
            PerfectDB::Stmt all(db, "SELECT id FROM actions ORDER BY id");
            while (all.step()) ids.push_back(all.integer(0));
        }
    }
    std::deque<std::shared_ptr<Action>> out;
    for (int id : ids)
        if (auto a = db.action(id)) out.push_back(a);
    return out;
}

std::deque<std::shared_ptr<Unit>> EditRecipe::ingredient_units(PerfectDB& db) {
    std::deque<std::shared_ptr<Unit>> out;
    for (auto& u : db.allUnitsList()) {
        Unit::type_t t = u->unit_type();
        if (t == Unit::WEIGHT || t == Unit::VOLUME || t == Unit::COUNT_SOLID || t == Unit::COUNT_LIQUID) out.push_back(u);
    }
    return out;
}

std::deque<std::shared_ptr<Unit>> EditRecipe::action_units(PerfectDB& db) {
    std::deque<std::shared_ptr<Unit>> out;
    for (auto& u : db.allUnitsList())
        if (u->unit_type() == Unit::TIME) out.push_back(u);
    return out;
}

// EditRecipe: loading and saving

EditRecipe::EditRecipe(std::shared_ptr<Recipe> recipe, PerfectDB& db) : mDB(&db) { load(recipe, db); }

EditRecipe::EditRecipe(PerfectDB& db, bool create_initial_place_action) : mDB(&db) {
    if (create_initial_place_action) {
        auto actions = list_actions(MAIN, db);
        mLists[MAIN].push_back(std::make_shared<EditItem>(std::make_shared<RecipeNode>(actions.front())));
        update_containers();
    }
}

bool EditRecipe::load(std::shared_ptr<Recipe> recipe, PerfectDB& db) {
    mDB = &db;
    for (auto& l : mLists) l.clear();
    mContainers.clear();
    mLastError.clear();
    mName = mDescription = mPhoto = "";
    mPhotoType = JPG;
    mServings = 1;
    mTags.clear();
    mRecipeId = recipe ? recipe->id() : 0;
    mRendered = nullptr;
    if (!recipe) return false;
    if (recipe->id() != 0 && recipe->length(Recipe::PREP) + recipe->length(Recipe::MAIN) + recipe->length(Recipe::FINISH) == 0)
        db.populate_recipe_steps(recipe);

    mName = recipe->display_name();
    mDescription = recipe->description();
    mServings = std::max(1, recipe->servings());
    mTags = recipe->tags();
    mPhoto = recipe->photo_data();
    mPhotoType = recipe->photo_type() == "png" ? PNG : JPG;
    for (int list = PREP; list <= FINISH; list++) {
        for (auto& node : recipe->nodes(kRecipeList[list])) {
            if (node->item_type() != Item::CONTAINER) {
                mLists[list].push_back(std::make_shared<EditItem>(std::make_shared<RecipeNode>(*node)));
                continue;
            }
            // A container's steps become steps of the list, each pointing at the container.
            auto cn = std::make_shared<RecipeNode>(*node);
            cn->children().clear();
            mContainers.push_back(cn);
            for (auto& child : node->children()) {
                auto item = std::make_shared<EditItem>(std::make_shared<RecipeNode>(*child));
                if (list == MAIN) item->inheritContainer(cn);
                mLists[list].push_back(item);
            }
        }
    }
    update_containers();
    return true;
}

bool EditRecipe::fail(const std::string& key, const std::string& fallback, const std::string& a1, const std::string& a2) {
    mLastError = formatted(translated(key, fallback), {a1, a2});
    return false;
}

std::string EditRecipe::last_error() { return mLastError; }

std::shared_ptr<Recipe> EditRecipe::validate_and_render(std::shared_ptr<Recipe> recipe, PerfectDB& db, bool allow_new_ingredients) {
    mDB = &db;
    mLastError.clear();
    update_containers();

    std::string name = trimmed(mName);
    if (name.empty()) {
        fail("no_recipe_name_enter_a_name_in_the_box_at_the_top_of_the_recipe",
             "No recipe name. Enter a name in the box at the top of the recipe.");
        return nullptr;
    }

    // Every step has an item, an ingredient with a unit has an amount, an action that takes
    // ingredients has one.
    int ingredients = 0;
    std::function<bool(EditItem&)> check = [&](EditItem& item) {
        auto n = item.node();
        auto ing = n->ingredient();
        if (!n->item() || (ing && ing->id() == 0 && !allow_new_ingredients))
            return fail("recipe_error_empty_item_found", "The recipe has an empty step. Choose its item or delete it.");
        if (ing) {
            ingredients++;
            Amount a = n->amount();
            if (a.unit && a.unit->id() != 0 && a.amount <= 0)
                return fail("recipe_contains_empty_ingredients", "The recipe contains ingredients without an amount.");
        }
        if (auto action = n->action())
            if (action->has_ingredients() && item.children() == 0)
                return fail("s_requires_an_ingredient", "%s requires an ingredient.", capitalize(action->display_name()));
        for (auto& c : item.childList())
            if (!check(*c)) return false;
        return true;
    };
    for (auto& list : mLists)
        for (auto& item : list)
            if (!check(*item)) return nullptr;
    if (ingredients == 0) {
        fail("no_ingredients_in_recipe_a_recipe_must_have_at_least_one_ingredient",
             "No ingredients in recipe. A recipe must have at least one ingredient.");
        return nullptr;
    }

    // A transfer (strain) needs an earlier step in another container to come from.
    for (auto& item : mLists[MAIN]) {
        if (isTransfer(item->node()) && !container_item_previous(item)) {
            auto c = item->container() ? item->container()->container() : nullptr;
            fail("cannot_s_from_s_to_itself", "Cannot %1$s from the %2$s to itself.", lower(item->node()->action()->display_name()),
                 c ? c->display_name() : "");
            return nullptr;
        }
    }

    // The name must be free. With no recipe passed (a preview, or a first save) the edit's own
    // recipe is left out: the one it loaded, or the last one it rendered once that was saved.
    if (mRendered && mRendered->id() != 0) mRecipeId = mRendered->id();
    {
        std::lock_guard<std::recursive_mutex> lock(db.mutex());
        PerfectDB::Stmt s(db, "SELECT id FROM recipes WHERE (name = ?1 COLLATE NOCASE OR display_name = ?1 COLLATE NOCASE) AND id <> ?2");
        s.bind(1, name);
        s.bind(2, recipe ? recipe->id() : mRecipeId);
        if (s.step()) {
            fail("recipe_already_exists", "A recipe named %s already exists. Please enter a new name.", name);
            return nullptr;
        }
    }

    auto r = recipe ? recipe : std::make_shared<Recipe>(0);
    mRendered = r;
    r->clear_nodes();
    r->name(name);
    r->display_name(name);
    r->description(mDescription);
    r->servings(mServings);
    r->tags(mTags);
    r->ingredient_list("");
    if (!mPhoto.empty()) r->photo_data(mPhoto, mPhotoType == PNG ? "png" : "jpg");

    // Prep and finish: actions; loose ingredients go under the list's ingredient action.
    for (auto list : {PREP, FINISH}) {
        std::shared_ptr<RecipeNode> wrap;
        for (auto& item : mLists[list]) {
            auto n = rendered(*item);
            if (!n->ingredient()) {
                wrap = nullptr;
                r->append_node(kRecipeList[list], n);
                continue;
            }
            if (!wrap)
                if (auto a = ingredientAction(list, db)) {
                    wrap = std::make_shared<RecipeNode>(a);
                    wrap->scales(false);
                    r->append_node(kRecipeList[list], wrap);
                }
            if (wrap) wrap->add_child(n);
            else r->append_node(kRecipeList[list], n);
        }
    }
    // Main: consecutive steps in the same container under one container node.
    std::shared_ptr<RecipeNode> group, source;
    for (auto& item : mLists[MAIN]) {
        auto c = item->container();
        if (!c) {
            r->append_node(Recipe::MAIN, rendered(*item));
            group = source = nullptr;
            continue;
        }
        if (c != source) {
            group = std::make_shared<RecipeNode>(*c);
            group->children().clear();
            r->append_node(Recipe::MAIN, group);
            source = c;
        }
        group->add_child(rendered(*item));
    }
    return r;
}

// EditRecipe: the lists

bool EditRecipe::can_add(std::shared_ptr<EditItem> item, EditRecipe::edit_location_t list, size_t location) {
    if (!item || !validList(list) || location > mLists[list].size()) return false;
    auto n = item->node();
    if (auto a = n->action()) return (a->location_flags() & kLocationFlag[list]) != 0;
    return n->ingredient() != nullptr;
}

// A main step moved to another place is done in the container of the step before its new place
// (update_containers), unless the user chose its container or it is a transfer, which keeps its own.
bool EditRecipe::add(std::shared_ptr<EditItem> item, EditRecipe::edit_location_t list, size_t location, PerfectDB& db) {
    mDB = &db;
    bool moved = item && item == mRemoved && (list != mRemovedList || location != mRemovedAt);
    mRemoved = nullptr;
    if (!can_add(item, list, location)) return false;
    if (moved && list == MAIN && !item->containerChosen() && !isTransfer(item->node())) item->inheritContainer(nullptr);
    mLists[list].insert(mLists[list].begin() + location, item);
    return true;
}

bool EditRecipe::can_edit(std::shared_ptr<EditItem> item) {
    if (!item) return false;
    Item::type_t t = item->node()->item_type();
    return t == Item::ACTION || t == Item::INGREDIENT;
}

bool EditRecipe::can_edit(EditRecipe::edit_location_t list, size_t location) { return can_edit(item(list, location)); }

// A step that still holds ingredients is not deleted with them: they are removed first.
bool EditRecipe::can_delete(std::shared_ptr<EditItem> item) { return can_edit(item) && item->children() == 0; }

bool EditRecipe::can_delete(EditRecipe::edit_location_t list, size_t location) { return can_delete(item(list, location)); }

void EditRecipe::remove(std::shared_ptr<EditItem> item) {
    for (auto& list : mLists) {
        auto i = std::find(list.begin(), list.end(), item);
        if (i != list.end()) {
            list.erase(i);
            return;
        }
    }
    for (auto& list : mLists)
        for (auto& parent : list)
            if (parent->remove_child(item)) return;
}

std::shared_ptr<EditItem> EditRecipe::remove(EditRecipe::edit_location_t list, size_t location) {
    auto removed = item(list, location);
    if (removed) mLists[list].erase(mLists[list].begin() + location);
    mRemoved = removed;
    mRemovedList = list;
    mRemovedAt = location;
    return removed;
}

std::shared_ptr<EditItem> EditRecipe::item(EditRecipe::edit_location_t list, size_t location) {
    if (!validList(list) || location >= mLists[list].size()) return nullptr;
    return mLists[list][location];
}

size_t EditRecipe::length(EditRecipe::edit_location_t list) { return validList(list) ? mLists[list].size() : 0; }

std::string EditRecipe::name() { return mName; }
void EditRecipe::name(const std::string& v) { mName = v; }
std::string EditRecipe::description() { return mDescription; }
void EditRecipe::description(const std::string& v) { mDescription = v; }
std::string EditRecipe::photo() { return mPhoto; }
void EditRecipe::photo(const std::string& photo, EditRecipe::photo_type_t ptype) {
    mPhoto = photo;
    mPhotoType = ptype;
}
int EditRecipe::servings() { return mServings; }
void EditRecipe::servings(int v) { mServings = std::max(1, v); }
std::deque<std::shared_ptr<Tag>> EditRecipe::tags() { return mTags; }
void EditRecipe::tags(const std::deque<std::shared_ptr<Tag>>& v) { mTags = v; }

// EditRecipe: containers

std::shared_ptr<RecipeNode> EditRecipe::container_item_previous(std::shared_ptr<EditItem> item) {
    auto& main = mLists[MAIN];
    auto at = std::find(main.begin(), main.end(), item);
    if (at == main.end()) return nullptr;
    auto own = item->container();
    for (auto i = at; i != main.begin();) {
        auto c = (*--i)->container();
        if (c && c != own) return c;
    }
    return nullptr;
}

std::shared_ptr<RecipeNode> EditRecipe::container_item_previous(EditRecipe::edit_location_t loc, size_t index) {
    return container_item_previous(item(loc, index));
}

std::shared_ptr<RecipeNode> EditRecipe::find_or_add_container(std::shared_ptr<Container> c, int index) {
    if (!c) return nullptr;
    for (auto& n : mContainers)
        if (n->container() && n->container()->id() == c->id()) return n;
    auto n = std::make_shared<RecipeNode>(std::shared_ptr<Item>(c));
    if (index >= 0 && size_t(index) <= mContainers.size()) mContainers.insert(mContainers.begin() + index, n);
    else mContainers.push_back(n);
    return n;
}

// Each main step is done in a container. A step keeps the container it has; a step the user moved
// into another container takes the steps after it that were in its old container along; a step
// without one (a new step) is done in the container of the step before it (at the top: of the
// first step after it that has one, else the catalogue's first container).
void EditRecipe::update_containers() {
    for (auto list : {PREP, FINISH})
        for (auto& item : mLists[list]) {
            item->inheritContainer(nullptr);
            item->clearChosen();
        }
    auto& main = mLists[MAIN];
    std::shared_ptr<RecipeNode> current, replaced;
    for (size_t i = 0; i < main.size(); i++) {
        auto& item = main[i];
        auto c = item->container();
        bool chosen = item->containerChosen();
        auto old = item->replacedContainer();
        item->clearChosen();
        if (chosen && c) {
            current = c;
            replaced = old;
            continue;
        }
        if (c && replaced && c == replaced) {
            item->inheritContainer(current);
            continue;
        }
        replaced = nullptr;
        if (c) {
            current = c;
            continue;
        }
        if (!current) {
            for (size_t j = i + 1; j < main.size() && !current; j++) current = main[j]->container();
            if (!current && mDB) {
                ContainerQueryResult all = mDB->allContainers();
                if (all.count() > 0) current = find_or_add_container(mDB->container(all.id(0)));
            }
        }
        item->inheritContainer(current);
    }
    // Container nodes no step uses any more are dropped.
    mContainers.erase(std::remove_if(mContainers.begin(), mContainers.end(),
                                     [&](const std::shared_ptr<RecipeNode>& n) {
                                         return std::none_of(main.begin(), main.end(), [&](const std::shared_ptr<EditItem>& item) {
                                             return item->container() == n;
                                         });
                                     }),
                      mContainers.end());
}

std::map<std::pair<EditRecipe::edit_location_t, size_t>, std::shared_ptr<RecipeNode>> EditRecipe::containers_visible_when_selected(
    EditRecipe::edit_location_t list, size_t location) {
    ContainerMap visible;
    std::shared_ptr<RecipeNode> previous;
    for (size_t i = 0; i < mLists[MAIN].size(); i++) {
        auto c = mLists[MAIN][i]->container();
        if (c && c != previous) visible[ListLocation(MAIN, i)] = c;
        previous = c;
    }
    if (auto selected = item(list, location))
        if (selected->container()) visible[ListLocation(list, location)] = selected->container();
    return visible;
}

// A container other than prev for a transfer step: the next one the main list uses after the
// step, else one of the recipe's that no step up to it uses, else the catalogue's smallest such.
std::shared_ptr<RecipeNode> EditRecipe::transfer_target(std::shared_ptr<EditItem> item, std::shared_ptr<RecipeNode> prev) {
    auto& main = mLists[MAIN];
    size_t at = std::find(main.begin(), main.end(), item) - main.begin();
    for (size_t j = at + 1; j < main.size(); j++) {
        auto c = main[j]->container();
        if (c && c != prev) return c;
    }
    auto usedUpTo = [&](int containerId) {
        for (size_t j = 0; j < at && j < main.size(); j++) {
            auto c = main[j]->container();
            if (c && c->container() && c->container()->id() == containerId) return true;
        }
        return false;
    };
    for (auto& n : mContainers)
        if (n != prev && n->container() && !usedUpTo(n->container()->id())) return n;
    if (!mDB) return nullptr;
    std::shared_ptr<Container> best;
    ContainerQueryResult all = mDB->allContainers();
    for (size_t i = 0; i < all.count(); i++) {
        auto c = mDB->container(all.id(i));
        if (c && !usedUpTo(c->id()) && (!best || c->volume() < best->volume())) best = c;
    }
    return best ? find_or_add_container(best) : nullptr;
}

// EditItem

EditItem::EditItem(std::shared_ptr<RecipeNode> n) : mNode(n ? n : std::make_shared<RecipeNode>()) {
    // The node's children become child items; the items hold them from now on.
    for (auto& c : mNode->children()) mChildren.push_back(std::make_shared<EditItem>(c));
    mNode->children().clear();
}

EditItem::EditItem() : mNode(std::make_shared<RecipeNode>()) {}

std::shared_ptr<RecipeNode> EditItem::node() { return mNode; }
void EditItem::node(std::shared_ptr<RecipeNode> v) {
    if (v) mNode = v;
}

std::shared_ptr<RecipeNode> EditItem::container() { return mContainer; }
void EditItem::container(std::shared_ptr<RecipeNode> v) {
    if (!mChosen) mReplaced = mContainer;
    mContainer = v;
    mChosen = true;
}

std::string EditItem::text(bool selected) {
    if (!mNode->item()) return "";
    std::string s;
    if (auto action = mNode->action()) {
        s = capitalize(action->display_name());
        Amount a = mNode->amount();
        if (a.unit && a.unit->id() != 0 && a.amount > 0) s += " " + a.to_string(true);
    } else {
        s = mNode->name_amount_string(true, false);
    }
    if (selected && !mNode->note().empty()) s += " (" + mNode->note() + ")";
    return s;
}

bool EditItem::needs_children() {
    auto a = mNode->action();
    return a && a->has_ingredients();
}

bool EditItem::commit(PerfectDB& db, region_t region, EditRecipe& recipe, bool newly_added) {
    Amount a = mNode->amount();
    if (a.unit && a.unit->id() == 0) mNode->amount(Amount());
    // A step changed to an action that takes no ingredients hands its ingredients on to the list,
    // right after it.
    if (!needs_children() && !mChildren.empty())
        for (int l = EditRecipe::PREP; l <= EditRecipe::FINISH; l++) {
            auto& list = recipe.items(EditRecipe::edit_location_t(l));
            auto at = std::find_if(list.begin(), list.end(), [&](const std::shared_ptr<EditItem>& i) { return i.get() == this; });
            if (at == list.end()) continue;
            list.insert(at + 1, mChildren.begin(), mChildren.end());
            mChildren.clear();
            break;
        }
    if (!isTransfer(mNode)) return true;
    // A transfer step (new, or now done in the container it comes from) goes into another one.
    auto& main = recipe.items(EditRecipe::MAIN);
    auto at = std::find_if(main.begin(), main.end(), [&](const std::shared_ptr<EditItem>& i) { return i.get() == this; });
    if (at == main.end()) return true;
    std::shared_ptr<RecipeNode> before;
    for (auto i = at; i != main.begin() && !before;) before = (*--i)->container();
    if (!newly_added && mContainer && mContainer != before) return true;
    if (auto target = recipe.transfer_target(*at, before)) {
        mReplaced = mContainer;
        mContainer = target;
        mChosen = true;
    }
    return true;
}

void EditItem::set_default_amount(PerfectDB& db, region_t region, EditRecipe::edit_location_t location) {
    if (auto action = mNode->action()) {
        std::shared_ptr<Unit> seconds;
        for (auto& u : EditRecipe::action_units(db))
            if (!seconds || u->factor() < seconds->factor()) seconds = u;
        if (action->has_timer() && action->default_time() > 0 && seconds) mNode->amount(Amount(seconds, action->default_time() / seconds->factor()));
        else mNode->amount(Amount());
        mNode->scales(false);
        return;
    }
    auto ing = mNode->ingredient();
    if (!ing) return;
    std::shared_ptr<Unit> unit = ing->default_unit();
    if (!unit) {
        if (ing->type() == Ingredient::LIQUID) unit = regionUnit(db, Unit::VOLUME, region);
        else if (ing->type() == Ingredient::SOLID) unit = regionUnit(db, Unit::WEIGHT, region);
    }
    unit = regional(unit, region);
    double value = 0;
    if (unit) {
        switch (unit->unit_type()) {
        case Unit::VOLUME: value = unit->rounded(float(kDefaultMilliliters / unit->factor())); break;
        case Unit::WEIGHT: value = unit->rounded(float(kDefaultGrams / unit->factor())); break;
        default: value = 1;
        }
        if (value <= 0) value = unit->round_point();
    }
    mNode->amount(Amount(unit, value));
    mNode->scales(location != EditRecipe::FINISH);
    mNode->to_taste(!unit);
}

size_t EditItem::children() { return mChildren.size(); }

bool EditItem::add_child(std::shared_ptr<EditItem> item, size_t location) {
    if (!item || item.get() == this || location > mChildren.size()) return false;
    mChildren.insert(mChildren.begin() + location, item);
    return true;
}

bool EditItem::remove_child(std::shared_ptr<EditItem> item) {
    auto i = std::find(mChildren.begin(), mChildren.end(), item);
    if (i == mChildren.end()) return false;
    mChildren.erase(i);
    return true;
}

std::shared_ptr<EditItem> EditItem::remove_child(size_t location) {
    if (location >= mChildren.size()) return nullptr;
    auto removed = mChildren[location];
    mChildren.erase(mChildren.begin() + location);
    return removed;
}

std::shared_ptr<EditItem> EditItem::child(size_t location) { return location < mChildren.size() ? mChildren[location] : nullptr; }

// Ingredients are rounded boxes; a step that takes ingredients is a large box, a transfer an arrow,
// a prep or finish action a small box and other actions a trapezoid.
ShapeType EditItem::shape() {
    auto a = mNode->action();
    if (!a) return stRoundedRect;
    if (a->has_ingredients()) return stLargeRect;
    if (isTransfer(mNode)) return stRightArrow;
    if (a->type() == Action::PREP || a->type() == Action::FINISH) return stSmallRect;
    return stTrapezoid;
}

// Ingredients the scale cannot measure (counted, or no amount) are drawn dashed.
bool EditItem::dashed() {
    if (!mNode->ingredient()) return false;
    auto u = mNode->amount().unit;
    return !u || u->id() == 0 || !u->measured();
}

// Liquids are filled light blue, solids light green, at a quarter opacity; actions are not filled.
int EditItem::fill_color() {
    auto ing = mNode->ingredient();
    if (!ing) return 0;
    return ing->type() == Ingredient::SOLID ? 0x40C5E1A5 : 0x40B3E5FC;
}

// AppContext: the new-recipe templates

// The three starting recipes, from the catalogue: built in a highball glass; shaken in a cocktail
// shaker, or stirred in a mixing glass, then strained into a chilled martini glass. Each starts
// with the ingredient tree's first liquid at its default amount.
std::shared_ptr<Recipe> AppContext::getTemplateRecipe(AppContext::template_recipe_t whichTemplate) {
    PerfectDB& db = *getDB();
    auto action = [&](const char* name) -> std::shared_ptr<Item> {
        int id = 0;
        {
            std::lock_guard<std::recursive_mutex> lock(db.mutex());
            PerfectDB::Stmt s(db, "SELECT id FROM actions WHERE name = ?");
            s.bind(1, std::string(name));
            if (s.step()) id = s.integer(0);
        }
        return id ? db.action(id) : nullptr;
    };
    auto step = [&](std::shared_ptr<Item> item, EditRecipe::edit_location_t list) -> std::shared_ptr<RecipeNode> {
        if (!item) return nullptr;
        EditItem e(std::make_shared<RecipeNode>(item));
        e.set_default_amount(db, region(), list);
        return e.node();
    };
    auto add = [](std::shared_ptr<RecipeNode> parent, std::shared_ptr<RecipeNode> child) {
        if (parent && child) parent->add_child(child);
    };
    std::shared_ptr<Item> liquid;
    for (auto& i : db.ingredientsList())
        if (i->type() == Ingredient::LIQUID) {
            liquid = i;
            break;
        }

    struct Kind { const char* mixer; const char* mix; bool strained; };
    const Kind kinds[] = {{"Highball Glass", nullptr, false}, {"Cocktail Shaker", "Shake", true}, {"Mixing Glass", "Stir", true}};
    const Kind& k = kinds[whichTemplate >= TR_BUILT && whichTemplate <= TR_STIRRED ? whichTemplate : TR_BUILT];

    auto r = std::make_shared<Recipe>(0);
    r->author(author());
    if (k.strained)
        if (auto chill = step(action("Chill Glass"), EditRecipe::PREP)) r->append_node(Recipe::PREP, chill);
    if (auto mixer = db.findByNameContainer(k.mixer)) {
        auto group = std::make_shared<RecipeNode>(std::shared_ptr<Item>(mixer));
        add(group, step(liquid, EditRecipe::MAIN));
        add(group, step(action("Add Ice"), EditRecipe::MAIN));
        if (k.mix) add(group, step(action(k.mix), EditRecipe::MAIN));
        r->append_node(Recipe::MAIN, group);
    }
    if (k.strained)
        if (auto glass = db.findByNameContainer("Martini Glass")) {
            auto group = std::make_shared<RecipeNode>(std::shared_ptr<Item>(glass));
            add(group, step(action("Strain"), EditRecipe::MAIN));
            r->append_node(Recipe::MAIN, group);
        }
    return r;
}
