/*
 * Exposes the loading dialog's style id as a constant under package res.
 */
package res;

/** The base module's dialog styles. */
public final class Styles {
    public static final int loading_dialog = com.nornelor.android.R.style.loading_dialog;
}
