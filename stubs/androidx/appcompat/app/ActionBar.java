// Stand-in for AppCompat's ActionBar (not served on Maven Central): the bar getSupportActionBar() returns.
package androidx.appcompat.app;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

/**
 * Toolbar surface with required abstract operations; the optional ones default to "not supported":
 * false, null or a no-op.
 */
public abstract class ActionBar {

    public abstract Context getThemedContext();

    public boolean isTitleEnabled() {
        return false;
    }

    public abstract void setWindowTitle(CharSequence windowTitle);

    public abstract void setCustomView(final View view, LayoutParams layoutParams);

    public abstract void setDisplayHomeAsUpEnabled(boolean showHomeAsUp);

    public abstract void setHomeButtonEnabled(boolean enable);

    public boolean isOverlayMode() {
        return false;
    }

    public abstract void setShowHideAnimationEnabled(boolean enabled);

    public abstract void removeAllTabs();

    public abstract void setNavigationMode(int mode, int tabFlags);

    public abstract void addTab();

    public abstract void selectTab();

    public void onConfigurationChanged() {
    }

    /**
     * AppCompat's setElevation takes a float, not a boolean.
     */
    public abstract void setElevation(boolean match);

    public abstract boolean isShowing();

    public abstract boolean onKeyShortcut(int keyCode, KeyEvent ev);

    public boolean onMenuKeyEvent(KeyEvent event) {
        return false;
    }

    public boolean hasExpandedActionView() {
        return false;
    }

    public abstract void collapseActionView();

    public abstract int getDisplayOptions();

    public abstract void show();

    public abstract void hide();

    public abstract void setDisplayShowTitleEnabled(boolean showTitle);

    public abstract void setDisplayShowCustomEnabled(boolean showCustom);

    public abstract void invalidateMenu();

    // Stand-in for AppCompat's ActionBar.LayoutParams: the platform's, so the platform bar takes them.
    public static class LayoutParams extends android.app.ActionBar.LayoutParams {
        /**
         * AppCompat's own LayoutParams extends ViewGroup.MarginLayoutParams, not the platform
         * ActionBar.LayoutParams.
         */
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
