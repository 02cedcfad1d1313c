/*
 * Responds to the exit dialog's buttons for a QuestionFragment, and both index branches behave the
 * same. The negative button clears "Q5" in the "EnterRegCode" preferences and then finishes the
 * activity. The positive button only finishes it, and any other button does nothing.
 */
package app.quiz;

import android.content.DialogInterface;
import android.content.SharedPreferences;

public final class ExitDialogListener implements DialogInterface.OnClickListener {
    public final int index;
    public final QuestionFragment fragment;

    public ExitDialogListener(QuestionFragment questionFragment, int id) {
        this.index = id;
        this.fragment = questionFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int mode = this.index;
        QuestionFragment questionFragment = this.fragment;
        SharedPreferences.Editor editor;
        switch (mode) {
            case 0:
                if (which != DialogInterface.BUTTON_NEGATIVE) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        questionFragment.requireActivity().finish();
                        return;
                    }
                    return;
                }
                // Mode 0 is Context.MODE_PRIVATE. commit writes synchronously, so the cleared
                // value is stored before finish runs. Its boolean result is not checked.
                editor = questionFragment.requireActivity().getSharedPreferences("EnterRegCode", 0).edit();
                editor.putString("Q5", "");
                editor.commit();
                questionFragment.requireActivity().finish();
                return;
            // Any index other than 0 lands here and repeats case 0 step for step.
            default:
                if (which != DialogInterface.BUTTON_NEGATIVE) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        questionFragment.requireActivity().finish();
                        return;
                    }
                    return;
                }
                editor = questionFragment.requireActivity().getSharedPreferences("EnterRegCode", 0).edit();
                editor.putString("Q5", "");
                editor.commit();
                questionFragment.requireActivity().finish();
        }
    }
}
