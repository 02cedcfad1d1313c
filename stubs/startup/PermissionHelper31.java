// Stand-in for AndroidX core-splashscreen's SplashScreen installer for API 31 and later (Impl31, renamed).
package startup;

import android.app.Activity;

public class PermissionHelper31 extends PermissionHelper {
    public PermissionHelper31(Activity activity) {
        super(activity);
    }
}
