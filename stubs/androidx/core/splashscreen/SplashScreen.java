// Stand-in for AndroidX core-splashscreen's SplashScreen installer (its Impl and Impl31): the platform
// shows the splash itself, so install has nothing to do.
package androidx.core.splashscreen;

import android.app.Activity;

public final class SplashScreen {
    public static class Impl {
        protected final Activity activity;

        public Impl(Activity activity) {
            this.activity = activity;
        }

        /**
         * This does nothing, whereas AndroidX's install applies the postSplashScreenTheme to the
         * activity.
         */
        public void install() {
        }
    }

    // The installer for API 31 and later.
    public static class Impl31 extends Impl {
        public Impl31(Activity activity) {
            super(activity);
        }
    }
}
