/*
 * Wraps a native pair of an EditRecipe.edit_location_t and a long, built empty, from two values,
 * or as a copy of another ListLocation. Each getter and setter goes through coreJNI on the handle,
 * and every public constructor owns the native object it creates.
 */
package com.zenvebex.perfectcommon.jni;

public class ListLocation {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected ListLocation(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ListLocation obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        coreJNI.delete_ListLocation(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ListLocation() {
    this(coreJNI.new_ListLocation__SWIG_0(), true);
  }

  public ListLocation(EditRecipe.edit_location_t first, long second) {
    // A null first throws NullPointerException here, before any native call, because swigValue is
    // called on it.
    this(coreJNI.new_ListLocation__SWIG_1(first.swigValue(), second), true);
  }

  public ListLocation(ListLocation p) {
    // A null p is passed on as handle 0.
    this(coreJNI.new_ListLocation__SWIG_2(ListLocation.getCPtr(p), p), true);
  }

  public void setFirst(EditRecipe.edit_location_t value) {
    coreJNI.ListLocation_first_set(swigCPtr, this, value.swigValue());
  }

  public EditRecipe.edit_location_t getFirst() {
    // The stored integer is turned back into a constant by edit_location_t.swigToEnum.
    return EditRecipe.edit_location_t.swigToEnum(coreJNI.ListLocation_first_get(swigCPtr, this));
  }

  public void setSecond(long value) {
    coreJNI.ListLocation_second_set(swigCPtr, this, value);
  }

  public long getSecond() {
    return coreJNI.ListLocation_second_get(swigCPtr, this);
  }

}
