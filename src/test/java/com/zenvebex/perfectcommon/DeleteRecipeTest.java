/*
 * Saves a user's copy of a bundled Negroni under a new name and finds it through the main screen's
 * search box. It then opens its page, deletes it through the confirmation dialog, and checks both
 * the database and the recipe grid. It runs on the default phone configuration, where the browser
 * pane has no delete button of its own.
 */
package com.zenvebex.perfectcommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;

import com.zenvebex.perfectcommon.activity.MainActivity;
import com.zenvebex.perfectcommon.general.PerfectCommon;
import com.zenvebex.perfectcommon.jni.Recipe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;

/** A user's own recipe offers delete, which asks first. */
@RunWith(RobolectricTestRunner.class)
public class DeleteRecipeTest {

    @Test
    public void ownRecipeIsDeletedAfterItsConfirm() {
        MainActivity main = Launch.main();
        // On a phone the browser offers no delete: only an own recipe's page does.
        assertNull(main.browserFragment.getView().findViewById(R.id.ibDelete));
        // The first id whose name matches Negroni is loaded, and its id is cleared so that the
        // save stores it as a new recipe.
        Recipe own = PerfectCommon.db.recipe(PerfectCommon.db.recipes_name_like("Negroni", null).id(0));
        own.id(0);
        own.name("My Negroni");
        own.author("me");
        PerfectCommon.db.save(own, true);

        ((EditText) main.findViewById(R.id.etSearch)).setText("My Negroni");
        Launch.idle(0);
        assertEquals(Collections.singletonList("My Negroni"), Launch.grid(main));
        AbsListView grid = main.findViewById(R.id.gridRecipes);
        // Clicking the grid item at position 0 with id 0 opens the recipe's page in
        // browserRecipeFragment.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        Launch.idle(0);
        View delete = main.browserRecipeFragment.getView().findViewById(R.id.ivDelete);
        assertEquals(View.VISIBLE, delete.getVisibility());

        delete.performClick();
        // The latest alert dialog is the confirmation that the delete click opened, and its
        // positive button carries out the delete.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Launch.idle(0);
        assertEquals(0, PerfectCommon.db.recipes_name_like("My Negroni", null).count());
        assertFalse(Launch.grid(main).contains("My Negroni"));
    }
}
