/*
 * Follows the app's first and later starts through SplashActivity, S_SetupDbs and MenuMainActivity
 * with StartApp's helpers, and checks the database files in PrefsHelper's directory. setUp starts
 * the server before every test, and the failure test then calls failWith(500) on it before the
 * splash runs. Every wait is bounded, so a screen that never opens the next one shows up as a null
 * intent rather than a hang.
 */
package com.welvodor.epstopiklistening;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import standin.StandInServer;
import util.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        TestData.startServer();
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void firstRunSetsUpAndOpensTheMenuSecondRunGoesStraightThere() throws Exception {
        // The database file is absent before the first run, and its presence afterwards marks
        // setup as done.
        File database = new File(PrefsHelper.getDirectory(context) + "EPSTOPIK_Listening_Uni.db");
        assertFalse(database.exists());

        Robolectric.buildActivity(SplashActivity.class).setup();
        // On a first run the splash opens S_SetupDbs. The setup screen is launched by hand because
        // Robolectric only records the started intent.
        Intent setup = StartApp.waitForNext(10000);
        assertEquals(S_SetupDbs.class.getName(), setup.getComponent().getClassName());
        Activity setupScreen = StartApp.launch(setup);
        // Setup gets up to 20 seconds. It then opens the menu, sets its status to "Download
        // Complete!" and finishes itself.
        Intent menu = StartApp.waitForNext(20000);
        assertEquals(MenuMainActivity.class.getName(), menu.getComponent().getClassName());
        assertEquals("Download Complete!", ((S_SetupDbs) setupScreen).statusText.getText().toString());
        assertTrue(setupScreen.isFinishing());
        assertTrue(database.exists());
        assertTrue(new File(PrefsHelper.getDirectory(context) + "User.db").exists());

        MenuMainActivity menuScreen = (MenuMainActivity) StartApp.launch(menu);
        List<String> rows = StartApp.texts(menuScreen.findViewById(R.id.menu_options_list));
        // Eight rows are expected. Row 1 holds "듣기 유형 1" and row 7 holds "[921~960]", in the "row
        // n:" form texts produces.
        assertEquals(8, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("듣기 유형 1"));
        assertTrue(rows.get(6), rows.get(6).contains("[921~960]"));

        // With the databases now present, a second splash goes straight to the menu instead of
        // setup.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent second = StartApp.waitForNext(10000);
        assertEquals(MenuMainActivity.class.getName(), second.getComponent().getClassName());
    }

    @Test
    public void serverErrorOrNoNetworkShowsDownloadErrorAndStaysOnSetup() throws Exception {
        StandInServer.failWith(500);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash still opens setup; only the download fails.
        S_SetupDbs setupScreen = (S_SetupDbs) StartApp.launch(StartApp.waitForNext(10000));

        // No screen starts within 5 seconds, so setup stays open with "Download Error!" and no
        // database file.
        assertNull(StartApp.waitForNext(5000));
        assertEquals("Download Error!", setupScreen.statusText.getText().toString());
        assertFalse(setupScreen.isFinishing());
        assertFalse(new File(PrefsHelper.getDirectory(context) + "EPSTOPIK_Listening_Uni.db").exists());

        // Clearing the active network before building a second setup screen takes the offline
        // path: both texts report the error, the progress bar hides and nothing is started.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        S_SetupDbs offline = Robolectric.buildActivity(S_SetupDbs.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Download Error!", offline.messageText.getText().toString());
        assertEquals("Please, check your network connection.", offline.statusText.getText().toString());
        assertEquals(View.GONE, offline.progressBar.getVisibility());
        assertNull(StartApp.waitForNext(1000));
    }
}
