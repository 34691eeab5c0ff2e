// The recipe editor's model: EditRecipe, a working copy of a recipe as three lists (prep, main,
// finish) of EditItems, and EditItem, one step (an action or an ingredient) with its container
// and, for an action that takes ingredients, its child items. validate_and_render turns the edit
// back into a Recipe: the main list's steps are grouped under their containers again.
#pragma once
#include "model.h"
#include "db.h"
#include <map>
#include <utility>

class EditItem;

class EditRecipe {
public:
    enum photo_type_t { PNG = 0, JPG = 1 };
    enum edit_location_t { PREP = 0, MAIN = 1, FINISH = 2, INVALID = 3 };

    // The actions allowed in a list (never empty), the units an ingredient can be measured in
    // and the units of a timed action.
    static std::deque<std::shared_ptr<Action>> list_actions(EditRecipe::edit_location_t list, PerfectDB& db);
    static std::deque<std::shared_ptr<Unit>> ingredient_units(PerfectDB& db);
    static std::deque<std::shared_ptr<Unit>> action_units(PerfectDB& db);

    EditRecipe(std::shared_ptr<Recipe> recipe, PerfectDB& db);
    EditRecipe(PerfectDB& db, bool create_initial_place_action = false);

    // Copies recipe (a saved one, a template or a variation's source) into the lists.
    bool load(std::shared_ptr<Recipe> recipe, PerfectDB& db);
    // The recipe built from the edit: existing updated in place (same id), else a new one. Null
    // when the edit is not a valid recipe; last_error() then says why.
    std::shared_ptr<Recipe> validate_and_render(std::shared_ptr<Recipe> recipe, PerfectDB& db, bool allow_new_ingredients = false);
    std::string last_error();

    bool add(std::shared_ptr<EditItem> item, EditRecipe::edit_location_t list, size_t location, PerfectDB& db);
    bool can_add(std::shared_ptr<EditItem> item, EditRecipe::edit_location_t list, size_t location);
    bool can_delete(EditRecipe::edit_location_t list, size_t location);
    bool can_delete(std::shared_ptr<EditItem> item);
    bool can_edit(EditRecipe::edit_location_t list, size_t location);
    bool can_edit(std::shared_ptr<EditItem> item);
    void remove(std::shared_ptr<EditItem> item);
    std::shared_ptr<EditItem> remove(EditRecipe::edit_location_t list, size_t location);
    std::shared_ptr<EditItem> item(EditRecipe::edit_location_t list, size_t location);
    size_t length(EditRecipe::edit_location_t list);

    std::string name();
    void name(const std::string& v);
    std::string description();
    void description(const std::string& v);
    std::string photo();
    void photo(const std::string& photo, EditRecipe::photo_type_t ptype);
    int servings();
    void servings(int v);

    // The container node in effect before item: the nearest earlier main step in another
    // container (null if none).
    std::shared_ptr<RecipeNode> container_item_previous(std::shared_ptr<EditItem> item);
    std::shared_ptr<RecipeNode> container_item_previous(EditRecipe::edit_location_t loc, size_t index);
    // The recipe's node for container c, added (at index, else at the end) when it has none.
    std::shared_ptr<RecipeNode> find_or_add_container(std::shared_ptr<Container> c, int index = -1);
    // Re-derives the container of every main step after a change (see edit.cpp).
    void update_containers();
    // The steps that show their container: where a container comes into use, and the selected
    // step (list, location) when it has one.
    std::map<std::pair<EditRecipe::edit_location_t, size_t>, std::shared_ptr<RecipeNode>> containers_visible_when_selected(EditRecipe::edit_location_t list, size_t location);

    std::deque<std::shared_ptr<Tag>> tags();
    void tags(const std::deque<std::shared_ptr<Tag>>& v);

#ifndef SWIG
    typedef std::deque<std::shared_ptr<EditItem>> ItemList;
    ItemList& items(edit_location_t list) { return mLists[list]; }
    // A container for a transfer step (a strain) that follows the container prev.
    std::shared_ptr<RecipeNode> transfer_target(std::shared_ptr<EditItem> item, std::shared_ptr<RecipeNode> prev);
private:
    bool fail(const std::string& key, const std::string& fallback, const std::string& a1 = "", const std::string& a2 = "");
    bool validList(edit_location_t list) const { return list >= PREP && list <= FINISH; }
    PerfectDB* mDB;
    ItemList mLists[3];
    std::deque<std::shared_ptr<RecipeNode>> mContainers;
    // The last step removed by place, to tell a move (a drag: remove, then add elsewhere).
    std::shared_ptr<EditItem> mRemoved;
    edit_location_t mRemovedList = INVALID;
    size_t mRemovedAt = 0;
    std::string mName, mDescription, mPhoto, mLastError;
    photo_type_t mPhotoType = JPG;
    int mServings = 1;
    std::deque<std::shared_ptr<Tag>> mTags;
    // The edit's own recipe (see validate_and_render): the id of the one loaded or last saved,
    // and the last one rendered, which has an id once saved.
    int mRecipeId = 0;
    std::shared_ptr<Recipe> mRendered;
#endif
};

#ifndef SWIG
typedef std::pair<EditRecipe::edit_location_t, size_t> ListLocation;
typedef std::map<ListLocation, std::shared_ptr<RecipeNode>> ContainerMap;
#endif

class EditItem {
public:
    EditItem(std::shared_ptr<RecipeNode> n);
    EditItem();  // an empty node: no item yet

    // The live node (the dialogs edit it in place); node(copy) puts back a snapshot.
    std::shared_ptr<RecipeNode> node();
    void node(std::shared_ptr<RecipeNode> v);
    // The container node the step is done in (main list only; null elsewhere).
    std::shared_ptr<RecipeNode> container();
    void container(std::shared_ptr<RecipeNode> v);
    std::string text(bool selected);
    bool needs_children();  // an action that takes ingredients
    // Finishes an item after the editor added or updated it.
    bool commit(PerfectDB& db, region_t region, EditRecipe& recipe, bool newly_added = false);
    // The default amount and unit of the node's item, in region's units, for that list.
    void set_default_amount(PerfectDB& db, region_t region, EditRecipe::edit_location_t location);
    size_t children();
    bool add_child(std::shared_ptr<EditItem> item, size_t location);
    bool remove_child(std::shared_ptr<EditItem> item);
    std::shared_ptr<EditItem> remove_child(size_t location);
    std::shared_ptr<EditItem> child(size_t location);
    ShapeType shape();
    bool dashed();
    int fill_color();

#ifndef SWIG
    std::deque<std::shared_ptr<EditItem>>& childList() { return mChildren; }
    // Sets the container without marking it as the user's choice (update_containers).
    void inheritContainer(std::shared_ptr<RecipeNode> v) { mContainer = v; }
    // The user chose this step's container; the container it replaced.
    bool containerChosen() const { return mChosen; }
    std::shared_ptr<RecipeNode> replacedContainer() const { return mReplaced; }
    void clearChosen() { mChosen = false; mReplaced = nullptr; }
private:
    std::shared_ptr<RecipeNode> mNode, mContainer, mReplaced;
    bool mChosen = false;
    std::deque<std::shared_ptr<EditItem>> mChildren;
#endif
};
