/*
 * Wraps a native deque of tags behind a pointer and an ownership flag, forwarding each operation
 * to coreJNI. Tags go in as their native pointers via Tag.getCPtr and come out as new Tag
 * wrappers, so one native element may be reached through several Java objects. Delete, or
 * finalize, frees the deque only when it is owned.
 */
package com.zenvebex.perfectcommon.jni;

public class TagDeque {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  protected TagDeque(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(TagDeque obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * The flag is cleared before the free and the pointer zeroed after, so later calls are no-ops.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        coreJNI.delete_TagDeque(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public boolean empty() {
    return coreJNI.TagDeque_empty(swigCPtr, this);
  }
  
  public TagDeque() {
    this(coreJNI.new_TagDeque__SWIG_0(), true);
  }
  
  /**
   * Fills size slots from value; a null value is passed as a zero pointer.
   */
  public TagDeque(long size, Tag value) {
    this(coreJNI.new_TagDeque__SWIG_1(size, Tag.getCPtr(value), value), true);
  }
  
  public TagDeque(long size) {
    this(coreJNI.new_TagDeque__SWIG_2(size), true);
  }
  
  public TagDeque(TagDeque other) {
    this(coreJNI.new_TagDeque__SWIG_3(TagDeque.getCPtr(other), other), true);
  }
  
  public void assign(long n, Tag value) {
    coreJNI.TagDeque_assign(swigCPtr, this, n, Tag.getCPtr(value), value);
  }
  
  public void swap(TagDeque x) {
    coreJNI.TagDeque_swap(swigCPtr, this, TagDeque.getCPtr(x), x);
  }
  
  public long size() {
    return coreJNI.TagDeque_size(swigCPtr, this);
  }
  
  public long max_size() {
    return coreJNI.TagDeque_max_size(swigCPtr, this);
  }
  
  public void resize(long n, Tag value) {
    coreJNI.TagDeque_resize__SWIG_0(swigCPtr, this, n, Tag.getCPtr(value), value);
  }
  
  public void resize(long n) {
    coreJNI.TagDeque_resize__SWIG_1(swigCPtr, this, n);
  }
  
  /**
   * Each read builds a new owning Tag wrapper, or returns null when the native side returns zero.
   * Two calls give two distinct Java objects.
   */
  public Tag front() {
    long cPtr = coreJNI.TagDeque_front(swigCPtr, this);
    return (cPtr == 0) ? null : new Tag(cPtr, true);
  }
  
  public Tag back() {
    long cPtr = coreJNI.TagDeque_back(swigCPtr, this);
    return (cPtr == 0) ? null : new Tag(cPtr, true);
  }
  
  /**
   * Passes the tag's native pointer along with the object, which stays reachable for the duration
   * of the call.
   */
  public void push_front(Tag x) {
    coreJNI.TagDeque_push_front(swigCPtr, this, Tag.getCPtr(x), x);
  }
  
  public void push_back(Tag x) {
    coreJNI.TagDeque_push_back(swigCPtr, this, Tag.getCPtr(x), x);
  }
  
  public void pop_front() {
    coreJNI.TagDeque_pop_front(swigCPtr, this);
  }
  
  public void pop_back() {
    coreJNI.TagDeque_pop_back(swigCPtr, this);
  }
  
  public void clear() {
    coreJNI.TagDeque_clear(swigCPtr, this);
  }
  
  /**
   * The index is an int, and the same null and wrapping rules as front apply.
   */
  public Tag getitem(int i) {
    long cPtr = coreJNI.TagDeque_getitem(swigCPtr, this, i);
    return (cPtr == 0) ? null : new Tag(cPtr, true);
  }
  
  public void setitem(int i, Tag x) {
    coreJNI.TagDeque_setitem(swigCPtr, this, i, Tag.getCPtr(x), x);
  }
  
  public void delitem(int i) {
    coreJNI.TagDeque_delitem(swigCPtr, this, i);
  }
  
  /**
   * Returns a new owning deque wrapper for the slice.
   */
  public TagDeque getslice(int i, int j) {
    return new TagDeque(coreJNI.TagDeque_getslice(swigCPtr, this, i, j), true);
  }
  
  public void setslice(int i, int j, TagDeque v) {
    coreJNI.TagDeque_setslice(swigCPtr, this, i, j, TagDeque.getCPtr(v), v);
  }
  
  public void delslice(int i, int j) {
    coreJNI.TagDeque_delslice(swigCPtr, this, i, j);
  }
  
}
