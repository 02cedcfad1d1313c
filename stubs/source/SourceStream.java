// Stands in for okio's source InputStream (renamed).
package source;

import java.io.IOException;
import java.io.InputStream;

public final class SourceStream implements AutoCloseable {
    private final InputStream in;

    public SourceStream(InputStream in) {
        this.in = in;
    }

    public int read(byte[] buffer) throws IOException {
        return in.read(buffer);
    }

    @Override
    public void close() throws IOException {
        in.close();
    }
}
