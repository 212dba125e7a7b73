package com.garnolio.fj;

public final class R {
  private R() {
  }

  public static final class attr {
    public static int defaultColor = 2130968997;

    public static int flowBackground = 2130969165;

    public static int flowLineMargin = 2130969166;

    public static int flowSelectType = 2130969167;

    public static int flowTextColor = 2130969168;

    public static int flowTextPaddingBottom = 2130969169;

    public static int flowTextPaddingLeft = 2130969170;

    public static int flowTextPaddingRight = 2130969171;

    public static int flowTextPaddingTop = 2130969172;

    public static int flowTextSize = 2130969173;

    public static int flowWordMargin = 2130969174;

    public static int rating = 2130969910;

    public static int selectedColor = 2130969967;

    public static int starCount = 2130970107;

    private attr() {
    }
  }

  public static final class color {
    public static int black = 2131099726;

    public static int blue = 2131099727;

    public static int color_1 = 2131099752;

    public static int color_3 = 2131099753;

    public static int color_4 = 2131099754;

    public static int color_41b = 2131099755;

    public static int color_5 = 2131099756;

    public static int color_6 = 2131099757;

    public static int color_7 = 2131099759;

    public static int color_8 = 2131099761;

    public static int color_84 = 2131099762;

    public static int color_9 = 2131099763;

    public static int color_96 = 2131099764;

    public static int color_a = 2131099772;

    public static int color_af = 2131099773;

    public static int color_b = 2131099774;

    public static int color_c = 2131099775;

    public static int color_cd = 2131099776;

    public static int color_d3 = 2131099777;

    public static int color_dc9 = 2131099778;

    public static int color_e = 2131099779;

    public static int color_f3 = 2131099781;

    public static int color_f4 = 2131099782;

    public static int color_f55 = 2131099783;

    public static int color_ffe = 2131099784;

    public static int green = 2131099844;

    public static int menu_txt_color_selector = 2131100560;

    public static int pink = 2131100685;

    public static int purple_200 = 2131100698;

    public static int purple_500 = 2131100699;

    public static int purple_700 = 2131100700;

    public static int red = 2131100701;

    public static int selector_class_label_text_color = 2131100731;

    public static int selector_vip_item_title_text_color = 2131100732;

    public static int selector_vip_tab_text_color = 2131100733;

    public static int teal_200 = 2131100762;

    public static int teal_700 = 2131100763;

    public static int transparent = 2131100769;

    public static int white = 2131100774;

    private color() {
    }
  }

  public static final class dimen {
    public static int dp_100 = 2131165375;

    private dimen() {
    }
  }

  public static final class drawable {
    public static int bg_get_reward = 2131231072;

    public static int bg_img1 = 2131231073;

    public static int bg_img2 = 2131231074;

    public static int bg_sign_in = 2131231077;

    public static int bg_splash = 2131231078;

    public static int bg_sreach_unlock = 2131231079;

    public static int bg_time_item = 2131231080;

    public static int bg_update_top = 2131231081;

    public static int bg_vip_center_top = 2131231082;

    public static int bg_vip_item = 2131231083;

    public static int bg_vip_item_badge = 2131231084;

    public static int bg_vip_item_footer = 2131231085;

    public static int bg_vip_signin = 2131231086;

    public static int bg_vip_tab_indicator = 2131231087;

    public static int ic_all_game_title = 2131231323;

    public static int ic_back = 2131231325;

    public static int ic_back_white = 2131231326;

    public static int ic_bg = 2131231327;

    public static int ic_class_false = 2131231335;

    public static int ic_class_more = 2131231336;

    public static int ic_class_sreach = 2131231337;

    public static int ic_class_true = 2131231338;

    public static int ic_close = 2131231341;

    public static int ic_customer = 2131231342;

    public static int ic_details = 2131231343;

    public static int ic_head_img = 2131231347;

    public static int ic_home_discount = 2131231348;

    public static int ic_home_discount_title = 2131231349;

    public static int ic_home_false = 2131231350;

    public static int ic_home_search = 2131231351;

    public static int ic_home_true = 2131231352;

    public static int ic_kaihuiyuan = 2131231353;

    public static int ic_kanguanggao = 2131231354;

    public static int ic_lock = 2131231356;

    public static int ic_mine_false = 2131231360;

    public static int ic_mine_next = 2131231361;

