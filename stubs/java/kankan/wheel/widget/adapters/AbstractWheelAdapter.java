/*
 * Stand-in for the kankan android-wheel widget, which no registry serves: the base of the wheel
 * adapters.
 */
package kankan.wheel.widget.adapters;

public abstract class AbstractWheelAdapter implements WheelViewAdapter {
}
