// Stands in for OkHttp's Request.Builder (renamed).
package http;

import app.ui.HttpRequest;
import okhttp3.Request;

public final class HttpRequestBuilder {
    private final Request.Builder builder = new Request.Builder();

    public HttpRequestBuilder url(String url) {
        builder.url(url);
        return this;
    }

    public HttpRequest build() {
        return new HttpRequest(builder.build());
    }
}
