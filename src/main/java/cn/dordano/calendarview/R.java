package cn.dordano.calendarview;

public final class R {
    private R() {
    }

    public static final class array {
        public static int branch_integer_array=0x7f030000;
        public static int branch_string_array=0x7f030001;
        public static int lunar_first_of_month=0x7f030002;
        public static int lunar_str=0x7f030003;
        public static int month_string_array=0x7f030004;
        public static int solar_festival=0x7f030005;
        public static int solar_term=0x7f030006;
        public static int special_festivals=0x7f030007;
        public static int tradition_festival=0x7f030008;
        public static int trunk_integer_array=0x7f030009;
        public static int trunk_string_array=0x7f03000a;
        public static int week_string_array=0x7f03000b;
        public static int year_view_week_string_array=0x7f03000c;

        private array() {
        }
    }

    public static final class attr {
        public static int calendar_content_view_id = 0x7f0400b9;
        public static int calendar_height = 0x7f0400ba;
        public static int calendar_match_parent = 0x7f0400bb;
        public static int calendar_padding = 0x7f0400bc;
        public static int calendar_padding_left = 0x7f0400bd;
        public static int calendar_padding_right = 0x7f0400be;
        public static int calendar_show_mode = 0x7f0400bf;
        public static int current_day_lunar_text_color = 0x7f0401ab;
        public static int current_day_text_color = 0x7f0401ac;
        public static int current_month_lunar_text_color = 0x7f0401ad;
        public static int current_month_text_color = 0x7f0401ae;
        public static int day_text_size = 0x7f0401c5;
        public static int default_status = 0x7f0401cb;
        public static int gesture_mode = 0x7f04028a;
        public static int lunar_text_size = 0x7f04037f;
        public static int max_multi_select_size = 0x7f0403c9;
        public static int max_select_range = 0x7f0403ca;
        public static int max_year = 0x7f0403cb;
        public static int max_year_day = 0x7f0403cc;
        public static int max_year_month = 0x7f0403cd;
        public static int min_select_range = 0x7f0403df;
        public static int min_year = 0x7f0403e0;
        public static int min_year_day = 0x7f0403e1;
        public static int min_year_month = 0x7f0403e2;
        public static int month_view = 0x7f0403e9;
        public static int month_view_auto_select_day = 0x7f0403ea;
        public static int month_view_scrollable = 0x7f0403eb;
        public static int month_view_show_mode = 0x7f0403ec;
        public static int other_month_lunar_text_color = 0x7f040440;
        public static int other_month_text_color = 0x7f040441;
        public static int scheme_lunar_text_color = 0x7f0404a7;
        public static int scheme_month_text_color = 0x7f0404a8;
        public static int scheme_text = 0x7f0404a9;
        public static int scheme_text_color = 0x7f0404aa;
        public static int scheme_theme_color = 0x7f0404ab;
        public static int select_mode = 0x7f0404b6;
        public static int selected_lunar_text_color = 0x7f0404ba;
        public static int selected_text_color = 0x7f0404bb;
        public static int selected_theme_color = 0x7f0404bc;
        public static int week_background = 0x7f0406e1;
        public static int week_bar_height = 0x7f0406e2;
        public static int week_bar_view = 0x7f0406e3;
        public static int week_line_background = 0x7f0406e4;
        public static int week_line_margin = 0x7f0406e5;
        public static int week_start_with = 0x7f0406e6;
        public static int week_text_color = 0x7f0406e7;
        public static int week_text_size = 0x7f0406e8;
        public static int week_view = 0x7f0406e9;
        public static int week_view_scrollable = 0x7f0406ea;
        public static int year_view = 0x7f0406fd;
        public static int year_view_background = 0x7f0406fe;
        public static int year_view_current_day_text_color = 0x7f0406ff;
        public static int year_view_day_text_color = 0x7f040700;
        public static int year_view_day_text_size = 0x7f040701;
        public static int year_view_month_height = 0x7f040702;
        public static int year_view_month_padding_bottom = 0x7f040703;
        public static int year_view_month_padding_left = 0x7f040704;
        public static int year_view_month_padding_right = 0x7f040705;
        public static int year_view_month_padding_top = 0x7f040706;
        public static int year_view_month_text_color = 0x7f040707;
        public static int year_view_month_text_size = 0x7f040708;
        public static int year_view_padding = 0x7f040709;
        public static int year_view_padding_left = 0x7f04070a;
        public static int year_view_padding_right = 0x7f04070b;
        public static int year_view_scheme_color = 0x7f04070c;
        public static int year_view_scrollable = 0x7f04070d;
        public static int year_view_select_text_color = 0x7f04070e;
        public static int year_view_week_height = 0x7f04070f;
        public static int year_view_week_text_color = 0x7f040710;
        public static int year_view_week_text_size = 0x7f040711;

