/*
 * Downloads the file named by FullVersionSplash.fileName from the address in statusText into the
 * app's storage folder, and tracks it in a notification. onPreExecute posts the notification at
 * 0%, doInBackground streams the body to disk and publishes whole percentages that
 * onProgressUpdate draws, and onPostExecute removes the notification. It then either shows the
 * error or starts UnzipTask in mode 0. The task reads and writes the activity's
 * notificationBuilder, notificationManager, version and downloading fields, so the builder and
 * manager must be set before execute.
 */
package app.quiz;

import android.app.Notification;
import android.content.Context;
import android.os.AsyncTask;

import com.welvodor.epstopiklistening.FullVersionSplash;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import util.PrefsHelper;

public final class DownloadTask extends AsyncTask {
    /**
     * Read for fileName, statusText and the notification fields. context is used only to find the
     * storage folder.
     */
    public final FullVersionSplash activity;
    public final Context context;

    public DownloadTask(FullVersionSplash fullVersionSplash, FullVersionSplash context) {
        super();
        this.activity = fullVersionSplash;
        this.context = context;
    }

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] params) {
        // PrefsHelper.getDirectory gives the folder the file is saved in, joined to fileName by
        // new File(folder, name).
        String storagePath = PrefsHelper.getDirectory(this.context);
        // If the task was cancelled before work began, nothing is downloaded and null is returned.
        // AsyncTask then calls onCancelled instead of onPostExecute, so no unzip starts.
        if (isCancelled()) {
            cancel(true);
        } else {
            try {
                // This changes only the builder. The new text appears with the next notify, from
                // onProgressUpdate.
                FullVersionSplash.getNotificationBuilder(this.activity).setContentText("Downloading ... ");
                File file = new File(storagePath, this.activity.fileName);
                // the length comes from a plain connection, the data from the HTTP client
                URLConnection connection = new URL(this.activity.statusText + this.activity.fileName).openConnection();
                connection.connect();
                HttpClient httpClient = new DefaultHttpClient();
                // The address is statusText with fileName appended as is, so statusText must end
                // with any separator the path needs.
                HttpGet httpGet = new HttpGet(this.activity.statusText + this.activity.fileName);
                HttpResponse response = httpClient.execute(httpGet);
                int statusCode = response.getStatusLine().getStatusCode();
                // Any status outside 200 to 299 aborts the request and becomes an error message
                // through the catch below. For example, 404 gives Download Error! Unexpected code
                // 404.
                if (200 > statusCode || statusCode >= 300) {
                    httpGet.abort();
                    throw new IOException("Unexpected code " + statusCode);
                }
                int contentLength = connection.getContentLength();
                // Bytes are read 1024 at a time from an 8192-byte buffered stream, and each chunk
                // is written to the file at once, so memory use does not grow with the file size.
                BufferedInputStream bufferedInputStream = new BufferedInputStream(response.getEntity().getContent(), 8192);
                byte[] buffer = new byte[1024];
                FileOutputStream fileOutputStream = new FileOutputStream(file.getPath());
                try {
                    long downloaded = 0;
                    while (true) {
                        int read = bufferedInputStream.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        downloaded += (long) read;
                        // downloaded is a long so 100 * downloaded does not overflow for files over about 21 MB. For
                        // example, 512 KB of a 2 MB file gives 25.
                        // No length (-1) or a length of 0 gives no progress.
                        if (contentLength > 0) {
                            // One update is published per chunk, so the same percentage can be
                            // sent many times in a row.
                            publishProgress(new Integer[]{(int) ((100 * downloaded) / ((long) contentLength))});
                        }
                        fileOutputStream.write(buffer, 0, read);
                    }
                    fileOutputStream.flush();
                } finally {
                    // The file stream is closed and the request aborted even when a read or write
                    // throws. The exception then reaches the outer catch.
                    fileOutputStream.close();
                    httpGet.abort();
                    bufferedInputStream.close();
                }
                return null;
            } catch (Exception e) {
                // An error is returned as the text onPostExecute shows; null means success.
                return "Download Error! " + e.getMessage();
            }
        }
        // Reached only in the cancelled case.
        return null;
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object resultValue) {
        // This runs after both success and failure. UnzipTask starts only after a download
        // without error.
        super.onPostExecute((String) resultValue);
        FullVersionSplash fullVersionSplash = this.activity;
        NotificationCompat.Builder builder = fullVersionSplash.notificationBuilder;
        CharSequence buildText = NotificationCompat.Builder.limitCharSequenceLength("Completing Download ... ");
        builder.mContentText = buildText;
        // The bar is shown full before the notification is removed.
        fullVersionSplash.notificationBuilder.setProgress(100, 100, false);
        fullVersionSplash.notificationBuilder.setOngoing(true);
        NotificationManagerCompat notificationHelper = fullVersionSplash.notificationManager;
        Notification notification = fullVersionSplash.notificationBuilder.build();
        int notificationId = fullVersionSplash.version;
        notificationHelper.notify(notificationId, notification);
        // The notification is posted and then cancelled under the same id, version, so it leaves
        // the shade when the download ends, with or without an error.
        fullVersionSplash.notificationManager.cancel(notificationId);
        // downloading is cleared for both results, before the result is checked.
        fullVersionSplash.downloading = false;
        if (resultValue != null) {
            fullVersionSplash.statusLabel.setText((String) resultValue);
            return;
        }
        // UnzipTask mode 0 reads the saved file from the storage folder and reports into
        // statusLabel.
        new UnzipTask(fullVersionSplash, 0).execute(new String[0]);
    }

    @Override // android.os.AsyncTask
    public final void onPreExecute() {
        super.onPreExecute();
        FullVersionSplash fullVersionSplash = this.activity;
        // A max of 100 with indeterminate set to false gives a determinate bar that starts at 0.
        fullVersionSplash.notificationBuilder.setProgress(100, 0, false);
        fullVersionSplash.notificationManager.notify(fullVersionSplash.version, fullVersionSplash.notificationBuilder.build());
    }

    @Override // android.os.AsyncTask
    public final void onProgressUpdate(Object[] values) {
        // values holds the single Integer published per chunk, and only the first element is used.
        Integer[] progress = (Integer[]) values;
        FullVersionSplash fullVersionSplash = this.activity;
        fullVersionSplash.notificationBuilder.setProgress(100, progress[0].intValue(), false);
        NotificationManagerCompat notificationHelper = fullVersionSplash.notificationManager;
        notificationHelper.notify(fullVersionSplash.version, fullVersionSplash.notificationBuilder.build());
        super.onProgressUpdate(progress);
    }
}
