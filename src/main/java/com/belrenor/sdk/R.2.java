package com.belrenor.sdk;

@SuppressWarnings("ALL")
public final class R {

    private R() {
    }

    public static final class color {

        private color() {
        }

        public static int sdm_color_40000000 = 2131100706;

        public static int sdm_color_73000000 = 2131100707;

        public static int sdm_color_99000000 = 2131100708;

        public static int sdm_color_999999 = 2131100709;

        public static int sdm_color_cccccc = 2131100710;

        public static int sdm_color_confirm_dialog_continue = 2131100711;

        public static int sdm_color_confirm_dialog_line = 2131100712;

        public static int sdm_color_cta_text = 2131100713;

        public static int sdm_color_d9ffffff = 2131100714;

        public static int sdm_color_ff000000 = 2131100715;

        public static int sdm_color_red_packet_glod = 2131100716;

        public static int sdm_color_red_packet_glod2 = 2131100717;

        public static int sdm_color_reload_button = 2131100718;

        public static int sdm_color_spread = 2131100719;

        public static int sdm_confirm_dialog_0244e5 = 2131100720;

        public static int sdm_confirm_dialog_cccccc = 2131100721;

        public static int sdm_confirm_dialog_d8d8d8 = 2131100722;

        public static int sdm_confirm_dialog_d9000000 = 2131100723;

        public static int sdm_dailog_background_color = 2131100724;

        public static int sdm_splash_background_color = 2131100725;

        public static int sdm_splash_cta_color_single = 2131100726;
    }

    public static final class dimen {

        private dimen() {
        }

        public static int sdm_confirm_dialog_btn_height = 2131166369;

        public static int sdm_confirm_dialog_margin = 2131166370;

        public static int sdm_confirm_dialog_text_size_large = 2131166371;

        public static int sdm_confirm_dialog_text_size_normal = 2131166372;

        public static int sdm_myoffer_ad_choice_margin_bottom = 2131166373;

        public static int sdm_myoffer_ad_choice_margin_right = 2131166374;

        public static int sdm_myoffer_ad_choice_margin_right_media_view = 2131166375;

        public static int sdm_myoffer_banner_ad_logo_height = 2131166376;

        public static int sdm_myoffer_banner_ad_logo_height_l = 2131166377;

        public static int sdm_myoffer_banner_ad_logo_height_s = 2131166378;

        public static int sdm_myoffer_banner_ad_logo_height_xs = 2131166379;

        public static int sdm_myoffer_banner_ad_logo_width = 2131166380;

        public static int sdm_myoffer_banner_ad_logo_width_l = 2131166381;

        public static int sdm_myoffer_banner_ad_logo_width_s = 2131166382;

        public static int sdm_myoffer_banner_ad_logo_width_xs = 2131166383;

        public static int sdm_myoffer_half_screen_button_size = 2131166384;

        public static int sdm_myoffer_half_screen_desc_size_landscape = 2131166385;

        public static int sdm_myoffer_half_screen_desc_size_portrait = 2131166386;

        public static int sdm_myoffer_half_screen_feedback_button_padding_left_right = 2131166387;

        public static int sdm_myoffer_half_screen_feedback_button_padding_top_bottom = 2131166388;

        public static int sdm_myoffer_half_screen_icon_size = 2131166389;

        public static int sdm_myoffer_half_screen_title_size_landscape = 2131166390;

        public static int sdm_myoffer_half_screen_title_size_portrait = 2131166391;

        public static int sdm_myoffer_landscape_banner_cta_max_width = 2131166392;

        public static int sdm_myoffer_landscape_banner_cta_padding_horizontal = 2131166393;

        public static int sdm_myoffer_normal_ad_logo_height = 2131166394;

        public static int sdm_myoffer_normal_ad_logo_width = 2131166395;

        public static int sdm_myoffer_panel_text_size_large = 2131166396;

        public static int sdm_myoffer_panel_text_size_middle = 2131166397;

        public static int sdm_myoffer_panel_text_size_small = 2131166398;

        public static int sdm_myoffer_splash_cta_height = 2131166399;

        public static int sdm_myoffer_splash_cta_padding_horizontal = 2131166400;

        public static int sdm_myoffer_splash_cta_padding_horizontal_v2 = 2131166401;

        public static int sdm_myoffer_splash_cta_text_size = 2131166402;

        public static int sdm_myoffer_spread_max_distance_large = 2131166403;

        public static int sdm_myoffer_spread_max_distance_normal = 2131166404;

        public static int sdm_myoffer_template_margin_bottom = 2131166405;

        public static int sdm_myoffer_template_margin_white = 2131166406;

        public static int sdm_splash_1001_assembly_land_content_inset_top = 2131166407;

        public static int sdm_splash_1001_top_chrome_margin_land = 2131166408;

        public static int sdm_splash_1001_top_chrome_margin_port = 2131166409;
    }

    public static final class drawable {

        private drawable() {
        }

        public static int sdm_browser_close_icon = 2131232231;

        public static int sdm_browser_left_icon = 2131232232;

        public static int sdm_browser_refresh_icon = 2131232233;

        public static int sdm_browser_right_icon = 2131232234;

        public static int sdm_browser_unleft_icon = 2131232235;

        public static int sdm_browser_unright_icon = 2131232236;

        public static int sdm_confirm_dialog_btn_cta = 2131232237;

        public static int sdm_core_blue_corner_button_bg = 2131232238;

        public static int sdm_core_icon_close = 2131232239;

        public static int sdm_core_loading = 2131232240;

        public static int sdm_core_warn_icon = 2131232241;

        public static int sdm_interaction_arrow_hor = 2131232242;

        public static int sdm_interaction_arrow_up = 2131232243;

        public static int sdm_interaction_arrow_vert = 2131232244;

        public static int sdm_interaction_gesture = 2131232245;

        public static int sdm_interaction_swipe_tv_bg = 2131232246;

        public static int sdm_interaction_twist_icon = 2131232247;

        public static int sdm_interaction_twist_left_arrow = 2131232248;

        public static int sdm_interaction_twist_right_arrow = 2131232249;

        public static int sdm_myoffer_ad_logo = 2131232250;

        public static int sdm_myoffer_ad_logo_default = 2131232251;

        public static int sdm_myoffer_arrow_down_v2 = 2131232252;

        public static int sdm_myoffer_arrow_up = 2131232253;

        public static int sdm_myoffer_banner_close = 2131232254;

        public static int sdm_myoffer_base_close_icon = 2131232255;

        public static int sdm_myoffer_base_skip_icon = 2131232256;

        public static int sdm_myoffer_bg_ambience_border = 2131232257;

        public static int sdm_myoffer_bg_banner = 2131232258;

        public static int sdm_myoffer_bg_banner_ad_choice = 2131232259;

        public static int sdm_myoffer_bg_banner_native = 2131232260;

        public static int sdm_myoffer_bg_bottom_banner = 2131232261;

        public static int sdm_myoffer_bg_btn_cta_banner = 2131232262;

        public static int sdm_myoffer_bg_btn_cta_banner_radius_24 = 2131232263;

        public static int sdm_myoffer_bg_btn_player_action_36 = 2131232264;

        public static int sdm_myoffer_bg_button_radius_12 = 2131232265;

        public static int sdm_myoffer_bg_button_round_border_white = 2131232266;

        public static int sdm_myoffer_bg_circle_white = 2131232267;

        public static int sdm_myoffer_bg_feedback_button = 2131232268;

        public static int sdm_myoffer_bg_feedback_dialog = 2131232269;

