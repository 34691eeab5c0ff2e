/*
 * Wraps a native tool list behind a long pointer and offers only creation (empty or with n
 * entries), size, emptiness check and clearing through coreJNI. delete() frees it once when owned;
 * finalize calls delete() in case no caller did.
 */
package com.zenvebex.perfectcommon.jni;

public class ToolList {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ToolList(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ToolList obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Clearing the flag before the native call and zeroing the pointer make repeat calls do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        coreJNI.delete_ToolList(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ToolList() {
    this(coreJNI.new_ToolList__SWIG_0(), true);
  }

  public ToolList(long n) {
    this(coreJNI.new_ToolList__SWIG_1(n), true);
  }

  public long size() {
    return coreJNI.ToolList_size(swigCPtr, this);
  }

  public boolean isEmpty() {
    return coreJNI.ToolList_isEmpty(swigCPtr, this);
  }

  public void clear() {
    coreJNI.ToolList_clear(swigCPtr, this);
  }

}
