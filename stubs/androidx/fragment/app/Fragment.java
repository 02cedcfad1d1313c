// Stand-in for AndroidX Fragment (not served on Maven Central): a thin layer over the platform
// android.app.Fragment, with the letter-named members that the shrunk app code calls.
package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment extends android.app.Fragment {
    /** The arguments (mArguments). */
    public Bundle h;
    /** Set by B(), as onResume's mCalled. */
    public boolean E;

    public Bundle h() {
        return getArguments();
    }

    /** The host activity. */
    public v_2 g() {
        return (v_2) getActivity();
    }

    public Resources m() {
        return getResources();
    }

    public Context getHostContext() {
        return getActivity();
    }

    public v_2 getHostActivity() {
        return g();
    }

    /** onCreateView. */
    public View w(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /** onResume. */
    public void B() {
        E = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        h = getArguments();
        return w(inflater, container);
    }

    @Override
    public void onResume() {
        super.onResume();
        B();
    }
}
