/*
 * Wraps a native deque of strings. The Java object holds only a pointer and an ownership flag, and
 * each method forwards to coreJNI, so all elements live in native memory. Constructors create an
 * owned deque that is empty, sized, filled with copies of a value, or copied from another deque.
 * Strings cross the boundary on each push, get or set. Ownership ends with delete, called directly
 * or by finalize.
 */
package com.zenvebex.perfectcommon.jni;

public class StringDeque {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  protected StringDeque(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(StringDeque obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Synchronized and idempotent: the flag is cleared before the native free and the pointer zeroed
   * after, so repeat calls do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        coreJNI.delete_StringDeque(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public boolean empty() {
    return coreJNI.StringDeque_empty(swigCPtr, this);
  }
  
  public StringDeque() {
    this(coreJNI.new_StringDeque__SWIG_0(), true);
  }
  
  public StringDeque(long size, String value) {
    this(coreJNI.new_StringDeque__SWIG_1(size, value), true);
  }
  
  public StringDeque(long size) {
    this(coreJNI.new_StringDeque__SWIG_2(size), true);
  }
  
  /**
   * Copies another deque. A null argument reaches native code as a zero pointer through getCPtr.
   */
  public StringDeque(StringDeque other) {
    this(coreJNI.new_StringDeque__SWIG_3(StringDeque.getCPtr(other), other), true);
  }
  
  public void assign(long n, String value) {
    coreJNI.StringDeque_assign(swigCPtr, this, n, value);
  }
  
  /**
   * Contents are exchanged natively; both Java wrappers keep their own pointers.
   */
  public void swap(StringDeque x) {
    coreJNI.StringDeque_swap(swigCPtr, this, StringDeque.getCPtr(x), x);
  }
  
  public long size() {
    return coreJNI.StringDeque_size(swigCPtr, this);
  }
  
  public long max_size() {
    return coreJNI.StringDeque_max_size(swigCPtr, this);
  }
  
  public void resize(long n, String value) {
    coreJNI.StringDeque_resize__SWIG_0(swigCPtr, this, n, value);
  }
  
  public void resize(long n) {
    coreJNI.StringDeque_resize__SWIG_1(swigCPtr, this, n);
  }
  
  public String front() {
    return coreJNI.StringDeque_front(swigCPtr, this);
  }
  
  public String back() {
    return coreJNI.StringDeque_back(swigCPtr, this);
  }
  
  public void push_front(String x) {
    coreJNI.StringDeque_push_front(swigCPtr, this, x);
  }
  
  public void push_back(String x) {
    coreJNI.StringDeque_push_back(swigCPtr, this, x);
  }
  
  public void pop_front() {
    coreJNI.StringDeque_pop_front(swigCPtr, this);
  }
  
  public void pop_back() {
    coreJNI.StringDeque_pop_back(swigCPtr, this);
  }
  
  public void clear() {
    coreJNI.StringDeque_clear(swigCPtr, this);
  }
  
  /**
   * Indices are ints while sizes are longs, so positions beyond Integer.MAX_VALUE cannot be
   * addressed.
   */
  public String getitem(int i) {
    return coreJNI.StringDeque_getitem(swigCPtr, this, i);
  }
  
  public void setitem(int i, String x) {
    coreJNI.StringDeque_setitem(swigCPtr, this, i, x);
  }
  
  public void delitem(int i) {
    coreJNI.StringDeque_delitem(swigCPtr, this, i);
  }
  
  /**
   * The slice is returned as a new owning wrapper, freed by its own delete.
   */
  public StringDeque getslice(int i, int j) {
    return new StringDeque(coreJNI.StringDeque_getslice(swigCPtr, this, i, j), true);
  }
  
  public void setslice(int i, int j, StringDeque v) {
    coreJNI.StringDeque_setslice(swigCPtr, this, i, j, StringDeque.getCPtr(v), v);
  }
  
  public void delslice(int i, int j) {
    coreJNI.StringDeque_delslice(swigCPtr, this, i, j);
  }
  
}
