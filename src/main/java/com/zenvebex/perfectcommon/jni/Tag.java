/*
 * Wraps a native tag object that also serves as an ID. The constructor upcasts the tag pointer for
 * the ID base, so two native handles share one Java object, each with its own ownership flag.
 * Instance methods read and set name, author, display name, parent and sort group through coreJNI.
 * Static methods take a PerfectDB handle to set up tags, create and fetch system tags, fetch the
 * category tag and list children.
 */
package com.zenvebex.perfectcommon.jni;

public class Tag extends ID {
  private long swigCPtr;
  /**
   * Ownership of the Tag pointer, kept apart from the base class's flag so each handle is released
   * separately.
   */
  private boolean swigCMemOwnDerived;
  
  protected Tag(long cPtr, boolean cMemoryOwn) {
    // The base receives the upcast pointer and is always marked as owning it, whatever cMemoryOwn
    // says.
    super(coreJNI.Tag_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(Tag obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Releases the Tag handle first, then lets the base release its own. The pointer is zeroed even
   * when it is not owned.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwnDerived) {
        swigCMemOwnDerived = false;
        coreJNI.delete_Tag(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
  
  public static void init(PerfectDB db) {
    coreJNI.Tag_init(PerfectDB.getCPtr(db), db);
  }
  
  public Tag(String name, String author, int id) {
    this(coreJNI.new_Tag__SWIG_0(name, author, id), true);
  }
  
  public Tag(String name, String author) {
    this(coreJNI.new_Tag__SWIG_1(name, author), true);
  }
  
  public Tag(String name) {
    this(coreJNI.new_Tag__SWIG_2(name), true);
  }
  
  /**
   * Returns an owning wrapper around a native YAML node.
   */
  public SWIGTYPE_p_YAML__Node to_yaml() {
    return new SWIGTYPE_p_YAML__Node(coreJNI.Tag_to_yaml(swigCPtr, this), true);
  }
  
  public String name() {
    return coreJNI.Tag_name(swigCPtr, this);
  }
  
  public String author() {
    return coreJNI.Tag_author__SWIG_0(swigCPtr, this);
  }
  
  public void author(String author) {
    coreJNI.Tag_author__SWIG_1(swigCPtr, this, author);
  }
  
  public String display_name() {
    return coreJNI.Tag_display_name__SWIG_0(swigCPtr, this);
  }
  
  public void display_name(String displayName) {
    coreJNI.Tag_display_name__SWIG_1(swigCPtr, this, displayName);
  }
  
  /**
   * Passing null sends a zero pointer through getCPtr.
   */
  public void parent(Tag parent) {
    coreJNI.Tag_parent__SWIG_0(swigCPtr, this, Tag.getCPtr(parent), parent);
  }
  
  /**
   * A zero result maps to null; otherwise the new wrapper owns the returned handle.
   */
  public Tag parent() {
    long cPtr = coreJNI.Tag_parent__SWIG_1(swigCPtr, this);
    return (cPtr == 0) ? null : new Tag(cPtr, true);
  }
  
  public boolean equal(Tag other) {
    return coreJNI.Tag_equal(swigCPtr, this, Tag.getCPtr(other), other);
  }
  
  /**
   * Codes follow declaration order: MENU 0, FAVORITE 1, CABINET 2 and USER 3.
   */
  public static enum system_t {
    MENU,
    FAVORITE,
    CABINET,
    USER;
    
    public final int swigValue() {
      return swigValue;
    }
    
    /**
     * Tries a fast index lookup, then a scan. Any code outside 0 to 3 throws
     * IllegalArgumentException.
     */
    public static system_t swigToEnum(int swigValue) {
      system_t[] swigValues = system_t.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (system_t swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + system_t.class + " with value " + swigValue);
    }
    
    private system_t() {
      this.swigValue = SwigNext.next++;
    }
    
    private system_t(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }
    
    private system_t(system_t swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }
    
    private final int swigValue;
    
    /**
     * The counter is kept outside the enum because its constructors cannot read the enum's
     * non-constant statics.
     */
    private static class SwigNext {
      private static int next = 0;
    }
  }
  
  public boolean system() {
    return coreJNI.Tag_system__SWIG_0(swigCPtr, this);
  }
  
  /**
   * This form and the no-argument form map to separate native entry points. Here the kind goes
   * across as its int code, so USER is sent as 3.
   */
  public boolean system(system_t type) {
    return coreJNI.Tag_system__SWIG_1(swigCPtr, this, type.swigValue());
  }
  
  public static void create_system(PerfectDB db) {
    coreJNI.Tag_create_system(PerfectDB.getCPtr(db), db);
  }
  
  /**
   * Like the other static lookups, returns null when native code yields a zero pointer.
   */
  public static Tag system(PerfectDB db) {
    long cPtr = coreJNI.Tag_system__SWIG_2(PerfectDB.getCPtr(db), db);
    return (cPtr == 0) ? null : new Tag(cPtr, true);
  }
  
  public static Tag system(PerfectDB db, system_t type) {
    long cPtr = coreJNI.Tag_system__SWIG_3(PerfectDB.getCPtr(db), db, type.swigValue());
    return (cPtr == 0) ? null : new Tag(cPtr, true);
  }
  
  public static Tag category(PerfectDB db) {
    long cPtr = coreJNI.Tag_category(PerfectDB.getCPtr(db), db);
    return (cPtr == 0) ? null : new Tag(cPtr, true);
  }
  
  /**
   * The caller's wrapper owns the returned deque. A null parent goes across as a zero pointer.
   */
  public static TagDeque children(PerfectDB db, Tag parent) {
    return new TagDeque(coreJNI.Tag_children(PerfectDB.getCPtr(db), db, Tag.getCPtr(parent), parent), true);
  }
  
  public static String tagLabel(Tag tag) {
    return coreJNI.Tag_tagLabel(Tag.getCPtr(tag), tag);
  }
  
  public static boolean user_tag(Tag tag) {
    return coreJNI.Tag_user_tag(Tag.getCPtr(tag), tag);
  }
  
  public int sort_group() {
    return coreJNI.Tag_sort_group__SWIG_0(swigCPtr, this);
  }
  
  public void sort_group(int value) {
    coreJNI.Tag_sort_group__SWIG_1(swigCPtr, this, value);
  }
  
}
