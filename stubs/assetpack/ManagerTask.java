// Stands in for Play Core's manager runnables (renamed): 0 starts listening for pack states, 1 cleans up
// stale packs. The local stand-in reports states itself and keeps no stale packs, so both do nothing.
package assetpack;

public final class ManagerTask implements Runnable {
    public final PackManagerImpl manager;
    public final int kind;

    public ManagerTask(PackManagerImpl manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
