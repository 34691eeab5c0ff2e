/*
 * Gives Java access to the native context returned by instance(). init() hands that context the
 * database and library paths plus language codes, and the other methods read or change natively
 * held state such as the recipe being built, the ingredient being edited, region, tag filter and
 * scale handling. Returned objects are wrapped either with ownership true (ActiveRecipe,
 * Ingredient, Tag, Recipe) or false (AppContext, PerfectDB, Scale, Preferences). Two nested enums
 * map native integer codes to Java constants.
 */
package com.zenvebex.perfectcommon.jni;

public class AppContext {
  public final static int FIRST_HYCON_PID = 2;
  public final static int PRODUCT_SUBTYPE_EE_ADDR = 0x60;
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected AppContext(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(AppContext obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      coreJNI.delete_AppContext(swigCPtr);
    }

      swigCPtr = 0;

  }

  /**
   * Wrapped with ownership false, so delete() or finalize() on the result never calls
   * delete_AppContext; a 0 pointer gives null.
   */
  public static AppContext instance() {
    long cPtr = coreJNI.AppContext_instance();
    return (cPtr == 0) ? null : new AppContext(cPtr, false);
  }

  /**
   * Each path and the language deque go by native pointer together with the Java object, which
   * keeps every argument reachable, and so not finalized, for the length of the call.
   */
  public void init(path db_rw_path, path db_readonly_path, path library_path, StringDeque langCodes) {
    coreJNI.AppContext_init(swigCPtr, this, path.getCPtr(db_rw_path), db_rw_path, path.getCPtr(db_readonly_path), db_readonly_path, path.getCPtr(library_path), library_path, StringDeque.getCPtr(langCodes), langCodes);
  }

  public PerfectDB getDB() {
    long cPtr = coreJNI.AppContext_getDB(swigCPtr, this);
    return (cPtr == 0) ? null : new PerfectDB(cPtr, false);
  }

  public Scale getScale() {
    long cPtr = coreJNI.AppContext_getScale(swigCPtr, this);
    return (cPtr == 0) ? null : new Scale(cPtr, false);
  }

  /**
   * Unlike the other getters there is no check for 0 here, so the result is never null.
   */
  public Preferences getPreferences() {
    return new Preferences(coreJNI.AppContext_getPreferences(swigCPtr, this), false);
  }

  public boolean use_convection_amounts() {
    return coreJNI.AppContext_use_convection_amounts(swigCPtr, this);
  }

  /**
   * The result is wrapped with ownership true, so each call yields a new wrapper whose delete()
   * acts on its own pointer; null when the native side returns 0.
   */
  public ActiveRecipe getBuildRecipe() {
    long cPtr = coreJNI.AppContext_getBuildRecipe(swigCPtr, this);
    return (cPtr == 0) ? null : new ActiveRecipe(cPtr, true);
  }

  public void setBuildRecipe(ActiveRecipe r) {
    coreJNI.AppContext_setBuildRecipe(swigCPtr, this, ActiveRecipe.getCPtr(r), r);
  }

  public Ingredient getEditIngredient() {
    long cPtr = coreJNI.AppContext_getEditIngredient(swigCPtr, this);
    return (cPtr == 0) ? null : new Ingredient(cPtr, true);
  }

  public void setEditIngredient(Ingredient v) {
    coreJNI.AppContext_setEditIngredient(swigCPtr, this, Ingredient.getCPtr(v), v);
  }

  public void processPackets() {
    coreJNI.AppContext_processPackets(swigCPtr, this);
  }

  public boolean no_tray_notified() {
    return coreJNI.AppContext_no_tray_notified(swigCPtr, this);
  }

  /**
   * region and filterTag are each overloaded as a no-argument getter and a one-argument setter;
   * the enum crosses as its int value, via swigValue() going in and region_t.swigToEnum coming
   * back.
   */
  public region_t region() {
    return region_t.swigToEnum(coreJNI.AppContext_region__SWIG_0(swigCPtr, this));
  }

  public void region(region_t r) {
    coreJNI.AppContext_region__SWIG_1(swigCPtr, this, r.swigValue());
  }

  public Tag filterTag() {
    long cPtr = coreJNI.AppContext_filterTag__SWIG_0(swigCPtr, this);
    return (cPtr == 0) ? null : new Tag(cPtr, true);
  }

  public void filterTag(Tag val) {
    coreJNI.AppContext_filterTag__SWIG_1(swigCPtr, this, Tag.getCPtr(val), val);
  }

  public String author() {
    return coreJNI.AppContext_author(swigCPtr, this);
  }

  /**
   * The enum argument is passed as its int code, for example TR_STIRRED as 2.
   */
  public Recipe getTemplateRecipe(AppContext.template_recipe_t whichTemplate) {
    long cPtr = coreJNI.AppContext_getTemplateRecipe(swigCPtr, this, whichTemplate.swigValue());
    return (cPtr == 0) ? null : new Recipe(cPtr, true);
  }

  public void testScale(float newAmt) {
    coreJNI.AppContext_testScale(swigCPtr, this, newAmt);
  }

  public void scaleButtonHit(int mask) {
    coreJNI.AppContext_scaleButtonHit(swigCPtr, this, mask);
  }

  public void fakeBatteryLow() {
    coreJNI.AppContext_fakeBatteryLow(swigCPtr, this);
  }

  /**
   * Values are set explicitly to 0, 1 and 2, matching declaration order, so swigToEnum's direct
   * index lookup succeeds for each valid code.
   */
  public enum template_recipe_t {
    TR_BUILT(0),
    TR_SHAKENED(1),
    TR_STIRRED(2);

    public final int swigValue() {
      return swigValue;
    }

    /**
     * Tries the constant at index swigValue first, falls back to a linear scan when values and
     * positions differ, and throws IllegalArgumentException when nothing matches; 1 returns
     * TR_SHAKENED at once, while 7 fails the index test, scans all three and throws.
     */
    public static template_recipe_t swigToEnum(int swigValue) {
      template_recipe_t[] swigValues = template_recipe_t.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException("No enum " + template_recipe_t.class + " with value " + swigValue);
    }

    private template_recipe_t() {
      this.swigValue = SwigNext.next++;
    }

    /**
     * Also moves the shared counter past this value, so a later constant declared without one
     * would continue from swigValue+1.
     */
    private template_recipe_t(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    private template_recipe_t(template_recipe_t swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    /**
     * The counter lives in a nested class because an enum constructor may not read the enum's own
     * non-constant static fields.
     */
    private static class SwigNext {
      private static int next = 0;
    }
  }

  /**
   * Declared without values, so each constant takes the next counter value in order:
   * SCALE_DETECTED is 0 through SCALE_UNSUPPORTED at 4.
   */
  public enum scale_status_t {
    SCALE_DETECTED,
    SCALE_CONNECTED,
    SCALE_DISCONNECTED,
    SCALE_NOTRAY,
    SCALE_UNSUPPORTED;

    public final int swigValue() {
      return swigValue;
    }

    public static scale_status_t swigToEnum(int swigValue) {
      scale_status_t[] swigValues = scale_status_t.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException("No enum " + scale_status_t.class + " with value " + swigValue);
    }

    private scale_status_t() {
      this.swigValue = SwigNext.next++;
    }

    private scale_status_t(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    private scale_status_t(scale_status_t swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }

}
