// Stands in for Play Core's AssetPackManager implementation (renamed). No Play Store here: the packs come from
// the local folder that the system property standin.assetpacks names (<folder>/<pack name>/...).
package assetpack;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

import com.google.android.play.core.assetpacks.AssetPackManager;
import com.google.android.play.core.assetpacks.AssetPackStateUpdateListener;
import splitsupport.ListenerRegistry;
import splitsupport.ModuleCatalog;

public final class PackManagerImpl implements AssetPackManager {
    /**
     * One daemon thread runs every fetch in order, so pack copies never overlap and never keep the
     * JVM alive.
     */
    private final Executor executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "asset-packs");
        thread.setDaemon(true);
        return thread;
    });
    public final Supplier<Executor> executorProvider = () -> executor;
    public boolean cleanupStarted;
    public final PackStorage storage;
    public final ModuleCatalog moduleCatalog;
    public final ListenerRegistry listenerRegistry = new ListenerRegistry();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Supplier<PackServiceClient> serviceProvider;
    public final ExecutorSource executorSource = () -> executorProvider.get();
    public final Object progressTracker = null;
    public final Object sessionStore = null;
    public final ConfirmationInfo confirmationInfo = new ConfirmationInfo();

    public interface ExecutorSource {
        Executor executor();
    }

    public PackManagerImpl(Context context) {
        storage = new PackStorage(context);
        moduleCatalog = new ModuleCatalog(context);
        PackServiceClient client = new PackServiceClient(this);
        serviceProvider = () -> client;
    }

    public void unregisterListener(AssetPackStateUpdateListener listener) {
        listenerRegistry.unregister(listener);
    }
}
