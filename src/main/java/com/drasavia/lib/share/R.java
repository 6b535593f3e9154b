package com.drasavia.lib.share;

public final class R
{
    public static final class anim
    {
        public static final int umeng_socialize_fade_in = 2130772012;
        public static final int umeng_socialize_fade_out = 2130772013;
        public static final int umeng_socialize_shareboard_animation_in = 2130772014;
        public static final int umeng_socialize_shareboard_animation_out = 2130772015;
        public static final int umeng_socialize_slide_in_from_bottom = 2130772016;
        public static final int umeng_socialize_slide_out_from_bottom = 2130772017;

        public anim()
        {
        }
    }

    public static final class color
    {
        public static final int umeng_socialize_color_group = 2131099978;
        public static final int umeng_socialize_comments_bg = 2131099979;
        public static final int umeng_socialize_divider = 2131099980;
        public static final int umeng_socialize_edit_bg = 2131099981;
        public static final int umeng_socialize_grid_divider_line = 2131099982;
        public static final int umeng_socialize_list_item_bgcolor = 2131099983;
        public static final int umeng_socialize_list_item_textcolor = 2131099984;
        public static final int umeng_socialize_text_friends_list = 2131099985;
        public static final int umeng_socialize_text_share_content = 2131099986;
        public static final int umeng_socialize_text_time = 2131099987;
        public static final int umeng_socialize_text_title = 2131099988;
        public static final int umeng_socialize_text_ucenter = 2131099989;
        public static final int umeng_socialize_ucenter_bg = 2131099990;

        public color()
        {
        }
    }

    public static final class dimen
    {
        public static final int alphabet_size = 2131165261;
        public static final int umeng_socialize_pad_window_height = 2131166845;
        public static final int umeng_socialize_pad_window_width = 2131166846;

        public dimen()
        {
        }
    }

    public static final class drawable
    {
        public static final int umeng_socialize_action_back = 2131231270;
        public static final int umeng_socialize_action_back_normal = 2131231271;
        public static final int umeng_socialize_action_back_selected = 2131231272;
        public static final int umeng_socialize_at_button = 2131231273;
        public static final int umeng_socialize_at_normal = 2131231274;
        public static final int umeng_socialize_at_selected = 2131231275;
        public static final int umeng_socialize_bind_bg = 2131231276;
        public static final int umeng_socialize_button_blue = 2131231277;
        public static final int umeng_socialize_button_grey = 2131231278;
        public static final int umeng_socialize_button_grey_blue = 2131231279;
        public static final int umeng_socialize_button_login = 2131231280;
        public static final int umeng_socialize_button_login_normal = 2131231281;
        public static final int umeng_socialize_button_login_pressed = 2131231282;
        public static final int umeng_socialize_button_red = 2131231283;
        public static final int umeng_socialize_button_red_blue = 2131231284;
        public static final int umeng_socialize_button_white = 2131231285;
        public static final int umeng_socialize_button_white_blue = 2131231286;
        public static final int umeng_socialize_default_avatar = 2131231287;
        public static final int umeng_socialize_douban_off = 2131231288;
        public static final int umeng_socialize_douban_on = 2131231289;
        public static final int umeng_socialize_facebook = 2131231290;
        public static final int umeng_socialize_fetch_image = 2131231291;
        public static final int umeng_socialize_follow_check = 2131231292;
        public static final int umeng_socialize_follow_off = 2131231293;
        public static final int umeng_socialize_follow_on = 2131231294;
        public static final int umeng_socialize_google = 2131231295;
        public static final int umeng_socialize_light_bar_bg = 2131231296;
        public static final int umeng_socialize_light_bar_bg_pad = 2131231297;
        public static final int umeng_socialize_location_ic = 2131231298;
        public static final int umeng_socialize_location_off = 2131231299;
        public static final int umeng_socialize_location_on = 2131231300;
        public static final int umeng_socialize_nav_bar_bg = 2131231301;
        public static final int umeng_socialize_nav_bar_bg_pad = 2131231302;
        public static final int umeng_socialize_oauth_check = 2131231303;
        public static final int umeng_socialize_oauth_check_off = 2131231304;
        public static final int umeng_socialize_oauth_check_on = 2131231305;
        public static final int umeng_socialize_qq_off = 2131231306;
        public static final int umeng_socialize_qq_on = 2131231307;
        public static final int umeng_socialize_qzone_off = 2131231308;
        public static final int umeng_socialize_qzone_on = 2131231309;
        public static final int umeng_socialize_refersh = 2131231310;
        public static final int umeng_socialize_renren_off = 2131231311;
        public static final int umeng_socialize_renren_on = 2131231312;
        public static final int umeng_socialize_search_icon = 2131231313;
        public static final int umeng_socialize_shape_solid_black = 2131231314;
        public static final int umeng_socialize_shape_solid_grey = 2131231315;
        public static final int umeng_socialize_share_music = 2131231316;
        public static final int umeng_socialize_share_pic = 2131231317;
        public static final int umeng_socialize_share_to_button = 2131231318;
        public static final int umeng_socialize_share_transparent_corner = 2131231319;
        public static final int umeng_socialize_share_video = 2131231320;
        public static final int umeng_socialize_shareboard_item_background = 2131231321;
        public static final int umeng_socialize_sidebar_normal = 2131231322;
        public static final int umeng_socialize_sidebar_selected = 2131231323;
        public static final int umeng_socialize_sidebar_selector = 2131231324;
        public static final int umeng_socialize_sina_off = 2131231325;
        public static final int umeng_socialize_sina_on = 2131231326;
        public static final int umeng_socialize_sms_off = 2131231327;
        public static final int umeng_socialize_sms_on = 2131231328;
        public static final int umeng_socialize_title_back_bt = 2131231329;
        public static final int umeng_socialize_title_back_bt_normal = 2131231330;
        public static final int umeng_socialize_title_back_bt_selected = 2131231331;
        public static final int umeng_socialize_title_right_bt = 2131231332;
        public static final int umeng_socialize_title_right_bt_normal = 2131231333;
        public static final int umeng_socialize_title_right_bt_selected = 2131231334;
        public static final int umeng_socialize_title_tab_button_left = 2131231335;
        public static final int umeng_socialize_title_tab_button_right = 2131231336;
        public static final int umeng_socialize_title_tab_left_normal = 2131231337;
        public static final int umeng_socialize_title_tab_left_pressed = 2131231338;
        public static final int umeng_socialize_title_tab_right_normal = 2131231339;
        public static final int umeng_socialize_title_tab_right_pressed = 2131231340;
        public static final int umeng_socialize_twitter = 2131231341;
        public static final int umeng_socialize_tx_off = 2131231342;
        public static final int umeng_socialize_tx_on = 2131231343;
        public static final int umeng_socialize_wechat = 2131231344;
        public static final int umeng_socialize_wechat_gray = 2131231345;
        public static final int umeng_socialize_window_shadow_pad = 2131231346;
        public static final int umeng_socialize_wxcircle = 2131231347;
        public static final int umeng_socialize_wxcircle_gray = 2131231348;
        public static final int umeng_socialize_x_button = 2131231349;

