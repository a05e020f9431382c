package splitscreen;

import java.util.List;

/**
 * Callback delivering launched split result.
 */
public interface SplitResultCallback {
    /**
     * Notifies that split launch has completed.
     * @param primary List of primary entries.
     * @param secondary List of secondary entries.
     */
    void onResult(List primary, List secondary);
}
