#include "active.h"
#include "app.h"
#include "platform.h"
#include <algorithm>
#include <cmath>
#include <set>

namespace {
// A pour is complete within max(kDeadbandPct of its target, kDeadbandMin grams) of it.
const float kDeadbandPct = 0.05f;
const float kDeadbandMin = 2.0f;
// Less than this many grams is not measured on the scale.
const float kMinMeasurableGrams = 3.0f;
// Ingredient fills; alpha under 0x80 (the build screen only fills with positive colours).
const int kIngredientColors[] = {0x70E57373, 0x70FFB74D, 0x70FFF176, 0x7081C784, 0x704FC3F7, 0x70BA68C8};
const int kContainerColor = 0x40FFFFFF;

bool isContainerTrigger(Action::advance_trigger_t t) {
    return t == Action::HAS_CONTAINER || t == Action::PLACE_CONTAINER || t == Action::REMOVE_CONTAINER ||
           t == Action::REMOVE_REPLACE_CONTAINER;
}

bool connected(const std::shared_ptr<ActiveRecipe>& r) { return r && r->getScale().is_connected(); }
}

// ActiveItem

ActiveItem::ActiveItem(std::weak_ptr<ActiveRecipe> recipe, std::shared_ptr<RecipeNode> node, std::shared_ptr<Container> container)
    : mRecipe(recipe), mNode(node), mContainer(container) {}

ActiveItem::~ActiveItem() {}

std::shared_ptr<RecipeNode> ActiveItem::getNode() const { return mNode; }

bool ActiveItem::isSelected() const {
    if (mSelected) return true;
    for (auto& c : mItems)
        if (c->isSelected()) return true;
    return false;
}

void ActiveItem::select() {
    if (auto r = recipe()) r->setActiveItem(shared_from_this());
}

float ActiveItem::getLevel() const {
    if (isLeaf()) return mComplete ? 1 : 0;
    float sum = 0;
    for (auto& c : mItems) sum += std::min(1.0f, c->getLevel());
    return sum / mItems.size();
}

bool ActiveItem::measurable() const { return false; }
std::string ActiveItem::getText() const { return mNode && mNode->item() ? mNode->item()->display_name() : ""; }
std::string ActiveItem::getNote() const { return mNode ? mNode->note() : ""; }

void ActiveItem::markComplete(bool v) {
    if (v) {
        complete(false);
    } else if (mComplete) {
        mComplete = false;
        Changes c;
        c.complete = true;
        changed(c);
        if (auto r = recipe()) r->itemCompleted(false);
    }
}

std::deque<std::shared_ptr<ActiveItem>>& ActiveItem::getItems() { return mItems; }
std::shared_ptr<Container> ActiveItem::getContainer() const { return mContainer; }
ShapeType ActiveItem::getShape() const { return stSmallRect; }
bool ActiveItem::getDashed() const { return false; }
int ActiveItem::getColor() const { return 0; }
bool ActiveItem::shouldExpand() const { return !mItems.empty(); }

ActiveItem::ItemIcon ActiveItem::iconToDisplay() const {
    if (isComplete()) return iiComplete;
    if (isLeaf() && mSelected && !measurable()) return iiManualAdvance;
    return iiNone;
}

bool ActiveItem::displayContainer(bool checkVisible) const { return mContainer && (!checkVisible || isSelected()); }

std::shared_ptr<ActiveStep> ActiveItem::asStep() { return std::dynamic_pointer_cast<ActiveStep>(shared_from_this()); }

bool ActiveItem::isComplete() const {
    if (isLeaf()) return mComplete;
    for (auto& c : mItems)
        if (!c->isComplete()) return false;
    return true;
}

bool ActiveItem::hasStarted() const {
    if (isLeaf()) return mComplete;
    for (auto& c : mItems)
        if (c->hasStarted()) return true;
    return false;
}

