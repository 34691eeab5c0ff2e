/*
 * Shows a dialog for editing one ingredient step of a recipe: picking the ingredient, choosing
 * measured or counted units, setting the amount on wheels, adding a note and optionally reading
 * the weight from a connected scale. The dialog edits the node of the given EditItem in place as
 * wheels and buttons change, then writes the wheel amount, note and scaling flag on save, or
 * restores the node captured at construction on revert. Picking an ingredient launches the cabinet
 * activity and resets the amount through setItem, which drives setAmount and the wheel visibility.
 * Scale callbacks are connected in onResume and disconnected in onPause; status changes open the
 * calibration dialog, and weight changes refresh the scale text.
 */
package com.zenvebex.perfectcommon.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.zenvebex.perfectcommon.R;
import com.zenvebex.perfectcommon.activity.CabinetActivity;
import com.zenvebex.perfectcommon.activity.CabinetActivityP;
import com.zenvebex.perfectcommon.general.PerfectCommon;
import com.zenvebex.perfectcommon.jni.Amount;
import com.zenvebex.perfectcommon.jni.AppContext;
import com.zenvebex.perfectcommon.jni.EditItem;
import com.zenvebex.perfectcommon.jni.EditRecipe;
import com.zenvebex.perfectcommon.jni.Ingredient;
import com.zenvebex.perfectcommon.jni.RecipeNode;
import com.zenvebex.perfectcommon.jni.Scale;
import com.zenvebex.perfectcommon.jni.Unit;
import com.zenvebex.perfectcommon.jni.UnitDeque;
import com.zenvebex.perfectcommon.jni.core;
import com.zenvebex.perfectcommon.jni.edit_help_location_t;
import com.zenvebex.perfectcommon.jni.region_t;
import com.zenvebex.perfectcommon.view.RecipeStepEditView;

