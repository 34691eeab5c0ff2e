-- The bundled content: units, the ingredient tree, containers, actions, tools, tags and recipes.

INSERT INTO languages (code) VALUES ('en');

-- Units: id, name, plural, abbr, plural abbr, type, measured, factor, round point, region, counterpart.
INSERT INTO units (id, name, plural_name, abbr, plural_abbr, unit_type, measured, factor, round_point, region, counterpart_id) VALUES
  (1,  'gram',        'grams',        'g',     'g',      1, 't', 1,       1,    1,    2),
  (2,  'ounce',       'ounces',       'oz wt', 'oz wt',  1, 't', 28.3495, 0.25, 0,    1),
  (3,  'milliliter',  'milliliters',  'ml',    'ml',     2, 't', 1,       5,    1,    4),
  (4,  'fluid ounce', 'fluid ounces', 'oz',    'oz',     2, 't', 29.5735, 0.25, 0,    3),
  (5,  'teaspoon',    'teaspoons',    'tsp',   'tsp',    2, 't', 4.92892, 0.25, NULL, NULL),
  (6,  'tablespoon',  'tablespoons',  'tbsp',  'tbsp',   2, 't', 14.7868, 0.25, NULL, NULL),
  (7,  'dash',        'dashes',       'dash',  'dashes', 4, 'f', 1,       1,    NULL, NULL),
  (8,  'splash',      'splashes',     'splash','splashes',4,'f', 1,       1,    NULL, NULL),
  (9,  'wedge',       'wedges',       'wedge', 'wedges', 3, 'f', 1,       1,    NULL, NULL),
  (10, 'leaf',        'leaves',       'leaf',  'leaves', 3, 'f', 1,       1,    NULL, NULL),
  (11, 'piece',       'pieces',       'pc',    'pcs',    3, 'f', 1,       1,    NULL, NULL),
  (12, 'second',      'seconds',      'sec',   'sec',    6, 'f', 1,       1,    NULL, NULL),
  (13, 'minute',      'minutes',      'min',   'min',    6, 'f', 60,      0.5,  NULL, NULL);

-- The ingredient tree: categories (type 3), liquids (1) with their gravity, solids (2).
INSERT INTO ingredients (id, name, type, parent_id, sort_index, gravity, default_unit_id, description) VALUES
  (1,  'Spirits',            3, NULL, 1, 1,    NULL, 'Distilled spirits.'),
  (2,  'Liqueurs and Wines', 3, NULL, 2, 1,    NULL, 'Sweetened spirits and aromatised wines.'),
  (3,  'Juices',             3, NULL, 3, 1,    NULL, 'Fresh juices.'),
  (4,  'Mixers and Syrups',  3, NULL, 4, 1,    NULL, 'Sodas and syrups.'),
  (5,  'Bitters',            3, NULL, 5, 1,    NULL, 'Concentrated aromatic bitters.'),
  (6,  'Garnishes',          3, NULL, 6, 1,    NULL, 'Fruit, herbs and peels.'),
  (7,  'Pantry',             3, NULL, 7, 1,    NULL, 'Sugar and ice.'),
  (10, 'Vodka',              1, 1,    1, 0.95, 4,    'A neutral spirit.'),
  (11, 'Gin',                1, 1,    2, 0.95, 4,    'A spirit flavoured with juniper.'),
  (12, 'Rum',                3, 1,    3, 1,    NULL, 'Spirits distilled from sugar cane.'),
  (13, 'White Rum',          1, 12,   1, 0.95, 4,    'A light, unaged rum.'),
  (14, 'Dark Rum',           1, 12,   2, 0.95, 4,    'An aged, richer rum.'),
  (15, 'Tequila',            1, 1,    4, 0.95, 4,    'A spirit distilled from blue agave.'),
  (16, 'Bourbon',            1, 1,    5, 0.94, 4,    'An American whiskey made mostly from corn.'),
  (20, 'Triple Sec',         1, 2,    1, 1.04, 4,    'An orange liqueur.'),
  (21, 'Sweet Vermouth',     1, 2,    2, 1.04, 4,    'A sweet red aromatised wine.'),
  (22, 'Dry Vermouth',       1, 2,    3, 1.0,  4,    'A dry white aromatised wine.'),
  (23, 'Campari',            1, 2,    4, 1.05, 4,    'A bitter red aperitif.'),
  (30, 'Lime Juice',         1, 3,    1, 1.03, 4,    'Freshly squeezed lime juice.'),
  (31, 'Lemon Juice',        1, 3,    2, 1.03, 4,    'Freshly squeezed lemon juice.'),
  (32, 'Cranberry Juice',    1, 3,    3, 1.05, 4,    'Sweetened cranberry juice.'),
  (40, 'Simple Syrup',       1, 4,    1, 1.3,  4,    'Sugar dissolved in water, one to one.'),
  (41, 'Soda Water',         1, 4,    2, 1.0,  4,    'Carbonated water.'),
  (42, 'Ginger Beer',        1, 4,    3, 1.04, 4,    'A spicy ginger soda.'),
  (43, 'Cola',               1, 4,    4, 1.04, 4,    'A cola soda.'),
  (50, 'Angostura Bitters',  1, 5,    1, 0.95, 7,    'Aromatic bitters.'),
  (60, 'Lime Wedge',         2, 6,    1, 1,    9,    'A wedge of fresh lime.'),
  (61, 'Mint',               2, 6,    2, 1,    10,   'Fresh spearmint leaves.'),
  (62, 'Orange Peel',        2, 6,    3, 1,    11,   'A strip of orange zest.'),
  (63, 'Olive',              2, 6,    4, 1,    11,   'A green cocktail olive.'),
  (70, 'Sugar',              2, 7,    1, 1,    1,    'White sugar.'),
  (71, 'Ice',                2, 7,    2, 1,    1,    'Ice cubes.');

