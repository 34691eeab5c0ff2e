/*
 * Works on the shared PerfectCommon cabinet directly, without an activity. Each test first empties
 * the cabinet and clears its filter. The tests check filtering, expanding and collapsing by row,
 * and how stocked ingredients set each recipe's cabinet match percent and the makeable list.
 * stock() opens categories by their displayed names and toggles the last name into stock. It also
 * records the ingredient in a deque, which is passed to update_recipe_cabinet_matches.
 */
package com.zenvebex.perfectcommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenvebex.perfectcommon.general.PerfectCommon;
import com.zenvebex.perfectcommon.jni.Cabinet;
import com.zenvebex.perfectcommon.jni.ExpandCollapseResult;
import com.zenvebex.perfectcommon.jni.IngredientDeque;
import com.zenvebex.perfectcommon.jni.Recipe;
import com.zenvebex.perfectcommon.jni.RecipeQueryResult;
import com.zenvebex.perfectcommon.jni.Tag;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The cabinet's rules: filtering, expanding and collapsing, and the recipes' matches. */
@RunWith(RobolectricTestRunner.class)
public class CabinetRulesTest {
    private Cabinet cabinet;

    @Before
    public void start() {
        // The cabinet and database outlive a single test, so stock and filter are reset here to
        // start every test from the seven closed categories.
        PerfectCommon.initDBAndScale();
        cabinet = PerfectCommon.cabinet;
        cabinet.clearCabinet();
        cabinet.filterIngredients("");
    }

    @Test
    public void filteringKeepsTheCategoriesOfMatches() {
        // Matching ignores case: "LIME" finds Lime Juice and Lime Wedge, each shown under its
        // category.
        cabinet.filterIngredients("LIME");
        assertEquals(Arrays.asList("Juices", "Lime Juice", "Garnishes", "Lime Wedge"), rows());
        // A matching category keeps its contents, shown once it is opened.
        cabinet.filterIngredients("spirit");
        // Here the category's own name matches, so it appears alone and closed, and its children
        // are listed only after the toggle.
        assertEquals(Arrays.asList("Spirits"), rows());
        cabinet.toggleExpandCollapse(0);
        assertEquals(Arrays.asList("Spirits", "Vodka", "Gin", "Rum", "Tequila", "Bourbon"), rows());
        cabinet.filterIngredients("nothing like this");
        // A filter with no match leaves zero rows, and the empty filter brings back all seven
        // categories.
        assertEquals(0, cabinet.size());
        cabinet.filterIngredients("");
        assertEquals(7, cabinet.size());
    }

    @Test
    public void expandAndCollapseChangeTheRowCount() {
        // With Spirits at row 0 and five children, the inserted range starts at 1 and ends at 6 (1
        // + 5), and the row count grows from 7 to 12.
        ExpandCollapseResult opened = cabinet.toggleExpandCollapse(0); // Spirits: 5 below it
        assertTrue(opened.getOpen());
        assertEquals(1, opened.getStart());
        assertEquals(6, opened.getEnd());
        assertEquals(12, cabinet.size());
        // Rum sits at row 3, after Spirits, Vodka and Gin, and its two children bring the count to
        // 14.
        cabinet.toggleExpandCollapse(3); // Rum: White Rum, Dark Rum
        assertEquals(14, cabinet.size());
        ExpandCollapseResult leaf = cabinet.toggleExpandCollapse(1); // Vodka has nothing below
        assertEquals(leaf.getStart(), leaf.getEnd());
        // Closing Spirits also removes Rum's open children, so the count returns to 7 and not 9.
        ExpandCollapseResult closed = cabinet.toggleExpandCollapse(0);
        assertFalse(closed.getOpen());
        assertEquals(7, cabinet.size());
        // The argument is an ingredient id, not a row; opening the path gives Spirits 0, Vodka 1,
        // Gin 2, Rum 3, White Rum 4, so Dark Rum lands at row 5. An unknown id gives -1.
        assertEquals(5, cabinet.expandToNode(14)); // Dark Rum, under Spirits and Rum
        assertEquals(-1, cabinet.expandToNode(9999));
    }

