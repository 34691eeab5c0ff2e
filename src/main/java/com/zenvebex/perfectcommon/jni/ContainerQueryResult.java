/*
 * Wraps a handle to a container query result and forwards count, per-index id lookup and the full
 * id list to coreJNI, passing the stored handle with each call. delete releases the handle at most
 * once, and only when this object owns it.
 */
package com.zenvebex.perfectcommon.jni;

public class ContainerQueryResult {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ContainerQueryResult(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ContainerQueryResult obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Runs at most once per handle: the handle is zeroed afterward, so later calls and finalize find
   * zero and do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        coreJNI.delete_ContainerQueryResult(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public long count() { return coreJNI.ContainerQueryResult_count(swigCPtr, this); }

  public int id(long id) { return coreJNI.ContainerQueryResult_id(swigCPtr, this, id); }

  public IntDeque ids() { return new IntDeque(coreJNI.ContainerQueryResult_ids(swigCPtr, this), false); }

  public ContainerQueryResult() { this(coreJNI.new_ContainerQueryResult(), true); }

}
