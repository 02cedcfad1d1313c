// Stand-in for AndroidX FragmentActivity: a platform Activity with the support fragment manager.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    public FragmentManager getSupportFragmentManager() {
        // AndroidX returns one manager per activity; this stub builds a new wrapper on each call.
        return new FragmentManager(getFragmentManager());
    }
}
