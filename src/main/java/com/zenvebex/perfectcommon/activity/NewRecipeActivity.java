/*
 * Asks the user to choose a recipe style: built in the glass, shaken or stirred. Each tile returns
 * its template through setResult with RESULT_OK and the enum ordinal in EXTRAS_TEMPLATE, then
 * finishes. The back button finishes without setting a result, so the caller gets RESULT_CANCELED.
 * Label fonts are set through the setFont helper.
 */
package com.zenvebex.perfectcommon.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvebex.perfectcommon.R;
import com.zenvebex.perfectcommon.general.Util;
import com.zenvebex.perfectcommon.jni.AppContext;

public class NewRecipeActivity extends BaseActivity {
	
    public static final String EXTRAS_TEMPLATE = "com.zenvebex.perfectcommon.activity.NewRecipeActivity.EXTRAS_TEMPLATE";

	private final String LOG_TAG = "NewRecipe";
	
	private RelativeLayout flBuiltInGlass;
	private RelativeLayout flShaken;
	private RelativeLayout flStirred;
	
	private ImageButton ibBack;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_recipe);
		
		ibBack = (ImageButton)findViewById(R.id.ibBack);
		ibBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		flBuiltInGlass = (RelativeLayout)findViewById(R.id.flBuiltInGlass);
		flBuiltInGlass.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				returnChoice(AppContext.template_recipe_t.TR_BUILT);
			}
		});

		flShaken = (RelativeLayout)findViewById(R.id.flShaken);
		flShaken.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				returnChoice(AppContext.template_recipe_t.TR_SHAKENED);
			}
		});

		flStirred = (RelativeLayout)findViewById(R.id.flStirred);
		flStirred.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				returnChoice(AppContext.template_recipe_t.TR_STIRRED);
			}
		});
		
		setFont(R.id.tvChooseStyle);
		setFont(R.id.tvChangeAnything);
		setFont(R.id.tvBuiltInGlass);
		setFont(R.id.tvShaken);
		setFont(R.id.tvStirred);
	}
	
	/**
	 * Applies the fragment title font to the TextView with the given id.
	 */
	private void setFont(int viewId) {
		TextView tv = (TextView)findViewById(viewId);  
		Util.setFont(tv, getResources().getString(R.string.fragment_title_font));
	}
	
	private void returnChoice(AppContext.template_recipe_t template) {
		Intent intent = new Intent();
        // Only the ordinal is sent, so the caller must map it back by position; reordering the
        // template_recipe_t constants would change which style is returned.
        intent.putExtra(EXTRAS_TEMPLATE, template.ordinal());
        setResult(Activity.RESULT_OK, intent);
		finish();
	}
}
