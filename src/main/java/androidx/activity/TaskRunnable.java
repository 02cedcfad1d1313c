package androidx.activity;

import assetpack.PackManager;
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

import androidx.lifecycle.G_2;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.impl.communicator.MessagingServiceImpl;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.welvodor.epstopiklistening.MyAudio;
import com.welvodor.epstopiklistening.One_Download_PAD;
import com.welvodor.epstopiklistening.Setting;
import com.welvodor.epstopiklistening.UnzipFreeAudio;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import compat.ActivityCompatHelper;
import compat.CompatRunnable;
import compat.RecreateHelper;
import compat.RecreationCallbacks;

import app.quiz.CryptoUtil;

import drag.DragHelper;

import endicon.ClearTextIconDelegate;
import endicon.DropdownIconDelegate;

import executors.TaskQueue;

import jobs.PendingJob;

import messaging.OptionClickListener;

import runtime.Preconditions;

import storage.PrefsHelper;

import support.BiTaskRunnable;
import app.ui.SoapRequestClient;

import sync.RefreshTask;

import text.FormTextBuilder;

import zip.ArchiveExtractor;

import ziperror.ArchiveException;

import zipmodel.EntryHeader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.List;

public final class TaskRunnable implements Runnable {
    public final int taskId;
    public final Object target;

