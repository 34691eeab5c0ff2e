/*
 * Reads a native tool query result through a long pointer: the match count, one id by index, or
 * all ids as an IntDeque. delete() frees the native result once when owned, and finalize calls it
 * as a fallback.
 */
package com.zenvebex.perfectcommon.jni;

public class ToolQueryResult {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ToolQueryResult(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ToolQueryResult obj) {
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
        coreJNI.delete_ToolQueryResult(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public long count() {
    return coreJNI.ToolQueryResult_count(swigCPtr, this);
  }

  public int id(long index) {
    return coreJNI.ToolQueryResult_id(swigCPtr, this, index);
  }

  public IntDeque ids() {
    // Built with ownership false, so the returned deque is not marked as owner of that memory.
    return new IntDeque(coreJNI.ToolQueryResult_ids(swigCPtr, this), false);
  }

  public ToolQueryResult() {
    this(coreJNI.new_ToolQueryResult(), true);
  }

}