import java.util.Vector;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class DialogEditIngred extends BaseEditDialogFragment {

	private static final String LOG_TAG = "DialogEditIngred";
	
	/**
	 * Wheel labels: indices 0 to 8 are tenths in descending order, index 9 ("-") means no
	 * fraction, and indices 10 to 14 are common fractions; each entry matches FRACTION_AMOUNTS at
	 * the same index.
	 */
	private final static String[] FRACTION_STRINGS = {".9", ".8", ".7", ".6", ".5", ".4", ".3", ".2", ".1", "-", "\u00bc", "\u2153", "\u00bd", "\u2154", "\u00be" };
	private final static float[]  FRACTION_AMOUNTS = {.9f,  .8f,  .7f,  .6f,  .5f,  .4f,  .3f,  .2f,  .1f,  .0f    ,    .25f,     1f/3f,   .5f,    2f/3f,   .75f  };
	/**
	 * Whole-number wheel has this many entries, so selectable whole amounts run from 0 to 6000;
	 * setAmount skips values outside that range.
	 */
	private final static int MAX_WHOLE = 6001;
	private final static int FRACTION_ZERO_INDEX = 9;
	/**
	 * Tolerance for treating a float fraction as zero or as an exact match to a table entry.
	 */
	private final static double FRACTION_FUDGE = 0.00000001;
	
	/**
	 * SHOW_UNITS_ONLY hides both amount wheels, SHOW_WHOLE_ONLY hides only the fraction wheel and
	 * SHOW_ALL shows all three.
	 */
	private enum display_t { SHOW_UNITS_ONLY, SHOW_WHOLE_ONLY, SHOW_ALL };
	
	private RecipeStepEditView	mParent;
	private EditItem			mItem;
	private RecipeNode		mOriginalNode;
	/**
	 * Location passed to set_default_amount when a new ingredient needs its default amount.
	 */
	private EditRecipe.edit_location_t		mSection;
	
	private final static int SELECT_INGREDIENT = 532;
	/**
	 * Id of the ingredient last applied; setItem resets the amount to defaults only when the
	 * node's ingredient differs from this.
	 */
	private int lastIngredientId;
	
	private display_t displayType;
	
	// UI controls
	
	private View view;
	private Button		btnIngredient;
	private WheelView	wvAmounts;
	private WheelView	wvAmountFractions;
	private WheelView	wvUnits;
	private EditText	etNote;
	private LinearLayout llScale;
	private RadioGroup rgMeasureType;
	private RadioButton rbMeasured;
	private RadioButton rbCounted;
	
	private Switch      swScalesRecipe;
	private LinearLayout llScalesRecipe;
	
	private TextView    tvScaleStatus;
	private TextView    tvWeight;
	private Button		btnZero;
	private Button		btnUse;
	
	private DialogCalibrate mCalibrate = null;
	
	ImageView ivScaleContainer;
	
	// handle of the scale status connection, 0 when not connected
	private long hScaleStatusChanged = 0;
	
	// handle of the scale weight connection, 0 when not connected
	private long hScaleChanged = 0;
	
	// unit information
	private UnitDeque		units;
	/**
	 * Positions in these lists match positions on the unit wheel, so a wheel index is used
	 * directly to look up the unit.
	 */
	private Vector<Unit>	measuredUnits = new Vector<Unit>();
	private Vector<Unit>	countedUnits = new Vector<Unit>();
	private Unit gram;
	private Unit fluidounce;
	private Unit ml;

	// is selecting an ingredient after we're already showing
	private boolean			mDoSelect = false;
	
	// is currently displaying units for measuring
	private boolean			isMeasured = true;
	// is the current ingredient solid
	private boolean			isSolid = false;
	
	// empty constructor is required by dialog framework
	public DialogEditIngred() { }
	
	/**
	 * Keeps a RecipeNode built from the item's node at open time; onRevertDismiss puts it back if
	 * the user cancels.
	 */
	public DialogEditIngred(RecipeStepEditView parent, EditItem item, EditRecipe.edit_location_t section, boolean doSelect) {
		mParent = parent;
		mItem = item;
		mSection = section;
		mDoSelect = doSelect;
		mOriginalNode = new RecipeNode(item.node());
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.dialog_edit_ingred, container);
		
		// Start with every wheel visible; setItem and setAmount narrow this once the unit is
		// known.
		displayType = display_t.SHOW_ALL;
		
		gram = PerfectCommon.db.findUnitByName("gram", false);
		fluidounce = PerfectCommon.db.findUnitByName("fluid ounce", false);
		ml = PerfectCommon.db.findUnitByName("milliliter", false);
		
		// get all units
		measuredUnits.clear();
		countedUnits.clear();
		
		// not selected entry for counted units spinner
		countedUnits.add(new Unit("-"));
		
		// Splits the units returned for ingredients into measured and counted lists; counted
		// entries follow the placeholder at index 0.
		units = EditRecipe.ingredient_units(PerfectCommon.db);
		
		for (int i = 0; i < units.size(); i++) {
			Unit u = units.getitem(i);
			if (u.measured()) {
				measuredUnits.add(u);
			} else {
				countedUnits.add(u);
			}
		}
		
		btnIngredient = (Button)view.findViewById(R.id.btnIngredient);
		btnIngredient.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						pickIngredient();
					}
				}
		);
		
		llScale = (LinearLayout)view.findViewById(R.id.llScale);
		
		rgMeasureType = (RadioGroup)view.findViewById(R.id.rgMeasureType);
		rbMeasured = (RadioButton)view.findViewById(R.id.rbMeasured);
		rbCounted = (RadioButton)view.findViewById(R.id.rbCounted);
		
		// wvAmounts
		wvAmounts = (WheelView)view.findViewById(R.id.wvAmounts);
		wvAmounts.setVisibleItems(4);
		wvAmounts.setViewAdapter(new AmountAdapter(getActivity()));
		
		// wvAmountFractions
		wvAmountFractions = (WheelView)view.findViewById(R.id.wvAmountFractions);
		wvAmountFractions.setVisibleItems(4);
		wvAmountFractions.setViewAdapter(new AmountFractionAdapter(getActivity()));
		// Index 9 is the "-" entry, meaning no fractional part.
		wvAmountFractions.setCurrentItem(FRACTION_ZERO_INDEX);
		
		// wvUnits
		wvUnits = (WheelView)view.findViewById(R.id.wvUnits);
		wvUnits.setVisibleItems(4);
		wvUnits.setViewAdapter(new UnitAdapter(getActivity()));
		// Runs on every unit wheel change; index 0 with isSolid and isMeasured set always resolves
		// to gram, because the wheel then has only that one entry.
		wvUnits.addChangingListener(
				new OnWheelChangedListener() {
					@Override
					public void onChanged(WheelView wv, int oldValue, int newValue) {
						// set the amount and display type accordingly
						Unit unit;
						
						if (isMeasured) {
							if (isSolid) {
								unit = gram;
							} else {
								unit = measuredUnits.get(newValue);
							}
						} else {
							unit = countedUnits.get(newValue);
						}
						
						Amount amount = mItem.node().amount();
						
						// set the display type based on the selected unit
						if (unit.id() == 0) {
							// A unit with id 0 clears the amount to -1 and hides both amount
							// wheels.
							amount.setAmount(-1.0);
							displayType = display_t.SHOW_UNITS_ONLY;
						} else {
							unit.measured(isMeasured);
							// Units whose round point is below 1 allow fractions; coarser units
							// force the fraction wheel back to "-" so a hidden fraction is not
							// saved.
							if (unit.round_point() < 1.0) {
								displayType = display_t.SHOW_ALL;
							} else {
								displayType = display_t.SHOW_WHOLE_ONLY;
								wvAmountFractions.setCurrentItem(FRACTION_ZERO_INDEX);
							}
						}
						
						setWheelVisibility();
						
						amount.setUnit(unit);
						mItem.node().amount(amount);
					}
				}
		);
		
		// etNote
		etNote = (EditText)view.findViewById(R.id.etNote);
		etNote.setText(mItem.node().note());
		
		swScalesRecipe = (Switch)view.findViewById(R.id.swScalesRecipe);
		llScalesRecipe = (LinearLayout)view.findViewById(R.id.llScalesRecipe);
		
		// tvScaleStatus
		tvScaleStatus = (TextView)view.findViewById(R.id.tvScaleStatus);
		tvWeight = (TextView)view.findViewById(R.id.tvWeight);
		
		// btnZero
		btnZero = (Button)view.findViewById(R.id.btnZero);
		btnZero.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				PerfectCommon.scale.setTare();
			}
		});
		
		// btnUse
		btnUse = (Button)view.findViewById(R.id.btnUse);
		btnUse.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				measure();
			}
		});
		
		// initialize UI with existing values
		if (mItem.node().ingredient() != null) {
			Ingredient ingredient = mItem.node().ingredient();
			lastIngredientId = ingredient.id();
			btnIngredient.setText(ingredient.display_name());
			setItem();
		}
		
		// add help and set the "?" button on the created view
		setupHelp(view, edit_help_location_t.EDIT_INGREDIENTS);
		
		// ibDelete comes from the base dialog and may be absent.
		if (ibDelete != null) {
			ibDelete.setEnabled(mParent.canDelete());
		}
		
		if (mDoSelect) {
			// we're going to select an ingredient immediately,
			// so hide the view until we have their ingredient selection
			view.setVisibility(View.GONE);
			pickIngredient();
		}
		
		return view;
	}
	
	@Override
	protected void onSaveDismiss() {
		RecipeNode rn = mItem.node();
		// set the values typed
		Amount amount = rn.amount();
		float displayAmount = 0.0f;
		// Only visible wheels count toward the saved amount; e.g. whole wheel at 2 and fraction
		// index 12 (½) saves 2.5, while in SHOW_UNITS_ONLY the amount saved is 0.
		if (wvAmounts.getVisibility() == View.VISIBLE) {
			displayAmount += wvAmounts.getCurrentItem();
		}
		if (wvAmountFractions.getVisibility() == View.VISIBLE) {
			displayAmount += FRACTION_AMOUNTS[wvAmountFractions.getCurrentItem()];
		}
		amount.setAmount(displayAmount);
		rn.amount(amount);
		
		String note = etNote.getText().toString();
		rn.note(note);
		
		rn.scales(swScalesRecipe.isChecked());
		
		mParent.onFinishDialog(false, false);
	}

	@Override
	protected void onRevertDismiss() {
		// Replaces the edited node with the snapshot taken in the constructor, discarding wheel,
		// unit and ingredient changes.
		mItem.node(mOriginalNode);
		mParent.onFinishDialog(false, true);
	}
	
	@Override
	protected void onDeleteDismiss() {
		mParent.onFinishDialog(true, false);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// The callback method names are passed as strings, so renaming onScaleStatusChanged or
		// onScaleChanged requires changing these arguments; the handles are released in
		// disconnectScale from onPause.
		hScaleStatusChanged = core.connectScaleStatusChanged(this, "onScaleStatusChanged", PerfectCommon.coreAppContext);
		hScaleChanged = core.connectScaleChanged(this, "onScaleChanged", PerfectCommon.scale);
		
		updateScaleUI();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		disconnectScale();
	}
	
	private void pickIngredient() {
		// Portrait mode uses a separate cabinet activity; both are started in select mode and
		// return the chosen ingredient id.
		Intent intent = new Intent(getActivity(), PerfectCommon.portraitMode ? CabinetActivityP.class : CabinetActivity.class);
		intent.putExtra(CabinetActivity.EXTRAS_SELECT_MODE, true);
		if (mDoSelect) {
			// we're selecting right after dialog appears, so display the first item
			intent.putExtra(CabinetActivity.EXTRAS_SELECTION, -1);
		} else {
			// passing in the current selection lets us show the ingredient that's selected
			intent.putExtra(CabinetActivity.EXTRAS_SELECTION, mItem.node().ingredient().id());
		}

		startActivityForResult(intent, SELECT_INGREDIENT);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		switch (requestCode) {
			case SELECT_INGREDIENT: {
				if (resultCode == Activity.RESULT_OK) {
					// set the selected ingredient
					int ingredientId = intent.getExtras().getInt(CabinetActivity.EXTRAS_SELECTION);
					Ingredient ingredient = PerfectCommon.db.ingredient(ingredientId);
					btnIngredient.setText(ingredient.display_name());
					
					// if the ingredient was changed, we will lose setting
					// we won't reset the same ingredient die to subtle
					// changes
					RecipeNode rn = mItem.node();
					// setItem runs before lastIngredientId is updated so it sees the new id and
					// applies the ingredient's default amount.
					rn.item(ingredient);
					setItem();
					lastIngredientId = ingredientId;
					mDoSelect = false;
					updateScaleUI();
					// Undoes the hiding done in onCreateView when the dialog opened straight into
					// selection.
					view.setVisibility(View.VISIBLE);
				} else {
					// if a user is in "doSelect" mode and they press the back button, we should
					// close this activity.
					if (mDoSelect) {
						// Cancelling the initial selection closes the dialog as a revert, so
						// nothing is saved for a step that never got an ingredient.
						mParent.onFinishDialog(false, true);
						dismiss();
					}
				}
			} break;
			default:
				break;
		}
	}

	public void disconnectScale() {
		// Only positive handles are disconnected; both are reset to 0 so a second call does
		// nothing.
		if (hScaleChanged > 0) {
			core.disconnectSlot(hScaleChanged);
		}
		if (hScaleStatusChanged > 0) {
			core.disconnectSlot(hScaleStatusChanged);
		}
		hScaleChanged = 0;
		hScaleStatusChanged = 0;
	}
	
	/**
	 * A connected but uncalibrated scale gets the SET_EMPTY flow; otherwise, if the no-tray
	 * notification flag is set and the tray is missing, the RETURN_TRAY flow is used.
	 */
	public void initialScaleCalibrate() {
		// check if we should calibrate the scale
		boolean do_scale_calibration = false;

		if (PerfectCommon.scale.is_connected() && PerfectCommon.scale.calibration_state() == Scale.calibration_state_t.NOT_CALIBRATED) {
			do_scale_calibration = true;
		}

		boolean do_missing_tray = false;

		if (!do_scale_calibration && PerfectCommon.coreAppContext.no_tray_notified() && PerfectCommon.scale.missing_tray()) {
			do_scale_calibration = true;
			do_missing_tray = true;
		}

		if (do_scale_calibration) {
			calibrateScale(do_missing_tray ? DialogCalibrate.ScaleCalibrationMode.RETURN_TRAY : DialogCalibrate.ScaleCalibrationMode.SET_EMPTY);
		}
	}

	private void calibrateScale(DialogCalibrate.ScaleCalibrationMode mode) {
		// At most one calibration dialog at a time; the dismiss listener clears mCalibrate so a
		// later call can open another.
		if (mCalibrate == null) {
			mCalibrate = new DialogCalibrate(mode);
			mCalibrate.setTargetFragment(this, Activity.RESULT_OK);
			mCalibrate.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					mCalibrate = null;
				}
			});
			mCalibrate.show(getFragmentManager(), "fragment_calibrate");
		}
	}
	
	/**
	 * Reads the scale into the node when the scale is calibrated with a tray and a container; an
	 * uncalibrated scale or missing tray starts calibration instead, and no container does
	 * nothing.
	 */
	private void measure() {
		// get the scale's amount 
		Scale scale = PerfectCommon.scale;
		if (scale.calibration_state() == Scale.calibration_state_t.NOT_CALIBRATED || scale.missing_tray()) {
			initialScaleCalibrate();
		} else if (scale.hasContainer()) {
			// set amount
			Amount amount = new Amount();
			if (getScaleAmount(amount)) {
				RecipeNode rn = mItem.node();
				rn.amount(amount);
				setAmount();
			}
		}
	}
		
	/**
	 * Syncs the measured/counted state, solid flag, wheels and radio buttons from the node's
	 * current ingredient and amount.
	 */
	private void setItem() {
		RecipeNode rn = mItem.node();
		
		// if this is a different ingredient, we need to reset it
		// to it's default values for it's type
		if (lastIngredientId != rn.ingredient().id()) {
			mItem.set_default_amount(PerfectCommon.db, PerfectCommon.coreAppContext.region(), mSection);
		}
		
		Unit u = rn.amount().getUnit();
		setIsMeasured(u != null && u.measured());
		// Solid ingredients measured by weight are shown only in grams; see UnitAdapter and
		// setAmount.
		isSolid = rn.ingredient().type() == Ingredient.type_t.SOLID;
		
		setAmount();
		
		rgMeasureType.check(isMeasured ? R.id.rbMeasured : R.id.rbCounted);
		llScale.setVisibility(isMeasured ? View.VISIBLE : View.INVISIBLE);
		
		// The listener is attached after the first programmatic check, so initial setup does not
		// run the unit reset it performs.
		rgMeasureType.setOnCheckedChangeListener(measureTypeListener);
	}
	
	/**
	 * Applies displayType to the three wheels; callers change displayType first and then call
	 * this.
	 */
	private void setWheelVisibility() {
		switch (displayType) {
			case SHOW_ALL: {
				wvAmounts.setVisibility(View.VISIBLE);
				wvAmountFractions.setVisibility(View.VISIBLE);
				wvUnits.setVisibility(View.VISIBLE);
			}
			break;
			case SHOW_WHOLE_ONLY: {
				wvAmounts.setVisibility(View.VISIBLE);
				wvAmountFractions.setVisibility(View.GONE);
				wvUnits.setVisibility(View.VISIBLE);
			}
			break;
			case SHOW_UNITS_ONLY: {
				wvAmounts.setVisibility(View.GONE);
				wvAmountFractions.setVisibility(View.GONE);
				wvUnits.setVisibility(View.VISIBLE);
			}
			break;
		}
	}
	
	private RadioGroup.OnCheckedChangeListener measureTypeListener = new RadioGroup.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(RadioGroup rg, int id) {
			// Acts only when a real id is reported and exactly one of the two buttons is checked.
			if (id != View.NO_ID && rbMeasured.isChecked() != rbCounted.isChecked()) {
				if (setIsMeasured(rbMeasured.isChecked())) {
					// set the default value for the ingredient changed
					RecipeNode rn = mItem.node();
					Amount amount = rn.amount();
					Unit unit = null;
					// Switching to measured picks a default unit (gram for solids, fluid ounce in
					// the US region, milliliter elsewhere); switching to counted leaves the unit
					// null, which setAmount shows as "-" with the amount wheels hidden.
					if (isMeasured) {
						// newly set the units that should be cleared (weight versus volume)
						if (isSolid) {
							// set the default unit on the ingredient
							unit = gram;
						} else {
							if (PerfectCommon.coreAppContext.region() == region_t.US) {
								unit = fluidounce;
							} else {
								unit = ml;
							}
						}
					}
					amount.setUnit(unit);
					rn.amount(amount);
					setAmount();
					updateScaleUI();
				}
			}
		}
	};
	
	// set is measured and clear the wheel if it's changed
	private boolean setIsMeasured(boolean value) {
		boolean changed = isMeasured != value;
		isMeasured = value;
		if (changed) {
			wvUnits.invalidateWheel(true);
		}
		
		return changed;
	}
	
	/**
	 * Brings the wheels in line with the node's amount: first chooses displayType and the unit
	 * wheel position from the unit, then sets the whole and fraction wheels from the amount value.
	 */
	private void setAmount() {
		RecipeNode rn = mItem.node();
		Amount amount = rn.amount();
		Unit unit = amount.getUnit();
		
		// Solid measured ingredients always show grams at unit index 0 with whole numbers only,
		// whatever unit the amount holds.
		if (isSolid && isMeasured) {
			displayType = display_t.SHOW_WHOLE_ONLY;
			wvUnits.setCurrentItem(0);
			setWheelVisibility();
		} else {
			// set the unit type based on the current unit
			if (unit != null) {
				int unitId = unit.id();
				setIsMeasured(unit.measured());
				display_t newDisplay = unit.round_point() < 1.0 ? 
						display_t.SHOW_ALL : display_t.SHOW_WHOLE_ONLY;
				if (newDisplay != displayType) {
					displayType = newDisplay;
					setWheelVisibility();
				}
				
				// find the unit in the list and select it
				if (isMeasured) {	
					// A unit not found in the list leaves the wheel where it was.
					for (int i = 0; i < measuredUnits.size(); i++) {
						if (unitId == measuredUnits.get(i).id()) {
							wvUnits.setCurrentItem(i);
							break;
						}
					}
				} else {
					for (int i = 0; i < countedUnits.size(); i++) {
						if (unitId == countedUnits.get(i).id()) {
							wvUnits.setCurrentItem(i);
							break;
						}
					}
				}
			} else {
				setIsMeasured(false);
				displayType = display_t.SHOW_UNITS_ONLY;
				setWheelVisibility();
				
				// set the default unit to -
				wvUnits.setCurrentItem(0);
			}
		}
		
		swScalesRecipe.setChecked(rn.scales());
		
		if (displayType != display_t.SHOW_UNITS_ONLY) {
			// set the amount value
			double amountValue = amount.getAmount();
			// Zero or negative amounts, including the -1 set for unit id 0, show "-" on the whole
			// wheel and no fraction.
			if (amountValue > 0) {
				int whole = (int)amountValue;
					// set the whole number
					if (whole < MAX_WHOLE && whole >= 0) {
						wvAmounts.setCurrentItem(whole);
					}
				if (displayType == display_t.SHOW_ALL) {
					// Exact table fractions are matched first, scanning only indices 9 to 14; e.g.
					// 2.25 gives whole 2 and index 10 (¼).
					double frac = amountValue - whole;
					int lowest_i = FRACTION_ZERO_INDEX;
					if (Math.abs(frac) > FRACTION_FUDGE) {
						// find the exact matching fraction
						double lowest_off = 1.0;
						for (int i = FRACTION_ZERO_INDEX; i < FRACTION_AMOUNTS.length; i++) {
							double off = Math.abs(frac - FRACTION_AMOUNTS[i]);
							if (off < lowest_off) {
								lowest_off = off;
								lowest_i = i;
							}
						}
						if (Math.abs(lowest_off) > FRACTION_FUDGE) {
							// couldn't find the exact matching fraction, round to the closest
							lowest_i = (int)(FRACTION_ZERO_INDEX - Math.round(10.0 * frac));
						}
						if (lowest_i < 0) {
							lowest_i = 0;
						}
					}
					wvAmountFractions.setCurrentItem(lowest_i);
				}
			} else {
				wvAmounts.setCurrentItem(0);
				if (displayType == display_t.SHOW_ALL) {
					wvAmountFractions.setCurrentItem(FRACTION_ZERO_INDEX);
				}
			}
		}
		
	}
	
	/**
	 * Fills amount from the scale and returns true only if the scale is calibrated and has a
	 * container; the reading is in grams unless the node has a unit.
	 */
	private boolean getScaleAmount(Amount amount) {
		boolean result = false;
		Scale scale = PerfectCommon.scale;
		if (amount != null && scale.calibration_state() != Scale.calibration_state_t.NOT_CALIBRATED && scale.hasContainer()) {
			float curAmount = scale.currentGrams();
			Unit resultUnit = gram;
			
			//new unit will round differently
			try {
				RecipeNode rn = mItem.node();
				Ingredient ingredient = rn.ingredient();
				// Gravity defaults to 1 when there is no ingredient or its gravity is 0, so the
				// conversion never uses a zero factor.
				float gravity = 1;
				
				if (ingredient != null)
					if (ingredient.gravity()!=0.0)
						gravity = (float) ingredient.gravity();
				
				Unit unit = rn.amount().getUnit();
				if (unit != null) {
					// Readings under 1 gram either way count as zero, then are converted to the
					// node's unit and rounded with that unit's rule.
					curAmount = Math.abs(curAmount) < 1.0f ? 0f : curAmount;
					curAmount = unit.rounded(unit.from_grams(curAmount, gravity));
					
					resultUnit = unit;
				}
			} catch (Exception e) {
			}
			// If anything in the conversion throws, resultUnit stays gram and the method still
			// reports success.
			amount.setUnit(resultUnit);
			amount.setAmount(curAmount);
			result = true;
		}
		return result;
	}

	/**
	 * Shows the scale controls only for measured units and picks a status label from connection,
	 * calibration, tray and container state.
	 */
	private void updateScaleUI() {
		// only show scale for measured units
		if (!isMeasured) {
			llScale.setVisibility(View.INVISIBLE);
			llScalesRecipe.setVisibility(View.INVISIBLE);
			tvScaleStatus.setVisibility(View.INVISIBLE);
		} else {
			llScale.setVisibility(View.VISIBLE);
			llScalesRecipe.setVisibility(View.VISIBLE);
			tvScaleStatus.setVisibility(View.VISIBLE);
			
			// update the scale status 
			int label = PerfectCommon.portraitMode ? R.string.scale_not_detected : R.string.ingred_scale_not_detected;
			
			if (PerfectCommon.scale.is_connected()) { 
				label = R.string.scale_status_connected;
				if (PerfectCommon.scale.calibration_state() != Scale.calibration_state_t.NOT_CALIBRATED) {
					if (PerfectCommon.scale.missing_tray()) {
						label = R.string.scale_status_missing_tray;
						// A missing tray or an uncalibrated scale goes through measure, which
						// opens the matching calibration dialog.
						measure();
					} else if (PerfectCommon.scale.hasContainer()) {
						// get the weight of the ingredient
						Amount amount = new Amount();
						if (getScaleAmount(amount)) {
							// set the value in the textbox and display just above the small view finger control
							Amount roundAmt = mItem.node().amount();
							Unit unit = roundAmt.getUnit();
							float roundPt = unit != null ? unit.round_point() : 0;
							String abbr = unit != null ? unit.abbr() : "";
							String text;
							// Units with a round point below 1 show one decimal place; others show
							// the weight truncated to a whole number.
							if (roundPt < 1.0f) {
								text = String.format("%s %s", core.full_number_string(amount.getAmount(), 1), abbr);
							} else {
								text = String.format("%s %s", (int)amount.getAmount(), abbr);
							}
							tvWeight.setText(text);
						}
					} else {
						label = R.string.scale_status_waiting_for_container;
					}
				} else {
					measure();
				}
			}
			tvScaleStatus.setText(label);
			
			// The weight controls stay visible only when the scale is connected, calibrated, has
			// its tray and holds a container.
			boolean hideScale = !PerfectCommon.scale.is_connected() || PerfectCommon.scale.missing_tray() ||
					PerfectCommon.scale.calibration_state() == Scale.calibration_state_t.NOT_CALIBRATED ||
					!PerfectCommon.scale.hasContainer();
			
			llScale.setVisibility(hideScale ? View.INVISIBLE : View.VISIBLE);
		}
	}
	
	// called when there is a status change in the scale
	private void onScaleStatusChanged(int statusValue) {
		// Disconnect closes an open calibration dialog; a new connection or waking with no tray
		// opens the matching calibration flow, which calibrateScale skips if one is already
		// showing.
		AppContext.scale_status_t status = AppContext.scale_status_t.swigToEnum(statusValue);
		if (status == AppContext.scale_status_t.SCALE_DISCONNECTED) {
			// Close the calibrate dialog if it's open
			if (mCalibrate != null) {
				mCalibrate.dismiss();
			}
		} else if (status == AppContext.scale_status_t.SCALE_CONNECTED) {
			// A scale was newly connected. Show the calibrate dialog.
			calibrateScale(DialogCalibrate.ScaleCalibrationMode.SET_EMPTY);
		} else if (status == AppContext.scale_status_t.SCALE_NOTRAY) {
			// The scale was waked with no tray. Show the calibrate dialog.
			calibrateScale(DialogCalibrate.ScaleCalibrationMode.RETURN_TRAY);
		}
		
		Log.d(LOG_TAG, "Scale status changed: " + status.toString());
	}
	
	// called when a new weight is measured from the scale
	private void onScaleChanged() {
		// Weight updates are ignored while the scale reports it is not connected.
		if (PerfectCommon.scale.is_connected()) {
			updateScaleUI();
		}
	}
		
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
			// The wheel offers only gram for solid measured ingredients, all measured units for
			// other measured ones, and the counted list with its "-" placeholder otherwise; this
			// count changes with isMeasured and isSolid, hence the invalidation in setIsMeasured.
			if (isMeasured) {
				return isSolid ? 1 : measuredUnits.size();
			} else {
				return countedUnits.size();
			}
		}
		
		@Override
		protected CharSequence getItemText(int index) {
			if (isMeasured) {
				return isSolid ? gram.display_name() : measuredUnits.get(index).display_name();
			} else {
				return countedUnits.get(index).display_name();
			}
		}
	}
	
	private class AmountFractionAdapter extends AbstractWheelTextAdapter {
		protected AmountFractionAdapter(Context context) {
			super(context, android.R.layout.simple_list_item_1, NO_RESOURCE);
			setItemTextResource(android.R.id.text1);
		}

		@Override
		public View getItem(int index, View cachedView, ViewGroup parent) {
			return super.getItem(index, cachedView, parent);
		}
		
		@Override
		public int getItemsCount() {
			return FRACTION_STRINGS.length;
		}
		
		@Override
		protected CharSequence getItemText(int index) {
			return FRACTION_STRINGS[index];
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
			return MAX_WHOLE;
		}
		
		@Override
		protected CharSequence getItemText(int index) {
			// Index 0 shows "-" rather than 0; onSaveDismiss still reads it as a whole value of 0.
			return index == 0 ? "-" : Integer.toString(index);
		}
	}
}
