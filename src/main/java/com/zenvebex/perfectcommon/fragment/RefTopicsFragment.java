/*
 * Lists the reference topics from a string array and routes a tap to the items fragment, passing
 * the tapped position as the topic code. In landscape both panes are visible, so the item list
 * switches in place and the detail pane is blanked; in portrait the choice is stored and the items
 * page opened.
 */
package com.zenvebex.perfectcommon.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zenvebex.perfectcommon.R;
import com.zenvebex.perfectcommon.activity.ReferenceActivity;
import com.zenvebex.perfectcommon.adapter.ArrayFontAdapter;
import com.zenvebex.perfectcommon.general.PerfectCommon;

public class RefTopicsFragment extends BaseFragment {

	private Resources res;
    private ListView lvTopics;
    private View view;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_ref_topics, container, false);
    	view = rootView;

    	lvTopics = (ListView) view.findViewById(R.id.lvTopics);

    	res = parentActivity.getResources();
        String fontName = res.getString(R.string.ref_items_font);
		String[] topics = res.getStringArray(R.array.topics); 
		ArrayFontAdapter<String> topicAdapter = new ArrayFontAdapter<String>(getActivity(), R.layout.list_item_topic, R.id.tvName, topics, fontName);
		lvTopics.setAdapter(topicAdapter);
		lvTopics.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
		        ReferenceActivity ra = (ReferenceActivity)getActivity();
		    	if(!PerfectCommon.portraitMode)
		    	{
			        ra.itemsFragment.showItems(position);
		    		// Clears HTML left from an item of the previous topic.
		    		ra.detailFragment.showDetail("");
		    	}
		    	else
		    	{
		    		// Set before navigating because the items fragment's onCreateView reads
		    		// curTopic to choose its list.
		    		ra.itemsFragment.curTopic = position;
					ra.navToFrag(ReferenceActivity.Frag.ITEMS);
		    	}
			}
		});

        return rootView;
    }
}
