// Stand-in for AndroidX FragmentTransaction, handing on to the platform one.
package androidx.fragment.app;

/**
 * Wraps a platform FragmentTransaction; replace and commit pass straight through.
 */
public class FragmentTransaction {
    private final android.app.FragmentTransaction transaction;

    FragmentTransaction(android.app.FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        transaction.replace(containerViewId, fragment);
        return this;
    }

    public int commit() {
        return transaction.commit();
    }
}
