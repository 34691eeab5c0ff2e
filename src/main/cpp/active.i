/* Interface of the active area: building a recipe on the scale (ActiveRecipe and its items, the
 * scale's signal listeners) and the recipe card. See core.i. */
%{
#include "active.h"
#include "card.h"
%}

%template(ActiveItemDeque) std::deque<std::shared_ptr<ActiveItem>>;

%nodefaultctor ActiveItem;
%nodefaultctor ActiveStep;
%nodefaultctor ActiveIngredient;
%nodefaultctor ActiveContainer;
%nodefaultctor ActiveRegion;

%include "active.h"
%include "card.h"
