/*
 * Builds a native instruction list from a recipe and a deque of recipe nodes, which can then be
 * rendered with to_string and extended with append_instruction. The three constructors differ only
 * in how many trailing flags they pass, and omitted flags are left to the native overload. Each
 * constructed list is owned by its wrapper, so delete() or finalize() releases it through coreJNI.
 */
package com.zenvebex.perfectcommon.jni;

public class InstructionList {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected InstructionList(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(InstructionList obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        coreJNI.delete_InstructionList(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public InstructionList(Recipe recipe, RecipeNodeDeque action_list, boolean always_include_amounts, boolean include_ingredient_note) {
    // The recipe and the node deque each cross as raw pointer (0 for null) plus wrapper.
    this(coreJNI.new_InstructionList__SWIG_0(Recipe.getCPtr(recipe), recipe, RecipeNodeDeque.getCPtr(action_list), action_list, always_include_amounts, include_ingredient_note), true);
  }

  public InstructionList(Recipe recipe, RecipeNodeDeque action_list, boolean always_include_amounts) {
    this(coreJNI.new_InstructionList__SWIG_1(Recipe.getCPtr(recipe), recipe, RecipeNodeDeque.getCPtr(action_list), action_list, always_include_amounts), true);
  }

  public InstructionList(Recipe recipe, RecipeNodeDeque action_list) {
    this(coreJNI.new_InstructionList__SWIG_2(Recipe.getCPtr(recipe), recipe, RecipeNodeDeque.getCPtr(action_list), action_list), true);
  }

  public String to_string() {
    return coreJNI.InstructionList_to_string(swigCPtr, this);
  }

  public void append_instruction(String v) {
    coreJNI.InstructionList_append_instruction(swigCPtr, this, v);
  }

}