void ActiveItem::reset() {
    mSelected = mComplete = false;
    for (auto& c : mItems) c->reset();
}

bool ActiveItem::wantsContainer() const {
    for (auto& c : mItems)
        if (c->wantsContainer()) return true;
    return false;
}

void ActiveItem::add(std::shared_ptr<ActiveItem> child) {
    child->mParent = this;
    mItems.push_back(child);
}

std::shared_ptr<ActiveItem> ActiveItem::firstLeaf() {
    std::deque<std::shared_ptr<ActiveItem>> all;
    leaves(all);
    for (auto& l : all)
        if (!l->isComplete()) return l;
    return all.empty() ? nullptr : all.front();
}

void ActiveItem::leaves(std::deque<std::shared_ptr<ActiveItem>>& out) {
    if (isLeaf()) out.push_back(shared_from_this());
    for (auto& c : mItems) c->leaves(out);
}

void ActiveItem::setSelected(bool value) {
    if (mSelected == value) return;
    mSelected = value;
    Changes c;
    c.selected = true;
    ActiveItemChanged.emit(shared_from_this(), wantsContainer(), c);
    activated(value);
}

void ActiveItem::scaleChanged(Scale&) {}
void ActiveItem::advancedPast() {}
void ActiveItem::activated(bool) {}

void ActiveItem::changed(Changes changes) {
    auto self = shared_from_this();
    ActiveItemChanged.emit(self, wantsContainer(), changes);
    if (mParent) {
        Changes up;
        up.complete = changes.complete;
        up.measurable_changed = changes.measurable_changed;
        mParent->changed(up);
    }
}

void ActiveItem::complete(bool byScale) {
    if (mComplete) return;
    mComplete = true;
    Changes c;
    c.complete = true;
    changed(c);
    if (auto r = recipe()) r->itemCompleted(byScale);
}

// ActiveStep

ActiveStep::ActiveStep(std::weak_ptr<ActiveRecipe> recipe, std::shared_ptr<RecipeNode> node, std::shared_ptr<Container> container)
    : ActiveItem(recipe, node, container) {}

std::shared_ptr<Action> ActiveStep::getAction() const { return mNode->action(); }

bool ActiveStep::isTimedItem() const {
    auto a = getAction();
    return a && a->has_timer();
}

std::deque<std::string> ActiveStep::getInstructions() const {
    auto a = getAction();
    return a ? a->instructions() : std::deque<std::string>();
}

float ActiveStep::seconds() const {
    Amount a = mNode->amount();
    if (!a.unit || a.unit->unit_type() != Unit::TIME || a.amount <= 0) return 0;
    return float(a.amount * a.unit->factor());
}

// A container swap is half done once the old container is off the scale.
float ActiveStep::getLevel() const {
    auto a = getAction();
    if (isLeaf() && !mComplete && mRemoved && a && a->advance_trigger() == Action::REMOVE_REPLACE_CONTAINER) return 0.5f;
    return ActiveItem::getLevel();
}

std::string ActiveStep::getText() const {
    auto a = getAction();
    if (!a) return "";
    std::string text = capitalize(a->display_name());
    if (isTimedItem() && seconds() > 0) text += " for " + mNode->amount().to_string();
    return text;
}

void ActiveStep::markComplete(bool v) {
    // The countdown ends before the step completes: the view drops its timer slot on completion.
    if (v && isTimedItem() && mTimer != tsFinished && !mComplete) {
        mTimer = tsFinished;
        DisplayTimer.emit(std::static_pointer_cast<ActiveStep>(shared_from_this()), tsFinished, 0);
    }
    ActiveItem::markComplete(v);
}

ShapeType ActiveStep::getShape() const {
    auto a = getAction();
    bool section = a && a->type() != Action::OTHER;
    return section || !isLeaf() ? stLargeRect : stRightArrow;
}

