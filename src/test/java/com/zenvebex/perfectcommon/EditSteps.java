package com.zenvebex.perfectcommon;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvebex.perfectcommon.activity.MainActivity;
import com.zenvebex.perfectcommon.activity.NewRecipeActivity;
import com.zenvebex.perfectcommon.view.RecipeStepEditView;
import com.zenvebex.perfectcommon.view.StepLayout;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Reads and drives the recipe editor's step lists and dialogs as a user does. */
final class EditSteps {
    private EditSteps() {}

    /**
     * The add button, then the template tile templateView in the chooser: the editor opens on it.
     * Returns the template number the chooser hands back.
     */
    static int newRecipe(MainActivity main, int templateView) {
        main.findViewById(R.id.ibAddDrink).performClick();
        Activity chooser = Launch.next();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        chooser.findViewById(templateView).performClick();
        assertTrue(chooser.isFinishing());
        Intent result = shadowOf(chooser).getResultIntent();
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, result);
        Launch.idle(0);
        return result.getIntExtra(NewRecipeActivity.EXTRAS_TEMPLATE, -1);
    }

    /** The step views of a section (or of a step's nested list), first step first. */
    static List<RecipeStepEditView> steps(ViewGroup section) {
        List<RecipeStepEditView> out = new ArrayList<>();
        // Each new step goes in at index 0, so the first step is the last child.
        for (int i = section.getChildCount() - 1; i >= 0; i--) {
            View c = section.getChildAt(i);
            if (c instanceof StepLayout && ((StepLayout) c).getStep() instanceof RecipeStepEditView) {
                out.add((RecipeStepEditView) ((StepLayout) c).getStep());
            }
        }
        return out;
    }

    static List<String> texts(View editor, int sectionId) {
        List<String> out = new ArrayList<>();
        for (RecipeStepEditView s : steps((ViewGroup) editor.findViewById(sectionId))) {
            out.add(text(s));
        }
        return out;
    }

    static String text(RecipeStepEditView step) {
        return ((TextView) step.findViewById(R.id.tvDirection)).getText().toString();
    }

    static RecipeStepEditView find(View editor, int sectionId, String text) {
        for (RecipeStepEditView s : steps((ViewGroup) editor.findViewById(sectionId))) {
            if (text(s).equals(text)) {
                return s;
            }
        }
        throw new AssertionError("no step " + text + " in " + texts(editor, sectionId));
    }

    /** Selects the step and taps its edit icon. */
    static void open(View editor, int sectionId, String text) {
        RecipeStepEditView step = find(editor, sectionId, text);
        step.performClick();
        step.findViewById(R.id.ibIcon).performClick();
        Launch.idle(0);
    }

    static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        return d;
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T dialogView(android.app.Activity a, int id) {
        T v = (T) dialog().findViewById(id);
        assertNotNull(v);
        return v;
    }

    /** Taps the dialog's Done button. */
    static void done(android.app.Activity a) {
        dialog().findViewById(R.id.btnDone).performClick();
        Launch.idle(0);
    }

    /** The message of the latest alert, which is then closed with its button. */
    static String alert() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(d);
        String message = shadowOf(d).getMessage().toString();
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Launch.idle(0);
        return message;
    }
}
