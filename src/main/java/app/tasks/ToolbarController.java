package app.tasks;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

/**
 * Toolbar surface with required abstract operations; the optional ones default to "not supported":
 * false, null or a no-op.
 */
public abstract class ToolbarController {

    public abstract Context getThemedContext();

    public boolean isTitleEnabled() {
        return false;
    }

    public abstract void setWindowTitle(CharSequence windowTitle);

    public abstract void setCustomView(final View view, ActionBarConfig config);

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

    public final void n(View view, ActionBarConfig config) {
        setCustomView(view, config);
    }

    public final void s(boolean showTitle) {
        setDisplayShowTitleEnabled(showTitle);
    }

    public final void q() {
        setDisplayShowCustomEnabled(true);
    }

    public final void g() {
        hide();
    }

    public abstract void invalidateMenu();
}
