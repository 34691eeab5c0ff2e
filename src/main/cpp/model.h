// The catalogue data model: ids, named items (actions, containers, ingredients, tools), units and
// amounts, tags, recipes as trees of RecipeNodes, the id lists that queries return, and the user's
// preferences. Everything that Java sees is held by std::shared_ptr (see core.i).
#pragma once
#include <deque>
#include <map>
#include <memory>
#include <string>

class PerfectDB;
class Unit;
class ItemVisitor;

// The measuring system recipes are shown in.
enum region_t { US = 0, METRIC = 1 };

// Shapes the build and edit screens draw steps with.
enum ShapeType { stRoundedRect = 0, stTrapezoid = 1, stLargeRect = 2, stRightArrow = 3, stSmallRect = 4, stLoopArrows = 5 };

// Where the editor's help page was asked for.
enum edit_help_location_t {
    EDIT_MAIN = 0, EDIT_ACTIONS = 1, EDIT_INGREDIENTS = 2, EDIT_INGREDIENT_SELECT = 3,
    EDIT_CONTAINERS = 4, EDIT_CATEGORIES = 5, EDIT_CROP_IMAGE = 6, EDIT_CONTENTS_OF = 7
};

// A file system path (the app hands in the databases' and the work dir's paths).
class path {
public:
    path(const std::string& s);
#ifndef SWIG
    const std::string& string() const { return mPath; }
private:
    std::string mPath;
#endif
};

// A native int cell that the RecipeNode constructors number action steps with.
struct IntPtr {
    int value = 0;
};

// Root of every object with a database id; id 0 = not from the database.
class ID {
public:
    ID(int id);
    virtual ~ID();
    int id() const;
    void id(int value);
private:
    int mId;
};

// A named object with description and photo: base of Recipe and Item.
class NameDescPhoto : public ID {
public:
    NameDescPhoto(const std::string& name = "", const std::string& plural_name = "", const std::string& display_name = "",
                  const std::string& description = "", const std::string& author = "", const std::string& photo_type = "", int id = 0);
    std::string author() const;
    void author(const std::string& value);
    std::string description() const;
    void description(const std::string& value);
    std::string display_name() const;  // falls back to name() when no display name is set
    void display_name(const std::string& value);
    std::string name() const;
    void name(const std::string& value);
    std::string photo_data() const;  // base64, filled by PerfectDB::populate_photo
    void photo_data(const std::string& data, const std::string& type);
    std::string photo_type() const;  // "" when there is no photo
    std::string plural_name() const;
    void plural_name(const std::string& value);
    std::string toString() const;  // the display name
private:
    std::string mName, mPluralName, mDisplayName, mDescription, mAuthor, mPhotoType, mPhotoData;
};

// Base of the things a recipe step is made of.
class Item : public NameDescPhoto {
public:
    enum type_t { NONE = 0, INGREDIENT = 1, CONTAINER = 2, ACTION = 3, TOOL = 4 };
    Item(const std::string& name = "", int id = 0);
    virtual void accept(ItemVisitor& visitor) = 0;
    virtual Item::type_t item_type() const = 0;
    bool in_reference() const;
    void in_reference(bool value);
private:
    bool mInReference = false;
};

// A step verb (shake, stir, garnish, ...).
class Action : public Item {
public:
    enum action_type_t { PREP = 0, FINISH = 1, OTHER = 2 };
    enum advance_trigger_t { MANUAL = 0, WEIGHT_MATCH = 1, HAS_CONTAINER = 2, REMOVE_CONTAINER = 3, REMOVE_REPLACE_CONTAINER = 4, PLACE_CONTAINER = 5 };
    enum time_category_t { ACTIVE = 0, INACTIVE = 1 };
    enum location_flags_t { IN_PREP = 1, IN_MAIN = 2, IN_FINISH = 4 };
    enum container_flags_t { CAN_HAVE_CONTAINER = 1, CONTAINER_REQUIRED = 2 };
    Action(const std::string& name = "", int id = 0);
    void accept(ItemVisitor& visitor) override;
    Item::type_t item_type() const override;
    Action::action_type_t type() const;
#ifndef SWIG
    void type(Action::action_type_t value);
#endif
    Action::advance_trigger_t advance_trigger() const;
    void advance_trigger(Action::advance_trigger_t value);
    unsigned long container_flags() const;
    void container_flags(unsigned long value);
    int default_time() const;  // seconds, for a timed action
    void default_time(int value);
    bool has_ingredients() const;  // the step takes ingredients as its children
    void has_ingredients(bool value);
    bool has_timer() const;
    void has_timer(bool value);
    void instructions(const std::deque<std::string>& value);
    std::deque<std::string> instructions() const;  // [0] before the timer, [1] after it
    int location_flags() const;  // Action::location_flags_t bits
    void location_flags(int value);
private:
    action_type_t mType = OTHER;
    advance_trigger_t mAdvance = MANUAL;
    unsigned long mContainerFlags = 0;
    int mDefaultTime = 0, mLocationFlags = 0;
    bool mHasIngredients = false, mHasTimer = false;
    std::deque<std::string> mInstructions;
};

