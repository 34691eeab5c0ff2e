/*
 * Holds a handle to a value with three fields, open, start and end, and each getter or setter
 * reads or writes one field through coreJNI with that handle. The public constructor creates a new
 * value owned by this wrapper, and delete releases it once.
 */
package com.zenvebex.perfectcommon.jni;

public class ExpandCollapseResult {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected ExpandCollapseResult(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ExpandCollapseResult obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Releases only when owned, then zeroes the handle so a repeated delete or a later finalize does
   * nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        coreJNI.delete_ExpandCollapseResult(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setOpen(boolean value) {
    coreJNI.ExpandCollapseResult_open_set(swigCPtr, this, value);
  }

  public boolean getOpen() {
    return coreJNI.ExpandCollapseResult_open_get(swigCPtr, this);
  }

  public void setStart(long value) {
    coreJNI.ExpandCollapseResult_start_set(swigCPtr, this, value);
  }

  public long getStart() {
    return coreJNI.ExpandCollapseResult_start_get(swigCPtr, this);
  }

  public void setEnd(long value) {
    coreJNI.ExpandCollapseResult_end_set(swigCPtr, this, value);
  }

  public long getEnd() {
    return coreJNI.ExpandCollapseResult_end_get(swigCPtr, this);
  }

  public ExpandCollapseResult() {
    this(coreJNI.new_ExpandCollapseResult(), true);
  }

}
