// Stands in for androidx.core's NotificationManagerCompat (renamed; also named download.DownloadTask and z.L_2
// in the app), over android.app.NotificationManager.
package notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

public final class NotificationHelper {
    public final NotificationManager manager;

    public NotificationHelper(Context context) {
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void showNotification(int id, Notification notification) {
        manager.notify(id, notification);
    }

    public void post(int id, Notification notification) {
        showNotification(id, notification);
    }

    public void b(int id, Notification notification) {
        showNotification(id, notification);
    }

    public void cancel(int id) {
        manager.cancel(id);
    }

    public void removeNotification(int id) {
        cancel(id);
    }
}
