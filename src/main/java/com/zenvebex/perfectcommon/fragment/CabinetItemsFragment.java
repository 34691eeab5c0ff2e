/*
 * Lists cabinet ingredients in a ListView through CabinetAdapter, filters them from a search box
 * via PerfectCommon.cabinet, and shows help or reference HTML for the selected row in the
 * activity's detail fragment. The selected row index lives in the activity's selected field, with
 * -1 for none, and showHelp reads it to choose one of four HTML sources. A boolean intent extra
 * picks the mode: select mode returns the chosen ingredient's id as the activity result, while the
 * normal mode offers a Clear button that empties the cabinet after confirmation.
 */
package com.zenvebex.perfectcommon.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.zenvebex.perfectcommon.R;
import com.zenvebex.perfectcommon.activity.CabinetActivity;
import com.zenvebex.perfectcommon.adapter.CabinetAdapter;
import com.zenvebex.perfectcommon.general.PerfectCommon;
import com.zenvebex.perfectcommon.general.Util;
import com.zenvebex.perfectcommon.jni.IngredNode;
import com.zenvebex.perfectcommon.jni.Ingredient;
import com.zenvebex.perfectcommon.jni.IngredientDeque;
import com.zenvebex.perfectcommon.jni.core;
import com.zenvebex.perfectcommon.jni.edit_help_location_t;

public class CabinetItemsFragment extends BaseFragment {
	private View view;
	private ListView lvItems;
	private Button btnInfo;
	private Button btnSelect;
	private Button btnClear;
	private Resources res;
	private CabinetActivity ca;
	private EditText etSearch;
	private ImageView ivClearSearch;
	private CabinetAdapter cabinetAdapter;
	/**
	 * Last applied filter text, so filterIngredients runs only when the typed text actually
	 * changes; it starts empty to match the empty search box.
	 */
	private String searchText = "";
	/**
	 * Read once from the launching intent in onCreateView and used by the adapter, the buttons and
	 * showHelp.
	 */
	private boolean selectMode = false;
    private IngredientDeque changedIngreds = new IngredientDeque();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		view = inflater.inflate(R.layout.fragment_cabinet_ingredients,
				container, false);

		res = parentActivity.getResources();

		// See if we were started in Select Mode
		selectMode = parentActivity.getIntent().getBooleanExtra(
				CabinetActivity.EXTRAS_SELECT_MODE,
				false);

		lvItems = (ListView) view.findViewById(R.id.lvItems);
		ca = (CabinetActivity) parentActivity;
		cabinetAdapter = new CabinetAdapter(parentActivity, ca, selectMode);
		lvItems.setAdapter(cabinetAdapter);

