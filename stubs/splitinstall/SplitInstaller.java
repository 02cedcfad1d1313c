// Stands in for Play Core's AssetPackManager implementation as seen under this renamed name: its executor.
package splitinstall;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

public abstract class SplitInstaller {
    private final Executor executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "asset-packs");
        thread.setDaemon(true);
        return thread;
    });
    public final Supplier<Executor> executorProvider = () -> executor;
}
