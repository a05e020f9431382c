package app.di;

/**
 * Values ascend strictly: 2131492892 and 2131492893 differ by 1, while later ones jump, e.g.
 * 2131493022 to 2131493053. The fields are non-final, so they cannot be switch case labels.
 */
public abstract class LayoutRes {
    public static int activity_main = 2131492892;
    public static int activity_login = 2131492893;
    public static int activity_notify_setting = 2131492895;
    public static int activity_notify_settingv2 = 2131492897;
    public static int activity_app = 2131492919;
    public static int app_bar_main = 2131492920;
    public static int app_bar_app = 2131492921;
    public static int content_main2 = 2131492922;
    public static int debug_drawer_layout = 2131492923;
    public static int drawer_left = 2131492924;
    public static int drawer_main = 2131492925;
    public static int fragment_bottom_sheet_dialog = 2131492926;
    public static int fragment_first = 2131492927;
    public static int fragment_login = 2131492933;
    public static int fragment_notifications = 2131492934;
    public static int fragment_quick_scan_page = 2131492935;
    public static int fragment_setting = 2131492936;
    public static int fragment_show = 2131492938;
    public static int nav_header_main = 2131492939;
    public static int nav_header_main2 = 2131492940;
    public static int toolbar_menu_left_close = 2131493019;
    public static int toolbar_menu_right_confirm = 2131493020;
    public static int toolbar_menu_right_edit = 2131493021;
    public static int toolbar_menu_right_setting = 2131493022;
    public static int toolbar_menu_right_text = 2131493053;
    // start: privacy popup, state views
    public static int pop_privacy_policy = com.nornelor.android.R.layout.pop_privacy_policy;
    public static int customEmptyView = com.nornelor.android.R.layout.custom_empty_view;
    public static int customErrorView = com.nornelor.android.R.layout.custom_error_view;
    public static int customLoadingView = com.nornelor.android.R.layout.custom_loading_view;
}
