package androidx.activity;

import functions.Producer;

public final class ReportFullyDrawnTask implements Producer {

    public final ComponentActivity activity;

    public ReportFullyDrawnTask(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object call() {
        this.activity.reportFullyDrawn();
        return null;
    }
}
