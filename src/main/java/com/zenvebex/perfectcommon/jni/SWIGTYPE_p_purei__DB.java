/*
 * Non-owning wrapper around a native pointer value. Through getCPtr, a null reference and a handle
 * built with no arguments both pass pointer 0.
 */
package com.zenvebex.perfectcommon.jni;

public class SWIGTYPE_p_purei__DB {
  private long swigCPtr;

  protected SWIGTYPE_p_purei__DB(long cPtr, @SuppressWarnings("unused") boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_purei__DB() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_purei__DB obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}

