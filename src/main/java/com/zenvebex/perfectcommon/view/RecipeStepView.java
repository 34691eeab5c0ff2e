package com.zenvebex.perfectcommon.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvebex.perfectcommon.R;
import com.zenvebex.perfectcommon.fragment.BaseRecipeFragment;
import com.zenvebex.perfectcommon.fragment.BuildRecipeCardFragment;
import com.zenvebex.perfectcommon.general.PerfectCommon;
import com.zenvebex.perfectcommon.general.Util;
import com.zenvebex.perfectcommon.jni.Action;
import com.zenvebex.perfectcommon.jni.ActiveItem;
import com.zenvebex.perfectcommon.jni.ActiveStep;
import com.zenvebex.perfectcommon.jni.Changes;
import com.zenvebex.perfectcommon.jni.Container;
import com.zenvebex.perfectcommon.jni.Item;
import com.zenvebex.perfectcommon.jni.Recipe;
import com.zenvebex.perfectcommon.jni.RecipeNode;
import com.zenvebex.perfectcommon.jni.ShapeType;
import com.zenvebex.perfectcommon.jni.StringDeque;
import com.zenvebex.perfectcommon.jni.Unit;
import com.zenvebex.perfectcommon.jni.core;

public class RecipeStepView extends BaseRecipeStepView {

    private static final String LOG_TAG="RecipeStep";

    private static final float DEFAULT_SCROLL_POS = -1;

    private int mIngredientCompleteColor;
    private TextView tvSubDirection;
    private ImageView ivHeader,ivFooter, ivStartStop, ivReset;
    private WebView wvStep;
    private LinearLayout llNest;
    private LinearLayout llTimer,llTimerControls;

    private TextView tvTimer;
    private ActiveItem mItem;
    private Recipe mRecipe;

    private Animation containerBlinkAnimation;

    private float timerDirectionTextSize,timerCountdownTextSize;
    private String timerLabelFont,timerDirectionFont,timerCountdownFont;

    private int mTimerSecs = 0, mTimerSecsRemaining = 0;
    private boolean mTimerMarkComplete = false;
    private String mTimerInstructionsStart = "", mTimerInstructionsEnd = "";
    private CountDownTimer mTimer;
    private RecipeStepView rsvParent = null;
    private boolean mTiming = false, mTimingDone = false;
    private float scrollViewPos = DEFAULT_SCROLL_POS;

    private float lastLevel = -1;

    private long hActiveItemChangedHandle = -1, hDisplayTimerHandle = -1, hHardwareButtonHandle = -1;

    private int mLastIcon = -1;

    private final RectF levelRectF = new RectF();
    private final Path pourPath = new Path();


    public RecipeStepView(Context context,Recipe recipe,ActiveItem item, BaseRecipeFragment brf, BuildRecipeCardFragment brcf)
    {
        super(context,brf,brcf);

        this.mRecipe=recipe;
        this.mItem=item;

        initRecipeStep();
    }

    @Override
    protected void onDetachedFromWindow() {

        //disconnect signals/slots
        if (hActiveItemChangedHandle != -1) {
            // Each handle is reset to -1 so a later detach or deselection never disconnects it
            // twice.
            core.disconnectSlot(hActiveItemChangedHandle);
            hActiveItemChangedHandle = -1;
        }

        if (hDisplayTimerHandle != -1) {
            core.disconnectSlot(hDisplayTimerHandle);
            hDisplayTimerHandle = -1;
        }

        if (hHardwareButtonHandle != -1) {
            core.disconnectSlot(hHardwareButtonHandle);
            hHardwareButtonHandle=-1;
        }

        //cancel timers
        if (mTimer != null) {
            // Cancelling stops ticks from updating views that are no longer attached.
            mTimer.cancel();
        }

        super.onDetachedFromWindow();
    }

