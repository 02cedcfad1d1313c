/*
 * Runs one of a few small jobs picked by kind. Kinds 13 and 14 return at once. Kind 15 casts owner
 * to MenuMainActivity and loads its interstitial ad. Any other kind builds a TaskRunnable with
 * kind 23 and the stored argument and calls its run() directly, on the thread that called this
 * run().
 */
package androidx.activity;

import com.welvodor.epstopiklistening.MenuMainActivity;

import app.tasks.TaskRunnable;

/**
 * The app's small runnables: 13 to 15 retry the interstitial ad load of their screen (only the menu,
 * 15, has an ad), 23 downloads the setup files for the S_SetupDbs held in owner.
 */
public final class RetryOrSetupRunnable implements Runnable {
    public final int kind;
    public final Object argument;
    public final Object owner;

    public RetryOrSetupRunnable(Object owner, int kind) {
        this(owner, null, kind);
    }

    public RetryOrSetupRunnable(Object owner, Object argument, int kind) {
        this.kind = kind;
        this.argument = argument;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 13:
            case 14:
                // The question list and the search screen hold no ad.
                return;
            case 15:
                ((MenuMainActivity) owner).interstitialAd.loadAd();
                return;
            default:
                // Every kind other than 13 to 15 ends up here, not only 23, and owner is not
                // passed on.
                new TaskRunnable(this, 23, argument).run();
        }
    }
}
