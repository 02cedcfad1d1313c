package app.tasks;

import K.k0_2;

import android.view.View;

import app.tasks.A_2;
import app.tasks.L_2;

public final class PanelRunnable implements Runnable {

    public final int kind;
    public final L_2 panel;

    public PanelRunnable(L_2 panelNode, int kind) {
        this.kind = kind;
        this.panel = panelNode;
    }

    @Override
    public final void run() {
        L_2 panelNode = this.panel;
        switch (this.kind) {
            case 0:
                if ((1 & panelNode.b0) != 0) {
                    panelNode.w(0);
                }
                if ((panelNode.b0 & 0x1000) != 0) {
                    panelNode.w(108);
                }
                panelNode.a0 = false;
                panelNode.b0 = 0;
                return;
            default: {
                panelNode.y.showAtLocation(panelNode.x, 55, 0, 0);
                k0_2 animator = panelNode.A_3;
                if (animator != null) {
                    animator.b();
                }
                View view;
                boolean shouldAnimate = panelNode.B && (view = panelNode.C) != null && view.isLaidOut();
                if (shouldAnimate) {
                    panelNode.x.setAlpha(0.0f);
                    k0_2 fadeIn = K.Z_2.a(panelNode.x);
                    fadeIn.a(1.0f);
                    panelNode.A_3 = fadeIn;
                    fadeIn.d(new A_2(this, 0));
                } else {
                    panelNode.x.setAlpha(1.0f);
                    panelNode.x.setVisibility(0);
                }
                return;
            }
        }
    }
}
