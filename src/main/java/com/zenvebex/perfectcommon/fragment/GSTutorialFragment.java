/*
 * Displays the getting-started tutorial page from the app's HTML directory in a WebView whose
 * background is set to the webview_transparent_bg color.
 */
package com.zenvebex.perfectcommon.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.zenvebex.perfectcommon.R;
import com.zenvebex.perfectcommon.general.Util;

public class GSTutorialFragment extends Fragment {
	private static final String LOG_TAG = "GSTutorialFragment";
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View v = inflater.inflate(R.layout.fragment_gs_tutorial, container, false);
		
		WebView wv = (WebView)v.findViewById(R.id.wvTutorial);
		wv.setBackgroundColor(getResources().getColor(R.color.webview_transparent_bg));
		// The URL is built by plain concatenation, so the HTML path has to carry its own trailing
		// separator.
		wv.loadUrl(Util.getHTMLPath() + "getting_started.html");
		return v;
	}
}
