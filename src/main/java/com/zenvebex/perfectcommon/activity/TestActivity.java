/*
 * Shows the test layout and, each time the activity resumes, scrolls its scroll view to the
 * bottom.
 */
package com.zenvebex.perfectcommon.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.ScrollView;

import com.zenvebex.perfectcommon.R;

public class TestActivity extends BaseActivity {
	private String LOG_TAG = "Test";
	private ScrollView svRecipe;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_test);
        svRecipe = (ScrollView) findViewById(R.id.svRecipe);
        Log.d( LOG_TAG, "End of onCreate" );
	
    }
    
    @Override
    public void onResume(){
    	super.onResume();
    	// Posting waits until the view has been laid out, so fullScroll sees the real content
    	// height.
    	svRecipe.post(new Runnable(){
			@Override
			public void run(){
				svRecipe.fullScroll(ScrollView.FOCUS_DOWN);
			}
    	});
    	
    }
}
