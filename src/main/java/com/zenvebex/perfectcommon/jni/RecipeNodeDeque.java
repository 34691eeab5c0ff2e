/*
 * Java face of a native deque of RecipeNode. Each method passes the stored native pointer to a
 * coreJNI call, and element reads come back as new RecipeNode wrappers. A wrapper made by a public
 * constructor or by getslice owns its native deque and frees it in delete or at finalization. A
 * wrapper built with cMemoryOwn false only refers to a deque held elsewhere. Once deleted, the
 * pointer is 0, and later calls pass that zero pointer on.
 */
package com.zenvebex.perfectcommon.jni;

/**
 * Wraps a native deque of RecipeNode. Indexes and sizes are passed straight to the native side.
 */
public class RecipeNodeDeque {
  /**
   * Native address of the deque; set to 0 by delete whether or not this wrapper owned it.
   */
  private long swigCPtr;
  /**
   * True while this wrapper must free the native deque; it is cleared before the free, so the free
   * runs at most once.
   */
  protected boolean swigCMemOwn;

  protected RecipeNodeDeque(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Maps a null wrapper to 0, so coreJNI receives a null native pointer for a missing argument,
   * including the deque passed to swap, the copy constructor or setslice.
   */
  protected static long getCPtr(RecipeNodeDeque obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so an explicit delete racing the finalizer cannot free the deque twice; a
   * non-owning wrapper just forgets its address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        coreJNI.delete_RecipeNodeDeque(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean empty() {
    return coreJNI.RecipeNodeDeque_empty(swigCPtr, this);
  }

  public RecipeNodeDeque() {
    this(coreJNI.new_RecipeNodeDeque__SWIG_0(), true);
  }

  public RecipeNodeDeque(long size, RecipeNode value) {
    // Native deque of size elements, each built from value.
    this(coreJNI.new_RecipeNodeDeque__SWIG_1(size, RecipeNode.getCPtr(value), value), true);
  }

  public RecipeNodeDeque(long size) {
    this(coreJNI.new_RecipeNodeDeque__SWIG_2(size), true);
  }

  public RecipeNodeDeque(RecipeNodeDeque other) {
    this(coreJNI.new_RecipeNodeDeque__SWIG_3(getCPtr(other), other), true);
  }

  public void assign(long n, RecipeNode value) {
    coreJNI.RecipeNodeDeque_assign(swigCPtr, this, n, RecipeNode.getCPtr(value), value);
  }

  public void swap(RecipeNodeDeque x) {
    coreJNI.RecipeNodeDeque_swap(swigCPtr, this, getCPtr(x), x);
  }

  public long size() {
    return coreJNI.RecipeNodeDeque_size(swigCPtr, this);
  }

  public long max_size() {
    return coreJNI.RecipeNodeDeque_max_size(swigCPtr, this);
  }

  public void resize(long n, RecipeNode c) {
    coreJNI.RecipeNodeDeque_resize__SWIG_0(swigCPtr, this, n, RecipeNode.getCPtr(c), c);
  }

  public void resize(long n) {
    coreJNI.RecipeNodeDeque_resize__SWIG_1(swigCPtr, this, n);
  }

  public RecipeNode front() {
    long cPtr = coreJNI.RecipeNodeDeque_front(swigCPtr, this);
    // An element arrives as an owned wrapper, freed with that wrapper rather than with the deque;
    // a zero pointer becomes null.
    return (cPtr == 0) ? null : new RecipeNode(cPtr, true);
  }

  public RecipeNode back() {
    long cPtr = coreJNI.RecipeNodeDeque_back(swigCPtr, this);
    return (cPtr == 0) ? null : new RecipeNode(cPtr, true);
  }

  public void push_front(RecipeNode x) {
    coreJNI.RecipeNodeDeque_push_front(swigCPtr, this, RecipeNode.getCPtr(x), x);
  }

  public void push_back(RecipeNode x) {
    coreJNI.RecipeNodeDeque_push_back(swigCPtr, this, RecipeNode.getCPtr(x), x);
  }

  public void pop_front() {
    coreJNI.RecipeNodeDeque_pop_front(swigCPtr, this);
  }

  public void pop_back() {
    coreJNI.RecipeNodeDeque_pop_back(swigCPtr, this);
  }

  public void clear() {
    coreJNI.RecipeNodeDeque_clear(swigCPtr, this);
  }

  public RecipeNode getitem(int i) {
    long cPtr = coreJNI.RecipeNodeDeque_getitem(swigCPtr, this, i);
    return (cPtr == 0) ? null : new RecipeNode(cPtr, true);
  }

  public void setitem(int i, RecipeNode x) {
    coreJNI.RecipeNodeDeque_setitem(swigCPtr, this, i, RecipeNode.getCPtr(x), x);
  }

  public void delitem(int i) {
    coreJNI.RecipeNodeDeque_delitem(swigCPtr, this, i);
  }

  public RecipeNodeDeque getslice(int i, int j) {
    // The slice is a separate owned deque, freed by the returned wrapper and not by this one.
    return new RecipeNodeDeque(coreJNI.RecipeNodeDeque_getslice(swigCPtr, this, i, j), true);
  }

  public void setslice(int i, int j, RecipeNodeDeque v) {
    coreJNI.RecipeNodeDeque_setslice(swigCPtr, this, i, j, getCPtr(v), v);
  }

  public void delslice(int i, int j) {
    coreJNI.RecipeNodeDeque_delslice(swigCPtr, this, i, j);
  }

}
