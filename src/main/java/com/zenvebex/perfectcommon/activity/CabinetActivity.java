/*
 * Shows the ingredient cabinet. CabinetItemsFragment goes into container c1, and in landscape
 * RefDetailFragment sits beside it in c2. navToFrag swaps c1 between the two through the back
 * stack, and the back button pops that stack before it finishes the activity. On pause, the
 * ingredients changed in the items fragment are written to the database as one batch.
 */
package com.zenvebex.perfectcommon.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zenvebex.perfectcommon.R;
import com.zenvebex.perfectcommon.fragment.CabinetItemsFragment;
import com.zenvebex.perfectcommon.fragment.RefDetailFragment;
import com.zenvebex.perfectcommon.general.PerfectCommon;
import com.zenvebex.perfectcommon.general.Util;

public class CabinetActivity extends BaseActivity {
	
	public enum Frag {
		ITEMS,
		DETAIL
	}
	
    public static final String EXTRAS_SELECT_MODE = "com.zenvebex.perfectcommon.activity.CabinetActivity.EXTRAS_SELECT_MODE";
    public static final String EXTRAS_SELECTION = "com.zenvebex.perfectcommon.activity.CabinetActivity.EXTRAS_SELECTION";

	private final String LOG_TAG = "Cabinet";

	private TextView tvTitle;
	
	public int selected = -1;
	
	private ImageButton ibBack;
	
	private FragmentManager fm;
	private FragmentTransaction ft;
	public CabinetItemsFragment itemsFragment;
	public RefDetailFragment detailFragment;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cabinet);

        PerfectCommon.cabinet.filterIngredients("");
		tvTitle = (TextView)findViewById(R.id.tvTitle);
		tvTitle.setText(R.string.cabinet);
		Util.setFont(tvTitle, getResources().getString(R.string.fragment_title_font));
		
		fm = getFragmentManager();
		ibBack = (ImageButton)findViewById(R.id.ibBack);
		ibBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Popping first means a detail view opened by navToFrag returns to the items list;
				// the activity finishes only when the back stack is empty.
				if (fm.getBackStackEntryCount() > 0) {
					fm.popBackStack();
				}
				else {
					finish();
				}
			}
		});
		
		itemsFragment = new CabinetItemsFragment();
		detailFragment = new RefDetailFragment();

		ft = fm.beginTransaction();
		ft.add(R.id.c1, itemsFragment);
		if (!PerfectCommon.portraitMode) {
			// In portrait, c2 is left empty, and the detail is reached by replacing c1 through
			// navToFrag.
			ft.add(R.id.c2, detailFragment);
		}
		ft.commit();
	}

    @Override
    protected void onPause() {
        super.onPause();
        // The batch is sent to the database and then cleared, so a later pause does not send the
        // same ingredients again.
        if (itemsFragment.getChangedIngredients().size() > 0) {
            PerfectCommon.db.update_recipe_cabinet_matches(itemsFragment.getChangedIngredients());
            itemsFragment.getChangedIngredients().clear();
        }
    }

	/**
	 * Each call replaces the content of c1 and adds a back-stack entry, which ibBack or the system
	 * back undoes.
	 */
	public void navToFrag(Frag frag) {
		ft = fm.beginTransaction();
        switch(frag) {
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
