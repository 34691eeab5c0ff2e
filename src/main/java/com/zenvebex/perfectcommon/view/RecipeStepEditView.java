/*
 * Edit-mode view for one recipe item: it inflates a layout, shows the item's text and paints the
 * item's fill shape behind the base drawing. If the item needs children, it builds one nested
 * RecipeStepEditView per child in an inner LinearLayout and adds a drag listener and an add button
 * that appends a new ingredient. For actions and ingredients the icon opens the matching edit
 * dialog, which reports back through onFinishDialog. That method writes the change into the
 * parent's model item or through the fragment, then redisplays the recipe. Touch-down points are
 * recorded so ShadowBuilder can anchor the drag shadow under the finger.
 */
package com.zenvebex.perfectcommon.view;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenvebex.perfectcommon.R;
import com.zenvebex.perfectcommon.fragment.BuildRecipeCardFragment;
import com.zenvebex.perfectcommon.fragment.DialogEditAction;
import com.zenvebex.perfectcommon.fragment.DialogEditContainer;
import com.zenvebex.perfectcommon.fragment.DialogEditIngred;
import com.zenvebex.perfectcommon.fragment.EditRecipeFragment;
import com.zenvebex.perfectcommon.jni.Container;
import com.zenvebex.perfectcommon.jni.EditItem;
import com.zenvebex.perfectcommon.jni.EditRecipe;
import com.zenvebex.perfectcommon.jni.Item;
import com.zenvebex.perfectcommon.jni.RecipeNode;
import com.zenvebex.perfectcommon.jni.ShapeType;

// Base view for edit-mode items. Contains support for dragging and dropping, and containing child elements in an
//  internal LinearLayout. Maintains a reference to its model data item, which can be modified directly or accessed
//  through the EditRecipe object.
public class RecipeStepEditView extends BaseRecipeStepView implements View.OnTouchListener {

    public EditRecipeFragment erf = null;

    private LinearLayout llNest;

    private FrameLayout flNestedView;

    // New children of the model data item are added to the internal LinearLayout through controls in this ImageButton.
    private ImageButton ibAdd;

    /**
     * Model item shown by this view. Text, shape, fill, dash and container are all read from it.
     */
    private EditItem mItem;

    private EditRecipe.edit_location_t mSection;

    /**
     * Index within the section for top-level views, or within the parent item's children for
     * nested views.
     */
    private long mPosition;

    /**
     * Non-null only for nested views. It sends onFinishDialog down the parent-item path and makes
     * isChild true.
     */
    private RecipeStepEditView rsevParent = null;

    // If true, this element was newly created from the dialog fragments, and the model item should be added
    //  to the model recipe rather than modified directly.
    private boolean mIsNew = false;
    // If true, the item is in the process of being dragged on the screen
    private boolean mIsDragging = false;
    // Contains the touch point of the user, for drawing the drag shadow offset with
    private Point touchPoint = new Point();
    
    // This constructor can be used to create recipe steps that are nested in parents.
    public RecipeStepEditView(Context context, 
                              EditItem item, 
                              boolean isNew,
                              EditRecipe.edit_location_t section, 
                              long position,
                              EditRecipeFragment erf,
                              BuildRecipeCardFragment brcf, 
                              RecipeStepEditView parent) {
        super(context, erf, brcf);

        mItem = item;

        mIsNew = isNew;
        this.erf = erf;
        mSection = section;
        mPosition = position;
        rsevParent = parent;

        // All fields are assigned before this call because initRecipeStep reads mItem, mSection
        // and erf.
        initRecipeStep();
    }

    public RecipeStepEditView(Context context, 
                              EditItem item,
                              boolean isNew, 
                              EditRecipe.edit_location_t section, 
                              long position,
                              EditRecipeFragment erf, 
                              BuildRecipeCardFragment brcf) {
        this( context, item, isNew, section, position, erf, brcf, null);

    }

    @Override
    protected void initRecipeStep() {
        // ViewGroups skip onDraw by default, and clearing this flag lets onDraw paint the fill
        // shape.
        setWillNotDraw(false);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);

        // The layout is inflated before anything looks up its child views.
        inflater.inflate(R.layout.recipe_step_edit, this, true);

