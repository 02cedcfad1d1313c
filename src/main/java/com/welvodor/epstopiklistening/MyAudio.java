/*
 * Reads font and text-size settings from preferences once at start-up into static fields that the
 * screens read, and plays lesson clips through a single MediaPlayer. Every public play method
 * passes its names to play, which stops whatever is playing, queues the files that exist and
 * starts the first. Each completion releases the finished player and calls playNext for the next
 * path. The player methods are synchronized on the application object, so the queue and the player
 * change under one lock.
 */
package com.welvodor.epstopiklistening;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;

import util.PrefsHelper;

/**
 * The application: the chosen font, text size and flags shared by the screens, and the player of
 * the lesson audio (the <name>.m4a files of the audio folder, played one after another).
 */
public class MyAudio extends Application {
    /** "uni_" or "zaw_": the family of the string resources looked up by name. */
    public static String fontPrefix = "uni_";
    public static Typeface fontTypeface;
    public static Typeface koreanTypeface;
    public static int textSize = 18;
    /** Set when a list must reload on return (favourites changed). */
    public static boolean ttsEnabled;
    public static boolean fontLoaded;
    /** Set when the registration state changed. */
    public static boolean audioEnabled;
    /** Set after audio was installed: the lesson screen replays once. */
    public static boolean resetEnabled;

    private MediaPlayer player;
    private final ArrayList<String> queue = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        String fontType = PrefsHelper.getString(this, "FontType");
        // Any FontType beginning with "Zawgyi" (both Zawgyi and ZawgyiManual) selects the zaw_
        // strings; every other value uses uni_.
        fontPrefix = fontType.startsWith("Zawgyi") ? "zaw_" : "uni_";
        // Stays null unless one of the branches below loads a font file.
        fontTypeface = null;
        try {
            if (TextUtils.equals(fontType, "UnicodeManual")) {
                fontTypeface = Typeface.createFromAsset(getAssets(), "Pyidaungsu-2.5.3_Regular.ttf");
            } else if (TextUtils.equals(fontType, "ZawgyiManual") || TextUtils.equals(fontType, "Zawgyi")) {
                fontTypeface = Typeface.createFromAsset(getAssets(), "ZAWGYI-ONE-20051130.TTF");
            }
            koreanTypeface = TextUtils.equals(PrefsHelper.getString(this, "KR_FONT"), "ON")
                    ? Typeface.createFromAsset(getAssets(), "NotoSerifKR-Regular.otf") : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This is outside the try, so a stored TextSize that is not a plain integer makes parseInt
        // throw NumberFormatException from onCreate.
        textSize = Integer.parseInt(PrefsHelper.getString(this, "TextSize"));
    }

    /** Plays the right (1) or wrong (0) answer sound. */
    public static void playFeedbackSound(Context context, int right) {
        // create answers null when the sound can't be played.
        MediaPlayer sound = MediaPlayer.create(context, right == 1 ? R.raw.sound_right : R.raw.sound_wrong);
        if (sound != null) {
            // Each feedback sound has its own player that releases itself when done, apart from
            // the lesson player and its queue.
            sound.setOnCompletionListener(MediaPlayer::release);
            sound.start();
        }
    }

    public void playAudio(Context context, String name) {
        play(context, name);
    }

    public void playAudioPair(Context context, String name, String second) {
        play(context, name, second);
    }

    public void playSequence(Context context, String name, String second, String intro) {
        // Plays intro first, then name, then second.
        play(context, intro, name, second);
    }

    public void playSequenceWithSeek(Context context, String number, String name, String intro) {
        // Plays intro, then number, then name.
        play(context, intro, number, name);
    }

    public void playNumberSequence(Context context, Object first, Object second, Object third, Object fourth) {
        // String.valueOf turns each argument into a file name, for example the Integer 12 plays
        // 12.m4a and null becomes "null".
        play(context, String.valueOf(first), String.valueOf(second), String.valueOf(third), String.valueOf(fourth));
    }

    /** Plays the named files of the audio folder in turn; names without a file are skipped. */
    private synchronized void play(Context context, String... names) {
        // Stopping first drops any earlier queue, so a new request replaces playback instead of
        // being appended.
        stopAudio();
        for (String name : names) {
            String path = PrefsHelper.getDirectory(context) + name + ".m4a";
            if (name != null && new File(path).exists()) {
                queue.add(path);
            }
        }
        // When no file was queued, playNext returns at once and nothing plays.
        playNext();
    }

    private synchronized void playNext() {
        // The loop only runs past clips that fail to load; a clip that starts returns, and its
        // completion listener calls playNext for the rest.
        while (!queue.isEmpty()) {
            String path = queue.remove(0);
            try {
                player = new MediaPlayer();
                player.setDataSource(path);
                player.setOnCompletionListener(mp -> {
                    // The finished player is released before the next one is made, so at most one
                    // lesson player exists at a time.
                    releasePlayer();
                    playNext();
                });
                // prepare is synchronous, so start is never called before the local file is ready.
                player.prepare();
                player.start();
                return;
            } catch (Exception e) {
                e.printStackTrace();
                // A clip that fails is released and the loop goes on with the next path.
                releasePlayer();
            }
        }
    }

    public synchronized void stopAudio() {
        queue.clear();
        releasePlayer();
    }

    public synchronized void releasePlayer() {
        if (player != null) {
            try {
                // stop throws IllegalStateException in states such as idle or error, for example
                // after a failed prepare; catching it lets release still run.
                player.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            player.release();
            // Cleared so a second call does nothing and playNext can assign a fresh player.
            player = null;
        }
    }
}
