package com.zenvebex.perfectcommon.jni;

/**
 * A native int cell, passed to the RecipeNode constructors that take an action index. Only
 * construction and destruction cross to the native side.
 */
public class IntPtr {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IntPtr(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IntPtr obj) {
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
        coreJNI.delete_IntPtr(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public IntPtr() {
    this(coreJNI.new_IntPtr(), true);
  }

}
