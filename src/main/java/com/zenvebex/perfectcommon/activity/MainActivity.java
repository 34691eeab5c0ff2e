/*
 * Main screen. onCreate adds all five fragments once, hidden, to containers c1 to c4, with the
 * build-step and edit-recipe fragments sharing c4. It then shows the browser. navToFrag hides
 * whatever is visible and shows the target, and in landscape it shows the browser or the recipe
 * card paired with a second fragment. onResume follows an app link in the intent once, opens the
 * getting-started guide on first start or the what's-new reference after an upgrade, and refreshes
 * the cabinet. Back presses first go to the visible fragment.
 */
package com.zenvebex.perfectcommon.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.zenvebex.perfectcommon.R;
import com.zenvebex.perfectcommon.fragment.BrowserFragment;
import com.zenvebex.perfectcommon.fragment.BrowserRecipeFragment;
import com.zenvebex.perfectcommon.fragment.BuildRecipeCardFragment;
import com.zenvebex.perfectcommon.fragment.BuildStepFragment;
import com.zenvebex.perfectcommon.fragment.DebugFragment;
import com.zenvebex.perfectcommon.fragment.EditRecipeFragment;
import com.zenvebex.perfectcommon.general.PerfectCommon;
import com.zenvebex.perfectcommon.general.Prefs;

import java.net.URLDecoder;

// Main activity of the app. Hosts the recipe browser, recipe card,
//  build step and recipe editing fragments.
public class MainActivity extends BaseActivity {

    public enum Frag {
        BROWSER,
        BROWSER_RECIPE,
        RECIPE_CARD,
        BUILD_STEP,
        EDIT_RECIPE
    }

    private FragmentManager fm;

    public BrowserFragment browserFragment;
    public BrowserRecipeFragment browserRecipeFragment;
    public BuildRecipeCardFragment recipeCardFragment;
    public BuildStepFragment buildStepFragment;
    public EditRecipeFragment editRecipeFragment;

    public DebugFragment debugFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // LOG_TAG is static in BaseActivity, so this also renames the tag used by every other
        // activity's logs.
        LOG_TAG = "Main";

        browserFragment = new BrowserFragment();
        browserRecipeFragment = new BrowserRecipeFragment();
        recipeCardFragment = new BuildRecipeCardFragment();
        buildStepFragment = new BuildStepFragment();
        editRecipeFragment = new EditRecipeFragment();

        fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.c1, browserFragment);
        ft.add(R.id.c2, browserRecipeFragment);
        ft.add(R.id.c3, recipeCardFragment);
        ft.add(R.id.c4, buildStepFragment);
        // Both fragments share c4, so they must not be visible together; navToFrag hides all of
        // them before it shows any.
        ft.add(R.id.c4, editRecipeFragment);
        ft.hide(browserFragment);
        ft.hide(browserRecipeFragment);
        ft.hide(recipeCardFragment);
        ft.hide(buildStepFragment);
        ft.hide(editRecipeFragment);
        ft.commit();

        // With false, the first browser screen is not a back-stack entry, so no back press can
        // return to the screen with every fragment hidden.
        navToFrag(Frag.BROWSER, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            Uri data = getIntent().getData();
            if (data != null) {
                // Followed once: a later resume keeps where the user has gone since.
                getIntent().setData(null);
                // A link whose scheme-specific part is "//recipe/Name?x=1" becomes
                // "recipe/Name?x=1". It is cut to "recipe/Name" and split into ["recipe", "Name"],
                // so gotoRecipe receives "Name".
                String action = data.getSchemeSpecificPart().substring(2);
                int qmi = action.indexOf("?");
                if (qmi > 0) {
                    action = action.substring(0, qmi);
                }
                String[] tokens = action.split("/");
                // At least an action and a name are required; extra path segments are ignored.
                if ((tokens != null) && (tokens.length >= 2)) {
                    if (tokens[0].equals("recipe")) {
                        // URLDecoder turns percent escapes and '+' back into characters; a bad
                        // escape throws, and the catch below logs it.
                        String recipeName = URLDecoder.decode(tokens[1], "UTF-8");
                        browserFragment.gotoRecipe(recipeName);
                    } else {
                        Log.e(LOG_TAG, "Invalid applink action");
                    }
                } else {
                    Log.e(LOG_TAG, "Invalid applink path");
                }
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Exception handling intent data: " + e.getMessage());
        }

        Prefs p = Prefs.getInstance();
        if (!p.getStartedOnce()) {
            // The getting-started screen starts 100 ms later from a Handler on the main thread,
            // not inside onResume itself. The StartedOnce preference is written only once that
            // runnable has run.
            new Handler().postDelayed(new Runnable() {

                public void run() {
                    Prefs p = Prefs.getInstance();
                    Intent intent = new Intent(MainActivity.this, PerfectCommon.portraitMode ? GettingStartedActivityP.class : GettingStartedActivity.class);
                    startActivity(intent);
                    p.setPreference(Prefs.StartedOnce, true);
                }
            }, 100L);
            // Clearing the flag here means a first start never also shows the what's-new screen on
            // a later resume.
            PerfectCommon.versionUpgraded = false;
        }
        else if (PerfectCommon.versionUpgraded) {
            new Handler().postDelayed(new Runnable() {

                public void run() {
                    Intent intent = new Intent(MainActivity.this, PerfectCommon.portraitMode ? ReferenceActivityP.class : ReferenceActivity.class);
                    intent.putExtra(ReferenceActivity.OPEN_WHATSNEW, true);
                    startActivity(intent);
                }
            }, 100L);
            // Cleared so that the what's-new screen opens only on the first resume after an
            // upgrade.
            PerfectCommon.versionUpgraded = false;
        }

        if (browserFragment != null) {
            browserFragment.cabinetRefresh();
        }
    }

    /**
     * Does nothing when the back stack is empty, so it never finishes the activity.
     */
    public void navBack() {
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        }
    }

    public void navToFrag(Frag frag) {
        navToFrag(frag, true);
    }

    public void navToFrag(Frag frag, boolean addToBackStack) {
        FragmentTransaction ft = fm.beginTransaction();

        // Only fragments that are visible are hidden; those already hidden are skipped.
        if (browserFragment.isVisible()) {
            ft.hide(browserFragment);
        }
        if (browserRecipeFragment.isVisible()) {
            ft.hide(browserRecipeFragment);
        }
        if (recipeCardFragment.isVisible()) {
            ft.hide(recipeCardFragment);
        }
        if (buildStepFragment.isVisible()) {
            ft.hide(buildStepFragment);
        }
        if (editRecipeFragment.isVisible()) {
            ft.hide(editRecipeFragment);
        }
        switch (frag) {

            case BROWSER:
                if (PerfectCommon.portraitMode) {
                    ft.show(browserFragment);
                }
                else {
                    ft.show(browserFragment);
                    ft.show(browserRecipeFragment);
                }
                break;

            case BROWSER_RECIPE:
                if (PerfectCommon.portraitMode) {
                    ft.show(browserRecipeFragment);
                }
                break;

            case RECIPE_CARD:
                if (PerfectCommon.portraitMode) {
                    ft.show(recipeCardFragment);
                }
                break;

            case BUILD_STEP:
                if (PerfectCommon.portraitMode) {
                    ft.show(buildStepFragment);
                }
                else {
                    // In landscape the recipe card stays beside the build step; EDIT_RECIPE pairs
                    // it the same way with the editor.
                    ft.show(recipeCardFragment);
                    ft.show(buildStepFragment);
                }
                break;

            case EDIT_RECIPE:
                if (PerfectCommon.portraitMode) {
                    ft.show(editRecipeFragment);
                }
                else {
                    ft.show(recipeCardFragment);
                    ft.show(editRecipeFragment);
                }
                break;
        }
        // The back-stack entry records this hide and show, so popping it shows the previous set of
        // fragments again.
        if (addToBackStack) {
            ft.addToBackStack(null);
        }
        ft.commit();
    }

    @Override
    public void onBackPressed() {
        // The build-step and edit-recipe fragments always consume the back press through their
        // checks. The browser decides for itself, and only an unhandled press reaches the default
        // handling.
        boolean handled = false;
        if (buildStepFragment.isVisible()) {
            buildStepFragment.checkPartial(null);
            handled = true;
        }
        else if (editRecipeFragment.isVisible()) {
            editRecipeFragment.checkIfDirty();
            handled = true;
        }
        else if (browserFragment.isVisible()) {
            handled = browserFragment.onBackButtonPressed();
        }
        if (!handled) {
            super.onBackPressed();
        }
    }
}
