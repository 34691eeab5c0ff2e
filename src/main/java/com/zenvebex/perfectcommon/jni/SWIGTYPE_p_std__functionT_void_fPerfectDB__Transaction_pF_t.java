/*
 * Non-owning native pointer handle with no delete or finalizer, so its lifetime never affects the
 * native object.
 */
package com.zenvebex.perfectcommon.jni;

public class SWIGTYPE_p_std__functionT_void_fPerfectDB__Transaction_pF_t {
  private long swigCPtr;

  /**
   * The boolean is ignored. Unlike the owning wrappers, this class records no ownership.
   */
  protected SWIGTYPE_p_std__functionT_void_fPerfectDB__Transaction_pF_t(long cPtr, @SuppressWarnings("unused") boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_std__functionT_void_fPerfectDB__Transaction_pF_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_std__functionT_void_fPerfectDB__Transaction_pF_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}

