// Stand-in for AndroidX core's ContextCompat under its shrunk name.
package A;

import android.content.Context;
import android.os.Process;

public final class f_2 {
    /** checkSelfPermission. */
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
