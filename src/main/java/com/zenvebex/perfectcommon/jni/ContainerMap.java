/*
 * Exposes a native map from ListLocation keys to RecipeNode values, with size, emptiness, clear,
 * get, set, delete and key test, each forwarded to coreJNI with this wrapper's pointer and the
 * Java arguments.
 */
package com.zenvebex.perfectcommon.jni;

@SuppressWarnings("unchecked")
public class ContainerMap {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ContainerMap(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ContainerMap obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Calls delete_ContainerMap only for an owned map, then zeroes the pointer in every case.
   */
  public synchronized void delete() {
    if(swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      coreJNI.delete_ContainerMap(swigCPtr);
    }

      swigCPtr = 0;

  }

  /**
   * Both public constructors create an owned native map, so delete() or finalize() releases it.
   */
  public ContainerMap() {
    this(coreJNI.new_ContainerMap__SWIG_0(), true);
  }

  public ContainerMap(ContainerMap other) {
    this(coreJNI.new_ContainerMap__SWIG_1(ContainerMap.getCPtr(other), other), true);
  }

  public long size() {
    return coreJNI.ContainerMap_size(swigCPtr, this);
  }

  public boolean empty() {
    return coreJNI.ContainerMap_empty(swigCPtr, this);
  }

  public void clear() {
    coreJNI.ContainerMap_clear(swigCPtr, this);
  }

  /**
   * Returns a new RecipeNode wrapper with ownership true, or null when the native side returns 0.
   */
  public RecipeNode get(ListLocation key) {
    long cPtr = coreJNI.ContainerMap_get(swigCPtr, this, ListLocation.getCPtr(key), key);
    return (cPtr == 0) ? null : new RecipeNode(cPtr, true);
  }

  public void set(ListLocation key, RecipeNode x) {
    coreJNI.ContainerMap_set(swigCPtr, this, ListLocation.getCPtr(key), key, RecipeNode.getCPtr(x), x);
  }

  public void del(ListLocation key) {
    coreJNI.ContainerMap_del(swigCPtr, this, ListLocation.getCPtr(key), key);
  }

  /**
   * Keys go by native pointer; a null key is sent as 0 by ListLocation.getCPtr.
   */
  public boolean has_key(ListLocation key) {
    return coreJNI.ContainerMap_has_key(swigCPtr, this, ListLocation.getCPtr(key), key);
  }

}
