/*
 * Two browsing checks on the main screen. The first selects Negroni from the grid and checks its
 * page name, HTML and hidden delete, then marks it favourite. It then builds a separate
 * MainActivityP and expects the Favorites filter there to list only Negroni, so the mark has to
 * outlive the first activity. The second opens Negroni through EditRecipeTest.open and leaves the
 * page with its back button. It then opens the build and moves from the step screen to the recipe
 * card and back with their ivNav buttons.
 */
package com.zenvebex.perfectcommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.TextView;

import com.zenvebex.perfectcommon.activity.MainActivity;
import com.zenvebex.perfectcommon.activity.MainActivityP;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** A recipe's page, its favourite toggle kept across a restart of the activity; on a phone the
 *  page and the build's card page go back with their buttons. */
@RunWith(RobolectricTestRunner.class)
public class RecipeDetailTest {

    @Test
    public void selectingARecipeShowsItsPageAndTheFavouritePersists() {
        MainActivity main = Launch.main();
        AbsListView grid = main.findViewById(R.id.gridRecipes);
        int negroni = Launch.grid(main).indexOf("Negroni");
        // The position comes from the names Launch.grid reads and is passed as both position and
        // id.
        grid.performItemClick(grid.getAdapter().getView(negroni, null, grid), negroni, negroni);
        Launch.idle(0);

        View page = main.browserRecipeFragment.getView();
        assertTrue(main.browserRecipeFragment.isVisible());
        assertEquals("Negroni", ((TextView) page.findViewById(R.id.tvRecipeName)).getText().toString());
        String html = shadowOf((WebView) page.findViewById(R.id.wvRecipe)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("1 fluid ounce Campari") && html.contains("Stir for 30 seconds"));
        // A bundled recipe offers no delete.
        assertEquals(View.GONE, page.findViewById(R.id.ivDelete).getVisibility());

        page.findViewById(R.id.ivFavorites).performClick();
        Launch.idle(0);

        // After a restart of the activity the Favorites filter lists it.
        MainActivity again = Robolectric.buildActivity(MainActivityP.class).setup().get();
        Launch.idle(0);
        Launch.filter(again, "Favorites");
        // Exactly one name is expected: at this point no other recipe is a favourite.
        assertEquals(Collections.singletonList("Negroni"), Launch.grid(again));
    }

    @Test
    public void backButtonsLeaveThePageAndTheCard() {
        MainActivity main = Launch.main();
        EditRecipeTest.open(main, "Negroni");
        main.browserRecipeFragment.getView().findViewById(R.id.btnBack).performClick();
        Launch.idle(0);
        // Back on the page hides it and shows the browser again.
        assertTrue(main.browserFragment.isVisible() && !main.browserRecipeFragment.isVisible());

        View build = BuildTest.openBuild(main, "Negroni");
        // ivNav on the build screen shows the recipe card in its place; the card's own ivNav below
        // swaps them back.
        build.findViewById(R.id.ivNav).performClick();
        Launch.idle(0);
        assertTrue(main.recipeCardFragment.isVisible() && !main.buildStepFragment.isVisible());
        main.recipeCardFragment.getView().findViewById(R.id.ivNav).performClick();
        Launch.idle(0);
        assertTrue(main.buildStepFragment.isVisible() && !main.recipeCardFragment.isVisible());
    }
}
