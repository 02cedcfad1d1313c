/*
 * Creates the low-importance notification channel "channel-03" used for download progress, and
 * silences a channel by clearing its sound.
 */
package com.applovin.impl.sdk;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The download notification channel (API 26 and later).
 */
public final class DownloadChannel {
    public static NotificationChannel create() {
        return new NotificationChannel("channel-03", "Download", NotificationManager.IMPORTANCE_LOW);
    }

    public static void mute(NotificationChannel channel) {
        channel.setSound(null, null);
    }
}
