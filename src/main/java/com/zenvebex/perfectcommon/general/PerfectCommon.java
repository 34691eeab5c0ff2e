/*
 * Holds app-wide state in static fields: the native core context, database, scale, cabinet and
 * current recipe. onCreate records the version name, orientation and external files directory,
 * then sets up analytics. initDBAndScale runs once after onCreate: it starts native audio,
 * registers the headset receiver, initialises the core and starts a packet loop that reposts
 * itself every 10 ms. While searchForScale is set, that loop steps through recording presets and
 * FSK frequencies until the scale is detected. Activity counts pause and resume platform audio,
 * and VolumeAdjuster holds the music stream at maximum while a scale is connected.
 */
package com.zenvebex.perfectcommon.general;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.AudioManager;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import com.google.analytics.tracking.android.GAServiceManager;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;
import com.zenvebex.perfectcommon.jni.ActiveRecipe;
import com.zenvebex.perfectcommon.jni.AppContext;
import com.zenvebex.perfectcommon.jni.Cabinet;
import com.zenvebex.perfectcommon.jni.PerfectDB;
import com.zenvebex.perfectcommon.jni.Recipe;
import com.zenvebex.perfectcommon.jni.Scale;
import com.zenvebex.perfectcommon.jni.StringDeque;
import com.zenvebex.perfectcommon.jni.Tag;
import com.zenvebex.perfectcommon.jni.core;
import com.zenvebex.perfectcommon.jni.path;
import com.zenvebex.perfectcommon.jni.region_t;

import java.io.File;
import java.util.Locale;

public class PerfectCommon extends Application {
	public static       boolean           splashed          = false;
	public static       boolean           portraitMode      = false;
	public static       String            tutorialURL       = "";
	public static       String            facebookAppID     = "";
	public static       String            pinterestAppID    = "";
	public static       Cabinet           cabinet;
	public static       PerfectDB         db;
	public static       Scale             scale;
	public static       AppContext        coreAppContext    = null;
	public static       String            extPath           = "";
	public static       boolean           versionUpgraded   = false;
	public static       Tag               tagMenu		   = null;
	public static       Tag               tagFavorites	   = null;
	public static       Tag               tagCabinet		   = null;
	public static       Tag               tagUser		   = null;

	private  static final String GA_PROPERTY_ID = "UA-00000000-0";
	/**
	 * Local dispatch period, in seconds, handed to GAServiceManager for queued analytics hits.
	 */
	private  static final int GA_DISPATCH_PERIOD = 30;    
	/**
	 * Set in onCreate; initDBAndScale registers the headset receiver through it, so it must not
	 * run before onCreate.
	 */
	private  static PerfectCommon     me;	
	private  static Context           context;
	private  static String            dbPath            = "";
	private  static String            LOG_TAG           = "PerfectDrink";

	private  static Tracker            mTracker;	
	private  static GoogleAnalytics    mGa;
	private  static Recipe             curRecipe;
	   
	/**
	 * Set by headsetAvailable and onAppResume, cleared by onAppPause; the packet loop only cycles
	 * connect modes while it is true.
	 */
	private  static boolean           searchForScale    = false;
	/**
	 * Start, in ms, of the current search window; reset when a search starts, when the scale is
	 * seen and after each mode change.
	 */
	private  static long              searchStart;
	/**
	 * Milliseconds without detection before the packet loop tries the next connect mode.
	 */
	private  static final long        SCALE_SEARCH_TIME = 1000;

	private static final int SL_ANDROID_RECORDING_PRESET_GENERIC = 1;
	private static final int SL_ANDROID_RECORDING_PRESET_VOICE_RECOGNITION = 3;
	private static final int SL_ANDROID_RECORDING_PRESET_VOICE_COMMUNICATION = 4;

	private static       String		   versionName;
	/**
	 * Order in which cycleConnectMode tries presets; after the last one it wraps to the first and
	 * flips the FSK frequency.
	 */
	private static final int[]         RECORDING_PRESETS = {
		SL_ANDROID_RECORDING_PRESET_VOICE_RECOGNITION,
		SL_ANDROID_RECORDING_PRESET_GENERIC,
		SL_ANDROID_RECORDING_PRESET_VOICE_COMMUNICATION};
	private static       int           recordingPresetIdx = 0;
	private static       boolean       fskFrequencyHigh = true;
	private static boolean        mInit            = false;

