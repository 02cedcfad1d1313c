/*
 * Closes the screen behind a dialog when that dialog is cancelled. It casts the stored activity to
 * the class that index selects and then calls finish() on it.
 */
package androidx.fragment.app;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.welvodor.epstopiklistening.Download_Unzip;
import com.welvodor.epstopiklistening.FullVersionSplash;

/**
 * Cancelling the no-connection dialog closes the screen: 1 Download_Unzip, 2 FullVersionSplash.
 */
public final class FinishOnCancelListener implements DialogInterface.OnCancelListener {
    public final AppCompatActivity activity;
    public final int index;

    public FinishOnCancelListener(AppCompatActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        switch (index) {
            case 1:
                ((Download_Unzip) activity).finish();
                return;
            // Any index other than 1 takes this branch, so the activity must then be a
            // FullVersionSplash, or the cast throws ClassCastException.
            default:
                ((FullVersionSplash) activity).finish();
                return;
        }
    }
}
