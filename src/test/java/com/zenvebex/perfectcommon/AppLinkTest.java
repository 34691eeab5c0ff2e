/*
 * Launches the app, then starts MainActivity with a VIEW intent that carries a recipe link. It
 * checks that the grid, the current recipe in PerfectCommon and the recipe page's name field all
 * show the link's decoded name. It then clears the search and takes the activity through a full
 * pause-to-resume cycle, and expects the unfiltered grid of six rather than the linked recipe
 * again.
 */
package com.zenvebex.perfectcommon;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvebex.perfectcommon.activity.MainActivity;
import com.zenvebex.perfectcommon.general.PerfectCommon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Collections;

/** A VIEW intent perfectdrink://recipe/<name> opens that recipe (on a tablet: grid and page). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-xlarge-land-mdpi")
public class AppLinkTest {

    @Test
    public void viewIntentOpensTheRecipe() {
        Launch.main();
        // The path segment is percent-encoded and carries a query part, yet every assert expects
        // exactly "Moscow Mule", so the name is decoded and the query is left out of it.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("perfectdrink://recipe/Moscow%20Mule?src=web"));
        // setup() takes the activity through create, start and resume with the link as its intent.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, link).setup();
        MainActivity main = screen.get();
        Launch.idle(0);
        // The grid holds only the linked recipe, so the link narrows the list as well as opening
        // the page.
        assertEquals(Collections.singletonList("Moscow Mule"), Launch.grid(main));
        assertEquals("Moscow Mule", PerfectCommon.getRecipe().display_name());
        TextView name = main.browserRecipeFragment.getView().findViewById(R.id.tvRecipeName);
        assertEquals("Moscow Mule", name.getText().toString());

        // The search cleared, the app left and resumed: the link is not followed again.
        ((EditText) main.findViewById(R.id.etSearch)).setText("");
        Launch.idle(0);
        // If the intent were handled again on resume, the grid would narrow back to one recipe.
        screen.pause().stop().restart().start().resume();
        Launch.idle(0);
        assertEquals(6, Launch.grid(main).size());
    }
}
