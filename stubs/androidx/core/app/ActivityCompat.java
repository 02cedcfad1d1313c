// Stands in for androidx.core's ActivityCompat: requestPermissions.
package androidx.core.app;

import android.app.Activity;

import androidx.core.content.ContextCompat;

public class ActivityCompat extends ContextCompat {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // AndroidX throws on an empty permission name; this stub passes every name straight on.
        activity.requestPermissions(permissions, requestCode);
    }
}
