/*
 * Fetches the missing audio archives over HTTP on a background executor, writes each zip into the
 * audio folder, extracts it there with zip4j and deletes it. onCreate works out which archives are
 * missing. The download button passes through handleAction, which may first ask for the
 * notification permission; startDownloads then sets up the notification and queues downloadAll.
 * downloadAll touches no views and reports only through handler messages, so every screen update
 * happens on the main thread. The downloading flag makes the back button ask before leaving.
 */
package com.welvodor.epstopiklistening;

import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.impl.sdk.DownloadChannel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.quiz.ActivityCancelListener;
import app.quiz.CompatHelper;
import app.quiz.DownloadClickListener;
import app.quiz.DownloadDialogClickListener;
import app.quiz.LinkClickListener;
import app.quiz.PermissionClickListener;
import app.quiz.UnlockTask2;
import app.tasks.MessageHandler;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import status.StatusChecker;
import util.PrefsHelper;
import net.lingala.zip4j.ZipFile;

/**
 * Downloads the audio archives that are still missing (items), one after the other, with the
 * progress in a notification, and unpacks them into the audio folder. A zip can be imported from a
 * file instead. The worker thread reports through handler (MessageHandler kind 2).
 */
public class One_Download_Unzip extends AppCompatActivity {
    /**
     * Static and rebuilt in every onCreate, while downloadAll reads it on the executor thread, so
     * it must not change while a download runs.
     */
    public static ArrayList items = new ArrayList();
    /**
     * Archive names are appended directly, so the trailing slash is needed; audio_1.zip is fetched
     * from baseUrl followed by "audio_1.zip".
     */
    public String baseUrl = "http://files.example/EpsTopikListening2024/";
    public String importType;
    public TextView statusText, progressText, altProgressText;
    public View progressView, progressBar, altProgressBar, altProgressLayout;
    public Button firstButton, secondButton, thirdButton, fourthButton, downloadButton;
    public ImageButton backButton;
    /**
     * True while a download or an import runs; onBackPressed then asks for confirmation before
     * leaving.
     */
    public boolean downloading = false;
    public final int notificationId = 1;
    public NotificationManagerCompat notificationManager;
    public NotificationCompat.Builder notificationBuilder;
    /**
     * The pool has five threads, but each startDownloads call queues a single downloadAll, and
     * onDestroy's shutdownNow interrupts it.
     */
    public ExecutorService executor = Executors.newFixedThreadPool(5);
    public MessageHandler handler;
    /**
     * Counts IOException failures of downloadAll; from the third one on, message 5 is sent instead
     * of 7.
     */
    public int failures;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_download_unzip);
        // "1" shows the import progress in the first progress row, any other method in the second.
        importType = getIntent().getStringExtra("DownMethod");
        statusText = (TextView) findViewById(R.id.status_text);
        progressView = findViewById(R.id.progress);
        progressText = (TextView) findViewById(R.id.progressText);
        progressBar = findViewById(R.id.progressBarlisten);
        altProgressLayout = findViewById(R.id.progressLayout);
        altProgressText = (TextView) findViewById(R.id.statusLabel);
        altProgressBar = findViewById(R.id.loading_bar);
        firstButton = (Button) findViewById(R.id.firstButton);
        secondButton = (Button) findViewById(R.id.secondButton);
        thirdButton = (Button) findViewById(R.id.import_zip);
        fourthButton = (Button) findViewById(R.id.download_info_1);
        downloadButton = (Button) findViewById(R.id.download_audio);
        backButton = (ImageButton) findViewById(R.id.back_icon);
        firstButton.setOnClickListener(new LinkClickListener(this, 0));
        secondButton.setOnClickListener(new DownloadClickListener(this, 0));
        thirdButton.setOnClickListener(new DownloadClickListener(this, 1));
        fourthButton.setOnClickListener(new DownloadClickListener(this, 2));
        downloadButton.setOnClickListener(new LinkClickListener(this, 1));
        backButton.setOnClickListener(v -> onBackPressed());
        // Bound to the main looper, so messages sent from the executor thread are handled on the
        // UI thread.
        handler = new MessageHandler(this, Looper.getMainLooper(), 2);

        // The free part (question_24) is for everyone; the full part (question_960) only with
        // Status_OK, as in Download_Unzip.
        items.clear();
        // question_24.m4a is taken as the sign that audio_1.zip is already unpacked; when both
        // marker files exist, items stays empty.
        if (!new File(PrefsHelper.getDirectory(this) + "question_24.m4a").exists()) {
            items.add("audio_1.zip");
        }
        // The && short-circuits, so StatusChecker runs only when question_960.m4a is missing.
        if (!new File(PrefsHelper.getDirectory(this) + "question_960.m4a").exists()
                && TextUtils.equals(new StatusChecker(17).checkStatus(getApplicationContext()), "Status_OK")) {
            items.add("audio_2.zip");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 42 is the zip picked for an import; a cancelled pick brings another result code
        // and does nothing.
        if (requestCode == 42 && resultCode == RESULT_OK) {
            downloading = true;
            // downloading is set before the import starts, so back asks for confirmation while
            // UnlockTask2 works on the picked Uri.
            new UnlockTask2(this, this, data.getData(), 2).execute(new String[0]);
        }
    }

    @Override
    public void onBackPressed() {
        if (downloading) {
            // One listener serves both buttons; the positive button is labelled "No" and the
            // negative "Yes", and it tells them apart by the which value it receives.
            DownloadDialogClickListener listener = new DownloadDialogClickListener(this, 0);
            // The message is looked up by name, uni_cancel_download or zaw_cancel_download
            // depending on MyAudio.fontPrefix.
            new AlertDialog.Builder(this).setTitle("Info!")
                    .setMessage(getResources().getString(getResources().getIdentifier(MyAudio.fontPrefix.concat("cancel_download"), "string", getPackageName())))
                    .setPositiveButton("No", listener).setNegativeButton("Yes", listener).show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // shutdownNow interrupts the download thread; downloadAll sees this between reads through
        // Thread.interrupted and ends with message 5.
        executor.shutdownNow();
        super.onDestroy();
    }

    /**
     * The download button. From Android 13 the progress notification needs a permission; the
     * downloads start once it is answered (request 2017).
     */
    public static void handleAction(One_Download_Unzip activity) {
        // Below Android 13, or once the permission is granted, the downloads start at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && activity.checkSelfPermission("android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            // When a rationale is due, a dialog explains first; otherwise the system request is
            // made directly.
            if (CompatHelper.shouldShowNotificationRationale(activity)) {
                new AlertDialog.Builder(activity).setTitle("Info!").setMessage("Allow notifications to see the download progress.")
                        .setPositiveButton("OK", new PermissionClickListener(activity, 0))
                        .setNegativeButton("Cancel", new PermissionClickListener(activity, 3))
                        .setOnCancelListener(new ActivityCancelListener(activity, 0)).show();
            } else {
                CompatHelper.requestPermissions(activity, new String[]{"android.permission.POST_NOTIFICATIONS"});
            }
            return;
        }
        startDownloads(activity);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is not checked, so downloads start whether the permission was granted or
        // denied; only the notification depends on it.
        if (requestCode == 2017) {
            startDownloads(this);
        }
    }

    public static void startDownloads(One_Download_Unzip activity) {
        activity.downloading = true;
        // Disabled so that a second tap cannot queue another downloadAll on the pool.
        activity.downloadButton.setEnabled(false);
        activity.progressView.setVisibility(View.VISIBLE);
        activity.statusText.setTextColor(Color.BLACK);
        activity.notificationManager = NotificationManagerCompat.from(activity);
        // The builder names "channel-03", which must match the id of the channel DownloadChannel
        // creates below.
        activity.notificationBuilder = new NotificationCompat.Builder(activity.getApplicationContext(), "channel-03");
        // Channels exist only from Android 8; older versions use the builder's priority instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = DownloadChannel.create();
            DownloadChannel.mute(channel);
            ((NotificationManager) CompatHelper.getNotificationManager(activity)).createNotificationChannel(channel);
        }
        activity.notificationBuilder.setOngoing(true);
        activity.notificationBuilder.mContentTitle = "Downloading ... ";
        activity.notificationBuilder.mNotification.icon = R.drawable.ic_action_refresh;
        // -1 equals NotificationCompat.PRIORITY_LOW, matching the channel's low importance on
        // older versions.
        activity.notificationBuilder.mPriority = -1;
        // This only queues the work; the method returns at once on the UI thread.
        activity.executor.execute(activity::downloadAll);
    }

    /** Runs on the executor: 1 status, 3 percent, 4 download done, 2 all done, 7 retry, 5 stop. */
    public final void downloadAll() {
        try {
            // Archives are handled in list order; an exception in one ends the loop, so later
            // archives are not tried in that run.
            for (Object item : items) {
                String name = (String) item;
                send(1, "Downloading " + name + " ...");
                File zip = new File(PrefsHelper.getDirectory(this), name);
                HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + name).openConnection();
                // Any status other than 200 becomes an IOException with the code in its message,
                // handled as a failure below.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("Unexpected code " + connection.getResponseCode());
                }
                // -1 when the server sends no length; the percent below then stays 0.
                long length = connection.getContentLengthLong();
                // try-with-resources closes both streams even when a read or the interrupt check
                // throws; FileOutputStream overwrites a zip left by an earlier attempt.
                try (InputStream input = connection.getInputStream(); FileOutputStream output = new FileOutputStream(zip)) {
                    byte[] buffer = new byte[1024];
                    long done = 0;
                    int read, shown = -1;
                    while ((read = input.read(buffer)) != -1) {
                        // Checked once per 1 KB chunk; Thread.interrupted also clears the flag.
                        if (Thread.interrupted()) {
                            throw new InterruptedIOException();
                        }
                        output.write(buffer, 0, read);
                        done += read;
                        // Multiplying before dividing keeps the precision, and long math avoids
                        // overflow on large files: 512000 of 1024000 bytes gives 100 * 512000 /
                        // 1024000 = 50.
                        int percent = length > 0 ? (int) (100 * done / length) : 0;
                        // Only changes are sent, so the handler gets one message per percent step
                        // instead of one per chunk.
                        if (percent != shown) {
                            shown = percent;
                            send(3, String.valueOf(percent));
                        }
                    }
                }
                send(4, "");
                send(1, "Unzipping " + name + " ...");
                // A damaged archive makes zip4j throw ZipException, an IOException, so it is
                // counted as a failure like a network error.
                new ZipFile(zip).extractAll(PrefsHelper.getDirectory(this));
                // Deleted only after a successful extraction; a failure leaves the zip on disk,
                // and the next attempt overwrites it.
                zip.delete();
            }
            MyAudio.resetEnabled = true;
            // Cleared before the last messages, so a back press after "Finished!" leaves without
            // asking.
            downloading = false;
            send(1, "Finished!");
            send(2, "");
        } catch (InterruptedIOException e) {
            send(5, "Download Stop!");
        } catch (IOException e) {
            // Two more tries, then the download stops with the error.
            failures++;
            // The first and second failures send 7; the third gives failures 3, 3 < 3 is false,
            // and 5 is sent.
            send(failures < 3 ? 7 : 5, "Download Error! " + e.getMessage());
        }
    }

    private void send(int what, String text) {
        // obtainMessage puts the text in Message.obj; sendMessage can be called from any thread.
        handler.sendMessage(handler.obtainMessage(what, text));
    }

    /** A message with an OK button that closes the screen. */
    public static void showMessage(One_Download_Unzip activity, String message) {
        // OK is set as the negative button, like "Yes" in onBackPressed, so the shared listener
        // receives the same button value in both dialogs.
        DownloadDialogClickListener listener = new DownloadDialogClickListener(activity, 0);
        new AlertDialog.Builder(activity).setTitle("Info!").setMessage(message).setNegativeButton("OK", listener).show();
    }
}
