// Stands in for OkHttp's Request (renamed).
package app.ui;

import okhttp3.Request;

public final class HttpRequest {
    public final Request request;

    public HttpRequest(Request request) {
        this.request = request;
    }
}
