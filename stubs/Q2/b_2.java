// Stands in for OkHttp's internal Util (renamed Q2.b_2): b = checkDuration, the duration in ms.
package Q2;

import java.util.concurrent.TimeUnit;

public final class b_2 {
    public static int b(long duration, TimeUnit unit) {
        return (int) unit.toMillis(duration);
    }
}
