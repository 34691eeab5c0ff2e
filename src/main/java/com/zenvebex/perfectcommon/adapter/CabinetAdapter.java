package com.zenvebex.perfectcommon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvebex.perfectcommon.R;
import com.zenvebex.perfectcommon.activity.CabinetActivity;
import com.zenvebex.perfectcommon.general.PerfectCommon;
import com.zenvebex.perfectcommon.general.Util;
import com.zenvebex.perfectcommon.jni.IngredNode;
import com.zenvebex.perfectcommon.jni.Ingredient;

/**
 * Lists the flattened ingredient tree in PerfectCommon.cabinet. Row positions are indexes into
 * that tree, and ca.selected is the index of the highlighted row.
 */
public class CabinetAdapter extends BaseAdapter {
    private static final String LOG_TAG = "CabinetAdapter";
    private CabinetActivity ca = null;
    private Context context = null;
    private boolean selectMode = false;
    private View.OnClickListener itemListener = null,
        		   			inStockListener = null;
    private View.OnLongClickListener itemLongListener = null;

    private class IngredRow extends RelativeLayout {
        public TextView tvName;
        public ImageView ivDropIndicator;
        public ImageView ivInStock;
        public int index = -1;
        public IngredNode ingredNode;
        private View vIndent;
        private int indentWidth, indentHeight;

        public IngredRow(Context context, ViewGroup parent) {
            super(context);
            LayoutInflater.from(context).inflate(R.layout.list_item_cabinet, this);
            tvName = (TextView) findViewById(R.id.tvName);
            ivDropIndicator = (ImageView) findViewById(R.id.ivDropIndicator);
            ivInStock = (ImageView) findViewById(R.id.ivInStock);
            vIndent = findViewById(R.id.vIndent);
            // Click listeners receive the icon rather than the row, so the tag leads them back to
            // the row's index and node.
            ivDropIndicator.setTag(this);
            ivInStock.setTag(this);

            Util.setFont(tvName, getResources().getString(R.string.cab_items_font));
            //Grab image intrinsic dimensions
            indentWidth = ivDropIndicator.getDrawable().getIntrinsicWidth();
            indentHeight = ivDropIndicator.getDrawable().getIntrinsicHeight();
        }

        public void update(int position, IngredNode ci) {
            index = position;
            ingredNode = ci;
            Ingredient ingred = ci.getIngred();
            boolean inCabinet = ingred.in_cabinet();
            
            tvName.setText(ingred.display_name());
            ViewGroup.LayoutParams p = vIndent.getLayoutParams();
            //Indent the indentWidth in image pixels
            p.width = ci.getIngred().tree_depth()*indentWidth;
            p.height = indentHeight;
            vIndent.setLayoutParams(p);

            // Only ingredients with children get the expand/collapse arrow. Leaf rows hide it
            // because recycled rows may still show one.
            if( ci.getIngred().child_count() > 0 ){
                // Select where to place the expand/contract symbol
            	boolean childrenInCabinet = PerfectCommon.db.children_in_user_ingredients(ingred);
            	int imageToLoad;
            	//See if this item is expanded
				if( ci.getOpen() ){
            		//Load the down symbol
					//If not all the children in then make it subdued
            		if( childrenInCabinet )
            			imageToLoad = R.drawable.reference_twirl_down_arrow_green_down;
            		else
            			imageToLoad = R.drawable.reference_twirl_down_arrow_down;
        		}
        		else{
        			//Load the right symbol
        			//If not all the children in then make it subdued
            		if( childrenInCabinet )
            			imageToLoad = R.drawable.reference_twirl_down_arrow_green;
            		else
            			imageToLoad = R.drawable.reference_twirl_down_arrow_right;
        		}
             	ivDropIndicator.setImageResource(imageToLoad);
                ivDropIndicator.setVisibility(View.VISIBLE);
            }
            else {
                ivDropIndicator.setVisibility(View.GONE);            	
            }

            // Set the visibility of the Select/Instock icon
            if( isSelectable() ) {
                int imageToLoad = R.drawable.reference_out_of_stock_icon;

                if( inCabinet )
                    imageToLoad = R.drawable.reference_in_stock_indicator;
                ivInStock.setImageResource(imageToLoad);
                // In select mode the stock icon is hidden even for selectable rows.
                ivInStock.setVisibility( selectMode ? View.GONE : View.VISIBLE );
            }
            else
                ivInStock.setVisibility(View.GONE);
        }
        // Return true if this row contains a selectable ingredient (category ingredients are not selectable)
        public boolean isSelectable() {
            // Valid only after update() has set ingredNode.
            return ingredNode.getIngred().type() != Ingredient.type_t.CATEGORY;
        }
    }

