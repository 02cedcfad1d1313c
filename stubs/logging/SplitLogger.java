// Stands in for Play Core's logger (renamed), over android.util.Log.
package logging;

import android.util.Log;

/**
 * Sends warnings and info messages to android.util.Log under one tag.
 */
public final class SplitLogger {
    private final String tag;

    public SplitLogger(String tag) {
        this.tag = tag;
    }

    public void warn(String message) {
        Log.w(tag, message);
    }

    public void info(String message) {
        Log.i(tag, message);
    }

    public void info(String format, Object... args) {
        Log.i(tag, String.format(format, args));
    }
}
