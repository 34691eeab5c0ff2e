package com.zenvebex.perfectcommon.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenvebex.perfectcommon.R;
import com.zenvebex.perfectcommon.fragment.BaseRecipeFragment;
import com.zenvebex.perfectcommon.fragment.BuildRecipeCardFragment;
import com.zenvebex.perfectcommon.jni.Container;
import com.zenvebex.perfectcommon.jni.ShapeType;

/**
 * Base class for a build step visual representation.
 * 
 */

public abstract class BaseRecipeStepView extends FrameLayout {

	protected BaseRecipeFragment brf;
	protected BuildRecipeCardFragment brcf;

	protected LinearLayout llDirections;
	protected TextView tvDirection;
	protected TextView tvNote;
	protected ImageButton ibIcon;

	protected ImageView ivContainer;

	/**
	 * This holds a color resource id, resolved to ARGB by getColor in initRecipeStep.
	 */
	protected int mBorderColor = android.R.color.white;
	protected int mBorderWidth = 0;

	protected Paint mBorderPaint;
	protected Paint mFillPaint;
	protected Path stepPath;
	protected int mSelectedPadding;
	protected int mShapeIndent;
	protected int mStepSpacing;
	protected RectF fullRectF = new RectF();

	public BaseRecipeStepView(Context context, BaseRecipeFragment brf, BuildRecipeCardFragment brcf) {
		super(context);
		stepPath = new Path();
		this.brf = brf;
		this.brcf = brcf;
	}

	/**
	 * This method returns the type of container shape this step should be
	 * 
	 * @return - ShapeType of the container to show
	 */
	protected abstract ShapeType getShape();

	/**
	 * Returns whether this container represents a non-measurable step
	 * 
	 * @return - whether the container represents a non-measurable step
	 */
	protected abstract boolean getDashed();

	/**
	 * Returns the fill color for this step
	 * 
	 * @return - fill color for this step
	 */
	protected abstract int getFillColor();

	/**
	 * Returns the recipe and drink container associated with this step
	 * 
	 * @return - container for the recipe and drink
	 */
	public abstract Container getContainer();

	/**
	 * Sets the ImageView for displaying a drink preview associated with this
	 * step
	 * 
	 * @param v
	 *            - ImageView replace current preview view
	 */
	public void setContainerView(ImageView v) {
		ivContainer = v;
	}

	/**
	 * Sets this step to be the currently selected step. This assumes that the
	 * instruction is positioned at the top of the screen.
	 * 
	 * @param isCurrent
	 *            - whether this step is the current step
	 */
	public void setIsCurrentStep(boolean isCurrent) {
		setIsCurrentStep(isCurrent, -1);
	}

	/**
	 * Sets this step to be the currently selected step.
	 * 
	 * @param isCurrent
	 *            - whether this step is the current step
	 * @param pos
	 *            - vertical position on the screen relative to the top to scroll
	 *            to when the user selects this screen. The point of the step
	 *            container in the middle at pos.
	 */
	public abstract void setIsCurrentStep(boolean isCurrent, float pos);

	/**
	 * Must run after the subclass has inflated its layout, because the view lookups need it. Any
	 * of these views absent from the layout stays null, which computeGeometry tolerates. It also
	 * calls getDashed and getFillColor, so the subclass state they read must already be set.
	 */
	protected void initRecipeStep() {
		Resources res = getResources();
		llDirections = (LinearLayout) findViewById(R.id.llDirections);
		tvDirection = (TextView) findViewById(R.id.tvDirection);
		tvNote = (TextView) findViewById(R.id.tvNote);
		ibIcon = (ImageButton) findViewById(R.id.ibIcon);

		mBorderPaint = new Paint();
		mBorderPaint.setAntiAlias(true);
		mBorderPaint.setDither(true);
		mBorderPaint.setStyle(Paint.Style.STROKE);
		mBorderPaint.setColor(res.getColor(mBorderColor));
		mBorderWidth = Math.round(res.getDimension(R.dimen.step_border_width));
		mBorderPaint.setStrokeWidth(mBorderWidth);
		mStepSpacing = Math.round(res.getDimension(R.dimen.step_spacing));
		mShapeIndent = Math.round(res.getDimension(R.dimen.shape_indent));
		mSelectedPadding = Math.round(res.getDimension(R.dimen.selected_step_padding));

		if (getDashed()) {
			// Entries are read as pixel dimensions alternating on and off lengths. DashPathEffect
			// needs an even count of at least two.
			TypedArray typedArray = res.obtainTypedArray(R.array.non_scale_border);
			float[] dashes = new float[typedArray.length()];
			for (int i = 0; i < dashes.length; i++) {
				dashes[i] = typedArray.getDimension(i, 0);
			}
			typedArray.recycle();

			mBorderPaint.setPathEffect(new DashPathEffect(dashes, 0));
		}

		// A color of 0 creates no fill paint.
		if (getFillColor() != 0) {
			mFillPaint = new Paint();
			mFillPaint.setColor(getFillColor());
			mFillPaint.setStyle(Paint.Style.FILL);
		}
	}

