/*
 * Wraps a native scale object behind a Java handle. Each instance holds a native pointer plus an
 * ownership flag, and every method forwards to a coreJNI native call with that pointer, so weight,
 * tare, connection, detection, battery and hardware state all live on the native side. Calibration
 * passes its state and gets its result as ints, converted through the nested enums' swigValue and
 * swigToEnum. The native object stays usable until delete runs, either explicitly or from
 * finalize.
 */
package com.zenvebex.perfectcommon.jni;

public class Scale {
  /**
   * Address of the native object. It becomes zero once delete has run, and after that methods pass
   * zero to native code.
   */
  private long swigCPtr;
  /**
   * True when this wrapper must free the native object. It is cleared before the free so the free
   * happens at most once.
   */
  protected boolean swigCMemOwn;
  
  /**
   * Adopts an existing native pointer; cMemoryOwn decides whether delete will later free it.
   */
  protected Scale(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  /**
   * Null maps to zero, so a missing argument reaches native code as a null pointer.
   */
  protected static long getCPtr(Scale obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  /**
   * Lets garbage collection release the native memory when delete was never called.
   */
  protected void finalize() {
    delete();
  }
  
  /**
   * Synchronized so an explicit call and the finalizer cannot both free the object. The pointer is
   * zeroed even when it is not owned, so a wrapper that does not own its object simply detaches.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        coreJNI.delete_Scale(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  /**
   * Static query. The returned vector wrapper owns its native storage and frees it on its own
   * delete.
   */
  public static SWIGTYPE_p_std__vectorT_int_t supportedScaleSubtypes() {
    return new SWIGTYPE_p_std__vectorT_int_t(coreJNI.Scale_supportedScaleSubtypes(), true);
  }
  
  /**
   * Creates a new native scale that this wrapper owns.
   */
  public Scale() {
    this(coreJNI.new_Scale(), true);
  }
  
  /**
   * Each accessor passes this alongside the pointer, which keeps the wrapper reachable during the
   * native call so finalize cannot free the object mid-call.
   */
  public float rawAmtGrams() {
    return coreJNI.Scale_rawAmtGrams(swigCPtr, this);
  }
  
  public float filteredAmtGrams() {
    return coreJNI.Scale_filteredAmtGrams(swigCPtr, this);
  }
  
  public float stringAmtGrams() {
    return coreJNI.Scale_stringAmtGrams(swigCPtr, this);
  }
  
  public float currentGrams() {
    return coreJNI.Scale_currentGrams(swigCPtr, this);
  }
  
  public float pourVelocityGramsSec() {
    return coreJNI.Scale_pourVelocityGramsSec(swigCPtr, this);
  }
  
  public boolean hasContainer() {
    return coreJNI.Scale_hasContainer(swigCPtr, this);
  }
  
  public boolean missing_tray() {
    return coreJNI.Scale_missing_tray(swigCPtr, this);
  }
  
  public void updateWeight(float newAmountGrams) {
    coreJNI.Scale_updateWeight(swigCPtr, this, newAmountGrams);
  }
  
  public void setTare() {
    coreJNI.Scale_setTare(swigCPtr, this);
  }
  
  /**
   * Each setter taking a flag is paired with a getter of the same name, and the two go to separate
   * native entry points.
   */
  public void detected(boolean state) {
    coreJNI.Scale_detected__SWIG_0(swigCPtr, this, state);
  }
  
  public boolean detected() {
    return coreJNI.Scale_detected__SWIG_1(swigCPtr, this);
  }
  
  public void connected(boolean con) {
    coreJNI.Scale_connected__SWIG_0(swigCPtr, this, con);
  }
  
  public void connected() {
    coreJNI.Scale_connected__SWIG_1(swigCPtr, this);
  }
  
  public boolean is_connected() {
    return coreJNI.Scale_is_connected(swigCPtr, this);
  }
  
  public void supported(boolean state) {
    coreJNI.Scale_supported__SWIG_0(swigCPtr, this, state);
  }
  
  public boolean supported() {
    return coreJNI.Scale_supported__SWIG_1(swigCPtr, this);
  }
  
  public void setBatteryLow(boolean low) {
    coreJNI.Scale_setBatteryLow(swigCPtr, this, low);
  }
  
  public boolean batteryLow() {
    return coreJNI.Scale_batteryLow(swigCPtr, this);
  }
  
  /**
   * Each constant uses the no-argument constructor, so codes follow declaration order:
   * CALIBRATE_OK is 0 and CALIBRATE_NOT_CONNECTED is 3.
   */
  public static enum calibration_result_t {
    CALIBRATE_OK,
    CALIBRATE_NOT_STABLE,
    CALIBRATE_CONTAINER_WEIGHT,
    CALIBRATE_NOT_CONNECTED;
    
    public final int swigValue() {
      return swigValue;
    }
    
    /**
     * Tries the code as an array index first, then scans. For example, 2 hits the fast path and
     * returns CALIBRATE_CONTAINER_WEIGHT, while 9 fails both and throws IllegalArgumentException.
     */
    public static calibration_result_t swigToEnum(int swigValue) {
      calibration_result_t[] swigValues = calibration_result_t.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (calibration_result_t swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + calibration_result_t.class + " with value " + swigValue);
    }
    
    private calibration_result_t() {
      // Takes the next counter value and advances the counter.
      this.swigValue = SwigNext.next++;
    }
    
    private calibration_result_t(int swigValue) {
      this.swigValue = swigValue;
      // An explicit value restarts numbering just after it for later constants.
      SwigNext.next = swigValue+1;
    }
    
    private calibration_result_t(calibration_result_t swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }
    
    private final int swigValue;
    
    /**
     * The counter sits in a nested class because an enum constructor may not read the enum's own
     * non-constant static fields.
     */
    private static class SwigNext {
      private static int next = 0;
    }
  }
  
  /**
   * A null state throws NullPointerException before any native call. A result code with no
   * matching constant makes swigToEnum throw.
   */
  public calibration_result_t calibrate(calibration_state_t state) {
    return calibration_result_t.swigToEnum(coreJNI.Scale_calibrate(swigCPtr, this, state.swigValue()));
  }
  
  /**
   * Codes are NOT_CALIBRATED 0, NOTHING_DOWN 1 and HAS_CONTAINER 2, and they cross to native code
   * as ints.
   */
  public static enum calibration_state_t {
    NOT_CALIBRATED,
    NOTHING_DOWN,
    HAS_CONTAINER;
    
    public final int swigValue() {
      return swigValue;
    }
    
    public static calibration_state_t swigToEnum(int swigValue) {
      calibration_state_t[] swigValues = calibration_state_t.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (calibration_state_t swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + calibration_state_t.class + " with value " + swigValue);
    }
    
    private calibration_state_t() {
      this.swigValue = SwigNext.next++;
    }
    
    private calibration_state_t(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }
    
    private calibration_state_t(calibration_state_t swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }
    
    private final int swigValue;
    
    private static class SwigNext {
      private static int next = 0;
    }
  }
  
  /**
   * The result is converted back through swigToEnum, so an unknown native code throws rather than
   * returning null.
   */
  public calibration_state_t calibration_state() {
    return calibration_state_t.swigToEnum(coreJNI.Scale_calibration_state(swigCPtr, this));
  }
  
  public boolean stable() {
    return coreJNI.Scale_stable(swigCPtr, this);
  }
  
  public void enableLogging(boolean enable) {
    coreJNI.Scale_enableLogging(swigCPtr, this, enable);
  }
  
  public float container_weight_threshold() {
    return coreJNI.Scale_container_weight_threshold(swigCPtr, this);
  }
  
  public float min_weight_seen() {
    return coreJNI.Scale_min_weight_seen(swigCPtr, this);
  }
  
  public float empty_weight() {
    return coreJNI.Scale_empty_weight(swigCPtr, this);
  }
  
  public boolean hardwareInfoValid() {
    return coreJNI.Scale_hardwareInfoValid(swigCPtr, this);
  }
  
  /**
   * Only the handle's native pointer is passed; the Java argument is not stored here.
   */
  public void setHardwareInfo(SWIGTYPE_p_scale_parser__protocol_hw_info_t hwinfo) {
    coreJNI.Scale_setHardwareInfo(swigCPtr, this, SWIGTYPE_p_scale_parser__protocol_hw_info_t.getCPtr(hwinfo));
  }
  
  /**
   * Returns a new owning wrapper around the native result, which is freed when that wrapper is
   * deleted.
   */
  public SWIGTYPE_p_scale_parser__protocol_hw_info_t getHardwareInfo() {
    return new SWIGTYPE_p_scale_parser__protocol_hw_info_t(coreJNI.Scale_getHardwareInfo(swigCPtr, this), true);
  }
  
  public void setProductSubType(int type) {
    coreJNI.Scale_setProductSubType(swigCPtr, this, type);
  }
  
  public float minDetectableGrams() {
    return coreJNI.Scale_minDetectableGrams(swigCPtr, this);
  }
  
}
