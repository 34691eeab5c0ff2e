/*
 * Lets the user pick a container for one recipe step from a wheel listing every container in the
 * database, showing the chosen container's photo and a warning when it matches the previous step's
 * container. The constructor captures the parent step view, its edit item and that item's current
 * container. onCreateView builds the wheel and positions it on the current container by id, and a
 * scroll listener keeps curContainer, the photo and the warning in step with the wheel. On save,
 * the choice becomes a recipe node through the parent's edit recipe and is stored on the item
 * before the parent is told the dialog finished.
 */
package com.zenvebex.perfectcommon.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvebex.perfectcommon.R;
import com.zenvebex.perfectcommon.general.PerfectCommon;
import com.zenvebex.perfectcommon.jni.Container;
import com.zenvebex.perfectcommon.jni.ContainerQueryResult;
import com.zenvebex.perfectcommon.jni.EditItem;
import com.zenvebex.perfectcommon.jni.RecipeNode;
import com.zenvebex.perfectcommon.jni.edit_help_location_t;
import com.zenvebex.perfectcommon.view.RecipeStepEditView;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class DialogEditContainer extends BaseEditDialogFragment {
	private static String LOG_TAG = "DialogEditContainer";
	private TextView tvWarning;
	private ImageView ivContainer;
	private WheelView wvContainers;
	private ContainerAdapter ca = null;
	private RecipeStepEditView mParent;
	private EditItem mItem;
	/**
	 * Selected container, compared by id against the wheel rows; it starts as the item's container
	 * and can be null until saving picks the wheel's row.
	 */
	private Container curContainer;
	/**
	 * Container of the preceding step, compared by id to decide whether tvWarning is shown; when
	 * it is null no warning ever appears.
	 */
	private Container prevContainer;

	public DialogEditContainer() {
		
	}
	
	public DialogEditContainer(RecipeStepEditView parent, Container prev) {
		this.mParent = parent;
		mItem = parent.getItem();
		curContainer = mItem.container().container();
		prevContainer = prev;
	}
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.dialog_edit_container, container);
		
		ivContainer = (ImageView)view.findViewById(R.id.ivContainer);
		tvWarning = (TextView)view.findViewById(R.id.tvWarning);
		if (prevContainer != null && curContainer != null && curContainer.id() == prevContainer.id()) {
			tvWarning.setVisibility(View.VISIBLE);
		} else {
			tvWarning.setVisibility(View.INVISIBLE);
		}

		wvContainers = (WheelView)view.findViewById(R.id.wvContainers);
		wvContainers.setVisibleItems(3);
		
		ca = new ContainerAdapter(getActivity());
        wvContainers.setViewAdapter(ca);
        // Row 0 stays selected when the item has no container or its id is not in the list, and in
        // those cases no photo is loaded here.
        wvContainers.setCurrentItem(0);
        if (curContainer != null) {
        	for (int i=0; i< ca.getItemsCount(); ++i) {
        		int containerId = ca.allContainers.id(i);
        		if (curContainer.id() == containerId) {
        			wvContainers.setCurrentItem(i);
        			updateContainerImage(i);
        			break;
        		}
        	}
        }
        wvContainers.addScrollingListener(new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView wheel) {				
			}
			public void onScrollingFinished(WheelView wheel) {
				int index = wheel.getCurrentItem();
				updateContainerImage(index);	
				// The row index maps to a container id through the same query result the adapter
				// displays, so the shown row and the stored container agree.
				int newId = ca.allContainers.id(index);
				curContainer = PerfectCommon.db.container(newId);
				if (prevContainer != null && newId == prevContainer.id()) {
					tvWarning.setVisibility(View.VISIBLE);
				} else {
					tvWarning.setVisibility(View.INVISIBLE);
				}
			}
        });
        setupHelp(view, edit_help_location_t.EDIT_CONTAINERS);
		return view;
	}
	
	protected void onSaveDismiss() {
		// A step without a container takes the row the wheel shows.
		if (curContainer == null) {
			curContainer = PerfectCommon.db.container(ca.allContainers.id(wvContainers.getCurrentItem()));
		}
		// The edit recipe supplies the node for this container, finding it or adding it, and the
		// item is then pointed at that node.
		RecipeNode rn = mParent.erf.editRecipe.find_or_add_container(curContainer);
		mItem.container(rn);
		// The first flag is passed as true only by delete and the second only by revert; save
		// passes neither.
		mParent.onFinishDialog(false, false);
	}

	protected void onRevertDismiss() { 
		mParent.onFinishDialog(false, true);
	}
	
	protected void onDeleteDismiss() {
		mParent.onFinishDialog(true, false);
	}

	private void updateContainerImage(int index) {
		int containerId = ca.allContainers.id(index);
		Container container = PerfectCommon.db.container(containerId);
		String encodedImage = PerfectCommon.db.photo(container);
		// The stored photo is Base64 text. BitmapFactory returns
		// null for bytes it cannot decode, and a null bitmap clears the image.
		byte[] decodedBytes = Base64.decode(encodedImage, Base64.DEFAULT);
	    Bitmap bm = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
	    ivContainer.setImageBitmap(bm);
	}
	
	// Container adapter
    private class ContainerAdapter extends AbstractWheelTextAdapter {
    	/**
    	 * Queried once when the adapter is built; every row index used by the dialog is a position
    	 * in this result.
    	 */
    	public ContainerQueryResult allContainers = PerfectCommon.db.allContainers();
    	
    	protected ContainerAdapter(Context context) {
			super(context, android.R.layout.simple_list_item_1, NO_RESOURCE);
			setItemTextResource(android.R.id.text1);
		}
    	
        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }
 
        @Override
        public int getItemsCount() {
            return (int) allContainers.count();
        }
        
        @Override
        protected CharSequence getItemText(int index) {
        	int id = allContainers.id(index);
        	// Each label is looked up from the database by id each time the wheel asks for it.
        	Container c = PerfectCommon.db.container(id);
            return c.display_name();
        }  
    }  
}
