/*
 * Gives three activity types the system NotificationManager, and lets One_Download_Unzip request
 * permissions and ask whether it should explain the record-audio or post-notifications permission
 * first. Each method passes its argument straight to the matching platform call.
 * getNotificationManager returns Object, so callers must cast the result.
 */
package app.quiz;

import android.app.NotificationManager;

import com.welvodor.epstopiklistening.Download_Unzip;
import com.welvodor.epstopiklistening.FullVersionSplash;
import com.welvodor.epstopiklistening.One_Download_Unzip;

/**
 * Thin static wrappers over platform calls, so callers pass only the values.
 */
public abstract class CompatHelper {
    public static Object getNotificationManager(Download_Unzip activity) {
        return activity.getSystemService(NotificationManager.class);
    }

    public static Object getNotificationManager(FullVersionSplash fullVersionSplash) {
        return fullVersionSplash.getSystemService(NotificationManager.class);
    }

    public static Object getNotificationManager(One_Download_Unzip activity) {
        return activity.getSystemService(NotificationManager.class);
    }

    public static void requestPermissions(One_Download_Unzip activity, String[] permissions) {
        // The result comes back to the activity's onRequestPermissionsResult with request code
        // 2017, which is how that callback tells this request from others.
        activity.requestPermissions(permissions, 2017);
    }

    public static boolean shouldShowRecordAudioRationale(One_Download_Unzip activity) {
        return activity.shouldShowRequestPermissionRationale("android.permission.RECORD_AUDIO");
    }

    public static boolean shouldShowNotificationRationale(One_Download_Unzip activity) {
        return activity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS");
    }
}
