/*
 * Fills the reference screen's item list for one of four topics: help pages, how-to actions, ware
 * containers and tools. onCreateView builds all four adapters up front, the help list from a YAML
 * topic index in the app assets and the others from database queries. showItems then swaps which
 * adapter and click listener the ListView uses. A click turns the chosen entry into HTML through
 * core and hands it to the activity's detail fragment, either stored before navigating in portrait
 * or shown at once in landscape.
 */
package com.zenvebex.perfectcommon.fragment;

import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zenvebex.perfectcommon.R;
import com.zenvebex.perfectcommon.activity.GettingStartedActivity;
import com.zenvebex.perfectcommon.activity.GettingStartedActivityP;
import com.zenvebex.perfectcommon.activity.ReferenceActivity;
import com.zenvebex.perfectcommon.adapter.ArrayFontAdapter;
import com.zenvebex.perfectcommon.general.PerfectCommon;
import com.zenvebex.perfectcommon.general.Util;
import com.zenvebex.perfectcommon.jni.Action;
import com.zenvebex.perfectcommon.jni.ActionQueryResult;
import com.zenvebex.perfectcommon.jni.Container;
import com.zenvebex.perfectcommon.jni.ContainerQueryResult;
import com.zenvebex.perfectcommon.jni.Item;
import com.zenvebex.perfectcommon.jni.Tool;
import com.zenvebex.perfectcommon.jni.ToolQueryResult;
import com.zenvebex.perfectcommon.jni.core;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class RefItemsFragment extends BaseFragment {
	private final static String LOG_TAG = "RefItems";
	private ArrayFontAdapter<Item> actionAdapter, toolAdapter, wareAdapter;
	private ArrayFontAdapter<String> helpItemAdapter;
	private ReferenceActivity ra = null;
	private Resources res;
	/**
	 * Holds each YAML topic's description, offset by one from list positions because position 0 is
	 * Getting Started; stays null if the YAML can't be read.
	 */
	private String[] helpItemFileNames;
	/**
	 * Topic codes are compared with the list position RefTopicsFragment passes to showItems, so
	 * they must follow the order of the topics string array.
	 */
	private final int TOPIC_HELP  = 0;
	private final int TOPIC_HOWTO = 1;
	private final int TOPIC_WARE  = 2;
	private final int TOPIC_TOOLS = 3;
	/**
	 * -1 means no topic shown yet; in portrait RefTopicsFragment sets this before navigating here
	 * so onCreateView can show that topic.
	 */
	public int curTopic = -1;    // if != selected index then we need to rebuild
    private ListView lvItems;
    private View view;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_ref_items, container, false);
    	view = rootView;
    	res = parentActivity.getResources();
    	ra = (ReferenceActivity)getActivity();
    	lvItems = (ListView) view.findViewById(R.id.lvItems);
        String fontName = res.getString(R.string.ref_items_font);

        // Build help items list from topics_android.yaml
        String yamlFile = Util.getHTMLPath() + "topics/topics_android.yaml";
        // AssetManager.open wants a path relative to the assets root, so the asset path prefix is
        // cut off; this assumes the HTML path begins with it.
        yamlFile = yamlFile.substring(Util.getAssetPath().length());
        ArrayList<String> helpItems = new ArrayList<String>();
        helpItems.add(0, res.getString(R.string.getting_started)); // first item is built-in: Getting Started
        try {
			AssetManager am = parentActivity.getAssets();
			InputStream is = am.open(yamlFile);
	        Yaml yaml = new Yaml();
	        // "is" contains a list of topic maps
	        @SuppressWarnings("unchecked")
	        List<Map<String,String>> topics = (List<Map<String,String>>) yaml.load(is);
	        is.close();
	        int numTopics = topics.size();
	        helpItemFileNames = new String[numTopics];
	        for (int i = 0; i < numTopics; i++) {
	        	Map<String,String> map = topics.get(i);
	        	helpItems.add(map.get("name"));
	        	// Only each topic's name and description keys are read; the description is what
	        	// later goes to core.topic_html.
	        	helpItemFileNames[i] = map.get("description");
	        }
		}
		catch (IOException e) {
			Log.e(LOG_TAG, "List error: can't list html/topics: " + yamlFile);
		}
		catch (ClassCastException e) {
			Log.e(LOG_TAG, "Parse error: can't parse html/topics: " + yamlFile);
		}
		helpItemAdapter = new ArrayFontAdapter<String>(getActivity(), R.layout.list_item_item, R.id.tvName, helpItems, fontName);

		ArrayList<Item> actionItems = new ArrayList<Item>();
		// Only actions flagged for the reference are listed, while containers and tools below take
		// every row; each result is walked by index from 0 to count minus one.
		ActionQueryResult aqr = PerfectCommon.db.allActions("t.in_reference='t'");
        long itemCnt =  aqr.count();
        for (long i = 0; i < itemCnt; i++) {
        	Action a = PerfectCommon.db.getAction(aqr, i);
        	actionItems.add(a);
        }
        actionAdapter = new ArrayFontAdapter<Item>(getActivity(), R.layout.list_item_item, R.id.tvName, actionItems, fontName);

        ArrayList<Item> containerItems = new ArrayList<Item>();
		ContainerQueryResult cqr = PerfectCommon.db.allContainers("");
		itemCnt =  cqr.count();
        for (long i = 0; i < itemCnt; i++) {
        	Container c = PerfectCommon.db.getContainer(cqr, i);
        	containerItems.add(c);
        }
        wareAdapter = new ArrayFontAdapter<Item>(getActivity(), R.layout.list_item_item, R.id.tvName, containerItems, fontName);

        ArrayList<Item> toolItems = new ArrayList<Item>();
		ToolQueryResult tqr = PerfectCommon.db.allTools("");
		itemCnt =  tqr.count();
        for (long i = 0; i < itemCnt; i++) {
        	Tool t = PerfectCommon.db.getTool(tqr, i);
        	toolItems.add(t);
        }
        toolAdapter = new ArrayFontAdapter<Item>(getActivity(), R.layout.list_item_item, R.id.tvName, toolItems, fontName);
        
        // In portrait this fragment is recreated on each visit, so it shows the topic
        // RefTopicsFragment stored; landscape starts on help.
        if(PerfectCommon.portraitMode)
        {
        	showItems(curTopic);
        }
        else
        {
        	showItems(0);
        }

        return rootView;
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override 
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Clear the item background
			view.setBackgroundResource(res.getColor(android.R.color.transparent));
			String htmlToDisplay = "";
			// TOPIC_HELP has its own listener, so only the three item topics are handled here; any
			// other value leaves the HTML empty.
			switch(curTopic)
			{
				case TOPIC_HOWTO:
					htmlToDisplay = core.reference_html(actionAdapter.getItem(position), PerfectCommon.db);
					break;
				case TOPIC_WARE:
					htmlToDisplay =  core.reference_html(wareAdapter.getItem(position), PerfectCommon.db);
					break;
				case TOPIC_TOOLS:
					htmlToDisplay =  core.reference_html(toolAdapter.getItem(position), PerfectCommon.db);
					break;
			}
			// In portrait the detail fragment is a separate page, so the HTML is stored on it
			// before navigating; in landscape it sits beside the list and is updated directly.
			if(PerfectCommon.portraitMode)
			{
				ra.detailFragment.htmlToDisplay = htmlToDisplay;
				ra.navToFrag(ReferenceActivity.Frag.DETAIL);
			}
			else
			{
				ra.detailFragment.showDetail(htmlToDisplay);
			}
		}
	};

    private AdapterView.OnItemClickListener helpClickListener = new AdapterView.OnItemClickListener() {
		@Override 
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			if (position == 0) { // Getting Started page is a special case
				Intent intent = new Intent(getActivity(),
						PerfectCommon.portraitMode ? GettingStartedActivityP.class : GettingStartedActivity.class);
	    		startActivity(intent);
			}
			else {
				// Position is shifted past Getting Started: tapping position 3 loads
				// helpItemFileNames[2], the third YAML topic, rendered at the app scale in the
				// database language.
				String htmlToDisplay = core.topic_html(helpItemFileNames[position - 1], PerfectCommon.scale, PerfectCommon.db.language());
		        ReferenceActivity ra = (ReferenceActivity)getActivity();
				if(PerfectCommon.portraitMode) {
					ra.detailFragment.htmlToDisplay = htmlToDisplay;
					ra.navToFrag(ReferenceActivity.Frag.DETAIL);
				}
				else {
					ra.detailFragment.showDetail(htmlToDisplay);
				}
			}
		}
	};

    public void showItems(int topic) {
		// Landscape skips a repeat of the topic already shown. Portrait always rebuilds: tapping
		// topic 2 sets curTopic to 2 before this fragment is created, so the 2 == 2 check alone
		// would leave the list without an adapter.
		if ((topic != curTopic) || PerfectCommon.portraitMode) {
			curTopic = topic;
			switch(curTopic)
			{
				case TOPIC_HELP:
					lvItems.setAdapter(helpItemAdapter);
					lvItems.setOnItemClickListener(helpClickListener);
					helpItemAdapter.notifyDataSetChanged();
					break;
				case TOPIC_HOWTO:
					lvItems.setAdapter(actionAdapter);
					lvItems.setOnItemClickListener(itemClickListener);
					actionAdapter.notifyDataSetChanged();
					break;
				case TOPIC_WARE:
					lvItems.setAdapter(wareAdapter);
					lvItems.setOnItemClickListener(itemClickListener);
					wareAdapter.notifyDataSetChanged();
					break;
				case TOPIC_TOOLS:
					lvItems.setAdapter(toolAdapter);
					lvItems.setOnItemClickListener(itemClickListener);
					toolAdapter.notifyDataSetChanged();
					break;
			}
		}
    }
}
