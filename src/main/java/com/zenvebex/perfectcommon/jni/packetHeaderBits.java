/*
 * Gives the two header fields the int values 2 and 1, declared in that order, so neither value
 * matches the constant's index.
 */
package com.zenvebex.perfectcommon.jni;

// bits in protocol header
public enum packetHeaderBits {
  SCALE_PROTOCOL_VERSION(2),
  SCALE_HW_VERSION(1);

  public final int swigValue() {
    return swigValue;
  }

  public static packetHeaderBits swigToEnum(int swigValue) {
    packetHeaderBits[] swigValues = packetHeaderBits.class.getEnumConstants();
    // 1 is found here, since index 1 holds SCALE_HW_VERSION with value 1. 2 is past the array's
    // end and is found by the loop, and 0 matches nothing and throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (packetHeaderBits swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + packetHeaderBits.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private packetHeaderBits() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private packetHeaderBits(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private packetHeaderBits(packetHeaderBits swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
