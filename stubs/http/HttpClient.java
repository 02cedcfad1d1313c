// Stands in for OkHttp's OkHttpClient (renamed), built over okhttp3.OkHttpClient.
package http;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class HttpClient {
    public final OkHttpClient client;

    public HttpClient(HttpClientBuilder builder) {
        client = new OkHttpClient.Builder().callTimeout(builder.timeout, TimeUnit.MILLISECONDS).build();
    }
}