        setLayoutParams( new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        super.initRecipeStep();
        
        // Equal border padding on all sides. updateUI later swaps the top and bottom for
        // mSelectedPadding when the view is selected.
        setPadding(mBorderWidth, mBorderWidth, mBorderWidth, mBorderWidth);

        tvDirection.setText( mItem != null ? mItem.text( isSelected()) : "");
        tvNote.setVisibility( View.GONE);

        ibIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ibIcon.setImageResource(R.drawable.edit_small_edit_button);

        if (mItem.needs_children()){

            flNestedView = (FrameLayout)findViewById(R.id.flNestedView);
            // The extra mShapeIndent on the right keeps nested steps clear of the shape's indented
            // edge.
            flNestedView.setPadding( mStepSpacing, mStepSpacing, mStepSpacing + mShapeIndent, mStepSpacing);
            flNestedView.setVisibility(View.VISIBLE);

            ibAdd = (ImageButton) findViewById(R.id.ibAdd);
            ibAdd.setOnClickListener( new View.OnClickListener( ) {
                @Override
                public void onClick(View v) {
                    // The current child count is passed as the position, so the new ingredient
                    // goes after the last child. For example, with 3 children it is placed at
                    // position 3, and this view is passed as its parent.
                    erf.addNewIngredient( mSection, mItem.children(), RecipeStepEditView.this);
                    invalidate();
                 }
            });

            llNest = (LinearLayout)findViewById(R.id.llNest);

            for (long index = 0; index < mItem.children(); index++) {

                EditItem child = mItem.child(index);

                // Each child gets its loop index as its position. It is built without a parent, so
                // rsevParent is still null during its own initialisation and is set on the next
                // lines.
                RecipeStepEditView rs = new RecipeStepEditView( brf.getActivity(), child, false, mSection, index, erf, brcf);

                brf.stepAdd(rs, null, llNest, false);
                rs.rsevParent = this;
                rs.setOnLongClickListener( EditRecipeFragment.getLongClickListener());
            }

            // Items dropped on the nest are routed into this item's children through the wrapped
            // model item.
            llNest.setOnDragListener(new EditRecipeFragment.StepDragListener( erf, llNest, new EditRecipeFragment.StepDragListener.ItemContainer( mItem)));
        }

        Item.type_t item_type = mItem.node().item_type();

        // Only actions and ingredients get an edit dialog; for other item types the icon has no
        // click handler here.
        if (item_type == Item.type_t.ACTION || item_type == Item.type_t.INGREDIENT) {
            ibIcon.setOnClickListener( new View.OnClickListener( ) {
                @Override
                public void onClick(View v) {
                    if ( erf.canEdit( mItem)) {
                        FragmentManager fm = erf.getFragmentManager();
                        DialogFragment fragment;
                        if ( mItem.node().item_type() == Item.type_t.ACTION) {
                            fragment = new DialogEditAction(RecipeStepEditView.this, mSection, mItem);
                        }
                        else {
                            fragment = new DialogEditIngred(RecipeStepEditView.this, mItem, mSection, false);
                        }
                        fragment.setTargetFragment(erf, -1);

                        fragment.show(fm, "fragment_edit_action");
                    }
                }
            });
        }

        setOnTouchListener( this);
    }

