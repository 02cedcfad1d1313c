package app.quiz;

import android.app.NotificationManager;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import com.welvodor.epstopiklistening.Download_Unzip;
import com.welvodor.epstopiklistening.FullVersionSplash;
import com.welvodor.epstopiklistening.One_Download_Unzip;

/**
 * Thin static wrappers over platform calls, so callers pass only the values. StaticLayout.Builder
 * exists from API 23 on.
 */
public abstract class CompatHelper {
    /**
     * Lays out the text from index 0 up to i (exclusive end), wrapped to width i2.
     */
    public static StaticLayout.Builder createStaticLayoutBuilder(CharSequence charSequence, int i, TextPaint textPaint, int i2) {
        return StaticLayout.Builder.obtain(charSequence, 0, i, textPaint, i2);
    }

    /**
     * There is one overload per activity type. Each returns the system NotificationManager as
     * Object, which callers cast back.
     */
    public static Object getNotificationManager(Download_Unzip activity) {
        return activity.getSystemService(NotificationManager.class);
    }

    public static Object getNotificationManager(FullVersionSplash fullVersionSplash) {
        return fullVersionSplash.getSystemService(NotificationManager.class);
    }

    public static Object getNotificationManager(One_Download_Unzip activity) {
        return activity.getSystemService(NotificationManager.class);
    }

    public static void applyLineSpacing(StaticLayout.Builder builder, float f, float f2) {
        builder.setLineSpacing(f, f2);
    }

    public static void applyMaxLines(StaticLayout.Builder builder, int i) {
        builder.setMaxLines(i);
    }

    public static void applyAlignment(StaticLayout.Builder builder, Layout.Alignment alignment) {
        builder.setAlignment(alignment);
    }

    public static void applyTextDirection(StaticLayout.Builder builder, TextDirectionHeuristic textDirectionHeuristic) {
        builder.setTextDirection(textDirectionHeuristic);
    }

    public static void applyEllipsize(StaticLayout.Builder builder, TextUtils.TruncateAt truncateAt) {
        builder.setEllipsize(truncateAt);
    }

    public static void applyIncludePad(StaticLayout.Builder builder, boolean z) {
        builder.setIncludePad(z);
    }

    /**
     * The activity's permission-result callback must match request code 2017.
     */
    public static void requestPermissions(One_Download_Unzip activity, String[] permissions) {
        activity.requestPermissions(permissions, 2017);
    }

    public static boolean shouldShowRecordAudioRationale(One_Download_Unzip activity) {
        return activity.shouldShowRequestPermissionRationale("android.permission.RECORD_AUDIO");
    }

    public static void applyHyphenationFrequency(StaticLayout.Builder builder, int i) {
        builder.setHyphenationFrequency(i);
    }

    public static boolean shouldShowNotificationRationale(One_Download_Unzip activity) {
        return activity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS");
    }
}