    public TaskRunnable(Object obj, int i) {
        this.taskId = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.taskId;
        Object obj = this.target;
        switch (i) {
            case 0:
                {
                    ComponentActivity activity = (ComponentActivity) obj;
                    activity.invalidateMenu();
                    return;
                }
            case 1:
                {
                    n_2 stack = (n_2) obj;
                    Runnable runnable = stack.c;
                    if (runnable != null) {
                        runnable.run();
                        stack.c = null;
                    }
                    return;
                }
            case 2:
                o_2.a((o_2) obj);
                return;
            case 4:
                {
                    Activity activity = (Activity) obj;
                    int compatState = ActivityCompatHelper.state;
                    if (!activity.isFinishing()) {
                        int sdk = Build.VERSION.SDK_INT;
                        if (sdk >= 28) {
                            // reading the field makes sure the helper class is initialized
                            Class threadClass = RecreateHelper.activityThreadClass;
                            activity.recreate();
                        } else {
                            Class threadClass = RecreateHelper.activityThreadClass;
                            boolean needsRelaunch = sdk == 26 || sdk == 27;
                            Method method = RecreateHelper.requestRelaunchMethod;
                            if (!needsRelaunch || method != null) {
                                if (RecreateHelper.performStopMethod != null || RecreateHelper.performStopLegacyMethod != null) {
                                    try {
                                        Object token = RecreateHelper.tokenField.get(activity);
                                        if (token != null) {
                                            Object activityThread = RecreateHelper.mainThreadField.get(activity);
                                            if (activityThread != null) {
                                                Application application = activity.getApplication();
                                                RecreationCallbacks callbacks = new RecreationCallbacks(activity);
                                                application.registerActivityLifecycleCallbacks(callbacks);
                                                Handler handler = RecreateHelper.mainHandler;
                                                handler.post(new BiTaskRunnable(callbacks, token, 2));
                                                try {
                                                    if (sdk == 26 || sdk == 27) {
                                                        method.invoke(activityThread, new Object[]{token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE});
                                                    } else {
                                                        activity.recreate();
                                                    }
                                                    return;
                                                } finally {
                                                    handler.post(new BiTaskRunnable(application, callbacks, 3));
                                                }
                                            }
                                        }
                                    } catch (Throwable th) {
                                        // fall back to a plain recreate below
                                    }
                                    activity.recreate();
                                    return;
                                }
                            }
                            activity.recreate();
                        }
                    }
                    return;
                }
            case 5:
                ((InputMethodManager) ((View) obj).getContext().getSystemService("input_method")).showSoftInput((View) obj, 0);
                return;
            case 6:
                {
                    G_2 lifecycleOwner = (G_2) obj;
                    G_2 instance = G_2.k;
                    Preconditions.checkNotNullParameter(lifecycleOwner, "this$0");
                    int resumed = lifecycleOwner.c;
                    if (resumed == 0) {
                        lifecycleOwner.d = true;
                        lifecycleOwner.h.e(androidx.lifecycle.m_2.ON_PAUSE);
                    }
                    if (lifecycleOwner.b == 0 && lifecycleOwner.d) {
                        lifecycleOwner.h.e(androidx.lifecycle.m_2.ON_STOP);
                        lifecycleOwner.f = true;
                        return;
                    }
                    return;
                }
            case 7:
                AppLovinFullscreenActivity.a((AppLovinFullscreenActivity) obj);
                return;
            case 8:
                com.applovin.exoplayer2.ui.b_2.b((com.applovin.exoplayer2.ui.b_2) obj);
                return;
            case 9:
                MessagingServiceImpl.c((AppLovinCommunicatorMessage) obj);
                return;
            case 10:
                MaxNativeAdView.c((MaxNativeAdView) obj);
                return;
            case 11:
                MaxAdPlacer.c((MaxAdPlacer) obj);
                return;
            case 12:
                {
                    One_Download_PAD have_downloadPAD = (One_Download_PAD) obj;
                    Message replacingZipFileMsg = have_downloadPAD.mainHandler.obtainMessage(1, "Placing Zip File .... ");
                    have_downloadPAD.mainHandler.sendMessage(replacingZipFileMsg);

                    String packPath = have_downloadPAD.findPackPath();
                    if (packPath == null) {
                        PackManager manager = have_downloadPAD.downloadManager;
                        List list = Collections.singletonList("audio_files");
                        PackManagerImpl downloadManager = (PackManagerImpl) manager;
                        ((PackService) downloadManager.serviceProvider.get()).requestPacks(list, new PackStateCallback(downloadManager), downloadManager.executorSource.executor())
                                .addOnCompleteListener(new com.applovin.impl.sdk.ad.d_2(have_downloadPAD, "audio_files", 1));
                    }
                    if (packPath != null) {
                        File zipFile = new File(FormTextBuilder.join(FormTextBuilder.toDirectory(packPath), File.separator, "audio2.zip"));

                        if (zipFile.exists()) {
                            Message zippedAudioMsg = have_downloadPAD.mainHandler.obtainMessage(1, "Extracting Audio Files .... ");
                            have_downloadPAD.mainHandler.sendMessage(zippedAudioMsg);

                            try {
                                ArchiveExtractor extractor = new ArchiveExtractor(zipFile);

                                int total = extractor.listEntries().size();
                                for (int i2 = 0; i2 < total; i2++) {
                                    EntryHeader entry = (EntryHeader) extractor.listEntries().get(i2);
                                    extractor.extractFile(entry.fileName, have_downloadPAD.getFilesDir() + File.separator);
                                    double progress = ((double) i2 / (double) total) * 100.;
                                    String progressString = String.format("%.0f", progress);
                                    Message progressMessage = have_downloadPAD.mainHandler.obtainMessage(1, "Extracting Audio Files .... " + progressString + "%");
                                    have_downloadPAD.mainHandler.sendMessage(progressMessage);
                                }
                            } catch (ArchiveException e) {
                                e.printStackTrace();
                            }

                            Message finishedMsg = have_downloadPAD.mainHandler.obtainMessage(2, "Extracting Audio Files .... ");
                            have_downloadPAD.mainHandler.sendMessage(finishedMsg);
                        } else {
                            Log.e("One_Download_PAD", "Result Path: " + packPath);
                        }
                    }
                    return;
                }
            case 13:
                {
                    Setting setting = (Setting) obj;
                    Typeface customFont = Setting.font;
                    setting.getClass();
                    try {
                        SoapRequestClient soapClient = new SoapRequestClient(1);
                        StringBuilder sellCodeRemoteBuilder = new StringBuilder("SELECT R.R_App_ID, R.SerialNo FROM tbl_registrar R Join tbl_apps A On R.R_App_Code = A.App_Code_1 WHERE R.R_App_ID = '");
                        String androidId;
                        try {
                            androidId = Settings.Secure.getString(setting.getContentResolver(), "android_id");
                        } catch (Exception e) {
                            e.printStackTrace();
                            androidId = null;
                        }
                        String brand = Build.BRAND;
                        String model = Build.MODEL;
                        String release = Build.VERSION.RELEASE;
                        setting.getString(2131886175);
                        StringBuilder oldRemoteBuilder = sellCodeRemoteBuilder.append(androidId != null ? "5".concat(androidId) : "Error");
                        String getCode = oldRemoteBuilder.append("' And R.R_App_Code = '").append(setting.getResources().getString(2131886258)).append("' Order by R.R_Sale DESC Limit 1").toString();

                        String soapData = soapClient.invokeGetData(getCode, "Sell_Return_Code");
                        String decrypted = CryptoUtil.decryptAes(soapData, "YOUR_DECRYPTION_KEY");
                        Log.d("UUUUU", decrypted);

                        String[] split = decrypted.split("SUCCESS");
                        StringBuilder updateCode = new StringBuilder("UPDATE tbl_registrar SET Extra_5 = '");
                        String updateAndroidId;
                        try {
                            updateAndroidId = Settings.Secure.getString(setting.getContentResolver(), "android_id");
                        } catch (Exception e) {
                            e.printStackTrace();
                            updateAndroidId = null;
                        }
                        String updateBrand = Build.BRAND;
                        String updateModel = Build.MODEL;
                        String updateRelease = Build.VERSION.RELEASE;
                        setting.getString(2131886175);
                        String updateRequest = updateCode.append(updateAndroidId != null ? "5".concat(updateAndroidId) : "Error").append("' WHERE SerialNo = ").append(split[1]).toString();
                        soapClient.invokeGetData(updateRequest, "Sell_Return_Code");

                        SharedPreferences.Editor editor = setting.getSharedPreferences("EnterRegCode", 0).edit();
                        editor.putString("USED_REG_ID", "");
                        editor.putString("RegDone", "");
                        editor.putString("Payment", "");
                        editor.putString("FullVersionJustDone", "");
                        editor.putString("FullVersion", "");
                        editor.commit();

                        MyAudio.audioEnabled = true;

                        Message resetDoneMessage = setting.handler.obtainMessage(1, "");
                        setting.handler.sendMessage(resetDoneMessage);
                    } catch (Exception exception) {
                        exception.printStackTrace();

                        setting.actionButton.setVisibility(View.VISIBLE);
                        setting.loadingBar.setVisibility(View.GONE);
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
                        Thread.sleep(1000L);
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }

                    Message cpZipMsg = unzipAudioTask.messageHandler.obtainMessage(1, "Copying Zip File ....");
                    unzipAudioTask.messageHandler.sendMessage(cpZipMsg);

                    try {
                        InputStream inputStream = unzipAudioTask.getAssets().open("audio.zip");
                        audioZipPath = unzipAudioTask.getFilesDir() + File.separator + "audio.zip";

                        FileOutputStream outputStream = new FileOutputStream(audioZipPath);

                        byte[] buffer = new byte[1024];
                        int length;

                        while ((length = inputStream.read(buffer)) > 0) {
                            outputStream.write(buffer, 0, length);
                        }
                        outputStream.flush();
                        outputStream.close();
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    Message dirMsg = unzipAudioTask.messageHandler.obtainMessage(2, "Unzipping Audio Files ....");
                    unzipAudioTask.messageHandler.sendMessage(dirMsg);

                    File zipFile = new File(FormTextBuilder.join(new StringBuilder().append(unzipAudioTask.getFilesDir()), File.separator, "audio.zip"));
                    try {
                        ArchiveExtractor zipFileExtractor = new ArchiveExtractor(zipFile);

                        int total = zipFileExtractor.listEntries().size();
                        for (int i2 = 0; i2 < total; i2++) {
                            EntryHeader file = (EntryHeader) zipFileExtractor.listEntries().get(i2);
                            zipFileExtractor.extractFile(file.fileName, PrefsHelper.getAudioDir(unzipAudioTask));

                            Message unzipProgressMsg = unzipAudioTask.messageHandler.obtainMessage(2, "Unzipping Audio Files ...." + (int) (((double) i2 / (double) total) * 100) + "%");
                            unzipAudioTask.messageHandler.sendMessage(unzipProgressMsg);
                        }
                        zipFile.delete();
                    } catch (ArchiveException e) {
                        e.printStackTrace();

                        if (zipFile.exists()) {
                            zipFile.delete();
                        }
                    }

                    Message finishedMsg = unzipAudioTask.messageHandler.obtainMessage(1, "Clearing Zip File ...");
                    unzipAudioTask.messageHandler.sendMessage(finishedMsg);

                    File unzippedFile = new File(audioZipPath);
                    if (unzippedFile.exists()) {
                        unzippedFile.delete();
                    }

                    Message completeMsg = unzipAudioTask.messageHandler.obtainMessage(5, "");
                    unzipAudioTask.messageHandler.sendMessage(completeMsg);
                    return;
                }
            case 15:
                {
                    PendingJob job = (PendingJob) obj;
                    job.getClass();
                    CompatRunnable jobRunnable = new CompatRunnable(job, 7);
                    ((TaskQueue) job.executor).submit(jobRunnable);
                    return;
                }
            case 16:
                ((CarouselLayoutManager) obj).o0();
                return;
            case 18:
                {
                    com.google.android.gms.common.api.internal.k_2 settleTracker = (com.google.android.gms.common.api.internal.k_2) obj;
                    settleTracker.c = false;
                    DragHelper dragHelper = ((SideSheetBehavior) settleTracker.b).i;
                    if (dragHelper != null && dragHelper.isSettling()) {
                        settleTracker.a(settleTracker.d);
                        return;
                    }
                    SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) settleTracker.b;
                    if (sideSheetBehavior.h == 2) {
                        sideSheetBehavior.r(settleTracker.d);
                        return;
                    }
                    return;
                }
            case 19:
                ((ClearTextIconDelegate) obj).animateIcon(true);
                return;
            case 20:
                {
                    DropdownIconDelegate dropdownDelegate = (DropdownIconDelegate) obj;
                    boolean isPopupShowing = dropdownDelegate.autoCompleteTextView.isPopupShowing();
                    dropdownDelegate.setEndIconChecked(isPopupShowing);
                    dropdownDelegate.lastPopupShowing = isPopupShowing;
                    return;
                }
            case 21:
                ((TextInputLayout) obj).f.requestLayout();
                return;
            case 22:
                {
                    RefreshTask refreshTask = (RefreshTask) obj;
                    Object lock = RefreshTask.lock;
                    refreshTask.refresh(false);
                    return;
                }
            case 23:
                {
                    com.google.android.gms.common.api.internal.t_2 queue = (com.google.android.gms.common.api.internal.t_2) obj;
                    synchronized ((ArrayDeque) queue.g) {
                        SharedPreferences.Editor editor = ((SharedPreferences) queue.c).edit();
                        String prefKey = (String) queue.d;
                        StringBuilder builder = new StringBuilder();
                        for (String entry : (ArrayDeque<String>) queue.g) {
                            builder.append(entry);
                            builder.append((String) queue.f);
                        }
                        editor.putString(prefKey, builder.toString()).commit();
                    }
                    return;
                }
            default:
                {
                    OptionClickListener intentHandler = (OptionClickListener) obj;
                    Log.w("FirebaseMessaging", "Service took too long to process intent: " + intentHandler.intent.getAction() + " finishing.");
                    intentHandler.resultSource.trySetResult(null);
                    return;
                }
        }
    }
}
