// Stands in for Play Core's confirmation ResultReceiver (renamed): 1 = accepted (RESULT_OK), else RESULT_CANCELED.
package assetpack;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ConfirmationResultReceiver extends ResultReceiver {
    private final TaskCompletionSource source;

    /**
     * Ignores the manager; the result goes only to the given task source.
     */
    public ConfirmationResultReceiver(PackManagerImpl manager, Handler handler, TaskCompletionSource source) {
        super(handler);
        this.source = source;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        source.trySetResult(resultCode == 1 ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
    }
}
