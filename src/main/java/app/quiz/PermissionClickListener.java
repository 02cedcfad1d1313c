/*
 * Answers permission prompt dialogs shown by One_Download_Unzip. Indexes 0 and 1 ask for
 * POST_NOTIFICATIONS through CompatHelper on the positive button, index 2 asks for RECORD_AUDIO,
 * and any other index finishes the activity on the negative button; every other button press does
 * nothing.
 */
package app.quiz;

import android.content.DialogInterface;
import android.os.Build;

import com.welvodor.epstopiklistening.One_Download_Unzip;

import androidx.core.app.ActivityCompat;

public final class PermissionClickListener implements DialogInterface.OnClickListener {
    public final int index;

    public final One_Download_Unzip activity;

    public PermissionClickListener(One_Download_Unzip activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        int action = this.index;
        One_Download_Unzip downloadActivity = this.activity;
        switch (action) {
            case 0:
                // Index 0 also requires API level 23 (M) or later, the first level with runtime
                // permission requests; index 1 skips that check.
                if (which == DialogInterface.BUTTON_POSITIVE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    CompatHelper.requestPermissions(downloadActivity, new String[]{"android.permission.POST_NOTIFICATIONS"});
                    return;
                }
                return;
            case 1:
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    CompatHelper.requestPermissions(downloadActivity, new String[]{"android.permission.POST_NOTIFICATIONS"});
                    return;
                }
                return;
            case 2:
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // The result reaches the activity's onRequestPermissionsResult with request
                    // code 2017.
                    ActivityCompat.requestPermissions(downloadActivity, new String[]{"android.permission.RECORD_AUDIO"}, 2017);
                    return;
                }
                return;
            default:
                // Only the negative button acts here, closing the screen; the positive one leaves
                // it open.
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    downloadActivity.finish();
                    return;
                }
                return;
        }
    }
}
