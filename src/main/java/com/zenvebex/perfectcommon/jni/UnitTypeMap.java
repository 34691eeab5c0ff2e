/*
 * Keys and values cross as ints, so no element wrappers are created. Only the map itself is native
 * memory, released once through delete or finalize.
 */
package com.zenvebex.perfectcommon.jni;

/**
 * Native map from an int key (an Amount.category_t value) to an int value (a Unit.type_t value).
 * Values cross as plain ints, so get returns the value itself.
 */
public class UnitTypeMap {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected UnitTypeMap(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(UnitTypeMap obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Clearing the flag first and zeroing the pointer makes a repeated call, or finalize after
   * delete, a no-op.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        coreJNI.delete_UnitTypeMap(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public UnitTypeMap() {
    this(coreJNI.new_UnitTypeMap__SWIG_0(), true);
  }

  /**
   * A null other passes pointer 0; the new wrapper owns whatever native map comes back.
   */
  public UnitTypeMap(UnitTypeMap other) {
    this(coreJNI.new_UnitTypeMap__SWIG_1(UnitTypeMap.getCPtr(other), other), true);
  }

  public long size() {
    return coreJNI.UnitTypeMap_size(swigCPtr, this);
  }

  public boolean empty() {
    return coreJNI.UnitTypeMap_empty(swigCPtr, this);
  }

  public void clear() {
    coreJNI.UnitTypeMap_clear(swigCPtr, this);
  }

  public int get(int key) {
    return coreJNI.UnitTypeMap_get(swigCPtr, this, key);
  }

  /**
   * Both key and value are passed by value, so the Java side keeps no reference to the stored
   * entry.
   */
  public void set(int key, int x) {
    coreJNI.UnitTypeMap_set(swigCPtr, this, key, x);
  }

  public void del(int key) {
    coreJNI.UnitTypeMap_del(swigCPtr, this, key);
  }

  public boolean has_key(int key) {
    return coreJNI.UnitTypeMap_has_key(swigCPtr, this, key);
  }

}