    @Test
    public void matchesFollowTheStock() {
        IngredientDeque changed = new IngredientDeque();
        stock(changed, "Spirits", "Tequila");
        stock(changed, "Juices", "Lime Juice");
        PerfectCommon.db.update_recipe_cabinet_matches(changed);
        // Two of the Margarita's four ingredients are stocked, giving 50; the Daiquiri has one of
        // three, giving 33.3.
        assertEquals(50, percent("Margarita"), 0.01);      // Tequila, Triple Sec, Lime Juice, Lime Wedge
        assertEquals(100 / 3.0, percent("Daiquiri"), 0.01); // White Rum, Lime Juice, Simple Syrup
        assertEquals(0, percent("Negroni"), 0.01);
        // Only a recipe at 100 percent counts as makeable.
        assertEquals(0, makeable().size());

        // Only the newly stocked ingredients are passed on; the earlier ones stay in the cabinet
        // and still count.
        changed.clear();
        stock(changed, "Liqueurs and Wines", "Triple Sec");
        stock(changed, "Garnishes", "Lime Wedge");
        PerfectCommon.db.update_recipe_cabinet_matches(changed);
        // With Triple Sec and Lime Wedge added, all four Margarita ingredients are stocked.
        assertEquals(100, percent("Margarita"), 0.01);
        assertEquals(Arrays.asList("Margarita"), makeable());

        // A recipe saved later gets its match at once.
        Recipe copy = PerfectCommon.db.recipe(PerfectCommon.db.recipes_name_like("Margarita", null).id(0));
        // The copy gets id 0 and a new name, and the saved recipe is found by that name with its
        // match already at 100.
        copy.id(0);
        copy.name("House Margarita");
        PerfectCommon.db.save(copy, true);
        assertEquals(100, percent("House Margarita"), 0.01);

        // Clearing the cabinet updates the matches by itself.
        cabinet.clearCabinet();
        // No call to update_recipe_cabinet_matches follows, so clearCabinet resets the user
        // ingredients and the matches itself.
        assertEquals(0, PerfectCommon.db.user_ingredient_count());
        assertEquals(0, percent("Margarita"), 0.01);
        assertEquals(0, makeable().size());
    }

    @Test
    public void aCategoryIsGreenWhenAllItsIngredientsAreInStock() {
        IngredientDeque changed = new IngredientDeque();
        stock(changed, "Spirits", "Rum", "White Rum");
        assertFalse(PerfectCommon.db.children_in_user_ingredients(PerfectCommon.db.ingredient(12)));
        // A one-name path toggles directly, which works only because Rum was opened by the
        // previous call.
        stock(changed, "Dark Rum");
        assertTrue(PerfectCommon.db.children_in_user_ingredients(PerfectCommon.db.ingredient(12)));
        // Ingredient 1 stays false, because only rum ingredients are stocked.
        assertFalse(PerfectCommon.db.children_in_user_ingredients(PerfectCommon.db.ingredient(1)));
    }

    /** Opens the categories given and takes the last name in stock. */
    private void stock(IngredientDeque changed, String... path) {
        // The rows are read again at each step, because opening a category shifts the positions
        // below it.
        for (int i = 0; i < path.length; i++) {
            int row = rows().indexOf(path[i]);
            if (i < path.length - 1) {
                // Toggling a category that is already open would close it, so an open one is left
                // alone.
                if (!cabinet.getNode(row).getOpen()) cabinet.toggleExpandCollapse(row);
            } else {
                // Every ingredient stocked here starts out of stock, so the toggle is expected to
                // report it in stock.
                assertTrue(cabinet.toggleInStock(row));
                changed.push_back(cabinet.getNode(row).getIngred());
            }
        }
    }

    private List<String> rows() {
        List<String> names = new ArrayList<>();
        // Rows are read in display order, through getNode and the ingredient's display name.
        for (long i = 0; i < cabinet.size(); i++) names.add(cabinet.getNode(i).getIngred().display_name());
        return names;
    }

    private static float percent(String recipe) {
        RecipeQueryResult r = PerfectCommon.db.recipes_name_like(recipe, null);
        // The first result of the name search is taken.
        return PerfectCommon.db.recipe(r.id(0)).cabinet_match_percent();
    }

    private static List<String> makeable() {
        // An empty name with the CABINET system tag lists the recipes whose cabinet match is
        // complete.
        RecipeQueryResult r = PerfectCommon.db.recipes_name_like("", Tag.system(PerfectCommon.db, Tag.system_t.CABINET));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < r.count(); i++) names.add(PerfectCommon.db.recipe(r.id(i)).display_name());
        return names;
    }
}
