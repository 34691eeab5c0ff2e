package com.zenvebex.perfectcommon;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;

import com.zenvebex.perfectcommon.activity.MainActivity;
import com.zenvebex.perfectcommon.activity.SplashActivity;
import com.zenvebex.perfectcommon.fragment.BrowserFragment;
import com.zenvebex.perfectcommon.jni.Tag;
import com.zenvebex.perfectcommon.view.DrinkCellView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Drives the app as a user starts it: the launcher, then the activities it opens. */
final class Launch {
    private Launch() {}

    /** The controller of the activity next() showed last, to pause, resume or destroy it. */
    static ActivityController<? extends Activity> shown;

    /** Starts the launcher and lets the splash hand over to the main activity, which it returns. */
    static MainActivity main() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle(2500);
        return (MainActivity) next();
    }

    /** Builds and shows the activity the app started last (null when none). */
    static Activity next() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            shown = Robolectric.buildActivity(cls, next).setup();
            idle(0);
            return shown.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Opens the filter popup and picks the filter with that label. */
    static void filter(Activity a, String label) {
        a.findViewById(R.id.ibFilters).performClick();
        idle(0);
        try {
            Field f = BrowserFragment.class.getDeclaredField("lpwFilters");
            f.setAccessible(true);
            ListPopupWindow popup = (ListPopupWindow) f.get(((MainActivity) a).browserFragment);
            ListAdapter tags = popup.getListView().getAdapter();
            for (int i = 0; i < tags.getCount(); i++) {
                if (Tag.tagLabel((Tag) tags.getItem(i)).equals(label)) {
                    popup.performItemClick(i);
                    idle(0);
                    return;
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no filter " + label);
    }

    /** The names the recipe grid shows, in order. */
    static List<String> grid(Activity a) {
        AbsListView grid = a.findViewById(R.id.gridRecipes);
        ListAdapter adapter = grid.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            DrinkCellView cell = (DrinkCellView) adapter.getView(i, null, grid);
            names.add(cell.tvName.getText().toString());
        }
        return names;
    }
}
