/*
 * Drives PerfectCommon.scale from the slider on TestActivity's debug screen. While the debugging
 * box is checked, each slider value reaches the scale as grams. While it is unchecked, or after
 * the activity is destroyed, the scale keeps its last reading. The steps run in order, so each
 * assertion depends on the slider and checkbox state left by the step before it.
 */
package com.zenvebex.perfectcommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.SeekBar;

import com.zenvebex.perfectcommon.activity.TestActivity;
import com.zenvebex.perfectcommon.general.PerfectCommon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The debug screen's slider feeds the scale through testScale. */
@RunWith(RobolectricTestRunner.class)
public class DebugScreenTest {

    @Test
    public void sliderFeedsTheScale() {
        Launch.main();
        ActivityController<TestActivity> screen = Robolectric.buildActivity(TestActivity.class).setup();
        TestActivity test = screen.get();
        SeekBar slider = test.findViewById(R.id.scaleDebugWeight);
        // The value is set before the box is checked, and the scale still reads 120 afterwards, so
        // checking the box carries over the slider's current value.
        slider.setProgress(120);
        ((CheckBox) test.findViewById(R.id.scaleEnableDebugging)).setChecked(true);
        Launch.idle(100);
        assertTrue(PerfectCommon.scale.is_connected());
        assertEquals(120, PerfectCommon.scale.currentGrams(), 0.01);

        slider.setProgress(480);
        Launch.idle(100);
        assertEquals(480, PerfectCommon.scale.currentGrams(), 0.01);

        // Unchecked, the slider no longer reaches the scale.
        ((CheckBox) test.findViewById(R.id.scaleEnableDebugging)).setChecked(false);
        slider.setProgress(10);
        Launch.idle(100);
        assertEquals(480, PerfectCommon.scale.currentGrams(), 0.01);

        // Checked again, then the screen closed: the slider no longer reaches the scale.
        ((CheckBox) test.findViewById(R.id.scaleEnableDebugging)).setChecked(true);
        Launch.idle(100);
        screen.pause().stop().destroy();
        slider.setProgress(250);
        Launch.idle(100);
        // Ten, not 480 or 250: checking the box again before destroy pushed the 10 that was set
        // while it was unchecked, and the 250 set after destroy never arrives.
        assertEquals(10, PerfectCommon.scale.currentGrams(), 0.01);
    }
}
