package androidx.activity;

import android.os.Bundle;

import androidx.fragment.app.L_2;
import androidx.fragment.app.v_2;

import savedstate.StateProvider;

public final class BundleProvider implements StateProvider {
    public final int kind;
    public final Object owner;

    public BundleProvider(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Bundle getSavedState() {
        int i = this.kind;
        Object owner = this.owner;
        switch (i) {
            case 0:
                ComponentActivity componentActivity = (ComponentActivity) owner;
                return ComponentActivity.b(componentActivity);
            case 1:
                v_2 fragmentActivity = (v_2) owner;
                return v_2.d(fragmentActivity);
            default:
                L_2 fragmentManager = (L_2) owner;
                return fragmentManager.S();
        }
    }
}
