/*
 * Non-owning wrapper for a native pointer. It offers no accessors; the value only travels back
 * into native calls through getCPtr.
 */
package com.zenvebex.perfectcommon.jni;

public class SWIGTYPE_p_std__mapT_std__shared_ptrT_Ingredient_t_std__dequeT_AmountWithNote_t_ItemPtrCompare_t {
  private long swigCPtr;

  protected SWIGTYPE_p_std__mapT_std__shared_ptrT_Ingredient_t_std__dequeT_AmountWithNote_t_ItemPtrCompare_t(long cPtr, @SuppressWarnings("unused") boolean futureUse) {
    swigCPtr = cPtr;
  }

  /**
   * Creates a handle whose pointer is 0, the same value getCPtr gives for null.
   */
  protected SWIGTYPE_p_std__mapT_std__shared_ptrT_Ingredient_t_std__dequeT_AmountWithNote_t_ItemPtrCompare_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_std__mapT_std__shared_ptrT_Ingredient_t_std__dequeT_AmountWithNote_t_ItemPtrCompare_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}

