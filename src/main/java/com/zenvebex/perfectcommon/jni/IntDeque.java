/*
 * Wraps a native double-ended queue of int values, and each operation forwards the held pointer
 * and the wrapper to coreJNI. Unlike the ingredient deque, elements cross by value, so getitem,
 * front and back return plain ints with no wrapper or null case. getslice yields an owning deque.
 * Deques obtained elsewhere, such as from IngredientQueryResult.ids(), may not own their pointer,
 * and then delete() only zeroes it.
 */
package com.zenvebex.perfectcommon.jni;

/**
* Specialisation of an STL deque template.
*/
public class IntDeque {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IntDeque(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IntDeque obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Non-owning wrappers skip the native release but still zero the pointer below, so later
      // calls pass 0.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        coreJNI.delete_IntDeque(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean empty() {
    return coreJNI.IntDeque_empty(swigCPtr, this);
  }

  public IntDeque() {
    this(coreJNI.new_IntDeque__SWIG_0(), true);
  }

  public IntDeque(long size, int value) {
    this(coreJNI.new_IntDeque__SWIG_1(size, value), true);
  }

  /**
   * Sends only the size, with no element value, unlike the two-argument form.
   */
  public IntDeque(long size) {
    this(coreJNI.new_IntDeque__SWIG_2(size), true);
  }

  public IntDeque(IntDeque arg0) {
    this(coreJNI.new_IntDeque__SWIG_3(IntDeque.getCPtr(arg0), arg0), true);
  }

  public void assign(long n, int value) {
    coreJNI.IntDeque_assign(swigCPtr, this, n, value);
  }

  public void swap(IntDeque x) {
    coreJNI.IntDeque_swap(swigCPtr, this, IntDeque.getCPtr(x), x);
  }

  public long size() {
    return coreJNI.IntDeque_size(swigCPtr, this);
  }

  public long max_size() {
    return coreJNI.IntDeque_max_size(swigCPtr, this);
  }

  public void resize(long n, int c) {
    coreJNI.IntDeque_resize__SWIG_0(swigCPtr, this, n, c);
  }

  public void resize(long n) {
    coreJNI.IntDeque_resize__SWIG_1(swigCPtr, this, n);
  }

  public int front() {
    return coreJNI.IntDeque_front(swigCPtr, this);
  }

  public int back() {
    return coreJNI.IntDeque_back(swigCPtr, this);
  }

  public void push_front(int x) {
    coreJNI.IntDeque_push_front(swigCPtr, this, x);
  }

  public void push_back(int x) {
    coreJNI.IntDeque_push_back(swigCPtr, this, x);
  }

  public void pop_front() {
    coreJNI.IntDeque_pop_front(swigCPtr, this);
  }

  public void pop_back() {
    coreJNI.IntDeque_pop_back(swigCPtr, this);
  }

  public void clear() {
    coreJNI.IntDeque_clear(swigCPtr, this);
  }

  public int getitem(int i) {
    return coreJNI.IntDeque_getitem(swigCPtr, this, i);
  }

  public void setitem(int i, int x) {
    coreJNI.IntDeque_setitem(swigCPtr, this, i, x);
  }

  public void delitem(int i) {
    coreJNI.IntDeque_delitem(swigCPtr, this, i);
  }

  public IntDeque getslice(int i, int j) {
    // The slice owns its pointer independently of this deque and is released through its own
    // delete().
    return new IntDeque(coreJNI.IntDeque_getslice(swigCPtr, this, i, j), true);
  }

  public void setslice(int i, int j, IntDeque v) {
    // v crosses as pointer plus wrapper, and a null v is sent as 0.
    coreJNI.IntDeque_setslice(swigCPtr, this, i, j, IntDeque.getCPtr(v), v);
  }

  public void delslice(int i, int j) {
    coreJNI.IntDeque_delslice(swigCPtr, this, i, j);
  }

}
