/*
 * Exposes the loading text's string id as a constant under package res.
 */
package res;

/** The base module's strings used by its dialogs. */
public final class Strings {
    public static final int loading = com.nornelor.android.R.string.loading;
}
