package com.zenvebex.perfectcommon.jni;

/**
 * Native filesystem path. Only construction from a string and destruction cross to the native
 * side.
 */
public class path {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected path(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(path obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        coreJNI.delete_path(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public path(String s) {
    this(coreJNI.new_path(s), true);
  }

}
