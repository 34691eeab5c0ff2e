/* Interface of the model area: the catalogue model, PerfectDB, AppContext and the signal bridge,
 * the minimal Scale. See core.i. */
%{
#include "model.h"
#include "db.h"
#include "scale.h"
#include "app.h"
%}

/* Containers of the model (declared before the classes whose members use them). */
class Action; class Container; class Ingredient; class Tool; class Tag; class Unit; class RecipeNode;
%template(ActionDeque) std::deque<std::shared_ptr<Action>>;
%template(IngredientDeque) std::deque<std::shared_ptr<Ingredient>>;
%template(StringDeque) std::deque<std::string>;
%template(TagDeque) std::deque<std::shared_ptr<Tag>>;
%template(UnitDeque) std::deque<std::shared_ptr<Unit>>;
%template(RecipeNodeDeque) std::deque<std::shared_ptr<RecipeNode>>;
%template(IntDeque) std::deque<int>;

/* Constructors that no job reaches and whose committed overload numbers differ. */
%ignore ID::ID;
%ignore NameDescPhoto::NameDescPhoto;
%ignore Item::Item;
%ignore Action::Action;
%ignore Container::Container;
%ignore Ingredient::Ingredient;
%ignore Tool::Tool;
%ignore Recipe::Recipe;
%ignore AmountWithNote::AmountWithNote;
%nodefaultctor ID;
%nodefaultctor NameDescPhoto;
%nodefaultctor Action;
%nodefaultctor Container;
%nodefaultctor Ingredient;
%nodefaultctor Tool;
%nodefaultctor Recipe;
%nodefaultctor AmountWithNote;
%nodefaultctor PerfectDB;
%nodefaultctor AppContext;
%nodefaultctor Scale;
%nodefaultctor Preferences;

/* Members declared here that other areas define: remove the line when you define it. */

%immutable piAuthorString;

%include "model.h"
%template(RecipeQueryResult) QueryResult<Recipe>;
%template(ActionQueryResult) QueryResult<Action>;
%template(ContainerQueryResult) QueryResult<Container>;
%template(ToolQueryResult) QueryResult<Tool>;
%template(TagQueryResult) QueryResult<Tag>;
%include "db.h"
%include "scale.h"
%include "app.h"
