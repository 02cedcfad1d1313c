// Stands in for Play Core's manager runnables (renamed): 0 starts listening for pack states, 1 cleans up
// stale packs. The local stand-in reports states itself and keeps no stale packs, so both do nothing.
package assetpack;

public final class ManagerTask implements Runnable {
    public ManagerTask(PackManagerImpl manager, int kind) {
    }

    @Override
    public void run() {
    }
}
