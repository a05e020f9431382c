package splitscreen;

import android.app.Activity;

import java.util.List;

/**
 * Default implementation of {@link SplitCallback}.
 *
 * <p>The default implementation of {@link
 * #onSplitsPending(Activity, List, Runnable, Runnable)} immediately completes the pending action.
 */
public final class DefaultSplitCallback implements SplitCallback {
    @Override
    public void onSplitsChanged(Activity activity, List splits) {}

    @Override
    public void onSplitsCleared(Activity activity, List splits) {}

    @Override
    public void onSplitsPending(
            Activity activity,
            List splits,
            Runnable onComplete,
            Runnable onCancel
    ) {
        // The pending action completes at once; onCancel is never run, and the other callbacks do
        // nothing.
        onComplete.run();
    }
}
