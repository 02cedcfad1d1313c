/*
 * Runs one of three jobs on an AsyncTask, chosen by mode. Mode 0 copies a zip picked by Uri into
 * the app directory and extracts it for Download_Unzip, and other modes do the same for
 * One_Download_Unzip. Mode 1 sends a code to a SOAP service and acts on the reply. onPreExecute
 * locks buttons and shows progress, doInBackground hands off to runTask on the worker thread, and
 * onPostExecute passes the returned string to onResult, which updates the activity views or the
 * static InformationForm widgets and SharedPreferences. The fields target, key and code change
 * type and meaning with mode, so every method casts them according to mode.
 */
package app.quiz;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.SoapRequestClient;

import com.welvodor.epstopiklistening.Download_Unzip;
import com.welvodor.epstopiklistening.InformationForm;
import com.welvodor.epstopiklistening.MyAudio;
import com.welvodor.epstopiklistening.One_Download_Unzip;
import com.welvodor.epstopiklistening.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import util.PrefsHelper;
import net.lingala.zip4j.exception.ZipException;

public final class UnlockTask2 extends AsyncTask {
    // 0: unzip for Download_Unzip, 1: registration code check, other: unzip for One_Download_Unzip
    public final int mode;
    /**
     * In the unzip modes this is the Download_Unzip or One_Download_Unzip activity; in mode 1 it
     * starts as a String and runTask replaces it with the first execute argument, which onResult
     * compares with CheckPayment.
     */
    public Object target;
    
    public final Context context;
    /**
     * Mode 1: the code sent with key to the SOAP call. Unzip modes: the status handed to onResult,
     * left at its constructor value on success and set to NotOk when the archive is rejected or
     * unreadable.
     */
    public String code;
    
    /**
     * Holds the fixed String passed to invokeGetData in mode 1, or the Uri of the archive to
     * import in the other modes.
     */
    public final Comparable key;

    /**
     * Builds a mode 1 task; code is sent together with the fixed key to the SOAP service.
     */
    public UnlockTask2(Context ctx, String code) {
        mode = 1;
        target = "";
        context = ctx;
        this.code = code;
        key = "Sell_Return_Code";
    }

    /**
     * Builds an unzip task; activity must be a Download_Unzip when id is 0 and a
     * One_Download_Unzip otherwise, because every callback casts target that way. id must not be
     * 1, since mode 1 casts key to String and here key is a Uri.
     */
    public UnlockTask2(AppCompatActivity activity, Context ctx, Uri uri, int id) {
        mode = id;
        target = activity;
        code = "";
        context = ctx;
        key = uri;
    }
    
