/*
 * Two regions, US as 0 and METRIC as 1, are numbered by the no-argument constructor; core.convert
 * and core.normalized_to_scale pass a region to coreJNI as this number.
 */
package com.zenvebex.perfectcommon.jni;

public enum region_t {
  US,
  METRIC;

  public final int swigValue() {
    return swigValue;
  }

  public static region_t swigToEnum(int swigValue) {
    region_t[] swigValues = region_t.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (region_t swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + region_t.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private region_t() {
    // Each constant without an explicit value takes the counter and advances it, so declaration
    // order fixes the values; inserting a constant before METRIC would renumber it.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private region_t(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private region_t(region_t swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
