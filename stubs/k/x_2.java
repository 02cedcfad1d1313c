// Stands in for OkHttp's Request (renamed k.x_2), holding the okhttp3.Request.
package k;

import okhttp3.Request;

public final class x_2 {
    public final Request a;

    public x_2(Request request) {
        a = request;
    }
}