	static {
		// gnustl_shared, the shared C++ runtime, is loaded before core when the class initialises.
		System.loadLibrary("gnustl_shared");
		System.loadLibrary("core");
	}

	/**
	 * Receives scale status from the core: any status other than SCALE_DISCONNECTED pushes the
	 * music stream to maximum, and SCALE_DISCONNECTED puts back the saved level.
	 */
	private static class VolumeAdjuster {
		/**
		 * Handle from connectScaleStatusChanged; disconnect passes it back to detach the slot.
		 */
		private long             scaleCallback    = 0;
		private AudioManager     audioManager;
		/**
		 * Level to restore; captured at construction and whenever a connect finds the stream below
		 * maximum.
		 */
		private int              lastVolume       = 0;
		/**
		 * Bound to the looper of the thread that builds the adjuster, so retries run on that
		 * thread.
		 */
		private Handler          volumeRetryHandler = new Handler();

		public VolumeAdjuster(AppContext coreContext, Context androidContext){
			// The core is given the handler's name as a string, so renaming onScaleStatusChanged
			// would break the link.
			scaleCallback    = core.connectScaleStatusChanged(this, "onScaleStatusChanged", coreContext);
			audioManager     = (AudioManager) androidContext.getSystemService(Context.AUDIO_SERVICE);
			saveVolume();
		}
		
		public void disconnect(){
			core.disconnectSlot(scaleCallback);
		}

		@SuppressWarnings("unused")
		private void onScaleStatusChanged(int status){
			AppContext.scale_status_t scaleStatus = AppContext.scale_status_t.swigToEnum(status);
			if(scaleStatus != AppContext.scale_status_t.SCALE_DISCONNECTED){
				setTransmitVolume();
			} else {
				restoreVolume();
			}
		}
		
