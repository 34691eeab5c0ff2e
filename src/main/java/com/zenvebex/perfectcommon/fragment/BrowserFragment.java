/*
 * Shows a grid of recipes that can be narrowed by a search box and by a tag picked from a popup
 * list, and lets the user drill down into a recipe's variations and back out again. updateRecipes
 * is the central step. It picks a query from either the top of variationStack or the search text
 * plus selected tag, then clears the cache and refreshes the adapter. Most navigation methods call
 * it and then selectRecipe. Pushing a variation level saves the current adapter and list scroll
 * state in a NavState, and popping restores them. The chosen recipe is written to PerfectCommon's
 * current recipe, which in landscape also drives the detail fragment and the delete button.
 */
package com.zenvebex.perfectcommon.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenvebex.perfectcommon.R;
import com.zenvebex.perfectcommon.activity.CabinetActivity;
import com.zenvebex.perfectcommon.activity.CabinetActivityP;
import com.zenvebex.perfectcommon.activity.MainActivity;
import com.zenvebex.perfectcommon.activity.NewRecipeActivity;
import com.zenvebex.perfectcommon.activity.NewRecipeActivityP;
import com.zenvebex.perfectcommon.activity.ReferenceActivity;
import com.zenvebex.perfectcommon.activity.ReferenceActivityP;
import com.zenvebex.perfectcommon.adapter.DrinkImageAdapter;
import com.zenvebex.perfectcommon.adapter.TagAdapter;
import com.zenvebex.perfectcommon.general.Constants;
import com.zenvebex.perfectcommon.general.PerfectCommon;
import com.zenvebex.perfectcommon.general.RecipeQueryCache;
import com.zenvebex.perfectcommon.jni.AppContext;
import com.zenvebex.perfectcommon.jni.Recipe;
import com.zenvebex.perfectcommon.jni.RecipeQueryResult;
import com.zenvebex.perfectcommon.jni.Tag;
import com.zenvebex.perfectcommon.jni.TagQueryResult;
import com.zenvebex.perfectcommon.jni.core;

import java.util.ArrayList;
import java.util.Stack;

public class BrowserFragment extends BaseFragment {
	private final static String LOG_TAG = "BrowserFragment";

	private View view;
	private DrinkImageAdapter dia;
	private AbsListView drinksView;
	private Resources res;
	/**
	 * Set when the cabinet activity is launched and cleared by cabinetRefresh, so the refresh on
	 * return runs once per visit.
	 */
	private boolean doCabinetRefresh = false;

	private TagAdapter ta = null;
	/**
	 * Backing list of the TagAdapter. setTagList rebuilds it in place, so the adapter keeps seeing
	 * the same list object.
	 */
	private ArrayList<Tag> tags = new ArrayList<Tag>();
	/**
	 * Tag meaning no filter. The code checks for it with equal against the adapter's selected tag,
	 * not by reference.
	 */
	private Tag tagAll;
	private ListPopupWindow lpwFilters;
	private EditText etSearch;
	private ImageView ivClearSearch;
	private LinearLayout llButtonBar;
	private ImageButton ibFilters, ibReference, ibAddDrink, ibCabinet,
			ibDelete;
	private TextView tvFilterName;

	/**
	 * Shared by every DrinkImageAdapter this fragment creates. Only its query changes between
	 * levels, so the adapters all read the same rows.
	 */
	private final RecipeQueryCache recipes = new RecipeQueryCache();
	/**
	 * One entry per variation level entered; an empty stack means the root browse view with search
	 * and filters.
	 */
	private Stack<NavState> variationStack;

