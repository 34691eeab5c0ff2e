/*
 * An ArrayAdapter of tags that shows each tag's label and a checkmark on the row whose tag id
 * equals the selected tag's id.
 */
package com.zenvebex.perfectcommon.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zenvebex.perfectcommon.R;
import com.zenvebex.perfectcommon.jni.Tag;

import java.util.List;

public class TagAdapter extends ArrayAdapter<Tag>{
	private static final String LOG_TAG = "TagAdapter";
	private Tag selected;
	
	public TagAdapter(Context context, int layoutResourceId, List<Tag> tags, Tag selected){
		super(context, layoutResourceId, R.id.tvName, tags);
		this.selected = selected;
		
	}
	
	@Override
	public View getView( int position, View convertView, ViewGroup parent ){
		// The base class reuses or inflates the row and fills tvName from the item's string form,
		// which is then replaced with the tag label.
		View view = super.getView(position, convertView, parent);
		TextView tvName = (TextView) view.findViewById(R.id.tvName);
		Tag t = getItem(position);
		tvName.setText(Tag.tagLabel(t));
		TextView tvCheckmark = (TextView) view.findViewById(R.id.tvCheckmark);
		// Matching is by id, so a different Tag object with the same id is still checked; a null
		// selection shows no checkmark at all.
		tvCheckmark.setVisibility(selected != null && selected.id() == t.id() ? View.VISIBLE : View.GONE );
		return view;
	}

	/**
	 * Only stores the tag; rows change when next drawn, such as after notifyDataSetChanged.
	 */
	public void setSelected(Tag t) {
		selected = t;
	}
	
	public Tag getSelected(){
		return selected;
	}
	
}
