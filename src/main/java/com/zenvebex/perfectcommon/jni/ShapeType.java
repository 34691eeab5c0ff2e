/*
 * Lists the shape kinds exchanged with native code, each paired with an int code for crossing the
 * boundary.
 */
package com.zenvebex.perfectcommon.jni;

/**
 * Codes follow declaration order from zero, so stRoundedRect is 0 and stLoopArrows is 5.
 */
public enum ShapeType {
  stRoundedRect,
  stTrapezoid,
  stLargeRect,
  stRightArrow,
  stSmallRect,
  stLoopArrows;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Tries an index lookup first, then a linear scan. Any code outside 0 to 5 throws
   * IllegalArgumentException.
   */
  public static ShapeType swigToEnum(int swigValue) {
    ShapeType[] swigValues = ShapeType.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (ShapeType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + ShapeType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private ShapeType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private ShapeType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private ShapeType(ShapeType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * Holds the counter outside the enum because the enum's constructors cannot read its own mutable
   * statics.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