        public drawable()
        {
        }
    }

    public static final class id
    {
        public static final int progress_bar_parent = 2131296960;
        public static final int umeng_socialize_alert_body = 2131297471;
        public static final int umeng_socialize_alert_button = 2131297472;
        public static final int umeng_socialize_alert_footer = 2131297473;
        public static final int umeng_socialize_avatar_imv = 2131297474;
        public static final int umeng_socialize_bind_cancel = 2131297475;
        public static final int umeng_socialize_bind_douban = 2131297476;
        public static final int umeng_socialize_bind_no_tip = 2131297477;
        public static final int umeng_socialize_bind_qzone = 2131297478;
        public static final int umeng_socialize_bind_renren = 2131297479;
        public static final int umeng_socialize_bind_sina = 2131297480;
        public static final int umeng_socialize_bind_tel = 2131297481;
        public static final int umeng_socialize_first_area = 2131297482;
        public static final int umeng_socialize_first_area_title = 2131297483;
        public static final int umeng_socialize_follow = 2131297484;
        public static final int umeng_socialize_follow_check = 2131297485;
        public static final int umeng_socialize_follow_layout = 2131297486;
        public static final int umeng_socialize_full_alert_dialog_divider = 2131297487;
        public static final int umeng_socialize_full_alert_dialog_item_icon = 2131297488;
        public static final int umeng_socialize_full_alert_dialog_item_status = 2131297489;
        public static final int umeng_socialize_full_alert_dialog_item_text = 2131297490;
        public static final int umeng_socialize_list_fds = 2131297491;
        public static final int umeng_socialize_list_fds_root = 2131297492;
        public static final int umeng_socialize_list_progress = 2131297493;
        public static final int umeng_socialize_list_recently_fds_root = 2131297494;
        public static final int umeng_socialize_location_ic = 2131297495;
        public static final int umeng_socialize_location_progressbar = 2131297496;
        public static final int umeng_socialize_platforms_lv = 2131297497;
        public static final int umeng_socialize_platforms_lv_second = 2131297498;
        public static final int umeng_socialize_second_area = 2131297499;
        public static final int umeng_socialize_second_area_title = 2131297500;
        public static final int umeng_socialize_share_at = 2131297501;
        public static final int umeng_socialize_share_bottom_area = 2131297502;
        public static final int umeng_socialize_share_edittext = 2131297503;
        public static final int umeng_socialize_share_image = 2131297504;
        public static final int umeng_socialize_share_info = 2131297505;
        public static final int umeng_socialize_share_location = 2131297506;
        public static final int umeng_socialize_share_previewImg = 2131297507;
        public static final int umeng_socialize_share_previewImg_progressbar = 2131297508;
        public static final int umeng_socialize_share_previewImg_remove = 2131297509;
        public static final int umeng_socialize_share_root = 2131297510;
        public static final int umeng_socialize_share_titlebar = 2131297511;
        public static final int umeng_socialize_share_word_num = 2131297512;
        public static final int umeng_socialize_shareboard_image = 2131297513;
        public static final int umeng_socialize_shareboard_pltform_name = 2131297514;
        public static final int umeng_socialize_spinner_img = 2131297515;
        public static final int umeng_socialize_spinner_txt = 2131297516;
        public static final int umeng_socialize_switcher = 2131297517;
        public static final int umeng_socialize_text_view = 2131297518;
        public static final int umeng_socialize_tipinfo = 2131297519;
        public static final int umeng_socialize_title = 2131297520;
        public static final int umeng_socialize_title_bar_leftBt = 2131297521;
        public static final int umeng_socialize_title_bar_middleTv = 2131297522;
        public static final int umeng_socialize_title_bar_middle_tab = 2131297523;
        public static final int umeng_socialize_title_bar_rightBt = 2131297524;
        public static final int umeng_socialize_title_bar_rightBt_progress = 2131297525;
        public static final int umeng_socialize_title_middle_left = 2131297526;
        public static final int umeng_socialize_title_middle_right = 2131297527;
        public static final int umeng_socialize_titlebar = 2131297528;
        public static final int umeng_xp_ScrollView = 2131297529;
        public static final int webView = 2131297562;

