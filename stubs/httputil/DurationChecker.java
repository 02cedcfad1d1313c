// Stands in for OkHttp's internal checkDuration (renamed): the duration in ms.
package httputil;

import java.util.concurrent.TimeUnit;

public final class DurationChecker {
    public static int checkDuration(long duration, TimeUnit unit) {
        if (duration < 0) {
            throw new IllegalArgumentException("timeout < 0");
        }
        return (int) unit.toMillis(duration);
    }
}
