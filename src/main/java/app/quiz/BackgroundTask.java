/*
 * Runs one of three jobs on a background thread, chosen by the mode given at construction. Mode 0
 * extracts the downloaded archive named by the Download_Unzip screen into its directory, shows
 * percent done in the header, deletes the archive and closes the screen. Mode 1 does no background
 * work; when it completes it checks connectivity and either posts an ongoing notification and
 * starts a MultiStepTask download, or shows an info dialog. Any other mode rereads every tbl_Main
 * row, converts every fourth one with PrefsHelper.convertText and writes each row back, while a
 * dialog on MenuMainActivity shows progress. Every AsyncTask callback switches on the same mode,
 * so the activity passed in must be the class that mode casts it to.
 */
package app.quiz;

import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.welvodor.epstopiklistening.Download_Unzip;
import com.welvodor.epstopiklistening.MenuMainActivity;
import com.welvodor.epstopiklistening.MyAudio;
import com.welvodor.epstopiklistening.R;

import util.PrefsHelper;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class BackgroundTask extends AsyncTask {
    public final AppCompatActivity activity;
    public final String resultStatus = "NOTOK";
    /**
     * Context handed to UserDatabaseHelper in the conversion mode; it may differ from the activity
     * whose views are updated.
     */
    public final Context context;
    /**
     * Selects the job: 0 unzips, 1 starts the download, and any other value converts the database.
     * It is fixed for the task's life.
     */
    public final int mode;

    /**
     * The second argument only supplies the database context. The first is cast to Download_Unzip
     * in modes 0 and 1 and to MenuMainActivity otherwise, so a mismatch fails with
     * ClassCastException at the first callback that casts it.
     */
    public BackgroundTask(AppCompatActivity activity, AppCompatActivity unzipHelper, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.context = unzipHelper;
    }

    /**
     * Runs on the main thread from onPostExecute as the last step of every mode.
     */
    public final void handleResult() {
        int mode = this.mode;
        AppCompatActivity activity = this.activity;
        switch (mode) {
            case 0:

                Download_Unzip downloadUnzip = (Download_Unzip) activity;
                downloadUnzip.headerText.setText("Finishing audio files ...");
                MyAudio.resetEnabled = true;
                // closes two seconds later without holding up the main thread, so the text is drawn
                downloadUnzip.headerText.postDelayed(downloadUnzip::finish, 2000);
                return;
            case 1:

                Download_Unzip downloadUnzip2 = (Download_Unzip) activity;
                // Connectivity is checked only here, after the empty background step, so an
                // offline device never starts the download task.
                if (PrefsHelper.isOnline(downloadUnzip2)) {
                    downloadUnzip2.notificationManager = NotificationManagerCompat.from(downloadUnzip2);
                    downloadUnzip2.notificationBuilder = new NotificationCompat.Builder(downloadUnzip2.getApplicationContext(), "channel-03");
                    // Notification channels exist only from API 26, so a channel is built and
                    // registered with the system NotificationManager only on those versions,
                    // before notify is called.
                    if (Build.VERSION.SDK_INT >= 26) {
                        NotificationChannel notificationChannel = com.applovin.impl.sdk.DownloadChannel.create();
                        com.applovin.impl.sdk.DownloadChannel.mute(notificationChannel);
                        NotificationManager notificationManager = ((NotificationManager) CompatHelper.getNotificationManager(downloadUnzip2));
                        notificationManager.createNotificationChannel(notificationChannel);
                    }
                    downloadUnzip2.notificationBuilder.setOngoing(true);
                    NotificationCompat.Builder downloader = downloadUnzip2.notificationBuilder;
                    // Fields are set directly on the builder; limitCharSequenceLength trims
                    // overlong text the same way setContentTitle and setContentText would.
                    downloader.mContentTitle = NotificationCompat.Builder.limitCharSequenceLength("Downloading ... ");
                    downloader.mContentText = NotificationCompat.Builder.limitCharSequenceLength(downloadUnzip2.fileName);
                    downloader.mNotification.icon = R.drawable.ic_action_refresh;
                    // -1 is NotificationCompat.PRIORITY_LOW, which sets importance on devices
                    // before API 26, where channels do not.
                    downloader.mPriority = -1;
                    downloader.mChannelId = "channel-03";
                    // Id 1 lets a later notify or cancel with the same id replace or remove this
                    // ongoing notification.
                    downloadUnzip2.notificationManager.notify(1, downloadUnzip2.notificationBuilder.build());
                    // The download itself runs in a MultiStepTask in its mode 0, with the same
                    // screen passed as both arguments.
                    MultiStepTask multiStepTask = new MultiStepTask(downloadUnzip2, downloadUnzip2, 0);
                    multiStepTask.execute(new String[0]);
                    Toast.makeText(downloadUnzip2.getApplicationContext(), "Starting Download!", Toast.LENGTH_SHORT).show();
                } else {
                    // The message is found by resource name, MyAudio.fontPrefix plus
                    // check_connection, so every prefix in use needs that string. For a missing
                    // name getIdentifier returns 0, and getString then throws
                    // Resources.NotFoundException.
                    String message = downloadUnzip2.getResources().getString(downloadUnzip2.getResources().getIdentifier(MyAudio.fontPrefix.concat("check_connection"), "string", downloadUnzip2.getPackageName()));
                    DialogClickListener dialogClickListener = new DialogClickListener(downloadUnzip2, 0);
                    // show() creates the dialog's views, which findViewById below needs; the
                    // builder's message is then replaced with the looked-up text.
                    AlertDialog alertDialog = new AlertDialog.Builder(downloadUnzip2).setTitle("Info!").setIcon(R.drawable.alert).setMessage("Hello world").setCancelable(true).setNegativeButton("OK", dialogClickListener).show();
                    TextView textView = (TextView) alertDialog.findViewById(android.R.id.message);
                    textView.setText(message);
                    textView.setTextSize(15.0f);
                    // Cancelling by back or an outside tap goes to FinishOnCancelListener instead
                    // of the OK button's DialogClickListener.
                    alertDialog.setOnCancelListener(new androidx.fragment.app.FinishOnCancelListener(downloadUnzip2, 1));
                    textView.setTypeface(null);
                    alertDialog.show();
                }
                return;
            default:
                ((MenuMainActivity) activity).convertDialog.cancel();
                return;
        }
    }


    /**
     * Does the mode's background work and returns a status string for onPostExecute. In mode 0,
     * null means success and a message means failure; the other modes always return "NOTOK".
     */
    public final String runInBackground() {
        int mode = this.mode;
        AppCompatActivity activity = this.activity;
        String status = "NOTOK";
        switch (mode) {
            case 0:
                try {
                    // The archive path is the download directory joined directly to fileName, so
                    // the directory string must end with a separator for the two to form one path.
                    FileInputStream fin = new FileInputStream(PrefsHelper.getDirectory((Download_Unzip) activity) + ((Download_Unzip) activity).fileName);
                    ZipInputStream zin = new ZipInputStream(new BufferedInputStream(fin));

                    try {
                        byte[] buffer;
                        // Reused for every entry; each read copies at most 1024 bytes.
                        buffer = new byte[1024];

                        String filename;
                        // Counts the entries written, for the percentage.
                        int x = 0;
                        ZipEntry ze;
                        while ((ze = zin.getNextEntry()) != null) {
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            filename = ze.getName();
                            String downloadPath = PrefsHelper.getDirectory((Download_Unzip) activity);
                            // An entry whose name resolves outside the download directory, such as
                            // ../x, is closed and skipped without being written, and it does not
                            // advance the progress count.
                            if (!isInsideFolder(downloadPath, filename)) {
                                zin.closeEntry();
                                continue;
                            }
                            // Each kept entry overwrites any existing file of the same name.
                            FileOutputStream fout = new FileOutputStream(downloadPath + filename);
                            try {
                                ++x;
                                // Integer percent of totalFiles: the 3rd of 12 entries gives 300 /
                                // 12 = 25. totalFiles must be nonzero, because integer division by
                                // zero throws.
                                publishProgress(new String[]{String.valueOf(x * 100 / ((Download_Unzip) activity).totalFiles)});
                                int size;
                                // Copies until read returns -1, which marks the end of this entry,
                                // not of the archive. baos is reset on each pass, so every chunk
                                // is written exactly once.
                                while ((size = zin.read(buffer)) != -1) {
                                    baos.write(buffer, 0, size);
                                    byte[] zipbytes = baos.toByteArray();
                                    fout.write(zipbytes);
                                    baos.reset();
                                }
                            } finally {
                                // Closed in finally so that a failed read does not leave the
                                // output file open.
                                fout.close();
                            }
                            zin.closeEntry();

                        }

                    } finally {
                        zin.close();
                    }
                    // The archive is deleted only after every entry was read without an
                    // IOException; on an error it stays in place.
                    File zipFile = new File(PrefsHelper.getDirectory((Download_Unzip) activity) + ((Download_Unzip) activity).fileName);
                    zipFile.delete();
                    // null tells onPostExecute that the unzip succeeded.
                    return null;

                } catch (IOException e) {
                    e.printStackTrace();
                    // onPostExecute shows this text in the header, and the screen stays open.
                    return "Unzip Error!";
                }

            case 1:
                // Nothing runs in the background for mode 1; handleResult does the work on the
                // main thread.
                return status;
            default:
                // One list per column read below. All lists grow together, so index num refers to
                // the same row in each.
                ArrayList<String> aryColumn1 = new ArrayList<String>();
                ArrayList<String> aryColumn2 = new ArrayList<String>();
                ArrayList<String> aryColumn3 = new ArrayList<String>();
                ArrayList<String> aryColumn4 = new ArrayList<String>();
                ArrayList<String> aryColumn5 = new ArrayList<String>();
                ArrayList<String> aryColumn6 = new ArrayList<String>();
                ArrayList<String> aryColumn7 = new ArrayList<String>();
                ArrayList<String> aryColumn8 = new ArrayList<String>();
                ArrayList<String> qTime = new ArrayList<String>();
                ArrayList<String> aryColumn10 = new ArrayList<String>();
                ArrayList<String> aryColumn11 = new ArrayList<String>();
                ArrayList<String> assSound = new ArrayList<String>();
                ArrayList<String> textSoundHelp = new ArrayList<String>();
                ArrayList<String> lev = new ArrayList<String>();
                ArrayList<String> lesRef = new ArrayList<String>();
                ArrayList<String> time2 = new ArrayList<String>();
                ArrayList<String> STYear = new ArrayList<String>();
                ArrayList<String> TSetNo = new ArrayList<String>();
                ArrayList<String> aryColumn19 = new ArrayList<String>();
                UserDatabaseHelper databaseHelper = new UserDatabaseHelper(this.context);

                try {
                    // Any IOException here becomes an Error, which ends the task instead of
                    // returning a status.
                    databaseHelper.removeOutdatedDatabase();

                } catch (IOException e) {
                    throw new Error("Unable to create database");
                }


                SQLiteDatabase myDataBase = UserDatabaseHelper.openUserDatabase();
                String selectQuery = "SELECT * FROM tbl_Main";
                // Rows come back in the table's default order, and that order fixes both the
                // every-fourth choice and the Column19 key used below.
                Cursor cursor = myDataBase.rawQuery(selectQuery, null);
                while (cursor.moveToNext()) {
                    // Columns 2 through 20 are read by index, skipping 0 and 1, so the table's
                    // column order must match what is read here.
                    aryColumn1.add(cursor.getString(2));
                    aryColumn2.add(cursor.getString(3));
                    aryColumn3.add(cursor.getString(4));
                    aryColumn4.add(cursor.getString(5));
                    aryColumn5.add(cursor.getString(6));
                    aryColumn6.add(cursor.getString(7));
                    aryColumn7.add(cursor.getString(8));
                    aryColumn8.add(cursor.getString(9));
                    qTime.add(cursor.getString(10));
                    aryColumn10.add(cursor.getString(11));
                    aryColumn11.add(cursor.getString(12));
                    assSound.add(cursor.getString(13));
                    textSoundHelp.add(cursor.getString(14));
                    lev.add(cursor.getString(15));
                    lesRef.add(cursor.getString(16));
                    time2.add(cursor.getString(17));
                    STYear.add(cursor.getString(18));
                    TSetNo.add(cursor.getString(19));
                    aryColumn19.add(cursor.getString(20));
                }
                // Everything is loaded and the connection closed before any row is written back.
                cursor.close();
                myDataBase.close();
                databaseHelper.close();
                // Convert every fourth row, starting at row 2
                int newItemPositionRT = 2;
                // With zero-based positions, rows 2, 6, 10 and so on are converted: once row 2 is
                // done, the target moves to 6. Every row, converted or not, is written back.
                for (int num = 0; num < aryColumn1.size(); num++) {
                    if (newItemPositionRT == num) {
                        aryColumn1.set(num, PrefsHelper.convertText((aryColumn1).get(num).toString()));
                        aryColumn2.set(num, PrefsHelper.convertText((aryColumn2).get(num).toString()));
                        aryColumn3.set(num, PrefsHelper.convertText((aryColumn3).get(num).toString()));
                        aryColumn4.set(num, PrefsHelper.convertText((aryColumn4).get(num).toString()));
                        aryColumn5.set(num, PrefsHelper.convertText((aryColumn5).get(num).toString()));
                        aryColumn6.set(num, PrefsHelper.convertText((aryColumn6).get(num).toString()));
                        aryColumn7.set(num, PrefsHelper.convertText((aryColumn7).get(num).toString()));
                        aryColumn8.set(num, PrefsHelper.convertText((aryColumn8).get(num).toString()));
                        qTime.set(num, PrefsHelper.convertText((qTime).get(num).toString()));
                        aryColumn10.set(num, PrefsHelper.convertText((aryColumn10).get(num).toString()));
                        aryColumn11.set(num, PrefsHelper.convertText((aryColumn11).get(num).toString()));
                        assSound.set(num, PrefsHelper.convertText((assSound).get(num).toString()));
                        textSoundHelp.set(num, PrefsHelper.convertText((textSoundHelp).get(num).toString()));
                        lev.set(num, PrefsHelper.convertText((lev).get(num).toString()));
                        lesRef.set(num, PrefsHelper.convertText((lesRef).get(num).toString()));
                        time2.set(num, PrefsHelper.convertText((time2).get(num).toString()));
                        STYear.set(num, PrefsHelper.convertText((STYear).get(num).toString()));
                        TSetNo.set(num, PrefsHelper.convertText((TSetNo).get(num).toString()));
                        newItemPositionRT = newItemPositionRT + 4;
                    }
                    // Reports the zero-based row index to onProgressUpdate, which displays it in
                    // mode 2.
                    publishProgress(new Integer[]{num});
                    // Each row opens its own helper, connection and transaction. A failing row is
                    // logged and skipped, and rows written earlier stay committed.
                    UserDatabaseHelper shMyDbHelper = new UserDatabaseHelper(this.context);
                    SQLiteDatabase dbShare = UserDatabaseHelper.openUserDatabase();


                    try {
                        dbShare.beginTransaction();
                        // The 17 placeholders take the lists in order, and the last one, on
                        // Column19, picks the row.
                        String insertQuery = "UPDATE tbl_Main SET Column1  = ?, Column2  = ?, Column3  = ?, Column4  = ?, Column5  = ?, Column6  = ?, Column7  = ?, Column8  = ?, " +
                                "Column9  = ?, Column10  = ?, Column11  = ?, Column12  = ?, Column13  = ?, Column14  = ?, Column15  = ?, Column16  = ?, Column17  = ? Where Column19 = ?";

                        SQLiteStatement stmt = dbShare.compileStatement(insertQuery);
                        stmt.clearBindings();
                        stmt.bindString(1, (aryColumn1).get(num).toString());
                        stmt.bindString(2, (aryColumn2).get(num).toString());
                        stmt.bindString(3, (aryColumn3).get(num).toString());
                        stmt.bindString(4, (aryColumn4).get(num).toString());
                        stmt.bindString(5, (aryColumn5).get(num).toString());
                        stmt.bindString(6, (aryColumn6).get(num).toString());
                        stmt.bindString(7, (aryColumn7).get(num).toString());
                        stmt.bindString(8, (aryColumn8).get(num).toString());
                        stmt.bindString(9, (qTime).get(num).toString());
                        stmt.bindString(10, (aryColumn10).get(num).toString());
                        stmt.bindString(11, (aryColumn11).get(num).toString());
                        stmt.bindString(12, (assSound).get(num).toString());
                        stmt.bindString(13, (textSoundHelp).get(num).toString());
                        stmt.bindString(14, (lev).get(num).toString());
                        stmt.bindString(15, (lesRef).get(num).toString());
                        stmt.bindString(16, (time2).get(num).toString());
                        stmt.bindString(17, (STYear).get(num).toString());
                        // The key assumes Column19 holds the 1-based position of the row in the
                        // SELECT order; list index 0 updates the row whose Column19 is 1.
                        stmt.bindString(18, String.valueOf(num + 1));
                        stmt.executeInsert();
                        // Without this call endTransaction rolls back, so a row whose bind or
                        // execute threw is left unchanged.
                        dbShare.setTransactionSuccessful();
                    } catch (Exception e) {
                        Log.w("Exception:", e);
                    } finally {
                        dbShare.endTransaction();
                        dbShare.close();
                        shMyDbHelper.close();
                    }
                }

            // onPostExecute ignores this status in the conversion mode.
            return status;
        }
    }

    /**
     * Returns whether base + name stays under base once getCanonicalPath has resolved .. and
     * links. When base ends with a separator, the target must start with the canonical base plus a
     * separator: /data/x/ with ../xy resolves to /data/xy and is rejected. Otherwise only a plain
     * prefix test is made. An empty base is taken as the working directory.
     */
    private static boolean isInsideFolder(String base, String name) throws IOException {
        String baseDir = new File(base.isEmpty() ? "." : base).getCanonicalPath();
        String target = new File(base + name).getCanonicalPath();
        if (base.isEmpty() || base.endsWith(File.separator) || base.endsWith("/")) {
            return target.startsWith(baseDir + File.separator);
        }
        return target.startsWith(baseDir);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        switch (mode) {
            case 0:
                String[] param0 = (String[]) params;
                return runInBackground();
            case 1:
                String[] param = (String[]) params;
                return runInBackground();
            default:
                String[] paramAll = (String[]) params;
                return runInBackground();
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        int mode = this.mode;
        switch (mode) {
            case 0:
                String streamResult = (String) result;
                // a failed unzip returns its error, which is shown instead of closing the screen
                if (streamResult != null) {
                    ((Download_Unzip) this.activity).headerText.setText(streamResult);
                    return;
                }
                handleResult();
                return;
            case 1:
                // The status is not checked in this mode or the next; handleResult always runs.
                String streamResult22 = (String) result;
                handleResult();
                return;
            default:
                String streamResult2 = (String) result;
                handleResult();
                return;
        }
    }

    @Override
    public final void onPreExecute() {
        int mode = this.mode;
        AppCompatActivity activity = this.activity;
        switch (mode) {
            case 0:
                ((Download_Unzip) activity).headerText.setText("Unzipping audio files ...");
                return;
            case 1:
                return;
            // The dialog opened here is cancelled by handleResult when the task ends.
            default:
                ((MenuMainActivity) activity).convertDialog.show();
        }
    }

    @Override
    public final void onProgressUpdate(Object[] values) {
        int mode = this.mode;
        AppCompatActivity activity = this.activity;
        switch (mode) {
            case 0:
                String[] progress = (String[]) values;
                super.onProgressUpdate(progress);
                Download_Unzip downloadUnzip = (Download_Unzip) activity;
                // The percent is appended right after the ellipsis, giving for example ...25%.
                downloadUnzip.headerText.setText("Unzipping audio files ..." + progress[0] + "%");
                return;
            // Only mode 2 shows the row number. Other conversion modes publish the same Integer
            // values, but they reach the default branch, which displays nothing.
            case 2:
                Integer[] rowNumbers = (Integer[]) values;
                ((MenuMainActivity) activity).convertDialog.setMessage("Converting ...!" + " Row Num: " + rowNumbers[0]);
                super.onProgressUpdate(rowNumbers);
                return;
            default:
                super.onProgressUpdate(values);
        }
    }
}