    /**
     * Runs on the worker thread. Unzip modes return code; mode 1 returns the decrypted service
     * reply.
     */
    public final String runTask(String... args) {
        switch (mode) {
            case 0:
                try {
                    ParcelFileDescriptor pfd = ((Download_Unzip) target).getContentResolver().openFileDescriptor((Uri) key, "r");
                    if (pfd != null) {
                        FileInputStream is = new FileInputStream(pfd.getFileDescriptor());
                        ((Download_Unzip) target).getCacheDir();
                        // getDirectory's result is joined to temp.zip with no separator added, so
                        // it must already end with one for the copy to land inside the extraction
                        // directory.
                        File file = new File(PrefsHelper.getDirectory((Download_Unzip) target) + "temp.zip");
                        FileOutputStream os = new FileOutputStream(file);

                        byte buffer[] = new byte[1024];
                        try {
                            // Copies the picked content in 1024-byte chunks until read reports the
                            // end of the stream.
                            while (true) {
                                int len;
                                if ((len = is.read(buffer)) <= 0) {
                                    break;
                                }
                                os.write(buffer, 0, len);
                            }
                        } finally {
                            is.close();
                            os.close();
                            pfd.close();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                File file2 = new File(PrefsHelper.getDirectory((Download_Unzip) target) + "temp.zip");
                try {
                    net.lingala.zip4j.ZipFile zipFile = new net.lingala.zip4j.ZipFile(file2);
                    // Extracts only when zip4j accepts the archive and every entry resolves inside
                    // the target directory; the && skips the entry scan for an invalid file.
                    if (zipFile.isValidZipFile() && entriesStayInside(file2, PrefsHelper.getDirectory((Download_Unzip) target))) {
                        zipFile.setPassword("".toCharArray());
                        zipFile.extractAll(PrefsHelper.getDirectory((Download_Unzip) target));
                    } else {
                        code = "NotOk";
                    }
                    // temp.zip is removed whether or not extraction ran.
                    file2.delete();
                } catch (ZipException e) {
                    e.printStackTrace();
                    if (file2.exists()) {
                        file2.delete();
                    }
                    code = "NotOk";
                }
                return code;

            case 1:
                // Keeps the first execute argument for onResult, so mode 1 must be executed with
                // at least one argument.
                target = args[0];
                String result = null;
                try {
                    // If the SOAP call throws, null is returned; if only the decryption throws,
                    // the undecrypted reply is returned.
                    SoapRequestClient request = new SoapRequestClient(1);
                    result = request.invokeGetData(code, (String) key);
                    result = CryptoUtil.decryptAes(result, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return result;

            // Same copy, check and extract sequence as mode 0, but for One_Download_Unzip.
            default:
                try {
                    ParcelFileDescriptor pfd = ((One_Download_Unzip) target).getContentResolver().openFileDescriptor((Uri) key, "r");
                    if (pfd != null) {
                        FileInputStream is = new FileInputStream(pfd.getFileDescriptor());
                        ((One_Download_Unzip) target).getCacheDir();
                        File file = new File(PrefsHelper.getDirectory((One_Download_Unzip) target) + "temp.zip");
                        FileOutputStream os = new FileOutputStream(file);

                        byte buffer[] = new byte[1024];
                        try {
                            while (true) {
                                int len;
                                if ((len = is.read(buffer)) <= 0) {
                                    break;
                                }
                                os.write(buffer, 0, len);
                            }
                        } finally {
                            is.close();
                            os.close();
                            pfd.close();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                File file3 = new File(PrefsHelper.getDirectory((One_Download_Unzip) target) + "temp.zip");
                try {
                    net.lingala.zip4j.ZipFile zipFile = new net.lingala.zip4j.ZipFile(file3);
                    if (zipFile.isValidZipFile() && entriesStayInside(file3, PrefsHelper.getDirectory((One_Download_Unzip) target))) {
                        zipFile.setPassword(new char[]{});
                        zipFile.extractAll(PrefsHelper.getDirectory((One_Download_Unzip) target));
                    } else {
                        code = "NotOk";
                    }
                    file3.delete();
                } catch (ZipException e) {
                    e.printStackTrace();
                    if (file3.exists()) {
                        file3.delete();
                    }
                    code = "NotOk";
                }
                return code;
        }
    }

    /**
     * Reads entry names with java.util.zip using ISO-8859-1, a charset that maps every byte. Each
     * name is resolved against dir and made canonical, which removes .. segments and follows
     * symbolic links. A path passes only if it equals the canonical dir or starts with it plus a
     * separator; the separator stops /data/out2 passing for base /data/out. Example: dir /data/out
     * with entry ../x gives /data/x, so false is returned. An IOException also returns false, so
     * runTask skips extraction and reports NotOk.
     */
    private static boolean entriesStayInside(File zip, String dir) {
        try (ZipFile zipFile = new ZipFile(zip, StandardCharsets.ISO_8859_1)) {
            String base = new File(dir).getCanonicalPath();
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                String path = new File(dir, entries.nextElement().getName()).getCanonicalPath();
                if (!path.equals(base) && !path.startsWith(base + File.separator)) {
                    return false;
                }
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Runs on the UI thread with runTask's result. The unzip modes treat a string equal to code's
     * constructor value as success and anything else as failure.
     */
    public final void onResult(String s) {
        Context c = context;
        
        switch (mode) {
            case 0:
                ((Download_Unzip) target).downloading = false;
                // Success sets MyAudio.resetEnabled and closes the activity; failure re-enables
                // only secondButton and shows the red error text.
                if (TextUtils.equals(s, "")) {
                    MyAudio.resetEnabled = true;
                    ((Download_Unzip) target).progressText.setText("Finished!");
                    ((Download_Unzip) target).progressText.setTextColor(Color.GREEN);

                    ((Download_Unzip) target).progressBar.setVisibility(View.GONE);
                    ((Download_Unzip) target).finish();
                } else {
                    ((Download_Unzip) target).secondButton.setEnabled(true);
                    ((Download_Unzip) target).progressText.setText("Error! ...");
                    ((Download_Unzip) target).progressText.setTextColor(Color.RED);

                    ((Download_Unzip) target).progressBar.setVisibility(View.GONE);
                }
                break;

            case 1:
                // Dismisses the dialog that onPreExecute showed. Messages are looked up by
                // resource name prefixed with MyAudio.fontPrefix, so each prefix needs every named
                // string; otherwise getIdentifier yields 0 and getString throws
                // Resources.NotFoundException.
                InformationForm.progressDialog.dismiss();
                if (TextUtils.equals(s, "Not Found")) {
                    InformationForm.showInfoDialog(c, c.getResources().getString(c.getResources().getIdentifier(MyAudio.fontPrefix.concat("not_found"), "string", c.getPackageName())));
                } else if (s == null || s.contains("anyType") || s.contains("SoapFault") || s.contains("Exception")) {
                    // null, or a reply containing anyType, SoapFault or Exception, is reported
                    // with the not_line string.
                    InformationForm.showInfoDialog(c, c.getResources().getString(c.getResources().getIdentifier(MyAudio.fontPrefix.concat("not_line"), "string", c.getPackageName())));
                } else {
                    s = s.split("")[0];
                    // Splits the reply on the literal SUCCESS; the branches below read fields 0,
                    // 1, 3, 5 and 6 by position.
                    String p[] = s.split("SUCCESS");
                    // Both branches record their outcome in the EnterRegCode preferences file
                    // through this editor, using commit(), which writes synchronously.
                    SharedPreferences sharedpref = c.getSharedPreferences("EnterRegCode", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedpref.edit();

                    // The first execute argument chooses the branch: CheckPayment runs the payment
                    // check, and anything else runs code verification.
                    if (TextUtils.equals((String) target, "CheckPayment")) {
                        // When fields 3 and 6 match, an alert is shown whose negative button,
                        // through ConfirmClickListener mode 0, opens PhoneChangeScreen.
                        if (TextUtils.equals(p[3], p[6])) {
                            String title = "Info!";
                            String message = c.getResources().getString(c.getResources().getIdentifier(MyAudio.fontPrefix.concat("phone_change_alert"), "string", c.getPackageName()));
                            ConfirmClickListener listener = new ConfirmClickListener(c, 0);
                            // The builder is given a message so the dialog includes the
                            // android.R.id.message TextView; after show() that view's text is
                            // replaced by the phone_change_alert string in InformationForm's
                            // typeface at size 15.
                            AlertDialog.Builder builder = new AlertDialog.Builder(c)
                                    .setTitle(title)
                                    .setIcon(R.drawable.protect)
                                    .setMessage("Hello world")
                                    .setNegativeButton("", listener);

                            Dialog d = builder.show();
                            int messageTextViewId = android.R.id.message;
                            TextView tv = d.findViewById(messageTextViewId);
                            tv.setText(message);
                            tv.setTextSize(15);
                            tv.setTypeface(InformationForm.typeface);
                            d.show();
                        } else if (TextUtils.equals(p[5], "0")) {
                            edit.putString("RegDone", "");
                            edit.commit();
                            InformationForm.statusIcon4.setImageResource(R.drawable.nup);
                            InformationForm.statusIcon5.setImageResource(R.drawable.nudown);
                            InformationForm.statusIcon6.setImageResource(R.drawable.nudown);
                            InformationForm.statusIcon1.setImageResource(R.drawable.nunup);
                            InformationForm.statusIcon2.setImageResource(R.drawable.aldright);
                            InformationForm.statusIcon3.setImageResource(R.drawable.nunup);
                            InformationForm.registerButton.setEnabled(false);
                            InformationForm.buyButton.setEnabled(true);
                            InformationForm.showInfoDialog(c, c.getResources().getString(R.string.not_paid));
                        } else {
                            edit.putString("Payment", "");
                            edit.commit();
                            InformationForm.registerButton.setEnabled(false);
                            InformationForm.buyButton.setEnabled(false);
                            InformationForm.checkButton.setEnabled(true);
                            InformationForm.statusIcon4.setImageResource(R.drawable.nup);
                            InformationForm.statusIcon5.setImageResource(R.drawable.nup);
                            InformationForm.statusIcon6.setImageResource(R.drawable.nudown);
                            InformationForm.statusIcon1.setImageResource(R.drawable.nunup);
                            InformationForm.statusIcon2.setImageResource(R.drawable.nunup);
                            InformationForm.statusIcon3.setImageResource(R.drawable.aldright);
                            InformationForm.showInfoDialog(c, c.getResources().getString(c.getResources().getIdentifier(MyAudio.fontPrefix.concat("found_paid"), "string", c.getPackageName())));
                        }

                    } else {
                        // If encryption throws, enc2 keeps this initial value and that value is
                        // what verifyCode receives.
                        String enc2 = "";
                        try {
                            // Joins fields 0 and 1, then encrypts them with CryptoUtil for
                            // PrefsHelper.verifyCode, which must return Success to go on.
                            String temp = p[0].toString() + p[1].toString();
                            enc2 = CryptoUtil.encryptAes(temp, new String(new char[]{}));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // On Success, all three action buttons are disabled, FullVersionJustDone
                        // and FullVersion are stored in one commit, and MyAudio.audioEnabled is
                        // set; any other result shows the invalid-code message.
                        if (TextUtils.equals(PrefsHelper.verifyCode(c, enc2), "Success")) {
                            InformationForm.showDearCustomerMessage(c);
                            InformationForm.priceView.setText("");
                            InformationForm.priceView.setBackgroundResource(R.drawable.bg_line);
                            InformationForm.descView.setText("");
                            InformationForm.descView.setBackgroundResource(R.drawable.bg_price);
                            InformationForm.footerView.setVisibility(View.INVISIBLE);

                            InformationForm.introView.setText(c.getResources().getString(c.getResources().getIdentifier(MyAudio.fontPrefix.concat("intro_2"), "string", c.getPackageName())));
                            InformationForm.statusIcon4.setImageResource(R.drawable.nup);
                            InformationForm.statusIcon5.setImageResource(R.drawable.nup);
                            InformationForm.statusIcon6.setImageResource(R.drawable.nup);
                            InformationForm.statusIcon1.setImageResource(R.drawable.nunup);
                            InformationForm.statusIcon2.setImageResource(R.drawable.nunup);
                            InformationForm.statusIcon3.setImageResource(R.drawable.aldright);

                            InformationForm.checkButton.setEnabled(false);
                            InformationForm.registerButton.setEnabled(false);
                            InformationForm.buyButton.setEnabled(false);

                            edit.putString("FullVersionJustDone", "");
                            edit.putString("FullVersion", "");

                            edit.commit();
                            MyAudio.audioEnabled = true;
                            InformationForm.introView.setText("");
                            InformationForm.showInfoDialog(c, c.getResources().getString(c.getResources().getIdentifier(MyAudio.fontPrefix.concat("success_msg"), "string", c.getPackageName())));
                        } else {
                            InformationForm.showInfoDialog(c, "Invalid Code! Or Connection Problem!");
                        }
                    }
                }
                break;

            // Mirrors mode 0, except that success keeps the activity open and shows the
            // done_import_zip string through showMessage.
            default:
                ((One_Download_Unzip) target).downloading = false;
                if (TextUtils.equals(s, "")) {
                    MyAudio.resetEnabled = true;
                    ((One_Download_Unzip) target).progressText.setText("Finished!");
                    ((One_Download_Unzip) target).progressText.setTextColor(Color.GREEN);
                    ((One_Download_Unzip) target).progressBar.setVisibility(View.GONE);
                    ((One_Download_Unzip) target).showMessage((One_Download_Unzip) target,
                            ((One_Download_Unzip) target).getResources().getString(((One_Download_Unzip) target).getResources().getIdentifier(MyAudio.fontPrefix.concat("done_import_zip"), "string", ((One_Download_Unzip) target).getPackageName())));
                } else {
                    ((One_Download_Unzip) target).secondButton.setEnabled(true);
                    ((One_Download_Unzip) target).progressText.setText("Error! ...");
                    ((One_Download_Unzip) target).progressText.setTextColor(Color.RED);
                    ((One_Download_Unzip) target).progressBar.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Runs on the worker thread. Every mode delegates to runTask, which picks the job by mode, so
     * execute's arguments must arrive as a String array.
     */
    @Override
    public final Object doInBackground(Object[] args) {
        switch (mode) {
            case 0: return runTask((String[]) args);
            case 1: return runTask((String[]) args);
            default: return runTask((String[]) args);
        }
    }
    
    /**
     * Runs on the UI thread and passes the result to onResult as a String in every mode.
     */
    @Override
    public final void onPostExecute(Object args) {
        switch (mode) {
            case 0: onResult((String) args); break;
            case 1: onResult((String) args); break;
            default: onResult((String) args);
        }
    }
    
    /**
     * Runs on the UI thread before doInBackground. The unzip modes disable the screen's buttons
     * and show progress; mode 1 shows the static InformationForm.progressDialog, which must
     * already exist and which onResult dismisses.
     */
    @Override
    public final void onPreExecute() {
        switch (mode) {
            case 0:
                ((Download_Unzip) target).backButton.setEnabled(false);
                ((Download_Unzip) target).secondButton.setEnabled(false);
                ((Download_Unzip) target).progressText.setText("Unzipping audio files ...");
                ((Download_Unzip) target).progressText.setTextColor(Color.BLACK);

                ((Download_Unzip) target).progressBar.setVisibility(View.VISIBLE);

                ((Download_Unzip) target).progressText.setVisibility(View.VISIBLE);

                ((Download_Unzip) target).firstButton.setEnabled(false);
                break;
            case 1:
                InformationForm.progressDialog.show();
                break;
            default:
                ((One_Download_Unzip) target).backButton.setEnabled(false);
                ((One_Download_Unzip) target).secondButton.setEnabled(false);
                // importType 1 uses the main progress views; any other value shows the alternate
                // progress layout instead.
                if (TextUtils.equals(((One_Download_Unzip) target).importType, "1")) {
                    ((One_Download_Unzip) target).progressText.setText("Unzipping audio files ...");
                    ((One_Download_Unzip) target).progressText.setTextColor(Color.BLACK);
                    ((One_Download_Unzip) target).progressBar.setVisibility(View.VISIBLE);
                    ((One_Download_Unzip) target).progressText.setVisibility(View.VISIBLE);
                } else {
                    ((One_Download_Unzip) target).altProgressLayout.setVisibility(View.VISIBLE);
                    ((One_Download_Unzip) target).altProgressText.setText("Unzipping audio files ...");
                    ((One_Download_Unzip) target).altProgressText.setTextColor(Color.BLACK);
                    ((One_Download_Unzip) target).altProgressBar.setVisibility(View.VISIBLE);
                }
                ((One_Download_Unzip) target).thirdButton.setEnabled(false);
                ((One_Download_Unzip) target).fourthButton.setEnabled(false);
                ((One_Download_Unzip) target).firstButton.setEnabled(false);
                break;
        }
    }
    
    /**
     * Every mode hands progress updates to AsyncTask's default handling.
     */
    @Override
    public final void onProgressUpdate(Object[] progress) {
        switch (mode) {
            case 0: super.onProgressUpdate((String[]) progress); break;
            case 2: super.onProgressUpdate((String[]) progress); break;
            default: super.onProgressUpdate(progress);
        }
    }

}
