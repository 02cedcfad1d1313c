/*
 * Robolectric tests of the audio install screens, run against a server started by
 * TestData.startServer. They cover download and import in Download_Unzip, One_Download_Unzip and
 * FullVersionSplash, asset-pack delivery in One_Download_PAD, the free-audio copy in
 * UnzipFreeAudio, and whether Unit_1 asks for audio. The work runs on background threads and
 * reports through the main looper, so each test acts through clicks and then polls with waitUntil.
 * Installed files are checked in PrefsHelper.getDirectory, the app's files folder.
 */
package com.welvodor.epstopiklistening;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import assetpack.PackManagerImpl;
import splitsupport.ListenerRegistry;

import standin.AudioZips;
import standin.StandInServer;
import util.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class AudioInstallTest {

    private Application context;
    private File audioDir;

    @Before
    public void setUp() throws Exception {
        TestData.startServer();
        context = RuntimeEnvironment.getApplication();
        audioDir = new File(PrefsHelper.getDirectory(context));
        // Granting notifications up front lets the download screens post notifications on API 33
        // and above without a permission prompt.
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    @Test
    public void downloadFromTheServerUnzipsTheAudioAndCloses() throws Exception {
        // setup drives the activity through create, start and resume, so the screen's initial
        // choice of file is already made.
        Download_Unzip screen = Robolectric.buildActivity(Download_Unzip.class).setup().get();
        // Not licensed and no audio yet: only the free part is offered.
        assertEquals("audio_1.zip", screen.fileName);

        screen.findViewById(R.id.imgDownBack).performClick();
        // Back is refused while a download runs: the screen stays open and shows a toast instead.
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        assertEquals("Please, wait!", ShadowToast.getTextOfLatestToast());

        // The timeout is wall-clock time, and the looper is idled repeatedly, so posts from the
        // download thread get to run.
        waitUntil(screen::isFinishing, 30000);
        assertTrue(ShadowToast.showedToast("Starting Download!"));
        for (String name : AudioZips.PART_1) {
            assertTrue(name, new File(audioDir, name + ".m4a").exists());
        }
        // The downloaded archive must be deleted after it is unzipped.
        assertFalse(new File(audioDir, "audio_1.zip").exists());
        assertEquals("Finishing audio files ...", screen.headerText.getText().toString());
        assertTrue(MyAudio.resetEnabled);
    }

    @Test
    public void importOfALocalZipUnzipsItAndCancellingThePickerDoesNothing() throws Exception {
        Download_Unzip screen = Robolectric.buildActivity(Download_Unzip.class).setup().get();
        ShadowActivity shadow = shadowOf(screen);

        // secondButton opens the system document picker with request code 42.
        screen.findViewById(R.id.secondButton).performClick();
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, shadow.getNextStartedActivity().getAction());
        assertEquals(42, picker.requestCode);
        // A cancelled pick must not start any further activity.
        shadow.receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivity());

        File zip = new File(context.getCacheDir(), "picked.zip");
        // The second audio part is written into the cache and handed back as a file Uri, just as
        // the picker would return it.
        Files.write(zip.toPath(), AudioZips.zip(AudioZips.PART_2));
        screen.findViewById(R.id.secondButton).performClick();
        picker = shadow.getNextStartedActivityForResult();
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(zip)));
        // The downloading flag must be set as soon as the result arrives, before any background
        // work finishes.
        assertTrue(screen.downloading);

        waitUntil(screen::isFinishing, 20000);
        assertEquals("Finished!", screen.progressText.getText().toString());
        for (String name : AudioZips.PART_2) {
            assertTrue(name, new File(audioDir, name + ".m4a").exists());
        }
        // The temporary copy of the picked zip must not remain after unzipping.
        assertFalse(new File(audioDir, "temp.zip").exists());
    }

    @Test
    public void ttsCheckResultsStillOpenTheInstaller() {
        Download_Unzip screen = Robolectric.buildActivity(Download_Unzip.class).setup().get();
        // Request 7 with a cancelled result still opens the voice-data installer on this screen.
        screen.onActivityResult(7, Activity.RESULT_CANCELED, null);
        assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, shadowOf(screen).getNextStartedActivity().getAction());
    }

    @Test
    public void oneDownloadUnzipDownloadsTheMissingPartWithProgressAndSaysDone() throws Exception {
        Intent intent = new Intent(context, One_Download_Unzip.class).putExtra("DownMethod", "1");
        One_Download_Unzip screen = Robolectric.buildActivity(One_Download_Unzip.class, intent).setup().get();

        screen.downloadButton.performClick();
        // Right after the click, the button is disabled and the progress view is visible, which
        // guards against a second start.
        assertFalse(screen.downloadButton.isEnabled());
        assertEquals(View.VISIBLE, screen.progressView.getVisibility());

        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 20000);
        assertEquals("Finished!", screen.statusText.getText().toString());
        TextView message = ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message);
        assertEquals(context.getString(R.string.uni_paid_msg), message.getText().toString());
        for (String name : AudioZips.PART_1) {
            assertTrue(name, new File(audioDir, name + ".m4a").exists());
        }
        // Once the job is done, no notification may remain.
        assertTrue(shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty());

        // The negative button closes the screen. Idling the looper lets the dismissal and finish
        // run.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void failedDownloadsShowTheCodesErrors() throws Exception {
        // From here the server answers with status 500.
        StandInServer.failWith(500);
        One_Download_Unzip unzip = Robolectric.buildActivity(One_Download_Unzip.class).setup().get();
        unzip.downloadButton.performClick();
        // Two retries, then the download stops with the error.
        waitUntil(() -> "Download Stop!".equals(ShadowToast.getTextOfLatestToast()), 20000);
        assertEquals("Download Error! Unexpected code 500", unzip.statusText.getText().toString());
        assertEquals(Color.RED, unzip.statusText.getCurrentTextColor());
        assertEquals(View.GONE, unzip.progressView.getVisibility());
        assertFalse(unzip.downloading);
        // Three failures mean the first attempt plus the two retries.
        assertEquals(3, unzip.failures);

        // With no active network, PrefsHelper.isOnline reports offline, so the screen shows the
        // check-connection dialog instead of downloading.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Download_Unzip download = Robolectric.buildActivity(Download_Unzip.class).setup().get();
        download.findViewById(R.id.imgDownBack).performClick();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 10000);
        assertDialogSays(context.getString(R.string.uni_check_connection));

        Intent intent = new Intent(context, FullVersionSplash.class).putExtra("FileName", "audio.zip").putExtra("TotalFiles", 5);
        FullVersionSplash splash = Robolectric.buildActivity(FullVersionSplash.class, intent).setup().get();
        // The current dialog is kept so the wait below can tell when a new dialog replaces it.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        splash.findViewById(R.id.cancelButton).performClick();
        assertTrue(splash.downloading);
        assertEquals("Downloading audio.zip ...", splash.statusLabel.getText().toString());
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != before, 10000);
        assertDialogSays(context.getString(R.string.uni_check_connection));
    }

    @Test
    public void failedDownloadsAndUnzipsShowTheErrorAndTheScreenStays() throws Exception {
        StandInServer.failWith(500);
        Download_Unzip refused = Robolectric.buildActivity(Download_Unzip.class).setup().get();
        refused.findViewById(R.id.imgDownBack).performClick();
        waitUntil(() -> refused.isFinishing() || refused.headerText.getText().toString().startsWith("Download Error!"), 20000);
        assertFalse(refused.isFinishing());
        assertFalse(refused.downloading);
        assertTrue(ShadowToast.showedToast("Starting Download!"));
        StandInServer.failWith(0);

        // A download cut short: the server sends only the archive's first bytes.
        byte[] archive = AudioZips.zip(AudioZips.PART_1);
        // Only the first 40 bytes are served, so the download succeeds but unzipping fails.
        StandInServer.putFile("/EpsTopikListening2024/audio_1.zip", Arrays.copyOf(archive, 40));
        try {
            Download_Unzip cut = Robolectric.buildActivity(Download_Unzip.class).setup().get();
            cut.findViewById(R.id.imgDownBack).performClick();
            waitUntil(() -> cut.isFinishing() || cut.headerText.getText().toString().startsWith("Unzip Error!"), 20000);
            assertFalse(cut.isFinishing());
            assertFalse(cut.downloading);
        } finally {
            // Runs even if the assertions above fail, so later tests are not served the shortened
            // archive.
            AudioZips.register();
        }

        // The full-version screen's download fails here (its base address is blank).
        Intent intent = new Intent(context, FullVersionSplash.class).putExtra("FileName", "audio.zip").putExtra("TotalFiles", 5);
        FullVersionSplash splash = Robolectric.buildActivity(FullVersionSplash.class, intent).setup().get();
        splash.findViewById(R.id.cancelButton).performClick();
        waitUntil(() -> splash.isFinishing() || splash.statusLabel.getText().toString().startsWith("Download Error!"), 20000);
        assertFalse(splash.isFinishing());
        assertFalse(splash.downloading);
    }

    @Test
    public void recreatingTheAssetPackScreenStopsTheOldScreensUpdates() throws Exception {
        File packs = AudioZips.assetPacks(Files.createTempDirectory("packs").toFile());
        // The test packs are made available through the standin.assetpacks system property.
        System.setProperty("standin.assetpacks", packs.getPath());
        ActivityController<One_Download_PAD> controller = Robolectric.buildActivity(One_Download_PAD.class).setup();
        One_Download_PAD first = controller.get();
        first.cancelButton.performClick();
        // The registry shows whether the first screen still listens for pack updates.
        ListenerRegistry registry = ((PackManagerImpl) first.downloadManager).listenerRegistry;
        assertTrue(registry.hasListeners());

        // A rotation destroys the screen while the pack is on its way.
        controller.recreate();
        // Recreating the screen destroys the first instance, which must remove its listeners.
        assertFalse(registry.hasListeners());

        One_Download_PAD second = controller.get();
        second.cancelButton.performClick();
        waitUntil(second::isFinishing, 20000);
        shadowOf(Looper.getMainLooper()).idle();
        // The second screen's completion must not finish the destroyed first one.
        assertFalse(first.isFinishing());
    }

    @Test
    public void assetPackIsDeliveredExtractedAndRemoved() throws Exception {
        File packs = AudioZips.assetPacks(Files.createTempDirectory("packs").toFile());
        System.setProperty("standin.assetpacks", packs.getPath());
        One_Download_PAD screen = Robolectric.buildActivity(One_Download_PAD.class).setup().get();

        screen.cancelButton.performClick();
        assertTrue(screen.downloadInProgress);
        assertEquals(View.GONE, screen.cancelButton.getVisibility());
        // Back during delivery asks for confirmation rather than finishing the screen.
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        assertDialogSays(context.getString(R.string.uni_cancel_download));
        // Answering with the negative button lets the delivery continue to completion.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

        waitUntil(screen::isFinishing, 20000);
        assertEquals("Done Successfully!", ShadowToast.getTextOfLatestToast());
        for (String name : AudioZips.PART_2) {
            assertTrue(name, new File(context.getFilesDir(), name + ".m4a").exists());
        }
        // The extracted pack folder is removed slightly after the screen finishes, so this waits
        // for it.
        waitUntil(() -> !new File(context.getFilesDir(), "assetpacks/audio_files").exists(), 5000);
    }

    @Test
    public void missingAssetPackFailsAndOffersTheStartButtonAgain() throws Exception {
        System.setProperty("standin.assetpacks", Files.createTempDirectory("nopacks").toString());
        One_Download_PAD screen = Robolectric.buildActivity(One_Download_PAD.class).setup().get();
        screen.cancelButton.performClick();
        // A failure brings the start button back, and the test waits for that.
        waitUntil(() -> screen.cancelButton.getVisibility() == View.VISIBLE, 10000);
        assertFalse(screen.downloadInProgress);
        assertEquals(View.GONE, screen.progressBar.getVisibility());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void freeAudioIsCopiedUnzippedAndTheMenuOpens() throws Exception {
        UnzipFreeAudio screen = Robolectric.buildActivity(UnzipFreeAudio.class).setup().get();
        // waitForNext returns the next started activity's intent, or null after 20 seconds.
        Intent next = StartApp.waitForNext(20000);
        assertNotNull(next);
        assertEquals(MenuMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertTrue(new File(audioDir, "question_24.m4a").exists());
        assertTrue(new File(audioDir, "main_q_1.m4a").exists());
        assertFalse(new File(context.getFilesDir(), "audio.zip").exists());
        assertEquals("Clearing Zip File ...", screen.statusText.getText().toString());
    }

    @Test
    public void afterAnInstallUnit1NoLongerAsksForTheAudio() throws Exception {
        Intent lesson = new Intent(context, Unit_1.class).putExtra("REF_NO", "1");
        Robolectric.buildActivity(Unit_1.class, lesson).setup();
        // Before any audio is installed, opening a unit shows a dialog asking for the audio.
        AlertDialog asked = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(asked);
        assertTrue(asked.isShowing());

        Robolectric.buildActivity(UnzipFreeAudio.class).setup();
        StartApp.waitForNext(20000);
        Robolectric.buildActivity(Unit_1.class, lesson).setup();
        // After the install, a fresh Unit_1 shows no new dialog, so the latest dialog is still the
        // earlier one.
        assertSame(asked, ShadowAlertDialog.getLatestAlertDialog());
    }

    private static void assertDialogSays(String text) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals(text, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    /** Runs the main looper (its clock keeping pace) until done holds, failing after timeoutMillis. */
    private static void waitUntil(BooleanSupplier done, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            // Advances the looper clock by 20 ms and runs any tasks that are due, including
            // delayed posts.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return;
            }
            // Fails with "timed out" once the wall-clock deadline has passed.
            assertTrue("timed out", System.currentTimeMillis() < end);
            // The real sleep gives background threads time to make progress between looper passes.
            Thread.sleep(20);
        }
    }
}
