/*
 * Runs one of three background jobs on the object passed in, chosen by the task number, and
 * reports progress to that object's Handler as Messages whose what code and text the screen shows.
 * Task 12 either requests the audio_files asset pack when no path for it is known yet, or extracts
 * audio2.zip from that pack into the files directory. Task 13 looks up this device's registration
 * through a SOAP service and marks it with the device id, then clears the stored registration and
 * full-version flags and enables audio. Task 14 copies audio.zip from the bundled assets, unzips
 * it and deletes the copy. The object must be the screen type its task number expects, or the cast
 * throws ClassCastException.
 */
package androidx.activity;

import com.google.android.play.core.assetpacks.AssetPackManager;
import assetpack.PackManagerImpl;
import assetpack.PackService;
import assetpack.PackStateCallback;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.welvodor.epstopiklistening.MyAudio;
import com.welvodor.epstopiklistening.One_Download_PAD;
import com.welvodor.epstopiklistening.Setting;
import com.welvodor.epstopiklistening.UnzipFreeAudio;

import app.quiz.CryptoUtil;

import util.PrefsHelper;

import app.ui.SoapRequestClient;

import text.StringHelper;

import net.lingala.zip4j.ZipFile;

import net.lingala.zip4j.exception.ZipException;

import net.lingala.zip4j.model.FileHeader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.List;

/**
 * Holds a task number and its target so one Runnable class can serve all three jobs; any number
 * other than 12, 13 or 14 makes run do nothing.
 */
public final class TaskRunnable implements Runnable {
    public final int taskId;
    public final Object target;

