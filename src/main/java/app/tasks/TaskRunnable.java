package app.tasks;

import android.os.Message;
import com.welvodor.epstopiklistening.S_SetupDbs;
import util.PrefsHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

public final class TaskRunnable implements Runnable {

    public final int kind;
    public final Object owner;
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
                androidx.activity.j_2 setupTask = (androidx.activity.j_2) this.owner;
                String url = (String) this.argument;
                S_SetupDbs setupDbs = (S_SetupDbs) setupTask.c;
                P2.t_2 clientBuilder = new P2.t_2();
                TimeUnit unit = TimeUnit.SECONDS;
                l2.i_2.B(unit, "unit");
                clientBuilder.r = Q2.b_2.b(60L, unit);
                P2.u_2 client = new P2.u_2(clientBuilder);

                for (int i = 0; i < 3; i++) {
                    try {
                        P2.w_2 requestBuilder = new P2.w_2();
                        requestBuilder.d(url);
                        k.x_2 request = requestBuilder.a();
                        P2.y_2 response = new T2.h_2(client, request, false).c();
                        int code = response.f;
                        if (200 <= code && code < 300) {
                            Message progress = setupDbs.handler.obtainMessage(1, "Downloading Setup Files ... ");
                            setupDbs.handler.sendMessage(progress);
                            G1.d_2 body = response.i;
                            body.getClass();
                            b3.e_2 source = ((P2.z_2) body).d.o();
                            String fileName = url.substring(url.lastIndexOf(47) + 1);
                            String filePath = PrefsHelper.getDirectory(setupDbs) + fileName;
                            FileOutputStream fileOutputStream = new FileOutputStream(filePath);
                            byte[] buffer = new byte[4096];
                            try {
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
                                // declares the archive exception for the catch below
                                if (false) {
                                    throw (H2.a_2) null;
                                }
                                E2.a_2 zipFile = new E2.a_2(file);
                                if (zipFile.e()) {
                                    zipFile.e = "ZIP_PASSWORD_PLACEHOLDER".toCharArray();
                                    zipFile.a(PrefsHelper.getDirectory(setupDbs));
                                } else {
                                    Message failure = setupDbs.handler.obtainMessage(1, "Unable to complete the setup.");
                                    setupDbs.handler.sendMessage(failure);
                                }
                                file.delete();
                            } catch (H2.a_2 e) {
                                e.printStackTrace();
                                if (file.exists()) {
                                    file.delete();
                                }
                                Message failure = setupDbs.handler.obtainMessage(1, "Unable to complete the setup.");
                                setupDbs.handler.sendMessage(failure);
                                return;
                            }
                            Message complete = setupDbs.handler.obtainMessage(3, "Download Complete!");
                            setupDbs.handler.sendMessage(complete);
                            return;
                        }
                        // the refused response's body is closed before the next try
                        ((P2.z_2) response.i).d.close();
                        Message obtainMessage = setupDbs.handler.obtainMessage(2, "");
                        setupDbs.handler.sendMessage(obtainMessage);
                    } catch (SocketTimeoutException e) {
                        Message retryMessage = setupDbs.handler.obtainMessage(1, "Retrying download again ...");
                        setupDbs.handler.sendMessage(retryMessage);
                    } catch (IOException e) {
                        Message errorMessage = setupDbs.handler.obtainMessage(2, "");
                        setupDbs.handler.sendMessage(errorMessage);
                    }
                }
                return;
            }
        }
    }
}
