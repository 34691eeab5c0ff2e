// Building a recipe on the scale: the ActiveRecipe and its tree of ActiveItems that the build
// screen draws. The tree: a Prep step, one ActiveRegion per container node of the MAIN list
// (its steps: ActiveIngredient pours, ActiveSteps with their ingredients, an ActiveContainer when
// the container has to be set on the scale), a Finish step. The leaves are the steps one goes
// through; a pour follows the scale's weight.
#pragma once
#include "model.h"
#include "scale.h"
#include "signal.h"
#include <jni.h>

class PerfectDB;
class ActiveRecipe;
class ActiveStep;

// What changed in an ActiveItem (the ActiveItemChanged signal's argument).
struct Changes {
    bool complete = false;            // it was completed
    bool predictedPour = false;       // the pour was completed ahead of the weight
    bool selected = false;            // it was selected or deselected
    bool measurable_changed = false;  // measurable() flipped
};

class ActiveItem
#ifndef SWIG
    : public std::enable_shared_from_this<ActiveItem>
#endif
{
public:
    enum ItemIcon { iiNone = 0, iiComplete = 1, iiManualAdvance = 2, iiTimer = 3 };
    virtual ~ActiveItem();
    std::shared_ptr<RecipeNode> getNode() const;
    bool isSelected() const;  // it is the active item, or holds it
    virtual void select();    // makes it (or its first step to do) the recipe's active item
    virtual float getLevel() const;  // 0..1 done, above 1 when over-poured
    virtual bool measurable() const;  // the scale measures it
    virtual std::string getText() const;
    virtual std::string getNote() const;
    virtual void markComplete(bool v = true);
    std::deque<std::shared_ptr<ActiveItem>>& getItems();
    std::shared_ptr<Container> getContainer() const;  // the container it is done in
    virtual ShapeType getShape() const;
    virtual bool getDashed() const;
    virtual int getColor() const;  // fill ARGB, 0 = none
    virtual bool shouldExpand() const;  // its children are shown
    virtual ActiveItem::ItemIcon iconToDisplay() const;
    // Whether its container's image goes beside it: it has a container and (checkVisible) it is selected.
    bool displayContainer(bool checkVisible = true) const;
    std::shared_ptr<ActiveStep> asStep();

#ifndef SWIG
    ActiveItem(std::weak_ptr<ActiveRecipe> recipe, std::shared_ptr<RecipeNode> node, std::shared_ptr<Container> container);
    virtual bool isComplete() const;
    virtual bool hasStarted() const;
    virtual void reset();
    // Waiting for a container to be set on or taken off the scale.
    virtual bool wantsContainer() const;
    // A step of its own (a leaf), not a group.
    bool isLeaf() const { return mItems.empty(); }
    void add(std::shared_ptr<ActiveItem> child);
    ActiveItem* parent() const { return mParent; }
    // The first leaf under it that is not complete, else its first leaf.
    std::shared_ptr<ActiveItem> firstLeaf();
    void leaves(std::deque<std::shared_ptr<ActiveItem>>& out);
    // Selection of a leaf by the recipe (emits ActiveItemChanged on it and its groups).
    void setSelected(bool value);
    // A new scale reading while it is the active item.
    virtual void scaleChanged(Scale& scale);
    // The recipe moves on past it: steps done by hand are complete now.
    virtual void advancedPast();
    // Emits ActiveItemChanged on it and on the groups holding it.
    void changed(Changes changes);

    Signal<void(std::shared_ptr<ActiveItem>, bool, const Changes&)> ActiveItemChanged;

protected:
    std::shared_ptr<ActiveRecipe> recipe() const { return mRecipe.lock(); }
    virtual void activated(bool active);  // the leaf was selected (true) or deselected
    void complete(bool byScale);          // marks it complete; the recipe may move on

    std::weak_ptr<ActiveRecipe> mRecipe;
    std::shared_ptr<RecipeNode> mNode;
    std::shared_ptr<Container> mContainer;
    std::deque<std::shared_ptr<ActiveItem>> mItems;
    ActiveItem* mParent = nullptr;
    bool mSelected = false, mComplete = false;
#endif
};

// An action step: shake, stir, strain, ...; also the recipe's Prep and Finish steps.
class ActiveStep : public ActiveItem {
public:
    enum TimerState { tsInstructions = 0, tsTime = 1, tsFinished = 2 };
    std::shared_ptr<Action> getAction() const;
    bool isTimedItem() const;
    std::deque<std::string> getInstructions() const;  // [0] before the timer, [1] after it
    float getLevel() const override;
    std::string getText() const override;
    void markComplete(bool v = true) override;
    ShapeType getShape() const override;
    bool getDashed() const override;
    int getColor() const override;
    bool shouldExpand() const override;
    ActiveItem::ItemIcon iconToDisplay() const override;

#ifndef SWIG
    ActiveStep(std::weak_ptr<ActiveRecipe> recipe, std::shared_ptr<RecipeNode> node, std::shared_ptr<Container> container);
    float seconds() const;  // the timer's length
    bool wantsContainer() const override;
    void reset() override;
    void scaleChanged(Scale& scale) override;
    void advancedPast() override;

    Signal<void(std::shared_ptr<ActiveStep>, int, float)> DisplayTimer;  // (step, TimerState, seconds)

protected:
    void activated(bool active) override;
private:
    bool containerTrigger() const;
    TimerState mTimer = tsInstructions;
    bool mRemoved = false;  // REMOVE_REPLACE_CONTAINER: the old container is off the scale
    bool mWanted = false;   // wantsContainer() when last told
#endif
};