        public static int sdm_myoffer_bg_feedback_submit = 2131232270;

        public static int sdm_myoffer_bg_feedback_submit_normal = 2131232271;

        public static int sdm_myoffer_bg_feedback_submit_pressed = 2131232272;

        public static int sdm_myoffer_bg_feedback_textview = 2131232273;

        public static int sdm_myoffer_bg_feedback_textview_color = 2131232274;

        public static int sdm_myoffer_bg_feedback_textview_cta_color = 2131232275;

        public static int sdm_myoffer_bg_feedback_textview_normal = 2131232276;

        public static int sdm_myoffer_bg_feedback_textview_pressed = 2131232277;

        public static int sdm_myoffer_bg_red_radius_4 = 2131232278;

        public static int sdm_myoffer_bg_rv_double_retention_card = 2131232279;

        public static int sdm_myoffer_bg_rv_double_retention_primary_btn = 2131232280;

        public static int sdm_myoffer_bg_shake_border_thumb = 2131232281;

        public static int sdm_myoffer_bg_shake_native_border_thumb = 2131232282;

        public static int sdm_myoffer_bg_shake_thumb_hint = 2131232283;

        public static int sdm_myoffer_bg_single_pic_splash_shake = 2131232284;

        public static int sdm_myoffer_bg_splash_bottom = 2131232285;

        public static int sdm_myoffer_bg_splash_card_bottom = 2131232286;

        public static int sdm_myoffer_bg_splash_card_cta = 2131232287;

        public static int sdm_myoffer_bg_splash_card_top = 2131232288;

        public static int sdm_myoffer_bg_splash_enter_immediately = 2131232289;

        public static int sdm_myoffer_bg_white_radius_14 = 2131232290;

        public static int sdm_myoffer_bubble_vibration_fallback_icon = 2131232291;

        public static int sdm_myoffer_close_icon = 2131232292;

        public static int sdm_myoffer_dash_white_line = 2131232293;

        public static int sdm_myoffer_feedback_dialog_close = 2131232294;

        public static int sdm_myoffer_feedback_icon = 2131232295;

        public static int sdm_myoffer_finger_white_v1 = 2131232296;

        public static int sdm_myoffer_g2c_fullori_bg = 2131232297;

        public static int sdm_myoffer_g2c_fullori_corner_bg = 2131232298;

        public static int sdm_myoffer_g2c_fullori_finger = 2131232299;

        public static int sdm_myoffer_g2c_gesture_arrow = 2131232300;

        public static int sdm_myoffer_g2c_gesture_bg = 2131232301;

        public static int sdm_myoffer_g2c_gift_chop = 2131232302;

        public static int sdm_myoffer_g2c_jump_confirm_bg = 2131232303;

        public static int sdm_myoffer_g2c_jump_confirm_cta_bg = 2131232304;

        public static int sdm_myoffer_g2c_lucky_bag_arrow = 2131232305;

        public static int sdm_myoffer_g2c_lucky_bag_mask = 2131232306;

        public static int sdm_myoffer_g2c_question_dialog_bg = 2131232307;

        public static int sdm_myoffer_g2c_question_dialog_cta_bg = 2131232308;

        public static int sdm_myoffer_g2c_seek_bar_bg = 2131232309;

        public static int sdm_myoffer_g2c_slide_finger = 2131232310;

        public static int sdm_myoffer_g2c_white_line = 2131232311;

        public static int sdm_myoffer_g2c_white_line_2 = 2131232312;

        public static int sdm_myoffer_g2c_white_point = 2131232313;

        public static int sdm_myoffer_half_screen_bg_feedback_normal = 2131232314;

        public static int sdm_myoffer_half_screen_bg_feedback_pressed = 2131232315;

        public static int sdm_myoffer_icon_close_with_border = 2131232316;

        public static int sdm_myoffer_icon_red_packet = 2131232317;

        public static int sdm_myoffer_invalid_button_shape = 2131232318;

        public static int sdm_myoffer_invalid_button_shape_radius_24 = 2131232319;

        public static int sdm_myoffer_left_white_arrow = 2131232320;

        public static int sdm_myoffer_letter_bottom = 2131232321;

        public static int sdm_myoffer_loading = 2131232322;

        public static int sdm_myoffer_mask_half_shadow_bg = 2131232323;

        public static int sdm_myoffer_native_bg_desc = 2131232324;

        public static int sdm_myoffer_open_icon_gold = 2131232325;

        public static int sdm_myoffer_panel_textview_2 = 2131232326;

        public static int sdm_myoffer_panel_textview_banner = 2131232327;

        public static int sdm_myoffer_player_fail = 2131232328;

        public static int sdm_myoffer_player_replay = 2131232329;

        public static int sdm_myoffer_player_resume = 2131232330;

        public static int sdm_myoffer_red_packet_bottom_half = 2131232331;

        public static int sdm_myoffer_red_packet_cta_button = 2131232332;

        public static int sdm_myoffer_red_packet_ec_bottom = 2131232333;

        public static int sdm_myoffer_red_packet_ec_icon = 2131232334;

        public static int sdm_myoffer_red_packet_frame1 = 2131232335;

        public static int sdm_myoffer_red_packet_frame2 = 2131232336;

        public static int sdm_myoffer_red_packet_frame3 = 2131232337;

        public static int sdm_myoffer_red_packet_frame4 = 2131232338;

        public static int sdm_myoffer_red_packet_frame5 = 2131232339;

        public static int sdm_myoffer_red_packet_frame6 = 2131232340;

        public static int sdm_myoffer_red_packet_receive_page_top = 2131232341;

        public static int sdm_myoffer_reward_icon = 2131232342;

        public static int sdm_myoffer_right_arrow = 2131232343;

        public static int sdm_myoffer_rp_second_endcard_bg = 2131232344;

        public static int sdm_myoffer_second_endcard_bg = 2131232345;

        public static int sdm_myoffer_seek_bar_icon = 2131232346;

        public static int sdm_myoffer_shake_icon = 2131232347;

        public static int sdm_myoffer_skip_icon = 2131232348;

        public static int sdm_myoffer_slide_up_arrow_1 = 2131232349;

        public static int sdm_myoffer_slide_up_arrow_2 = 2131232350;

        public static int sdm_myoffer_slide_up_arrow_3 = 2131232351;

        public static int sdm_myoffer_splash_ad_label_bg = 2131232352;

        public static int sdm_myoffer_splash_bg_info = 2131232353;

        public static int sdm_myoffer_splash_bg_rectangle_btn_cta_asseblem = 2131232354;

        public static int sdm_myoffer_splash_bg_rectangle_btn_cta_asseblem_minor = 2131232355;

        public static int sdm_myoffer_splash_bg_rectangle_btn_cta_asseblem_minor_white = 2131232356;

        public static int sdm_myoffer_splash_bg_rectangle_btn_cta_close_minor = 2131232357;

        public static int sdm_myoffer_splash_bg_rectangle_btn_cta_close_minor_active = 2131232358;

        public static int sdm_myoffer_splash_bg_shake_hint_text = 2131232359;

        public static int sdm_myoffer_splash_bg_skip = 2131232360;

        public static int sdm_myoffer_splash_star = 2131232361;

        public static int sdm_myoffer_splash_star_gray = 2131232362;

        public static int sdm_myoffer_video_mute_icon = 2131232363;

        public static int sdm_myoffer_video_mute_icon_s = 2131232364;

        public static int sdm_myoffer_video_mute_v2 = 2131232365;

        public static int sdm_myoffer_video_no_mute_v2 = 2131232366;

