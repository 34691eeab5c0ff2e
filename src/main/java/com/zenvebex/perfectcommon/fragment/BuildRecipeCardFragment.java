/*
 * Shows the active recipe's build information, or edit help for a given location, as
 * core-generated HTML in a WebView. updateRecipeHTML calls build() on the active recipe before
 * asking core for its HTML, and updateEditHelp swaps in help content without needing a recipe.
 * Only in portrait does showing the fragment refresh it; otherwise its content changes only
 * through the two public update methods.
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
import android.widget.ImageView;

import com.zenvebex.perfectcommon.R;
import com.zenvebex.perfectcommon.general.PerfectCommon;
import com.zenvebex.perfectcommon.general.Util;
import com.zenvebex.perfectcommon.jni.core;
import com.zenvebex.perfectcommon.jni.edit_help_location_t;

public class BuildRecipeCardFragment extends BaseFragment {
	private View view;
	private WebView wvRecipe;
	private ImageView ivNav;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		view = inflater.inflate(R.layout.fragment_recipe_card, container, false);

		wvRecipe = (WebView) view.findViewById(R.id.wvRecipe);
		wvRecipe.setBackgroundColor(getResources().getColor(R.color.webview_transparent_bg));
		wvRecipe.setHorizontalScrollBarEnabled(false);
		WebSettings ws = wvRecipe.getSettings();
		ws.setJavaScriptEnabled(true);
		ws.setJavaScriptCanOpenWindowsAutomatically(true);
		wvRecipe.setWebChromeClient(new WebChromeClient());
		// nav button exists only in some layouts
		ivNav = (ImageView) view.findViewById(R.id.ivNav);
		if (ivNav != null) {
			ivNav.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ma.navBack();
				}
			});
		}

		return view;
	}

	/**
	 * Showing the fragment reloads the recipe HTML only in portrait; in landscape the last loaded
	 * content stays.
	 */
	@Override
	public void onHiddenChanged(boolean hidden) {
		// update when shown
		if (!hidden) {
			// only in portrait mode
			if (PerfectCommon.portraitMode) {
				updateRecipeHTML();
			}
		}
	}

	/**
	 * build() runs before buildInfoHTML so the HTML reflects the freshly built recipe; with no
	 * active recipe nothing is loaded and the previous content remains.
	 */
	public void updateRecipeHTML() {
		if (PerfectCommon.getActiveRecipe() != null) {
			PerfectCommon.getActiveRecipe().build();
			String html = core.buildInfoHTML(PerfectCommon.getActiveRecipe(), PerfectCommon.db);
			wvRecipe.loadDataWithBaseURL(Util.getHTMLPath(), html, "text/html", "UTF-8", null);
			wvRecipe.scrollTo(0, 1); // bump the webview to possibly enable scrolling
		}
	}
	
	/**
	 * Replaces whatever the web view shows with the help page for loc.
	 */
	public void updateEditHelp(final edit_help_location_t loc) {
		String html = core.edit_help_html(PerfectCommon.db, loc);
		wvRecipe.loadDataWithBaseURL(Util.getHTMLPath(), html, "text/html",
				"UTF-8", null);
		wvRecipe.scrollTo(0, 1); // bump the webview to possibly enable
									// scrolling
	}
}
