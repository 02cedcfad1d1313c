// Stands in for Play Core's pack-states callback (renamed).
package assetpack;

public final class PackStateCallback {
    public PackStateCallback(PackManagerImpl manager) {
    }
}
