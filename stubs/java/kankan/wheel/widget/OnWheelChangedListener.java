/*
 * Stand-in for the kankan android-wheel widget, which no registry serves: the listener a WheelView
 * calls whenever its current item changes.
 */
package kankan.wheel.widget;

public interface OnWheelChangedListener {
    /**
     * Called when the wheel's current item changes, by setCurrentItem or by scrolling.
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
