/*
 * Shows the editor's main help as a standalone dialog: it marks itself help-only, opens the
 * context help for EDIT_MAIN at once, and stretches the window to full width near the top with the
 * soft keyboard kept visible.
 */
package com.zenvebex.perfectcommon.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.zenvebex.perfectcommon.R;
import com.zenvebex.perfectcommon.jni.edit_help_location_t;

public class DialogEditHelp extends BaseEditDialogFragment {
	private static String LOG_TAG = "DialogEditHelp";
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.dialog_edit_help, container);
		setupHelp(view, edit_help_location_t.EDIT_MAIN);
		helpOnly = true;
		showContextHelp(true);
		WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
        // Moves the window 10 pixels from its gravity position.
        params.y = 10;
        getDialog().getWindow().setAttributes(params);
        
		return view;
	}
}
