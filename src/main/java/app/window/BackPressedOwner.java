package app.window;

import androidx.lifecycle.LifecycleOwner;

/**
 * Lifecycle owner that exposes a back-pressed dispatcher.
 */
public interface BackPressedOwner extends LifecycleOwner {
    /**
     * Back presses for this owner are delivered through this dispatcher.
     */
    public abstract androidx.activity.OnBackPressedDispatcher getOnBackPressedDispatcher();
}
