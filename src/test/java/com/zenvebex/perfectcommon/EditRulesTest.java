/*
 * Checks the recipe editor model with no screen involved. It loads bundled or template recipes
 * into EditRecipe objects against the shared database and changes their steps. It then asserts the
 * validation messages, the edit, delete and add rules, container tracking, default amounts by
 * region, and the values kept through a save and a reload. Each test starts from initDBAndScale.
 * The helpers build items from the actions a list allows, collect step texts and read validation
 * errors. Tests that save leave their recipes in the database.
 */
package com.zenvebex.perfectcommon;

import static com.zenvebex.perfectcommon.jni.EditRecipe.edit_location_t.FINISH;
import static com.zenvebex.perfectcommon.jni.EditRecipe.edit_location_t.MAIN;
import static com.zenvebex.perfectcommon.jni.EditRecipe.edit_location_t.PREP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zenvebex.perfectcommon.general.PerfectCommon;
import com.zenvebex.perfectcommon.jni.Action;
import com.zenvebex.perfectcommon.jni.ActionDeque;
import com.zenvebex.perfectcommon.jni.Amount;
import com.zenvebex.perfectcommon.jni.AppContext;
import com.zenvebex.perfectcommon.jni.ContainerMap;
import com.zenvebex.perfectcommon.jni.EditItem;
import com.zenvebex.perfectcommon.jni.EditRecipe;
import com.zenvebex.perfectcommon.jni.ListLocation;
import com.zenvebex.perfectcommon.jni.PerfectDB;
import com.zenvebex.perfectcommon.jni.Recipe;
import com.zenvebex.perfectcommon.jni.RecipeNode;
import com.zenvebex.perfectcommon.jni.region_t;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The editor's rules: validation messages, what can be edited, deleted and added where, container
 *  tracking, default amounts per region, amounts through a save and a reload. */
@RunWith(RobolectricTestRunner.class)
public class EditRulesTest {
    /**
     * The shared database, set again before each test.
     */
    private PerfectDB db;

    @Before
    public void start() {
        PerfectCommon.initDBAndScale();
        db = PerfectCommon.db;
    }

    private EditRecipe load(Recipe r) {
        EditRecipe e = new EditRecipe(db);
        // load must succeed, or the test fails before any rule is checked.
        assertTrue(e.load(r, db));
        return e;
    }

    private EditRecipe bundled(String name) {
        return load(EditRecipeTest.named(name));
    }

    private EditRecipe template(AppContext.template_recipe_t which) {
        return load(PerfectCommon.coreAppContext.getTemplateRecipe(which));
    }

    private static List<String> texts(EditRecipe e, EditRecipe.edit_location_t list) {
        List<String> out = new ArrayList<>();
        // text(false) is the short step text the assertions compare, such as "Shake 15 sec".
        for (long i = 0; i < e.length(list); i++) out.add(e.item(list, i).text(false));
        return out;
    }

    private EditItem itemOf(String actionName, EditRecipe.edit_location_t list) {
        // Only the actions list_actions offers for the given location are searched. The new item
        // gets the US default amount for that list, so Shake reads "Shake 15 sec".
        ActionDeque actions = EditRecipe.list_actions(list, db);
        for (int i = 0; i < actions.size(); i++) {
            Action a = actions.getitem(i);
            if (a.display_name().equals(actionName)) {
                EditItem item = new EditItem();
                item.node(new RecipeNode(a));
                item.set_default_amount(db, region_t.US, list);
                return item;
            }
        }
        throw new AssertionError("no action " + actionName);
    }

    private String error(EditRecipe e) {
        // An invalid recipe renders to null, and the reason is then read from last_error.
        assertNull(e.validate_and_render(null, db));
        return e.last_error();
    }

