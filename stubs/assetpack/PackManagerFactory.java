// Stands in for Play Core's AssetPackManagerFactory (renamed); the app only locks on it.
package assetpack;

public final class PackManagerFactory {
}
