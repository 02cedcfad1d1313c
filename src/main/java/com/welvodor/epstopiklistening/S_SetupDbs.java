/*
 * A first-run screen that starts fetching the setup databases on a background thread and reports
 * progress and results through a MessageHandler of kind 3 on the main looper. With no network it
 * posts message 4 to that handler and starts nothing. The views are kept in public fields, where
 * code holding this activity can reach them.
 */
package com.welvodor.epstopiklistening;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.activity.RetryOrSetupRunnable;

import app.tasks.MessageHandler;
import util.PrefsHelper;

/**
 * First run: downloads the setup zip with the databases into PrefsHelper.getDirectory, then opens
 * the main menu (MessageHandler kind 3).
 */
public class S_SetupDbs extends Activity {

    public TextView messageText;
    public TextView statusText;
    public View progressBar;
    public Handler handler;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setup_dbs);
        messageText = findViewById(R.id.message);
        statusText = findViewById(R.id.status_text);
        progressBar = findViewById(R.id.progress);
        // Bound to the main looper, so messages sent from the download thread run on the UI
        // thread, where views may be touched.
        handler = new MessageHandler(this, Looper.getMainLooper(), 3);
        if (!PrefsHelper.isOnline(this)) {
            handler.sendMessage(handler.obtainMessage(4));
            // Returning here means no download thread is started while offline.
            return;
        }
        // The download runs off the main thread, because network access on the main thread throws
        // NetworkOnMainThreadException.
        new Thread(new RetryOrSetupRunnable(this, "http://files.example/EpsTopikListening2024/SetupDbs.zip", 23)).start();
    }
}
