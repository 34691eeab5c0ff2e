/*
 * Lists eight help locations numbered 0 to 7 in declaration order, and core.edit_help_html sends a
 * location across as that number from swigValue(). swigToEnum maps a number back, and since each
 * index equals its value, lookups of 0 through 7 are answered by the direct index check.
 */
package com.zenvebex.perfectcommon.jni;

public enum edit_help_location_t {
  EDIT_MAIN,
  EDIT_ACTIONS,
  EDIT_INGREDIENTS,
  EDIT_INGREDIENT_SELECT,
  EDIT_CONTAINERS,
  EDIT_CATEGORIES,
  EDIT_CROP_IMAGE,
  EDIT_CONTENTS_OF;

  public final int swigValue() {
    return swigValue;
  }

  public static edit_help_location_t swigToEnum(int swigValue) {
    edit_help_location_t[] swigValues = edit_help_location_t.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (edit_help_location_t swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + edit_help_location_t.class + " with value " + swigValue);
  }

  /**
   * The counter lives in a nested class because an enum constructor may not read the enum's own
   * non-constant static fields.
   */
  @SuppressWarnings("unused")
  private edit_help_location_t() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private edit_help_location_t(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private edit_help_location_t(edit_help_location_t swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
