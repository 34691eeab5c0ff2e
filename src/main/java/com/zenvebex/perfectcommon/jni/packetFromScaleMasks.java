/*
 * Maps packet kinds to int values 1 through 16 plus SCALE_INVALID at 255. Only the first and last
 * constants give a number; each one between takes one more than the constant before it.
 */
package com.zenvebex.perfectcommon.jni;

// packet received from scale
public enum packetFromScaleMasks {
  SCALE_WEIGHT(1),
  SCALE_RAW_TOUCH,
  SCALE_TOUCH_BASELINE,
  SCALE_RAW_LOADCELL,
  SCALE_RAW_BATTERY,
  SCALE_EEPROM_READ,
  SCALE_EEPROM_WRITE_ACK,
  SCALE_ENTER_TEST_ACK,
  SCALE_EXIT_TEST_ACK,
  SCALE_SET_LCD_ACK,
  SCALE_LCD_OFF_ACK,
  SCALE_LCD_ON_ACK,
  SCALE_TOUCH,
  SCALE_AUDIO_ON_ACK,
  SCALE_AUDIO_OFF_ACK,
  SCALE_PROTOCOL,
  SCALE_INVALID(255);

  public final int swigValue() {
    return swigValue;
  }

  public static packetFromScaleMasks swigToEnum(int swigValue) {
    packetFromScaleMasks[] swigValues = packetFromScaleMasks.class.getEnumConstants();
    // Values here run one above each index (SCALE_WEIGHT sits at index 0 with value 1), so this
    // direct check fails and the loop does the lookup. For example, 3 finds SCALE_TOUCH_BASELINE,
    // 255 finds SCALE_INVALID, and 0 or 17 throw.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (packetFromScaleMasks swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + packetFromScaleMasks.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private packetFromScaleMasks() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private packetFromScaleMasks(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private packetFromScaleMasks(packetFromScaleMasks swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