    public static int ic_mine_true = 2131231362;

    public static int ic_mine_vip = 2131231363;

    public static int ic_mine_vip_txt = 2131231364;

    public static int ic_r18 = 2131231371;

    public static int ic_renzheng = 2131231372;

    public static int ic_renzheng_txt = 2131231373;

    public static int ic_setting = 2131231375;

    public static int ic_sign_in_txt = 2131231376;

    public static int ic_sign_in_txt2 = 2131231377;

    public static int ic_signin_btn = 2131231378;

    public static int ic_star = 2131231379;

    public static int ic_time_card = 2131231381;

    public static int ic_unlock = 2131231383;

    public static int ic_up_vip = 2131231384;

    public static int ic_vip_center_txt = 2131231385;

    public static int ic_vip_center_txt2 = 2131231386;

    public static int ic_vip_game = 2131231387;

    public static int ic_vip_hd = 2131231388;

    public static int ic_vip_phone = 2131231389;

    public static int ic_vip_play = 2131231390;

    public static int ic_vip_queue = 2131231391;

    public static int ic_vip_sign_in_txt = 2131231392;

    public static int ic_vip_sign_in_txt2 = 2131231393;

    public static int ic_vip_signin = 2131231394;

    public static int ic_vip_time = 2131231395;

    public static int ic_vip_zuan = 2131231396;

    public static int progressbar_ads = 2131232194;

    public static int progressbar_h = 2131232195;

    public static int radius_100_000 = 2131232201;

    public static int radius_100_222 = 2131232202;

    public static int radius_100_232 = 2131232203;

    public static int radius_100_333_line = 2131232204;

    public static int radius_100_4a5 = 2131232205;

    public static int radius_100_5f6 = 2131232206;

    public static int radius_100_b5_line = 2131232207;

    public static int radius_100_f55 = 2131232209;

    public static int radius_100_f55_right = 2131232210;

    public static int radius_100_ffe = 2131232211;

    public static int radius_100_ffe_left = 2131232212;

    public static int radius_100_gray = 2131232213;

    public static int radius_100_white = 2131232214;

    public static int radius_10_blue = 2131232215;

    public static int radius_10_white = 2131232216;

    public static int radius_12_111 = 2131232217;

    public static int radius_12_131_021_line = 2131232218;

    public static int radius_12_222 = 2131232219;

    public static int radius_12_232 = 2131232220;

    public static int radius_12_25 = 2131232221;

    public static int radius_15_white = 2131232222;

    public static int radius_15_white_top = 2131232223;

    public static int radius_16_222 = 2131232224;

    public static int radius_5_white = 2131232225;

    public static int radius_8_222 = 2131232226;

    public static int radius_8_2f = 2131232227;

    public static int radius_8_364 = 2131232228;

    public static int selector_class_label_bg = 2131232372;

    public static int selector_menu_class = 2131232373;

    public static int selector_menu_home = 2131232374;

    public static int selector_menu_mine = 2131232375;

    public static int selector_vip_tab_indicator = 2131232376;

    public static int shadow_bottom = 2131232377;

    public static int shadow_bottom_12 = 2131232378;

    public static int shape_item_drainage = 2131232380;

    public static int shape_ljgx = 2131232381;

    private drawable() {
    }
  }

  public static final class font {
    public static int sourcehansanscn_bold = 2131296257;

    public static int sourcehansanscn_medium = 2131296258;

    public static int sourcehansanscn_regular = 2131296259;

    private font() {
    }
  }

  public static final class id {
    public static int adContainer = 2131361894;

    public static int back = 2131362269;

    public static int banner_view_pager = 2131362276;

    public static int bgImg = 2131362288;

    public static int bottomNavigation = 2131362297;

    public static int button = 2131362350;

    public static int button_layout = 2131362355;

    public static int cancel = 2131362365;

    public static int close = 2131362389;

    public static int content = 2131362415;

    public static int customer = 2131362438;

    public static int details = 2131362458;

    public static int dialogBody = 2131362460;

    public static int dialog_body = 2131362461;

    public static int discount_layout = 2131362477;

    public static int et_idcard = 2131362535;

    public static int et_name = 2131362536;

    public static int et_search = 2131362537;

    public static int fragmentContainer = 2131362683;

    public static int frame_layout = 2131362686;

    public static int free_duration = 2131362687;

