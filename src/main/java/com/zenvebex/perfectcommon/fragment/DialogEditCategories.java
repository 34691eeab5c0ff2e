/*
 * Lets the user tick recipe categories in a list of every recipe tag in the database. mCategories
 * is the deque passed in, and it is edited in place as rows are checked or unchecked. Save hands
 * that deque to the parent, while revert sends null with the revert flag. Each row's checked state
 * is worked out from membership through inCategory whenever the row is drawn.
 */
package com.zenvebex.perfectcommon.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;

import com.zenvebex.perfectcommon.R;
import com.zenvebex.perfectcommon.general.PerfectCommon;
import com.zenvebex.perfectcommon.jni.Tag;
import com.zenvebex.perfectcommon.jni.TagDeque;
import com.zenvebex.perfectcommon.jni.TagQueryResult;
import com.zenvebex.perfectcommon.jni.edit_help_location_t;

public class DialogEditCategories extends BaseEditDialogFragment implements
		AdapterView.OnItemClickListener {
	private static String LOG_TAG = "DialogEditCategories";
	private TagDeque mCategories;
	private EditRecipeFragment mParent;
	private ListView lvCategories;
	private CategoryAdapter ca;

	public DialogEditCategories() {
	}

	public DialogEditCategories(EditRecipeFragment parent, TagDeque tags) {
		mParent = parent;
		mCategories = tags;
		// The tag query runs once, here, when the adapter is built from the parent's activity.
		ca = new CategoryAdapter(mParent.getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_edit_categories,
				container);

		lvCategories = (ListView) view.findViewById(R.id.lvCategories);
		lvCategories.setAdapter(ca);
		lvCategories.setOnItemClickListener(this);

		setupHelp(view, edit_help_location_t.EDIT_CATEGORIES);

		WindowManager.LayoutParams params = getDialog().getWindow()
				.getAttributes();
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		// The dialog fills the width, keeps the soft keyboard shown and sits 10 pixels off its
		// default vertical position.
		params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
		params.y = 10;
		getDialog().getWindow().setAttributes(params);

		return view;

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The row's isChecked value is taken as whether the tag should now be in the list.
		CheckedTextView cb = (CheckedTextView) view;
		Tag t = (Tag) cb.getTag();
		setCategory(t, cb.isChecked());
	}

	@Override
	protected void onSaveDismiss() {
		mParent.onFinishCategories(mCategories, false);
	}

	@Override
	protected void onRevertDismiss() {
		mParent.onFinishCategories(null, true);
	}

	/**
	 * A linear search that compares tags with Tag.equal.
	 */
	private boolean inCategory(Tag t) {
		for (int i = 0; i < mCategories.size(); ++i) {
			Tag eachTag = mCategories.getitem(i);
			if (eachTag.equal(t)) {
				return true;
			}
		}
		return false;
	}

	private class CategoryAdapter extends BaseAdapter {
		private Activity mActivity;
		private TagQueryResult allCategories;

		public CategoryAdapter(Activity activity) {
			mActivity = activity;
			allCategories = PerfectCommon.db.recipe_tags();
		}

		@Override
		public int getCount() {
			return (int) allCategories.count();
		}

		@Override
		public long getItemId(int position) {
			return allCategories.id(position);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Reuses the recycled row when the list offers one.
			CheckedTextView view = (CheckedTextView) convertView;
			ListView lv = (ListView) parent;
			if (view == null) {
				LayoutInflater inflater = mActivity.getLayoutInflater();
				view = (CheckedTextView) inflater.inflate(
						R.layout.list_item_category, parent, false);
			}
			int id = allCategories.id(position);
			Tag t = PerfectCommon.db.tag(id);
			view.setText(t.display_name());
			// The checked state is set on the ListView rather than on the row, so the list's own
			// record matches membership.
			lv.setItemChecked(position, inCategory(t));
			// Stores the tag on the row so onItemClick can read it back.
			view.setTag(t);
			return view;
		}

		@Override
		public Object getItem(int position) {
			int id = allCategories.id(position);
			return PerfectCommon.db.tag(id);
		}
	}

	/**
	 * Unchecking removes only the first matching tag. Checking adds a tag only if it is missing,
	 * so this method never adds a duplicate.
	 */
	private void setCategory(Tag t, boolean isIn) {

		if (!isIn) {
			for (int i = 0; i < mCategories.size(); ++i) {
				Tag eachTag = mCategories.getitem(i);
				if (eachTag.equal(t)) {
					mCategories.delitem(i);
					break;
				}
			}
		} else {
			if (!inCategory(t)) {
				mCategories.push_back(t);
			}
		}
	}
}
