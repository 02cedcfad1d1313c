package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import com.google.android.gms.internal.measurement.w2_2;
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.transformation.ExpandableTransformationBehavior;

import app.animation.AnimatorHolder;
import app.drawable.ColorTintTarget;
import app.expand.ExpandController;
import app.graphics.TintUtils;
import app.motion.AnimationHolder;
import app.tint.TintItem;
import app.tint.TintState;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The kind fixes the target's runtime type. An event that a kind does not handle falls through to
 * the adapter's empty default.
 */
public final class AnimatorCallback extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public AnimatorCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 0:
                // This clears the same two fields as the end branch, so the layout resets however
                // the animation stops.
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                actionBarOverlayLayout.y = null;
                actionBarOverlayLayout.l = false;
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }
    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                // Android also calls end after a cancel, so this runs twice after a cancel.
                // Repeating the reset has to stay harmless.
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                actionBarOverlayLayout.y = null;
                actionBarOverlayLayout.l = false;
                return;
            case 1:
                AnimatorHolder animatorHolder = (AnimatorHolder) this.target;
                animatorHolder.onAnimationFinished();
                // The listener removes itself, so the holder is notified once even if the animator
                // is started again.
                animator.removeListener(this);
                return;
            case 2:
                ColorTintTarget colorTintTarget = (ColorTintTarget) this.target;
                // The loop walks a copy of tintItems, so a tint call that changes the list does
                // not break the iteration. At the end the whole state list is applied, while the
                // start branch applies only one resolved color.
                Iterator it = new ArrayList(colorTintTarget.tintItems).iterator();
                while (it.hasNext()) {
                    ColorStateList colorStateList = ((TintItem) it.next()).tintState.tintList;
                    if (colorStateList != null) {
                        TintUtils.setTintList(colorTintTarget, colorStateList);
                    }
                }
                return;
            case 3:
                ((HideBottomViewOnScrollBehavior) this.target).h = null;
                return;
            case 5:
                w2_2.z(this.target);
                throw null;
            case 6:
                AnimationHolder animationHolder = (AnimationHolder) this.target;
                // The field is cleared only if it still holds this animator, so a newer animator
                // stored in its place is kept.
                if (((ValueAnimator) animationHolder.animator) == animator) {
                    animationHolder.animator = null;
                }
                return;
            case 7:
                ExpandController expandController = (ExpandController) this.target;
                expandController.prepareAnimation();
                // When the listened animation ends, the controller's own animator is prepared and
                // started right away, which chains the two.
                expandController.animator.start();
                return;
            case 8:
                ((ExpandableTransformationBehavior) this.target).b = null;
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }
    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 2:
                ColorTintTarget colorTintTarget = (ColorTintTarget) this.target;
                for (TintItem tintItem : new ArrayList<TintItem>(colorTintTarget.tintItems)) {
                    TintState tintState = tintItem.tintState;
                    ColorStateList colorStateList = tintState.tintList;
                    if (colorStateList != null) {
                        // This resolves the color for the item's state set and falls back to the
                        // list's default color when no state matches.
                        TintUtils.setTint(colorTintTarget, colorStateList.getColorForState(tintState.stateSet, colorStateList.getDefaultColor()));
                    }
                }
                return;
            case 4:
            case 5:
                w2_2.z(this.target);
                throw null;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
