/*
 * Runs the step-by-step build screen for the current recipe. It lays out one RecipeStepView per
 * active item, putting a container image above each run of items that share a container, and it
 * reacts to top-bar taps, hardware buttons, scale status changes and two core signals. The current
 * recipe and active recipe live in PerfectCommon and are shared with the editor, the browser and
 * the recipe card fragment. Signal handles are connected when the fragment is shown and released
 * when it is hidden or when the calibration dialog closes. Leaving the screen goes through
 * checkPartial, which asks for confirmation while a build is in progress. A drink-menu popup can
 * be browsed with hardware buttons 4 and 8 and chosen with button 1.
 */
package com.zenvebex.perfectcommon.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import com.zenvebex.perfectcommon.R;
import com.zenvebex.perfectcommon.activity.MainActivity;
import com.zenvebex.perfectcommon.general.PerfectCommon;
import com.zenvebex.perfectcommon.general.Util;
import com.zenvebex.perfectcommon.jni.ActiveItem;
import com.zenvebex.perfectcommon.jni.ActiveItemDeque;
import com.zenvebex.perfectcommon.jni.ActiveRecipe;
import com.zenvebex.perfectcommon.jni.AppContext;
import com.zenvebex.perfectcommon.jni.Container;
import com.zenvebex.perfectcommon.jni.Item;
import com.zenvebex.perfectcommon.jni.Preferences;
import com.zenvebex.perfectcommon.jni.Recipe;
import com.zenvebex.perfectcommon.jni.RecipeCard;
import com.zenvebex.perfectcommon.jni.RecipeNode;
import com.zenvebex.perfectcommon.jni.RecipeQueryResult;
import com.zenvebex.perfectcommon.jni.Scale;
import com.zenvebex.perfectcommon.jni.core;
import com.zenvebex.perfectcommon.jni.region_t;
import com.zenvebex.perfectcommon.view.NotificationView;
import com.zenvebex.perfectcommon.view.RecipeStepView;
import com.zenvebex.perfectcommon.view.StepLayout;

public class BuildStepFragment extends BaseRecipeFragment {
	
	final private String LOG_TAG = "BuildStep";
	
    private ImageView ivBack;
    private ImageView ivSettings;
    private ImageView ivMenu;
    private ImageView ivVariation;
    private ImageView ivEdit;
    private ImageView ivFavorites;
    private ImageView ivRecipeCard;
    private ImageView ivNav;
    private ImageView ivServings;
    private TextView tvServings;
    private TextView tvRecipeName;
    private ImageView ivLock;
    private ImageView ivResize;
    private ImageView ivBuildAgain;
    
    
    /**
     * Handle for the core active-recipe-changed connection; 0 means not connected. It is released
     * with core.disconnectSlot before it is reset to 0.
     */
    private long hActiveRecipeChanged = 0;
    /**
     * Handle for the build-recipe-changed connection; it is connected on each show and released in
     * the hidden branch of onHiddenChanged.
     */
    private long hBuildRecipeChanged = 0;
    /**
     * Handle held only while the calibration dialog is open; its dismiss listener disconnects it
     * and sets it back to 0.
     */
    private long hIgnoreHardwareButton = 0;

    /**
     * Non-null exactly while a calibration dialog is open, so calibrateScale can refuse to stack a
     * second dialog.
     */
    private DialogCalibrate mCalibrate = null;

    /**
     * Set when the nav button opens the recipe card. The next show then skips the full reload in
     * onHiddenChanged and clears this flag again.
     */
    private boolean checkingRecipe = false;
    
    /**
     * Null whenever the drink menu is closed. The dismiss listener resets it, and the
     * hardware-button handler uses it to decide between step navigation and menu navigation.
     */
    private PopupWindow popupDrinkMenu = null;
    private HorizontalScrollView hsvMenuDrinks;
    private LinearLayout llMenuDrinks;
    /**
     * Index of the highlighted child in llMenuDrinks, or -1 when the current recipe is not in the
     * menu. It must stay within 0..cntMenuDrink-1 to be used.
     */
    private int curMenuDrink = -1;
    private int cntMenuDrink = 0;
    /**
     * Recipe id of the drink tapped in the menu. It is kept here because menuClickListener reads
     * it only after checkPartial's optional confirmation.
     */
    private int menuId = 0;
    
    /**
     * Becomes true the first time the fragment is shown. After that, onResume and onPause switch
     * callbacks on and off.
     */
    private boolean shown = false;

