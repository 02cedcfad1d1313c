// Stands in for Play Core's pack-states callback (renamed).
package assetpack;

public final class PackStateCallback {
    public final PackManagerImpl manager;

    public PackStateCallback(PackManagerImpl manager) {
        this.manager = manager;
    }
}