        public static int sdm_myoffer_webview_bg_reload_button = 2131232367;

        public static int sdm_myoffer_webview_reload_icon = 2131232368;

        public static int sdm_player_view_placeholder_icon = 2131232369;

        public static int sdm_reward_tips_icon = 2131232370;

        public static int sdm_reward_tips_icon_check = 2131232371;
    }

    public static final class id {

        private id() {
        }

        public static int sdm_base_media_ad_close = 2131364603;

        public static int sdm_base_media_view_content = 2131364604;

        public static int sdm_bubble_delay_runnable_tag = 2131364605;

        public static int sdm_bubble_vm_pending_runnables = 2131364606;

        public static int sdm_confirm_dialog_center_line = 2131364607;

        public static int sdm_confirm_dialog_center_line2 = 2131364608;

        public static int sdm_confirm_dialog_container = 2131364609;

        public static int sdm_confirm_dialog_desc = 2131364610;

        public static int sdm_confirm_dialog_download_now = 2131364611;

        public static int sdm_confirm_dialog_give_up = 2131364612;

        public static int sdm_confirm_dialog_icon = 2131364613;

        public static int sdm_confirm_dialog_permission_manage = 2131364614;

        public static int sdm_confirm_dialog_privacy_agreement = 2131364615;

        public static int sdm_confirm_dialog_publisher_name = 2131364616;

        public static int sdm_confirm_dialog_title = 2131364617;

        public static int sdm_confirm_dialog_version_name = 2131364618;

        public static int sdm_iv_left = 2131364619;

        public static int sdm_iv_left_01 = 2131364620;

        public static int sdm_iv_left_02 = 2131364621;

        public static int sdm_iv_left_03 = 2131364622;

        public static int sdm_iv_left_04 = 2131364623;

        public static int sdm_iv_left_bottom = 2131364624;

        public static int sdm_iv_left_top = 2131364625;

        public static int sdm_iv_right_01 = 2131364626;

        public static int sdm_iv_right_02 = 2131364627;

        public static int sdm_iv_right_03 = 2131364628;

        public static int sdm_iv_right_bottom = 2131364629;

        public static int sdm_iv_right_top = 2131364630;

        public static int sdm_ll_title_desc = 2131364631;

        public static int sdm_myoffer_ad_lable = 2131364632;

        public static int sdm_myoffer_ad_local_logo = 2131364633;

        public static int sdm_myoffer_ad_logo = 2131364634;

        public static int sdm_myoffer_ad_logo_container = 2131364635;

        public static int sdm_myoffer_banner_ad_desc = 2131364636;

        public static int sdm_myoffer_banner_ad_from = 2131364637;

        public static int sdm_myoffer_banner_ad_install_btn = 2131364638;

        public static int sdm_myoffer_banner_ad_install_btn_container = 2131364639;

        public static int sdm_myoffer_banner_ad_logo_container = 2131364640;

        public static int sdm_myoffer_banner_ad_title = 2131364641;

        public static int sdm_myoffer_banner_center_line = 2131364642;

        public static int sdm_myoffer_banner_center_line2 = 2131364643;

        public static int sdm_myoffer_banner_close = 2131364644;

        public static int sdm_myoffer_banner_desc = 2131364645;

        public static int sdm_myoffer_banner_icon = 2131364646;

        public static int sdm_myoffer_banner_icon_container = 2131364647;

        public static int sdm_myoffer_banner_root = 2131364648;

        public static int sdm_myoffer_banner_self_ad_logo = 2131364649;

        public static int sdm_myoffer_banner_self_ad_logo_label = 2131364650;

        public static int sdm_myoffer_banner_template_view = 2131364651;

        public static int sdm_myoffer_banner_view_for_anim_player_id = 2131364652;

        public static int sdm_myoffer_banner_view_id = 2131364653;

        public static int sdm_myoffer_banner_web = 2131364654;

        public static int sdm_myoffer_btn_close_ch_id = 2131364655;

        public static int sdm_myoffer_btn_close_header_view_id = 2131364656;

        public static int sdm_myoffer_btn_close_id = 2131364657;

        public static int sdm_myoffer_btn_countdown_close_id = 2131364658;

        public static int sdm_myoffer_btn_mute_id = 2131364659;

        public static int sdm_myoffer_button_group = 2131364660;

        public static int sdm_myoffer_center_line = 2131364661;

        public static int sdm_myoffer_center_line1 = 2131364662;

        public static int sdm_myoffer_center_line2 = 2131364663;

        public static int sdm_myoffer_center_line3 = 2131364664;

        public static int sdm_myoffer_confirm_continue = 2131364665;

        public static int sdm_myoffer_confirm_give_up = 2131364666;

        public static int sdm_myoffer_confirm_line_1 = 2131364667;

        public static int sdm_myoffer_confirm_line_2 = 2131364668;

        public static int sdm_myoffer_confirm_msg = 2131364669;

        public static int sdm_myoffer_count_down_view_id = 2131364670;

        public static int sdm_myoffer_cta_button_major = 2131364671;

        public static int sdm_myoffer_cta_button_minor = 2131364672;

        public static int sdm_myoffer_disclaimer = 2131364673;

        public static int sdm_myoffer_end_card_id = 2131364674;

        public static int sdm_myoffer_feedback_container = 2131364675;

        public static int sdm_myoffer_feedback_et = 2131364676;

        public static int sdm_myoffer_feedback_iv_close = 2131364677;

        public static int sdm_myoffer_feedback_ll_abnormal = 2131364678;

        public static int sdm_myoffer_feedback_ll_id = 2131364679;

        public static int sdm_myoffer_feedback_ll_nobg_id = 2131364680;

        public static int sdm_myoffer_feedback_ll_report_ad_1 = 2131364681;

        public static int sdm_myoffer_feedback_ll_report_ad_2 = 2131364682;

        public static int sdm_myoffer_feedback_privacy_web_container = 2131364683;

        public static int sdm_myoffer_feedback_tv_1 = 2131364684;

        public static int sdm_myoffer_feedback_tv_2 = 2131364685;

        public static int sdm_myoffer_feedback_tv_3 = 2131364686;

        public static int sdm_myoffer_feedback_tv_4 = 2131364687;

        public static int sdm_myoffer_feedback_tv_5 = 2131364688;

        public static int sdm_myoffer_feedback_tv_6 = 2131364689;

        public static int sdm_myoffer_feedback_tv_7 = 2131364690;

        public static int sdm_myoffer_feedback_tv_8 = 2131364691;

        public static int sdm_myoffer_feedback_tv_9 = 2131364692;

        public static int sdm_myoffer_feedback_tv_abnormal = 2131364693;

        public static int sdm_myoffer_feedback_tv_commit = 2131364694;

        public static int sdm_myoffer_feedback_tv_other_suggestion = 2131364695;

        public static int sdm_myoffer_feedback_tv_report_ad = 2131364696;

        public static int sdm_myoffer_feedback_tv_title = 2131364697;

        public static int sdm_myoffer_fl_invalid_btn = 2131364698;

        public static int sdm_myoffer_four_element_container = 2131364699;

        public static int sdm_myoffer_four_element_container_bg = 2131364700;

        public static int sdm_myoffer_four_element_container_subinfo = 2131364701;

        public static int sdm_myoffer_full_screen_top_banner_cta = 2131364702;

        public static int sdm_myoffer_full_screen_top_banner_desc = 2131364703;

        public static int sdm_myoffer_full_screen_top_banner_icon = 2131364704;

        public static int sdm_myoffer_full_screen_top_banner_title = 2131364705;

