// The reference and help pages. Each returns a whole HTML page (the app shows it with the base
// URL file:///android_asset/html/<lang>/), or "" when there is none.
#pragma once
#include "db.h"
#include "scale.h"

// The asset html/<lang>/<filename> (html/en/<filename> when the language has none).
std::string htmlFile(const std::string& filename, const std::string& suppliedDeviceType);
// A help topic: the page moduleId (relative to html/<lang>/), with the scale's state where the
// page asks for it.
std::string topic_html(const std::string& moduleId, Scale& scale, const std::string& langCode);
// An item's reference page: its name, photo, description and facts.
std::string reference_html(std::shared_ptr<Item> item, PerfectDB& db);
// The editor's help for location; initial_location is the item chosen there (the cabinet's
// selected ingredient in select mode).
std::string edit_help_html(PerfectDB& db, edit_help_location_t location, std::shared_ptr<Item> initial_location = nullptr);
