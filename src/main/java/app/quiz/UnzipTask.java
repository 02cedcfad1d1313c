/*
 * Runs one of two jobs for FullVersionSplash, chosen by mode. Mode 0 extracts the downloaded zip
 * named by fileName into the storage folder and shows a percentage in statusLabel. It then deletes
 * the archive, sets MyAudio.resetEnabled and closes the activity two seconds later. Any other mode
 * does no background work: onPostExecute goes straight to afterUnzip. When online, afterUnzip sets
 * up a download notification and starts DownloadTask, whose success starts a mode 0 UnzipTask.
 * When offline, it shows a connection dialog whose OK button closes the activity.
 */
package app.quiz;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.AsyncTask;
import android.os.Build;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FinishOnCancelListener;

import com.applovin.impl.sdk.DownloadChannel;
import com.welvodor.epstopiklistening.FullVersionSplash;
import com.welvodor.epstopiklistening.MyAudio;
import com.welvodor.epstopiklistening.R;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import util.PrefsHelper;

public final class UnzipTask extends AsyncTask {
    /**
     * 0 extracts the archive. Every other value leads to the download path in afterUnzip.
     */
    public final int mode;
    public final FullVersionSplash activity;
    public final String result;

    public UnzipTask(FullVersionSplash activity, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
        // result is never reassigned: modes other than 0 yield "NOTOK", which onPostExecute
        // ignores. Mode 0 yields null once the zip is extracted, else the error it shows.
        this.result = "NOTOK";
    }

    public final String unzipFiles() {
        String str = this.result;
        switch (this.mode) {
            case 0:
                FullVersionSplash fullVersionSplash = this.activity;
                try {
                    // The folder and fileName are joined as plain strings, so getDirectory must
                    // end with a separator to reach the file DownloadTask saved with new
                    // File(folder, fileName).
                    FileInputStream fileInputStream = new FileInputStream(PrefsHelper.getDirectory(fullVersionSplash) + fullVersionSplash.fileName);
                    ZipInputStream zipInputStream = new ZipInputStream(new BufferedInputStream(fileInputStream));
                    try {
                        int i = 0;
                        while (true) {
                            ZipEntry nextEntry = zipInputStream.getNextEntry();
                            if (nextEntry == null) {
                                break;
                            }
                            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                            byte[] buffer = new byte[1024];
                            String name = nextEntry.getName();
                            String storagePath = PrefsHelper.getDirectory(fullVersionSplash);
                            // The entry name is appended as is and may contain folders or ..
                            // parts. isInsideFolder checks the resolved path below.
                            File outFile = new File(storagePath + name);
                            i++;
                            // Progress is the number of entries seen so far over totalFiles, in
                            // whole steps. For example, the 3rd of 12 entries gives 25. totalFiles
                            // must be above 0, and entries beyond it push the value past 100.
                            publishProgress(new String[]{String.valueOf((i * 100) / fullVersionSplash.totalFiles)});
                            // only entries that stay inside the storage folder get a file and their data written
                            if (isInsideFolder(storagePath, outFile)) {
                                // An entry whose parent folder does not yet exist makes
                                // FileOutputStream throw FileNotFoundException, an IOException, so
                                // the whole unzip ends with Unzip Error!
                                FileOutputStream fileOutputStream = new FileOutputStream(outFile);
                                try {
                                    while (true) {
                                        int read = zipInputStream.read(buffer);
                                        if (read == -1) {
                                            break;
                                        }
                                        byteArrayOutputStream.write(buffer, 0, read);
                                        // Each chunk passes through byteArrayOutputStream, and
                                        // reset() empties it, so every read is written exactly
                                        // once.
                                        fileOutputStream.write(byteArrayOutputStream.toByteArray());
                                        byteArrayOutputStream.reset();
                                    }
                                } finally {
                                    fileOutputStream.close();
                                }
                            }
                            // closeEntry skips any unread data, including that of entries outside
                            // the folder, before the next getNextEntry.
                            zipInputStream.closeEntry();
                        }
                    } finally {
                        zipInputStream.close();
                    }
                    // The archive is deleted only when every entry was handled without an
                    // IOException. On failure it stays, and the task returns "Unzip Error!".
                    new File(PrefsHelper.getDirectory(fullVersionSplash) + fullVersionSplash.fileName).delete();
                    str = null;
                } catch (IOException e) {
                    e.printStackTrace();
                    return "Unzip Error!";
                }
                return str;
            default:
                return str;
        }
    }

    /**
     * Compares canonical paths, which resolve .. parts and symbolic links. The base gets a
     * trailing separator, so a sibling such as /data/files2/a is not taken to be inside
     * /data/files. An empty folder stands for the working folder.
     */
    private static boolean isInsideFolder(String folder, File file) throws IOException {
        String basePath = new File(folder.isEmpty() ? "." : folder).getCanonicalPath();
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        return file.getCanonicalPath().startsWith(basePath);
    }