// Steps done by hand are drawn dashed; those the scale or a timer follows are not.
bool ActiveStep::getDashed() const {
    auto a = getAction();
    return isLeaf() && a && a->type() == Action::OTHER && !containerTrigger() && !isTimedItem();
}

int ActiveStep::getColor() const { return 0; }  // steps are outlined, not filled

bool ActiveStep::shouldExpand() const {
    auto a = getAction();
    return !mItems.empty() && !(a && a->type() != Action::OTHER);
}

ActiveItem::ItemIcon ActiveStep::iconToDisplay() const {
    if (isComplete()) return iiComplete;
    if (isTimedItem()) return iiTimer;
    // Prep only shows that it waits for the container: it goes on by hand like the steps without a trigger.
    bool byScale = containerTrigger() && getAction()->type() != Action::PREP && connected(recipe());
    if (isLeaf() && mSelected && !byScale) return iiManualAdvance;
    return iiNone;
}

bool ActiveStep::containerTrigger() const {
    auto a = getAction();
    return a && isContainerTrigger(a->advance_trigger());
}

bool ActiveStep::wantsContainer() const {
    if (!isLeaf()) return ActiveItem::wantsContainer();
    auto r = recipe();
    if (!mSelected || mComplete || !containerTrigger() || !connected(r)) return false;
    bool has = r->getScale().hasContainer();
    switch (getAction()->advance_trigger()) {
    case Action::HAS_CONTAINER:
    case Action::PLACE_CONTAINER: return !has;
    case Action::REMOVE_CONTAINER: return has;
    default: return true;  // REMOVE_REPLACE_CONTAINER: until the new one stands there
    }
}

void ActiveStep::reset() {
    ActiveItem::reset();
    mTimer = tsInstructions;
    mRemoved = mWanted = false;
}

void ActiveStep::scaleChanged(Scale& scale) {
    auto a = getAction();
    bool done = false;
    // The Prep step only shows that it waits for the container; one goes on by hand.
    if (!mComplete && containerTrigger() && scale.is_connected() && a->type() != Action::PREP) {
        bool has = scale.hasContainer();
        switch (a->advance_trigger()) {
        case Action::HAS_CONTAINER:
        case Action::PLACE_CONTAINER: done = has; break;
        case Action::REMOVE_CONTAINER: done = !has; break;
        default:
            if (!has) mRemoved = true;
            done = has && mRemoved;
        }
    }
    if (done) {
        mWanted = false;
        complete(true);
    } else if (wantsContainer() != mWanted) {
        mWanted = !mWanted;
        changed(Changes());
    }
}

void ActiveStep::advancedPast() {
    if (isLeaf() && !isTimedItem()) complete(false);
}

void ActiveStep::activated(bool active) {
    if (active) {
        auto r = recipe();
        mRemoved = connected(r) && !r->getScale().hasContainer();
        mWanted = wantsContainer();
        if (isTimedItem() && !mComplete) {
            mTimer = tsTime;
            DisplayTimer.emit(std::static_pointer_cast<ActiveStep>(shared_from_this()), tsTime, seconds());
        }
    } else if (mTimer == tsTime && !mComplete) {
        mTimer = tsInstructions;
    }
}

// ActiveIngredient

ActiveIngredient::ActiveIngredient(std::weak_ptr<ActiveRecipe> recipe, std::shared_ptr<RecipeNode> node, std::shared_ptr<Container> container)
    : ActiveItem(recipe, node, container) {}

Amount ActiveIngredient::getRecipeAmount() const {
    Amount a = mNode->amount();
    auto r = recipe();
    if (r && mNode->scales()) {
        a.amount *= r->amountScale();
        a.amount_end *= r->amountScale();
    }
    return a;
}

float ActiveIngredient::getRecipeAmountGrams() const {
    Amount a = getRecipeAmount();
    if (!a.unit) return 0;
    auto ing = mNode->ingredient();
    return a.unit->to_grams(float(a.amount), ing ? float(ing->gravity()) : 1.0f);
}

