/* Interface of the edit area: the recipe editor's model (EditRecipe, EditItem) and the
 * ListLocation / ContainerMap that name its container images. See core.i. */
%{
#include "edit.h"
%}

%include "edit.h"

%template(ListLocation) std::pair<EditRecipe::edit_location_t, size_t>;
/* The committed ContainerMap has the older std_map's lookups (has_key, get) in place of the
 * current std_map's iteration members, which no Java calls. */
%define CONTAINER_MAP std::map<std::pair<EditRecipe::edit_location_t, size_t>, std::shared_ptr<RecipeNode>> %enddef
%ignore CONTAINER_MAP::iterator;
%ignore CONTAINER_MAP::find;
%ignore CONTAINER_MAP::begin;
%ignore CONTAINER_MAP::end;
%ignore CONTAINER_MAP::sizeImpl;
%ignore CONTAINER_MAP::containsImpl;
%ignore CONTAINER_MAP::putUnchecked;
%ignore CONTAINER_MAP::removeUnchecked;
%extend std::map<std::pair<EditRecipe::edit_location_t, size_t>, std::shared_ptr<RecipeNode>> {
    bool has_key(const std::pair<EditRecipe::edit_location_t, size_t>& key) {
        return self->count(key) > 0;
    }
    std::shared_ptr<RecipeNode> get(const std::pair<EditRecipe::edit_location_t, size_t>& key) {
        auto i = self->find(key);
        return i == self->end() ? nullptr : i->second;
    }
}
%template(ContainerMap) std::map<std::pair<EditRecipe::edit_location_t, size_t>, std::shared_ptr<RecipeNode>>;