// A glass, shaker, ...
class Container : public Item {
public:
    Container(const std::string& name = "", int id = 0);
    void accept(ItemVisitor& visitor) override;
    Item::type_t item_type() const override;
    double volume() const;
    void volume(double value);
    std::shared_ptr<Unit> volume_unit() const;
    void volume_unit(std::shared_ptr<Unit> value);
private:
    double mVolume = 0;
    std::shared_ptr<Unit> mVolumeUnit;
};

// An ingredient, or a category of the ingredient tree.
class Ingredient : public Item {
public:
    enum type_t { UNKNOWN = 0, LIQUID = 1, SOLID = 2, CATEGORY = 3 };
    Ingredient(const std::string& name = "", int id = 0);
    void accept(ItemVisitor& visitor) override;
    Item::type_t item_type() const override;
    int child_count() const;
    void child_count(int value);
    std::shared_ptr<Unit> default_unit() const;
    void default_unit(std::shared_ptr<Unit> value);
    double gravity() const;  // specific gravity; 0 means 1
    void gravity(double value);
    bool in_cabinet() const;
    void in_cabinet(bool value);
    int parent() const;  // id of the parent category, 0 at the root
    void parent(int value);
    int sort_index() const;
    void sort_index(int value);
    int tree_depth() const;  // 0 at the root
    void tree_depth(int value);
    Ingredient::type_t type() const;
    void type(Ingredient::type_t value);
private:
    type_t mType = UNKNOWN;
    double mGravity = 1;
    bool mInCabinet = false;
    int mParent = 0, mSortIndex = 0, mDepth = 0, mChildCount = 0;
    std::shared_ptr<Unit> mDefaultUnit;
};

// A bar tool (jigger, strainer, ...).
class Tool : public Item {
public:
    Tool(const std::string& name = "", int id = 0);
    void accept(ItemVisitor& visitor) override;
    Item::type_t item_type() const override;
};

// Visits an Item by its type.
class ItemVisitor {
public:
    virtual ~ItemVisitor();
    virtual void visit(Action& item) = 0;
    virtual void visit(Container& item) = 0;
    virtual void visit(Ingredient& item) = 0;
    virtual void visit(Tool& item) = 0;
};

// Records the type of the visited item.
class ItemTypeVisitor : public ItemVisitor {
public:
    void visit(Action& item) override;
    void visit(Container& item) override;
    void visit(Ingredient& item) override;
    void visit(Tool& item) override;
    Item::type_t type() const;
    std::string type_name() const;  // "action", "container", "ingredient", "tool"
private:
    Item::type_t mType = Item::NONE;
};

