/*
 * Records the privacy agreement in a shared static flag; only the first markAgreed call that finds
 * the flag unset runs the router task "agree_privacy_cache".
 */
package privacy;

import com.therouter.TheRouter;

public final class PrivacyCache {

    public static final PrivacyCache INSTANCE = new PrivacyCache();
    public static final int VERSION = 8;

    public static boolean agreed;

    public final void markAgreed() {
        if (!agreed) {
            agreed = true;
            TheRouter.runTask("agree_privacy_cache");
        }
    }
}
