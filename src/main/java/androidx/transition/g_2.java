package androidx.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Links a view's alpha animation to its transition, putting alpha back to 1 and removing any layer
 * this listener added.
 */
public final class g_2 extends AnimatorListenerAdapter implements Transition.TransitionListener {
    // Set when a hardware layer was enabled for the running animation.
    public boolean b = false;

    public final View a;

    public g_2(View view) {
        this.a = view;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        ViewUtils.setTransitionAlpha(this.a, 1.0f);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        onAnimationEnd(animator, false);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        View view = this.a;
        // A hardware layer (type 2) is added only if the view has overlapping rendering and no
        // layer yet, so a layer set elsewhere is never cleared in onAnimationEnd.
        if (view.hasOverlappingRendering() && view.getLayerType() == 0) {
            this.b = true;
            view.setLayerType(2, null);
        }
    }

    @Override
    public final void onTransitionCancel(Transition transition) {
    }

    @Override
    public final void onTransitionPause(Transition transition) {
        View view = this.a;
        // A visible view keeps its current transition alpha; any other visibility stores 0.
        view.setTag(R.id.transition_pause_alpha, Float.valueOf(view.getVisibility() == 0 ? ViewUtils.getTransitionAlpha(view) : 0.0f));
    }

    @Override
    public final void onTransitionResume(Transition transition) {
        this.a.setTag(R.id.transition_pause_alpha, null);
    }

    @Override
    public final void onTransitionStart(Transition transition) {
        throw null;
    }

    @Override
    public final void onTransitionStart(Transition transition, boolean z) {
    }

    @Override
    public final void onAnimationEnd(Animator animator, boolean z) {
        // Only a layer this listener enabled is removed; alpha resets to 1 only when z is false.
        boolean z2 = this.b;
        View view = this.a;
        if (z2) {
            view.setLayerType(0, null);
        }
        if (!z) {
            ViewUtils.setTransitionAlpha(view, 1.0f);
        }
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        throw null;
    }

    @Override
    public final void onTransitionEnd(Transition transition, boolean z) {
    }
}
