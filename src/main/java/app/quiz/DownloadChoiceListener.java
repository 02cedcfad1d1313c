/*
 * Turns a tap on a dialog list item into the launch of one of two download screens. The tapped
 * label is read from options at the clicked index and compared with fixed text. The matching
 * activity is then started from the stored Unit_1 with a DownMethod extra.
 */
package app.quiz;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.welvodor.epstopiklistening.One_Download_PAD;
import com.welvodor.epstopiklistening.One_Download_Unzip;
import com.welvodor.epstopiklistening.Unit_1;

public final class DownloadChoiceListener implements DialogInterface.OnClickListener {
    public final Unit_1 activity;
    public final CharSequence[] options;

    public final Context context;


    public DownloadChoiceListener(Unit_1 activity, CharSequence[] options, Unit_1 context) {
        this.activity = activity;
        this.options = options;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        String firstOption = "One";

        Unit_1 starter = this.activity;
        Context packageContext = context;
        CharSequence[] choices = options;
        // Example: tapping index 1 of {"One", "Two"} skips this branch and matches the next, so
        // One_Download_PAD starts with DownMethod "3"; any other label starts nothing.
        if (TextUtils.equals(firstOption, choices[which])) {
            Intent intent = new Intent();
            intent.putExtra("DownMethod", "1");
            intent.setClass(packageContext, One_Download_Unzip.class);
            starter.startActivity(intent);
        } else if (TextUtils.equals("Two", choices[which])) {
            Intent intent = new Intent();
            intent.putExtra("DownMethod", "3");
            intent.setClass(packageContext, One_Download_PAD.class);
            starter.startActivity(intent);
        }
    }
}
