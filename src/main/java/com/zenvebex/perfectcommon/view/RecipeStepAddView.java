/*
 * Shows an add control made of a toggle image button and two option buttons. The toggle shows or
 * hides the option buttons, and each option asks the EditRecipeFragment given to setSection to add
 * a new ingredient or action to the stored section, then hides the options again. setSection has
 * to be called before either option button is pressed, because both handlers call the fragment
 * directly.
 */
package com.zenvebex.perfectcommon.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.zenvebex.perfectcommon.R;
import com.zenvebex.perfectcommon.fragment.EditRecipeFragment;
import com.zenvebex.perfectcommon.jni.EditRecipe;

// Custom view to allow adding new elements to the edit mode recipe builder. RecipeStepAddView contains an ImageButton which,
//  when selected, causes btnAction and btnIngredient to appear. Based on selection, fires fragment events and passes them
//  the section that the item should be added to.
public class RecipeStepAddView extends FrameLayout {

    final String LOG_TAG = "RecipeStepAdd";

    private LinearLayout llOptions = null;
    private Button btnIngredient;
    private Button btnAction;
    private ImageButton ibAdd;

    /**
     * Starts as INVALID and only gets a real value through setSection.
     */
    private EditRecipe.edit_location_t mSection = EditRecipe.edit_location_t.INVALID;

    private EditRecipeFragment mParent = null;

    public RecipeStepAddView(Context context) {
        super(context);
        mParent = null;
        initView();
    }

    public RecipeStepAddView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mParent = null;
        initView();
    }

    public void setSection(EditRecipe.edit_location_t section, EditRecipeFragment frag) {
        mSection = section;
        mParent = frag;
    }

    private void initView(){
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);

        // The root is attached, so the call returns this view and findViewById searches the
        // inflated children.
        View addView = inflater.inflate(R.layout.step_add, this, true);
        
        llOptions = (LinearLayout) addView.findViewById(R.id.llOptions);
        
        btnIngredient = (Button) addView.findViewById(R.id.btnIngredient);
        btnIngredient.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mParent.addNewIngredient( mSection);
                showButtons( false);
            }
        });

        btnAction = (Button) addView.findViewById(R.id.btnAction);
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mParent.addNewAction( mSection);
                showButtons( false);
            }
        });

        ibAdd = (ImageButton) addView.findViewById(R.id.ibAdd);
        ibAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The option buttons' own visibility is the toggle state. If they are INVISIBLE,
                // the press shows them; in any other state it hides them.
                boolean visible = (btnIngredient.getVisibility() == View.INVISIBLE);
                showButtons( visible);
            }
        });
    }

    public void showButtons(boolean visible) {

        // INVISIBLE rather than GONE keeps the buttons' space in the layout, so the control does
        // not resize as it toggles.
        int vis_set = visible ? View.VISIBLE : View.INVISIBLE;

        btnIngredient.setVisibility( vis_set);
        btnAction.setVisibility( vis_set);
        if ( visible) {
            // The options strip has a background only while its buttons are showing, and it is
            // cleared when they hide.
            llOptions.setBackgroundResource(R.drawable.black_button);
        }
        else {
            llOptions.setBackground( null);
        }
    }
}
