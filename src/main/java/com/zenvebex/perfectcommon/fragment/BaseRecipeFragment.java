/*
 * Abstract base for recipe screens. onCreateView inflates the layout named by resourceId, which
 * must be set first, and caches the footer, the notification view and the step and container sizes
 * in pixels. enableCallbacks connects three core signals to methods on this object named by
 * string, and keeps the handles so it can disconnect them later. stepAdd wraps each step view and
 * its optional container image in a StepLayout at the top of a parent, and clicking a step makes
 * it the single current step. showPopupHtml shows HTML in a popup sized from the screen metrics.
 */
package com.zenvebex.perfectcommon.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import com.zenvebex.perfectcommon.R;
import com.zenvebex.perfectcommon.general.PerfectCommon;
import com.zenvebex.perfectcommon.general.Util;
import com.zenvebex.perfectcommon.jni.Container;
import com.zenvebex.perfectcommon.jni.core;
import com.zenvebex.perfectcommon.view.BaseRecipeStepView;
import com.zenvebex.perfectcommon.view.FooterLayout;
import com.zenvebex.perfectcommon.view.NotificationView;
import com.zenvebex.perfectcommon.view.StepLayout;

public abstract class BaseRecipeFragment extends BaseFragment {

    protected FooterLayout flFooter;
    protected NotificationView notifications;
    protected LinearLayout llRecipe;
    protected ScrollView svRecipe;

    /**
     * The step marked current; null until a step is first clicked, and at most one step is marked
     * at a time.
     */
    protected BaseRecipeStepView mCurrentStep = null;

    /**
     * Pixel sizes rounded from dimension resources in onCreateView. stepAdd and loadContainerImage
     * use them, so they only hold real values after onCreateView.
     */
    private int stepSpacing;
    private int stepLeftMargin;
    private int stepRightMargin;
    private int containerWidth;
    private int containerHeight;
    // The xml layout resource
    int resourceId;

    protected View view;

    /**
     * Signal handles returned by core; 0 means not connected.
     */
    private long hScaleStatusChanged = 0;
    private long hHardwareButton = 0;
    private long hBatteryStatus = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        Resources res = getResources();

        // Inflate the layout for this fragment
        view = inflater.inflate(resourceId, container, false);

        flFooter = (FooterLayout) view.findViewById(R.id.footer);
        notifications = (NotificationView) view.findViewById(R.id.notification);

        stepSpacing = Math.round(res.getDimension(R.dimen.step_spacing));
        stepLeftMargin = Math.round(res.getDimension(R.dimen.step_left_margin));
        stepRightMargin = Math.round(res.getDimension(R.dimen.step_right_margin));
        containerWidth = Math.round(res.getDimension(R.dimen.container_width));
        containerHeight = Math.round(res.getDimension(R.dimen.container_height));