        public static int sdm_myoffer_full_screen_view_id = 2131364706;

        public static int sdm_myoffer_function_manage = 2131364707;

        public static int sdm_myoffer_g2c_click_text = 2131364708;

        public static int sdm_myoffer_g2c_ct_cta = 2131364709;

        public static int sdm_myoffer_g2c_ct_min = 2131364710;

        public static int sdm_myoffer_g2c_ct_sec = 2131364711;

        public static int sdm_myoffer_g2c_fullori_bg = 2131364712;

        public static int sdm_myoffer_g2c_fullori_container = 2131364713;

        public static int sdm_myoffer_g2c_fullori_finger = 2131364714;

        public static int sdm_myoffer_g2c_fullori_text = 2131364715;

        public static int sdm_myoffer_g2c_gift_chop = 2131364716;

        public static int sdm_myoffer_g2c_gift_group = 2131364717;

        public static int sdm_myoffer_g2c_hint_text = 2131364718;

        public static int sdm_myoffer_g2c_item_close_iv = 2131364719;

        public static int sdm_myoffer_g2c_item_container = 2131364720;

        public static int sdm_myoffer_g2c_item_finger = 2131364721;

        public static int sdm_myoffer_g2c_item_g2c_finger = 2131364722;

        public static int sdm_myoffer_g2c_item_g2c_fingerview = 2131364723;

        public static int sdm_myoffer_g2c_item_gift_icon = 2131364724;

        public static int sdm_myoffer_g2c_item_line = 2131364725;

        public static int sdm_myoffer_g2c_item_lucky_bag_icon = 2131364726;

        public static int sdm_myoffer_g2c_item_lucky_bag_iv = 2131364727;

        public static int sdm_myoffer_g2c_item_lucky_bag_mask_iv = 2131364728;

        public static int sdm_myoffer_g2c_item_point = 2131364729;

        public static int sdm_myoffer_g2c_item_ribbon = 2131364730;

        public static int sdm_myoffer_g2c_jump_confirm_ignore = 2131364731;

        public static int sdm_myoffer_g2c_picvertify = 2131364732;

        public static int sdm_myoffer_g2c_picvertify_seekbar = 2131364733;

        public static int sdm_myoffer_g2c_question_answer1 = 2131364734;

        public static int sdm_myoffer_g2c_question_answer2 = 2131364735;

        public static int sdm_myoffer_g2c_question_title = 2131364736;

        public static int sdm_myoffer_g2c_slide_finger = 2131364737;

        public static int sdm_myoffer_g2c_slide_hint = 2131364738;

        public static int sdm_myoffer_g2c_white_line = 2131364739;

        public static int sdm_myoffer_guide2click_container = 2131364740;

        public static int sdm_myoffer_guide2click_mask = 2131364741;

        public static int sdm_myoffer_guide_to_click_finger = 2131364742;

        public static int sdm_myoffer_guide_to_click_hint = 2131364743;

        public static int sdm_myoffer_half_screen_view_id = 2131364744;

        public static int sdm_myoffer_header_panel_view_id = 2131364745;

        public static int sdm_myoffer_img_red_packet_header = 2131364746;

        public static int sdm_myoffer_include_4_element = 2131364747;

        public static int sdm_myoffer_include_invalid_button_full_screen = 2131364748;

        public static int sdm_myoffer_inctask_answer_hint = 2131364749;

        public static int sdm_myoffer_inctask_answer_right = 2131364750;

        public static int sdm_myoffer_inctask_answer_wrong = 2131364751;

        public static int sdm_myoffer_inctask_close_view = 2131364752;

        public static int sdm_myoffer_inctask_container = 2131364753;

        public static int sdm_myoffer_inctask_cta = 2131364754;

        public static int sdm_myoffer_inctask_desc = 2131364755;

        public static int sdm_myoffer_inctask_double_second_reward_text = 2131364756;

        public static int sdm_myoffer_inctask_icon = 2131364757;

        public static int sdm_myoffer_inctask_overlay_subtitle = 2131364758;

        public static int sdm_myoffer_inctask_overlay_title = 2131364759;

        public static int sdm_myoffer_inctask_right_hint = 2131364760;

        public static int sdm_myoffer_inctask_subtitle = 2131364761;

        public static int sdm_myoffer_inctask_title = 2131364762;

        public static int sdm_myoffer_invalid_btn = 2131364763;

        public static int sdm_myoffer_iv_banner_icon = 2131364764;

        public static int sdm_myoffer_letter_icon = 2131364765;

        public static int sdm_myoffer_letter_top = 2131364766;

        public static int sdm_myoffer_ll_ad_mute = 2131364767;

        public static int sdm_myoffer_ll_jump_confirm_container = 2131364768;

        public static int sdm_myoffer_ll_red_packet_price = 2131364769;

        public static int sdm_myoffer_ll_title_desc_container = 2131364770;

        public static int sdm_myoffer_ll_top_content = 2131364771;

        public static int sdm_myoffer_loading_id = 2131364772;

        public static int sdm_myoffer_main_resouce_container = 2131364773;

        public static int sdm_myoffer_media_ad_bg_blur = 2131364774;

        public static int sdm_myoffer_media_ad_container = 2131364775;

        public static int sdm_myoffer_media_ad_cta = 2131364776;

        public static int sdm_myoffer_media_ad_cta_container = 2131364777;

        public static int sdm_myoffer_media_ad_icon = 2131364778;

        public static int sdm_myoffer_media_ad_main_image = 2131364779;

        public static int sdm_myoffer_media_ad_main_image_container = 2131364780;

        public static int sdm_myoffer_media_ad_simple_player_view_no_g2c = 2131364781;

        public static int sdm_myoffer_media_ad_video_player = 2131364782;

        public static int sdm_myoffer_panel_cta_layout = 2131364783;

        public static int sdm_myoffer_panel_view_blank = 2131364784;

        public static int sdm_myoffer_permission_manage = 2131364785;

        public static int sdm_myoffer_player_view_container_id = 2131364786;

        public static int sdm_myoffer_player_view_cover_icon_id = 2131364787;

        public static int sdm_myoffer_player_view_cover_img_id = 2131364788;

        public static int sdm_myoffer_player_view_fail_id = 2131364789;

        public static int sdm_myoffer_player_view_id = 2131364790;

        public static int sdm_myoffer_player_view_progress_bar_id = 2131364791;

        public static int sdm_myoffer_player_view_replay_img_id = 2131364792;

        public static int sdm_myoffer_player_view_resume_img_id = 2131364793;

        public static int sdm_myoffer_privacy_agreement = 2131364794;

        public static int sdm_myoffer_publisher_name = 2131364795;

        public static int sdm_myoffer_red_packet_ad_bless = 2131364796;

        public static int sdm_myoffer_red_packet_ad_bless_2 = 2131364797;

        public static int sdm_myoffer_red_packet_ad_hint_link = 2131364798;

        public static int sdm_myoffer_red_packet_ad_icon = 2131364799;

        public static int sdm_myoffer_red_packet_ad_icon_2 = 2131364800;

        public static int sdm_myoffer_red_packet_ad_title = 2131364801;

        public static int sdm_myoffer_red_packet_ad_title_2 = 2131364802;

        public static int sdm_myoffer_red_packet_anim_open_icon = 2131364803;

        public static int sdm_myoffer_red_packet_cover = 2131364804;

        public static int sdm_myoffer_red_packet_cta = 2131364805;

        public static int sdm_myoffer_red_packet_half_bottombg = 2131364806;

