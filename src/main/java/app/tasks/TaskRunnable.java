/*
 * Downloads a setup archive on a background thread, saves it in the directory from PrefsHelper,
 * extracts it and reports progress to the S_SetupDbs handler as messages. A TaskRunnable carries a
 * kind selector, an owner and an argument. Only kind 23 does any work: there the owner is a
 * RetryOrSetupRunnable whose own owner is the S_SetupDbs instance, and the argument is the URL
 * string. Up to three download attempts are made, and each handler message carries code 1, 2 or 3
 * and a text.
 */
package app.tasks;

import android.os.Message;
import com.welvodor.epstopiklistening.S_SetupDbs;
import util.PrefsHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class TaskRunnable implements Runnable {

    /**
     * Selects the work done by run; any value other than 23 makes run return without doing
     * anything.
     */
    public final int kind;
    public final Object owner;
    /**
     * For kind 23 this must be a String URL; any other type fails with ClassCastException at the
     * cast in run.
     */
    public final Object argument;

    public TaskRunnable(Object instance, int kind, Object arg) {
        this.kind = kind;
        this.owner = instance;
        this.argument = arg;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 23: {
                androidx.activity.RetryOrSetupRunnable setupTask = (androidx.activity.RetryOrSetupRunnable) this.owner;
                String url = (String) this.argument;
                S_SetupDbs setupDbs = (S_SetupDbs) setupTask.owner;
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                TimeUnit unit = TimeUnit.SECONDS;
                // Only the read timeout is raised, to 60 seconds; a read stalling longer throws
                // SocketTimeoutException, which the loop below turns into a retry message.
                clientBuilder.readTimeout(60L, unit);
                OkHttpClient client = clientBuilder.build();

                // Three attempts at most; every success path returns from run, so the loop only
                // repeats after a non-2xx status, a timeout or another IOException.
                for (int i = 0; i < 3; i++) {
                    try {
                        Request.Builder requestBuilder = new Request.Builder();
                        requestBuilder.url(url);
                        Request request = requestBuilder.build();
                        Response response = client.newCall(request).execute();
                        int code = response.code();
                        // Any 2xx status counts as success, e.g. 200 or 206; a 404 falls through
                        // to the refused branch below.
                        if (200 <= code && code < 300) {
                            Message progress = setupDbs.handler.obtainMessage(1, "Downloading Setup Files ... ");
                            setupDbs.handler.sendMessage(progress);
                            ResponseBody body = response.body();
                            // getClass throws NullPointerException here if the response has no
                            // body, before any file is created.
                            body.getClass();
                            InputStream source = body.source().inputStream();
                            // 47 is the char code of '/', so the name is the last path segment: a
                            // URL ending in /data/setup.zip gives setup.zip, and a URL without a
                            // slash gives the whole string, since -1 + 1 is 0.
                            String fileName = url.substring(url.lastIndexOf(47) + 1);
                            String filePath = PrefsHelper.getDirectory(setupDbs) + fileName;
                            FileOutputStream fileOutputStream = new FileOutputStream(filePath);
                            byte[] buffer = new byte[4096];
                            try {
                                // Copies in 4096-byte chunks until read returns -1; the finally
                                // closes both streams even when a write throws.
                                while (true) {
                                    int read = source.read(buffer);
                                    if (read == -1) {
                                        break;
                                    } else {
                                        fileOutputStream.write(buffer, 0, read);
                                    }
                                }
                            } finally {
                                source.close();
                                fileOutputStream.close();
                            }
                            try {
                                Thread.sleep(100L);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            File file = new File(PrefsHelper.getDirectory(setupDbs) + fileName);
                            try {
                                ZipFile zipFile = new ZipFile(file);
                                // Only an encrypted archive is extracted, with the fixed password,
                                // into the same directory; an unencrypted one is not extracted and
                                // posts the failure text.
                                if (zipFile.isEncrypted()) {
                                    zipFile.setPassword("ZIP_PASSWORD_PLACEHOLDER".toCharArray());
                                    zipFile.extractAll(PrefsHelper.getDirectory(setupDbs));
                                } else {
                                    Message failure = setupDbs.handler.obtainMessage(1, "Unable to complete the setup.");
                                    setupDbs.handler.sendMessage(failure);
                                }
                                // The downloaded archive is deleted in both branches once the zip
                                // handling finishes.
                                file.delete();
                            } catch (ZipException e) {
                                e.printStackTrace();
                                // On a ZipException the archive is removed and run returns at
                                // once, skipping any remaining attempts.
                                if (file.exists()) {
                                    file.delete();
                                }
                                Message failure = setupDbs.handler.obtainMessage(1, "Unable to complete the setup.");
                                setupDbs.handler.sendMessage(failure);
                                return;
                            }
                            // Code 3 is sent only here, after the archive handling ends without a
                            // ZipException.
                            Message complete = setupDbs.handler.obtainMessage(3, "Download Complete!");
                            setupDbs.handler.sendMessage(complete);
                            return;
                        }
                        // the refused response's body is closed before the next try
                        response.body().close();
                        Message refusedMessage = setupDbs.handler.obtainMessage(2, "");
                        setupDbs.handler.sendMessage(refusedMessage);
                    } catch (SocketTimeoutException e) {
                        // A timeout posts a code-1 retry text and the loop moves on to the next
                        // attempt.
                        Message retryMessage = setupDbs.handler.obtainMessage(1, "Retrying download again ...");
                        setupDbs.handler.sendMessage(retryMessage);
                    } catch (IOException e) {
                        // Other I/O failures, including a failed file write, post code 2 with
                        // empty text, the same as a refused status.
                        Message errorMessage = setupDbs.handler.obtainMessage(2, "");
                        setupDbs.handler.sendMessage(errorMessage);
                    }
                }
                // Reached only after all three attempts fail; no separate final message is posted.
                return;
            }
        }
    }
}
