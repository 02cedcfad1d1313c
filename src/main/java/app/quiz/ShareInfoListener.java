/*
 * Handles the choice made in the registration form's share dialog. It builds one text block from
 * the entered name, phone and email plus a device marker and app details, then sends or copies it.
 * The tapped index picks an entry of options, and that entry's label, not its position, decides
 * whether the text goes to a share chooser or to the clipboard.
 */
package app.quiz;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import com.welvodor.epstopiklistening.InternetRegistrationForm;

public final class ShareInfoListener
implements DialogInterface.OnClickListener {
    public final CharSequence[] options;
    public final String emailValue;
    public final InternetRegistrationForm form;
    public final String nameValue;
    public final String phoneValue;

    public ShareInfoListener(InternetRegistrationForm internetRegistrationForm, String nameValue, String phoneValue, String emailValue, CharSequence[] options) {
        this.form = internetRegistrationForm;
        this.nameValue = nameValue;
        this.phoneValue = phoneValue;
        this.emailValue = emailValue;
        this.options = options;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        String extraInfo = this.form.getString(2131886258);
        String androidId;
        try {
            // The lookup is wrapped so that a failure only leaves the id null, which the marker
            // below turns into the literal "Error".
            androidId = Settings.Secure.getString(this.form.getContentResolver(), "android_id");
        }
        catch (Exception exception) {
            exception.printStackTrace();
            androidId = null;
        }
        String brand = Build.BRAND;
        String model = Build.MODEL;
        String release = Build.VERSION.RELEASE;
        this.form.getString(2131886175);
        // Also stores the marker in the form's public ERROR_MESSAGE field, so the form keeps the
        // value built by the most recent tap.
        this.form.ERROR_MESSAGE = androidId != null ? "5".concat(androidId) : "Error";
        // Fields are joined with newlines in a fixed order: name, phone, email, device marker, the
        // first resource string, and finally the form's version name.
        String shareText = this.nameValue + "\n" + this.phoneValue + "\n" + this.emailValue + "\n" + this.form.ERROR_MESSAGE + "\n" + extraInfo + "\n" + this.form.VERSION_NAME;
        CharSequence[] options = this.options;
        // Labels must match exactly, so a renamed or translated option falls through to the
        // generic chooser at the end.
        if (TextUtils.equals("SendTelegram", options[which])) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.TEXT", shareText);
            this.form.startActivity(Intent.createChooser(intent, "Send via Telegram"));
            return;
        }
        if (TextUtils.equals("SendViber", options[which])) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.TEXT", shareText);
            this.form.startActivity(Intent.createChooser(intent, "Send via Viber"));
            return;
        }
        if (TextUtils.equals("CopyInfo", options[which])) {
            ClipboardManager clipboardManager = (ClipboardManager)this.form.getSystemService("clipboard");
            clipboardManager.setPrimaryClip(ClipData.newPlainText("", shareText));
            // A duration of 1 equals Toast.LENGTH_LONG.
            Toast.makeText(this.form, "Copied into clipboard!", 1).show();
            return;
        }
        // Any label not matched above gets a generic chooser titled "Send via".
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT", shareText);
        this.form.startActivity(Intent.createChooser(intent, "Send via"));
    }
}
