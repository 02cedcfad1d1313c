// Stands in for Play Core's asset-pack service client (renamed). fetch copies <standin.assetpacks>/<pack>
// into the pack storage and reports PENDING, DOWNLOADING, TRANSFERRING and COMPLETED (or FAILED) to the
// registered listeners on the main thread.
package assetpack;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.assetpacks.AssetPackState;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;

public final class PackServiceClient implements PackService {
    private final PackManagerImpl manager;

    public PackServiceClient(PackManagerImpl manager) {
        this.manager = manager;
    }

    /**
     * installedVersions is ignored; the returned task is already complete before the copies run on
     * the executor.
     */
    public Task fetch(ArrayList<String> packs, HashMap installedVersions) {
        manager.executorProvider.get().execute(() -> {
            for (String pack : packs) {
                deliver(pack);
            }
        });
        return Tasks.forResult(null);
    }

    private void deliver(String pack) {
        report(new AssetPackState(pack, 1, 0, 0, 0));
        File source = new File(System.getProperty("standin.assetpacks", ""), pack);
        if (!source.isDirectory()) {
            // PACK_UNAVAILABLE
            report(new AssetPackState(pack, 5, -2, 0, 0));
            return;
        }
        long total = size(source);
        report(new AssetPackState(pack, 2, 0, 0, total));
        File target = manager.storage.packFolder(pack);
        // Copying into a .part folder first means the pack folder appears only whole, through the
        // rename.
        File partial = new File(target.getPath() + ".part");
        try {
            copy(source, partial);
            report(new AssetPackState(pack, 2, 0, total, total));
            report(new AssetPackState(pack, 3, 0, total, total));
            if (!partial.renameTo(target)) {
                throw new IOException("cannot move " + partial);
            }
            report(new AssetPackState(pack, 4, 0, total, total));
        } catch (IOException e) {
            // INTERNAL_ERROR
            report(new AssetPackState(pack, 5, -100, 0, total));
        }
    }

    private void report(AssetPackState state) {
        manager.handler.post(() -> manager.listenerRegistry.notifyListeners(state));
    }

    private static long size(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long total = 0;
        for (File child : children) {
            total += size(child);
        }
        return total;
    }

    private static void copy(File from, File to) throws IOException {
        File[] children = from.listFiles();
        if (children == null) {
            Files.copy(from.toPath(), to.toPath());
            return;
        }
        to.mkdirs();
        for (File child : children) {
            copy(child, new File(to, child.getName()));
        }
    }

    @Override
    public Task requestPacks(List packs, PackStateCallback callback, Executor executor) {
        // Status 4 (COMPLETED) if the pack folder exists, else 8 (NOT_INSTALLED); callback and
        // executor are ignored.
        HashMap<String, AssetPackState> states = new HashMap<>();
        for (Object pack : packs) {
            boolean stored = manager.storage.packFolder((String) pack).isDirectory();
            states.put((String) pack, new AssetPackState((String) pack, stored ? 4 : 8, 0, 0, 0));
        }
        return Tasks.forResult(states);
    }
}