    // only used for drag shadow creation
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only the down point is kept. Returning false lets the event continue to the click and
        // long-click handlers that start drags.
        if ( motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            touchPoint.set( (int)motionEvent.getX(), (int)motionEvent.getY());
        }
        return false;
    }

    @Override
    protected int getFillColor() {
        return mItem.fill_color();
    }

    @Override
    protected ShapeType getShape() {
        return mItem.shape();
    }
    
    @Override
    protected boolean getDashed() {
        return mItem.dashed();
    }

    public void updateUI() {
        // When the view is selected, the top padding grows to mSelectedPadding. The bottom grows
        // only for items without children, so a parent with nested steps keeps the thin border
        // below them.
        int pad_top = isSelected() ? mSelectedPadding : mBorderWidth;
        int pad_bottom = (isSelected() && !mItem.needs_children()) ? mSelectedPadding : mBorderWidth;
        // Padding and text are set only when they change, which avoids layout passes on every
        // call.
        if ( getPaddingTop() != pad_top || getPaddingBottom() != pad_bottom) {
            setPadding(mBorderWidth, pad_top, mBorderWidth, pad_bottom);
        }
        String text = mItem != null ? mItem.text( isSelected()) : "";
        if ( !text.equals(tvDirection.getText())) {
            tvDirection.setText(text);
        }
        if ( isSelected() && erf.canEdit( mItem)) {
            ibIcon.setVisibility(View.VISIBLE);
        }
        else {
            ibIcon.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The fill is drawn before super.onDraw so the base class's drawing sits on top of it.
        // Rounded rectangles use the full rect with mShapeIndent as the corner radius, and other
        // shapes use the prebuilt path.
        if (mFillPaint != null) {
            if (getShape() == ShapeType.stRoundedRect) {
                canvas.drawRoundRect(fullRectF, mShapeIndent, mShapeIndent, mFillPaint);
            }
            else {
                canvas.drawPath(stepPath, mFillPaint);
            }
        }
        super.onDraw(canvas);
    }

    /**
     * Does nothing on cancel. A nested item is removed from, or saved into, its parent's model
     * item, and the recipe is then redisplayed at the parent's section and position. A top-level
     * item is deleted or updated through the fragment and redisplayed at its own position, or at
     * the one before it after a delete.
     */
    public void onFinishDialog( boolean doDelete, boolean cancelled) {

        if ( !cancelled) {

            long pos = mPosition;
            EditRecipe.edit_location_t loc = mSection;

            if ( rsevParent != null) {
                erf.setDirty();
                if (doDelete) {
                    // A new item was never added to the model, so there is nothing to remove.
                    if (!mIsNew) {
                        rsevParent.mItem.remove_child(mItem);
                    }
                }
                else {
                    // A position at or past the end marks a freshly added child. For example, the
                    // add button passed 2 for a parent with 2 children, and 2 >= 2, so the item is
                    // appended to the parent's model and nest.
                    if (mPosition >= rsevParent.mItem.children()) {
                        rsevParent.mItem.add_child( mItem, mPosition);
                        erf.stepAdd(this, null, rsevParent.llNest, false);
                    }
                    tvDirection.setText(mItem.text(true));
                }
                pos = rsevParent.mPosition;
                loc = rsevParent.mSection;
            }
            else {
                if ( doDelete) {
                    // Position 0 stays at 0, so the index never goes negative. For example,
                    // deleting at 4 displays 3.
                    pos = (mPosition > 0) ? (mPosition - 1) : 0; // find correct new element to display
                    if ( !mIsNew) {
                        erf.deleteEditItem(mItem);
                    }
                }
                else {
                    tvDirection.setText(mItem.text(true));
                    // mIsNew tells the fragment whether to insert the item or replace the existing
                    // one.
                    erf.updateEditItem( mSection, mPosition, mItem, mIsNew);
                }
            }

            erf.displayRecipe( loc, pos, false);

            // once dialog is done, this element cannot be considered new
            mIsNew = false;
        }
    }

    @Override
    public void setContainerView(ImageView containerView) {
        ivContainer = containerView;
        if (ivContainer != null) {
            ivContainer.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The container dialog is seeded with the container of the nearest earlier
                    // container item, or null if there is none.
                    RecipeNode prev = erf.editRecipe.container_item_previous( mItem);
                    Container container = prev != null ? prev.container() : null;
                    DialogEditContainer dec = new DialogEditContainer( RecipeStepEditView.this, container);
                    dec.setTargetFragment(erf, -1);
                    dec.show( erf.getFragmentManager(), null);
                }
            });
        }
    }

    @Override
    public void setIsCurrentStep(boolean isCurrent, float position) {
        // Geometry is recomputed last, after updateUI may have changed the padding.
        setSelected( isCurrent);
        if (isSelected()) {
            showSelfInScroller( position);
        }
        updateUI();
        computeGeometry();
    }

    public EditItem getItem() {
        return mItem;
    }

    public EditRecipe.edit_location_t getSection() {
        return mSection;
    }

    public void setSection( EditRecipe.edit_location_t section) {
        mSection = section;
    }

    public long getPosition() {
        return mPosition;
    }
    
    public void setPosition( long position) {
        mPosition = position;
    }

    public boolean isChild( ) {
        return rsevParent != null;
    }

    public boolean canDelete( ) {
        return erf.canDelete( mItem);
    }

    public Point getTouchPoint( ) {
        return touchPoint;
    }

    public void setDrag( boolean drag) {
        mIsDragging = drag;
    }

    public boolean isDragging( ) {
        return mIsDragging;
    }

    @Override
    public Container getContainer() {
        return mItem.container().container();
    }

    // used to create the "shadow" of the view while it is being dragged
    public class ShadowBuilder extends DragShadowBuilder {

        /**
         * A separate copy of the border paint is used, so recolouring it leaves the view's own
         * border unchanged.
         */
        private Paint mDragBorder = new Paint( mBorderPaint);

        public ShadowBuilder( ) {
            super( RecipeStepEditView.this);

            // draw a red border around the transparent element
            mDragBorder.setColor(Color.RED);
            // The alpha is 196 out of 255, so the red border is slightly see-through.
            mDragBorder.setAlpha(196);
        }

        @Override
        public void onDrawShadow( Canvas canvas) {
            // super draws the view itself, and the red border is drawn over it using the same
            // shape rule as onDraw.
            super.onDrawShadow(canvas);

            if (getShape() == ShapeType.stRoundedRect) {
                canvas.drawRoundRect(fullRectF, mShapeIndent, mShapeIndent, mDragBorder);
            }
            else {
                canvas.drawPath(stepPath, mDragBorder);
            }

        }

        @Override
        public void onProvideShadowMetrics (Point outShadowSize, Point outShadowTouchPoint) {
            super.onProvideShadowMetrics( outShadowSize, outShadowTouchPoint);

            // set touch point to where the user touched, to make it seem like this element isn't moving
            //  from where they selected it.
            outShadowTouchPoint.set( touchPoint.x, touchPoint.y);
        }
    }
}