bool ActiveIngredient::measurable() const {
    auto unit = mNode->amount().unit;
    if (!unit || !unit->measured() || mNode->to_taste()) return false;
    if (unit->unit_type() != Unit::WEIGHT && unit->unit_type() != Unit::VOLUME) return false;
    return getRecipeAmountGrams() >= kMinMeasurableGrams;
}

ActiveIngredient::DeadbandStatus ActiveIngredient::getDeadbandStatus() const {
    float target = getRecipeAmountGrams();
    float band = std::max(target * kDeadbandPct, kDeadbandMin);
    if (mPoured < target - band) return dsUnder;
    if (mPoured > target + band) return dsOver;
    return dsWithin;
}

float ActiveIngredient::getLevel() const {
    if (!measurable()) return mComplete ? 1 : 0;
    return std::max(0.0f, mPoured / getRecipeAmountGrams());
}

std::string ActiveIngredient::getText() const {
    std::string name = mNode->item() ? mNode->item()->display_name() : "";
    if (mNode->to_taste()) return name + " to taste";
    Amount a = getRecipeAmount();
    if (!a.unit || a.amount <= 0) return name;
    a.amount = a.unit->rounded(float(a.amount));
    if (a.amount_end > 0) a.amount_end = a.unit->rounded(float(a.amount_end));
    if (a.amount <= 0) a.amount = a.unit->round_point();
    return a.to_string(a.unit->measured()) + " " + name;  // "2 oz Gin", "2 dashes Bitters"
}

ShapeType ActiveIngredient::getShape() const { return stTrapezoid; }
bool ActiveIngredient::getDashed() const { return !measurable(); }

int ActiveIngredient::getColor() const {
    auto ing = mNode->ingredient();
    int n = sizeof(kIngredientColors) / sizeof(kIngredientColors[0]);
    return kIngredientColors[(ing ? ing->id() : 0) % n];
}

bool ActiveIngredient::hasStarted() const { return mComplete || mPoured >= 1; }

void ActiveIngredient::reset() {
    ActiveItem::reset();
    mPoured = mBegin = 0;
}

void ActiveIngredient::scaleChanged(Scale& scale) {
    if (!measurable()) return;
    float level = getLevel();
    auto before = getDeadbandStatus();
    mPoured = scale.currentGrams() - mBegin;
    auto r = recipe();
    // Over the target: the recipe rescales to it (each reading while it can), or only notes it.
    if (r && getDeadbandStatus() == dsOver && (before != dsOver || r->canRescale(*this))) r->overpoured(*this);
    bool was = mComplete;
    settle();
    if (mComplete == was && getLevel() != level) changed(Changes());
}

void ActiveIngredient::settle() {
    if (!mComplete && measurable() && getDeadbandStatus() != dsUnder) complete(true);
}

void ActiveIngredient::unsettle() {
    if (mComplete && measurable() && hasStarted() && getDeadbandStatus() == dsUnder) mComplete = false;
}

void ActiveIngredient::resettle() {
    if (measurable() && mPoured >= 1) mComplete = getDeadbandStatus() != dsUnder;
}

void ActiveIngredient::advancedPast() {
    if (!measurable() || !connected(recipe())) complete(false);
}

void ActiveIngredient::activated(bool active) {
    // The pour goes on from what it had: the reading now less what was poured before.
    if (active)
        if (auto r = recipe()) mBegin = r->getScale().currentGrams() - mPoured;
}

// ActiveContainer

ActiveContainer::ActiveContainer(std::weak_ptr<ActiveRecipe> recipe, std::shared_ptr<RecipeNode> container)
    : ActiveItem(recipe, container, container->container()) {}

float ActiveContainer::getLevel() const { return mComplete ? 1 : 0; }
bool ActiveContainer::measurable() const { return true; }
std::string ActiveContainer::getText() const { return "Set the " + mContainer->display_name() + " on the scale"; }
ShapeType ActiveContainer::getShape() const { return stRoundedRect; }
bool ActiveContainer::getDashed() const { return !connected(recipe()); }
int ActiveContainer::getColor() const { return kContainerColor; }