        private attr() {
        }
    }

    public static final class id {
        public static int both_month_week_view=0x7f09007e;
        public static int default_mode=0x7f0900d8;
        public static int disabled=0x7f0900e7;
        public static int expand=0x7f090107;
        public static int first_day_of_month=0x7f090113;
        public static int frameContent=0x7f090126;
        public static int last_select_day=0x7f090171;
        public static int last_select_day_ignore_current=0x7f090172;
        public static int line=0x7f09017b;
        public static int ll_week=0x7f090187;
        public static int mode_all=0x7f0901ad;
        public static int mode_fix=0x7f0901ae;
        public static int mode_only_current=0x7f0901af;
        public static int mon=0x7f0901b0;
        public static int multi_mode=0x7f0901ce;
        public static int only_month_view=0x7f0901ee;
        public static int only_week_view=0x7f0901ef;
        public static int range_mode=0x7f090235;
        public static int sat=0x7f09025a;
        public static int selectLayout=0x7f090270;
        public static int shrink=0x7f09027b;
        public static int single_mode=0x7f09027d;
        public static int sun=0x7f0902aa;
        public static int vp_month=0x7f090358;
        public static int vp_week=0x7f090359;

        private id() {
        }
    }

    public static final class layout {
        public static int cv_layout_calendar_view = 0x7f0c0026;
        public static int cv_week_bar = 0x7f0c0027;

        private layout() {
        }
    }

    public static final class string {
        public static int app_name=0x7f120090;
        public static int fri=0x7f1200d5;
        public static int mon=0x7f12014e;
        public static int sat=0x7f120206;
        public static int sun=0x7f12021e;
        public static int thu=0x7f120223;
        public static int tue=0x7f120226;
        public static int wed=0x7f120231;

        private string() {
        }
    }

