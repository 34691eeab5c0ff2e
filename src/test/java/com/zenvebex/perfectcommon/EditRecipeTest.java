/*
 * Covers editing a user's own recipe from its page. One test changes an amount, adds an ingredient
 * from the cabinet through the editor's dialogs, and checks that the save writes over the same
 * database row. The other drops steps at set heights through the editor's step drag listener, then
 * checks order and containers after a reload. Shared helpers, used by the other test classes here
 * too, find a recipe by exact name, open one from the grid and return its page HTML, and save and
 * open an own copy of a bundled recipe. Drag events are built through reflection on the platform's
 * hidden factory method.
 */
package com.zenvebex.perfectcommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.view.DragEvent;
import android.view.SurfaceControl;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvebex.perfectcommon.activity.MainActivity;
import com.zenvebex.perfectcommon.fragment.EditRecipeFragment;
import com.zenvebex.perfectcommon.general.PerfectCommon;
import com.zenvebex.perfectcommon.jni.EditItem;
import com.zenvebex.perfectcommon.jni.EditRecipe;
import com.zenvebex.perfectcommon.jni.Recipe;
import com.zenvebex.perfectcommon.jni.RecipeQueryResult;
import com.zenvebex.perfectcommon.view.RecipeStepEditView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Method;

import kankan.wheel.widget.WheelView;

/** The user's own recipe edited (an amount, a new ingredient from the cabinet) and saved over. */
@RunWith(RobolectricTestRunner.class)
public class EditRecipeTest {

    @Test
    public void ownRecipeEditedAndSavedInPlace() {
        MainActivity main = Launch.main();
        Recipe own = named("Margarita");
        // Clearing the id makes the save store a new recipe. The id the save gives it is read back
        // below to check that the edit keeps it.
        own.id(0);
        own.name("My Margarita");
        own.author("me");
        own.servings(2);
        PerfectCommon.db.save(own, true);
        int id = own.id();

        // navRefresh reloads the browser grid, so the recipe saved straight into the database
        // shows in the grid that open() searches.
        main.browserFragment.navRefresh();
        Launch.idle(0);
        open(main, "My Margarita");
        main.browserRecipeFragment.getView().findViewById(R.id.ivEdit).performClick();
        Launch.idle(0);
        View editor = main.editRecipeFragment.getView();
        assertEquals("2", ((TextView) editor.findViewById(R.id.tvServings)).getText().toString());
        assertEquals("[2 oz Tequila, 1 oz Triple Sec, 1 oz Lime Juice, Add Ice, Shake 15 sec, Add Ice, Strain]",
                EditSteps.texts(editor, R.id.llRecipe).toString());

        // The tequila down to 1.5 oz: whole 1, fraction ".5".
        EditSteps.open(editor, R.id.llRecipe, "2 oz Tequila");
        ((WheelView) EditSteps.dialogView(main, R.id.wvAmounts)).setCurrentItem(1);
        ((WheelView) EditSteps.dialogView(main, R.id.wvAmountFractions)).setCurrentItem(4);
        EditSteps.done(main);

        // A new ingredient: picked in the cabinet, then given 2 oz.
        ViewGroup add = editor.findViewById(R.id.rsavMain);
        add.findViewById(R.id.ibAdd).performClick();
        add.findViewById(R.id.btnIngredient).performClick();
        Launch.idle(0);
        // The cabinet is the activity the ingredient button started, and the request is taken from
        // main so the cabinet's result can be delivered back to it.
        Activity cabinet = Launch.next();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        ListView list = cabinet.findViewById(R.id.lvItems);
        // The category row is clicked first, then Soda Water among its ingredients.
        CabinetTest.row(list, "Mixers and Syrups").performClick();
        CabinetTest.row(list, "Soda Water").performClick();
        cabinet.findViewById(R.id.btnSelect).performClick();
        // The cabinet's own result intent is handed to main as the answer to the captured request,
        // which is how the picked ingredient reaches the editor.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(cabinet).getResultIntent());
        Launch.idle(0);
        ((WheelView) EditSteps.dialogView(main, R.id.wvAmounts)).setCurrentItem(2);
        EditSteps.done(main);
        assertEquals("[1.5 oz Tequila, 1 oz Triple Sec, 1 oz Lime Juice, Add Ice, Shake 15 sec, Add Ice, Strain, 2 oz Soda Water]",
                EditSteps.texts(editor, R.id.llRecipe).toString());

        editor.findViewById(R.id.ibSave).performClick();
        assertEquals("Recipe My Margarita saved.", EditSteps.alert());
        // Back leaves the editor so the grid can be used to reopen the recipe page below.
        editor.findViewById(R.id.ivBack).performClick();
        Launch.idle(0);

        // Saved over the same recipe: one "My Margarita", same id, the new steps on its page.
        assertEquals(1, PerfectCommon.db.recipes_name_like("My Margarita", null).count());
        assertEquals(id, PerfectCommon.db.recipes_name_like("My Margarita", null).id(0));
        String html = open(main, "My Margarita");
        // The page spells units out, so 1.5 oz reads as "1.5 fluid ounces"; the HTML itself is the
        // failure message.
        assertTrue(html, html.contains("1.5 fluid ounces Tequila") && html.contains("2 fluid ounces Soda Water"));
    }

