/*
 * Wraps a handle to a single int id. The constructor creates an owned value from an int, and the
 * two id overloads read it or replace it through coreJNI.
 */
package com.zenvebex.perfectcommon.jni;

public class ID {
  private long swigCPtr;
  private boolean swigCMemOwn;

  protected ID(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ID obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * A second call finds a zero handle and does nothing, so finalize after an explicit delete frees
   * nothing twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        coreJNI.delete_ID(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ID(int id) {
    this(coreJNI.new_ID(id), true);
  }

  public int id() {
    return coreJNI.ID_id__SWIG_0(swigCPtr, this);
  }

  public void id(int i) {
    coreJNI.ID_id__SWIG_1(swigCPtr, this, i);
  }

}