    @Test
    public void validationSaysWhatToFix() {
        EditRecipe e = template(AppContext.template_recipe_t.TR_SHAKENED);
        assertEquals("[1 oz Vodka, Add Ice, Shake 15 sec, Strain]", texts(e, MAIN).toString());
        assertEquals("No recipe name. Enter a name in the box at the top of the recipe.", error(e));
        e.name("negroni");
        // The existing recipe is Negroni with a capital N, so the name check ignores case.
        assertEquals("A recipe named negroni already exists. Please enter a new name.", error(e));
        // The surrounding spaces are trimmed in the render, and the recipe comes out named "Test
        // Sour".
        e.name("  Test Sour ");

        EditItem vodka = e.remove(MAIN, 0);
        assertEquals("No ingredients in recipe. A recipe must have at least one ingredient.", error(e));
        // The vodka is re-added at the front so its amount can be set to 0 for the next message,
        // then restored to 1.5.
        e.add(vodka, MAIN, 0, db);
        Amount none = vodka.node().amount();
        none.setAmount(0);
        vodka.node().amount(none);
        assertEquals("The recipe contains ingredients without an amount. Choose an amount or the \"-\" unit.", error(e));
        none.setAmount(1.5);
        vodka.node().amount(none);

        EditItem muddle = itemOf("Muddle", MAIN);
        assertTrue(e.add(muddle, MAIN, 0, db));
        e.update_containers();
        assertEquals("Muddle requires an ingredient.", error(e));
        e.remove(muddle);

        // The strain put into the shaker it strains from.
        EditItem strain = e.item(MAIN, 3);
        strain.container(e.find_or_add_container(db.findByNameContainer("Cocktail Shaker")));
        e.update_containers();
        assertEquals("Cannot strain from the Cocktail Shaker to itself.", error(e));
        // Moved to the martini glass, the strain no longer targets its own source, and the recipe
        // validates.
        strain.container(e.find_or_add_container(db.findByNameContainer("Martini Glass")));
        e.update_containers();

        Recipe r = e.validate_and_render(null, db);
        assertEquals("", e.last_error());
        assertEquals("Test Sour", r.name());
        // The four main steps render as two main steps and one prep step.
        assertEquals(2, r.length(Recipe.list_t.MAIN));
        assertEquals(1, r.length(Recipe.list_t.PREP));

        // Once saved, the edit's own recipe is no other recipe of its name; the bundled ones still are.
        db.save(r, true);
        assertNotNull(e.validate_and_render(null, db));
        e.name("Negroni");
        assertEquals("A recipe named Negroni already exists. Please enter a new name.", error(e));
    }

    @Test
    public void editDeleteAndAddFollowTheSteps() {
        EditRecipe mojito = bundled("Mojito");
        assertEquals("[Muddle, 2 oz White Rum, 1 oz Lime Juice, Add Ice, Top With]", texts(mojito, MAIN).toString());
        EditItem muddle = mojito.item(MAIN, 0);
        // The muddle needs ingredients and holds two, the mint and the simple syrup that appear
        // after the change below.
        assertTrue(muddle.needs_children());
        assertEquals(2, muddle.children());
        assertTrue(mojito.can_edit(MAIN, 0));
        // A step that holds ingredients is emptied before it can be deleted.
        assertFalse(mojito.can_delete(muddle));
        assertTrue(mojito.can_delete(mojito.item(MAIN, 1)));
        EditItem mint = muddle.remove_child(0);
        assertEquals("8 leaves Mint", mint.text(false));
        // remove_child takes either an index, returning the removed item, or the item itself,
        // returning true here.
        assertTrue(muddle.remove_child(muddle.child(0)));
        assertTrue(mojito.can_delete(muddle));

        // Actions go only where their locations allow; items without an item nowhere.
        assertTrue(mojito.can_add(itemOf("Chill Glass", PREP), PREP, 0));
        assertFalse(mojito.can_add(itemOf("Shake", MAIN), PREP, 0));
        assertFalse(mojito.can_add(itemOf("Garnish", FINISH), MAIN, 0));
        assertTrue(mojito.can_add(mint, FINISH, 0));
        // Index 6 lies past the end of the five-step main list.
        assertFalse(mojito.can_add(mint, MAIN, 6));
        assertFalse(mojito.can_add(new EditItem(), MAIN, 0));
        assertFalse(mojito.can_edit(new EditItem()));
        // add also refuses the shake in prep, and the prep list stays empty.
        assertFalse(mojito.add(itemOf("Shake", MAIN), PREP, 0, db));
        assertEquals(0, mojito.length(PREP));

        // A step changed to an action without ingredients hands them on to the list after it.
        EditRecipe again = bundled("Mojito");
        EditItem step = again.item(MAIN, 0);
        step.node().item(itemOf("Stir", MAIN).node().action());
        // commit applies the changed node: the two muddled children move into the main list right
        // after the step, ahead of the rum.
        step.commit(db, region_t.US, again, false);
        assertEquals(0, step.children());
        assertEquals("[Stir, 8 leaves Mint, 0.75 oz Simple Syrup, 2 oz White Rum]", texts(again, MAIN).subList(0, 4).toString());
    }

