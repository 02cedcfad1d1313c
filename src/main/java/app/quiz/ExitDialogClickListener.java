package app.quiz;

import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * Both indexes behave the same.
 */
public final class ExitDialogClickListener implements DialogInterface.OnClickListener {
    public final int index;

    public final QuestionBlockFragment fragment;

    public ExitDialogClickListener(QuestionBlockFragment questionBlockFragment, int i) {
        this.index = i;
        this.fragment = questionBlockFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.index;
        QuestionBlockFragment questionBlockFragment = this.fragment;
        switch (i2) {
            case 0:
                // Negative clears the stored "Q4" list and then finishes. Positive finishes and
                // keeps the list, and any other button does nothing. commit() runs before
                // finish(), so the cleared value is already written.
                if (i == -2) {
                    SharedPreferences.Editor edit = questionBlockFragment.requireActivity().getSharedPreferences("EnterRegCode", 0).edit();
                    edit.putString("Q4", "");
                    edit.commit();
                    questionBlockFragment.requireActivity().finish();
                    return;
                }
                if (i != -1) {
                    return;
                }
                questionBlockFragment.requireActivity().finish();
                return;
            default:
                if (i == -2) {
                    SharedPreferences.Editor edit2 = questionBlockFragment.requireActivity().getSharedPreferences("EnterRegCode", 0).edit();
                    edit2.putString("Q4", "");
                    edit2.commit();
                    questionBlockFragment.requireActivity().finish();
                    return;
                }
                if (i != -1) {
                    return;
                }
                questionBlockFragment.requireActivity().finish();
                return;
        }
    }
}
