// Stands in for androidx.core's NotificationCompat.Builder (renamed; also named download.Downloader, z.u_2 and
// notification.NotificationBuilder in the app), over android.app.Notification.Builder.
package notification;

import android.app.Notification;
import android.content.Context;

public final class Downloader {
    public final Context context;
    public CharSequence contentTitle;
    public CharSequence contentText;
    public final Notification notification = new Notification();
    public int priority;
    public String channelId;
    private boolean ongoing;
    private int progress = -1;

    public Downloader(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** NotificationCompat's limitCharSequenceLength. */
    public static CharSequence buildText(CharSequence text) {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    public Downloader setContentText(CharSequence text) {
        contentText = buildText(text);
        return this;
    }

    public Downloader setStatus(CharSequence text) {
        return setContentText(text);
    }

    public Downloader setOngoing(boolean ongoing) {
        this.ongoing = ongoing;
        return this;
    }

    public Downloader setCompleted(boolean ongoing) {
        return setOngoing(ongoing);
    }

    public Downloader c(boolean ongoing) {
        return setOngoing(ongoing);
    }

    /** The progress in percent. */
    public Downloader setProgress(int percent) {
        progress = percent;
        return this;
    }

    public Downloader setProgressValue(int percent) {
        return setProgress(percent);
    }

    public Notification build() {
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setOngoing(ongoing)
                .setPriority(priority);
        if (notification.icon != 0) {
            builder.setSmallIcon(notification.icon);
        }
        if (progress >= 0) {
            builder.setProgress(100, progress, false);
        }
        return builder.build();
    }

    public Notification buildNotification() {
        return build();
    }

    public Notification a() {
        return build();
    }
}
