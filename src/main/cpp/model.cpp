#include "model.h"
#include "db.h"
#include <algorithm>
#include <cctype>
#include <cmath>
#include <set>
#include <sstream>

std::string piAuthorString = "Perfect Drink";

path::path(const std::string& s) : mPath(s) {}

// ID

ID::ID(int id) : mId(id) {}
ID::~ID() {}
int ID::id() const { return mId; }
void ID::id(int value) { mId = value; }

// NameDescPhoto

NameDescPhoto::NameDescPhoto(const std::string& name, const std::string& plural_name, const std::string& display_name,
                             const std::string& description, const std::string& author, const std::string& photo_type, int id)
    : ID(id), mName(name), mPluralName(plural_name), mDisplayName(display_name), mDescription(description),
      mAuthor(author), mPhotoType(photo_type) {}

std::string NameDescPhoto::author() const { return mAuthor; }
void NameDescPhoto::author(const std::string& value) { mAuthor = value; }
std::string NameDescPhoto::description() const { return mDescription; }
void NameDescPhoto::description(const std::string& value) { mDescription = value; }
std::string NameDescPhoto::display_name() const { return mDisplayName.empty() ? mName : mDisplayName; }
void NameDescPhoto::display_name(const std::string& value) { mDisplayName = value; }
std::string NameDescPhoto::name() const { return mName; }
void NameDescPhoto::name(const std::string& value) { mName = value; }
std::string NameDescPhoto::photo_data() const { return mPhotoData; }
void NameDescPhoto::photo_data(const std::string& data, const std::string& type) {
    mPhotoData = data;
    mPhotoType = type;
}
std::string NameDescPhoto::photo_type() const { return mPhotoType; }
std::string NameDescPhoto::plural_name() const { return mPluralName.empty() ? mName : mPluralName; }
void NameDescPhoto::plural_name(const std::string& value) { mPluralName = value; }
std::string NameDescPhoto::toString() const { return display_name(); }

// Items

Item::Item(const std::string& name, int id) : NameDescPhoto(name, "", "", "", "", "", id) {}
bool Item::in_reference() const { return mInReference; }
void Item::in_reference(bool value) { mInReference = value; }

Action::Action(const std::string& name, int id) : Item(name, id) {}
void Action::accept(ItemVisitor& visitor) { visitor.visit(*this); }
Item::type_t Action::item_type() const { return ACTION; }
Action::action_type_t Action::type() const { return mType; }
void Action::type(Action::action_type_t value) { mType = value; }
Action::advance_trigger_t Action::advance_trigger() const { return mAdvance; }
void Action::advance_trigger(Action::advance_trigger_t value) { mAdvance = value; }
unsigned long Action::container_flags() const { return mContainerFlags; }
void Action::container_flags(unsigned long value) { mContainerFlags = value; }
int Action::default_time() const { return mDefaultTime; }
void Action::default_time(int value) { mDefaultTime = value; }
bool Action::has_ingredients() const { return mHasIngredients; }
void Action::has_ingredients(bool value) { mHasIngredients = value; }
bool Action::has_timer() const { return mHasTimer; }
void Action::has_timer(bool value) { mHasTimer = value; }
void Action::instructions(const std::deque<std::string>& value) { mInstructions = value; }
std::deque<std::string> Action::instructions() const { return mInstructions; }
int Action::location_flags() const { return mLocationFlags; }
void Action::location_flags(int value) { mLocationFlags = value; }

Container::Container(const std::string& name, int id) : Item(name, id) {}
void Container::accept(ItemVisitor& visitor) { visitor.visit(*this); }
Item::type_t Container::item_type() const { return CONTAINER; }
double Container::volume() const { return mVolume; }
void Container::volume(double value) { mVolume = value; }
std::shared_ptr<Unit> Container::volume_unit() const { return mVolumeUnit; }
void Container::volume_unit(std::shared_ptr<Unit> value) { mVolumeUnit = value; }

