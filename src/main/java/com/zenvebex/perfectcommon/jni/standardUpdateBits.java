/*
 * Maps the native update flags to Java constants whose values are distinct powers of two from 1 to
 * 32, and converts a raw native integer back to its constant through swigToEnum.
 */
package com.zenvebex.perfectcommon.jni;

public enum standardUpdateBits {
	UPDATE_ON(1),
	UPDATE_OFF(2),
	UPDATE_L(4),
	UPDATE_R(8),
	UPDATE_LOW_BATT(16),
	UPDATE_TEST_MODE(32);

	public final int swigValue() {
		return swigValue;
	}

	public static standardUpdateBits swigToEnum(int swigValue) {
		standardUpdateBits[] swigValues = standardUpdateBits.class.getEnumConstants();
		// This fast path treats the value as an array index, so it only succeeds when a constant's
		// value equals its position. Here value 1 sits at index 0, so swigToEnum(1) fails this
		// check and the scan below finds UPDATE_ON.
		if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
			return swigValues[swigValue];
		for (standardUpdateBits swigEnum : swigValues)
			if (swigEnum.swigValue == swigValue)
				return swigEnum;
		// A combined value such as 3, or 0, matches no single constant and throws.
		throw new IllegalArgumentException("No enum " + standardUpdateBits.class + " with value " + swigValue);
	}

	@SuppressWarnings("unused")
	private standardUpdateBits() {
		this.swigValue = SwigNext.next++;
	}

	@SuppressWarnings("unused")
	private standardUpdateBits(int swigValue) {
		this.swigValue = swigValue;
		SwigNext.next = swigValue+1;
	}

	@SuppressWarnings("unused")
	private standardUpdateBits(standardUpdateBits swigEnum) {
		this.swigValue = swigEnum.swigValue;
		SwigNext.next = this.swigValue+1;
	}

	private final int swigValue;

	private static class SwigNext {
		private static int next = 0;
	}
}
