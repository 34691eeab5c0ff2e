/*
 * An ArrayAdapter that applies a named font to the text view inside each row it builds, leaving
 * text binding to ArrayAdapter.
 */
package com.zenvebex.perfectcommon.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zenvebex.perfectcommon.general.Util;

import java.util.List;

public class ArrayFontAdapter<T> extends ArrayAdapter<T> {
	private int resTextView;
	private String fontName;

	public ArrayFontAdapter(Context context, int resource, int textViewResourceId, List<T> objects, String font) {
		super(context, resource, textViewResourceId, objects);
		resTextView = textViewResourceId;
		fontName = font;
	}

	public ArrayFontAdapter(Context context, int resource, int textViewResourceId, T[] objects, String font) {
		super(context, resource, textViewResourceId, objects);
		resTextView = textViewResourceId;
		fontName = font;
	}
	
	@Override
	public View getView( int position, View convertView, ViewGroup parent ){
		View v = super.getView(position, convertView, parent);
		// The font is set only when the row is newly created; recycled rows already carry it, so
		// the lookup and setFont are skipped.
		if( convertView == null ){
			TextView tvName = (TextView) v.findViewById(resTextView);
			Util.setFont(tvName, fontName);
		}
		return v;
	}
}