    public CabinetAdapter(Context context, CabinetActivity cabinetActivity, boolean isSelectMode) {
        this.context = context;
        ca = cabinetActivity;
        selectMode = isSelectMode;
        
        // Only values above 0 count as a selection, so the default -1 and 0 both leave the tree as
        // it is. A negative result from expandToNode leaves ca.selected unchanged.
        int selected = ca.getIntent().getIntExtra(CabinetActivity.EXTRAS_SELECTION, -1);
        //If a selection was passed in the intent
        if (selected > 0) {
        	//Expand the tree to that node
            selected = PerfectCommon.cabinet.expandToNode(selected);
            //If got a positive number, set selected to it
            if (selected >= 0) ca.selected = selected;
        }

        itemListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IngredRow r = (IngredRow)v;
                if( r == null ) return;
                //Make this item selected
                ca.selected = r.index;
                //Expand or contract this item
                PerfectCommon.cabinet.toggleExpandCollapse(ca.selected);
                //Tell itemsFragment to show this help
               	if( PerfectCommon.portraitMode == false )
                    ca.itemsFragment.showHelp();
               	//Update the UI
                notifyDataSetChanged();
                // Select is enabled only for non-category rows.
                if( selectMode )
                    ca.itemsFragment.enableSelect( r.isSelectable() );
            }
        };
        
        // Long click is only used in portrait mode
        if (PerfectCommon.portraitMode == true) {
            // A long click selects the row and opens the detail layer.
            itemLongListener = new View.OnLongClickListener()
            {
                @Override
                public boolean onLongClick(View v){
                    IngredRow r = (IngredRow)v;
                    if( r == null ) return false;
                    ca.selected = r.index;
                	//Tell itemsFragment to show this help
                    ca.itemsFragment.showHelp();
                    ca.navToFrag(CabinetActivity.Frag.DETAIL);
                    notifyDataSetChanged();
                    return true;
                }
            };
        }
        
        // Outside select mode only. In select mode inStockListener stays null.
        if( selectMode == false ) {
            inStockListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //Grab the item that was tagged
                    IngredRow r = (IngredRow) v.getTag();
                    if( r == null || selectMode )
                        return;

                    int position = r.index;
                    
                    //Toggle whether in stock or not
                    PerfectCommon.cabinet.toggleInStock(position);
                    // Each toggle appends the ingredient, so toggling the same row twice records
                    // it twice.
                    ca.itemsFragment.getChangedIngredients().push_back(r.ingredNode.getIngred());
                    notifyDataSetChanged();
                }
            };
        }
    }

    public int getCount() {
        return (int) PerfectCommon.cabinet.size();
    }

    public Object getItem(int position) {
        return PerfectCommon.cabinet.getNode(position);
    }

    public long getItemId(int position) {
        // The id is the ingredient id, not the position.
        return PerfectCommon.cabinet.getNode(position).getIngred().id();
    }

    // Called for every cabinet row to be displayed
    public View getView(int position, View convertView, ViewGroup parent) 
    {
        // Listeners and stock icon setup are done only when a row is created. Recycled rows keep
        // them, which holds because selectMode is fixed for the adapter's lifetime.
        IngredRow itemView = (IngredRow)convertView;
        if (itemView == null) 
        {
            itemView = new IngredRow(context, parent);
            itemView.setOnClickListener(itemListener);
            if (PerfectCommon.portraitMode) itemView.setOnLongClickListener(itemLongListener);

            itemView.ivInStock.setVisibility(selectMode ? View.INVISIBLE : View.VISIBLE);
            if (selectMode == false){
                itemView.ivInStock.setClickable(true);
                itemView.ivInStock.setOnClickListener(inStockListener);
                itemView.ivInStock.setVisibility(View.VISIBLE);
            }
            else
                itemView.ivInStock.setVisibility(View.INVISIBLE);
        }
        // Per-row state is reapplied on every call, since a recycled row still shows its previous
        // position. This also sets the final stock icon visibility.
        itemView.update(position, (IngredNode) getItem(position));
        
        // Both branches set the background so a recycled row does not keep an old highlight.
        if( position != ca.selected ) {
        	//Make it transparent (unselected) if not selected row
            itemView.setBackgroundResource(android.R.color.transparent);
        }
        else {
        	//Otherwise use the clicked image
            itemView.setBackgroundResource(R.drawable.ref_rectangle);
            
            //Enable the select if that Mode
            if(selectMode)
                    ca.itemsFragment.enableSelect(itemView.isSelectable());
        }
        return itemView;
    }
}
