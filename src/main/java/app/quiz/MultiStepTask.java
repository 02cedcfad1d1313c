/*
 * Runs one of several background jobs through the four AsyncTask callbacks, with the mode fixed at
 * construction choosing the job. onPreExecute shows a dialog or notification, runBackgroundStep
 * does the worker-thread part, and handleStepResult finishes on the UI thread. Mode 0 streams a
 * file with OkHttp, reports percent progress in a notification and then starts a follow-up
 * BackgroundTask; modes 1, 9 and the default send a code or form to SoapVoucherClient and react to
 * the reply. Modes 2 to 7 and 10 pause two seconds, then step a fragment's static block index,
 * read that block from tbl_Main and the statuses from tbl_User, fill the screen and start that
 * fragment's next task; mode 8 pauses and then hands off to QuestionFragment3.advance. The untyped
 * owner and payload fields carry whatever each mode needs, are cast at every use, and some modes
 * overwrite them during the run.
 */
package app.quiz;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.welvodor.epstopiklistening.Download_Unzip;
import com.welvodor.epstopiklistening.EnterRegCode;
import com.welvodor.epstopiklistening.InformationForm;
import com.welvodor.epstopiklistening.MyAudio;
import com.welvodor.epstopiklistening.R;
import com.welvodor.epstopiklistening.RegistrationForm;
import com.welvodor.epstopiklistening.SplashActivity;
import com.google.android.gms.internal.measurement.ViewHelpers;

import androidx.core.app.NotificationCompat;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import text.StringHelper;
import util.PrefsHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * Extends the raw AsyncTask type, so parameters, progress values and the result all arrive as
 * Object and are cast in the overrides at the bottom. Parameters are cast to String[], progress to
 * Integer[] and the result to String. Each override switches on mode, so a new job needs a
 * matching branch in all four switches, or it falls into their default branches.
 */
public final class MultiStepTask extends AsyncTask {
    /**
     * Chooses the branch in every callback. Values 0 to 10 have their own cases, and any other
     * value reaches the default registration-submit branches, which cast owner to
     * RegistrationForm. It is final and set once by a constructor, so one instance runs one job.
     */
    public final int mode;

    /**
     * Object this task works for, cast by mode: Download_Unzip for 0, EnterRegCode for 1, the
     * matching fragment for 2 to 8 and 10, RegistrationForm for the default. In mode 9 it starts
     * as the string "0" and the background step replaces it with the encrypted code that is then
     * sent.
     */
    public Object owner;
    /**
     * Usually the Context used for dialogs, resources and preferences in the UI-thread step. Modes
     * 1 and the default overwrite it with the server reply string in the background, so those
     * modes never read it as a Context.
     */
    public Object payload;

    /**
     * Builds the mode 9 code-check task used with InformationForm. The context becomes payload and
     * is used in onPostExecute for the result dialogs. The caller must pass the code to check as
     * the first execute parameter, because the background step encrypts params[0].
     */
    public MultiStepTask(Context context) {
        // registration/code lookup
        super();
        // Fixed to 9, so onPreExecute shows InformationForm.progressDialog and handleStepResult
        // takes the InformationForm branch.
        this.mode = 9;
        this.payload = context;
        // The string "0" is replaced in the background as soon as encryption succeeds. If
        // encryptAes throws, the catch leaves "0" in place and that value is what CheckCodeStatus
        // receives.
        this.owner = "0";
    }

    /**
     * UI-thread handler for mode 1. It decrypts the reply and splits it on "|". A "Success" reply
     * whose echoed id matches the locally stored registration id saves the id and name encrypted
     * to the "EnterRegCode" preferences, then opens SplashActivity and closes the form. Any other
     * first field is shown as a toast. Any exception, such as a reply that cannot be decrypted or
     * has no second field, shows the raw reply instead.
     */
    private void onRegistrationResult(String result) {
        ((EnterRegCode) this.owner).loadingDialog.cancel();
        try {
            // split takes a regex, so the pipe is escaped. A decrypted "Success|42" gives parts
            // ["Success", "42"], and the id check below compares "42" with the stored id.
            String[] parts = CryptoUtil.decryptAes(result, "").split("\\|");
            if (TextUtils.equals(parts[0], "Success")) {
                // Mode 0 is Context.MODE_PRIVATE. This is the same preferences file the mode 9
                // success path writes "FullVersionJustDone" into.
                SharedPreferences prefs = ((EnterRegCode) this.owner).getSharedPreferences("EnterRegCode", 0);
                // The stored registration info is split the same way. Field 0 is compared with the
                // server id and saved as USED_REG_ID, and field 1 is saved as USED_REG_NAME.
                String[] regInfo = PrefsHelper.loadRegInfo((EnterRegCode) this.owner).split("\\|");
                // "Error" in the first field marks stored registration info that cannot be used.
                // The user sees the same "IDs Error!" toast as for a mismatch, and nothing is
                // saved.
                if (TextUtils.equals(regInfo[0], "Error")) {
                    Toast.makeText(((EnterRegCode) this.owner).getApplicationContext(), "IDs Error!", 1).show();
                    return;
                }
                // The reply must echo the same id that was appended to the code in the mode 1
                // background step. A mismatch rejects the reply without saving anything. A
                // one-field "Success" reply throws here on parts[1] and ends in the raw-reply
                // toast.
                if (!TextUtils.equals(regInfo[0], parts[1])) {
                    Toast.makeText(((EnterRegCode) this.owner).getApplicationContext(), "IDs Error!", 1).show();
                    return;
                }
                // Both saved values go through encryptWithAndroidId with the base context, so the
                // preferences hold only the encrypted forms of the name and id.
                String encryptedName = CryptoUtil.encryptWithAndroidId(((EnterRegCode) this.owner).getBaseContext(), regInfo[1]);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("USED_REG_NAME", encryptedName);
                editor.putString("USED_REG_ID", CryptoUtil.encryptWithAndroidId(((EnterRegCode) this.owner).getBaseContext(), regInfo[0]));
                // commit writes synchronously, so both keys are stored before SplashActivity is
                // started below.
                editor.commit();
                try {
                    Toast.makeText(((EnterRegCode) this.owner).getApplicationContext(), "Successful!", 1).show();
                    // The extras name unit_2_content keys for SplashActivity; nothing else in this
                    // class reads them.
                    Intent intent = new Intent();
                    intent.putExtra("unit_content_title", "unit_2_content");
                    intent.putExtra("unit_content_title_id", "unit_2_content_id");
                    intent.setClass(((EnterRegCode) this.owner).getBaseContext(), SplashActivity.class);
                    ((EnterRegCode) this.owner).startActivity(intent);
                    ((EnterRegCode) this.owner).finish();
                } catch (Exception e) {
                    // A failure while launching is only logged. The credentials were already
                    // committed above, so a later start still finds them.
                    e.printStackTrace();
                }
                // Returning here skips the toast of parts[0] that follows, which handles replies
                // other than "Success".
                return;
            }
            // For replies other than "Success", the server's first field is shown as the user
            // message as it stands.
            Toast.makeText(((EnterRegCode) this.owner).getApplicationContext(), parts[0], 1).show();
        } catch (Exception exception) {
            exception.printStackTrace();
            // Shows the undecoded reply string, which is also what the user sees when decryption
            // fails.
            Toast.makeText(((EnterRegCode) this.owner).getApplicationContext(), result, 1).show();
        }
    }

