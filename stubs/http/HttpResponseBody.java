// Stands in for OkHttp's RealResponseBody (renamed): contentLength and source.
package http;

import content.ResponseContent;
import okhttp3.ResponseBody;
import source.SourceStream;

public final class HttpResponseBody extends ResponseContent {
    private final ResponseBody body;
    public final long contentLength;
    public final Source source;

    /** Stands in for okio's BufferedSource: openInputStream = inputStream. */
    public final class Source {
        public SourceStream openInputStream() {
            return new SourceStream(body.byteStream());
        }
    }

    public HttpResponseBody(ResponseBody body) {
        this.body = body;
        contentLength = body.contentLength();
        source = new Source();
    }

    @Override
    public void close() {
        body.close();
    }
}
