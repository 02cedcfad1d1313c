package androidx.activity;

import android.content.Context;

import androidx.fragment.app.v_2;

import contextaware.ContextReadyListener;

public final class ContextAvailableListener implements ContextReadyListener {
    public final int kind;
    public final ComponentActivity activity;

    public ContextAvailableListener(ComponentActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        int i = this.kind;
        ComponentActivity componentActivity = this.activity;
        switch (i) {
            case 0:
                ComponentActivity.a(componentActivity);
                return;
            default:
                v_2.c((v_2) componentActivity);
                return;
        }
    }
}
