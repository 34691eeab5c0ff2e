#include "card.h"
#include "active.h"
#include "app.h"
#include <cmath>
#include <cstdio>
#include <map>

namespace {
// "2 oz Vodka": the node's amount times factor when it scales, rounded to its unit.
std::string amountName(const RecipeNode& node, float factor) {
    std::string name = node.item() ? node.item()->display_name() : "";
    if (node.to_taste()) return name + " to taste";
    Amount a = node.amount();
    if (!a.unit || a.amount <= 0) return name;
    if (node.scales()) {
        a.amount *= factor;
        a.amount_end *= factor;
    }
    a.amount = std::max(a.unit->rounded(float(a.amount)), a.unit->round_point());
    if (a.amount_end > 0) a.amount_end = a.unit->rounded(float(a.amount_end));
    return a.to_string(a.unit->measured()) + " " + name;
}

// The sentence of one step.
std::string sentence(const std::shared_ptr<RecipeNode>& node, float factor) {
    std::string text;
    switch (node->item_type()) {
    case Item::CONTAINER: text = "Use " + with_article(node->item()->display_name()); break;
    case Item::INGREDIENT: text = "Add " + amountName(*node, factor); break;
    case Item::ACTION: {
        auto action = node->action();
        text = capitalize(action->display_name());
        std::string with;
        for (auto& c : node->children())
            if (c->ingredient()) with += (with.empty() ? " " : ", ") + amountName(*c, factor);
        text += with;
        Amount a = node->amount();
        if (action->has_timer() && a.unit && a.amount > 0) text += " for " + a.to_string();
        break;
    }
    default: return "";
    }
    text += ".";
    if (!node->note().empty()) text += " " + capitalize(node->note()) + ".";
    return text;
}

// "1½", "2", or "1.2" for sizes an overpour made.
std::string servingsText(float servings) {
    float halves = std::round(servings * 2);
    if (std::fabs(servings * 2 - halves) > 0.01f) return full_number_string(servings, 1);
    int whole = int(halves) / 2;
    bool half = int(halves) % 2;
    return (whole || !half ? std::to_string(whole) : "") + (half ? "\xC2\xBD" : "");
}

const char* kStyle =
    "body{font-family:sans-serif;font-size:16px;color:#222;margin:12px;background:transparent}"
    "h1{font-size:22px;margin:0 0 6px 0}h2{font-size:18px;margin:14px 0 6px 0}li{line-height:1.35}"
    "img.photo{display:block;max-width:60%;max-height:220px;margin:8px auto}"
    ".done{color:#888;text-decoration:line-through}.current{font-weight:bold;color:#000}";

std::string page(const std::string& title, const std::string& lang, const std::string& body) {
    return "<!DOCTYPE html>\n<html lang=\"" + escape(lang) + "\">\n<head>\n<meta charset=\"utf-8\">\n"
           "<meta name=\"viewport\" content=\"width=device-width\">\n<title>" + escape(title) + "</title>\n<style>" + kStyle +
           "</style>\n</head>\n<body>\n" + body + "</body>\n</html>\n";
}

const char* stateClass(RecipeCard::LineState s) {
    return s == RecipeCard::DONE ? " class=\"done\"" : s == RecipeCard::CURRENT ? " class=\"current\"" : "";
}

// The state of each item of a build, by its recipe node.
void collectStates(const std::shared_ptr<ActiveItem>& item, std::map<const RecipeNode*, RecipeCard::LineState>& out) {
    out[item->getNode().get()] = item->isComplete() ? RecipeCard::DONE : item->isSelected() ? RecipeCard::CURRENT : RecipeCard::TODO;
    for (auto& c : item->getItems()) collectStates(c, out);
}
}

RecipeCard::RecipeCard(std::shared_ptr<Recipe> recipe, PerfectDB& db) {
    if (!recipe) return;
    if (recipe->length(Recipe::MAIN) == 0) db.populate_recipe_steps(recipe);
    photo = db.photo(recipe);
    photoType = recipe->photo_type();
    add(recipe, 1, nullptr);
}

RecipeCard::RecipeCard(ActiveRecipe& active, PerfectDB& db) {
    auto recipe = active.getRecipe();
    if (!recipe) return;
    photo = db.photo(recipe);
    photoType = recipe->photo_type();
    add(recipe, active.amountScale(), &active);
}

