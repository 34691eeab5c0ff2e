/*
 * Stand-in for the kankan android-wheel widget, which no registry serves: the listener a WheelView
 * calls when the user starts scrolling it and when it has settled on an item.
 */
package kankan.wheel.widget;

public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