bool ActiveContainer::wantsContainer() const { return mSelected && !mComplete && connected(recipe()); }

void ActiveContainer::reset() {
    ActiveItem::reset();
    mRemoved = false;
}

// Done when a container stands on the scale after the one before was taken off.
void ActiveContainer::scaleChanged(Scale& scale) {
    if (mComplete || !scale.is_connected()) return;
    if (!scale.hasContainer()) mRemoved = true;
    else if (mRemoved) complete(true);
}

void ActiveContainer::advancedPast() { complete(false); }

void ActiveContainer::activated(bool active) {
    auto r = recipe();
    if (active) mRemoved = connected(r) && !r->getScale().hasContainer();
}

// ActiveRegion

ActiveRegion::ActiveRegion(std::weak_ptr<ActiveRecipe> recipe, std::shared_ptr<RecipeNode> container)
    : ActiveItem(recipe, container, container->container()) {}

float ActiveRegion::getLevel() const {
    std::deque<std::shared_ptr<ActiveItem>> all;
    const_cast<ActiveRegion*>(this)->leaves(all);
    if (all.empty()) return 0;
    float done = 0;
    for (auto& l : all) done += l->isComplete() ? 1 : 0;
    return done / all.size();
}

bool ActiveRegion::measurable() const {
    for (auto& c : mItems)
        if (c->measurable()) return true;
    return false;
}

std::string ActiveRegion::getText() const { return mContainer->display_name(); }
std::string ActiveRegion::getNote() const { return mNode->note(); }

// Goes to the region's first step still to do, else to its first step.
void ActiveRegion::select() {
    if (auto r = recipe()) r->setActiveItem(firstLeaf());
}

ShapeType ActiveRegion::getShape() const { return stLargeRect; }
bool ActiveRegion::getDashed() const { return !measurable(); }
int ActiveRegion::getColor() const { return 0; }
bool ActiveRegion::shouldExpand() const { return true; }
ActiveItem::ItemIcon ActiveRegion::iconToDisplay() const { return isComplete() ? iiComplete : iiNone; }

// ActiveRecipe

ActiveRecipe::ActiveRecipe(std::shared_ptr<Recipe> r, PerfectDB& db, Scale& scale) : mRecipe(r), mDB(db), mScale(scale) {
    mServings = mUserServings = r ? float(std::max(1, r->servings())) : 1;
}

ActiveRecipe::~ActiveRecipe() {
    if (mScaleSlot) mScale.ScaleChanged.disconnect(mScaleSlot);
}

// The step that stands for a PREP or FINISH list: its items are shown as one block.
std::shared_ptr<ActiveStep> ActiveRecipe::sectionStep(Recipe::list_t list, std::shared_ptr<Container> container) {
    auto action = std::make_shared<Action>(list == Recipe::PREP ? "Prep" : "Finish");
    action->type(list == Recipe::PREP ? Action::PREP : Action::FINISH);
    if (list == Recipe::PREP) action->advance_trigger(Action::PLACE_CONTAINER);
    auto node = std::make_shared<RecipeNode>(action);
    node->id(list == Recipe::PREP ? -1 : -2);
    return std::make_shared<ActiveStep>(weak_from_this(), node, container);
}

static std::shared_ptr<ActiveItem> makeItem(std::weak_ptr<ActiveRecipe> r, const std::shared_ptr<RecipeNode>& node,
                                            std::shared_ptr<Container> container) {
    switch (node->item_type()) {
    case Item::INGREDIENT: return std::make_shared<ActiveIngredient>(r, node, container);
    case Item::ACTION: {
        auto step = std::make_shared<ActiveStep>(r, node, container);
        for (auto& c : node->children())
            if (auto child = makeItem(r, c, container)) step->add(child);
        return step;
    }
    default: return nullptr;
    }
}