Ingredient::Ingredient(const std::string& name, int id) : Item(name, id) {}
void Ingredient::accept(ItemVisitor& visitor) { visitor.visit(*this); }
Item::type_t Ingredient::item_type() const { return INGREDIENT; }
int Ingredient::child_count() const { return mChildCount; }
void Ingredient::child_count(int value) { mChildCount = value; }
std::shared_ptr<Unit> Ingredient::default_unit() const { return mDefaultUnit; }
void Ingredient::default_unit(std::shared_ptr<Unit> value) { mDefaultUnit = value; }
double Ingredient::gravity() const { return mGravity; }
void Ingredient::gravity(double value) { mGravity = value; }
bool Ingredient::in_cabinet() const { return mInCabinet; }
void Ingredient::in_cabinet(bool value) { mInCabinet = value; }
int Ingredient::parent() const { return mParent; }
void Ingredient::parent(int value) { mParent = value; }
int Ingredient::sort_index() const { return mSortIndex; }
void Ingredient::sort_index(int value) { mSortIndex = value; }
int Ingredient::tree_depth() const { return mDepth; }
void Ingredient::tree_depth(int value) { mDepth = value; }
Ingredient::type_t Ingredient::type() const { return mType; }
void Ingredient::type(Ingredient::type_t value) { mType = value; }

Tool::Tool(const std::string& name, int id) : Item(name, id) {}
void Tool::accept(ItemVisitor& visitor) { visitor.visit(*this); }
Item::type_t Tool::item_type() const { return TOOL; }

ItemVisitor::~ItemVisitor() {}
void ItemTypeVisitor::visit(Action&) { mType = Item::ACTION; }
void ItemTypeVisitor::visit(Container&) { mType = Item::CONTAINER; }
void ItemTypeVisitor::visit(Ingredient&) { mType = Item::INGREDIENT; }
void ItemTypeVisitor::visit(Tool&) { mType = Item::TOOL; }
Item::type_t ItemTypeVisitor::type() const { return mType; }
std::string ItemTypeVisitor::type_name() const {
    switch (mType) {
    case Item::ACTION: return "action";
    case Item::CONTAINER: return "container";
    case Item::INGREDIENT: return "ingredient";
    case Item::TOOL: return "tool";
    default: return "none";
    }
}

// Unit

Unit::Unit(int id, const std::string& name, const std::string& plural_name, const std::string& abbreviation,
           const std::string& plural_abbrev, bool measured)
    : ID(id), mName(name), mPluralName(plural_name), mAbbr(abbreviation), mPluralAbbr(plural_abbrev), mMeasured(measured) {}

Unit::Unit(const std::string& name) : ID(0), mName(name) {}

std::string Unit::abbr() const { return mAbbr.empty() ? mName : mAbbr; }
void Unit::abbr(const std::string& value) { mAbbr = value; }

std::string Unit::display_name(bool plural) const {
    if (!mDisplayName.empty()) return mDisplayName;
    return name(plural);
}
void Unit::display_name(const std::string& value) { mDisplayName = value; }

std::string Unit::name(bool plural) const { return plural && !mPluralName.empty() ? mPluralName : mName; }
void Unit::name(const std::string& value) { mName = value; }

bool Unit::measured() const { return mMeasured; }
void Unit::measured(bool value) { mMeasured = value; }
float Unit::round_point() const { return mRoundPoint; }
void Unit::round_point(float value) { mRoundPoint = value; }

float Unit::rounded(float value) const {
    if (mRoundPoint <= 0) return value;
    return std::round(value / mRoundPoint) * mRoundPoint;
}

float Unit::from_grams(float grams, float specific_gravity) const {
    if (specific_gravity <= 0) specific_gravity = 1;
    switch (mType) {
    case WEIGHT: return grams / mFactor;
    case VOLUME: return grams / specific_gravity / mFactor;
    default: return grams;
    }
}

float Unit::to_grams(float value, float specific_gravity) const {
    if (specific_gravity <= 0) specific_gravity = 1;
    switch (mType) {
    case WEIGHT: return value * mFactor;
    case VOLUME: return value * mFactor * specific_gravity;
    default: return value;
    }
}