        return view;
    }

    protected void enableCallbacks(boolean enable) {
        if (enable) {
            // Connects only while the handle is 0, so a repeated enable does not register twice.
            // The method names go to core as strings, so renaming onHardwareButton,
            // onScaleStatusChanged or onBatteryStatus needs the strings changed too.
            if (hHardwareButton == 0)
                hHardwareButton = core.connectHardwareButton(this, "onHardwareButton", PerfectCommon.coreAppContext);
            if (hScaleStatusChanged == 0)
                hScaleStatusChanged = core.connectScaleStatusChanged(this, "onScaleStatusChanged", PerfectCommon.coreAppContext);
            if (hBatteryStatus == 0)
                hBatteryStatus = core.connectBatteryStatus(this, "onBatteryStatus", PerfectCommon.coreAppContext);
        } else {
            // Only positive handles are disconnected; then all three are zeroed so a later enable
            // connects again.
            if (hHardwareButton > 0)
                core.disconnectSlot(hHardwareButton);
            if (hScaleStatusChanged > 0)
                core.disconnectSlot(hScaleStatusChanged);
            if (hBatteryStatus > 0)
                core.disconnectSlot(hBatteryStatus);
            hHardwareButton = 0;
            hScaleStatusChanged = 0;
            hBatteryStatus = 0;
        }
    }

    /**
     * The default returns false; subclasses override it.
     */
    protected boolean onHardwareButton(int whichButton, boolean down) {
        return false;
    }

    protected void onScaleStatusChanged(int status) {
    }

    /**
     * Sets the battery notification and redraws it. Nothing is shown if the layout has no
     * notification view.
     */
    protected void onBatteryStatus(boolean low) {
        Log.d(LOG_TAG, low? "Battery Low!" : "Battery OK");
        if (notifications != null) {
            notifications.setNotification(NotificationView.NotificationType.BATTERY, low);
            notifications.refreshNotifications();
        }
    }

    protected final boolean onIgnoredHardwareButton(int whichButton, boolean down) {
        // Return true so we don't get any action passed to core
        return true;
    }

    /**
     * The view is cast to BaseRecipeStepView, so this listener is only for step views. Clicking
     * the step that is already current clears and then sets the same flag, so it stays current.
     */
    View.OnClickListener recipeStepClick = new View.OnClickListener() {
        public void onClick(View v) {
            BaseRecipeStepView rs = (BaseRecipeStepView) v;

            if (null != mCurrentStep) {
                mCurrentStep.setIsCurrentStep(false);
                mCurrentStep.invalidate();
            }
            rs.setIsCurrentStep(true);
            mCurrentStep = rs;
            rs.invalidate();
        }
    };

    public void stepAdd(BaseRecipeStepView rs, ImageView ivContainer, ViewGroup parent, boolean padSides) {
        StepLayout stepShell = new StepLayout(parentActivity);
        stepShell.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        StepLayout.LayoutParams lp = new StepLayout.LayoutParams(
                StepLayout.LayoutParams.MATCH_PARENT, StepLayout.LayoutParams.WRAP_CONTENT);
        lp.left = true;
        // With padSides, the margins are left stepLeftMargin, top stepSpacing and right
        // stepRightMargin; without it, only the top spacing is applied.
        if (padSides) {
            lp.setMargins(stepLeftMargin, stepSpacing, stepRightMargin, 0);
        } else {
            lp.setMargins(0, stepSpacing, 0, 0);
        }

        rs.setOnClickListener(recipeStepClick);
        rs.setContainerView(ivContainer);
        rs.setLayoutParams(lp);
        stepShell.addView(rs);
        // A view that already has a parent can't be added again (addView throws), so a container
        // image that is already attached is left where it is.
        if (null != ivContainer) {
            if (ivContainer.getParent() == null)
                stepShell.addView(ivContainer);
        }
        stepShell.requestLayout();
        // Index 0 puts the new step at the top, so steps added one after another appear newest
        // first.
        parent.addView(stepShell, 0);
    }

    public NotificationView getNotificationView() {
        return notifications;
    }

    /**
     * Overridable hook run just before the popup shows; by default it passes the popup's content
     * view to interceptKeys.
     */
    protected void beforePopupShow(PopupWindow pw) {
        ma.interceptKeys(pw.getContentView());
    }

    /**
     * Returns null when c is null. Otherwise it returns an ImageView sized containerWidth by
     * containerHeight, with a stepSpacing bottom margin and the item image loaded at that size.
     */
    protected ImageView loadContainerImage(Container c) {
        ImageView ivBackground = null;
        if (null != c) {
            ivBackground = new ImageView(parentActivity);
            StepLayout.LayoutParams lp = new StepLayout.LayoutParams(
                    containerWidth, containerHeight);
            lp.setMargins(0, 0, 0, stepSpacing);
            ivBackground.setLayoutParams(lp);
            ivBackground.setVisibility(View.VISIBLE);
            ivBackground.setScaleType(ImageView.ScaleType.FIT_CENTER);
            if (c != null)
                Util.loadItemImage(parentActivity, c, ivBackground, containerWidth, containerHeight);
        }
        return ivBackground;
    }

    protected void showPopupHtml(final Activity context, String html, boolean isRecipe) {

        LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A recipe uses popup_recipe and keeps the WebView's own background; other HTML uses
        // popup_info with a transparent background.
        int layoutResource = R.layout.popup_info;
        if (isRecipe)
            layoutResource = R.layout.popup_recipe;
        View layout = layoutInflater.inflate(layoutResource, null);
        final PopupWindow popup = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setContentView(layout);
        popup.setFocusable(true);
        popup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap)null));  // for back button
        // Portrait uses the full screen width. Landscape uses 60% of it, e.g. 1280 px gives 768.
        // Height is always 60%, e.g. 800 px gives 480.
        int width;
        if (PerfectCommon.portraitMode) {
            width = metrics.widthPixels;
        } else {
            width = (int) Math.round(metrics.widthPixels * 0.6);
        }
        int height = (int) Math.round(metrics.heightPixels * 0.6);
        popup.setWidth(width);
        popup.setHeight(height);

        beforePopupShow(popup);
        // The popup is shown before its WebView is filled; the HTML loads afterwards against the
        // base path from Util.getHTMLPath.
        popup.showAtLocation(layout, Gravity.CENTER, 10, 10);

        WebView wvRecipe = (WebView)layout.findViewById(R.id.wvRecipe);

        wvRecipe.setHorizontalScrollBarEnabled(false);

        if (!isRecipe) {
            wvRecipe.setBackgroundColor(getResources().getColor(R.color.webview_transparent_bg));
        }
        wvRecipe.loadDataWithBaseURL(Util.getHTMLPath(), html, "text/html", "UTF-8", null);
    }
}
