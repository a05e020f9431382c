package splitscreen;

import android.app.Activity;

import request.SplitRequest;
import rule.SplitRule;

import java.util.List;

/**
 * Launcher interface for split requests.
 */
public interface SplitLauncher {
    /**
     * Launches split.
     * @param sa Activity the split is launched from.
     * @param screens List of screens associated with the split.
     * @param splitRule Matching split rule.
     * @param callback Optional callback for split events.
     * @param onResult Optional delegate used to return values back to caller.
     */
    default void launch(
            Activity sa,
            List screens,
            SplitRule splitRule,
            SplitCallback callback,
            SplitResultCallback onResult
    ) {
        // Launch only delegates, so overriding launchSplit also changes what launch does.
        launchSplit(sa, screens, splitRule, callback, onResult);
    }

    /**
     * Creates and starts the split request.
     * @param sa Activity the split is launched from.
     * @param screens List of screens associated with the split.
     * @param splitRule Matching split rule.
     * @param callback Optional callback for split events.
     * @param onResult Optional delegate used to return values back to caller.
     */
    default void launchSplit(
            Activity sa,
            List screens,
            SplitRule splitRule,
            SplitCallback callback,
            SplitResultCallback onResult
    ) {
        // The launcher hands itself to the request along with both callbacks, either of which may
        // be null.
        new SplitRequest(
                sa,
                screens,
                splitRule,
                this,
                callback,
                onResult
        ).start();
    }

    /**
     * Default implementation of result notification, may be overriden by launcher to perform
     * additional operations.
     */
    default void notifyResult(
            Activity sa,
            boolean isRtl,
            List screens,
            List primary,
            List secondary,
            SplitResultCallback onResult
    ) {
        // Without a delegate the result is dropped; the default ignores the activity, direction
        // and screens.
        if (onResult == null) return;
        onResult.onResult(primary, secondary);
    }
}