        public static int sdm_myoffer_red_packet_half_topbg = 2131364807;

        public static int sdm_myoffer_red_packet_open_icon = 2131364808;

        public static int sdm_myoffer_red_packet_receive_page = 2131364809;

        public static int sdm_myoffer_rl = 2131364810;

        public static int sdm_myoffer_rl_root = 2131364811;

        public static int sdm_myoffer_rl_title = 2131364812;

        public static int sdm_myoffer_rv_double_retention_btn_accept = 2131364813;

        public static int sdm_myoffer_rv_double_retention_tv_message = 2131364814;

        public static int sdm_myoffer_rv_double_retention_tv_reject = 2131364815;

        public static int sdm_myoffer_second_ec_ad_desc = 2131364816;

        public static int sdm_myoffer_second_ec_ad_icon = 2131364817;

        public static int sdm_myoffer_second_ec_ad_poster = 2131364818;

        public static int sdm_myoffer_second_ec_ad_title = 2131364819;

        public static int sdm_myoffer_second_ec_container = 2131364820;

        public static int sdm_myoffer_second_ec_cta = 2131364821;

        public static int sdm_myoffer_shake_border_view = 2131364822;

        public static int sdm_myoffer_shake_hint_text = 2131364823;

        public static int sdm_myoffer_shake_text_hint_img = 2131364824;

        public static int sdm_myoffer_shake_text_hint_title = 2131364825;

        public static int sdm_myoffer_simple_background = 2131364826;

        public static int sdm_myoffer_simple_main_image = 2131364827;

        public static int sdm_myoffer_special_cancel_text = 2131364828;

        public static int sdm_myoffer_special_countdown_text = 2131364829;

        public static int sdm_myoffer_splash_ad_bottom_bg = 2131364830;

        public static int sdm_myoffer_splash_ad_bottom_container = 2131364831;

        public static int sdm_myoffer_splash_ad_bottom_slide_hint = 2131364832;

        public static int sdm_myoffer_splash_ad_bottom_slide_icon = 2131364833;

        public static int sdm_myoffer_splash_ad_bottom_slide_title = 2131364834;

        public static int sdm_myoffer_splash_ad_content_image_area = 2131364835;

        public static int sdm_myoffer_splash_ad_cta_layout = 2131364836;

        public static int sdm_myoffer_splash_ad_lable = 2131364837;

        public static int sdm_myoffer_splash_ad_lable_area = 2131364838;

        public static int sdm_myoffer_splash_ad_title = 2131364839;

        public static int sdm_myoffer_splash_ambience_bg = 2131364840;

        public static int sdm_myoffer_splash_bg = 2131364841;

        public static int sdm_myoffer_splash_cta_shake = 2131364842;

        public static int sdm_myoffer_splash_cta_text = 2131364843;

        public static int sdm_myoffer_splash_desc = 2131364844;

        public static int sdm_myoffer_splash_endcard_count_down_text = 2131364845;

        public static int sdm_myoffer_splash_endcard_cta = 2131364846;

        public static int sdm_myoffer_splash_endcard_desc = 2131364847;

        public static int sdm_myoffer_splash_endcard_header_container = 2131364848;

        public static int sdm_myoffer_splash_endcard_icon = 2131364849;

        public static int sdm_myoffer_splash_endcard_shake_hint_text = 2131364850;

        public static int sdm_myoffer_splash_endcard_title = 2131364851;

        public static int sdm_myoffer_splash_endcard_top_bg = 2131364852;

        public static int sdm_myoffer_splash_enter_immediately = 2131364853;

        public static int sdm_myoffer_splash_enter_immediately_area = 2131364854;

        public static int sdm_myoffer_splash_enter_immediately_icon = 2131364855;

        public static int sdm_myoffer_splash_enter_immediately_row = 2131364856;

        public static int sdm_myoffer_splash_icon = 2131364857;

        public static int sdm_myoffer_splash_root = 2131364858;

        public static int sdm_myoffer_splash_shake_border_img = 2131364859;

        public static int sdm_myoffer_splash_shake_hint_text = 2131364860;

        public static int sdm_myoffer_splash_skip = 2131364861;

        public static int sdm_myoffer_splash_skip_area = 2131364862;

        public static int sdm_myoffer_splash_web = 2131364863;

        public static int sdm_myoffer_template_bg_desc = 2131364864;

        public static int sdm_myoffer_title_desc = 2131364865;

        public static int sdm_myoffer_tv_banner_desc = 2131364866;

        public static int sdm_myoffer_tv_banner_desc2 = 2131364867;

        public static int sdm_myoffer_tv_banner_title = 2131364868;

        public static int sdm_myoffer_tv_countdown_text = 2131364869;

        public static int sdm_myoffer_tv_red_packet_number = 2131364870;

        public static int sdm_myoffer_tv_reward_tips_icon_id = 2131364871;

        public static int sdm_myoffer_tv_reward_tips_id = 2131364872;

        public static int sdm_myoffer_tv_reward_tips_ll_id = 2131364873;

        public static int sdm_myoffer_version_name = 2131364874;

        public static int sdm_myoffer_wave_anim_image = 2131364875;

        public static int sdm_myoffer_wave_anim_image2 = 2131364876;

        public static int sdm_swipe_arrow_horizontal_full = 2131364877;

        public static int sdm_swipe_arrow_vertical_full = 2131364878;

        public static int sdm_swipe_cross_horizontal_full = 2131364879;

        public static int sdm_swipe_cross_vertical_full = 2131364880;

        public static int sdm_swipe_finger_cross = 2131364881;

        public static int sdm_swipe_finger_horizontal = 2131364882;

        public static int sdm_swipe_finger_vertical = 2131364883;

        public static int sdm_swipe_hint_text = 2131364884;

        public static int sdm_swipe_interaction_host = 2131364885;

        public static int sdm_swipe_stack_cross = 2131364886;

        public static int sdm_swipe_stack_horizontal = 2131364887;

        public static int sdm_swipe_stack_vertical = 2131364888;

        public static int sdm_tv_splash_shake_hint_icon = 2131364889;

        public static int sdm_tv_splash_shake_hint_text = 2131364890;

        public static int sdm_tv_splash_shake_view_hint_text = 2131364891;

        public static int sdm_tv_splash_shake_view_icon = 2131364892;

        public static int sdm_twist_bottom_guide_container = 2131364893;

        public static int sdm_twist_main_title = 2131364894;

        public static int sdm_twist_phone_icon = 2131364895;

        public static int sdm_twist_subtitle = 2131364896;

        public static int sdm_web_load_fail_refresh = 2131364897;

        public static int view_main = 2131365526;
    }

    public static final class layout {

        private layout() {
        }

        public static int sdm_base_myoffer_media_ad_view = 2131559153;

        public static int sdm_confirm = 2131559154;

        public static int sdm_myoffer_banner_ad_layout_300x250 = 2131559155;

        public static int sdm_myoffer_banner_ad_layout_320x50 = 2131559156;

        public static int sdm_myoffer_banner_ad_layout_320x90 = 2131559157;

        public static int sdm_myoffer_banner_ad_layout_728x90 = 2131559158;

        public static int sdm_myoffer_banner_ad_layout_no_main_res_320x90 = 2131559159;

        public static int sdm_myoffer_banner_ad_layout_pure_picture = 2131559160;

        public static int sdm_myoffer_banner_ad_layout_template = 2131559161;

        public static int sdm_myoffer_banner_native_ad_layout_300x250 = 2131559162;

        public static int sdm_myoffer_banner_native_ad_layout_320x50 = 2131559163;

