/*
 * Runs a scale calibration dialog as a small state machine. Each tap on the OK image posts a
 * delayed step that calls the scale's calibrate with either an empty-scale or a container-present
 * state, and moves calibrationState forward on success. FULL_CALIBRATE needs two successful steps
 * (nothing down, then the container), while SET_EMPTY and RETURN_TRAY dismiss after the first.
 * showCalibrateError turns failure results into status text and decides whether the state may
 * advance. The shared Handler holds the one pending step, which is cleared by a new tap or when
 * the view is destroyed, and a caller's dismiss listener is forwarded from onDismiss.
 */
package com.zenvebex.perfectcommon.fragment;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvebex.perfectcommon.R;
import com.zenvebex.perfectcommon.activity.BaseActivity;
import com.zenvebex.perfectcommon.general.PerfectCommon;
import com.zenvebex.perfectcommon.general.Util;
import com.zenvebex.perfectcommon.jni.ActiveItem;
import com.zenvebex.perfectcommon.jni.Container;
import com.zenvebex.perfectcommon.jni.Scale;

public class DialogCalibrate extends DialogFragment implements View.OnClickListener {
    private static final String LOG_TAG = "DialogFragment";
    /**
     * True only in SET_EMPTY mode when a scale is connected at view creation; a modal dialog
     * cannot be cancelled and gets the red background.
     */
    private boolean isModal = false;
    private static final String DEFAULT_CONTAINER_NAME = "Cocktail Shaker";
    private ImageView ivOK;
    private LinearLayout llScale;
    private TextView tvStatus, tvDirections;
    private ImageView ivScaleContainer;
    /**
     * Used as is by the no-argument constructor.
     */
    private ScaleCalibrationMode scaleCalibrationMode = ScaleCalibrationMode.FULL_CALIBRATE;
    /**
     * Reset in onCreateView, so a recreated view restarts the sequence from the empty-scale step.
     */
    private CalibrationState calibrationState = CalibrationState.WAITING_NOTHING_DOWN;
    private DialogInterface.OnDismissListener dismissListener;
    private Container mContainer;
    /**
     * Bound to the thread that builds the fragment, so posted steps run there and may touch the
     * views.
     */
    private final Handler handler = new Handler();
    
    public enum ScaleCalibrationMode {
    	FULL_CALIBRATE, SET_EMPTY, RETURN_TRAY
    };
    
    private enum CalibrationState {
    	WAITING_NOTHING_DOWN, WAITING_CONTAINER, CALIBRATED
    };
    
    public DialogCalibrate() {
    }
    /**
     * The container is chosen in this order: the argument if non-null, otherwise the database
     * entry named DEFAULT_CONTAINER_NAME, which is then replaced by the active recipe's current
     * item container when both exist. Example: null argument and an active item with container X
     * gives X.
     */
    public DialogCalibrate(ScaleCalibrationMode scaleCalibrationMode, Container container) {
    	this.scaleCalibrationMode = scaleCalibrationMode;
    	this.mContainer = container;
    	if (mContainer == null) {
        	mContainer = PerfectCommon.db.findByNameContainer(DEFAULT_CONTAINER_NAME);
        	if (PerfectCommon.getActiveRecipe() != null) {
        		ActiveItem ai = PerfectCommon.getActiveRecipe().getActiveItem();
        		if ((ai != null) && (ai.getContainer() != null)) {
        			mContainer = ai.getContainer();
        		}
        	}    		
    	}
    }
    public DialogCalibrate(ScaleCalibrationMode scaleCalibrationMode) {
    	this(scaleCalibrationMode, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here in onCreate, before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Holo_Dialog_NoActionBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.blank);
        View view = inflater.inflate(R.layout.popup_scale, container);
        if (getActivity() instanceof BaseActivity) {
        	((BaseActivity)getActivity()).interceptKeys(view);
        }

        llScale = (LinearLayout) view.findViewById(R.id.llScale);
        tvStatus = (TextView) view.findViewById(R.id.tvStatus);
        tvDirections = (TextView) view.findViewById(R.id.tvDirections);
        ivScaleContainer = (ImageView) view.findViewById(R.id.ivScaleContainer);
        ivOK = (ImageView) view.findViewById(R.id.ivOK);
        ivOK.setOnClickListener(this);
        // A fresh view always starts waiting for an empty scale.
        calibrationState = CalibrationState.WAITING_NOTHING_DOWN;
        
        isModal = false;
        switch (scaleCalibrationMode) {
        case SET_EMPTY:
        	// The missing break is deliberate: SET_EMPTY shares the FULL_CALIBRATE texts and only
        	// adds modality.
        	isModal = PerfectCommon.scale.is_connected();
        	// falls through to show the same status as a full calibration
        case FULL_CALIBRATE:
	        if (PerfectCommon.scale.is_connected()) {
	        	tvStatus.setText(R.string.scale_detected);
	        	tvDirections.setText(R.string.scale_directions_detected);
	        	ivScaleContainer.setVisibility(View.INVISIBLE);
	        } else {
	        	tvStatus.setText(R.string.scale_not_detected);
	        	tvDirections.setText(R.string.scale_directions_not_detected);
	        	ivScaleContainer.setVisibility(View.INVISIBLE);        	
	        }
	        break;
        // RETURN_TRAY never becomes modal and leaves ivScaleContainer's visibility as the layout
        // sets it.
        case RETURN_TRAY:
        	tvStatus.setText(R.string.scale_tray_removed);
        	tvDirections.setText(R.string.scale_directions_tray_removed);
        	break;
        }
        setCancelable(!isModal);
        if (isModal) {
        	llScale.setBackgroundResource(R.drawable.popup_bg_red);
        }
        return view;
    }
    
