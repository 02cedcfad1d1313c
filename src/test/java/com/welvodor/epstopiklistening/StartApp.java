/*
 * Replays the app's start from its launcher intent. Each screen is built with launch, then
 * waitForNext drives the main looper until that screen starts another, and texts collects what
 * every visible view shows. The three helpers are public and static so StartTest can follow the
 * same screens and read the menu rows.
 */
package com.welvodor.epstopiklistening;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app: `mvn -q test -Dtest=StartApp`. Launches the manifest's launcher activity with the
 * stand-in server running, follows every screen it opens (splash, first-run setup, menu) and
 * prints each screen's texts, ending with the menu rows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The server runs before the launch so the requests made during setup get answers.
        TestData.startServer();
        Context context = RuntimeEnvironment.getApplication();
        // The launcher intent comes from the manifest. If the package had none it would be null
        // and the loop would not run.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        while (intent != null) {
            Activity activity = launch(intent);
            // The menu is the last screen of the start; the others open the next one.
            intent = activity instanceof MenuMainActivity ? null : waitForNext(15000);
            // Printing comes after waitForNext, so each screen's texts include whatever its
            // background work set while the looper ran, such as a setup status.
            System.out.println("== " + activity.getClass().getSimpleName());
            for (String text : texts(activity.getWindow().getDecorView())) {
                System.out.println("   " + text);
            }
        }
    }

    /** Creates, starts and resumes the activity the intent names. */
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        // Robolectric builds from a class, not an intent, so the component name is turned into a
        // class. asSubclass throws ClassCastException if the name is not an activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper until the app starts an activity (its intent) or timeoutMillis pass (null). */
    public static Intent waitForNext(long timeoutMillis) throws InterruptedException {
        // Work on other threads posts back to the main looper, so the looper is idled repeatedly
        // with 50 ms sleeps rather than once.
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // Reading a started intent from the application's shadow removes it, so each intent is
            // returned only once.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    /** The shown texts of a view tree; a list shows each row as "row n: text | text". */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Hidden views and everything under them are skipped, so a GONE bar or panel adds nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // AdapterView is checked before ViewGroup because its children are only the rows on
        // screen. Asking the adapter for each view instead covers every row, even with no layout
        // pass.
        if (view instanceof AdapterView) {
            Adapter adapter = ((AdapterView<?>) view).getAdapter();
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                // Each row's texts are joined, so a first row showing "A" and "B" becomes "row 1:
                // A | B".
                texts.add("row " + (i + 1) + ": " + String.join(" | ", texts(adapter.getView(i, null, (ViewGroup) view))));
            }
        } else if (view instanceof TextView) {
            // Buttons are TextViews too, so their labels are included. Texts that are empty after
            // trimming are dropped.
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                texts.add(text);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
