/*
 * Exposes a native double-ended queue of actions to Java, with each method forwarding to a coreJNI
 * call along with the stored pointer. Every public constructor owns the native deque it creates,
 * and delete or finalize frees it once and then zeroes the pointer. Element reads wrap each
 * returned pointer in a new owning Action. Element writes pass both the Action's pointer and the
 * Action itself.
 */
package com.zenvebex.perfectcommon.jni;

public class ActionDeque {
  private long swigCPtr;
  /**
   * Whether delete must free the native deque. Unlike the pointer, this field is protected.
   */
  protected boolean swigCMemOwn;

  protected ActionDeque(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ActionDeque obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Clears the flag before the native delete and zeroes the pointer afterwards, so repeat calls,
   * including the one from finalize, do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        coreJNI.delete_ActionDeque(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean empty() {
    return coreJNI.ActionDeque_empty(swigCPtr, this);
  }

  public ActionDeque() {
    this(coreJNI.new_ActionDeque__SWIG_0(), true);
  }

  public ActionDeque(long size, Action value) {
    this(coreJNI.new_ActionDeque__SWIG_1(size, Action.getCPtr(value), value), true);
  }

  public ActionDeque(long size) {
    this(coreJNI.new_ActionDeque__SWIG_2(size), true);
  }

  public ActionDeque(ActionDeque other) {
    this(coreJNI.new_ActionDeque__SWIG_3(getCPtr(other), other), true);
  }

  public void assign(long n, Action value) {
    coreJNI.ActionDeque_assign(swigCPtr, this, n, Action.getCPtr(value), value);
  }

  public void swap(ActionDeque x) {
    coreJNI.ActionDeque_swap(swigCPtr, this, getCPtr(x), x);
  }

  public long size() {
    return coreJNI.ActionDeque_size(swigCPtr, this);
  }

  public long max_size() {
    return coreJNI.ActionDeque_max_size(swigCPtr, this);
  }

  public void resize(long n, Action c) {
    coreJNI.ActionDeque_resize__SWIG_0(swigCPtr, this, n, Action.getCPtr(c), c);
  }

  public void resize(long n) {
    coreJNI.ActionDeque_resize__SWIG_1(swigCPtr, this, n);
  }

  /**
   * Builds a new owning Action wrapper on each call, or returns null for a 0 pointer. Two calls
   * therefore give two distinct Java objects.
   */
  public Action front() {
    long cPtr = coreJNI.ActionDeque_front(swigCPtr, this);
    return (cPtr == 0) ? null : new Action(cPtr, true);
  }

  public Action back() {
    long cPtr = coreJNI.ActionDeque_back(swigCPtr, this);
    return (cPtr == 0) ? null : new Action(cPtr, true);
  }

  public void push_front(Action x) {
    coreJNI.ActionDeque_push_front(swigCPtr, this, Action.getCPtr(x), x);
  }

  public void push_back(Action x) {
    coreJNI.ActionDeque_push_back(swigCPtr, this, Action.getCPtr(x), x);
  }

  public void pop_front() {
    coreJNI.ActionDeque_pop_front(swigCPtr, this);
  }

  public void pop_back() {
    coreJNI.ActionDeque_pop_back(swigCPtr, this);
  }

  public void clear() {
    coreJNI.ActionDeque_clear(swigCPtr, this);
  }

  /**
   * The index is an int even though size returns a long.
   */
  public Action getitem(int i) {
    long cPtr = coreJNI.ActionDeque_getitem(swigCPtr, this, i);
    return (cPtr == 0) ? null : new Action(cPtr, true);
  }

  public void setitem(int i, Action x) {
    coreJNI.ActionDeque_setitem(swigCPtr, this, i, Action.getCPtr(x), x);
  }

  public void delitem(int i) {
    coreJNI.ActionDeque_delitem(swigCPtr, this, i);
  }

  /**
   * The slice comes back as a separate deque owned by the new wrapper, unlike the pointer-only
   * views returned by Action's getters.
   */
  public ActionDeque getslice(int i, int j) {
    return new ActionDeque(coreJNI.ActionDeque_getslice(swigCPtr, this, i, j), true);
  }

  public void setslice(int i, int j, ActionDeque v) {
    coreJNI.ActionDeque_setslice(swigCPtr, this, i, j, getCPtr(v), v);
  }

  public void delslice(int i, int j) {
    coreJNI.ActionDeque_delslice(swigCPtr, this, i, j);
  }

}