// A unit of measure. factor = base units per one of this unit (base: gram for WEIGHT,
// milliliter for VOLUME, second for TIME, one for counts).
class Unit : public ID {
public:
    enum type_t { UNKNOWN = 0, WEIGHT = 1, VOLUME = 2, COUNT_SOLID = 3, COUNT_LIQUID = 4, TEMPERATURE = 5, TIME = 6, LENGTH = 7 };
    Unit(int id, const std::string& name, const std::string& plural_name, const std::string& abbreviation,
         const std::string& plural_abbrev, bool measured);
    Unit(const std::string& name);  // a placeholder, id 0
    std::string abbr() const;  // abbreviation, else the name
    void abbr(const std::string& value);
    std::string display_name(bool plural = false) const;
    void display_name(const std::string& value);
    float from_grams(float amount, float specific_gravity) const;  // grams -> this unit
    bool measured() const;  // measured on the scale (volume, weight) vs counted
    void measured(bool value);
    std::string name(bool plural = false) const;
    void name(const std::string& value);
    float round_point() const;  // amounts are rounded to a multiple of this
    void round_point(float value);
    float rounded(float value) const;
    float to_grams(float amount, float specific_gravity) const;  // this unit -> grams
    Unit::type_t unit_type() const;
    void unit_type(Unit::type_t value);
#ifndef SWIG
    std::string plural_abbr() const { return mPluralAbbr.empty() ? abbr() : mPluralAbbr; }
    double factor() const { return mFactor; }
    void factor(double value) { mFactor = value; }
    // The region the unit belongs to (-1: both) and its counterpart in the other region.
    int region() const { return mRegion; }
    void region(int value) { mRegion = value; }
    std::shared_ptr<Unit> counterpart() const { return mCounterpart.lock(); }
    void counterpart(std::shared_ptr<Unit> value) { mCounterpart = value; }
#endif
private:
    std::string mName, mPluralName, mAbbr, mPluralAbbr, mDisplayName;
    bool mMeasured = true;
    float mRoundPoint = 1;
    type_t mType = UNKNOWN;
    double mFactor = 1;
    int mRegion = -1;
    std::weak_ptr<Unit> mCounterpart;
};

// Converts value from src_unit to dest_unit (weights and volumes at specific gravity 1).
float amount(std::shared_ptr<Unit> dest_unit, std::shared_ptr<Unit> src_unit, float amount);
// The string with its first letter upper-case.
std::string capitalize(const std::string& s);
#ifndef SWIG
// The text with HTML's special characters escaped, for the HTML pages.
std::string escape(const std::string& s);
// The text in lower case.
std::string lower(std::string s);
// The noun with its indefinite article: "a Highball Glass", "an Old Fashioned Glass".
std::string with_article(const std::string& noun);
#endif

// An amount of a unit, optionally a range up to amount_end.
class Amount {
public:
    enum category_t { DEFAULT = 0, SPACING = 1, CONVECTION_OVEN = 2, INVALID = 3 };
    Amount(std::shared_ptr<Unit> unit, double amount = 0, double amount_end = 0, Amount::category_t category = DEFAULT);
    Amount();
    std::shared_ptr<Unit> unit;
    double amount = 0;
    double amount_end = 0;
    Amount::category_t category() const;
    void category(Amount::category_t value);
    std::string to_string(bool abbreviate) const;  // "1.5 oz" / "1.5 fluid ounces"; "" with no unit
    std::string to_string() const;
private:
    category_t mCategory = DEFAULT;
};

// An amount with a note ("1.5 oz (chilled)").
class AmountWithNote : public Amount {
public:
    AmountWithNote(const std::string& note, const Amount& amount);
    std::string note;
    std::string to_string(bool abbreviate = false, bool with_note = true) const;
};

// One node of a recipe tree: an item, its amount and note, and its children. A container node
// groups the steps done in that container; an action that takes ingredients has them as children.
class RecipeNode : public ID {
public:
    RecipeNode(int id, const std::string& note, const Amount& fixed_amount, IntPtr* action_index, std::shared_ptr<Item> member_item = nullptr);
    RecipeNode(const std::string& note, const Amount& fixed_amount, IntPtr* action_index, std::shared_ptr<Item> member_item = nullptr);
    RecipeNode();
    RecipeNode(std::shared_ptr<Item> item);
    RecipeNode(const RecipeNode& rhs);  // an independent copy, children copied too
    std::shared_ptr<Action> action() const;  // null when the item is not an action
    Amount amount(Amount::category_t category) const;  // the amount if it has that category
    Amount amount() const;
    void amount(const Amount& val);
    std::deque<std::shared_ptr<RecipeNode>>& children();
    void add_child(std::shared_ptr<RecipeNode> child);
    std::shared_ptr<Container> container() const;
    std::shared_ptr<Ingredient> ingredient() const;
    std::shared_ptr<Item> item() const;
    void item(std::shared_ptr<Item> item);
    Item::type_t item_type() const;
    // "1.5 oz Vodka": abbreviated units, the note in parentheses when with_note.
    std::string name_amount_string(bool abbreviate = true, bool with_note = false, const std::string& separator = " ") const;
    std::string note() const;
    void note(const std::string& val);
    void scales(bool val);
    bool scales() const;  // the amount follows the servings
    void to_taste(bool val);
    bool to_taste() const;
private:
    std::shared_ptr<Item> mItem;
    Amount mAmount;
    std::string mNote;
    bool mScales = true, mToTaste = false;
    std::deque<std::shared_ptr<RecipeNode>> mChildren;
};

