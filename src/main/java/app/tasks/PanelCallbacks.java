package app.tasks;

import K.H0_2;
import K.w0_2;
import K.x0_2;
import K.y0_2;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import app.tasks.K_2;
import app.tasks.L_2;
import app.tasks.c_2;

import java.util.WeakHashMap;

import app.ui.p0_2;
import app.ui.z0_2;

public final class PanelCallbacks implements K.w_2, z0_2, p0_2, c_2, j.z_2 {

    public final int kind;
    public final L_2 panelNode;

    public PanelCallbacks(L_2 appCompatDelegateImpl, int kind) {
        this.kind = kind;
        this.panelNode = appCompatDelegateImpl;
    }

    @Override // j.z_2
    public final void a(j.o_2 menu, boolean allMenusAreClosing) {
        int i = this.kind;
        L_2 appCompatDelegateImpl = this.panelNode;
        switch (i) {
            case 4:
                appCompatDelegateImpl.s(menu);
                return;
            default: {
                j.o_2 rootMenu = menu.k();
                boolean isSubMenu = rootMenu != menu;
                j.o_2 target = isSubMenu ? rootMenu : menu;
                // look up the panel that owns the menu
                K_2[] panels = appCompatDelegateImpl.N;
                int count = panels != null ? panels.length : 0;
                K_2 panelState = null;
                for (int index = 0; index < count; index++) {
                    K_2 candidate = panels[index];
                    if (candidate != null && candidate.h == target) {
                        panelState = candidate;
                        break;
                    }
                }
                if (panelState != null) {
                    if (isSubMenu) {
                        appCompatDelegateImpl.r(panelState.a, panelState, rootMenu);
                        appCompatDelegateImpl.t(panelState, true);
                        return;
                    } else {
                        appCompatDelegateImpl.t(panelState, allMenusAreClosing);
                        return;
                    }
                }
                return;
            }
        }
    }

    @Override // K.w_2
    public final H0_2 c(View view, H0_2 insets) {
        int oldTop = insets.d();
        int newTop = this.panelNode.L(insets, null);
        if (oldTop != newTop) {
            int left = insets.b();
            int right = insets.c();
            int bottom = insets.a();
            int sdkInt = Build.VERSION.SDK_INT;
            K.z0_2 builder;
            if (sdkInt >= 30) {
                builder = new y0_2(insets);
            } else if (sdkInt >= 29) {
                builder = new x0_2(insets);
            } else {
                builder = new w0_2(insets);
            }
            builder.g(C.c_2.b(left, newTop, right, bottom));
            insets = builder.b();
        }
        WeakHashMap viewMap = K.Z_2.a;
        WindowInsets platformInsets = insets.f();
        if (platformInsets != null) {
            WindowInsets dispatched = K.L_2.b(view, platformInsets);
            if (!dispatched.equals(platformInsets)) {
                insets = H0_2.g(view, dispatched);
            }
        }
        return insets;
    }

    @Override // j.z_2
    public final boolean i(j.o_2 menu) {
        int i = this.kind;
        L_2 appCompatDelegateImpl = this.panelNode;
        switch (i) {
            case 4: {
                Window.Callback callback = appCompatDelegateImpl.n.getCallback();
                if (callback != null) {
                    callback.onMenuOpened(108, menu);
                }
                return true;
            }
            default:
                if (menu == menu.k() && appCompatDelegateImpl.H) {
                    Window.Callback callback = appCompatDelegateImpl.n.getCallback();
                    if (callback == null || appCompatDelegateImpl.S) {
                        return true;
                    }
                    callback.onMenuOpened(108, menu);
                    return true;
                }
                return true;
        }
    }
}
