/*
 * Shows a help or reference HTML page in a WebView with JavaScript enabled. The page text is held
 * in htmlToDisplay, which is set to the main help file in the database's language if it is still
 * empty at onCreate. The page is loaded when the view is built or whenever showDetail is called
 * later.
 */
package com.zenvebex.perfectcommon.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zenvebex.perfectcommon.R;
import com.zenvebex.perfectcommon.general.PerfectCommon;
import com.zenvebex.perfectcommon.general.Util;
import com.zenvebex.perfectcommon.jni.core;

public class RefDetailFragment extends BaseFragment {
	private View view;
	private WebView wvDetail;
	/**
	 * Callers may set this before the fragment is created; otherwise onCreate fills it.
	 */
	public String htmlToDisplay = "";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (htmlToDisplay.length() == 0) {
			htmlToDisplay = core.htmlFile("main_help.html",PerfectCommon.db.language());
		}
	}
	
	@SuppressLint("SetJavaScriptEnabled") 
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		ViewGroup rootView = (ViewGroup)inflater.inflate(R.layout.fragment_ref_detail, 
				container, false);
		view = rootView;
        wvDetail = (WebView)view.findViewById(R.id.wvDetail);
        wvDetail.setBackgroundColor(getResources().getColor(R.color.webview_transparent_bg));
        WebSettings ws = wvDetail.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        wvDetail.setWebChromeClient(new WebChromeClient());
        showDetail(htmlToDisplay);
        return rootView;
    }

    /** Load the given HTML into the detail view. */
    public void showDetail(String s) {
    	// Null or empty text, or a call before the view exists, is ignored and leaves the current
    	// page.
    	if (s != null && !s.isEmpty() && wvDetail != null) {
    		// The HTML path serves as the base URL, so relative links and images in the page
    		// resolve against the app's HTML directory.
    		wvDetail.loadDataWithBaseURL(Util.getHTMLPath(),s,"text/html","UTF-8",null);
    	}
    }
}