// A pour (or, when the scale can't measure it, an ingredient added by hand).
class ActiveIngredient : public ActiveItem {
public:
    enum DeadbandStatus { dsUnder = 0, dsWithin = 1, dsOver = 2 };
    float getLevel() const override;
    bool measurable() const override;
    std::string getText() const override;
    ShapeType getShape() const override;
    bool getDashed() const override;
    int getColor() const override;

#ifndef SWIG
    ActiveIngredient(std::weak_ptr<ActiveRecipe> recipe, std::shared_ptr<RecipeNode> node, std::shared_ptr<Container> container);
    Amount getRecipeAmount() const;  // the amount at the recipe's current size
    float getRecipeAmountGrams() const;
    float getPouredAmountGrams() const { return mPoured; }
    DeadbandStatus getDeadbandStatus() const;
    bool hasStarted() const override;
    void reset() override;
    void scaleChanged(Scale& scale) override;
    void advancedPast() override;
    void settle();    // complete once the pour reached its target
    void unsettle();  // open again when a bigger target is no longer reached
    void resettle();  // a pour on the scale: complete while it reaches its target

protected:
    void activated(bool active) override;
private:
    float mPoured = 0, mBegin = 0;
#endif
};

// Setting a container on the scale, when no step of its own does that.
class ActiveContainer : public ActiveItem {
public:
    float getLevel() const override;
    bool measurable() const override;
    std::string getText() const override;
    ShapeType getShape() const override;
    bool getDashed() const override;
    int getColor() const override;

#ifndef SWIG
    ActiveContainer(std::weak_ptr<ActiveRecipe> recipe, std::shared_ptr<RecipeNode> container);
    bool wantsContainer() const override;
    void reset() override;
    void scaleChanged(Scale& scale) override;
    void advancedPast() override;
protected:
    void activated(bool active) override;
private:
    bool mRemoved = false;
#endif
};

// The steps done in one container (a container node of the recipe).
class ActiveRegion : public ActiveItem {
public:
    float getLevel() const override;
    bool measurable() const override;
    std::string getText() const override;
    std::string getNote() const override;
    void select() override;
    ShapeType getShape() const override;
    bool getDashed() const override;
    int getColor() const override;
    bool shouldExpand() const override;
    ActiveItem::ItemIcon iconToDisplay() const override;

#ifndef SWIG
    ActiveRegion(std::weak_ptr<ActiveRecipe> recipe, std::shared_ptr<RecipeNode> container);
#endif
};

class ActiveRecipe
#ifndef SWIG
    : public std::enable_shared_from_this<ActiveRecipe>
#endif
{
public:
    ActiveRecipe(std::shared_ptr<Recipe> r, PerfectDB& db, Scale& scale);
    ~ActiveRecipe();
    void build();  // makes the item tree once
    std::deque<std::shared_ptr<ActiveItem>>& getItems();
    std::shared_ptr<ActiveItem> getActiveItem();
    void setActiveItem(std::shared_ptr<ActiveItem> item);
    // Next (true) or previous step; false when there is none.
    bool setActiveItemWithDirection(bool up);
    void listenToScale(bool listen = true);
    Scale& getScale();
    float getServings() const;
    void setUserServings(float servings);
    void setLocked(bool lock);
    bool isLocked() const;
    void resize();  // sizes the recipe to what the current pour has reached
    bool defaultProportions() const;  // the servings are the user's (no overpour rescale)
    bool hasOverpour() const;
    void reset();
    void restoreOriginalAmounts();
    void setAutoAdvance(bool enable);
    bool inProgress() const;

#ifndef SWIG
    static constexpr float kMinServings = 0.5f;
    std::shared_ptr<Recipe> getRecipe() const { return mRecipe; }
    float getUserServings() const { return mUserServings; }
    // The factor scaling amounts are multiplied by.
    float amountScale() const;
    bool autoAdvance() const { return mAutoAdvance; }
    // From the items.
    void itemCompleted(bool byScale);
    bool canRescale(ActiveIngredient& ingredient) const;  // an overpour can resize the recipe
    void overpoured(ActiveIngredient& ingredient);

    Signal<void(std::shared_ptr<ActiveRecipe>)> ActiveRecipeChanged;

private:
    void changed();
    void scaleChanged();
    void rescale(float servings);  // new current servings: every pour's target follows
    std::deque<std::shared_ptr<ActiveItem>> leaves();
    std::shared_ptr<ActiveStep> sectionStep(Recipe::list_t list, std::shared_ptr<Container> container);

    std::shared_ptr<Recipe> mRecipe;
    PerfectDB& mDB;
    Scale& mScale;
    std::deque<std::shared_ptr<ActiveItem>> mItems;
    std::shared_ptr<ActiveItem> mActive;
    bool mBuilt = false, mLocked = false, mAutoAdvance = true, mListening = true;
    float mServings = 1, mUserServings = 1;
    int mScaleSlot = 0;
#endif
};

long long connectActiveRecipeChanged(jobject obj, const std::string& fname, std::shared_ptr<ActiveRecipe> s);
long long connectActiveItemChanged(jobject obj, const std::string& fname, std::shared_ptr<ActiveItem> s);
long long connectDisplayTimer(jobject obj, const std::string& fname, std::shared_ptr<ActiveStep> s);
long long connectScaleChanged(jobject obj, const std::string& fname, Scale& s);
