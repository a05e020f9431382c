/*
 * Animates a TextView's scale across a scene change. Both capture passes store the view's
 * horizontal scale under one key. createAnimator then builds a float animator from the start value
 * to the end value. Its listener applies each value to both X and Y scale of the end view. Views
 * that are not TextViews capture nothing and get no animator.
 */
package textlayout;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

import java.util.Map;

/**
 * A scale transition for text.
 */
public class TextScaleTransition extends Transition {

    private void captureScale(TransitionValues transitionValues) {
        View view = transitionValues.view;
        if (!(view instanceof TextView)) {
            return;
        }
        TextView textview = (TextView) view;
        transitionValues.values.put("android:textscale:scale", textview.getScaleX());
    }

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        captureScale(transitionValues);
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        captureScale(transitionValues);
    }

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        // Returning null means no animation; this happens when either scene lacks the view or it
        // is not a TextView in both.
        if (startValues == null || endValues == null ||
            !(startValues.view instanceof TextView) || !(endValues.view instanceof TextView)) {
            return null;
        }

        final TextView view = (TextView) endValues.view;
        Map<String, Object> startVals = startValues.values;
        Map<String, Object> endVals = endValues.values;

        // A missing key falls back to 1, meaning unscaled. For example, an absent start and an end
        // of 0.5 animates from 1 to 0.5.
        float startSize = (startVals.get("android:textscale:scale") != null)
                ? (float) startVals.get("android:textscale:scale") : 1f;
        final float endSize = (endVals.get("android:textscale:scale") != null)
                ? (float) endVals.get("android:textscale:scale") : 1f;

        // Equal scales leave nothing to animate, so no animator is created.
        if (startSize == endSize) { return null; }

        final ValueAnimator animator = ValueAnimator.ofFloat(startSize, endSize);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // Only scaleX is captured, yet both axes are set, so the view scales uniformly.
                view.setScaleX(value);
                view.setScaleY(value);
            }
        });

        return animator;
    }
}
