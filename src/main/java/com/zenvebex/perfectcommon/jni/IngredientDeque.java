/*
 * Wraps a native double-ended queue of ingredients, and each operation forwards the held pointer
 * and the wrapper to coreJNI. Ingredients go in as raw pointer (0 for null) plus wrapper. front,
 * back and getitem return a new owning Ingredient on each call, or null for a 0 pointer. Slices
 * take int bounds i and j, and getslice yields a separate deque that owns its pointer. delete(),
 * also reached from finalize(), releases the native deque only while this wrapper owns it.
 */
package com.zenvebex.perfectcommon.jni;

/**
* Specialisation of an STL deque template.
*/
public class IngredientDeque {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IngredientDeque(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IngredientDeque obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        // Reached at most once per wrapper, since the flag was cleared just before.
        coreJNI.delete_IngredientDeque(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean empty() {
    return coreJNI.IngredientDeque_empty(swigCPtr, this);
  }

  public IngredientDeque() {
    this(coreJNI.new_IngredientDeque__SWIG_0(), true);
  }

  /**
   * size and value go straight to the native constructor, and a null value is sent as pointer 0.
   */
  public IngredientDeque(long size, Ingredient value) {
    this(coreJNI.new_IngredientDeque__SWIG_1(size, Ingredient.getCPtr(value), value), true);
  }

  public IngredientDeque(long size) {
    this(coreJNI.new_IngredientDeque__SWIG_2(size), true);
  }

  /**
   * Built from arg0's pointer, and the result is owned by this wrapper whatever arg0's ownership
   * is.
   */
  public IngredientDeque(IngredientDeque arg0) {
    this(coreJNI.new_IngredientDeque__SWIG_3(IngredientDeque.getCPtr(arg0), arg0), true);
  }

  public void assign(long n, Ingredient value) {
    coreJNI.IngredientDeque_assign(swigCPtr, this, n, Ingredient.getCPtr(value), value);
  }

  /**
   * Both wrappers keep their own pointers and ownership flags, so any exchange happens on the
   * native side.
   */
  public void swap(IngredientDeque x) {
    coreJNI.IngredientDeque_swap(swigCPtr, this, IngredientDeque.getCPtr(x), x);
  }

  public long size() {
    return coreJNI.IngredientDeque_size(swigCPtr, this);
  }

  public long max_size() {
    return coreJNI.IngredientDeque_max_size(swigCPtr, this);
  }

  public void resize(long n, Ingredient c) {
    coreJNI.IngredientDeque_resize__SWIG_0(swigCPtr, this, n, Ingredient.getCPtr(c), c);
  }

  public void resize(long n) {
    coreJNI.IngredientDeque_resize__SWIG_1(swigCPtr, this, n);
  }

  public Ingredient front() {
    long cPtr = coreJNI.IngredientDeque_front(swigCPtr, this);
    return (cPtr == 0) ? null : new Ingredient(cPtr, true);
  }

  public Ingredient back() {
    long cPtr = coreJNI.IngredientDeque_back(swigCPtr, this);
    return (cPtr == 0) ? null : new Ingredient(cPtr, true);
  }

  public void push_front(Ingredient x) {
    coreJNI.IngredientDeque_push_front(swigCPtr, this, Ingredient.getCPtr(x), x);
  }

  public void push_back(Ingredient x) {
    coreJNI.IngredientDeque_push_back(swigCPtr, this, Ingredient.getCPtr(x), x);
  }

  public void pop_front() {
    coreJNI.IngredientDeque_pop_front(swigCPtr, this);
  }

  public void pop_back() {
    coreJNI.IngredientDeque_pop_back(swigCPtr, this);
  }

  public void clear() {
    coreJNI.IngredientDeque_clear(swigCPtr, this);
  }

  public Ingredient getitem(int i) {
    long cPtr = coreJNI.IngredientDeque_getitem(swigCPtr, this, i);
    return (cPtr == 0) ? null : new Ingredient(cPtr, true);
  }

  public void setitem(int i, Ingredient x) {
    coreJNI.IngredientDeque_setitem(swigCPtr, this, i, Ingredient.getCPtr(x), x);
  }

  public void delitem(int i) {
    coreJNI.IngredientDeque_delitem(swigCPtr, this, i);
  }

  public IngredientDeque getslice(int i, int j) {
    // Wrapped with ownership true, so deleting the slice releases it through
    // delete_IngredientDeque without touching this deque's pointer.
    return new IngredientDeque(coreJNI.IngredientDeque_getslice(swigCPtr, this, i, j), true);
  }

  public void setslice(int i, int j, IngredientDeque v) {
    coreJNI.IngredientDeque_setslice(swigCPtr, this, i, j, IngredientDeque.getCPtr(v), v);
  }

  public void delslice(int i, int j) {
    coreJNI.IngredientDeque_delslice(swigCPtr, this, i, j);
  }

}
