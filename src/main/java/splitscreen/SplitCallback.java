package splitscreen;

import android.app.Activity;

import java.util.List;

/**
 * Delegate that responds to split request events.
 */
public interface SplitCallback {
    /**
     * Callback invoked with the splits that were cleared.
     */
    void onSplitsCleared(Activity activity, List splitsRemoved);

    /**
     * Callback invoked in response to split state becoming pending.
     * @param onCancel Cancels the pending action.
     * @param onComplete Continues the pending action.
     */
    void onSplitsPending(
            Activity activity,
            List splitsPending,
            Runnable onComplete,
            Runnable onCancel
    );

    /**
     * Callback invoked with the splits that changed.
     */
    void onSplitsChanged(Activity activity, List splitsChanged);
}