void ActiveRecipe::build() {
    if (mBuilt || !mRecipe) return;
    mBuilt = true;
    std::weak_ptr<ActiveRecipe> self = weak_from_this();
    mScaleSlot = mScale.ScaleChanged.connect([self] {
        if (auto r = self.lock()) r->scaleChanged();
    });

    std::deque<std::shared_ptr<ActiveItem>> main;
    std::shared_ptr<Container> first, current;
    for (auto& node : mRecipe->nodes(Recipe::MAIN)) {
        auto c = node->container();
        if (!c) {
            if (auto item = makeItem(self, node, current)) main.push_back(item);
            continue;
        }
        auto region = std::make_shared<ActiveRegion>(self, node);
        // The first container is set on the scale in Prep; a later one by its step that moves the
        // drink into it (Strain), else by a step of its own.
        auto& steps = node->children();
        bool placed = std::any_of(steps.begin(), steps.end(), [](const std::shared_ptr<RecipeNode>& s) {
            auto a = s->action();
            return a && isContainerTrigger(a->advance_trigger());
        });
        if (current && !placed) region->add(std::make_shared<ActiveContainer>(self, node));
        for (auto& s : steps)
            if (auto item = makeItem(self, s, c)) region->add(item);
        if (!first) first = c;
        current = c;
        if (!region->getItems().empty()) main.push_back(region);
    }
    // The Prep and Finish steps name a container; a recipe without one uses the shaker.
    if (!first) first = current = mDB.findByNameContainer("Cocktail Shaker");
    if (first) mItems.push_back(sectionStep(Recipe::PREP, first));
    mItems.insert(mItems.end(), main.begin(), main.end());
    if (current) mItems.push_back(sectionStep(Recipe::FINISH, current));
}

std::deque<std::shared_ptr<ActiveItem>>& ActiveRecipe::getItems() { return mItems; }
std::shared_ptr<ActiveItem> ActiveRecipe::getActiveItem() { return mActive; }

std::deque<std::shared_ptr<ActiveItem>> ActiveRecipe::leaves() {
    std::deque<std::shared_ptr<ActiveItem>> out;
    for (auto& i : mItems) i->leaves(out);
    return out;
}

// The groups holding an item.
static std::set<ActiveItem*> groupsOf(const std::shared_ptr<ActiveItem>& item) {
    std::set<ActiveItem*> out;
    for (ActiveItem* p = item ? item->parent() : nullptr; p; p = p->parent()) out.insert(p);
    return out;
}

void ActiveRecipe::setActiveItem(std::shared_ptr<ActiveItem> item) {
    auto target = item ? item->firstLeaf() : nullptr;
    if (target == mActive) return;
    auto keep = shared_from_this();
    auto old = mActive;
    auto oldGroups = groupsOf(old), newGroups = groupsOf(target);
    mActive = target;
    Changes c;
    c.selected = true;
    if (old) {
        old->setSelected(false);
        for (auto g : oldGroups)
            if (!newGroups.count(g)) g->ActiveItemChanged.emit(g->shared_from_this(), g->wantsContainer(), c);
    }
    if (target) {
        target->setSelected(true);
        for (auto g : newGroups)
            if (!oldGroups.count(g)) g->ActiveItemChanged.emit(g->shared_from_this(), g->wantsContainer(), c);
    }
    changed();
}

bool ActiveRecipe::setActiveItemWithDirection(bool up) {
    auto all = leaves();
    if (all.empty()) return false;
    if (!mActive) {
        if (!up) return false;
        auto next = std::find_if(all.begin(), all.end(), [](const std::shared_ptr<ActiveItem>& l) { return !l->isComplete(); });
        setActiveItem(next != all.end() ? *next : all.front());
        return true;
    }
    size_t at = std::find(all.begin(), all.end(), mActive) - all.begin();
    if (up) {
        auto current = mActive;
        current->advancedPast();
        if (mActive != current) return true;  // completing it moved on already
        if (at + 1 >= all.size()) return false;
        setActiveItem(all[at + 1]);
    } else {
        if (at == 0 || at >= all.size()) return false;
        setActiveItem(all[at - 1]);
    }
    return true;
}

