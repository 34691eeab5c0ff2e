/*
 * Shows a short-lived volume overlay for the connected scale and lets the volume keys change the
 * scale's audio volume while it is open. Key presses go through the dialog's key listener to
 * changeVolume, which adjusts the core audio volume, saves the resulting level to preferences and
 * redraws through showVolume. showVolume also restarts a 1.5 second timer that dismisses the
 * dialog, so it closes shortly after the last key press.
 */
package com.zenvebex.perfectcommon.fragment;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenvebex.perfectcommon.R;
import com.zenvebex.perfectcommon.general.PerfectCommon;
import com.zenvebex.perfectcommon.general.Prefs;
import com.zenvebex.perfectcommon.jni.core;

public class DialogVolume extends DialogFragment {
	private static String LOG_TAG = "DialogVolume";

	private ImageView ivVolumeState;
	private ImageView ivVolumeLevel;
	private TypedArray mVolumeBars;
	private Handler handler = new Handler();
	/**
	 * Volume saved by mute, or -1 when not muted; any up or down press forgets it.
	 */
	private float muteVolume = -1.0f;
	
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Holo_Dialog_NoActionBar);
	}	
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		getDialog().getWindow().setBackgroundDrawableResource(R.drawable.blank);
		Resources res = PerfectCommon.getAppContext().getResources();
		View view = inflater.inflate(R.layout.dialog_volume, container);
		mVolumeBars = res.obtainTypedArray(R.array.volume_bars);
		ivVolumeState = (ImageView)view.findViewById(R.id.ivVolumeState);
		ivVolumeLevel = (ImageView)view.findViewById(R.id.ivVolumeLevel);
		showVolume();
		
	    getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				// Returning false leaves the key to the system when no scale is connected, and
				// only key-down events act, so one press changes the volume once.
				if (PerfectCommon.scale == null || !PerfectCommon.scale.is_connected() || 
						event.getAction() != KeyEvent.ACTION_DOWN) {
					return false;
				}
				return changeVolume(keyCode);
			}
	    });
		
		return view;
	}

	@Override
	public void onDestroyView() {
		// A pending auto-dismiss must not run once the dialog's activity is gone.
		handler.removeCallbacksAndMessages(null);
		super.onDestroyView();
	}
	
	public boolean changeVolume(int keyCode) {
		boolean handled = false;
		float newVolume;
		float scaleVolume = core.audio_getVolume();
		switch (keyCode) {
	        case KeyEvent.KEYCODE_VOLUME_UP:
	        	// Steps of 0.1 move the level by one bar in showVolume's volume-times-ten scale.
	        	scaleVolume += 0.1f;
	        	muteVolume = -1.0f;
	        	handled = true;
	        	break;
	        case KeyEvent.KEYCODE_VOLUME_DOWN:
	        	scaleVolume -= 0.1f;
	        	muteVolume = -1.0f;
	        	handled = true;
	        	break;
	        case KeyEvent.KEYCODE_VOLUME_MUTE:
	        	// Example: at 0.6 the first mute stores 0.6 and sets 0; the next mute restores 0.6
	        	// and clears the memory.
	        	if (muteVolume < 0.0f) {
	        		// Remember the current volume so a second mute restores it.
	        		muteVolume = scaleVolume;
	        		scaleVolume = 0.0f;
	        	} else {
	        		scaleVolume = muteVolume;
	        		muteVolume = -1.0f;
	        	}
	        	handled = true;
	        	break;
		}
		if (handled) {
			// The level stored and logged is the one audio_setVolume returns, not the requested
			// value.
			newVolume = core.audio_setVolume(scaleVolume);
			Prefs.getInstance().setPreference(Prefs.ScaleVolume, newVolume);
			Log.d(LOG_TAG, String.format("New volume: %f", newVolume));
			showVolume();
		}
		return handled;
	}
	
	private void showVolume() {
		// Skips drawing and the timer when the views are not built yet, since changeVolume is
		// public and can run earlier.
		if (ivVolumeLevel != null) {
			// Volume times ten, rounded, indexes the bar drawables: 0.7 selects entry 7, and a
			// result of 0 also switches the icon to volume_off.
			int volInt = Math.round(core.audio_getVolume() * 10.0f);
			ivVolumeLevel.setImageDrawable(mVolumeBars.getDrawable(volInt));
			ivVolumeState.setImageResource(volInt > 0 ? R.drawable.volume_on : 
				R.drawable.volume_off);
			// Clearing first makes each update restart the 1500 ms countdown rather than queue
			// another dismiss.
			handler.removeCallbacksAndMessages(null);
			handler.postDelayed(new Runnable() {
				public void run() {
					dismissAllowingStateLoss();
				}
			}, 1500);
		}
	}
	
}
