/* SWIG interface of the native core. The committed Java in package jni fixes what SWIG must
 * generate: run `python3 ../shared/jnicheck.py` after a build to compare. Each area has its own
 * interface file; a family of overloads keeps the declaration order that its __SWIG_n names give. */
%module core

%include <enums.swg>
%javaconst(1);
%include <std_string.i>
%include <std_shared_ptr.i>
%include <std_deque.i>
%include <std_map.i>
%include <std_pair.i>

/* Every class held by std::shared_ptr, declared before any area uses one (AppContext hands out an
 * ActiveRecipe, for one). ActiveRecipe, EditItem and IngredNode have no upcasts but are owned the same way. */
%shared_ptr(ID)
%shared_ptr(NameDescPhoto)
%shared_ptr(Recipe)
%shared_ptr(Item)
%shared_ptr(Action)
%shared_ptr(Container)
%shared_ptr(Ingredient)
%shared_ptr(Tool)
%shared_ptr(Tag)
%shared_ptr(Unit)
%shared_ptr(RecipeNode)
%shared_ptr(ActiveItem)
%shared_ptr(ActiveStep)
%shared_ptr(ActiveIngredient)
%shared_ptr(ActiveContainer)
%shared_ptr(ActiveRegion)
%shared_ptr(ActiveRecipe)
%shared_ptr(EditItem)
%shared_ptr(IngredNode)

%include "platform.i"
%include "model.i"
%include "cabinet.i"
%include "active.i"
%include "edit.i"