    public static final class styleable {
        public static int[] CalendarLayout = {
                0x7f0400b9, 0x7f0400bf, 0x7f0401cb, 0x7f04028a
        };
        public static int CalendarLayout_calendar_content_view_id = 0x00000000;
        public static int CalendarLayout_calendar_show_mode = 0x00000001;
        public static int CalendarLayout_default_status = 0x00000002;
        public static int CalendarLayout_gesture_mode = 0x00000003;
        public static int[] CalendarView = {
                0x7f0400ba, 0x7f0400bb, 0x7f0400bc, 0x7f0400bd, 0x7f0400be, 0x7f0401ab, 0x7f0401ac, 0x7f0401ad,
                0x7f0401ae, 0x7f0401c5, 0x7f04037f, 0x7f0403c9, 0x7f0403ca, 0x7f0403cb, 0x7f0403cc, 0x7f0403cd,
                0x7f0403df, 0x7f0403e0, 0x7f0403e1, 0x7f0403e2, 0x7f0403e9, 0x7f0403ea, 0x7f0403eb, 0x7f0403ec,
                0x7f040440, 0x7f040441, 0x7f0404a7, 0x7f0404a8, 0x7f0404a9, 0x7f0404aa, 0x7f0404ab, 0x7f0404b6,
                0x7f0404ba, 0x7f0404bb, 0x7f0404bc, 0x7f0406e1, 0x7f0406e2, 0x7f0406e3, 0x7f0406e4, 0x7f0406e5,
                0x7f0406e6, 0x7f0406e7, 0x7f0406e8, 0x7f0406e9, 0x7f0406ea, 0x7f0406fd, 0x7f0406fe, 0x7f0406ff,
                0x7f040700, 0x7f040701, 0x7f040702, 0x7f040703, 0x7f040704, 0x7f040705, 0x7f040706, 0x7f040707,
                0x7f040708, 0x7f040709, 0x7f04070a, 0x7f04070b, 0x7f04070c, 0x7f04070d, 0x7f04070e, 0x7f04070f,
                0x7f040710, 0x7f040711
        };
        public static int CalendarView_calendar_height = 0x00000000;
        public static int CalendarView_calendar_match_parent = 0x00000001;
        public static int CalendarView_calendar_padding = 0x00000002;
        public static int CalendarView_calendar_padding_left = 0x00000003;
        public static int CalendarView_calendar_padding_right = 0x00000004;
        public static int CalendarView_current_day_lunar_text_color = 0x00000005;
        public static int CalendarView_current_day_text_color = 0x00000006;
        public static int CalendarView_current_month_lunar_text_color = 0x00000007;
        public static int CalendarView_current_month_text_color = 0x00000008;
        public static int CalendarView_day_text_size = 0x00000009;
        public static int CalendarView_lunar_text_size = 0x0000000a;
        public static int CalendarView_max_multi_select_size = 0x0000000b;
        public static int CalendarView_max_select_range = 0x0000000c;
        public static int CalendarView_max_year = 0x0000000d;
        public static int CalendarView_max_year_day = 0x0000000e;
        public static int CalendarView_max_year_month = 0x0000000f;
        public static int CalendarView_min_select_range = 0x00000010;
        public static int CalendarView_min_year = 0x00000011;
        public static int CalendarView_min_year_day = 0x00000012;
        public static int CalendarView_min_year_month = 0x00000013;
        public static int CalendarView_month_view = 0x00000014;
        public static int CalendarView_month_view_auto_select_day = 0x00000015;
        public static int CalendarView_month_view_scrollable = 0x00000016;
        public static int CalendarView_month_view_show_mode = 0x00000017;
        public static int CalendarView_other_month_lunar_text_color = 0x00000018;
        public static int CalendarView_other_month_text_color = 0x00000019;
        public static int CalendarView_scheme_lunar_text_color = 0x0000001a;
        public static int CalendarView_scheme_month_text_color = 0x0000001b;
        public static int CalendarView_scheme_text = 0x0000001c;
        public static int CalendarView_scheme_text_color = 0x0000001d;
        public static int CalendarView_scheme_theme_color = 0x0000001e;
        public static int CalendarView_select_mode = 0x0000001f;
        public static int CalendarView_selected_lunar_text_color = 0x00000020;
        public static int CalendarView_selected_text_color = 0x00000021;
        public static int CalendarView_selected_theme_color = 0x00000022;
        public static int CalendarView_week_background = 0x00000023;
        public static int CalendarView_week_bar_height = 0x00000024;
        public static int CalendarView_week_bar_view = 0x00000025;
        public static int CalendarView_week_line_background = 0x00000026;
        public static int CalendarView_week_line_margin = 0x00000027;
        public static int CalendarView_week_start_with = 0x00000028;
        public static int CalendarView_week_text_color = 0x00000029;
        public static int CalendarView_week_text_size = 0x0000002a;
        public static int CalendarView_week_view = 0x0000002b;
        public static int CalendarView_week_view_scrollable = 0x0000002c;
        public static int CalendarView_year_view = 0x0000002d;
        public static int CalendarView_year_view_background = 0x0000002e;
        public static int CalendarView_year_view_current_day_text_color = 0x0000002f;
        public static int CalendarView_year_view_day_text_color = 0x00000030;
        public static int CalendarView_year_view_day_text_size = 0x00000031;
        public static int CalendarView_year_view_month_height = 0x00000032;
        public static int CalendarView_year_view_month_padding_bottom = 0x00000033;
        public static int CalendarView_year_view_month_padding_left = 0x00000034;
        public static int CalendarView_year_view_month_padding_right = 0x00000035;
        public static int CalendarView_year_view_month_padding_top = 0x00000036;
        public static int CalendarView_year_view_month_text_color = 0x00000037;
        public static int CalendarView_year_view_month_text_size = 0x00000038;
        public static int CalendarView_year_view_padding = 0x00000039;
        public static int CalendarView_year_view_padding_left = 0x0000003a;
        public static int CalendarView_year_view_padding_right = 0x0000003b;
        public static int CalendarView_year_view_scheme_color = 0x0000003c;
        public static int CalendarView_year_view_scrollable = 0x0000003d;
        public static int CalendarView_year_view_select_text_color = 0x0000003e;
        public static int CalendarView_year_view_week_height = 0x0000003f;
        public static int CalendarView_year_view_week_text_color = 0x00000040;
        public static int CalendarView_year_view_week_text_size = 0x00000041;

        private styleable() {
        }
    }
}
