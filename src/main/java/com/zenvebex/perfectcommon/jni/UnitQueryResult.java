/*
 * Native result of a unit query: a match count, and ids read by position. The public constructor
 * owns its native object, which delete or finalization frees once.
 */
package com.zenvebex.perfectcommon.jni;

public class UnitQueryResult {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected UnitQueryResult(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(UnitQueryResult obj) {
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
        coreJNI.delete_UnitQueryResult(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public long count() {
    return coreJNI.UnitQueryResult_count(swigCPtr, this);
  }

  public int id(long index) {
    return coreJNI.UnitQueryResult_id(swigCPtr, this, index);
  }

  public IntDeque ids() {
    // Ownership false: the returned IntDeque wrapper never frees these native ids itself.
    return new IntDeque(coreJNI.UnitQueryResult_ids(swigCPtr, this), false);
  }

  public UnitQueryResult() {
    this(coreJNI.new_UnitQueryResult(), true);
  }

}
