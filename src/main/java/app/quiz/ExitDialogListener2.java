/*
 * Handles the buttons of an exit dialog for QuestionBlockFragment2. The negative button clears the
 * saved Q7 value in the EnterRegCode preferences and then closes the activity. The positive button
 * closes it and keeps the value. Both index values take the same steps.
 */
package app.quiz;

import android.content.DialogInterface;
import android.content.SharedPreferences;

public final class ExitDialogListener2 implements DialogInterface.OnClickListener {
    public final int index;
    public final QuestionBlockFragment2 fragment;

    public ExitDialogListener2(QuestionBlockFragment2 fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Any other button code, such as neutral, returns without closing the activity.
        if (index != 0) {
            switch (which) {
                case DialogInterface.BUTTON_NEGATIVE:
                    // Q7 is overwritten with an empty string rather than removed, and commit()
                    // finishes writing before finish() is called.
                    SharedPreferences.Editor edit = fragment.requireActivity().getSharedPreferences("EnterRegCode", 0).edit();
                    edit.putString("Q7", "");
                    edit.commit();
                    fragment.requireActivity().finish();
                    return;
                case DialogInterface.BUTTON_POSITIVE:
                    fragment.requireActivity().finish();
                    return;
                default:
                    return;
            }
        } else {
            switch (which) {
                case DialogInterface.BUTTON_NEGATIVE:
                    SharedPreferences.Editor edit = fragment.requireActivity().getSharedPreferences("EnterRegCode", 0).edit();
                    edit.putString("Q7", "");
                    edit.commit();
                    fragment.requireActivity().finish();
                    return;
                case DialogInterface.BUTTON_POSITIVE:
                    fragment.requireActivity().finish();
                    return;
                default:
            }
        }
    }
}