    public static int go_vip = 2131362696;

    public static int img = 2131362757;

    public static int img1 = 2131362758;

    public static int img2 = 2131362759;

    public static int indicator_black_gold = 2131362776;

    public static int indicator_gold = 2131362777;

    public static int iv_back = 2131362810;

    public static int iv_banner = 2131362811;

    public static int iv_card = 2131362815;

    public static int iv_close = 2131362817;

    public static int iv_details = 2131362820;

    public static int iv_discount_icon = 2131362822;

    public static int iv_discount_name = 2131362823;

    public static int iv_icon = 2131362830;

    public static int iv_next = 2131362837;

    public static int iv_search = 2131362853;

    public static int iv_vest_icon = 2131362858;

    public static int iv_vip_txt = 2131362859;

    public static int labels_view = 2131363613;

    public static int layout_hot_search = 2131363641;

    public static int ll_contact_us = 2131363666;

    public static int ll_content = 2131363667;

    public static int ll_real_name = 2131363672;

    public static int loadImg = 2131363693;

    public static int logo = 2131363711;

    public static int lookAds = 2131363714;

    public static int main_layout = 2131363726;

    public static int member_duration = 2131363956;

    public static int multi = 2131364246;

    public static int name = 2131364250;

    public static int nativeAdView = 2131364251;

    public static int navigation_class = 2131364275;

    public static int navigation_home = 2131364277;

    public static int navigation_mine = 2131364278;

    public static int none = 2131364294;

    public static int openAds = 2131364317;

    public static int openVip = 2131364319;

    public static int progressBar = 2131364403;

    public static int progressText = 2131364404;

    public static int record = 2131364503;

    public static int record_footer = 2131364504;

    public static int recycler_view = 2131364507;

    public static int recycler_view_rights = 2131364508;

    public static int refresh_layout = 2131364511;

    public static int root_layout = 2131364570;

    public static int rv_hot_search = 2131364580;

    public static int rv_sign_in_reward = 2131364581;

    public static int rv_vip_sign_in_reward = 2131364582;

    public static int search = 2131364898;

    public static int setting = 2131364913;

    public static int signIn = 2131364993;

    public static int sign_in = 2131364994;

    public static int sign_in_tip = 2131364995;

    public static int single = 2131364997;

    public static int startGame = 2131365052;

    public static int subtitle = 2131365072;

    public static int sure = 2131365076;

    public static int tab_black_gold = 2131365081;

    public static int tab_gold = 2131365082;

    public static int text = 2131365196;

    public static int time = 2131365219;

    public static int title = 2131365221;

    public static int tv_benefit = 2131365293;

    public static int tv_day = 2131365300;

    public static int tv_discount_badge = 2131365304;

    public static int tv_duration = 2131365313;

    public static int tv_empty = 2131365314;

    public static int tv_label = 2131365330;

    public static int tv_last_time = 2131365331;

    public static int tv_loading = 2131365332;

    public static int tv_open_vip = 2131365354;

    public static int tv_original_price = 2131365355;

    public static int tv_price = 2131365357;

    public static int tv_reward = 2131365363;

    public static int tv_rights_desc = 2131365369;

    public static int tv_status = 2131365378;

    public static int tv_submit = 2131365381;

    public static int tv_tab_black_gold = 2131365383;

    public static int tv_tab_gold = 2131365384;

    public static int tv_time = 2131365385;

    public static int tv_title = 2131365386;

    public static int tv_total_time = 2131365388;

    public static int tv_vest_name = 2131365391;

    public static int tv_vip_unlock = 2131365392;

    public static int type = 2131365413;

    public static int user_id = 2131365499;

    public static int vip_bg = 2131365537;

    public static int webView = 2131365546;

    public static int web_view = 2131365547;

    private id() {
    }
  }

  public static final class layout {
    public static int activity_game = 2131558431;

    public static int activity_guidance = 2131558432;

    public static int activity_main = 2131558433;

    public static int activity_record = 2131558434;

    public static int activity_search = 2131558437;

    public static int activity_setting = 2131558438;

    public static int activity_splash = 2131558439;

    public static int activity_splash_ads = 2131558440;

    public static int activity_time = 2131558442;

    public static int activity_vip_center = 2131558443;

    public static int activity_web = 2131558444;

    public static int dialog_certification = 2131558556;

    public static int dialog_drainage = 2131558557;