void RecipeCard::add(std::shared_ptr<Recipe> recipe, float factor, ActiveRecipe* active) {
    title = recipe->display_name();
    description = recipe->description();
    servings = recipe->servings() * factor;

    // The PREP and FINISH lists are done in the build's Prep and Finish steps.
    std::map<const RecipeNode*, LineState> states;
    LineState section[3] = {TODO, TODO, TODO};
    if (active) {
        for (auto& item : active->getItems()) {
            collectStates(item, states);
            auto step = item->asStep();
            auto a = step ? step->getAction() : nullptr;
            if (a && a->type() == Action::PREP) section[Recipe::PREP] = states[item->getNode().get()];
            if (a && a->type() == Action::FINISH) section[Recipe::FINISH] = states[item->getNode().get()];
        }
    }
    auto stateOf = [&](int list, const std::shared_ptr<RecipeNode>& node) {
        if (list != Recipe::MAIN) return section[list];
        auto it = states.find(node.get());
        return it == states.end() ? TODO : it->second;
    };

    for (int list = Recipe::PREP; list <= Recipe::FINISH; list++) {
        for (auto& node : recipe->nodes(Recipe::list_t(list))) {
            if (node->container()) glasses.push_back(node->item()->display_name());
            // A container's steps are steps of their own.
            std::deque<std::shared_ptr<RecipeNode>> shown;
            if (node->container()) {
                steps.push_back(Line{sentence(node, factor), stateOf(list, node)});
                shown = node->children();
            } else {
                shown.push_back(node);
            }
            for (auto& n : shown) {
                steps.push_back(Line{sentence(n, factor), stateOf(list, n)});
                if (n->ingredient()) ingredients.push_back(Line{amountName(*n, factor), stateOf(list, n)});
                for (auto& c : n->children())
                    if (c->ingredient()) ingredients.push_back(Line{amountName(*c, factor), stateOf(list, c)});
            }
        }
    }
}

std::string recipeCardHTML(const RecipeCard& rc, const std::string& which) {
    std::string body = "<h1>" + escape(rc.title) + "</h1>\n";
    body += "<p class=\"servings\">" + servingsText(rc.servings) + (rc.servings == 1 ? " serving" : " servings") + "</p>\n";
    if (!rc.glasses.empty()) {
        std::string g;
        for (auto& name : rc.glasses) g += (g.empty() ? "" : ", ") + escape(name);
        body += "<p class=\"glass\">" + g + "</p>\n";
    }
    if (!rc.photo.empty())
        body += "<img class=\"photo\" src=\"data:image/" + std::string(rc.photoType == "png" ? "png" : "jpeg") + ";base64," + rc.photo + "\">\n";
    body += "<h2>Ingredients</h2>\n<ul class=\"ingredients\">\n";
    for (auto& l : rc.ingredients) body += "<li" + std::string(stateClass(l.state)) + ">" + escape(l.text) + "</li>\n";
    body += "</ul>\n<h2>Steps</h2>\n<ol class=\"steps\">\n";
    for (auto& l : rc.steps)
        if (!l.text.empty()) body += "<li" + std::string(stateClass(l.state)) + ">" + escape(l.text) + "</li>\n";
    body += "</ol>\n";
    if (!rc.description.empty()) body += "<p class=\"description\">" + rc.description + "</p>\n";
    return page(rc.title, which, body);
}

std::string buildInfoHTML(std::shared_ptr<ActiveRecipe> r, PerfectDB& db) {
    if (!r) return "";
    return recipeCardHTML(RecipeCard(*r, db), db.language());
}

std::string prep_finish_block_html(std::shared_ptr<Recipe> recipe, bool scale_controlled, const std::string& locale_code,
                                   const std::string& deviceType) {
    if (!recipe) return "";
    // Amounts at the size of the build when it is this recipe's.
    float factor = 1;
    auto build = AppContext::instance()->getBuildRecipe();
    if (build && build->getRecipe() && build->getRecipe()->id() == recipe->id()) factor = build->amountScale();

    Recipe::list_t list = scale_controlled ? Recipe::PREP : Recipe::FINISH;
    std::string body = "<ul class=\"block\">\n";
    for (auto& node : recipe->nodes(list)) {
        std::string s = sentence(node, factor);
        if (!s.empty()) body += "<li>" + escape(s) + "</li>\n";
    }
    std::string last = scale_controlled ? "Set the " + locale_code + " on the scale." : "Serve in the " + locale_code + ".";
    body += "<li>" + escape(last) + "</li>\n</ul>\n";
    return page(scale_controlled ? "Prep" : "Finish", deviceType, body);
}

std::string full_number_string(double number, int decimal_precision) {
    char buf[64];
    snprintf(buf, sizeof buf, "%.*f", std::max(0, decimal_precision), number);
    return buf;
}
