/*
 * Java face of a native deque of Unit, built the same way as RecipeNodeDeque. Every call passes
 * the stored pointer to coreJNI. Public constructors and getslice give owning wrappers that free
 * the native deque once, in delete or at finalization. Wrappers built with cMemoryOwn false leave
 * it alone.
 */
package com.zenvebex.perfectcommon.jni;

/**
 * Wraps a native deque of Unit. Indexes and sizes are passed straight to the native side.
 */
public class UnitDeque {
  /**
   * Native address; delete zeroes it in every case, and after that each forwarded call passes 0.
   */
  private long swigCPtr;
  /**
   * Set when this wrapper must free the deque; reset before the free so a second delete does
   * nothing.
   */
  protected boolean swigCMemOwn;

  protected UnitDeque(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Null becomes 0, which is how a missing Unit or deque argument reaches the native side.
   */
  protected static long getCPtr(UnitDeque obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Locked so that delete and the finalizer never both free the same deque.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        coreJNI.delete_UnitDeque(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean empty() {
    return coreJNI.UnitDeque_empty(swigCPtr, this);
  }

  public UnitDeque() {
    this(coreJNI.new_UnitDeque__SWIG_0(), true);
  }

  public UnitDeque(long size, Unit value) {
    // Fills a new native deque with size elements made from value.
    this(coreJNI.new_UnitDeque__SWIG_1(size, Unit.getCPtr(value), value), true);
  }

  public UnitDeque(long size) {
    this(coreJNI.new_UnitDeque__SWIG_2(size), true);
  }

  public UnitDeque(UnitDeque other) {
    this(coreJNI.new_UnitDeque__SWIG_3(getCPtr(other), other), true);
  }

  public void assign(long n, Unit value) {
    coreJNI.UnitDeque_assign(swigCPtr, this, n, Unit.getCPtr(value), value);
  }

  public void swap(UnitDeque x) {
    coreJNI.UnitDeque_swap(swigCPtr, this, getCPtr(x), x);
  }

  public long size() {
    return coreJNI.UnitDeque_size(swigCPtr, this);
  }

  public long max_size() {
    return coreJNI.UnitDeque_max_size(swigCPtr, this);
  }

  public void resize(long n, Unit c) {
    coreJNI.UnitDeque_resize__SWIG_0(swigCPtr, this, n, Unit.getCPtr(c), c);
  }

  public void resize(long n) {
    coreJNI.UnitDeque_resize__SWIG_1(swigCPtr, this, n);
  }

  public Unit front() {
    long cPtr = coreJNI.UnitDeque_front(swigCPtr, this);
    // Each returned Unit is an owned wrapper, so freeing it is tied to that wrapper; a zero
    // pointer gives null.
    return (cPtr == 0) ? null : new Unit(cPtr, true);
  }

  public Unit back() {
    long cPtr = coreJNI.UnitDeque_back(swigCPtr, this);
    return (cPtr == 0) ? null : new Unit(cPtr, true);
  }

  public void push_front(Unit x) {
    coreJNI.UnitDeque_push_front(swigCPtr, this, Unit.getCPtr(x), x);
  }

  public void push_back(Unit x) {
    coreJNI.UnitDeque_push_back(swigCPtr, this, Unit.getCPtr(x), x);
  }

  public void pop_front() {
    coreJNI.UnitDeque_pop_front(swigCPtr, this);
  }

  public void pop_back() {
    coreJNI.UnitDeque_pop_back(swigCPtr, this);
  }

  public void clear() {
    coreJNI.UnitDeque_clear(swigCPtr, this);
  }

  public Unit getitem(int i) {
    long cPtr = coreJNI.UnitDeque_getitem(swigCPtr, this, i);
    return (cPtr == 0) ? null : new Unit(cPtr, true);
  }

  public void setitem(int i, Unit x) {
    coreJNI.UnitDeque_setitem(swigCPtr, this, i, Unit.getCPtr(x), x);
  }

  public void delitem(int i) {
    coreJNI.UnitDeque_delitem(swigCPtr, this, i);
  }

  public UnitDeque getslice(int i, int j) {
    // Returns a new owned deque; deleting it leaves this one untouched.
    return new UnitDeque(coreJNI.UnitDeque_getslice(swigCPtr, this, i, j), true);
  }

  public void setslice(int i, int j, UnitDeque v) {
    coreJNI.UnitDeque_setslice(swigCPtr, this, i, j, getCPtr(v), v);
  }

  public void delslice(int i, int j) {
    coreJNI.UnitDeque_delslice(swigCPtr, this, i, j);
  }

}