// A tag of recipes: the system tags (menu, favourites, cabinet, user recipes) and categories.
class Tag : public ID {
public:
    enum system_t { MENU = 0, FAVORITE = 1, CABINET = 2, USER = 3 };
    Tag(const std::string& name, const std::string& author = "", int id = 0);
    std::string name() const;
    std::string author() const;
    void author(const std::string& value);
    std::string display_name() const;
    void display_name(const std::string& value);
    void parent(std::shared_ptr<Tag> parent);
    std::shared_ptr<Tag> parent() const;
    bool equal(std::shared_ptr<Tag> other) const;  // same id (and name for id 0); false for null
    bool system() const;  // one of the system tags
    bool system(Tag::system_t type) const;
    static std::shared_ptr<Tag> system(PerfectDB& db);  // the parent of the system tags
    static std::shared_ptr<Tag> system(PerfectDB& db, Tag::system_t type);
    static std::string tagLabel(std::shared_ptr<Tag> tag);  // the label a filter shows
    int sort_group() const;
    void sort_group(int value);
#ifndef SWIG
    int system_type() const { return mSystem; }  // -1 when not a system tag
    void system_type(int value) { mSystem = value; }
#endif
private:
    std::string mName, mAuthor, mDisplayName;
    std::shared_ptr<Tag> mParent;
    int mSortGroup = 0, mSystem = -1;
};

// A recipe: its steps in the PREP, MAIN and FINISH lists of RecipeNode trees.
class Recipe : public NameDescPhoto {
public:
    enum list_t { RESERVE = -1, PREP = 0, MAIN = 1, FINISH = 2, INVALID = 3 };
    Recipe(int id = 0);
    void append_node(Recipe::list_t list, std::shared_ptr<RecipeNode> node);
    float cabinet_match_percent() const;  // 0..100
    void cabinet_match_percent(float value);
    void clear_nodes();
    std::string ingredient_list() const;  // "Vodka, Lime Juice, ..." from the steps, else as set
    void ingredient_list(const std::string& value);
    size_t length(Recipe::list_t list) const;
    void localize(region_t region);  // converts every amount to the region's units
    std::deque<std::shared_ptr<RecipeNode>>& nodes(Recipe::list_t list);
    void servings(int value);
    int servings() const;
    std::deque<std::shared_ptr<Tag>> tags() const;
    void tags(const std::deque<std::shared_ptr<Tag>>& value);
    size_t variation_children() const;  // number of variations
    void variation_children(size_t value);
private:
    std::deque<std::shared_ptr<RecipeNode>> mLists[3];
    std::deque<std::shared_ptr<Tag>> mTags;
    float mCabinetMatch = 0;
    int mServings = 1;
    size_t mVariationChildren = 0;
    std::string mIngredientList;
};

// An ordered list of ids that a query returned; PerfectDB loads the objects.
template <class T>
class QueryResult {
public:
    size_t count() const { return mIds.size(); }
    int id(size_t index) const { return mIds.at(index); }
    std::deque<int>& ids() { return mIds; }
private:
    std::deque<int> mIds;
};
typedef QueryResult<Recipe> RecipeQueryResult;
typedef QueryResult<Action> ActionQueryResult;
typedef QueryResult<Container> ContainerQueryResult;
typedef QueryResult<Tool> ToolQueryResult;
typedef QueryResult<Tag> TagQueryResult;

// The user's settings, kept in the user database (table preferences).
class Preferences {
public:
    bool mAutoAdvance = true;
    bool mPreventSleep = false;
    bool mAutoStartTimer = false;
    region_t mRegion = US;
    void load();
    void save();
#ifndef SWIG
    PerfectDB* mDB = nullptr;
    bool mStored = false;  // the database holds saved preferences
#endif
};

// The author of the bundled recipes: those are not editable or deletable.
extern std::string piAuthorString;
