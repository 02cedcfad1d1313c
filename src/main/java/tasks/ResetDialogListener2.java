/*
 * Receives the outcome of a confirmation flow as an Integer result code and only logs whether it
 * was accepted or denied. The activity and index it holds are not read by this method.
 */
package tasks;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.welvodor.epstopiklistening.One_Download_PAD;

/**
 * 25: the answer to the cellular-data confirmation of One_Download_PAD.
 */
public final class ResetDialogListener2 implements OnSuccessListener {
    public final One_Download_PAD activity;
    public final int index;

    public ResetDialogListener2(One_Download_PAD activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onSuccess(Object result) {
        // The result is cast to Integer. A result code other than RESULT_OK or RESULT_CANCELED
        // logs nothing.
        if (((Integer) result) == Activity.RESULT_OK) {
            Log.d("One_Download_PAD", "Confirmation dialog has been accepted.");
        } else if (((Integer) result) == Activity.RESULT_CANCELED) {
            Log.d("One_Download_PAD", "Confirmation dialog has been denied by the user.");
        }
    }
}
