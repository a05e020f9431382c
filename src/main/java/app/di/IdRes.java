package app.di;

/**
 * Several fields share each line. Values ascend strictly through the whole class even where names
 * do not (nav_gallery follows navigation_notifications), and no two fields share a value, so
 * comparisons tell every pair apart. Place a new field by its value to keep that order.
 */
public abstract class IdRes {
    public static int action_settings = 2131296391; public static int action_span = 2131296401; public static int action_stop = 2131296404; public static int action_send = 2131296405; public static int action_sharing = 2131296411;
    public static int bravo = 2131296517; public static int bt_login = 2131296547; public static int bt_Next = 2131296561; public static int bt_previous = 2131296604; public static int btn_finish = 2131296609;
    public static int btnAdd = 2131296612; public static int btnBack = 2131296613; public static int btnExit = 2131296618; public static int btn_login_getAuthCode = 2131296620; public static int btnNext = 2131296641;
    public static int btnProgress = 2131296642; public static int btnRemove = 2131296643; public static int btn_reset = 2131296644;
    public static int cktxCodePhoneNumber = 2131296721;
    public static int edt_phone1 = 2131296794; public static int edt_phone2 = 2131296795;
    public static int follow = 2131296817; public static int FrameLayout1 = 2131296818; public static int fromAdd = 2131296819;
    public static int imgHead = 2131296820; public static int inputxx = 2131296827; public static int imgCapture = 2131296841; public static int ind_Login = 2131296851; public static int ind_NodeList = 2131296852;
    public static int ind_Profile = 2131296853; public static int ind_TabBar = 2131296854; public static int ind_TaskTab = 2131296856; public static int ind_TaskTabMenu = 2131296857;
    public static int is_single_line = 2131296927;
    public static int labelxx = 2131296943;
    public static int meunSearch = 2131297029; public static int meunSearch_Text = 2131297030;
    public static int menu_opt_delete = 2131297032; public static int menu_opt_edit = 2131297033; public static int menu_opt_feedback = 2131297034; public static int menu_opt_refresh = 2131297036;
    public static int menu_opt_setting = 2131297037; public static int menu_opt_share = 2131297038; public static int menu_opt_update = 2131297039;
    public static int menuSearch_List = 2131297042;
    public static int nav_camera = 2131297044; public static int nav_slideshow = 2131297049; public static int nav_manage = 2131297050; public static int nav_view = 2131297051;
    public static int navigation = 2131297052; public static int navigation_dashboard = 2131297053; public static int navigation_home = 2131297056; public static int navigation_notifications = 2131297057; public static int nav_gallery = 2131297058;
    public static int nav_home = 2131297059; public static int nav_send = 2131297060; public static int nav_share = 2131297061;
    public static int notify_PushAuth = 2131297062; public static int notify_SoundAuth = 2131297063; public static int notify_SwitchAuth = 2131297064; public static int notify_VibrateAuth = 2131297065;
    public static int pageHelp = 2131297066; public static int pageSetting = 2131297067; public static int pageShow = 2131297068;
    public static int panelimg = 2131297070; public static int panelNumberRegion = 2131297071;
    public static int pickDateFrom = 2131297073; public static int pickDateTo = 2131297074; public static int pickTimeFrom = 2131297078;
    public static int pickTimeTo = 2131297079; public static int pickup_PhotoAlbum = 2131297081; public static int pickup_Photograph = 2131297082;
    public static int province = 2131297083; public static int toolbar = 2131297110; public static int txtChangePassword = 2131297111;
    public static int txtService = 2131297114;
    // start: privacy popup, state views
    public static int btn_ok = com.nornelor.android.R.id.btn_ok; public static int btn_reject = com.nornelor.android.R.id.btn_reject;
    public static int tv_desc = com.nornelor.android.R.id.tv_desc; public static int tv_policy_title = com.nornelor.android.R.id.tv_policy_title;
    public static int btnRetry = com.nornelor.android.R.id.btnRetry; public static int emptyLoad = com.nornelor.android.R.id.emptyLoad;
    public static int emptyViewIcon = com.nornelor.android.R.id.emptyViewIcon; public static int errorViewIcon = com.nornelor.android.R.id.errorViewIcon;
    public static int statusHintContent = com.nornelor.android.R.id.statusHintContent; public static int tvLoadingMsg = com.nornelor.android.R.id.tvLoadingMsg;
}