INSERT INTO containers (id, name, volume, volume_unit_id, description) VALUES
  (1, 'Cocktail Shaker',     750, 3, 'A two-piece shaker for shaken drinks.'),
  (2, 'Mixing Glass',        500, 3, 'A heavy glass for stirred drinks.'),
  (3, 'Highball Glass',      350, 3, 'A tall glass for drinks with a mixer.'),
  (4, 'Old Fashioned Glass', 300, 3, 'A short, wide glass for drinks on the rocks.'),
  (5, 'Martini Glass',       250, 3, 'A stemmed cone-shaped glass for drinks served up.'),
  (6, 'Copper Mug',          450, 3, 'A copper mug that keeps a mule cold.');

-- Actions. type: 0 prep, 1 finish, 2 main. location_flags: 1 prep, 2 main, 4 finish.
INSERT INTO actions (id, name, type, location_flags, has_timer, default_time, has_ingredients, advance_trigger, container_flags, in_reference, instructions, description) VALUES
  (1,  'Chill Glass', 0, 1, 'f', 0,  'f', 0, 1, 't', 'Fill the glass with ice water to chill it.', 'A chilled glass keeps the drink cold longer.'),
  (2,  'Add Ice',     2, 2, 'f', 0,  'f', 0, 1, 'f', 'Fill with ice.', 'Ice cools and dilutes the drink.'),
  (3,  'Shake',       2, 2, 't', 15, 'f', 0, 3, 't', 'Shake hard for|until the shaker is frosty.', 'Shaking chills, dilutes and aerates a drink.'),
  (4,  'Stir',        2, 2, 't', 30, 'f', 0, 3, 't', 'Stir gently for|until well chilled.', 'Stirring chills a drink without clouding it.'),
  (5,  'Strain',      2, 2, 'f', 0,  'f', 4, 3, 't', 'Strain into the glass.', 'Straining holds back the ice.'),
  (6,  'Muddle',      2, 2, 'f', 0,  't', 0, 1, 't', 'Press gently with the muddler.', 'Muddling releases the oils of herbs and fruit.'),
  (7,  'Top With',    2, 2, 'f', 0,  't', 1, 1, 'f', 'Top up the glass.', 'Adds a mixer last.'),
  (8,  'Garnish',     1, 4, 'f', 0,  't', 0, 0, 't', 'Garnish the drink.', 'A garnish adds aroma and looks.'),
  (9,  'Serve',       1, 4, 'f', 0,  'f', 0, 0, 'f', 'Serve at once.', 'The drink is ready.');

INSERT INTO tools (id, name, description) VALUES
  (1, 'Jigger',             'A double-ended measure.'),
  (2, 'Hawthorne Strainer', 'A spring-rimmed strainer for shakers.'),
  (3, 'Muddler',            'A wooden pestle for muddling.'),
  (4, 'Bar Spoon',          'A long spoon for stirring.');

