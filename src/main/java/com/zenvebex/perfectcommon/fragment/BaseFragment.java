package com.zenvebex.perfectcommon.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zenvebex.perfectcommon.activity.MainActivity;
import com.zenvebex.perfectcommon.general.PerfectCommon;
import com.zenvebex.perfectcommon.jni.Recipe;

/**
 * Base for the app's screen fragments (framework fragments). The host activity, the host as a
 * MainActivity and the screen size are available from onAttach on, so before onCreateView.
 */
public class BaseFragment extends Fragment {

    protected String LOG_TAG = getClass().getSimpleName();

    /**
     * The host activity, set in onAttach.
     */
    protected Activity parentActivity;

    /**
     * The host when it is a MainActivity, otherwise null.
     */
    protected MainActivity ma;

    /**
     * Pixel size of the whole screen, refreshed on attach and on configuration changes.
     */
    protected DisplayMetrics metrics = new DisplayMetrics();

    /**
     * For search fields: ENTER is consumed and hides the soft keyboard (the search itself runs
     * from a TextWatcher). Other keys are left to the view.
     */
    protected View.OnKeyListener enterKeyFilter = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode != KeyEvent.KEYCODE_ENTER) {
                return false;
            }
            if (event.getAction() == KeyEvent.ACTION_UP) {
                InputMethodManager imm = (InputMethodManager) v.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return true;
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        parentActivity = activity;
        ma = (activity instanceof MainActivity) ? (MainActivity) activity : null;
        updateMetrics();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateMetrics();
    }

    private void updateMetrics() {
        if (parentActivity != null) {
            parentActivity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        }
    }

    /**
     * Records a user action on the current recipe as an analytics event, labelled with the
     * recipe's name (empty when no recipe is current).
     */
    protected void recipeCheckpoint(String event) {
        Recipe recipe = PerfectCommon.getRecipe();
        PerfectCommon.gaEvent("Usage", event, recipe != null ? recipe.name() : "");
    }
}
