/*
 * Seeds the default shared preferences as if an earlier version had already run, then starts the
 * main screen. It expects a ReferenceActivityP whose page holds the What's new heading, and
 * lastVersion updated to "1.0". A second start of MainActivityP must then start no activity at
 * all.
 */
package com.zenvebex.perfectcommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.webkit.WebView;

import com.zenvebex.perfectcommon.activity.MainActivityP;
import com.zenvebex.perfectcommon.activity.ReferenceActivity;
import com.zenvebex.perfectcommon.activity.ReferenceActivityP;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What's new opens once, on the first start of a version other than the one that ran last. */
@RunWith(RobolectricTestRunner.class)
public class WhatsNewTest {

    @Test
    public void shownOnceAfterAnUpgrade() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // commit writes the values before the launch reads them; together they mark this start as
        // a later start of a different version.
        prefs.edit().putBoolean("startedOnce", true).putString("lastVersion", "0.9").commit();

        Launch.main();
        Launch.idle(200);
        // The cast fails with an exception if the started activity is not a ReferenceActivity.
        ReferenceActivity ref = (ReferenceActivity) Launch.next();
        assertTrue(ref instanceof ReferenceActivityP);
        String html = shadowOf((WebView) ref.findViewById(R.id.wvDetail)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<h1>What's new</h1>"));
        // The version that just ran has been recorded, which is what keeps the next start from
        // showing the page again.
        assertEquals("1.0", prefs.getString("lastVersion", ""));

        // The main screen's next start does not show it again.
        Robolectric.buildActivity(MainActivityP.class).setup();
        Launch.idle(200);
        // Nothing was started after the second start, so What's new is not shown twice.
        assertNull(Launch.next());
    }
}
