package textlayout;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import h8.k_2;

import java.util.Map;

/**
 * A scale transition for text.
 */
public class TextScaleTransition extends k_2 {

    /**
     * Only scaleX is recorded, and views that are not a TextView record nothing.
     */
    private void captureScale(h8.x_2 transitionValues) {
        View view = transitionValues.b;
        if (!(view instanceof TextView)) {
            return;
        }
        TextView textview = (TextView) view;
        transitionValues.a.put("android:textscale:scale", textview.getScaleX());
    }

    @Override
    public void h(h8.x_2 transitionValues) {
        captureScale(transitionValues);
    }

    /**
     * Both capture hooks record the same value under the same key.
     */
    @Override
    public void k(h8.x_2 transitionValues) {
        captureScale(transitionValues);
    }

    @Override
    public Animator o(ViewGroup sceneRoot, h8.x_2 startValues, h8.x_2 endValues) {
        if (startValues == null || endValues == null ||
            !(startValues.b instanceof TextView) || !(endValues.b instanceof TextView)) {
            return null;
        }

        // The animation drives the end view, not the start view.
        final TextView view = (TextView) endValues.b;
        Map<String, Object> startVals = startValues.a;
        Map<String, Object> endVals = endValues.a;

        // A missing value counts as 1, an unscaled view.
        float startSize = (startVals.get("android:textscale:scale") != null)
                ? (float) startVals.get("android:textscale:scale") : 1f;
        final float endSize = (endVals.get("android:textscale:scale") != null)
                ? (float) endVals.get("android:textscale:scale") : 1f;

        // Equal scales give no animator, so no transition runs.
        if (startSize == endSize) { return null; }

        final ValueAnimator animator = ValueAnimator.ofFloat(startSize, endSize);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // One value drives both axes, so the view ends evenly scaled even if its scaleY
                // differed.
                view.setScaleX(value);
                view.setScaleY(value);
            }
        });

        return animator;
    }
}
