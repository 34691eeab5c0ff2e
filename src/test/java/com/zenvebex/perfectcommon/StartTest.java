package com.zenvebex.perfectcommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zenvebex.perfectcommon.activity.GettingStartedActivityP;
import com.zenvebex.perfectcommon.activity.MainActivity;
import com.zenvebex.perfectcommon.activity.MainActivityP;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The launcher's splash hands over to the browser; Getting started opens on the first start only. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startReachesTheBrowserWithTheBundledRecipes() {
        MainActivity main = Launch.main();
        assertTrue(main instanceof MainActivityP);
        assertEquals(Arrays.asList("Daiquiri", "Dry Martini", "Margarita", "Mojito", "Moscow Mule", "Negroni"),
                Launch.grid(main));

        Launch.idle(200);
        assertTrue(Launch.next() instanceof GettingStartedActivityP);

        // A later start of the main screen does not open it again.
        Robolectric.buildActivity(MainActivityP.class).setup();
        Launch.idle(200);
        assertNull(Launch.next());
    }
}
