/*
 * Wraps a native ingredient list created from a PerfectDB and addressed by row index. size() and
 * getNode() read rows, filterIngredients() passes a filter string, and toggleInStock(),
 * clearCabinet(), toggleExpandCollapse() and expandToNode() change state. Each call forwards this
 * wrapper's pointer to coreJNI.
 */
package com.zenvebex.perfectcommon.jni;

public class Cabinet {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected Cabinet(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Cabinet obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      coreJNI.delete_Cabinet(swigCPtr);
    }

      swigCPtr = 0;

  }

  /**
   * The new wrapper owns its native object, so delete() or finalize() calls delete_Cabinet.
   */
  public Cabinet(PerfectDB db) {
    this(coreJNI.new_Cabinet(PerfectDB.getCPtr(db), db), true);
  }

  public long size() {
    return coreJNI.Cabinet_size(swigCPtr, this);
  }

  /**
   * Each call wraps the native result anew with ownership true; a 0 pointer from the native side
   * gives null.
   */
  public IngredNode getNode(long index) {
    long cPtr = coreJNI.Cabinet_getNode(swigCPtr, this, index);
    return (cPtr == 0) ? null : new IngredNode(cPtr, true);
  }

  public void getParentRows(long child_index, ULongDeque rows) {
    coreJNI.Cabinet_getParentRows(swigCPtr, this, child_index, ULongDeque.getCPtr(rows), rows);
  }

  public void filterIngredients(String filter) {
    coreJNI.Cabinet_filterIngredients(swigCPtr, this, filter);
  }

  public boolean toggleInStock(long index) {
    return coreJNI.Cabinet_toggleInStock(swigCPtr, this, index);
  }

  public void clearCabinet() {
    coreJNI.Cabinet_clearCabinet(swigCPtr, this);
  }

  /**
   * Wrapped with ownership true and without a 0 check, so the result is never null.
   */
  public ExpandCollapseResult toggleExpandCollapse(long index) {
    return new ExpandCollapseResult(coreJNI.Cabinet_toggleExpandCollapse(swigCPtr, this, index), true);
  }

  public int expandToNode(int node_id) {
    return coreJNI.Cabinet_expandToNode(swigCPtr, this, node_id);
  }

}
