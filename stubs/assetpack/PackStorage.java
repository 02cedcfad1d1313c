// Stands in for Play Core's asset-pack storage (renamed): a delivered pack lives in <files>/assetpacks/<pack>.
package assetpack;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public final class PackStorage {
    private final File root;

    public PackStorage(Context context) {
        root = new File(context.getFilesDir(), "assetpacks");
    }

    public File packFolder(String pack) {
        return new File(root, pack);
    }

    public File getPackDirectory(String pack) throws IOException {
        File folder = packFolder(pack);
        return folder.isDirectory() ? folder : null;
    }

    public PackLocation getPackLocation(String pack) throws IOException {
        File folder = getPackDirectory(pack);
        return folder == null ? null : new PackLocation(folder.getPath());
    }

    /**
     * Each entry under the root, whatever its name, reports version 1.
     */
    public HashMap getInstalledVersions() {
        HashMap<String, Long> versions = new HashMap<>();
        String[] packs = root.list();
        if (packs != null) {
            for (String pack : packs) {
                versions.put(pack, 1L);
            }
        }
        return versions;
    }

    public void removePack(String pack) {
        delete(packFolder(pack));
    }

    /**
     * Deletes depth first so each folder is empty before its own delete.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