void ActiveRecipe::listenToScale(bool listen) { mListening = listen; }
Scale& ActiveRecipe::getScale() { return mScale; }
float ActiveRecipe::getServings() const { return mServings; }

float ActiveRecipe::amountScale() const { return mServings / float(std::max(1, mRecipe ? mRecipe->servings() : 1)); }

void ActiveRecipe::setUserServings(float servings) {
    if (mLocked) return;
    mUserServings = std::max(kMinServings, servings);
    rescale(mUserServings);
}

void ActiveRecipe::setLocked(bool lock) {
    if (mLocked == lock) return;
    mLocked = lock;
    changed();
}

bool ActiveRecipe::isLocked() const { return mLocked; }

void ActiveRecipe::resize() {
    auto ing = std::dynamic_pointer_cast<ActiveIngredient>(mActive);
    if (mLocked || !ing || !ing->measurable() || !ing->getNode()->scales() || ing->getPouredAmountGrams() < 1) return;
    mUserServings = mServings * ing->getPouredAmountGrams() / ing->getRecipeAmountGrams();
    rescale(mUserServings);
    ing->settle();
}

bool ActiveRecipe::defaultProportions() const { return std::fabs(mServings - mUserServings) < 0.001f; }

bool ActiveRecipe::hasOverpour() const {
    for (auto& l : const_cast<ActiveRecipe*>(this)->leaves()) {
        auto ing = std::dynamic_pointer_cast<ActiveIngredient>(l);
        if (ing && ing->measurable() && ing->hasStarted() && ing->getDeadbandStatus() == ActiveIngredient::dsOver) return true;
    }
    return false;
}

void ActiveRecipe::reset() {
    for (auto& i : mItems) i->reset();
    mActive = nullptr;
    mServings = mUserServings;
    changed();
}

void ActiveRecipe::restoreOriginalAmounts() { rescale(mUserServings); }
void ActiveRecipe::setAutoAdvance(bool enable) { mAutoAdvance = enable; }

bool ActiveRecipe::inProgress() const {
    for (auto& l : const_cast<ActiveRecipe*>(this)->leaves())
        if (l->hasStarted()) return true;
    return false;
}

void ActiveRecipe::itemCompleted(bool byScale) {
    changed();
    if (byScale && mAutoAdvance && mActive && mActive->isComplete()) setActiveItemWithDirection(true);
}

bool ActiveRecipe::canRescale(ActiveIngredient& ingredient) const {
    return !mLocked && ingredient.getNode()->scales() && ingredient.getRecipeAmountGrams() > 0;
}

void ActiveRecipe::overpoured(ActiveIngredient& ingredient) {
    if (canRescale(ingredient))
        rescale(mServings * ingredient.getPouredAmountGrams() / ingredient.getRecipeAmountGrams());
    else
        changed();
}

// Every pour's target follows the new size: a pour is complete while it reaches its target (the
// active one is only opened again: its own reading completes it and moves on).
void ActiveRecipe::rescale(float servings) {
    auto all = leaves();
    std::deque<bool> wasMeasurable;
    for (auto& l : all) wasMeasurable.push_back(l->measurable());
    mServings = servings;
    for (size_t i = 0; i < all.size(); i++) {
        auto ing = std::dynamic_pointer_cast<ActiveIngredient>(all[i]);
        if (!ing) continue;
        if (ing == mActive) ing->unsettle();
        else ing->resettle();
        Changes c;
        c.complete = true;  // target and text changed: the view redraws it
        c.measurable_changed = ing->measurable() != wasMeasurable[i];
        ing->changed(c);
    }
    changed();
}

