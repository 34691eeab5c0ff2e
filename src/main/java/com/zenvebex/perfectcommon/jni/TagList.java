/*
 * Wraps a native tag list behind a long pointer and offers only creation (empty or with n
 * entries), size, emptiness check and clearing, each forwarded to coreJNI with that pointer.
 * delete() frees the native list once when owned, and finalize calls it in case no caller did.
 */
package com.zenvebex.perfectcommon.jni;

public class TagList {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected TagList(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Null maps to 0, so a null wrapper can be handed to coreJNI as an argument.
   */
  protected static long getCPtr(TagList obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        coreJNI.delete_TagList(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public TagList() {
    this(coreJNI.new_TagList__SWIG_0(), true);
  }

  public TagList(long n) {
    this(coreJNI.new_TagList__SWIG_1(n), true);
  }

  public long size() {
    return coreJNI.TagList_size(swigCPtr, this);
  }

  public boolean isEmpty() {
    return coreJNI.TagList_isEmpty(swigCPtr, this);
  }

  public void clear() {
    coreJNI.TagList_clear(swigCPtr, this);
  }

}
