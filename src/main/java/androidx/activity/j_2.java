package androidx.activity;

import com.welvodor.epstopiklistening.MenuMainActivity;

import app.tasks.TaskRunnable;

/**
 * The app's small runnables: 13 to 15 retry the interstitial ad load of their screen (only the menu,
 * 15, has an ad), 23 downloads the setup files for the S_SetupDbs held in c.
 */
public final class j_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public j_2(Object owner, int kind) {
        this(owner, null, kind);
    }

    public j_2(Object owner, Object argument, int kind) {
        a = kind;
        b = argument;
        c = owner;
    }

    @Override
    public final void run() {
        switch (a) {
            case 13:
            case 14:
                // The question list and the search screen hold no ad.
                return;
            case 15:
                ((MenuMainActivity) c).interstitialAd.loadAd();
                return;
            default:
                new TaskRunnable(this, 23, b).run();
        }
    }
}