    @Test
    public void dragAndDropReordersStepsAndTheirContainers() throws Exception {
        MainActivity main = Launch.main();
        editOwnCopy(main, "Margarita", "Dragged Margarita");
        EditRecipeFragment erf = main.editRecipeFragment;
        LinearLayout section = erf.getView().findViewById(R.id.llRecipe);
        // The test builds the listener over the section and the fragment's EditRecipe and calls it
        // directly.
        EditRecipeFragment.StepDragListener drop = new EditRecipeFragment.StepDragListener(erf, section,
                new EditRecipeFragment.StepDragListener.RecipeContainer(erf.editRecipe));

        // The lime juice onto the lower half of the tequila: it goes first.
        dragOnto(drop, section, "1 oz Lime Juice", "2 oz Tequila", 0.75f);
        assertEquals("[1 oz Lime Juice, 2 oz Tequila, 1 oz Triple Sec, Add Ice, Shake 15 sec, Add Ice, Strain]",
                EditSteps.texts(erf.getView(), R.id.llRecipe).toString());
        // The shaker's ice onto the upper half of the strain: last, and now in the glass.
        EditItem ice = erf.editRecipe.item(EditRecipe.edit_location_t.MAIN, 3);
        dragOnto(drop, section, "Add Ice", "Strain", 0.25f);
        assertEquals("[1 oz Lime Juice, 2 oz Tequila, 1 oz Triple Sec, Shake 15 sec, Add Ice, Strain, Add Ice]",
                EditSteps.texts(erf.getView(), R.id.llRecipe).toString());
        assertEquals("Old Fashioned Glass", ice.container().container().display_name());

        erf.getView().findViewById(R.id.ibSave).performClick();
        assertEquals("Recipe Dragged Margarita saved.", EditSteps.alert());
        // A fresh EditRecipe loaded from the saved recipe checks that the new containers were
        // written, not just held in the editor.
        EditRecipe saved = new EditRecipe(PerfectCommon.db);
        saved.load(named("Dragged Margarita"), PerfectCommon.db);
        // After the moves, index 6 is the dragged ice and index 3 the shake, which stays in the
        // shaker.
        assertEquals("Old Fashioned Glass", saved.item(EditRecipe.edit_location_t.MAIN, 6).container().container().display_name());
        assertEquals("Cocktail Shaker", saved.item(EditRecipe.edit_location_t.MAIN, 3).container().container().display_name());
    }

    /** Drops the step with text what at the fraction of the height of the step with text onto. */
    private static void dragOnto(EditRecipeFragment.StepDragListener drop, LinearLayout section, String what, String onto,
                                 float fraction) throws Exception {
        RecipeStepEditView dragged = EditSteps.find((View) section.getParent(), R.id.llRecipe, what);
        // The step's StepLayout, whose place in the section the listener hit-tests.
        View target = (View) EditSteps.find((View) section.getParent(), R.id.llRecipe, onto).getParent();
        // A zero height would mean the step was never laid out, and the drop point below would
        // then have no meaning.
        assertTrue(target.getHeight() > 0);
        // DRAG_STARTED goes first, with the dragged step as local state, and the listener must
        // accept both events.
        assertTrue(drop.onDrag(section, dragEvent(DragEvent.ACTION_DRAG_STARTED, 0, dragged)));
        // The listener takes the drop point as y plus half the dragged step's height.
        float y = target.getTop() + fraction * target.getHeight() - dragged.getHeight() / 2f;
        assertTrue(drop.onDrag(section, dragEvent(DragEvent.ACTION_DROP, y, dragged)));
        Launch.idle(0);
    }

    private static DragEvent dragEvent(int action, float y, Object local) throws Exception {
        // DragEvent.obtain with this twelve-parameter list is not public and takes a permissions
        // type from an internal package, so both are found by reflection. An SDK whose signature
        // differs throws NoSuchMethodException here.
        Class<?> permissions = Class.forName("com.android.internal.view.IDragAndDropPermissions");
        Method obtain = DragEvent.class.getMethod("obtain", int.class, float.class, float.class, float.class, float.class,
                int.class, Object.class, ClipDescription.class, ClipData.class, SurfaceControl.class, permissions, boolean.class);
        // This is a static call: x, the offsets and the result are 0 or false, so only y and the
        // local state matter. Description, clip data, surface and permissions are null.
        return (DragEvent) obtain.invoke(null, action, 0f, y, 0f, 0f, 0, local, null, null, null, null, false);
    }

    /** Saves a copy of a bundled recipe as the user's own under name and opens it with Edit from its page. */
    static void editOwnCopy(MainActivity main, String bundled, String name) {
        Recipe own = named(bundled);
        own.id(0);
        own.name(name);
        own.author("me");
        PerfectCommon.db.save(own, true);
        main.browserFragment.navRefresh();
        Launch.idle(0);
        open(main, name);
        main.browserRecipeFragment.getView().findViewById(R.id.ivEdit).performClick();
        Launch.idle(0);
    }

    /** The recipe with exactly that name. */
    static Recipe named(String name) {
        // The name search can return several ids, so each recipe is loaded and its name compared
        // exactly. The first match wins, and no match fails the test.
        RecipeQueryResult ids = PerfectCommon.db.recipes_name_like(name, null);
        for (int i = 0; i < ids.count(); i++) {
            Recipe r = PerfectCommon.db.recipe(ids.id(i));
            if (r.name().equals(name)) return r;
        }
        throw new AssertionError("no recipe " + name);
    }

    /** Selects a recipe in the grid; returns its page. */
    static String open(MainActivity main, String name) {
        int at = Launch.grid(main).indexOf(name);
        // The grid's names become the failure message when the recipe is not listed.
        assertTrue(Launch.grid(main).toString(), at >= 0);
        AbsListView grid = main.findViewById(R.id.gridRecipes);
        // Position and id are both the recipe's index in the grid's name list.
        grid.performItemClick(grid.getAdapter().getView(at, null, grid), at, at);
        Launch.idle(0);
        // The page's HTML is read from the last loadDataWithBaseURL call on the recipe page's
        // WebView.
        return shadowOf((WebView) main.browserRecipeFragment.getView().findViewById(R.id.wvRecipe)).getLastLoadDataWithBaseURL().data;
    }
}