    /**
     * Overrides DialogFragment.setCancelable so that tapping outside follows the same flag. It
     * calls getDialog(), so it only works once the dialog exists, as it does in onCreateView and
     * in the posted step.
     */
    public void setCancelable(boolean cancelable) {
    	super.setCancelable(cancelable);
    	getDialog().setCanceledOnTouchOutside(cancelable);
    }
    
    @Override
    public void onDismiss(DialogInterface dialog) {
    	// The caller's listener runs after the fragment's own dismiss handling.
    	super.onDismiss(dialog);
    	if (dismissListener != null) {
    		dismissListener.onDismiss(dialog);
    	}
    }
    
    @Override
    public void onDestroyView() {
    	// A pending calibration step must not run once the dialog is gone.
    	handler.removeCallbacksAndMessages(null);
    	super.onDestroyView();
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener l) {
    	dismissListener = l;
    }
    
    /**
     * Returns true and shows matching text for three known failures: not stable, not connected and
     * container too light. Any other result counts as success. A not-connected result also closes
     * a modal dialog, because that dialog cannot otherwise be cancelled.
     */
    private boolean showCalibrateError(Scale.calibration_result_t result) {
    	boolean error = true;
        if (result == Scale.calibration_result_t.CALIBRATE_NOT_STABLE) {
        	tvStatus.setText(R.string.scale_not_stable);
        } else if (result == Scale.calibration_result_t.CALIBRATE_NOT_CONNECTED) {
        	tvStatus.setText(R.string.scale_not_detected);
    		if (isModal) {
    			dismissAllowingStateLoss();
    		}
        } else if (result == Scale.calibration_result_t.CALIBRATE_CONTAINER_WEIGHT) {
        	tvStatus.setText(R.string.scale_container_too_light);
        } else {
        	error = false;
        }
        return error;
    }

	@Override
	public void onClick(View v) {
		
		// The status text changes at once. The calibration call itself runs 1000 ms later on this
		// thread's Handler; a tap before then replaces the pending call.
		tvStatus.setText(R.string.scale_calibrating);
		handler.removeCallbacksAndMessages(null);
	    handler.postDelayed(new Runnable() {
	        public void run() {
	    		// The state is read when the step runs, not when the tap happened.
	    		switch (calibrationState) {
	    		case WAITING_NOTHING_DOWN:
	    			{
		    			// The first step calibrates the scale with nothing on it.
		    			Scale.calibration_result_t calibResult = PerfectCommon.scale.calibrate(Scale.calibration_state_t.NOTHING_DOWN);
		    			if (!showCalibrateError(calibResult)) {
		    				calibrationState = CalibrationState.WAITING_CONTAINER;
		    				// SET_EMPTY and RETURN_TRAY finish after this single step.
		    				if (scaleCalibrationMode != ScaleCalibrationMode.FULL_CALIBRATE) {
		    					calibrationState = CalibrationState.CALIBRATED;
		    					dismissAllowingStateLoss();
		    				} else {
		    					if (mContainer != null) {
		    						// The container image is shown at 74 by 74 so the user knows
		    						// what to place.
		    						Util.loadItemImage(getActivity(), mContainer, ivScaleContainer, 74, 74);
		    					} else {
		    						ivScaleContainer.setImageResource(R.drawable.default_image);
		    					}
		    					ivScaleContainer.setVisibility(View.VISIBLE);
		    					tvStatus.setText(R.string.scale_waiting_for_container);
		    					tvDirections.setText(R.string.scale_directions_place_container);
		    					// The second step must complete, so the dialog stops being
		    					// cancellable and loses the red modal background.
		    					setCancelable(false);
		    			    	llScale.setBackgroundResource(R.drawable.popup_bg);
		    				}
		    			}
		    			break;
	    			}
	    		case WAITING_CONTAINER:
	    			{
		    			// The second step calibrates with the container on the scale, and success
		    			// ends the dialog.
		    			Scale.calibration_result_t calibResult = PerfectCommon.scale.calibrate(Scale.calibration_state_t.HAS_CONTAINER);
		    			if (!showCalibrateError(calibResult)) {
		    				calibrationState = CalibrationState.CALIBRATED;
		    				dismissAllowingStateLoss();
		    			}
		    			break;
	    			}
	    		// Every move to CALIBRATED dismisses the dialog, so reaching this case only logs
	    		// and dismisses again.
	    		case CALIBRATED:
	    			Log.d(LOG_TAG, "Already calibrated (shouldn't be)");
	    			dismissAllowingStateLoss();
	    			break;
	    		default:
	    			Log.d(LOG_TAG, "Unexpected calibrationState");
	    			dismissAllowingStateLoss();
	    			break;
	    		}
	        }
	    }, 1000);		
	}

}
