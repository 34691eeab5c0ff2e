/*
 * Base for edit dialogs that can also be embedded, where no dialog window exists. setupHelp must
 * be called with the inflated view: it wires the help panel and any Delete, Cancel and Done
 * buttons. Each button records a DismissMode and dismisses, and onDismiss runs the matching
 * subclass hook, then in landscape resets the main activity's recipe-card help to EDIT_MAIN. In
 * landscape, once the view is laid out, the dialog window is undimmed and shifted right, and the
 * target fragment is faded to half alpha until onPause restores it. Showing help swaps the edit
 * panel for a WebView filled with HTML from core for the current help location.
 */
package com.zenvebex.perfectcommon.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.zenvebex.perfectcommon.R;
import com.zenvebex.perfectcommon.activity.BaseActivity;
import com.zenvebex.perfectcommon.activity.MainActivity;
import com.zenvebex.perfectcommon.general.PerfectCommon;
import com.zenvebex.perfectcommon.general.Util;
import com.zenvebex.perfectcommon.jni.core;
import com.zenvebex.perfectcommon.jni.edit_help_location_t;

public class BaseEditDialogFragment extends DialogFragment {

    /**
     * When true, closing help with btnHelpDone also dismisses the whole dialog instead of going
     * back to the edit panel.
     */
    public boolean helpOnly = false;
    protected Button btnDone;
    protected Button btnHelp;
    protected Button btnHelpDone;
    protected LinearLayout llEdit;
    protected LinearLayout llHelp;
    protected WebView wvHelp;
    protected Button btnCancel;
    protected ImageButton ibDelete;
    protected String LOG_TAG = "BaseEditDialogFragment";
    /**
     * Help location passed to core when help HTML is loaded; stays EDIT_MAIN until setupHelp
     * replaces it.
     */
    protected edit_help_location_t mHelpLoc = edit_help_location_t.EDIT_MAIN;
    protected enum DismissMode {
        REVERT,
        SAVE,
        DELETE};
    /**
     * Defaults to REVERT, so any dismissal that skips dismiss(DismissMode), such as the plain
     * dismiss() in the helpOnly path, runs onRevertDismiss.
     */
    private DismissMode mDismissMode = DismissMode.REVERT;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it is called here in
        // onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Holo_Dialog_NoActionBar);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hide the soft keyboard when this dialog starts
        Dialog d = getDialog();
        // getDialog() is null when the fragment is embedded rather than shown as a dialog.
        if (d != null) {
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The window itself defaults to some theme colors that we
        // don't want.  Make it blank. Shown embedded, there is no window of its own.
        if (getDialog() != null) {
            getDialog().getWindow().setBackgroundDrawableResource(R.drawable.blank);
        }

        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).interceptKeys(view);
        }

        // Set position when view is complete and measured
        getView().post(new Runnable() {

            @Override
            public void run() {
                // Nothing to place when shown embedded.
                if (getDialog() == null) {
                    return;
                }

                Window w = getDialog().getWindow();
                // Lets touches outside the dialog window reach the windows behind it.
                w.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);

                // Landscape only, and it needs a target fragment whose view exists. Example: a
                // target view 800 px wide gives p.x = (int)(0.5 * 800) = 400, so the window is
                // offset by 400 px while that view fades to 0.5 alpha.
                if (!PerfectCommon.portraitMode) {
                    WindowManager.LayoutParams p = w.getAttributes();
                    w.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    Fragment f = getTargetFragment();
                    View v = f.getView();
                    v.setAlpha(0.5f);
                    p.x = (int) (0.5 * v.getWidth());
                    w.setAttributes(p);
                }

                // Redraw after the window attributes change.
                getView().invalidate();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Make sure screen is unwashed on know problems (like
        // orientation change)
        onPause();
    }

    @Override
    public void onPause() {
        super.onPause(); 
        // Undoes the 0.5 fade from onViewCreated. The null checks cover a missing target fragment
        // or one whose view is already gone.
        Fragment f = getTargetFragment();

        if (f != null) {
            View v = f.getView();

            if (v != null) {
                v.setAlpha(1.0f);
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

        // mDismissMode holds the last mode passed to dismiss(DismissMode), or REVERT if none was.
        // The hook runs before super.onDismiss.
        switch(mDismissMode) {
        case REVERT:
            onRevertDismiss();
            break;
        case SAVE:
            onSaveDismiss();
            break;
        case DELETE:
            onDeleteDismiss();
            break;
        }

        super.onDismiss(dialog);

        // Pairs with the updateEditHelp(helpLoc) call in setupHelp, handing recipe-card help back
        // to the main location.
        if (!PerfectCommon.portraitMode && getActivity() instanceof MainActivity) {
            MainActivity ma = (MainActivity) getActivity();
            ma.recipeCardFragment.updateEditHelp(edit_help_location_t.EDIT_MAIN);
        }
    }

    /**
     * The mode must be stored before dismiss(), because onDismiss reads it.
     */
    protected void dismiss(DismissMode mode) {
        mDismissMode = mode;
        dismiss();
    }

    /**
     * Empty hooks for subclasses to override; only the one matching the dismiss mode runs.
     */
    protected void onSaveDismiss() {}
    protected void onRevertDismiss() { }

    protected void onDeleteDismiss() {}

    @SuppressLint("SetJavaScriptEnabled")
    public void setupHelp(View view, edit_help_location_t helpLoc) {
        mHelpLoc = helpLoc;

        if (!PerfectCommon.portraitMode && getActivity() instanceof MainActivity) {
            MainActivity ma = (MainActivity) getActivity();
            ma.recipeCardFragment.updateEditHelp(helpLoc);
        }

        llEdit = (LinearLayout) view.findViewById(R.id.llEdit);
        llHelp = (LinearLayout) view.findViewById(R.id.llHelp);
        wvHelp = (WebView) view.findViewById(R.id.wvHelp);

        wvHelp.setBackgroundColor(getResources().getColor(R.color.webview_transparent_bg));
        wvHelp.setHorizontalScrollBarEnabled(false);
        WebSettings ws = wvHelp.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        wvHelp.setWebChromeClient(new WebChromeClient());

        btnHelp = (Button) view.findViewById(R.id.btnHelp);
        if (btnHelp != null) {
            // In landscape the help button is hidden and the help location goes to the recipe card
            // above; in portrait the button opens the help panel.
            if (!PerfectCommon.portraitMode) {
                btnHelp.setVisibility(View.GONE);
            }
            else {
                btnHelp.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        showContextHelp(true);
                    }
                });
            }
        }
        btnHelpDone = (Button) view.findViewById(R.id.btnHelpDone);
        btnHelpDone.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showContextHelp(false);
                if (helpOnly)
                    dismiss();
            }

        });

        setupButtonHandlers(view);
    }

    /**
     * Each time help is shown, its HTML is fetched again from core for mHelpLoc and loaded against
     * the base path from Util.getHTMLPath. Hiding help only swaps the panels back.
     */
    public void showContextHelp(boolean visible) {
        if (visible) {
            llHelp.setVisibility(View.VISIBLE);
            llEdit.setVisibility(View.GONE);
            String html = core.edit_help_html(PerfectCommon.db, mHelpLoc);
            wvHelp.loadDataWithBaseURL(Util.getHTMLPath(), html, "text/html", "UTF-8", null);
            wvHelp.scrollTo(0, 1);
        } else {
            llHelp.setVisibility(View.GONE);
            llEdit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each button is optional: a missing button leaves its field null and gets no handler.
     */
    private void setupButtonHandlers(View view) {
        ibDelete = (ImageButton) view.findViewById(R.id.ibDelete);
        if (ibDelete != null) {
            ibDelete.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dismiss(DismissMode.DELETE);
                }
            });
        }
        btnCancel = (Button) view.findViewById(R.id.btnCancel);
        if (btnCancel != null) {
            btnCancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dismiss(DismissMode.REVERT);
                }
            });
        }

        btnDone = (Button) view.findViewById(R.id.btnDone);
        if (btnDone != null) {
            btnDone.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dismiss(DismissMode.SAVE);
                }
            });
        }
    }
}