    @Test
    public void stepsFollowTheirContainer() {
        EditRecipe e = bundled("Margarita");
        e.name("Container Test");
        // The map gives, for each step location, the container shown while step 0 is selected.
        // Steps 0 and 5 show theirs, and the strain at 6 shows none.
        ContainerMap shown = e.containers_visible_when_selected(MAIN, 0);
        assertEquals("Cocktail Shaker", shown.get(new ListLocation(MAIN, 0)).container().display_name());
        assertEquals("Old Fashioned Glass", shown.get(new ListLocation(MAIN, 5)).container().display_name());
        assertFalse(shown.has_key(new ListLocation(MAIN, 6)));
        // The strain's previous container item is the shaker it draws from, and the first step has
        // none before it.
        assertEquals("Cocktail Shaker", e.container_item_previous(e.item(MAIN, 6)).container().display_name());
        assertNull(e.container_item_previous(e.item(MAIN, 0)));

        // The glass changed at the step that shows it: the strain after it goes along.
        EditItem ice = e.item(MAIN, 5);
        ice.container(e.find_or_add_container(db.findByNameContainer("Martini Glass")));
        e.update_containers();
        assertEquals("Martini Glass", e.item(MAIN, 6).container().container().display_name());

        // New steps are done in the container of the step before them.
        EditItem salt = new EditItem(new RecipeNode(db.ingredient(41)));
        salt.set_default_amount(db, region_t.US, MAIN);
        // Index 7 is the end of the seven-step main list, so the new ingredient is appended.
        e.add(salt, MAIN, 7, db);
        e.update_containers();
        assertEquals("Martini Glass", salt.container().container().display_name());
        // A new strain at the end goes into another container than the one it strains from.
        EditItem strain = itemOf("Strain", MAIN);
        e.add(strain, MAIN, 8, db);
        strain.commit(db, region_t.US, e, true);
        e.update_containers();
        assertNotEquals("Martini Glass", strain.container().container().display_name());
        // Removed again, so the render below sees only the appended ingredient as a new step.
        e.remove(strain);
        e.update_containers();

        Recipe r = e.validate_and_render(null, db);
        assertEquals(2, r.length(Recipe.list_t.MAIN));
        // The glass chosen at step 5 survives the render.
        assertEquals("Martini Glass", e.item(MAIN, 5).container().container().display_name());
    }

    @Test
    public void defaultAmountsFollowTheRegion() {
        // Each pair gives one ingredient in both regions: 1 oz against 30 ml, 0.25 oz wt against
        // 10 g, while the bitters stay at 1 dash in metric.
        assertEquals("1 oz Vodka", defaulted(10, region_t.US, MAIN));
        assertEquals("30 ml Vodka", defaulted(10, region_t.METRIC, MAIN));
        assertEquals("0.25 oz wt Sugar", defaulted(70, region_t.US, MAIN));
        assertEquals("10 g Sugar", defaulted(70, region_t.METRIC, MAIN));
        assertEquals("1 dash Angostura Bitters", defaulted(50, region_t.METRIC, MAIN));
        // Asked for the FINISH list, the lime wedge default is counted in wedges.
        assertEquals("1 wedge Lime Wedge", defaulted(60, region_t.US, FINISH));
        assertEquals("Shake 15 sec", itemOf("Shake", MAIN).text(false));
        assertEquals("Add Ice", itemOf("Add Ice", MAIN).text(false));
    }

    private String defaulted(int ingredient, region_t region, EditRecipe.edit_location_t list) {
        EditItem item = new EditItem(new RecipeNode(db.ingredient(ingredient)));
        item.set_default_amount(db, region, list);
        // Garnishes do not scale with the servings, the rest does.
        assertEquals(list != FINISH, item.node().scales());
        return item.text(false);
    }

    @Test
    public void amountsAreKeptThroughASaveAndAReload() {
        EditRecipe e = template(AppContext.template_recipe_t.TR_STIRRED);
        e.name("Reload Test");
        EditItem gin = new EditItem(new RecipeNode(db.ingredient(11)));
        // The amount has an explicit fluid-ounce unit and a third as a float, so the reload is
        // compared with a tolerance of 1e-6.
        Amount third = new Amount();
        third.setUnit(db.findUnitByName("fluid ounce"));
        third.setAmount(1f / 3f);
        gin.node().amount(third);
        gin.node().note("London dry");
        // Gin goes in at index 1 and the bitters at 2, after the template's first step.
        e.add(gin, MAIN, 1, db);
        EditItem bitters = new EditItem(new RecipeNode(db.ingredient(50)));
        bitters.set_default_amount(db, region_t.US, MAIN);
        e.add(bitters, MAIN, 2, db);
        e.update_containers();
        Recipe r = e.validate_and_render(null, db);
        r.author("me");
        db.save(r, true);

        EditRecipe again = load(db.recipe(db.recipes_name_like("Reload Test", null).id(0)));
        // The save and reload leave every main step's text unchanged.
        assertEquals(texts(e, MAIN), texts(again, MAIN));
        // In text the third shows as 0.33 oz, while the stored amount keeps the full value checked
        // next.
        assertEquals("[0.33 oz Gin, 1 dash Angostura Bitters]", texts(again, MAIN).subList(1, 3).toString());
        RecipeNode saved = again.item(MAIN, 1).node();
        assertEquals(1.0 / 3.0, saved.amount().getAmount(), 1e-6);
        assertEquals("London dry", saved.note());
        // With two steps inserted, the template's stir has moved to index 4, and the step at 5 is
        // in the martini glass.
        assertEquals("Stir 30 sec", again.item(MAIN, 4).text(false));
        assertEquals("Mixing Glass", again.item(MAIN, 1).container().container().display_name());
        assertEquals("Martini Glass", again.item(MAIN, 5).container().container().display_name());
    }
}