        public static int sdm_myoffer_banner_native_ad_layout_320x90 = 2131559164;

        public static int sdm_myoffer_banner_native_ad_layout_728x90 = 2131559165;

        public static int sdm_myoffer_banner_native_ad_layout_no_main_res_320x90 = 2131559166;

        public static int sdm_myoffer_close_cta_button_layout = 2131559167;

        public static int sdm_myoffer_close_header_view = 2131559168;

        public static int sdm_myoffer_confirm_dialog = 2131559169;

        public static int sdm_myoffer_cta_button_layout = 2131559170;

        public static int sdm_myoffer_endcard_improve_red_packet = 2131559171;

        public static int sdm_myoffer_endcard_improve_rp_second_endcard = 2131559172;

        public static int sdm_myoffer_endcard_improve_second_endcard = 2131559173;

        public static int sdm_myoffer_feedback = 2131559174;

        public static int sdm_myoffer_feedback_button = 2131559175;

        public static int sdm_myoffer_feedback_land = 2131559176;

        public static int sdm_myoffer_full_screen = 2131559177;

        public static int sdm_myoffer_full_screen_top_panel = 2131559178;

        public static int sdm_myoffer_g2c_inner_count_down_view = 2131559179;

        public static int sdm_myoffer_g2c_v2_chop_once = 2131559180;

        public static int sdm_myoffer_g2c_v2_finger_slide_up = 2131559181;

        public static int sdm_myoffer_g2c_v2_finger_slide_up_s = 2131559182;

        public static int sdm_myoffer_g2c_v2_full_orientation = 2131559183;

        public static int sdm_myoffer_g2c_v2_gesture = 2131559184;

        public static int sdm_myoffer_g2c_v2_gesture_v2 = 2131559185;

        public static int sdm_myoffer_g2c_v2_hint_text = 2131559186;

        public static int sdm_myoffer_g2c_v2_jump_confirm = 2131559187;

        public static int sdm_myoffer_g2c_v2_lucky_bag = 2131559188;

        public static int sdm_myoffer_g2c_v2_pic_vertify = 2131559189;

        public static int sdm_myoffer_g2c_v2_puzzle_v2 = 2131559190;

        public static int sdm_myoffer_g2c_v2_question_dialog = 2131559191;

        public static int sdm_myoffer_guide_to_click = 2131559192;

        public static int sdm_myoffer_guide_to_click_v2 = 2131559193;

        public static int sdm_myoffer_h5_template_half_screen = 2131559194;

        public static int sdm_myoffer_h5_template_splash = 2131559195;

        public static int sdm_myoffer_half_screen_empty_info = 2131559196;

        public static int sdm_myoffer_half_screen_horizontal = 2131559197;

        public static int sdm_myoffer_half_screen_letter_vertical = 2131559198;

        public static int sdm_myoffer_half_screen_vertical = 2131559199;

        public static int sdm_myoffer_include_4_element = 2131559200;

        public static int sdm_myoffer_include_4_element_banner = 2131559201;

        public static int sdm_myoffer_include_4_element_with_disclaimer = 2131559202;

        public static int sdm_myoffer_include_4_element_with_feedback = 2131559203;

        public static int sdm_myoffer_include_4_element_withbg = 2131559204;

        public static int sdm_myoffer_include_banner_video_play_fail = 2131559205;

        public static int sdm_myoffer_include_guide2click_container = 2131559206;

        public static int sdm_myoffer_include_guide2click_mask = 2131559207;

        public static int sdm_myoffer_include_invalid_button = 2131559208;

        public static int sdm_myoffer_include_splash_ad_layout_ad_label = 2131559209;

        public static int sdm_myoffer_include_splash_ad_layout_skip_area = 2131559210;

        public static int sdm_myoffer_include_video_play_fail = 2131559211;

        public static int sdm_myoffer_inctask_count_down_skip = 2131559212;

        public static int sdm_myoffer_inctask_count_down_skip_double = 2131559213;

        public static int sdm_myoffer_inctask_qa = 2131559214;

        public static int sdm_myoffer_large_cta_button_layout = 2131559215;

        public static int sdm_myoffer_letter_full_screen = 2131559216;

        public static int sdm_myoffer_letter_top_layout = 2131559217;

        public static int sdm_myoffer_media_ad_view = 2131559218;

        public static int sdm_myoffer_native_player_view = 2131559219;

        public static int sdm_myoffer_panel_view_bottom_banner = 2131559220;

        public static int sdm_myoffer_panel_view_bottom_banner_without_icon = 2131559221;

        public static int sdm_myoffer_panel_view_empty_info = 2131559222;

        public static int sdm_myoffer_panel_view_endcard_horizontal_portrait = 2131559223;

        public static int sdm_myoffer_panel_view_endcard_landscape = 2131559224;

        public static int sdm_myoffer_panel_view_endcard_landscape_without_icon = 2131559225;

        public static int sdm_myoffer_panel_view_endcard_portrait_without_icon = 2131559226;

        public static int sdm_myoffer_panel_view_endcard_vertical_portrait = 2131559227;

        public static int sdm_myoffer_panel_view_full_screen_empty_info = 2131559228;

        public static int sdm_myoffer_panel_view_horizontal = 2131559229;

        public static int sdm_myoffer_panel_view_horizontal_without_icon = 2131559230;

        public static int sdm_myoffer_panel_view_letter = 2131559231;

        public static int sdm_myoffer_panel_view_vertical = 2131559232;

        public static int sdm_myoffer_panel_view_vertical_without_icon = 2131559233;

        public static int sdm_myoffer_rv_double_task_retention_dialog = 2131559234;

        public static int sdm_myoffer_scale_first = 2131559235;

        public static int sdm_myoffer_scale_second = 2131559236;

        public static int sdm_myoffer_scale_third = 2131559237;

        public static int sdm_myoffer_shake_border_thumb = 2131559238;

        public static int sdm_myoffer_shake_native_border_thumb = 2131559239;

        public static int sdm_myoffer_shake_text_hint = 2131559240;

        public static int sdm_myoffer_shake_text_hint_splash = 2131559241;

        public static int sdm_myoffer_shake_text_hint_splash_bottom = 2131559242;

        public static int sdm_myoffer_shake_text_hint_white = 2131559243;

        public static int sdm_myoffer_simple_guide_to_click = 2131559244;

        public static int sdm_myoffer_simple_guide_to_click_cta = 2131559245;

        public static int sdm_myoffer_simple_guide_to_click_s = 2131559246;

        public static int sdm_myoffer_simple_media_ad_view = 2131559247;

        public static int sdm_myoffer_simple_player_banner_media_ad_view = 2131559248;

        public static int sdm_myoffer_simple_player_media_ad_view = 2131559249;

        public static int sdm_myoffer_simple_player_no_g2c_media_ad_view = 2131559250;

        public static int sdm_myoffer_special_note = 2131559251;

        public static int sdm_myoffer_special_note_simple = 2131559252;

        public static int sdm_myoffer_splash_ad_layout_asseblem_card_horizontal = 2131559253;

        public static int sdm_myoffer_splash_ad_layout_asseblem_card_vertical = 2131559254;

        public static int sdm_myoffer_splash_ad_layout_asseblem_vertical_land = 2131559255;

        public static int sdm_myoffer_splash_ad_layout_asseblem_vertical_land_left_skip = 2131559256;

        public static int sdm_myoffer_splash_ad_layout_asseblem_vertical_port = 2131559257;

        public static int sdm_myoffer_splash_ad_layout_asseblem_vertical_port_left_skip = 2131559258;

