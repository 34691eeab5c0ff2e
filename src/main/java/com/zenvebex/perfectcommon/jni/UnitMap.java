/*
 * Each get asks the native side for the entry and, if the pointer is nonzero, wraps it in a new
 * Unit that owns it; a zero pointer gives null. The map wrapper is freed at most once, whether
 * through delete or finalize.
 */
package com.zenvebex.perfectcommon.jni;

/**
 * Native map from an int key (an Amount.category_t value) to a Unit.
 */
public class UnitMap {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected UnitMap(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(UnitMap obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized, and the flag is cleared before the native free, so a delete followed by finalize
   * frees nothing twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        coreJNI.delete_UnitMap(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public UnitMap() {
    this(coreJNI.new_UnitMap__SWIG_0(), true);
  }

  /**
   * A null other is sent as pointer 0; the result is wrapped as owned by the new object.
   */
  public UnitMap(UnitMap other) {
    this(coreJNI.new_UnitMap__SWIG_1(UnitMap.getCPtr(other), other), true);
  }

  public long size() {
    return coreJNI.UnitMap_size(swigCPtr, this);
  }

  public boolean empty() {
    return coreJNI.UnitMap_empty(swigCPtr, this);
  }

  public void clear() {
    coreJNI.UnitMap_clear(swigCPtr, this);
  }

  public Unit get(int key) {
    long cPtr = coreJNI.UnitMap_get(swigCPtr, this, key);
    // Each call creates a separate owning Unit wrapper, so delete the returned Unit when done with
    // it.
    return (cPtr == 0) ? null : new Unit(cPtr, true);
  }

  public void set(int key, Unit x) {
    coreJNI.UnitMap_set(swigCPtr, this, key, Unit.getCPtr(x), x);
  }

  public void del(int key) {
    coreJNI.UnitMap_del(swigCPtr, this, key);
  }

  public boolean has_key(int key) {
    return coreJNI.UnitMap_has_key(swigCPtr, this, key);
  }

}
