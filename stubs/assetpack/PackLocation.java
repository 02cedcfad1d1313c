// Stands in for Play Core's AssetPackLocation (renamed): path is the pack's folder.
package assetpack;

public final class PackLocation {
    public static final PackLocation APK_ASSETS = new PackLocation(null);
    public final String path;

    public PackLocation(String path) {
        this.path = path;
    }
}
