package com.xh.stpt;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int actionsheet_dialog_in = 2130771980;

    public static int actionsheet_dialog_out = 2130771981;
  }

  public static final class array {
    private array() {}

    public static int branch_integer_array = 2130903040;

    public static int branch_string_array = 2130903041;

    public static int lunar_first_of_month = 2130903042;

    public static int lunar_str = 2130903043;

    public static int month_string_array = 2130903044;

    public static int solar_festival = 2130903045;

    public static int solar_term = 2130903046;

    public static int special_festivals = 2130903047;

    public static int tradition_festival = 2130903048;

    public static int trunk_integer_array = 2130903049;

    public static int trunk_string_array = 2130903050;

    public static int week_string_array = 2130903051;

    public static int year_view_week_string_array = 2130903052;
  }

  public static final class attr {
    private attr() {}

    public static int arcColor = 2130968625;

    public static int arcWidth = 2130968627;

    public static int auto_select_effect = 2130968638;

    public static int calendar_content_view_id = 2130968703;

    public static int calendar_height = 2130968704;

    public static int calendar_show_mode = 2130968705;

    public static int cardBackgroundColor = 2130968706;

    public static int cardCornerRadius = 2130968707;

    public static int cardElevation = 2130968708;

    public static int cardMaxElevation = 2130968710;

    public static int cardPreventCornerOverlap = 2130968711;

    public static int cardShadowColorEnd = 2130968712;

    public static int cardShadowColorStart = 2130968713;

    public static int cardUseCompatPadding = 2130968714;

    public static int cardViewStyle = 2130968715;

    public static int clockwise = 2130968757;

    public static int contentPadding = 2130968831;

    public static int contentPaddingBottom = 2130968832;

    public static int contentPaddingLeft = 2130968834;

    public static int contentPaddingRight = 2130968835;

    public static int contentPaddingTop = 2130968837;

    public static int current_day_background_color = 2130968861;

    public static int current_day_lunar_text_color = 2130968862;

    public static int current_day_text_color = 2130968863;

    public static int current_month_lunar_text_color = 2130968864;

    public static int current_month_text_color = 2130968865;

    public static int day_text_size = 2130968880;

    public static int default_status = 2130968884;

    public static int gravity = 2130969023;

    public static int lunar_text_size = 2130969193;

    public static int max = 2130969232;

    public static int max_select = 2130969242;

    public static int max_year = 2130969243;

    public static int max_year_month = 2130969244;

    public static int min_year = 2130969253;

    public static int min_year_month = 2130969254;

    public static int month_view = 2130969261;

    public static int month_view_scrollable = 2130969262;

    public static int month_view_show_mode = 2130969263;

    public static int other_month_lunar_text_color = 2130969303;

    public static int other_month_text_color = 2130969304;

    public static int pgmax = 2130969330;

    public static int progress = 2130969345;

    public static int progressColor = 2130969348;

    public static int progressWidth = 2130969349;

    public static int rotation = 2130969365;

    public static int roundColor = 2130969367;

    public static int roundEdges = 2130969368;

    public static int roundProgressColor = 2130969370;

    public static int roundWidth = 2130969371;

    public static int scheme_lunar_text_color = 2130969373;

    public static int scheme_month_text_color = 2130969374;

    public static int scheme_text = 2130969375;

    public static int scheme_text_color = 2130969376;

    public static int scheme_theme_color = 2130969377;

    public static int seekArcStyle = 2130969384;

    public static int selected_lunar_text_color = 2130969388;

    public static int selected_text_color = 2130969389;

    public static int selected_theme_color = 2130969390;

    public static int startAngle = 2130969424;

    public static int strokeColor = 2130969439;

    public static int strokeJoinStyle = 2130969440;

    public static int strokeMiter = 2130969441;

    public static int strokeWidth = 2130969442;

    public static int style = 2130969443;

    public static int sweepAngle = 2130969459;

    public static int textColor = 2130969535;

    public static int textIsDisplayable = 2130969547;

    public static int textSize = 2130969549;

    public static int thumb = 2130969554;

    public static int thumbOffset = 2130969557;

    public static int touchInside = 2130969598;

    public static int touchOutside = 2130969599;

    public static int vertext = 2130969622;

    public static int view_empty = 2130969626;

    public static int view_error = 2130969627;

    public static int view_loading = 2130969628;

    public static int week_background = 2130969637;

    public static int week_bar_height = 2130969638;

    public static int week_bar_view = 2130969639;

    public static int week_line_background = 2130969640;

    public static int week_start_with = 2130969641;

    public static int week_text_color = 2130969642;

    public static int week_text_size = 2130969643;

    public static int week_view = 2130969644;

    public static int week_view_scrollable = 2130969645;

    public static int year_view_background = 2130969659;

    public static int year_view_day_text_color = 2130969660;

    public static int year_view_day_text_size = 2130969661;

    public static int year_view_month_text_color = 2130969662;

    public static int year_view_month_text_size = 2130969663;

    public static int year_view_scheme_color = 2130969664;
  }

  public static final class color {
    private color() {}

    public static int actionsheet_blue = 2131099675;

    public static int actionsheet_gray = 2131099676;

    public static int actionsheet_red = 2131099677;

    public static int air_level1 = 2131099678;

    public static int air_level2 = 2131099679;

    public static int air_level3 = 2131099680;

    public static int air_level4 = 2131099681;

    public static int air_level5 = 2131099682;

    public static int air_level6 = 2131099683;

    public static int alertdialog_line = 2131099684;

    public static int black = 2131099691;

    public static int color_1E1E1E = 2131099705;

    public static int color_1F1F1F = 2131099706;

    public static int color_535353 = 2131099707;

    public static int color_727272 = 2131099708;

    public static int color_929292 = 2131099709;

    public static int color_main_blue = 2131099710;

    public static int color_total_qian = 2131099711;

    public static int color_wgline = 2131099712;

    public static int color_white = 2131099713;

    public static int purple_200 = 2131100238;

    public static int purple_500 = 2131100239;

    public static int purple_700 = 2131100240;

    public static int te = 2131100254;

    public static int te1 = 2131100255;

    public static int teal_200 = 2131100256;

    public static int teal_700 = 2131100257;

    public static int test = 2131100258;

    public static int trans = 2131100264;

    public static int white = 2131100265;

    public static int wlever_1 = 2131100266;

    public static int wlever_10 = 2131100267;

    public static int wlever_11 = 2131100268;

    public static int wlever_12 = 2131100269;

    public static int wlever_2 = 2131100270;

    public static int wlever_3 = 2131100271;

    public static int wlever_4 = 2131100272;

    public static int wlever_5 = 2131100273;

    public static int wlever_6 = 2131100274;

    public static int wlever_7 = 2131100275;

    public static int wlever_8 = 2131100276;

    public static int wlever_9 = 2131100277;
  }

  public static final class dimen {
    private dimen() {}

    public static int cardview_compat_inset_shadow = 2131165267;

    public static int cardview_default_elevation = 2131165268;

    public static int cardview_default_radius = 2131165269;

    public static int dp_1 = 2131165330;

    public static int dp_10 = 2131165331;

    public static int dp_100 = 2131165332;

    public static int dp_11 = 2131165333;

    public static int dp_12 = 2131165334;

    public static int dp_120 = 2131165335;

    public static int dp_13 = 2131165336;

    public static int dp_133 = 2131165337;

    public static int dp_135 = 2131165338;

    public static int dp_14 = 2131165339;

    public static int dp_145 = 2131165340;

    public static int dp_147 = 2131165341;

    public static int dp_15 = 2131165342;

    public static int dp_16 = 2131165343;

    public static int dp_160 = 2131165344;

    public static int dp_17 = 2131165345;

    public static int dp_18 = 2131165346;

    public static int dp_19 = 2131165347;

    public static int dp_2 = 2131165348;

    public static int dp_20 = 2131165349;

    public static int dp_200 = 2131165350;

    public static int dp_21 = 2131165351;

    public static int dp_22 = 2131165352;

    public static int dp_23 = 2131165353;

    public static int dp_24 = 2131165354;

    public static int dp_240 = 2131165355;

    public static int dp_25 = 2131165356;

    public static int dp_26 = 2131165357;

    public static int dp_260 = 2131165358;

    public static int dp_27 = 2131165359;

    public static int dp_28 = 2131165360;

    public static int dp_280 = 2131165361;

    public static int dp_29 = 2131165362;

    public static int dp_3 = 2131165363;

    public static int dp_30 = 2131165364;

    public static int dp_312 = 2131165365;

    public static int dp_37 = 2131165366;

    public static int dp_4 = 2131165367;

    public static int dp_40 = 2131165368;

    public static int dp_45 = 2131165369;

    public static int dp_49 = 2131165370;

    public static int dp_5 = 2131165371;

    public static int dp_50 = 2131165372;

    public static int dp_54 = 2131165373;

    public static int dp_59 = 2131165374;

    public static int dp_6 = 2131165375;

    public static int dp_65 = 2131165376;

    public static int dp_7 = 2131165377;

    public static int dp_70 = 2131165378;

    public static int dp_8 = 2131165379;

    public static int dp_80 = 2131165380;

    public static int dp_9 = 2131165381;

    public static int dp_92 = 2131165382;

    public static int height_titlebar = 2131165386;

    public static int text_10 = 2131165813;

    public static int text_11 = 2131165814;

    public static int text_12 = 2131165815;

    public static int text_13 = 2131165816;

    public static int text_14 = 2131165817;

    public static int text_15 = 2131165818;

    public static int text_16 = 2131165819;

    public static int text_17 = 2131165820;

    public static int text_18 = 2131165821;

    public static int text_19 = 2131165822;

    public static int text_20 = 2131165823;

    public static int text_21 = 2131165824;

    public static int text_24 = 2131165825;

    public static int text_27 = 2131165826;

    public static int text_40 = 2131165827;

    public static int text_8 = 2131165828;

    public static int text_9 = 2131165829;

    public static int total_magin = 2131165838;
  }

  public static final class drawable {
    private drawable() {}

    public static int actionsheet_top_normal = 2131230806;

    public static int alert_bg = 2131230807;

    public static int alert_btn_left_pressed = 2131230808;

    public static int alert_btn_right_pressed = 2131230809;

    public static int alert_btn_single_pressed = 2131230810;

    public static int alertdialog_left_selector = 2131230811;

    public static int alertdialog_right_selector = 2131230812;

    public static int alertdialog_single_selector = 2131230813;

    public static int around_allwhite = 2131230814;

    public static int around_allwhite_bluebtn = 2131230815;

    public static int around_allwhite_login = 2131230816;

    public static int around_allwhite_login_left_select = 2131230817;

    public static int around_allwhite_login_left_unselect = 2131230818;

    public static int around_allwhite_login_right_select = 2131230819;

    public static int around_allwhite_login_right_unselect = 2131230820;

    public static int around_allwhite_loginbtn = 2131230821;

    public static int around_allwhite_logininput = 2131230822;

    public static int around_blue = 2131230823;

    public static int around_blue_light = 2131230824;

    public static int around_blue_notice = 2131230825;

    public static int around_citylist_s = 2131230826;

    public static int around_exit = 2131230827;

    public static int around_leftwhite = 2131230828;

    public static int around_quanxian = 2131230829;

    public static int around_searchtag_bq = 2131230830;

    public static int around_top_left_s = 2131230831;

    public static int around_top_right_s = 2131230832;

    public static int around_white = 2131230833;

    public static int around_yzm = 2131230834;

    public static int bishui_type_bg = 2131230837;

    public static int bs_round_top_type = 2131230838;

    public static int bs_round_top_type_n = 2131230839;

    public static int button_bg = 2131230848;

    public static int button_corner_1 = 2131230849;

    public static int button_corner_ver = 2131230850;

    public static int circle_gray = 2131230851;

    public static int circle_green = 2131230852;

    public static int circle_green10 = 2131230853;

    public static int circle_red = 2131230854;

    public static int circle_red10 = 2131230855;

    public static int citycs_type_s = 2131230856;

    public static int dots2 = 2131230862;

    public static int dots_blue = 2131230863;

    public static int dots_green = 2131230864;

    public static int dots_orange = 2131230865;

    public static int dots_pink = 2131230866;

    public static int dots_red = 2131230867;

    public static int drawable_gk = 2131230868;

    public static int drawable_wg = 2131230869;

    public static int edittext_bg = 2131230870;

    public static int failure = 2131230871;

    public static int fanhui = 2131230872;

    public static int fill1_bg = 2131230873;

    public static int fill2_bg = 2131230874;

    public static int fill3_bg = 2131230875;

    public static int fill4_bg = 2131230876;

    public static int fill5_bg = 2131230877;

    public static int gdy_klw_jbbg = 2131230878;

    public static int gdy_no2_jbbg = 2131230879;

    public static int gdy_so2_jbbg = 2131230880;

    public static int hmd_none = 2131230881;

    public static int home_all_blue = 2131230882;

    public static int home_center_blue_leftw = 2131230883;

    public static int home_center_blue_rigw = 2131230884;

    public static int home_center_white = 2131230885;

    public static int home_left_blue = 2131230886;

    public static int home_left_blue_rigw = 2131230887;

    public static int home_left_white = 2131230888;

    public static int home_right_blue_leftw = 2131230889;

    public static int home_right_white_leftw = 2131230890;

    public static int home_top_bg = 2131230891;

    public static int ic_arrow_down = 2131230892;

    public static int ic_launcher = 2131230895;

    public static int ic_launcher_background = 2131230896;

    public static int ic_launcher_foreground = 2131230897;

    public static int ic_nowifi = 2131230905;

    public static int ic_warn = 2131230906;

    public static int jb_line = 2131230907;

    public static int jianbian_bottom = 2131230908;

    public static int jianbian_top = 2131230909;

    public static int lt_feedback_n = 2131230910;

    public static int lt_pm_bg = 2131230911;

    public static int lt_pm_itembg = 2131230912;

    public static int lt_type_n = 2131230913;

    public static int lt_type_s = 2131230914;

    public static int main_round_bg = 2131230923;

    public static int main_round_mbbg = 2131230924;

    public static int map_selectcity_bg = 2131230925;

    public static int marker_round_bg = 2131230926;

    public static int marker_round_tmbg = 2131230927;

    public static int mb_blue = 2131230938;

    public static int mb_jb_bg = 2131230939;

    public static int mb_white = 2131230940;

    public static int miaobian_blue = 2131230941;

    public static int miaobian_corner = 2131230942;

    public static int miaobian_corner_blue = 2131230943;

    public static int miaobian_corner_err = 2131230944;

    public static int miaobian_map_fw = 2131230945;

    public static int miaobian_map_fwbg = 2131230946;

    public static int notice_bottom_white = 2131230958;

    public static int paiwukou_dbfx = 2131230971;

    public static int paiwukou_jc = 2131230972;

    public static int paiwukou_jdbg = 2131230973;

    public static int paiwukou_wjc = 2131230974;

    public static int qj_water_jb1 = 2131230975;

    public static int qj_water_jb2 = 2131230976;

    public static int qj_water_jb3 = 2131230977;

    public static int qj_water_jb_down = 2131230978;

    public static int qj_water_jb_up = 2131230979;

    public static int qrcode_scan_frame = 2131230980;

    public static int qrcode_scan_scaner = 2131230981;

    public static int round_all_white = 2131230982;

    public static int round_buttonbg_pink = 2131230983;

    public static int round_buttonbg_white = 2131230984;

    public static int round_corner_blue_1_2_new = 2131230985;

    public static int round_corner_blue_1_2_white_new = 2131230986;

    public static int round_corner_blue_2_1_new = 2131230987;

    public static int round_corner_blue_2_2_new = 2131230988;

    public static int round_corner_blue_center = 2131230989;

    public static int round_corner_blue_white_center = 2131230990;

    public static int round_corner_blue_white_gb = 2131230991;

    public static int round_corner_blue_white_left = 2131230992;

    public static int round_corner_blue_white_right = 2131230993;

    public static int round_corner_bot = 2131230994;

    public static int round_corner_dbbg = 2131230995;

    public static int round_corner_green = 2131230996;

    public static int round_corner_green2_ty = 2131230997;

    public static int round_corner_greendark = 2131230998;

    public static int round_corner_top = 2131230999;

    public static int round_corner_white_blue_center = 2131231000;

    public static int round_corner_white_blue_left = 2131231001;

    public static int round_corner_white_blue_right = 2131231002;

    public static int round_green = 2131231003;

    public static int round_red = 2131231004;

    public static int round_water1 = 2131231005;

    public static int round_water2 = 2131231006;

    public static int round_water3 = 2131231007;

    public static int round_water4 = 2131231008;

    public static int round_white = 2131231009;

    public static int sanjiao = 2131231010;

    public static int selector_7cs_centerbg = 2131231011;

    public static int selector_7cs_leftbg = 2131231012;

    public static int selector_7cs_rightbg = 2131231013;

    public static int selector_bg_feedback_tab = 2131231014;

    public static int selector_bg_lt_tab = 2131231015;

    public static int selector_bg_timetype = 2131231016;

    public static int selector_btn_home_tab_1 = 2131231017;

    public static int selector_btn_home_tab_2 = 2131231018;

    public static int selector_btn_home_tab_3 = 2131231019;

    public static int selector_btn_home_tab_4 = 2131231020;

    public static int selector_btn_pressed = 2131231021;

    public static int selector_color_7cs = 2131231022;

    public static int selector_color_lt_tab = 2131231023;

    public static int selector_color_main_tab = 2131231024;

    public static int selector_color_main_white = 2131231025;

    public static int selector_color_timetype = 2131231026;

    public static int selector_login = 2131231027;

    public static int selector_total_radiobtn = 2131231028;

    public static int selector_zhuanti = 2131231029;

    public static int station_jb = 2131231030;

    public static int station_mb = 2131231031;

    public static int station_round_blue = 2131231032;

    public static int station_round_gray = 2131231033;

    public static int station_round_green = 2131231034;

    public static int stationcs_type_s = 2131231035;

    public static int stationcs_type_select = 2131231036;

    public static int stationdialy_jb = 2131231037;

    public static int success = 2131231038;

    public static int targetkh_titlebg = 2131231039;

    public static int task_item_pg_bg = 2131231040;

    public static int task_jb_bg = 2131231041;

    public static int time_type_bg = 2131231044;

    public static int timetitle_titlebg = 2131231045;

    public static int timetypebg_n = 2131231046;

    public static int timetypebg_y = 2131231047;

    public static int title_jb = 2131231048;

    public static int total_type_select = 2131231051;

    public static int totalview_titlebg = 2131231052;

    public static int totalview_titlebg_blue = 2131231053;

    public static int totalview_titlebg_blue_whit = 2131231054;

    public static int trans_bg = 2131231055;

    public static int tshu_jb = 2131231056;

    public static int tu_gjw_jbbg = 2131231057;

    public static int tu_nongcun_2 = 2131231058;

    public static int tu_nongcun_3 = 2131231059;

    public static int tu_nongcun_4 = 2131231060;

    public static int tu_nongcun_5 = 2131231061;

    public static int tu_nongcun_d = 2131231062;

    public static int tu_nongcun_jg = 2131231063;

    public static int tu_nongcun_jgw = 2131231064;

    public static int tu_nongcun_round = 2131231065;

    public static int tu_nongcun_x = 2131231066;

    public static int tu_nongcun_z = 2131231067;

    public static int tu_skw_jbbg = 2131231068;

    public static int water_jb_green = 2131231069;

    public static int water_jb_red = 2131231070;

    public static int wifi = 2131231071;

    public static int zhuanti_all_total = 2131231072;

    public static int zhuanti_all_white = 2131231073;

    public static int zhuanti_left = 2131231074;

    public static int zhuanti_left_white = 2131231075;

    public static int zhuanti_right = 2131231076;

    public static int zhuanti_select = 2131231077;

    public static int zhuanti_unselect = 2131231078;

    public static int zhuanti_unselect_topyuan = 2131231079;

    public static int zhuanti_unselect_youshang = 2131231080;

    public static int zhuanti_unselect_youxia = 2131231081;

    public static int zhuanti_unselect_youxiazuoshang = 2131231082;

    public static int zl_jb_bg = 2131231083;
  }

  public static final class id {
    private id() {}

    public static int FILL = 2131296260;

    public static int STROKE = 2131296268;

    public static int ad_rl = 2131296325;

    public static int assiss_ll_1 = 2131296335;

    public static int assiss_ll_2 = 2131296336;

    public static int assiss_ll_3 = 2131296337;

    public static int assiss_tv_1 = 2131296338;

    public static int assiss_tv_12 = 2131296339;

    public static int assiss_tv_12_now = 2131296340;

    public static int assiss_tv_2 = 2131296341;

    public static int assiss_tv_22 = 2131296342;

    public static int assiss_tv_22_now = 2131296343;

    public static int assiss_tv_3 = 2131296344;

    public static int assiss_tv_32 = 2131296345;

    public static int assiss_tv_32_now = 2131296346;

    public static int barchart_gdy = 2131296352;

    public static int barchart_pwk_gmfx = 2131296353;

    public static int barchart_tu_bl = 2131296354;

    public static int barchart_tu_dj = 2131296355;

    public static int barchart_water1 = 2131296356;

    public static int barchart_water2 = 2131296357;

    public static int barchart_water_byd = 2131296358;

    public static int barchart_water_dj = 2131296359;

    public static int barchart_water_total = 2131296360;

    public static int bc_citydetail = 2131296363;

    public static int bc_dwfb = 2131296364;

    public static int bc_fbqk = 2131296365;

    public static int bc_water_item = 2131296366;

    public static int both_month_week_view = 2131296370;

    public static int btn_neg = 2131296373;

    public static int btn_new_refresh = 2131296374;

    public static int btn_pos = 2131296375;

    public static int calendarView = 2131296377;

    public static int center = 2131296379;

    public static int chs_datagroup = 2131296392;

    public static int columnChart_line = 2131296399;

    public static int comlinechart = 2131296400;

    public static int comlinechart2 = 2131296401;

    public static int confirm = 2131296403;

    public static int cv_capture = 2131296415;

    public static int day_pv = 2131296417;

    public static int day_text = 2131296418;

    public static int error_refresh = 2131296452;

    public static int et_1 = 2131296453;

    public static int et_2 = 2131296454;

    public static int et_3 = 2131296455;

    public static int et_input = 2131296456;

    public static int et_inputmsg = 2131296457;

    public static int et_mubiao = 2131296458;

    public static int et_new = 2131296459;

    public static int et_newagain = 2131296460;

    public static int et_old = 2131296461;

    public static int et_phonenum = 2131296462;

    public static int et_psw = 2131296463;

    public static int et_search = 2131296464;

    public static int et_username = 2131296465;

    public static int et_yzm = 2131296466;

    public static int expand = 2131296468;

    public static int fl_bishui_content = 2131296478;

    public static int fl_main_content = 2131296479;

    public static int fl_turang_content = 2131296480;

    public static int frameContent = 2131296485;

    public static int goto_duibi = 2131296489;

    public static int grid_1 = 2131296492;

    public static int gv_allshow = 2131296496;

    public static int gv_area = 2131296497;

    public static int gv_citys = 2131296498;

    public static int gv_num = 2131296499;

    public static int hbc_tj = 2131296500;

    public static int hbc_tj2 = 2131296501;

    public static int hbc_tj3 = 2131296502;

    public static int header_arrow = 2131296503;

    public static int header_progress = 2131296504;

    public static int header_tv = 2131296506;

    public static int hour_pv = 2131296511;

    public static int hour_text = 2131296512;

    public static int hs1 = 2131296513;

    public static int hs2 = 2131296514;

    public static int img_line = 2131296521;

    public static int immersion_navigation_bar_view = 2131296522;

    public static int immersion_status_bar_view = 2131296523;

    public static int iv_1 = 2131296533;

    public static int iv_2 = 2131296534;

    public static int iv_3 = 2131296535;

    public static int iv_4 = 2131296536;

    public static int iv_air_daytb = 2131296537;

    public static int iv_air_yeartb = 2131296538;

    public static int iv_aqi = 2131296539;

    public static int iv_aqian = 2131296540;

    public static int iv_back = 2131296541;

    public static int iv_big = 2131296542;

    public static int iv_chacha = 2131296543;

    public static int iv_clean = 2131296544;

    public static int iv_co = 2131296545;

    public static int iv_co_avg = 2131296546;

    public static int iv_co_min = 2131296547;

    public static int iv_coan = 2131296548;

    public static int iv_del = 2131296549;

    public static int iv_deletepic = 2131296550;

    public static int iv_dots = 2131296551;

    public static int iv_dui = 2131296552;

    public static int iv_gk = 2131296553;

    public static int iv_gth1 = 2131296554;

    public static int iv_gth2 = 2131296555;

    public static int iv_icon = 2131296556;

    public static int iv_index = 2131296557;

    public static int iv_index_avg = 2131296558;

    public static int iv_index_min = 2131296559;

    public static int iv_indexan = 2131296560;

    public static int iv_jzmm = 2131296561;

    public static int iv_latian_pm25bh = 2131296562;

    public static int iv_latian_yltbh = 2131296563;

    public static int iv_latian_zwrbh = 2131296564;

    public static int iv_level = 2131296565;

    public static int iv_long = 2131296566;

    public static int iv_map_tuli = 2131296567;

    public static int iv_next = 2131296568;

    public static int iv_no2 = 2131296569;

    public static int iv_no2_avg = 2131296570;

    public static int iv_no2_min = 2131296571;

    public static int iv_no2an = 2131296572;

    public static int iv_o3 = 2131296573;

    public static int iv_o38 = 2131296574;

    public static int iv_o38an = 2131296575;

    public static int iv_o3_avg = 2131296576;

    public static int iv_o3_min = 2131296577;

    public static int iv_o3an = 2131296578;

    public static int iv_onlinestate = 2131296579;

    public static int iv_order = 2131296580;

    public static int iv_pic = 2131296581;

    public static int iv_pm10 = 2131296582;

    public static int iv_pm10_avg = 2131296583;

    public static int iv_pm10_min = 2131296584;

    public static int iv_pm10an = 2131296585;

    public static int iv_pm25 = 2131296586;

    public static int iv_pm25_avg = 2131296587;

    public static int iv_pm25_min = 2131296588;

    public static int iv_pm25an = 2131296589;

    public static int iv_qntq = 2131296590;

    public static int iv_rbtn = 2131296591;

    public static int iv_sc = 2131296592;

    public static int iv_shouqi = 2131296593;

    public static int iv_show1 = 2131296594;

    public static int iv_show2 = 2131296595;

    public static int iv_showname = 2131296596;

    public static int iv_showold = 2131296597;

    public static int iv_shuaxin = 2131296598;

    public static int iv_sk = 2131296599;

    public static int iv_so2 = 2131296600;

    public static int iv_so2_avg = 2131296601;

    public static int iv_so2_min = 2131296602;

    public static int iv_so2an = 2131296603;

    public static int iv_sosu = 2131296604;

    public static int iv_ss = 2131296605;

    public static int iv_sy = 2131296606;

    public static int iv_tishi = 2131296607;

    public static int iv_titilebar_back = 2131296608;

    public static int iv_titilebar_right = 2131296609;

    public static int iv_tl = 2131296610;

    public static int iv_toqj = 2131296611;

    public static int iv_tq = 2131296612;

    public static int iv_tuli = 2131296613;

    public static int iv_water1 = 2131296614;

    public static int iv_water2 = 2131296615;

    public static int iv_water3 = 2131296616;

    public static int iv_water4 = 2131296617;

    public static int iv_water5 = 2131296618;

    public static int iv_water_showname = 2131296619;

    public static int iv_water_type = 2131296620;

    public static int iv_watertype_next = 2131296621;

    public static int iv_watertype_pre = 2131296622;

    public static int iv_yezi = 2131296623;

    public static int iv_ylt_avg = 2131296624;

    public static int iv_ylt_min = 2131296625;

    public static int iv_yltstb = 2131296626;

    public static int iv_zddl = 2131296627;

    public static int iv_zwrtstb = 2131296628;

    public static int lLayout_bg = 2131296631;

    public static int lLayout_content = 2131296632;

    public static int layout = 2131296634;

    public static int layout_capture = 2131296635;

    public static int lc_detail_qs = 2131296636;

    public static int lc_gdy = 2131296637;

    public static int lc_lines = 2131296638;

    public static int lc_target_1 = 2131296639;

    public static int lc_target_2 = 2131296640;

    public static int lc_target_3 = 2131296641;

    public static int lc_tu_1 = 2131296642;

    public static int lc_tu_2 = 2131296643;

    public static int lc_tu_3 = 2131296644;

    public static int lc_water = 2131296645;

    public static int left = 2131296646;

    public static int line = 2131296648;

    public static int line_chart = 2131296651;

    public static int line_chart_zdz = 2131296652;

    public static int linearLayout_switch_model = 2131296654;

    public static int list_1 = 2131296656;

    public static int list_map_air = 2131296658;

    public static int list_map_tu = 2131296659;

    public static int list_title = 2131296660;

    public static int ll_1 = 2131296661;

    public static int ll_10 = 2131296662;

    public static int ll_11 = 2131296663;

    public static int ll_12 = 2131296664;

    public static int ll_13 = 2131296665;

    public static int ll_14 = 2131296666;

    public static int ll_15 = 2131296667;

    public static int ll_16 = 2131296668;

    public static int ll_168city = 2131296669;

    public static int ll_17 = 2131296670;

    public static int ll_18 = 2131296671;

    public static int ll_19 = 2131296672;

    public static int ll_2 = 2131296673;

    public static int ll_20 = 2131296674;

    public static int ll_21 = 2131296675;

    public static int ll_22 = 2131296676;

    public static int ll_3 = 2131296677;

    public static int ll_4 = 2131296678;

    public static int ll_5 = 2131296679;

    public static int ll_6 = 2131296680;

    public static int ll_7 = 2131296681;

    public static int ll_8 = 2131296682;

    public static int ll_9 = 2131296683;

    public static int ll_aboutus = 2131296684;

    public static int ll_add = 2131296685;

    public static int ll_air = 2131296686;

    public static int ll_air_dishi = 2131296687;

    public static int ll_all = 2131296688;

    public static int ll_aqi = 2131296689;

    public static int ll_autozd = 2131296690;

    public static int ll_bg = 2131296691;

    public static int ll_bnbg = 2131296692;

    public static int ll_bottom = 2131296693;

    public static int ll_bs = 2131296694;

    public static int ll_change1 = 2131296695;

    public static int ll_change2 = 2131296696;

    public static int ll_change3 = 2131296697;

    public static int ll_change_type = 2131296698;

    public static int ll_change_type_water = 2131296699;

    public static int ll_changepsw = 2131296700;

    public static int ll_checkup = 2131296701;

    public static int ll_chengeuser = 2131296702;

    public static int ll_citylist = 2131296703;

    public static int ll_citystation_type = 2131296704;

    public static int ll_cleancash = 2131296705;

    public static int ll_co_2 = 2131296706;

    public static int ll_cygn = 2131296707;

    public static int ll_danzdc = 2131296708;

    public static int ll_daohang = 2131296709;

    public static int ll_datagroup = 2131296710;

    public static int ll_day = 2131296711;

    public static int ll_dbs = 2131296712;

    public static int ll_dbszbfx = 2131296713;

    public static int ll_ddl = 2131296714;

    public static int ll_dpicker_byday = 2131296715;

    public static int ll_dpicker_orderby = 2131296716;

    public static int ll_duozdc = 2131296717;

    public static int ll_fbjd = 2131296718;

    public static int ll_feedback = 2131296719;

    public static int ll_ffpwxk = 2131296720;

    public static int ll_firstcolumn = 2131296721;

    public static int ll_fz = 2131296722;

    public static int ll_gdy = 2131296723;

    public static int ll_gk = 2131296724;

    public static int ll_gkz = 2131296725;

    public static int ll_gotomap = 2131296726;

    public static int ll_gsk = 2131296727;

    public static int ll_gudingyuan = 2131296728;

    public static int ll_gzcx = 2131296729;

    public static int ll_gzfx = 2131296730;

    public static int ll_head = 2131296731;

    public static int ll_hx = 2131296732;

    public static int ll_issqs = 2131296733;

    public static int ll_jcsy = 2131296734;

    public static int ll_jcxx1 = 2131296735;

    public static int ll_jrdb = 2131296736;

    public static int ll_jrlj = 2131296737;

    public static int ll_jt = 2131296738;

    public static int ll_jzmm = 2131296739;

    public static int ll_kaifa = 2131296740;

    public static int ll_kqzlljqk = 2131296741;

    public static int ll_left = 2131296742;

    public static int ll_level = 2131296743;

    public static int ll_ljnotshow = 2131296744;

    public static int ll_lt = 2131296745;

    public static int ll_lv = 2131296746;

    public static int ll_lv10 = 2131296747;

    public static int ll_mbjddbs = 2131296748;

    public static int ll_mbjdzdz = 2131296749;

    public static int ll_mbkh = 2131296750;

    public static int ll_msg = 2131296751;

    public static int ll_msglist = 2131296752;

    public static int ll_msgshow = 2131296753;

    public static int ll_net_err = 2131296754;

    public static int ll_no = 2131296755;

    public static int ll_no2_2 = 2131296756;

    public static int ll_noth = 2131296757;

    public static int ll_o3 = 2131296758;

    public static int ll_o3_2 = 2131296759;

    public static int ll_onlinestate = 2131296760;

    public static int ll_pic = 2131296761;

    public static int ll_pm10 = 2131296762;

    public static int ll_pm25 = 2131296763;

    public static int ll_progress = 2131296764;

    public static int ll_qs = 2131296765;

    public static int ll_qs_char = 2131296766;

    public static int ll_qx = 2131296767;

    public static int ll_renwu = 2131296768;

    public static int ll_right = 2131296769;

    public static int ll_rw = 2131296770;

    public static int ll_search = 2131296771;

    public static int ll_searchhis = 2131296772;

    public static int ll_secondcolumn = 2131296773;

    public static int ll_select = 2131296774;

    public static int ll_setdbzs = 2131296775;

    public static int ll_sevenday = 2131296776;

    public static int ll_shaixuan = 2131296777;

    public static int ll_shonum = 2131296778;

    public static int ll_sk = 2131296779;

    public static int ll_snpm = 2131296780;

    public static int ll_so2_2 = 2131296781;

    public static int ll_station_type = 2131296782;

    public static int ll_stationdetail_six = 2131296783;

    public static int ll_stationdialy = 2131296784;

    public static int ll_stationnameshow = 2131296785;

    public static int ll_stationzb = 2131296786;

    public static int ll_sx = 2131296787;

    public static int ll_sy = 2131296788;

    public static int ll_tb = 2131296789;

    public static int ll_tdfx = 2131296790;

    public static int ll_thirdcolumn = 2131296791;

    public static int ll_time_start_end = 2131296792;

    public static int ll_tocityxz = 2131296793;

    public static int ll_today = 2131296794;

    public static int ll_total = 2131296795;

    public static int ll_tq = 2131296796;

    public static int ll_tu = 2131296797;

    public static int ll_tu2 = 2131296798;

    public static int ll_txshow = 2131296799;

    public static int ll_type = 2131296800;

    public static int ll_types = 2131296801;

    public static int ll_typeselect = 2131296802;

    public static int ll_uphis = 2131296803;

    public static int ll_upmsg = 2131296804;

    public static int ll_vermsg = 2131296805;

    public static int ll_water = 2131296806;

    public static int ll_water1 = 2131296807;

    public static int ll_water2 = 2131296808;

    public static int ll_water3 = 2131296809;

    public static int ll_water4 = 2131296810;

    public static int ll_water5 = 2131296811;

    public static int ll_water_legend = 2131296812;

    public static int ll_water_type = 2131296813;

    public static int ll_waternameshow = 2131296814;

    public static int ll_watertype_time = 2131296815;

    public static int ll_weather = 2131296816;

    public static int ll_week = 2131296817;

    public static int ll_wrrl = 2131296818;

    public static int ll_wrwpfk = 2131296819;

    public static int ll_xiansuo = 2131296820;

    public static int ll_xscz = 2131296821;

    public static int ll_yanchen = 2131296822;

    public static int ll_ydshow = 2131296823;

    public static int ll_yes = 2131296824;

    public static int ll_yestday = 2131296825;

    public static int ll_yjyb = 2131296826;

    public static int ll_yltsbl = 2131296827;

    public static int ll_ysxy = 2131296828;

    public static int ll_yzm = 2131296829;

    public static int ll_yzn_se = 2131296830;

    public static int ll_zcfg = 2131296831;

    public static int ll_zddl = 2131296832;

    public static int ll_zdjk = 2131296833;

    public static int ll_zdz = 2131296834;

    public static int ll_zdzzbfx = 2131296835;

    public static int ll_zhmm = 2131296836;

    public static int ll_zhmm_se = 2131296837;

    public static int ll_zhzsgxl = 2131296838;

    public static int ll_zjqs = 2131296839;

    public static int ll_zl = 2131296840;

    public static int ll_zxpk = 2131296841;

    public static int ll_zxt_dbs = 2131296842;

    public static int ll_zxt_zdz = 2131296843;

    public static int lv_allmsg = 2131296844;

    public static int lv_city = 2131296845;

    public static int lv_cityname = 2131296846;

    public static int lv_citynames = 2131296847;

    public static int lv_cityselect = 2131296848;

    public static int lv_citystation = 2131296849;

    public static int lv_citytypeselect = 2131296850;

    public static int lv_his = 2131296851;

    public static int lv_left = 2131296852;

    public static int lv_msg = 2131296853;

    public static int lv_search = 2131296854;

    public static int lv_search_result = 2131296855;

    public static int lv_sichuan = 2131296856;

    public static int lv_targetkh = 2131296857;

    public static int lv_vh = 2131296858;

    public static int lv_water_legend = 2131296859;

    public static int lv_xscz = 2131296860;

    public static int lv_zhuanti = 2131296861;

    public static int map = 2131296862;

    public static int map_tuli = 2131296863;

    public static int mdw_jidu = 2131296884;

    public static int mdw_pv = 2131296885;

    public static int mgv_bzc = 2131296887;

    public static int mgv_detail = 2131296888;

    public static int mgv_gdy_fb = 2131296889;

    public static int mgv_gn = 2131296890;

    public static int mgv_items = 2131296891;

    public static int mgv_jcxx = 2131296892;

    public static int mgv_jg = 2131296893;

    public static int mgv_legend = 2131296894;

    public static int mgv_legend2 = 2131296895;

    public static int mgv_legend3 = 2131296896;

    public static int mgv_pic = 2131296897;

    public static int mgv_six_cs = 2131296898;

    public static int mgv_types = 2131296899;

    public static int minute_pv = 2131296902;

    public static int minute_text = 2131296903;

    public static int mlv_allmsg = 2131296904;

    public static int mlv_gdy_type = 2131296905;

    public static int mlv_gk = 2131296906;

    public static int mlv_guo = 2131296907;

    public static int mlv_gz = 2131296908;

    public static int mlv_lbtj = 2131296909;

    public static int mlv_legend = 2131296910;

    public static int mlv_lt_pm = 2131296911;

    public static int mlv_sheng = 2131296912;

    public static int mlv_station_type = 2131296913;

    public static int mlv_task_tj = 2131296914;

    public static int mlv_tu1_pj = 2131296915;

    public static int mlv_water_type = 2131296916;

    public static int mode_all = 2131296917;

    public static int mode_fix = 2131296918;

    public static int mode_only_current = 2131296919;

    public static int mon = 2131296920;

    public static int month_pv = 2131296926;

    public static int month_text = 2131296927;

    public static int mpc_hyfx = 2131296930;

    public static int nsv_show = 2131296969;

    public static int only_month_view = 2131296972;

    public static int only_week_view = 2131296973;

    public static int pc_yltbl = 2131296985;

    public static int pc_zhzs = 2131296986;

    public static int pie_chart = 2131296989;

    public static int pie_chart_gjw = 2131296990;

    public static int pie_chart_gjw2 = 2131296991;

    public static int pie_chart_gjw3 = 2131296992;

    public static int pie_chart_skw = 2131296993;

    public static int piechart_task = 2131296994;

    public static int prl_stationgz = 2131296998;

    public static int ptl_t = 2131297001;

    public static int radioGroup = 2131297003;

    public static int radio_airindex = 2131297004;

    public static int radio_aqi = 2131297005;

    public static int radio_co = 2131297006;

    public static int radio_no2 = 2131297007;

    public static int radio_o3 = 2131297008;

    public static int radio_pm10 = 2131297009;

    public static int radio_pm25 = 2131297010;

    public static int radio_so2 = 2131297011;

    public static int rb_jinri = 2131297013;

    public static int rb_shishi = 2131297014;

    public static int rb_tu_ybfx = 2131297015;

    public static int rb_tu_zdfx = 2131297016;

    public static int rb_water13 = 2131297017;

    public static int rb_water_lv = 2131297018;

    public static int rbtn_air = 2131297019;

    public static int rbtn_bottom = 2131297020;

    public static int rbtn_gudingyuan = 2131297021;

    public static int rbtn_kaifa = 2131297022;

    public static int rbtn_left = 2131297023;

    public static int rbtn_renwu = 2131297024;

    public static int rbtn_tab_1 = 2131297025;

    public static int rbtn_tab_2 = 2131297026;

    public static int rbtn_tab_3 = 2131297027;

    public static int rbtn_tab_4 = 2131297028;

    public static int rbtn_tab_5 = 2131297029;

    public static int rbtn_tab_6 = 2131297030;

    public static int rbtn_tab_7 = 2131297031;

    public static int rbtn_tu = 2131297032;

    public static int rbtn_water = 2131297033;

    public static int rbtn_xiansuo = 2131297034;

    public static int rbtn_yangchen = 2131297035;

    public static int rbtn_zcfg = 2131297036;

    public static int recyclerView = 2131297038;

    public static int recyclerView1 = 2131297039;

    public static int right = 2131297041;

    public static int rl_map_smodel = 2131297045;

    public static int rl_titlebar = 2131297046;

    public static int rootView = 2131297047;

    public static int root_layout = 2131297048;

    public static int row_hlistview = 2131297050;

    public static int rpb_bdb = 2131297052;

    public static int rpb_db = 2131297053;

    public static int rpb_db1 = 2131297054;

    public static int rpb_db2 = 2131297055;

    public static int rpb_db3 = 2131297056;

    public static int rpb_db4 = 2131297057;

    public static int rpb_water1 = 2131297058;

    public static int sLayout_content = 2131297059;

    public static int sat = 2131297060;

    public static int selectLayout = 2131297081;

    public static int selectView = 2131297082;

    public static int shrink = 2131297090;

    public static int sun = 2131297119;

    public static int sv_preview = 2131297120;

    public static int swipeRefreshLayout = 2131297121;

    public static int t_aqi = 2131297122;

    public static int t_city = 2131297123;

    public static int t_co = 2131297124;

    public static int t_item_dbcity = 2131297125;

    public static int t_item_dbcity_1 = 2131297126;

    public static int t_item_dbcity_10 = 2131297127;

    public static int t_item_dbcity_11 = 2131297128;

    public static int t_item_dbcity_12 = 2131297129;

    public static int t_item_dbcity_13 = 2131297130;

    public static int t_item_dbcity_14 = 2131297131;

    public static int t_item_dbcity_2 = 2131297132;

    public static int t_item_dbcity_3 = 2131297133;

    public static int t_item_dbcity_4 = 2131297134;

    public static int t_item_dbcity_5 = 2131297135;

    public static int t_item_dbcity_6 = 2131297136;

    public static int t_item_dbcity_7 = 2131297137;

    public static int t_item_dbcity_8 = 2131297138;

    public static int t_item_dbcity_9 = 2131297139;

    public static int t_no2 = 2131297140;

    public static int t_o3 = 2131297141;

    public static int t_pm10 = 2131297142;

    public static int t_pm25 = 2131297143;

    public static int t_so2 = 2131297144;

    public static int t_time = 2131297145;

    public static int tfl_his = 2131297180;

    public static int titleBar = 2131297183;

    public static int titlebar_titleright = 2131297186;

    public static int tv_1 = 2131297199;

    public static int tv_10 = 2131297200;

    public static int tv_1_jx = 2131297201;

    public static int tv_1_num = 2131297202;

    public static int tv_1_zd = 2131297203;

    public static int tv_2 = 2131297204;

    public static int tv_24hour = 2131297205;

    public static int tv_2_jh = 2131297206;

    public static int tv_2_num = 2131297207;

    public static int tv_2_zd = 2131297208;

    public static int tv_2hour = 2131297209;

    public static int tv_3 = 2131297210;

    public static int tv_30day = 2131297211;

    public static int tv_3_jh = 2131297212;

    public static int tv_3_num = 2131297213;

    public static int tv_3_zd = 2131297214;

    public static int tv_4 = 2131297215;

    public static int tv_4_jh = 2131297216;

    public static int tv_4_num = 2131297217;

    public static int tv_4_zd = 2131297218;

    public static int tv_5 = 2131297219;

    public static int tv_5_num = 2131297220;

    public static int tv_6 = 2131297221;

    public static int tv_6_num = 2131297222;

    public static int tv_7 = 2131297223;

    public static int tv_8 = 2131297224;

    public static int tv_9 = 2131297225;

    public static int tv_ad = 2131297226;

    public static int tv_address = 2131297227;

    public static int tv_adhb = 2131297228;

    public static int tv_adhbvalue = 2131297229;

    public static int tv_adunit = 2131297230;

    public static int tv_air_daynd = 2131297231;

    public static int tv_air_daytb = 2131297232;

    public static int tv_air_daytq = 2131297233;

    public static int tv_air_level1_value = 2131297234;

    public static int tv_air_level2_value = 2131297235;

    public static int tv_air_level3_value = 2131297236;

    public static int tv_air_level4_value = 2131297237;

    public static int tv_air_level5_value = 2131297238;

    public static int tv_air_level6_value = 2131297239;

    public static int tv_air_time = 2131297240;

    public static int tv_air_year = 2131297241;

    public static int tv_air_yearnd = 2131297242;

    public static int tv_air_yeartb = 2131297243;

    public static int tv_air_yeartq = 2131297244;

    public static int tv_airday = 2131297245;

    public static int tv_airindex_click = 2131297246;

    public static int tv_alert_num = 2131297247;

    public static int tv_aqi = 2131297248;

    public static int tv_aqi_click = 2131297249;

    public static int tv_aqi_parent = 2131297250;

    public static int tv_aqi_value = 2131297251;

    public static int tv_aqibhl = 2131297252;

    public static int tv_aqibhlan = 2131297253;

    public static int tv_aqiday = 2131297254;

    public static int tv_aqilevel = 2131297255;

    public static int tv_aqivalue = 2131297256;

    public static int tv_aqiyd = 2131297257;

    public static int tv_aqiydan = 2131297258;

    public static int tv_area = 2131297259;

    public static int tv_areatype = 2131297260;

    public static int tv_autozd = 2131297261;

    public static int tv_bdbnum = 2131297262;

    public static int tv_bdbrate = 2131297263;

    public static int tv_bestv = 2131297264;

    public static int tv_bg = 2131297265;

    public static int tv_bndeyhtpfl = 2131297266;

    public static int tv_bndeyhtpfl_water = 2131297267;

    public static int tv_bndfqpfl = 2131297268;

    public static int tv_bndfqpfl_water = 2131297269;

    public static int tv_bndycpfl = 2131297270;

    public static int tv_bndycpfl_water = 2131297271;

    public static int tv_bs = 2131297272;

    public static int tv_cancle = 2131297273;

    public static int tv_cbyzcolor = 2131297274;

    public static int tv_center = 2131297275;

    public static int tv_checkdetail = 2131297276;

    public static int tv_cityname = 2131297277;

    public static int tv_cityselect = 2131297278;

    public static int tv_co_avg = 2131297279;

    public static int tv_co_max = 2131297280;

    public static int tv_co_min = 2131297281;

    public static int tv_cobhl = 2131297282;

    public static int tv_cobhlan = 2131297283;

    public static int tv_cod = 2131297284;

    public static int tv_coday = 2131297285;

    public static int tv_codhb = 2131297286;

    public static int tv_codhbvalue = 2131297287;

    public static int tv_cov = 2131297288;

    public static int tv_cover = 2131297289;

    public static int tv_coyd = 2131297290;

    public static int tv_coydan = 2131297291;

    public static int tv_cs = 2131297292;

    public static int tv_csname = 2131297293;

    public static int tv_cygn = 2131297294;

    public static int tv_d_bl = 2131297295;

    public static int tv_d_msg = 2131297296;

    public static int tv_d_num = 2131297297;

    public static int tv_day = 2131297298;

    public static int tv_day1_color = 2131297299;

    public static int tv_day1_level = 2131297300;

    public static int tv_day1_value = 2131297301;

    public static int tv_day2_color = 2131297302;

    public static int tv_day2_level = 2131297303;

    public static int tv_day2_value = 2131297304;

    public static int tv_day3_color = 2131297305;

    public static int tv_day3_level = 2131297306;

    public static int tv_day3_value = 2131297307;

    public static int tv_day4_colormax = 2131297308;

    public static int tv_day4_colormin = 2131297309;

    public static int tv_day4_valuemax = 2131297310;

    public static int tv_day4_valuemin = 2131297311;

    public static int tv_day5_colormax = 2131297312;

    public static int tv_day5_colormin = 2131297313;

    public static int tv_day5_valuemax = 2131297314;

    public static int tv_day5_valuemin = 2131297315;

    public static int tv_day6_colormax = 2131297316;

    public static int tv_day6_colormin = 2131297317;

    public static int tv_day6_valuemax = 2131297318;

    public static int tv_day6_valuemin = 2131297319;

    public static int tv_db1 = 2131297320;

    public static int tv_db2 = 2131297321;

    public static int tv_db3 = 2131297322;

    public static int tv_dbbzc_num = 2131297323;

    public static int tv_dbnum = 2131297324;

    public static int tv_dbrate = 2131297325;

    public static int tv_dbs = 2131297326;

    public static int tv_dbs_month = 2131297327;

    public static int tv_dbs_total = 2131297328;

    public static int tv_dbs_year = 2131297329;

    public static int tv_dbzc_num = 2131297330;

    public static int tv_ddl = 2131297331;

    public static int tv_dep = 2131297332;

    public static int tv_detail_day = 2131297333;

    public static int tv_detail_hour = 2131297334;

    public static int tv_detail_min = 2131297335;

    public static int tv_detail_month = 2131297336;

    public static int tv_dialymsg_aqi = 2131297337;

    public static int tv_dialymsg_co = 2131297338;

    public static int tv_dialymsg_no2 = 2131297339;

    public static int tv_dialymsg_o3 = 2131297340;

    public static int tv_dialymsg_pm10 = 2131297341;

    public static int tv_dialymsg_pm25 = 2131297342;

    public static int tv_dialymsg_so2 = 2131297343;

    public static int tv_dialymsg_today = 2131297344;

    public static int tv_dialymsg_wrw = 2131297345;

    public static int tv_dpicker_end = 2131297346;

    public static int tv_dpicker_orderbuym = 2131297347;

    public static int tv_dpicker_orderbuyy = 2131297348;

    public static int tv_dpicker_start = 2131297349;

    public static int tv_dpicker_timeshow = 2131297350;

    public static int tv_dqy_value = 2131297351;

    public static int tv_duibiname = 2131297352;

    public static int tv_dybl = 2131297353;

    public static int tv_dynum = 2131297354;

    public static int tv_endtime = 2131297355;

    public static int tv_exit = 2131297356;

    public static int tv_fhw = 2131297357;

    public static int tv_finish = 2131297358;

    public static int tv_flfx = 2131297359;

    public static int tv_fname1 = 2131297360;

    public static int tv_fname2 = 2131297361;

    public static int tv_fname3 = 2131297362;

    public static int tv_fname4 = 2131297363;

    public static int tv_fname5 = 2131297364;

    public static int tv_fqunit = 2131297365;

    public static int tv_fs_value = 2131297366;

    public static int tv_fsunit = 2131297367;

    public static int tv_fwnum = 2131297368;

    public static int tv_fx_value = 2131297369;

    public static int tv_gdy = 2131297370;

    public static int tv_gdy_air = 2131297371;

    public static int tv_gdy_fq = 2131297372;

    public static int tv_gdy_fs = 2131297373;

    public static int tv_gdy_num1 = 2131297374;

    public static int tv_gdy_num2 = 2131297375;

    public static int tv_gdy_num3 = 2131297376;

    public static int tv_gdy_num4 = 2131297377;

    public static int tv_gdy_pwxk = 2131297378;

    public static int tv_gdy_time = 2131297379;

    public static int tv_gdy_totalnum = 2131297380;

    public static int tv_gdy_water = 2131297381;

    public static int tv_gdy_zdjk = 2131297382;

    public static int tv_gdylegen = 2131297383;

    public static int tv_ge = 2131297384;

    public static int tv_getyzm = 2131297385;

    public static int tv_gjw = 2131297386;

    public static int tv_gk = 2131297387;

    public static int tv_gk_aqi = 2131297388;

    public static int tv_gk_co = 2131297389;

    public static int tv_gk_lj = 2131297390;

    public static int tv_gk_no2 = 2131297391;

    public static int tv_gk_o3 = 2131297392;

    public static int tv_gk_pm10 = 2131297393;

    public static int tv_gk_pm25 = 2131297394;

    public static int tv_gk_so2 = 2131297395;

    public static int tv_gk_ss = 2131297396;

    public static int tv_gk_xs = 2131297397;

    public static int tv_gkdmnum = 2131297398;

    public static int tv_gkdw = 2131297399;

    public static int tv_gkdwt = 2131297400;

    public static int tv_gmsy = 2131297401;

    public static int tv_go = 2131297402;

    public static int tv_godown = 2131297403;

    public static int tv_gong = 2131297404;

    public static int tv_guonum = 2131297405;

    public static int tv_gxtime = 2131297406;

    public static int tv_hb = 2131297407;

    public static int tv_hb1 = 2131297408;

    public static int tv_hb2 = 2131297409;

    public static int tv_hbbl = 2131297410;

    public static int tv_hcarea = 2131297411;

    public static int tv_hcnum = 2131297412;

    public static int tv_hcstzzl = 2131297413;

    public static int tv_hcstzzlp = 2131297414;

    public static int tv_hcstzzlt = 2131297415;

    public static int tv_hff = 2131297416;

    public static int tv_hstitle = 2131297417;

    public static int tv_hxxyl = 2131297418;

    public static int tv_index = 2131297419;

    public static int tv_index_avg = 2131297420;

    public static int tv_index_max = 2131297421;

    public static int tv_index_min = 2131297422;

    public static int tv_indexbhl = 2131297423;

    public static int tv_indexbhlan = 2131297424;

    public static int tv_indexday = 2131297425;

    public static int tv_indext = 2131297426;

    public static int tv_indexyd = 2131297427;

    public static int tv_indexydan = 2131297428;

    public static int tv_info = 2131297429;

    public static int tv_info_right = 2131297430;

    public static int tv_item_type = 2131297431;

    public static int tv_jb = 2131297432;

    public static int tv_jc = 2131297433;

    public static int tv_jcbl = 2131297434;

    public static int tv_jcfs = 2131297435;

    public static int tv_jcl = 2131297436;

    public static int tv_jcnum = 2131297437;

    public static int tv_jcsy = 2131297438;

    public static int tv_jia = 2131297439;

    public static int tv_jian = 2131297440;

    public static int tv_jinri = 2131297441;

    public static int tv_jlrczdts = 2131297442;

    public static int tv_jlrczdts_water = 2131297443;

    public static int tv_jsyddk = 2131297444;

    public static int tv_jsyddkp = 2131297445;

    public static int tv_jsyddkt = 2131297446;

    public static int tv_jt = 2131297447;

    public static int tv_jvshow = 2131297448;

    public static int tv_jz = 2131297449;

    public static int tv_key = 2131297450;

    public static int tv_klw = 2131297451;

    public static int tv_kqzl_month = 2131297452;

    public static int tv_kqzl_year = 2131297453;

    public static int tv_lantian_pm25bh = 2131297454;

    public static int tv_lantian_pm25last = 2131297455;

    public static int tv_lantian_pm25v = 2131297456;

    public static int tv_lantian_yltbh = 2131297457;

    public static int tv_lantian_yltlast = 2131297458;

    public static int tv_lantian_yltv = 2131297459;

    public static int tv_lantian_zwrbh = 2131297460;

    public static int tv_lantian_zwrlast = 2131297461;

    public static int tv_lantian_zwrv = 2131297462;

    public static int tv_last = 2131297463;

    public static int tv_lasttitle = 2131297464;

    public static int tv_level = 2131297465;

    public static int tv_level1 = 2131297466;

    public static int tv_level2 = 2131297467;

    public static int tv_level3 = 2131297468;

    public static int tv_level4 = 2131297469;

    public static int tv_level5 = 2131297470;

    public static int tv_level6 = 2131297471;

    public static int tv_level_name = 2131297472;

    public static int tv_level_num = 2131297473;

    public static int tv_lhw = 2131297474;

    public static int tv_liang = 2131297475;

    public static int tv_lienum = 2131297476;

    public static int tv_lienumbl = 2131297477;

    public static int tv_ljaqi = 2131297478;

    public static int tv_ljl = 2131297479;

    public static int tv_ljname = 2131297480;

    public static int tv_login = 2131297481;

    public static int tv_lt = 2131297482;

    public static int tv_lxdh = 2131297483;

    public static int tv_lxr = 2131297484;

    public static int tv_map_smodel = 2131297485;

    public static int tv_mapinfo_name = 2131297486;

    public static int tv_mapinfo_value1 = 2131297487;

    public static int tv_mapinfo_value2 = 2131297488;

    public static int tv_month = 2131297489;

    public static int tv_more = 2131297490;

    public static int tv_msg = 2131297491;

    public static int tv_msg1 = 2131297492;

    public static int tv_msg2 = 2131297493;

    public static int tv_msgshow = 2131297494;

    public static int tv_name = 2131297495;

    public static int tv_name1 = 2131297496;

    public static int tv_name2 = 2131297497;

    public static int tv_name3 = 2131297498;

    public static int tv_name4 = 2131297499;

    public static int tv_name_n = 2131297500;

    public static int tv_nametype = 2131297501;

    public static int tv_no = 2131297502;

    public static int tv_no2_avg = 2131297503;

    public static int tv_no2_max = 2131297504;

    public static int tv_no2_min = 2131297505;

    public static int tv_no2bhl = 2131297506;

    public static int tv_no2bhlan = 2131297507;

    public static int tv_no2day = 2131297508;

    public static int tv_no2hb = 2131297509;

    public static int tv_no2hbvalue = 2131297510;

    public static int tv_no2v = 2131297511;

    public static int tv_no2value = 2131297512;

    public static int tv_no2yd = 2131297513;

    public static int tv_no2ydan = 2131297514;

    public static int tv_nothing = 2131297515;

    public static int tv_noticesubmit = 2131297516;

    public static int tv_nownum = 2131297517;

    public static int tv_nowv = 2131297518;

    public static int tv_noxunit = 2131297519;

    public static int tv_num = 2131297520;

    public static int tv_num_last = 2131297521;

    public static int tv_num_now = 2131297522;

    public static int tv_o3 = 2131297523;

    public static int tv_o38bhl = 2131297524;

    public static int tv_o38bhlan = 2131297525;

    public static int tv_o38day = 2131297526;

    public static int tv_o38yd = 2131297527;

    public static int tv_o38ydan = 2131297528;

    public static int tv_o3_avg = 2131297529;

    public static int tv_o3_max = 2131297530;

    public static int tv_o3_min = 2131297531;

    public static int tv_o3bhl = 2131297532;

    public static int tv_o3bhlan = 2131297533;

    public static int tv_o3day = 2131297534;

    public static int tv_o3v = 2131297535;

    public static int tv_o3yd = 2131297536;

    public static int tv_o3ydan = 2131297537;

    public static int tv_onlinestate = 2131297538;

    public static int tv_pc = 2131297539;

    public static int tv_pcnum = 2131297540;

    public static int tv_ph = 2131297541;

    public static int tv_pm = 2131297542;

    public static int tv_pm10_avg = 2131297543;

    public static int tv_pm10_max = 2131297544;

    public static int tv_pm10_min = 2131297545;

    public static int tv_pm10bhl = 2131297546;

    public static int tv_pm10bhlan = 2131297547;

    public static int tv_pm10day = 2131297548;

    public static int tv_pm10v = 2131297549;

    public static int tv_pm10yd = 2131297550;

    public static int tv_pm10ydan = 2131297551;

    public static int tv_pm25_avg = 2131297552;

    public static int tv_pm25_max = 2131297553;

    public static int tv_pm25_min = 2131297554;

    public static int tv_pm25bhl = 2131297555;

    public static int tv_pm25bhlan = 2131297556;

    public static int tv_pm25day = 2131297557;

    public static int tv_pm25tb = 2131297558;

    public static int tv_pm25tq = 2131297559;

    public static int tv_pm25v = 2131297560;

    public static int tv_pm25yd = 2131297561;

    public static int tv_pm25ydan = 2131297562;

    public static int tv_pmd1 = 2131297563;

    public static int tv_pmd1_value = 2131297564;

    public static int tv_pmd2 = 2131297565;

    public static int tv_pmd2_value = 2131297566;

    public static int tv_pmd3 = 2131297567;

    public static int tv_pmd3_value = 2131297568;

    public static int tv_pmtype = 2131297569;

    public static int tv_poll = 2131297570;

    public static int tv_popcancle = 2131297571;

    public static int tv_popsure = 2131297572;

    public static int tv_pri = 2131297573;

    public static int tv_ptrl = 2131297574;

    public static int tv_qhw = 2131297575;

    public static int tv_qian = 2131297576;

    public static int tv_qntq = 2131297577;

    public static int tv_qs_title = 2131297578;

    public static int tv_qyxydm = 2131297579;

    public static int tv_rank1 = 2131297580;

    public static int tv_rank2 = 2131297581;

    public static int tv_rank3 = 2131297582;

    public static int tv_rbtn_name = 2131297583;

    public static int tv_reset = 2131297584;

    public static int tv_river = 2131297585;

    public static int tv_rjy = 2131297586;

    public static int tv_rw = 2131297587;

    public static int tv_s_time = 2131297588;

    public static int tv_sd = 2131297589;

    public static int tv_sd_value = 2131297590;

    public static int tv_search = 2131297591;

    public static int tv_select = 2131297592;

    public static int tv_sevendaygz = 2131297593;

    public static int tv_shen = 2131297594;

    public static int tv_shengnum = 2131297595;

    public static int tv_shik = 2131297596;

    public static int tv_shishi = 2131297597;

    public static int tv_show = 2131297598;

    public static int tv_show_num = 2131297599;

    public static int tv_show_title = 2131297600;

    public static int tv_shxyl = 2131297601;

    public static int tv_sk = 2131297602;

    public static int tv_skdmnum = 2131297603;

    public static int tv_skdw = 2131297604;

    public static int tv_skw = 2131297605;

    public static int tv_sm = 2131297606;

    public static int tv_so = 2131297607;

    public static int tv_so2_avg = 2131297608;

    public static int tv_so2_max = 2131297609;

    public static int tv_so2_min = 2131297610;

    public static int tv_so2bhl = 2131297611;

    public static int tv_so2bhlan = 2131297612;

    public static int tv_so2day = 2131297613;

    public static int tv_so2hb = 2131297614;

    public static int tv_so2hbvalue = 2131297615;

    public static int tv_so2unit = 2131297616;

    public static int tv_so2v = 2131297617;

    public static int tv_so2value = 2131297618;

    public static int tv_so2yd = 2131297619;

    public static int tv_so2ydan = 2131297620;

    public static int tv_spinner = 2131297621;

    public static int tv_starttime = 2131297622;

    public static int tv_stationtype = 2131297623;

    public static int tv_stoptime = 2131297624;

    public static int tv_submit = 2131297625;

    public static int tv_sybh = 2131297626;

    public static int tv_syl = 2131297627;

    public static int tv_synum = 2131297628;

    public static int tv_sywrw = 2131297629;

    public static int tv_t1 = 2131297630;

    public static int tv_t2 = 2131297631;

    public static int tv_t3 = 2131297632;

    public static int tv_t_name = 2131297633;

    public static int tv_tag = 2131297634;

    public static int tv_target = 2131297635;

    public static int tv_tbbl = 2131297636;

    public static int tv_tbnum = 2131297637;

    public static int tv_tbyeartitle = 2131297638;

    public static int tv_time = 2131297639;

    public static int tv_time1 = 2131297640;

    public static int tv_time2 = 2131297641;

    public static int tv_time3 = 2131297642;

    public static int tv_time4 = 2131297643;

    public static int tv_time_end = 2131297644;

    public static int tv_time_start = 2131297645;

    public static int tv_timeright = 2131297646;

    public static int tv_timeshow = 2131297647;

    public static int tv_titilebar_title = 2131297648;

    public static int tv_title = 2131297649;

    public static int tv_titlebar_left = 2131297650;

    public static int tv_titlebar_right = 2131297651;

    public static int tv_titlebhl = 2131297652;

    public static int tv_titlecs = 2131297653;

    public static int tv_titlename2 = 2131297654;

    public static int tv_titleshow = 2131297655;

    public static int tv_titletb = 2131297656;

    public static int tv_tname = 2131297657;

    public static int tv_tname2 = 2131297658;

    public static int tv_tname3 = 2131297659;

    public static int tv_toatal = 2131297660;

    public static int tv_todaygz = 2131297661;

    public static int tv_todayvalue = 2131297662;

    public static int tv_tong = 2131297663;

    public static int tv_total = 2131297664;

    public static int tv_total_dk = 2131297665;

    public static int tv_totalbl = 2131297666;

    public static int tv_tq = 2131297667;

    public static int tv_tqbh = 2131297668;

    public static int tv_tqnum = 2131297669;

    public static int tv_ts = 2131297670;

    public static int tv_tx = 2131297671;

    public static int tv_txshow = 2131297672;

    public static int tv_type = 2131297673;

    public static int tv_type1 = 2131297674;

    public static int tv_type2 = 2131297675;

    public static int tv_type_name = 2131297676;

    public static int tv_type_show = 2131297677;

    public static int tv_type_show_water = 2131297678;

    public static int tv_typename = 2131297679;

    public static int tv_unit = 2131297680;

    public static int tv_unit_t = 2131297681;

    public static int tv_username = 2131297682;

    public static int tv_val = 2131297683;

    public static int tv_value = 2131297684;

    public static int tv_value1 = 2131297685;

    public static int tv_value2 = 2131297686;

    public static int tv_value3 = 2131297687;

    public static int tv_value4 = 2131297688;

    public static int tv_valuegs = 2131297689;

    public static int tv_version = 2131297690;

    public static int tv_water1 = 2131297691;

    public static int tv_water11 = 2131297692;

    public static int tv_water2 = 2131297693;

    public static int tv_water22 = 2131297694;

    public static int tv_water3 = 2131297695;

    public static int tv_water33 = 2131297696;

    public static int tv_water4 = 2131297697;

    public static int tv_water44 = 2131297698;

    public static int tv_water5 = 2131297699;

    public static int tv_water55 = 2131297700;

    public static int tv_water_level1_value = 2131297701;

    public static int tv_water_level2_value = 2131297702;

    public static int tv_water_level3_value = 2131297703;

    public static int tv_water_level4_value = 2131297704;

    public static int tv_water_level5_value = 2131297705;

    public static int tv_water_msg = 2131297706;

    public static int tv_water_time = 2131297707;

    public static int tv_water_type = 2131297708;

    public static int tv_water_typename = 2131297709;

    public static int tv_water_typenum = 2131297710;

    public static int tv_waterlegen = 2131297711;

    public static int tv_waterlv10 = 2131297712;

    public static int tv_watertype_time = 2131297713;

    public static int tv_wcarea = 2131297714;

    public static int tv_wcnum = 2131297715;

    public static int tv_wd = 2131297716;

    public static int tv_wd_value = 2131297717;

    public static int tv_wjc = 2131297718;

    public static int tv_wjcbl = 2131297719;

    public static int tv_wrw = 2131297720;

    public static int tv_wrw1 = 2131297721;

    public static int tv_wrw2 = 2131297722;

    public static int tv_wrw3 = 2131297723;

    public static int tv_wrw4 = 2131297724;

    public static int tv_wrw5 = 2131297725;

    public static int tv_wrw6 = 2131297726;

    public static int tv_wrw_day = 2131297727;

    public static int tv_wrw_month = 2131297728;

    public static int tv_wrw_year = 2131297729;

    public static int tv_x_bl = 2131297730;

    public static int tv_x_bl2 = 2131297731;

    public static int tv_x_bl3 = 2131297732;

    public static int tv_x_bl4 = 2131297733;

    public static int tv_x_bl5 = 2131297734;

    public static int tv_x_msg = 2131297735;

    public static int tv_x_num = 2131297736;

    public static int tv_x_num2 = 2131297737;

    public static int tv_x_num3 = 2131297738;

    public static int tv_x_num4 = 2131297739;

    public static int tv_x_num5 = 2131297740;

    public static int tv_xi = 2131297741;

    public static int tv_xin = 2131297742;

    public static int tv_ychb = 2131297743;

    public static int tv_ychbvalue = 2131297744;

    public static int tv_ycunit = 2131297745;

    public static int tv_ycvalue = 2131297746;

    public static int tv_year = 2131297747;

    public static int tv_year1 = 2131297748;

    public static int tv_year10 = 2131297749;

    public static int tv_year10_value = 2131297750;

    public static int tv_year1_value = 2131297751;

    public static int tv_year2 = 2131297752;

    public static int tv_year2_value = 2131297753;

    public static int tv_year3 = 2131297754;

    public static int tv_year3_value = 2131297755;

    public static int tv_year4 = 2131297756;

    public static int tv_year4_value = 2131297757;

    public static int tv_year5 = 2131297758;

    public static int tv_year5_value = 2131297759;

    public static int tv_year6 = 2131297760;

    public static int tv_year6_value = 2131297761;

    public static int tv_year_last = 2131297762;

    public static int tv_year_now = 2131297763;

    public static int tv_yeartarger = 2131297764;

    public static int tv_yearv = 2131297765;

    public static int tv_yes1 = 2131297766;

    public static int tv_yes2 = 2131297767;

    public static int tv_yes3 = 2131297768;

    public static int tv_yestdaygz = 2131297769;

    public static int tv_ylt_avg = 2131297770;

    public static int tv_ylt_max = 2131297771;

    public static int tv_ylt_min = 2131297772;

    public static int tv_yltsnum = 2131297773;

    public static int tv_yltstb = 2131297774;

    public static int tv_yltstime = 2131297775;

    public static int tv_ylttb = 2131297776;

    public static int tv_ylttq = 2131297777;

    public static int tv_yltv = 2131297778;

    public static int tv_yltzb = 2131297779;

    public static int tv_ylzbmhx = 2131297780;

    public static int tv_you = 2131297781;

    public static int tv_younum = 2131297782;

    public static int tv_younumbl = 2131297783;

    public static int tv_yq = 2131297784;

    public static int tv_yxbzc_num = 2131297785;

    public static int tv_yxzc_num = 2131297786;

    public static int tv_yzmdl = 2131297787;

    public static int tv_z_bl = 2131297788;

    public static int tv_z_msg = 2131297789;

    public static int tv_z_num = 2131297790;

    public static int tv_zbstations = 2131297791;

    public static int tv_zd = 2131297792;

    public static int tv_zdhb = 2131297793;

    public static int tv_zdhbvalue = 2131297794;

    public static int tv_zdjddw = 2131297795;

    public static int tv_zdjddwp = 2131297796;

    public static int tv_zdjddwt = 2131297797;

    public static int tv_zdunit = 2131297798;

    public static int tv_zdz = 2131297799;

    public static int tv_zhmm = 2131297800;

    public static int tv_zhzs = 2131297801;

    public static int tv_zhzsmonth = 2131297802;

    public static int tv_zhzsyear = 2131297803;

    public static int tv_zl = 2131297804;

    public static int tv_zlhb = 2131297805;

    public static int tv_zlhbvalue = 2131297806;

    public static int tv_zlunit = 2131297807;

    public static int tv_zpks = 2131297808;

    public static int tv_zpks_water = 2131297809;

    public static int tv_zrnd = 2131297810;

    public static int tv_zwrtb = 2131297811;

    public static int tv_zwrtq = 2131297812;

    public static int tv_zwrtsnum = 2131297813;

    public static int tv_zwrtstb = 2131297814;

    public static int tv_zwrtstime = 2131297815;

    public static int tv_zwrtzb = 2131297816;

    public static int tv_zwrv = 2131297817;

    public static int tv_zzzbad = 2131297818;

    public static int tv_zzzbadnum = 2131297819;

    public static int tv_zzzgood = 2131297820;

    public static int tv_zzzgoodnum = 2131297821;

    public static int txt_cancel = 2131297822;

    public static int txt_msg = 2131297823;

    public static int txt_title = 2131297824;

    public static int v_1 = 2131297830;

    public static int v_2 = 2131297831;

    public static int v_aqi = 2131297832;

    public static int v_bs = 2131297833;

    public static int v_color = 2131297834;

    public static int v_conver = 2131297835;

    public static int v_cov = 2131297836;

    public static int v_cygn = 2131297837;

    public static int v_dot1 = 2131297838;

    public static int v_dot10 = 2131297839;

    public static int v_dot2 = 2131297840;

    public static int v_dot3 = 2131297841;

    public static int v_dot4 = 2131297842;

    public static int v_dot5 = 2131297843;

    public static int v_dot6 = 2131297844;

    public static int v_gdy = 2131297845;

    public static int v_heng = 2131297846;

    public static int v_jc = 2131297847;

    public static int v_jcsy = 2131297848;

    public static int v_jt = 2131297849;

    public static int v_level = 2131297850;

    public static int v_line = 2131297851;

    public static int v_line2 = 2131297852;

    public static int v_lt = 2131297853;

    public static int v_no2v = 2131297854;

    public static int v_nothing = 2131297855;

    public static int v_o3 = 2131297856;

    public static int v_o3v = 2131297857;

    public static int v_pm10v = 2131297858;

    public static int v_pm25v = 2131297859;

    public static int v_reddot = 2131297860;

    public static int v_rw = 2131297861;

    public static int v_so2v = 2131297862;

    public static int v_total = 2131297863;

    public static int v_wjc = 2131297864;

    public static int v_yzm = 2131297865;

    public static int v_zhmm = 2131297866;

    public static int v_zl = 2131297867;

    public static int vhtv_city = 2131297868;

    public static int viewGroup = 2131297869;

    public static int view_1 = 2131297870;

    public static int view_2 = 2131297871;

    public static int view_3 = 2131297872;

    public static int view_4 = 2131297873;

    public static int view_5 = 2131297874;

    public static int view_6 = 2131297875;

    public static int view_tm = 2131297877;

    public static int view_today1 = 2131297878;

    public static int vp_calendar = 2131297884;

    public static int vp_home = 2131297885;

    public static int vp_week = 2131297886;

    public static int web_view = 2131297887;

    public static int year_pv = 2131297892;

    public static int year_text = 2131297893;
  }

  public static final class layout {
    private layout() {}

    public static int activity_aboutus = 2131492892;

    public static int activity_airdialy = 2131492893;

    public static int activity_airdialynew = 2131492894;

    public static int activity_assistant = 2131492895;

    public static int activity_assistant_set = 2131492896;

    public static int activity_base = 2131492897;

    public static int activity_bigpic = 2131492898;

    public static int activity_capture = 2131492899;

    public static int activity_changepsw = 2131492900;

    public static int activity_city_detail = 2131492901;

    public static int activity_city_list = 2131492902;

    public static int activity_city_pm = 2131492903;

    public static int activity_demo = 2131492904;

    public static int activity_dialy_msg = 2131492905;

    public static int activity_duibi = 2131492906;

    public static int activity_feedback = 2131492907;

    public static int activity_feedbackdetail = 2131492908;

    public static int activity_feedhis = 2131492909;

    public static int activity_gdydetail = 2131492910;

    public static int activity_input_url = 2131492911;

    public static int activity_jrlj = 2131492912;

    public static int activity_login = 2131492913;

    public static int activity_main = 2131492914;

    public static int activity_province_detail = 2131492915;

    public static int activity_ruku = 2131492916;

    public static int activity_search = 2131492917;

    public static int activity_standard_control = 2131492918;

    public static int activity_station_detail = 2131492919;

    public static int activity_station_map = 2131492920;

    public static int activity_stationcs = 2131492921;

    public static int activity_stationdialy = 2131492922;

    public static int activity_stationgz = 2131492923;

    public static int activity_targetkh = 2131492924;

    public static int activity_tdfxactivity = 2131492925;

    public static int activity_total_view = 2131492926;

    public static int activity_uphis = 2131492927;

    public static int activity_water_detail = 2131492928;

    public static int activity_web_view = 2131492929;

    public static int activity_welcom = 2131492930;

    public static int activity_xiansuocz = 2131492931;

    public static int activity_yjyb = 2131492932;

    public static int activity_ywzd = 2131492933;

    public static int custom_date_picker = 2131492934;

    public static int cv_item_list_year = 2131492936;

    public static int cv_layout_calendar_view = 2131492937;

    public static int cv_week_bar = 2131492938;

    public static int fragment_bishui = 2131492954;

    public static int fragment_demo = 2131492955;

    public static int fragment_dibiaoshui = 2131492956;

    public static int fragment_gudingyuan = 2131492957;

    public static int fragment_home = 2131492958;

    public static int fragment_home_air = 2131492959;

    public static int fragment_home_airshi = 2131492960;

    public static int fragment_home_gdy = 2131492961;

    public static int fragment_home_tu = 2131492962;

    public static int fragment_home_water = 2131492963;

    public static int fragment_jingtu = 2131492964;

    public static int fragment_lantian = 2131492965;

    public static int fragment_map = 2131492966;

    public static int fragment_my = 2131492967;

    public static int fragment_paiwukou = 2131492968;

    public static int fragment_task = 2131492969;

    public static int fragment_turang1 = 2131492970;

    public static int fragment_turang2 = 2131492971;

    public static int fragment_turang3 = 2131492972;

    public static int fragment_turang4 = 2131492973;

    public static int fragment_turang5 = 2131492974;

    public static int fragment_turangnongcun = 2131492975;

    public static int fragment_turangxumu = 2131492976;

    public static int fragment_wuranyuan = 2131492977;

    public static int fragment_wushuichang = 2131492978;

    public static int fragment_yinyongshui = 2131492979;

    public static int fragment_zhuanti = 2131492980;

    public static int fragment_zonglan = 2131492981;

    public static int item_addstationscsgrid = 2131492982;

    public static int item_airdialy = 2131492983;

    public static int item_airdialytime = 2131492984;

    public static int item_airdialyvalue = 2131492985;

    public static int item_citydb = 2131492986;

    public static int item_citydbtitle = 2131492987;

    public static int item_citydetail_gk = 2131492988;

    public static int item_citylist = 2131492989;

    public static int item_cityname = 2131492990;

    public static int item_cityscsgrid = 2131492991;

    public static int item_cityselect = 2131492992;

    public static int item_citytarget = 2131492993;

    public static int item_dbkz = 2131492994;

    public static int item_duibicity = 2131492995;

    public static int item_feedhis = 2131492996;

    public static int item_gdy = 2131492997;

    public static int item_homegn = 2131492998;

    public static int item_jrlj = 2131492999;

    public static int item_legend = 2131493000;

    public static int item_ltpm = 2131493001;

    public static int item_msghis = 2131493002;

    public static int item_pic = 2131493003;

    public static int item_radiobtn = 2131493004;

    public static int item_radiobtn_center = 2131493005;

    public static int item_searchtag = 2131493006;

    public static int item_searchtypes = 2131493007;

    public static int item_searchtypes_grid = 2131493008;

    public static int item_sixcs = 2131493009;

    public static int item_station_type = 2131493010;

    public static int item_stationdb = 2131493011;

    public static int item_stationgz = 2131493012;

    public static int item_stationmarker = 2131493013;

    public static int item_stationname = 2131493014;

    public static int item_stationscsgrid = 2131493015;

    public static int item_stationscsshow = 2131493016;

    public static int item_stationtypeselect = 2131493017;

    public static int item_tag = 2131493018;

    public static int item_tasktj = 2131493019;

    public static int item_tu1pj = 2131493020;

    public static int item_tubzc = 2131493021;

    public static int item_tucb = 2131493022;

    public static int item_tupietop = 2131493023;

    public static int item_tx = 2131493024;

    public static int item_uphis = 2131493025;

    public static int item_vhcity = 2131493026;

    public static int item_vhcity2 = 2131493027;

    public static int item_vhcity3 = 2131493028;

    public static int item_vhstation = 2131493029;

    public static int item_vhstation_title = 2131493030;

    public static int item_water_legend = 2131493031;

    public static int item_water_legend_right = 2131493032;

    public static int item_water_type = 2131493033;

    public static int item_waterarea = 2131493034;

    public static int item_waterbar = 2131493035;

    public static int item_waterdetail = 2131493036;

    public static int item_waterinfo = 2131493037;

    public static int item_waternum = 2131493038;

    public static int item_xscz = 2131493039;

    public static int item_yjyb = 2131493040;

    public static int item_ywzd = 2131493041;

    public static int item_zhuanti_big = 2131493042;

    public static int item_zt_small = 2131493043;

    public static int item_ztleft = 2131493044;

    public static int layout_empty = 2131493045;

    public static int layout_error = 2131493046;

    public static int layout_footer = 2131493047;

    public static int layout_header = 2131493048;

    public static int layout_loading = 2131493049;

    public static int line_cityclick = 2131493050;

    public static int line_marker = 2131493051;

    public static int line_marker_longshow = 2131493052;

    public static int line_stationcs = 2131493053;

    public static int line_stationscs = 2131493054;

    public static int line_zdzmarker = 2131493055;

    public static int list_assistant = 2131493056;

    public static int list_map_swich_air = 2131493057;

    public static int map_gdy_view = 2131493061;

    public static int map_info_city_view = 2131493062;

    public static int map_info_view = 2131493063;

    public static int map_sheng_view = 2131493064;

    public static int map_tu1_view = 2131493065;

    public static int map_tu2_view = 2131493066;

    public static int newvhtable_item_listview = 2131493110;

    public static int pm25_2 = 2131493117;

    public static int pop_citypmtype1select = 2131493118;

    public static int pop_cityselect = 2131493119;

    public static int pop_searchhome_yd = 2131493120;

    public static int pop_selecttype = 2131493121;

    public static int pop_selecttype_wid = 2131493122;

    public static int pop_sm = 2131493123;

    public static int pop_stationselect = 2131493124;

    public static int simple_spinner_dropdown_item = 2131493128;

    public static int titlebar_new = 2131493145;

    public static int vh_listv = 2131493146;

    public static int vhtable_item_listview = 2131493147;

    public static int view_actionsheet = 2131493148;

    public static int view_alertdialog = 2131493149;

    public static int view_banner_content = 2131493150;

    public static int view_noticedialog = 2131493151;

    public static int yjfk_xf = 2131493152;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int a01 = 2131623936;

    public static int a02 = 2131623937;

    public static int a03 = 2131623938;

    public static int a04 = 2131623939;

    public static int agk_1 = 2131623940;

    public static int agk_2 = 2131623941;

    public static int agk_3 = 2131623942;

    public static int agk_4 = 2131623943;

    public static int agk_5 = 2131623944;

    public static int agk_6 = 2131623945;

    public static int agk_7 = 2131623946;

    public static int agk_8 = 2131623947;

    public static int baoding = 2131623948;

    public static int bj = 2131623949;

    public static int bjz = 2131623950;

    public static int btds = 2131623951;

    public static int cangzhou = 2131623952;

    public static int chacha = 2131623953;

    public static int chengde = 2131623954;

    public static int china = 2131623955;

    public static int city01 = 2131623956;

    public static int city02 = 2131623957;

    public static int city03 = 2131623958;

    public static int city04 = 2131623959;

    public static int city05 = 2131623960;

    public static int city06 = 2131623961;

    public static int cs = 2131623962;

    public static int d = 2131623963;

    public static int dbzs_jp = 2131623964;

    public static int demo = 2131623965;

    public static int dingzhou = 2131623966;

    public static int dkdt = 2131623967;

    public static int dkzs = 2131623968;

    public static int dly = 2131623969;

    public static int dots = 2131623970;

    public static int ds1 = 2131623971;

    public static int ds2 = 2131623972;

    public static int ds_10 = 2131623973;

    public static int ds_11 = 2131623974;

    public static int ds_2 = 2131623975;

    public static int ds_3 = 2131623976;

    public static int ds_4 = 2131623977;

    public static int ds_5 = 2131623978;

    public static int ds_6 = 2131623979;

    public static int ds_7 = 2131623980;

    public static int ds_8 = 2131623981;

    public static int ds_9 = 2131623982;

    public static int ds_gzwxz = 2131623983;

    public static int ds_gzxz = 2131623984;

    public static int ds_xz = 2131623985;

    public static int dtsz_tb = 2131623986;

    public static int duihao = 2131623987;

    public static int dxs1 = 2131623988;

    public static int dxs2 = 2131623989;

    public static int dy = 2131623990;

    public static int ewm = 2131623991;

    public static int fanhui_white = 2131623992;

    public static int gdytuli = 2131623993;

    public static int green_down = 2131623994;

    public static int green_down_big = 2131623995;

    public static int green_up = 2131623996;

    public static int h = 2131623997;

    public static int handan = 2131623998;

    public static int hbj2 = 2131623999;

    public static int hcs1 = 2131624000;

    public static int hcs2 = 2131624001;

    public static int hebeinew = 2131624002;

    public static int hengshui = 2131624003;

    public static int ho = 2131624004;

    public static int ic_launcher = 2131624005;

    public static int ic_launcher_round = 2131624006;

    public static int icon_01 = 2131624007;

    public static int icon_012 = 2131624008;

    public static int icon_02 = 2131624009;

    public static int icon_03 = 2131624010;

    public static int icon_04 = 2131624011;

    public static int icon_05 = 2131624012;

    public static int icon_06 = 2131624013;

    public static int icon_07 = 2131624014;

    public static int icon_08 = 2131624015;

    public static int icon_09 = 2131624016;

    public static int icon_10 = 2131624017;

    public static int icon_11 = 2131624018;

    public static int icon_1_01 = 2131624019;

    public static int icon_2168cs = 2131624020;

    public static int icon_68cs = 2131624021;

    public static int icon_bqsy = 2131624022;

    public static int icon_citygz = 2131624023;

    public static int icon_cs = 2131624024;

    public static int icon_cs_nobg = 2131624025;

    public static int icon_db = 2131624026;

    public static int icon_dbdb = 2131624027;

    public static int icon_del = 2131624028;

    public static int icon_dq = 2131624029;

    public static int icon_dqbb = 2131624030;

    public static int icon_dqwd = 2131624031;

    public static int icon_dw1 = 2131624032;

    public static int icon_dyhw = 2131624033;

    public static int icon_dzdc = 2131624034;

    public static int icon_dzdc1 = 2131624035;

    public static int icon_eyhl = 2131624036;

    public static int icon_fanhui1 = 2131624037;

    public static int icon_fbjd = 2131624038;

    public static int icon_ffpwxk = 2131624039;

    public static int icon_fh = 2131624040;

    public static int icon_fs = 2131624041;

    public static int icon_fw = 2131624042;

    public static int icon_fwl = 2131624043;

    public static int icon_fxfl = 2131624044;

    public static int icon_fzyrc = 2131624045;

    public static int icon_gb = 2131624046;

    public static int icon_gdyc = 2131624047;

    public static int icon_gdycg = 2131624048;

    public static int icon_gdych = 2131624049;

    public static int icon_gdycs = 2131624050;

    public static int icon_gfwz = 2131624051;

    public static int icon_gjw = 2131624052;

    public static int icon_gs = 2131624053;

    public static int icon_gxrz = 2131624054;

    public static int icon_gyqy = 2131624055;

    public static int icon_gyqyg = 2131624056;

    public static int icon_gyqyh = 2131624057;

    public static int icon_gyqys = 2131624058;

    public static int icon_gywm = 2131624059;

    public static int icon_gz = 2131624060;

    public static int icon_gzcx = 2131624061;

    public static int icon_hcstmj = 2131624062;

    public static int icon_hcstpcs = 2131624063;

    public static int icon_hgc = 2131624064;

    public static int icon_jcgx = 2131624065;

    public static int icon_jrdb = 2131624066;

    public static int icon_jrlj = 2131624067;

    public static int icon_jszc = 2131624068;

    public static int icon_jszzp = 2131624069;

    public static int icon_klw = 2131624070;

    public static int icon_kqsd = 2131624071;

    public static int icon_kqzl = 2131624072;

    public static int icon_mb = 2131624073;

    public static int icon_mbkh = 2131624074;

    public static int icon_mj = 2131624075;

    public static int icon_q1 = 2131624076;

    public static int icon_q2 = 2131624077;

    public static int icon_q3 = 2131624078;

    public static int icon_qchc = 2131624079;

    public static int icon_qhzh = 2131624080;

    public static int icon_qt = 2131624081;

    public static int icon_qt1 = 2131624082;

    public static int icon_qt2 = 2131624083;

    public static int icon_qt3 = 2131624084;

    public static int icon_rdc = 2131624085;

    public static int icon_rsk = 2131624086;

    public static int icon_s1 = 2131624087;

    public static int icon_sa = 2131624088;

    public static int icon_sc = 2131624089;

    public static int icon_sd = 2131624090;

    public static int icon_sj = 2131624091;

    public static int icon_skw = 2131624092;

    public static int icon_spzz = 2131624093;

    public static int icon_sq1 = 2131624094;

    public static int icon_sq2 = 2131624095;

    public static int icon_sq3 = 2131624096;

    public static int icon_ss = 2131624097;

    public static int icon_ss1 = 2131624098;

    public static int icon_ss2 = 2131624099;

    public static int icon_ss3 = 2131624100;

    public static int icon_ssdt = 2131624101;

    public static int icon_sszsdb = 2131624102;

    public static int icon_sx = 2131624103;

    public static int icon_sz = 2131624104;

    public static int icon_t = 2131624105;

    public static int icon_tdfx = 2131624106;

    public static int icon_tj = 2131624107;

    public static int icon_ts = 2131624108;

    public static int icon_txdz = 2131624109;

    public static int icon_wczsmj = 2131624110;

    public static int icon_wczssl = 2131624111;

    public static int icon_wrrl = 2131624112;

    public static int icon_wrwpfk = 2131624113;

    public static int icon_wsclc = 2131624114;

    public static int icon_wxzdt = 2131624115;

    public static int icon_wxzshy = 2131624116;

    public static int icon_wxzwd = 2131624117;

    public static int icon_wxzzt = 2131624118;

    public static int icon_x = 2131624119;

    public static int icon_xgmm = 2131624120;

    public static int icon_xiala = 2131624121;

    public static int icon_xl = 2131624122;

    public static int icon_xssz = 2131624123;

    public static int icon_xzdt = 2131624124;

    public static int icon_xzshy = 2131624125;

    public static int icon_xzwd = 2131624126;

    public static int icon_xzzt = 2131624127;

    public static int icon_yhm = 2131624128;

    public static int icon_yjfk = 2131624129;

    public static int icon_yjyb = 2131624130;

    public static int icon_ysxy = 2131624131;

    public static int icon_yxdb = 2131624132;

    public static int icon_yzc = 2131624133;

    public static int icon_zbfx = 2131624134;

    public static int icon_zddh = 2131624135;

    public static int icon_zdfx = 2131624136;

    public static int icon_zdjk = 2131624137;

    public static int icon_zs = 2131624138;

    public static int icon_zzhzp = 2131624139;

    public static int jddw1 = 2131624140;

    public static int jddw2 = 2131624141;

    public static int l = 2131624142;

    public static int langfang = 2131624143;

    public static int lbj2 = 2131624144;

    public static int left_arrow = 2131624145;

    public static int line_y = 2131624146;

    public static int line_z = 2131624147;

    public static int logo = 2131624148;

    public static int lv = 2131624149;

    public static int lvl = 2131624150;

    public static int lx = 2131624151;

    public static int map0 = 2131624152;

    public static int map1 = 2131624153;

    public static int map2 = 2131624154;

    public static int map3 = 2131624155;

    public static int map4 = 2131624156;

    public static int map5 = 2131624157;

    public static int map6 = 2131624158;

    public static int mapbg = 2131624159;

    public static int mc = 2131624160;

    public static int mispsw = 2131624161;

    public static int mujzds = 2131624162;

    public static int nh3n = 2131624163;

    public static int notice_bj = 2131624164;

    public static int notice_gb = 2131624165;

    public static int qdy = 2131624166;

    public static int qinhuangdao = 2131624167;

    public static int r = 2131624168;

    public static int radio_wxz = 2131624169;

    public static int radio_xz = 2131624170;

    public static int red_down = 2131624171;

    public static int red_up = 2131624172;

    public static int red_up_big = 2131624173;

    public static int right_arrow = 2131624174;

    public static int sc_n = 2131624175;

    public static int sc_y = 2131624176;

    public static int set_2_2 = 2131624177;

    public static int showpsw = 2131624178;

    public static int sj_01 = 2131624179;

    public static int sj_02 = 2131624180;

    public static int sj_03 = 2131624181;

    public static int sjmapz = 2131624182;

    public static int sjx = 2131624183;

    public static int sjz = 2131624184;

    public static int sjzchen = 2131624185;

    public static int sjzsun = 2131624186;

    public static int skz_01a = 2131624187;

    public static int skz_02a = 2131624188;

    public static int skz_03a = 2131624189;

    public static int skz_04a = 2131624190;

    public static int skz_05a = 2131624191;

    public static int skz_06a = 2131624192;

    public static int skz_07a = 2131624193;

    public static int skz_08a = 2131624194;

    public static int snlx = 2131624195;

    public static int snmap0 = 2131624196;

    public static int snmap1 = 2131624197;

    public static int snmap2 = 2131624198;

    public static int snmap3 = 2131624199;

    public static int snmap4 = 2131624200;

    public static int snmap5 = 2131624201;

    public static int snmap6 = 2131624202;

    public static int sosu = 2131624203;

    public static int sousu_jc = 2131624204;

    public static int stationlx = 2131624205;

    public static int stationmaptl = 2131624206;

    public static int sthjqj = 2131624207;

    public static int sx = 2131624208;

    public static int sxtj = 2131624209;

    public static int t_01 = 2131624210;

    public static int t_02 = 2131624211;

    public static int t_home = 2131624212;

    public static int t_total = 2131624213;

    public static int tangshan = 2131624214;

    public static int tb = 2131624215;

    public static int th = 2131624216;

    public static int tianjia = 2131624217;

    public static int tl_aqi_1 = 2131624218;

    public static int tl_co_1 = 2131624219;

    public static int tl_co_8 = 2131624220;

    public static int tl_no2_1 = 2131624221;

    public static int tl_no2_8 = 2131624222;

    public static int tl_o3_1 = 2131624223;

    public static int tl_o3_8 = 2131624224;

    public static int tl_pm10_1 = 2131624225;

    public static int tl_pm25_1 = 2131624226;

    public static int tl_so2_1 = 2131624227;

    public static int tl_so2_8 = 2131624228;

    public static int tp = 2131624229;

    public static int tr1 = 2131624230;

    public static int tr2 = 2131624231;

    public static int tu01 = 2131624232;

    public static int tu02 = 2131624233;

    public static int tu03 = 2131624234;

    public static int tu04 = 2131624235;

    public static int tu05 = 2131624236;

    public static int tulii_gzb = 2131624237;

    public static int u = 2131624238;

    public static int waterh = 2131624239;

    public static int waterl = 2131624240;

    public static int watermap1 = 2131624241;

    public static int watermap2 = 2131624242;

    public static int watermap3 = 2131624243;

    public static int watermap4 = 2131624244;

    public static int watermap5 = 2131624245;

    public static int watermap6 = 2131624246;

    public static int watermap7 = 2131624247;

    public static int watermaplegend = 2131624248;

    public static int watermapwxz = 2131624249;

    public static int watermapxz = 2131624250;

    public static int wra_1 = 2131624251;

    public static int wra_2 = 2131624252;

    public static int wra_3 = 2131624253;

    public static int wra_4 = 2131624254;

    public static int wra_5 = 2131624255;

    public static int wra_6 = 2131624256;

    public static int wra_7 = 2131624257;

    public static int wra_8 = 2131624258;

    public static int wwc = 2131624259;

    public static int wxz = 2131624260;

    public static int wxzds = 2131624261;

    public static int wxzdsnot9 = 2131624262;

    public static int x1 = 2131624263;

    public static int x2 = 2131624264;

    public static int x_1 = 2131624265;

    public static int x_2 = 2131624266;

    public static int x_3 = 2131624267;

    public static int x_4 = 2131624268;

    public static int x_5 = 2131624269;

    public static int x_6 = 2131624270;

    public static int x_7 = 2131624271;

    public static int x_8 = 2131624272;

    public static int xct = 2131624273;

    public static int xcwz = 2131624274;

    public static int xingtai = 2131624275;

    public static int xinji = 2131624276;

    public static int xiongan = 2131624277;

    public static int xyb = 2131624278;

    public static int xz = 2131624279;

    public static int xzds = 2131624280;

    public static int xzdsnot9 = 2131624281;

    public static int y = 2131624282;

    public static int y1 = 2131624283;

    public static int yd1 = 2131624284;

    public static int yd2 = 2131624285;

    public static int yiy = 2131624286;

    public static int yiy2 = 2131624287;

    public static int yjfk_xf = 2131624288;

    public static int yl = 2131624289;

    public static int yq_1 = 2131624290;

    public static int yq_2 = 2131624291;

    public static int yq_3 = 2131624292;

    public static int yq_4 = 2131624293;

    public static int yq_5 = 2131624294;

    public static int yq_6 = 2131624295;

    public static int yq_7 = 2131624296;

    public static int yq_8 = 2131624297;

    public static int ywc = 2131624298;

    public static int z1 = 2131624299;

    public static int z_2 = 2131624300;

    public static int zdl = 2131624301;

    public static int zgt_8 = 2131624302;

    public static int zhangjiakou = 2131624303;

    public static int zl_bg_l = 2131624304;

    public static int zl_bg_r = 2131624305;

    public static int zs_0 = 2131624306;

    public static int zs_1 = 2131624307;

    public static int zs_2 = 2131624308;

    public static int zs_3 = 2131624309;

    public static int zs_4 = 2131624310;

    public static int zs_5 = 2131624311;

    public static int zs_6 = 2131624312;

    public static int zs_lx = 2131624313;

    public static int zsdb = 2131624314;

    public static int zx = 2131624315;
  }

  public static final class string {
    private string() {}

    public static int app_name = 2131755036;

    public static int caninputpsw = 2131755040;

    public static int fri = 2131755050;

    public static int login_input = 2131755054;

    public static int mon = 2131755100;

    public static int no2 = 2131755137;

    public static int o3 = 2131755138;

    public static int o38h = 2131755139;

    public static int pm10 = 2131755145;

    public static int pm25 = 2131755146;

    public static int sat = 2131755147;

    public static int so2 = 2131755149;

    public static int sun = 2131755151;

    public static int thu = 2131755152;

    public static int tue = 2131755153;

    public static int wed = 2131755154;
  }

  public static final class style {
    private style() {}

    public static int ActionSheetDialogAnimation = 2131820544;

    public static int ActionSheetDialogStyle = 2131820545;

    public static int ActionSheetDialogStyleNoAnim = 2131820546;

    public static int AlertDialogStyle = 2131820549;

    public static int Base_CardView = 2131820561;

    public static int CardView = 2131820821;

    public static int CardView_Dark = 2131820822;

    public static int CardView_Light = 2131820823;

    public static int DialogTheme = 2131820824;

    public static int Theme_Stpt = 2131821122;

    public static int button_feedback = 2131821568;

    public static int button_lt = 2131821569;

    public static int button_shuitime_select = 2131821570;

    public static int button_time_select = 2131821571;

    public static int button_time_select_big = 2131821572;

    public static int button_time_select_small = 2131821573;

    public static int main_tab = 2131821574;

    public static int main_zhuanti = 2131821575;

    public static int shu_view = 2131821576;

    public static int three_tab = 2131821577;

    public static int time_dialog = 2131821578;

    public static int total_rbtn = 2131821579;
  }

  public static final class styleable {
    private styleable() {}

    public static int CalendarLayout_calendar_content_view_id = 0;

    public static int CalendarLayout_calendar_show_mode = 1;

    public static int CalendarLayout_default_status = 2;

    public static int CalendarView_calendar_height = 0;

    public static int CalendarView_current_day_background_color = 1;

    public static int CalendarView_current_day_lunar_text_color = 2;

    public static int CalendarView_current_day_text_color = 3;

    public static int CalendarView_current_month_lunar_text_color = 4;

    public static int CalendarView_current_month_text_color = 5;

    public static int CalendarView_day_text_size = 6;

    public static int CalendarView_lunar_text_size = 7;

    public static int CalendarView_max_year = 8;

    public static int CalendarView_max_year_month = 9;

    public static int CalendarView_min_year = 10;

    public static int CalendarView_min_year_month = 11;

    public static int CalendarView_month_view = 12;

    public static int CalendarView_month_view_scrollable = 13;

    public static int CalendarView_month_view_show_mode = 14;

    public static int CalendarView_other_month_lunar_text_color = 15;

    public static int CalendarView_other_month_text_color = 16;

    public static int CalendarView_scheme_lunar_text_color = 17;

    public static int CalendarView_scheme_month_text_color = 18;

    public static int CalendarView_scheme_text = 19;

    public static int CalendarView_scheme_text_color = 20;

    public static int CalendarView_scheme_theme_color = 21;

    public static int CalendarView_selected_lunar_text_color = 22;

    public static int CalendarView_selected_text_color = 23;

    public static int CalendarView_selected_theme_color = 24;

    public static int CalendarView_week_background = 25;

    public static int CalendarView_week_bar_height = 26;

    public static int CalendarView_week_bar_view = 27;

    public static int CalendarView_week_line_background = 28;

    public static int CalendarView_week_start_with = 29;

    public static int CalendarView_week_text_color = 30;

    public static int CalendarView_week_text_size = 31;

    public static int CalendarView_week_view = 32;

    public static int CalendarView_week_view_scrollable = 33;

    public static int CalendarView_year_view_background = 34;

    public static int CalendarView_year_view_day_text_color = 35;

    public static int CalendarView_year_view_day_text_size = 36;

    public static int CalendarView_year_view_month_text_color = 37;

    public static int CalendarView_year_view_month_text_size = 38;

    public static int CalendarView_year_view_scheme_color = 39;

    public static int CardView_android_minHeight = 1;

    public static int CardView_android_minWidth = 0;

    public static int CardView_cardBackgroundColor = 2;

    public static int CardView_cardCornerRadius = 3;

    public static int CardView_cardElevation = 4;

    public static int CardView_cardMaxElevation = 5;

    public static int CardView_cardPreventCornerOverlap = 6;

    public static int CardView_cardShadowColorEnd = 7;

    public static int CardView_cardShadowColorStart = 8;

    public static int CardView_cardUseCompatPadding = 9;

    public static int CardView_contentPadding = 10;

    public static int CardView_contentPaddingBottom = 11;

    public static int CardView_contentPaddingLeft = 12;

    public static int CardView_contentPaddingRight = 13;

    public static int CardView_contentPaddingTop = 14;

    public static int CoustomTextView_strokeColor = 0;

    public static int CoustomTextView_strokeJoinStyle = 1;

    public static int CoustomTextView_strokeMiter = 2;

    public static int CoustomTextView_strokeWidth = 3;

    public static int PullToRefreshLayout_view_empty = 0;

    public static int PullToRefreshLayout_view_error = 1;

    public static int PullToRefreshLayout_view_loading = 2;

    public static int RoundProgressBar_pgmax = 0;

    public static int RoundProgressBar_roundColor = 1;

    public static int RoundProgressBar_roundProgressColor = 2;

    public static int RoundProgressBar_roundWidth = 3;

    public static int RoundProgressBar_style = 4;

    public static int RoundProgressBar_textColor = 5;

    public static int RoundProgressBar_textIsDisplayable = 6;

    public static int RoundProgressBar_textSize = 7;

    public static int SeekArcTheme_seekArcStyle = 0;

    public static int SeekArc_arcColor = 0;

    public static int SeekArc_arcWidth = 1;

    public static int SeekArc_clockwise = 2;

    public static int SeekArc_max = 3;

    public static int SeekArc_progress = 4;

    public static int SeekArc_progressColor = 5;

    public static int SeekArc_progressWidth = 6;

    public static int SeekArc_rotation = 7;

    public static int SeekArc_roundEdges = 8;

    public static int SeekArc_startAngle = 9;

    public static int SeekArc_sweepAngle = 10;

    public static int SeekArc_thumb = 11;

    public static int SeekArc_thumbOffset = 12;

    public static int SeekArc_touchInside = 13;

    public static int SeekArc_touchOutside = 14;

    public static int TagFlowLayout_auto_select_effect = 0;

    public static int TagFlowLayout_gravity = 1;

    public static int TagFlowLayout_max_select = 2;

    public static int Verticaltext_vertext = 0;

    public static int[] CalendarLayout;

    public static int[] CalendarView;

    public static int[] CardView;

    public static int[] CoustomTextView;

    public static int[] DraggableFlagView;

    public static int[] PullToRefreshLayout;

    public static int[] RoundProgressBar;

    public static int[] SeekArc;

    public static int[] SeekArcTheme;

    public static int[] TagFlowLayout;

    public static int[] Verticaltext;

    static {
      CalendarLayout = new int[] {
          2130968703, 2130968705, 2130968884
      };
      CalendarView = new int[] {
          2130968704, 2130968861, 2130968862, 2130968863, 2130968864, 2130968865, 2130968880, 2130969193, 2130969243, 2130969244, 2130969253, 2130969254, 2130969261, 2130969262, 2130969263, 2130969303, 2130969304, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969388, 2130969389, 2130969390, 2130969637, 2130969638, 2130969639, 2130969640, 2130969641, 2130969642, 2130969643, 2130969644, 2130969645, 2130969659, 2130969660, 2130969661, 2130969662, 2130969663, 2130969664
      };
      CardView = new int[] {
          16843071, 16843072, 2130968706, 2130968707, 2130968708, 2130968710, 2130968711, 2130968712, 2130968713, 2130968714, 2130968831, 2130968832, 2130968834, 2130968835, 2130968837
      };
      CoustomTextView = new int[] {
          2130969439, 2130969440, 2130969441, 2130969442
      };
      DraggableFlagView = new int[] {};
      PullToRefreshLayout = new int[] {
          2130969626, 2130969627, 2130969628
      };
      RoundProgressBar = new int[] {
          2130969330, 2130969367, 2130969370, 2130969371, 2130969443, 2130969535, 2130969547, 2130969549
      };
      SeekArc = new int[] {
          2130968625, 2130968627, 2130968757, 2130969232, 2130969345, 2130969348, 2130969349, 2130969365, 2130969368,
          2130969424, 2130969459, 2130969554, 2130969557, 2130969598, 2130969599
      };
      SeekArcTheme = new int[] {
          2130969384
      };
      TagFlowLayout = new int[] {
          2130968638, 2130969023, 2130969242
      };
      Verticaltext = new int[] {
          2130969622
      };
    }
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 2131951616;

    public static int data_extraction_rules = 2131951617;

    public static int file_paths = 2131951618;

    public static int network_security_config = 2131951619;
  }
}
