/*
 * Collects layout resource ids in one place as mutable static ints: the first group as fixed
 * integer literals, the second read from the app's R layout class. Nothing here reads or writes
 * them, and since no field is final, any class can reassign one at runtime.
 */
package app.di;

public abstract class LayoutRes {
    /**
     * Literal ids stay as written whatever the resource table holds, so they match the layouts
     * they name only while the table keeps those values.
     */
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
    /**
     * From here on each field reads R directly, so its value follows the compiled resources.
     */
    public static int actAttendanceNative = com.nornelor.android.R.layout.act_attendance_native;
    public static int actMain = com.nornelor.android.R.layout.act_main;
    public static int actWebview = com.nornelor.android.R.layout.act_webview;
    public static int attendanceFooter = com.nornelor.android.R.layout.attendance_footer;
    public static int fragmentAttendanceMonthlyReport = com.nornelor.android.R.layout.fragment_attendance_monthly_report;
    public static int fragmentAttendancePunch = com.nornelor.android.R.layout.fragment_attendance_punch;
    public static int fragmentAttendanceStatistics = com.nornelor.android.R.layout.fragment_attendance_statistics;
    public static int fragmentContacts = com.nornelor.android.R.layout.fragment_contacts;
    public static int fragmentEmptyAttendance = com.nornelor.android.R.layout.fragment_empty_attendance;
    public static int fragmentMessage = com.nornelor.android.R.layout.fragment_message;
    public static int fragmentMessagePanel = com.nornelor.android.R.layout.fragment_message_panel;
    public static int fragmentMine = com.nornelor.android.R.layout.fragment_mine;
    public static int fragmentWorkbench = com.nornelor.android.R.layout.fragment_workbench;
    /**
     * item_schedule reads R like the camelCase fields around it; only its naming style differs.
     */
    public static int item_schedule = com.nornelor.android.R.layout.item_schedule;
    public static int itemMenu = com.nornelor.android.R.layout.item_menu;
    public static int itemMenuBlock = com.nornelor.android.R.layout.item_menu_block;
    public static int itemMessagePanel = com.nornelor.android.R.layout.item_message_panel;
    public static int itemMonth = com.nornelor.android.R.layout.item_month;
    public static int itemRecord = com.nornelor.android.R.layout.item_record;
    public static int itemReport = com.nornelor.android.R.layout.item_report;
    public static int pop_photo_punching = com.nornelor.android.R.layout.pop_photo_punching;
    public static int pop_punching_need_photo = com.nornelor.android.R.layout.pop_punching_need_photo;
    public static int pop_punching_tips = com.nornelor.android.R.layout.pop_punching_tips;
    public static int tab_main_item = com.nornelor.android.R.layout.tab_main_item;
    // privacy popup, state views
    public static int pop_privacy_policy = com.nornelor.android.R.layout.pop_privacy_policy;
    public static int customEmptyView = com.nornelor.android.R.layout.custom_empty_view;
    public static int customErrorView = com.nornelor.android.R.layout.custom_error_view;
    public static int customLoadingView = com.nornelor.android.R.layout.custom_loading_view;
    // workbench
    public static int fragment_workbench = com.nornelor.android.R.layout.fragment_workbench;
    /**
     * Same R id as itemMenu, held in an independent field.
     */
    public static int item_menu = com.nornelor.android.R.layout.item_menu;
    /**
     * Same R id as itemMenuBlock, held in an independent field.
     */
    public static int item_menu_block = com.nornelor.android.R.layout.item_menu_block;
}
