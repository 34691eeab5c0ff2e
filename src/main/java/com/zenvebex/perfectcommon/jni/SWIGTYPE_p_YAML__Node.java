/*
 * Non-owning native pointer handle. Its protected constructors limit creation to this package and
 * to subclasses, and the no-argument constructor holds 0.
 */
package com.zenvebex.perfectcommon.jni;

public class SWIGTYPE_p_YAML__Node {
  private long swigCPtr;

  protected SWIGTYPE_p_YAML__Node(long cPtr, @SuppressWarnings("unused") boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_YAML__Node() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_YAML__Node obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}

