// Stand-in for AndroidX core-splashscreen's SplashScreen installer (its Impl, renamed): the platform
// shows the splash itself, so install has nothing to do.
package startup;

import android.app.Activity;

public class PermissionHelper {
    protected final Activity activity;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public void request() {
    }
}
