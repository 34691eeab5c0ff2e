/*
 * Wraps native user settings: boolean flags, a region_t region and a path, each exposed as a
 * getter and setter forwarding to coreJNI. The public constructor creates and owns a new native
 * object. load and save act on that same object, which the accessors read and write.
 */
package com.zenvebex.perfectcommon.jni;

public class Preferences {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected Preferences(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Preferences obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        coreJNI.delete_Preferences(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setMAutoAdvance(boolean value) {
    coreJNI.Preferences_mAutoAdvance_set(swigCPtr, this, value);
  }

  public boolean getMAutoAdvance() {
    return coreJNI.Preferences_mAutoAdvance_get(swigCPtr, this);
  }

  public void setMPreventSleep(boolean value) {
    coreJNI.Preferences_mPreventSleep_set(swigCPtr, this, value);
  }

  public boolean getMPreventSleep() {
    return coreJNI.Preferences_mPreventSleep_get(swigCPtr, this);
  }

  public void setMAutoStartTimer(boolean value) {
    coreJNI.Preferences_mAutoStartTimer_set(swigCPtr, this, value);
  }

  public boolean getMAutoStartTimer() {
    return coreJNI.Preferences_mAutoStartTimer_get(swigCPtr, this);
  }

  public void setMRegion(region_t value) {
    // A null region throws NullPointerException before reaching native code.
    coreJNI.Preferences_mRegion_set(swigCPtr, this, value.swigValue());
  }

  public region_t getMRegion() {
    // The native integer is mapped back through region_t.swigToEnum.
    return region_t.swigToEnum(coreJNI.Preferences_mRegion_get(swigCPtr, this));
  }

  public void setMPredictivePour(boolean value) {
    coreJNI.Preferences_mPredictivePour_set(swigCPtr, this, value);
  }

  public boolean getMPredictivePour() {
    return coreJNI.Preferences_mPredictivePour_get(swigCPtr, this);
  }

  public void setMPath(path value) {
    // A null path is passed as handle 0.
    coreJNI.Preferences_mPath_set(swigCPtr, this, path.getCPtr(value), value);
  }

  public path getMPath() {
    // Returns null for a zero handle. Otherwise the wrapper is created with ownership false, so
    // deleting or finalizing it never frees the native path.
    long cPtr = coreJNI.Preferences_mPath_get(swigCPtr, this);
    return (cPtr == 0) ? null : new path(cPtr, false);
  }

  public void setMUseConvectionOven(boolean value) {
    coreJNI.Preferences_mUseConvectionOven_set(swigCPtr, this, value);
  }

  public boolean getMUseConvectionOven() {
    return coreJNI.Preferences_mUseConvectionOven_get(swigCPtr, this);
  }

  public void setMSeenValidScale(boolean value) {
    coreJNI.Preferences_mSeenValidScale_set(swigCPtr, this, value);
  }

  public boolean getMSeenValidScale() {
    return coreJNI.Preferences_mSeenValidScale_get(swigCPtr, this);
  }

  public Preferences() {
    this(coreJNI.new_Preferences(), true);
  }

  public void load() {
    coreJNI.Preferences_load(swigCPtr, this);
  }

  public void save() {
    coreJNI.Preferences_save(swigCPtr, this);
  }

}
