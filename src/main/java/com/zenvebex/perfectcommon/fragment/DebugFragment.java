package com.zenvebex.perfectcommon.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import com.zenvebex.perfectcommon.R;
import com.zenvebex.perfectcommon.general.PerfectCommon;

/**
 * Debug screen. While the checkbox is checked, it feeds the seek bar's value to testScale.
 */
public class DebugFragment extends BaseFragment {
	private SeekBar sbScale;

	private static final Handler mDebugHandler = new Handler();
	final private String LOG_TAG = "DebugFragment";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View finalView = inflater.inflate(R.layout.debug_screen, container,
				false);

		CheckBox enableView = (CheckBox) finalView
				.findViewById(R.id.scaleEnableDebugging);
		enableView
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					public void onCheckedChanged(CompoundButton cb,
							boolean enabled) {
						if (enabled) {
							// Checking runs one step immediately, and that step reposts itself.
							// Unchecking removes the pending post, which stops the loop.
							mDebugProcessor.run();
						} else {
							mDebugHandler.removeCallbacks(mDebugProcessor);
						}
					}
				});

		sbScale = (SeekBar) finalView.findViewById(R.id.scaleDebugWeight);

		return finalView;
	}

	@Override
	public void onDestroyView() {
		// Leaving the screen stops the feed, as unchecking does.
		mDebugHandler.removeCallbacks(mDebugProcessor);
		super.onDestroyView();
	}

	// feeds the seek bar value to the scale test every 30 ms
	private Runnable mDebugProcessor = new Runnable() {
		@Override
		public void run() {
			// Progress is read fresh on each tick, so slider moves reach testScale within about 30
			// ms.
			int progress = sbScale.getProgress();
			PerfectCommon.coreAppContext.testScale(progress);
			
			// Self-reposting keeps the loop alive until removeCallbacks is called, on unchecking or
			// when the view is destroyed.
			mDebugHandler.postDelayed(mDebugProcessor, 30);
		}
	};
}
