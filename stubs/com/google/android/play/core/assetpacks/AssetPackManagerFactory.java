// Stands in for Play Core's AssetPackManagerFactory; the app only locks on it.
package com.google.android.play.core.assetpacks;

/**
 * Has no getInstance(Context) method, unlike Play Core's factory.
 */
public final class AssetPackManagerFactory {
}
