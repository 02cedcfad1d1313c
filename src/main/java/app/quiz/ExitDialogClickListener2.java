/*
 * Handles the buttons of an exit dialog shown from a QuestionFragment2. Positive finishes the host
 * activity; negative first blanks the Q6 entry in the EnterRegCode preferences and then finishes.
 */
package app.quiz;

import android.content.DialogInterface;
import android.content.SharedPreferences;

public final class ExitDialogClickListener2 implements DialogInterface.OnClickListener
{
    public final int mode;
    public final QuestionFragment2 owner;

    public ExitDialogClickListener2(QuestionFragment2 questionFragment, int mode)
    {
        this.mode = mode;
        this.owner = questionFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        int i = mode;
        QuestionFragment2 fragment = owner;

        // Both mode branches run identical code, so mode 0 and any other mode give the same
        // result.
        switch (i)
        {
            case 0:
                switch (which)
                {
                    // The neutral button and any other code fall here and leave the activity open.
                    default:
                        break;
                    case DialogInterface.BUTTON_POSITIVE:
                        fragment.requireActivity().finish();
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        // Mode 0 is MODE_PRIVATE; commit writes synchronously, so the blanked Q6
                        // is stored before finish is called.
                        SharedPreferences.Editor editor1 = fragment.requireActivity().getSharedPreferences("EnterRegCode", 0).edit();
                        editor1.putString("Q6", "");
                        editor1.commit();
                        fragment.requireActivity().finish();
                        break;
                }
                break;
            default:
                switch (which)
                {
                    default:
                        break;
                    case DialogInterface.BUTTON_POSITIVE:
                        fragment.requireActivity().finish();
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        // Same clearing as the mode 0 branch; requireActivity throws
                        // IllegalStateException if the fragment is no longer attached.
                        SharedPreferences.Editor editor2 = fragment.requireActivity().getSharedPreferences("EnterRegCode", 0).edit();
                        editor2.putString("Q6", "");
                        editor2.commit();
                        fragment.requireActivity().finish();
                        break;
                }
                break;
        }
    }
}
