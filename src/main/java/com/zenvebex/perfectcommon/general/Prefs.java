/*
 * Lazily built singleton over the default SharedPreferences of the application context. Each typed
 * setter writes one key and commits synchronously; getters return the stored value or a fixed
 * default when the key is absent.
 */
package com.zenvebex.perfectcommon.general;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Prefs {
	private static Prefs      mInstance      = null;
	private SharedPreferences mPreferences;

	public static final String StartedOnce = "startedOnce";
	public static final String ExpansionFile = "expansionFile";
	public static final String ScaleVolume = "scaleVolume";
	public static final String LastVersion = "lastVersion";

	private static final boolean defaultStartedOnce = false;
	private static final int defaultExpansionFile = 0;
	/**
	 * Passed to core.audio_setVolume when no volume has been stored.
	 */
	private static final float defaultScaleVolume = 1.0f;

	private Prefs(Context context) {
		mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
	}

	/**
	 * The first call needs PerfectCommon.onCreate to have stored the application context.
	 */
	public static Prefs getInstance() {
		if (null == mInstance) {
			mInstance = new Prefs(PerfectCommon.getAppContext());
		}

		return mInstance;
	}

	/**
	 * commit blocks until written; its success flag is not returned.
	 */
	public void setPreference(String fieldname, String value) {
		SharedPreferences.Editor e = mPreferences.edit();
		e.putString(fieldname, value);
		e.commit();
	}

	public void setPreference(String fieldname, boolean value) {
		SharedPreferences.Editor e = mPreferences.edit();
		e.putBoolean(fieldname, value);
		e.commit();
	}

	public void setPreference(String fieldname, int value) {
		SharedPreferences.Editor e = mPreferences.edit();
		e.putInt(fieldname, value);
		e.commit();
	}

	public void setPreference(String fieldname, float value) {
		mPreferences.edit().putFloat(fieldname, value).commit();
	}

	public int getExpansionFile(){
		return mPreferences.getInt(ExpansionFile, defaultExpansionFile);
	}
	public boolean getStartedOnce(){
		return mPreferences.getBoolean(StartedOnce, defaultStartedOnce);
	}
	public float getScaleVolume(){
		return mPreferences.getFloat(ScaleVolume, defaultScaleVolume);
	}
	public String getLastVersion(){
		// An empty default means no recorded version, so the first run counts as an upgrade in
		// initDBAndScale.
		return mPreferences.getString(LastVersion, "");
	}
}