Unit::type_t Unit::unit_type() const { return mType; }
void Unit::unit_type(Unit::type_t value) { mType = value; }

float amount(std::shared_ptr<Unit> dest_unit, std::shared_ptr<Unit> src_unit, float value) {
    if (!dest_unit || !src_unit || dest_unit.get() == src_unit.get()) return value;
    Unit::type_t d = dest_unit->unit_type(), s = src_unit->unit_type();
    bool massOrVolume = (d == Unit::WEIGHT || d == Unit::VOLUME) && (s == Unit::WEIGHT || s == Unit::VOLUME);
    if (d == s || massOrVolume) return float(value * src_unit->factor() / dest_unit->factor());
    return value;
}

std::string capitalize(const std::string& s) {
    std::string out = s;
    if (!out.empty()) out[0] = std::toupper(static_cast<unsigned char>(out[0]));
    return out;
}

std::string escape(const std::string& s) {
    std::string out;
    for (char c : s) {
        switch (c) {
        case '&': out += "&amp;"; break;
        case '<': out += "&lt;"; break;
        case '>': out += "&gt;"; break;
        case '"': out += "&quot;"; break;
        default: out += c;
        }
    }
    return out;
}

std::string lower(std::string s) {
    std::transform(s.begin(), s.end(), s.begin(), [](unsigned char c) { return char(std::tolower(c)); });
    return s;
}

std::string with_article(const std::string& noun) {
    bool vowel = !noun.empty() && std::string("AEIOU").find(std::toupper((unsigned char) noun[0])) != std::string::npos;
    return (vowel ? "an " : "a ") + noun;
}

// Amount

Amount::Amount(std::shared_ptr<Unit> unit, double amount, double amount_end, Amount::category_t category)
    : unit(unit), amount(amount), amount_end(amount_end), mCategory(category) {}
Amount::Amount() {}
Amount::category_t Amount::category() const { return mCategory; }
void Amount::category(Amount::category_t value) { mCategory = value; }

// A number without trailing zeros: 1.5, 0.25, 2.
static std::string number(double v) {
    std::ostringstream out;
    out.precision(2);
    out << std::fixed << v;
    std::string s = out.str();
    s.erase(s.find_last_not_of('0') + 1);
    if (!s.empty() && s.back() == '.') s.pop_back();
    return s;
}

std::string Amount::to_string(bool abbreviate) const {
    if (!unit || amount < 0) return "";
    std::string n = number(amount);
    if (amount_end > amount) n += "-" + number(amount_end);
    bool plural = (amount_end > amount ? amount_end : amount) != 1;
    return n + " " + (abbreviate ? (plural ? unit->plural_abbr() : unit->abbr()) : unit->display_name(plural));
}
std::string Amount::to_string() const { return to_string(false); }

AmountWithNote::AmountWithNote(const std::string& note, const Amount& amount) : Amount(amount), note(note) {}

std::string AmountWithNote::to_string(bool abbreviate, bool with_note) const {
    std::string s = Amount::to_string(abbreviate);
    if (with_note && !note.empty()) s += s.empty() ? note : " (" + note + ")";
    return s;
}

// RecipeNode

RecipeNode::RecipeNode(int id, const std::string& note, const Amount& fixed_amount, IntPtr* action_index, std::shared_ptr<Item> member_item)
    : ID(id), mItem(member_item), mAmount(fixed_amount), mNote(note) {
    if (action_index && member_item && member_item->item_type() == Item::ACTION) action_index->value++;
}
RecipeNode::RecipeNode(const std::string& note, const Amount& fixed_amount, IntPtr* action_index, std::shared_ptr<Item> member_item)
    : RecipeNode(0, note, fixed_amount, action_index, member_item) {}
RecipeNode::RecipeNode() : ID(0) {}
RecipeNode::RecipeNode(std::shared_ptr<Item> item) : ID(0), mItem(item) {}
RecipeNode::RecipeNode(const RecipeNode& rhs)
    : ID(rhs.id()), mItem(rhs.mItem), mAmount(rhs.mAmount), mNote(rhs.mNote), mScales(rhs.mScales), mToTaste(rhs.mToTaste) {
    for (auto& c : rhs.mChildren) mChildren.push_back(std::make_shared<RecipeNode>(*c));
}

