/*
 * Wraps a native vector of ingredient nodes, and each accessor forwards the held pointer and the
 * wrapper itself to a coreJNI call. Nodes are passed in as raw pointer (0 for null) plus wrapper,
 * and get() builds a new owning IngredNode on each call, or returns null for a 0 pointer.
 * delete(), also run from finalize(), releases the vector through coreJNI only while this wrapper
 * owns it.
 */
package com.zenvebex.perfectcommon.jni;

public class IngredNodeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IngredNodeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IngredNodeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        coreJNI.delete_IngredNodeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public IngredNodeVector() {
    this(coreJNI.new_IngredNodeVector__SWIG_0(), true);
  }

  /**
   * n is a long here, while get and set take an int index.
   */
  public IngredNodeVector(long n) {
    this(coreJNI.new_IngredNodeVector__SWIG_1(n), true);
  }

  public long size() {
    return coreJNI.IngredNodeVector_size(swigCPtr, this);
  }

  public long capacity() {
    return coreJNI.IngredNodeVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    coreJNI.IngredNodeVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return coreJNI.IngredNodeVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    coreJNI.IngredNodeVector_clear(swigCPtr, this);
  }

  public void add(IngredNode x) {
    coreJNI.IngredNodeVector_add(swigCPtr, this, IngredNode.getCPtr(x), x);
  }

  public IngredNode get(int i) {
    long cPtr = coreJNI.IngredNodeVector_get(swigCPtr, this, i);
    return (cPtr == 0) ? null : new IngredNode(cPtr, true);
  }

  public void set(int i, IngredNode val) {
    coreJNI.IngredNodeVector_set(swigCPtr, this, i, IngredNode.getCPtr(val), val);
  }

}
