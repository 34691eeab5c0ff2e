/*
 * Wraps a native double-ended queue of Tool objects behind a long pointer; each method forwards
 * that pointer and its arguments to coreJNI. Elements read out come back as new Tool wrappers, and
 * the indexed and slice methods take int positions. delete() releases the queue once, and finalize
 * repeats it as a fallback.
 */
package com.zenvebex.perfectcommon.jni;

public class ToolDeque {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ToolDeque(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ToolDeque obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * synchronized so two threads cannot both see a nonzero pointer. The flag is cleared before the
   * native delete so a second call never frees again, and the pointer is zeroed even for queues
   * this wrapper does not own.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        coreJNI.delete_ToolDeque(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean empty() {
    return coreJNI.ToolDeque_empty(swigCPtr, this);
  }

  public ToolDeque() {
    this(coreJNI.new_ToolDeque__SWIG_0(), true);
  }

  public ToolDeque(long size, Tool value) {
    // A null value reaches coreJNI as pointer 0 through getCPtr.
    this(coreJNI.new_ToolDeque__SWIG_1(size, Tool.getCPtr(value), value), true);
  }

  public ToolDeque(long size) {
    this(coreJNI.new_ToolDeque__SWIG_2(size), true);
  }

  public ToolDeque(ToolDeque other) {
    this(coreJNI.new_ToolDeque__SWIG_3(ToolDeque.getCPtr(other), other), true);
  }

  public void assign(long n, Tool value) {
    coreJNI.ToolDeque_assign(swigCPtr, this, n, Tool.getCPtr(value), value);
  }

  public void swap(ToolDeque x) {
    coreJNI.ToolDeque_swap(swigCPtr, this, ToolDeque.getCPtr(x), x);
  }

  public long size() {
    return coreJNI.ToolDeque_size(swigCPtr, this);
  }

  public long max_size() {
    return coreJNI.ToolDeque_max_size(swigCPtr, this);
  }

  public void resize(long n, Tool c) {
    coreJNI.ToolDeque_resize__SWIG_0(swigCPtr, this, n, Tool.getCPtr(c), c);
  }

  public void resize(long n) {
    coreJNI.ToolDeque_resize__SWIG_1(swigCPtr, this, n);
  }

  public Tool front() {
    long cPtr = coreJNI.ToolDeque_front(swigCPtr, this);
    // A zero pointer from coreJNI becomes null; otherwise the new Tool is marked as owner, so
    // deleting or finalizing it calls delete_Tool on that pointer.
    return (cPtr == 0) ? null : new Tool(cPtr, true);
  }

  public Tool back() {
    long cPtr = coreJNI.ToolDeque_back(swigCPtr, this);
    return (cPtr == 0) ? null : new Tool(cPtr, true);
  }

  public void push_front(Tool x) {
    coreJNI.ToolDeque_push_front(swigCPtr, this, Tool.getCPtr(x), x);
  }

  public void push_back(Tool x) {
    coreJNI.ToolDeque_push_back(swigCPtr, this, Tool.getCPtr(x), x);
  }

  public void pop_front() {
    coreJNI.ToolDeque_pop_front(swigCPtr, this);
  }

  public void pop_back() {
    coreJNI.ToolDeque_pop_back(swigCPtr, this);
  }

  public void clear() {
    coreJNI.ToolDeque_clear(swigCPtr, this);
  }

  public Tool getitem(int i) {
    long cPtr = coreJNI.ToolDeque_getitem(swigCPtr, this, i);
    return (cPtr == 0) ? null : new Tool(cPtr, true);
  }

  public void setitem(int i, Tool x) {
    coreJNI.ToolDeque_setitem(swigCPtr, this, i, Tool.getCPtr(x), x);
  }

  public void delitem(int i) {
    coreJNI.ToolDeque_delitem(swigCPtr, this, i);
  }

  public ToolDeque getslice(int i, int j) {
    // The slice wrapper is marked as owner, so it frees its own native queue on delete.
    return new ToolDeque(coreJNI.ToolDeque_getslice(swigCPtr, this, i, j), true);
  }

  public void setslice(int i, int j, ToolDeque v) {
    coreJNI.ToolDeque_setslice(swigCPtr, this, i, j, ToolDeque.getCPtr(v), v);
  }

  public void delslice(int i, int j) {
    coreJNI.ToolDeque_delslice(swigCPtr, this, i, j);
  }

}
