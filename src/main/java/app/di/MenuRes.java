/*
 * Holds a menu id and notifyIcon, which is a drawable id.
 */
package app.di;

public abstract class MenuRes {
    public static int activity_main_drawer = 2131689472;
    public static int notifyIcon = com.nornelor.android.R.drawable.ic_notify;
}
