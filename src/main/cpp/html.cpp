// The browser's recipe page.
#include "app.h"

// Adds the ingredient lines under node, in order.
static void ingredientLines(const std::shared_ptr<RecipeNode>& node, std::string& html) {
    if (node->ingredient()) {
        std::string line = node->name_amount_string(false, true);
        if (node->to_taste()) line += " (to taste)";
        html += "<li>" + escape(line) + "</li>\n";
    }
    for (auto& c : node->children()) ingredientLines(c, html);
}

// The sentence of one step and of the steps under it.
static void stepLines(const std::shared_ptr<RecipeNode>& node, std::string& html) {
    std::string text;
    switch (node->item_type()) {
    case Item::CONTAINER:
    case Item::TOOL:
        text = "Use " + with_article(node->item()->display_name());
        break;
    case Item::INGREDIENT:
        text = "Add " + node->name_amount_string(false, false);
        break;
    case Item::ACTION: {
        auto action = node->action();
        text = action->display_name();
        std::string with;
        for (auto& c : node->children())
            if (c->ingredient()) with += (with.empty() ? " " : ", ") + c->name_amount_string(false, false);
        text += with;
        Amount a = node->amount();
        if (action->has_timer() && a.unit && a.amount > 0) text += " for " + a.to_string();
        break;
    }
    default:
        break;
    }
    if (!node->note().empty()) text += " (" + node->note() + ")";
    if (!text.empty()) html += "<li>" + escape(text) + ".</li>\n";
    if (node->item_type() != Item::ACTION)
        for (auto& c : node->children()) stepLines(c, html);
}

std::string browse_recipe_html(std::shared_ptr<Recipe> r, PerfectDB& db) {
    if (!r) return "";
    if (r->length(Recipe::MAIN) == 0) db.populate_recipe_steps(r);
    // A copy with its own nodes, shown in the region's units.
    auto shown = std::make_shared<Recipe>(*r);
    for (int list = Recipe::PREP; list <= Recipe::FINISH; list++)
        for (auto& n : shown->nodes(Recipe::list_t(list))) n = std::make_shared<RecipeNode>(*n);
    shown->localize(AppContext::instance()->region());

    std::string html = "<!DOCTYPE html>\n<html>\n<head>\n<meta charset=\"utf-8\">\n"
                       "<meta name=\"viewport\" content=\"width=device-width\">\n<title>" + escape(shown->display_name()) +
                       "</title>\n</head>\n<body class=\"recipe\">\n";
    html += "<h1>" + escape(shown->display_name()) + "</h1>\n";
    if (!shown->description().empty()) html += "<p class=\"description\">" + shown->description() + "</p>\n";
    int servings = shown->servings();
    html += "<p class=\"servings\">" + std::to_string(servings) + (servings == 1 ? " serving" : " servings") + "</p>\n";
    html += "<h2>Ingredients</h2>\n<ul class=\"ingredients\">\n";
    for (int list = Recipe::PREP; list <= Recipe::FINISH; list++)
        for (auto& n : shown->nodes(Recipe::list_t(list))) ingredientLines(n, html);
    html += "</ul>\n<h2>Steps</h2>\n<ol class=\"steps\">\n";
    for (int list = Recipe::PREP; list <= Recipe::FINISH; list++)
        for (auto& n : shown->nodes(Recipe::list_t(list))) stepLines(n, html);
    html += "</ol>\n</body>\n</html>\n";
    return html;
}
