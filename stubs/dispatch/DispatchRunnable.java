// Stands in for Play Core's removePack runnable (renamed; kind 21): deletes the delivered pack.
package dispatch;

import com.google.android.gms.tasks.TaskCompletionSource;

import assetpack.PackManagerImpl;

public final class DispatchRunnable implements Runnable {
    private final PackManagerImpl manager;
    private final String pack;
    private final TaskCompletionSource source;

    /**
     * kind and the last argument are ignored, so every run removes the pack and completes source
     * with null.
     */
    public DispatchRunnable(PackManagerImpl manager, String pack, TaskCompletionSource source, int kind, int unused) {
        this.manager = manager;
        this.pack = pack;
        this.source = source;
    }

    @Override
    public void run() {
        manager.storage.removePack(pack);
        source.trySetResult(null);
    }
}