-- Tags: the system tags under 'System', the categories under 'Category'.
INSERT INTO tags (id, name, display_name, parent_id, system, sort_group) VALUES
  (1,  'System',    'System',     NULL, NULL, 0),
  (2,  'Category',  'Category',   NULL, NULL, 0),
  (10, 'menu',      'My Menu',    1,    0,    0),
  (11, 'favorite',  'Favorites',  1,    1,    0),
  (12, 'cabinet',   'Cabinet',    1,    2,    0),
  (13, 'user',      'My Recipes', 1,    3,    0),
  (20, 'classic',   'Classics',   2,    NULL, 1),
  (21, 'sour',      'Sours',      2,    NULL, 1),
  (22, 'highball',  'Highballs',  2,    NULL, 1);

INSERT INTO recipes (id, name, description, author, servings) VALUES
  (1, 'Margarita',         'Tequila, orange liqueur and lime, shaken and served on the rocks.', 'Perfect Drink', 1),
  (2, 'Daiquiri',          'Rum, lime and sugar, shaken and served up.',                        'Perfect Drink', 1),
  (3, 'Mojito',            'Rum, lime and mint, topped with soda.',                             'Perfect Drink', 1),
  (4, 'Moscow Mule',       'Vodka and lime topped with ginger beer in a copper mug.',           'Perfect Drink', 1),
  (5, 'Negroni',           'Equal parts gin, Campari and sweet vermouth, stirred.',             'Perfect Drink', 1),
  (6, 'Dry Martini',       'Gin and a little dry vermouth, stirred and served up.',             'Perfect Drink', 1),
  (7, 'Tommy''s Margarita','A Margarita sweetened with syrup instead of orange liqueur.',       'Perfect Drink', 1);

INSERT INTO recipe_variations (parent_id, child_id, position) VALUES (1, 7, 1);

INSERT INTO recipe_tags (recipe_id, tag_id) VALUES
  (1, 20), (1, 21), (2, 20), (2, 21), (3, 22), (4, 22), (5, 20), (6, 20), (7, 21);