    public static int dialog_get_reward = 2131558561;

    public static int dialog_loading = 2131558562;

    public static int dialog_sign_in = 2131558563;

    public static int dialog_sreach_unlock = 2131558565;

    public static int dialog_time_details = 2131558566;

    public static int dialog_tip = 2131558567;

    public static int dialog_updata = 2131558568;

    public static int dialog_vip_sign_in = 2131558569;

    public static int fragment_class = 2131558630;

    public static int fragment_home = 2131558631;

    public static int fragment_mine = 2131558632;

    public static int item_banner_image = 2131558680;

    public static int item_class = 2131558681;

    public static int item_class_ad = 2131558682;

    public static int item_class_label = 2131558683;

    public static int item_drainage = 2131558685;

    public static int item_home_section = 2131558686;

    public static int item_home_section_item = 2131558687;

    public static int item_hot_search = 2131558688;

    public static int item_mine_recent = 2131558689;

    public static int item_record = 2131558690;

    public static int item_search_result = 2131558691;

    public static int item_sign_in_day = 2131558692;

    public static int item_sign_in_lock = 2131558693;

    public static int item_time = 2131558694;

    public static int item_vip_package = 2131558695;

    public static int item_vip_right = 2131558696;

    public static int view_toast = 2131559394;

    private layout() {
    }
  }

  public static final class menu {
    public static int bottom_navigation_menu = 2131689472;

    private menu() {
    }
  }

  public static final class mipmap {
    public static int ic_collect_true = 2131755034;

    public static int ic_launcher = 2131755036;

    public static int ic_up = 2131755040;

    private mipmap() {
    }
  }

  public static final class raw {
    public static int game_data = 2131886081;

    private raw() {
    }
  }

  public static final class string {
    public static int ads = 2131951663;

    public static int ads_advertiser = 2131951664;

    public static int ads_app_id = 2131951665;

    public static int ads_taku_key = 2131951666;

    public static int aliyun_appkey = 2131951712;

    public static int app_name = 2131951748;

    public static int banner_id = 2131951752;

    public static int channel = 2131951773;

    public static int feed_id = 2131951893;

    public static int interstitial_id = 2131951950;

    public static int product_id = 2131952236;

    public static int reward_id = 2131952237;

    public static int service_key = 2131952414;

    public static int sm_appid = 2131952428;

    public static int sm_key = 2131952429;

    public static int splash_id = 2131952431;

    public static int sub_channel_id = 2131952450;

    public static int um_appkey = 2131952484;

    public static int url = 2131952516;

    private string() {
    }
  }

  public static final class style {
    public static int BottomNavTextAppearance = 2132017445;

    public static int FullScreenDialog = 2132017505;

    public static int Theme_Chat = 2132017796;

    public static int Theme_Splash = 2132017878;

    public static int Theme_Tangram = 2132017879;

    public static int UpdataDialog = 2132018001;

    private style() {
    }
  }

  public static final class styleable {
    public static int[] FlowLabelsView = new int[] { 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174 };

    public static int FlowLabelsView_flowBackground = 0;

    public static int FlowLabelsView_flowLineMargin = 1;

    public static int FlowLabelsView_flowSelectType = 2;

    public static int FlowLabelsView_flowTextColor = 3;

    public static int FlowLabelsView_flowTextPaddingBottom = 4;

    public static int FlowLabelsView_flowTextPaddingLeft = 5;

    public static int FlowLabelsView_flowTextPaddingRight = 6;

    public static int FlowLabelsView_flowTextPaddingTop = 7;

    public static int FlowLabelsView_flowTextSize = 8;

    public static int FlowLabelsView_flowWordMargin = 9;

    public static int[] StarRatingView = new int[] { 2130968997, 2130969910, 2130969967, 2130970107 };

    public static int StarRatingView_defaultColor = 0;

    public static int StarRatingView_rating = 1;

    public static int StarRatingView_selectedColor = 2;

    public static int StarRatingView_starCount = 3;

    private styleable() {
    }
  }

  public static final class xml {
    public static int backup_rules = 2132148229;

    public static int data_extraction_rules = 2132148233;

    public static int file_paths = 2132148234;

    public static int gdt_file_path = 2132148235;

    public static int network_security_config = 2132148243;

    public static int sigmob_provider_paths = 2132148248;

    private xml() {
    }
  }
}