    /**
     * Worker-thread body of doInBackground. Its return value is handed to handleStepResult, and
     * each mode's result matches what that branch expects: null or an error text for 0, a server
     * reply for 1, 9 and the default, and an empty string for the pause modes.
     */
    public final String runBackgroundStep(String... params) {
        switch (this.mode) {
            // Download mode. The returned String is null on success or an error text starting with
            // "Download Error!", and handleStepResult in mode 0 chooses between finishing and
            // showing the error from that alone.
            case 0: {
                // payload must be a Context here. The target directory comes from PrefsHelper and
                // is read before the cancellation check.
                String destination = PrefsHelper.getDirectory((Context) this.payload);
                // A task that was already cancelled gets its result in onCancelled rather than
                // onPostExecute, so the null returned at the end of this case does not start the
                // follow-up task.
                if (isCancelled()) {
                    cancel(true);
                } else {
                    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    long bytesRead = 0L;
                    // A call timeout of 0 puts no limit on the whole transfer, which lets large
                    // files finish. Connect, read and write timeouts keep the client defaults.
                    clientBuilder.callTimeout(0L, unit);
                    OkHttpClient httpClient = clientBuilder.build();
                    try {
                        // The file is written into the PrefsHelper directory under the owner's
                        // fileName, and an existing file of that name is overwritten by the
                        // FileOutputStream below.
                        File target = new File(destination, ((Download_Unzip) this.owner).fileName);
                        ((Download_Unzip) this.owner).notificationBuilder.setContentText("Downloading ... ");
                        // Plain concatenation, so baseUrl must already end with a path separator.
                        // For example, ".../files/" plus "a.zip" gives ".../files/a.zip", while
                        // ".../files" would yield ".../filesa.zip".
                        String url = ((Download_Unzip) this.owner).baseUrl + ((Download_Unzip) this.owner).fileName;
                        Request.Builder requestBuilder = new Request.Builder();
                        requestBuilder.url(url);
                        Request request = requestBuilder.build();
                        // Try-with-resources closes the response on every exit, including the
                        // error returns inside.
                        try (Response httpResponse = httpClient.newCall(request).execute()) {
                            int responseCode = httpResponse.code();
                            // Only 2xx codes pass. A 404 throws here, the catch below turns it
                            // into "Download Error! Unexpected code Response{...}", and nothing is
                            // written to disk.
                            if (200 > responseCode || responseCode >= 300) {
                                throw new IOException("Unexpected code " + httpResponse);
                            }
                            ResponseBody body = httpResponse.body();
                            // OkHttp reports -1 when the server sends no length, which the
                            // progress guard inside the loop relies on.
                            long contentLength = body.contentLength();
                            // body, input and output are closed in reverse order once the copy ends
                            try (ResponseBody responseBody = body;
                                 InputStream input = body.source().inputStream();
                                 FileOutputStream output = new FileOutputStream(target.getPath())) {
                                // Copies in 1 KB chunks. Each chunk triggers one progress publish
                                // when the length is known.
                                byte[] buffer = new byte[1024];
                                while (true) {
                                    int read = input.read(buffer);
                                    if (read == -1) {
                                        break;
                                    }
                                    // A long counter keeps sizes above 2 GB from wrapping.
                                    bytesRead += (long) read;
                                    // no progress when the server gives no length (-1) or an empty body (0)
                                    if (contentLength > 0) {
                                        // The multiplication is done in long before the division.
                                        // For example, 512000 bytes read of 2048000 gives 100 ×
                                        // 512000 / 2048000 = 25. Consecutive chunks often publish
                                        // the same percent, and each publish re-notifies.
                                        publishProgress(new Integer[]{(int) ((100L * bytesRead) / contentLength)});
                                    }
                                    output.write(buffer, 0, read);
                                }
                            } catch (IOException e2) {
                                e2.printStackTrace();
                                // A failure while copying returns before the file is finished.
                                // What was already written stays on disk, and the error text is
                                // what the header shows.
                                return "Download Error! " + e2.getMessage();
                            }
                        } catch (IOException e1) {
                            e1.printStackTrace();
                            return "Download Error! " + e1.getMessage();
                        }
                    } catch (Exception e) {
                        // Catches what the inner handlers do not, such as a ClassCastException on
                        // owner or a failure building the request, with the same "Download Error!"
                        // prefix.
                        return "Download Error! " + e.getMessage();
                    }
                }
                // null signals success to handleStepResult. That path updates and cancels the
                // notification and then starts the next task.
                return null;
            }
            // Registration lookup. The stored id is appended to the code the user typed, the pair
            // is encrypted, and the ProcessFindKey operation is called with it; the reply goes to
            // onRegistrationResult.
            case 1: {
                SoapVoucherClient webService = new SoapVoucherClient();
                String[] regInfo = PrefsHelper.loadRegInfo((EnterRegCode) this.owner).split("\\|");
                // For a code "ABCD" and a stored id "42" the plain text is "ABCD|42". regInfo[0]
                // is the same id that onRegistrationResult later compares with the server's echo.
                String str = EnterRegCode.regCode + "|" + regInfo[0];
                try {
                    // The static EnterRegCode.regCode is overwritten with the encrypted text, and
                    // that field is what is sent below. If encryption throws, the plain code is
                    // left in the field and sent instead.
                    EnterRegCode.regCode = CryptoUtil.encryptAes(str, new String(new char[]{}));
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                String response = webService.checkCodeStatus("ProcessFindKey", EnterRegCode.regCode);
                // The reply is kept in payload as well as returned, so payload stops being a
                // Context in this mode.
                this.payload = response;
                return response;
            }
            // QuestionFragment4 pause. The fragment's running load task is cancelled and app audio
            // stopped before the two-second wait, so the next block starts quietly in
            // loadFirstUnitView.
            case 2:
                try {
                    // requireActivity throws when the fragment is detached; the outer catch then
                    // skips the stop and the sleep, and an empty result still reaches
                    // onPostExecute.
                    MyAudio application = (MyAudio) ((QuestionFragment4) this.owner).requireActivity().getApplication();
                    try {
                        // The static task is the one loadFirstUnitView stores. A null or finished
                        // task throws or no-ops here, and the empty catch keeps that from skipping
                        // stopAudio.
                        QuestionFragment4.loadTask.cancel(true);
                    } catch (Exception e) {
                    }
                    application.stopAudio();
                    // Two-second gap on the worker thread before the UI step loads the next block.
                    // An interrupt only shortens the wait.
                    Thread.sleep(2000L);
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                // The pause modes return an empty string, and handleStepResult ignores it for
                // these modes.
                return "";
            // Modes 3 to 7 only wait here. All their work, including loading the next block,
            // happens in the UI-thread step for the same mode.
            case 3:
                try {
                    Thread.sleep(2000L);
                } catch (Exception e32) {
                    e32.printStackTrace();
                }
                return "";
            case 4:
                try {
                    Thread.sleep(2000L);
                } catch (Exception e322) {
                    e322.printStackTrace();
                }
                return "";
            case 5:
                try {
                    Thread.sleep(2000L);
                } catch (Exception e3222) {
                    e3222.printStackTrace();
                }
                return "";
            case 6:
                try {
                    Thread.sleep(2000L);
                } catch (Exception e32222) {
                    e32222.printStackTrace();
                }
                return "";
            case 7:
                try {
                    Thread.sleep(2000L);
                } catch (Exception e322222) {
                    e322222.printStackTrace();
                }
                return "";
            // Mode 8 waits the same two seconds. Its UI step only calls QuestionFragment3.advance
            // with the payload context.
            case 8:
                try {
                    Thread.sleep(2000L);
                } catch (Exception e3222222) {
                    e3222222.printStackTrace();
                }
                return "";
            // Code check for InformationForm. params[0] is encrypted into owner and sent with the
            // CheckCodeStatus operation, and the reply goes to the mode 9 branch of
            // handleStepResult.
            case 9:
                try {
                    // A missing first parameter throws inside this try as well. The catch then
                    // leaves owner as "0" from the constructor, and that is what gets sent.
                    this.owner = CryptoUtil.encryptAes(params[0], new String(new char[]{}));
                } catch (Exception exception2) {
                    exception2.printStackTrace();
                }
                // The reply is returned as it is. Result codes "0", "1" and "2", error markers, or
                // a value for verifyCode are sorted out on the UI thread.
                return new SoapVoucherClient().checkCodeStatus("CheckCodeStatus", (String) this.owner);
            // ListeningQuestionFragment pause. Its three static tasks are cancelled, app audio
            // stops, and the step waits two seconds before the mode 10 UI step picks the next
            // block.
            case 10:
                try {
                    MyAudio application2 = (MyAudio) ((ListeningQuestionFragment) this.owner).requireActivity().getApplication();
                    try {
                        // Each cancel has its own try, so a null or failing task does not stop the
                        // remaining cancels or stopAudio.
                        ListeningQuestionFragment.replayTask.cancel(true);
                    } catch (Exception e4) {
                    }
                    try {
                        ListeningQuestionFragment.audioTask.cancel(true);
                    } catch (Exception e5) {
                    }
                    try {
                        ListeningQuestionFragment.preloadTask.cancel(true);
                    } catch (Exception e6) {
                    }
                    // Audio stops only after all three tasks are cancelled, so none of them can
                    // start playback again during the pause.
                    application2.stopAudio();
                    Thread.sleep(2000L);
                } catch (Exception e7) {
                    e7.printStackTrace();
                }
                return "";
            // Every mode outside 0 to 10 lands here. It submits the RegistrationForm's
            // encryptedData with the Register operation.
            default: {
                String response = new SoapVoucherClient().checkCodeStatus("Register", ((RegistrationForm) this.owner).encryptedData);
                // The reply is kept in payload. The default UI step does not read the result; it
                // only closes the progress dialog and shows dialog 2.
                this.payload = response;
                return response;
            }
        }
    }

    /**
     * Mode 2 UI step for QuestionFragment4. It moves to the next block code, or past the last one
     * to the finish dialog, then reloads that block's rows into the fragment's static lists and
     * rebinds the texts and the four answer buttons. It also starts QuestionTask2, whose handle
     * the mode 2 background step cancels on the next run.
     */
    private void loadFirstUnitView() {
        final QuestionFragment4 fragment = (QuestionFragment4) this.owner;
        Context context = (Context) this.payload;
        // Nothing is changed until MyAudio.fontLoaded is set. The index does not advance, so a
        // later run of this mode reaches the same block.
        if (!MyAudio.fontLoaded) {
            return;
        }
        // When the index sits on the last block code it becomes -1. With five codes, index 4
        // becomes -1 and the dialog opens. With no codes, size-1 is -1, so an index of -1 stays
        // there and the dialog opens again. Otherwise ViewHelpers.plus is applied to the index.
        if (QuestionFragment4.currentIndex.intValue() == fragment.blockCodes.size() - 1) {
            QuestionFragment4.currentIndex = -1;
        } else {
            QuestionFragment4.currentIndex = ViewHelpers.plus(QuestionFragment4.currentIndex, 1);
        }
        // -1 ends the set. Both buttons share one ExitOrResetListener, the positive button has an
        // empty label, and the message text is replaced right after showing.
        if (QuestionFragment4.currentIndex.intValue() == -1) {
            ExitOrResetListener listener = new ExitOrResetListener(fragment, 0);
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Info!!").setIcon(2131231168).setMessage("Hello world").setPositiveButton("", listener).setNegativeButton("Reset!", listener);
            // setMessage on the builder makes the dialog include its message TextView, which is
            // why findViewById finds it and its text can be swapped for the localized string.
            AlertDialog dialog = builder.show();
            TextView messageView = (TextView) dialog.findViewById(android.R.id.message);
            // getIdentifier returns 0 when no string resource is named exactly MyAudio.fontPrefix,
            // and getString(0) then throws. The prefix must therefore name an existing string.
            int resourceId = fragment.getResources().getIdentifier(MyAudio.fontPrefix.concat(""), "string", context.getPackageName());
            messageView.setText(context.getResources().getString(resourceId));
            messageView.setTextSize(15.0f);
            messageView.setTypeface(fragment.typeface);
            dialog.show();
        } else {
            // Called with -1 before the new block loads; the same call appears in each loader on
            // the fragment's own highlight method.
            fragment.highlightButton(-1);
            DatabaseHelper dbHelper = new DatabaseHelper(fragment.requireActivity());
            // Fresh lists replace the static ones, so rows from the previous block cannot mix with
            // the new ones. Other code reading these statics sees the new, still empty lists until
            // the cursor loop fills them.
            QuestionFragment4.questionNumbers = new ArrayList();
            QuestionFragment4.serialNumbers = new ArrayList();
            QuestionFragment4.koreanTexts = new ArrayList();
            QuestionFragment4.englishTexts = new ArrayList();
            QuestionFragment4.exampleTexts = new ArrayList();
            QuestionFragment4.noteTexts = new ArrayList();
            QuestionFragment4.extraTexts = new ArrayList();
            new ArrayList();
            fragment.answerSerials = new ArrayList();
            fragment.userStatuses = new ArrayList();
            try {
                // An IOException becomes an Error, which the catch (Exception) below does not
                // catch, so a missing database file ends the app instead of leaving a half-drawn
                // screen.
                DatabaseHelper.checkDatabaseFile();
            } catch (IOException e) {
                throw new Error("Unable to create database");
            }
            // The main database is read and closed first, and then the user database is opened
            // into the same fragment.database field, so only one of them is open at a time.
            try {
                fragment.database = DatabaseHelper.openDatabase();
                String fetchQuery = "select * from tbl_Main Where BlockCode = ?";
                // Column positions are fixed: 0 is the number shown at the top, 2 to 6 fill the
                // text lists, 7 the serial list and 20 the serial used for tbl_User. A change in
                // tbl_Main's column order shifts every list.
                Cursor cursor = fragment.database.rawQuery(fetchQuery, new String[]{(String) fragment.blockCodes.get(QuestionFragment4.currentIndex.intValue())});
                while (cursor.moveToNext()) {
                    QuestionFragment4.questionNumbers.add(cursor.getString(0));
                    QuestionFragment4.koreanTexts.add(cursor.getString(2));
                    QuestionFragment4.englishTexts.add(cursor.getString(3));
                    QuestionFragment4.exampleTexts.add(cursor.getString(4));
                    QuestionFragment4.noteTexts.add(cursor.getString(5));
                    QuestionFragment4.extraTexts.add(cursor.getString(6));
                    QuestionFragment4.serialNumbers.add(cursor.getString(7));
                    // Column 20 collects the serials for the user lookup below, in the same order
                    // as the cursor rows.
                    fragment.answerSerials.add(cursor.getString(20));
                }
                cursor.close();
                fragment.database.close();
                dbHelper.close();
                // get status from user Database ...
                UserDatabaseHelper userDbHelper = new UserDatabaseHelper(fragment.requireActivity());
                // This user database stays open only while its statuses are read, and then it is
                // closed the same way as the main one.
                fragment.database = UserDatabaseHelper.openUserDatabase();
                // PrefsHelper.joinList turns the serial list into the text placed between the IN
                // parentheses, and the query is concatenated with it as it stands.
                String serialList = PrefsHelper.joinList(fragment.answerSerials);
                String userQuery = "Select * from tbl_User Where SerialNo IN (" + serialList + ")";
                // No selection arguments are passed, because the values are already inside the
                // query text.
                Cursor userCursor = fragment.database.rawQuery(userQuery, null);
                while (userCursor.moveToNext()) {
                    // Column 2 of tbl_User is read as an int status, added in the order the cursor
                    // returns rows.
                    fragment.userStatuses.add(userCursor.getInt(2));
                }
                userCursor.close();
                fragment.database.close();
                userDbHelper.close();
            } catch (Exception ex) {
                // Any failure while opening or querying returns silently. The static lists stay
                // empty or partly filled, the old views stay on screen, and no task is started.
                return;
            }
            ImageView favoriteButton = (ImageView) fragment.requireActivity().findViewById(7000000);
            favoriteButton.setEnabled(true);
            // Only the first status decides the icon: 1 shows one image and anything else the
            // other. With no user rows, get(0) throws outside any catch.
            if (((Integer) fragment.userStatuses.get(0)).intValue() == 1) {
                favoriteButton.setImageResource(2131232063);
            } else {
                favoriteButton.setImageResource(2131232062);
            }
            // The new task is stored in the static loadTask, which the mode 2 background step
            // cancels before the next block. It is started only after the lists are filled,
            // because it runs against the same block.
            QuestionFragment4.loadTask = new QuestionTask2(fragment, 0);
            QuestionFragment4.loadTask.execute(new String[]{"1"});
            LinearLayout topLayout = (LinearLayout) fragment.requireActivity().findViewById(2131361926);
            topLayout.setBackgroundResource(2131231044);

            TextView questionTextView = (TextView) fragment.requireActivity().findViewById(2131363058);
            questionTextView.setTextSize(fragment.textSize);
            questionTextView.setTextColor(Color.RED);
            // Row 0 of each list fills the main texts. Rows 2 and 3 fill the smaller texts, so a
            // block needs at least four rows or get(3) throws.
            questionTextView.setText((CharSequence) QuestionFragment4.questionNumbers.get(0));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout westDirection = (LinearLayout) fragment.requireActivity().findViewById(2131362543);
            // Height 0 on wrap-content params collapses this layout for this unit.
            params.height = 0;
            westDirection.setLayoutParams(params);

            fragment.numberView1.setTextSize(fragment.textSize);
            fragment.numberView1.setTextColor(Color.BLUE);
            // numberView1 shows row 0 of extraTexts. The hidden-translation branch below clears it
            // together with the two small texts.
            fragment.numberView1.setText((CharSequence) QuestionFragment4.extraTexts.get(0));

            TextView bottomSmallLeft = (TextView) fragment.requireActivity().findViewById(2131363054);
            bottomSmallLeft.setTextSize(fragment.textSize);
            bottomSmallLeft.setTextColor(Color.BLACK);
            // The two small texts come from rows 2 and 3 of extraTexts. Row 2 is also the row that
            // feeds the translation views.
            bottomSmallLeft.setText((CharSequence) QuestionFragment4.extraTexts.get(2));

            TextView bottomSmallRight = (TextView) fragment.requireActivity().findViewById(2131363055);
            bottomSmallRight.setTextSize(fragment.textSize);
            bottomSmallRight.setTextColor(Color.BLACK);
            bottomSmallRight.setText((CharSequence) QuestionFragment4.extraTexts.get(3));

            TextView topLeftDirection = (TextView) fragment.requireActivity().findViewById(2131362942);
            topLeftDirection.setTextSize(fragment.textSize);
            topLeftDirection.setTextColor(Color.BLACK);
            topLeftDirection.setText((CharSequence) QuestionFragment4.koreanTexts.get(0));
            topLeftDirection.setPadding(0, 0, 5, 10);
            topLeftDirection.setGravity(Gravity.CENTER);
            TextView direction = (TextView) fragment.requireActivity().findViewById(2131362944);
            direction.setTextSize(fragment.textSize);
            direction.setTextColor(Color.BLACK);
            direction.setText((CharSequence) QuestionFragment4.englishTexts.get(0));
            direction.setPadding(0, 0, 5, 10);
            direction.setGravity(Gravity.CENTER);
            direction = (TextView) fragment.requireActivity().findViewById(2131362946);
            direction.setTextSize(fragment.textSize);
            direction.setTextColor(Color.BLACK);
            direction.setText((CharSequence) QuestionFragment4.exampleTexts.get(0));
            direction.setPadding(0, 0, 5, 10);
            direction.setGravity(Gravity.CENTER);
            direction = (TextView) fragment.requireActivity().findViewById(2131362948);
            direction.setTextSize(fragment.textSize);
            direction.setTextColor(Color.BLACK);
            direction.setText((CharSequence) QuestionFragment4.noteTexts.get(0));
            direction.setPadding(0, 0, 5, 10);
            direction.setGravity(Gravity.CENTER);
            // Translations are hidden when ShowTran is "Hide", empty or unset. TextUtils.equals
            // accepts null, so an absent preference counts as hidden, and any other value shows
            // them.
            if (TextUtils.equals(PrefsHelper.getString(context, "ShowTran"), "Hide") || TextUtils.equals(PrefsHelper.getString(context, "ShowTran"), "") || TextUtils.equals(PrefsHelper.getString(context, "ShowTran"), null)) {
                ((TextView) fragment.requireActivity().findViewById(2131363069)).setText("");
                ((TextView) fragment.requireActivity().findViewById(2131363071)).setText("");
                ((TextView) fragment.requireActivity().findViewById(2131363073)).setText("");
                ((TextView) fragment.requireActivity().findViewById(2131363075)).setText("");
                // Clearing these three views hides the extra texts set a few lines earlier, so
                // they appear only when translations are shown.
                fragment.numberView1.setText("");
                bottomSmallLeft.setText("");
                bottomSmallRight.setText("");
            } else {
                // The translation views take row 2 of the four text lists, blue and with top
                // padding.
                TextView fromNTextleft = (TextView) fragment.requireActivity().findViewById(2131363069);
                fromNTextleft.setTextSize(fragment.textSize);
                fromNTextleft.setTextColor(Color.BLUE);
                // Each view gets its text through ViewHelpers.setReplacedText, with ")" paired
                // with ")\n" and the value 17.
                ViewHelpers.setReplacedText((String) QuestionFragment4.koreanTexts.get(2), ")", ")\n", fromNTextleft, 17);
                fromNTextleft.setPadding(0, 5, 0, 0);
                direction = (TextView) fragment.requireActivity().findViewById(2131363071);
                direction.setTextSize(fragment.textSize);
                direction.setTextColor(Color.BLUE);
                ViewHelpers.setReplacedText((String) QuestionFragment4.englishTexts.get(2), ")", ")\n", direction, 17);
                direction.setPadding(0, 5, 0, 0);
                direction = (TextView) fragment.requireActivity().findViewById(2131363073);
                direction.setTextSize(fragment.textSize);
                direction.setTextColor(Color.BLUE);
                ViewHelpers.setReplacedText((String) QuestionFragment4.exampleTexts.get(2), ")", ")\n", direction, 17);
                direction.setPadding(0, 5, 0, 0);
                direction = (TextView) fragment.requireActivity().findViewById(2131363075);
                direction.setTextSize(fragment.textSize);
                direction.setTextColor(Color.BLUE);
                ViewHelpers.setReplacedText((String) QuestionFragment4.noteTexts.get(2), ")", ")\n", direction, 17);
                direction.setPadding(0, 5, 0, 0);
            }
            // The four buttons are re-enabled and get new UnitClickListeners with indices 0 to 3,
            // all sharing topLayout, so each click refers to the block that was just loaded.
            ImageButton firstButton = (ImageButton) fragment.requireActivity().findViewById(2131362434);
            firstButton.setEnabled(true);
            firstButton.setOnClickListener(new UnitClickListener(fragment, topLayout, 0));
            ImageButton secondButton = (ImageButton) fragment.requireActivity().findViewById(2131362436);
            secondButton.setEnabled(true);
            secondButton.setOnClickListener(new UnitClickListener(fragment, topLayout, 1));
            ImageButton thirdButton = (ImageButton) fragment.requireActivity().findViewById(2131362438);
            thirdButton.setEnabled(true);
            thirdButton.setOnClickListener(new UnitClickListener(fragment, topLayout, 2));
            ImageButton fourthButton = (ImageButton) fragment.requireActivity().findViewById(2131362440);
            fourthButton.setEnabled(true);
            fourthButton.setOnClickListener(new UnitClickListener(fragment, topLayout, 3));
            ((ImageView) fragment.requireActivity().findViewById(1000000)).setEnabled(true);
            ((ImageView) fragment.requireActivity().findViewById(2000000)).setEnabled(true);
        }
    }

    /**
     * Mode 3 UI step for QuizFragment. It follows the same advance, reload and rebind steps as
     * loadFirstUnitView, with its own field names. It also shows a drawable named after the first
     * question id, sets readyFlag, and starts UnlockTask through the static MainTask.
     */
    private void loadSecondUnitView() {
        final QuizFragment fragment = (QuizFragment) this.owner;
        Context context = (Context) this.payload;
        if (!MyAudio.fontLoaded) {
            return;
        }
        // Same wrap rule on QuizFragment.position and BlockCodes: the last index becomes -1 and
        // opens the finish dialog.
        if (QuizFragment.position.intValue() == fragment.BlockCodes.size() - 1) {
            QuizFragment.position = -1;
        } else {
            QuizFragment.position = ViewHelpers.plus(QuizFragment.position, 1);
        }
        if (QuizFragment.position.intValue() == -1) {
            // ExitDialogListener3 serves both buttons, as in the other finish dialogs.
            ExitDialogListener3 listener = new ExitDialogListener3(fragment, 0);
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Info!!").setIcon(2131231168).setMessage("Hello world").setPositiveButton("", listener).setNegativeButton("Reset!", listener);
            AlertDialog dialog = builder.show();
            TextView messageView = (TextView) dialog.findViewById(android.R.id.message);
            int resourceId = fragment.getResources().getIdentifier(MyAudio.fontPrefix.concat(""), "string", context.getPackageName());
            messageView.setText(context.getResources().getString(resourceId));
            messageView.setTextSize(15.0f);
            messageView.setTypeface(fragment.typeface);
            dialog.show();
        } else {
            fragment.highlightButton(-1);
            DatabaseHelper dbHelper = new DatabaseHelper(fragment.requireActivity());
            QuizFragment.questionIds = new ArrayList();
            QuizFragment.DialogIds = new ArrayList();
            QuizFragment.vocabTexts1 = new ArrayList();
            QuizFragment.vocabTexts2 = new ArrayList();
            QuizFragment.vocabTexts3 = new ArrayList();
            QuizFragment.vocabTexts4 = new ArrayList();
            QuizFragment.titles = new ArrayList();
            new ArrayList();

            // The per-fragment serial and status lists are rebuilt too; they feed the user query
            // and the icon choice below.
            fragment.serial_number_lst = new ArrayList();
            fragment.user_result_lst = new ArrayList();

            try {
                DatabaseHelper.checkDatabaseFile();
            } catch (IOException e) {
                throw new Error("Unable to create database");
            }
            try {
                // Same two-phase read into the fragment's myDatabase field: main data first, then
                // the user statuses.
                fragment.myDatabase = DatabaseHelper.openDatabase();
                String fetchQuery = "select * from tbl_Main Where BlockCode = ?";
                Cursor cursor = fragment.myDatabase.rawQuery(fetchQuery, new String[]{(String) fragment.BlockCodes.get(QuizFragment.position.intValue())});
                while (cursor.moveToNext()) {
                    QuizFragment.questionIds.add(cursor.getString(0));
                    QuizFragment.vocabTexts1.add(cursor.getString(2));
                    QuizFragment.vocabTexts2.add(cursor.getString(3));
                    QuizFragment.vocabTexts3.add(cursor.getString(4));
                    QuizFragment.vocabTexts4.add(cursor.getString(5));
                    QuizFragment.titles.add(cursor.getString(6));
                    QuizFragment.DialogIds.add(cursor.getString(7));
                    // Column 20 again provides the serials matched against tbl_User.
                    fragment.serial_number_lst.add(cursor.getString(20));
                }

                cursor.close();
                fragment.myDatabase.close();
                dbHelper.close();
                // get status from user Database ...
                UserDatabaseHelper userDbHelper = new UserDatabaseHelper(fragment.requireActivity());
                // Reuses myDatabase for the user database after the main one is closed.
                fragment.myDatabase = UserDatabaseHelper.openUserDatabase();
                String serialList = PrefsHelper.joinList(fragment.serial_number_lst);
                String userQuery = "Select * from tbl_User Where SerialNo IN (" + serialList + ")";
                Cursor userCursor = fragment.myDatabase.rawQuery(userQuery, null);
                while (userCursor.moveToNext()) {
                    fragment.user_result_lst.add(userCursor.getInt(2));
                }
                userCursor.close();
                fragment.myDatabase.close();
                userDbHelper.close();
            } catch (Exception ex) {
                return;
            }
            ImageView favoriteButton = (ImageView) fragment.requireActivity().findViewById(7000000);
            favoriteButton.setEnabled(true);
            // First status 1 selects the marked icon; an empty status list throws here.
            if (((Integer) fragment.user_result_lst.get(0)).intValue() == 1) {
                favoriteButton.setImageResource(2131232063);
            } else {
                favoriteButton.setImageResource(2131232062);
            }
            // The flag is set before UnlockTask starts, so the task finds it already "TRUE".
            QuizFragment.readyFlag = "TRUE";
            // Stored in the static MainTask, so other code can reach the running task.
            QuizFragment.MainTask = new UnlockTask(fragment, 1);
            QuizFragment.MainTask.execute(new String[]{"1"});
            LinearLayout topLayout = (LinearLayout) fragment.requireActivity().findViewById(2131361926);
            topLayout.setBackgroundResource(2131231044);

            TextView questionNumberView = (TextView) fragment.requireActivity().findViewById(2131363058);
            questionNumberView.setTextSize(fragment.textSize);
            questionNumberView.setTextColor(Color.RED);
            // Row 0 of questionIds is shown, and it is also the drawable name looked up below.
            questionNumberView.setText((CharSequence) QuizFragment.questionIds.get(0));

            TextView topLeftDirection = (TextView) fragment.requireActivity().findViewById(2131363051);
            topLeftDirection.setTextSize(fragment.textSize);
            topLeftDirection.setTextColor(Color.BLACK);
            topLeftDirection.setText((CharSequence) QuizFragment.titles.get(0));
            topLeftDirection.setPadding(0, 0, 5, 10);
            // A color state list from R.color.colorText replaces the plain black set two lines
            // above.
            topLeftDirection.setTextColor(fragment.getResources().getColorStateList(R.color.colorText));
            ((TextView) fragment.requireActivity().findViewById(2131363054)).setText("");
            ((TextView) fragment.requireActivity().findViewById(2131363055)).setText("");
            // Height 0 hides imageRow for this unit.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout imageRow = (LinearLayout) fragment.requireActivity().findViewById(2131363062);
            params.height = 0;
            imageRow.setLayoutParams(params);

            // The drawable name is the first question id. For example, an id "q12" looks up a
            // drawable named q12. An unknown name gives 0.
            int resourceId = fragment.requireActivity().getApplicationContext().getResources().getIdentifier("" + ((String) QuizFragment.questionIds.get(0)), "drawable", fragment.requireActivity().getApplicationContext().getPackageName());
            ImageView backgroundImage = (ImageView) fragment.requireActivity().findViewById(2131362456);
            // Resource 0 clears the background instead of throwing, so a missing picture leaves
            // this view blank.
            backgroundImage.setBackgroundResource(resourceId);

            // Hidden translations: the four translation views are cleared, and the four main texts
            // are styled through ViewHelpers.setTextStyle with an empty string and centred. Shown
            // translations: row 0 fills the main texts and row 2 the translations.
            if (TextUtils.equals(PrefsHelper.getString(context, "ShowTran"), "Hide") || TextUtils.equals(PrefsHelper.getString(context, "ShowTran"), "") || TextUtils.equals(PrefsHelper.getString(context, "ShowTran"), null)) {
                ((TextView) fragment.requireActivity().findViewById(2131363069)).setText("");
                ((TextView) fragment.requireActivity().findViewById(2131363071)).setText("");
                ((TextView) fragment.requireActivity().findViewById(2131363073)).setText("");
                ((TextView) fragment.requireActivity().findViewById(2131363075)).setText("");
                TextView textView = (TextView) fragment.requireActivity().findViewById(2131362942);
                // The same helper with a digit string sets the numbered labels in the fourth and
                // fifth loaders; here it gets an empty string.
                ViewHelpers.setTextStyle(textView, fragment.textSize, Color.BLACK, "");
                textView.setPadding(0, 0, 5, 10);
                textView.setGravity(Gravity.CENTER);
                textView = (TextView) fragment.requireActivity().findViewById(2131362944);
                ViewHelpers.setTextStyle(textView, fragment.textSize, Color.BLACK, "");
                textView.setPadding(0, 0, 5, 10);
                textView.setGravity(Gravity.CENTER);
                textView = (TextView) fragment.requireActivity().findViewById(2131362946);
                ViewHelpers.setTextStyle(textView, fragment.textSize, Color.BLACK, "");
                textView.setPadding(0, 0, 5, 10);
                textView.setGravity(Gravity.CENTER);
                TextView bottomLeftDirection = (TextView) fragment.requireActivity().findViewById(2131362948);
                ViewHelpers.setTextStyle(bottomLeftDirection, fragment.textSize, Color.BLACK, "");
                bottomLeftDirection.setPadding(0, 0, 5, 10);
                bottomLeftDirection.setGravity(Gravity.CENTER);
            } else {
                // With translations shown, row 0 of the four vocab lists fills the main texts, as
                // in the other loaders.
                TextView direction = (TextView) fragment.requireActivity().findViewById(2131362942);
                direction.setTextSize(fragment.textSize);
                direction.setTextColor(Color.BLACK);
                direction.setText((CharSequence) QuizFragment.vocabTexts1.get(0));
                direction.setPadding(0, 0, 5, 10);
                direction.setGravity(Gravity.CENTER);
                direction = (TextView) fragment.requireActivity().findViewById(2131362944);
                direction.setTextSize(fragment.textSize);
                direction.setTextColor(Color.BLACK);
                direction.setText((CharSequence) QuizFragment.vocabTexts2.get(0));
                direction.setPadding(0, 0, 5, 10);
                direction.setGravity(Gravity.CENTER);
                direction = (TextView) fragment.requireActivity().findViewById(2131362946);
                direction.setTextSize(fragment.textSize);
                direction.setTextColor(Color.BLACK);
                direction.setText((CharSequence) QuizFragment.vocabTexts3.get(0));
                direction.setPadding(0, 0, 5, 10);
                direction.setGravity(Gravity.CENTER);
                direction = (TextView) fragment.requireActivity().findViewById(2131362948);
                direction.setTextSize(fragment.textSize);
                direction.setTextColor(Color.BLACK);
                direction.setText((CharSequence) QuizFragment.vocabTexts4.get(0));
                direction.setPadding(0, 0, 5, 10);
                direction.setGravity(Gravity.CENTER);
                direction = (TextView) fragment.requireActivity().findViewById(2131363069);
                direction.setTextSize(fragment.textSize);
                direction.setTextColor(Color.BLUE);
                // Translation rows come from row 2 through ViewHelpers.setReplacedText; this
                // loader also applies the fragment's typeface to them.
                ViewHelpers.setReplacedText((String) QuizFragment.vocabTexts1.get(2), ")", ")\n", direction, 17);
                direction.setPadding(0, 5, 0, 0);
                direction.setTypeface(fragment.typeface);
                direction = (TextView) fragment.requireActivity().findViewById(2131363071);
                direction.setTextSize(fragment.textSize);
                direction.setTextColor(Color.BLUE);
                ViewHelpers.setReplacedText((String) QuizFragment.vocabTexts2.get(2), ")", ")\n", direction, 17);
                direction.setPadding(0, 5, 0, 0);
                direction.setTypeface(fragment.typeface);
                direction = (TextView) fragment.requireActivity().findViewById(2131363073);
                direction.setTextSize(fragment.textSize);
                direction.setTextColor(Color.BLUE);
                ViewHelpers.setReplacedText((String) QuizFragment.vocabTexts3.get(2), ")", ")\n", direction, 17);
                direction.setPadding(0, 5, 0, 0);
                direction.setTypeface(fragment.typeface);
                direction = (TextView) fragment.requireActivity().findViewById(2131363075);
                direction.setTextSize(fragment.textSize);
                direction.setTextColor(Color.BLUE);
                ViewHelpers.setReplacedText((String) QuizFragment.vocabTexts4.get(2), ")", ")\n", direction, 17);
                direction.setPadding(0, 5, 0, 0);
                direction.setTypeface(fragment.typeface);
            }
            ((ImageButton) fragment.requireActivity().findViewById(2131362434)).setOnClickListener(new QuestionClickListener(fragment, topLayout, 0));
            ((ImageButton) fragment.requireActivity().findViewById(2131362436)).setOnClickListener(new QuestionClickListener(fragment, topLayout, 1));
            ((ImageButton) fragment.requireActivity().findViewById(2131362438)).setOnClickListener(new QuestionClickListener(fragment, topLayout, 2));
            ((ImageButton) fragment.requireActivity().findViewById(2131362440)).setOnClickListener(new QuestionClickListener(fragment, topLayout, 3));
            ((ImageView) fragment.requireActivity().findViewById(1000000)).setEnabled(true);
            ((ImageView) fragment.requireActivity().findViewById(2000000)).setEnabled(true);
        }
    }

    /**
     * Mode 4 UI step for QuestionBlockFragment. It advances the block, reloads nine static lists,
     * starts AudioLoadTask, and splits the row 2 texts into a spelling and a meaning. It also
     * gives the four buttons drawables named after the first question id.
     */
    private void loadThirdUnitView() {
        final QuestionBlockFragment fragment = (QuestionBlockFragment) this.owner;
        Context context = (Context) this.payload;
        if (!MyAudio.fontLoaded) {
            return;
        }
        // Same wrap rule on currentPosition and blockCodes.
        if (QuestionBlockFragment.currentPosition.intValue() == fragment.blockCodes.size() - 1) {
            QuestionBlockFragment.currentPosition = -1;
        } else {
            QuestionBlockFragment.currentPosition = ViewHelpers.plus(QuestionBlockFragment.currentPosition, 1);
        }
        if (QuestionBlockFragment.currentPosition.intValue() == -1) {
            ExitDialogClickListener listener = new ExitDialogClickListener(fragment, 0);
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Info!!").setIcon(2131231168).setMessage("Hello world").setPositiveButton("", listener).setNegativeButton("Reset!", listener);
            AlertDialog dialog = builder.show();
            TextView messageView = (TextView) dialog.findViewById(android.R.id.message);
            int resourceId = fragment.getResources().getIdentifier(MyAudio.fontPrefix.concat(""), "string", context.getPackageName());
            messageView.setText(context.getResources().getString(resourceId));
            messageView.setTextSize(15.0f);
            messageView.setTypeface(fragment.typeface);
            dialog.show();
        } else {
            // highlightSelected(-1) runs before the reload, in the same place where the other
            // loaders call their highlight method.
            fragment.highlightSelected(-1);
            DatabaseHelper dbHelper = new DatabaseHelper(fragment.requireActivity());
            QuestionBlockFragment.questionIds = new ArrayList();
            QuestionBlockFragment.questionCodes = new ArrayList();
            QuestionBlockFragment.questionTexts = new ArrayList();
            QuestionBlockFragment.answerTexts = new ArrayList();
            QuestionBlockFragment.optionsA = new ArrayList();
            QuestionBlockFragment.optionsB = new ArrayList();
            QuestionBlockFragment.optionsC = new ArrayList();
            QuestionBlockFragment.optionsD = new ArrayList();
            QuestionBlockFragment.optionsE = new ArrayList();
            fragment.serialNumbers = new ArrayList();
            // Statuses for the favourite icon are collected fresh for this block.
            fragment.userStatuses = new ArrayList();
            try {
                DatabaseHelper.checkDatabaseFile();
            } catch (IOException e) {
                throw new Error("Unable to create database");
            }
            try {
                fragment.database = DatabaseHelper.openDatabase();
                String fetchQuery = "select * from tbl_Main Where BlockCode = ?";
                // Column 0 and columns 2 to 8 fill the lists, and column 20 provides the serials
                // for tbl_User.
                Cursor cursor = fragment.database.rawQuery(fetchQuery, new String[]{(String) fragment.blockCodes.get(QuestionBlockFragment.currentPosition.intValue())});

                while (cursor.moveToNext()) {
                    QuestionBlockFragment.questionIds.add(cursor.getString(0));
                    QuestionBlockFragment.questionTexts.add(cursor.getString(2));
                    QuestionBlockFragment.answerTexts.add(cursor.getString(3));
                    QuestionBlockFragment.optionsA.add(cursor.getString(4));
                    QuestionBlockFragment.optionsB.add(cursor.getString(5));
                    QuestionBlockFragment.optionsC.add(cursor.getString(6));
                    QuestionBlockFragment.optionsD.add(cursor.getString(7));
                    QuestionBlockFragment.optionsE.add(cursor.getString(8));
                    QuestionBlockFragment.questionCodes.add(cursor.getString(7));
                    fragment.serialNumbers.add(cursor.getString(20));
                }
                cursor.close();
                fragment.database.close();
                dbHelper.close();
                // get status from user Database ...
                UserDatabaseHelper userDbHelper = new UserDatabaseHelper(fragment.requireActivity());
                // The user database reuses fragment.database after the main one is closed.
                fragment.database = UserDatabaseHelper.openUserDatabase();
                String serialList = PrefsHelper.joinList(fragment.serialNumbers);
                String userQuery = "Select * from tbl_User Where SerialNo IN (" + serialList + ")";
                Cursor userCursor = fragment.database.rawQuery(userQuery, null);
                while (userCursor.moveToNext()) {
                    fragment.userStatuses.add(userCursor.getInt(2));
                }
                userCursor.close();
                fragment.database.close();
                userDbHelper.close();
            } catch (Exception ex) {
                return;
            }
            ImageView favoriteButton = (ImageView) fragment.requireActivity().findViewById(7000000);
            favoriteButton.setEnabled(true);
            if (((Integer) fragment.userStatuses.get(0)).intValue() == 1) {
                favoriteButton.setImageResource(2131232063);
            } else {
                favoriteButton.setImageResource(2131232062);
            }
            // playFlag is set to "TRUE" before AudioLoadTask starts.
            QuestionBlockFragment.playFlag = "TRUE";
            // Stored in the static loadTask, so other code can cancel it.
            QuestionBlockFragment.loadTask = new AudioLoadTask(fragment, 1);
            QuestionBlockFragment.loadTask.execute(new String[]{"1"});

            LinearLayout topLayout = (LinearLayout) fragment.requireActivity().findViewById(2131361926);
            topLayout.setBackgroundResource(2131231044);

            TextView top = (TextView) fragment.requireActivity().findViewById(2131363058);
            top.setTextSize(fragment.textSize);
            top.setTextColor(Color.RED);
            top.setText((CharSequence) QuestionBlockFragment.questionIds.get(0));

            // When translations are hidden, eleven texts are cleared and three layouts are
            // collapsed. When they are shown, the layouts are restored and filled from rows 0 and
            // 2.
            if (TextUtils.equals(PrefsHelper.getString(context, "ShowTran"), "Hide") || TextUtils.equals(PrefsHelper.getString(context, "ShowTran"), "") || TextUtils.equals(PrefsHelper.getString(context, "ShowTran"), null)) {
                ((TextView) fragment.requireActivity().findViewById(2131363069)).setText("");
                ((TextView) fragment.requireActivity().findViewById(2131363071)).setText("");
                ((TextView) fragment.requireActivity().findViewById(2131363073)).setText("");
                ((TextView) fragment.requireActivity().findViewById(2131363075)).setText("");
                ((TextView) fragment.requireActivity().findViewById(2131363051)).setText("");
                ((TextView) fragment.requireActivity().findViewById(2131363054)).setText("");
                ((TextView) fragment.requireActivity().findViewById(2131363055)).setText("");
                ((TextView) fragment.requireActivity().findViewById(2131362988)).setText("");
                ((TextView) fragment.requireActivity().findViewById(2131362990)).setText("");
                ((TextView) fragment.requireActivity().findViewById(2131362992)).setText("");
                // One params object with height 0 is shared by all three layouts; they all
                // collapse the same way.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                LinearLayout northDirection = (LinearLayout) fragment.requireActivity().findViewById(2131362544);
                LinearLayout westDirection = (LinearLayout) fragment.requireActivity().findViewById(2131362545);
                LinearLayout southDirection = (LinearLayout) fragment.requireActivity().findViewById(2131362543);
                params.height = 0;
                northDirection.setLayoutParams(params);
                westDirection.setLayoutParams(params);
                southDirection.setLayoutParams(params);
            } else {
                // Fresh wrap-content params undo a collapse left by an earlier hidden pass.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                LinearLayout northDirection = (LinearLayout) fragment.requireActivity().findViewById(2131362544);
                LinearLayout westDirection = (LinearLayout) fragment.requireActivity().findViewById(2131362545);
                // The north layout is restored in both branches. The west one is restored only
                // when row 0 of answerTexts is not empty. The south layout is not touched on this
                // path.
                if (TextUtils.equals((CharSequence) QuestionBlockFragment.answerTexts.get(0), "")) {
                    northDirection.setLayoutParams(params);
                } else {
                    northDirection.setLayoutParams(params);
                    westDirection.setLayoutParams(params);
                }

                // Row 0 of questionTexts goes into the middle text.
                TextView middleSmallforKTN = (TextView) fragment.requireActivity().findViewById(2131363051);
                middleSmallforKTN.setTextSize(fragment.textSize);
                middleSmallforKTN.setTextColor(Color.BLACK);
                middleSmallforKTN.setText((CharSequence) QuestionBlockFragment.questionTexts.get(0));
                middleSmallforKTN.setPadding(0, 0, 5, 10);

                TextView bottomSmallLeft = (TextView) fragment.requireActivity().findViewById(2131363054);
                bottomSmallLeft.setTextSize(fragment.textSize);
                bottomSmallLeft.setTextColor(Color.BLACK);
                // Row 2 is expected to look like "(spelling)meaning". For example "(abc)def"
                // splits on ")" into ["(abc", "def"], and removing "(" gives "abc" here and "def"
                // on the right.
                String questionText = (String) QuestionBlockFragment.questionTexts.get(2);
                String[] questionParts = questionText.split("\\)");
                String questionSpelling = questionParts[0].replace("(", "");
                bottomSmallLeft.setText(questionSpelling);
                bottomSmallLeft.setPadding(0, 0, 5, 10);

                TextView bottomSmallRight = (TextView) fragment.requireActivity().findViewById(2131363055);
                bottomSmallRight.setTextSize(fragment.textSize);
                bottomSmallRight.setTextColor(Color.BLACK);
                String questionMeaningText = (String) QuestionBlockFragment.questionTexts.get(2);
                String[] questionMeaningParts = questionMeaningText.split("\\)");
                // A row 2 text without ")" gives a one-element array, and index 1 throws outside
                // any catch.
                bottomSmallRight.setText(questionMeaningParts[1]);
                bottomSmallRight.setPadding(0, 0, 5, 10);

                TextView questionTextLeft = (TextView) fragment.requireActivity().findViewById(2131362988);
                questionTextLeft.setTextSize(fragment.textSize);
                questionTextLeft.setTextColor(Color.BLACK);
                // Row 0 of answerTexts goes into the left text, and row 2 is split the same way as
                // the question text.
                questionTextLeft.setText((CharSequence) QuestionBlockFragment.answerTexts.get(0));
                questionTextLeft.setPadding(0, 0, 5, 10);

                TextView questionTextRightTop = (TextView) fragment.requireActivity().findViewById(2131362990);
                questionTextRightTop.setTextSize(fragment.textSize);
                questionTextRightTop.setTextColor(Color.BLACK);
                String answerText = (String) QuestionBlockFragment.answerTexts.get(2);
                String[] answerParts = answerText.split("\\)");
                String answerSpelling = answerParts[0].replace("(", "");
                questionTextRightTop.setText(answerSpelling);
                questionTextRightTop.setPadding(0, 0, 5, 10);

                TextView questionTextRightRight = (TextView) fragment.requireActivity().findViewById(2131362992);
                questionTextRightRight.setTextSize(fragment.textSize);
                questionTextRightRight.setTextColor(Color.BLACK);
                String answerMeaningText = (String) QuestionBlockFragment.answerTexts.get(2);
                String[] answerMeaningParts = answerMeaningText.split("\\)");
                questionTextRightRight.setText(answerMeaningParts[1]);
                questionTextRightRight.setPadding(0, 0, 5, 10);
            }
            ImageButton aButton = (ImageButton) fragment.requireActivity().findViewById(2131362434);
            // Each button's drawable name is built from the first question id plus _1 to _4, so an
            // id "q7" looks up q7_1 for this button. An unknown name yields 0, which clears the
            // background.
            int resourceId = fragment.requireActivity().getApplicationContext().getResources().getIdentifier(StringHelper.appendAll(new StringBuilder(""), (String) QuestionBlockFragment.questionIds.get(0), "_1"), "drawable", fragment.requireActivity().getApplicationContext().getPackageName());
            aButton.setBackgroundResource(resourceId);
            // AudioClickListeners with indices 0 to 3 all share topLayout.
            aButton.setOnClickListener(new AudioClickListener(fragment, topLayout, 0));
            ImageButton bButton = (ImageButton) fragment.requireActivity().findViewById(2131362436);
            resourceId = fragment.requireActivity().getApplicationContext().getResources().getIdentifier(StringHelper.appendAll(new StringBuilder(""), (String) QuestionBlockFragment.questionIds.get(0), "_2"), "drawable", fragment.requireActivity().getApplicationContext().getPackageName());
            bButton.setBackgroundResource(resourceId);
            bButton.setOnClickListener(new AudioClickListener(fragment, topLayout, 1));
            ImageButton cButton = (ImageButton) fragment.requireActivity().findViewById(2131362438);
            resourceId = fragment.requireActivity().getApplicationContext().getResources().getIdentifier(StringHelper.appendAll(new StringBuilder(""), (String) QuestionBlockFragment.questionIds.get(0), "_3"), "drawable", fragment.requireActivity().getApplicationContext().getPackageName());
            cButton.setBackgroundResource(resourceId);
            cButton.setOnClickListener(new AudioClickListener(fragment, topLayout, 2));
            ImageButton dButton = (ImageButton) fragment.requireActivity().findViewById(2131362440);
            resourceId = fragment.requireActivity().getApplicationContext().getResources().getIdentifier(StringHelper.appendAll(new StringBuilder(""), (String) QuestionBlockFragment.questionIds.get(0), "_4"), "drawable", fragment.requireActivity().getApplicationContext().getPackageName());
            dButton.setBackgroundResource(resourceId);
            dButton.setOnClickListener(new AudioClickListener(fragment, topLayout, 3));

            ((ImageView) fragment.requireActivity().findViewById(1000000)).setEnabled(true);
            ((ImageView) fragment.requireActivity().findViewById(2000000)).setEnabled(true);
        }
    }

    /**
     * Mode 6 UI step for QuestionFragment2. It advances the block and reloads thirteen static
     * lists from columns 0 and 2 to 13. Depending on whether the first option text is empty, it
     * shows text options or 250-pixel picture buttons. It also starts QuestionTask through the
     * static audioTask.
     */
    private void loadFourthUnitView() {
        final QuestionFragment2 fragment = (QuestionFragment2) this.owner;
        Context context = (Context) this.payload;
        if (!MyAudio.fontLoaded) {
            return;
        }
        // Same wrap rule on blockIndex and blockCodeList.
        if (QuestionFragment2.blockIndex.intValue() == fragment.blockCodeList.size() - 1) {
            QuestionFragment2.blockIndex = -1;
        } else {
            QuestionFragment2.blockIndex = ViewHelpers.plus(QuestionFragment2.blockIndex, 1);
        }
        if (QuestionFragment2.blockIndex.intValue() == -1) {
            // ExitDialogClickListener2 serves both buttons. The message text uses the fragment's
            // font field.
            ExitDialogClickListener2 listener = new ExitDialogClickListener2(fragment, 0);
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Info!!").setIcon(2131231168).setMessage("Hello world").setPositiveButton("", listener).setNegativeButton("Reset!", listener);
            AlertDialog dialog = builder.show();
            TextView messageView = (TextView) dialog.findViewById(android.R.id.message);
            int resourceId = fragment.getResources().getIdentifier(MyAudio.fontPrefix.concat(""), "string", context.getPackageName());
            messageView.setText(context.getResources().getString(resourceId));
            messageView.setTextSize(15.0f);
            messageView.setTypeface(fragment.font);
            dialog.show();
        } else {
            fragment.highlightButton(-1);
            DatabaseHelper dbHelper = new DatabaseHelper(fragment.requireActivity());
            // The static QuestionFragment2.blockCodes list holds column 0 of the rows. The
            // fragment's blockCodeList is the list of codes being stepped through.
            QuestionFragment2.explanationTexts = new ArrayList();
            QuestionFragment2.blockCodes = new ArrayList();
            QuestionFragment2.tipTexts = new ArrayList();
            QuestionFragment2.remarkTexts = new ArrayList();
            QuestionFragment2.commentTexts = new ArrayList();
            QuestionFragment2.answerTexts = new ArrayList();
            QuestionFragment2.titleTexts = new ArrayList();
            QuestionFragment2.option4Texts = new ArrayList();
            QuestionFragment2.questionNos = new ArrayList();
            QuestionFragment2.option1Texts = new ArrayList();
            QuestionFragment2.option2Texts = new ArrayList();
            QuestionFragment2.option3Texts = new ArrayList();
            QuestionFragment2.noteTexts = new ArrayList();
            fragment.serialNos = new ArrayList();
            fragment.userFlags = new ArrayList();

            try {
                DatabaseHelper.checkDatabaseFile();
            } catch (IOException e) {
                throw new Error("Unable to create database");
            }
            try {
                fragment.database = DatabaseHelper.openDatabase();
                String fetchQuery = "select * from tbl_Main Where BlockCode = ?";
                // Column 0 goes into blockCodes, columns 2 to 13 into the option, title and note
                // lists, and column 20 into serialNos.
                Cursor cursor = fragment.database.rawQuery(fetchQuery, new String[]{(String) fragment.blockCodeList.get(QuestionFragment2.blockIndex.intValue())});

                while (cursor.moveToNext()) {
                    QuestionFragment2.blockCodes.add(cursor.getString(0));
                    QuestionFragment2.option1Texts.add(cursor.getString(2));
                    QuestionFragment2.option2Texts.add(cursor.getString(3));
                    QuestionFragment2.option3Texts.add(cursor.getString(4));
                    QuestionFragment2.option4Texts.add(cursor.getString(5));
                    QuestionFragment2.titleTexts.add(cursor.getString(6));
                    QuestionFragment2.explanationTexts.add(cursor.getString(7));
                    QuestionFragment2.noteTexts.add(cursor.getString(8));
                    QuestionFragment2.tipTexts.add(cursor.getString(9));
                    QuestionFragment2.remarkTexts.add(cursor.getString(10));
                    QuestionFragment2.commentTexts.add(cursor.getString(11));
                    QuestionFragment2.answerTexts.add(cursor.getString(12));
                    // Column 13 fills questionNos; it is the last content column read before the
                    // serial.
                    QuestionFragment2.questionNos.add(cursor.getString(13));
                    fragment.serialNos.add(cursor.getString(20));
                }

                cursor.close();
                fragment.database.close();
                dbHelper.close();
                // get status from user Database ...
                UserDatabaseHelper userDbHelper = new UserDatabaseHelper(fragment.requireActivity());
                fragment.database = UserDatabaseHelper.openUserDatabase();
                String serialList = PrefsHelper.joinList(fragment.serialNos);
                String userQuery = "Select * from tbl_User Where SerialNo IN (" + serialList + ")";
                Cursor userCursor = fragment.database.rawQuery(userQuery, null);
                while (userCursor.moveToNext()) {
                    fragment.userFlags.add(userCursor.getInt(2));
                }
                userCursor.close();
                fragment.database.close();
                userDbHelper.close();
            } catch (Exception ex) {
                return;
            }
            ImageView favoriteButton = (ImageView) fragment.requireActivity().findViewById(7000000);
            favoriteButton.setEnabled(true);
            if (((Integer) fragment.userFlags.get(0)).intValue() == 1) {
                favoriteButton.setImageResource(2131232063);
            } else {
                favoriteButton.setImageResource(2131232062);
            }

            // playState is set to "TRUE" before QuestionTask starts.
            QuestionFragment2.playState = "TRUE";
            QuestionFragment2.audioTask = new QuestionTask(fragment, 1);
            QuestionFragment2.audioTask.execute(new String[]{"1"});

            // This loader finds its views through R.id names, where the others use numeric ids.
            LinearLayout topLayout = (LinearLayout) fragment.requireActivity().findViewById(R.id.linear_choice);
            topLayout.setBackgroundResource(2131231044);

            TextView questionTextView = (TextView) fragment.requireActivity().findViewById(R.id.txt_block_code);
            questionTextView.setTextSize(fragment.textSize);
            questionTextView.setTextColor(Color.RED);
            questionTextView.setText((CharSequence) QuestionFragment2.blockCodes.get(0));

            // The static hasAnswerText records whether row 0 of option1Texts has text. An empty
            // string switches both the labels and the buttons below to picture mode.
            if (TextUtils.equals((CharSequence) QuestionFragment2.option1Texts.get(0), "")) {
                QuestionFragment2.hasAnswerText = false;
            } else {
                QuestionFragment2.hasAnswerText = true;
            }

            TextView questionTextLeft = (TextView) fragment.requireActivity().findViewById(R.id.txt_translate);
            questionTextLeft.setTextSize(fragment.textSize);
            questionTextLeft.setTextColor(Color.BLACK);
            questionTextLeft.setText((CharSequence) QuestionFragment2.titleTexts.get(0));
            questionTextLeft.setPadding(0, 0, 5, 10);
            questionTextLeft.setTextColor(fragment.getResources().getColorStateList(R.color.colorText));
            ((TextView) fragment.requireActivity().findViewById(2131362990)).setText("");
            ((TextView) fragment.requireActivity().findViewById(2131362992)).setText("");
            // Height 0 collapses questionRight after its two texts are cleared.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout questionRight = (LinearLayout) fragment.requireActivity().findViewById(2131362989);
            params.height = 0;
            questionRight.setLayoutParams(params);

            // Text mode: rows 0 of the four option lists fill the option texts, and the answer
            // layout gets one background. Picture mode labels the four views "1" to "4" and gives
            // the layout another background.
            if (QuestionFragment2.hasAnswerText) {
                TextView topLeftDirection = (TextView) fragment.requireActivity().findViewById(R.id.txt_question_1);
                topLeftDirection.setTextSize(fragment.textSize);
                topLeftDirection.setTextColor(Color.BLACK);
                topLeftDirection.setText((CharSequence) QuestionFragment2.option1Texts.get(0));
                topLeftDirection.setPadding(0, 0, 5, 10);
                TextView topRightDirection = (TextView) fragment.requireActivity().findViewById(R.id.txt_question_2);
                topRightDirection.setTextSize(fragment.textSize);
                topRightDirection.setTextColor(Color.BLACK);
                topRightDirection.setText((CharSequence) QuestionFragment2.option2Texts.get(0));
                topRightDirection.setPadding(0, 0, 5, 10);
                TextView bottomLeftDirection = (TextView) fragment.requireActivity().findViewById(R.id.txt_question_3);
                bottomLeftDirection.setTextSize(fragment.textSize);
                bottomLeftDirection.setTextColor(Color.BLACK);
                bottomLeftDirection.setText((CharSequence) QuestionFragment2.option3Texts.get(0));
                bottomLeftDirection.setPadding(0, 0, 5, 10);
                TextView bottomRightDirection = (TextView) fragment.requireActivity().findViewById(R.id.txt_question_4);
                bottomRightDirection.setTextSize(fragment.textSize);
                bottomRightDirection.setTextColor(Color.BLACK);
                bottomRightDirection.setText((CharSequence) QuestionFragment2.option4Texts.get(0));
                bottomRightDirection.setPadding(0, 0, 5, 10);
                LinearLayout.LayoutParams answerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                LinearLayout answerLayout = (LinearLayout) fragment.requireActivity().findViewById(R.id.linear_image);
                answerLayout.setBackgroundResource(2131231147);
                answerLayout.setLayoutParams(answerParams);
            } else {
                // In picture mode the labels are only numbers, because the answer content is the
                // button pictures.
                TextView topLeftDirection = (TextView) fragment.requireActivity().findViewById(R.id.txt_question_1);
                ViewHelpers.setTextStyle(topLeftDirection, fragment.textSize, Color.BLACK, "1");
                topLeftDirection.setPadding(0, 0, 5, 10);
                TextView topRightDirection = (TextView) fragment.requireActivity().findViewById(R.id.txt_question_2);
                ViewHelpers.setTextStyle(topRightDirection, fragment.textSize, Color.BLACK, "2");
                topRightDirection.setPadding(0, 0, 5, 10);
                TextView bottomLeftDirection = (TextView) fragment.requireActivity().findViewById(R.id.txt_question_3);
                ViewHelpers.setTextStyle(bottomLeftDirection, fragment.textSize, Color.BLACK, "3");
                bottomLeftDirection.setPadding(0, 0, 5, 10);
                TextView bottomRightDirection = (TextView) fragment.requireActivity().findViewById(R.id.txt_question_4);
                ViewHelpers.setTextStyle(bottomRightDirection, fragment.textSize, Color.BLACK, "4");
                bottomRightDirection.setPadding(0, 0, 5, 10);
                LinearLayout.LayoutParams answerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                LinearLayout answerLayout = (LinearLayout) fragment.requireActivity().findViewById(R.id.linear_image);
                answerLayout.setBackgroundResource(2131232090);
                answerLayout.setLayoutParams(answerParams);
            }
            // The background picture is looked up by the first block code as a drawable name,
            // through ViewHelpers.resourceId.
            int pictureId = ViewHelpers.resourceId(fragment, fragment.requireActivity().getApplicationContext().getResources(), "" + ((String) QuestionFragment2.blockCodes.get(0)), "drawable");
            ((ImageView) fragment.requireActivity().findViewById(R.id.img_background)).setBackgroundResource(pictureId);
            // Hidden translations clear the four translation texts and collapse six layouts with
            // one height-0 params object. Shown translations leave those views as they are.
            if (TextUtils.equals(PrefsHelper.getString(context, "ShowTran"), "Hide") || TextUtils.equals(PrefsHelper.getString(context, "ShowTran"), "") || TextUtils.equals(PrefsHelper.getString(context, "ShowTran"), null)) {
                ((TextView) fragment.requireActivity().findViewById(2131363069)).setText("");
                ((TextView) fragment.requireActivity().findViewById(2131363071)).setText("");
                ((TextView) fragment.requireActivity().findViewById(2131363073)).setText("");
                ((TextView) fragment.requireActivity().findViewById(2131363075)).setText("");
                LinearLayout.LayoutParams hiddenParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                hiddenParams.height = 0;
                ((LinearLayout) fragment.requireActivity().findViewById(2131363009)).setLayoutParams(hiddenParams);
                ((LinearLayout) fragment.requireActivity().findViewById(2131363013)).setLayoutParams(hiddenParams);
                ((LinearLayout) fragment.requireActivity().findViewById(2131363014)).setLayoutParams(hiddenParams);
                ((LinearLayout) fragment.requireActivity().findViewById(2131363015)).setLayoutParams(hiddenParams);
                ((LinearLayout) fragment.requireActivity().findViewById(2131363016)).setLayoutParams(hiddenParams);
                ((LinearLayout) fragment.requireActivity().findViewById(2131363017)).setLayoutParams(hiddenParams);
            }
            // One params object with margins of 25, 25 and 75 is passed to all four buttons.
            // Picture mode adds a 250 × 250 size to it.
            LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            buttonParams.leftMargin = 25;
            buttonParams.rightMargin = 25;
            buttonParams.bottomMargin = 75;
            ImageButton firstButton = (ImageButton) fragment.requireActivity().findViewById(R.id.btn_ch1);
            // Each button repeats the same empty-option test as hasAnswerText. Picture mode shows
            // the drawable blockCode_N, and text mode shows red_btn_pressed_N.
            if (TextUtils.equals((CharSequence) QuestionFragment2.option1Texts.get(0), "")) {
                int resourceId = ViewHelpers.resourceId(fragment, fragment.requireActivity().getApplicationContext().getResources(), StringHelper.appendAll(new StringBuilder(""), (String) QuestionFragment2.blockCodes.get(0), "_1"), "drawable");
                // Width and height are set on the shared object before each call, so all four
                // picture buttons get the same 250 × 250 size.
                buttonParams.height = 250;
                buttonParams.width = 250;
                ViewHelpers.setBackgroundAndImage(firstButton, buttonParams, 0, resourceId);
            } else {
                ViewHelpers.setImageAndBackground(firstButton, buttonParams, 0, ViewHelpers.resourceId(fragment, fragment.requireActivity().getApplicationContext().getResources(), "red_btn_pressed_1", "drawable"));
            }
            // OptionClickListeners with indices 0 to 3 share topLayout.
            firstButton.setOnClickListener(new OptionClickListener(fragment, topLayout, 0));
            ImageButton secondButton = (ImageButton) fragment.requireActivity().findViewById(R.id.btn_ch2);
            if (TextUtils.equals((CharSequence) QuestionFragment2.option1Texts.get(0), "")) {
                int resourceId = ViewHelpers.resourceId(fragment, fragment.requireActivity().getApplicationContext().getResources(), StringHelper.appendAll(new StringBuilder(""), (String) QuestionFragment2.blockCodes.get(0), "_2"), "drawable");
                buttonParams.height = 250;
                buttonParams.width = 250;
                ViewHelpers.setBackgroundAndImage(secondButton, buttonParams, 0, resourceId);
            } else {
                ViewHelpers.setImageAndBackground(secondButton, buttonParams, 0, ViewHelpers.resourceId(fragment, fragment.requireActivity().getApplicationContext().getResources(), "red_btn_pressed_2", "drawable"));
            }
            secondButton.setOnClickListener(new OptionClickListener(fragment, topLayout, 1));
            ImageButton thirdButton = (ImageButton) fragment.requireActivity().findViewById(R.id.btn_ch3);
            if (TextUtils.equals((CharSequence) QuestionFragment2.option1Texts.get(0), "")) {
                int resourceId = ViewHelpers.resourceId(fragment, fragment.requireActivity().getApplicationContext().getResources(), StringHelper.appendAll(new StringBuilder(""), (String) QuestionFragment2.blockCodes.get(0), "_3"), "drawable");
                buttonParams.height = 250;
                buttonParams.width = 250;
                ViewHelpers.setBackgroundAndImage(thirdButton, buttonParams, 0, resourceId);
            } else {
                ViewHelpers.setImageAndBackground(thirdButton, buttonParams, 0, ViewHelpers.resourceId(fragment, fragment.requireActivity().getApplicationContext().getResources(), "red_btn_pressed_3", "drawable"));
            }
            thirdButton.setOnClickListener(new OptionClickListener(fragment, topLayout, 2));
            ImageButton fourthButton = (ImageButton) fragment.requireActivity().findViewById(R.id.btn_ch4);
            if (TextUtils.equals((CharSequence) QuestionFragment2.option1Texts.get(0), "")) {
                int resourceId = ViewHelpers.resourceId(fragment, fragment.requireActivity().getApplicationContext().getResources(), StringHelper.appendAll(new StringBuilder(""), (String) QuestionFragment2.blockCodes.get(0), "_4"), "drawable");
                buttonParams.height = 250;
                buttonParams.width = 250;
                ViewHelpers.setBackgroundAndImage(fourthButton, buttonParams, 0, resourceId);
            } else {
                ViewHelpers.setImageAndBackground(fourthButton, buttonParams, 0, ViewHelpers.resourceId(fragment, fragment.requireActivity().getApplicationContext().getResources(), "red_btn_pressed_4", "drawable"));
            }
            fourthButton.setOnClickListener(new OptionClickListener(fragment, topLayout, 3));
            ((ImageView) fragment.requireActivity().findViewById(1000000)).setEnabled(true);
            ((ImageView) fragment.requireActivity().findViewById(2000000)).setEnabled(true);
        }
    }

    /**
     * Mode 7 UI step for QuestionBlockFragment2. It advances the block, reloads nineteen static
     * lists from columns 0 and 2 to 18, fills the prompt texts, and sets up two rows of four
     * buttons. The top row depends on row 0 of choiceTexts1 and the bottom row on row 4.
     */
    private void loadFifthUnitView() {
        final QuestionBlockFragment2 fragment = (QuestionBlockFragment2) this.owner;
        Context context = (Context) this.payload;
        if (!MyAudio.fontLoaded) {
            return;
        }
        if (QuestionBlockFragment2.blockIndex.intValue() == fragment.blockCodes.size() - 1) {
            QuestionBlockFragment2.blockIndex = -1;
        } else {
            QuestionBlockFragment2.blockIndex = ViewHelpers.plus(QuestionBlockFragment2.blockIndex, 1);
        }
        // Both flags are cleared before the index check, so they are also false when the finish
        // dialog opens.
        fragment.isAnswerShown = false;
        fragment.isReviewMode = false;
        if (QuestionBlockFragment2.blockIndex.intValue() == -1) {
            // This finish dialog's listener gets 1, where the other loaders pass 0.
            ExitDialogListener2 listener = new ExitDialogListener2(fragment, 1);
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Info!!").setIcon(2131231168).setMessage("Hello world").setPositiveButton("", listener).setNegativeButton("Reset!", listener);
            AlertDialog dialog = builder.show();
            TextView messageView = (TextView) dialog.findViewById(android.R.id.message);
            int resourceId = fragment.getResources().getIdentifier(MyAudio.fontPrefix.concat(""), "string", context.getPackageName());
            messageView.setText(context.getResources().getString(resourceId));
            messageView.setTextSize(15.0f);
            messageView.setTypeface(fragment.typeface);
            dialog.show();
        } else {
            // setButtonsRow1(-1) runs before the reload, as the highlight calls do in the other
            // loaders.
            fragment.setButtonsRow1(-1);
            DatabaseHelper dbHelper = new DatabaseHelper(fragment.requireActivity());
            QuestionBlockFragment2.questionCodes = new ArrayList();
            QuestionBlockFragment2.extraTexts = new ArrayList();
            QuestionBlockFragment2.choiceTexts1 = new ArrayList();
            QuestionBlockFragment2.choiceTexts2 = new ArrayList();
            QuestionBlockFragment2.choiceTexts3 = new ArrayList();
            QuestionBlockFragment2.choiceTexts4 = new ArrayList();
            QuestionBlockFragment2.promptTexts = new ArrayList();
            // Columns 7 to 18 are copied in order into their own lists, and column 13 also goes
            // into mediaCodes.
            QuestionBlockFragment2.columnSeven = new ArrayList();
            QuestionBlockFragment2.columnEight = new ArrayList();
            QuestionBlockFragment2.columnNine = new ArrayList();
            QuestionBlockFragment2.columnTen = new ArrayList();
            QuestionBlockFragment2.columnEleven = new ArrayList();
            QuestionBlockFragment2.columnTwelve = new ArrayList();
            QuestionBlockFragment2.mediaCodes = new ArrayList();
            QuestionBlockFragment2.columnFourteen = new ArrayList();
            QuestionBlockFragment2.columnFifteen = new ArrayList();
            QuestionBlockFragment2.columnSixteen = new ArrayList();
            QuestionBlockFragment2.columnSeventeen = new ArrayList();
            QuestionBlockFragment2.columnEighteen = new ArrayList();
            fragment.userTypes = new ArrayList();
            fragment.serialNumbers = new ArrayList();
            try {
                DatabaseHelper.checkDatabaseFile();
            } catch (IOException e) {
                throw new Error("Unable to create database");
            }
            try {
                fragment.sqLiteDatabase = DatabaseHelper.openDatabase();
                String fetchQuery = "select * from tbl_Main Where BlockCode = ?";
                Cursor cursor = fragment.sqLiteDatabase.rawQuery(fetchQuery, new String[]{(String) fragment.blockCodes.get(QuestionBlockFragment2.blockIndex.intValue())});

                while (cursor.moveToNext()) {
                    QuestionBlockFragment2.questionCodes.add(cursor.getString(0));
                    QuestionBlockFragment2.choiceTexts1.add(cursor.getString(2));
                    QuestionBlockFragment2.choiceTexts2.add(cursor.getString(3));
                    QuestionBlockFragment2.choiceTexts3.add(cursor.getString(4));
                    QuestionBlockFragment2.choiceTexts4.add(cursor.getString(5));
                    QuestionBlockFragment2.promptTexts.add(cursor.getString(6));
                    QuestionBlockFragment2.columnSeven.add(cursor.getString(7));
                    QuestionBlockFragment2.columnEight.add(cursor.getString(8));
                    QuestionBlockFragment2.columnNine.add(cursor.getString(9));
                    QuestionBlockFragment2.columnTen.add(cursor.getString(10));
                    QuestionBlockFragment2.columnEleven.add(cursor.getString(11));
                    QuestionBlockFragment2.columnTwelve.add(cursor.getString(12));
                    QuestionBlockFragment2.mediaCodes.add(cursor.getString(13));
                    QuestionBlockFragment2.columnFourteen.add(cursor.getString(14));
                    QuestionBlockFragment2.columnFifteen.add(cursor.getString(15));
                    QuestionBlockFragment2.columnSixteen.add(cursor.getString(16));
                    QuestionBlockFragment2.columnSeventeen.add(cursor.getString(17));
                    QuestionBlockFragment2.columnEighteen.add(cursor.getString(18));
                    QuestionBlockFragment2.extraTexts.add(cursor.getString(7));
                    fragment.serialNumbers.add(cursor.getString(20));
                }

                cursor.close();
                fragment.sqLiteDatabase.close();
                dbHelper.close();
                // get status from user Database ...
                UserDatabaseHelper userDbHelper = new UserDatabaseHelper(fragment.requireActivity());
                fragment.sqLiteDatabase = UserDatabaseHelper.openUserDatabase();
                String serialList = PrefsHelper.joinList(fragment.serialNumbers);
                String userQuery = "Select * from tbl_User Where SerialNo IN (" + serialList + ")";
                Cursor userCursor = fragment.sqLiteDatabase.rawQuery(userQuery, null);
                while (userCursor.moveToNext()) {
                    fragment.userTypes.add(userCursor.getInt(2));
                }
                userCursor.close();
                fragment.sqLiteDatabase.close();
                userDbHelper.close();
            } catch (Exception ex) {
                return;
            }
            ImageView favoriteButton = (ImageView) fragment.requireActivity().findViewById(7000000);
            favoriteButton.setEnabled(true);
            if (((Integer) fragment.userTypes.get(0)).intValue() == 1) {
                favoriteButton.setImageResource(2131232063);
            } else {
                favoriteButton.setImageResource(2131232062);
            }

            // Both flags are set to "TRUE" before AudioLoadTask2 starts.
            QuestionBlockFragment2.isInitialized = "TRUE";
            QuestionBlockFragment2.isLoaded = "TRUE";
            // Kept in the static task field, so other code can reach the running task.
            QuestionBlockFragment2.task = new AudioLoadTask2(fragment, 1);
            QuestionBlockFragment2.task.execute(new String[]{"1"});

            LinearLayout mainLayout = (LinearLayout) fragment.requireActivity().findViewById(2131361926);
            mainLayout.setBackgroundResource(2131231044);
            // The scroll view is moved back up for the new block.
            ScrollView mainScrollView = (ScrollView) fragment.requireActivity().findViewById(2131362646);

            mainScrollView.scrollTo(0, mainScrollView.getTop());
            LinearLayout topLayout = (LinearLayout) fragment.requireActivity().findViewById(2131361927);
            topLayout.setBackgroundResource(2131231044);
            LinearLayout bottomLayout = (LinearLayout) fragment.requireActivity().findViewById(2131361930);
            bottomLayout.setBackgroundResource(2131231044);

            TextView questionTextView = (TextView) fragment.requireActivity().findViewById(2131363058);
            questionTextView.setTextSize(fragment.textSize);
            questionTextView.setTextColor(Color.RED);
            questionTextView.setText((CharSequence) QuestionBlockFragment2.questionCodes.get(0));

            // hasAnswerText follows row 0 of choiceTexts1. Rows 0 and 4 of that list separately
            // decide the top and bottom button rows below.
            if (TextUtils.equals((CharSequence) QuestionBlockFragment2.choiceTexts1.get(0), "")) {
                fragment.hasAnswerText = false;
            } else {
                fragment.hasAnswerText = true;
            }

            // One height-0 params object collapses both layouts.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout layout = (LinearLayout) fragment.requireActivity().findViewById(2131363067);
            LinearLayout layout2 = (LinearLayout) fragment.requireActivity().findViewById(2131362991);
            params.height = 0;
            layout2.setLayoutParams(params);
            layout.setLayoutParams(params);

            TextView secondPin = (TextView) fragment.requireActivity().findViewById(2131362988);
            secondPin.setTextSize(fragment.textSize);
            secondPin.setTextColor(Color.BLACK);
            secondPin.setText((CharSequence) QuestionBlockFragment2.promptTexts.get(0));
            secondPin.setPadding(0, 0, 5, 10);
            secondPin.setTextColor(fragment.getResources().getColorStateList(R.color.colorText));

            TextView secondPinLeft = (TextView) fragment.requireActivity().findViewById(2131362990);
            secondPinLeft.setTextSize(fragment.textSize);
            secondPinLeft.setTextColor(Color.BLACK);
            // Row 2 of promptTexts is split like "(spelling)meaning". "(xy)z" puts "xy" on the
            // left and "z" on the right. Text without ")" throws at index 1.
            String promptText = (String) QuestionBlockFragment2.promptTexts.get(2);
            String[] secondPinTexts = promptText.split("\\)");
            String secondPinTextFinal = secondPinTexts[0].replace("(", "");
            secondPinLeft.setText(secondPinTextFinal);
            secondPinLeft.setPadding(0, 0, 5, 10);
            secondPinLeft.setTypeface(fragment.typeface);

            TextView secondPinRight = (TextView) fragment.requireActivity().findViewById(2131363064);
            secondPinRight.setTextSize(fragment.textSize);
            secondPinRight.setTextColor(Color.BLACK);
            // Row 4 of promptTexts is read, so a block needs at least five rows.
            secondPinRight.setText((CharSequence) QuestionBlockFragment2.promptTexts.get(4));
            secondPinRight.setPadding(0, 0, 5, 10);
            secondPinRight.setTextColor(fragment.getResources().getColorStateList(R.color.colorText));

            TextView secondPinRightRight = (TextView) fragment.requireActivity().findViewById(2131362992);
            secondPinRightRight.setTextSize(fragment.textSize);
            secondPinRightRight.setTextColor(Color.BLACK);
            String promptMeaningText = (String) QuestionBlockFragment2.promptTexts.get(2);
            String[] promptMeaningParts = promptMeaningText.split("\\)");
            secondPinRightRight.setText(promptMeaningParts[1]);
            secondPinRightRight.setPadding(0, 0, 5, 10);
            secondPinRightRight.setTypeface(fragment.typeface);

            // Text mode fills the top-row texts from row 0 of the four choice lists. Picture mode
            // numbers them "1" to "4". Each mode sets its own background on one layout.
            if (fragment.hasAnswerText) {
                TextView answerLeftTop = (TextView) fragment.requireActivity().findViewById(2131362942);
                answerLeftTop.setTextSize(fragment.textSize);
                answerLeftTop.setTextColor(Color.BLACK);
                answerLeftTop.setText((CharSequence) QuestionBlockFragment2.choiceTexts1.get(0));
                answerLeftTop.setPadding(0, 0, 5, 10);
                TextView answerRightTop = (TextView) fragment.requireActivity().findViewById(2131362944);
                answerRightTop.setTextSize(fragment.textSize);
                answerRightTop.setTextColor(Color.BLACK);
                answerRightTop.setText((CharSequence) QuestionBlockFragment2.choiceTexts2.get(0));
                answerRightTop.setPadding(0, 0, 5, 10);
                TextView answerLeftBottom = (TextView) fragment.requireActivity().findViewById(2131362946);
                answerLeftBottom.setTextSize(fragment.textSize);
                answerLeftBottom.setTextColor(Color.BLACK);
                answerLeftBottom.setText((CharSequence) QuestionBlockFragment2.choiceTexts3.get(0));
                answerLeftBottom.setPadding(0, 0, 5, 10);
                TextView answerRightBottom = (TextView) fragment.requireActivity().findViewById(2131362948);
                answerRightBottom.setTextSize(fragment.textSize);
                answerRightBottom.setTextColor(Color.BLACK);
                answerRightBottom.setText((CharSequence) QuestionBlockFragment2.choiceTexts4.get(0));
                answerRightBottom.setPadding(0, 0, 5, 10);
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layout = (LinearLayout) fragment.requireActivity().findViewById(2131361823);
                layout.setBackgroundResource(2131231147);
                layout.setLayoutParams(params);
            } else {
                TextView answerLeftTop = (TextView) fragment.requireActivity().findViewById(2131362942);
                ViewHelpers.setTextStyle(answerLeftTop, fragment.textSize, Color.BLACK, "1");
                answerLeftTop.setPadding(0, 0, 5, 10);
                TextView answerRightTop = (TextView) fragment.requireActivity().findViewById(2131362944);
                ViewHelpers.setTextStyle(answerRightTop, fragment.textSize, Color.BLACK, "2");
                answerRightTop.setPadding(0, 0, 5, 10);
                TextView answerLeftBottom = (TextView) fragment.requireActivity().findViewById(2131362946);
                ViewHelpers.setTextStyle(answerLeftBottom, fragment.textSize, Color.BLACK, "3");
                answerLeftBottom.setPadding(0, 0, 5, 10);
                TextView answerRightBottom = (TextView) fragment.requireActivity().findViewById(2131362948);
                ViewHelpers.setTextStyle(answerRightBottom, fragment.textSize, Color.BLACK, "4");
                answerRightBottom.setPadding(0, 0, 5, 10);
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layout = (LinearLayout) fragment.requireActivity().findViewById(2131361823);
                layout.setBackgroundResource(2131232090);
                layout.setLayoutParams(params);
            }

            // Hidden translations clear eight texts and collapse ten layouts through the chained
            // helper that follows. Shown translations leave them as they are.
            if (TextUtils.equals(PrefsHelper.getString(context, "ShowTran"), "Hide") || TextUtils.equals(PrefsHelper.getString(context, "ShowTran"), "") || TextUtils.equals(PrefsHelper.getString(context, "ShowTran"), null)) {
                ((TextView) fragment.requireActivity().findViewById(2131363069)).setText("");
                ((TextView) fragment.requireActivity().findViewById(2131363071)).setText("");
                ((TextView) fragment.requireActivity().findViewById(2131363073)).setText("");
                ((TextView) fragment.requireActivity().findViewById(2131363075)).setText("");
                ((TextView) fragment.requireActivity().findViewById(2131363070)).setText("");
                ((TextView) fragment.requireActivity().findViewById(2131363072)).setText("");
                ((TextView) fragment.requireActivity().findViewById(2131363074)).setText("");
                ((TextView) fragment.requireActivity().findViewById(2131363076)).setText("");
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.height = 0;
                // collapses the translation rows one after another with the same parameters
                ((LinearLayout) ViewHelpers.setParamsAndFindView((LinearLayout) ViewHelpers.setParamsAndFindView((LinearLayout) ViewHelpers.setParamsAndFindView((LinearLayout) ViewHelpers.setParamsAndFindView((LinearLayout) ViewHelpers.setParamsAndFindView((LinearLayout) ViewHelpers.setParamsAndFindView((LinearLayout) ViewHelpers.setParamsAndFindView((LinearLayout) ViewHelpers.setParamsAndFindView((LinearLayout) ViewHelpers.setParamsAndFindView((LinearLayout) fragment.requireActivity()
                        .findViewById(2131363009), params, fragment, 2131363013), params, fragment, 2131363014), params, fragment,
                        2131363015), params, fragment, 2131363016), params, fragment, 2131363017), params, fragment, 2131363018),
                        params, fragment, 2131363019), params, fragment, 2131363020), params, fragment, 2131363010))
                        .setLayoutParams(params);
            }
            // New params for the top row, so the height-0 object used above does not shrink the
            // buttons.
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = 25;
            params.rightMargin = 25;
            params.bottomMargin = 75;
            ImageButton secondAButton = (ImageButton) fragment.requireActivity().findViewById(2131362434);
            // Picture mode uses questionCode_1 to _4 at 250 × 250, and text mode uses
            // red_btn_pressed_N. Row 0 of choiceTexts1 decides this for all four top buttons.
            if (TextUtils.equals((CharSequence) QuestionBlockFragment2.choiceTexts1.get(0), "")) {
                int resourceId = ViewHelpers.resourceId(fragment, ViewHelpers.appResources(fragment), StringHelper.appendAll(new StringBuilder(""), (String) QuestionBlockFragment2.questionCodes.get(0), "_1"), "drawable");
                params.height = 250;
                params.width = 250;
                ViewHelpers.setBackgroundAndImage(secondAButton, params, 0, resourceId);
            } else {
                ViewHelpers.setImageAndBackground(secondAButton, params, 0, ViewHelpers.resourceId(fragment, ViewHelpers.appResources(fragment), "red_btn_pressed_1", "drawable"));
            }
            // Top-row listeners use indices 3 to 6 and topLayout, and bottom-row listeners use
            // indices 7 to 10 and bottomLayout.
            secondAButton.setOnClickListener(new AnswerCheckListener(fragment, topLayout, 3));
            ImageButton secondBButton = (ImageButton) fragment.requireActivity().findViewById(2131362436);
            if (TextUtils.equals((CharSequence) QuestionBlockFragment2.choiceTexts1.get(0), "")) {
                int resourceId = ViewHelpers.resourceId(fragment, ViewHelpers.appResources(fragment), StringHelper.appendAll(new StringBuilder(""), (String) QuestionBlockFragment2.questionCodes.get(0), "_2"), "drawable");
                params.height = 250;
                params.width = 250;
                ViewHelpers.setBackgroundAndImage(secondBButton, params, 0, resourceId);
            } else {
                ViewHelpers.setImageAndBackground(secondBButton, params, 0, ViewHelpers.resourceId(fragment, ViewHelpers.appResources(fragment), "red_btn_pressed_2", "drawable"));
            }
            secondBButton.setOnClickListener(new AnswerCheckListener(fragment, topLayout, 4));
            ImageButton secondCButton = (ImageButton) fragment.requireActivity().findViewById(2131362438);
            if (TextUtils.equals((CharSequence) QuestionBlockFragment2.choiceTexts1.get(0), "")) {
                int resourceId = ViewHelpers.resourceId(fragment, ViewHelpers.appResources(fragment), StringHelper.appendAll(new StringBuilder(""), (String) QuestionBlockFragment2.questionCodes.get(0), "_3"), "drawable");
                params.height = 250;
                params.width = 250;
                ViewHelpers.setBackgroundAndImage(secondCButton, params, 0, resourceId);
            } else {
                ViewHelpers.setImageAndBackground(secondCButton, params, 0, ViewHelpers.resourceId(fragment, ViewHelpers.appResources(fragment), "red_btn_pressed_3", "drawable"));
            }
            secondCButton.setOnClickListener(new AnswerCheckListener(fragment, topLayout, 5));
            ImageButton secondDButton = (ImageButton) fragment.requireActivity().findViewById(2131362440);
            if (TextUtils.equals((CharSequence) QuestionBlockFragment2.choiceTexts1.get(0), "")) {
                int resourceId = ViewHelpers.resourceId(fragment, ViewHelpers.appResources(fragment), StringHelper.appendAll(new StringBuilder(""), (String) QuestionBlockFragment2.questionCodes.get(0), "_4"), "drawable");
                params.height = 250;
                params.width = 250;
                ViewHelpers.setBackgroundAndImage(secondDButton, params, 0, resourceId);
            } else {
                ViewHelpers.setImageAndBackground(secondDButton, params, 0, ViewHelpers.resourceId(fragment, ViewHelpers.appResources(fragment), "red_btn_pressed_4", "drawable"));
            }
            secondDButton.setOnClickListener(new AnswerCheckListener(fragment, topLayout, 6));
            // The bottom row gets its own params with the same margins, so sizes set on the top
            // row's object do not leak into it.
            LinearLayout.LayoutParams paramsN = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            paramsN.leftMargin = 25;
            paramsN.rightMargin = 25;
            paramsN.bottomMargin = 75;
            ImageButton firstAButton = (ImageButton) fragment.requireActivity().findViewById(2131362435);
            // Row 4 of choiceTexts1 decides the bottom row. An empty value gives picture buttons
            // and numbered labels; otherwise row 4 of the four choice lists fills the bottom
            // texts.
            if (TextUtils.equals((CharSequence) QuestionBlockFragment2.choiceTexts1.get(4), "")) {
                int resourceId = ViewHelpers.resourceId(fragment, ViewHelpers.appResources(fragment), StringHelper.appendAll(new StringBuilder(""), (String) QuestionBlockFragment2.questionCodes.get(0), "_1"), "drawable");
                paramsN.height = 250;
                paramsN.width = 250;
                // The first bottom button is set up inline with the same calls as the helper: a
                // cleared background plus the picture image.
                firstAButton.setLayoutParams(paramsN);
                firstAButton.setBackgroundResource(0);
                firstAButton.setImageResource(resourceId);
                LinearLayout.LayoutParams layout3SParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                LinearLayout layout3S = (LinearLayout) fragment.requireActivity().findViewById(2131361834);
                layout3S.setBackgroundResource(2131232090);
                layout3S.setLayoutParams(layout3SParams);

                TextView fQuestionLeftTop = (TextView) fragment.requireActivity().findViewById(2131362943);
                ViewHelpers.setTextStyle(fQuestionLeftTop, fragment.textSize, Color.BLACK, "1");
                fQuestionLeftTop.setPadding(0, 0, 5, 10);
                TextView fQuestionRightTop = (TextView) fragment.requireActivity().findViewById(2131362945);
                ViewHelpers.setTextStyle(fQuestionRightTop, fragment.textSize, Color.BLACK, "2");
                fQuestionRightTop.setPadding(0, 0, 5, 10);
                TextView fQuestionLeftBottom = (TextView) fragment.requireActivity().findViewById(2131362947);
                ViewHelpers.setTextStyle(fQuestionLeftBottom, fragment.textSize, Color.BLACK, "3");
                fQuestionLeftBottom.setPadding(0, 0, 5, 10);
                TextView fQuestionRightBottom = (TextView) fragment.requireActivity().findViewById(2131362949);
                ViewHelpers.setTextStyle(fQuestionRightBottom, fragment.textSize, Color.BLACK, "4");
                fQuestionRightBottom.setPadding(0, 0, 5, 10);
            } else {
                // Text mode swaps the roles: image cleared, red_btn_pressed_1 as the background.
                int resourceId = ViewHelpers.resourceId(fragment, ViewHelpers.appResources(fragment), "red_btn_pressed_1", "drawable");

                firstAButton.setLayoutParams(paramsN);
                firstAButton.setImageResource(0);
                firstAButton.setBackgroundResource(resourceId);

                LinearLayout.LayoutParams layout3SParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                LinearLayout layout3S = (LinearLayout) fragment.requireActivity().findViewById(2131361834);
                layout3S.setBackgroundResource(2131231147);
                layout3S.setLayoutParams(layout3SParams);

                TextView fQuestionLeftTop = (TextView) fragment.requireActivity().findViewById(2131362943);
                fQuestionLeftTop.setTextSize(fragment.textSize);
                fQuestionLeftTop.setTextColor(Color.BLACK);
                fQuestionLeftTop.setText((CharSequence) QuestionBlockFragment2.choiceTexts1.get(4));
                fQuestionLeftTop.setPadding(0, 0, 5, 10);
                TextView fQuestionRightTop = (TextView) fragment.requireActivity().findViewById(2131362945);
                fQuestionRightTop.setTextSize(fragment.textSize);
                fQuestionRightTop.setTextColor(Color.BLACK);
                fQuestionRightTop.setText((CharSequence) QuestionBlockFragment2.choiceTexts2.get(4));
                fQuestionRightTop.setPadding(0, 0, 5, 10);
                TextView fQuestionLeftBottom = (TextView) fragment.requireActivity().findViewById(2131362947);
                fQuestionLeftBottom.setTextSize(fragment.textSize);
                fQuestionLeftBottom.setTextColor(Color.BLACK);
                fQuestionLeftBottom.setText((CharSequence) QuestionBlockFragment2.choiceTexts3.get(4));
                fQuestionLeftBottom.setPadding(0, 0, 5, 10);
                TextView fQuestionRightBottom = (TextView) fragment.requireActivity().findViewById(2131362949);
                fQuestionRightBottom.setTextSize(fragment.textSize);
                fQuestionRightBottom.setTextColor(Color.BLACK);
                fQuestionRightBottom.setText((CharSequence) QuestionBlockFragment2.choiceTexts4.get(4));
                fQuestionRightBottom.setPadding(0, 0, 5, 10);
            }
            // Listener index 7 and bottomLayout start the bottom row's range.
            firstAButton.setOnClickListener(new AnswerCheckListener(fragment, bottomLayout, 7));
            ImageButton firstBButton = (ImageButton) fragment.requireActivity().findViewById(2131362437);
            // The same row 4 test chooses the picture or text form for each bottom button.
            if (TextUtils.equals((CharSequence) QuestionBlockFragment2.choiceTexts1.get(4), "")) {
                int resourceId = ViewHelpers.resourceId(fragment, ViewHelpers.appResources(fragment), StringHelper.appendAll(new StringBuilder(""), (String) QuestionBlockFragment2.questionCodes.get(0), "_2"), "drawable");
                paramsN.height = 250;
                paramsN.width = 250;
                ViewHelpers.setBackgroundAndImage(firstBButton, paramsN, 0, resourceId);
            } else {
                ViewHelpers.setImageAndBackground(firstBButton, paramsN, 0, ViewHelpers.resourceId(fragment, ViewHelpers.appResources(fragment), "red_btn_pressed_2", "drawable"));
            }
            firstBButton.setOnClickListener(new AnswerCheckListener(fragment, bottomLayout, 8));
            ImageButton firstCButton = (ImageButton) fragment.requireActivity().findViewById(2131362439);
            if (TextUtils.equals((CharSequence) QuestionBlockFragment2.choiceTexts1.get(4), "")) {
                int resourceId = ViewHelpers.resourceId(fragment, ViewHelpers.appResources(fragment), StringHelper.appendAll(new StringBuilder(""), (String) QuestionBlockFragment2.questionCodes.get(0), "_3"), "drawable");
                paramsN.height = 250;
                paramsN.width = 250;
                ViewHelpers.setBackgroundAndImage(firstCButton, paramsN, 0, resourceId);
            } else {
                ViewHelpers.setImageAndBackground(firstCButton, paramsN, 0, ViewHelpers.resourceId(fragment, ViewHelpers.appResources(fragment), "red_btn_pressed_3", "drawable"));
            }
            firstCButton.setOnClickListener(new AnswerCheckListener(fragment, bottomLayout, 9));
            ImageButton firstDButton = (ImageButton) fragment.requireActivity().findViewById(2131362441);
            if (TextUtils.equals((CharSequence) QuestionBlockFragment2.choiceTexts1.get(4), "")) {
                int resourceId = ViewHelpers.resourceId(fragment, ViewHelpers.appResources(fragment), StringHelper.appendAll(new StringBuilder(""), (String) QuestionBlockFragment2.questionCodes.get(0), "_4"), "drawable");
                paramsN.height = 250;
                paramsN.width = 250;
                ViewHelpers.setBackgroundAndImage(firstDButton, paramsN, 0, resourceId);
            } else {
                // Set up inline, like the first bottom button. Only this text-mode branch also
                // calls setButtonsRow2(-1).
                int resourceId = ViewHelpers.resourceId(fragment, ViewHelpers.appResources(fragment), "red_btn_pressed_4", "drawable");

                firstDButton.setLayoutParams(paramsN);
                firstDButton.setImageResource(0);
                firstDButton.setBackgroundResource(resourceId);

                fragment.setButtonsRow2(-1);
            }
            // Index 10 ends the bottom row's listener range.
            firstDButton.setOnClickListener(new AnswerCheckListener(fragment, bottomLayout, 10));
            ((ImageView) fragment.requireActivity().findViewById(1000000)).setEnabled(true);
            ((ImageView) fragment.requireActivity().findViewById(2000000)).setEnabled(true);
        }
    }

    /**
     * UI-thread step for every mode, fed by runBackgroundStep's result. Most modes update views or
     * dialogs of the owner. The pause modes ignore s and use owner and payload instead.
     */
    public final void handleStepResult(String s) {
        switch (this.mode) {
            // Download finish. A null s means the file was written.
            case 0: {
                super.onPostExecute(s);
                // s is the error of a failed download: it is shown, and nothing is unzipped
                if (s != null) {
                    ((Download_Unzip) this.owner).notificationManager.cancel(((Download_Unzip) this.owner).installedCode);
                    ((Download_Unzip) this.owner).downloading = false;
                    ((Download_Unzip) this.owner).headerText.setText(s);
                    return;
                }
                // The notification text is set through limitCharSequenceLength, the same limit
                // setContentText applies.
                NotificationCompat.Builder downloader = ((Download_Unzip) this.owner).notificationBuilder;
                downloader.mContentText = NotificationCompat.Builder.limitCharSequenceLength("Completing Download ... ");
                ((Download_Unzip) this.owner).notificationBuilder.setProgress(100, 100, false);
                ((Download_Unzip) this.owner).notificationBuilder.setOngoing(true);
                Download_Unzip download_Unzip = (Download_Unzip) this.owner;
                // The 100% state is posted and then cancelled at once under the same id, so the
                // notification is removed before the next task starts.
                download_Unzip.notificationManager.notify(download_Unzip.installedCode, download_Unzip.notificationBuilder.build());
                ((Download_Unzip) this.owner).notificationManager.cancel(((Download_Unzip) this.owner).installedCode);
                ((Download_Unzip) this.owner).downloading = false;
                // downloading is cleared before the follow-up task is created.
                Download_Unzip download_Unzip2 = (Download_Unzip) this.owner;
                // BackgroundTask runs with mode 0 and gets the same Download_Unzip in both of its
                // first two positions.
                new BackgroundTask(download_Unzip2, download_Unzip2, 0).execute(new String[0]);
                return;
            }
            // Registration reply handling is in onRegistrationResult.
            case 1:
                onRegistrationResult(s);
                return;
            // Modes 2, 3, 4, 6 and 7 call their loaders here. Mode 5's loader is written inline
            // below.
            case 2:
                loadFirstUnitView();
                return;
            case 3:
                loadSecondUnitView();
                return;
            case 4:
                loadThirdUnitView();
                return;
            // Mode 5 UI step for QuestionFragment. It uses the same advance and reload steps as
            // the other loaders, starts AudioPlayTask, fills four choice texts, and shows or
            // collapses the explanation area depending on row 0 of explanations.
            case 5: {
                QuestionFragment fragment = (QuestionFragment) this.owner;
                Context context = (Context) this.payload;
                if (!MyAudio.fontLoaded) {
                    return;
                }
                // Same wrap rule on questionIndex and blockCodes.
                if (QuestionFragment.questionIndex.intValue() == fragment.blockCodes.size() - 1) {
                    QuestionFragment.questionIndex = -1;
                } else {
                    QuestionFragment.questionIndex = ViewHelpers.plus(QuestionFragment.questionIndex, 1);
                }
                if (QuestionFragment.questionIndex.intValue() == -1) {
                    ExitDialogListener listener = new ExitDialogListener(fragment, 0);
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("Info!!").setIcon(2131231168).setMessage("Hello world").setPositiveButton("", listener).setNegativeButton("Reset!", listener);
                    AlertDialog dialog = builder.show();
                    TextView messageView = (TextView) dialog.findViewById(android.R.id.message);
                    messageView.setText(context.getResources().getString(fragment.getResources().getIdentifier(MyAudio.fontPrefix.concat(""), "string", context.getPackageName())));
                    messageView.setTextSize(15.0f);
                    messageView.setTypeface(fragment.typeface);
                    dialog.show();
                    return;
                }
                // highlightButton(-1) runs before the reload.
                fragment.highlightButton(-1);
                DatabaseHelper dbHelper = new DatabaseHelper(fragment.requireActivity());
                QuestionFragment.questions = new ArrayList();
                QuestionFragment.answerKeys = new ArrayList();
                QuestionFragment.choice1 = new ArrayList();
                QuestionFragment.choice2 = new ArrayList();
                QuestionFragment.choice3 = new ArrayList();
                QuestionFragment.choice4 = new ArrayList();
                QuestionFragment.translations = new ArrayList();
                QuestionFragment.explanations = new ArrayList();
                fragment.serialNos = new ArrayList();
                fragment.userFlags = new ArrayList();
                try {
                    DatabaseHelper.checkDatabaseFile();
                } catch (IOException e) {
                    throw new Error("Unable to create database");
                }
                try {
                    fragment.database = DatabaseHelper.openDatabase();
                    String fetchQuery = "select * from tbl_Main Where BlockCode = ?";
                    // Column 0 and columns 2 to 7 fill the lists, column 7 feeds both explanations
                    // and answerKeys, and column 20 provides the serials.
                    Cursor cursor = fragment.database.rawQuery(fetchQuery, new String[]{(String) fragment.blockCodes.get(QuestionFragment.questionIndex.intValue())});
                    while (cursor.moveToNext()) {
                        QuestionFragment.questions.add(cursor.getString(0));
                        QuestionFragment.choice1.add(cursor.getString(2));
                        QuestionFragment.choice2.add(cursor.getString(3));
                        QuestionFragment.choice3.add(cursor.getString(4));
                        QuestionFragment.choice4.add(cursor.getString(5));
                        QuestionFragment.translations.add(cursor.getString(6));
                        QuestionFragment.explanations.add(cursor.getString(7));
                        QuestionFragment.answerKeys.add(cursor.getString(7));
                        fragment.serialNos.add(cursor.getString(20));
                    }
                    cursor.close();
                    fragment.database.close();
                    dbHelper.close();
                    UserDatabaseHelper userDbHelper = new UserDatabaseHelper(fragment.requireActivity());
                    fragment.database = UserDatabaseHelper.openUserDatabase();
                    String serialList = PrefsHelper.joinList(fragment.serialNos);
                    // The IN list comes from PrefsHelper.joinList as in the other loaders, and
                    // status column 2 is boxed into userFlags.
                    Cursor userCursor = fragment.database.rawQuery("Select * from tbl_User Where SerialNo IN (" + serialList + ")", null);
                    while (userCursor.moveToNext()) {
                        fragment.userFlags.add(Integer.valueOf(userCursor.getInt(2)));
                    }
                    userCursor.close();
                    fragment.database.close();
                    userDbHelper.close();
                } catch (Exception e) {
                    return;
                }
                ImageView favoriteButton = (ImageView) fragment.requireActivity().findViewById(7000000);
                favoriteButton.setEnabled(true);
                if (((Integer) fragment.userFlags.get(0)).intValue() == 1) {
                    favoriteButton.setImageResource(2131232063);
                } else {
                    favoriteButton.setImageResource(2131232062);
                }
                // answerFlag is set to "TRUE" before AudioPlayTask starts.
                QuestionFragment.answerFlag = "TRUE";
                QuestionFragment.audioLoader = new AudioPlayTask(fragment, 1);
                QuestionFragment.audioLoader.execute(new String[]{"1"});
                // This mode finds its main views through R.id names.
                LinearLayout topLayout = (LinearLayout) fragment.requireActivity().findViewById(R.id.answerLL);
                topLayout.setBackgroundResource(2131231044);
                TextView questionTextView = (TextView) fragment.requireActivity().findViewById(R.id.choiceTv);
                questionTextView.setTextSize(fragment.textSize);
                questionTextView.setTextColor(Color.RED);
                questionTextView.setText((CharSequence) QuestionFragment.questions.get(0));
                TextView choiceView = (TextView) fragment.requireActivity().findViewById(R.id.choiceTv1);
                choiceView.setTextSize(fragment.textSize);
                choiceView.setTextColor(Color.BLACK);
                choiceView.setText((CharSequence) QuestionFragment.choice1.get(0));
                choiceView.setPadding(0, 0, 5, 10);
                choiceView.setGravity(Gravity.CENTER);
                choiceView = (TextView) fragment.requireActivity().findViewById(R.id.choiceTv2);
                choiceView.setTextSize(fragment.textSize);
                choiceView.setTextColor(Color.BLACK);
                choiceView.setText((CharSequence) QuestionFragment.choice2.get(0));
                choiceView.setPadding(0, 0, 5, 10);
                choiceView.setGravity(Gravity.CENTER);
                choiceView = (TextView) fragment.requireActivity().findViewById(R.id.choiceTv3);
                choiceView.setTextSize(fragment.textSize);
                choiceView.setTextColor(Color.BLACK);
                choiceView.setText((CharSequence) QuestionFragment.choice3.get(0));
                choiceView.setPadding(0, 0, 5, 10);
                choiceView.setGravity(Gravity.CENTER);
                choiceView = (TextView) fragment.requireActivity().findViewById(R.id.choiceTv4);
                choiceView.setTextSize(fragment.textSize);
                choiceView.setTextColor(Color.BLACK);
                choiceView.setText((CharSequence) QuestionFragment.choice4.get(0));
                choiceView.setPadding(0, 0, 5, 10);
                choiceView.setGravity(Gravity.CENTER);
                ((TextView) fragment.requireActivity().findViewById(R.id.defTv1)).setText("");
                ((TextView) fragment.requireActivity().findViewById(R.id.defTv2)).setText("");
                ((TextView) fragment.requireActivity().findViewById(R.id.defTv3)).setText("");
                ((TextView) fragment.requireActivity().findViewById(R.id.defTv4)).setText("");
                // The same height-0 params object collapses both layouts before any text is set.
                // layout2 is reopened only when an explanation exists.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                LinearLayout layout = (LinearLayout) fragment.requireActivity().findViewById(2131363060);
                params.height = 0;
                layout.setLayoutParams(params);
                LinearLayout layout2 = (LinearLayout) fragment.requireActivity().findViewById(2131363061);
                params.height = 0;
                layout.setLayoutParams(params);
                layout2.setLayoutParams(params);
                // Row 0 of translations fills the top text, and row 2 is split into the two small
                // texts.
                TextView top = (TextView) fragment.requireActivity().findViewById(2131363051);
                top.setTextSize(fragment.textSize);
                top.setTextColor(Color.BLACK);
                top.setText((CharSequence) QuestionFragment.translations.get(0));
                top.setPadding(0, 0, 5, 10);
                TextView topSmallleft = (TextView) fragment.requireActivity().findViewById(2131363054);
                topSmallleft.setTextSize(fragment.textSize);
                topSmallleft.setTextColor(Color.BLACK);
                // "(ab)cd" gives "ab" here and "cd" on the right. Row 2 must contain ")" or index
                // 1 throws.
                topSmallleft.setText(((String) QuestionFragment.translations.get(2)).split("\\)")[0].replace("(", ""));
                topSmallleft.setPadding(0, 0, 5, 10);
                TextView topSmallRight = (TextView) fragment.requireActivity().findViewById(2131363055);
                topSmallRight.setTextSize(fragment.textSize);
                topSmallRight.setTextColor(Color.BLACK);
                topSmallRight.setText(((String) QuestionFragment.translations.get(2)).split("\\)")[1]);
                topSmallRight.setPadding(0, 0, 5, 10);
                // An empty row 0 explanation leaves layout2 collapsed and its texts unchanged.
                if (TextUtils.equals((CharSequence) QuestionFragment.explanations.get(0), "")) {
                    params.height = 0;
                    layout2.setLayoutParams(params);
                } else {
                    TextView TopMiddleSamll = (TextView) fragment.requireActivity().findViewById(2131363052);
                    // Fresh wrap-content params reopen layout2 before its texts are filled from
                    // rows 0 and 2 of explanations.
                    layout2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    TopMiddleSamll.setTextSize(fragment.textSize);
                    TopMiddleSamll.setTextColor(Color.BLACK);
                    TopMiddleSamll.setText((CharSequence) QuestionFragment.explanations.get(0));
                    TopMiddleSamll.setPadding(0, 0, 5, 10);
                    TextView BottomSmallLeft = (TextView) fragment.requireActivity().findViewById(2131363056);
                    BottomSmallLeft.setTextSize(fragment.textSize);
                    BottomSmallLeft.setTextColor(Color.BLACK);
                    BottomSmallLeft.setText(((String) QuestionFragment.explanations.get(2)).split("\\)")[0].replace("(", ""));
                    BottomSmallLeft.setPadding(0, 0, 5, 10);
                    TextView BottomSmallRight = (TextView) fragment.requireActivity().findViewById(2131363057);
                    BottomSmallRight.setTextSize(fragment.textSize);
                    BottomSmallRight.setTextColor(Color.BLACK);
                    BottomSmallRight.setText(((String) QuestionFragment.explanations.get(2)).split("\\)")[1]);
                    BottomSmallRight.setPadding(0, 0, 5, 10);
                }
                ((ImageButton) fragment.requireActivity().findViewById(R.id.ansB1)).setOnClickListener(new AnswerBackgroundListener(fragment, topLayout, 0));
                ((ImageButton) fragment.requireActivity().findViewById(R.id.ansB2)).setOnClickListener(new AnswerBackgroundListener(fragment, topLayout, 1));
                ((ImageButton) fragment.requireActivity().findViewById(R.id.ansB3)).setOnClickListener(new AnswerBackgroundListener(fragment, topLayout, 2));
                ((ImageButton) fragment.requireActivity().findViewById(R.id.ansB4)).setOnClickListener(new AnswerBackgroundListener(fragment, topLayout, 3));
                ((ImageView) fragment.requireActivity().findViewById(1000000)).setEnabled(true);
                ((ImageView) fragment.requireActivity().findViewById(2000000)).setEnabled(true);
                return;
            }
            // Modes 6 and 7 call their loaders.
            case 6:
                loadFourthUnitView();
                return;
            case 7:
                loadFifthUnitView();
                return;
            // QuestionFragment3 does its own advancing, with payload as the context.
            case 8:
                ((QuestionFragment3) this.owner).advance((Context) this.payload);
                return;
            // Result ladder for the code check. The first match wins: "0", "1" and "2" are server
            // codes, text containing a SOAP or connection error marker means the server could not
            // be reached, and anything else is checked with PrefsHelper.verifyCode.
            case 9:
                // The dialog shown in onPreExecute is dismissed before any message dialog appears.
                InformationForm.progressDialog.dismiss();
                // TextUtils.equals accepts null without throwing. The later contains checks need a
                // non-null s.
                if (TextUtils.equals(s, "0")) {
                    InformationForm.showInfoDialog((Context) this.payload, "There Was An Error!");
                } else if (TextUtils.equals(s, "1")) {
                    InformationForm.showInfoDialog((Context) this.payload, ((Context) this.payload).getResources().getString(((Context) this.payload).getResources().getIdentifier(MyAudio.fontPrefix.concat("not_found"), "string", ((Context) this.payload).getPackageName())));
                } else if (TextUtils.equals(s, "2")) {
                    InformationForm.showInfoDialog((Context) this.payload, "You are not allowed to access! Sorry!");
                } else if (s.contains("anyType") || s.contains("SoapFault") || s.contains("Connection refused") || s.contains("Exception")) {
                    InformationForm.showInfoDialog((Context) this.payload, ((Context) this.payload).getResources().getString(((Context) this.payload).getResources().getIdentifier(MyAudio.fontPrefix.concat("not_line"), "string", ((Context) this.payload).getPackageName())));
                } else if (TextUtils.equals(PrefsHelper.verifyCode((Context) this.payload, s), "Success")) {
                    InformationForm.showDearCustomerMessage((Context) this.payload);
                    InformationForm.priceView.setText("");
                    InformationForm.priceView.setBackgroundResource(2131232077);
                    InformationForm.descView.setText("");
                    // The intro text switches to the prefix-named "intro_2" string.
                    InformationForm.introView.setText(((Context) this.payload).getResources().getString(((Context) this.payload).getResources().getIdentifier(MyAudio.fontPrefix.concat("intro_2"), "string", ((Context) this.payload).getPackageName())));
                    InformationForm.footerView.setVisibility(View.INVISIBLE);
                    InformationForm.showInfoDialog((Context) this.payload, ((Context) this.payload).getResources().getString(((Context) this.payload).getResources().getIdentifier(MyAudio.fontPrefix.concat("success_msg"), "string", ((Context) this.payload).getPackageName())));
                    InformationForm.registerButton.setEnabled(false);
                    InformationForm.buyButton.setEnabled(false);
                    InformationForm.checkButton.setEnabled(false);
                    // Six status icons change and the three buttons are disabled, so the form
                    // cannot be submitted again.
                    InformationForm.statusIcon1.setImageResource(2131231246);
                    InformationForm.statusIcon2.setImageResource(2131231246);
                    InformationForm.statusIcon3.setImageResource(2131231246);
                    InformationForm.statusIcon4.setImageResource(2131231245);
                    InformationForm.statusIcon5.setImageResource(2131231245);
                    InformationForm.statusIcon6.setImageResource(2131231244);
                    // The details area collapses by setting height 0 on its existing layout
                    // params.
                    InformationForm.detailsLayout.getLayoutParams().height = 0;
                    // An empty "FullVersionJustDone" value is written to the "EnterRegCode" file
                    // that mode 1 also uses.
                    SharedPreferences.Editor editor = ((Context) this.payload).getSharedPreferences("EnterRegCode", 0).edit();
                    editor.putString("FullVersionJustDone", "");
                    editor.commit();
                } else {
                    // Any reply not matched above counts as invalid, including a verifyCode result
                    // other than "Success".
                    InformationForm.showInfoDialog((Context) this.payload, "Invalid Code! Or Connection Problem!");
                }
                return;
            // Mode 10 UI step for ListeningQuestionFragment. It advances the block, reloads the
            // choice lists, and picks one of the four row 3 texts at random as the correct answer.
            // Then it starts AudioTask through replayTask and binds the four choice buttons.
            case 10: {
                ListeningQuestionFragment fragment = (ListeningQuestionFragment) this.owner;
                Context context2 = (Context) this.payload;
                if (!MyAudio.fontLoaded) {
                    return;
                }
                // Same wrap rule on selectedIndex and blockCodes.
                if (ListeningQuestionFragment.selectedIndex.intValue() == fragment.blockCodes.size() - 1) {
                    ListeningQuestionFragment.selectedIndex = -1;
                } else {
                    ListeningQuestionFragment.selectedIndex = ViewHelpers.plus(ListeningQuestionFragment.selectedIndex, 1);
                }
                if (ListeningQuestionFragment.selectedIndex.intValue() == -1) {
                    FinishDialogListener finishListener = new FinishDialogListener(fragment, 0);
                    AlertDialog.Builder finishDialogBuilder = new AlertDialog.Builder(context2);
                    finishDialogBuilder.setTitle("Info!!").setIcon(2131231168).setMessage("Hello world").setPositiveButton("", finishListener).setNegativeButton("Reset!", finishListener);
                    AlertDialog finishDialog = finishDialogBuilder.show();
                    TextView finishMessageView = (TextView) finishDialog.findViewById(android.R.id.message);
                    finishMessageView.setText(context2.getResources().getString(fragment.getResources().getIdentifier(MyAudio.fontPrefix.concat(""), "string", context2.getPackageName())));
                    finishMessageView.setTextSize(15.0f);
                    finishMessageView.setTypeface(fragment.typeface);
                    finishDialog.show();
                    return;
                }
                fragment.highlightChoice(-1);
                DatabaseHelper mainDbHelper = new DatabaseHelper(fragment.requireActivity());
                ListeningQuestionFragment.choice1Texts = new ArrayList();
                ListeningQuestionFragment.choice2Texts = new ArrayList();
                ListeningQuestionFragment.choice3Texts = new ArrayList();
                ListeningQuestionFragment.choice4Texts = new ArrayList();
                ListeningQuestionFragment.explanations = new ArrayList();
                ListeningQuestionFragment.serialNos = new ArrayList();
                ListeningQuestionFragment.answerKeys = new ArrayList();
                new ArrayList();
                fragment.answerSerials = new ArrayList();
                // userResults is refilled from tbl_User for the icon below.
                fragment.userResults = new ArrayList();
                try {
                    DatabaseHelper.checkDatabaseFile();
                } catch (IOException e) {
                    throw new Error("Unable to create database");
                }
                try {
                    fragment.database = DatabaseHelper.openDatabase();
                    String blockQuery = "select * from tbl_Main Where BlockCode = ?";
                    Cursor blockCursor = fragment.database.rawQuery(blockQuery, new String[]{(String) fragment.blockCodes.get(ListeningQuestionFragment.selectedIndex.intValue())});
                    while (blockCursor.moveToNext()) {
                        ListeningQuestionFragment.serialNos.add(blockCursor.getString(0));
                        ListeningQuestionFragment.choice1Texts.add(blockCursor.getString(2));
                        ListeningQuestionFragment.choice2Texts.add(blockCursor.getString(3));
                        ListeningQuestionFragment.choice3Texts.add(blockCursor.getString(4));
                        ListeningQuestionFragment.choice4Texts.add(blockCursor.getString(5));
                        ListeningQuestionFragment.explanations.add(blockCursor.getString(6));
                        ListeningQuestionFragment.answerKeys.add(blockCursor.getString(7));
                        fragment.answerSerials.add(blockCursor.getString(20));
                    }
                    blockCursor.close();
                    fragment.database.close();
                    mainDbHelper.close();
                    UserDatabaseHelper userHelper = new UserDatabaseHelper(fragment.requireActivity());
                    fragment.database = UserDatabaseHelper.openUserDatabase();
                    String answerSerialList = PrefsHelper.joinList(fragment.answerSerials);
                    String userQuery = "Select * from tbl_User Where SerialNo IN (" + answerSerialList + ")";
                    Cursor userResultCursor = fragment.database.rawQuery(userQuery, null);
                    while (userResultCursor.moveToNext()) {
                        fragment.userResults.add(Integer.valueOf(userResultCursor.getInt(2)));
                    }
                    userResultCursor.close();
                    fragment.database.close();
                    userHelper.close();
                } catch (Exception e2) {
                    return;
                }
                ImageView favoriteImage = (ImageView) fragment.requireActivity().findViewById(7000000);
                favoriteImage.setEnabled(true);
                if (((Integer) fragment.userResults.get(0)).intValue() == 1) {
                    favoriteImage.setImageResource(2131232063);
                } else {
                    favoriteImage.setImageResource(2131232062);
                }
                // nextInt(4) gives 0 to 3. For example 2 stores row 3 of choice3Texts as
                // correctAnswer, so a block needs at least four rows.
                int select = new Random().nextInt(4);
                ListeningQuestionFragment.correctAnswer = "";
                if (select == 0) {
                    ListeningQuestionFragment.correctAnswer = (String) ListeningQuestionFragment.choice1Texts.get(3);
                } else if (select == 1) {
                    ListeningQuestionFragment.correctAnswer = (String) ListeningQuestionFragment.choice2Texts.get(3);
                } else if (select == 2) {
                    ListeningQuestionFragment.correctAnswer = (String) ListeningQuestionFragment.choice3Texts.get(3);
                } else if (select == 3) {
                    ListeningQuestionFragment.correctAnswer = (String) ListeningQuestionFragment.choice4Texts.get(3);
                }
                // replayTask is the first of the three static tasks that the mode 10 background
                // step cancels before the next block.
                ListeningQuestionFragment.replayTask = new AudioTask(fragment, 1);
                ListeningQuestionFragment.replayTask.execute(new String[]{"1"});
                LinearLayout topLayout2 = (LinearLayout) fragment.requireActivity().findViewById(2131361926);
                topLayout2.setBackgroundResource(2131231044);
                TextView questionNumberView = (TextView) fragment.requireActivity().findViewById(2131363058);
                questionNumberView.setTextSize(fragment.textSize);
                questionNumberView.setTextColor(Color.RED);
                questionNumberView.setText((CharSequence) ListeningQuestionFragment.serialNos.get(0));
                // Row 0 of the four choice lists fills the choice texts, and row 2 fills the
                // translations when they are shown.
                TextView choice1View = (TextView) fragment.requireActivity().findViewById(2131362942);
                choice1View.setTextSize(fragment.textSize);
                choice1View.setTextColor(Color.BLACK);
                choice1View.setText((CharSequence) ListeningQuestionFragment.choice1Texts.get(0));
                choice1View.setPadding(0, 0, 5, 10);
                TextView choice2View = (TextView) fragment.requireActivity().findViewById(2131362944);
                choice2View.setTextSize(fragment.textSize);
                choice2View.setTextColor(Color.BLACK);
                choice2View.setText((CharSequence) ListeningQuestionFragment.choice2Texts.get(0));
                choice2View.setPadding(0, 0, 5, 10);
                TextView choice3View = (TextView) fragment.requireActivity().findViewById(2131362946);
                choice3View.setTextSize(fragment.textSize);
                choice3View.setTextColor(Color.BLACK);
                choice3View.setText((CharSequence) ListeningQuestionFragment.choice3Texts.get(0));
                choice3View.setPadding(0, 0, 5, 10);
                TextView choice4View = (TextView) fragment.requireActivity().findViewById(2131362948);
                choice4View.setTextSize(fragment.textSize);
                choice4View.setTextColor(Color.BLACK);
                choice4View.setText((CharSequence) ListeningQuestionFragment.choice4Texts.get(0));
                choice4View.setPadding(0, 0, 5, 10);
                // Same ShowTran rule: "Hide", empty or unset clears the four translation views.
                if (TextUtils.equals(PrefsHelper.getString(context2, "ShowTran"), "Hide") || TextUtils.equals(PrefsHelper.getString(context2, "ShowTran"), "") || TextUtils.equals(PrefsHelper.getString(context2, "ShowTran"), null)) {
                    ((TextView) fragment.requireActivity().findViewById(2131363069)).setText("");
                    ((TextView) fragment.requireActivity().findViewById(2131363071)).setText("");
                    ((TextView) fragment.requireActivity().findViewById(2131363073)).setText("");
                    ((TextView) fragment.requireActivity().findViewById(2131363075)).setText("");
                } else {
                    TextView choice1TranslationView = (TextView) fragment.requireActivity().findViewById(2131363069);
                    choice1TranslationView.setTextSize(fragment.textSize);
                    choice1TranslationView.setTextColor(Color.BLUE);
                    ViewHelpers.setReplacedText((String) ListeningQuestionFragment.choice1Texts.get(2), ")", ")\n", choice1TranslationView, 17);
                    choice1TranslationView.setPadding(0, 5, 0, 0);
                    TextView choice2TranslationView = (TextView) fragment.requireActivity().findViewById(2131363071);
                    choice2TranslationView.setTextSize(fragment.textSize);
                    choice2TranslationView.setTextColor(Color.BLUE);
                    ViewHelpers.setReplacedText((String) ListeningQuestionFragment.choice2Texts.get(2), ")", ")\n", choice2TranslationView, 17);
                    choice2TranslationView.setPadding(0, 5, 0, 0);
                    TextView choice3TranslationView = (TextView) fragment.requireActivity().findViewById(2131363073);
                    choice3TranslationView.setTextSize(fragment.textSize);
                    choice3TranslationView.setTextColor(Color.BLUE);
                    ViewHelpers.setReplacedText((String) ListeningQuestionFragment.choice3Texts.get(2), ")", ")\n", choice3TranslationView, 17);
                    choice3TranslationView.setPadding(0, 5, 0, 0);
                    TextView choice4TranslationView = (TextView) fragment.requireActivity().findViewById(2131363075);
                    choice4TranslationView.setTextSize(fragment.textSize);
                    choice4TranslationView.setTextColor(Color.BLUE);
                    ViewHelpers.setReplacedText((String) ListeningQuestionFragment.choice4Texts.get(2), ")", ")\n", choice4TranslationView, 17);
                    choice4TranslationView.setPadding(0, 5, 0, 0);
                }
                ((ImageButton) fragment.requireActivity().findViewById(R.id.choice1Button)).setOnClickListener(new OptionClickListener4(fragment, topLayout2, 0));
                ((ImageButton) fragment.requireActivity().findViewById(R.id.choice2Button)).setOnClickListener(new OptionClickListener4(fragment, topLayout2, 1));
                ((ImageButton) fragment.requireActivity().findViewById(R.id.choice3Button)).setOnClickListener(new OptionClickListener4(fragment, topLayout2, 2));
                ((ImageButton) fragment.requireActivity().findViewById(R.id.choice4Button)).setOnClickListener(new OptionClickListener4(fragment, topLayout2, 3));
                ((ImageView) fragment.requireActivity().findViewById(1000000)).setEnabled(true);
                ((ImageView) fragment.requireActivity().findViewById(2000000)).setEnabled(true);
                return;
            }
            // Registration submit finished. The reply stays in payload, the progress dialog is
            // cancelled, and the owner's dialog 2 is shown.
            default:
                ((RegistrationForm) this.owner).progressDialog.cancel();
                ((RegistrationForm) this.owner).showDialog(2);
                return;
        }
    }

    /**
     * Passes the parameter array to runBackgroundStep. Callers in this file pass String arrays,
     * which the cast needs.
     */
    @Override
    public final Object doInBackground(Object[] params) {
        // For mode 9, params[0] must be the code to check.
        return runBackgroundStep((String[]) params);
    }

    /**
     * Every background branch returns a String or null, so the cast holds.
     */
    @Override
    public final void onPostExecute(Object result) {
        handleStepResult((String) result);
    }

    /**
     * UI setup before the background step: a notification at 0% for mode 0, a spinner for mode 1,
     * InformationForm's dialog for mode 9 and the owner's dialog 1 for the default. The pause
     * modes show nothing.
     */
    @Override
    public final void onPreExecute() {
        switch (this.mode) {
            // Posts the notification at 0 of 100 under installedCode. Later progress and the final
            // cancel use the same id.
            case 0:
                super.onPreExecute();
                ((Download_Unzip) this.owner).notificationBuilder.setProgress(100, 0, false);
                Download_Unzip download_Unzip = (Download_Unzip) this.owner;
                download_Unzip.notificationManager.notify(download_Unzip.installedCode, ((Download_Unzip) this.owner).notificationBuilder.build());
                return;
            // The ProgressDialog is stored on the owner, and onRegistrationResult cancels it.
            // Style 0 is the spinner, and touches outside do not close it.
            case 1:
                ((EnterRegCode) this.owner).loadingDialog = new ProgressDialog((EnterRegCode) this.owner);
                ((EnterRegCode) this.owner).loadingDialog.setProgressStyle(0);
                ((EnterRegCode) this.owner).loadingDialog.setMessage("Checking your CODE online. \nPlease wait...");
                ((EnterRegCode) this.owner).loadingDialog.setIndeterminate(true);
                ((EnterRegCode) this.owner).loadingDialog.setCanceledOnTouchOutside(false);
                ((EnterRegCode) this.owner).loadingDialog.show();
                return;
            // The pause modes need no preparation.
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 10:
                return;
            // The shared static dialog is shown here and dismissed in the mode 9 result step.
            case 9:
                InformationForm.progressDialog.show();
                return;
            // RegistrationForm shows dialog 1 while the form is sent, and its result step shows
            // dialog 2.
            default:
                ((RegistrationForm) this.owner).showDialog(1);
                return;
        }
    }

    /**
     * Only mode 0 publishes progress. Each value updates the notification text and bar and the
     * owner's header, and other modes just call super.
     */
    @Override
    public final void onProgressUpdate(Object[] objArr) {
        switch (this.mode) {
            case 0:
                // publishProgress sends one Integer, the percent. For example 25 shows
                // "Downloading ... 25%" and "Downloading a.zip ... 25%".
                Integer[] progress = (Integer[]) objArr;
                ((Download_Unzip) this.owner).notificationBuilder.setProgress(100, progress[0], false);
                ((Download_Unzip) this.owner).notificationBuilder.setContentText("Downloading ... " + progress[0] + "%");
                Download_Unzip download_Unzip = (Download_Unzip) this.owner;
                download_Unzip.notificationManager.notify(download_Unzip.installedCode, ((Download_Unzip) this.owner).notificationBuilder.build());
                ((Download_Unzip) this.owner).headerText.setText("Downloading " + ((Download_Unzip) this.owner).fileName + " ... " + progress[0] + "%");
                super.onProgressUpdate(progress);
                return;
            default:
                super.onProgressUpdate(objArr);
                return;
        }
    }

    /**
     * General constructor: owner is cast by mode, and payload is the Context used by the download
     * directory lookup, the dialogs and the preference reads.
     */
    public MultiStepTask(Object owner, Context payload, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Leaves payload null. Modes 1 and the default only write payload, while the modes that cast
     * it to a Context need the three-argument constructor.
     */
    public MultiStepTask(AppCompatActivity owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
}