	protected void computeGeometry() {
		// TODO: cache paths and only calculate new values when geometry
		// actually changes
		float left = 0, top = 0, right, bottom;

		// Compute border line position
		left += (mBorderWidth / 2); // shift left part of a line by half of its
		// width to keep whole line in boundaries
		top = top + (mBorderWidth / 2);
		// Integer division of the stroke width: a width of 3 insets each edge by 1, so the stroke
		// stays inside the view bounds.
		right = getMeasuredWidth() - (mBorderWidth / 2);
		bottom = getMeasuredHeight() - (mBorderWidth / 2);

		// Compute shape outline
		stepPath.reset();
		switch (getShape()) {
		// The rounded rect is not built as a path. onDraw draws fullRectF with mShapeIndent as the
		// corner radius.
		case stRoundedRect:
			fullRectF.set(left, top, right, bottom);
			break;

		case stLargeRect:
		case stSmallRect:
			// Represent rectangle with four points starting from top left and
			// going clockwise
			stepPath.moveTo(left, top);
			stepPath.lineTo(right, top);
			stepPath.lineTo(right, bottom);
			stepPath.lineTo(left, bottom);
			stepPath.close();
			break;

		case stTrapezoid:
			// Represent trapezoid with four points starting from top left and
			// going clockwise
			stepPath.moveTo(left, top);
			stepPath.lineTo(right, top);
			// The bottom edge is narrowed by mShapeIndent on each side. For example, a width of
			// 200 with an indent of 20 puts the bottom corners near x=20 and x=180.
			stepPath.lineTo(right - mShapeIndent, bottom);
			stepPath.lineTo(mShapeIndent, bottom);
			stepPath.close();
			break;

		case stRightArrow:
			// Represent right arrow with five points starting from top left
			// and going clockwise
			stepPath.moveTo(left, top);
			stepPath.lineTo(right - mShapeIndent, top);
			// The tip sits at the vertical middle. The cast to int happens before the integer
			// halving, so bottom 99.5 gives y=49.
			stepPath.lineTo(right, (int) bottom / 2);
			stepPath.lineTo(right - mShapeIndent, bottom);
			stepPath.lineTo(left, bottom);
			stepPath.close();
			break;

		}

		// Set the alpha
		float alpha;
		if (isSelected()) {
			alpha = 1.0f;
		} else {
			alpha = 0.4f;
		}

		// Selected gives 255 and unselected gives 102. The fill uses half of this, 127 or 51.
		int alphaValue = Math.round(255 * alpha);
		// Text is white carrying the same alpha, for example 0x66FFFFFF when unselected.
		int color = Color.WHITE;
		color = alphaValue << 24 | (color & 0x00FFFFFF);
		mBorderPaint.setAlpha(alphaValue);
		if (tvDirection != null) {
			tvDirection.setTextColor(color);
		}

		if (tvNote != null) {
			tvNote.setTextColor(color);
		}

		if (ibIcon != null) {
			ibIcon.setAlpha(alpha);
		}

		if (mFillPaint != null) {
			mFillPaint.setAlpha(alphaValue / 2);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (getShape() == ShapeType.stRoundedRect) {
			canvas.drawRoundRect(fullRectF, mShapeIndent, mShapeIndent, mBorderPaint);
		} else {
			canvas.drawPath(stepPath, mBorderPaint);
		}
		super.onDraw(canvas);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Recomputed on every layout because the outline depends on the measured size and the
		// colors depend on the selection state.
		computeGeometry();
	}

	/**
	 * Method to scroll to a position that allows the user to see this step
	 * container. If the step container is larger than the screen, the point of
	 * the step container in the middle at pos.
	 * 
	 * @param pos
	 *            - vertical position on the screen relative to the top that the
	 *            container should be placed at. the point of the step container
	 *            in the middle at pos.
	 */
	protected void showSelfInScroller(final float pos) {
		// Posted so it runs after pending layout, when the tops and heights read below are final.
		post(new Runnable() {
			@Override
			public void run() {
				int tapPos = BaseRecipeStepView.this.getTop();

				// find this view's offset within the enclosing scroll view
				View v = (View) BaseRecipeStepView.this.getParent();
				// Adds each ancestor's top up to the enclosing ScrollView, giving this view's
				// offset in the scrolled content. With no ScrollView ancestor, nothing scrolls.
				while (v != null && !(v instanceof ScrollView)) {
					tapPos += v.getTop();
					v = (View) v.getParent();
				}

				if (v != null) {
					ScrollView svRecipe = (ScrollView) v;
					int curYPos;
					// pos is a fraction of the scroller height. For example, pos 0.5, scroller
					// 800, view height 200 and tapPos 1000 gives 100+1000-400=700. A pos of zero
					// or less keeps the current scroll.
					if (pos > 0) {
						curYPos = (BaseRecipeStepView.this.getHeight() / 2 + tapPos) - (int) (pos * svRecipe.getHeight());
					} else {
						curYPos = svRecipe.getScrollY();
					}

					// Then adjusted so the view's top is visible, or, failing that, scrolled just
					// far enough to show its bottom.
					if (tapPos < curYPos) {
						curYPos = tapPos;
					} else if (BaseRecipeStepView.this.getHeight() + tapPos > svRecipe.getHeight() + curYPos) {
						curYPos = (BaseRecipeStepView.this.getHeight() + tapPos) - (svRecipe.getHeight());
					}

					svRecipe.smoothScrollTo(0, curYPos);
				}
			}

		});
	}
}
