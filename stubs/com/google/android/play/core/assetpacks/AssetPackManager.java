// Stands in for Play Core's AssetPackManager.
package com.google.android.play.core.assetpacks;

/**
 * Declares no methods, whereas Play Core's AssetPackManager offers fetch, getPackStates,
 * registerListener, removePack and others.
 */
public interface AssetPackManager {
}
