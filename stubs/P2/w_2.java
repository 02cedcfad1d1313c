// Stands in for OkHttp's Request.Builder (renamed P2.w_2): d = url, a = build.
package P2;

import okhttp3.Request;

public final class w_2 {
    public final Request.Builder b = new Request.Builder();

    public w_2 d(String url) {
        b.url(url);
        return this;
    }

    public k.x_2 a() {
        return new k.x_2(b.build());
    }
}
