/*
 * Shows the recipe returned by PerfectCommon.getRecipe() as core-generated HTML in a WebView, with
 * header icons that toggle its menu and favorites tags, open the editor in existing or variation
 * mode, delete it, or start a build. setRecipe is the one refresh point: the tag toggles call it
 * after saving so the icons match the stored tags, and onHiddenChanged calls it each time the
 * fragment is shown. Every view is looked up in onCreateView, so setRecipe needs onCreateView to
 * have run first. In landscape, a null recipe hides the build button, web view and header instead
 * of leaving the previous recipe on screen.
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
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvebex.perfectcommon.R;
import com.zenvebex.perfectcommon.activity.MainActivity;
import com.zenvebex.perfectcommon.general.PerfectCommon;
import com.zenvebex.perfectcommon.general.Util;
import com.zenvebex.perfectcommon.jni.Recipe;
import com.zenvebex.perfectcommon.jni.core;

@SuppressLint("SetJavaScriptEnabled")
public class BrowserRecipeFragment extends BaseFragment {
	/**
	 * Kept so onResume can look up the back button in the inflated layout later.
	 */
	private View view;
	private LinearLayout llHeader;
	private ImageButton btnBack;
	private TextView tvRecipeName;
	private WebView wvRecipe;
	private Button btnBuild;
	private ImageView ivMenu;
	private ImageView ivEdit;
	private ImageView ivVariation;
	private ImageView ivDelete;
	private ImageView ivFavorites;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		view = inflater.inflate(R.layout.fragment_browser_recipe, container,
				false);

		llHeader = (LinearLayout) view.findViewById(R.id.llHeader);
		
		ivMenu = (ImageView) view.findViewById(R.id.ivMenu);
		ivMenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Order matters: the tag is toggled in the database, saved, and only then redrawn
				// by setRecipe, so the icon shows the persisted state.
				PerfectCommon.db.toggle_tag(PerfectCommon.getRecipe(),
						PerfectCommon.tagMenu);
				PerfectCommon.db.save(PerfectCommon.getRecipe());
				setRecipe(PerfectCommon.getRecipe());
				// refresh Home menu and track analytics event
				boolean menuIsSelected = PerfectCommon.db.has_tag(
						PerfectCommon.getRecipe(), PerfectCommon.tagMenu);
				recipeCheckpoint(menuIsSelected ? "menu_add" : "menu_remove");
				// Only removal refreshes the menu navigation; favorites refresh after both add and
				// remove.
				if (!menuIsSelected) {
					ma.browserFragment.navRefresh(PerfectCommon.tagMenu);
				}
			}
		});
		ivEdit = (ImageView) view.findViewById(R.id.ivEdit);
		ivEdit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				recipeCheckpoint("edit_hit");
				// The mode is set before navigating, so the edit fragment already holds EXISTING
				// when the switch to it happens; the variation icon does the same with VARIATION.
				ma.editRecipeFragment.editMode = EditRecipeFragment.EditMode.EXISTING;
				ma.navToFrag(MainActivity.Frag.EDIT_RECIPE);
			}
		});
		ivVariation = (ImageView) view.findViewById(R.id.ivVariation);
		ivVariation.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				recipeCheckpoint("variation_hit");
				ma.editRecipeFragment.editMode = EditRecipeFragment.EditMode.VARIATION;
				ma.navToFrag(MainActivity.Frag.EDIT_RECIPE);
			}
		});
		ivDelete = (ImageView) view.findViewById(R.id.ivDelete);
		// The delete icon is missing from some layouts, so it is wired only when found; setRecipe
		// null-checks it for the same reason.
		if (ivDelete != null) {
			ivDelete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ma.browserFragment.doDelete();
				}
			});
		}
		ivFavorites = (ImageView) view.findViewById(R.id.ivFavorites);
		ivFavorites.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PerfectCommon.db.toggle_tag(PerfectCommon.getRecipe(),
						PerfectCommon.tagFavorites);
				PerfectCommon.db.save(PerfectCommon.getRecipe());
				setRecipe(PerfectCommon.getRecipe());
				// refresh Home menu and track analytics event
				boolean favesIsSelected = PerfectCommon.db.has_tag(
						PerfectCommon.getRecipe(), PerfectCommon.tagFavorites);
				recipeCheckpoint(favesIsSelected ? "favorite_add"
						: "favorite_remove");
				ma.browserFragment.navRefresh(PerfectCommon.tagFavorites);
			}
		});

		wvRecipe = (WebView) view.findViewById(R.id.wvRecipe);
		wvRecipe.setBackgroundColor(getResources().getColor(
				R.color.webview_transparent_bg));
		wvRecipe.setHorizontalScrollBarEnabled(false);
		WebSettings ws = wvRecipe.getSettings();
		ws.setJavaScriptEnabled(true);
		ws.setJavaScriptCanOpenWindowsAutomatically(true);
		wvRecipe.setWebChromeClient(new WebChromeClient());

		tvRecipeName = (TextView) view.findViewById(R.id.tvRecipeName);

		btnBuild = (Button) view.findViewById(R.id.btnBuild);
		Util.setFont(btnBuild, getResources().getString(R.string.build_btn_font));
		btnBuild.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no current recipe the button does nothing; otherwise the recipe name is
				// sent as the analytics label before moving to the build step.
				if (PerfectCommon.getRecipe() != null) {
					PerfectCommon.gaEvent("Usage", "Build started", PerfectCommon.getRecipe().name());
					ma.navToFrag(MainActivity.Frag.BUILD_STEP);
				}
			}
		});

		Util.setFont(tvRecipeName, getResources().getString(R.string.fragment_title_font));

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The back button is wired only in portrait and only if the layout has one; each resume
		// replaces its listener.
		if (PerfectCommon.portraitMode) {
			btnBack = (ImageButton) view.findViewById(R.id.btnBack);
			if (btnBack != null) {
				btnBack.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ma.navBack();
					}
				});
			}
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		// Reloads on show, since the current recipe may have changed while this fragment was
		// hidden.
		if (!hidden) {
			setRecipe(PerfectCommon.getRecipe());
		}
	}

	public void setRecipe(Recipe r) {
		if (r != null) {
			tvRecipeName.setText(r.display_name());
			// The base URL from Util.getHTMLPath() lets relative references in the generated HTML
			// resolve against that path.
			String html = core.browse_recipe_html(r, PerfectCommon.db);
			wvRecipe.loadDataWithBaseURL(Util.getHTMLPath(), html, "text/html", "UTF-8", null);
			wvRecipe.scrollTo(0, 1); // bump the webview to possibly enable scrolling

			if (PerfectCommon.db.has_tag(r, PerfectCommon.tagMenu)) {
				ivMenu.setImageResource(R.drawable.menu_active);
			} else {
				ivMenu.setImageResource(R.drawable.menu_inactive);
			}

			if (PerfectCommon.db.has_tag(r, PerfectCommon.tagFavorites)) {
				ivFavorites.setImageResource(R.drawable.favorites_active);
			} else {
				ivFavorites.setImageResource(R.drawable.favorites_inactive);
			}

			// A recipe counts as user-created when its author differs from
			// core.getPiAuthorString(); only those show edit and delete, while variation stays
			// available for every recipe.
			boolean userCreated = !r.author().equals(
					core.getPiAuthorString());
			if (ivEdit != null) {
				ivEdit.setVisibility(userCreated ? View.VISIBLE : View.GONE);
			}
			if (ivDelete != null) {
				ivDelete
						.setVisibility(userCreated ? View.VISIBLE : View.GONE);
			}

			// In portrait the visibility of these views is left as is; only landscape shows or
			// hides them here.
			if (!PerfectCommon.portraitMode) {
				btnBuild.setVisibility(View.VISIBLE);
				wvRecipe.setVisibility(View.VISIBLE);
				llHeader.setVisibility(View.VISIBLE);
			}
		} else if (!PerfectCommon.portraitMode) {
			btnBuild.setVisibility(View.GONE);
			wvRecipe.setVisibility(View.GONE);
			llHeader.setVisibility(View.GONE);
		}
	}
}
