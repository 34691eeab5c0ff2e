/*
 * Drives the reference screen in its phone layout, the ReferenceActivityP class built directly
 * after PerfectCommon.initDBAndScale, where topics, items and page appear one layer at a time. The
 * test walks all four topics, checks that Getting Started opens its own activity and reads item
 * pages through open. The tablet test shares open, list, click and rows. click taps a row by
 * position through its adapter and idles, rows reads each row's tvName, and open backs out to the
 * topics after reading a page only in portrait mode.
 */
package com.zenvebex.perfectcommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvebex.perfectcommon.activity.GettingStartedActivityP;
import com.zenvebex.perfectcommon.activity.ReferenceActivity;
import com.zenvebex.perfectcommon.activity.ReferenceActivityP;
import com.zenvebex.perfectcommon.general.PerfectCommon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** On a phone: topics, then a topic's items, then an item's page, one layer at a time. */
@RunWith(RobolectricTestRunner.class)
public class ReferenceTest {

    @Test
    public void eachTopicLeadsToItsItemsAndTheirPages() {
        PerfectCommon.initDBAndScale();
        ReferenceActivity ref = Robolectric.buildActivity(ReferenceActivityP.class).setup().get();
        Launch.idle(0);
        // Four topics in this order; their positions 0 to 3 are the topic numbers open takes
        // below.
        assertEquals(Arrays.asList("Help", "How-To", "Barware", "Tools"), rows(list(ref, R.id.lvTopics)));

        // Help: Getting started first, then the topics the yaml lists.
        click(list(ref, R.id.lvTopics), 0);
        List<String> help = rows(list(ref, R.id.lvItems));
        assertEquals("Getting Started", help.get(0));
        assertEquals("Connecting the scale", help.get(1));
        click(list(ref, R.id.lvItems), 0);
        // Getting Started starts another activity instead of showing a page in the detail pane.
        assertTrue(Launch.next() instanceof GettingStartedActivityP);
        // One back tap leaves the help items for the topics, since open below has to start from
        // the topic list.
        ref.findViewById(R.id.ibBack).performClick();
        Launch.idle(0);

        String page = open(ref, 0, "Connecting the scale");
        assertTrue(page, page.contains("No scale is connected."));

        page = open(ref, 1, "Shake");
        assertTrue(page, page.contains("<h1>Shake</h1>") && page.contains("Usually takes 15 seconds."));
        page = open(ref, 2, "Highball Glass");
        assertTrue(page, page.contains("A tall glass for drinks with a mixer.") && page.contains("Holds 11.75 fluid ounces."));
        page = open(ref, 3, "Muddler");
        assertTrue(page, page.contains("A wooden pestle for muddling."));
    }

    /** From the topics: opens the topic, then its item called name; returns the page, then backs out to the topics. */
    static String open(ReferenceActivity ref, int topic, String item) {
        click(list(ref, R.id.lvTopics), topic);
        ListView items = list(ref, R.id.lvItems);
        click(items, rows(items).indexOf(item));
        // The page is the data last loaded into the detail fragment's web view, read before any
        // back tap.
        WebView detail = ref.detailFragment.getView().findViewById(R.id.wvDetail);
        String html = shadowOf(detail).getLastLoadDataWithBaseURL().data;
        // In portrait each back tap leaves one layer, first the page and then the items, so the
        // next call starts from the topics again; with panes side by side no tap is needed.
        if (PerfectCommon.portraitMode) {
            ref.findViewById(R.id.ibBack).performClick();
            ref.findViewById(R.id.ibBack).performClick();
            Launch.idle(0);
        }
        return html;
    }

    static ListView list(Activity a, int id) {
        return a.findViewById(id);
    }

    static void click(ListView list, int position) {
        // The adapter's view for that position is passed with the position as both position and
        // id, and idling lets the click's work run.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        Launch.idle(0);
    }

    static List<String> rows(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A fresh row view is built for each position just to read its tvName text, so every
            // row layout must have that view.
            names.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tvName)).getText().toString());
        }
        return names;
    }
}
