/*
 * Manual checks of the native bindings that log what they see. The constructor initialises the
 * AppContext singleton with databases under the work directory, and each public method exercises
 * one area: recipe listing, scale weight callbacks, app-context signals, sound playback and
 * cabinet stock toggling. Callbacks are attached by passing this object and a method name to a
 * core.connect call, which is how the private handlers below are reached; each handle is released
 * with core.disconnectSlot.
 */
package com.zenvebex.perfectcommon.general;

import android.util.Log;

import com.zenvebex.perfectcommon.jni.ActiveItem;
import com.zenvebex.perfectcommon.jni.ActiveRecipe;
import com.zenvebex.perfectcommon.jni.ActiveStep;
import com.zenvebex.perfectcommon.jni.AppContext;
import com.zenvebex.perfectcommon.jni.Cabinet;
import com.zenvebex.perfectcommon.jni.Changes;
import com.zenvebex.perfectcommon.jni.IngredNode;
import com.zenvebex.perfectcommon.jni.Ingredient;
import com.zenvebex.perfectcommon.jni.PerfectDB;
import com.zenvebex.perfectcommon.jni.Recipe;
import com.zenvebex.perfectcommon.jni.RecipeQueryResult;
import com.zenvebex.perfectcommon.jni.Scale;
import com.zenvebex.perfectcommon.jni.StringDeque;
import com.zenvebex.perfectcommon.jni.core;
import com.zenvebex.perfectcommon.jni.path;

import java.util.Locale;

public class TestJNI {

	private AppContext    appContext;

	/**
	 * Uses the work directory as the library path, where initDBAndScale uses the asset path;
	 * Prefs.getInstance needs the application context to be set already.
	 */
	public TestJNI() {
		AppContext ap = AppContext.instance();

		String assetPath          = Util.getWorkDir();
		String db_readonly_path   = assetPath + "/db/development.sqlite3";
		String db_rw_path         = assetPath + "/db/db.sqlite3";
		String library_path       = assetPath;
		Prefs.getInstance();
		StringDeque langs = new StringDeque();
		langs.push_back(Locale.getDefault().getLanguage());
		ap.init(new path(db_rw_path),new path(db_readonly_path),new path(library_path),langs);
		appContext = ap;
	}

	/**
	 * Loads each listed recipe by id and logs its name.
	 */
	public void dumpRecipes(){
		PerfectDB db = appContext.getDB();
		RecipeQueryResult rqr = db.recipes_name_like("",null);
		for(int i = 0; i < rqr.count(); i++){
			int id = rqr.id(i);
			Recipe r = db.recipe(id);
			Log.d("Recipes",r.name());
		}	
	}

	public void dumpActiveRecipe(){

	}

