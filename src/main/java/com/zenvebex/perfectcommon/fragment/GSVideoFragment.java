/*
 * Streams the tutorial video from PerfectCommon.tutorialURL with standard media controls while the
 * fragment is resumed, and keeps scale audio enabled during playback. onResume starts playback
 * only when a network is available, then starts a task that reposts itself; onPause cancels that
 * task and turns scale audio off.
 */
package com.zenvebex.perfectcommon.fragment;

import android.app.Fragment;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import com.zenvebex.perfectcommon.R;
import com.zenvebex.perfectcommon.general.PerfectCommon;
import com.zenvebex.perfectcommon.general.Util;
import com.zenvebex.perfectcommon.jni.core;

public class GSVideoFragment extends Fragment  {
	private static String LOG_TAG = "GSVideoFragment";
	private VideoView video;
	private MediaController ctlr;
	private Handler mAudioHandler = new Handler();
	/**
	 * Enables scale audio and reposts itself every 900 ms, so the loop keeps running until onPause
	 * removes its callbacks.
	 */
	private Runnable mAudioProcessor = new Runnable() { 
	  	public void run() {
	  		core.enableScaleAudio(true);
			mAudioHandler.postDelayed(mAudioProcessor, 900);
		}
	};
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View v = inflater.inflate(R.layout.fragment_gs_video, container, false);
		getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
		video = (VideoView) v.findViewById(R.id.video);
		return v;
	}
	
	public void onResume() {
		super.onResume();
		
		try {	
			// Without a network only a toast is shown, and neither playback nor the audio loop
			// starts.
			if (!Util.isNetworkAvailable()) {
				Toast.makeText(getActivity(), R.string.need_internet, Toast.LENGTH_LONG).show();
			} else {
				Uri uri = Uri.parse(PerfectCommon.tutorialURL);
				video.setVideoURI(uri);
	
				ctlr = new MediaController(getActivity());
				ctlr.setMediaPlayer(video);
				video.setMediaController(ctlr);
				video.requestFocus();
				video.start();
	
				// Keep re-enabling scale audio periodically while the video plays.
				core.enableScaleAudio(true);
				mAudioProcessor.run();
			}
		} catch (Exception e) {
			Log.e(LOG_TAG, "Exception: " + e.getMessage());
		}	
	}
	
	public void onPause() {
		super.onPause();
		mAudioHandler.removeCallbacks(mAudioProcessor);
		// Runs whether or not playback started, so a pause after a failed or skipped start still
		// turns scale audio off.
		core.enableScaleAudio(false);
	}
}
