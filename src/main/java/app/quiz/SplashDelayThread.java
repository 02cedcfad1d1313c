/*
 * Waits three seconds on its own thread, then starts the next screen from the splash activity and
 * finishes the splash. Action 0 opens the main menu when the database file exists and the setup
 * screen otherwise. Every other action goes straight to the main menu.
 */
package app.quiz;

import android.content.Intent;

import com.welvodor.epstopiklistening.MenuMainActivity;
import com.welvodor.epstopiklistening.S_SetupDbs;
import com.welvodor.epstopiklistening.SplashActivity;

import java.io.File;

import util.PrefsHelper;

public final class SplashDelayThread extends Thread {
    public final int action;
    public final SplashActivity splash;

    public SplashDelayThread(SplashActivity splashActivity, int action) {
        this.action = action;
        splash = splashActivity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                // Opens the main menu when the database exists, otherwise the setup screen.
                try {
                    Thread.sleep(3000);
                    // getDirectory is joined to the file name with no separator, so it must already
                    // end in one.
                    if (new File(PrefsHelper.getDirectory(splash) + "EPSTOPIK_Listening_Uni.db").exists()) {
                        splash.startActivity(new Intent(splash.getBaseContext(), MenuMainActivity.class));
                        splash.finish();
                        return;
                    }
                    splash.startActivity(new Intent(splash.getBaseContext(), S_SetupDbs.class));
                    splash.finish();
                    return;
                } catch (Exception e) {
                    return;
                }
            // Skips the database check entirely.
            default:
                try {
                    Thread.sleep(3000);
                    splash.startActivity(new Intent(splash.getBaseContext(), MenuMainActivity.class));
                    splash.finish();
                    return;
                } catch (Exception e) {
                    return;
                }
        }
    }
}
