/*
 * Wraps a native Tool that is also an Item. The constructor hands Item an upcast pointer and keeps
 * its own pointer for Tool calls such as text form, visitor dispatch and unit checks. Teardown
 * frees the Tool part first, then runs Item's delete.
 */
package com.zenvebex.perfectcommon.jni;

public class Tool extends Item {
  private long swigCPtr;
  private boolean swigCMemOwnDerived;

  protected Tool(long cPtr, boolean cMemoryOwn) {
    // Item always gets true here, whatever cMemoryOwn says; only the derived flag follows the
    // caller.
    super(coreJNI.Tool_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Tool obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwnDerived) {
        swigCMemOwnDerived = false;
        coreJNI.delete_Tool(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Runs even when this pointer was already zero, so Item's part is still handed to its own
    // delete.
    super.delete();
  }

  public Tool(int id, String name, String plural_name, String description, String photo_data, String photo_type, String author) {
    this(coreJNI.new_Tool__SWIG_0(id, name, plural_name, description, photo_data, photo_type, author), true);
  }

  public Tool(String name) {
    this(coreJNI.new_Tool__SWIG_1(name), true);
  }

  public String to_string() {
    return coreJNI.Tool_to_string(swigCPtr, this);
  }

  public void accept(ItemVisitor visitor) {
    coreJNI.Tool_accept(swigCPtr, this, ItemVisitor.getCPtr(visitor), visitor);
  }

  public boolean is_valid_unit(Amount.category_t category, Unit unit) {
    return coreJNI.Tool_is_valid_unit(swigCPtr, this, category.swigValue(), Unit.getCPtr(unit), unit);
  }

}
