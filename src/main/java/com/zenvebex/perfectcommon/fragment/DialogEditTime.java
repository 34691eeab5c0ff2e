/*
 * Edits a step's time as a number and a unit picked on two linked wheels, then writes the result
 * into the edit item's node and asks the parent action dialog to refresh. Both wheels reserve row
 * 0 for a "-" placeholder, and change listeners keep them consistent: both at 0, or both past 0.
 * setWheels loads the stored amount and unit into the wheels once both exist, and the OK button
 * reads them back.
 */
package com.zenvebex.perfectcommon.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import com.zenvebex.perfectcommon.R;
import com.zenvebex.perfectcommon.general.PerfectCommon;
import com.zenvebex.perfectcommon.jni.Amount;
import com.zenvebex.perfectcommon.jni.EditItem;
import com.zenvebex.perfectcommon.jni.EditRecipe;
import com.zenvebex.perfectcommon.jni.Unit;
import com.zenvebex.perfectcommon.jni.UnitDeque;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class DialogEditTime extends BaseEditDialogFragment {
	private static String LOG_TAG = "DialogEditTime";
	private WheelView wvAmounts;
	private WheelView wvUnits;
	/**
	 * Action units with a "-" entry pushed to the front, so unit wheel rows line up with this list
	 * and row 0 means no unit.
	 */
	private UnitDeque units;
	private Button btnOk;

	private DialogEditAction mParent;
	private EditItem mItem;

	public DialogEditTime() {
	}

	public DialogEditTime(DialogEditAction parent, EditItem item) {
		this.mParent = parent;
		this.mItem = item;
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.dialog_edit_time, container);

		wvAmounts = (WheelView)view.findViewById(R.id.wvAmounts);
		wvAmounts.setVisibleItems(3);
		wvAmounts.setViewAdapter(new AmountAdapter(getActivity()));
		// Moving the amount to 0 clears the unit; moving it off 0 while the unit is the
		// placeholder picks row 1, the first real unit. For example, amount 0 to 5 with unit "-"
		// gives 5 of the first action unit.
		wvAmounts.addChangingListener(new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				if (newValue == 0) {
					wvUnits.setCurrentItem(0);
				} else if (wvUnits.getCurrentItem() == 0) {
					wvUnits.setCurrentItem(1);
				}
			}
		});	
		
		units = EditRecipe.action_units(PerfectCommon.db);
		units.push_front(new Unit("-"));
		wvUnits = (WheelView)view.findViewById(R.id.wvUnits);
		wvUnits.setVisibleItems(3);
		wvUnits.setViewAdapter(new UnitAdapter(getActivity()));
		// Mirror of the amount rule: unit 0 clears the amount, and a real unit chosen while the
		// amount is 0 sets the amount to 1.
		wvUnits.addChangingListener(new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				if (newValue == 0) {
					wvAmounts.setCurrentItem(0);
				} else if (wvAmounts.getCurrentItem() == 0) {
					wvAmounts.setCurrentItem(1);
				}
			}
		});		
		// Must run after both wheels have adapters, because each wheel's listener moves the other
		// wheel.
		setWheels();
		
		btnOk = (Button)view.findViewById(R.id.btnOk);
		btnOk.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Amount a = new Amount();
				// The amount is the wheel row itself, since row n shows n; row 0 gives 0 together
				// with the placeholder unit.
				a.setAmount(wvAmounts.getCurrentItem());
				a.setUnit(units.getitem(wvUnits.getCurrentItem()));
				mItem.node().amount(a);
				mParent.updateTime();
				DialogEditTime.this.dismiss();
			}
		});	
		
		WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
        params.y = 10;
        getDialog().getWindow().setAttributes(params);
        
		return view;
	}
	
	void setWheels() {
		Amount a = mItem.node().amount();
		double aval = a.getAmount();
		// Fractions are dropped, so a stored 2.5 positions the wheel on 2.
		int iaval = (int) Math.floor(aval);
		wvAmounts.setCurrentItem(iaval);
		
		Unit u = a.getUnit();
		int indexUnit = 0;
		if (u !=null) {
			// Starts at 1 to skip the placeholder; when no unit is stored or its id is not found,
			// row 0 stays selected.
			for (int i=1; i< units.size(); ++i) {
				if (units.getitem(i).id() == u.id()) {
					indexUnit = i;
					break;
				}
			}
		}
		wvUnits.setCurrentItem(indexUnit);
	}
 
    // Unit adapter
    private class UnitAdapter extends AbstractWheelTextAdapter {
    	protected UnitAdapter(Context context) {
			super(context, android.R.layout.simple_list_item_1, NO_RESOURCE);
			setItemTextResource(android.R.id.text1);
		}
        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }
        @Override
        public int getItemsCount() {
            return (int) units.size();
        }
        @Override
        protected CharSequence getItemText(int index) {
            return units.getitem(index).display_name(); 
        }
    }        
    
    private class AmountAdapter extends AbstractWheelTextAdapter {
    	protected AmountAdapter(Context context) {
			super(context, android.R.layout.simple_list_item_1, NO_RESOURCE);
			setItemTextResource(android.R.id.text1);
		}
        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }
        @Override
        public int getItemsCount() {
            // Fixed range of rows 0 to 59, with row 0 drawn as "-".
            return 60;
        }
        @Override
        protected CharSequence getItemText(int index) {
            return (index == 0) ? "-" : Integer.toString(index);
        }
    }    
}
