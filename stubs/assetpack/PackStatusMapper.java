// Stands in for Play Core's pack-status mapper (renamed).
package assetpack;

public final class PackStatusMapper {
    public final int kind;

    public PackStatusMapper(int kind) {
        this.kind = kind;
    }
}
