/*
 * Holds four native boolean flags, complete, predictedPour, selected and measurable_changed, each
 * read and written through its own coreJNI getter and setter pair. The Java side keeps only the
 * pointer and ownership flag, never the values.
 */
package com.zenvebex.perfectcommon.jni;

public class Changes {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected Changes(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Changes obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      coreJNI.delete_Changes(swigCPtr);
    }

      swigCPtr = 0;

  }

  public void setComplete(boolean value) {
    coreJNI.Changes_complete_set(swigCPtr, this, value);
  }

  public boolean getComplete() {
    return coreJNI.Changes_complete_get(swigCPtr, this);
  }

  public void setPredictedPour(boolean value) {
    coreJNI.Changes_predictedPour_set(swigCPtr, this, value);
  }

  public boolean getPredictedPour() {
    return coreJNI.Changes_predictedPour_get(swigCPtr, this);
  }

  public void setSelected(boolean value) {
    coreJNI.Changes_selected_set(swigCPtr, this, value);
  }

  public boolean getSelected() {
    return coreJNI.Changes_selected_get(swigCPtr, this);
  }

  public void setMeasurable_changed(boolean value) {
    coreJNI.Changes_measurable_changed_set(swigCPtr, this, value);
  }

  public boolean getMeasurable_changed() {
    return coreJNI.Changes_measurable_changed_get(swigCPtr, this);
  }

  /**
   * Creates and owns a fresh native object, so delete() frees it; wrappers built through the
   * protected constructor with ownership false never do.
   */
  public Changes() {
    this(coreJNI.new_Changes(), true);
  }

}