-- Steps. list: 0 prep, 1 main, 2 finish. item_type: 1 ingredient, 2 container, 3 action.
-- Units: 4 fluid ounce, 7 dash, 9 wedge, 10 leaf, 11 piece, 12 second.
INSERT INTO recipe_nodes (id, recipe_id, list, parent_id, position, item_type, item_id, amount, unit_id, scales, note) VALUES
  -- Margarita
  (100, 1, 1, NULL, 0, 2, 1,  0,    NULL, 't', ''),
  (101, 1, 1, 100,  0, 1, 15, 2,    4,    't', ''),
  (102, 1, 1, 100,  1, 1, 20, 1,    4,    't', ''),
  (103, 1, 1, 100,  2, 1, 30, 1,    4,    't', ''),
  (104, 1, 1, 100,  3, 3, 2,  0,    NULL, 'f', ''),
  (105, 1, 1, 100,  4, 3, 3,  15,   12,   'f', ''),
  (106, 1, 1, NULL, 1, 2, 4,  0,    NULL, 't', ''),
  (107, 1, 1, 106,  0, 3, 2,  0,    NULL, 'f', 'fresh ice'),
  (108, 1, 1, 106,  1, 3, 5,  0,    NULL, 'f', ''),
  (109, 1, 2, NULL, 0, 3, 8,  0,    NULL, 'f', ''),
  (110, 1, 2, 109,  0, 1, 60, 1,    9,    't', ''),
  -- Daiquiri
  (200, 2, 0, NULL, 0, 3, 1,  0,    NULL, 'f', ''),
  (201, 2, 1, NULL, 0, 2, 1,  0,    NULL, 't', ''),
  (202, 2, 1, 201,  0, 1, 13, 2,    4,    't', ''),
  (203, 2, 1, 201,  1, 1, 30, 1,    4,    't', ''),
  (204, 2, 1, 201,  2, 1, 40, 0.75, 4,    't', ''),
  (205, 2, 1, 201,  3, 3, 2,  0,    NULL, 'f', ''),
  (206, 2, 1, 201,  4, 3, 3,  15,   12,   'f', ''),
  (207, 2, 1, NULL, 1, 2, 5,  0,    NULL, 't', ''),
  (208, 2, 1, 207,  0, 3, 5,  0,    NULL, 'f', ''),
  -- Mojito
  (300, 3, 1, NULL, 0, 2, 3,  0,    NULL, 't', ''),
  (301, 3, 1, 300,  0, 3, 6,  0,    NULL, 'f', ''),
  (302, 3, 1, 301,  0, 1, 61, 8,    10,   't', ''),
  (303, 3, 1, 301,  1, 1, 40, 0.75, 4,    't', ''),
  (304, 3, 1, 300,  1, 1, 13, 2,    4,    't', ''),
  (305, 3, 1, 300,  2, 1, 30, 1,    4,    't', ''),
  (306, 3, 1, 300,  3, 3, 2,  0,    NULL, 'f', 'crushed ice'),
  (307, 3, 1, 300,  4, 3, 7,  0,    NULL, 'f', ''),
  (308, 3, 1, 307,  0, 1, 41, 2,    4,    't', ''),
  (309, 3, 2, NULL, 0, 3, 8,  0,    NULL, 'f', ''),
  (310, 3, 2, 309,  0, 1, 61, 1,    10,   'f', 'a sprig'),
  -- Moscow Mule
  (400, 4, 1, NULL, 0, 2, 6,  0,    NULL, 't', ''),
  (401, 4, 1, 400,  0, 1, 10, 2,    4,    't', ''),
  (402, 4, 1, 400,  1, 1, 30, 0.5,  4,    't', ''),
  (403, 4, 1, 400,  2, 3, 2,  0,    NULL, 'f', ''),
  (404, 4, 1, 400,  3, 3, 7,  0,    NULL, 'f', ''),
  (405, 4, 1, 404,  0, 1, 42, 4,    4,    't', ''),
  (406, 4, 2, NULL, 0, 3, 8,  0,    NULL, 'f', ''),
  (407, 4, 2, 406,  0, 1, 60, 1,    9,    't', ''),
  -- Negroni
  (500, 5, 1, NULL, 0, 2, 2,  0,    NULL, 't', ''),
  (501, 5, 1, 500,  0, 1, 11, 1,    4,    't', ''),
  (502, 5, 1, 500,  1, 1, 23, 1,    4,    't', ''),
  (503, 5, 1, 500,  2, 1, 21, 1,    4,    't', ''),
  (504, 5, 1, 500,  3, 3, 2,  0,    NULL, 'f', ''),
  (505, 5, 1, 500,  4, 3, 4,  30,   12,   'f', ''),
  (506, 5, 1, NULL, 1, 2, 4,  0,    NULL, 't', ''),
  (507, 5, 1, 506,  0, 3, 2,  0,    NULL, 'f', 'one large cube'),
  (508, 5, 1, 506,  1, 3, 5,  0,    NULL, 'f', ''),
  (509, 5, 2, NULL, 0, 3, 8,  0,    NULL, 'f', ''),
  (510, 5, 2, 509,  0, 1, 62, 1,    11,   't', ''),
  -- Dry Martini
  (600, 6, 0, NULL, 0, 3, 1,  0,    NULL, 'f', ''),
  (601, 6, 1, NULL, 0, 2, 2,  0,    NULL, 't', ''),
  (602, 6, 1, 601,  0, 1, 11, 2.5,  4,    't', ''),
  (603, 6, 1, 601,  1, 1, 22, 0.5,  4,    't', ''),
  (604, 6, 1, 601,  2, 1, 50, 1,    7,    't', ''),
  (605, 6, 1, 601,  3, 3, 2,  0,    NULL, 'f', ''),
  (606, 6, 1, 601,  4, 3, 4,  30,   12,   'f', ''),
  (607, 6, 1, NULL, 1, 2, 5,  0,    NULL, 't', ''),
  (608, 6, 1, 607,  0, 3, 5,  0,    NULL, 'f', ''),
  (609, 6, 2, NULL, 0, 3, 8,  0,    NULL, 'f', ''),
  (610, 6, 2, 609,  0, 1, 63, 1,    11,   't', ''),
  -- Tommy's Margarita (a variation of the Margarita)
  (700, 7, 1, NULL, 0, 2, 1,  0,    NULL, 't', ''),
  (701, 7, 1, 700,  0, 1, 15, 2,    4,    't', ''),
  (702, 7, 1, 700,  1, 1, 30, 1,    4,    't', ''),
  (703, 7, 1, 700,  2, 1, 40, 0.5,  4,    't', ''),
  (704, 7, 1, 700,  3, 3, 2,  0,    NULL, 'f', ''),
  (705, 7, 1, 700,  4, 3, 3,  15,   12,   'f', ''),
  (706, 7, 1, NULL, 1, 2, 4,  0,    NULL, 't', ''),
  (707, 7, 1, 706,  0, 3, 2,  0,    NULL, 'f', ''),
  (708, 7, 1, 706,  1, 3, 5,  0,    NULL, 'f', ''),
  (709, 7, 2, NULL, 0, 3, 8,  0,    NULL, 'f', ''),
  (710, 7, 2, 709,  0, 1, 60, 1,    9,    't', '');
