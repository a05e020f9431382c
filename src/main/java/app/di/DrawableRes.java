/*
 * Holds drawable resource ids as mutable static ints; most are fixed integer literals, and the
 * rest are read from the app's R class.
 */
package app.di;

public abstract class DrawableRes {
    /**
     * Literal ids stay as written even if the resource table changes; only the R-based fields
     * follow it.
     */
    public static int ic_menu_camera = 2131230885;
    public static int ic_menu_slideshow = 2131230887;
    public static int ic_navigation_drawer = 2131230888;
    public static int ic_menu_gallery = 2131230889;
    public static int ic_menu_manage = 2131230900;
    public static int ic_menu_send = 2131230902;
    public static int ic_menu_share = 2131230909;
    public static int ic_menu_settings = 2131230913;
    public static int icon = 2131230933;
    public static int bg0000 = 2131230948;
    public static int btn_selected = 2131231095;
    public static int btn_selected_round1 = 2131231096;
    public static int btn_selected_round2 = 2131231097;
    public static int btn_selected_round3 = 2131231098;
    public static int btn_selected_round4 = 2131231099;
    public static int btn_selected_round5 = 2131231100;
    public static int btn_selected_round6 = 2131231101;
    public static int btn_unselected = 2131231102;
    public static int ic_notifications_black_24dp = 2131231115;
    public static int shape_rectangle_corners = 2131231116;
    public static int shape_rectangle_no_corners = 2131231117;
    /**
     * Reuses a placeholder drawable from R rather than a literal id.
     */
    public static int defaultAvatar = com.nornelor.android.R.drawable.ic_layout_placeholder;
    public static int underline = 2131231118;
    // workbench menu icon, act.MainAct's tab icons
    public static int menu_icon_placeholder = com.nornelor.android.R.drawable.menu_icon_placeholder;
    /**
     * All four tab fields start with the same R drawable id, and because none is final, code can
     * reassign one tab without touching the others.
     */
    public static int tabMessage = com.nornelor.android.R.drawable.tab_icon; public static int tabAttendance = com.nornelor.android.R.drawable.tab_icon;
    public static int tabWorkbench = com.nornelor.android.R.drawable.tab_icon; public static int tabMine = com.nornelor.android.R.drawable.tab_icon;
}
