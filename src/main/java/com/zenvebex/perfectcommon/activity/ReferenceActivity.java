/*
 * Hosts the reference screen as fragments placed in the containers c1, c2 and c3. In portrait only
 * c1 is filled at start: with the detail fragment showing the what's new page when the intent asks
 * for it, otherwise with the topics fragment. In landscape c1 gets topics while c2 and c3 get the
 * items and detail fragments. Later, navToFrag swaps fragments into c1, and the back button walks
 * back through the entries it pushed.
 */
package com.zenvebex.perfectcommon.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zenvebex.perfectcommon.R;
import com.zenvebex.perfectcommon.fragment.RefDetailFragment;
import com.zenvebex.perfectcommon.fragment.RefItemsFragment;
import com.zenvebex.perfectcommon.fragment.RefTopicsFragment;
import com.zenvebex.perfectcommon.general.PerfectCommon;
import com.zenvebex.perfectcommon.general.Util;
import com.zenvebex.perfectcommon.jni.core;

public class ReferenceActivity extends BaseActivity{
	/**
	 * Targets accepted by navToFrag, each mapped to one of the three fragment instances created in
	 * onCreate.
	 */
	public static enum Frag { TOPICS, ITEMS, DETAIL };
	/**
	 * Intent extra key; when its boolean value is true the detail fragment is given the what's new
	 * HTML before it is added.
	 */
	public static final String 	OPEN_WHATSNEW = "com.zenvebex.perfectcommon.activity.ReferenceActivity.OPEN_WHATSNEW"; 
	private static final String LOG_TAG = "Reference";
	public RefTopicsFragment topicsFragment;
	public RefItemsFragment itemsFragment;
	public RefDetailFragment detailFragment;
	private TextView tvTitle;
	private FragmentManager fm;
	/**
	 * Reassigned for every transaction, since a FragmentTransaction can be committed only once.
	 */
	private FragmentTransaction ft;
	private ImageButton ibBack;
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reference);
        
        topicsFragment = new RefTopicsFragment();
        itemsFragment = new RefItemsFragment();
        detailFragment = new RefDetailFragment();
        
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTitle.setText(R.string.reference);
        Util.setFont(tvTitle, getResources().getString(R.string.fragment_title_font));

        fm = getFragmentManager();
        ibBack = (ImageButton) findViewById(R.id.ibBack);
        ibBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only ITEMS and DETAIL navigation push back stack entries, so back undoes those
				// steps first and closes the activity once none remain.
				if( fm.getBackStackEntryCount() > 0 ){
					fm.popBackStack();
				}
				else{
					finish();
				}
			}
		});
        ft = fm.beginTransaction();
        // A missing extra reads as false, giving the normal topics start.
        boolean showWhatsNew = getIntent().getBooleanExtra(OPEN_WHATSNEW, false);
        
        if (showWhatsNew){
            //Grab whats_new html page and display using detail fragment
            detailFragment.htmlToDisplay = core.topic_html("whatsnew_android.html", PerfectCommon.scale, PerfectCommon.db.language());
        }
        
        //Open the first layer of ref fragments depending on portrait or landscape view
        if (PerfectCommon.portraitMode && showWhatsNew )		//Only do this if this came from Whats New
            ft.add(R.id.c1, detailFragment);
        else
        	ft.add(R.id.c1, topicsFragment);
        
        // Landscape shows all three levels side by side, so the detail fragment (with any what's
        // new HTML) lands in c3 rather than c1.
        if( PerfectCommon.portraitMode == false ){
        	ft.add(R.id.c2, itemsFragment);
        	ft.add(R.id.c3, detailFragment);
        }
        ft.commit();
    
    }
    
    public void navToFrag( Frag f ){
		ft = fm.beginTransaction();
		
		switch( f ){
		// Returning to topics is not pushed onto the back stack, so back from there does not bring
		// the previous fragment back.
		case TOPICS:
			ft.replace(R.id.c1, topicsFragment);
			break;
		case ITEMS:
			ft.replace(R.id.c1, itemsFragment);
			ft.addToBackStack(null);
			break;
		case DETAIL:
			ft.replace(R.id.c1, detailFragment);
			ft.addToBackStack(null);
			break;	
		}
		ft.commit();
	}
}
