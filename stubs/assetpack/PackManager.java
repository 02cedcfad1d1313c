// Stands in for Play Core's AssetPackManager (renamed).
package assetpack;

public interface PackManager {
}