		private void setTransmitVolume(){
			final int maxVolume = audioManager.getStreamMaxVolume( AudioManager.STREAM_MUSIC);
			// Saving only below maximum keeps the user's level across repeated status changes.
			// Example: stream at 7 of 15 saves 7 and sets 15; a second change reads 15, so
			// lastVolume stays 7.
			if(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) < maxVolume){
				saveVolume();
			}
			// Flags 0 changes the volume without showing volume UI.
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0);
			// This re-checks every 1000 ms and raises the volume again until a check reads max,
			// then stops posting. restoreVolume cancels it.
			volumeRetryHandler.postDelayed(new Runnable(){
				@Override
				public void run() {
					int maxVolume = audioManager.getStreamMaxVolume( AudioManager.STREAM_MUSIC);
					if(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) < maxVolume){
						audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0);
						volumeRetryHandler.postDelayed(this, 1000);
					}
				}}, 1000);
		}

		private void restoreVolume(){
			// Pending retries are cancelled first; otherwise one could push the volume back to
			// maximum after the restore.
			volumeRetryHandler.removeCallbacksAndMessages(null);
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, lastVolume, 0);
		}
		
		private void saveVolume(){
			lastVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);			
		}

	}

	public static VolumeAdjuster       mVolAdjust = null;
	/**
	 * Bound to the looper of whichever thread first initialises this class; the packet loop posts
	 * to it.
	 */
	private static final Handler mPacketHandler = new Handler();

    @Override
	public void onCreate() {
    	super.onCreate();
    	me = this;
    	context = getApplicationContext();
        PackageInfo pInfo;
		try {
			// Any exception in this block skips the remaining steps, initializeGa included, and is
			// only logged.
			pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
	        versionName = pInfo.versionName;
	    	int orientation = Util.getOptimalOrientation();
	        portraitMode = (Configuration.ORIENTATION_PORTRAIT == orientation);
	        Util.setScaleFactor();

        	// The app-specific external files path is built by hand and created if absent.
        	extPath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/Android/data/"+getPackageName()+"/files";
	    	File extDir = new File(extPath);
	    	if (!extDir.exists()) {
	    		extDir.mkdirs();
			}
	    	initializeGa();
		} catch (Exception ex) {
			Log.d(LOG_TAG, "Exception at setup: "+ex.getMessage());
		}
	}

    private void initializeGa() {    	
    	mGa = GoogleAnalytics.getInstance(this);
    	mTracker = mGa.getTracker(GA_PROPERTY_ID);
    	GAServiceManager.getInstance().setLocalDispatchPeriod(GA_DISPATCH_PERIOD);
    }
    
    /**
     * Null until initializeGa has run.
     */
    public static GoogleAnalytics getGaInstance() {
     	return mGa;
     }    
    
	public static Context getAppContext() {
		return PerfectCommon.context;
	}
	
	public static String getDBPath() {	
		return dbPath;
	}

	/**
	 * Guarded by mInit, so later calls do nothing. The core is set up in order: audio, then file
	 * system and misc, then AppContext.init, and only then are db and scale read from it.
	 */
	public static void initDBAndScale() {
		if(!mInit){
			mInit = true;
			core.audio_init();
			// An activity that started earlier reached onAppResume while coreAppContext was still
			// null, which skipped enabling platform audio, so that is done here.
			if(mActivityCount>0){
				core.SetFskAuto(false);
				core.audio_platformEnable(true);
			}
			IntentFilter filter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
			HeadsetIntentReceiver headsetReceiver = new HeadsetIntentReceiver(getAppContext());  // the constructor reports the current headset state
			me.registerReceiver(headsetReceiver, filter);
			// From here on, onAppPause and onAppResume also toggle platform audio.
			coreAppContext = AppContext.instance();
			core.audio_setFilePrefix("sounds/");

			String workDir             = Util.getWorkDir();
			String db_rw_path          = workDir + "/db/db.sqlite3";
			String libraryPath         = Util.getAssetPath();
			Locale locale              = Locale.getDefault();
			AssetManager am            = PerfectCommon.getAppContext().getAssets();
			core.initAndroidFS(am,workDir,libraryPath);
			core.initAndroidMisc(PerfectCommon.versionName, "android_id", !portraitMode);
			// The language list holds only the default locale's language.
			StringDeque langs = new StringDeque();
			langs.push_back(locale.getLanguage());
			coreAppContext.init(new path(db_rw_path),new path("db/development.sqlite3"),new path(workDir),langs);
			db               = coreAppContext.getDB();
			scale            = coreAppContext.getScale();
			Util.setHtmlLang(db.language());
			cabinet = new Cabinet(db);
			mVolAdjust = new VolumeAdjuster(coreAppContext, PerfectCommon.getAppContext());
			Prefs prefs = Prefs.getInstance();
			// What's new is shown once, when this version differs from the one that ran last.
			versionUpgraded = !String.valueOf(versionName).equals(prefs.getLastVersion());
			// Written at once, so versionUpgraded is true only on the first initialisation after a
			// change; String.valueOf turns a null version name into "null" rather than throwing.
			prefs.setPreference(Prefs.LastVersion, String.valueOf(versionName));
			core.audio_setVolume(prefs.getScaleVolume());
			// The region is set only while StartedOnce is unset: a default locale with country US
			// gives US, and any other, such as en_GB, gives METRIC.
			if (!prefs.getStartedOnce()) {
				coreAppContext.getPreferences().setMRegion(Locale.US.getCountry().equals(locale.getCountry()) ? region_t.US : region_t.METRIC);
			}
			// First pass runs now; every pass reposts itself, so the loop then runs every 10 ms.
			mPacketProcessor.run();
		}
	}

	/**
	 * Each event goes out with value 0 through mTracker, which initializeGa must have set.
	 */
	public static void gaEvent(String category, String action, String label) {
		long value = 0;
		mTracker.send(MapBuilder.createEvent(category, action, label, value).build());   
	}

	/**
	 * Reads the debuggable flag of the installed package; a lookup failure is thrown to the
	 * caller.
	 */
	public static boolean isDebugBuild() throws Exception {
		PackageManager pm = context.getPackageManager();
		PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
		return (0 != (pi.applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE ));
	}

	/**
	 * The next pass is posted before the search logic runs. While searching, a scale undetected
	 * for more than SCALE_SEARCH_TIME triggers the next mode and a fresh window. Detection keeps
	 * resetting the window, so losing the scale at t=5000 first cycles after about t=6000.
	 */
	static Runnable mPacketProcessor = new Runnable() {
		@Override 
		public void run(){
			coreAppContext.processPackets();
			mPacketHandler.postDelayed(mPacketProcessor, 10);
			if(searchForScale){
				if(!scale.detected()){
					long currTime  = System.currentTimeMillis();
					if(currTime - searchStart > SCALE_SEARCH_TIME){
						cycleConnectMode();
						searchStart = System.currentTimeMillis();
					}
				} else {
					searchStart = System.currentTimeMillis();
				}
			}
		}
	};

	/**
	 * With three presets the index goes 0, 1, 2 and then wraps, flipping the frequency, so six
	 * changes, about 6 s, try every preset at both frequencies.
	 */
	private static void cycleConnectMode(){
		recordingPresetIdx++;
		if(recordingPresetIdx >= RECORDING_PRESETS.length){
			fskFrequencyHigh = !fskFrequencyHigh;
			setFskFreq(fskFrequencyHigh);
			recordingPresetIdx = 0;
		}
		setRecordingPreset(RECORDING_PRESETS[recordingPresetIdx]);
	}

	/**
	 * Platform audio is switched off while the preset changes and switched back on afterward.
	 */
	private static void setRecordingPreset(int preset){
		core.audio_platformEnable(false);
		core.audio_platformSetRecordingPreset(preset);
		core.audio_platformEnable(true);
	}

	private static void setFskFreq(boolean high){
		if(high){
			core.SetFskHigh();
		} else {
			core.SetFskLow();
		}		
	}

	/**
	 * Called from the receiver's constructor and on each plug event; a new search window starts
	 * every time.
	 */
	public static void headsetAvailable(boolean available){
		core.audio_enableData(available);
		searchForScale = available;
		searchStart = System.currentTimeMillis();
	}
	
	private static class HeadsetIntentReceiver extends BroadcastReceiver {
		public HeadsetIntentReceiver(Context androidContext){
			AudioManager audioManager = (AudioManager) androidContext.getSystemService(Context.AUDIO_SERVICE);
			headsetAvailable(audioManager.isWiredHeadsetOn());
		}
		
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(Intent.ACTION_HEADSET_PLUG)) {
				// State 0 means unplugged and 1 plugged; a missing extra reads -1, falls to
				// default and changes nothing.
				int state = intent.getIntExtra("state", -1);
				final String name = intent.getStringExtra("name");
				int hasMikeAndSpeaker = intent.getIntExtra("microphone", -1);
				switch (state) {
				case 0:
					Log.d(LOG_TAG, "Headset is unplugged");
					headsetAvailable(false);
					break;
				case 1:
					Log.d(LOG_TAG, "Headset is plugged. Microphone: " + hasMikeAndSpeaker + " name " + name );
					headsetAvailable(true);
					break;
				default:
					Log.d(LOG_TAG, "I have no idea what the headset state is");
					break;
				}
			}
		}
	}

	/**
	 * Needs db and coreAppContext from initDBAndScale. Steps are loaded only when the MAIN list is
	 * empty, then localized to the current region; null clears the core's build recipe.
	 */
	public static void setRecipe(Recipe r){
		curRecipe = r;

		ActiveRecipe ar;
		if(null != curRecipe){
			if(0 == curRecipe.length(Recipe.list_t.MAIN)){
				db.populate_recipe_steps(curRecipe);
			}
			curRecipe.localize(coreAppContext.region());
			ar = new ActiveRecipe(curRecipe, db, scale);
			ar.build();
		} else {
			ar = null;
		}
		coreAppContext.setBuildRecipe(ar);
	}
	public static Recipe getRecipe(){
		return curRecipe;
	}
	/**
	 * Read back from the core rather than from a field here.
	 */
	public static ActiveRecipe getActiveRecipe(){
		return coreAppContext.getBuildRecipe();
	}
	
	/**
	 * Calls to incActivityCount and decActivityCount must pair: 0 to 1 resumes the app, 1 to 0
	 * pauses it.
	 */
	private static int mActivityCount = 0;
	
	public static void incActivityCount(){
		if(mActivityCount==0){
			onAppResume();
		}
		mActivityCount++;
	}
	
	public static void decActivityCount(){
		mActivityCount--;
		if(mActivityCount==0){
			onAppPause();
		}
	}
	
	private static void onAppPause(){
		Log.d(LOG_TAG, "Pause app!");
		searchForScale = false;
		if(null != coreAppContext)
			core.audio_platformEnable(false);
	}

	private static void onAppResume(){
		Log.d(LOG_TAG, "Resume app!");
		searchForScale = true;
		if(null != coreAppContext)
			core.audio_platformEnable(true);
	}

	/**
	 * Treats str as a string resource name; a matching resource returns its text, while id 0,
	 * meaning no match, returns str unchanged.
	 */
	public static String translateString(String str){
		Context ctx = PerfectCommon.getAppContext();
		String packageName = ctx.getPackageName();
		Resources resources = ctx.getResources();
		int id = resources.getIdentifier(str, "string", packageName);
		if(0 != id){
			str = ctx.getString(id);
		}
		return str;
	}
}
