/*
 * Shows the system splash screen, using the androidx implementation that matches the device's API
 * level, then sets the splash layout and starts a SplashDelayThread with code 0. When the
 * permission request with code 199 returns, a grant that is also confirmed for write access starts
 * a second SplashDelayThread with code 1. A denial shows a toast and closes the activity.
 * startBackgroundTask runs DelayedTask on a new plain thread.
 */
package com.welvodor.epstopiklistening;

import androidx.core.content.ContextCompat;
import androidx.core.splashscreen.SplashScreen;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import app.quiz.DelayedTask;
import app.quiz.SplashDelayThread;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends Activity {

    final public static int NONE = 0;

    public static void startBackgroundTask()
    {
        new Thread(new DelayedTask()).start();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        SplashScreen.Impl splashScreen;
        // Android 12 (API 31) and later get Impl31; older versions use the base
        // Impl.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            splashScreen = new SplashScreen.Impl31(this);
        } else {
            splashScreen = new SplashScreen.Impl(this);
        }
        // The splash installer runs before super.onCreate, so it is done before the splash layout is
        // set.
        splashScreen.install();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_layout);
        // The same thread class is started with code 1 from the permission callback below.
        new SplashDelayThread(this,0).start();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any other request code is ignored.
        switch (requestCode) {
            // storage permission request
            case 199: {
                // An empty grantResults array, which happens when the request is interrupted,
                // takes the denial branch and finishes the activity.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Only the first grant result is checked above, so write access is checked
                    // again directly. If it is not granted, nothing happens and the activity stays
                    // open.
                    int writePermissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (writePermissionCheck == PackageManager.PERMISSION_GRANTED) {
                        new SplashDelayThread(this,1).start();
                    }
                } else {
                    Toast.makeText(this, "permission denied", Toast.LENGTH_LONG).show();
                    finish();
                }
            }
        }
    }

}
