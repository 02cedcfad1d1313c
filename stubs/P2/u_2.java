// Stands in for OkHttp's OkHttpClient (renamed P2.u_2), built over okhttp3.OkHttpClient.
package P2;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class u_2 {
    public final OkHttpClient a;

    public u_2(t_2 builder) {
        a = new OkHttpClient.Builder().readTimeout(builder.r, TimeUnit.MILLISECONDS).build();
    }
}