        public static int sdm_myoffer_splash_ad_layout_single_bottom_slide = 2131559259;

        public static int sdm_myoffer_splash_ad_layout_single_land = 2131559260;

        public static int sdm_myoffer_splash_ad_layout_single_land_left_skip = 2131559261;

        public static int sdm_myoffer_splash_ad_layout_single_port = 2131559262;

        public static int sdm_myoffer_splash_ad_layout_single_port_left_skip = 2131559263;

        public static int sdm_myoffer_splash_endcard = 2131559264;

        public static int sdm_myoffer_splash_shake_button = 2131559265;

        public static int sdm_myoffer_splash_shake_hint_text = 2131559266;

        public static int sdm_myoffer_template_left_image = 2131559267;

        public static int sdm_myoffer_template_left_text = 2131559268;

        public static int sdm_myoffer_template_text_float = 2131559269;

        public static int sdm_myoffer_template_top_image = 2131559270;

        public static int sdm_myoffer_template_top_text = 2131559271;

        public static int sdm_myoffer_thirdparty_full_screen = 2131559272;

        public static int sdm_myoffer_web_banner_ad_layout = 2131559273;

        public static int sdm_myoffer_web_splash_ad_layout = 2131559274;

        public static int sdm_swipe_g2c_v2_guide = 2131559275;

        public static int sdm_twist_g2c_v2_guide = 2131559276;

        public static int sdm_web_load_fail_refresh = 2131559277;
    }

    public static final class string {

        private string() {
        }

        public static int sdm_basead_ad_text = 2131952239;

        public static int sdm_basead_click_empty = 2131952240;

        public static int sdm_basead_click_fail = 2131952241;

        public static int sdm_btn_cancel = 2131952242;

        public static int sdm_btn_install = 2131952243;

        public static int sdm_btn_install_tip = 2131952244;

        public static int sdm_btn_open = 2131952245;

        public static int sdm_btn_open_tip = 2131952246;

        public static int sdm_confirm_dialog_application_desc = 2131952247;

        public static int sdm_confirm_dialog_application_permission = 2131952248;

        public static int sdm_confirm_dialog_download_now = 2131952249;

        public static int sdm_confirm_dialog_give_up = 2131952250;

        public static int sdm_confirm_dialog_install_give_up = 2131952251;

        public static int sdm_confirm_dialog_privacy_agreement = 2131952252;

        public static int sdm_confirm_dialog_publisher = 2131952253;

        public static int sdm_confirm_dialog_version = 2131952254;

        public static int sdm_cta_download_finished = 2131952255;

        public static int sdm_cta_download_installed = 2131952256;

        public static int sdm_cta_download_paused = 2131952257;

        public static int sdm_cta_downloading = 2131952258;

        public static int sdm_g2c_swipe_hint_text = 2131952259;

        public static int sdm_g2c_twist_main_title = 2131952260;

        public static int sdm_g2c_twist_subtitle = 2131952261;

        public static int sdm_location_allow = 2131952262;

        public static int sdm_location_ask_title = 2131952263;

        public static int sdm_location_deny = 2131952264;

        public static int sdm_myoffer_anim_reward_exit_confirm_continue = 2131952265;

        public static int sdm_myoffer_anim_reward_exit_confirm_msg = 2131952266;

        public static int sdm_myoffer_click_no_response = 2131952267;

        public static int sdm_myoffer_confirm_msg = 2131952268;

        public static int sdm_myoffer_continue = 2131952269;

        public static int sdm_myoffer_count_down_finish_rewarded = 2131952270;

        public static int sdm_myoffer_count_down_to_rewarded = 2131952271;

        public static int sdm_myoffer_cta_install_now = 2131952272;

        public static int sdm_myoffer_cta_learn_more = 2131952273;

        public static int sdm_myoffer_feedback_abnormal = 2131952274;

        public static int sdm_myoffer_feedback_black_white_screen = 2131952275;

        public static int sdm_myoffer_feedback_can_not_close = 2131952276;

        public static int sdm_myoffer_feedback_fraud_ads = 2131952277;

        public static int sdm_myoffer_feedback_hint = 2131952278;

        public static int sdm_myoffer_feedback_induce_click = 2131952279;

        public static int sdm_myoffer_feedback_not_interesting = 2131952280;

        public static int sdm_myoffer_feedback_plagiarism = 2131952281;

        public static int sdm_myoffer_feedback_report = 2131952282;

        public static int sdm_myoffer_feedback_submit = 2131952283;

        public static int sdm_myoffer_feedback_suggestion = 2131952284;

        public static int sdm_myoffer_feedback_text = 2131952285;

        public static int sdm_myoffer_feedback_video_freeze = 2131952286;

        public static int sdm_myoffer_feedback_violation_of_laws = 2131952287;

        public static int sdm_myoffer_feedback_vulgar_porn = 2131952288;

        public static int sdm_myoffer_g2c_chop_once_subtitle = 2131952289;

        public static int sdm_myoffer_g2c_chop_once_title = 2131952290;

        public static int sdm_myoffer_g2c_fuu_ori_hint = 2131952291;

        public static int sdm_myoffer_g2c_fuu_ori_hint_small = 2131952292;

        public static int sdm_myoffer_g2c_hint_text = 2131952293;

        public static int sdm_myoffer_g2c_inner_ct_cta = 2131952294;

        public static int sdm_myoffer_g2c_inner_ct_hint = 2131952295;

        public static int sdm_myoffer_g2c_inner_ct_subtitle = 2131952296;

        public static int sdm_myoffer_g2c_inner_ct_tile_end = 2131952297;

        public static int sdm_myoffer_g2c_inner_ct_tile_start = 2131952298;

        public static int sdm_myoffer_g2c_inner_ct_title = 2131952299;

        public static int sdm_myoffer_g2c_jump_confirm_hint_text1 = 2131952300;

        public static int sdm_myoffer_g2c_jump_confirm_hint_text2 = 2131952301;

        public static int sdm_myoffer_g2c_jump_confirm_ignore = 2131952302;

        public static int sdm_myoffer_g2c_lucky_bag_subtitle = 2131952303;

        public static int sdm_myoffer_g2c_lucky_bag_title = 2131952304;

        public static int sdm_myoffer_g2c_puzzle_v2_hint = 2131952305;

        public static int sdm_myoffer_g2c_puzzle_v2_subtitle = 2131952306;

        public static int sdm_myoffer_g2c_puzzle_v2_title = 2131952307;

        public static int sdm_myoffer_g2c_question_dialog_default_answer = 2131952308;

        public static int sdm_myoffer_g2c_question_dialog_hint = 2131952309;

        public static int sdm_myoffer_g2c_question_dialog_title = 2131952310;

        public static int sdm_myoffer_g2c_seek_to_click = 2131952311;

        public static int sdm_myoffer_g2c_slide_to_click = 2131952312;

        public static int sdm_myoffer_g2c_slide_to_click2 = 2131952313;

        public static int sdm_myoffer_give_up = 2131952314;

        public static int sdm_myoffer_inctask_cts_completed = 2131952315;

        public static int sdm_myoffer_inctask_cts_completed_cta = 2131952316;

        public static int sdm_myoffer_inctask_cts_cta_text = 2131952317;

        public static int sdm_myoffer_inctask_cts_hint = 2131952318;

        public static int sdm_myoffer_inctask_cts_hint2 = 2131952319;

        public static int sdm_myoffer_inctask_cts_subtitle = 2131952320;

        public static int sdm_myoffer_inctask_cts_time = 2131952321;

