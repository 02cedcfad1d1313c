/*
 * Handles a click on a dialog button for one of several activities. index chooses both the action
 * and the activity type that activity is cast to. Some indices close the activity on the negative
 * button, one closes it on any button, and several open the system uninstall screen for this app.
 * Index 6 either shows a download chooser or starts One_Download_PAD for Unit_1, and then writes
 * F_T into the EnterRegCode preferences.
 */
package app.quiz;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welvodor.epstopiklistening.Download_Unzip;
import com.welvodor.epstopiklistening.EnterRegCode;
import com.welvodor.epstopiklistening.FullVersionSplash;
import com.welvodor.epstopiklistening.InformationForm;
import com.welvodor.epstopiklistening.InternetRegistrationForm;
import com.welvodor.epstopiklistening.Intro_Activity;
import com.welvodor.epstopiklistening.MyAudio;
import com.welvodor.epstopiklistening.One_Download_PAD;
import com.welvodor.epstopiklistening.Unit_1;
import com.welvodor.epstopiklistening.UnzipFreeAudio;

import status.StatusChecker;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Picks the branch in onClick. Any value outside 0 to 6 falls to the default branch, which
     * treats activity as UnzipFreeAudio.
     */
    public final int index;
    /**
     * Held as AppCompatActivity and cast in each branch. A listener built with an index that does
     * not match the activity's real type throws ClassCastException on click.
     */
    public final AppCompatActivity activity;

    public DialogClickListener(AppCompatActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.index) {
            case 0:
                // i is the pressed button: -2 is DialogInterface.BUTTON_NEGATIVE and -1 is
                // BUTTON_POSITIVE. Here only the negative button closes Download_Unzip, and any
                // other button leaves it open.
                if (i == -2) {
                    ((Download_Unzip) this.activity).finish();
                    return;
                }
                return;
            case 1:
                // ACTION_DELETE with a package: URI built from this app's own package name asks
                // the system to uninstall this app. Branches 3 and 5 and the default do the same
                // from other activities.
                Intent intent = new Intent("android.intent.action.DELETE");
                EnterRegCode enterRegCode = (EnterRegCode) this.activity;
                intent.setData(Uri.parse("package:" + enterRegCode.getApplicationContext().getPackageName()));
                enterRegCode.startActivity(intent);
                return;
            case 2:
                if (i == -2) {
                    ((FullVersionSplash) this.activity).finish();
                    return;
                }
                return;
            case 3:
                Intent intent2 = new Intent("android.intent.action.DELETE");
                InformationForm informationForm = (InformationForm) this.activity;
                intent2.setData(Uri.parse("package:" + informationForm.getApplicationContext().getPackageName()));
                informationForm.startActivity(intent2);
                return;
            // Closes InternetRegistrationForm whichever button was pressed, because i is not
            // checked.
            case 4:
                ((InternetRegistrationForm) this.activity).finish();
                return;
            case 5:
                Intent intent3 = new Intent("android.intent.action.DELETE");
                Intro_Activity introActivity = (Intro_Activity) this.activity;
                intent3.setData(Uri.parse("package:" + introActivity.getApplicationContext().getPackageName()));
                introActivity.startActivity(intent3);
                return;
            case 6:
                // The positive button only writes the F_T flag. A button other than positive or
                // negative does nothing.
                if (i != -2) {
                    if (i == -1) {
                        Unit_1 unitActivity = (Unit_1) this.activity;
                        SharedPreferences.Editor edit = unitActivity.getApplicationContext().getSharedPreferences("EnterRegCode", 0).edit();
                        edit.putString("F_T", "FT");
                        // commit() writes before it returns, so the flag is stored even if the
                        // activity closes right after.
                        edit.commit();
                        return;
                    }
                    return;
                }
                // Negative button: the StatusChecker result decides between a chooser dialog and a
                // direct start of One_Download_PAD.
                String status = new StatusChecker(17).getStatus(((Unit_1) this.activity).getApplicationContext());
                Unit_1 unit = (Unit_1) this.activity;
                // Any status other than the exact string Status_OK, including null, takes the else
                // branch, because TextUtils.equals accepts nulls.
                if (TextUtils.equals(status, "Status_OK")) {
                    CharSequence[] labels = {"Two", "One"};
                    String[] values = {"2", "1"};
                    InfoListAdapter infoListAdapter = new InfoListAdapter(unit, unit, values, 2);
                    AlertDialog.Builder builder = new AlertDialog.Builder(unit);
                    TextView textView = new TextView(unit);
                    // The title comes from a string resource looked up by name: MyAudio.fontPrefix
                    // followed by 2_way. getIdentifier returns 0 when no such name exists, and
                    // getString(0) then throws Resources.NotFoundException.
                    textView.setText(unit.getResources().getString(unit.getResources().getIdentifier(MyAudio.fontPrefix.concat("2_way"), "string", unit.getPackageName())));
                    textView.setBackgroundColor(-12303292);
                    textView.setPadding(10, 10, 10, 10);
                    // Gravity 17 is Gravity.CENTER, and text color -1 is opaque white.
                    textView.setGravity(17);
                    textView.setTextColor(-1);
                    textView.setTextSize(15.0f);
                    textView.setTypeface(MyAudio.fontTypeface);
                    builder.setCustomTitle(textView);
                    builder.setAdapter(infoListAdapter, new DownloadChoiceListener(unit, labels, unit));
                    builder.create().show();
                } else {
                    Intent intent4 = new Intent();
                    // When the status check fails, One_Download_PAD is started with DownMethod set
                    // to 3.
                    intent4.putExtra("DownMethod", "3");
                    intent4.setClass(unit, One_Download_PAD.class);
                    unit.startActivity(intent4);
                }
                // The F_T flag is written after either path, so the negative button stores it too.
                Unit_1 unitForPrefs = (Unit_1) this.activity;
                SharedPreferences.Editor edit2 = unitForPrefs.getApplicationContext().getSharedPreferences("EnterRegCode", 0).edit();
                edit2.putString("F_T", "FT");
                edit2.commit();
                return;
            default:
                // Covers every index above 6 and any negative index.
                Intent intent5 = new Intent("android.intent.action.DELETE");
                UnzipFreeAudio unzipFreeAudio = (UnzipFreeAudio) this.activity;
                intent5.setData(Uri.parse("package:" + unzipFreeAudio.getApplicationContext().getPackageName()));
                unzipFreeAudio.startActivity(intent5);
                return;
        }
    }
}
