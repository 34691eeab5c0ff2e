/*
 * Wraps a native double-ended queue of long values behind a pointer. Every method forwards the
 * pointer to coreJNI, and values cross as plain Java longs, so reads create no wrapper objects.
 * Index and slice methods take int positions. delete() frees the queue once, and finalize calls it
 * as a fallback.
 */
package com.zenvebex.perfectcommon.jni;

public class ULongDeque {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  /**
   * getslice uses this with ownership true; with a false flag, delete() only zeroes the pointer
   * and does not free the native queue.
   */
  protected ULongDeque(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ULongDeque obj) {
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
        coreJNI.delete_ULongDeque(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean empty() {
    return coreJNI.ULongDeque_empty(swigCPtr, this);
  }

  public ULongDeque() {
    this(coreJNI.new_ULongDeque__SWIG_0(), true);
  }

  /**
   * Count comes first, then the fill value: ULongDeque(3, 7) asks for three elements of 7.
   */
  public ULongDeque(long size, long value) {
    this(coreJNI.new_ULongDeque__SWIG_1(size, value), true);
  }

  public ULongDeque(long size) {
    this(coreJNI.new_ULongDeque__SWIG_2(size), true);
  }

  public ULongDeque(ULongDeque other) {
    this(coreJNI.new_ULongDeque__SWIG_3(ULongDeque.getCPtr(other), other), true);
  }

  public void assign(long n, long value) {
    coreJNI.ULongDeque_assign(swigCPtr, this, n, value);
  }

  /**
   * The other deque's pointer comes from getCPtr, so a null argument arrives as 0.
   */
  public void swap(ULongDeque x) {
    coreJNI.ULongDeque_swap(swigCPtr, this, ULongDeque.getCPtr(x), x);
  }

  public long size() {
    return coreJNI.ULongDeque_size(swigCPtr, this);
  }

  public long max_size() {
    return coreJNI.ULongDeque_max_size(swigCPtr, this);
  }

  public void resize(long n, long c) {
    coreJNI.ULongDeque_resize__SWIG_0(swigCPtr, this, n, c);
  }

  public void resize(long n) {
    coreJNI.ULongDeque_resize__SWIG_1(swigCPtr, this, n);
  }

  public long front() {
    return coreJNI.ULongDeque_front(swigCPtr, this);
  }

  public long back() {
    return coreJNI.ULongDeque_back(swigCPtr, this);
  }

  public void push_front(long x) {
    coreJNI.ULongDeque_push_front(swigCPtr, this, x);
  }

  public void push_back(long x) {
    coreJNI.ULongDeque_push_back(swigCPtr, this, x);
  }

  public void pop_front() {
    coreJNI.ULongDeque_pop_front(swigCPtr, this);
  }

  public void pop_back() {
    coreJNI.ULongDeque_pop_back(swigCPtr, this);
  }

  public void clear() {
    coreJNI.ULongDeque_clear(swigCPtr, this);
  }

  public long getitem(int i) {
    return coreJNI.ULongDeque_getitem(swigCPtr, this, i);
  }

  public void setitem(int i, long x) {
    coreJNI.ULongDeque_setitem(swigCPtr, this, i, x);
  }

  public void delitem(int i) {
    coreJNI.ULongDeque_delitem(swigCPtr, this, i);
  }

  public ULongDeque getslice(int i, int j) {
    return new ULongDeque(coreJNI.ULongDeque_getslice(swigCPtr, this, i, j), true);
  }

  /**
   * v is passed by pointer with no change to its ownership; a null v becomes 0.
   */
  public void setslice(int i, int j, ULongDeque v) {
    coreJNI.ULongDeque_setslice(swigCPtr, this, i, j, ULongDeque.getCPtr(v), v);
  }

  public void delslice(int i, int j) {
    coreJNI.ULongDeque_delslice(swigCPtr, this, i, j);
  }

}
