/*
 * Runs one user session in the recipe editor, starting from the main screen. A first recipe from
 * the shaken template is named and left by back without saving, and the recipe that was current at
 * launch must be current again. A second one from the same template is renamed, its vodka amount
 * is raised through the step's edit dialog and its ice step is deleted. The session then opens
 * help and saves. The saved recipe is then found by name in the browser grid, its page HTML is
 * checked for the new amount and the missing step, and its build screen is checked for its steps.
 */
package com.zenvebex.perfectcommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.EditText;

import com.zenvebex.perfectcommon.activity.MainActivity;
import com.zenvebex.perfectcommon.general.PerfectCommon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import kankan.wheel.widget.WheelView;

/** A new recipe from the "shaken" template, renamed, an ingredient changed, a step deleted, saved. */
@RunWith(RobolectricTestRunner.class)
public class NewRecipeTest {

    @Test
    public void shakenTemplateEditedAndSavedShowsInTheBrowser() {
        MainActivity main = Launch.main();
        assertEquals("Daiquiri", PerfectCommon.getRecipe().display_name());

        // A new recipe left unsaved: the browsed recipe is current again.
        EditSteps.newRecipe(main, R.id.flShaken);
        View editor = main.editRecipeFragment.getView();
        ((EditText) editor.findViewById(R.id.etRecipeName)).setText("Left");
        editor.findViewById(R.id.ivBack).performClick();
        // This confirms the alert that back raises; the next check expects the unsaved recipe to
        // be dropped and the browsed one restored.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Launch.idle(0);
        assertEquals("Daiquiri", PerfectCommon.getRecipe().display_name());

        // The chooser hands back 1 for the shaken tile. The editor then opens with an empty name
        // and that template's four steps, which texts lists first step first.
        assertEquals(1, EditSteps.newRecipe(main, R.id.flShaken));
        editor = main.editRecipeFragment.getView();
        assertTrue(main.editRecipeFragment.isVisible());
        assertEquals("", ((EditText) editor.findViewById(R.id.etRecipeName)).getText().toString());
        assertEquals("[1 oz Vodka, Add Ice, Shake 15 sec, Strain]", EditSteps.texts(editor, R.id.llRecipe).toString());

        ((EditText) editor.findViewById(R.id.etRecipeName)).setText("Vodka Sour Test");
        // The vodka's edit dialog: 2 oz instead of 1.
        EditSteps.open(editor, R.id.llRecipe, "1 oz Vodka");
        WheelView amounts = EditSteps.dialogView(main, R.id.wvAmounts);
        // Wheel index 2 is chosen; after Done the step must read 2 oz, and the other three steps
        // keep their text and order.
        amounts.setCurrentItem(2);
        EditSteps.done(main);
        assertEquals("[2 oz Vodka, Add Ice, Shake 15 sec, Strain]", EditSteps.texts(editor, R.id.llRecipe).toString());

        // The ice step deleted from its dialog.
        EditSteps.open(editor, R.id.llRecipe, "Add Ice");
        // Delete in the step dialog removes the step without Done; the remaining steps keep their
        // order.
        EditSteps.dialogView(main, R.id.ibDelete).performClick();
        Launch.idle(0);
        assertEquals("[2 oz Vodka, Shake 15 sec, Strain]", EditSteps.texts(editor, R.id.llRecipe).toString());

        // The help button opens the editor's help.
        editor.findViewById(R.id.ibHelp).performClick();
        Launch.idle(0);
        WebView help = EditSteps.dialogView(main, R.id.wvHelp);
        // The help page is loaded as data and is only checked to be non-empty.
        assertTrue(shadowOf(help).getLastLoadDataWithBaseURL().data.length() > 0);
        EditSteps.dialogView(main, R.id.btnHelpDone).performClick();
        Launch.idle(0);

        editor.findViewById(R.id.ibSave).performClick();
        // EditSteps.alert closes the alert as it reads it, so the back tap below reaches the
        // editor and not the alert.
        assertEquals("Recipe Vodka Sour Test saved.", EditSteps.alert());
        editor.findViewById(R.id.ivBack).performClick();
        Launch.idle(0);

        // The browser lists it, and its page shows the saved amount.
        int at = Launch.grid(main).indexOf("Vodka Sour Test");
        // The message shows the whole grid when the name is missing.
        assertTrue(Launch.grid(main).toString(), at >= 0);
        AbsListView grid = main.findViewById(R.id.gridRecipes);
        // A fresh cell view from the adapter is enough here, with the grid position passed as both
        // position and id.
        grid.performItemClick(grid.getAdapter().getView(at, null, grid), at, at);
        Launch.idle(0);
        String html = shadowOf((WebView) main.browserRecipeFragment.getView().findViewById(R.id.wvRecipe))
                .getLastLoadDataWithBaseURL().data;
        // The page spells units out in full, so the 2 oz shown in the editor reads as 2 fluid
        // ounces here.
        assertTrue(html, html.contains("2 fluid ounces Vodka") && html.contains("Shake") && !html.contains("Add Ice"));

        // It builds as saved.
        main.browserRecipeFragment.getView().findViewById(R.id.btnBuild).performClick();
        Launch.idle(0);
        View build = main.buildStepFragment.getView();
        // The first and last of the saved steps must both be found on the build screen.
        assertTrue(BuildTest.step(build, "2 oz Vodka") != null && BuildTest.step(build, "Strain") != null);
    }
}
