/*
 * Runs the recipe editor screen. Each time the fragment is shown, it loads the current global
 * recipe into a native EditRecipe working copy and lays out the prep, main and finish sections as
 * RecipeStepEditView rows. Each edit then goes back into that copy: name, servings, description,
 * categories, photo, adding, changing or deleting a step, and drag reordering. Most edits raise a
 * dirty flag. Saving validates and renders the copy into a Recipe, writes it to the database and,
 * for a variation, links it to its source recipe. Leaving checks the dirty flag and restores
 * either the last saved or the browsed recipe as the global recipe, while the nested
 * StepDragListener moves both the model item and the row view on a drop and renumbers the rows'
 * positions.
 */
package com.zenvebex.perfectcommon.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.FragmentManager;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.ContextMenu;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvebex.perfectcommon.R;
import com.zenvebex.perfectcommon.general.Constants;
import com.zenvebex.perfectcommon.general.PerfectCommon;
import com.zenvebex.perfectcommon.general.Util;
import com.zenvebex.perfectcommon.jni.Container;
import com.zenvebex.perfectcommon.jni.ContainerMap;
import com.zenvebex.perfectcommon.jni.EditItem;
import com.zenvebex.perfectcommon.jni.EditRecipe;
import com.zenvebex.perfectcommon.jni.EditRecipe.edit_location_t;
import com.zenvebex.perfectcommon.jni.EditRecipe.photo_type_t;
import com.zenvebex.perfectcommon.jni.ListLocation;
import com.zenvebex.perfectcommon.jni.Recipe;
import com.zenvebex.perfectcommon.jni.RecipeCard;
import com.zenvebex.perfectcommon.jni.TagDeque;
import com.zenvebex.perfectcommon.jni.core;
import com.zenvebex.perfectcommon.jni.edit_help_location_t;
import com.zenvebex.perfectcommon.view.RecipeStepAddView;
import com.zenvebex.perfectcommon.view.RecipeStepEditView;
import com.zenvebex.perfectcommon.view.StepLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class EditRecipeFragment extends BaseRecipeFragment {

    /**
     * Chooses how onHiddenChanged seeds the editor and how saveRecipe renders. NEW starts with a
     * default photo and no saved recipe. VARIATION renames the loaded recipe and is linked to it
     * on save. EXISTING renders into the last saved recipe.
     */
    public enum EditMode {
        NEW, EXISTING, VARIATION
    }

    private static final String LOG_TAG = "EditRecipe";

    /**
     * Read by onHiddenChanged and saveRecipe. A successful save always resets it to EXISTING, so
     * later saves update the same recipe instead of creating another one.
     */
    public EditMode editMode = EditMode.EXISTING;

    /**
     * Recipe restored as the global recipe when the user leaves while lastSavedRecipe is null,
     * that is, before anything was saved in NEW mode.
     */
    public Recipe lastBrowseRecipe;
    /**
     * Recipe this editor last loaded or saved. It is passed to validate_and_render in EXISTING
     * mode, used as the variation source, and restored on leaving. It is null in NEW mode until
     * the first save.
     */
    private Recipe lastSavedRecipe;
    /**
     * Native working copy that receives every edit. The global recipe changes only when saving or
     * leaving.
     */
    public EditRecipe editRecipe;

    private EditText etRecipeName;
    private ImageButton ibBack;

    private LinearLayout llPrep;
    private LinearLayout llFinish;
    private ImageButton ibAddGarnish;
    private RecipeStepAddView rsavMain;
    private RecipeStepAddView rsavPrep;



    private ImageButton ivRecipeCard;
    private ImageButton ibHelp;
    private ImageView ivServings;
    private NumberPicker npServings;
    private TextView tvServings;
    private ImageButton ibSave;
    private ImageButton ibPhoto;
    private ImageButton ibDescription;
    private ImageButton ibCategories;

    /**
     * Serving count. It is 1 to 9 when set from the picker, whose index is this value minus one.
     */
    private int mServings = 1;

    /**
     * Becomes true once an edit is made after the last load or successful save. checkIfDirty reads
     * it to decide whether leaving needs confirmation.
     */
    private boolean dirty = false;
    /**
     * When true, the next show of the fragment skips reloading the recipe and only clears the
     * flag, so edits in progress survive.
     */
    private boolean checkingRecipe = false;

    /**
     * Assigned at the end of onCreateView. The click listeners that show dialogs read it only at
     * click time, after creation has finished.
     */
    private FragmentManager fm;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // resourceId is a field of the base class and is set here, before super.onCreateView runs.
        resourceId = R.layout.fragment_edit_recipe;
        view = super.onCreateView(inflater, container, savedInstanceState);

        // A fresh working copy is created on each view creation; onHiddenChanged later loads the
        // recipe into it.
        editRecipe = new EditRecipe(PerfectCommon.db);

        // Setup the back button
        ibBack = (ImageButton)view.findViewById(R.id.ivBack);
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back button does not navigate directly; checkIfDirty decides whether to ask
                // for confirmation first.
                checkIfDirty();
            }
        });

        // Setup the recipe name
        etRecipeName = (EditText)view.findViewById(R.id.etRecipeName);
        Util.setFont(etRecipeName, "arial");
        etRecipeName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String newName = etRecipeName.getText().toString();

                // Comparing with the stored name means the setText in onHiddenChanged, which
                // writes back the same name, does not mark the recipe dirty.
                if (!newName.equals(editRecipe.name())) {
                    editRecipe.name(newName);

                    setDirty();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Setup the help button for use in portrait mode or hide it
        if (PerfectCommon.portraitMode == false) {
            // Recipe card for layouts with a recipe card
            ivRecipeCard = (ImageButton)view.findViewById(R.id.ivRecipeCard);
            ivRecipeCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Rendering with a null target builds a preview Recipe and leaves
                    // lastSavedRecipe alone. A null result means validation failed, and last_error
                    // holds the reason shown to the user.
                    Recipe r = editRecipe.validate_and_render(null, PerfectCommon.db);
                    if (r != null) {
                        RecipeCard rc = new RecipeCard(r, PerfectCommon.db);
                        String html = core.recipeCardHTML(rc, PerfectCommon.db.language());
                        recipeCheckpoint("recipe_card_hit");
                        showPopupHtml(parentActivity, html, true);
                    } else {
                        saveResultShow(editRecipe.last_error());
                    }
                }
            });
        }
        ibHelp = (ImageButton)view.findViewById(R.id.ibHelp);
        // The help button acts only in portrait mode. In landscape it is hidden, and
        // onHiddenChanged asks the recipe card fragment to update its edit help instead.
        if (PerfectCommon.portraitMode == false) {
            if (ibHelp != null) ibHelp.setVisibility(View.GONE);
        } else {

            if (ibHelp != null) {
                ibHelp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (PerfectCommon.portraitMode) {
                            DialogEditHelp editHelp = new DialogEditHelp();
                            editHelp.setTargetFragment(EditRecipeFragment.this, -1);
                            // fm is read when the button is clicked, by which time onCreateView
                            // has assigned it.
                            editHelp.show(fm, "fragment_edit_help");
                        }
                    }
                });
            }
        }

        // Setup the serving size
        ivServings = (ImageView)view.findViewById(R.id.ivServings);
        ivServings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showServingSize(parentActivity);
            }
        });
        tvServings = (TextView)view.findViewById(R.id.tvServings);

        // Get the important LinearLayout views from the xml and assign the enumerations
        svRecipe = (ScrollView)view.findViewById(R.id.svRecipe);
        svRecipe.setOnDragListener(scrollDragListener);

        llRecipe = (LinearLayout)view.findViewById(R.id.llRecipe);
        // Each section layout carries its edit_location_t as its tag; displayRecipe reads the tag
        // back to know which section a layout shows.
        llRecipe.setTag(edit_location_t.MAIN);
        llPrep = (LinearLayout)view.findViewById(R.id.llPrep);
        llPrep.setTag(edit_location_t.PREP);
        llFinish = (LinearLayout)view.findViewById(R.id.llFinish);
        llFinish.setTag(edit_location_t.FINISH);
        // The three section listeners share one RecipeContainer over editRecipe. Each is bound to
        // its own layout, so a drop only reorders rows within that section.
        StepDragListener.StepContainer recipeContainer = new StepDragListener.RecipeContainer(editRecipe);
        llRecipe.setOnDragListener(new StepDragListener(this, llRecipe, recipeContainer));
        llPrep.setOnDragListener(new StepDragListener(this, llPrep, recipeContainer));
        llFinish.setOnDragListener(new StepDragListener(this, llFinish, recipeContainer));

        // Configure the STEP ADD VIEW
        rsavMain = (RecipeStepAddView)view.findViewById(R.id.rsavMain);
        // Each add view is told its section and this fragment. The finish section is fed only by
        // the garnish button below.
        rsavMain.setSection(edit_location_t.MAIN, this);
        rsavPrep = (RecipeStepAddView)view.findViewById(R.id.rsavPrep);
        rsavPrep.setSection(edit_location_t.PREP, this);

        // Add garnish button
        ibAddGarnish = (ImageButton)view.findViewById(R.id.ibAddGarnish);
        ibAddGarnish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Garnishes are always ingredients appended at the end of the finish section.
                addNewIngredient(edit_location_t.FINISH);
            }
        });

        // Save button
        ibSave = (ImageButton)view.findViewById(R.id.ibSave);
        ibSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // saveRecipe returns null on a validation or database failure. In that case the
                // global recipe, the image cache and the browser navigation are left as they are.
                Recipe r = saveRecipe();
                if (r != null) {
                    PerfectCommon.setRecipe(r);
                    Util.clearImageCache();
                    ma.browserFragment.navRefresh();
                }
            }
        });

        // Photo picker
        ibPhoto = (ImageButton)view.findViewById(R.id.ibPhoto);
        ibPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap opens the context menu registered just below. Its two items are built in
                // onCreateContextMenu and handled in onContextItemSelected.
                parentActivity.openContextMenu(ibPhoto);
            }
        });
        registerForContextMenu(ibPhoto);

        // Get description
        ibDescription = (ImageButton)view.findViewById(R.id.ibDescription);
        ibDescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDescription(parentActivity);
            }
        });

        // Categories
        ibCategories = (ImageButton)view.findViewById(R.id.ibCategories);
        ibCategories.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog gets the current tags and reports the user's choice back through
                // onFinishCategories.
                DialogEditCategories editCategories = new DialogEditCategories(EditRecipeFragment.this,
                        editRecipe.tags());
                editCategories.setTargetFragment(EditRecipeFragment.this, -1);
                editCategories.show(fm, "fragment_edit_categories");
            }
        });

        // Fragment manager
        fm = getFragmentManager();

        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Each time the fragment becomes visible, the editor reloads from the global recipe,
        // unless checkingRecipe asks to keep the current edits.
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // The global recipe loaded here is the baseline: leaving without changes restores it,
            // and an EXISTING save renders into it.
            if (checkingRecipe == false) {
                // Setup the dirty flag
                lastSavedRecipe = PerfectCommon.getRecipe();
                dirty = false;

                // Copy the recipe into the editor
                editRecipe.load(PerfectCommon.getRecipe(), PerfectCommon.db);
                // The serving label comes from the freshly loaded copy, not from any earlier
                // picker choice.
                mServings = editRecipe.servings();
                tvServings.setText(Integer.toString(mServings));

                // Setup some defaults per editing mode
                switch (editMode) {
                    case VARIATION: {
                        // A variation starts with a derived name and a copy of the source recipe's
                        // photo. It is marked dirty at once, since nothing has been saved for it
                        // yet.
                        editRecipe.name(PerfectCommon.db.variation_name(PerfectCommon.getRecipe().display_name()));
                        // populate_photo runs on the source recipe before its photo_data is read
                        // and copied into the working copy.
                        PerfectCommon.db.populate_photo(PerfectCommon.getRecipe());
                        String originalPhoto = PerfectCommon.getRecipe().photo_data();

                        editRecipe.photo(originalPhoto, photo_type_t.JPG);
                        setDirty();
                    } break;
                    case NEW: {
                        // A new recipe has no saved baseline. Leaving therefore restores
                        // lastBrowseRecipe, and saving renders into a fresh Recipe.
                        lastSavedRecipe = null;
                        // The bundled default image is re-encoded as a quality-100 JPEG and stored
                        // as Base64 text, the same string form used for the variation photo.
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                                R.drawable.default_image);
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                        byte[] b = baos.toByteArray();
                        String defaultPhoto  = Base64.encodeToString(b, Base64.DEFAULT);
                        editRecipe.photo(defaultPhoto, photo_type_t.JPG);
                    } break;
                    case EXISTING:
                    default:
                        break;
                }

                // Show the recipe name
                etRecipeName.setText(editRecipe.name());
                // Setting the name above fires the name watcher, but it sees an equal name and
                // leaves dirty unchanged. All sections are then rebuilt with the first main step
                // as the current step and atBottom true.
                displayRecipe(edit_location_t.MAIN, 0, true);
                if (PerfectCommon.portraitMode == false) {
                    ma.recipeCardFragment.updateEditHelp(edit_help_location_t.EDIT_MAIN);
                }
            }
            // Cleared on every show, so a skip lasts for one show only.
            checkingRecipe = false;
        }
    }

    /**
     * Save the recipe back to the database
     * @return - the saved recipe or null if the save failed
     */
    private Recipe saveRecipe() {

        // EXISTING mode renders into the recipe loaded or last saved, so that database entry is
        // updated. NEW and VARIATION pass null and get a new Recipe.
        Recipe r = null;
        switch (editMode) {
            case EXISTING: {
                r = lastSavedRecipe;
            }   break;
            default:
                r = null;
                break;
        }

        r = editRecipe.validate_and_render(r, PerfectCommon.db);

        // On validation failure the message is shown, logged and sent as an analytics event.
        // dirty, editMode and lastSavedRecipe stay as they were, so the user can correct the
        // recipe and retry.
        if (r == null) {
            saveResultShow(editRecipe.last_error());
            Log.d(LOG_TAG, "Error saving: " + editRecipe.last_error());
            PerfectCommon.gaEvent("Error", "save", editRecipe.last_error());
        } else {
            String author = PerfectCommon.coreAppContext.author();
            // The author from the app context is set on the rendered recipe before it is written.
            r.author(author);

            try {
                // If the database write throws, the method returns null before dirty, editMode or
                // lastSavedRecipe change, so the save can be retried.
                PerfectCommon.db.save(r, true);
                saveResultShow(String.format(getResources().getString(R.string.recipe_saved), editRecipe.name()));

            } catch (Exception e) {
                Log.e(LOG_TAG, "Error saving: " + r.name());
                return null;
            }


            // The variation link reads lastSavedRecipe while it still refers to the source recipe.
            // It must run before lastSavedRecipe is replaced a few lines below.
            switch (editMode) {
                case VARIATION: {
                    PerfectCommon.db.add_variation(lastSavedRecipe, r, author);
                } break;
            }

            // After everything is saved and handled, reset dirty and edit mode.
            editMode = EditMode.EXISTING;
            // The just-saved recipe becomes the baseline for the next EXISTING save and for
            // leaving.
            lastSavedRecipe = r;
            dirty = false;
        }

        return r;
    }

    /**
     * A clean exit restores the baseline recipe and navigates back at once. A dirty exit asks
     * first, in a dialog that setCancelable(false) keeps open until one of its two buttons is
     * pressed.
     */
    public void checkIfDirty() {
        if (dirty == false) {
            // They haven't made changes... get out and put the old one back
            if (lastSavedRecipe != null) {
                // They are editing the entire recipe.
                PerfectCommon.setRecipe(lastSavedRecipe);
            } else {
                // No saved recipe yet.  Put back the recipe the editor was launched from.
                PerfectCommon.setRecipe(lastBrowseRecipe);
            }
            ma.navBack();
        } else {
            // They have changed the value and haven't saved yet.
            // Ask what they want to do.
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ma);

            alertDialogBuilder.setMessage(getResources().getString(R.string.changes_not_saved)).setCancelable(false)
                    .setPositiveButton(getResources().getString(R.string.leave),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // User answers yes. As on a clean exit, the browsed
                                    // recipe comes back if nothing was saved.
                                    PerfectCommon.setRecipe(lastSavedRecipe != null ? lastSavedRecipe : lastBrowseRecipe);
                                    ma.navBack();
                                }
                            })
                    .setNegativeButton(getResources().getString(R.string.cancel),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // User answers no, cancel this operation
                                    dialog.dismiss();
                                }
                            });

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
    }

    /**
     * Shows a modal message with one OK button. It serves both save confirmations and validation
     * errors, after core capitalizes the text.
     */
    public void saveResultShow(String msg) {

        // Capitalize the message
        String s = core.capitalize(msg);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ma);
        alertDialogBuilder.setMessage(s).setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.ok), null);

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Pop up the serving size selector
     * @param context - The parent activity
     */
    private void showServingSize(Activity context) {

        // Builds a new popup and picker on every call. The picker holds indices 0 to 8 and
        // displays the strings 1 to 9.
        LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = layoutInflater.inflate(R.layout.popup_serving_size_edit, null);

        // Set up the serving picker with values 1 to 9
        npServings = (NumberPicker)layout.findViewById(R.id.npServings);
        npServings.setMaxValue(8);
        npServings.setMinValue(0);

        int numLines = 9;
        String[] displayServings = new String[numLines];
        for (int i = 0; i < numLines; ++i) {
            displayServings[i] = Integer.toString(i + 1);
        }
        npServings.setDisplayedValues(displayServings);
        // Example: mServings 4 selects index 3, which displays "4".
        npServings.setValue(mServings - 1);

        // Blocking descendant focus stops the picker's inner text field from taking focus and
        // opening the keyboard.
        npServings.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        npServings.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i2) {
                // The label takes the displayed string, while the model gets the index plus one.
                // For example, moving to index 5 shows "6" and stores 6 servings. The model and
                // the dirty flag change only when the count actually differs.
                String[] dv = npServings.getDisplayedValues();
                tvServings.setText(dv[i2]);
                if (mServings != i2 + 1){
                    mServings = i2 + 1;
                    editRecipe.servings(mServings);
                    Log.d(LOG_TAG, "Servings: " + mServings);
                    dirty = true;
                }
            }
        });

        // Put the displayServings popup window
        PopupWindow popup = new PopupWindow(layout, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popup.setContentView(layout);
        popup.setFocusable(true);
        popup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap)null));

        final int ivHeight = ivServings.getHeight();
        final int ivWidth = ivServings.getWidth();

        // Get the x and y offset of the popup window
        final int location[] = new int[2];
        ivServings.getLocationOnScreen(location);
        // With Gravity.BOTTOM the x offset is measured from the horizontal centre, so this centres
        // the popup over the icon. Example: metrics width 1080, with the icon at x 900 and 100
        // wide, gives 900 - 540 + 50 = 410.
        int xOffset = location[0] - (metrics.widthPixels / 2) + ivWidth / 2;
        // The y offset is the icon's height plus 10 pixels.
        int yOffset = ivHeight + 10;

        beforePopupShow(popup);
        popup.showAtLocation(ivServings, Gravity.BOTTOM, xOffset, yOffset);
    }

    /**
     * Get the description
     */
    private void getDescription(Activity context) {
        // The description is stored as HTML in the working copy. It is shown here as styled text
        // and saved back as plain text, with newlines turned into br tags.
        LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = layoutInflater.inflate(R.layout.popup_description, null);

        final PopupWindow popup = new PopupWindow(layout, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        TextView tvTitle = (TextView)layout.findViewById(R.id.tvTitle);
        tvTitle.setText(etRecipeName.getText().toString());

        final EditText etDescription = (EditText)layout.findViewById(R.id.etDescription);

        // Html.fromHtml turns stored br tags back into line breaks, so a saved description
        // round-trips its lines.
        Spanned s = Html.fromHtml(editRecipe.description());
        etDescription.setText(s);

        Button btnCancel = (Button)layout.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The soft keyboard is hidden, using the description field's window token, before
                // the popup is dismissed.
                InputMethodManager imm = (InputMethodManager)ma.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etDescription.getWindowToken(), 0);
                popup.dismiss();
            }
        });

        Button btnSave = (Button)layout.findViewById(R.id.btnSave);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: typing "Shake" and "Strain" on two lines stores "Shake<br/>Strain".
                // getText().toString() keeps only the characters, so formatting other than line
                // breaks is not written back. The equality check keeps an unchanged save from
                // marking the recipe dirty.
                String s = etDescription.getText().toString().replace("\n", "<br/>");
                if (!s.equals(editRecipe.description())) {
                    editRecipe.description(s);
                    setDirty();
                }
                InputMethodManager imm = (InputMethodManager)ma.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etDescription.getWindowToken(), 0);
                popup.dismiss();
            }
        });

        // Put the description popup window
        popup.setContentView(layout);
        popup.setFocusable(true);
        popup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap)null));

        int width;
        // The popup is 90% of the metrics width in portrait and 60% in landscape; a width of 1080
        // gives 972 or 648.
        if (PerfectCommon.portraitMode) {
            // Portrait mode
            width = (int)Math.round(metrics.widthPixels * .9d);
        } else {
            // Landscape mode
            width = (int)Math.round(metrics.widthPixels * .6d);
        }

        popup.setWidth(width);
        beforePopupShow(popup);
        popup.showAtLocation(ibDescription, Gravity.CENTER, 0, 0);
    }

    /**
     * Add a recipe step or append an ingredient
     * @param item - The item to display
     * @param ivContainer - The image view to use as a container image
     * @param section - The recipe section
     * @param position - The position of the item in the section
     * @param ll - The layout to add the recipe step to
     * @return - The recipe step view that was added
     */
    private RecipeStepEditView stepAdd(EditItem item, ImageView ivContainer, edit_location_t section, long position, LinearLayout ll) {
        // The row is built for an existing item (third argument false) and handed, with the
        // section layout, to the base class stepAdd.
        final RecipeStepEditView rs = new RecipeStepEditView(parentActivity, item, false, section, position, this, ma.recipeCardFragment);
        stepAdd(rs, ivContainer, ll, true);

        // Only items that core allows editing at this section and position get the drag-starting
        // long-press listener; other rows cannot be dragged.
        if (editRecipe.can_edit(section, position)) {
            rs.setOnLongClickListener(choiceLongClickListener);
        }
        return rs;
    }


    /**
     * Shared by every draggable row. The dragged view itself is passed as the drag's local state,
     * which StepDragListener reads to find the row and its StepLayout. The clip text is only the
     * item's name and amount string.
     */
    private static View.OnLongClickListener choiceLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            RecipeStepEditView rs = (RecipeStepEditView)view;

            // Create data
            ClipData data = ClipData.newPlainText("", rs.getItem().node().name_amount_string());

            // Create shadow
            RecipeStepEditView.ShadowBuilder shadowBuilder = rs.new ShadowBuilder();

            // Start the drag
            view.startDrag(data, shadowBuilder, view, 0);
            return true;
        }
    };

    /**
     * Auto-scrolls while a drag hovers near the top or bottom. The scroll distance is how far the
     * pointer has gone into an edge band one quarter of the padded height. Example: measured
     * height 1000 with 20 padding top and bottom gives a height of 960 and a band of 240. A y of
     * 800 is past the 700 threshold and scrolls down by 100. A y of 100 is below the 260 threshold
     * and scrolls up by 160.
     */
    private static View.OnDragListener scrollDragListener = new View.OnDragListener() {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            if (v instanceof ScrollView) {
                ScrollView scrollView = (ScrollView)v;
                switch (event.getAction()) {
                    case DragEvent.ACTION_DRAG_LOCATION: {
                        float y = event.getY();
                        int top = scrollView.getPaddingTop();
                        int bottom = scrollView.getPaddingBottom();
                        int scrollViewHeight = scrollView.getMeasuredHeight() - top - bottom;
                        int scrollRegion = scrollViewHeight / 4;
                        int scroll = 0;
                        if (y > (scrollViewHeight - bottom - scrollRegion)) {
                            // Scroll down
                            scroll = (int)y - (scrollViewHeight - bottom - scrollRegion);
                        } else if (y < (top + scrollRegion)) {
                            // Scroll up
                            scroll = (int)y - (top + scrollRegion);
                        }
                        // Between the two bands scroll stays 0 and no scroll is requested.
                        if (scroll != 0)
                            scrollView.smoothScrollBy(0, scroll);
                    } return true;
                }
            }

            // Any other action, or a view that is not a ScrollView, is reported as not handled.
            return false;
        }
    };

    /**
     * Get the long click listener to move recipe steps around.
     * @return - The long click listener
     */
    public static View.OnLongClickListener getLongClickListener() {
        // Returns the shared static listener, so any view given it starts drags the same way.
        return choiceLongClickListener;
    }

    /**
     * Rebuilds all three section layouts from editRecipe and marks the row at (scrollToSection,
     * scrollToPosition) as current. atBottom selects 0.85f instead of -1f as the second argument
     * to setIsCurrentStep.
     */
    public void displayRecipe(edit_location_t scrollToSection, long scrollToPosition, boolean atBottom) {
        // First clear all the child views from each of the
        // main, prep, and finish sections
        llRecipe.removeAllViews();
        llPrep.removeAllViews();
        llFinish.removeAllViews();

        rsavMain.showButtons(false);
        rsavPrep.showButtons(false);

        // Container images are looked up as if the first main step were selected, so every call
        // attaches the same set whatever the scroll target is.
        ContainerMap containers = editRecipe.containers_visible_when_selected(edit_location_t.MAIN, 0);
        // One ListLocation is reused as the lookup key for every row, with first set to the
        // section and second to the index.
        ListLocation l = new ListLocation();

        // Set currentStep to null so it's recalculated in the loop below
        if (mCurrentStep != null) {
            mCurrentStep.setIsCurrentStep(false);
            mCurrentStep = null;
        }

        // Loop through the prep, main, and then finish sections
        LinearLayout[] layouts = {llPrep, llRecipe, llFinish};
        for (LinearLayout llSection : layouts) {
            edit_location_t section = (edit_location_t)llSection.getTag();
            for (long i = 0; i < editRecipe.length(section); ++i) {
                EditItem ei = editRecipe.item(section, i);

                l.setFirst(section);
                l.setSecond(i);
                ImageView ivContainer = null;
                if (containers.has_key(l)) {
                    Container c = containers.get(l).container();
                    ivContainer = loadContainerImage(c);
                }
                RecipeStepEditView rsev = stepAdd(ei, ivContainer, section, i, llSection);
                // If no row matches the requested section and position, no row is highlighted.
                if (section == scrollToSection && i == scrollToPosition) {
                    mCurrentStep = rsev;
                }
            }
        }

        // bringToFront raises the footer above the newly added rows within its parent.
        flFooter.bringToFront();
        // Highlight the current step
        if (mCurrentStep != null)
            mCurrentStep.setIsCurrentStep(true, atBottom ? 0.85f : -1f);
   }

    /**
     * Editability is decided by core per item; the fragment keeps no rules of its own.
     */
    public boolean canEdit(EditItem item) {
        return editRecipe.can_edit(item);
    }

    /**
     * Deletability is likewise decided by core per item.
     */
    public boolean canDelete(EditItem item) {
        return editRecipe.can_delete(item);
    }

    /**
     * Writes an edited or new item back into the working copy at the given slot. For an existing
     * item the old entry is removed first, so the add reuses the same position. commit then runs
     * with the database, region and working copy, and containers are recomputed last so they
     * reflect the final list. Nothing is redrawn here.
     */
    public void updateEditItem(edit_location_t section, long position, EditItem updatedItem, boolean isNew) {
        // Remove the old item if it exists and re-add the updated item to EditRecipe
        setDirty();
        if (!isNew) {
            editRecipe.remove(section, position);
        }
        editRecipe.add(updatedItem, section, position, PerfectCommon.db);
        updatedItem.commit(PerfectCommon.db, PerfectCommon.coreAppContext.region(), editRecipe, isNew);
        editRecipe.update_containers();
    }

    /**
     * Delete an edit item. Do it by passing in the same pointer
     * @param deleteItem - The item to delete
     */
    public void deleteEditItem(EditItem deleteItem) {
        setDirty();
        // We have to pass in the same object pointer to delete it
        editRecipe.remove(deleteItem);
        // Containers are recomputed after the removal, as in updateEditItem.
        editRecipe.update_containers();
    }

    /**
     * Add an action at the end of the section (before the last item in the prep section).  Prompt the user to confirm.
     * @param section - Main or prep
     */
    public void addNewAction(edit_location_t section) {
        // A new action goes at the end of the section, except in prep, where it goes before the
        // last item. With 3 prep items the position is 2; an empty prep section still uses 0.
        long position = editRecipe.length(section);
        if (section == edit_location_t.PREP) {
            if (position > 0) {
                position--;
            }
        }

        // Create an itemToEdit in case the user aborts.
        EditItem ei = new EditItem();
        // The row is built with isNew true and is not added to any layout. DialogEditAction
        // receives it together with the empty item.
        RecipeStepEditView rsev = new RecipeStepEditView(parentActivity, ei, true, section, position, this, ma.recipeCardFragment);

        DialogEditAction editDialog = new DialogEditAction(rsev, section, ei);
        editDialog.setTargetFragment(this, -1);
        editDialog.show(fm, "fragment_add_action");
        // Only llRecipe is invalidated, whichever section was chosen.
        llRecipe.invalidate();
    }

    /**
     * Add an ingredient at the end of the section (before the last item in the prep section).
     * @param section - Main, prep or finish
     */
    public void addNewIngredient(edit_location_t section) {
        long position = editRecipe.length(section);
        if (section == edit_location_t.PREP) {
            if (position > 0) {
                position--;
            }
        }

        // A null parent makes the ingredient a direct recipe item rather than a child of another
        // row.
        addNewIngredient(section, position, null);
        llRecipe.invalidate();
    }

    /**
     * Add an ingredient at a given position.
     * @param section - Main, prep or finish
     * @param position - position in the section to append the ingredient to
     * @param parent - Leave null if child of the recipe.  Otherwise it's the parent item
     * @return - The step view that was created.  If they aborted the parameters will be filled but not added to editRecipe.
     */
    public RecipeStepEditView addNewIngredient(edit_location_t section, long position, RecipeStepEditView parent) {

        // Create an itemToEdit in case the user aborts.
        EditItem ei = new EditItem();
        // The new row receives the parent row, if any. The dialog receives the row, the empty item
        // and the section.
        RecipeStepEditView rsev = new RecipeStepEditView(parentActivity, ei, true, section, position, this, ma.recipeCardFragment, parent);

        DialogEditIngred editDialog = new DialogEditIngred(rsev, ei, section, true);
        editDialog.setTargetFragment(this, -1);
        editDialog.show(fm, "fragment_add_ingredient");
        return rsev;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, view, menuInfo);
        // Item ids 0 and 1 are the ids onContextItemSelected switches on, so changing one means
        // changing both.
        menu.add(0, 0, 0, R.string.take_photo);
        menu.add(0, 1, 1, R.string.use_existing);

    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 0: { // take photo
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera app writes the full-size image to mPhotoPath. The result handler
                // reads it from that path, not from the returned intent.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mPhotoPath)));
                startActivityForResult(intent, CAPTURE_IMAGE);
            } break;
            case 1: { // get from phone
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                // Plugs directly into onActivityResult below
                startActivityForResult(intent, GET_GALLERY_IMAGE);
            } break;
        }
        // Returns true for every item, including ids not handled above.
        return true;
    }

    /**
     * Request codes that tie each startActivityForResult call to its branch in onActivityResult.
     */
    private static final int CAPTURE_IMAGE = 522;
    private static final String PHOTO_TMP = "image.jpg";
    /**
     * Temporary capture file; it is deleted once the photo has been decoded for cropping.
     */
    private final String mPhotoPath = PerfectCommon.extPath + PHOTO_TMP;
    private static final int GET_GALLERY_IMAGE = 523;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case CAPTURE_IMAGE: {
                // Cancelled or failed results do nothing. A capture result reads the file path,
                // and a gallery result reads the returned content Uri.
                if (resultCode == Activity.RESULT_OK) {
                    cropDrinkImage(mPhotoPath);
                }
            } break;
            case GET_GALLERY_IMAGE: {
                if (resultCode == Activity.RESULT_OK) {
                    cropDrinkImage(data.getData());
                }
            } break;
        }
    }

    /**
     * Reads orientation and size from the content provider, decodes a downscaled bitmap from the
     * Uri, and opens the crop dialog with that bitmap and the orientation value. If the query
     * returns no cursor or no rows, nothing is shown.
     */
    private void cropDrinkImage(Uri uri) {
        String[] projection = { MediaStore.Images.ImageColumns.ORIENTATION,
                MediaStore.Images.ImageColumns.WIDTH,
                MediaStore.Images.ImageColumns.HEIGHT };
        ContentResolver res = parentActivity.getContentResolver();
        Cursor cursor = res.query(uri, projection, null, null, null);

        if (cursor != null && cursor.getCount() != 0) {
            // Values we will save from this query
            int orientation;
            int photoW;
            int photoH;

            cursor.moveToFirst();
            int orientationIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.ORIENTATION);
            int widthIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.WIDTH);
            int heightIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.HEIGHT);

            // Columns the provider does not supply default to 0. A zero width or height triggers
            // the bounds-only decode below.
            orientation = (orientationIndex >= 0) ? cursor.getInt(orientationIndex) : 0;
            photoW = (widthIndex >= 0) ? cursor.getInt(widthIndex) : 0;
            photoH = (heightIndex >= 0) ? cursor.getInt(heightIndex) : 0;
            cursor.close();

            try {
                // If opening or reading the stream throws IOException, the method ends with no
                // dialog and no message.
                InputStream is = res.openInputStream(uri);

                BitmapFactory.Options bmOptions = new BitmapFactory.Options();
                if (photoW <= 0 || photoH <= 0) {
                    // We don't have the dimensions yet, figure it out

                    // Get the dimensions of the bitmap
                    bmOptions.inJustDecodeBounds = true;
                    // A bounds-only decode reads the stream without allocating pixels. The stream
                    // is then closed and reopened so the real decode starts from the beginning.
                    BitmapFactory.decodeStream(is, null, bmOptions);
                    photoW = bmOptions.outWidth;
                    photoH = bmOptions.outHeight;

                    // Close and reopen to get ready for actual load
                    is.close();
                    is = res.openInputStream(uri);
                }

                // Determine how much to scale down the image
                int scaleFactor = Math.min(photoW / Constants.DRINK_PHOTO_SIZE, photoH / Constants.DRINK_PHOTO_SIZE);

                // Decode the image file into a scaled down Bitmap
                bmOptions.inJustDecodeBounds = false;
                // Example: a photo 6 times DRINK_PHOTO_SIZE wide and 4 times as high gives
                // scaleFactor 4, so the decode keeps a quarter of each dimension. BitmapFactory
                // treats a sample size below 1 as 1, so a photo smaller than DRINK_PHOTO_SIZE is
                // decoded at full size.
                bmOptions.inSampleSize = scaleFactor;
                bmOptions.inPurgeable = true;

                Bitmap bitmap = BitmapFactory.decodeStream(is, null, bmOptions);
                is.close();
                // This overload passes the queried orientation as a number; the file overload
                // passes an ExifInterface instead.
                DialogCropImage cropIt = new DialogCropImage(bitmap, orientation, this);

                cropIt.setTargetFragment(EditRecipeFragment.this, -1);
                cropIt.show(fm, "fragment_crop_image");
            } catch (IOException ioe) {
                // Sorry, something went wrong
            }
        }
    }

    /**
     * Load the captured photo and let the user crop it.
     * @param photoPath - Path of the captured photo
     */
    private void cropDrinkImage(String photoPath) {
        // Decodes the captured file at a reduced sample size, reads its EXIF data, opens the crop
        // dialog and then deletes the file. By then the bitmap is already in memory, so the dialog
        // does not need the file. If the file is missing, nothing is shown.
        File fImage = new File(photoPath);
        if (fImage.exists()) {
            BitmapFactory.Options bmOptions = new BitmapFactory.Options();

            // Get the dimensions of the bitmap
            bmOptions.inJustDecodeBounds = true;
            // The first decode only fills outWidth and outHeight. These feed the same scale rule
            // as the Uri overload.
            BitmapFactory.decodeFile(fImage.getPath(), bmOptions);
            int photoW = bmOptions.outWidth;
            int photoH = bmOptions.outHeight;

            // Determine how much to scale down the image
            int scaleFactor = Math.min(photoW / Constants.DRINK_PHOTO_SIZE, photoH / Constants.DRINK_PHOTO_SIZE);

            // Decode the image file into a scaled down Bitmap
            bmOptions.inJustDecodeBounds = false;
            // The sample size follows the same minimum-ratio rule, so a small photo is decoded at
            // full size.
            bmOptions.inSampleSize = scaleFactor;
            bmOptions.inPurgeable = true;

            Bitmap bitmap = BitmapFactory.decodeFile(fImage.getPath(), bmOptions);

            ExifInterface exif = null;
            try {
                // If the EXIF data cannot be read, exif stays null and is passed to the dialog as
                // null.
                exif = new ExifInterface(fImage.getPath());
            } catch (IOException e) {
            }

            DialogCropImage cropIt = new DialogCropImage(bitmap, exif, this);

            cropIt.setTargetFragment(EditRecipeFragment.this, -1);
            cropIt.show(fm, "fragment_crop_image");

            fImage.delete();
        }
    }

    /**
     * Only a reload in onHiddenChanged or a successful save clears this flag again.
     */
    public void setDirty() {
        dirty = true;
    }

    /**
     * A cancelled dialog changes nothing. Otherwise the tags are always stored, but dirty is
     * raised only when they differ from the current ones.
     */
    public void onFinishCategories(TagDeque categories, boolean cancelled) {
        if (cancelled == false) {
            if (categories.equals(editRecipe.tags()) == false) {
                setDirty();
            }
            editRecipe.tags(categories);
        }
    }

    /**
     * Handles drags of RecipeStepEditView rows over one section layout, accepting only rows whose
     * StepLayout sits directly in that layout. On a drop it moves the item in the StepContainer
     * and the StepLayout in the view group, then renumbers the affected rows. The row's dragging
     * flag tells ACTION_DRAG_ENDED whether the drop succeeded.
     */
    public static class StepDragListener implements View.OnDragListener {
        private LinearLayout llViewGroup;
        private EditRecipeFragment erf;
        private StepContainer editContainer;

        public StepDragListener(EditRecipeFragment editRecipeFragment, LinearLayout viewGroup, StepContainer container) {
            erf = editRecipeFragment;
            llViewGroup = viewGroup;
            editContainer = container;
        }

        @Override
        public boolean onDrag(View v, DragEvent event) {
            // The local state is the view passed to startDrag by choiceLongClickListener; any
            // other drag is ignored.
            if (event.getLocalState() instanceof RecipeStepEditView == false) {
                // Not dragging a valid view
                return false;
            }

            // Get the view being dragged
            final RecipeStepEditView draggingView = (RecipeStepEditView)event.getLocalState();
            // Each row sits inside a StepLayout, whose parent is the section layout the row
            // belongs to.
            final StepLayout draggingLayout = (StepLayout)draggingView.getParent();
            switch (event.getAction()) {
                // Returning false here means this listener gets no further events for this drag,
                // so other sections never see the drop.
                case DragEvent.ACTION_DRAG_STARTED: {
                    // Determine if this View can accept the dragged data
                    if (draggingLayout.getParent() == v) {
                        // Can accept the data
                        draggingView.setDrag(true);
                        return true;
                    } else {
                        // Can not accept the data
                        return false;
                    }
                }
                // Entering clears the background and exiting sets the selected colour, so the
                // highlight shows while the pointer is outside its own section.
                case DragEvent.ACTION_DRAG_ENTERED: {
                    if (draggingLayout.getParent() == v) {
                        v.setBackgroundColor(Color.TRANSPARENT);
                        return true;
                    } else {
                        return false;
                    }
                }
                // Location events are not handled here.
                case DragEvent.ACTION_DRAG_LOCATION: {
                } return false;
                case DragEvent.ACTION_DRAG_EXITED: {
                    if (draggingLayout.getParent() == v) {
                        v.setBackgroundColor(v.getResources().getColor(R.color.selected_menu_recipe));
                        return true;
                    } else {
                        return false;
                    }
                }
                case DragEvent.ACTION_DROP: {
                    if (draggingLayout.getParent() != v) {
                        return false;
                    }
                    // Dropping the data into the ViewGroup
                    int dropY = (int)event.getY() - (draggingView.getTouchPoint().y - draggingView.getHeight() / 2);
                    int dropX = v.getWidth() / 2;

                    Rect r = new Rect();
                    // r receives the target's hit rectangle so its midpoint can be compared below.
                    StepLayout targetLayout = findStepByCoord(dropX, dropY, r);
                    // Returning false from a drop leaves the row's dragging flag set, so
                    // ACTION_DRAG_ENDED then shows the cannot-drop message.
                    if (targetLayout == null)
                        return false;
                    RecipeStepEditView targetView = (RecipeStepEditView)targetLayout.getStep();
                    if (targetView == null)
                        return false;

                    if (targetView == draggingView) {
                        // They still put it back where it belonged.
                        draggingView.setDrag(false);

                        return true;
                    }

                    edit_location_t section = targetView.getSection();
                    // Rows can only be reordered within one section.
                    if (section != draggingView.getSection())
                        return false;

                    // Change editRecipe position of the item in draggingView to the position in targetView
                    long srcPosition = draggingView.getPosition();
                    long destPosition = targetView.getPosition();

                    boolean above = false;
                    // A drop in the upper half of the target sets above and raises the model
                    // position by one; a target at position 3 with an upper-half drop gives
                    // destPosition 4.
                    if (dropY < (r.top + r.height() / 2)) {
                        above = true;
                        ++destPosition;
                    }

                    // Same position?
                    if (srcPosition == destPosition) {
                        // Example: dragging the row at 4 onto the upper half of the row at 3 gives
                        // destPosition 4, the same as srcPosition, so nothing moves.
                        draggingView.setDrag(false);
                        return true;
                    }

                    // Can we add it?
                    if (!editContainer.can_add(draggingView.getItem(), section, destPosition)) {
                        // Core may refuse the new slot. Because this check runs before the remove,
                        // the model and views are then left untouched.
                        return false;
                    }

                    // Track that we need to save
                    erf.setDirty();

                    // Remove and add to the new location
                    editContainer.remove(section, srcPosition);
                    // If we removed it from before where we'd like to put it, take that into account.
                    if (srcPosition < destPosition)
                        --destPosition;
                    // Because the remove comes first, a later destination is one lower: a move
                    // from 1 to 4 removes at 1 and adds at 3.
                    editContainer.add(draggingView.getItem(), section, destPosition);

                    // Now visually update the layout
                    // First move the views.
                    int startPos = llViewGroup.indexOfChild(draggingLayout);
                    // startPos is the dragged layout's child index taken before it is removed.
                    llViewGroup.removeView(draggingLayout);
                    // The view goes before the target when above is set, and after it otherwise.
                    int dropPos = llViewGroup.indexOfChild(targetLayout) + (above ? 0 : 1);
                    // After the move, startPos is the higher of the old index and dropPos. The
                    // renumbering walk starts from this child.
                    startPos = Math.max(startPos, dropPos);
                    llViewGroup.addView(draggingLayout, dropPos);

                    // Then update the position pointers
                    // Walk down from the highest affected child index, renumbering the affected positions
                    long start = Math.min(destPosition, srcPosition);
                    long end = Math.max(destPosition, srcPosition);
                    // Positions from min(src, dest) to max(src, dest), using dest after the
                    // adjustment, are handed out upward while child indices are walked downward
                    // from startPos, skipping non-StepLayout children. For example, a move from 1
                    // to 3 gives the first three step rows at or below startPos the positions 1, 2
                    // and 3. The loop also stops below index 0.
                    for (int i = startPos; start <= end && i >= 0; --i) {
                        View c = llViewGroup.getChildAt(i);
                        if (!(c instanceof StepLayout))
                            continue;
                        StepLayout sl = (StepLayout)c;
                        RecipeStepEditView rsev = (RecipeStepEditView)sl.getStep();
                        if (rsev != null)
                            rsev.setPosition(start++);
                    }

                    // Clearing the flag here marks the drop as successful for ACTION_DRAG_ENDED.
                    draggingView.setDrag(false);
                } return true;
                case DragEvent.ACTION_DRAG_ENDED: {
                    // Only the section that accepted the drag receives this event. A row still
                    // flagged as dragging was not dropped successfully, so the message is shown
                    // once and the flag cleared.
                    if (draggingView.isDragging()) {
                        draggingView.setDrag(false);
                        Toast.makeText(draggingView.getContext(), R.string.cant_drop_here, Toast.LENGTH_SHORT).show();
                    }
                    // The background is reset whatever the outcome.
                    v.setBackgroundColor(Color.TRANSPARENT);
                } return true;
            }
            return false;
        }

        /**
         * Returns the first StepLayout child whose hit rectangle contains (x, y), leaving that
         * rectangle in r. When none matches, r is emptied and null is returned. A null r is
         * replaced by a local Rect the caller cannot read.
         */
        private StepLayout findStepByCoord(int x, int y, Rect r) {
            if (r == null)
                r = new Rect();
            for (int i = 0; i < llViewGroup.getChildCount(); ++i) {
                View v = llViewGroup.getChildAt(i);
                if (v instanceof StepLayout) {
                    v.getHitRect(r);
                    if (r.contains(x, y)) {
                        return (StepLayout)v;
                    }
                }
            }

            r.setEmpty();
            return null;
        }

        /**
         * Used for both adding a recipe item to the recipe as well as appending an ingredient to a recipe item
         */
        public interface StepContainer {
            /**
             * The drop handler calls can_add before remove, so it sees the list with the dragged
             * item still in place.
             */
            boolean can_add(EditItem item, edit_location_t section, long position);
            void remove(edit_location_t section, long position);
            void add(EditItem item, edit_location_t section, long position);
        }

        /**
         * Used to add an ingredient to the recipe step container
         */
        public static class ItemContainer implements StepContainer {
            /**
             * Parent item whose child list is edited; all three methods ignore the section
             * argument.
             */
            private EditItem mItem;
            public ItemContainer(EditItem item) {
                mItem = item;
            }

            @Override
            public boolean can_add(EditItem item, edit_location_t section, long position) {
                // Accepts any item at any position, as long as the parent still needs children.
                return mItem.needs_children();
            }

            @Override
            public void remove(edit_location_t section, long position) {
                mItem.remove_child(position);
            }

            @Override
            public void add(EditItem item, edit_location_t section, long position) {
                mItem.add_child(item, position);
            }
        }

        /**
         * Used to add a step to the recipe
         */
        public static class RecipeContainer implements StepContainer {
            /**
             * The same EditRecipe instance the fragment edits, so drops change the working copy
             * directly.
             */
            private EditRecipe editRecipe;
            public RecipeContainer(EditRecipe editRecipe) {
                this.editRecipe = editRecipe;
            }

            @Override
            public boolean can_add(EditItem item, edit_location_t section, long position) {
                return editRecipe.can_add(item, section, position);
            }

            @Override
            public void remove(edit_location_t section, long position) {
                editRecipe.remove(section, position);
            }

            @Override
            public void add(EditItem item, edit_location_t section, long position) {
                // Containers are recomputed after each add. remove leaves that to the add that
                // follows it in the drop handler.
                editRecipe.add(item, section, position, PerfectCommon.db);
                editRecipe.update_containers();
            }
        }
    }
}
