// Stands in for OkHttp's RealCall (renamed T2.h_2): c = execute.
package T2;

import java.io.IOException;

import P2.u_2;
import P2.y_2;
import k.x_2;

public final class h_2 {
    public final u_2 a;
    public final x_2 b;

    public h_2(u_2 client, x_2 request, boolean forWebSocket) {
        a = client;
        b = request;
    }

    public y_2 c() throws IOException {
        return new y_2(a.a.newCall(b.a).execute());
    }
}
