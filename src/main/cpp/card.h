// The recipe card (the whole recipe on one page), the live card of a build, the Prep and Finish
// blocks of the build screen, and number formatting.
#pragma once
#include "model.h"

class PerfectDB;
class ActiveRecipe;

// A recipe prepared for its card: title, servings, glasses, ingredient lines and step sentences.
class RecipeCard {
public:
    RecipeCard(std::shared_ptr<Recipe> recipe, PerfectDB& db);
#ifndef SWIG
    // The card of a build: amounts at its current size, its done and current steps marked.
    RecipeCard(ActiveRecipe& active, PerfectDB& db);
    enum LineState { TODO, CURRENT, DONE };
    struct Line {
        std::string text;
        LineState state;
    };
    std::string title, description, photo, photoType;
    float servings = 1;
    std::deque<std::string> glasses;
    std::deque<Line> ingredients, steps;
private:
    void add(std::shared_ptr<Recipe> recipe, float factor, ActiveRecipe* active);
#endif
};

// The card as a whole HTML page in language lang.
std::string recipeCardHTML(const RecipeCard& rc, const std::string& which);
// The live card of the recipe being built.
std::string buildInfoHTML(std::shared_ptr<ActiveRecipe> r, PerfectDB& db);
// The PREP (scale_controlled) or FINISH block of the build screen: its steps, and setting the
// container locale_code on the scale (PREP) or serving in it (FINISH); deviceType = language.
std::string prep_finish_block_html(std::shared_ptr<Recipe> recipe, bool scale_controlled, const std::string& locale_code,
                                   const std::string& deviceType);
// number with decimal_precision decimals.
std::string full_number_string(double number, int decimal_precision = 2);
