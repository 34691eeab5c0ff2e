package com.zenvebex.perfectcommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.zenvebex.perfectcommon.activity.MainActivity;
import com.zenvebex.perfectcommon.general.PerfectCommon;
import com.zenvebex.perfectcommon.jni.AppContext;
import com.zenvebex.perfectcommon.view.RecipeStepView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Building a drink, the scale's weights fed through the core's test hooks. */
@RunWith(RobolectricTestRunner.class)
public class BuildTest {

    @Test
    public void buildADrinkOnTheScale() {
        MainActivity main = Launch.main();
        View build = openBuild(main, "Daiquiri");
        AppContext scale = PerfectCommon.coreAppContext;

        // The first reading connects the scale: the build screen asks to calibrate it empty.
        weigh(scale, 0);
        DialogFragment calibrate = (DialogFragment) main.getFragmentManager().findFragmentByTag("fragment_calibrate");
        calibrate.getView().findViewById(R.id.ivOK).performClick();
        Launch.idle(1100);
        assertNull(main.getFragmentManager().findFragmentByTag("fragment_calibrate"));

        // Prep: the shaker goes on the scale, the scale's key moves on to the rum.
        weigh(scale, 350);
        assertTrue(step(build, "Prep").isSelected());
        scale.scaleButtonHit(1);
        Launch.idle(50);
        RecipeStepView rum = step(build, "2 oz White Rum");
        assertTrue(rum.isSelected());

        // Pouring fills it; at its weight it is complete and the lime juice is next.
        weigh(scale, 350 + 28);
        assertEquals(0.5f, PerfectCommon.getActiveRecipe().getActiveItem().getLevel(), 0.01);
        weigh(scale, 350 + 56.2f);
        assertFalse(rum.isSelected());
        assertEquals(View.VISIBLE, rum.findViewById(R.id.ibIcon).getVisibility());
        assertTrue(step(build, "1 oz Lime Juice").isSelected());

        // Too much syrup: the recipe grows to match (a notice offers to reset it).
        weigh(scale, 406.2f + 30.5f);
        weigh(scale, 436.7f + 43.3f);
        TextView notice = build.findViewById(R.id.tvMessage);
        assertEquals(main.getString(R.string.build_modified), notice.getText().toString());
        // A low battery as well: the notices take turns, the battery's first.
        scale.fakeBatteryLow();
        Launch.idle(50);
        assertEquals(main.getString(R.string.scale_battery_low), notice.getText().toString());
        Launch.idle(5000);
        assertEquals(main.getString(R.string.build_modified), notice.getText().toString());
        assertEquals("1\u00bd", ((TextView) build.findViewById(R.id.tvServings)).getText().toString());
        build.findViewById(R.id.btnInfo).performClick();
        assertEquals("1", ((TextView) build.findViewById(R.id.tvServings)).getText().toString());

        // Ice and shaking by hand, then the shaker comes off and the glass goes on.
        assertTrue(step(build, "Add Ice").isSelected());
        scale.scaleButtonHit(1);
        scale.scaleButtonHit(1);
        Launch.idle(50);
        assertTrue(step(build, "Strain").isSelected());
        weigh(scale, 0);
        weigh(scale, 200);
        assertTrue(step(build, "Finish").isSelected());

        // Past the finish the build starts again.
        scale.scaleButtonHit(1);
        Launch.idle(50);
        assertTrue(step(build, "Prep").isSelected());
        assertFalse(PerfectCommon.getActiveRecipe().inProgress());
    }

    /** Selects the recipe in the grid and presses Build on its page; returns the build screen. */
    static View openBuild(MainActivity main, String recipe) {
        AbsListView grid = main.findViewById(R.id.gridRecipes);
        int at = Launch.grid(main).indexOf(recipe);
        grid.performItemClick(grid.getAdapter().getView(at, null, grid), at, at);
        Launch.idle(0);
        main.browserRecipeFragment.getView().findViewById(R.id.btnBuild).performClick();
        Launch.idle(0);
        assertTrue(main.buildStepFragment.isVisible());
        return main.buildStepFragment.getView();
    }

    /** A reading from the scale, delivered by the app's packet polling. */
    static void weigh(AppContext app, float grams) {
        app.testScale(grams);
        Launch.idle(50);
    }

    /** The step view showing text. */
    static RecipeStepView step(View root, String text) {
        for (RecipeStepView s : steps(root, new ArrayList<>()))
            if (((TextView) s.findViewById(R.id.tvDirection)).getText().toString().equals(text)) return s;
        throw new AssertionError("no step " + text);
    }

    static List<RecipeStepView> steps(View v, List<RecipeStepView> out) {
        if (v instanceof RecipeStepView) out.add((RecipeStepView) v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) steps(((ViewGroup) v).getChildAt(i), out);
        return out;
    }
}
