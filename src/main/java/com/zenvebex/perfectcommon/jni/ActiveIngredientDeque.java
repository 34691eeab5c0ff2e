/*
 * Exposes a native double-ended queue of ActiveIngredient entries. Size queries, insertion and
 * removal at either end, and indexed and slice access are all forwarded to coreJNI with the held
 * pointer. Public constructors create queues this wrapper owns. delete frees an owned queue once
 * and then zeroes the pointer. Elements read out come back as new ActiveIngredient wrappers, while
 * elements passed in travel as their pointer together with the Java object.
 */
package com.zenvebex.perfectcommon.jni;

public class ActiveIngredientDeque {
  /**
   * Decides whether delete frees the native queue. It is protected, so package code or subclasses
   * can change it.
   */
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected ActiveIngredientDeque(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ActiveIngredientDeque obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Cleared before the free, so a repeated delete, such as from finalize, skips the free.
        swigCMemOwn = false;
        coreJNI.delete_ActiveIngredientDeque(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean empty() {
    return coreJNI.ActiveIngredientDeque_empty(swigCPtr, this);
  }

  public ActiveIngredientDeque() {
    this(coreJNI.new_ActiveIngredientDeque__SWIG_0(), true);
  }

  public ActiveIngredientDeque(long size, ActiveIngredient value) {
    // Requests size entries built from value. A null value is passed as pointer 0.
    this(coreJNI.new_ActiveIngredientDeque__SWIG_1(size, ActiveIngredient.getCPtr(value), value), true);
  }

  public ActiveIngredientDeque(long size) {
    this(coreJNI.new_ActiveIngredientDeque__SWIG_2(size), true);
  }

  public ActiveIngredientDeque(ActiveIngredientDeque arg0) {
    // Builds a new queue from arg0's pointer. The result is separate from arg0 and owned by this
    // wrapper.
    this(coreJNI.new_ActiveIngredientDeque__SWIG_3(getCPtr(arg0), arg0), true);
  }

  public void assign(long n, ActiveIngredient value) {
    coreJNI.ActiveIngredientDeque_assign(swigCPtr, this, n, ActiveIngredient.getCPtr(value), value);
  }

  public void swap(ActiveIngredientDeque x) {
    coreJNI.ActiveIngredientDeque_swap(swigCPtr, this, getCPtr(x), x);
  }

  public long size() {
    return coreJNI.ActiveIngredientDeque_size(swigCPtr, this);
  }

  public long max_size() {
    return coreJNI.ActiveIngredientDeque_max_size(swigCPtr, this);
  }

  public void resize(long n, ActiveIngredient c) {
    coreJNI.ActiveIngredientDeque_resize__SWIG_0(swigCPtr, this, n, ActiveIngredient.getCPtr(c), c);
  }

  public void resize(long n) {
    coreJNI.ActiveIngredientDeque_resize__SWIG_1(swigCPtr, this, n);
  }

  public ActiveIngredient front() {
    long cPtr = coreJNI.ActiveIngredientDeque_front(swigCPtr, this);
    // Every call makes a fresh wrapper marked as owning the returned object, so repeated calls
    // give distinct Java objects. It returns null only for a zero pointer.
    return (cPtr == 0) ? null : new ActiveIngredient(cPtr, true);
  }

  public ActiveIngredient back() {
    long cPtr = coreJNI.ActiveIngredientDeque_back(swigCPtr, this);
    return (cPtr == 0) ? null : new ActiveIngredient(cPtr, true);
  }

  public void push_front(ActiveIngredient x) {
    coreJNI.ActiveIngredientDeque_push_front(swigCPtr, this, ActiveIngredient.getCPtr(x), x);
  }

  public void push_back(ActiveIngredient x) {
    coreJNI.ActiveIngredientDeque_push_back(swigCPtr, this, ActiveIngredient.getCPtr(x), x);
  }

  public void pop_front() {
    coreJNI.ActiveIngredientDeque_pop_front(swigCPtr, this);
  }

  public void pop_back() {
    coreJNI.ActiveIngredientDeque_pop_back(swigCPtr, this);
  }

  public void clear() {
    coreJNI.ActiveIngredientDeque_clear(swigCPtr, this);
  }

  public ActiveIngredient getitem(int i) {
    // The index is an int although size() returns a long.
    long cPtr = coreJNI.ActiveIngredientDeque_getitem(swigCPtr, this, i);
    return (cPtr == 0) ? null : new ActiveIngredient(cPtr, true);
  }

  public void setitem(int i, ActiveIngredient x) {
    coreJNI.ActiveIngredientDeque_setitem(swigCPtr, this, i, ActiveIngredient.getCPtr(x), x);
  }

  public void delitem(int i) {
    coreJNI.ActiveIngredientDeque_delitem(swigCPtr, this, i);
  }

  public ActiveIngredientDeque getslice(int i, int j) {
    // The result is a new queue for the range i to j, owned by its wrapper.
    return new ActiveIngredientDeque(coreJNI.ActiveIngredientDeque_getslice(swigCPtr, this, i, j), true);
  }

  public void setslice(int i, int j, ActiveIngredientDeque v) {
    // v's pointer is sent along with v, so the same null-to-0 rule applies to the replacement.
    coreJNI.ActiveIngredientDeque_setslice(swigCPtr, this, i, j, getCPtr(v), v);
  }

  public void delslice(int i, int j) {
    coreJNI.ActiveIngredientDeque_delslice(swigCPtr, this, i, j);
  }

}
