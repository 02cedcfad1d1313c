/*
 * Handles the buttons of two dialogs on a RegistrationForm. Index 0 finishes the form whichever
 * button was pressed. Any other index acts on the button pressed. The negative button shares the
 * form's deviceInfo as plain text through a chooser. The positive button copies it to the
 * clipboard and shows a long toast. Any other button does nothing.
 */
package app.quiz;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.welvodor.epstopiklistening.RegistrationForm;

public final class RegistrationDialogListener implements DialogInterface.OnClickListener {
    public final int index;
    public final RegistrationForm form;

    public RegistrationDialogListener(RegistrationForm registrationForm, int id) {
        this.index = id;
        this.form = registrationForm;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int i =  this.index;
        RegistrationForm registrationForm =  this.form;
        ClipboardManager clipboardManager;
        switch (i) {
            case 0:
                registrationForm.finish();
                return;
            default:
                // -2 is DialogInterface.BUTTON_NEGATIVE and -1 is BUTTON_POSITIVE, so the neutral
                // button, -3, matches neither branch.
                if (which != -2) {
                    if (which == -1) {
                        // "clipboard" is the value of Context.CLIPBOARD_SERVICE. The clip is given
                        // an empty label.
                        clipboardManager = (ClipboardManager) registrationForm.getSystemService("clipboard");
                        String text =  registrationForm.deviceInfo;
                        clipboardManager.setPrimaryClip(ClipData.newPlainText("", text));
                        // The duration 1 is Toast.LENGTH_LONG.
                        Toast.makeText(registrationForm.getApplicationContext(), "Code was copied into clipboard!", 1).show();
                    }
                } else {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction("android.intent.action.SEND");
                    sendIntent.putExtra("android.intent.extra.TEXT",  registrationForm.deviceInfo);
                    sendIntent.setType("text/plain");
                    registrationForm.startActivity(Intent.createChooser(sendIntent, "Share"));
                }
                return;
        }
    }

}
