/*
 * Queries the recipe database behind the browser directly instead of through its views. Before
 * each test the app is started only if the shared database is still unset, and every test then
 * works on PerfectCommon.db with the bundled recipes. The tests cover name and name-or-ingredient
 * search, tag filters, variation links, unit localisation of the page HTML and saving preferences.
 * names turns a query result into display names in result order, so results compare as lists.
 */
package com.zenvebex.perfectcommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenvebex.perfectcommon.general.PerfectCommon;
import com.zenvebex.perfectcommon.jni.PerfectDB;
import com.zenvebex.perfectcommon.jni.Preferences;
import com.zenvebex.perfectcommon.jni.Recipe;
import com.zenvebex.perfectcommon.jni.RecipeQueryResult;
import com.zenvebex.perfectcommon.jni.Tag;
import com.zenvebex.perfectcommon.jni.core;
import com.zenvebex.perfectcommon.jni.region_t;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The rules the browser rests on: search, tag filters, variations and unit localisation. */
@RunWith(RobolectricTestRunner.class)
public class RecipeRulesTest {
    private PerfectDB db;

    @Before
    public void start() {
        // Starting the app through the launcher is what fills PerfectCommon.db, so the start is
        // skipped once it is set.
        if (PerfectCommon.db == null) {
            Launch.main();
        }
        db = PerfectCommon.db;
    }

    @Test
    public void searchMatchesNamesOrIngredients() {
        // No recipe name contains lime, so the name-only search returns an empty list.
        assertEquals(Arrays.asList(), names(db.recipes_name_like("lime", null)));
        // The upper-case query still matches, so matching ignores case, and the ingredient side of
        // the search finds both recipes.
        assertEquals(Arrays.asList("Dry Martini", "Negroni"), names(db.recipes_name_or_ingredient_like("VERMOUTH", null)));
        // A partial name is enough for a match.
        assertEquals(Arrays.asList("Mojito"), names(db.recipes_name_or_ingredient_like("moj", null)));
    }

    @Test
    public void tagFiltersIncludeVariationsAndCombineWithTheSearch() {
        // Index 2 of the tag list is the tag the next line checks is Sours.
        Tag sours = db.tag(db.recipe_tags().id(2));
        assertEquals("Sours", sours.display_name());
        // An empty search with a tag lists every recipe under the tag, Tommy's Margarita included,
        // which the variations test shows is a child of Margarita.
        assertEquals(Arrays.asList("Daiquiri", "Margarita", "Tommy's Margarita"), names(db.recipes_name_like("", sours)));
        // The text and the tag both apply: of the three sours, only these two match syrup.
        assertEquals(Arrays.asList("Daiquiri", "Tommy's Margarita"), names(db.recipes_name_or_ingredient_like("syrup", sours)));
        // No own recipes and an empty cabinet yet.
        assertEquals(0, db.recipes_name_like("", Tag.system(db, Tag.system_t.USER)).count());
        assertEquals(0, db.recipes_name_like("", Tag.system(db, Tag.system_t.CABINET)).count());
    }

    @Test
    public void variationsFollowTheirParent() {
        Recipe margarita = db.recipe(db.recipes_name_like("Margarita", null).id(0));
        // variation_children returns a count, here one child.
        assertEquals(1, margarita.variation_children());
        // The parent comes first and then its child, which is why index 1 below is Tommy's.
        assertEquals(Arrays.asList("Margarita", "Tommy's Margarita"), names(db.variation_with_children(margarita)));
        Recipe tommys = db.recipe(db.variation_with_children(margarita).id(1));
        assertEquals(margarita.id(), db.variation_parent(tommys).id());
    }

    @Test
    public void localizeConvertsAmountsToTheRegionsUnits() {
        Recipe negroni = db.recipe(db.recipes_name_like("Negroni", null).id(0));
        // The recipe is localised and the preference region is set before rendering; between the
        // two renders the same Campari reads 30 milliliters in metric and 1 fluid ounce in US
        // units.
        negroni.localize(region_t.METRIC);
        PerfectCommon.coreAppContext.getPreferences().setMRegion(region_t.METRIC);
        String html = core.browse_recipe_html(negroni, db);
        assertTrue(html, html.contains("30 milliliters Campari"));
        negroni.localize(region_t.US);
        PerfectCommon.coreAppContext.getPreferences().setMRegion(region_t.US);
        html = core.browse_recipe_html(negroni, db);
        assertTrue(html, html.contains("1 fluid ounce Campari"));
    }

    @Test
    public void preferencesAreKeptInTheDatabase() {
        Preferences prefs = PerfectCommon.coreAppContext.getPreferences();
        prefs.setMRegion(region_t.METRIC);
        // The saved value is METRIC and the later in-memory change to US is lost on load, so load
        // reads back what save stored.
        prefs.save();
        prefs.setMRegion(region_t.US);
        prefs.load();
        assertEquals(region_t.METRIC, prefs.getMRegion());
    }

    private List<String> names(RecipeQueryResult r) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < r.count(); i++) {
            // Each id in the result is loaded as a recipe to read its display name, in the
            // result's order.
            out.add(db.recipe(r.id(i)).display_name());
        }
        return out;
    }
}