	public BuildStepFragment() {
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The layout id is set before the base onCreateView call, and every findViewById below
		// searches the view that call returns.
		resourceId = R.layout.fragment_build_step;
		view = super.onCreateView(inflater, container, savedInstanceState);
	

		//setup top buttons
		ivBack = (ImageView)view.findViewById(R.id.ivBack);
		ivBack.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// Back goes through checkPartial, so a build in progress needs confirmation before
				// browserClickListener resets it.
				checkPartial(browserClickListener);

			}
		});
		
		ivSettings = (ImageView)view.findViewById(R.id.ivSettings);
		ivSettings.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				showSettings(parentActivity);

			}
		});

		ivMenu = (ImageView)view.findViewById(R.id.ivMenu);
		ivMenu.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				showDrinkMenu(parentActivity);

			}
		});

		ivVariation = (ImageView)view.findViewById(R.id.ivVariation);
		ivVariation.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				recipeCheckpoint("variation_hit");
				checkPartial(variationClickListener);
			}
		});
		
		ivEdit = (ImageView)view.findViewById(R.id.ivEdit);
		ivEdit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {				
				recipeCheckpoint("edit_hit");
				checkPartial(editorClickListener);
				
			}
		});
		
		ivFavorites = (ImageView)view.findViewById(R.id.ivFavorites);
		ivFavorites.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// Toggles the favorites tag and saves it. The tag is then read back from the
				// database, so the icon and the checkpoint name show the stored state rather than
				// a guessed one.
				PerfectCommon.db.toggle_tag(PerfectCommon.getRecipe(), PerfectCommon.tagFavorites);
				PerfectCommon.db.save(PerfectCommon.getRecipe());
				boolean hasTag = PerfectCommon.db.has_tag(PerfectCommon.getRecipe(), PerfectCommon.tagFavorites);
				ivFavorites.setImageResource(hasTag ? R.drawable.favorites_active : R.drawable.favorites_inactive);
				recipeCheckpoint(hasTag ? "favorite_add" : "favorite_remove");
								
				// Refreshes the browser's favorites list so it matches the change made here.
				ma.browserFragment.navRefresh(PerfectCommon.tagFavorites);
			}
		});
		
        // The recipe card button is wired only in landscape; in portrait ivRecipeCard stays null.
        if (PerfectCommon.portraitMode == false) {
            ivRecipeCard = (ImageView)view.findViewById(R.id.ivRecipeCard);
            ivRecipeCard.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                	// The card HTML is rendered in the database's language and opened in a popup.
                	RecipeCard rc = new RecipeCard(PerfectCommon.getRecipe(), PerfectCommon.db);
                	String html = core.recipeCardHTML(rc, PerfectCommon.db.language()); 
                	recipeCheckpoint("recipe_card_hit");
                	showPopupHtml(parentActivity, html, true);
                }
            });
        }
		
		llRecipe = (LinearLayout)view.findViewById(R.id.llRecipe);
		
		ivServings = (ImageView)view.findViewById(R.id.ivServings);
		ivServings.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {				
				showServingSize(parentActivity);
			}
		});
		tvServings = (TextView)view.findViewById(R.id.tvServings);
		
		ivLock = (ImageView)view.findViewById(R.id.ivLock);
		ivLock.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// Flips the current lock state; lockRecipe also updates the icon and the servings
				// button.
				lockRecipe(!PerfectCommon.getActiveRecipe().isLocked());
			}
		});
		
       ivResize = (ImageView)view.findViewById(R.id.ivResize);
        ivResize.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                PerfectCommon.getActiveRecipe().resize();
            }
        });

		ivBuildAgain = (ImageView)view.findViewById(R.id.ivBuildAgain);
		ivBuildAgain.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// Resets the build and rebuilds every step view from the start.
				PerfectCommon.getActiveRecipe().reset();
				displayRecipe();					
			}
		});
		
		svRecipe = (ScrollView)view.findViewById(R.id.svRecipe);
		
		tvRecipeName = (TextView)view.findViewById(R.id.tvRecipeName);
		Util.setFont(tvRecipeName, getResources().getString(R.string.fragment_title_font));
		

        // ivNav is null-checked because this layout does not always contain it.
        ivNav = (ImageView)view.findViewById(R.id.ivNav);
        if (null != ivNav) {
            ivNav.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                	ma.navToFrag(MainActivity.Frag.RECIPE_CARD);
                    // Set after starting navigation, so that returning from the recipe card does
                    // not rebuild the steps.
                    checkingRecipe = true;
                }
            });
        }
		
        notifications = (NotificationView) view.findViewById(R.id.notification);
        notifications.setOnUserAckListener(userAckListener);

		return view;       
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// Applies the prevent-sleep preference to the window each time the fragment resumes. The
		// step is skipped when either the core context or the activity is null.
		AppContext ac = PerfectCommon.coreAppContext;
		if (null != ac) {
			boolean preventSleep = ac.getPreferences().getMPreventSleep();
			if (null != ma) {
				if (preventSleep) {
					ma.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
				} else {
					ma.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
				}
			}
		}

		// Callbacks are turned back on only if onHiddenChanged has already shown the fragment
		// once.
		if (shown) {
			enableCallbacks(true);
		}
	}



	@Override
	public void onPause() {
		super.onPause();
		
		//always clear keep screen on
		if (null != ma) {
			// The screen-on flag is cleared whenever the fragment pauses, whatever the preference;
			// onResume sets it again if it is wanted.
			ma.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
		
		if (shown) {
			enableCallbacks(false);
		}
	}	

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
			// The full refresh runs unless the fragment is returning from the recipe card.
			if (!checkingRecipe) {
				boolean isLocked = PerfectCommon.getActiveRecipe().isLocked();
				// Reapplying the same lock state refreshes the lock icon and the servings button.
				lockRecipe(isLocked);
				
				boolean hasTag = PerfectCommon.db.has_tag(PerfectCommon.getRecipe(), PerfectCommon.tagFavorites);
				ivFavorites.setImageResource(hasTag ? R.drawable.favorites_active : R.drawable.favorites_inactive);
				
				if (null != PerfectCommon.getActiveRecipe()) {
					updateServingSizeFromRecipe(PerfectCommon.getActiveRecipe());
				}
				
				boolean preventSleep = PerfectCommon.coreAppContext.getPreferences().getMPreventSleep();
				ivSettings.setKeepScreenOn(preventSleep);
				
				// setRecipe rebuilds the steps and connects hActiveRecipeChanged, so the check
				// that follows this branch does not connect it a second time.
				setRecipe();
				notifications.clearAll();
				// The edit button is hidden for recipes whose author equals
				// core.getPiAuthorString(); those can only be varied.
				ivEdit.setVisibility(PerfectCommon.getRecipe().author().equals(core.getPiAuthorString()) ? View.GONE : View.VISIBLE);
			}
			checkingRecipe = false;
		
			// These are connected on every show and released in the hidden branch below. A handle
			// of 0 means nothing is connected; setRecipe above has already connected the first.
			if (0 == hActiveRecipeChanged)
				hActiveRecipeChanged = core.connectActiveRecipeChanged(this, "onActiveRecipeChanged", 
					                                                    PerfectCommon.getActiveRecipe());
			hBuildRecipeChanged = core.connectBuildRecipeChanged(this, "onBuildRecipeChanged", 
                                                                     PerfectCommon.coreAppContext);
			enableCallbacks(true);
			shown = true;
			// Shows the battery notice at once instead of waiting for the next change signal.
			checkLowBattery();
		} else {
			// reload the active item
			ActiveRecipe ar = PerfectCommon.getActiveRecipe();
			if(  null != ar){
				ActiveItem ai = ar.getActiveItem();
				ar.setActiveItem(null);
				ar.setActiveItem(ai);
			}
			// Only handles greater than zero are disconnected, and both are then set to 0 so the
			// next show connects fresh ones.
			if (hActiveRecipeChanged > 0) {
				core.disconnectSlot(hActiveRecipeChanged);
			}
			if (hBuildRecipeChanged > 0) {
				core.disconnectSlot(hBuildRecipeChanged);
			}
			hActiveRecipeChanged = 0;
			hBuildRecipeChanged = 0;
			enableCallbacks(false);
		}
	}
	
	/**
	 * Runs onClick directly with a null dialog and 0 when no build is in progress. Otherwise it
	 * shows a non-cancelable dialog whose Leave button runs onClick and whose Cancel button only
	 * dismisses it. Passing null selects browserClickListener, so every listener given here must
	 * cope with a null dialog.
	 */
	public void checkPartial(DialogInterface.OnClickListener onClick) {
		if (onClick == null)
		    onClick = browserClickListener;
		if (PerfectCommon.getActiveRecipe().inProgress() == false) {
			onClick.onClick(null, 0);
		} else {
			// Build the dialog
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ma);
			alertDialogBuilder
				.setMessage(getResources().getString(R.string.leaving_now))
				.setCancelable(false)
				.setPositiveButton(getResources().getString(R.string.leave), onClick)
				.setNegativeButton(getResources().getString(R.string.cancel),
						new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,int id) {
							dialog.dismiss();
						}
					});

				// show it
				AlertDialog alertDialog = alertDialogBuilder.create();
				alertDialog.show();

			
		}
		
	}
	
	/**
	 * Drops the active item and clears every notification before the fragment is left.
	 */
	private void clearRecipe() {
		ActiveRecipe ar = PerfectCommon.getActiveRecipe();
		if (null != ar) {
			ar.setActiveItem(null);
		}
		notifications.clearAll();
	}

	private void backToBrowser() {
		clearRecipe();
		ma.navBack();
	}

	private void openEditor(boolean variation) {
		clearRecipe();
		notifications.clearAll();
		// The edit mode is set before navigating, because the editor fragment reads it.
		ma.editRecipeFragment.editMode = variation ? EditRecipeFragment.EditMode.VARIATION : EditRecipeFragment.EditMode.EXISTING;
		ma.navToFrag(MainActivity.Frag.EDIT_RECIPE);
	}	
	
	/**
	 * Runs after leaving is confirmed, or at once when nothing is in progress. It resets the
	 * active recipe so the build starts over next time, then navigates back.
	 */
	private DialogInterface.OnClickListener browserClickListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			ActiveRecipe ar = PerfectCommon.getActiveRecipe();
			if( ar != null) {
				ar.reset();
				Log.d("mkm", "reset AR");
				}
    		notifications.clearAll();
			backToBrowser();
		}
	};
	
	private DialogInterface.OnClickListener variationClickListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
      		notifications.clearAll();
			openEditor(true);
		}
	};
	
	private DialogInterface.OnClickListener editorClickListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
      		notifications.clearAll();
			openEditor(false);
		}
	};

	
	/**
	 * Reloads the screen for the current recipe. The old active-recipe connection is dropped
	 * first, and a new one is made only after the title, servings button, recipe card, step views,
	 * lock state and auto-advance preference are refreshed. This order leaves no more than one
	 * connection in place at a time.
	 */
	private void setRecipe() {
		if (0 != hActiveRecipeChanged) {
			core.disconnectSlot(hActiveRecipeChanged);
			hActiveRecipeChanged = 0;
		}
		tvRecipeName.setText(PerfectCommon.getRecipe().display_name());
		enableServingsButton();
		
		ma.recipeCardFragment.updateRecipeHTML();
		
		displayRecipe();

		ActiveRecipe ar = PerfectCommon.getActiveRecipe();
		boolean isLocked = ar.isLocked();
		lockRecipe(isLocked);
			
		loadPrefs();
	
		hActiveRecipeChanged = core.connectActiveRecipeChanged(this, "onActiveRecipeChanged", 
                                                                    PerfectCommon.getActiveRecipe());
	}
	

	
	/**
	 * Stores the lock state in the active recipe and swaps the lock icon. Locking also disables
	 * the servings button.
	 */
	private void lockRecipe(boolean lock) {
		PerfectCommon.getActiveRecipe().setLocked(lock);
		ivLock.setBackgroundResource(lock ? R.drawable.build_lock_button : R.drawable.build_unlock_button);
		enableServingsButton();
	}

	/**
	 * Only the auto-advance preference is pushed into the active recipe here; the other
	 * preferences are read where they are used.
	 */
	private void loadPrefs() {
		// Load preferences
		Preferences p = PerfectCommon.coreAppContext.getPreferences();

		PerfectCommon.getActiveRecipe().setAutoAdvance(p.getMAutoAdvance());
	}

	
	/**
	 * A locked recipe makes the servings button unclickable and dims it, together with its label,
	 * to 60% opacity.
	 */
	private void enableServingsButton() {
		if (null != PerfectCommon.getActiveRecipe()) {
			boolean isLocked = PerfectCommon.getActiveRecipe().isLocked();
			ivServings.setClickable(!isLocked);
			ivServings.setAlpha(isLocked ? 0.6f : 1.0f);
			tvServings.setAlpha(isLocked ? 0.6f : 1.0f);
		}
	}

	/**
	 * Each switch writes its preference, saves it at once and logs an analytics event.
	 * Auto-advance is also applied to the active recipe, and prevent-sleep also updates the window
	 * flag and the settings icon's keep-screen-on.
	 */
	private void showSettings(Activity context) {
		// Inflate the popup_settings.xml
    	LayoutInflater layoutInflater = getActivity().getLayoutInflater();
    	View layout = layoutInflater.inflate(R.layout.popup_settings, null);
    	final PopupWindow popup = new PopupWindow(layout, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		AppContext ac = PerfectCommon.coreAppContext;
	    
	    // Auto-Advance toggle
	    Switch swAutoAdvance = (Switch)layout.findViewById(R.id.swAutoAdvance);
	    swAutoAdvance.setChecked(ac.getPreferences().getMAutoAdvance());
		swAutoAdvance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
		    @Override
		    public void onCheckedChanged(CompoundButton cb, boolean isChecked)
		    {
		    	AppContext ac = PerfectCommon.coreAppContext;
		    	ac.getPreferences().setMAutoAdvance(isChecked);
		    	ac.getPreferences().save();
				PerfectCommon.getActiveRecipe().setAutoAdvance(isChecked);
				PerfectCommon.gaEvent("Config", "autoadvance", isChecked ? "on" : "off" );
		    }

		});
		
		//  - Auto-Timer toggle
	    Switch swAutoStartTimer = (Switch)layout.findViewById(R.id.swAutoStartTimer);
	    swAutoStartTimer.setChecked(ac.getPreferences().getMAutoStartTimer());
		swAutoStartTimer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
		    @Override
		    public void onCheckedChanged(CompoundButton cb, boolean isChecked)
		    {
		    	AppContext ac = PerfectCommon.coreAppContext;
		    	ac.getPreferences().setMAutoStartTimer(isChecked);
		    	ac.getPreferences().save();
				PerfectCommon.gaEvent("Config", "autotimer", isChecked ? "on" : "off" );
		    }

		});
	    
	    // Prevent Sleep toggle
	    Switch swPreventSleep = (Switch)layout.findViewById(R.id.swPreventSleep);
	    swPreventSleep.setChecked(ac.getPreferences().getMPreventSleep());
		swPreventSleep.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
		    @Override
		    public void onCheckedChanged(CompoundButton cb, boolean isChecked)
		    {
		    	AppContext ac = PerfectCommon.coreAppContext;
		    	ac.getPreferences().setMPreventSleep(isChecked);
				ivSettings.setKeepScreenOn(isChecked);
				    	ac.getPreferences().save();
		    	if (isChecked) {
		    		ma.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		    	} else {
		    		ma.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		    	}
		    	PerfectCommon.gaEvent("Config", "preventsleep", isChecked ? "on" : "off" );
		    }

		});

	    // region and unit changer
	    RadioButton rbUseUS = (RadioButton)layout.findViewById(R.id.rbUseUS);
	    RadioButton rbUseMetric = (RadioButton)layout.findViewById(R.id.rbUseMetric);

		region_t region = ac.getPreferences().getMRegion();
		
		rbUseUS.setChecked(region == region_t.US);
		rbUseMetric.setChecked(region == region_t.METRIC);
		
		// One listener on the US button handles both choices: checked means US and unchecked means
		// METRIC. The recipe is localized to the new region.
		rbUseUS.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
		    @Override
		    public void onCheckedChanged(CompoundButton cb, boolean isChecked)
		    {
		    	AppContext ac = PerfectCommon.coreAppContext;
		    	region_t curRegion = isChecked ? region_t.US : region_t.METRIC;
				ac.getPreferences().setMRegion(curRegion);
				ac.getPreferences().save();
				PerfectCommon.getRecipe().localize(curRegion);
				PerfectCommon.gaEvent("Config", "region", isChecked ? "us" : "metric" );
			    
				// Clearing and then restoring the same active item makes the current step be set
				// again after localization.
				ActiveItem ai = PerfectCommon.getActiveRecipe().getActiveItem();
				PerfectCommon.getActiveRecipe().setActiveItem(null);
				PerfectCommon.getActiveRecipe().setActiveItem(ai);
		    }
		});
		 
		popup.setContentView(layout);
		
		popup.setFocusable(true);
		popup.setBackgroundDrawable(getResources().getDrawable(R.drawable.blank));

		// Get the height and width of the settings icon
		int ivHeight = ivSettings.getHeight();
		int ivWidth = ivSettings.getWidth();
		
		// Calculate the location of the popup
	    int[] location = new int[2];
	    ivSettings.getLocationOnScreen(location);
	    // Horizontal offset from the screen's centre that lines the popup up with the icon's
	    // centre. With the icon at x=600, 80 px wide, on a 1280 px screen: 600 - 640 + 40 = 0.
	    int xOffset =  location[0] - (metrics.widthPixels / 2) + (ivWidth / 2);
	    // Places the popup 10 px below the icon's bottom edge.
	    int yOffset = location[1] + ivHeight + 10;

		recipeCheckpoint("settings_hit");
		beforePopupShow(popup);
		popup.showAtLocation(ivSettings, Gravity.TOP, xOffset, yOffset);
		
	}

    /**
     * Builds and shows the drink menu only when none is open, so a second call while it is open
     * does nothing. Every item is tagged with its recipe id. The current recipe is highlighted and
     * recorded in curMenuDrink, and the dismiss listener sets popupDrinkMenu back to null so the
     * next call builds a fresh menu.
     */
    private void showDrinkMenu(Activity context) {
    	if (popupDrinkMenu == null) {
			// Inflate the popup_drink_menu.xml
			LayoutInflater layoutInflater = 
				(LayoutInflater)context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View layout = layoutInflater.inflate(R.layout.popup_drink_menu, null);
			hsvMenuDrinks = (HorizontalScrollView)layout.findViewById(R.id.hsvMenuDrinks);
			llMenuDrinks = (LinearLayout)layout.findViewById(R.id.llMenuDrinks);
			TextView tvNotice = (TextView)layout.findViewById(R.id.tvNotice);
			
			// The popup is 90% of the screen width.
			popupDrinkMenu = new PopupWindow(
					layout, 
					(int) Math.round(metrics.widthPixels * .9), 
					LayoutParams.WRAP_CONTENT);
			popupDrinkMenu.setContentView(layout);
			// Only recipes carrying the menu tag are listed.
			RecipeQueryResult rqr = PerfectCommon.db.recipes_name_like("", PerfectCommon.tagMenu);
			curMenuDrink = -1;
			if (rqr.count() > 0) {
				for (int i=0; i< rqr.count(); i++) {
					View drinkHolder = layoutInflater.inflate(R.layout.item_menu_drink, null);
					int drinkId = rqr.id(i);
					final Recipe recipe = PerfectCommon.db.recipe(drinkId);
					ImageView ivDrink = (ImageView)drinkHolder.findViewById(R.id.ivDrink);
					ivDrink.setTag(drinkId);
					Util.setupImageView(parentActivity, ivDrink, 145, 175);	
					Util.loadRecipeImage(parentActivity, recipe, ivDrink, 145, 175);	
					TextView tvMenuDrink = (TextView) drinkHolder.findViewById(R.id.tvDrink);
					tvMenuDrink.setText(recipe.display_name());
					
					ivDrink.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View view) {
							// The id comes from the image's tag. checkPartial may ask for
							// confirmation before menuClickListener uses it.
							menuId = (Integer)view.getTag();
							checkPartial(menuClickListener);
						}
					});
					drinkHolder.setTag(drinkId);
					llMenuDrinks.addView(drinkHolder);
					
					LinearLayout llDrink = (LinearLayout)drinkHolder.findViewById(R.id.llDrink);
					if (recipe.id() != PerfectCommon.getRecipe().id()) {
						llDrink.setBackgroundColor(getResources().getColor(android.R.color.transparent));
					} else {
						llDrink.setBackgroundColor(getResources().getColor(R.color.selected_menu_recipe));
						curMenuDrink = i;
						//Scroll to show the cur drink
						final View drinkView = drinkHolder;
						// Posted so the scroll runs after layout, when the child's position and
						// width are known.
						hsvMenuDrinks.post(new Runnable() {
							@Override
							public void run() {
								// Centres the child in the scroller. With left=500, width=150 and
								// a 1000 px scroller: 500 - 500 + 75 = 75.
								int x = drinkView.getLeft() - (hsvMenuDrinks.getWidth()/2) + (drinkView.getWidth() /2);
						        hsvMenuDrinks.scrollTo(x, 0);
							}
						});
					}
				}
				cntMenuDrink = (int) rqr.count();
				tvNotice.setVisibility(View.GONE);
				hsvMenuDrinks.setVisibility(View.VISIBLE);
			} else {
				tvNotice.setText(R.string.no_menu_recipes);
				tvNotice.setVisibility(View.VISIBLE);
				hsvMenuDrinks.setVisibility(View.GONE);				
			}
			popupDrinkMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					// Cleared here so the hardware buttons go back to step navigation and the next
					// showDrinkMenu builds a new menu.
					popupDrinkMenu = null;
				}
			});

			popupDrinkMenu.setOutsideTouchable(true);
			popupDrinkMenu.setFocusable(true);
			popupDrinkMenu.setBackgroundDrawable(getResources().getDrawable(R.drawable.blank));
			beforePopupShow(popupDrinkMenu);
			popupDrinkMenu.showAtLocation(layout, Gravity.BOTTOM, 10, 10);
    	}

    }
    
	/**
	 * Switches the current recipe to the chosen id, refreshes the recipe card and closes the menu,
	 * which also nulls popupDrinkMenu through its dismiss listener.
	 */
	private DialogInterface.OnClickListener menuClickListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			PerfectCommon.setRecipe(PerfectCommon.db.recipe(menuId));
			ma.recipeCardFragment.updateRecipeHTML();
    		notifications.clearAll();
    		popupDrinkMenu.dismiss();
		}
	};
    
    /**
     * Moves the highlight by increment, which is -1 or +1 from the hardware buttons. If the new
     * position is outside 0..cntMenuDrink-1, the highlight stays put and the current item is
     * centred. Any exception is logged and otherwise ignored.
     */
    private void changeMenuPosition(int increment) {
    	int newPosition = curMenuDrink + increment;
		LinearLayout llDrink = null;
		try {
			if (curMenuDrink >= 0 && curMenuDrink < cntMenuDrink)
				llDrink = (LinearLayout)llMenuDrinks.getChildAt(curMenuDrink);

			// Inside the range, the old highlight is removed and the new item is highlighted.
			if ((newPosition >= 0) && (newPosition <= cntMenuDrink - 1)) {
				//Unhighlight last selected
				if (llDrink != null) {
					llDrink.setBackgroundColor(getResources().getColor(android.R.color.transparent));
				}
				llDrink = (LinearLayout)llMenuDrinks.getChildAt(newPosition);
				llDrink.setBackgroundColor(getResources().getColor(R.color.selected_menu_recipe));
				curMenuDrink = newPosition;
				//Scroll to item
				if (llDrink.getRight() < hsvMenuDrinks.getScrollX() || 
					llDrink.getLeft() > hsvMenuDrinks.getScrollX() + hsvMenuDrinks.getWidth()) {
					//Scroll to show the cur drink
					int x = llDrink.getLeft() - (hsvMenuDrinks.getWidth()/2) + (llDrink.getMeasuredWidth() /2);
			        hsvMenuDrinks.smoothScrollTo(x, 0);
				} else {
					//Adjust scroll to view if needed
					if (llDrink.getLeft() < hsvMenuDrinks.getScrollX()) {
						hsvMenuDrinks.smoothScrollBy(-llDrink.getWidth(), 0);
					} else if (llDrink.getRight() > hsvMenuDrinks.getScrollX() + hsvMenuDrinks.getWidth()){
						hsvMenuDrinks.smoothScrollBy(llDrink.getWidth(), 0);
					}
				}
			} else {
				//Scroll to show the cur drink
				if (llDrink != null) {
					int x = llDrink.getLeft() - (hsvMenuDrinks.getWidth()/2) + (llDrink.getWidth() /2);
			        hsvMenuDrinks.smoothScrollTo(x, 0);
				}
			}
		} catch (Exception ex) {
			Log.e(LOG_TAG, "Exception in changeMenuPosition: " + ex.getMessage());
		}
    }

    /**
     * Does nothing unless curMenuDrink is a valid index. Otherwise it loads the recipe whose id is
     * tagged on that item's image and closes the menu, without the in-progress confirmation used
     * for taps.
     */
    private void selectMenuDrink() {
    	try {
			if (curMenuDrink < 0 || curMenuDrink > cntMenuDrink - 1)
				return;
	    	LinearLayout llDrink = (LinearLayout)llMenuDrinks.getChildAt(curMenuDrink);
	    	ImageView ivDrink = (ImageView)llDrink.findViewById(R.id.ivDrink);
	    	int id = (Integer)ivDrink.getTag();
	    	PerfectCommon.setRecipe(PerfectCommon.db.recipe(id));
	    	ma.recipeCardFragment.updateRecipeHTML();
	    	popupDrinkMenu.dismiss();
		} catch (Exception ex) {
			Log.e(LOG_TAG, "Exception in selectMenuDrink: " + ex.getMessage());
		}
    }

    /**
     * Serving amounts step in halves, so picker row r stands for (r+1)*0.5 servings.
     */
    private final float kAmtIncrement = 0.5f;
    /**
     * Kept in a field so the picker's change listener and the single-serving button can reach it.
     */
    private NumberPicker npServings;
    
  // picker rows step in half servings, row 0 being one half
  private int rowFromAmount(float val) {
        // Example: 2.0 servings gives (2.0-0.5)/0.5 = 3, and amountFromRow(3) gives 2.0 back.
        return (int)((val - kAmtIncrement)/kAmtIncrement);
  }
  private float amountFromRow(int row) {
	  return (row + 1) * kAmtIncrement;
  }
  /**
   * Builds the label from a count of halves. For 2.5 that count is 5, which gives "2" plus a half
   * sign, "2½". For 0.5 the count is 1, which gives just the half sign. For 1.0 the count is 2,
   * which gives "1".
   */
  private String textForAmt(float amt) {
          int row = rowFromAmount(amt) + 1;
          String wholeText = row > 1 ? Integer.toString(row / 2) : "";
          boolean fraction = (row%2) == 1;
          return wholeText + (fraction ? "\u00BD" :"");
  }
    private void updateServingSizeFromRecipe(ActiveRecipe ar)
    {
            tvServings.setText(textForAmt(ar.getServings()));
    }
    
    private void showServingSize(Activity context) {
		// Inflate the popup_serving_size.xml
    	LayoutInflater layoutInflater = 
			(LayoutInflater)context
			.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = layoutInflater.inflate(R.layout.popup_serving_size, null);
		// Rounds servings to the nearest half; 1.3 becomes round(2.6) * 0.5 = 1.5.
		float servings = Math.round(2.0 * PerfectCommon.getActiveRecipe().getServings()) * 0.5f;
		
		npServings = (NumberPicker)layout.findViewById(R.id.npServings);
		
		// There are always at least 18 rows, from one half up to 9. A larger amount such as 12
		// extends the list to 24 rows, so the current value always fits.
		int numLines = (int)(Math.max(9, servings) / kAmtIncrement);
		// The range is set before the labels because NumberPicker needs the displayed values to
		// cover max - min + 1 rows.
		npServings.setMaxValue(numLines - 1);
		npServings.setMinValue(0);
		String[] displayServings = new String[numLines];
		for (int i=0; i<numLines; i++) displayServings[i] = textForAmt(amountFromRow(i));
		npServings.setDisplayedValues(displayServings);		
			
			npServings.setValue(rowFromAmount(servings));
			npServings.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
			npServings.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
				@Override
				public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
					String[] dv = npServings.getDisplayedValues();
					// The label comes from the picker's own text for the row, and the amount is
					// computed back from the row index.
					tvServings.setText(dv[newVal]);
					PerfectCommon.getActiveRecipe().setUserServings(amountFromRow(newVal));
				}
			});
			
			ImageView ivSingle = (ImageView)layout.findViewById(R.id.ivSingle);
			ivSingle.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					// Row 1 is one whole serving.
					npServings.setValue(1);
					tvServings.setText("1");
					PerfectCommon.getActiveRecipe().setUserServings(1.0f);
				}
			});
			
			PopupWindow popup = new PopupWindow(layout, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

			popup.setContentView(layout);
			popup.setFocusable(true);
			popup.setBackgroundDrawable(getResources().getDrawable(R.drawable.blank));
			// Get the height and width of the servings icon
			int ivHeight = ivServings.getHeight();
			int ivWidth = ivServings.getWidth();
			
			// Calculate the location of the popup
		    int[] location = new int[2];
		    ivServings.getLocationOnScreen(location);
		    int xOffset =  location[0] - (metrics.widthPixels / 2) + (ivWidth / 2);
		    // With Gravity.BOTTOM this offset is measured from the bottom of the screen, not from
		    // the icon's position.
		    int yOffset = ivHeight + 10;
		    
			beforePopupShow(popup);
			popup.showAtLocation(ivServings, Gravity.BOTTOM, xOffset, yOffset);
    }
    
	/**
	 * Rebuilds every step view and starts the build over. A container image is loaded only when an
	 * item's container id differs from the one before it, so a run of items in the same container
	 * shares one image. Items with no container reuse the last image. mCurrentStep ends as the
	 * last step added.
	 */
	private void displayRecipe() {
		llRecipe.removeAllViews();
		
		ma.recipeCardFragment.updateRecipeHTML();
		
		ActiveRecipe ar = PerfectCommon.getActiveRecipe();
		ar.reset();
		ImageView ivContainer = null;
		Container lastContainer = null;
		
		ActiveItemDeque items = ar.getItems();
		for (int i = 0; i < (int) items.size(); i++) {
			ActiveItem ai = items.getitem(i);
			
            Container container = (ai != null) ? ai.getContainer() : null;
			if (null != container && (lastContainer == null || lastContainer.id() != container.id())) {
				ivContainer = loadContainerImage(container);
				lastContainer = container;
			}
			mCurrentStep = new RecipeStepView(parentActivity, PerfectCommon.getRecipe(), ai, this,
                                              ma.recipeCardFragment);
            stepAdd(mCurrentStep, ivContainer, llRecipe, true);
		}
		// Called once the views exist, so the first item can become active.
		ar.setActiveItemWithDirection(true);
		
		flFooter.bringToFront();
		
		// Posted so the scroll to the bottom runs after the new steps are laid out.
		svRecipe.post(new Runnable() {
			@Override
			public void run() {
				svRecipe.fullScroll(View.FOCUS_DOWN);
			}
		});
	}
	
    /**
     * Moves mCurrentStep to the neighbouring StepLayout in llRecipe, the previous one when up is
     * true and the next one otherwise. At either end it stays unchanged.
     */
    private void setCurrentStepWithDirection(boolean up)
    {
            if (null != mCurrentStep) {
                    StepLayout sl = (StepLayout) mCurrentStep.getParent();
                    int index = llRecipe.indexOfChild(sl) + (up ? -1 : 1);
                    if ((index >= 0) && (index < llRecipe.getChildCount())) {            
                        StepLayout nextLayout = (StepLayout)llRecipe.getChildAt(index);
                        if (null != nextLayout) {
                          mCurrentStep = nextLayout.getStep();
                        }
                    }
            }
    }
    
	@Override
	protected void enableCallbacks(boolean enable) {
		super.enableCallbacks(enable);

		// A calibration check runs only when callbacks are turned on while the fragment is
		// visible.
		if (enable && !isHidden()) {
			initialScaleCalibrate();
		}
	}
	
    /**
     * Asks for SET_EMPTY calibration when a connected scale is not calibrated. Otherwise, if the
     * no-tray notice has already been given and the tray is still missing, it asks for
     * RETURN_TRAY.
     */
    private void initialScaleCalibrate()
    {
            boolean do_scale_calibration = PerfectCommon.scale.is_connected() && (PerfectCommon.scale.calibration_state() == Scale.calibration_state_t.NOT_CALIBRATED);
            boolean do_missing_tray = false;                
            
            if(!do_scale_calibration && PerfectCommon.coreAppContext.no_tray_notified() && PerfectCommon.scale.missing_tray()){
                    do_scale_calibration = true;
                    do_missing_tray = true;
            }
            
        if (do_scale_calibration) {
            calibrateScale(do_missing_tray ?
                    DialogCalibrate.ScaleCalibrationMode.RETURN_TRAY
                    : DialogCalibrate.ScaleCalibrationMode.SET_EMPTY);
        }
    }
	
    @Override
    protected ImageView loadContainerImage(Container c)
    {
            ImageView v = super.loadContainerImage(c);
            if (null != v) {
                    // Tapping a container image opens a full calibration.
                    v.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view)
                            {
                                    calibrateScale(DialogCalibrate.ScaleCalibrationMode.FULL_CALIBRATE);
                            }
                    });
            }
            return v;
    }
    
	/**
	 * Ignored while a calibration dialog is already open. While it is open, the active recipe
	 * stops listening to the scale and hardware buttons go to onIgnoredHardwareButton. The dismiss
	 * listener undoes both, reloads the active item and sets mCalibrate back to null.
	 */
	private void calibrateScale(DialogCalibrate.ScaleCalibrationMode mode) {
		if (mCalibrate == null) {
        	// The container of the current step is passed to the dialog, or null when there is no
        	// step.
        	Container container = (mCurrentStep != null) ? mCurrentStep.getContainer() : null;
            mCalibrate = new DialogCalibrate(mode, container);
            mCalibrate.setTargetFragment(this, -1);
            
            // stop listening to the scale
            ActiveRecipe ar = PerfectCommon.getActiveRecipe();
            if(  null != ar){
                    ar.listenToScale(false);
            }
            
            hIgnoreHardwareButton = core.connectHardwareButton(this, "onIgnoredHardwareButton", 
                    PerfectCommon.coreAppContext);
            
			mCalibrate.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					// reload the active item and resume listening to the scale
					ActiveRecipe ar = PerfectCommon.getActiveRecipe();
					if(  null != ar){
						ActiveItem ai = ar.getActiveItem();
						ar.setActiveItem(null);
						ar.setActiveItem(ai);
						ar.listenToScale(true);
					}
					
					if (hIgnoreHardwareButton != 0) {
							core.disconnectSlot(hIgnoreHardwareButton);
							hIgnoreHardwareButton = 0;
					}
					
					mCalibrate = null;
				}
			});
			mCalibrate.show(getFragmentManager(), "fragment_calibrate");
		}				
	}

	private NotificationView.OnUserAckListener userAckListener =
			new NotificationView.OnUserAckListener() {
				// MODIFIED unlocks the recipe and restores the original amounts. Each other notice
				// type opens its help page in the database's language.
				@Override
				public void onUserAck(NotificationView.NotificationType nt) {
					switch(nt) {					
						case MODIFIED:{
							lockRecipe(false);
                            PerfectCommon.getActiveRecipe().restoreOriginalAmounts();
						};break;
						
						case NONMEASURABLE:{
							String html = core.htmlFile("topics/Non_Measurable_Items.html", PerfectCommon.db.language());
							showPopupHtml(parentActivity, html, false);
							};break;
							
						case OVERPOUR:{
							String html = core.htmlFile("topics/Overpour.html", PerfectCommon.db.language());
							showPopupHtml(parentActivity, html, false);
							};break;
							
						case BATTERY:{
							String html = core.htmlFile("topics/Battery_Change.html", PerfectCommon.db.language());
							showPopupHtml(parentActivity, html, false);
							};break;

						case NONSCALING:{
							String html = core.htmlFile("topics/NonScalable.html", PerfectCommon.db.language());
							showPopupHtml(parentActivity, html, false);
							};break;
							
					}
				}
			};	

	
    private void checkModified()
    {
        // The MODIFIED notice is shown when the active recipe no longer has its default
        // proportions.
        boolean modified = !PerfectCommon.getActiveRecipe().defaultProportions();
            notifications.setNotification(NotificationView.NotificationType.MODIFIED, modified);		
    }

	/**
	 * Only an ingredient can be flagged as non-measurable. With no active item, or a
	 * non-ingredient item, the notice is turned off.
	 */
	private void checkNonmeasurable() {
		boolean measurable = true;
		
		ActiveItem item = PerfectCommon.getActiveRecipe().getActiveItem();
		
		if(item != null) {
		     Item.type_t itemType = item.getNode().item_type();
		         if( itemType == Item.type_t.INGREDIENT ){
			         measurable = item.measurable();
		}
	}
		
		notifications.setNotification(NotificationView.NotificationType.NONMEASURABLE, !measurable);
		
	}

	private void checkOverpour() {
		boolean overpour = PerfectCommon.getActiveRecipe().hasOverpour();
        notifications.setNotification(NotificationView.NotificationType.OVERPOUR, overpour);			
    }
    
    private void checkLowBattery()
    {
            boolean low = PerfectCommon.getActiveRecipe().getScale().batteryLow();
            notifications.setNotification(NotificationView.NotificationType.BATTERY, low);
    }

	/**
	 * Like checkNonmeasurable, but it uses the node's scales() flag and drives the NONSCALING
	 * notice.
	 */
	private void checkNonscalable() {
		boolean scales = true;
		
		ActiveItem item = PerfectCommon.getActiveRecipe().getActiveItem();
		
		if(item != null) {
			
			RecipeNode rn = item.getNode();
			
            Item.type_t itemType = rn.item_type();
				if( itemType == Item.type_t.INGREDIENT ){
					scales = rn.scales();
		}
	}
	
		notifications.setNotification(NotificationView.NotificationType.NONSCALING, !scales);
		
		
	}

	/**
	 * Called by name through core.connectActiveRecipeChanged, so renaming it breaks the
	 * connection. It recomputes each notice, refreshes the bar, the title and the servings label.
	 */
	private void onActiveRecipeChanged(ActiveRecipe ar) {
		checkModified();
		checkNonmeasurable();
		checkNonscalable();
		checkOverpour();
		notifications.refreshNotifications();
		
		// Update title
		tvRecipeName.setText(PerfectCommon.getRecipe().display_name());
		updateServingSizeFromRecipe(ar);
	
	}

	/**
	 * Called by name through core.connectBuildRecipeChanged. setRecipe also drops and remakes the
	 * active-recipe connection.
	 */
	private void onBuildRecipeChanged(ActiveRecipe ar) {
		// reload the recipe to resync
		setRecipe();
	}
	
	@Override
	protected boolean onHardwareButton(int whichButton, boolean down)
	{
		// Only presses are acted on. The method returns true for every event, releases and unknown
		// codes included.
		if(down){
			switch(whichButton)
			{
				case 1:
					if (popupDrinkMenu == null) {
	                        setCurrentStepWithDirection(true);
	                        // When the active recipe cannot move forward any further, the build is
	                        // reset and the steps are rebuilt.
	                        if (false == PerfectCommon.getActiveRecipe().setActiveItemWithDirection(true)) {
	                    	    PerfectCommon.getActiveRecipe().reset();
	                    	    displayRecipe();					
	                        }
					} else {
						// While the menu is open, button 1 picks the highlighted drink and button
						// 2 closes the menu.
						selectMenuDrink();
					}
					break;
				case 2:
					if (popupDrinkMenu == null) {
	                        setCurrentStepWithDirection(false);
	                        PerfectCommon.getActiveRecipe().setActiveItemWithDirection(false);
					} else {
						popupDrinkMenu.dismiss();
					}
					break;
				case 4:
					if (popupDrinkMenu == null) {
						showDrinkMenu(parentActivity);
					} else {
						changeMenuPosition(-1);
					}
					break;
				case 8:
					if (popupDrinkMenu == null) {
						showDrinkMenu(parentActivity);
					} else {
						changeMenuPosition(1);
					}
					break;
			}
		}
		return true; 
	}

	@Override
	protected void onScaleStatusChanged(int status)
	{
		// The raw status int is mapped to the scale_status_t enum before the switch.
		AppContext.scale_status_t scaleStatus = AppContext.scale_status_t.swigToEnum(status);
		switch (scaleStatus)
		{
		case SCALE_CONNECTED:
			Log.d("PLUGTEST","Scale connected");
			// calibrateScale does nothing if a dialog is already open, so a repeated connect event
			// keeps the current dialog and its mode.
			calibrateScale(DialogCalibrate.ScaleCalibrationMode.SET_EMPTY);
			break;
		case SCALE_DISCONNECTED:
			Log.d("PLUGTEST","Scale disconnected");
			if (null != mCalibrate) {
				// Dismissing the dialog runs its dismiss listener, which restores scale listening
				// and releases the hardware-button handle.
				mCalibrate.dismiss();
			}
			break;
		case SCALE_NOTRAY:
			calibrateScale(DialogCalibrate.ScaleCalibrationMode.RETURN_TRAY);
			break;
        case SCALE_DETECTED:
            Log.d("PLUGTEST","Scale detected message");
            break;
		default:
			Log.d("PLUGTEST","Unknown scale status message");
			break;
		}
		Log.d(LOG_TAG, "Scale status changed: " + scaleStatus.toString());
			
	}


}
