// Stands in for Play Core's AssetPackException: an error code such as -12 (NETWORK_UNRESTRICTED).
package com.google.android.play.core.assetpacks;

public final class AssetPackException extends Exception {
    /**
     * The error code reaches only the message. Play Core's exception also keeps the code for
     * getErrorCode(), which this stub lacks.
     */
    public AssetPackException(int errorCode) {
        super("Asset Pack Download Error(" + errorCode + ")");
    }
}
