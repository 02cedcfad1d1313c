/*
 * Applies status messages from background work to the UI of one of five screens, chosen by the
 * kind given at construction. Kind 1 is a pack download screen, 2 a download-and-unzip screen with
 * a progress notification, 3 a database setup screen, 4 a settings screen, and any other kind an
 * audio unzip screen. The work posts a Message whose what code selects the step and whose obj,
 * where read, carries a String. Handling runs on the thread of the looper passed in, which Android
 * requires to be the thread that created the views.
 */
package app.tasks;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.welvodor.epstopiklistening.MenuMainActivity;
import com.welvodor.epstopiklistening.MyAudio;
import com.welvodor.epstopiklistening.One_Download_PAD;
import com.welvodor.epstopiklistening.One_Download_Unzip;
import com.welvodor.epstopiklistening.PhoneChangeScreen;
import com.welvodor.epstopiklistening.S_SetupDbs;
import com.welvodor.epstopiklistening.Setting;
import com.welvodor.epstopiklistening.UnzipFreeAudio;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executors;

import dispatch.DispatchRunnable;
import util.PrefsHelper;
import assetpack.PackManagerImpl;

/**
 * One handler serves several screens. The kind selects the branch, and the owner must be the
 * matching type. Each holds its activity directly.
 */
public final class MessageHandler extends Handler {

    /**
     * Stored as Object and cast on each message to the class that kind names; a mismatch throws
     * ClassCastException when a message arrives.
     */
    public final Object owner;
    public final int kind;

    /**
     * Any Activity is accepted, and its pairing with kind is not checked.
     */
    public MessageHandler(Activity activity, Looper looper, int kind) {
        super(looper);
        this.kind = kind;
        owner = activity;
    }