		ivClearSearch = (ImageView) view.findViewById(R.id.ivClearSearch);
		// The clear icon stays hidden until text is typed.
		ivClearSearch.setVisibility(View.GONE);
		ivClearSearch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Setting empty text fires onTextChanged, which clears the filter, hides this icon
				// and refreshes the list.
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
				// call core cabinet to filter ingredients by text typed
				String text = etSearch.getText().toString();
				// Typing "gi" then "gin" filters twice; an event whose text equals the stored
				// filter skips filtering but still refreshes the list.
				if (!searchText.equals(text)) {
					searchText = text;
					PerfectCommon.cabinet.filterIngredients(searchText);
				}
				// only show if text in search box
				ivClearSearch.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
				cabinetAdapter.notifyDataSetChanged();
			}
		});

		etSearch.setOnKeyListener(enterKeyFilter);

		String fontName = res.getString(R.string.cab_items_font);
		btnInfo = (Button) view.findViewById(R.id.btnInfo);
		// The info button exists only in portrait, where it updates the detail HTML and then moves
		// to the detail fragment.
		if (PerfectCommon.portraitMode) {
			btnInfo.setVisibility(View.VISIBLE);
			Util.setFont(btnInfo, fontName);

			btnInfo.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					showHelp();
					ca.navToFrag(CabinetActivity.Frag.DETAIL);
				}
			});
		} else {
			btnInfo.setVisibility(View.GONE);
		}
		
		btnSelect = (Button) view.findViewById(R.id.btnSelect);
		btnClear = (Button) view.findViewById(R.id.btnClear);
		// in select mode, show Select button, hide Clear button
		if (selectMode) {
			Util.setFont(btnSelect, fontName);
			btnSelect.setVisibility(View.VISIBLE);
			btnClear.setVisibility(View.GONE);
			
			btnSelect.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// return selected ingredient id in an Intent
	        		int idx = ca.selected;
	        		// An index of -1 means no row is selected, and category rows are not returned,
	        		// so in either case Select does nothing.
	        		if (idx >= 0) {
		        		Ingredient selected = 
		        				((IngredNode)cabinetAdapter.getItem(idx)).getIngred();
		        		if (selected.type() != Ingredient.type_t.CATEGORY) {
		                    Intent intent = new Intent();
		                    intent.putExtra(CabinetActivity.EXTRAS_SELECTION,
		                    		selected.id());
		                    // The ingredient id goes back under EXTRAS_SELECTION with RESULT_OK,
		                    // and the activity finishes at once.
		                    parentActivity.setResult(Activity.RESULT_OK, intent);
		                    parentActivity.finish();
		        		}
	        		}
				}
			});
		}
		// otherwise show Clear button, hide Select button
		else {
			Util.setFont(btnClear, fontName);
			btnClear.setVisibility(View.VISIBLE);
			btnSelect.setVisibility(View.GONE);
			
			// allow user to clear their ingredients list
			btnClear.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// With no user ingredients the button does nothing and no dialog appears.
					if (PerfectCommon.db.user_ingredient_count() > 0) {
					    AlertDialog.Builder alertDialogBuilder
					            = new AlertDialog.Builder(CabinetItemsFragment.this.getActivity());
					    // ask for confirmation before clearing
					    alertDialogBuilder.setMessage(res.getString(R.string.clear_confirm))
					      .setCancelable(false)
					      .setPositiveButton(res.getString(R.string.clear),
					        new DialogInterface.OnClickListener() {
					              public void onClick(DialogInterface dialog, int id) {
					              	// The list is refreshed after clearing so the emptied cabinet
					              	// shows at once.
					              	PerfectCommon.cabinet.clearCabinet();
					            	cabinetAdapter.notifyDataSetChanged();
					          }
					      })
					    .setNegativeButton(res.getString(R.string.cancel),
					      new DialogInterface.OnClickListener() {
					          public void onClick(DialogInterface dialog, int id) {
				                  dialog.dismiss();
					          }
					      });
					    AlertDialog alertDialog = alertDialogBuilder.create();
					    alertDialog.show();
					}
				}
			});
		}

		// show help page after layout is done
		view.post(new Runnable() {
			@Override
			public void run() {
				showHelp();
			}
		});

		return view;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		if (!hidden) { // update when shown
			// Runs only when a row is selected; posting defers the scroll until the list can act
			// on it, and landscape also refreshes the detail pane because it has no info button.
			if (ca.selected >= 0) {
				lvItems.post(new Runnable() {
					@Override
					public void run() {
						lvItems.smoothScrollToPosition(ca.selected);
						// show help in landscape mode
						if (!PerfectCommon.portraitMode) {
							showHelp();
						}
					}
				});
			}
		}
	}
	
	public void showHelp() {
		Ingredient selected = null;
		// No selection leaves selected null, which routes to the generic help pages below.
		if (ca.selected != -1) {
			selected = ((IngredNode) cabinetAdapter.getItem(
				ca.selected)).getIngred();
		}
		
		String html = "";
		// Select mode shows edit help for choosing an ingredient, with or without the selected
		// one; normal mode shows the selected ingredient's reference page or the general Cabinet
		// topic.
		if (selected != null) {
			if (selectMode) {
				html = core.edit_help_html(PerfectCommon.db,
						edit_help_location_t.EDIT_INGREDIENT_SELECT, selected);
			} else {				
				html = core.reference_html(selected, PerfectCommon.db);
			}
		} else {
			if (selectMode) {
				html = core.edit_help_html(PerfectCommon.db,
						edit_help_location_t.EDIT_INGREDIENT_SELECT);	
			} else {
				// show generic "Here is your Cabinet" text
				html = core.htmlFile("topics/Cabinet.html",
		        		PerfectCommon.db.language());
			}
		}
		
		// The HTML is both stored on the detail fragment and displayed at once.
		ca.detailFragment.htmlToDisplay = html;
		ca.detailFragment.showDetail(html);		
	}
	
	public void enableSelect(boolean enabled) {
		btnSelect.setEnabled(enabled);
		// A disabled Select button is dimmed to 60% opacity as well as disabled.
		btnSelect.setAlpha(enabled ? 1.0f : 0.6f);
	}
	
    public IngredientDeque getChangedIngredients() {
    	return changedIngreds;
    }
}
