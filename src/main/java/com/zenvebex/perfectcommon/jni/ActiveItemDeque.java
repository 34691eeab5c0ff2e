/*
 * Wraps a native double-ended queue of ActiveItem entries behind the same deque-style calls as
 * ActiveIngredientDeque, forwarding each one to coreJNI with the held pointer. Queues made by the
 * public constructors are owned and freed once by delete. Element reads wrap the returned pointer
 * in a new ActiveItem.
 */
package com.zenvebex.perfectcommon.jni;

public class ActiveItemDeque {
  /**
   * When false, as for queues ActiveItem hands out from getItems, delete only zeroes the pointer
   * and frees nothing.
   */
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected ActiveItemDeque(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ActiveItemDeque obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Cleared before the free, so finalize after an explicit delete does not free twice.
        swigCMemOwn = false;
        coreJNI.delete_ActiveItemDeque(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean empty() {
    return coreJNI.ActiveItemDeque_empty(swigCPtr, this);
  }

  public ActiveItemDeque() {
    this(coreJNI.new_ActiveItemDeque__SWIG_0(), true);
  }

  public ActiveItemDeque(long size, ActiveItem value) {
    // Requests size entries built from value. A null value is sent as pointer 0.
    this(coreJNI.new_ActiveItemDeque__SWIG_1(size, ActiveItem.getCPtr(value), value), true);
  }

  public ActiveItemDeque(long size) {
    this(coreJNI.new_ActiveItemDeque__SWIG_2(size), true);
  }

  public ActiveItemDeque(ActiveItemDeque arg0) {
    this(coreJNI.new_ActiveItemDeque__SWIG_3(getCPtr(arg0), arg0), true);
  }

  public void assign(long n, ActiveItem value) {
    coreJNI.ActiveItemDeque_assign(swigCPtr, this, n, ActiveItem.getCPtr(value), value);
  }

  public void swap(ActiveItemDeque x) {
    coreJNI.ActiveItemDeque_swap(swigCPtr, this, getCPtr(x), x);
  }

  public long size() {
    return coreJNI.ActiveItemDeque_size(swigCPtr, this);
  }

  public long max_size() {
    return coreJNI.ActiveItemDeque_max_size(swigCPtr, this);
  }

  public void resize(long n, ActiveItem c) {
    coreJNI.ActiveItemDeque_resize__SWIG_0(swigCPtr, this, n, ActiveItem.getCPtr(c), c);
  }

  public void resize(long n) {
    coreJNI.ActiveItemDeque_resize__SWIG_1(swigCPtr, this, n);
  }

  public ActiveItem front() {
    long cPtr = coreJNI.ActiveItemDeque_front(swigCPtr, this);
    // A zero pointer gives null; otherwise a new ActiveItem is marked as owning the returned
    // object.
    return (cPtr == 0) ? null : new ActiveItem(cPtr, true);
  }

  public ActiveItem back() {
    long cPtr = coreJNI.ActiveItemDeque_back(swigCPtr, this);
    return (cPtr == 0) ? null : new ActiveItem(cPtr, true);
  }

  public void push_front(ActiveItem x) {
    coreJNI.ActiveItemDeque_push_front(swigCPtr, this, ActiveItem.getCPtr(x), x);
  }

  public void push_back(ActiveItem x) {
    coreJNI.ActiveItemDeque_push_back(swigCPtr, this, ActiveItem.getCPtr(x), x);
  }

  public void pop_front() {
    coreJNI.ActiveItemDeque_pop_front(swigCPtr, this);
  }

  public void pop_back() {
    coreJNI.ActiveItemDeque_pop_back(swigCPtr, this);
  }

  public void clear() {
    coreJNI.ActiveItemDeque_clear(swigCPtr, this);
  }

  public ActiveItem getitem(int i) {
    // Each call yields a distinct Java wrapper. Use asStep or asIngredient on it to reach the
    // derived view.
    long cPtr = coreJNI.ActiveItemDeque_getitem(swigCPtr, this, i);
    return (cPtr == 0) ? null : new ActiveItem(cPtr, true);
  }

  public void setitem(int i, ActiveItem x) {
    coreJNI.ActiveItemDeque_setitem(swigCPtr, this, i, ActiveItem.getCPtr(x), x);
  }

  public void delitem(int i) {
    coreJNI.ActiveItemDeque_delitem(swigCPtr, this, i);
  }

  public ActiveItemDeque getslice(int i, int j) {
    // The result for indices i to j is a new queue owned by its wrapper, unlike queues from
    // ActiveItem.getItems.
    return new ActiveItemDeque(coreJNI.ActiveItemDeque_getslice(swigCPtr, this, i, j), true);
  }

  public void setslice(int i, int j, ActiveItemDeque v) {
    // Passes v's pointer together with v. A null v becomes pointer 0.
    coreJNI.ActiveItemDeque_setslice(swigCPtr, this, i, j, getCPtr(v), v);
  }

  public void delslice(int i, int j) {
    coreJNI.ActiveItemDeque_delslice(swigCPtr, this, i, j);
  }

}
