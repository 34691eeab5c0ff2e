/*
 * Base for the app's activities, and most of its work runs from the lifecycle callbacks. Creation
 * sends the user to the splash activity until PerfectCommon.splashed is set, and it hides the
 * title bar. Creation and resume lock the screen to sensor portrait or sensor landscape according
 * to PerfectCommon.portraitMode. onStart and onStop raise and lower a shared activity count in
 * PerfectCommon. It also hides the soft keyboard on a tap outside the focused view, sends volume
 * keys to a DialogVolume while a scale is connected, and passes activity results on to
 * fragAwaitingFBResult.
 */
package com.zenvebex.perfectcommon.activity;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.zenvebex.perfectcommon.fragment.DialogVolume;
import com.zenvebex.perfectcommon.general.PerfectCommon;

public class BaseActivity extends Activity {

	public static String LOG_TAG = "BaseActivity";

    private final boolean enableViewServer = false;

    FragmentManager fm;
    private DialogVolume dv = null;

    /**
     * Set from outside this class; while it is non-null, onActivityResult passes every result on
     * to this fragment, and nothing here clears it.
     */
    public Fragment fragAwaitingFBResult;

	// Overrides

	@Override
	protected void onCreate(Bundle savedInstanceState) {
        // The bundle is emptied before super.onCreate, so no fragment or view state is restored,
        // and subclasses create their fragments anew each time.
        if (savedInstanceState != null) {
            savedInstanceState.clear();
        }
		super.onCreate(savedInstanceState);

		// SplashActivity is left out so that it does not redirect to itself; the current activity
		// is not finished and goes on with its own setup.
		if (!(this instanceof SplashActivity) && !PerfectCommon.splashed) {
			// App not splashed, go to splash activity
            Log.d(LOG_TAG, "Redirecting to splash");
			Intent intent = new Intent(this, SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}

		// This must run before setContentView, which subclasses call only after super.onCreate
		// returns.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		if (PerfectCommon.portraitMode) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		}
		else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		}
        try {
            // The result is thrown away; only an exception from the check is logged.
            PerfectCommon.isDebugBuild();
        }
        catch (Exception e) {
            Log.e(LOG_TAG, "Exception while checking build type: "+e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            PerfectCommon.isDebugBuild();
        }
        catch (Exception e) {
            Log.e(LOG_TAG, "Exception while checking build type: "+e.getMessage());
        }
    }

    @Override
	public void onStart() {
		super.onStart();
        // Paired with decActivityCount in onStop, so the shared count tracks how many activities
        // are started and not yet stopped.
        PerfectCommon.incActivityCount();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (PerfectCommon.portraitMode) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		}
		else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		}

        try {
            PerfectCommon.isDebugBuild();
        }
        catch (Exception e) {
            Log.e(LOG_TAG, "Exception while checking build type: "+e.getMessage());
        }
	}

	@Override
	public void onStop() {
		super.onStop();
        PerfectCommon.decActivityCount();
	}

    // Hides the soft keyboard when a tap is released outside the focused view
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean ret = super.dispatchTouchEvent(event);
        try {
            View v = getCurrentFocus();
            if (v != null) {
                int[] screenLoc = new int[2];
                v.getLocationOnScreen(screenLoc);

                // The raw position minus the view's screen origin gives the offset inside the
                // view, and adding left and top puts it in the parent's coordinates, as the bounds
                // test expects. For example, with the view at screen x 100, left 20 and a tap at
                // raw x 50: 50 + 20 - 100 = -30, which is below 20, so the keyboard is hidden.
                float x = event.getRawX() + v.getLeft() - screenLoc[0];
                float y = event.getRawY() + v.getTop() - screenLoc[1];

                if ((event.getAction() == MotionEvent.ACTION_UP) && (x < v.getLeft() || x >= v.getRight() || y < v.getTop() || y > v.getBottom())) {
                    InputMethodManager im = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    im.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
                }
            }
        }
        catch (Exception e) {
        }
        // Exceptions from the keyboard check are swallowed, and the normal dispatch result is
        // always returned.
        return ret;
    }

	// Methods

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys are taken over only while PerfectCommon.scale exists and reports
        // is_connected; otherwise the default handling applies.
        if ((PerfectCommon.scale != null) && PerfectCommon.scale.is_connected() && ((keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) || (keyCode == KeyEvent.KEYCODE_VOLUME_UP) || (keyCode == KeyEvent.KEYCODE_VOLUME_MUTE))) {
            if (dv == null) {
                dv = new DialogVolume();
            }
            FragmentManager fm = getFragmentManager();
            // A lookup by tag prevents a second copy from being shown on repeated presses, and the
            // same DialogVolume instance is reused.
            Fragment prev = fm.findFragmentByTag("dialog_volume");
            if (prev == null) {
                dv.show(fm, "dialog_volume");
            }
            // Whatever changeVolume returns becomes the answer to whether the key was consumed.
            return dv.changeVolume(keyCode);
        }
        else {
            return super.onKeyDown(keyCode, event);
        }
	}

    /**
     * For views that receive keys directly: volume DOWN or MULTIPLE events go to onKeyDown and the
     * other actions go to onKeyUp; all other keys are left unhandled.
     */
    private View.OnKeyListener volumeKeyListener = new View.OnKeyListener() {

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if ((keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) || (keyCode == KeyEvent.KEYCODE_VOLUME_UP) || (keyCode == KeyEvent.KEYCODE_VOLUME_MUTE)) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) || (event.getAction() == KeyEvent.ACTION_MULTIPLE)) {
                    return onKeyDown(keyCode, event);
                }
                else {
                    return onKeyUp(keyCode, event);
                }
            }
            return false;
        }
    };

    /**
     * Making the view focusable in touch mode lets it hold focus, and so receive key events,
     * without a trackball or D-pad.
     */
    public void interceptKeys(View v) {
        v.setOnKeyListener(volumeKeyListener);
        v.setFocusableInTouchMode(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (fragAwaitingFBResult != null) {
            fragAwaitingFBResult.onActivityResult(requestCode, resultCode, data);
        }
    }

}
