/*
 * Holds string resource ids as mutable static ints, mixing fixed literals with values read from
 * the app's R string class.
 */
package app.di;

public abstract class StringRes {
    public static int dashboard_title = 2131886228;
    public static int navigation_drawer_open = 2131886282;
    public static int mediation_title = 2131886413;
    public static int title_home = 2131886482;
    /**
     * appHost is read from R, unlike the literal fields around it.
     */
    public static int appHost = com.nornelor.android.R.string.appHost;
    public static int title_notifications = 2131886513;
    // person info
    public static int avatar = com.nornelor.android.R.string.avatar;
    public static int company = com.nornelor.android.R.string.company;
    public static int department = com.nornelor.android.R.string.department;
    public static int mobile = com.nornelor.android.R.string.mobile;
    public static int position = com.nornelor.android.R.string.position;
    public static int username = com.nornelor.android.R.string.username;
}
