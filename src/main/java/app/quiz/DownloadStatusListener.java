package app.quiz;

import android.util.Log;
import android.view.View;

import com.welvodor.epstopiklistening.One_Download_PAD;
import com.google.android.play.core.assetpacks.AssetPackState;
import com.google.android.play.core.assetpacks.AssetPackStateUpdateListener;

public final class DownloadStatusListener implements AssetPackStateUpdateListener {
    public final One_Download_PAD activity;

    public DownloadStatusListener(One_Download_PAD activity) {
        this.activity = activity;
    }

    /**
     * state.status() picks the branch: 1 logs, 2 reports progress, 4 starts a thread, 5 resets the
     * buttons and 7 asks for confirmation; other values do nothing.
     */
    public final void onStateUpdate(AssetPackState state) {
        One_Download_PAD pad = this.activity;
        int status = state.status();
        if (status != 1) {
            if (status != 2) {
                if (status == 4) {
                    new Thread(new androidx.activity.TaskRunnable(pad, 12)).start();
                    return;
                } else if (status != 5) {
                    if (status == 7) {
                        pad.requestConfirmation();
                        return;
                    }
                    return;
                } else {
                    pad.downloadInProgress = false;
                    pad.cancelButton.setVisibility(View.VISIBLE);
                    pad.progressBar.setVisibility(View.GONE);
                    Log.e("One_Download_PAD", String.valueOf(state.errorCode()));
                    return;
                }
            } else {
                // Percent of bytesDownloaded over totalBytesToDownload, so 512 of 2048 gives "25.00". The default locale may use a
                // comma, and a total of 0 gives "Infinity" or "NaN".
                String percent = String.format("%.2f", Double.valueOf((((double) state.bytesDownloaded()) * 100.0d) / ((double) state.totalBytesToDownload())));
                pad.mainHandler.sendMessage(pad.mainHandler.obtainMessage(1, "Downloading Zip File .... " + percent + "%"));
                return;
            }
        } else {
            Log.i("One_Download_PAD", "Pending");
            return;
        }
    }
}
