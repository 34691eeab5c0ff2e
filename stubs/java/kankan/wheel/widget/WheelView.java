/*
 * Stand-in for the kankan android-wheel widget, which no registry serves: a small vertical wheel
 * written for this app's dialogs. It draws its adapter's item views around the current item,
 * visibleItems rows tall, with the centre row highlighted. A vertical drag moves the current item
 * by whole rows, a fling moves further, and the wheel then settles on a row. Changing listeners
 * hear of every change of the current item; scrolling listeners hear when a drag starts and when
 * the wheel has settled.
 */
package kankan.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapters.WheelViewAdapter;

public class WheelView extends View {

    private static final int DEFAULT_VISIBLE_ITEMS = 5;
    private static final int DEFAULT_ITEM_HEIGHT_DP = 40;
    private static final int SETTLE_DURATION = 200;

    private WheelViewAdapter viewAdapter;
    private int visibleItems = DEFAULT_VISIBLE_ITEMS;
    private int currentItem = 0;
    private int itemHeight = 0;

    /** Pixels the rows are drawn below their resting place; less than a row while scrolling. */
    private int scrollingOffset = 0;
    private boolean isScrolling;
    private boolean flinging;
    private boolean settling;
    private int lastScrollY;
    private float dragRemainder;

    /** Item views by row slot, handed back to the adapter for reuse. */
    private final List<View> itemViews = new ArrayList<View>();
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();

    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    private final Paint highlightPaint = new Paint();
    private final Paint linePaint = new Paint();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                if (!scroller.isFinished()) {
                    scroller.forceFinished(true);
                    flinging = false;
                    settling = false;
                }
                dragRemainder = 0;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                startScrolling();
                // Whole pixels are scrolled; the fraction is kept for the next move.
                dragRemainder -= distanceY;
                int delta = (int) dragRemainder;
                dragRemainder -= delta;
                doScroll(delta);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                startScrolling();
                int range = getItemsCount() * getItemHeight();
                lastScrollY = 0;
                flinging = true;
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -range, range);
                scheduleAnimationStep();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (isScrolling) {
                    return false;
                }
                // A tap on a row above or below the centre selects that row.
                int rows = Math.round((e.getY() - getHeight() / 2f) / getItemHeight());
                int target = Math.max(0, Math.min(getItemsCount() - 1, currentItem + rows));
                if (rows != 0 && target != currentItem) {
                    startScrolling();
                    setCurrentItem(target);
                    finishScrolling();
                }
                return true;
            }
        });
        highlightPaint.setColor(0x3033B5E5);
        linePaint.setColor(0xFF33B5E5);
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setVisibleItems(int count) {
        visibleItems = Math.max(1, count);
        requestLayout();
        invalidate();
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        viewAdapter = adapter;
        invalidateWheel(true);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Selects the item at index and tells the changing listeners when it differs from the current
     * one. An index outside the adapter's items is ignored.
     */
    public void setCurrentItem(int index) {
        if (index < 0 || index >= getItemsCount() || index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(changingListeners)) {
            listener.onChanged(this, old, index);
        }
        invalidate();
    }

    /**
     * Redraws the items, e.g. after the adapter's data changed. With clearCaches the item views
     * are rebuilt and the row height is measured again.
     */
    public void invalidateWheel(boolean clearCaches) {
        if (clearCaches) {
            itemViews.clear();
            itemHeight = 0;
            scrollingOffset = 0;
            requestLayout();
        }
        invalidate();
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private int getItemHeight() {
        if (itemHeight <= 0) {
            itemHeight = measureItemHeight(getWidth() - getPaddingLeft() - getPaddingRight());
        }
        return itemHeight;
    }

    private int measureItemHeight(int width) {
        int height = 0;
        if (getItemsCount() > 0) {
            View view = prepare(viewAdapter.getItem(0, null, null));
            if (view != null) {
                view.measure(width > 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = view.getMeasuredHeight();
            }
        }
        if (height <= 0) {
            height = Math.round(DEFAULT_ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density);
        }
        return height;
    }

    /**
     * Item views are drawn without a parent; a TextView needs layout params once it has been laid
     * out and gets new text.
     */
    private static View prepare(View view) {
        if (view != null && view.getLayoutParams() == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return view;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int padding = getPaddingLeft() + getPaddingRight();
        int width = widthSize;
        if (widthMode != MeasureSpec.EXACTLY) {
            // Wide enough for the widest of the first items.
            int natural = 0;
            int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            for (int i = 0; i < Math.min(getItemsCount(), 10); ++i) {
                View view = prepare(viewAdapter.getItem(i, null, null));
                if (view != null) {
                    view.measure(unspecified, unspecified);
                    natural = Math.max(natural, view.getMeasuredWidth());
                }
            }
            width = Math.max(natural + padding, getSuggestedMinimumWidth());
            if (widthMode == MeasureSpec.AT_MOST) {
                width = Math.min(width, widthSize);
            }
        }
        itemHeight = measureItemHeight(width - padding);
        int height = itemHeight * visibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemsCount();
        int h = getItemHeight();
        int left = getPaddingLeft();
        int width = getWidth() - left - getPaddingRight();
        int centerTop = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - h) / 2;

        canvas.drawRect(left, centerTop, left + width, centerTop + h, highlightPaint);
        if (count > 0 && width > 0) {
            int rows = getHeight() / (2 * h) + 2;
            for (int i = -rows; i <= rows; ++i) {
                int index = currentItem + i;
                if (index < 0 || index >= count) {
                    continue;
                }
                int slot = i + rows;
                while (itemViews.size() <= slot) {
                    itemViews.add(null);
                }
                View view = prepare(viewAdapter.getItem(index, itemViews.get(slot), null));
                itemViews.set(slot, view);
                if (view == null) {
                    continue;
                }
                view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
                view.layout(0, 0, width, h);
                canvas.save();
                canvas.translate(left, centerTop + i * h + scrollingOffset);
                view.draw(canvas);
                canvas.restore();
            }
        }
        canvas.drawLine(left, centerTop, left + width, centerTop, linePaint);
        canvas.drawLine(left, centerTop + h, left + width, centerTop + h, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                && isScrolling && scroller.isFinished()) {
            settle();
        }
        return true;
    }

    /**
     * Steps a fling or a settle one animation frame at a time, then settles or finishes.
     */
    private final Runnable animationStep = new Runnable() {
        @Override
        public void run() {
            if (!flinging && !settling) {
                return;
            }
            if (scroller.computeScrollOffset()) {
                int y = scroller.getCurrY();
                boolean blocked = doScroll(y - lastScrollY);
                lastScrollY = y;
                if (blocked && flinging) {
                    scroller.forceFinished(true);
                }
                postOnAnimation(this);
            } else if (flinging) {
                flinging = false;
                settle();
            } else {
                settling = false;
                finishScrolling();
            }
        }
    };

    private void scheduleAnimationStep() {
        removeCallbacks(animationStep);
        postOnAnimation(animationStep);
    }

    /**
     * Moves the rows by delta pixels (down when positive), turning whole rows into changes of the
     * current item. Returns true when an end of the list stopped the move.
     */
    private boolean doScroll(int delta) {
        int count = getItemsCount();
        int h = getItemHeight();
        if (count == 0) {
            return true;
        }
        scrollingOffset += delta;
        int target = currentItem - scrollingOffset / h;
        boolean blocked = false;
        if (target < 0) {
            target = 0;
            blocked = true;
        } else if (target > count - 1) {
            target = count - 1;
            blocked = true;
        }
        scrollingOffset -= (currentItem - target) * h;
        // At either end the rows may be pulled at most half a row past it.
        if (target == 0 && scrollingOffset > h / 2) {
            scrollingOffset = h / 2;
            blocked = true;
        } else if (target == count - 1 && scrollingOffset < -h / 2) {
            scrollingOffset = -h / 2;
            blocked = true;
        }
        if (target != currentItem) {
            setCurrentItem(target);
        }
        invalidate();
        return blocked;
    }

    private void startScrolling() {
        if (!isScrolling) {
            isScrolling = true;
            for (OnWheelScrollListener listener : new ArrayList<OnWheelScrollListener>(scrollingListeners)) {
                listener.onScrollingStarted(this);
            }
        }
    }

    /**
     * Animates the rows onto the nearest whole row; finishes at once when they are already there.
     */
    private void settle() {
        int h = getItemHeight();
        int target = 0;
        if (Math.abs(scrollingOffset) > h / 2) {
            int next = currentItem - (scrollingOffset > 0 ? 1 : -1);
            if (next >= 0 && next < getItemsCount()) {
                target = scrollingOffset > 0 ? h : -h;
            }
        }
        int distance = target - scrollingOffset;
        if (distance == 0) {
            finishScrolling();
            return;
        }
        lastScrollY = 0;
        flinging = false;
        settling = true;
        scroller.startScroll(0, 0, 0, distance, SETTLE_DURATION);
        scheduleAnimationStep();
    }

    private void finishScrolling() {
        scrollingOffset = 0;
        flinging = false;
        settling = false;
        invalidate();
        if (isScrolling) {
            isScrolling = false;
            for (OnWheelScrollListener listener : new ArrayList<OnWheelScrollListener>(scrollingListeners)) {
                listener.onScrollingFinished(this);
            }
        }
    }
}
