package com.zenvebex.perfectcommon.jni;

/**
 * Object containing amount in a specific unit
 */
  public class Amount {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  protected Amount(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(Amount obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        coreJNI.delete_Amount(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

/**
   * Specifies a category for the amount.
   */
  public enum category_t {
    /**
     * DEFAULT(0) sets the counter to 1, so SPACING is 1, CONVECTION_OVEN is 2 and INVALID is 3.
     * swigValue(), not ordinal(), is what is sent to native code.
     */
    DEFAULT(0), /**< \brief No special category */
    SPACING, /**< \brief Used for "Spacing" descriptions with value of degrees */
    CONVECTION_OVEN, /**< \brief Used for "Degrees" descriptions to be interpreted as an oven temperature setting. */
    INVALID; /**< \brief Category used for unknown category. */
  
    public final int swigValue() {
      return swigValue;
    }
  
    /**
     * Fast path when a value equals its constant's position, otherwise every constant is scanned.
     * Unknown values throw IllegalArgumentException.
     */
    public static category_t swigToEnum(int swigValue) {
      category_t[] swigValues = category_t.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (category_t swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + category_t.class + " with value " + swigValue);
    }
  
    @SuppressWarnings("unused")
    private category_t() {
      // Takes the current counter value and then advances it.
      this.swigValue = SwigNext.next++;
    }
  
    @SuppressWarnings("unused")
    private category_t(int swigValue) {
      // An explicit value restarts the count, so later constants follow on from it.
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }
  
    @SuppressWarnings("unused")
    private category_t(category_t swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }
  
    private final int swigValue;
  
    /**
     * The counter is kept in a nested class because enum constructors may not read the enum's own
     * non-constant static fields.
     */
    private static class SwigNext {
      private static int next = 0;
    }
  }
  

/**
     * Minimum grams before scale is considered to be able to measure amount
     * \return Minimum grams in amount before scale is considered measurable
     */
  public static float min_grams_scale_measureable() {
    // Static, so the threshold is one value shared by every Amount, not stored per amount.
    return coreJNI.Amount_min_grams_scale_measureable__SWIG_0();
  }

/**
     * Sets minimum grams before scale is considered to be able to measure amount
     * \param[in] grams Determines minimum grams in amount before scale is considered measurable
     */
  public static void min_grams_scale_measureable(float grams) {
    // Changes the threshold for every Amount, including ones already built.
    coreJNI.Amount_min_grams_scale_measureable__SWIG_1(grams);
  }

/**
     * constructor
     * \param[in] u Sets the unit this amount describes
     * \param[in] amt Sets the amount for the amount
     * \param[in] amt_end Sets the end of range for the amount for the amount
     * \param[in] category Sets the category_t of this amount
     */
  public Amount(Unit u, double amt, double amt_end, category_t category) {
    // category must not be null, since category.swigValue() is called before the native call.
    this(coreJNI.new_Amount__SWIG_0(Unit.getCPtr(u), u, amt, amt_end, category.swigValue()), true);
  }

/**
     * constructor
     * \param[in] u Sets the unit this amount describes
     * \param[in] amt Sets the amount for the amount
     * \param[in] amt_end Sets the end of range for the amount for the amount
     */
  public Amount(Unit u, double amt, double amt_end) {
    // The omitted category is left to the native default.
    this(coreJNI.new_Amount__SWIG_1(Unit.getCPtr(u), u, amt, amt_end), true);
  }

/**
     * constructor
     * \param[in] u Sets the unit this amount describes
     * \param[in] amt Sets the amount for the amount
     */
  public Amount(Unit u, double amt) {
    // The omitted range end and category are left to the native defaults.
    this(coreJNI.new_Amount__SWIG_2(Unit.getCPtr(u), u, amt), true);
  }

/**
     * constructor
     * \param[in] u Sets the unit this amount describes
     */
  public Amount(Unit u) {
    this(coreJNI.new_Amount__SWIG_3(Unit.getCPtr(u), u), true);
  }

/**
     * Empty constructor
     */
  public Amount() {
    // Unit, amount and range are all left to native defaults.
    this(coreJNI.new_Amount__SWIG_4(), true);
  }

/**
     * Builds Amount from saved yaml
     * \param[in] yaml YAML file containing serialized Amount
     */
  public void fill_yaml(SWIGTYPE_p_YAML__Node yaml) {
    // The node is an opaque native handle; its pointer is all that is passed.
    coreJNI.Amount_fill_yaml(swigCPtr, this, SWIGTYPE_p_YAML__Node.getCPtr(yaml));
  }

  public void setUnit(Unit value) {
    coreJNI.Amount_unit_set(swigCPtr, this, Unit.getCPtr(value), value);
  }

/** Unit of this amount */
  public Unit getUnit() {
    long cPtr = coreJNI.Amount_unit_get(swigCPtr, this);
    // Each call returns a new owning Unit wrapper, or null when native returns 0.
    return (cPtr == 0) ? null : new Unit(cPtr, true);
  }

  public void setAmount(double value) {
    coreJNI.Amount_amount_set(swigCPtr, this, value);
  }

/** Amount if there is no range */
  public double getAmount() {
    return coreJNI.Amount_amount_get(swigCPtr, this);
  }

  public void setAmount_end(double value) {
    coreJNI.Amount_amount_end_set(swigCPtr, this, value);
  }

/** End range of the amount
      * (amount_end < amount means there is no range)
      */
  public double getAmount_end() {
    // For example, amount 2 with amount_end 0 is a single amount of 2. Amount 1 with amount_end 3
    // is the range 1 to 3.
    return coreJNI.Amount_amount_end_get(swigCPtr, this);
  }

  public String to_string(boolean abbreviate_unit) {
    return coreJNI.Amount_to_string__SWIG_0(swigCPtr, this, abbreviate_unit);
  }

  public String to_string() {
    return coreJNI.Amount_to_string__SWIG_1(swigCPtr, this);
  }

/**
     * Determines if other Amount's can be combined with this one
     * (including all units)
     * \param[in] other The other Amount to check if we can be combined with
     * \return If Amount's can be combined
     */
  public boolean can_combine(Amount other) {
    // other is passed with its pointer so it stays reachable during the call. A null other is sent
    // as 0.
    return coreJNI.Amount_can_combine(swigCPtr, this, Amount.getCPtr(other), other);
  }

/**
     * Add other Amount to this Amount.
     * Does nothing if the other Amount cannot be combined with this one.
     * \param[in] other Other Amount to combine with this one
     * \return If Amounds could be combined
     */
  public boolean add(Amount other) {
    return coreJNI.Amount_add(swigCPtr, this, Amount.getCPtr(other), other);
  }

/**
     * Should the units name be pluralized given its amount
     * \return If the name should be pluralized
     */
  public boolean should_pluralize_name() {
    return coreJNI.Amount_should_pluralize_name(swigCPtr, this);
  }

/**
     * Is amount in the same terms as other amounts "unit" unit
     * \return If can be converted into other Amount's unit
     */
  public boolean scaleable() {
    return coreJNI.Amount_scaleable(swigCPtr, this);
  }

/**
     * Normalizes Amount to "unit" for other amounts measured in grams
     * \param[in] region Conversion region to be measured in
     * \param[in] ingredient Ingredient to normalize to
     */
  public void normalize_to_scale(region_t region, Ingredient ingredient) {
    // region must not be null, since region.swigValue() is called first.
    coreJNI.Amount_normalize_to_scale(swigCPtr, this, region.swigValue(), Ingredient.getCPtr(ingredient), ingredient);
  }

/**
     * Can scale measure amount on its own
     * \param[in] ingredient Ingredient to get decoding info from
     * \return If scale can measure amount based on grams alone
     */
  public boolean scale_measurable(Ingredient ingredient) {
    return coreJNI.Amount_scale_measurable(swigCPtr, this, Ingredient.getCPtr(ingredient), ingredient);
  }

/**
     * Rounds amount to half precision
     */
  public void round() {
    coreJNI.Amount_round(swigCPtr, this);
  }

/**
     * \return category_t of this amount
     */
  public category_t category() {
    // Native values with no matching constant throw IllegalArgumentException.
    return category_t.swigToEnum(coreJNI.Amount_category__SWIG_0(swigCPtr, this));
  }

  /**
   * Names any category without needing an Amount. category must not be null.
   */
  public static String category_name(category_t category) {
    return coreJNI.Amount_category_name__SWIG_0(category.swigValue());
  }

  /**
   * Names this amount's own category.
   */
  public String category_name() {
    return coreJNI.Amount_category_name__SWIG_1(swigCPtr, this);
  }

  public void category(category_t v) {
    // v must not be null, since v.swigValue() is called first.
    coreJNI.Amount_category__SWIG_1(swigCPtr, this, v.swigValue());
  }

}
