package app.ui;

import androidx.appcompat.widget.Toolbar;

import app.menu.ExpandableActionView;

/**
 * Kind 0 collapses the expanded action view and does nothing when there is no menu state or no
 * expanded item. Every other kind takes the default branch.
 */
public final class ToolbarRunnable implements Runnable {
    public final int kind;
    public final Toolbar toolbar;

    public ToolbarRunnable(Toolbar toolbar, int kind) {
        this.kind = kind;
        this.toolbar = toolbar;
    }
    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Toolbar toolbar = this.toolbar;
        switch (i) {
            case 0:
                ToolbarMenuState toolbarMenuState = toolbar.O;
                ExpandableActionView expandableActionView = toolbarMenuState == null ? null : toolbarMenuState.expandedItem;
                if (expandableActionView != null) {
                    expandableActionView.collapseActionView();
                    return;
                }
                return;
            default:
                toolbar.n();
                return;
        }
    }
}
