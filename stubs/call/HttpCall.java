// Stands in for OkHttp's RealCall (renamed): execute.
package call;

import java.io.IOException;

import app.ui.HttpRequest;
import http.HttpClient;
import http.HttpResponse;

public final class HttpCall {
    private final HttpClient client;
    private final HttpRequest request;

    public HttpCall(HttpClient client, HttpRequest request, boolean forWebSocket) {
        this.client = client;
        this.request = request;
    }

    public HttpResponse execute() throws IOException {
        return new HttpResponse(client.client.newCall(request.request).execute());
    }
}