        public id()
        {
        }
    }

    public static final class layout
    {
        public static final int umeng_bak_at_list = 2131427823;
        public static final int umeng_bak_at_list_item = 2131427824;
        public static final int umeng_bak_platform_item_simple = 2131427825;
        public static final int umeng_bak_platform_selector_dialog = 2131427826;
        public static final int umeng_socialize_base_alert_dialog = 2131427827;
        public static final int umeng_socialize_base_alert_dialog_button = 2131427828;
        public static final int umeng_socialize_bind_select_dialog = 2131427829;
        public static final int umeng_socialize_failed_load_page = 2131427830;
        public static final int umeng_socialize_full_alert_dialog = 2131427831;
        public static final int umeng_socialize_full_alert_dialog_item = 2131427832;
        public static final int umeng_socialize_full_curtain = 2131427833;
        public static final int umeng_socialize_oauth_dialog = 2131427834;
        public static final int umeng_socialize_post_share = 2131427835;
        public static final int umeng_socialize_shareboard_item = 2131427836;
        public static final int umeng_socialize_simple_spinner_item = 2131427837;
        public static final int umeng_socialize_titile_bar = 2131427838;

        public layout()
        {
        }
    }

    public static final class string
    {
        public static final int pull_to_refresh_pull_label = 2131690800;
        public static final int pull_to_refresh_refreshing_label = 2131690801;
        public static final int pull_to_refresh_release_label = 2131690802;
        public static final int pull_to_refresh_tap_label = 2131690803;
        public static final int umeng_example_home_btn_plus = 2131691297;
        public static final int umeng_socialize_back = 2131691298;
        public static final int umeng_socialize_cancel_btn_str = 2131691299;
        public static final int umeng_socialize_comment = 2131691300;
        public static final int umeng_socialize_comment_detail = 2131691301;
        public static final int umeng_socialize_content_hint = 2131691302;
        public static final int umeng_socialize_friends = 2131691303;
        public static final int umeng_socialize_img_des = 2131691304;
        public static final int umeng_socialize_login = 2131691305;
        public static final int umeng_socialize_login_qq = 2131691306;
        public static final int umeng_socialize_mail = 2131691307;
        public static final int umeng_socialize_msg_hor = 2131691308;
        public static final int umeng_socialize_msg_min = 2131691309;
        public static final int umeng_socialize_msg_sec = 2131691310;
        public static final int umeng_socialize_near_At = 2131691311;
        public static final int umeng_socialize_network_break_alert = 2131691312;
        public static final int umeng_socialize_send = 2131691313;
        public static final int umeng_socialize_send_btn_str = 2131691314;
        public static final int umeng_socialize_share = 2131691315;
        public static final int umeng_socialize_share_content = 2131691316;
        public static final int umeng_socialize_sina = 2131691317;
        public static final int umeng_socialize_sms = 2131691318;
        public static final int umeng_socialize_text_add_custom_platform = 2131691319;
        public static final int umeng_socialize_text_alipay_key = 2131691320;
        public static final int umeng_socialize_text_authorize = 2131691321;
        public static final int umeng_socialize_text_choose_account = 2131691322;
        public static final int umeng_socialize_text_comment_hint = 2131691323;
        public static final int umeng_socialize_text_douban_key = 2131691324;
        public static final int umeng_socialize_text_evernote_key = 2131691325;
        public static final int umeng_socialize_text_facebook_key = 2131691326;
        public static final int umeng_socialize_text_flickr_key = 2131691327;
        public static final int umeng_socialize_text_foursquare_key = 2131691328;
        public static final int umeng_socialize_text_friend_list = 2131691329;
        public static final int umeng_socialize_text_googleplus_key = 2131691330;
        public static final int umeng_socialize_text_instagram_key = 2131691331;
        public static final int umeng_socialize_text_kakao_key = 2131691332;
        public static final int umeng_socialize_text_laiwangdynamic_key = 2131691333;
        public static final int umeng_socialize_text_line_key = 2131691334;
        public static final int umeng_socialize_text_linkedin_key = 2131691335;
        public static final int umeng_socialize_text_loading_message = 2131691336;
        public static final int umeng_socialize_text_login_fail = 2131691337;
        public static final int umeng_socialize_text_pinterest_key = 2131691338;
        public static final int umeng_socialize_text_pocket_key = 2131691339;
        public static final int umeng_socialize_text_qq_key = 2131691340;
        public static final int umeng_socialize_text_qq_zone_key = 2131691341;
        public static final int umeng_socialize_text_renren_key = 2131691342;
        public static final int umeng_socialize_text_sina_key = 2131691343;
        public static final int umeng_socialize_text_tencent_key = 2131691344;
        public static final int umeng_socialize_text_tencent_no_connection = 2131691345;
        public static final int umeng_socialize_text_tencent_no_install = 2131691346;
        public static final int umeng_socialize_text_tencent_oauth_login_fail = 2131691347;
        public static final int umeng_socialize_text_tencent_version_no_match = 2131691348;
        public static final int umeng_socialize_text_tumblr_key = 2131691349;
        public static final int umeng_socialize_text_twitter_key = 2131691350;
        public static final int umeng_socialize_text_ucenter = 2131691351;
        public static final int umeng_socialize_text_unauthorize = 2131691352;
        public static final int umeng_socialize_text_visitor = 2131691353;
        public static final int umeng_socialize_text_waitting = 2131691354;
        public static final int umeng_socialize_text_waitting_message = 2131691355;
        public static final int umeng_socialize_text_waitting_qq = 2131691356;
        public static final int umeng_socialize_text_waitting_qzone = 2131691357;
        public static final int umeng_socialize_text_waitting_redirect = 2131691358;
        public static final int umeng_socialize_text_waitting_share = 2131691359;
        public static final int umeng_socialize_text_waitting_weixin = 2131691360;
        public static final int umeng_socialize_text_waitting_weixin_circle = 2131691361;
        public static final int umeng_socialize_text_waitting_yixin = 2131691362;
        public static final int umeng_socialize_text_waitting_yixin_circle = 2131691363;
        public static final int umeng_socialize_text_weixin_circle_key = 2131691364;
        public static final int umeng_socialize_text_weixin_key = 2131691365;
        public static final int umeng_socialize_text_whatsapp_key = 2131691366;
        public static final int umeng_socialize_text_ydnote_key = 2131691367;
        public static final int umeng_socialize_text_yixin_key = 2131691368;
        public static final int umeng_socialize_text_yixincircle_key = 2131691369;
        public static final int umeng_socialize_tip_blacklist = 2131691370;
        public static final int umeng_socialize_tip_loginfailed = 2131691371;
        public static final int umeng_socialize_ucenter_login_title_guide = 2131691372;
        public static final int umeng_socialize_ucenter_login_title_platform = 2131691373;

        public string()
        {
        }
    }

    public static final class style
    {
        public static final int Theme_UMDefault = 2131755328;
        public static final int Theme_UMDialog = 2131755329;
        public static final int umeng_socialize_action_bar_item_im = 2131755522;
        public static final int umeng_socialize_action_bar_item_tv = 2131755523;
        public static final int umeng_socialize_action_bar_itemlayout = 2131755524;
        public static final int umeng_socialize_dialog_anim_fade = 2131755525;
        public static final int umeng_socialize_dialog_animations = 2131755526;
        public static final int umeng_socialize_divider = 2131755527;
        public static final int umeng_socialize_edit_padding = 2131755528;
        public static final int umeng_socialize_list_item = 2131755529;
        public static final int umeng_socialize_popup_dialog = 2131755530;
        public static final int umeng_socialize_popup_dialog_anim = 2131755531;
        public static final int umeng_socialize_shareboard_animation = 2131755532;

        public style()
        {
        }
    }

}
