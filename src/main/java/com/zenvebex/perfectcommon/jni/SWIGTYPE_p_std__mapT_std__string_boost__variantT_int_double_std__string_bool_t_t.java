/*
 * Holds a native pointer as a long without owning it. The class has no delete or finalizer, so
 * garbage collection of the handle frees nothing.
 */
package com.zenvebex.perfectcommon.jni;

public class SWIGTYPE_p_std__mapT_std__string_boost__variantT_int_double_std__string_bool_t_t {
  private long swigCPtr;

  protected SWIGTYPE_p_std__mapT_std__string_boost__variantT_int_double_std__string_bool_t_t(long cPtr, @SuppressWarnings("unused") boolean futureUse) {
    swigCPtr = cPtr;
  }

  /**
   * Yields a handle whose getCPtr is 0.
   */
  protected SWIGTYPE_p_std__mapT_std__string_boost__variantT_int_double_std__string_bool_t_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_std__mapT_std__string_boost__variantT_int_double_std__string_bool_t_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}

