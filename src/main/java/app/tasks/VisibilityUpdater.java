package app.tasks;

import android.view.View;

/**
 * Refreshes the scroll indicators. Index 0 uses the dialog's scroll view; 1 and every other value
 * use its list view.
 */
public final class VisibilityUpdater implements Runnable {

    public final int index;
    public final DialogController controller;
    public final View firstView;
    public final View secondView;

    public VisibilityUpdater(DialogController controller, View firstView, View secondView, int index) {
        this.index = index;
        this.controller = controller;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public final void run() {
        // The views are read from the controller when this runs, not when it is constructed.
        switch (index) {
            case 0:
                DialogController.setScrollIndicators(controller.scrollView, firstView, secondView);
                break;

            default:
            case 1:
                DialogController.setScrollIndicators(controller.listView, firstView, secondView);
                break;
        }
    }
}
