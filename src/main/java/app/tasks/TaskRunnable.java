package app.tasks;

import android.adservices.topics.GetTopicsRequest;
import android.app.Activity;
import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.profileinstaller.ProfileInstallerInitializer;

import com.applovin.impl.n9;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener;
import com.applovin.mediation.adapters.NimbusMediationAdapter;
import com.applovin.sdk.AppLovinAd;
import com.welvodor.epstopiklistening.S_SetupDbs;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import app.tasks.r_2;

import helpers.PrefsHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;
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

    private void deliverResult() {
        O1.r_2 holder = (O1.r_2) this.owner;
        a2.a_2 task = (a2.a_2) this.argument;
        if (holder.b != O1.r_2.d) {
            throw new IllegalStateException("provide() can be called only once.");
        }
        z0.h_2 callback;
        synchronized (holder) {
            callback = holder.a;
            holder.a = null;
            holder.b = task;
        }
        callback.getClass();
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                SerialExecutor serialExecutor = (SerialExecutor) this.owner;
                Runnable runnable = (Runnable) this.argument;
                serialExecutor.getClass();
                try {
                    runnable.run();
                    return;
                } finally {
                    serialExecutor.scheduleNext();
                }
            }
            case 1:
                ((J1.b_2) this.owner).L((Typeface) this.argument);
                return;
            case 3: {
                String fragmentName = (String) this.owner;
                Z.e_2 violation = (Z.e_2) this.argument;
                Z.b_2 policy = Z.c_2.a;
                l2.i_2.B(violation, "$violation");
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + fragmentName, violation);
                throw violation;
            }
            case 4: {
                ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) this.owner;
                Context context = (Context) this.argument;
                profileInstallerInitializer.getClass();
                Handler handler = Build.VERSION.SDK_INT >= 28 ? f0.h_2.a(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                int jitter = new Random().nextInt(Math.max(1000, 1));
                handler.postDelayed(new r_2(context, 1), jitter + 5000);
                return;
            }
            case 5:
                com.applovin.impl.adview.a_2.t((com.applovin.impl.adview.a_2) this.owner, (WebView) this.argument);
                return;
            case 6:
                com.applovin.impl.adview.a_2.n((com.applovin.impl.adview.a_2) this.owner, (com.applovin.sdk.AppLovinAd) this.argument);
                return;
            case 7:
                com.applovin.impl.adview.a_2.a((com.applovin.impl.adview.a_2) this.owner, (android.view.MotionEvent) this.argument);
                return;
            case 8:
                AppLovinAdServiceImpl.a((AppLovinAdServiceImpl) this.owner, (n9) this.argument);
                return;
            case 9:
                com.applovin.impl.sdk.g_2.j((com.applovin.impl.sdk.g_2) this.owner, (View) this.argument);
                return;
            case 10: {
                Activity activity = (Activity) this.argument;
                com.applovin.impl.sdk.j_2.d((com.applovin.impl.sdk.j_2) this.owner, activity);
                return;
            }
            case 11:
                com.applovin.impl.sdk.j_2.c((com.applovin.impl.sdk.j_2) this.owner, (String) this.argument);
                return;
            case 12:
                com.applovin.impl.sdk.k_2.t((com.applovin.impl.sdk.k_2) this.owner, (com.applovin.sdk.AppLovinSdkInitializationConfiguration) this.argument);
                return;
            case 13:
                com.applovin.impl.sdk.l_2.a((com.applovin.impl.sdk.l_2) this.owner, (com.applovin.sdk.AppLovinBidTokenCollectionListener) this.argument);
                return;
            case 14:
                com.applovin.impl.sdk.m_2.a((com.applovin.impl.sdk.m_2) this.owner, (com.applovin.sdk.AppLovinBidTokenCollectionListener) this.argument);
                return;
            case 15:
                com.applovin.impl.sdk.nativeAd.b_2.e((com.applovin.impl.sdk.nativeAd.b_2) this.owner, (AppLovinNativeAdImpl) this.argument);
                return;
            case 16:
                com.applovin.impl.sdk.q_2.a((com.applovin.impl.sdk.q_2) this.owner, (Long) this.argument);
                return;
            case 17:
                com.applovin.impl.sdk.utils.ImageViewUtils.b((ImageView) this.owner, (Bitmap) this.argument);
                return;
            case 18:
                com.applovin.impl.sdk.w_2.e((com.applovin.impl.sdk.w_2) this.owner, (GetTopicsRequest) this.argument);
                return;
            case 19:
                com.applovin.impl.sdk.w_2.c((com.applovin.impl.sdk.w_2) this.owner, (String) this.argument);
                return;
            case 20:
                com.applovin.impl.sdk.w_2.d((com.applovin.impl.sdk.w_2) this.owner, (List) this.argument);
                return;
            case 21:
                AppLovinAdapterAdViewListener.a((AppLovinAdapterAdViewListener) this.owner, (AppLovinAd) this.argument);
                return;
            case 22:
                NimbusMediationAdapter.NimbusAdapterAdViewListener.a((NimbusMediationAdapter.NimbusAdapterAdViewListener) this.owner, (AppLovinAd) this.argument);
                return;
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
                            while (true) {
                                int read = source.read(buffer);
                                if (read == -1) {
                                    break;
                                } else {
                                    fileOutputStream.write(buffer, 0, read);
                                }
                            }
                            source.close();
                            fileOutputStream.close();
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
            case 24: {
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) this.owner;
                JobParameters jobParameters = (JobParameters) this.argument;
                int schedulerField = JobInfoSchedulerService.b;
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                return;
            }
            case 25:
                deliverResult();
                return;
            case 26: {
                O1.q_2 pendingResults = (O1.q_2) this.owner;
                a2.a_2 providerHandle = (a2.a_2) this.argument;
                synchronized (pendingResults) {
                    if (pendingResults.b == null) {
                        pendingResults.a.add(providerHandle);
                    } else {
                        pendingResults.b.add(providerHandle.get());
                    }
                }
                return;
            }
            case 28: {
                P1.a_2 threadFactory = (P1.a_2) this.owner;
                Runnable task = (Runnable) this.argument;
                android.os.Process.setThreadPriority(threadFactory.c);
                StrictMode.ThreadPolicy threadPolicy = threadFactory.d;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                task.run();
                return;
            }
            default: {
                Callable callable = (Callable) this.owner;
                J0.b_2 futureCallbackTarget = (J0.b_2) this.argument;
                try {
                    Object result = callable.call();
                    P1.h_2 futureHolder = (P1.h_2) futureCallbackTarget.c;
                    int holderConstant = P1.h_2.k;
                    futureHolder.getClass();
                    if (result == null) {
                        result = q.h_2.i;
                    }
                    if (q.h_2.h.j(futureHolder, null, result)) {
                        q.h_2.c(futureHolder);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    futureCallbackTarget.p(e);
                    return;
                }
            }
        }
    }
}
