// Stands in for Play Core's AssetPackStates (renamed): the pack states a bundle describes.
package assetpack;

import android.os.Bundle;

import com.google.android.play.core.assetpacks.bn;

import java.util.HashMap;

import bundlekeys.BundleKeys;

public final class PackStates {
    public static Object fromBundle(Bundle bundle, Object progressTracker, Object sessionStore, PackStatusMapper mapper) {
        HashMap<String, bn> states = new HashMap<>();
        for (String pack : bundle.getStringArrayList("pack_names")) {
            states.put(pack, new bn(pack, bundle.getInt(BundleKeys.forPack("status", pack)), bundle.getInt(BundleKeys.forPack("error_code", pack)),
                    bundle.getLong(BundleKeys.forPack("bytes_downloaded", pack)), bundle.getLong(BundleKeys.forPack("total_bytes_to_download", pack))));
        }
        return states;
    }
}
