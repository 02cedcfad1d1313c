// Stands in for Play Core's AssetPackStates: the pack states a bundle describes.
package com.google.android.play.core.assetpacks;

import android.os.Bundle;

import java.util.HashMap;

import assetpack.PackStatusMapper;
import bundlekeys.BundleKeys;

public final class AssetPackStates {
    /**
     * Gives a plain map from pack name to state, where Play Core's AssetPackStates offers
     * packStates() and totalBytes(). progressTracker, sessionStore and mapper are ignored, so each
     * status is the bundle's raw int.
     */
    public static Object fromBundle(Bundle bundle, Object progressTracker, Object sessionStore, PackStatusMapper mapper) {
        HashMap<String, AssetPackState> states = new HashMap<>();
        for (String pack : bundle.getStringArrayList("pack_names")) {
            states.put(pack, new AssetPackState(pack, bundle.getInt(BundleKeys.forPack("status", pack)), bundle.getInt(BundleKeys.forPack("error_code", pack)),
                    bundle.getLong(BundleKeys.forPack("bytes_downloaded", pack)), bundle.getLong(BundleKeys.forPack("total_bytes_to_download", pack))));
        }
        return states;
    }
}
