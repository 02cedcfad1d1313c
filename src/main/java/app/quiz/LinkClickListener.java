/*
 * Handles two link-style buttons of the One_Download_Unzip screen: index 0 opens a fixed web page
 * through an ACTION_VIEW intent, and any other index hands the activity to the static
 * One_Download_Unzip.handleAction.
 */
package app.quiz;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.welvodor.epstopiklistening.One_Download_Unzip;

public final class LinkClickListener implements View.OnClickListener {
    public final int index;

    public final One_Download_Unzip activity;

    public LinkClickListener(One_Download_Unzip activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.index;
        One_Download_Unzip downloadActivity = this.activity;
        switch (action) {
            case 0:
                // Throws ActivityNotFoundException when no app can open the address.
                downloadActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://channel.example/")));
                return;
            default:
                One_Download_Unzip.handleAction(downloadActivity);
                return;
        }
    }
}
