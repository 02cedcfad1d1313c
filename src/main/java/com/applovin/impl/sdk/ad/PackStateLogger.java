/*
 * Task listener that looks packName up in the map the finished task yields and writes that entry,
 * or the failure message, to the debug log under the "One_Download_PAD" tag.
 */
package com.applovin.impl.sdk.ad;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.welvodor.epstopiklistening.One_Download_PAD;

import java.util.Map;

/**
 * Logs the state of a pack whose location could not be found.
 */
public final class PackStateLogger implements OnCompleteListener {
    public final One_Download_PAD activity;
    public final String packName;
    public final int index;

    public PackStateLogger(One_Download_PAD activity, String packName, int index) {
        this.activity = activity;
        this.packName = packName;
        this.index = index;
    }

    @Override
    public final void onComplete(Task task) {
        try {
            // getResult throws when the task failed, and a missing key logs "null" through
            // String.valueOf, so every outcome reaches the log.
            Log.d("One_Download_PAD", String.valueOf(((Map) task.getResult()).get(packName)));
        } catch (Exception e) {
            Log.d("One_Download_PAD", String.valueOf(e.getMessage()));
        }
    }
}