    /**
     * The argument order is target, then task number. Nothing is checked here, so a mismatched
     * pair only fails when run casts the target.
     */
    public TaskRunnable(Object obj, int i) {
        this.taskId = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.taskId;
        Object obj = this.target;
        switch (i) {
            case 12:
                {
                    One_Download_PAD have_downloadPAD = (One_Download_PAD) obj;
                    // On this handler, what 1 carries status text and what 2 is sent only once
                    // extraction has finished.
                    Message replacingZipFileMsg = have_downloadPAD.mainHandler.obtainMessage(1, "Placing Zip File .... ");
                    have_downloadPAD.mainHandler.sendMessage(replacingZipFileMsg);

                    String packPath = have_downloadPAD.getAudioPackPath();
                    // A null path means the pack is not on the device yet, so a download of
                    // audio_files is requested with a listener on its completion; nothing is
                    // extracted in this run.
                    if (packPath == null) {
                        AssetPackManager manager = have_downloadPAD.downloadManager;
                        List list = Collections.singletonList("audio_files");
                        PackManagerImpl downloadManager = (PackManagerImpl) manager;
                        ((PackService) downloadManager.serviceProvider.get()).requestPacks(list, new PackStateCallback(downloadManager), downloadManager.executorSource.executor())
                                .addOnCompleteListener(new com.applovin.impl.sdk.ad.PackStateLogger(have_downloadPAD, "audio_files", 1));
                    }
                    if (packPath != null) {
                        // The zip is looked for directly inside the pack folder, as packPath, a
                        // separator, then audio2.zip.
                        File zipFile = new File(StringHelper.appendAll(StringHelper.builder(packPath), File.separator, "audio2.zip"));

                        if (zipFile.exists()) {
                            Message zippedAudioMsg = have_downloadPAD.mainHandler.obtainMessage(1, "Extracting Audio Files .... ");
                            have_downloadPAD.mainHandler.sendMessage(zippedAudioMsg);

                            try {
                                ZipFile extractor = new ZipFile(zipFile);

                                // The headers are read once for the count, and each pass then
                                // fetches one entry by index.
                                int total = extractor.getFileHeaders().size();
                                for (int i2 = 0; i2 < total; i2++) {
                                    FileHeader entry = extractor.getFileHeaders().get(i2);
                                    extractor.extractFile(entry.getFileName(), have_downloadPAD.getFilesDir() + File.separator);
                                    // Progress is taken before the entry counts as done, so with 4
                                    // entries the messages read 0%, 25%, 50% and 75%, never 100%;
                                    // the what-2 message below marks the end.
                                    double progress = ((double) i2 / (double) total) * 100.;
                                    String progressString = String.format("%.0f", progress);
                                    Message progressMessage = have_downloadPAD.mainHandler.obtainMessage(1, "Extracting Audio Files .... " + progressString + "%");
                                    have_downloadPAD.mainHandler.sendMessage(progressMessage);
                                }
                            } catch (ZipException e) {
                                e.printStackTrace();
                                // the failure is shown, and no success is reported
                                have_downloadPAD.mainHandler.sendMessage(have_downloadPAD.mainHandler.obtainMessage(1, "Unzip Error!"));
                                // Entries extracted before the failure stay in the files
                                // directory.
                                return;
                            }

                            Message finishedMsg = have_downloadPAD.mainHandler.obtainMessage(2, "Extracting Audio Files .... ");
                            have_downloadPAD.mainHandler.sendMessage(finishedMsg);
                        } else {
                            // A known path without audio2.zip is only logged; no message goes to
                            // the handler, so the screen keeps its last status text.
                            Log.e("One_Download_PAD", "Result Path: " + packPath);
                        }
                    }
                    return;
                }
            case 13:
                {
                    Setting setting = (Setting) obj;
                    Typeface customFont = Setting.typeface;
                    setting.getClass();
                    try {
                        SoapRequestClient soapClient = new SoapRequestClient(1);
                        StringBuilder sellCodeRemoteBuilder = new StringBuilder("SELECT R.R_App_ID, R.SerialNo FROM tbl_registrar R Join tbl_apps A On R.R_App_Code = A.App_Code_1 WHERE R.R_App_ID = '");
                        String androidId;
                        try {
                            // A failing lookup is caught and treated like a missing id, which puts
                            // the literal Error into the query instead of aborting.
                            androidId = Settings.Secure.getString(setting.getContentResolver(), "android_id");
                        } catch (Exception e) {
                            e.printStackTrace();
                            androidId = null;
                        }
                        String brand = Build.BRAND;
                        String model = Build.MODEL;
                        String release = Build.VERSION.RELEASE;
                        setting.getString(2131886175);
                        // The device id is sent with a leading 5, so an id of abc is matched as
                        // 5abc.
                        StringBuilder oldRemoteBuilder = sellCodeRemoteBuilder.append(androidId != null ? "5".concat(androidId) : "Error");
                        String getCode = oldRemoteBuilder.append("' And R.R_App_Code = '").append(setting.getResources().getString(2131886258)).append("' Order by R.R_Sale DESC Limit 1").toString();

                        // The service reply is decrypted before use, and the plain text is
                        // expected to hold SUCCESS followed by the serial number.
                        String soapData = soapClient.invokeGetData(getCode, "Sell_Return_Code");
                        String decrypted = CryptoUtil.decryptAes(soapData, "YOUR_DECRYPTION_KEY");
                        Log.d("UUUUU", decrypted);

                        // For "xSUCCESS42", split[1] is "42". Without the marker, or with nothing
                        // after it, the array has one element and split[1] throws into the catch
                        // below, so no update is sent and no flags are cleared.
                        String[] split = decrypted.split("SUCCESS");
                        StringBuilder updateCode = new StringBuilder("UPDATE tbl_registrar SET Extra_5 = '");
                        String updateAndroidId;
                        try {
                            // The id is read again the same way, so the update carries the same
                            // 5-prefixed id, or Error.
                            updateAndroidId = Settings.Secure.getString(setting.getContentResolver(), "android_id");
                        } catch (Exception e) {
                            e.printStackTrace();
                            updateAndroidId = null;
                        }
                        String updateBrand = Build.BRAND;
                        String updateModel = Build.MODEL;
                        String updateRelease = Build.VERSION.RELEASE;
                        setting.getString(2131886175);
                        // The serial number is appended without quotes, exactly as the reply gave
                        // it.
                        String updateRequest = updateCode.append(updateAndroidId != null ? "5".concat(updateAndroidId) : "Error").append("' WHERE SerialNo = ").append(split[1]).toString();
                        // The reply to the update is not read; only an exception would stop the
                        // steps below.
                        soapClient.invokeGetData(updateRequest, "Sell_Return_Code");

                        // All five keys in EnterRegCode are set to empty strings rather than
                        // removed. commit writes them synchronously on this worker thread before
                        // the handler is told.
                        SharedPreferences.Editor editor = setting.getSharedPreferences("EnterRegCode", 0).edit();
                        editor.putString("USED_REG_ID", "");
                        editor.putString("RegDone", "");
                        editor.putString("Payment", "");
                        editor.putString("FullVersionJustDone", "");
                        editor.putString("FullVersion", "");
                        editor.commit();

                        // This static flag holds for the whole process, not just this screen.
                        MyAudio.audioEnabled = true;

                        // A what-1 message with empty text tells the settings screen that the
                        // reset went through.
                        Message resetDoneMessage = setting.handler.obtainMessage(1, "");
                        setting.handler.sendMessage(resetDoneMessage);
                    } catch (Exception exception) {
                        // Any exception from the service calls, the decryption or the split lands
                        // here before the editor is reached, so the stored flags stay as they
                        // were.
                        exception.printStackTrace();

                        // This runs on the worker thread; the views may be changed on the main thread only.
                        setting.runOnUiThread(() -> {
                            // This brings the action button back and hides the loading bar after
                            // the failure.
                            setting.actionButton.setVisibility(View.VISIBLE);
                            setting.loadingBar.setVisibility(View.GONE);
                        });
                    }
                    return;
                }
            case 14:
                {
                    UnzipFreeAudio unzipAudioTask = (UnzipFreeAudio) obj;
                    int DEFAULT_CODE = UnzipFreeAudio.DEFAULT_CODE;

                    String audioZipPath = null;

                    unzipAudioTask.getClass();

                    try {
                        // Waits one second before the first message. An interrupt is rethrown
                        // unchecked and propagates out of run without any message.
                        Thread.sleep(1000L);
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }

                    Message cpZipMsg = unzipAudioTask.messageHandler.obtainMessage(1, "Copying Zip File ....");
                    unzipAudioTask.messageHandler.sendMessage(cpZipMsg);

                    try {
                        // The bundled asset is copied to filesDir/audio.zip because the extractor
                        // reads a file on disk, not an asset stream.
                        InputStream inputStream = unzipAudioTask.getAssets().open("audio.zip");
                        audioZipPath = unzipAudioTask.getFilesDir() + File.separator + "audio.zip";

                        FileOutputStream outputStream = new FileOutputStream(audioZipPath);
                        try {
                            byte[] buffer = new byte[1024];
                            int length;

                            // read returns -1 at the end of the stream. A blocking read into a
                            // non-empty buffer returns at least one byte before then, so stopping
                            // on 0 ends only at the end.
                            while ((length = inputStream.read(buffer)) > 0) {
                                outputStream.write(buffer, 0, length);
                            }
                            outputStream.flush();
                        } finally {
                            // Both streams are closed even when a write fails, the output first.
                            outputStream.close();
                            inputStream.close();
                        }
                    } catch (IOException e) {
                        // A copy failure is only printed; the unzip steps below still run.
                        e.printStackTrace();
                    }

                    // what 2 carries unzip progress, what 1 general status and what 5 completion.
                    Message dirMsg = unzipAudioTask.messageHandler.obtainMessage(2, "Unzipping Audio Files ....");
                    unzipAudioTask.messageHandler.sendMessage(dirMsg);

                    File zipFile = new File(StringHelper.appendAll(new StringBuilder().append(unzipAudioTask.getFilesDir()), File.separator, "audio.zip"));
                    try {
                        ZipFile zipFileExtractor = new ZipFile(zipFile);

                        int total = zipFileExtractor.getFileHeaders().size();
                        for (int i2 = 0; i2 < total; i2++) {
                            FileHeader file = zipFileExtractor.getFileHeaders().get(i2);
                            // Entries go to the folder PrefsHelper.getDirectory returns for this
                            // screen, not next to the zip.
                            zipFileExtractor.extractFile(file.getFileName(), PrefsHelper.getDirectory(unzipAudioTask));

                            // This is the same pre-step percentage cast to int: with 3 entries the
                            // messages show 0%, 33% and 66%.
                            Message unzipProgressMsg = unzipAudioTask.messageHandler.obtainMessage(2, "Unzipping Audio Files ...." + (int) (((double) i2 / (double) total) * 100) + "%");
                            unzipAudioTask.messageHandler.sendMessage(unzipProgressMsg);
                        }
                        // The copy is deleted as soon as every entry is out.
                        zipFile.delete();
                    } catch (ZipException e) {
                        e.printStackTrace();

                        // The copy is removed on failure as well, so no partial zip is left in the
                        // files directory.
                        if (zipFile.exists()) {
                            zipFile.delete();
                        }
                        // the failure is shown, and the menu is not opened as if the audio were there
                        unzipAudioTask.messageHandler.sendMessage(unzipAudioTask.messageHandler.obtainMessage(1, "Unzip Error!"));
                        return;
                    }

                    Message finishedMsg = unzipAudioTask.messageHandler.obtainMessage(1, "Clearing Zip File ...");
                    unzipAudioTask.messageHandler.sendMessage(finishedMsg);

                    // The zip was already deleted after extraction, so this check only matters if
                    // that delete returned false.
                    File unzippedFile = new File(audioZipPath);
                    if (unzippedFile.exists()) {
                        unzippedFile.delete();
                    }

                    // what 5 tells the screen the audio is ready and is sent only after a full
                    // extraction.
                    Message completeMsg = unzipAudioTask.messageHandler.obtainMessage(5, "");
                    unzipAudioTask.messageHandler.sendMessage(completeMsg);
                    return;
                }
        }
    }
}
