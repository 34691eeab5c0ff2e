/*
 * Holds the native result of an action query and answers its count, the id at a position, and all
 * ids as an IntDeque. The no-argument constructor creates and owns a native result, which delete
 * or finalize frees once.
 */
package com.zenvebex.perfectcommon.jni;

public class ActionQueryResult {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ActionQueryResult(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ActionQueryResult obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        coreJNI.delete_ActionQueryResult(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public long count() {
    return coreJNI.ActionQueryResult_count(swigCPtr, this);
  }

  public int id(long index) {
    return coreJNI.ActionQueryResult_id(swigCPtr, this, index);
  }

  /**
   * The IntDeque is wrapped with ownership false, so it is not asked to free the list.
   */
  public IntDeque ids() {
    return new IntDeque(coreJNI.ActionQueryResult_ids(swigCPtr, this), false);
  }

  public ActionQueryResult() {
    this(coreJNI.new_ActionQueryResult(), true);
  }

}
