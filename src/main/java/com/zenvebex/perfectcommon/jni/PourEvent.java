/*
 * Wraps a native pour record holding two floats, the current amount and the amount at the start,
 * each read and written through coreJNI on the handle.
 */
package com.zenvebex.perfectcommon.jni;

public class PourEvent {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected PourEvent(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(PourEvent obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees the native record only when this wrapper owns it, then zeroes the handle so that a later
   * call or finalize does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        coreJNI.delete_PourEvent(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public PourEvent(float beginAmount) {
    // The only public constructor takes the starting amount and owns the native record it creates.
    this(coreJNI.new_PourEvent(beginAmount), true);
  }

  public void setMAmount(float value) {
    coreJNI.PourEvent_mAmount_set(swigCPtr, this, value);
  }

  public float getMAmount() {
    return coreJNI.PourEvent_mAmount_get(swigCPtr, this);
  }

  public void setMBeginAmount(float value) {
    coreJNI.PourEvent_mBeginAmount_set(swigCPtr, this, value);
  }

  public float getMBeginAmount() {
    return coreJNI.PourEvent_mBeginAmount_get(swigCPtr, this);
  }

}
