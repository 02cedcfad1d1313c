// Stand-in for AndroidX Fragment (not served on Maven Central): a thin layer over the platform
// android.app.Fragment, with the members that the app code calls.
package androidx.fragment.app;

import android.os.Bundle;

/**
 * AndroidX's Fragment does not extend android.app.Fragment, so here the platform FragmentManager
 * hosts it.
 */
public class Fragment extends android.app.Fragment {
    /** The arguments, as setArguments gives them. */
    public Bundle mArguments;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        mArguments = args;
    }

    /** The host activity; throws when the fragment is not attached to one. */
    public final FragmentActivity requireActivity() {
        FragmentActivity activity = (FragmentActivity) getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }
}
