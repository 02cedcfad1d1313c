/*
 * Shows the full-version download screen: it hides the action bar, sets a localized title, and
 * records the file name and file count passed by the launching intent. While downloading is true
 * the back key is refused with a toast instead of closing the screen. ClickDispatcher handles the
 * cancel button, and getNotificationBuilder exposes the notification builder to code outside the
 * activity.
 */
package com.welvodor.epstopiklistening;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.tasks.ClickDispatcher;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

public class FullVersionSplash extends AppCompatActivity{
    public TextView titleLabel;
    public TextView statusLabel;
    public ImageButton backButton;
    public LinearLayout progressLayout;
    public String statusText;
    public final int version = 1;
    public NotificationCompat.Builder notificationBuilder;
    public NotificationManagerCompat notificationManager;
    public boolean downloading = false;

    public String fileName;
    public int totalFiles;

    /**
     * Returns the field as it is; onCreate never assigns notificationBuilder, so this is null
     * until some other code sets it.
     */
    public static NotificationCompat.Builder getNotificationBuilder(FullVersionSplash splash) {
        return splash.notificationBuilder;
    }

    @Override
    public void onBackPressed() {
        // onCreate only ever sets downloading to false, so the back key is blocked only after
        // other code has set it to true.
        if (downloading) {
            Toast.makeText(FullVersionSplash.this, "Please, wait!",
                    Toast.LENGTH_LONG).show();
        }
        else {
            super.onBackPressed();

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {

            // requestFeature has to come before setContentView. Under AppCompat getActionBar() can
            // return null, and any exception from either call falls to the catch, which still
            // hides the support action bar.
            this.getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
            getActionBar().hide();

            getSupportActionBar().hide();

        } catch (Exception e) {

            getSupportActionBar().hide();

        }

        setContentView(R.layout.download_full_version);

        this.titleLabel = (TextView) findViewById(R.id.title);
        titleLabel.setTypeface(MyAudio.fontTypeface);
        String startDowmMSG_1 = getResources().getString(getResources().getIdentifier(MyAudio.fontPrefix.concat("start_down_msg_1"), "string", getPackageName()));
        titleLabel.setText(startDowmMSG_1);
        this.statusLabel = (TextView) findViewById(R.id.statusLabel);
        this.statusText = "";
        progressLayout = (LinearLayout)findViewById(R.id.progress);
        downloading = false;

        // Get the parameters passed with the intent
        //------------------------------------------------
        Intent intent = getIntent();
        fileName = intent.getStringExtra("FileName");
        // Defaults to 0 when the intent carries no TotalFiles extra.
        totalFiles = intent.getIntExtra("TotalFiles", 0);

        backButton = (ImageButton) this.findViewById(R.id.cancelButton);
        backButton.setOnClickListener(new ClickDispatcher(this, 6));
    }

}
