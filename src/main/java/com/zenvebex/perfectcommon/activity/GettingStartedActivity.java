/*
 * A two-slide getting-started guide with a tutorial slide and a video slide. The previous and next
 * buttons step curSlide with wraparound, and Close finishes the activity. setSlide puts the chosen
 * fragment into flGSContent. In portrait mode it also turns the screen to landscape for the video
 * and back to portrait for the tutorial.
 */
package com.zenvebex.perfectcommon.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.zenvebex.perfectcommon.R;
import com.zenvebex.perfectcommon.fragment.GSTutorialFragment;
import com.zenvebex.perfectcommon.fragment.GSVideoFragment;
import com.zenvebex.perfectcommon.general.PerfectCommon;
import com.zenvebex.perfectcommon.general.Util;

import java.util.ArrayList;

public class GettingStartedActivity extends BaseActivity {
	
	private static final String LOG_TAG = "GSActivity";
	
	private ArrayList<Fragment> slides;
	private GSTutorialFragment tutFragment;
	private GSVideoFragment videoFragment;
	
	private Button btnClose;
	private ImageButton ibPrev, ibNext;
	
	private int curSlide = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This sets the fm field inherited from BaseActivity; setSlide looks up its own manager
		// and does not use it.
		fm = getFragmentManager();
		
		setContentView(R.layout.activity_getting_started);
		
		slides = new ArrayList<Fragment>();

		tutFragment = new GSTutorialFragment();
		videoFragment = new GSVideoFragment();
		
		slides.add(tutFragment);
		slides.add(videoFragment);
		
		btnClose = (Button)findViewById(R.id.btnClose);
		btnClose.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		Util.setFont(btnClose, getResources().getString(R.string.fragment_title_font));

		ibPrev = (ImageButton)findViewById(R.id.ibPrev);
		ibPrev.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Wraparound example with two slides: from index 0, previous gives -1, which
				// becomes size - 1 = 1, the video slide.
				curSlide--;
				if (curSlide < 0) {
					curSlide = slides.size() - 1;
				}
				setSlide(slides.get(curSlide));
			}
		});

		ibNext = (ImageButton)findViewById(R.id.ibNext);
		ibNext.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				curSlide++;
				if (curSlide >= slides.size()) {
					curSlide = 0;
				}
				setSlide(slides.get(curSlide));
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// onCreate never shows a slide, so the first one appears here; each resume shows the slide
		// at curSlide again.
		setSlide(slides.get(curSlide));
	}
	
	private void setSlide(Fragment frag) {
		// This runs after BaseActivity.onResume has locked the orientation, so the request here
		// overrides that lock for the video slide. A change is requested only when the current
		// orientation differs from the one wanted.
		if (PerfectCommon.portraitMode) {
			int orientation = getResources().getConfiguration().orientation;
			if (frag == videoFragment) {
				if (orientation == Configuration.ORIENTATION_PORTRAIT) {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
				}
			}
			else {
				if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
				}
			}
		}
		FragmentManager fm = getFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		ft.replace(R.id.flGSContent, frag);
		ft.commit();
	}
}