	/**
	 * Fifty weight updates, 100 to 149 at 10 ms apart, run with callbackFunc attached, then fifty
	 * more after disconnecting; the calling thread blocks for about 1 s.
	 */
	public void testScaleCallbacks(){
		AppContext ap = AppContext.instance();
		Scale scale = ap.getScale();
		long handle = core.connectScaleChanged(this, "callbackFunc", scale);
		for( int i = 0; i < 50; i++){
			scale.updateWeight(100+i);
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		core.disconnectSlot(handle);
		Log.d("Recipes","no more callback!!");
		for( int i = 0; i < 50; i++){
			scale.updateWeight(100+i);
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	public void testActiveRecipeCallbacks(){

	}

	public void testAppContextCallbacks(){

		// Each handle must be kept for the matching disconnectSlot call at the end.
		long buildRecipeChange = core.connectBuildRecipeChanged(   this,  "buildRecipeChanged",   appContext);
		long scaleStatusChanged = core.connectScaleStatusChanged(  this,  "scaleStatusChanged",    appContext);
		long hwButton = core.connectHardwareButton(                this,  "hwButton",              appContext);
		long batteryStatus = core.connectBatteryStatus(            this,  "batteryStatus",         appContext);

		PerfectDB db = appContext.getDB();
		RecipeQueryResult rqr = db.recipes_name_like("",null);
		// Takes the first recipe of the listing as the build recipe.
		Recipe r = db.recipe(rqr.id(0));
		ActiveRecipe ar = new ActiveRecipe(r,db,appContext.getScale());
		appContext.setBuildRecipe(ar);
		appContext.scaleButtonHit(255);
		// Each simulated event is followed by processPackets, the same call the app's packet loop
		// makes every 10 ms.
		appContext.processPackets();
		appContext.fakeBatteryLow();
		appContext.processPackets();

		core.disconnectSlot(buildRecipeChange);
		core.disconnectSlot(scaleStatusChanged);
		core.disconnectSlot(hwButton);
		core.disconnectSlot(batteryStatus);
	}

	public void testSound(){
		core.audio_play(core.getDing_1());
	}
	
	/**
	 * Logs every node, expands node 0, picks the first LIQUID ingredient and logs its stock state
	 * before and after toggleInStock at that index.
	 */
	public void testCabinet(){
		PerfectDB db = appContext.getDB();
		Cabinet cab = new Cabinet(db);
		Log.d("TestJNI", "-- Cabinet --");
		IngredNode firstItem = null;
		int firstItemIdx = -1;
		for(int idx=0;idx<cab.size();idx++){
			IngredNode n = cab.getNode(idx);
			Ingredient i = n.getIngred();
			Log.d("TestJNI", i.name() + (i.in_cabinet() ? "In Stock":"Not in stock"));
		}
		Log.d("TestJNI", "-- ExpandCabinet --");
		// Node 0 is expanded, so the second loop also walks the nodes that expansion reveals.
		cab.toggleExpandCollapse(0L);
		for(int idx=0;idx<cab.size();idx++){
			IngredNode n = cab.getNode(idx);
			Ingredient i = n.getIngred();
			if(i.type() == Ingredient.type_t.LIQUID && firstItem == null){
				firstItem = n;
				firstItemIdx = idx;
			}
			Log.d("TestJNI", i.name() + (i.in_cabinet() ? " In Stock":" Not in stock"));
		}
		Log.d("TestJNI", "-- Toggling state. --");
		Ingredient fi = firstItem.getIngred();
		Log.d("TestJNI", fi.name() + (fi.in_cabinet() ? " In Stock":" Not in stock"));
		cab.toggleInStock(firstItemIdx);
		Log.d("TestJNI", fi.name() + (fi.in_cabinet() ? " In Stock":" Not in stock"));
	}

	@SuppressWarnings("unused")
	private void callbackFunc(){
		Log.d("TestJNI","Scale callback!!");
	}

	@SuppressWarnings("unused")
	private void recipeChanged(ActiveRecipe ar){
		Log.d("TestJNI","recipe callback!!");
		Log.d("TestJNI","Servings: " + Float.toString(ar.getServings()));
	}

	@SuppressWarnings("unused")
	private void buildRecipeChanged(ActiveRecipe ar){
		Log.d("TestJNI","build recipe changed!!");
	}

	@SuppressWarnings("unused")
	private void scaleStatusChanged(int status){
		// The core passes the status as an int, which is mapped back to its enum for logging.
		AppContext.scale_status_t stat =  AppContext.scale_status_t.swigToEnum(status);
		Log.d("TestJNI","Scale status changed: " + stat.toString());
	}

	@SuppressWarnings("unused")
	private boolean hwButton(int whichButton, boolean down){
		Log.d("TestJNI","HW Button hit" + Integer.toString(whichButton) + " " + Boolean.toString(down));
		return true;
	}

	@SuppressWarnings("unused")
	private void batteryStatus(boolean low){
		Log.d("TestJNI", low ? "Battery Low!" : "Battery OK");
	}

	@SuppressWarnings("unused")
	private void itemChanged(ActiveItem i, boolean wantsScale, Changes c){
		Log.d("TestJNI","ActiveItem changed!");
		Log.d("TestJNI", c.getSelected() ? "Selected changed." : "Selected unchanged");
	}

	@SuppressWarnings("unused")
	private void displayTimer(ActiveStep step, int timerState, float timeSeconds){
		Log.d("TestJNI", "DisplayTimer! " + Integer.toString(timerState) + " " + Float.toString(timeSeconds));
	}
}
