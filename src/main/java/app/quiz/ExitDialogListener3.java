/*
 * Handles the buttons of a quiz exit dialog. The negative button blanks the "Q3" entry in the
 * "EnterRegCode" preferences and then closes the hosting activity. The positive button closes the
 * activity without touching storage. Any other button is ignored.
 */
package app.quiz;

import android.content.DialogInterface;
import android.content.SharedPreferences;

public final class ExitDialogListener3 implements DialogInterface.OnClickListener {

    /**
     * Selects the switch branch in onClick: 0 takes the first case, and every other value takes
     * the default case.
     */
    public final int mode;

    public final QuizFragment fragment;

    public ExitDialogListener3(QuizFragment quizFragment, int i) {
        mode = i;
        fragment = quizFragment;
    }


    // -2 is the negative button, -1 the positive one.
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (mode) {
            case 0:
                if (which != DialogInterface.BUTTON_NEGATIVE) {
                    if (which != DialogInterface.BUTTON_POSITIVE) {
                        return;
                    }
                } else {
                    // commit() writes synchronously, so the blanked value is stored before
                    // finish() below tears the activity down; mode 0 opens the file as private to
                    // the app.
                    SharedPreferences.Editor edit = fragment.requireActivity().getSharedPreferences("EnterRegCode", 0).edit();
                    edit.putString("Q3", "");
                    edit.commit();
                }
                fragment.requireActivity().finish();
                return;
            default:
                if (which != DialogInterface.BUTTON_NEGATIVE) {
                    if (which != DialogInterface.BUTTON_POSITIVE) {
                        return;
                    }
                } else {
                    SharedPreferences.Editor edit2 = fragment.requireActivity().getSharedPreferences("EnterRegCode", 0).edit();
                    edit2.putString("Q3", "");
                    edit2.commit();
                }
                fragment.requireActivity().finish();
        }
    }
}
