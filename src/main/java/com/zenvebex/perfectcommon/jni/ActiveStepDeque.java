/*
 * Java proxy for a native deque of step items. Each method passes the native pointer to a coreJNI
 * call, so size, bounds and element storage are handled natively. Every public constructor takes
 * ownership, so delete or finalize frees the native deque once and zeroes the pointer. Element
 * accessors build a fresh ActiveStep wrapper on each call instead of returning a cached one.
 */
package com.zenvebex.perfectcommon.jni;

  public class ActiveStepDeque {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  protected ActiveStepDeque(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(ActiveStepDeque obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Clears the flag before the native delete and zeroes the pointer afterwards, so repeated calls
   * free nothing twice.
   */
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        coreJNI.delete_ActiveStepDeque(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean empty() {
    return coreJNI.ActiveStepDeque_empty(swigCPtr, this);
  }

  public ActiveStepDeque() {
    this(coreJNI.new_ActiveStepDeque__SWIG_0(), true);
  }

  public ActiveStepDeque(long size, ActiveStep value) {
    this(coreJNI.new_ActiveStepDeque__SWIG_1(size, ActiveStep.getCPtr(value), value), true);
  }

  public ActiveStepDeque(long size) {
    this(coreJNI.new_ActiveStepDeque__SWIG_2(size), true);
  }

  /**
   * The native side creates a separate deque from arg0's pointer, and this wrapper owns the
   * result.
   */
  public ActiveStepDeque(ActiveStepDeque arg0) {
    this(coreJNI.new_ActiveStepDeque__SWIG_3(ActiveStepDeque.getCPtr(arg0), arg0), true);
  }

  public void assign(long n, ActiveStep value) {
    coreJNI.ActiveStepDeque_assign(swigCPtr, this, n, ActiveStep.getCPtr(value), value);
  }

  public void swap(ActiveStepDeque x) {
    coreJNI.ActiveStepDeque_swap(swigCPtr, this, ActiveStepDeque.getCPtr(x), x);
  }

  public long size() {
    return coreJNI.ActiveStepDeque_size(swigCPtr, this);
  }

  public long max_size() {
    return coreJNI.ActiveStepDeque_max_size(swigCPtr, this);
  }

  public void resize(long n, ActiveStep c) {
    coreJNI.ActiveStepDeque_resize__SWIG_0(swigCPtr, this, n, ActiveStep.getCPtr(c), c);
  }

  public void resize(long n) {
    coreJNI.ActiveStepDeque_resize__SWIG_1(swigCPtr, this, n);
  }

  public ActiveStep front() {
    long cPtr = coreJNI.ActiveStepDeque_front(swigCPtr, this);
    // Each call returns a new wrapper with ownership true, or null for a zero pointer. Deleting
    // that wrapper calls the native delete on its step pointer, independent of the deque wrapper.
    return (cPtr == 0) ? null : new ActiveStep(cPtr, true);
  }

  public ActiveStep back() {
    long cPtr = coreJNI.ActiveStepDeque_back(swigCPtr, this);
    return (cPtr == 0) ? null : new ActiveStep(cPtr, true);
  }

  public void push_front(ActiveStep x) {
    coreJNI.ActiveStepDeque_push_front(swigCPtr, this, ActiveStep.getCPtr(x), x);
  }

  public void push_back(ActiveStep x) {
    coreJNI.ActiveStepDeque_push_back(swigCPtr, this, ActiveStep.getCPtr(x), x);
  }

  public void pop_front() {
    coreJNI.ActiveStepDeque_pop_front(swigCPtr, this);
  }

  public void pop_back() {
    coreJNI.ActiveStepDeque_pop_back(swigCPtr, this);
  }

  public void clear() {
    coreJNI.ActiveStepDeque_clear(swigCPtr, this);
  }

  /**
   * Indices are int while size returns long, so positions past Integer.MAX_VALUE cannot be reached
   * through this method.
   */
  public ActiveStep getitem(int i) {
    long cPtr = coreJNI.ActiveStepDeque_getitem(swigCPtr, this, i);
    return (cPtr == 0) ? null : new ActiveStep(cPtr, true);
  }

  public void setitem(int i, ActiveStep x) {
    coreJNI.ActiveStepDeque_setitem(swigCPtr, this, i, ActiveStep.getCPtr(x), x);
  }

  public void delitem(int i) {
    coreJNI.ActiveStepDeque_delitem(swigCPtr, this, i);
  }

  public ActiveStepDeque getslice(int i, int j) {
    // The slice comes back as a new owning deque wrapper, separate from this one.
    return new ActiveStepDeque(coreJNI.ActiveStepDeque_getslice(swigCPtr, this, i, j), true);
  }

  public void setslice(int i, int j, ActiveStepDeque v) {
    coreJNI.ActiveStepDeque_setslice(swigCPtr, this, i, j, ActiveStepDeque.getCPtr(v), v);
  }

  public void delslice(int i, int j) {
    coreJNI.ActiveStepDeque_delslice(swigCPtr, this, i, j);
  }

}
