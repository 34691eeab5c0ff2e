/*
 * Wraps a native record of name, display name, plural name, description, photo data and type, and
 * author, layered on ID. Like Item, it passes ID an upcast handle marked as owned and tracks its
 * own handle with swigCMemOwnDerived, so delete frees this level and then calls ID's delete. Each
 * property is a getter and setter pair of the same name forwarding to coreJNI.
 */
package com.zenvebex.perfectcommon.jni;

public class NameDescPhoto extends ID {
  private boolean swigCMemOwnDerived;
  private long swigCPtr;

  protected NameDescPhoto(long cPtr, boolean cMemoryOwn) {
    // ID is always told it owns the upcast handle, independent of cMemoryOwn.
    super(coreJNI.NameDescPhoto_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NameDescPhoto obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * After the first call swigCPtr is 0, so later calls from code or finalize skip straight to the
   * superclass delete.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwnDerived) {
        swigCMemOwnDerived = false;
        coreJNI.delete_NameDescPhoto(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * The constructors drop trailing arguments one at a time, from all seven down to none, and each
   * shape calls its own native constructor.
   */
  public NameDescPhoto(String name, String plural_name, String description, String photo_data, String photo_type, String author, int id) {
    this(coreJNI.new_NameDescPhoto__SWIG_0(name, plural_name, description, photo_data, photo_type, author, id), true);
  }

  public NameDescPhoto(String name, String plural_name, String description, String photo_data, String photo_type, String author) {
    this(coreJNI.new_NameDescPhoto__SWIG_1(name, plural_name, description, photo_data, photo_type, author), true);
  }

  public NameDescPhoto(String name, String plural_name, String description, String photo_data, String photo_type) {
    this(coreJNI.new_NameDescPhoto__SWIG_2(name, plural_name, description, photo_data, photo_type), true);
  }

  public NameDescPhoto(String name, String plural_name, String description, String photo_data) {
    this(coreJNI.new_NameDescPhoto__SWIG_3(name, plural_name, description, photo_data), true);
  }

  public NameDescPhoto(String name, String plural_name, String description) {
    this(coreJNI.new_NameDescPhoto__SWIG_4(name, plural_name, description), true);
  }

  public NameDescPhoto(String name, String plural_name) {
    this(coreJNI.new_NameDescPhoto__SWIG_5(name, plural_name), true);
  }

  public NameDescPhoto(String name) {
    this(coreJNI.new_NameDescPhoto__SWIG_6(name), true);
  }

  public NameDescPhoto() {
    this(coreJNI.new_NameDescPhoto__SWIG_7(), true);
  }

  public String name() { return coreJNI.NameDescPhoto_name__SWIG_0(swigCPtr, this); }

  public void name(String value) { coreJNI.NameDescPhoto_name__SWIG_1(swigCPtr, this, value); }

  public String display_name() { return coreJNI.NameDescPhoto_display_name__SWIG_0(swigCPtr, this); }

  public void display_name(String value) { coreJNI.NameDescPhoto_display_name__SWIG_1(swigCPtr, this, value); }

  public String plural_name() { return coreJNI.NameDescPhoto_plural_name__SWIG_0(swigCPtr, this); }

  public void plural_name(String plural_name) { coreJNI.NameDescPhoto_plural_name__SWIG_1(swigCPtr, this, plural_name); }

  public String description() { return coreJNI.NameDescPhoto_description__SWIG_0(swigCPtr, this); }

  public void description(String value) { coreJNI.NameDescPhoto_description__SWIG_1(swigCPtr, this, value); }

  public String photo_data() { return coreJNI.NameDescPhoto_photo_data__SWIG_0(swigCPtr, this); }

  /**
   * Data and type are set together here; photo_type has only a getter, so this is the one way to
   * change the type.
   */
  public void photo_data(String data, String type) { coreJNI.NameDescPhoto_photo_data__SWIG_1(swigCPtr, this, data, type); }

  public String photo_type() { return coreJNI.NameDescPhoto_photo_type(swigCPtr, this); }

  public String author() { return coreJNI.NameDescPhoto_author__SWIG_0(swigCPtr, this); }

  public void author(String value) { coreJNI.NameDescPhoto_author__SWIG_1(swigCPtr, this, value); }

  /**
   * Overrides Object.toString, so string concatenation and printing use the native text.
   */
  public String toString() { return coreJNI.NameDescPhoto_toString(swigCPtr, this); }

}
