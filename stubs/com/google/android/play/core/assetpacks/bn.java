// Stands in for Play Core's AssetPackState (renamed bn): a = pack name, b = status, c = error code,
// d = bytes downloaded, e = total bytes to download.
package com.google.android.play.core.assetpacks;

public final class bn {
    public final String a;
    public final int b;
    public final int c;
    public final long d;
    public final long e;

    public bn(String name, int status, int errorCode, long bytesDownloaded, long totalBytes) {
        a = name;
        b = status;
        c = errorCode;
        d = bytesDownloaded;
        e = totalBytes;
    }

    @Override
    public String toString() {
        return "status: " + b + ", name: " + a + ", errorCode: " + c + ", bytesDownloaded: " + d + ", totalBytesToDownload: " + e;
    }
}
