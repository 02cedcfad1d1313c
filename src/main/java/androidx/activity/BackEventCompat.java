package androidx.activity;

import android.window.BackEvent;

import runtime.Preconditions;

public final class BackEventCompat {

    public final float progress;
    public final int swipeEdge;
    public final float touchX;
    public final float touchY;

    public BackEventCompat(BackEvent backEvent) {
        Preconditions.checkNotNullParameter(backEvent, "backEvent");
        BackEventHelper backEventInstance = BackEventHelper.INSTANCE;
        this.touchX = backEventInstance.getTouchX(backEvent);
        this.touchY = backEventInstance.getTouchY(backEvent);
        this.progress = backEventInstance.getProgress(backEvent);
        this.swipeEdge = backEventInstance.getSwipeEdge(backEvent);
    }

    @Override
    public final String toString() {
        return "BackEventCompat{touchX=" + this.touchX + ", touchY=" + this.touchY + ", progress=" + this.progress + ", swipeEdge=" + this.swipeEdge + "}";
    }
}
