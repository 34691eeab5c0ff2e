package com.zenvebex.perfectcommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenvebex.perfectcommon.general.PerfectCommon;
import com.zenvebex.perfectcommon.jni.ActiveRecipe;
import com.zenvebex.perfectcommon.jni.AppContext;
import com.zenvebex.perfectcommon.jni.PerfectDB;
import com.zenvebex.perfectcommon.jni.Scale;
import com.zenvebex.perfectcommon.jni.core;
import com.zenvebex.perfectcommon.jni.region_t;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The build's rules: the dead band, overpour and its undo, servings, units, timers, containers
 * and the scale's keys (the timer: BuildTimerTest). Readings go through the test hooks and processPackets, as TestJNI does.
 */
@RunWith(RobolectricTestRunner.class)
public class BuildRulesTest {
    private AppContext app;

    @Before
    public void start() {
        Launch.main();
        app = PerfectCommon.coreAppContext;
    }

    @Test
    public void deadBandEdges() {
        ActiveRecipe ar = build("Daiquiri");
        // White rum: 2 oz at gravity 0.95 = 56.19 g, complete from 2.81 g under it.
        weigh(300 + 53.3f);
        assertEquals("2 oz White Rum", ar.getActiveItem().getText());
        assertEquals(53.3f / 56.19f, ar.getActiveItem().getLevel(), 0.001);
        weigh(300 + 53.5f);
        assertEquals("1 oz Lime Juice", ar.getActiveItem().getText());

        // Locked, so no rescale. Lime juice 30.46 g: 2 g over is still within.
        ar.setLocked(true);
        weigh(353.5f + 32.4f);
        assertEquals("0.75 oz Simple Syrup", ar.getActiveItem().getText());
        assertFalse(ar.hasOverpour());
        // Simple syrup 28.83 g: past 2 g over is an overpour; it completes, the size stays.
        weigh(385.9f + 30.9f);
        assertEquals("Add Ice", ar.getActiveItem().getText());
        assertTrue(ar.hasOverpour());
        assertEquals(1, ar.getServings(), 0.0001);
    }

    @Test
    public void overpourRescalesUntilRestored() {
        ActiveRecipe ar = build("Daiquiri");
        weigh(300 + 84.29f);  // the rum at 1.5 times its amount
        assertEquals(1.5f, ar.getServings(), 0.001);
        assertFalse(ar.defaultProportions());
        assertFalse(ar.hasOverpour());
        assertEquals("1.5 oz Lime Juice", ar.getActiveItem().getText());

        ar.restoreOriginalAmounts();
        assertEquals(1, ar.getServings(), 0.0001);
        assertTrue(ar.defaultProportions());
        assertTrue(ar.hasOverpour());
        assertEquals("1 oz Lime Juice", ar.getActiveItem().getText());
    }

    @Test
    public void servingsScaleOnlyScalingAmounts() {
        ActiveRecipe ar = build("Mojito");
        ar.setUserServings(1.5f);
        String card = core.buildInfoHTML(ar, PerfectCommon.db);
        assertTrue(card, card.contains("1\u00bd servings"));
        // 0.75 oz of syrup times 1.5, rounded to its unit's quarter; the garnish does not scale.
        assertTrue(card, card.contains("<li>1.25 oz Simple Syrup</li>"));
        assertTrue(card, card.contains(">12 leaves Mint</li>") && card.contains("<li>1 leaf Mint</li>"));

        ar.setLocked(true);
        ar.setUserServings(3);
        assertEquals(1.5f, ar.getServings(), 0.0001);
    }

    @Test
    public void unitsConvertAndFollowTheRegion() {
        PerfectDB db = PerfectCommon.db;
        assertEquals(90, core.amount(db.findUnitByName("second"), db.findUnitByName("minute"), 1.5f), 0.001);
        assertEquals(59.147, core.amount(db.findUnitByName("milliliter"), db.findUnitByName("fluid ounce"), 2), 0.001);

        ActiveRecipe ar = build("Daiquiri");
        PerfectCommon.getRecipe().localize(region_t.METRIC);
        assertEquals("60 ml White Rum", ar.getActiveItem().getText());
        PerfectCommon.getRecipe().localize(region_t.US);
        assertEquals("2 oz White Rum", ar.getActiveItem().getText());
    }

    @Test
    public void containerStepWaitsForTheSwap() {
        ActiveRecipe ar = build("Daiquiri");
        for (int i = 0; i < 5; i++) ar.setActiveItemWithDirection(true);
        assertEquals("Strain", ar.getActiveItem().getText());
        weigh(420);  // the shaker is still there
        assertEquals("Strain", ar.getActiveItem().getText());
        weigh(0);
        assertEquals("Strain", ar.getActiveItem().getText());
        weigh(200);  // the glass
        assertEquals("Finish", ar.getActiveItem().getText());
    }

    @Test
    public void unhandledKeysMoveTheBuild() {
        ActiveRecipe ar = build("Daiquiri");
        ar.setActiveItemWithDirection(false);
        assertEquals("Prep", ar.getActiveItem().getText());
        // No screen takes the key: the core goes on, then back, itself.
        app.scaleButtonHit(1);
        app.processPackets();
        assertEquals("2 oz White Rum", ar.getActiveItem().getText());
        app.scaleButtonHit(2);
        app.processPackets();
        assertEquals("Prep", ar.getActiveItem().getText());

        // A listener that takes the key (press and release) stops the core's own move.
        Keys keys = new Keys();
        long slot = core.connectHardwareButton(keys, "onKey", app);
        app.scaleButtonHit(1);
        app.processPackets();
        core.disconnectSlot(slot);
        assertEquals(2, keys.seen);
        assertEquals("Prep", ar.getActiveItem().getText());
    }

    static class Keys {
        int seen;

        @SuppressWarnings("unused")
        private boolean onKey(int button, boolean down) {
            seen++;
            return true;
        }
    }

    /** Builds the recipe as the app does, with the scale connected and calibrated empty, the
     *  shaker (300 g) on it and the first pour active. */
    private ActiveRecipe build(String name) {
        PerfectDB db = PerfectCommon.db;
        PerfectCommon.setRecipe(db.recipe(db.recipes_name_like(name, null).id(0)));
        for (int i = 0; i < 5; i++) weigh(0);
        assertEquals(Scale.calibration_result_t.CALIBRATE_OK, PerfectCommon.scale.calibrate(Scale.calibration_state_t.NOTHING_DOWN));
        ActiveRecipe ar = PerfectCommon.getActiveRecipe();
        ar.setActiveItemWithDirection(true);
        weigh(300);
        ar.setActiveItemWithDirection(true);
        return ar;
    }

    private void weigh(float grams) {
        app.testScale(grams);
        app.processPackets();
    }
}
