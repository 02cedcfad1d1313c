// Stands in for OkHttp's OkHttpClient.Builder (renamed): timeout is the call timeout in ms (0 = none).
package http;

public final class HttpClientBuilder {
    public int timeout;
}
