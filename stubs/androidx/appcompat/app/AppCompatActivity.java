// Stand-in for AppCompat's AppCompatActivity (not served on Maven Central): a platform Activity whose
// support action bar is androidx.appcompat.app.ActionBar over the platform ActionBar.
package androidx.appcompat.app;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {

    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        // AppCompat keeps one bar per activity. Here each call wraps the platform bar in a new
        // object, so two calls never give the same instance.
        return bar == null ? null : new PlatformActionBar(bar);
    }

    static final class PlatformActionBar extends ActionBar {
        private final android.app.ActionBar bar;

        PlatformActionBar(android.app.ActionBar bar) {
            this.bar = bar;
        }

        @Override public Context getThemedContext() { return bar.getThemedContext(); }
        @Override public void setWindowTitle(CharSequence windowTitle) { bar.setTitle(windowTitle); }
        @Override public void setCustomView(View view, LayoutParams layoutParams) { bar.setCustomView(view, layoutParams); }
        @Override public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) { bar.setDisplayHomeAsUpEnabled(showHomeAsUp); }
        @Override public void setHomeButtonEnabled(boolean enable) { bar.setHomeButtonEnabled(enable); }
        /**
         * These no-op overrides, and onKeyShortcut's fixed false, ignore calls that AppCompat's
         * bar acts on.
         */
        @Override public void setShowHideAnimationEnabled(boolean enabled) { }
        @Override public void removeAllTabs() { }
        @Override public void setNavigationMode(int mode, int tabFlags) { }
        @Override public void addTab() { }
        @Override public void selectTab() { }
        @Override public void setElevation(boolean match) { }
        @Override public boolean isShowing() { return bar.isShowing(); }
        @Override public boolean onKeyShortcut(int keyCode, KeyEvent ev) { return false; }
        @Override public void collapseActionView() { }
        @Override public int getDisplayOptions() { return bar.getDisplayOptions(); }
        @Override public void show() { bar.show(); }
        @Override public void hide() { bar.hide(); }
        @Override public void invalidateMenu() { }
        @Override public void setDisplayShowTitleEnabled(boolean showTitle) { bar.setDisplayShowTitleEnabled(showTitle); }
        @Override public void setDisplayShowCustomEnabled(boolean showCustom) { bar.setDisplayShowCustomEnabled(showCustom); }
    }
}
