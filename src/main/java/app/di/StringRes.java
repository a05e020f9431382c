package app.di;

/**
 * Values ascend and are distinct; the fields are non-final, so they are not compile-time
 * constants.
 */
public abstract class StringRes {
    public static int dashboard_title = 2131886228;
    public static int navigation_drawer_open = 2131886282;
    public static int mediation_title = 2131886413;
    public static int title_home = 2131886482;
    public static int appHost = 2131886502;
    public static int title_notifications = 2131886513;
}