    @Override
    protected void initRecipeStep() {

        LayoutInflater inflater;
        Resources res=getResources();
        ActiveStep step=null;

        // use the appropriate animation for the active container
        containerBlinkAnimation=AnimationUtils.loadAnimation(getContext(), R.anim.blink_1s);

        // read the font sizes to use in the timer
        timerDirectionTextSize=res.getDimension(R.dimen.timer_direction_text_size);
        timerCountdownTextSize =res.getDimension(R.dimen.timer_countdown_text_size);

        // read the fonts to use in the timer
        timerLabelFont=res.getString(R.string.build_timer_label_font);
        timerDirectionFont =res.getString(R.string.build_timer_directions_font);
        timerCountdownFont =res.getString(R.string.build_timer_count_font);

        mIngredientCompleteColor=res.getColor(R.color.pour_complete_fill);

        // Needed so onDraw runs and paints the fill level beneath the children.
        setWillNotDraw(false);

        // inflate layout
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // choose the layout appropriate to the step
        int layoutResource = R.layout.recipe_step;
        // Nested layout is the fallback. A timed action takes precedence over prep or finish,
        // since it is checked first.
        if (mItem.getItems().size()>0) layoutResource=R.layout.recipe_step_nested;
        if (mItem.getNode().item_type()== Item.type_t.ACTION)
        {
            step=mItem.asStep();
            if (step.isTimedItem())
                layoutResource = R.layout.recipe_step_timer;
            else if (step.getAction().type()== Action.action_type_t.PREP)
                layoutResource=R.layout.recipe_step_prep;
            else if (step.getAction().type()== Action.action_type_t.FINISH)
                layoutResource=R.layout.recipe_step_finished;
        }
        inflater.inflate(layoutResource,this,true);

        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // Called after inflating, because the inflated views are needed by the setup below.
        super.initRecipeStep();

        setPadding(mBorderWidth,mBorderWidth,mBorderWidth,mBorderWidth);


        // set up the direction, etc in the first line
        tvDirection.setText( (mItem != null ? mItem.getText() : ""));
        String note = (mItem != null ? mItem.getNote() : "");
        tvNote.setText(note);
        tvNote.setVisibility(note.isEmpty() ? View.GONE : View.VISIBLE);

        // retrieve views for the parts of the second line
        tvSubDirection = (TextView) findViewById(R.id.tvSubDirection);
        // if our subdirection is hidden and GONE, it gets measured as zero-height, but we still want to reserve its space
        if (tvSubDirection!=null)
            tvSubDirection.setMinHeight(tvSubDirection.getMinHeight()+tvSubDirection.getPaddingBottom()+tvSubDirection.getPaddingTop());

        // find the header and footer views
        ivHeader = (ImageView) findViewById(R.id.ivHeader);
        ivFooter = (ImageView) findViewById(R.id.ivFooter);

        // remove the background from the icon button
        ibIcon.setBackground(null);

        // retrieve views for the parts of the timer display
        llTimer = (LinearLayout) findViewById(R.id.llTimer);
        tvTimer = (TextView) findViewById(R.id.tvTimer);
        llTimerControls= (LinearLayout) findViewById(R.id.llTimerControls);

        // find the web view for prep/finish content
        wvStep=(WebView)findViewById(R.id.wvStep);

        // if we contain any active items, create views for them now...
        llNest=(LinearLayout) findViewById(R.id.llNest);
        if (llNest!=null)
        {
            llNest.setPadding(mStepSpacing,mStepSpacing,mStepSpacing,0);
            // Each child builds its own nested children in the same way, so the whole subtree is
            // created here.
            for (int iStep=0;iStep<(int)mItem.getItems().size();++iStep)
            {
                RecipeStepView rs;
                ActiveItem item=mItem.getItems().getitem(iStep);
                rs=new RecipeStepView(brf.getActivity(),mRecipe,item,brf,brcf);
                brf.stepAdd(rs,null,llNest,false);
                // hook up the parent view
                rs.rsvParent=this;
            }
        }

        // if we are an action step, take action...
        if (step!=null)
        {
            if (step.isTimedItem())
            {
                // work out how long the timer will run for
                RecipeNode rn=mItem.getNode();
                Unit u=rn.amount().getUnit();
                Util.setFont(tvTimer,timerLabelFont);
                // The node's amount is converted into seconds and rounded. For example, 1.5 in a
                // minute unit gives 90.
                mTimerSecs=Math.round(core.amount(PerfectCommon.db.findUnitByName("second"), u, (float) rn.amount().getAmount()));

                // read the instructions to use at the start and end of the timer
                StringDeque instructions=mItem.asStep().getInstructions();
                // A missing start or end instruction leaves that text as an empty string.
                if (instructions.size()>0)
                    mTimerInstructionsStart=instructions.getitem(0);
                if (instructions.size()>1)
                    mTimerInstructionsEnd=instructions.getitem(1);
                mTimerSecsRemaining=mTimerSecs;

                // set up the start/stop button
                ivStartStop = (ImageView) findViewById(R.id.ivStartStop);
                ivStartStop.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mTiming) {
                            // switch on advance, and refresh display
                            brf.getNotificationView().setNotification(NotificationView.NotificationType.TIMER_ADVANCE, true);
                            brf.getNotificationView().refreshNotifications();

                            stopTimer();
                        } else
                            startTimer();
                    }
                });

                // set up the reset button
                ivReset= (ImageView) findViewById(R.id.ivReset);
                ivReset.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        resetTimer();
                    }
                });

                // hide controls if there is no time to count
                if (mTimerSecs<=0)
                {
                    ivStartStop.setVisibility(View.INVISIBLE);
                    ivReset.setVisibility(View.INVISIBLE);
                    llTimerControls.setVisibility(View.INVISIBLE);
                }

                // update the UI and get it into the right state
                updateUI();
            } else if (step.getAction().type() == Action.action_type_t.PREP) {
                String html;

                // this is prep, the header and footers need to get loaded
                html= core.prep_finish_block_html(mRecipe,true,getContainer().display_name(),PerfectCommon.db.language());
                wvStep.setBackgroundColor(res.getColor(R.color.webview_transparent_bg));
                wvStep.setHorizontalScrollBarEnabled(false);
                wvStep.loadDataWithBaseURL(Util.getHTMLPath(), html, "text/html", "UTF-8", null);

                // Prep content starts hidden and is shown by updateUI once the step is selected.
                ivFooter.setVisibility(View.GONE);
                wvStep.setVisibility(View.GONE);
            } else if (step.getAction().type() == Action.action_type_t.FINISH) {
                String html;

                // this is finish, the header and footers need to get loaded
                html= core.prep_finish_block_html(mRecipe,false,getContainer().display_name(),PerfectCommon.db.language());
                wvStep.setBackgroundColor(res.getColor(R.color.webview_transparent_bg));
                wvStep.setHorizontalScrollBarEnabled(false);
                wvStep.loadDataWithBaseURL(Util.getHTMLPath(), html, "text/html", "UTF-8", null);

                // Finish content, header included, starts hidden until the step is selected.
                ivHeader.setVisibility(View.GONE);
                ivFooter.setVisibility(View.GONE);
                wvStep.setVisibility(View.GONE);
            }
        }

        // install a signal handler for activeItemChangedEvents
        hActiveItemChangedHandle = core.connectActiveItemChanged(this, "onActiveItemChanged", mItem);
    }

    public void updateUI()
    {
        if (llNest!=null)
            llNest.setVisibility(mItem.shouldExpand() ? View.VISIBLE : View.GONE);


        int topPadding = mBorderWidth;
        if (mItem.getNode().item_type() == Item.type_t.ACTION) {
            ActiveStep step = mItem.asStep();
            if (step.isTimedItem()) {
                if (isSelected()) {
                    // Skipped while counting, so the countdown font and text set by startTimer are
                    // not replaced by the instruction text.
                    if (mTiming == false) {
                        // apply timer formatting if not currently timing (otherwise formatting is already applied)
                        Util.setFont(tvSubDirection, timerDirectionFont);
                        tvSubDirection.setTextSize(TypedValue.COMPLEX_UNIT_PX, timerDirectionTextSize);

                        // set and format the timer text
                        String s = (mTimingDone == false ? mTimerInstructionsStart : mTimerInstructionsEnd);
                        s = core.capitalize(s);
                        tvSubDirection.setText(s);

                        // show the timer icon
                        llTimer.setVisibility(View.VISIBLE);

                        llTimerControls.setVisibility(View.VISIBLE);

                        // install a signal handler for displayTimerEvents, unless one is installed
                        if (hDisplayTimerHandle == -1)
                            hDisplayTimerHandle = core.connectDisplayTimer(this, "onDisplayTimer", step);

                        // install a signal handler for hardwareButtonEvents, unless one is installed
                        if (hHardwareButtonHandle == -1)
                            hHardwareButtonHandle = core.connectHardwareButton(this, "onHardwareButton", PerfectCommon.coreAppContext);
                    }
                } else {
                    // Completion is applied only if a timer was started. The flag is cleared, so
                    // it happens once per start.
                    if (mTimerMarkComplete) {
                        mItem.markComplete();
                        mTimerMarkComplete = false;

                        // disconnect signals
                        if (hDisplayTimerHandle != -1) {
                            core.disconnectSlot(hDisplayTimerHandle);
                            hDisplayTimerHandle = -1;
                        }
                        if (hHardwareButtonHandle != -1) {
                            core.disconnectSlot(hHardwareButtonHandle);
                            hHardwareButtonHandle = -1;
                        }
                    }

                    // switch off advance, and refresh display
                    brf.getNotificationView().setNotification(NotificationView.NotificationType.TIMER_ADVANCE, false);
                    brf.getNotificationView().refreshNotifications();

                    // reset other UI elements to initial state and hide them
                    llTimer.setVisibility(View.GONE);
                    llTimerControls.setVisibility(View.GONE);
                    // Deselecting always returns the timer to its full duration with the start
                    // instructions.
                    resetTimer();
                }
            } else if (step.getAction().type() == Action.action_type_t.PREP) {
                // prep steps hide their content when deselected
                if (isSelected()) {
                    // Footer visibility serves as the shown or hidden state of prep content, so
                    // visibility changes happen only on a transition.
                    if (ivFooter.getVisibility() == View.GONE) {
                        ivFooter.setVisibility(View.VISIBLE);
                        wvStep.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (ivFooter.getVisibility() == View.VISIBLE) {
                        ivFooter.setVisibility(View.GONE);
                        wvStep.setVisibility(View.GONE);
                    }
                }
            } else if (step.getAction().type() == Action.action_type_t.FINISH) {
                // finish steps show header and footers when active
                if (isSelected()) {
                    // For finish steps, header visibility plays the same role as the footer does
                    // for prep.
                    if (ivHeader.getVisibility() == View.GONE) {
                        ivHeader.setVisibility(View.VISIBLE);
                        wvStep.setVisibility(View.VISIBLE);
                        ivFooter.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (ivHeader.getVisibility() == View.VISIBLE) {
                        ivHeader.setVisibility(View.GONE);
                        wvStep.setVisibility(View.GONE);
                        ivFooter.setVisibility(View.GONE);
                    }
                }
            }
            else
                topPadding=isSelected() ? mSelectedPadding : mBorderWidth;
        }
        else
            topPadding=isSelected() ? mSelectedPadding : mBorderWidth;

        // adjust the padding at top and base to get the effect we need
        int basePadding=(llNest==null ? topPadding : mBorderWidth);
        // Padding is set only when it differs, avoiding a layout pass on every update.
        if (getPaddingTop() != topPadding || getPaddingBottom() != basePadding)
            setPadding(mBorderWidth,topPadding,mBorderWidth,basePadding);

        // set up our content
        String text = (mItem != null ? mItem.getText() : "");
        tvDirection.setText(text);
        String note = (mItem != null ? mItem.getNote() : "");
        tvNote.setText(note);
        tvNote.setVisibility(note.isEmpty() ? View.GONE : View.VISIBLE);

        // if we basically have no visual content, hide the directions area
        boolean hide = llNest!=null && text.isEmpty() && note.isEmpty() && (mItem.iconToDisplay() == ActiveItem.ItemIcon.iiNone);
        llDirections.setVisibility(hide ? View.GONE : View.VISIBLE);

        // show the appropriate icon
        if (ibIcon != null) {
            int iconRes = iconToDisplay();
            // The image is changed only when the chosen icon differs from the last one. -1 means
            // no icon, and INVISIBLE keeps the icon's space.
            if (iconRes!=mLastIcon)
            {
                mLastIcon=iconRes;
                if (iconRes != -1) {
                    if (ibIcon.getVisibility() != View.VISIBLE)
                        ibIcon.setVisibility(View.VISIBLE);
                    ibIcon.setImageResource(iconRes);
                } else {
                    if (ibIcon.getVisibility() != View.INVISIBLE)
                        ibIcon.setVisibility(View.INVISIBLE);
                }
            }
        }

        // handle the current container: move it into our parent view
        if (ivContainer != null && mItem.displayContainer() && ivContainer.getParent() != getParent()) {
            ivContainer.clearAnimation();
            ViewGroup oldParent = (ViewGroup) ivContainer.getParent();
            if (oldParent != null) {
                oldParent.removeView(ivContainer);
            }

            ViewGroup newParent = (ViewGroup) getParent();

            newParent.addView(ivContainer);
        }

        // update our parent anyway
        if (rsvParent != null)
            rsvParent.updateUI();
    }

    @Override
    protected ShapeType getShape() {
        // our shape comes from the underlying step
        return mItem.getShape();
    }

    @Override
    protected boolean getDashed() {
        // are we shown dashed unless selected/active?
        return mItem.getDashed();
    }

    @Override
    protected int getFillColor() {
        // our fill color comes from the live step
        return mItem.getColor();
    }


    @Override
    protected void computeGeometry() {
        // build up the clipping path to use to show the fill level
        int height, width;
        // Inset by half the border width so the fill lies inside the stroke drawn along the edge.
        float offset = mBorderWidth / 2;
        height=getMeasuredHeight()-mBorderWidth/2;
        width= getMeasuredWidth()-mBorderWidth/2;
        pourPath.reset();
        levelRectF.setEmpty();
        // The path and rectangle are reset each time, so at level zero or below they are empty
        // and nothing is filled.
        if (mItem.getLevel() > 0) {
            switch (getShape()) {
                case stTrapezoid:
                {
                    // lvl is the y coordinate of the fill's top edge, and the inset shrinks as the
                    // level rises. For example, height 200 at level 0.25 puts the top at y 150,
                    // inset by 0.75 of mShapeIndent. The bottom edge always uses the full indent.
                    int lvl=Math.round(height*(1-mItem.getLevel()));
                    int lvlIndent=Math.round(mShapeIndent*(1-mItem.getLevel()));
                    pourPath.moveTo(offset + lvlIndent, lvl);
                    pourPath.lineTo(width - lvlIndent, lvl);
                    pourPath.lineTo(width - mShapeIndent, height);
                    pourPath.lineTo(mShapeIndent, height);
                    pourPath.close();
                    break;
                }
                case stRoundedRect:
                {
                    // The filled rectangle grows up from the bottom. For example, height 200 at
                    // level 0.25 gives lvl 50 and a rectangle from y 150 to 200.
                    int lvl=Math.round(height*mItem.getLevel());
                    levelRectF.set(0,height-lvl,width,height);
                    break;
                }
                default:
                    // do nothing
                    break;
            }
            if (mFillPaint != null)
                // choose complete fill color for complete ingredients
                mFillPaint.setColor(mItem.isSelected() && mItem.getLevel()>= 1  ? mIngredientCompleteColor : getFillColor());
        }

        super.computeGeometry();
    }

    @Override
    public boolean isSelected() {
        // selection state comes directly from the model
        return mItem.isSelected();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mFillPaint!=null) {
            // Rounded rectangles are filled from levelRectF. Every other shape is filled from
            // pourPath.
            if (getShape() == ShapeType.stRoundedRect)
                canvas.drawRoundRect(levelRectF,mShapeIndent,mShapeIndent,mFillPaint);
            else
                canvas.drawPath(pourPath, mFillPaint);
        }
        super.onDraw(canvas);
    }

    private int iconToDisplay()
    {
        ActiveItem.ItemIcon icon= mItem.iconToDisplay();
        int iconRes = -1;
        switch (icon) {
            case iiTimer:
                iconRes = R.drawable.build_timer_icon;
                break;
            case iiManualAdvance:
                iconRes = R.drawable.build_press_to_continue;
                break;
            case iiComplete:
                iconRes = R.drawable.build_complete;
            default:
                break;
        }
        return iconRes;
    }

    private void onActiveItemChanged(ActiveItem item, boolean wantsContainer, Changes changes)
    {
        // step is selected/deselected
        if (changes.getSelected()) {
            if (item.isSelected()) {
                // this is a new selected step...
                if (brcf != null)
                    brcf.updateRecipeHTML();
                // if we are triggering as a result of autoselecting ourself, submit immediate scroll request
                showSelfInScroller(scrollViewPos);
                // The scroll position is used once, then cleared back to the default so later
                // selections do not reuse it.
                scrollViewPos = DEFAULT_SCROLL_POS;
            } else {
                if (item.getText().equals("Prep"))
                    Log.d("mkm", "Unselected " + item.getText());
                // clean up the animation timer
                if (ivContainer != null)
                    ivContainer.clearAnimation();
            }

            // update the UI for new state...
            updateUI();
        } else if (changes.getComplete())
        {
            updateUI();
        }

        // check whether the fill level has changed since last time...
        float level = item.getLevel();
        // Geometry is rebuilt only when the level moves or the measurable changes. lastLevel
        // starts at -1 so a first level of zero or more triggers it.
        if (level != lastLevel || changes.getMeasurable_changed()) {
            // level has changed: refresh this cup
            lastLevel = level;
            computeGeometry();
            invalidate();
        }

        if (item.isSelected() && ivContainer!=null) {
            boolean containerAnim = ivContainer.getAnimation() != null;
            // The animation is started or stopped only when the container wait state differs from
            // what is currently shown, so the running blink is not restarted on every change
            // event.
            if (containerAnim != wantsContainer) {
                // item started or stopped waiting for container change - start or stop animation so
                // user sees
                if (wantsContainer)
                    ivContainer.startAnimation(containerBlinkAnimation);
                else
                    ivContainer.clearAnimation();
                if (mItem.asStep() != null)
                    if (mItem.asStep().getAction().type() == Action.action_type_t.PREP) {
                        // update the continue icon at the bottom
                        int iconRes = wantsContainer ? R.drawable.build_prep_setcontainer_continue : R.drawable.build_prep_touchscale_continue;
                        ivFooter.setImageResource(iconRes);
                    }
            }
        }

        // selection change may affect padding requirements
        setSelected(item.isSelected());
    }

    private void startTimer()
    {
        // start timer now from seconds remaining
        if (mTiming == false) {
            // Arms completion: once a timer has been started, deselecting this step marks the item
            // complete and drops the timer signal handlers.
            mTimerMarkComplete = true;
            ivStartStop.setImageResource(R.drawable.build_timer_pause);
            mTiming = true;
            mTimingDone = false;
            // A paused timer keeps its remaining seconds. Only a finished or reset count of zero
            // starts again from the full duration.
            if (mTimerSecsRemaining == 0)
                mTimerSecsRemaining = mTimerSecs;

            // show the countdown clock
            Util.setFont(tvSubDirection, timerCountdownFont);
            tvSubDirection.setTextSize(TypedValue.COMPLEX_UNIT_PX, timerCountdownTextSize);
            tvSubDirection.setText(Integer.toString(mTimerSecsRemaining));

            // create a timer to fire after mTimerSecsRemaining
            mTimer= new CountDownTimer(mTimerSecsRemaining*1000,100) {
                @Override
                public void onTick(long msLeft) {
                    // Rounds up, so the display shows whole seconds still owed. For example, 2350
                    // ms left shows 3 and 400 ms left shows 1. A zero appears only from onFinish
                    // or stopTimer.
                    mTimerSecsRemaining=(int)Math.ceil(msLeft/1000.0);
                    tvSubDirection.setText(Integer.toString(mTimerSecsRemaining));
                }

                @Override
                public void onFinish() {
                    mTimerSecsRemaining=0;

                    // play the alarm sound
                    core.audio_play(core.getTimer());

                    // updateUI runs after the stop so the selected step shows the end instructions
                    // in direction formatting.
                    stopTimer();
                    updateUI();
                }
            };
            mTimer.start();
        }
    }

    private void stopTimer()
    {
        // stop timer
        ivStartStop.setImageResource(R.drawable.build_timer_play);
        mTiming = false;
        if (mTimer != null)
            mTimer.cancel();
        // Only a count that has reached zero switches to the end instructions. A pause keeps the
        // countdown showing.
        if (mTimerSecsRemaining == 0) {
            // if the end of the timer has been reached, show instructions for when timing complete
            Util.setFont(tvSubDirection, timerDirectionFont);
            tvSubDirection.setTextSize(TypedValue.COMPLEX_UNIT_PX, timerDirectionTextSize);
            mTimingDone = true;
            tvSubDirection.setText(mTimerInstructionsEnd);
        }
    }

    private void resetTimer()
    {
        // reset timer
        mTimerSecsRemaining=0;
        stopTimer();
        mTimerSecsRemaining=mTimerSecs;
        mTimingDone=false;
        tvSubDirection.setText(mTimerInstructionsStart);
    }

    private void onDisplayTimer(ActiveStep step, int timerState, float timeSeconds)
    {
        // timer state change

        switch (timerState) {
            case 1:
                // autostart if configured...
                if (PerfectCommon.coreAppContext.getPreferences().getMAutoStartTimer())
                    startTimer();
                break;
            case 2:
                // timer finished...
                mTimerSecsRemaining=0;
                stopTimer();
                break;
            default:
                break;
        }

        Log.d(LOG_TAG, "DisplayTimer! " + Integer.toString(timerState) + " " + Float.toString(timeSeconds));
    }

    private boolean onHardwareButton(int whichButton,boolean down)
    {
        // handle hardware button presses
        boolean handled = false;
        // Only presses, and only while this step is selected, are handled. Other buttons report
        // unhandled.
        if (mItem.isSelected() && down) {
            switch (whichButton) {
                case 8:
                    // play/pause button
                    if (mTiming) {
                        // switch on advance, and refresh display
                        brf.getNotificationView().setNotification(NotificationView.NotificationType.TIMER_ADVANCE, true);
                        brf.getNotificationView().refreshNotifications();

                        stopTimer();
                    } else
                        startTimer();
                    handled = true;
                    break;
                default:
                    break;
            }
        }
        return handled;
    }

    /**
     * Called when this step is going into/out of focus, so we can manage selection state and if
     * necessary trigger scrolling.
     * @param isCurrent true if step should be selected.
     * @param position scroll position to use once the step becomes selected.
     */
    @Override
    public void setIsCurrentStep(boolean isCurrent,float position)
    {
        if (isCurrent)
        {
            // remember where we were called, then select our item
            scrollViewPos = position;
            // The scroll position is stored before selecting, so the selection handler can use it.
            mItem.select();
        } else {
            if ((PerfectCommon.getActiveRecipe() != null) && (PerfectCommon.getActiveRecipe().getActiveItem() != null)) {
                // The active item is cleared only when it is this step's node, so leaving a step
                // does not deselect a different one.
                if (PerfectCommon.getActiveRecipe().getActiveItem().getNode().id() == mItem.getNode().id())
                    PerfectCommon.getActiveRecipe().setActiveItem(null);
            }
        }
    }

    @Override
    public Container getContainer()
    {
        return mItem.getContainer();
    }
}