std::shared_ptr<Action> RecipeNode::action() const { return std::dynamic_pointer_cast<Action>(mItem); }
Amount RecipeNode::amount(Amount::category_t category) const { return mAmount.category() == category ? mAmount : Amount(); }
Amount RecipeNode::amount() const { return mAmount; }
void RecipeNode::amount(const Amount& val) { mAmount = val; }
std::deque<std::shared_ptr<RecipeNode>>& RecipeNode::children() { return mChildren; }
void RecipeNode::add_child(std::shared_ptr<RecipeNode> child) { mChildren.push_back(child); }
std::shared_ptr<Container> RecipeNode::container() const { return std::dynamic_pointer_cast<Container>(mItem); }
std::shared_ptr<Ingredient> RecipeNode::ingredient() const { return std::dynamic_pointer_cast<Ingredient>(mItem); }
std::shared_ptr<Item> RecipeNode::item() const { return mItem; }
void RecipeNode::item(std::shared_ptr<Item> item) { mItem = item; }
Item::type_t RecipeNode::item_type() const { return mItem ? mItem->item_type() : Item::NONE; }

std::string RecipeNode::name_amount_string(bool abbreviate, bool with_note, const std::string& separator) const {
    std::string name = mItem ? mItem->display_name() : "";
    std::string a = mAmount.to_string(abbreviate);
    std::string s = a.empty() ? name : a + separator + name;
    if (with_note && !mNote.empty()) s += " (" + mNote + ")";
    return s;
}

std::string RecipeNode::note() const { return mNote; }
void RecipeNode::note(const std::string& val) { mNote = val; }
void RecipeNode::scales(bool val) { mScales = val; }
bool RecipeNode::scales() const { return mScales; }
void RecipeNode::to_taste(bool val) { mToTaste = val; }
bool RecipeNode::to_taste() const { return mToTaste; }

// Tag

Tag::Tag(const std::string& name, const std::string& author, int id) : ID(id), mName(name), mAuthor(author) {}
std::string Tag::name() const { return mName; }
std::string Tag::author() const { return mAuthor; }
void Tag::author(const std::string& value) { mAuthor = value; }
std::string Tag::display_name() const { return mDisplayName.empty() ? mName : mDisplayName; }
void Tag::display_name(const std::string& value) { mDisplayName = value; }
void Tag::parent(std::shared_ptr<Tag> parent) { mParent = parent; }
std::shared_ptr<Tag> Tag::parent() const { return mParent; }

bool Tag::equal(std::shared_ptr<Tag> other) const {
    if (!other || other->id() != id()) return false;
    return id() != 0 || other->name() == name();
}

bool Tag::system() const { return mSystem >= 0; }
bool Tag::system(Tag::system_t type) const { return mSystem == type; }

std::shared_ptr<Tag> Tag::system(PerfectDB& db) {
    // The system tags share one parent.
    auto menu = system(db, MENU);
    return menu ? menu->parent() : nullptr;
}

std::shared_ptr<Tag> Tag::system(PerfectDB& db, Tag::system_t type) {
    std::lock_guard<std::recursive_mutex> lock(db.mutex());
    PerfectDB::Stmt s(db, "SELECT id FROM tags WHERE system = ?");
    s.bind(1, int(type));
    return s.step() ? db.tag(s.integer(0)) : nullptr;
}

std::string Tag::tagLabel(std::shared_ptr<Tag> tag) { return tag ? tag->display_name() : ""; }
int Tag::sort_group() const { return mSortGroup; }
void Tag::sort_group(int value) { mSortGroup = value; }

// Recipe

Recipe::Recipe(int id) : NameDescPhoto("", "", "", "", "", "", id) {}

