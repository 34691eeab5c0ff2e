/*
 * Runs a session of the app from the splash activity and records each screen it reaches. start
 * builds the splash, then for at most five rounds advances the main looper's clock by 2.5 s, takes
 * the next activity the application was asked to start, builds it from that intent and idles the
 * looper again. The loop ends early when no activity was started in a round. show draws each
 * activity's decor view into a PNG and then has printTexts walk the visible view tree. The counter
 * shown is the only state carried from one screen to the next.
 */
package com.zenvebex.perfectcommon;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.zenvebex.perfectcommon.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start (README): runs the app in Robolectric from its launcher activity, lets the main
 * looper run so that each hand-over happens, saves a PNG of every activity shown into
 * target/screens and prints its visible texts. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * The system property start.screens replaces the output folder; a relative path resolves
     * against the working directory.
     */
    private final File screens = new File(System.getProperty("start.screens", "target/screens"));
    /**
     * Pre-incremented in show, so the first file is numbered 01 and the files sort in the order
     * the screens appeared.
     */
    private int shown = 0;

    @Test
    public void start() throws Exception {
        screens.mkdirs();
        Activity current = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show(current);
        for (int i = 0; i < 5; i++) {
            // idleFor moves the paused looper's clock forward, so work posted with a delay of up
            // to 2.5 s, such as a timed hand-over, runs now.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
            // Each call removes one started intent from the application's queue; null means
            // nothing was started in this round.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                break;
            }
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            current = Robolectric.buildActivity(cls, next).setup().get();
            // Runs the work posted while the activity was created and resumed, so the screen is
            // drawn after it has filled in.
            shadowOf(Looper.getMainLooper()).idle();
            show(current);
        }
    }

    private void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // For example, the third screen, a MainActivityP, is saved as 03-MainActivityP.png.
        File png = new File(screens, String.format("%02d-%s.png", ++shown, activity.getClass().getSimpleName()));
        // createBitmap rejects a zero width or height, which a decor view that was never laid out
        // would report, so each side is at least one pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + activity.getClass().getSimpleName() + " (" + png + ")");
        printTexts(root);
    }

    private static void printTexts(View v) {
        // isShown is false when this view or any of its ancestors is not visible, so a hidden
        // branch is skipped as a whole.
        if (!v.isShown()) {
            return;
        }
        // A TextView with empty text falls through to the later branches, and since it is not a
        // WebView or a ViewGroup, nothing is printed for it.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + ((TextView) v).getText());
        } else if (v instanceof WebView) {
            ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) v).getLastLoadDataWithBaseURL();
            // Prefers the HTML last passed to loadDataWithBaseURL, reduced to text by
            // Html.fromHtml, and otherwise falls back to the loaded URL; runs of whitespace are
            // then collapsed to single spaces.
            String text = page == null ? ((WebView) v).getUrl() : Html.fromHtml(page.data, 0).toString();
            System.out.println("  [page] " + (text == null ? "" : text.replaceAll("\\s+", " ").trim()));
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                printTexts(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
