/*
 * Opaque handle to native data, stored as a long. The class owns nothing and frees nothing, so
 * dropping it leaves the native side untouched.
 */
package com.zenvebex.perfectcommon.jni;

public class SWIGTYPE_p_std__functionT_void_fstd__shared_ptrT_RecipeNode_t_Recipe__list_t_std__shared_ptrT_RecipeNode_tF_t {
  private long swigCPtr;

  /**
   * The second argument is ignored; unlike the owning wrappers, ownership is never stored.
   */
  protected SWIGTYPE_p_std__functionT_void_fstd__shared_ptrT_RecipeNode_t_Recipe__list_t_std__shared_ptrT_RecipeNode_tF_t(long cPtr, @SuppressWarnings("unused") boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_std__functionT_void_fstd__shared_ptrT_RecipeNode_t_Recipe__list_t_std__shared_ptrT_RecipeNode_tF_t() {
    swigCPtr = 0;
  }

  /**
   * A null handle yields 0, so callers may pass null where the native side accepts a null pointer.
   */
  protected static long getCPtr(SWIGTYPE_p_std__functionT_void_fstd__shared_ptrT_RecipeNode_t_Recipe__list_t_std__shared_ptrT_RecipeNode_tF_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}

