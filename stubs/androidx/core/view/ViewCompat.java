// Stand-in for AndroidX Core ViewCompat (not served on Maven Central): the constant the app reads.
package androidx.core.view;

import android.view.View;

public class ViewCompat {
    public static final int MEASURED_STATE_MASK = View.MEASURED_STATE_MASK;
}
