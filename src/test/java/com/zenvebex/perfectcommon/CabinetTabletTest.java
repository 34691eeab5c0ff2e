/*
 * Runs CabinetActivity in the tablet configuration, where the detail page is a fragment shown
 * beside the list. It reads the page's HTML from the WebView shadow. It checks the initial help
 * page, an ingredient's page and in-stock toggle, live search with the clear cross, and the Clear
 * button's confirmation before the stock is emptied.
 */
package com.zenvebex.perfectcommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.zenvebex.perfectcommon.activity.CabinetActivity;
import com.zenvebex.perfectcommon.general.PerfectCommon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

/** On a tablet: the list beside the help or the selected ingredient's page; search; Clear. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-xlarge-land-mdpi")
public class CabinetTabletTest {

    @Test
    public void listBesideItsPagesWithSearchAndClear() {
        PerfectCommon.initDBAndScale();
        CabinetActivity cabinet = Robolectric.buildActivity(CabinetActivity.class).setup().get();
        Launch.idle(0);
        // Before any ingredient is selected, the detail page shows the cabinet help.
        assertTrue(page(cabinet).contains("<h1>Your cabinet</h1>"));
        // The Info button is hidden here, while the phone activity in CabinetTest clicks it to
        // open the same help.
        assertEquals(View.GONE, cabinet.findViewById(R.id.btnInfo).getVisibility());

        ListView list = cabinet.findViewById(R.id.lvItems);
        // Juices must be open first, so that the Lime Juice row exists.
        CabinetTest.row(list, "Juices").performClick();
        CabinetTest.row(list, "Lime Juice").performClick();
        // The page reflects the stock at the moment it loads, so it still reads "Not in your
        // cabinet" before the toggle below.
        assertTrue(page(cabinet), page(cabinet).contains("Freshly squeezed lime juice.") && page(cabinet).contains("Not in your cabinet."));
        CabinetTest.row(list, "Lime Juice").findViewById(R.id.ivInStock).performClick();
        assertEquals(1, PerfectCommon.db.user_ingredient_count());

        // Search keeps the matches and their categories; the cross clears it.
        EditText search = cabinet.findViewById(R.id.etSearch);
        search.setText("gin");
        // The list filters as soon as the text changes, with no idle needed; "gin" matches both
        // Gin and Ginger Beer, each under its category.
        assertEquals(Arrays.asList("Spirits", "Gin", "Mixers and Syrups", "Ginger Beer"), ReferenceTest.rows(list));
        cabinet.findViewById(R.id.ivClearSearch).performClick();
        assertEquals(7, list.getAdapter().getCount());

        // Clear asks first.
        cabinet.findViewById(R.id.btnClear).performClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Opening the dialog alone changes nothing, and the stock is emptied only after the
        // positive button.
        assertEquals(1, PerfectCommon.db.user_ingredient_count());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Launch.idle(0);
        assertEquals(0, PerfectCommon.db.user_ingredient_count());
    }

    private static String page(CabinetActivity cabinet) {
        WebView detail = cabinet.detailFragment.getView().findViewById(R.id.wvDetail);
        // The shadow records the HTML last passed to loadDataWithBaseURL, which is the page now
        // shown.
        return shadowOf(detail).getLastLoadDataWithBaseURL().data;
    }
}
