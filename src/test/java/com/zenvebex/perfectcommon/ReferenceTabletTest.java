/*
 * Runs the reference screen under a large landscape tablet configuration, where topics, items and
 * page are all on screen together. Before any topic is picked, the page shows a prompt and the
 * item list already holds the help topics. Items are opened through ReferenceTest.open, which
 * skips its back taps outside portrait mode. The barware list is compared after sorting.
 */
package com.zenvebex.perfectcommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.zenvebex.perfectcommon.activity.ReferenceActivity;
import com.zenvebex.perfectcommon.general.PerfectCommon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** On a tablet: topics, items and the page side by side. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-xlarge-land-mdpi")
public class ReferenceTabletTest {

    @Test
    public void threePanesSideBySide() {
        // This is called before the activity is built, because the app is not launched through the
        // splash here.
        PerfectCommon.initDBAndScale();
        ReferenceActivity ref = Robolectric.buildActivity(ReferenceActivity.class).setup().get();
        Launch.idle(0);
        WebView detail = ref.findViewById(R.id.wvDetail);
        String html = shadowOf(detail).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("Pick a topic"));
        // The help topics are listed at once.
        assertEquals("Getting Started", ReferenceTest.rows(ReferenceTest.list(ref, R.id.lvItems)).get(0));

        // Topic 0 is help; the list here starts at its items without a back step.
        html = ReferenceTest.open(ref, 0, "Your cabinet");
        assertTrue(html, html.contains("<h1>Your cabinet</h1>"));
        html = ReferenceTest.open(ref, 1, "Stir");
        assertTrue(html, html.contains("Stirring chills a drink without clouding it."));
        // The rows are sorted first, so the check does not depend on the adapter's order.
        assertEquals(Arrays.asList("Cocktail Shaker", "Copper Mug", "Highball Glass", "Martini Glass", "Mixing Glass",
                "Old Fashioned Glass"), sorted(2, ref));
        html = ReferenceTest.open(ref, 3, "Jigger");
        assertTrue(html, html.contains("A double-ended measure."));
    }

    /**
     * This taps the topic, reads its item rows and sorts them in place; rows returns a new list,
     * so the adapter is not touched.
     */
    private static java.util.List<String> sorted(int topic, ReferenceActivity ref) {
        ReferenceTest.click(ReferenceTest.list(ref, R.id.lvTopics), topic);
        java.util.List<String> rows = ReferenceTest.rows(ReferenceTest.list(ref, R.id.lvItems));
        java.util.Collections.sort(rows);
        return rows;
    }
}
