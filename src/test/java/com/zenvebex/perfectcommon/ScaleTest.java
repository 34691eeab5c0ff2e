package com.zenvebex.perfectcommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenvebex.perfectcommon.activity.MainActivity;
import com.zenvebex.perfectcommon.general.PerfectCommon;
import com.zenvebex.perfectcommon.jni.AppContext;
import com.zenvebex.perfectcommon.jni.Scale;
import com.zenvebex.perfectcommon.jni.core;
import com.zenvebex.perfectcommon.view.StepLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The scale's status, its calibration dialog and results, the volume keys. */
@RunWith(RobolectricTestRunner.class)
public class ScaleTest {

    @Test
    public void statusCalibrationAndVolume() {
        MainActivity main = Launch.main();
        ActivityController<? extends Activity> screen = Launch.shown;
        View build = BuildTest.openBuild(main, "Daiquiri");
        AppContext app = PerfectCommon.coreAppContext;
        headset(main, 1);

        // Connecting opens the empty-scale calibration; readings that still move are refused.
        BuildTest.weigh(app, 0);
        BuildTest.weigh(app, 40);
        DialogFragment dialog = calibration(main);
        TextView status = dialog.getView().findViewById(R.id.tvStatus);
        assertEquals(main.getString(R.string.scale_detected), status.getText().toString());
        ok(dialog);
        assertEquals(main.getString(R.string.scale_not_stable), status.getText().toString());
        // Settled, OK, and the app left and resumed within the second: the reading is taken.
        settle(app, 0);
        dialog.getView().findViewById(R.id.ivOK).performClick();
        screen.pause().saveInstanceState(new Bundle()).stop();
        Launch.idle(1100);
        screen.restart().start().resume();
        Launch.idle(0);
        assertNull(calibration(main));
        assertEquals(Scale.calibration_state_t.NOTHING_DOWN, PerfectCommon.scale.calibration_state());

        // The tray taken off: the dialog asks to put it back.
        settle(app, -30);
        dialog = calibration(main);
        assertTrue(app.no_tray_notified());
        assertEquals(main.getString(R.string.scale_tray_removed), ((TextView) dialog.getView().findViewById(R.id.tvStatus)).getText().toString());
        settle(app, 0);
        ok(dialog);
        assertNull(calibration(main));

        // A low battery shows its notice; Info opens its help page.
        app.fakeBatteryLow();
        Launch.idle(50);
        assertEquals(main.getString(R.string.scale_battery_low), ((TextView) build.findViewById(R.id.tvMessage)).getText().toString());
        build.findViewById(R.id.btnInfo).performClick();
        PopupWindow info = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(shadowOf((WebView) info.getContentView().findViewById(R.id.wvRecipe)).getLastLoadDataWithBaseURL().data.contains("battery low"));
        info.dismiss();

        // The container image starts a full calibration; back cancels it.
        containerImage(build).performClick();
        Launch.idle(0);
        calibration(main).getDialog().onBackPressed();
        Launch.idle(0);
        assertNull(calibration(main));

        // Again: OK tapped twice takes one reading, then a container too light, then the shaker.
        containerImage(build).performClick();
        Launch.idle(0);
        dialog = calibration(main);
        status = dialog.getView().findViewById(R.id.tvStatus);
        dialog.getView().findViewById(R.id.ivOK).performClick();
        ok(dialog);
        assertEquals(main.getString(R.string.scale_waiting_for_container), status.getText().toString());
        settle(app, 25);
        ok(dialog);
        assertEquals(main.getString(R.string.scale_container_too_light), status.getText().toString());
        settle(app, 320);
        ok(dialog);
        assertNull(calibration(main));
        assertEquals(Scale.calibration_state_t.HAS_CONTAINER, PerfectCommon.scale.calibration_state());
        assertEquals(0, PerfectCommon.scale.currentGrams(), 0.01);

        // Volume keys while connected: the volume dialog, the scale signal one step quieter.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
        Launch.idle(0);
        assertNotNull(main.getFragmentManager().findFragmentByTag("dialog_volume"));
        assertEquals(0.9f, core.audio_getVolume(), 0.001);

        // Leaving the app and coming back within the dialog's 1.5 s: it has closed.
        screen.pause().saveInstanceState(new Bundle()).stop();
        Launch.idle(1600);
        screen.restart().start().resume();
        Launch.idle(0);
        assertNull(main.getFragmentManager().findFragmentByTag("dialog_volume"));

        // Unplugging the headset disconnects the scale; calibrating then says so.
        headset(main, 0);
        assertFalse(PerfectCommon.scale.is_connected());
        assertEquals(Scale.calibration_result_t.CALIBRATE_NOT_CONNECTED, PerfectCommon.scale.calibrate(Scale.calibration_state_t.NOTHING_DOWN));
        assertFalse(main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));

        // Connected again the scale takes the phone's full volume; unplugged within a second, the
        // volume the user had comes back and stays.
        AudioManager audio = (AudioManager) main.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        headset(main, 1);
        BuildTest.weigh(app, 0);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        headset(main, 0);
        Launch.idle(1100);
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // OK on the calibration and a volume key, then the app closed within their delays.
        headset(main, 1);
        BuildTest.weigh(app, 0);
        calibration(main).getView().findViewById(R.id.ivOK).performClick();
        main.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        Launch.idle(0);
        screen.pause().stop().destroy();
        Launch.idle(1600);
    }

    static void headset(MainActivity main, int state) {
        main.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", state));
        Launch.idle(50);
    }

    static DialogFragment calibration(MainActivity main) {
        return (DialogFragment) main.getFragmentManager().findFragmentByTag("fragment_calibrate");
    }

    /** OK, then the dialog's one second before it calibrates. */
    static void ok(DialogFragment dialog) {
        dialog.getView().findViewById(R.id.ivOK).performClick();
        Launch.idle(1100);
    }

    /** Steady readings of grams. */
    static void settle(AppContext app, float grams) {
        for (int i = 0; i < 5; i++) BuildTest.weigh(app, grams);
    }

    static ImageView containerImage(View build) {
        ViewGroup recipe = build.findViewById(R.id.llRecipe);
        for (int i = 0; i < recipe.getChildCount(); i++) {
            StepLayout shell = (StepLayout) recipe.getChildAt(i);
            for (int j = 0; j < shell.getChildCount(); j++)
                if (shell.getChildAt(j) instanceof ImageView) return (ImageView) shell.getChildAt(j);
        }
        throw new AssertionError("no container image");
    }
}
