/*
 * Exposes a native double-ended queue of Container items with deque operations (push and pop at
 * both ends, resize, assign, swap) plus index and slice access by int positions. Each element read
 * out through front(), back() or getitem() comes back as a new Container wrapper with ownership
 * true, and getslice() returns a new owning deque. Elements passed in go by native pointer along
 * with their Java object.
 */
package com.zenvebex.perfectcommon.jni;

@SuppressWarnings("unchecked")
public class ContainerDeque {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ContainerDeque(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ContainerDeque obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      coreJNI.delete_ContainerDeque(swigCPtr);
    }

      swigCPtr = 0;

  }

  public boolean empty() {
    return coreJNI.ContainerDeque_empty(swigCPtr, this);
  }

  public ContainerDeque() {
    this(coreJNI.new_ContainerDeque__SWIG_0(), true);
  }

  /**
   * A null value is passed as pointer 0 by Container.getCPtr.
   */
  public ContainerDeque(long size, Container value) {
    this(coreJNI.new_ContainerDeque__SWIG_1(size, Container.getCPtr(value), value), true);
  }

  public ContainerDeque(long size) {
    this(coreJNI.new_ContainerDeque__SWIG_2(size), true);
  }

  /**
   * The result is a separate wrapper with ownership true, independent of other's ownership flag.
   */
  public ContainerDeque(ContainerDeque other) {
    this(coreJNI.new_ContainerDeque__SWIG_3(ContainerDeque.getCPtr(other), other), true);
  }

  public void assign(long n, Container value) {
    coreJNI.ContainerDeque_assign(swigCPtr, this, n, Container.getCPtr(value), value);
  }

  public void swap(ContainerDeque x) {
    coreJNI.ContainerDeque_swap(swigCPtr, this, ContainerDeque.getCPtr(x), x);
  }

  /**
   * Sizes and counts are long on the Java side, while item and slice positions are int.
   */
  public long size() {
    return coreJNI.ContainerDeque_size(swigCPtr, this);
  }

  public long max_size() {
    return coreJNI.ContainerDeque_max_size(swigCPtr, this);
  }

  public void resize(long n, Container c) {
    coreJNI.ContainerDeque_resize__SWIG_0(swigCPtr, this, n, Container.getCPtr(c), c);
  }

  public void resize(long n) {
    coreJNI.ContainerDeque_resize__SWIG_1(swigCPtr, this, n);
  }

  /**
   * Each call wraps the native result anew with ownership true, so two calls give two wrappers
   * that each act on their own handle in delete(); a 0 pointer gives null.
   */
  public Container front() {
    long cPtr = coreJNI.ContainerDeque_front(swigCPtr, this);
    return (cPtr == 0) ? null : new Container(cPtr, true);
  }

  public Container back() {
    long cPtr = coreJNI.ContainerDeque_back(swigCPtr, this);
    return (cPtr == 0) ? null : new Container(cPtr, true);
  }

  public void push_front(Container x) {
    coreJNI.ContainerDeque_push_front(swigCPtr, this, Container.getCPtr(x), x);
  }

  public void push_back(Container x) {
    coreJNI.ContainerDeque_push_back(swigCPtr, this, Container.getCPtr(x), x);
  }

  public void pop_front() {
    coreJNI.ContainerDeque_pop_front(swigCPtr, this);
  }

  public void pop_back() {
    coreJNI.ContainerDeque_pop_back(swigCPtr, this);
  }

  public void clear() {
    coreJNI.ContainerDeque_clear(swigCPtr, this);
  }

  public Container getitem(int i) {
    long cPtr = coreJNI.ContainerDeque_getitem(swigCPtr, this, i);
    return (cPtr == 0) ? null : new Container(cPtr, true);
  }

  public void setitem(int i, Container x) {
    coreJNI.ContainerDeque_setitem(swigCPtr, this, i, Container.getCPtr(x), x);
  }

  public void delitem(int i) {
    coreJNI.ContainerDeque_delitem(swigCPtr, this, i);
  }

  /**
   * Takes the range from i to j as native positions; the result owns its native deque and is never
   * null, since there is no 0 check.
   */
  public ContainerDeque getslice(int i, int j) {
    return new ContainerDeque(coreJNI.ContainerDeque_getslice(swigCPtr, this, i, j), true);
  }

  public void setslice(int i, int j, ContainerDeque v) {
    coreJNI.ContainerDeque_setslice(swigCPtr, this, i, j, ContainerDeque.getCPtr(v), v);
  }

  public void delslice(int i, int j) {
    coreJNI.ContainerDeque_delslice(swigCPtr, this, i, j);
  }

}
