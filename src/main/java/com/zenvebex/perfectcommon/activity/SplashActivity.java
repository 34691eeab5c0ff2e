/*
 * Shows the splash layout for a fixed delay, then initialises the database and scale and starts
 * the main activity matching the current orientation mode. The splash finishes itself, so back
 * never returns to it.
 */
package com.zenvebex.perfectcommon.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.zenvebex.perfectcommon.R;
import com.zenvebex.perfectcommon.general.PerfectCommon;

public class SplashActivity extends BaseActivity {
	private static final String LOG_TAG = "Splash";
	/**
	 * Delay in milliseconds before leaving the splash, here 2 seconds.
	 */
	private int delayMS = 2000;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PerfectCommon.splashed = true;
        // Get rid of unused window background
        getWindow().setBackgroundDrawable(null);
        setContentView(R.layout.activity_splash);
        // Created on the UI thread, so the posted runnable, and with it goToMain, runs on that
        // thread.
        Handler h = new Handler();
        h.postDelayed( new Runnable(){
			@Override
			public void run() {
				goToMain();
			}
        }, delayMS );
    }
    
    private void goToMain(){
    	PerfectCommon.initDBAndScale();
    	Intent intent = new Intent(this, PerfectCommon.portraitMode ? MainActivityP.class : MainActivity.class);
        startActivity(intent);
        // Removes the splash from the task so back from the main screen does not show it again.
        finish();
    }
}
