/*
 * Exercises the phone cabinet activity in three flows. The first follows the app from the splash
 * screen, taking each next activity's intent from the application shadow. It stocks Tequila in the
 * cabinet, returns, and checks that the Margarita's badge in the browser grid turns visible on
 * resume. The second starts the cabinet in select mode with a preselected ingredient id and checks
 * the selected row, the help text and the returned result. The third opens the help with Info and
 * an ingredient's page with a long click, both in the same activity.
 */
package com.zenvebex.perfectcommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvebex.perfectcommon.activity.CabinetActivity;
import com.zenvebex.perfectcommon.activity.CabinetActivityP;
import com.zenvebex.perfectcommon.activity.MainActivityP;
import com.zenvebex.perfectcommon.activity.SplashActivity;
import com.zenvebex.perfectcommon.general.PerfectCommon;
import com.zenvebex.perfectcommon.view.DrinkCellView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The cabinet's stock reaches the browser's badges when the user leaves it; select mode. */
@RunWith(RobolectricTestRunner.class)
public class CabinetTest {

    @Test
    public void stockToggledInTheCabinetShowsOnTheBrowserBadge() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Idling 2.5 s lets the splash screen start the next activity, whose intent is then used
        // to build MainActivityP.
        Launch.idle(2500);
        ActivityController<MainActivityP> main = Robolectric.buildActivity(MainActivityP.class, started()).setup();
        Launch.idle(200);
        // The next started activity is discarded here, so that the next call returns the cabinet's
        // intent and not this one.
        started(); // Getting started, on the first start
        // The cabinet is empty, so no recipe shows the in-cabinet badge yet.
        assertEquals(View.INVISIBLE, badge(main.get(), "Margarita").getVisibility());

        main.get().findViewById(R.id.ibCabinet).performClick();
        // The main screen is paused, then resumed later, so that its resume can pick up the
        // change.
        main.pause();
        ActivityController<CabinetActivityP> cabinet = Robolectric.buildActivity(CabinetActivityP.class, started()).setup();
        ListView list = cabinet.get().findViewById(R.id.lvItems);
        row(list, "Spirits").performClick();
        Launch.idle(0);
        View tequila = row(list, "Tequila");
        tequila.findViewById(R.id.ivInStock).performClick();
        // getPositionForView maps the row view back to its cabinet node, which confirms the
        // ingredient is now marked in the cabinet.
        assertTrue(PerfectCommon.cabinet.getNode(list.getPositionForView(tequila)).getIngred().in_cabinet());

        cabinet.get().findViewById(R.id.ibBack).performClick();
        cabinet.pause().stop().destroy();
        // The badge check follows this resume, so the grid's badges are refreshed when the user
        // comes back from the cabinet.
        main.resume();
        Launch.idle(0);
        // Tequila is one of the Margarita's four ingredients.
        assertEquals(View.VISIBLE, badge(main.get(), "Margarita").getVisibility());
        // The Negroni has no stocked ingredient, so its badge stays hidden.
        assertEquals(View.INVISIBLE, badge(main.get(), "Negroni").getVisibility());
    }

    @Test
    public void selectModeReturnsTheChosenIngredient() {
        PerfectCommon.initDBAndScale();
        // In select mode, the id passed as the selection is the current ingredient; the tree opens
        // to it.
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), CabinetActivityP.class)
                .putExtra(CabinetActivity.EXTRAS_SELECT_MODE, true)
                .putExtra(CabinetActivity.EXTRAS_SELECTION, 14);
        CabinetActivity cabinet = Robolectric.buildActivity(CabinetActivityP.class, pick).setup().get();
        Launch.idle(0);
        // The tree opens down to the current ingredient, which is selected.
        ListView list = cabinet.findViewById(R.id.lvItems);
        // The selected position is compared with the Dark Rum row's position, so the id 14 passed
        // in selects Dark Rum.
        assertEquals(list.getPositionForView(row(list, "Dark Rum")), cabinet.selected);
        // Its help is the editor's, about the current ingredient.
        String help = cabinet.detailFragment.htmlToDisplay;
        // In select mode, the help text is the ingredient editor's, and it names the current
        // ingredient.
        assertTrue(help, help.contains("Choosing an ingredient") && help.contains("<h2>Dark Rum</h2>"));
        row(list, "White Rum").performClick();
        cabinet.findViewById(R.id.btnSelect).performClick();
        assertTrue(cabinet.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cabinet).getResultCode());
        // The result carries the chosen ingredient's id, 13 for White Rum, under the same extra
        // key.
        assertEquals(13, shadowOf(cabinet).getResultIntent().getIntExtra(CabinetActivity.EXTRAS_SELECTION, -1));
    }

    @Test
    public void infoAndLongClickOpenTheirPagesInPlace() {
        PerfectCommon.initDBAndScale();
        CabinetActivity cabinet = Robolectric.buildActivity(CabinetActivityP.class).setup().get();
        Launch.idle(0);
        // In the phone layout the help opens in place, and the back button returns to the list.
        cabinet.findViewById(R.id.btnInfo).performClick();
        Launch.idle(0);
        assertTrue(page(cabinet).contains("<h1>Your cabinet</h1>"));
        cabinet.findViewById(R.id.ibBack).performClick();
        Launch.idle(0);

        ListView list = cabinet.findViewById(R.id.lvItems);
        row(list, "Garnishes").performClick();
        // A long click opens the ingredient's page, here after Garnishes is opened.
        row(list, "Mint").performLongClick();
        Launch.idle(0);
        assertTrue(page(cabinet).contains("Fresh spearmint leaves."));
    }

    private static String page(CabinetActivity cabinet) {
        // In the phone activity the WebView is found in the activity's own views, not through the
        // detail fragment.
        WebView detail = cabinet.findViewById(R.id.wvDetail);
        return shadowOf(detail).getLastLoadDataWithBaseURL().data;
    }

    private static Intent started() {
        // Each call takes the next recorded started activity, so the calls must follow the order
        // in which activities were started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The list's row that shows name, laid out as on screen. */
    static View row(ListView list, String name) {
        // A ListView creates its row views only when laid out, so every call measures and lays it
        // out again at 480 by 4000 to see rows added by opening a category.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.tvName)).getText().toString())) {
                return row;
            }
        }
        // Only rows that the layout has created are searched, so a name under a closed category
        // fails here.
        throw new AssertionError("no row " + name);
    }

    private static View badge(Activity main, String recipe) {
        AbsListView grid = main.findViewById(R.id.gridRecipes);
        int i = Launch.grid(main).indexOf(recipe);
        // A fresh cell is built from the adapter at the recipe's position, so the badge reflects
        // the adapter's current data rather than a view on screen.
        return ((DrinkCellView) grid.getAdapter().getView(i, null, grid)).ivInCab;
    }
}
