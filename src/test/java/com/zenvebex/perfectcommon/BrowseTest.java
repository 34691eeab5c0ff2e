/*
 * Drives MainActivity's search field, clear button, recipe grid and filter button in one sequence,
 * comparing the grid's names after each step. Each action is followed by Launch.idle(0) before the
 * grid is read. An ingredient search narrows the grid and shows the clear button, and the clear
 * button brings back the full six recipes. Selecting a recipe with a variation opens a level
 * listing it and its variation, with the filter label naming it. The filter button then returns to
 * all six.
 */
package com.zenvebex.perfectcommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvebex.perfectcommon.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Search by name or ingredient with its clear button, and the variations level. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    @Test
    public void searchClearAndVariations() {
        MainActivity main = Launch.main();
        EditText search = main.findViewById(R.id.etSearch);
        View clear = main.findViewById(R.id.ivClearSearch);

        // No recipe name contains "lime", so the four matches come from their ingredients; Tommy's
        // Margarita is not among them, though it appears under Margarita's variations below.
        search.setText("lime");
        Launch.idle(0);
        assertEquals(Arrays.asList("Daiquiri", "Margarita", "Mojito", "Moscow Mule"), Launch.grid(main));
        assertEquals(View.VISIBLE, clear.getVisibility());

        // Clearing the field restores the same six recipes that an empty search shows.
        clear.performClick();
        Launch.idle(0);
        assertEquals(6, Launch.grid(main).size());

        // The Margarita has a variation: selecting it opens the variations level.
        AbsListView grid = main.findViewById(R.id.gridRecipes);
        int margarita = Launch.grid(main).indexOf("Margarita");
        // The cell view is built from the adapter at the recipe's position and passed in with that
        // position as both position and id.
        grid.performItemClick(grid.getAdapter().getView(margarita, null, grid), margarita, margarita);
        Launch.idle(0);
        assertEquals(Arrays.asList("Margarita", "Tommy's Margarita"), Launch.grid(main));
        TextView filterName = main.findViewById(R.id.tvFilterName);
        // Only the end of the label is checked, so any text before the recipe name passes.
        assertTrue(filterName.getText().toString().endsWith("Margarita"));

        // The filter button leads back to all recipes.
        main.findViewById(R.id.ibFilters).performClick();
        Launch.idle(0);
        assertEquals(6, Launch.grid(main).size());
    }
}
