// Stands in for Play Core's state-listener registry (renamed).
package splitsupport;

import com.google.android.play.core.assetpacks.bn;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import app.splitinstall.InstallStateListener;

public final class ListenerRegistry {
    private final LinkedHashSet<InstallStateListener> listeners = new LinkedHashSet<>();

    public synchronized boolean hasListeners() {
        return !listeners.isEmpty();
    }

    public synchronized void register(InstallStateListener listener) {
        listeners.add(listener);
    }

    public synchronized void unregister(InstallStateListener listener) {
        listeners.remove(listener);
    }

    public void notifyListeners(bn state) {
        ArrayList<InstallStateListener> current;
        synchronized (this) {
            current = new ArrayList<>(listeners);
        }
        for (InstallStateListener listener : current) {
            listener.onStatusChanged(state);
        }
    }
}
