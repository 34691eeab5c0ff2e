/*
 * Drives MainActivity on a landscape tablet configuration by clicking views in its fragments and
 * reading back views, dialogs and popups. The first test opens Daiquiri, starts a variation,
 * cancels a leave, previews the recipe card, saves and leaves, then opens Daiquiri in the grid and
 * opens the variation from there. The second test makes an own copy of Negroni and previews its
 * card from the editor. Launch.idle(0) follows the clicks that change which fragments are shown,
 * and the later checks read the views after those calls. The card's contents are checked through
 * the HTML last given to its WebView, not through a rendered page.
 */
package com.zenvebex.perfectcommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.zenvebex.perfectcommon.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** On a tablet: a variation of a bundled recipe, its card previewed, kept after a leave is cancelled, saved;
 *  an own recipe's card previewed from its edit. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-xlarge-land-mdpi")
public class VariationTest {

    @Test
    public void variationOfABundledRecipeIsSavedUnderIt() {
        MainActivity main = Launch.main();
        EditRecipeTest.open(main, "Daiquiri");
        // The variation button sits in the browser's recipe fragment, where the recipe opened on
        // the line above is shown.
        main.browserRecipeFragment.getView().findViewById(R.id.ivVariation).performClick();
        Launch.idle(0);
        View editor = main.editRecipeFragment.getView();
        // In this configuration the editor and the recipe card are expected to be visible at the
        // same time.
        assertTrue(main.editRecipeFragment.isVisible() && main.recipeCardFragment.isVisible());
        assertEquals("Daiquiri Variation", ((EditText) editor.findViewById(R.id.etRecipeName)).getText().toString());

        // A variation is unsaved from the start: leaving asks, and Cancel stays.
        editor.findViewById(R.id.ivBack).performClick();
        // The leave prompt is the most recently created alert dialog; its message must be the
        // unsaved-changes question.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Your changes have not been saved. Leave anyway?", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Launch.idle(0);
        // After Cancel, the editor must still be visible.
        assertTrue(main.editRecipeFragment.isVisible());

        // The recipe card previews the edit.
        editor.findViewById(R.id.ivRecipeCard).performClick();
        // The card opens as a popup window, and the latest one the application shows is taken.
        PopupWindow card = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        String html = shadowOf((WebView) card.getContentView().findViewById(R.id.wvRecipe)).getLastLoadDataWithBaseURL().data;
        // Passing html as the assertion message prints the whole page when the check fails.
        assertTrue(html, html.contains("Daiquiri Variation") && html.contains("White Rum"));
        card.dismiss();

        editor.findViewById(R.id.ibSave).performClick();
        assertEquals("Recipe Daiquiri Variation saved.", EditSteps.alert());
        editor.findViewById(R.id.ivBack).performClick();
        Launch.idle(0);

        // The Daiquiri now has a variations level that lists it.
        int at = Launch.grid(main).indexOf("Daiquiri");
        AbsListView grid = main.findViewById(R.id.gridRecipes);
        // Builds the adapter's view for that position and clicks it through the grid, as a tap on
        // the item would.
        grid.performItemClick(grid.getAdapter().getView(at, null, grid), at, at);
        Launch.idle(0);
        // After the click, the grid holds the level for Daiquiri: the original first, then the
        // saved variation.
        assertEquals(Arrays.asList("Daiquiri", "Daiquiri Variation"), Launch.grid(main));
        String page = EditRecipeTest.open(main, "Daiquiri Variation");
        // The saved variation keeps Daiquiri's rum line, so its page must show the amount and the
        // ingredient.
        assertTrue(page, page.contains("2 fluid ounces White Rum"));
    }

    @Test
    public void ownRecipeOpenedWithEditPreviewsItsCard() {
        MainActivity main = Launch.main();
        EditRecipeTest.editOwnCopy(main, "Negroni", "My Negroni");
        // The editor opened by editOwnCopy has its own card button, which gives the same preview
        // as for a variation.
        main.editRecipeFragment.getView().findViewById(R.id.ivRecipeCard).performClick();
        PopupWindow card = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The null check comes first, so a missing popup fails the assertion instead of throwing.
        assertTrue(card != null && card.isShowing());
        String html = shadowOf((WebView) card.getContentView().findViewById(R.id.wvRecipe)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("My Negroni") && html.contains("Campari"));
    }
}
