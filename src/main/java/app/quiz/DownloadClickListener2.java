/*
 * Runs one of three button actions for Download_Unzip, chosen by index. It opens a web link in a
 * viewer, lets the user pick a zip file through the system document picker, or starts the download
 * in a BackgroundTask while locking the screen's buttons.
 */
package app.quiz;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.welvodor.epstopiklistening.Download_Unzip;

public final class DownloadClickListener2 implements View.OnClickListener {
    public final int index;
    public final Download_Unzip activity;

    public DownloadClickListener2(Download_Unzip activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://t.me/example_channel")));
                return;
            case 1:
                Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                intent.addCategory("android.intent.category.OPENABLE");
                intent.setType("application/zip");
                // The picked file's result returns to Download_Unzip's onActivityResult under
                // request code 42.
                this.activity.startActivityForResult(intent, 42);
                return;
            default:
                // The back and second buttons are disabled and downloading is set before the task
                // starts, so neither button can be pressed during the download.
                this.activity.backButton.setEnabled(false);
                this.activity.downloading = true;
                this.activity.progressLayout.setVisibility(View.VISIBLE);
                this.activity.secondButton.setEnabled(false);
                Download_Unzip downloadUnzip = this.activity;
                downloadUnzip.headerText.setText("Downloading " + downloadUnzip.fileName + " ...");
                new BackgroundTask(this.activity, this.activity, 1).execute(new String[0]);
                return;
        }
    }
}
