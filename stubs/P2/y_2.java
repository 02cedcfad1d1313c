// Stands in for OkHttp's Response (renamed P2.y_2): f = code, i = body.
package P2;

import G1.d_2;
import okhttp3.Response;

public final class y_2 {
    public final int f;
    public final d_2 i;

    public y_2(Response response) {
        f = response.code();
        i = response.body() == null ? null : new z_2(response.body());
    }
}
