// Stands in for Play Core's asset-pack component (renamed): one manager per application.
package assetpack;

import android.content.Context;

import java.util.function.Supplier;

import com.google.android.play.core.assetpacks.AssetPackManager;

public final class PackComponent {
    private static PackComponent instance;
    private final Context context;
    private final PackManagerImpl manager;
    public final Supplier<AssetPackManager> managerProvider;

    private PackComponent(Context context) {
        this.context = context;
        manager = new PackManagerImpl(context);
        managerProvider = () -> manager;
    }

    /**
     * Rebuilds the single cached instance whenever the application context differs, so the old
     * manager is dropped.
     */
    public static synchronized PackComponent forContext(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new PackComponent(application);
        }
        return instance;
    }
}