        public static int sdm_myoffer_inctask_cts_title = 2131952322;

        public static int sdm_myoffer_inctask_double_completed_cta = 2131952323;

        public static int sdm_myoffer_inctask_double_completed_title = 2131952324;

        public static int sdm_myoffer_inctask_double_cta_continue = 2131952325;

        public static int sdm_myoffer_inctask_double_cta_continue_experience = 2131952326;

        public static int sdm_myoffer_inctask_double_cta_initial = 2131952327;

        public static int sdm_myoffer_inctask_double_overlay_subtitle = 2131952328;

        public static int sdm_myoffer_inctask_double_overlay_title = 2131952329;

        public static int sdm_myoffer_inctask_double_second_reward_hint = 2131952330;

        public static int sdm_myoffer_inctask_double_task_title_link14 = 2131952331;

        public static int sdm_myoffer_inctask_qa_default_wrong = 2131952332;

        public static int sdm_myoffer_inctask_qa_subtitle = 2131952333;

        public static int sdm_myoffer_inctask_qa_title = 2131952334;

        public static int sdm_myoffer_inctask_qa_toast_right = 2131952335;

        public static int sdm_myoffer_inctask_qa_toast_wrong = 2131952336;

        public static int sdm_myoffer_intercept_web_file_download = 2131952337;

        public static int sdm_myoffer_minor_cta_text = 2131952338;

        public static int sdm_myoffer_next_step = 2131952339;

        public static int sdm_myoffer_panel_disclaimer = 2131952340;

        public static int sdm_myoffer_panel_funtion = 2131952341;

        public static int sdm_myoffer_panel_permission = 2131952342;

        public static int sdm_myoffer_panel_privacy = 2131952343;

        public static int sdm_myoffer_panel_version = 2131952344;

        public static int sdm_myoffer_red_packet_bless_text = 2131952345;

        public static int sdm_myoffer_red_packet_cta_text = 2131952346;

        public static int sdm_myoffer_red_packet_currency = 2131952347;

        public static int sdm_myoffer_red_packet_hint_link4_text = 2131952348;

        public static int sdm_myoffer_red_packet_hint_linkother_text = 2131952349;

        public static int sdm_myoffer_red_packet_title_text = 2131952350;

        public static int sdm_myoffer_reward_exit_confirm_continue = 2131952351;

        public static int sdm_myoffer_reward_exit_confirm_give_up = 2131952352;

        public static int sdm_myoffer_reward_exit_confirm_msg = 2131952353;

        public static int sdm_myoffer_reward_exit_tips_msg = 2131952354;

        public static int sdm_myoffer_reward_tips = 2131952355;

        public static int sdm_myoffer_reward_tips_rewarded = 2131952356;

        public static int sdm_myoffer_rp_second_endcard_title = 2131952357;

        public static int sdm_myoffer_rp_second_hint_link4_text = 2131952358;

        public static int sdm_myoffer_rp_second_hint_linkother_text = 2131952359;

        public static int sdm_myoffer_rv_double_retention_leave = 2131952360;

        public static int sdm_myoffer_rv_double_retention_main_allow = 2131952361;

        public static int sdm_myoffer_rv_double_retention_main_disallow = 2131952362;

        public static int sdm_myoffer_rv_double_retention_stay = 2131952363;

        public static int sdm_myoffer_second_endcard_title = 2131952364;

        public static int sdm_myoffer_shake_desc = 2131952365;

        public static int sdm_myoffer_shake_full_title = 2131952366;

        public static int sdm_myoffer_shake_full_title_download_type = 2131952367;

        public static int sdm_myoffer_shake_simple_title = 2131952368;

        public static int sdm_myoffer_shake_simple_title2 = 2131952369;

        public static int sdm_myoffer_shake_splash_line1_short = 2131952370;

        public static int sdm_myoffer_shake_title = 2131952371;

        public static int sdm_myoffer_slide_hint = 2131952372;

        public static int sdm_myoffer_special_note_cancel = 2131952373;

        public static int sdm_myoffer_special_note_delay_click = 2131952374;

        public static int sdm_myoffer_special_note_delay_click_simple = 2131952375;

        public static int sdm_myoffer_splash_asseblem_card_cta_text = 2131952376;

        public static int sdm_myoffer_splash_asseblem_card_title = 2131952377;

        public static int sdm_myoffer_splash_bottom_hint = 2131952378;

        public static int sdm_myoffer_splash_bottom_hint2 = 2131952379;

        public static int sdm_myoffer_splash_enter_immediately = 2131952380;

        public static int sdm_myoffer_splash_left_count_hot_hint = 2131952381;

        public static int sdm_myoffer_splash_skip_text = 2131952382;

        public static int sdm_myoffer_sub_close_default_skip_text = 2131952383;

        public static int sdm_myoffer_sub_close_default_text = 2131952384;

        public static int sdm_myoffer_sub_close_default_title = 2131952385;

        public static int sdm_myoffer_tap_for_detail = 2131952386;

        public static int sdm_myoffer_tap_for_detail2 = 2131952387;

        public static int sdm_myoffer_video_paly_fail_tips = 2131952388;

        public static int sdm_myoffer_webview_reload = 2131952389;

        public static int sdm_notification_click_to_install = 2131952390;

        public static int sdm_notification_click_to_open = 2131952391;

        public static int sdm_notification_click_to_retry = 2131952392;

        public static int sdm_notification_continue_to_download = 2131952393;

        public static int sdm_notification_in_download = 2131952394;

        public static int sdm_notification_in_download_or_pause = 2131952395;

        public static int sdm_notification_waiting_for_download = 2131952396;

        public static int sdm_notification_waiting_for_download_or_pause = 2131952397;

        public static int sdm_sample_dialog_confirm = 2131952398;

        public static int sdm_sample_dialog_download_app = 2131952399;

        public static int sdm_sample_dialog_give_up = 2131952400;

        public static int sdm_sample_dialog_install_app = 2131952401;

        public static int sdm_web_download_file_cancel = 2131952402;

        public static int sdm_web_download_file_confirm = 2131952403;

        public static int sdm_web_download_file_confirm_title = 2131952404;

        public static int sdm_web_land_page_dialog_stay = 2131952405;

        public static int sdm_web_land_page_dialog_title = 2131952406;

        public static int sdm_web_land_page_dialog_yes = 2131952407;

        public static int sdm_web_load_fail_hint = 2131952408;

        public static int sdm_web_load_fail_refresh = 2131952409;
    }

    public static final class style {

        private style() {
        }

        public static int sdm_myoffer_banner_close_view = 2132018469;

        public static int sdm_myoffer_banner_privacy_text_style = 2132018470;

        public static int sdm_myoffer_banner_versionname_text_style = 2132018471;

        public static int sdm_myoffer_feedback_dialog = 2132018472;

        public static int sdm_myoffer_feedback_textview_style = 2132018473;

        public static int sdm_myoffer_feedback_textview_style_land = 2132018474;

        public static int sdm_myoffer_feedback_title = 2132018475;

        public static int sdm_myoffer_half_screen = 2132018476;

        public static int sdm_myoffer_half_screen_fit_by_o = 2132018477;

        public static int sdm_myoffer_single_line = 2132018478;

        public static int sdm_myoffer_single_line_nofontpadding = 2132018479;

        public static int sdm_style_full_screen_translucent_dialog = 2132018480;

        public static int sdm_system_dialog = 2132018481;
    }

    public static final class xml {

        private xml() {
        }

        public static int sdm_file_paths = 2132148247;
    }
}
