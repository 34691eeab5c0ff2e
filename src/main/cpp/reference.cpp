// The reference and help pages: bundled pages (assets html/<lang>/...) and pages built from the
// catalogue's items.
#include "reference.h"
#include "app.h"
#include "platform.h"
#include <sstream>

static std::string number(double v) {
    std::ostringstream s;
    s << v;
    return s.str();
}

std::string htmlFile(const std::string& filename, const std::string& suppliedDeviceType) {
    std::string lang = suppliedDeviceType.empty() ? "en" : suppliedDeviceType;
    std::string html;
    if (platform::readAsset("html/" + lang + "/" + filename, html) || platform::readAsset("html/en/" + filename, html))
        return html;
    return "";
}

// The sentence about the scale that "Connecting the scale" shows.
static std::string scaleStatus(Scale& scale) {
    std::string text;
    if (scale.is_connected()) {
        text = "Your scale is connected.";
        if (scale.calibration_state() == Scale::NOT_CALIBRATED) text += " It has not been calibrated yet.";
        if (scale.missing_tray()) text += " Its tray is off: put it back.";
        if (scale.batteryLow()) text += " Its battery is low.";
    } else if (scale.detected()) {
        text = "A scale is heard on the headset jack, but it is not connected yet.";
    } else {
        text = "No scale is connected.";
    }
    return "<p class=\"status\">" + text + "</p>";
}

std::string topic_html(const std::string& moduleId, Scale& scale, const std::string& langCode) {
    std::string html = htmlFile(moduleId, langCode);
    const std::string marker = "<!--scale-status-->";
    size_t at = html.find(marker);
    if (at != std::string::npos) html.replace(at, marker.size(), scaleStatus(scale));
    return html;
}

static std::string page(const std::string& title, const std::string& body) {
    return "<!DOCTYPE html>\n<html>\n<head>\n<meta charset=\"utf-8\">\n<link rel=\"stylesheet\" href=\"help.css\">\n<title>" +
           escape(title) + "</title>\n</head>\n<body>\n" + body + "</body>\n</html>\n";
}

// The item's name, photo and description.
static std::string itemSection(std::shared_ptr<Item> item, PerfectDB& db, const char* heading) {
    std::string html = std::string("<") + heading + ">" + escape(item->display_name()) + "</" + heading + ">\n";
    std::string photo = db.photo(item);
    if (!photo.empty()) {
        std::string type = lower(item->photo_type());
        if (type == "jpg") type = "jpeg";
        html += "<img class=\"photo\" src=\"data:image/" + type + ";base64," + photo + "\">\n";
    }
    if (!item->description().empty()) html += "<p>" + item->description() + "</p>\n";
    return html;
}

std::string reference_html(std::shared_ptr<Item> item, PerfectDB& db) {
    if (!item) return "";
    std::string facts;
    if (auto ingred = std::dynamic_pointer_cast<Ingredient>(item)) {
        if (auto category = db.ingredient(ingred->parent())) facts += "Category: " + escape(category->display_name()) + ". ";
        if (ingred->type() != Ingredient::CATEGORY)
            facts += ingred->in_cabinet() ? "In your cabinet." : "Not in your cabinet.";
    } else if (auto container = std::dynamic_pointer_cast<Container>(item)) {
        auto unit = container->volume_unit();
        if (unit && container->volume() > 0) {
            // In the units of the user's region.
            Amount volume(unit, container->volume());
            auto other = unit->counterpart();
            if (other && unit->region() >= 0 && unit->region() != AppContext::instance()->region())
                volume = Amount(other, other->rounded(amount(other, unit, float(container->volume()))));
            facts += "Holds " + escape(volume.to_string(false)) + ".";
        }
    } else if (auto action = std::dynamic_pointer_cast<Action>(item)) {
        if (action->has_timer() && action->default_time() > 0)
            facts += "Usually takes " + number(action->default_time()) + " seconds.";
    }
    std::string body = itemSection(item, db, "h1");
    if (!facts.empty()) body += "<p class=\"facts\">" + facts + "</p>\n";
    return page(item->display_name(), body);
}

static const char* helpPage(edit_help_location_t location) {
    switch (location) {
    case EDIT_MAIN: return "edit_help/EDIT_MAIN.html";
    case EDIT_ACTIONS: return "edit_help/EDIT_ACTIONS.html";
    case EDIT_INGREDIENTS: return "edit_help/EDIT_INGREDIENTS.html";
    case EDIT_INGREDIENT_SELECT: return "edit_help/EDIT_INGREDIENT_SELECT.html";
    case EDIT_CONTAINERS: return "edit_help/EDIT_CONTAINERS.html";
    case EDIT_CATEGORIES: return "edit_help/EDIT_CATEGORIES.html";
    case EDIT_CROP_IMAGE: return "edit_help/EDIT_CROP_IMAGE.html";
    case EDIT_CONTENTS_OF: return "edit_help/EDIT_CONTENTS_OF.html";
    }
    return "edit_help/EDIT_MAIN.html";
}

std::string edit_help_html(PerfectDB& db, edit_help_location_t location, std::shared_ptr<Item> initial_location) {
    std::string html = htmlFile(helpPage(location), db.language());
    if (!initial_location) return html;
    // The chosen item, under the location's help.
    std::string section = "<hr>\n" + itemSection(initial_location, db, "h2");
    auto ingred = std::dynamic_pointer_cast<Ingredient>(initial_location);
    if (ingred && ingred->type() == Ingredient::CATEGORY)
        section += "<p class=\"facts\">This is a category: open it and choose one of its ingredients.</p>\n";
    size_t end = html.rfind("</body>");
    html.insert(end == std::string::npos ? html.size() : end, section);
    return html;
}
