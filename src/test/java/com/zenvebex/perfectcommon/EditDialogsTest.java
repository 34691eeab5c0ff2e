/*
 * Runs on a large landscape tablet configuration. It starts a new recipe from the built-in-glass
 * template and takes it through each editor control in turn: servings popup, description popup,
 * categories dialog, the add-action dialog with its time picker, the container wheel and a camera
 * photo. Each step opens a popup or dialog, sets a widget directly and closes it, and later
 * assertions read the same EditRecipe the earlier steps changed. A content provider registered
 * under the media authority answers the camera request. Private helpers fetch popups, web page
 * HTML, list rows and wheel taps.
 */
package com.zenvebex.perfectcommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenvebex.perfectcommon.activity.MainActivity;
import com.zenvebex.perfectcommon.general.PerfectCommon;
import com.zenvebex.perfectcommon.jni.Recipe;
import com.zenvebex.perfectcommon.view.RecipeStepEditView;
import com.zenvebex.perfectcommon.view.StepLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import kankan.wheel.widget.WheelView;

/** On a tablet, from the "built" template: every editor dialog and popup, then the save. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-xlarge-land-mdpi")
public class EditDialogsTest {

    @Test
    public void everyDialogEditsTheNewRecipe() throws Exception {
        MainActivity main = Launch.main();
        EditSteps.newRecipe(main, R.id.flBuiltInGlass);
        View editor = main.editRecipeFragment.getView();
        assertEquals("[1 oz Vodka, Add Ice]", EditSteps.texts(editor, R.id.llRecipe).toString());
        // On a tablet the recipe card pane shows the editor's help.
        assertTrue(loaded(main.recipeCardFragment.getView().findViewById(R.id.wvRecipe)).length() > 0);
        ((EditText) editor.findViewById(R.id.etRecipeName)).setText("Garden Highball");

        // Servings: the picker's second row is 2.
        editor.findViewById(R.id.ivServings).performClick();
        NumberPicker servings = popup().getContentView().findViewById(R.id.npServings);
        // The change listener is called directly with old value 0 and new value 1, as a scroll
        // would, and the servings text then shows row 1's value.
        shadowOf(servings).getOnValueChangeListener().onValueChange(servings, 0, 1);
        assertEquals("2", ((TextView) editor.findViewById(R.id.tvServings)).getText().toString());
        popup().dismiss();

        // Description: two lines, stored with a <br/>.
        editor.findViewById(R.id.ibDescription).performClick();
        PopupWindow description = popup();
        ((EditText) description.getContentView().findViewById(R.id.etDescription)).setText("Tall and fresh\nwith ginger");
        description.getContentView().findViewById(R.id.btnSave).performClick();
        assertEquals("Tall and fresh<br/>with ginger", main.editRecipeFragment.editRecipe.description());

        // Categories: Highballs ticked.
        editor.findViewById(R.id.ibCategories).performClick();
        Launch.idle(0);
        // row() lays the list out first, so the Highballs row exists as a child view that can be
        // clicked.
        ListView categories = EditSteps.dialogView(main, R.id.lvCategories);
        int highballs = row(categories, "Highballs");
        // The click passes the row view, its position and the adapter's id for that position, as a
        // tap on the list would.
        categories.performItemClick(categories.getChildAt(highballs), highballs, categories.getItemIdAtPosition(highballs));
        EditSteps.done(main);

        // A new action: Stir, for 20 seconds, gently.
        ViewGroup add = editor.findViewById(R.id.rsavMain);
        add.findViewById(R.id.ibAdd).performClick();
        add.findViewById(R.id.btnAction).performClick();
        Launch.idle(0);
        WheelView actions = EditSteps.dialogView(main, R.id.wvActions);
        // Wheel row 2 is the Stir action, as the step text checked below shows.
        actions.setCurrentItem(2);
        assertEquals(View.VISIBLE, EditSteps.dialogView(main, R.id.llTime).getVisibility());
        // The action dialog's edit area is held before the time picker opens its own dialog. The
        // time label and the note below are therefore read from the action dialog, not from the
        // picker.
        View actionDialog = EditSteps.dialog().findViewById(R.id.llEdit);
        EditSteps.dialogView(main, R.id.llTime).performClick();
        Launch.idle(0);
        ((WheelView) EditSteps.dialogView(main, R.id.wvAmounts)).setCurrentItem(20);
        EditSteps.dialogView(main, R.id.btnOk).performClick();
        Launch.idle(0);
        assertEquals("20 seconds", ((TextView) actionDialog.findViewById(R.id.tvTime)).getText().toString());
        ((EditText) actionDialog.findViewById(R.id.etNote)).setText("gently");
        // Done is looked up from the root view, not from the llEdit area held above.
        actionDialog.getRootView().findViewById(R.id.btnDone).performClick();
        Launch.idle(0);
        // The new step is the selected one, which shows its note.
        assertEquals("[1 oz Vodka, Add Ice, Stir 20 sec (gently)]", EditSteps.texts(editor, R.id.llRecipe).toString());

        // The container: a tap on the highball's image, then on the wheel's row above it, the mug.
        StepLayout first = (StepLayout) EditSteps.steps((ViewGroup) editor.findViewById(R.id.llRecipe)).get(0).getParent();
        first.getChildAt(1).performClick();
        Launch.idle(0);
        WheelView containers = EditSteps.dialogView(main, R.id.wvContainers);
        // The highball sits at row 2 of the container wheel; tap(-1) moves one row up, to row 1.
        assertEquals(2, containers.getCurrentItem());
        tap(containers, -1);
        assertEquals(1, containers.getCurrentItem());
        EditSteps.done(main);
        // The change is read back from the third main step, the stir added above.
        assertEquals("Copper Mug", main.editRecipeFragment.editRecipe.item(
                com.zenvebex.perfectcommon.jni.EditRecipe.edit_location_t.MAIN, 2).container().container().display_name());

        // A photo from the camera, cropped. (The camera's file goes through the media provider.)
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        // Menu item id 0 starts the camera request, which is captured as the next activity started
        // for a result.
        main.editRecipeFragment.onContextItemSelected(new RoboMenuItem(0));
        ShadowActivity.IntentForResult camera = shadowOf(main).getNextStartedActivityForResult();
        // The camera's picture is written here, before the result comes back: an 800 by 800 JPEG
        // at quality 90, at image.jpg under extPath.
        File shot = new File(PerfectCommon.extPath + "image.jpg");
        shot.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        Launch.idle(0);
        // Handling the result removes the shot file.
        assertFalse(shot.exists());
        EditSteps.done(main);
        assertTrue(main.editRecipeFragment.editRecipe.photo().length() > 0);

        editor.findViewById(R.id.ibSave).performClick();
        assertEquals("Recipe Garden Highball saved.", EditSteps.alert());
        Recipe saved = EditRecipeTest.named("Garden Highball");
        assertEquals(2, saved.servings());
        assertEquals("jpg", saved.photo_type());
        assertTrue(PerfectCommon.db.photo(saved).length() > 0);
        assertTrue(PerfectCommon.db.has_tag(saved, PerfectCommon.db.tag(22)));
    }

    /** The device's media provider as far as a camera request needs it: a file's content Uri. */
    public static class MediaProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Every call, whatever its method and arguments, answers with the same image content Uri
         * under Intent.EXTRA_STREAM. The other operations return null or 0.
         */
        @Override public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"));
            return out;
        }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private static PopupWindow popup() {
        // Returns the latest popup window shown anywhere in the application; the assertion fails
        // the test if none has been shown.
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(p);
        return p;
    }

    private static String loaded(View webView) {
        // Reads the data string from the WebView's last loadDataWithBaseURL call.
        return shadowOf((WebView) webView).getLastLoadDataWithBaseURL().data;
    }

    private static int row(ListView list, String text) {
        // The list is measured and laid out at exactly 480 by 2000 pixels so it creates its row
        // views. Only rows within that height can be found, and after this fresh layout the child
        // index equals the adapter position.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((CheckedTextView) list.getChildAt(i)).getText().toString().equals(text)) return i;
        }
        throw new AssertionError("no row " + text);
    }

    /** A tap on the wheel, rows below (or above) its centre row. */
    private static void tap(WheelView wheel, int rows) {
        // The wheel is taken to show three rows, so one row is a third of its height. For a
        // 300-pixel wheel and rows -1, y is 150 - 100 = 50, the middle of the top row.
        float row = wheel.getHeight() / 3f;
        float y = wheel.getHeight() / 2f + rows * row;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, wheel.getWidth() / 2f, y, 0));
        // Down and up land on the same point 50 ms apart, a tap with no movement.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, wheel.getWidth() / 2f, y, 0));
        Launch.idle(300);
    }
}
