/*
 * Edits one action step of a recipe. A wheel lists the actions available for the section, a text
 * field holds the note, and a time row opens DialogEditTime but is shown only for actions with a
 * timer. Choosing a wheel entry replaces the node's action and resets its default amount. The node
 * held at construction is kept so revert can put it back. Save writes the note, and every exit
 * reports to the parent RecipeStepEditView through onFinishDialog(deleted, reverted).
 */
package com.zenvebex.perfectcommon.fragment;

import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvebex.perfectcommon.R;
import com.zenvebex.perfectcommon.general.PerfectCommon;
import com.zenvebex.perfectcommon.jni.Action;
import com.zenvebex.perfectcommon.jni.ActionDeque;
import com.zenvebex.perfectcommon.jni.Amount;
import com.zenvebex.perfectcommon.jni.EditItem;
import com.zenvebex.perfectcommon.jni.EditRecipe;
import com.zenvebex.perfectcommon.jni.RecipeNode;
import com.zenvebex.perfectcommon.jni.core;
import com.zenvebex.perfectcommon.jni.edit_help_location_t;
import com.zenvebex.perfectcommon.view.RecipeStepEditView;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class DialogEditAction extends BaseEditDialogFragment {
	private static String LOG_TAG = "DialogEditAction";
	private RecipeStepEditView mParent;
	private EditRecipe.edit_location_t mSection;
	private EditItem mItem;
	private WheelView wvActions;
	private LinearLayout llTime;
	private TextView tvTime;
	private RecipeNode mOriginalNode;
	private EditText etNote;
	private ActionDeque actions;

	public DialogEditAction() {
	}

	public DialogEditAction(RecipeStepEditView parent,
			EditRecipe.edit_location_t section, EditItem item) {
		// The wheel's choices depend on the recipe section being edited.
		actions = EditRecipe
				.list_actions(section, PerfectCommon.db);		
		mParent = parent;
		mSection = section;
		mItem = item;
		// Kept so onRevertDismiss can restore it as the item's node.
		mOriginalNode = new RecipeNode(mItem.node());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater
				.inflate(R.layout.dialog_edit_action, container);

		etNote = (EditText) view.findViewById(R.id.etNote);
		etNote.setText(mItem.node().note());
		
		// A node with no action gets the first listed action and its default amount, so setWheels
		// and updateTime always find an action.
		if (mItem.node().action() == null) {
			mItem.node(new RecipeNode(actions.front()));
			mItem.set_default_amount(PerfectCommon.db, PerfectCommon.coreAppContext.region(), mSection);
		}


		llTime = (LinearLayout) view.findViewById(R.id.llTime);
		llTime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				FragmentManager fm = getFragmentManager();
				DialogEditTime timeDialog = new DialogEditTime(
						DialogEditAction.this, mItem);
				// Request code -1; the time dialog also receives this fragment and the item
				// directly.
				timeDialog.setTargetFragment(DialogEditAction.this, -1);
				timeDialog.show(fm, "fragment_edit_action");
			}
		});
		tvTime = (TextView) view.findViewById(R.id.tvTime);
		updateTime();
		
		wvActions = (WheelView) view.findViewById(R.id.wvActions);
		wvActions.setVisibleItems(3);
		wvActions.setViewAdapter(new ActionAdapter(getActivity()));
		// The wheel is positioned before the listener is added, so setting the initial index does
		// not reset the item's amount.
		setWheels();
		wvActions.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				Action action = actions.getitem(newValue);
				mItem.node().item(action);
				// Every change of action replaces the previous amount with that action's default
				// for the current region and section.
				mItem.set_default_amount(PerfectCommon.db, PerfectCommon.coreAppContext.region(), mSection);
				updateTime();
			}
		});

		setupHelp(view, edit_help_location_t.EDIT_ACTIONS);
		// ibDelete comes from the base class and may be null; deleting is allowed only when the
		// parent says it can.
		if (ibDelete != null) {
			ibDelete.setEnabled(mParent.canDelete());
		}
		
		return view;
	}
    @Override
    protected void onSaveDismiss() {
    	String note = etNote.getText().toString();
    	mItem.node().note(note);
    	// Reports not deleted and not reverted.
    	mParent.onFinishDialog(false, false);
    }
    @Override
    protected void onRevertDismiss() {
    	mItem.node(mOriginalNode);
    	mParent.onFinishDialog(false, true);
    }
    @Override
    protected void onDeleteDismiss() {
    	mParent.onFinishDialog(true, false);
    }

	/**
	 * Finds the wheel index whose action id matches the node's action, falling back to 0 when none
	 * matches. Example: a match at entry 2 selects row 2.
	 */
	void setWheels() {
		Action action = mItem.node().action();
		int index = 0;
		for (int i = 0; i < actions.size(); ++i) {
			if (actions.getitem(i).id() == action.id()) {
				index = i;
				break;
			}
		}
		wvActions.setCurrentItem(index);
	}

	/**
	 * The time row appears only for timer actions. An amount of 0 or less shows empty text, and
	 * INVISIBLE keeps the row's space in the layout.
	 */
	public void updateTime() {
		Action action = mItem.node().action();
		if (action != null && action.has_timer() == true) {
			llTime.setVisibility(View.VISIBLE);
			Amount amount = mItem.node().amount();
			if (amount.getAmount() > 0) {
				tvTime.setText(amount.to_string());
			} else {
				tvTime.setText("");
			}
		} else {
			llTime.setVisibility(View.INVISIBLE);
		}
	}


	/**
	 * Reads the outer actions deque on every call, so the wheel follows that list directly.
	 */
	private class ActionAdapter extends AbstractWheelTextAdapter {
		protected ActionAdapter(Context context) {
			super(context, android.R.layout.simple_list_item_1,
					NO_RESOURCE);
			setItemTextResource(android.R.id.text1);
		}

		@Override
		public View getItem(int index, View cachedView, ViewGroup parent) {
			return super.getItem(index, cachedView, parent);
		}

		@Override
		public int getItemsCount() {
			return (int) DialogEditAction.this.actions.size();
		}

		@Override
		protected CharSequence getItemText(int index) {
			String s = DialogEditAction.this.actions.getitem(index)
					.display_name();
			return core.capitalize(s);
		}
	}
}