    public final void afterUnzip() {
        int i = this.mode;
        FullVersionSplash fullVersionSplash = this.activity;
        switch (i) {
            case 0:
                fullVersionSplash.statusLabel.setText("Finishing audio files ...");
                MyAudio.resetEnabled = true;
                // closes two seconds later without holding up the main thread, so the text is drawn
                fullVersionSplash.statusLabel.postDelayed(fullVersionSplash::finish, 2000);
                return;
            default:
                // Non-zero modes reach here from onPostExecute.
                if (PrefsHelper.isOnline(fullVersionSplash)) {
                    fullVersionSplash.notificationManager = NotificationManagerCompat.from(fullVersionSplash);
                    // The manager and builder are stored on the activity because DownloadTask
                    // reads them from there for every update.
                    fullVersionSplash.notificationBuilder = new NotificationCompat.Builder(fullVersionSplash.getApplicationContext(), "channel-03");
                    // Notification channels exist from Android 8.0 (API 26). Older versions take
                    // the channel id but have no channel to create.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationChannel channel = DownloadChannel.create();
                        DownloadChannel.mute(channel);
                        ((NotificationManager) CompatHelper.getNotificationManager(fullVersionSplash)).createNotificationChannel(channel);
                    }
                    fullVersionSplash.notificationBuilder.setOngoing(true);
                    NotificationCompat.Builder downloader = fullVersionSplash.notificationBuilder;
                    CharSequence buildText = NotificationCompat.Builder.limitCharSequenceLength("Downloading ... ");
                    downloader.mContentTitle = buildText;
                    downloader.mContentText = NotificationCompat.Builder.limitCharSequenceLength(fullVersionSplash.fileName);
                    downloader.mNotification.icon = R.drawable.img_0178;
                    // -1 is NotificationCompat.PRIORITY_LOW.
                    downloader.mPriority = -1;
                    downloader.mChannelId = "channel-03";
                    fullVersionSplash.notificationManager.notify(1, fullVersionSplash.notificationBuilder.build());
                    // The same activity is passed as both arguments: as the owner of the shared
                    // fields and as the context for the storage folder.
                    new DownloadTask(fullVersionSplash, fullVersionSplash).execute(new String[0]);
                    // 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(fullVersionSplash.getApplicationContext(), "Starting Download!", 0).show();
                    return;
                }
                String string = fullVersionSplash.getResources().getString(fullVersionSplash.getResources().getIdentifier(MyAudio.fontPrefix.concat("check_connection"), "string", fullVersionSplash.getPackageName()));
                // Index 2 makes the OK (negative) button finish FullVersionSplash.
                DialogClickListener downloadDialogListener = new DialogClickListener(fullVersionSplash, 2);
                // A message is set so the dialog builds a visible message view, whose text is
                // replaced below.
                Dialog dialog = new AlertDialog.Builder(fullVersionSplash).setTitle("Info!").setIcon(R.drawable.warning).setMessage("Hello world").setCancelable(true).setNegativeButton("OK", downloadDialogListener).create();
                dialog.show();
                // The message view is looked up after show(), once the dialog has built its
                // content.
                TextView textView = (TextView) dialog.findViewById(16908299);
                textView.setText(string);
                textView.setTextSize(15.0f);
                // With this listener, cancelling the dialog by back or an outside tap goes to
                // FinishOnCancelListener with index 2, as well as the OK button closing the
                // activity.
                dialog.setOnCancelListener(new FinishOnCancelListener(fullVersionSplash, 2));
                textView.setTypeface(null);
                dialog.show();
                return;
        }
    }

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] params) {
        // Both modes do the same and ignore params. unzipFiles branches on mode itself.
        switch (this.mode) {
            case 0: {
                String[] urls = (String[]) params;
                return unzipFiles();
            }
            default: {
                String[] urls = (String[]) params;
                return unzipFiles();
            }
        }
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object resultValue) {
        // In mode 0 a null result means success. Any text is shown instead, afterUnzip is skipped,
        // and the activity stays open.
        switch (this.mode) {
            case 0: {
                String text = (String) resultValue;
                if (text != null) {
                    this.activity.statusLabel.setText(text);
                    return;
                }
                afterUnzip();
                return;
            }
            default: {
                // Other modes always go on to afterUnzip, whatever the result.
                String text = (String) resultValue;
                afterUnzip();
                return;
            }
        }
    }

    @Override // android.os.AsyncTask
    public final void onPreExecute() {
        switch (this.mode) {
            case 0:
                // Mode 0 only. The other modes show nothing before their work.
                this.activity.statusLabel.setText("Unzipping audio files ...");
                return;
            default:
                return;
        }
    }

    @Override // android.os.AsyncTask
    public final void onProgressUpdate(Object[] values) {
        switch (this.mode) {
            case 0:
                String[] progress = (String[]) values;
                super.onProgressUpdate(progress);
                // For example, a progress of 25 shows Unzipping audio files ...25%, with no space
                // before the number.
                this.activity.statusLabel.setText("Unzipping audio files ..." + progress[0] + "%");
                return;
            default:
                super.onProgressUpdate(values);
                return;
        }
    }
}