    @Override
    public final void handleMessage(Message message) {
        switch (kind){
            case 1:
                super.handleMessage(message);
                // Code 1 carries title text, and every other code finishes the job. It queues a
                // DispatchRunnable for the audio_files pack on the pack manager's executor, shows
                // a toast and closes the screen. getTask does not block, so the screen does not
                // wait for that work.
                if (message.what == 1) {
                    String text = (String) message.obj;
                    ((One_Download_PAD)owner).titleText.setText(text);
                } else {
                    PackManagerImpl downloadManager = (PackManagerImpl) ((One_Download_PAD) owner).downloadManager;
                    TaskCompletionSource source = new TaskCompletionSource<>();
                    downloadManager.executorProvider.get().execute(new DispatchRunnable(downloadManager, "audio_files", source, 21, 0));
                    source.getTask();
                    Toast.makeText(((One_Download_PAD)owner), "Done Successfully!", Toast.LENGTH_LONG).show();
                    ((One_Download_PAD)owner).finish();
                    break;
                }
                break;
            case 2:
                super.handleMessage(message);

                // Codes 1 to 7 drive the unzip screen, and any other code is ignored.
                if (message.what == 1) {
                    String status = (String) message.obj;
                    ((One_Download_Unzip)owner).statusText.setText(status);
                } else if (message.what == 2) {
                    ((One_Download_Unzip)owner).showMessage(((One_Download_Unzip)owner), ((One_Download_Unzip)owner).getResources().getString(((One_Download_Unzip)owner).getResources().getIdentifier(MyAudio.fontPrefix.concat("paid_msg"), "string", ((One_Download_Unzip)owner).getPackageName())));
                    ((One_Download_Unzip)owner).notificationManager.cancel(((One_Download_Unzip)owner).notificationId);
                } else if (message.what == 3) {
                    // obj must be a whole-number string such as "42", which is shown as
                    // "Downloading ... 42%" and drives a bar out of 100. Non-numeric text makes
                    // parseInt throw NumberFormatException.
                    String percent = (String) message.obj;
                    ((One_Download_Unzip)owner).notificationBuilder.setContentText("Downloading ... " + percent + "%");
                    ((One_Download_Unzip)owner).notificationBuilder.setProgress(100, Integer.parseInt(percent), false);
                    ((One_Download_Unzip)owner).notificationManager.notify(((One_Download_Unzip)owner).notificationId, ((One_Download_Unzip)owner).notificationBuilder.build());
                } else if (message.what == 4) {
                    ((One_Download_Unzip)owner).notificationManager.cancel(((One_Download_Unzip)owner).notificationId);
                } else if (message.what == 5) {
                    // Stops the download by showing the error in red, clearing the downloading
                    // flag, hiding the progress view and removing the notification.
                    String errorText = (String) message.obj;
                    ((One_Download_Unzip)owner).statusText.setText(errorText);
                    ((One_Download_Unzip)owner).statusText.setTextColor(Color.RED);
                    ((One_Download_Unzip)owner).downloading = false;
                    ((One_Download_Unzip)owner).progressView.setVisibility(View.GONE);
                    ((One_Download_Unzip)owner).notificationManager.cancel(((One_Download_Unzip)owner).notificationId);
                    Toast.makeText(((One_Download_Unzip)owner), "Download Stop!", Toast.LENGTH_LONG).show();
                } else if (message.what == 6) {
                    ((One_Download_Unzip)owner).statusText.setTextColor(Color.RED);
                } else if (message.what == 7) {
                    // Resets the same state as code 5 and re-enables the button. It then replaces
                    // the executor field with a new five-thread pool before calling startDownloads
                    // again.
                    String errorText = (String) message.obj;
                    ((One_Download_Unzip)owner).downloadButton.setEnabled(true);
                    ((One_Download_Unzip)owner).statusText.setText(errorText);
                    ((One_Download_Unzip)owner).statusText.setTextColor(Color.RED);
                    ((One_Download_Unzip)owner).downloading = false;
                    ((One_Download_Unzip)owner).progressView.setVisibility(View.GONE);
                    ((One_Download_Unzip)owner).notificationManager.cancel(((One_Download_Unzip)owner).notificationId);
                    ((One_Download_Unzip)owner).executor= Executors.newFixedThreadPool(5);
                    One_Download_Unzip.startDownloads(((One_Download_Unzip)owner));
                }
                break;
            case 3:
                super.handleMessage(message);

                if (message.what == 1) {
                    String text=(String)message.obj;
                    ((S_SetupDbs)owner).statusText.setText(text);
                } else if (message.what == 2) {
                    ((S_SetupDbs)owner).statusText.setText("Download Error!");
                } else if (message.what == 3) {
                    // After showing the text, opens the main menu and finishes this screen so that
                    // it leaves the back stack.
                    String text=(String)message.obj;
                    ((S_SetupDbs)owner).statusText.setText(text);
                    Intent menuIntent = new Intent(((S_SetupDbs)owner).getBaseContext(), MenuMainActivity.class);
                    ((S_SetupDbs)owner).startActivity(menuIntent);
                    ((S_SetupDbs)owner).finish();
                } else if (message.what == 4) {
                    ((S_SetupDbs)owner).progressBar.setVisibility(View.GONE);
                    ((S_SetupDbs)owner).messageText.setText("Download Error!");
                    ((S_SetupDbs)owner).statusText.setText("Please, check your network connection.");
                }
                break;
            case 4:
                super.handleMessage(message);

                // Only code 1 is handled. The status comes from PrefsHelper in mode 19, and any
                // value other than exactly Status_OK, null included, hides the status layout.
                // PhoneChangeScreen opens in either case.
                if (message.what == 1){
                    String mode = new PrefsHelper(19, (Object) null).readStatus(((Setting)owner).getApplicationContext());
                    if (!TextUtils.equals(mode, "Status_OK")){
                        ((Setting)owner).statusLayout.setVisibility(View.GONE);
                    }
                    String msg = (String)message.obj;
                    Intent i2= new Intent();
                    i2.setClass(((Setting)owner), PhoneChangeScreen.class);
                    ((Setting)owner).startActivity(i2);
                }
                break;
            default:
                // Codes 1 to 4 each copy obj into the status text, code 5 moves to the main menu
                // and finishes, and other codes are ignored.
                super.handleMessage(message);

                if(message.what == 1){
                    String status = (String)message.obj;
                    ((UnzipFreeAudio)owner).statusText.setText(status);
                }
                else if(message.what == 2){
                    String status= (String)message.obj;
                    ((UnzipFreeAudio)owner).statusText.setText(status);
                }
                else if(message.what == 3){
                    String status= (String)message.obj;
                    ((UnzipFreeAudio)owner).statusText.setText(status);
                }
                else if(message.what == 4){
                    String status= (String)message.obj;
                    ((UnzipFreeAudio)owner).statusText.setText(status);
                }
                else if(message.what == 5){
                    Intent menuIntent= new Intent(((UnzipFreeAudio)owner).getBaseContext(), MenuMainActivity.class);
                    ((UnzipFreeAudio)owner).startActivity(menuIntent);
                    ((UnzipFreeAudio)owner).finish();
                }
        }
    }
}
