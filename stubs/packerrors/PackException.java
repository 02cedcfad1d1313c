// Stands in for Play Core's AssetPackException (renamed): an error code such as -12 (NETWORK_UNRESTRICTED).
package packerrors;

public final class PackException extends Exception {
    public PackException(int errorCode) {
        super("Asset Pack Download Error(" + errorCode + ")");
    }
}
