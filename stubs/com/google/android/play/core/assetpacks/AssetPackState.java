// Stands in for Play Core's AssetPackState: the pack name, status, error code, bytes downloaded and total bytes
// to download.
package com.google.android.play.core.assetpacks;

public final class AssetPackState {
    private final String name;
    private final int status;
    private final int errorCode;
    private final long bytesDownloaded;
    private final long totalBytesToDownload;

    /**
     * App code builds states directly through this public constructor. In Play Core,
     * AssetPackState is abstract and is not built this way, and it also reports
     * transferProgressPercentage().
     */
    public AssetPackState(String name, int status, int errorCode, long bytesDownloaded, long totalBytes) {
        this.name = name;
        this.status = status;
        this.errorCode = errorCode;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytes;
    }

    public String name() {
        return name;
    }

    public int status() {
        return status;
    }

    public int errorCode() {
        return errorCode;
    }

    public long bytesDownloaded() {
        return bytesDownloaded;
    }

    public long totalBytesToDownload() {
        return totalBytesToDownload;
    }

    @Override
    public String toString() {
        return "status: " + status + ", name: " + name + ", errorCode: " + errorCode + ", bytesDownloaded: " + bytesDownloaded + ", totalBytesToDownload: " + totalBytesToDownload;
    }
}
