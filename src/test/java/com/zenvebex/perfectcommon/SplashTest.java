/*
 * Starts the launcher activity and checks that its content frame holds exactly one view whose tree
 * matches a fresh inflation of activity_splash. The two trees are built separately, so describe
 * flattens each into a string of class names and ids, and assertEquals compares those strings.
 */
package com.zenvebex.perfectcommon;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvebex.perfectcommon.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void launcherShowsTheSplashLayout() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ViewGroup content = splash.findViewById(android.R.id.content);
        // Inflating with a null parent gives a detached copy of the layout; only classes and ids
        // are compared, so attaching it nowhere does not matter.
        View expected = LayoutInflater.from(splash).inflate(R.layout.activity_splash, null);
        assertEquals(1, content.getChildCount());
        assertEquals(describe(expected), describe(content.getChildAt(0)));
    }

    /** The view tree's classes and ids, depth first. */
    private static String describe(View v) {
        // Each child is followed by a comma, so a frame with no id holding one view with id 7
        // reads "android.widget.FrameLayout#-1[android.widget.TextView#7,]".
        StringBuilder sb = new StringBuilder(v.getClass().getName()).append('#').append(v.getId());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            sb.append('[');
            for (int i = 0; i < g.getChildCount(); i++) {
                sb.append(describe(g.getChildAt(i))).append(',');
            }
            sb.append(']');
        }
        return sb.toString();
    }
}
