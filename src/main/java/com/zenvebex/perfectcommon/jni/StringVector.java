/*
 * Wraps a native vector of strings through a pointer and an ownership flag. Size, capacity,
 * element access and growth are forwarded to coreJNI, and the elements stay in native memory.
 */
package com.zenvebex.perfectcommon.jni;

public class StringVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  protected StringVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(StringVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Frees the vector only when owned, clears the flag first, and zeroes the pointer so a second
   * call does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        coreJNI.delete_StringVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public StringVector() {
    this(coreJNI.new_StringVector__SWIG_0(), true);
  }
  
  public StringVector(long n) {
    this(coreJNI.new_StringVector__SWIG_1(n), true);
  }
  
  public long size() {
    return coreJNI.StringVector_size(swigCPtr, this);
  }
  
  public long capacity() {
    return coreJNI.StringVector_capacity(swigCPtr, this);
  }
  
  public void reserve(long n) {
    coreJNI.StringVector_reserve(swigCPtr, this, n);
  }
  
  public boolean isEmpty() {
    return coreJNI.StringVector_isEmpty(swigCPtr, this);
  }
  
  public void clear() {
    coreJNI.StringVector_clear(swigCPtr, this);
  }
  
  public void add(String x) {
    coreJNI.StringVector_add(swigCPtr, this, x);
  }
  
  /**
   * The index is an int, whereas size and capacity report longs.
   */
  public String get(int i) {
    return coreJNI.StringVector_get(swigCPtr, this, i);
  }
  
  public void set(int i, String val) {
    coreJNI.StringVector_set(swigCPtr, this, i, val);
  }
  
}