void Recipe::append_node(Recipe::list_t list, std::shared_ptr<RecipeNode> node) { nodes(list).push_back(node); }
float Recipe::cabinet_match_percent() const { return mCabinetMatch; }
void Recipe::cabinet_match_percent(float value) { mCabinetMatch = value; }
void Recipe::clear_nodes() {
    for (auto& l : mLists) l.clear();
}

// Adds the names of the ingredients under node, each once.
static void collectIngredients(const std::shared_ptr<RecipeNode>& node, std::deque<std::string>& names, std::set<int>& seen) {
    if (auto ing = node->ingredient())
        if (seen.insert(ing->id()).second) names.push_back(ing->display_name());
    for (auto& c : node->children()) collectIngredients(c, names, seen);
}

std::string Recipe::ingredient_list() const {
    std::deque<std::string> names;
    std::set<int> seen;
    for (auto& l : mLists)
        for (auto& n : l) collectIngredients(n, names, seen);
    if (names.empty()) return mIngredientList;
    std::string out;
    for (auto& n : names) out += (out.empty() ? "" : ", ") + n;
    return out;
}
void Recipe::ingredient_list(const std::string& value) { mIngredientList = value; }

std::deque<std::shared_ptr<RecipeNode>>& Recipe::nodes(Recipe::list_t list) {
    if (list < PREP || list > FINISH) throw std::out_of_range("Recipe::nodes: no such list");
    return mLists[list];
}

size_t Recipe::length(Recipe::list_t list) const {
    if (list < PREP || list > FINISH) return 0;
    return mLists[list].size();
}

// Converts the node's amount (and its children's) to the region's unit of the same kind.
static void localizeNode(const std::shared_ptr<RecipeNode>& node, region_t region) {
    Amount a = node->amount();
    if (a.unit && a.unit->region() >= 0 && a.unit->region() != region) {
        if (auto to = a.unit->counterpart()) {
            Amount b(to, to->rounded(amount(to, a.unit, a.amount)), 0, a.category());
            if (a.amount_end > 0) b.amount_end = to->rounded(amount(to, a.unit, a.amount_end));
            node->amount(b);
        }
    }
    for (auto& c : node->children()) localizeNode(c, region);
}

void Recipe::localize(region_t region) {
    for (auto& l : mLists)
        for (auto& n : l) localizeNode(n, region);
}

void Recipe::servings(int value) { mServings = value; }
int Recipe::servings() const { return mServings; }
std::deque<std::shared_ptr<Tag>> Recipe::tags() const { return mTags; }
void Recipe::tags(const std::deque<std::shared_ptr<Tag>>& value) { mTags = value; }
size_t Recipe::variation_children() const { return mVariationChildren; }
void Recipe::variation_children(size_t value) { mVariationChildren = value; }

// Preferences

void Preferences::load() {
    if (!mDB) return;
    std::lock_guard<std::recursive_mutex> lock(mDB->mutex());
    PerfectDB::Stmt s(*mDB, "SELECT key, value FROM preferences");
    while (s.step()) {
        std::string k = s.text(0), v = s.text(1);
        if (k == "auto_advance") mAutoAdvance = v == "t";
        else if (k == "prevent_sleep") mPreventSleep = v == "t";
        else if (k == "auto_start_timer") mAutoStartTimer = v == "t";
        else if (k == "region") mRegion = v == "us" ? US : METRIC;
        mStored = true;
    }
}

void Preferences::save() {
    if (!mDB) return;
    std::lock_guard<std::recursive_mutex> lock(mDB->mutex());
    std::pair<const char*, std::string> values[] = {
        {"auto_advance", mAutoAdvance ? "t" : "f"},
        {"prevent_sleep", mPreventSleep ? "t" : "f"},
        {"auto_start_timer", mAutoStartTimer ? "t" : "f"},
        {"region", mRegion == US ? "us" : "metric"},
    };
    for (auto& kv : values) {
        PerfectDB::Stmt s(*mDB, "INSERT OR REPLACE INTO preferences (key, value) VALUES (?, ?)");
        s.bind(1, std::string(kv.first));
        s.bind(2, kv.second);
        s.step();
    }
    mStored = true;
}
