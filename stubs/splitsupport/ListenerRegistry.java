// Stands in for Play Core's state-listener registry (renamed).
package splitsupport;

import com.google.android.play.core.assetpacks.AssetPackState;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import com.google.android.play.core.assetpacks.AssetPackStateUpdateListener;

public final class ListenerRegistry {
    private final LinkedHashSet<AssetPackStateUpdateListener> listeners = new LinkedHashSet<>();

    public synchronized boolean hasListeners() {
        return !listeners.isEmpty();
    }

    public synchronized void register(AssetPackStateUpdateListener listener) {
        listeners.add(listener);
    }

    public synchronized void unregister(AssetPackStateUpdateListener listener) {
        listeners.remove(listener);
    }

    /**
     * Snapshots the listeners under the lock, then calls them unlocked, so a listener may
     * unregister itself.
     */
    public void notifyListeners(AssetPackState state) {
        ArrayList<AssetPackStateUpdateListener> current;
        synchronized (this) {
            current = new ArrayList<>(listeners);
        }
        for (AssetPackStateUpdateListener listener : current) {
            listener.onStateUpdate(state);
        }
    }
}