void ActiveRecipe::changed() { ActiveRecipeChanged.emit(shared_from_this()); }

void ActiveRecipe::scaleChanged() {
    if (!mListening || !mActive) return;
    auto keep = shared_from_this();
    auto item = mActive;
    item->scaleChanged(mScale);
}

// Java listeners of the active signals.

long long connectActiveRecipeChanged(jobject obj, const std::string& fname, std::shared_ptr<ActiveRecipe> s) {
    if (!s) return 0;
    std::weak_ptr<ActiveRecipe> weak = s;
    return slots::add(obj, [s, weak, fname](jobject ref) -> std::function<void()> {
        jmethodID m = slots::method(platform::env(), ref, fname, "(Lcom/zenvebex/perfectcommon/jni/ActiveRecipe;)V");
        if (!m) return [] {};
        int id = s->ActiveRecipeChanged.connect([ref, m](std::shared_ptr<ActiveRecipe> r) {
            JNIEnv* env = platform::env();
            jobject arg = slots::wrap(env, "ActiveRecipe", r);
            env->CallVoidMethod(ref, m, arg);
            slots::checkException(env);
            if (arg) env->DeleteLocalRef(arg);
        });
        return [weak, id] {
            if (auto p = weak.lock()) p->ActiveRecipeChanged.disconnect(id);
        };
    });
}

long long connectActiveItemChanged(jobject obj, const std::string& fname, std::shared_ptr<ActiveItem> s) {
    if (!s) return 0;
    std::weak_ptr<ActiveItem> weak = s;
    return slots::add(obj, [s, weak, fname](jobject ref) -> std::function<void()> {
        jmethodID m = slots::method(platform::env(), ref, fname,
                                    "(Lcom/zenvebex/perfectcommon/jni/ActiveItem;ZLcom/zenvebex/perfectcommon/jni/Changes;)V");
        if (!m) return [] {};
        int id = s->ActiveItemChanged.connect([ref, m](std::shared_ptr<ActiveItem> item, bool wantsContainer, const Changes& c) {
            JNIEnv* env = platform::env();
            jobject arg = slots::wrap(env, "ActiveItem", item);
            jclass cls = env->FindClass("com/zenvebex/perfectcommon/jni/Changes");
            jobject changes = env->NewObject(cls, env->GetMethodID(cls, "<init>", "(JZ)V"), (jlong) new Changes(c), JNI_TRUE);
            env->CallVoidMethod(ref, m, arg, jboolean(wantsContainer), changes);
            slots::checkException(env);
            env->DeleteLocalRef(changes);
            env->DeleteLocalRef(cls);
            if (arg) env->DeleteLocalRef(arg);
        });
        return [weak, id] {
            if (auto p = weak.lock()) p->ActiveItemChanged.disconnect(id);
        };
    });
}

long long connectDisplayTimer(jobject obj, const std::string& fname, std::shared_ptr<ActiveStep> s) {
    if (!s) return 0;
    std::weak_ptr<ActiveStep> weak = s;
    return slots::add(obj, [s, weak, fname](jobject ref) -> std::function<void()> {
        jmethodID m = slots::method(platform::env(), ref, fname, "(Lcom/zenvebex/perfectcommon/jni/ActiveStep;IF)V");
        if (!m) return [] {};
        int id = s->DisplayTimer.connect([ref, m](std::shared_ptr<ActiveStep> step, int state, float seconds) {
            JNIEnv* env = platform::env();
            jobject arg = slots::wrap(env, "ActiveStep", step);
            env->CallVoidMethod(ref, m, arg, jint(state), jfloat(seconds));
            slots::checkException(env);
            if (arg) env->DeleteLocalRef(arg);
        });
        return [weak, id] {
            if (auto p = weak.lock()) p->DisplayTimer.disconnect(id);
        };
    });
}
