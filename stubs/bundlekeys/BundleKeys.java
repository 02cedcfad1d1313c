// Stands in for Play Core's per-pack bundle keys (renamed): "key:pack".
package bundlekeys;

public final class BundleKeys {
    public static String forPack(String key, String pack) {
        return key + ":" + pack;
    }
}
