// Stand-in for AppCompat's ActionBar.LayoutParams under its shrunk name: the platform's, filling the bar.
package app.tasks;

import android.app.ActionBar;

public class ActionBarConfig extends ActionBar.LayoutParams {
    public ActionBarConfig() {
        super(MATCH_PARENT, MATCH_PARENT);
    }
}
