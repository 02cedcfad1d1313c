/*
 * Handles button presses in dialogs of the One_Download_Unzip screen. Index 0 finishes the
 * activity on the negative button and ignores the others; any other index opens a fixed web
 * address through an ACTION_VIEW intent, on the positive button only.
 */
package app.quiz;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.welvodor.epstopiklistening.One_Download_Unzip;

import java.util.ArrayList;

public final class DownloadDialogClickListener implements DialogInterface.OnClickListener {
    public final int index;

    public final One_Download_Unzip activity;

    public DownloadDialogClickListener(One_Download_Unzip activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        int action = this.index;
        One_Download_Unzip downloadActivity = this.activity;
        switch (action) {
            case 0:
                ArrayList arrayList = One_Download_Unzip.items;
                // Positive and neutral presses leave the activity running.
                if (which != DialogInterface.BUTTON_NEGATIVE) {
                    downloadActivity.getClass();
                    return;
                } else {
                    downloadActivity.finish();
                    return;
                }
            // The info dialog from DownloadClickListener gives both its buttons this listener, so
            // the button check is what separates OK from Cancel.
            default:
                ArrayList arrayList2 = One_Download_Unzip.items;
                downloadActivity.getClass();
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // If no installed app can handle the intent, startActivity throws
                    // ActivityNotFoundException.
                    downloadActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://files.example/download")));
                    return;
                }
                return;
        }
    }
}
