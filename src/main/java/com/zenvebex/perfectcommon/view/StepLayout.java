/*
 * Measures each visible child against the full parent spec and sizes itself to the largest child
 * plus margins and padding. It then places each child by its LayoutParams.left flag: top-left when
 * true, bottom-right when false. Neither child is offset by the other's size, so they can overlap.
 * getStep finds the step by its view type, not by the flag. checkLayoutParams and the
 * generateLayoutParams overloads give every child this class's LayoutParams, which onMeasure and
 * onLayout cast to.
 */
package com.zenvebex.perfectcommon.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds one recipe step and, optionally, the image of its container. The step (the child whose
 * LayoutParams.left is true) fills the width inside its margins. Any other child sits at the
 * right edge, inside its own margins, so in the step's right margin, aligned to the bottom. The
 * height is the largest child's height plus its vertical margins.
 */
public class StepLayout extends ViewGroup {

    /**
     * left defaults to false, and no constructor reads or copies it, so children inflated from XML
     * go to the bottom-right until code sets it.
     */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        /**
         * True for the step itself, false for the container image.
         */
        public boolean left;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }
    }

    public StepLayout(Context context) {
        super(context);
    }

    public StepLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns the step child, or null when there is none.
     */
    public BaseRecipeStepView getStep() {
        // Returns the first BaseRecipeStepView child, whatever its left flag says.
        for (int i = 0; i < getChildCount(); ++i) {
            View child = getChildAt(i);
            if (child instanceof BaseRecipeStepView) {
                return (BaseRecipeStepView) child;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); ++i) {
            View child = getChildAt(i);
            // GONE children are skipped here and in onLayout, so they take no space and get no
            // position.
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Used offsets are 0, so each child sees the whole width minus its own margins and
            // padding, independent of its siblings.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        maxWidth += getPaddingLeft() + getPaddingRight();
        maxHeight += getPaddingTop() + getPaddingBottom();
        // resolveSize applies the spec. For example, content of 100 plus padding of 10 is 110:
        // AT_MOST 80 gives 80, EXACTLY 200 gives 200, and UNSPECIFIED gives 110.
        setMeasuredDimension(
                resolveSize(Math.max(maxWidth, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(maxHeight, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int parentLeft = getPaddingLeft();
        int parentRight = r - l - getPaddingRight();
        int parentTop = getPaddingTop();
        int parentBottom = b - t - getPaddingBottom();
        for (int i = 0; i < getChildCount(); ++i) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            // The step keeps its measured width; any fill comes from its measure spec, not from
            // stretching here.
            if (lp.left) {
                int left = parentLeft + lp.leftMargin;
                int top = parentTop + lp.topMargin;
                child.layout(left, top, left + width, top + height);
            } else {
                // Example: a width of 300 with right padding of 8 gives parentRight 292; a right
                // margin of 4 gives right 288, so a 40-wide child spans 248 to 288.
                int right = parentRight - lp.rightMargin;
                int bottom = parentBottom - lp.bottomMargin;
                child.layout(right - width, bottom - height, right, bottom);
            }
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Keeps the source margins when a child arrives with margin-aware params.
        if (p instanceof ViewGroup.MarginLayoutParams) {
            return new LayoutParams((ViewGroup.MarginLayoutParams) p);
        }
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Rejecting other types makes addView convert them through generateLayoutParams, so the
        // LayoutParams casts in onMeasure and onLayout hold.
        return p instanceof LayoutParams;
    }
}
