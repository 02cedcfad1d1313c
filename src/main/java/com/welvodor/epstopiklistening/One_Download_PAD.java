/*
 * Downloads the audio_files asset pack through the Play asset-pack manager while showing a
 * progress screen. onCreate gets the manager and sets up the texts, the cancel button and a
 * main-looper handler. startDownload calls getAudioPackPath: when no stored or installed pack is
 * found, it registers statusListener and asks the service to fetch the pack; otherwise it starts a
 * worker thread. statusListener is unregistered when the user leaves by back, directly or through
 * handleExitChoice, or when the activity is destroyed, and downloadInProgress decides whether back
 * asks first.
 */
package com.welvodor.epstopiklistening;

import assetpack.ConfirmationInfo;
import assetpack.ConfirmationResultReceiver;
import assetpack.ManagerTask;
import assetpack.PackComponent;
import assetpack.PackLocation;
import assetpack.PackManagerImpl;
import assetpack.PackStatusMapper;
import assetpack.PackStorage;

import splitsupport.ListenerRegistry;
import splitsupport.ModuleCatalog;
import splitsupport.SharedExecutorHolder;

import bundlekeys.BundleKeys;

import logging.SplitLogger;

import pathutil.PathNames;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Looper;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.TaskRunnable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.internal.measurement.ViewHelpers;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.assetpacks.AssetPackException;
import com.google.android.play.core.assetpacks.AssetPackManager;
import com.google.android.play.core.assetpacks.AssetPackManagerFactory;
import com.google.android.play.core.assetpacks.AssetPackState;
import com.google.android.play.core.assetpacks.AssetPackStates;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import app.tasks.MessageHandler;
import tasks.ResetDialogListener2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;

import app.quiz.ConfirmClickListener;
import app.quiz.DownloadStatusListener;

public class One_Download_PAD extends AppCompatActivity {

    public static final int ZERO_CODE = 0;
    public ProgressBar progressBar;
    public TextView titleText, messageText;
    public ImageButton cancelButton;
    public AssetPackManager downloadManager;
    /**
     * Set once the confirmation has been requested, so later calls to requestConfirmation do
     * nothing.
     */
    public boolean confirmationRequested = false;
    public MessageHandler mainHandler;
    public AssetPackState packState;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If hiding the framework action bar throws, for example when getActionBar returns null,
        // the support action bar is still hidden.
        try {
            getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
            Objects.requireNonNull(getActionBar()).hide();
            Objects.requireNonNull(getSupportActionBar()).hide();
        } catch (Exception e) {
            Objects.requireNonNull(getSupportActionBar()).hide();
        }

        setContentView(R.layout.activity_one_download_pad);

        AssetPackManager manager;
        // The manager comes from the component bound to this context and is fetched while holding
        // the factory class lock.
        synchronized (AssetPackManagerFactory.class) {
            manager = (AssetPackManager) PackComponent.forContext(this).managerProvider.get();
        }

        downloadManager = manager;

        progressBar = findViewById(R.id.v03ec);

        titleText = findViewById(R.id.v0314);
        // Strings are looked up by name with MyAudio.fontPrefix in front, so each prefix needs its
        // own start_down_msg_1 and msg_sec_text_3 entries; a missing name gives id 0 and getString
        // throws.
        titleText.setText(getResources().getString(getResources().getIdentifier(MyAudio.fontPrefix.concat("start_down_msg_1"), "string", getPackageName())));
        titleText.setTextColor(Color.BLACK);

        messageText = findViewById(R.id.v0315);
        messageText.setText(getResources().getString(getResources().getIdentifier(MyAudio.fontPrefix.concat("msg_sec_text_3"), "string", getPackageName())));
        messageText.setTextColor(Color.BLACK);

        cancelButton = findViewById(R.id.v0278);
        cancelButton.setOnClickListener(new com.applovin.mediation.nativeAds.BuyOrStartClickListener(this, 2));

