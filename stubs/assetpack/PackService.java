// Stands in for Play Core's asset-pack service (renamed): requestPacks = getPackStates.
package assetpack;

import com.google.android.gms.tasks.Task;

import java.util.List;
import java.util.concurrent.Executor;

public interface PackService {
    Task requestPacks(List packs, PackStateCallback callback, Executor executor);
}
