/*
 * Assigns explicit int codes 130 through 145 to fifteen return-path kinds, with 141 left out.
 * Every constant passes its own value, so the SwigNext counter plays no part in the numbering.
 */
package com.zenvebex.perfectcommon.jni;

public enum returnPathMasks {
  RETURN_RAW_TOUCH(130),
  RETURN_BASELINES(131),
  RETURN_RAW_WEIGHT(132),
  RETURN_BATTERY_VOLTS(133),
  RETURN_EEPROM_READ(134),
  RETURN_EEPROM_WRITE(135),
  RETURN_ENTER_TEST(136),
  RETURN_EXIT_TEST(137),
  RETURN_SET_LCD(138),
  RETURN_LCD_OFF(139),
  RETURN_LCD_ON(140),
  RETURN_AUDIO_ON(142),
  RETURN_AUDIO_OFF(143),
  RETURN_PROTO(144),
  RETURN_KEEP_ALIVE(145);

  public final int swigValue() {
    return swigValue;
  }

  public static returnPathMasks swigToEnum(int swigValue) {
    returnPathMasks[] swigValues = returnPathMasks.class.getEnumConstants();
    // Every value is at least 130 and the array holds fifteen entries, so this direct check never
    // matches and each lookup goes through the loop. For example, 133 finds RETURN_BATTERY_VOLTS,
    // while 141 or any code outside 130 to 145 ends in the exception.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (returnPathMasks swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + returnPathMasks.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private returnPathMasks() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private returnPathMasks(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private returnPathMasks(returnPathMasks swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
