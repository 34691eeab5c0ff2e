/*
 * Starts the app so that its data is in place, then runs four TestJNI exercises in turn and checks
 * the messages each one logs. ShadowLog.clear is called before each exercise, so logs(tag) returns
 * only that step's messages. The recipe dump is checked by tag Recipes; the scale, app context and
 * cabinet exercises are checked by tag TestJNI.
 */
package com.zenvebex.perfectcommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenvebex.perfectcommon.general.TestJNI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/** TestJNI's exercises of the bindings, on the data of a started app. */
@RunWith(RobolectricTestRunner.class)
public class TestJniTest {

    @Test
    public void exercisesReachTheCore() {
        Launch.main();
        TestJNI t = new TestJNI();

        ShadowLog.clear();
        t.dumpRecipes();
        assertTrue(logs("Recipes").contains("Daiquiri"));

        // One callback per reading, none after the slot is disconnected.
        ShadowLog.clear();
        t.testScaleCallbacks();
        List<String> scale = logs("TestJNI");
        // Exactly 50 messages, and each one must be the same callback text.
        assertEquals(50, scale.size());
        assertTrue(scale.stream().allMatch("Scale callback!!"::equals));

        ShadowLog.clear();
        t.testAppContextCallbacks();
        List<String> app = logs("TestJNI");
        assertTrue(app.contains("build recipe changed!!"));
        assertTrue(app.stream().anyMatch(s -> s.startsWith("HW Button hit")));
        assertTrue(app.contains("Battery Low!"));

        ShadowLog.clear();
        t.testCabinet();
        List<String> cabinet = logs("TestJNI");
        // Only the last two cabinet messages are compared: the first must end with " Not in
        // stock", and the second must be the same text with " In Stock" in its place.
        String before = cabinet.get(cabinet.size() - 2), after = cabinet.get(cabinet.size() - 1);
        assertTrue(before.endsWith(" Not in stock"));
        assertEquals(before.replace(" Not in stock", " In Stock"), after);
    }

    private static List<String> logs(String tag) {
        // Keeps only the message texts for the tag, in the order they were logged.
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
    }
}
