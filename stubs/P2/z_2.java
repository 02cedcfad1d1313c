// Stands in for OkHttp's RealResponseBody (renamed P2.z_2): d = its source.
package P2;

import b3.e_2;
import okhttp3.ResponseBody;

public final class z_2 extends G1.d_2 {
    public final e_2 d;

    public z_2(ResponseBody body) {
        d = new e_2(body.source());
    }
}
