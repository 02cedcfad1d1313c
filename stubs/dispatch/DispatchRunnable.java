// Stands in for Play Core's removePack runnable (renamed; kind 21): deletes the delivered pack.
package dispatch;

import com.google.android.gms.tasks.TaskCompletionSource;

import assetpack.PackManagerImpl;
import splitinstall.SplitInstaller;

public final class DispatchRunnable implements Runnable {
    private final SplitInstaller manager;
    private final String pack;
    private final TaskCompletionSource source;

    public DispatchRunnable(SplitInstaller manager, String pack, TaskCompletionSource source, int kind, int unused) {
        this.manager = manager;
        this.pack = pack;
        this.source = source;
    }

    @Override
    public void run() {
        ((PackManagerImpl) manager).storage.removePack(pack);
        source.trySetResult(null);
    }
}
