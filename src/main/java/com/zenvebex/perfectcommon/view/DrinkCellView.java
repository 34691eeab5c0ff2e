/*
 * Builds one drink cell from an inflated layout and, in landscape mode, rescales its parts at
 * measure time so that one layout serves every cell width. initDrinkCell looks up the child views.
 * For the first landscape cell created, it also copies the drink, in-cabinet, background and name
 * layout parameters into static fields as the unscaled reference. onMeasure derives a scale from
 * the exact width against that reference background width, then rewrites the live children's
 * parameters before the normal measure runs. Portrait cells skip all scaling.
 */
package com.zenvebex.perfectcommon.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvebex.perfectcommon.R;
import com.zenvebex.perfectcommon.general.PerfectCommon;

/**
 * Class which handles all the visuals involved in drinking cell layout 
 *
 */
public class DrinkCellView extends FrameLayout {
	public ImageView ivDrink;
	public ImageView ivInCab;
	public ImageView ivBackground;
	public AutoResizeTextView tvName;
	public TextView tvIngredients;
	public ImageButton ibVariation;

	// Layout parameters for the drink cell
	private static LayoutParams lpDrink = null;
	private static LayoutParams lpInCab = null;
	private static LayoutParams lpBackground = null;
	private static LayoutParams lpName = null;

	public DrinkCellView(Context context) {
		super(context);
		initDrinkCell(context);
	}

	public DrinkCellView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initDrinkCell(context);
	}
	
	@Override
	protected void onMeasure(int widthspec, int heightspec) {
		// This code messes with the way various aspects of the drink cells are placed, if possible.  Its purpose is to save having preformatmted
		// drink cells for every scaling.
		if (!PerfectCommon.portraitMode && MeasureSpec.getMode(widthspec) == MeasureSpec.EXACTLY && ivBackground != null) {
			float width = MeasureSpec.getSize(widthspec);
			// Example: a reference background of 200 by 300 measured at exactly 150 gives a scale
			// of 0.75 and a height of 225.
			float scale = width / lpBackground.width;
			float height = lpBackground.height * scale;
			// Offsets round down and sizes round up. At that scale, a drink reference with left
			// margin 10 and width 101 becomes 7 and 76.
			int diLeft = (int) Math.floor(lpDrink.leftMargin * scale);
			int diTop = (int) Math.floor(lpDrink.topMargin * scale);
			int diWidth = (int) Math.ceil(lpDrink.width * scale);
			int diHeight = (int) Math.ceil(lpDrink.height * scale);

			// Modify parameters for the respective elements
			LayoutParams lp = (LayoutParams) ivBackground.getLayoutParams();
			lp.width = (int) Math.ceil(width);
			lp.height = (int) Math.ceil(height);
			lp.setMargins(0, 0, 0, 0);
			ivBackground.setLayoutParams(lp);

			lp = (LayoutParams) ivDrink.getLayoutParams();
			lp.width = diWidth;
			lp.height = diHeight;
			lp.setMargins(diLeft, diTop, 0, 0);
			ivDrink.setLayoutParams(lp);

			// The in-cabinet image takes the drink image's position and height and scales only its
			// own reference width.
			lp = (LayoutParams) ivInCab.getLayoutParams();
			lp.height = diHeight;
			lp.width = (int) Math.ceil(lpInCab.width * scale);
			lp.setMargins(diLeft, diTop, 0, 0);
			ivInCab.setLayoutParams(lp);

			lp = (LayoutParams) tvName.getLayoutParams();
			// The name keeps the drink image's left margin; only its top and right margins are
			// scaled from its own reference.
			int diTopName = (int) Math.floor(lpName.topMargin * scale);
			int diRightName = (int) Math.ceil(lpName.rightMargin * scale);
			lp.setMargins(diLeft, diTopName, diRightName, 0);
			tvName.setLayoutParams(lp);
		}
		super.onMeasure(widthspec, heightspec);
	}

	private void initDrinkCell(Context context) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.item_browser_drink, this, true);
		tvName = (AutoResizeTextView) findViewById(R.id.tvName);
		tvName.setMaxLines(1);
		tvName.setMinTextSize(8.0f);
		ivInCab = (ImageView) findViewById(R.id.ivInCab);
		if (PerfectCommon.portraitMode) {
			tvIngredients = (TextView) findViewById(R.id.tvIngredients);
			ibVariation = (ImageButton) findViewById(R.id.ivVariation);
			ibVariation.setFocusable(false);
		} else {
			ivDrink = (ImageView) findViewById(R.id.ivDrink);
			ivBackground = (ImageView) findViewById(R.id.ivBackground);
			// Keep copies of the original layout parameters as the unscaled reference
			if (lpDrink == null) {
				lpDrink = new LayoutParams((ViewGroup.MarginLayoutParams) ivDrink.getLayoutParams());
			}
			if (lpInCab == null) {
				lpInCab = new LayoutParams((ViewGroup.MarginLayoutParams) ivInCab.getLayoutParams());
			}
			if (lpBackground == null) {
				lpBackground = new LayoutParams((ViewGroup.MarginLayoutParams) ivBackground.getLayoutParams());
			}
			if (lpName == null) {
				lpName = new LayoutParams((ViewGroup.MarginLayoutParams) tvName.getLayoutParams());
			}
		}
	}
}
