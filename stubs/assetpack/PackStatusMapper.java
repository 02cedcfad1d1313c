// Stands in for Play Core's pack-status mapper (renamed).
package assetpack;

public final class PackStatusMapper {
    public PackStatusMapper(int kind) {
    }
}
