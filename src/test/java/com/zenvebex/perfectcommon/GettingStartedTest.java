/*
 * Starts the app through the launcher and drives the getting-started activity that opens after the
 * main screen. It checks that the first slide loads the bundled English tutorial page, then steps
 * through the slides with next and prev and closes the screen. After each tap the main looper is
 * idled, so the fragment that slide reads from the content frame is the one the tap put there.
 */
package com.zenvebex.perfectcommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.webkit.WebView;

import com.zenvebex.perfectcommon.fragment.GSTutorialFragment;
import com.zenvebex.perfectcommon.fragment.GSVideoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The getting-started slides, prev and next wrapping round, and close. */
@RunWith(RobolectricTestRunner.class)
public class GettingStartedTest {

    @Test
    public void slidesWrapRoundAndCloseFinishes() {
        Launch.main();
        // The extra 200 ms lets queued work run so that the activity started after the main one is
        // on record when next() builds it.
        Launch.idle(200);
        Activity gs = Launch.next();
        assertTrue(slide(gs) instanceof GSTutorialFragment);
        WebView page = slide(gs).getView().findViewById(R.id.wvTutorial);
        assertEquals("file:///android_asset/html/en/getting_started.html", shadowOf(page).getLastLoadedUrl());

        gs.findViewById(R.id.ibNext).performClick();
        Launch.idle(0);
        assertTrue(slide(gs) instanceof GSVideoFragment);
        gs.findViewById(R.id.ibNext).performClick();
        Launch.idle(0);
        // A second next lands back on the tutorial, so with these slides next wraps round after
        // the video.
        assertTrue(slide(gs) instanceof GSTutorialFragment);
        // Prev from the tutorial goes back to the video, so the wrap works in both directions.
        gs.findViewById(R.id.ibPrev).performClick();
        Launch.idle(0);
        assertTrue(slide(gs) instanceof GSVideoFragment);

        gs.findViewById(R.id.btnClose).performClick();
        // No idle is needed before this check: the close tap marks the activity finishing at once.
        assertTrue(gs.isFinishing());
    }

    /**
     * This returns whichever fragment now sits in the flGSContent frame, or null when the frame is
     * empty.
     */
    private static Fragment slide(Activity gs) {
        return gs.getFragmentManager().findFragmentById(R.id.flGSContent);
    }
}