	/**** life cycle ********************************************************/

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_browser, container, false);
		res = parentActivity.getResources();
		tagAll = new Tag(res.getString(R.string.all_recipes));
		variationStack = new Stack<NavState>();

		drinksView = (AbsListView) view.findViewById(R.id.gridRecipes);

		dia = new DrinkImageAdapter(parentActivity, recipes, this);
		drinksView.setAdapter(dia);

		drinksView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// The current recipe must be set first, because the checks below read it
						// through PerfectCommon.getRecipe().
						setRecipe(position);
						if (PerfectCommon.portraitMode) {
							// In portrait, the detail fragment opens only for a recipe with no
							// variations, or for item 0 at a variation level, which showVariations
							// never drills into.
							if ((PerfectCommon.getRecipe().variation_children() == 0)
									|| ((variationStack.size() > 0) && (position == 0))) {
								ma.browserRecipeFragment.setRecipe(PerfectCommon
										.getRecipe());
								ma.navToFrag(MainActivity.Frag.BROWSER_RECIPE);
							}
						}
						showVariations(position);
						updateRecipes();
					}

				});

		// The system tags are stored here before setTagList runs below, since it queries recipes
		// under each of them.
		PerfectCommon.tagMenu = Tag.system(PerfectCommon.db,
				Tag.system_t.MENU);
		PerfectCommon.tagFavorites = Tag.system(PerfectCommon.db,
				Tag.system_t.FAVORITE);
		PerfectCommon.tagCabinet = Tag.system(PerfectCommon.db,
				Tag.system_t.CABINET);
		PerfectCommon.tagUser = Tag.system(PerfectCommon.db,
				Tag.system_t.USER);

		llButtonBar = (LinearLayout) view.findViewById(R.id.buttonBar);

		ibFilters = (ImageButton) view.findViewById(R.id.ibFilters);
		ibFilters.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// At a variation level this button acts as back; updateRecipes swaps its icon to
				// match.
				if (variationStack.size() > 0) {
					navVariationPop();
				} else {
					showFilters(parentActivity);
				}
			}
		});

		tvFilterName = (TextView) view.findViewById(R.id.tvFilterName);
		String filterName = res.getString(R.string.all_recipes);
		tvFilterName.setText(filterName);

		ibReference = (ImageButton) view.findViewById(R.id.ibReference);
		ibReference.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Disabled until onResume, so a second tap cannot start the activity twice.
				ibReference.setEnabled(false);
				Intent intent = new Intent(parentActivity,
						PerfectCommon.portraitMode ? ReferenceActivityP.class
								: ReferenceActivity.class);
				startActivity(intent);
			}
		});

		ibAddDrink = (ImageButton) view.findViewById(R.id.ibAddDrink);
		ibAddDrink.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(parentActivity,
						PerfectCommon.portraitMode ? NewRecipeActivityP.class
								: NewRecipeActivity.class);
				// Request code NEW_RECIPE is matched in onActivityResult.
				startActivityForResult(intent, Constants.NEW_RECIPE);
			}
		});

		ibCabinet = (ImageButton) view.findViewById(R.id.ibCabinet);
		ibCabinet.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ibCabinet.setEnabled(false);
				Intent intent = new Intent(parentActivity,
						PerfectCommon.portraitMode ? CabinetActivityP.class
								: CabinetActivity.class);
				intent.putExtra(CabinetActivity.EXTRAS_SELECT_MODE, false);
				// Consumed by cabinetRefresh after returning, because cabinet edits can change
				// which recipes the cabinet tag matches.
				doCabinetRefresh = true;
				startActivity(intent);
			}
		});

		ibDelete = (ImageButton) view.findViewById(R.id.ibDelete);
		// Some layouts have no delete button, so the listener is attached only when it exists.
		if (ibDelete != null) {
			ibDelete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					doDelete();
				}
			});
		}

		ivClearSearch = (ImageView) view.findViewById(R.id.ivClearSearch);
		ivClearSearch.setVisibility(View.GONE);
		ivClearSearch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing the text fires onTextChanged, which re-runs the search. For example,
				// clearing "gin" gives start 0, before 3, count 0.
				etSearch.setText("");
			}
		});

		etSearch = (EditText) view.findViewById(R.id.etSearch);
		etSearch.setImeActionLabel(res.getString(R.string.search),
				KeyEvent.KEYCODE_ENTER);
		etSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// The sum is zero only when nothing was replaced or inserted at position 0, such
				// as setting empty text on an empty field, so that case skips a redundant query.
				if (start + before + count > 0) {
					navSearch();
				}
			}
		});

		etSearch.setOnKeyListener(enterKeyFilter);

		// ta is created once and kept in a field, so a recreated view reuses the existing adapter
		// and its selected tag.
		setTagList();
		if (ta == null) {
			ta = new TagAdapter(parentActivity,
					R.layout.list_item_filter, tags, tagAll);
		}

		updateRecipes();

		// The first row of the fresh query becomes the current recipe.
		PerfectCommon.setRecipe(recipes.getRecipe(0));
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Re-enables the buttons that their click handlers disabled before launching an activity.
		ibReference.setEnabled(true);
		ibCabinet.setEnabled(true);
		// In landscape, delete stays disabled until setRecipe finds a deletable recipe.
		if (!PerfectCommon.portraitMode && ibDelete != null) {
			ibDelete.setAlpha(Constants.DISABLED_ALPHA);
			ibDelete.setEnabled(false);
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		if (!hidden) {
			// Re-queries on becoming visible, because other fragments may have changed the data
			// while this one was hidden. The invalidate is posted so it runs after the adapter
			// refresh is handled.
			updateRecipes();
			drinksView.post(new Runnable() {
				@Override
				public void run() {
					drinksView.invalidate();
				}
			});
		}
	}

	public void showVariations(int position) {
		Recipe recipe = this.recipes.getRecipe(position);
		if (recipe != null) {
			// Drill down only for a recipe with variation children, and at a nested level never
			// for item 0. For example, tapping position 0 at the root with children pushes, but
			// tapping position 0 inside a level does not.
			if (recipe.variation_children() > 0
					&& (variationStack.size() == 0 || position > 0)) {
				navVariationPush(recipe, position);
			}
		}
	}

	// processes the refresh deferred after opening the cabinet
	public void cabinetRefresh() {
		if (doCabinetRefresh) {
			doCabinetRefresh = false;
			navRefresh();
		}
	}

	public void gotoRecipe(String recipeName) {
		etSearch.setText(recipeName);
	}

	/**
	 * Returns the recipe whose variations are currently listed, or null at the root.
	 */
	public Recipe getVariation() {
		return variationStack.size() > 0 ? variationStack.peek().recipe : null;
	}

	/**** adapter *************************************************************/

	private void setTagList() {
		TagQueryResult tqr = PerfectCommon.db
				.recipe_tags();
		// The final order is All, User, Menu, Favorites, Cabinet, then the database tags. Each
		// system tag is inserted at index 0, so later inserts land in front of earlier ones. A
		// system tag is added only when the current search finds recipes under it.
		tags.clear();
		for (int i = 0; i < tqr.count(); i++) {
			int id = tqr.id(i);
			Tag t = PerfectCommon.db.tag(id);
			tags.add(t);
		}

		// add system tags
		String curSearch = etSearch.getText().toString();
		RecipeQueryResult rqr = null;

		// add cabinet tag if there are recipes for the cabinet
		rqr = PerfectCommon.db
				.recipes_name_like(curSearch,
						PerfectCommon.tagCabinet);
		if (rqr.count() > 0) {
			tags.add(0, PerfectCommon.tagCabinet);
		}

		// add favorites tag if there are recipes for the favorites
		rqr = PerfectCommon.db
				.recipes_name_like(curSearch,
						PerfectCommon.tagFavorites);
		if (rqr.count() > 0) {
			tags.add(0, PerfectCommon.tagFavorites);
		}

		// add menu tag if there are recipes for the menu
		rqr = PerfectCommon.db
				.recipes_name_like(curSearch,
						PerfectCommon.tagMenu);
		if (rqr.count() > 0) {
			tags.add(0, PerfectCommon.tagMenu);
		}

		// add user recipes if there are recipes
		rqr = PerfectCommon.db
				.recipes_name_like(curSearch,
						PerfectCommon.tagUser);
		if (rqr.count() > 0) {
			tags.add(0, PerfectCommon.tagUser);
		}

		// add all recipes tag
		tags.add(0, tagAll);
	}

	private void showFilters(Activity context) {
		// Only one popup exists at a time: the dismiss listener clears the field. The tag list is
		// rebuilt on each opening so the system tags match the current search text.
		if (lpwFilters == null) {
			setTagList();
			lpwFilters = new ListPopupWindow(parentActivity);
			lpwFilters.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.popup_filters_bg));
			lpwFilters.setAdapter(ta);
			int[] location = new int[2];
			ibFilters.getLocationOnScreen(location);
			lpwFilters.setAnchorView(llButtonBar);
			// The popup is anchored to the button bar and shifted right by the filter button's
			// screen x-coordinate so it opens under that button.
			lpwFilters.setHorizontalOffset(location[0]);
			lpwFilters.setVerticalOffset(10);
			Resources r = parentActivity.getResources();
			lpwFilters.setWidth(Math.round(r
					.getDimension(R.dimen.filter_popup_width)));
			lpwFilters.setHeight(Math.round(r
					.getDimension(R.dimen.filter_popup_height)));
			lpwFilters.setModal(true);
			ta.notifyDataSetChanged();
			lpwFilters
					.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						public void onItemClick(AdapterView<?> adapter,
								View view, int position, long id) {
							// position indexes tags directly, because tags is the list the adapter
							// shows.
							Tag t = tags.get(position);
							ta.setSelected(t);
							tvFilterName.setText(Tag.tagLabel(t));
							lpwFilters.dismiss();
							// Reloads the grid under the new tag and selects its first recipe.
							navSearch();
						}
					});
			lpwFilters
					.setOnDismissListener(new PopupWindow.OnDismissListener() {
						@Override
						public void onDismiss() {
							lpwFilters = null;
						}
					});
			lpwFilters.show();
		}
	}

	/**
	 * In landscape, also pushes the recipe into the detail pane. Delete is enabled only for a
	 * non-null recipe whose author differs from core.getPiAuthorString().
	 */
	private void setRecipe(int idx) {
		PerfectCommon.setRecipe(recipes.getRecipe(idx));
		if (!PerfectCommon.portraitMode) {
			ma.browserRecipeFragment.setRecipe(PerfectCommon.getRecipe());
			if (PerfectCommon.getRecipe() == null
					|| PerfectCommon.getRecipe().author()
							.equals(core.getPiAuthorString())) {
				ibDelete.setAlpha(Constants.DISABLED_ALPHA);
				ibDelete.setEnabled(false);
			} else {
				ibDelete.setAlpha(1.0f);
				ibDelete.setEnabled(true);
			}
		}
	}

	private void selectRecipe(final int idx) {
		setRecipe(idx);
		// Selection is posted so it applies after the list has processed the new adapter data.
		drinksView.post(new Runnable() {
			public void run() {
				drinksView.setSelection(idx);
			}
		});
	}

	/**** variation stack *****************************************************/

	private void navSearch() {
		updateRecipes();
		selectRecipe(0);
	}

	/**
	 * Snapshot of one level: the recipe whose variations the next level lists, that level's
	 * adapter, and the list view's saved scroll state.
	 */
	static class NavState {
		Recipe recipe;
		DrinkImageAdapter dia;
		Parcelable state;
	}

	private void navVariationPush(Recipe recipe, int position) {
		NavState ns = new NavState();
		ns.recipe = recipe;
		ns.dia = dia;
		// The state is saved before setAdapter below, which would reset the list position.
		ns.state = drinksView.onSaveInstanceState();
		variationStack.push(ns);

		// A fresh adapter for the new level; the old one stays in the NavState so popping can put
		// it back.
		dia = new DrinkImageAdapter(parentActivity, recipes, this);
		drinksView.setAdapter(dia);
		updateRecipes();

		selectRecipe(0);
	}

	public void navVariationPop() {
		// With nothing to pop, it falls back to the root view with the All tag.
		if (variationStack.size() <= 0) {
			navTop();
		} else {
			NavState ns = variationStack.pop();
			dia = ns.dia;
			drinksView.setAdapter(dia);
			// The scroll state is restored after setAdapter, because setting an adapter resets the
			// list position.
			drinksView.onRestoreInstanceState(ns.state);
			updateRecipes();
		}
	}

	/**** back button handling *****************************************************/

	public boolean onBackButtonPressed() {
		// Back is handled in this priority order: leave a variation level, clear an active search,
		// reset to the All tag. It returns false only when none applies, so the caller can handle
		// back itself.
		boolean handled = true;

		if (variationStack.size() > 0) {
			// if at a variation, go up one level
			navVariationPop();
		} else if (etSearch.getVisibility() == View.VISIBLE
				&& etSearch.getText().length() > 0) {
			// if launch view and search is active, remove search filter
			etSearch.setText("");
		} else if (!tagAll.equal(ta.getSelected())) {

			// if launch view and not the all (default) tag then return to it
			ta.setSelected(tagAll);
			navSearch();
		} else {
			// nothing done with back button activation
			handled = false;
		}

		return handled;
	}

	/**** navigate ************************************************************/

	public void navRefresh() {
		navRefresh(ta.getSelected());
	}

	public void navRefresh(Tag tag) {
		// Refreshes only when the tag is null or is the filter being shown. The current recipe is
		// then reselected by id, falling back to item 0 when find returns a negative index.
		if ((tag == null) || tag.equal(ta.getSelected())) {

			updateRecipes();

			// if no recipes are left, navigate to top
			if (recipes.count() == 0) {
				navTop();
			} else {
				// move to source recipe
				int i = (PerfectCommon.getRecipe() == null) ? 0
						: recipes.find(PerfectCommon.getRecipe().id());
				selectRecipe((i < 0) ? 0 : i);
			}
		}
	}

	private void navTop() {
		// The stack is cleared without restoring saved adapters, so the current adapter stays and
		// is switched to root mode by updateRecipes.
		this.variationStack.clear();
		this.ta.setSelected(tagAll);
		updateRecipes();
		selectRecipe(0);
	}

	/**
	 * Delete recipe Handles delete and variation jumps
	 */
	public void doDelete() {

		// Shows a confirmation dialog; the deletion happens only on the positive button.
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				parentActivity);
		String msg = getResources().getString(R.string.delete) + " ";
		msg += PerfectCommon.getRecipe().display_name() + "?";
		alertDialogBuilder
				.setMessage(msg)
				.setCancelable(false)
				.setPositiveButton(getResources().getString(R.string.delete),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {

								// get parent, this happens two ways when
								// navigation variations
								Recipe parentRecipe = PerfectCommon.db
										.variation_parent(PerfectCommon
												.getRecipe());
								Recipe curVariation = getVariation();
								// True when the recipe being deleted is the one whose variations
								// this level lists; that level is then popped.
								boolean varDestroyed = ((curVariation != null) && (curVariation
										.id() == PerfectCommon.getRecipe()
										.id()));

								// save the location
								int i = 0;
								if (!varDestroyed) {
									i = recipes.find(PerfectCommon.getRecipe()
											.id());
									// Selection moves to the item before the deleted one: index 3
									// becomes 2, while index 0 stays 0.
									if (i >= 1) {
										i--;
									}
								}
								// do destroy
								PerfectCommon.db
										.destroy(PerfectCommon.getRecipe());
								PerfectCommon.setRecipe(parentRecipe);
								if (varDestroyed) {
									navVariationPop();
								} else {
									updateRecipes();
									setRecipe(i);
								}

								if (PerfectCommon.portraitMode) {
									// In portrait, the delete comes from the detail screen, so the
									// app navigates back to the grid.
									ma.navBack();
								}
							}
						});

		alertDialogBuilder.setNegativeButton(
				getResources().getString(R.string.cancel),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
					}
				});

		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}

	/**** helpers *************************************************************/

	private void updateRecipes() {
		// At a variation level, search is hidden and the query lists the top recipe with its
		// variations. Otherwise, the query uses the search text and the selected tag.
		if (variationStack.size() > 0) {
			etSearch.setVisibility(View.INVISIBLE);
			ivClearSearch.setVisibility(View.INVISIBLE);
			ibFilters.setImageResource(R.drawable.browse_back_button);

			dia.setIsRootLevel(false);
			NavState ns = variationStack.peek();
			recipes.setQuery(PerfectCommon.db
					.variation_with_children(ns.recipe));
			tvFilterName.setText(res.getString(R.string.variations_of) + " "
					+ ns.recipe.display_name());
		} else {
			String searchText = etSearch.getText().toString();
			etSearch.setVisibility(View.VISIBLE);
			ivClearSearch.setVisibility(searchText.isEmpty() ? View.GONE
					: View.VISIBLE);
			boolean showAll = tagAll.equal(ta.getSelected());
			ibFilters
					.setImageResource(showAll ? R.drawable.browse_browser_view_button
							: R.drawable.browse_browser_view_button_active);

			if (searchText.isEmpty()) {
				tvFilterName.setText(Tag.tagLabel(ta.getSelected()));
			} else {
				tvFilterName.setText(R.string.search_results);
			}

			dia.setIsRootLevel(true);
			// With no search text and the All tag, every recipe is listed. Otherwise, the query
			// matches name or ingredient, with a null tag when showAll is true. For example,
			// "lime" under Favorites queries with tagFavorites and shows the search-results label.
			if (searchText.isEmpty() && showAll) {
				recipes.setQuery(PerfectCommon.db
						.recipes_name_like("", null));
			} else {
				Tag tag = showAll ? null : ta.getSelected();
				recipes.setQuery(PerfectCommon.db
						.recipes_name_or_ingredient_like(searchText, tag));
			}
		}

		// The cache is cleared after setQuery so no rows from the previous query are served.
		recipes.clearCache();
		if (dia != null) {
			dia.notifyDataSetChanged();
		}
	}

	/**** activity result *********************************************/

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		switch (requestCode) {
		case Constants.NEW_RECIPE:
			if (resultCode == Activity.RESULT_OK) {
				// A missing extra yields -1, which fails the range check against the template
				// enum, so nothing happens.
				int templateIndex = data.getIntExtra(NewRecipeActivity.EXTRAS_TEMPLATE, -1);
				if (templateIndex >= 0 && templateIndex < AppContext.template_recipe_t.values().length) {
					// The recipe being browsed is kept in the edit fragment before being replaced
					// by the template copy that the edit screen starts from in NEW mode.
					ma.editRecipeFragment.lastBrowseRecipe = PerfectCommon.getRecipe();
					PerfectCommon.setRecipe(PerfectCommon.coreAppContext.getTemplateRecipe(AppContext.template_recipe_t.values()[templateIndex]));
					recipeCheckpoint("new_recipe");
					ma.editRecipeFragment.editMode = EditRecipeFragment.EditMode.NEW;
					ma.navToFrag(MainActivity.Frag.EDIT_RECIPE);
				}
			}
			break;

		default:
			break;
		}
	}
}
