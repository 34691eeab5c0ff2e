/*
 * Wraps a native amount that carries a text note, layered on Amount. Each public constructor asks
 * coreJNI to build the native object and marks this wrapper as its owner. Every method forwards
 * the stored pointer plus this wrapper to coreJNI. The subclass keeps its own pointer while Amount
 * receives an upcast one, and delete() releases the derived object before handing off to
 * Amount.delete().
 */
package com.zenvebex.perfectcommon.jni;

public class AmountWithNote extends Amount {
  private long swigCPtr;

  protected AmountWithNote(long cPtr, boolean cMemoryOwn) {
    // Amount is given the pointer converted by AmountWithNote_SWIGUpcast rather than cPtr itself,
    // while this class keeps the unconverted pointer for its own calls.
    super(coreJNI.AmountWithNote_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(AmountWithNote obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees the native object only when a pointer is held and the inherited ownership flag is set;
   * the flag is cleared before the free, so a second call, or the one from finalize(), does not
   * free it again.
   */
  public synchronized void delete() {
    if(swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      coreJNI.delete_AmountWithNote(swigCPtr);
    }

      // Zeroed even for non-owning wrappers, so getCPtr returns 0 for this object afterwards.
      swigCPtr = 0;

    super.delete();
  }

  public AmountWithNote(String n, Unit u, double amt, double amt_end) {
    this(coreJNI.new_AmountWithNote__SWIG_0(n, Unit.getCPtr(u), u, amt, amt_end), true);
  }

  public AmountWithNote(String n, Unit u, double amt) {
    this(coreJNI.new_AmountWithNote__SWIG_1(n, Unit.getCPtr(u), u, amt), true);
  }

  public AmountWithNote(String n, Unit u) {
    this(coreJNI.new_AmountWithNote__SWIG_2(n, Unit.getCPtr(u), u), true);
  }

  public AmountWithNote(String n) {
    this(coreJNI.new_AmountWithNote__SWIG_3(n), true);
  }

  public AmountWithNote() {
    this(coreJNI.new_AmountWithNote__SWIG_4(), true);
  }

  public AmountWithNote(String n, Amount amt) {
    this(coreJNI.new_AmountWithNote__SWIG_5(n, Amount.getCPtr(amt), amt), true);
  }

  public boolean can_combine(AmountWithNote other) {
    return coreJNI.AmountWithNote_can_combine(swigCPtr, this, AmountWithNote.getCPtr(other), other);
  }

  public boolean add(AmountWithNote other) {
    return coreJNI.AmountWithNote_add(swigCPtr, this, AmountWithNote.getCPtr(other), other);
  }

  public String to_string(boolean include_note, boolean abbreviate_unit) {
    return coreJNI.AmountWithNote_to_string__SWIG_0(swigCPtr, this, include_note, abbreviate_unit);
  }

  public String to_string(boolean include_note) {
    return coreJNI.AmountWithNote_to_string__SWIG_1(swigCPtr, this, include_note);
  }

  public String to_string() {
    return coreJNI.AmountWithNote_to_string__SWIG_2(swigCPtr, this);
  }

  public void setNote(String value) {
    coreJNI.AmountWithNote_note_set(swigCPtr, this, value);
  }

  public String getNote() {
    return coreJNI.AmountWithNote_note_get(swigCPtr, this);
  }

}
