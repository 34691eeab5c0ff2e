/*
 * Resizes this layout and every descendant in proportion to the width it is offered. onMeasure
 * computes the ratio of the offered width to the current layout width and rewrites its own
 * parameters. fitSubViews and fitView then walk the view tree, scaling sizes, margins and text
 * sizes. fitWidth remembers the last fitted width so that each new width is applied once.
 */
package com.zenvebex.perfectcommon.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class FooterLayout extends FrameLayout {
	private int fitWidth;

	public FooterLayout(Context context) {
		super(context);
		fitWidth = 0;
	}

	public FooterLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		fitWidth = 0;
	}

	@Override
	public void onMeasure(int widthspec, int heightspec) {
		int wm = MeasureSpec.getMode(widthspec);
		if (wm == MeasureSpec.AT_MOST || wm == MeasureSpec.EXACTLY) {
			int width = MeasureSpec.getSize(widthspec);
			// Parameters are changed in place, so each ratio is relative to the last fit. Going
			// from 400 to 300 gives 0.75; a later change to 360 gives 1.2, applied to the already
			// shrunk children. Because fitWidth starts at 0, the first bounded measure always
			// scales.
			if (fitWidth != width) {
				ViewGroup.LayoutParams lp = getLayoutParams();
				float shrinkRatio = ((float) width) / lp.width;

				// Scale width
				lp.width = width;

				// Scale height
				lp.height = Math.min(Math.round((shrinkRatio * lp.height)), MeasureSpec.getSize(heightspec));

				if (lp instanceof MarginLayoutParams) {
					fitMargins((MarginLayoutParams) lp, shrinkRatio);
				}

				setLayoutParams(lp);

				// Update the measurespecs for the fit width and height
				widthspec = MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.getMode(widthspec));
				heightspec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.getMode(heightspec));

				fitSubViews(this, shrinkRatio);
				fitWidth = width;
			}
		}
		super.onMeasure(widthspec, heightspec);
	}

	private void fitSubViews(ViewGroup vg, float shrinkRatio) {
		for (int i = 0; i < vg.getChildCount(); i++) {
			View v = vg.getChildAt(i);
			fitView(v, shrinkRatio);
		}
	}

	private void fitView(View v, float shrinkRatio) {
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		// Only explicit pixel sizes are scaled; MATCH_PARENT and WRAP_CONTENT are negative
		// constants and are kept as they are.
		if (lp.height > 0) {
			lp.height = Math.round(shrinkRatio * lp.height);
		}
		if (lp.width > 0) {
			lp.width = Math.round(shrinkRatio * lp.width);
		}
		if (lp instanceof MarginLayoutParams) {
			fitMargins((MarginLayoutParams) lp, shrinkRatio);
		}
		v.setLayoutParams(lp);

		if (v instanceof TextView) {
			TextView tv = (TextView) v;
			// getTextSize returns pixels, so the scaled size is set back in pixels.
			float textSize = shrinkRatio * tv.getTextSize();
			tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		}

		if (v instanceof ViewGroup) {
			ViewGroup vg = (ViewGroup) v;
			fitSubViews(vg, shrinkRatio);
		}
	}

	private void fitMargins(MarginLayoutParams mlp, float shrinkRatio) {
		mlp.leftMargin = Math.round(shrinkRatio * mlp.leftMargin);
		mlp.topMargin = Math.round(shrinkRatio * mlp.topMargin);
		mlp.rightMargin = Math.round(shrinkRatio * mlp.rightMargin);
		mlp.bottomMargin = Math.round(shrinkRatio * mlp.bottomMargin);
	}
}
