/*
 * Wraps a native pointer as a plain long that only native calls interpret. Dropping the wrapper
 * frees nothing, because the class has no delete and no finalizer.
 */
package com.zenvebex.perfectcommon.jni;

public class SWIGTYPE_p_scale_parser__protocol_hw_info_t {
  private long swigCPtr;

  protected SWIGTYPE_p_scale_parser__protocol_hw_info_t(long cPtr, @SuppressWarnings("unused") boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_scale_parser__protocol_hw_info_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_scale_parser__protocol_hw_info_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}

