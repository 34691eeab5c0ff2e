/*
 * Binds recipes from a RecipeQueryCache to DrinkCellView cells. Portrait cells show an ingredient
 * list and a variations button whose click passes the cell position to the browser fragment.
 * Landscape cells get a plain or stacked polaroid background and a recipe photo, or a default
 * image when there is none. Every cell gets a cabinet match indicator chosen in tenths, and in
 * landscape the current recipe is highlighted.
 */
package com.zenvebex.perfectcommon.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenvebex.perfectcommon.R;
import com.zenvebex.perfectcommon.fragment.BrowserFragment;
import com.zenvebex.perfectcommon.general.PerfectCommon;
import com.zenvebex.perfectcommon.general.RecipeQueryCache;
import com.zenvebex.perfectcommon.general.Util;
import com.zenvebex.perfectcommon.jni.Recipe;
import com.zenvebex.perfectcommon.view.DrinkCellView;

public class DrinkImageAdapter extends BaseAdapter{
	private final String LOG_TAG = "DrinkImageAdapter";
	private Context context;
	private BrowserFragment browser;
    private RecipeQueryCache recipes = null;
    private Resources res;
    private TypedArray inCabImages;
    /**
     * When false, the item at position 0 never shows a variations marker.
     */
    private boolean isRootLevel = true;
    private View.OnClickListener variationListener;
    
    public DrinkImageAdapter( Context context, RecipeQueryCache recipes, BrowserFragment browser ){
        this.context = context;
        this.recipes = recipes;
        this.browser = browser;
        res = context.getResources();
        // Indicator drawables indexed by match tenths, as picked below.
        inCabImages = res.obtainTypedArray(R.array.cabinet_images);
        // The listener exists only in portrait; in landscape it stays null, so variation buttons
        // get no click handling.
        if (PerfectCommon.portraitMode){
        	variationListener = new View.OnClickListener() {			
				@Override
				public void onClick(View v) {
					// The tag holds the cell position, set on each bind below.
					int position = (Integer) v.getTag();
					DrinkImageAdapter.this.browser.showVariations(position);
				}
			};
        }
    }
	
	public int getCount() {
		// With no cache the list is empty.
		return recipes != null ? recipes.count() : 0;
	}
	
	public Recipe getItem(int position) {
		return recipes != null ? recipes.getRecipe(position) : null;
	}
	
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent){
		DrinkCellView drinkView = (DrinkCellView) convertView;
		int bg = R.drawable.browse_polaroid_bg;
		Recipe recipe = getItem(position);

		// Listeners are attached only to new cells; recycled cells keep theirs.
		if( drinkView == null ){
			drinkView = new DrinkCellView( context );
			if (drinkView.ibVariation != null)
				drinkView.ibVariation.setOnClickListener(variationListener);
		}
		
		drinkView.tvName.setText(recipe.display_name());
		if (PerfectCommon.portraitMode == true){
			if (drinkView.tvIngredients != null)
				drinkView.tvIngredients.setText(recipe.ingredient_list());
			
			if (drinkView.ibVariation != null) {
				// Reset first because recycled cells keep their last visibility; each bind also
				// refreshes the tag so clicks report this position.
				drinkView.ibVariation.setVisibility(View.GONE);
				drinkView.ibVariation.setTag(position);
				if( recipe.variation_children() > 0 ){
					if( isRootLevel == false ) {
						if( position != 0 ) {

							drinkView.ibVariation.setVisibility(View.VISIBLE);
						}
					}
					else {
						drinkView.ibVariation.setVisibility(View.VISIBLE);
					}
				}
			}
		}
		else{
		   	
			// Same rule as the portrait button: a recipe with variation children gets the stacked
			// background, except at position 0 below root level.
			if( recipe.variation_children() > 0 ){
				if( isRootLevel == false ) {
					if( position != 0 ) {
						bg = R.drawable.browse_polaroid_stacked;
					}
				}
				else {
					bg = R.drawable.browse_polaroid_stacked;
				}
			}
        	if (drinkView.ivBackground != null)
        		drinkView.ivBackground.setImageResource(bg);

        	try {
				if (drinkView.ivDrink != null){
					String photo_type = recipe.photo_type();
					// An empty photo type means the recipe has no photo.
					if( photo_type.length() > 0 ){
						// Get the dimensions of the View
						ViewGroup.LayoutParams lp = drinkView.ivDrink.getLayoutParams();
						
						Util.loadRecipeImage(context, recipe, drinkView.ivDrink, lp.width, lp.height);
					}else{
						// No photo available: load "No Image" photo
						drinkView.ivDrink.setImageResource(R.drawable.default_image);
					}
				}	
			} 
            catch(Exception e) {
                Log.e(LOG_TAG,"Exception getting image: " + e.getMessage());
			}			
		}
		
        // Pick the cabinet match indicator in steps of 10 percent
        int index = (int)Math.floor(recipe.cabinet_match_percent()/10.0F);
        // For example, a match of 57 gives floor(5.7) = 5 and shows drawable 5, while anything
        // under 10 gives 0 and hides the indicator.
        if( index > 0 ) {
            drinkView.ivInCab.setImageDrawable(inCabImages.getDrawable(index));
            drinkView.ivInCab.setVisibility(View.VISIBLE);
        }
        else
            drinkView.ivInCab.setVisibility(View.INVISIBLE);
        
        // Highlight the current recipe in landscape mode
        if( PerfectCommon.getRecipe() == null || recipe.id() != PerfectCommon.getRecipe().id() ) {
			// Resetting non-current cells clears a highlight a recycled cell may still carry.
			drinkView.setBackgroundColor(res.getColor(android.R.color.transparent));
		}
		else {
			if( PerfectCommon.portraitMode == false )
				drinkView.setBackgroundColor(res.getColor(R.color.selected_recipe));
		}
        
    	return drinkView;
	}

	public boolean getIsRootLevel() {
		return isRootLevel;
	}

	public void setIsRootLevel(boolean isRootLevel) {
		this.isRootLevel = isRootLevel;
	}
}
