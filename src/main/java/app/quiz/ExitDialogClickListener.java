/*
 * Handles the buttons of an exit dialog shown from QuestionBlockFragment; both index values behave
 * the same. Negative clears the "Q4" entry of the "EnterRegCode" preferences and closes the
 * activity, positive closes it without touching preferences, and neutral does nothing.
 */
package app.quiz;

import android.content.DialogInterface;
import android.content.SharedPreferences;

public final class ExitDialogClickListener implements DialogInterface.OnClickListener {
    public final int index;

    public final QuestionBlockFragment fragment;

    public ExitDialogClickListener(QuestionBlockFragment questionBlockFragment, int index) {
        this.index = index;
        this.fragment = questionBlockFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int index = this.index;
        QuestionBlockFragment questionBlockFragment = this.fragment;
        switch (index) {
            case 0:
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    // Mode 0 is MODE_PRIVATE.
                    SharedPreferences.Editor edit = questionBlockFragment.requireActivity().getSharedPreferences("EnterRegCode", 0).edit();
                    edit.putString("Q4", "");
                    // commit writes synchronously, so the cleared value is stored before finish
                    // runs; apply would return before the write reaches disk.
                    edit.commit();
                    questionBlockFragment.requireActivity().finish();
                    return;
                }
                // The neutral button and any other value end up here and leave the activity open.
                if (which != DialogInterface.BUTTON_POSITIVE) {
                    return;
                }
                questionBlockFragment.requireActivity().finish();
                return;
            default:
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    SharedPreferences.Editor edit2 = questionBlockFragment.requireActivity().getSharedPreferences("EnterRegCode", 0).edit();
                    edit2.putString("Q4", "");
                    edit2.commit();
                    questionBlockFragment.requireActivity().finish();
                    return;
                }
                if (which != DialogInterface.BUTTON_POSITIVE) {
                    return;
                }
                questionBlockFragment.requireActivity().finish();
                return;
        }
    }
}
