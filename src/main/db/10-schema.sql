-- Schema of the database the app ships (assets/db/development.sqlite3) and copies into the work
-- dir on its first start; the user's data (tags, cabinet, own recipes, preferences) lives there too.
-- Booleans are 't' / 'f'.

-- Content languages the data has.
CREATE TABLE languages (code TEXT PRIMARY KEY);

-- Units. unit_type: 1 weight, 2 volume, 3 counted solid, 4 counted liquid, 6 time.
-- factor: grams (weight), milliliters (volume) or seconds (time) in one unit.
-- region: 0 US, 1 metric, NULL both; counterpart_id: the same kind of unit in the other region.
CREATE TABLE units (
  id INTEGER PRIMARY KEY,
  name TEXT NOT NULL, plural_name TEXT NOT NULL, abbr TEXT NOT NULL, plural_abbr TEXT NOT NULL,
  unit_type INTEGER NOT NULL, measured TEXT NOT NULL DEFAULT 't',
  factor REAL NOT NULL DEFAULT 1, round_point REAL NOT NULL DEFAULT 1,
  region INTEGER, counterpart_id INTEGER REFERENCES units(id)
);

-- The items a recipe is made of. Every item table has the same first columns.
-- type: 0 prep, 1 finish, 2 other (main). location_flags: 1 prep, 2 main, 4 finish.
-- advance_trigger: 0 manual, 1 weight match, 2 has container, ... container_flags: 1 can have, 2 required.
-- instructions: the text before the timer, then '|' and the text after it.
CREATE TABLE actions (
  id INTEGER PRIMARY KEY, name TEXT NOT NULL, plural_name TEXT, display_name TEXT, description TEXT,
  photo_type TEXT, photo_data TEXT, in_reference TEXT NOT NULL DEFAULT 'f',
  type INTEGER NOT NULL, location_flags INTEGER NOT NULL, has_timer TEXT NOT NULL DEFAULT 'f',
  default_time INTEGER NOT NULL DEFAULT 0, has_ingredients TEXT NOT NULL DEFAULT 'f',
  advance_trigger INTEGER NOT NULL DEFAULT 0, container_flags INTEGER NOT NULL DEFAULT 0,
  instructions TEXT
);

CREATE TABLE containers (
  id INTEGER PRIMARY KEY, name TEXT NOT NULL, plural_name TEXT, display_name TEXT, description TEXT,
  photo_type TEXT, photo_data TEXT, in_reference TEXT NOT NULL DEFAULT 't',
  volume REAL, volume_unit_id INTEGER REFERENCES units(id)
);

-- The ingredient tree. type: 1 liquid, 2 solid, 3 category. gravity: specific gravity.
CREATE TABLE ingredients (
  id INTEGER PRIMARY KEY, name TEXT NOT NULL, plural_name TEXT, display_name TEXT, description TEXT,
  photo_type TEXT, photo_data TEXT, in_reference TEXT NOT NULL DEFAULT 't',
  type INTEGER NOT NULL, parent_id INTEGER REFERENCES ingredients(id), sort_index INTEGER NOT NULL DEFAULT 0,
  gravity REAL NOT NULL DEFAULT 1, default_unit_id INTEGER REFERENCES units(id)
);

CREATE TABLE tools (
  id INTEGER PRIMARY KEY, name TEXT NOT NULL, plural_name TEXT, display_name TEXT, description TEXT,
  photo_type TEXT, photo_data TEXT, in_reference TEXT NOT NULL DEFAULT 't'
);

-- Tags. system: 0 menu, 1 favorite, 2 cabinet, 3 user recipes, NULL for the others.
CREATE TABLE tags (
  id INTEGER PRIMARY KEY, name TEXT NOT NULL, display_name TEXT, author TEXT NOT NULL DEFAULT '',
  parent_id INTEGER REFERENCES tags(id), system INTEGER, sort_group INTEGER NOT NULL DEFAULT 0
);

CREATE TABLE recipes (
  id INTEGER PRIMARY KEY, name TEXT NOT NULL, display_name TEXT, description TEXT,
  author TEXT NOT NULL, servings INTEGER NOT NULL DEFAULT 1, photo_type TEXT, photo_data TEXT
);

CREATE TABLE recipe_tags (
  recipe_id INTEGER NOT NULL REFERENCES recipes(id), tag_id INTEGER NOT NULL REFERENCES tags(id),
  PRIMARY KEY (recipe_id, tag_id)
);

-- A variation's place among its parent's.
CREATE TABLE recipe_variations (
  parent_id INTEGER NOT NULL REFERENCES recipes(id), child_id INTEGER NOT NULL UNIQUE REFERENCES recipes(id),
  position INTEGER NOT NULL
);

-- The steps: trees of nodes in the lists 0 prep, 1 main, 2 finish. item_type: 1 ingredient,
-- 2 container, 3 action, 4 tool; item_id is the id in that item's table. unit_id NULL = no amount.
CREATE TABLE recipe_nodes (
  id INTEGER PRIMARY KEY, recipe_id INTEGER NOT NULL REFERENCES recipes(id),
  list INTEGER NOT NULL, parent_id INTEGER REFERENCES recipe_nodes(id), position INTEGER NOT NULL,
  item_type INTEGER NOT NULL, item_id INTEGER NOT NULL,
  amount REAL NOT NULL DEFAULT 0, amount_end REAL NOT NULL DEFAULT 0, unit_id INTEGER REFERENCES units(id),
  note TEXT NOT NULL DEFAULT '', scales TEXT NOT NULL DEFAULT 't', to_taste TEXT NOT NULL DEFAULT 'f'
);

-- The user's cabinet: the ingredients in stock.
CREATE TABLE user_ingredients (ingredient_id INTEGER PRIMARY KEY REFERENCES ingredients(id));

-- How much of each recipe the cabinet has, 0..100 (kept by update_recipe_cabinet_matches).
CREATE TABLE recipe_cabinet_matches (recipe_id INTEGER PRIMARY KEY REFERENCES recipes(id), percent REAL NOT NULL);

-- The user's preferences.
CREATE TABLE preferences (key TEXT PRIMARY KEY, value TEXT NOT NULL);
