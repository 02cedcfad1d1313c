// Stands in for OkHttp's Response (renamed): code and body.
package http;

import content.ResponseContent;
import okhttp3.Response;

public final class HttpResponse implements AutoCloseable {
    private final Response response;
    public final int code;
    public final ResponseContent body;

    public HttpResponse(Response response) {
        this.response = response;
        code = response.code();
        body = response.body() == null ? null : new HttpResponseBody(response.body());
    }

    @Override
    public void close() {
        response.close();
    }

    @Override
    public String toString() {
        return response.toString();
    }
}
