// Stands in for okio's BufferedSource (renamed b3.e_2): o = inputStream, read and close.
package b3;

import java.io.IOException;

import okio.BufferedSource;

public final class e_2 {
    public final BufferedSource a;

    public e_2(BufferedSource source) {
        a = source;
    }

    public e_2 o() {
        return this;
    }

    public int read(byte[] buffer) throws IOException {
        return a.read(buffer);
    }

    public void close() throws IOException {
        a.close();
    }
}
