package androidx.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Links a view's alpha animation to its transition, putting alpha back to 1 and removing any layer
 * this listener added.
 */
public final class FadeAnimatorListener extends AnimatorListenerAdapter implements Transition.TransitionListener {
    // Set when a hardware layer was enabled for the running animation.
    public boolean layerTypeChanged = false;

    /**
     * The view whose transition alpha and layer type this listener restores.
     */
    public final View view;

    public FadeAnimatorListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // A cancel only brings alpha back to 1; taking off the layer is left to onAnimationEnd.
        ViewUtils.setTransitionAlpha(this.view, 1.0f);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Forwards as not reversed, so the layer is removed and alpha is reset to 1.
        onAnimationEnd(animator, false);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // A hardware layer is added only if the view has overlapping rendering and no layer yet,
        // so a layer set elsewhere is never cleared in onAnimationEnd.
        if (view.hasOverlappingRendering() && view.getLayerType() == View.LAYER_TYPE_NONE) {
            // Set before the layer is added, so onAnimationEnd removes only a layer added here.
            this.layerTypeChanged = true;
            view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
    }

    @Override
    public final void onTransitionCancel(Transition transition) {
    }

    @Override
    public final void onTransitionPause(Transition transition) {
        // A visible view keeps its current transition alpha; any other visibility stores 0.
        view.setTag(R.id.transition_pause_alpha, Float.valueOf(view.getVisibility() == View.VISIBLE ? ViewUtils.getTransitionAlpha(view) : 0.0f));
    }

    @Override
    public final void onTransitionResume(Transition transition) {
        // Drops the alpha stored by onTransitionPause.
        this.view.setTag(R.id.transition_pause_alpha, null);
    }

    @Override
    public final void onTransitionStart(Transition transition) {
        throw null;
    }

    @Override
    public final void onTransitionStart(Transition transition, boolean isReverse) {
    }

    @Override
    public final void onAnimationEnd(Animator animator, boolean isReverse) {
        // Only a layer this listener enabled is removed; alpha resets to 1 only when not reversed.
        if (layerTypeChanged) {
            view.setLayerType(View.LAYER_TYPE_NONE, null);
        }
        if (!isReverse) {
            ViewUtils.setTransitionAlpha(view, 1.0f);
        }
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        throw null;
    }

    @Override
    public final void onTransitionEnd(Transition transition, boolean isReverse) {
    }
}