        mainHandler = new MessageHandler(this, Looper.getMainLooper(), 1);


    }

    /**
     * Created with the activity, before onCreate, so the same instance is registered in
     * startDownload and unregistered on back and destroy, which needs that same instance.
     */
    public final DownloadStatusListener statusListener = new DownloadStatusListener(this);

    // -1 stops listening for download updates and leaves the screen
    public static void handleExitChoice(One_Download_PAD activity, int choice) {
        // Any other choice is ignored. callSuperOnBackPressed skips this class's onBackPressed, so
        // the cancel dialog is not shown again.
        if (choice == -1) {
            ((PackManagerImpl) activity.downloadManager).unregisterListener(activity.statusListener);
            activity.callSuperOnBackPressed();
        }
    }

    // Resolves where the "audio_files" asset pack is stored, or null if it is not available yet
    public final String getAudioPackPath() {
        // The manager's cleanup task is queued only once per manager, guarded by cleanupStarted,
        // before the first lookup.
        PackManagerImpl manager = (PackManagerImpl) downloadManager;
        if (!manager.cleanupStarted) {
            manager.executorProvider.get().execute(new ManagerTask(manager, 1));
            manager.cleanupStarted = true;
        }
        PackStorage storage = manager.storage;
        boolean packStored;
        try {
            // A stored pack directory means the pack was downloaded, and storage then gives its
            // location; otherwise the pack can only be present as an installed split of the app.
            packStored = storage.getPackDirectory("audio_files") != null;
        } catch (IOException e) {
            packStored = false;
        }
        String path = null;
        PackLocation location;
        if (packStored) {
            try {
                location = storage.getPackLocation("audio_files");
            } catch (IOException e) {
                location = null;
            }
        } else {
            ModuleCatalog catalog = manager.moduleCatalog;
            SplitLogger logger = ModuleCatalog.logger;
            PackageInfo packageInfo;
            try {
                // 128 is PackageManager.GET_META_DATA, which is needed for
                // applicationInfo.metaData to hold the fused-modules entry.
                packageInfo = catalog.context.getPackageManager().getPackageInfo(catalog.packageName, 128);
            } catch (PackageManager.NameNotFoundException e) {
                logger.warn("App is not found in PackageManager");
                packageInfo = null;
            }
            HashSet<String> modules;
            if (packageInfo != null && packageInfo.applicationInfo != null) {
                modules = new HashSet<>();
                BaseBundle metaData = packageInfo.applicationInfo.metaData;
                HashSet<String> splits = new HashSet<>();
                if (metaData != null) {
                    String fusedModules = metaData.getString("com.android.dynamic.apk.fused.modules");
                    if (fusedModules != null && !fusedModules.isEmpty()) {
                        // The fused modules come as a comma list: "base,audio_files" leaves only
                        // audio_files once the empty and base entries are removed. Limit -1 keeps
                        // trailing empty parts, which the remove call then drops.
                        Collections.addAll(splits, fusedModules.split(",", -1));
                        splits.remove("");
                        splits.remove("base");
                    } else {
                        logger.info("App has no fused modules.");
                    }
                }
                String[] splitNames = packageInfo.splitNames;
                if (splitNames != null) {
                    logger.info("Adding splits from package manager: %s", Arrays.toString(splitNames));
                    Collections.addAll(splits, splitNames);
                } else {
                    logger.info("No splits are found or app cannot be found in package manager.");
                }
                ViewHelpers.ignore(SharedExecutorHolder.reference.get());
                // Configuration splits are not modules
                for (String split : splits) {
                    if (!split.startsWith("config.") && !split.contains(".config.")) {
                        modules.add(split);
                    }
                }
            } else {
                modules = new HashSet<>();
            }
            // A pack installed as a split is read from the APK assets.
            if (modules.contains("audio_files")) {
                location = PackLocation.APK_ASSETS;
            } else {
                location = null;
            }
        }
        if (location == null) {
            return null;
        }
        // For the empty relative path, prefixLength picks the result: above 0 normalises the empty
        // string; 0 joins it to location.path; a negative value or a null base path leaves path
        // null.
        int prefixLength = PathNames.prefixLength("");
        if (prefixLength >= 0) {
            if (prefixLength > 0) {
                path = PathNames.normalize("");
            } else {
                String basePath = location.path;
                if (basePath != null) {
                    int length = basePath.length();
                    // An empty base normalises to the empty string. A base of "assets" gets a "/"
                    // added before normalising, while "assets/" already ends in a separator and is
                    // used as is.
                    path = length == 0 ? PathNames.normalize("")
                            : PathNames.isSeparator(basePath.charAt(length - 1)) ? PathNames.normalize(basePath.concat("")) : PathNames.normalize(basePath.concat("/"));
                }
            }
        }
        return path;
    }

    /**
     * With no pack path, registers statusListener, starts the manager's listening task when this
     * is the first listener, and asks the service to fetch audio_files along with the installed
     * versions. Once a path exists, the follow-up work runs on a new thread instead.
     */
    public final void startDownload() {
        if (getAudioPackPath() == null) {
            AssetPackManager packManager = downloadManager;

            DownloadStatusListener downloadStatusListener = statusListener;

            PackManagerImpl managerImpl = (PackManagerImpl) packManager;
            synchronized (managerImpl) {
                ListenerRegistry registry = managerImpl.listenerRegistry;
                // Checked under the manager lock before registering, so ManagerTask 0 is queued
                // only when the registry goes from empty to non-empty.
                boolean hadListeners = registry.hasListeners();
                registry.register(downloadStatusListener);
                if (!hadListeners) {
                    managerImpl.executorProvider.get().execute(new ManagerTask(managerImpl, 0));
                }
            }

            ArrayList<String> activePacks = new ArrayList<>();
            activePacks.add("audio_files");

            PackManagerImpl requestManager = (PackManagerImpl) downloadManager;
            HashMap installedVersions = requestManager.storage.getInstalledVersions();
            ArrayList<String> requestedPacks = new ArrayList<>(activePacks);
            if (requestedPacks.isEmpty()) {
                Bundle bundle = new Bundle();
                bundle.putInt("session_id", 0);
                bundle.putInt("error_code", 0);
                for (String packName : activePacks) {
                    bundle.putInt(BundleKeys.forPack("status", packName), 4);
                    bundle.putInt(BundleKeys.forPack("error_code", packName), 0);
                    bundle.putLong(BundleKeys.forPack("total_bytes_to_download", packName), 0L);
                    bundle.putLong(BundleKeys.forPack("bytes_downloaded", packName), 0L);
                }
                bundle.putStringArrayList("pack_names", new ArrayList<>(activePacks));
                bundle.putLong("total_bytes_to_download", 0L);
                bundle.putLong("bytes_downloaded", 0L);
                Tasks.forResult(AssetPackStates.fromBundle(bundle, requestManager.progressTracker, requestManager.sessionStore, new PackStatusMapper(1)));
            } else {
                // The fetch result is not kept here; only the listener registered above stays
                // attached to the manager.
                requestManager.serviceProvider.get().fetch(requestedPacks, installedVersions);
            }
        } else {
            // The pack is already available, so the next step runs on a background thread, off the
            // main thread.
            new Thread(new TaskRunnable(this, 12)).start();
        }
    }

    /**
     * With no confirmation intent, the task fails with AssetPackException -12. Otherwise the
     * intent is wrapped in the Play Core dialog activity together with a result receiver that
     * completes the task. Only success gets a follow-up through ResetDialogListener2, and
     * confirmationRequested is set in both cases, so this method makes no second attempt.
     */
    public final void requestConfirmation() {
        if (!confirmationRequested) {
            PackManagerImpl manager = (PackManagerImpl) downloadManager;
            ConfirmationInfo confirmationInfo = manager.confirmationInfo;
            Task task;
            if (confirmationInfo.confirmationIntent == null) {
                task = Tasks.forException(new AssetPackException(-12));
            } else {
                Intent intent = new Intent(this, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", confirmationInfo.confirmationIntent);
                TaskCompletionSource source = new TaskCompletionSource<>();
                intent.putExtra("result_receiver", new ConfirmationResultReceiver(manager, manager.handler, source));
                startActivity(intent);
                task = source.getTask();
            }
            task.addOnSuccessListener(new ResetDialogListener2(this, 25));
            confirmationRequested = true;
        }
    }

    /**
     * When true, back asks for confirmation instead of leaving at once.
     */
    public boolean downloadInProgress = false;


    @SuppressLint("ResourceType")
    @Override
    public final void onBackPressed() {
        // During a download, back only shows a Yes/No dialog whose buttons share
        // ConfirmClickListener. Otherwise the screen is left and statusListener is unregistered.
        if (downloadInProgress) {

            ConfirmClickListener uiClickListener = new ConfirmClickListener(this, 1);

            Dialog alertDialog = new AlertDialog.Builder(this)
                    .setTitle("Info!")
                    .setIcon(R.drawable.img_01c0)
                    .setMessage("Hello world")
                    .setPositiveButton("Yes", uiClickListener)
                    .setNegativeButton("No", uiClickListener)
                    .show();

            // The placeholder message is replaced after show(), because the dialog's message view
            // only exists once the dialog has been shown. The text comes from the prefixed
            // cancel_download string.
            TextView messageView = alertDialog.findViewById(android.R.id.message);
            messageView.setText(getResources().getString(getResources().getIdentifier(MyAudio.fontPrefix.concat("cancel_download"), "string", getPackageName())));
            messageView.setTextSize(15);
            messageView.setTypeface(MyAudio.fontTypeface);

            alertDialog.show();
        } else {
            super.onBackPressed();

            AssetPackManager manager = downloadManager;
            DownloadStatusListener downloadStatusListener = statusListener;
            ((PackManagerImpl) manager).unregisterListener(downloadStatusListener);
        }
    }

    @Override
    public void onDestroy() {
        // A screen destroyed otherwise than by back (e.g. on rotation) stops its download updates too.
        ((PackManagerImpl) downloadManager).unregisterListener(statusListener);
        super.onDestroy();
    }

    /**
     * Gives handleExitChoice the base back behaviour without the download check in onBackPressed.
     */
    private void callSuperOnBackPressed() {
        super.onBackPressed();
    }


}
