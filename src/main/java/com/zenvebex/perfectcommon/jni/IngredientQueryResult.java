/*
 * Wraps a native ingredient query result that reports a count and per-index ids, forwarding the
 * held pointer and the wrapper to coreJNI. delete(), also run from finalize(), releases the result
 * only while this wrapper owns it.
 */
package com.zenvebex.perfectcommon.jni;

public class IngredientQueryResult {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IngredientQueryResult(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IngredientQueryResult obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        coreJNI.delete_IngredientQueryResult(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public long count() {
    return coreJNI.IngredientQueryResult_count(swigCPtr, this);
  }

  public int id(long index) {
    return coreJNI.IngredientQueryResult_id(swigCPtr, this, index);
  }

  public IntDeque ids() {
    // Wrapped without ownership, so the IntDeque's delete() only zeroes its pointer and never
    // calls delete_IntDeque.
    return new IntDeque(coreJNI.IngredientQueryResult_ids(swigCPtr, this), false);
  }

  public IngredientQueryResult() {
    this(coreJNI.new_IngredientQueryResult(), true);
  }

}
