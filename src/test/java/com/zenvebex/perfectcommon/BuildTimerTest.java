/*
 * Turns on the auto-start timer preference, opens the Daiquiri's build screen and selects its
 * shake step. The step's sub-direction then shows the seconds left, 15 at once and 14 after a
 * second. Once the count has run out, it shows the step's follow-up text.
 */
package com.zenvebex.perfectcommon;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.zenvebex.perfectcommon.activity.MainActivity;
import com.zenvebex.perfectcommon.general.PerfectCommon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A timed step counts down its amount in seconds, then shows what to do after it. */
@RunWith(RobolectricTestRunner.class)
public class BuildTimerTest {

    @Test
    public void timerCountsTheStepsSeconds() {
        MainActivity main = Launch.main();
        // The preference is set before the build opens and the step is selected, so the timer
        // starts on selection.
        PerfectCommon.coreAppContext.getPreferences().setMAutoStartTimer(true);
        View build = BuildTest.openBuild(main, "Daiquiri");
        BuildTest.step(build, "Shake for 15 seconds").performClick();
        Launch.idle(0);
        TextView count = BuildTest.step(build, "Shake for 15 seconds").findViewById(R.id.tvSubDirection);
        assertEquals("15", count.getText().toString());
        Launch.idle(1000);
        assertEquals("14", count.getText().toString());
        // The 1000 ms and 15000 ms idles add up to 16 s, past the step's 15 s.
        Launch.idle(15000);
        assertEquals("Until the shaker is frosty.", count.getText().toString());
    }
}
