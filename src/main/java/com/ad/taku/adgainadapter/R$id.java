/*
 * Holds the integer view ids that Android layouts and Java code share, one public static final int
 * per named view, so code can refer to a view by name rather than by a raw number. The constants
 * are declared in alphabetical order of their names and grouped by name prefix, and their values
 * rise strictly in that same order. Each field is a compile-time constant, so javac copies its
 * value into every class that reads it, and a changed value only reaches those callers once they
 * are recompiled. The private constructor at the end keeps the class from being instantiated.
 */
package com.ad.taku.adgainadapter;

/**
 * The class is final and holds only static constants, so it works purely as a namespace. Every
 * field is set by a constant expression, so loading the class runs no initialisation logic.
 */
public final class R$id {
    public static final int adgain_interstitial = 0x7f090086;
    public static final int adgain_interstitial_app_icon = 0x7f090087;
    public static final int adgain_interstitial_app_info = 0x7f090088;
    public static final int adgain_interstitial_app_title = 0x7f090089;
    public static final int adgain_interstitial_blur_image = 0x7f09008a;
    public static final int adgain_interstitial_click_group = 0x7f09008b;
    public static final int adgain_interstitial_close_ll = 0x7f09008c;
    public static final int adgain_interstitial_close_text = 0x7f09008d;
    /**
     * cta_bt, cta_bt_bottom and cta_bt_gd share a stem but are three distinct values (0x7f09008e,
     * 0x7f09008f, 0x7f090090). A lookup returns only the view carrying that exact value, so using
     * the wrong one of the three finds a different view or none.
     */
    public static final int adgain_interstitial_cta_bt = 0x7f09008e;
    public static final int adgain_interstitial_cta_bt_bottom = 0x7f09008f;
    public static final int adgain_interstitial_cta_bt_gd = 0x7f090090;
    public static final int adgain_interstitial_cta_ll = 0x7f090091;
    public static final int adgain_interstitial_logo_image = 0x7f090092;
    public static final int adgain_interstitial_post = 0x7f090093;
    public static final int adgain_interstitial_post_image = 0x7f090094;
    public static final int adgain_interstitial_post_media = 0x7f090095;
    public static final int adgain_interstitial_privacy_ll = 0x7f090096;
    public static final int adgain_interstitial_shake_layout = 0x7f090097;
    public static final int adgain_interstitial_skip_ll = 0x7f090098;
    public static final int adgain_interstitial_skip_text = 0x7f090099;
    public static final int adgain_interstitial_small_shake = 0x7f09009a;
    /**
     * sound_and_skip_layout is its own id, separate from the sound_image and skip ids near it.
     * Finding this container does not give access to those views; code still has to look each one
     * up by its own constant, for example with findViewById on the container, which searches its
     * subtree.
     */
    public static final int adgain_interstitial_sound_and_skip_layout = 0x7f09009b;
    public static final int adgain_interstitial_sound_image = 0x7f09009c;
    /**
     * The multi_reward ids continue the interstitial run with no gap, from 0x7f09009d to
     * 0x7f0900a4, eight values for eight names.
     */
    public static final int adgain_multi_reward_close_iv = 0x7f09009d;
    public static final int adgain_multi_reward_left_time_ll = 0x7f09009e;
    public static final int adgain_multi_reward_right_ll = 0x7f09009f;
    public static final int adgain_multi_reward_rl = 0x7f0900a0;
    public static final int adgain_multi_reward_skip_button = 0x7f0900a1;
    public static final int adgain_multi_reward_sound_iv = 0x7f0900a2;
    public static final int adgain_multi_reward_total_time_tx = 0x7f0900a3;
    public static final int adgain_multi_reward_view_pager = 0x7f0900a4;
    public static final int adgain_native_video_app_container = 0x7f0900a5;
    public static final int adgain_native_video_big_replay = 0x7f0900a6;
    public static final int adgain_native_video_blurImageView = 0x7f0900a7;
    public static final int adgain_native_video_bottom_progress = 0x7f0900a8;
    public static final int adgain_native_video_fullscreen_btn = 0x7f0900a9;
    public static final int adgain_native_video_fullscreen_rl = 0x7f0900aa;
    public static final int adgain_native_video_layout_bottom = 0x7f0900ab;
    public static final int adgain_native_video_sound_btn = 0x7f0900ac;
    public static final int adgain_native_video_sound_rl = 0x7f0900ad;
    public static final int adgain_native_video_start_btn = 0x7f0900ae;
    public static final int adgain_native_video_start_rl = 0x7f0900af;
    public static final int adgain_native_video_surface_container = 0x7f0900b0;
    public static final int adgain_native_video_thumb = 0x7f0900b1;
    /**
     * These five notify ids take 0x7f0900b2 to 0x7f0900b6 in a row. They are distinct from every
     * dialog and feedback id further down, even where the suffixes look alike.
     */
    public static final int adgain_notify_btn_action = 0x7f0900b2;
    public static final int adgain_notify_btn_cancel = 0x7f0900b3;
    public static final int adgain_notify_download_icon = 0x7f0900b4;
    public static final int adgain_notify_progress = 0x7f0900b5;
    public static final int adgain_notify_title = 0x7f0900b6;
    public static final int adgain_open_ad_button = 0x7f0900b7;
    public static final int adgain_open_ad_image = 0x7f0900b8;
    public static final int adgain_open_ad_text = 0x7f0900b9;
    /**
     * From here the reward values climb by two at a time: 0x7f0900ba, 0x7f0900bc, 0x7f0900be,
     * 0x7f0900c0, 0x7f0900c2, 0x7f0900c4, 0x7f0900c6. After that they move by one. Because of
     * this, a value cannot be worked out by counting declarations. app_icon is the second reward
     * field but equals 0x7f0900ba plus 2, not plus 1. Always use the named constant.
     */
    public static final int adgain_reward_app_developer = 0x7f0900ba;
    public static final int adgain_reward_app_icon = 0x7f0900bc;
    public static final int adgain_reward_app_info_include = 0x7f0900be;
    public static final int adgain_reward_app_info_layout = 0x7f0900c0;
    public static final int adgain_reward_app_name = 0x7f0900c2;
    public static final int adgain_reward_app_version = 0x7f0900c4;
    public static final int adgain_reward_blur_image = 0x7f0900c6;
    public static final int adgain_reward_close_image = 0x7f0900c7;
    public static final int adgain_reward_cta_bt = 0x7f0900c8;
    public static final int adgain_reward_cta_bt_bottom = 0x7f0900c9;
    public static final int adgain_reward_cta_bt_gd = 0x7f0900ca;
    public static final int adgain_reward_cta_group = 0x7f0900cb;
    public static final int adgain_reward_cta_ll = 0x7f0900cc;
    public static final int adgain_reward_left_time_ll = 0x7f0900cd;
    public static final int adgain_reward_left_time_text = 0x7f0900ce;
    public static final int adgain_reward_ll = 0x7f0900cf;
    public static final int adgain_reward_logo_image = 0x7f0900d0;
    public static final int adgain_reward_post_image = 0x7f0900d1;
    public static final int adgain_reward_post_media = 0x7f0900d2;
    /**
     * privacy_include is 0x7f0900d3 and the rl id after it is 0x7f0900d5, so 0x7f0900d4 belongs to
     * no field in this class. This is one of eleven skipped values in the range from 0x7f090086 to
     * 0x7f0900f1.
     */
    public static final int adgain_reward_privacy_include = 0x7f0900d3;
    public static final int adgain_reward_rl = 0x7f0900d5;
    public static final int adgain_reward_shake_layout = 0x7f0900d6;
    public static final int adgain_reward_skip_button = 0x7f0900d7;
    public static final int adgain_reward_small_shake = 0x7f0900d8;
    public static final int adgain_reward_sound_and_skip_layout = 0x7f0900d9;
    public static final int adgain_reward_sound_image = 0x7f0900da;
    public static final int adgain_splash_blur_image = 0x7f0900db;
    public static final int adgain_splash_cta_bt = 0x7f0900dc;
    public static final int adgain_splash_cta_bt_bottom = 0x7f0900dd;
    public static final int adgain_splash_cta_bt_gd = 0x7f0900de;
    public static final int adgain_splash_cta_ll = 0x7f0900df;
    public static final int adgain_splash_icon_text_layout = 0x7f0900e0;
    public static final int adgain_splash_logo_image = 0x7f0900e1;
    /**
     * post_group, post_image and post_media are three separate views. Their values 0x7f0900e5 to
     * 0x7f0900e7 are consecutive, but nothing in the class ties one value to another.
     */
    public static final int adgain_splash_post_group = 0x7f0900e5;
    public static final int adgain_splash_post_image = 0x7f0900e6;
    public static final int adgain_splash_post_media = 0x7f0900e7;
    public static final int adgain_splash_privacy_ll = 0x7f0900e8;
    public static final int adgain_splash_root = 0x7f0900e9;
    public static final int adgain_splash_shake_group = 0x7f0900ea;
    public static final int adgain_splash_shake_layout = 0x7f0900eb;
    public static final int adgain_splash_shake_text = 0x7f0900ec;
    /**
     * skip_ll and skip_text are distinct ids, so looking up one does not find the other's view.
     */
    public static final int adgain_splash_skip_ll = 0x7f0900ed;
    public static final int adgain_splash_skip_text = 0x7f0900ef;
    public static final int adgain_splash_sound_and_skip_layout = 0x7f0900f0;
    public static final int adgain_splash_sound_image = 0x7f0900f1;
    public static final int anythink_base_media_ad_close = 0x7f09015e;
    public static final int anythink_base_media_view_content = 0x7f09015f;
    public static final int anythink_gdpr_btn_area = 0x7f090160;
    public static final int anythink_interstitial_iv_loading = 0x7f090161;
    public static final int anythink_interstitial_tv_loading = 0x7f090162;
    public static final int anythink_ll_title_desc = 0x7f090163;
    /**
     * The myoffer names within this block start here. Each must be looked up with its exact
     * spelling, since the compiler only accepts identifiers declared in this class.
     */
    public static final int anythink_myoffer_ad_lable = 0x7f090164;
    public static final int anythink_myoffer_ad_local_logo = 0x7f090165;
    public static final int anythink_myoffer_ad_logo = 0x7f090166;
    public static final int anythink_myoffer_ad_logo_container = 0x7f090167;
    public static final int anythink_myoffer_banner_ad_desc = 0x7f090168;
    public static final int anythink_myoffer_banner_ad_from = 0x7f090169;
    public static final int anythink_myoffer_banner_ad_install_btn = 0x7f09016a;
    public static final int anythink_myoffer_banner_ad_logo_container = 0x7f09016b;
    public static final int anythink_myoffer_banner_ad_title = 0x7f09016c;
    public static final int anythink_myoffer_banner_center_line = 0x7f09016d;
    public static final int anythink_myoffer_banner_center_line2 = 0x7f09016e;
    public static final int anythink_myoffer_banner_close = 0x7f09016f;
    public static final int anythink_myoffer_banner_desc = 0x7f090170;
    public static final int anythink_myoffer_banner_icon = 0x7f090171;
    public static final int anythink_myoffer_banner_icon_container = 0x7f090172;
    public static final int anythink_myoffer_banner_root = 0x7f090173;
    public static final int anythink_myoffer_banner_self_ad_logo = 0x7f090174;
    public static final int anythink_myoffer_banner_self_ad_logo_label = 0x7f090175;
    public static final int anythink_myoffer_banner_template_view = 0x7f090176;
    public static final int anythink_myoffer_banner_view_id = 0x7f090177;
    /**
     * btn_close_id and btn_close_shade_id on the next line are two distinct views, one value
     * apart.
     */
    public static final int anythink_myoffer_btn_close_id = 0x7f090178;
    public static final int anythink_myoffer_btn_close_shade_id = 0x7f090179;
    public static final int anythink_myoffer_btn_mute_id = 0x7f09017a;
    public static final int anythink_myoffer_button_group = 0x7f09017b;
    public static final int anythink_myoffer_center_line1 = 0x7f09017c;
    public static final int anythink_myoffer_center_line2 = 0x7f09017d;
    public static final int anythink_myoffer_count_down_view_id = 0x7f09017e;
    public static final int anythink_myoffer_feedback_ll_id = 0x7f09017f;
    public static final int anythink_myoffer_fl_invalid_btn = 0x7f090180;
    public static final int anythink_myoffer_four_element_container = 0x7f090181;
    public static final int anythink_myoffer_four_element_container_subinfo = 0x7f090182;
    public static final int anythink_myoffer_function_manage = 0x7f090183;
    public static final int anythink_myoffer_guide2click_container = 0x7f090184;
    public static final int anythink_myoffer_guide2click_mask = 0x7f090185;
    public static final int anythink_myoffer_guide_to_click_finger = 0x7f090186;
    public static final int anythink_myoffer_include_4_element = 0x7f090187;
    public static final int anythink_myoffer_invalid_btn = 0x7f090188;
    public static final int anythink_myoffer_iv_banner_icon = 0x7f090189;
    public static final int anythink_myoffer_ll_ad_mute = 0x7f09018a;
    public static final int anythink_myoffer_ll_title_desc_container = 0x7f09018b;
    public static final int anythink_myoffer_ll_top_content = 0x7f09018c;
    public static final int anythink_myoffer_main_resouce_container = 0x7f09018d;
    public static final int anythink_myoffer_media_ad_bg_blur = 0x7f09018e;
    public static final int anythink_myoffer_media_ad_container = 0x7f09018f;
    public static final int anythink_myoffer_media_ad_cta = 0x7f090190;
    public static final int anythink_myoffer_media_ad_cta_container = 0x7f090191;
    public static final int anythink_myoffer_media_ad_icon = 0x7f090192;
    public static final int anythink_myoffer_media_ad_main_image = 0x7f090193;
    public static final int anythink_myoffer_media_ad_main_image_container = 0x7f090194;
    public static final int anythink_myoffer_panel_cta_layout = 0x7f090195;
    public static final int anythink_myoffer_panel_view_blank = 0x7f090196;
    public static final int anythink_myoffer_permission_manage = 0x7f090197;
    public static final int anythink_myoffer_player_view_cover_icon_id = 0x7f090198;
    public static final int anythink_myoffer_player_view_cover_img_id = 0x7f090199;
    /**
     * player_view_id and the cover and progress ids around it are separate values. Finding the
     * player view does not yield its cover or progress view.
     */
    public static final int anythink_myoffer_player_view_id = 0x7f09019a;
    public static final int anythink_myoffer_player_view_progress_bar_id = 0x7f09019b;
    public static final int anythink_myoffer_privacy_agreement = 0x7f09019c;
    public static final int anythink_myoffer_publisher_name = 0x7f09019d;
    public static final int anythink_myoffer_rl = 0x7f09019e;
    public static final int anythink_myoffer_rl_root = 0x7f09019f;
    public static final int anythink_myoffer_rl_title = 0x7f0901a0;
    /**
     * The splash ids in this block run consecutively from 0x7f0901a1 to 0x7f0901ac.
     */
    public static final int anythink_myoffer_splash_ad_bottom_container = 0x7f0901a1;
    public static final int anythink_myoffer_splash_ad_content_image_area = 0x7f0901a2;
    public static final int anythink_myoffer_splash_ad_cta_layout = 0x7f0901a3;
    public static final int anythink_myoffer_splash_ad_lable = 0x7f0901a4;
    public static final int anythink_myoffer_splash_ad_lable_area = 0x7f0901a5;
    public static final int anythink_myoffer_splash_ad_title = 0x7f0901a6;
    public static final int anythink_myoffer_splash_bg = 0x7f0901a7;
    public static final int anythink_myoffer_splash_desc = 0x7f0901a8;
    public static final int anythink_myoffer_splash_icon = 0x7f0901a9;
    public static final int anythink_myoffer_splash_skip = 0x7f0901aa;
    public static final int anythink_myoffer_splash_skip_area = 0x7f0901ab;
    public static final int anythink_myoffer_splash_skip_shade_area = 0x7f0901ac;
    public static final int anythink_myoffer_template_bg_desc = 0x7f0901ad;
    public static final int anythink_myoffer_title_desc = 0x7f0901ae;
    public static final int anythink_myoffer_tv_banner_desc = 0x7f0901af;
    public static final int anythink_myoffer_tv_banner_title = 0x7f0901b0;
    public static final int anythink_myoffer_tv_reward_tip = 0x7f0901b1;
    public static final int anythink_myoffer_version_name = 0x7f0901b2;
    public static final int anythink_myoffer_wave_anim_image = 0x7f0901b3;
    public static final int anythink_myoffer_wave_anim_image2 = 0x7f0901b4;
    /**
     * The five policy ids sit at 0x7f0901b5 to 0x7f0901b9, right after the myoffer names, with no
     * gap.
     */
    public static final int anythink_policy_agree_view = 0x7f0901b5;
    public static final int anythink_policy_content_view = 0x7f0901b6;
    public static final int anythink_policy_loading_view = 0x7f0901b7;
    public static final int anythink_policy_reject_view = 0x7f0901b8;
    public static final int anythink_policy_webview_area = 0x7f0901b9;
    public static final int anythink_tips = 0x7f0901ba;
    public static final int anythink_tips_area = 0x7f0901bb;
    /**
     * This is the last value of the block at 0x7f0901bc. The unprefixed app_des that follows is
     * 0x7f0901bf.
     */
    public static final int anythink_web_load_fail_refresh = 0x7f0901bc;
    /**
     * These names carry no prefix. Every layout that uses the same short name, such as app_icon or
     * container, gets the same value. If a search starts from a root holding two such views,
     * findViewById returns only one of them.
     */
    public static final int app_des = 0x7f0901bf;
    public static final int app_icon = 0x7f0901c2;
    public static final int app_name = 0x7f0901c4;
    public static final int auto = 0x7f0901da;
    public static final int container = 0x7f090321;
    public static final int cta_fl = 0x7f090334;
    public static final int dialog_continue_btn = 0x7f090356;
    public static final int dialog_exit_btn = 0x7f090357;
    public static final int dialog_hint = 0x7f090358;
    public static final int dialog_title = 0x7f09035b;
    /**
     * The fb_rb ids and fb_rg form one consecutive run, 0x7f0904eb to 0x7f0904f5. Code should
     * compare against the named constants rather than offsets from the first, because the order
     * comes from the names only.
     */
    public static final int fb_rb_click = 0x7f0904eb;
    public static final int fb_rb_close = 0x7f0904ec;
    public static final int fb_rb_copy = 0x7f0904ed;
    public static final int fb_rb_illegal = 0x7f0904ee;
    public static final int fb_rb_jump = 0x7f0904ef;
    public static final int fb_rb_other = 0x7f0904f0;
    public static final int fb_rb_sham = 0x7f0904f1;
    public static final int fb_rb_show_exception = 0x7f0904f2;
    public static final int fb_rb_uninterested = 0x7f0904f3;
    public static final int fb_rb_vulgar = 0x7f0904f4;
    /**
     * fb_rg is the one id in this run without the rb part. It sits at the end, at 0x7f0904f5.
     */
    public static final int fb_rg = 0x7f0904f5;
    /**
     * feddback_close is spelled as shown and is a separate constant from the feedback ids below
     * it. Code must use this exact identifier.
     */
    public static final int feddback_close = 0x7f0904f6;
    public static final int feedback_content = 0x7f0904fc;
    public static final int feedback_submit = 0x7f090505;
    /**
     * inputHint is the only camel-case name in the class. Its value is 0x7f09060d.
     */
    public static final int inputHint = 0x7f09060d;
    public static final int line = 0x7f090b6a;
    public static final int manual = 0x7f090bbf;
    /**
     * multi_reward_slide_view has no adgain_ prefix. Its value 0x7f090d09 lies far from that
     * group's 0x7f09009d to 0x7f0900a4, so it is not part of that run.
     */
    public static final int multi_reward_slide_view = 0x7f090d09;
    /**
     * The sdm block runs from 0x7f091053 to 0x7f09115d, 266 names across 267 values, with exactly
     * one gap, at 0x7f09114f. Many names repeat the anythink ones with a different prefix. For
     * example, sdm_myoffer_banner_close is 0x7f09107a and anythink_myoffer_banner_close is
     * 0x7f09016f, so the two are not interchangeable.
     */
    public static final int sdm_base_media_ad_close = 0x7f091053;
    public static final int sdm_base_media_view_content = 0x7f091054;
    /**
     * The confirm_dialog ids take twelve consecutive values, 0x7f091055 to 0x7f091060.
     */
    public static final int sdm_confirm_dialog_center_line = 0x7f091055;
    public static final int sdm_confirm_dialog_center_line2 = 0x7f091056;
    public static final int sdm_confirm_dialog_container = 0x7f091057;
    public static final int sdm_confirm_dialog_desc = 0x7f091058;
    public static final int sdm_confirm_dialog_download_now = 0x7f091059;
    public static final int sdm_confirm_dialog_give_up = 0x7f09105a;
    public static final int sdm_confirm_dialog_icon = 0x7f09105b;
    public static final int sdm_confirm_dialog_permission_manage = 0x7f09105c;
    public static final int sdm_confirm_dialog_privacy_agreement = 0x7f09105d;
    public static final int sdm_confirm_dialog_publisher_name = 0x7f09105e;
    public static final int sdm_confirm_dialog_title = 0x7f09105f;
    public static final int sdm_confirm_dialog_version_name = 0x7f091060;
    /**
     * The sdm_iv ids are twelve separate values. Their numbered suffixes (01 to 04 on the left, 01
     * to 03 on the right) are part of the names only, so a lookup needs the matching constant.
     */
    public static final int sdm_iv_left = 0x7f091061;
    public static final int sdm_iv_left_01 = 0x7f091062;
    public static final int sdm_iv_left_02 = 0x7f091063;
    public static final int sdm_iv_left_03 = 0x7f091064;
    public static final int sdm_iv_left_04 = 0x7f091065;
    public static final int sdm_iv_left_bottom = 0x7f091066;
    public static final int sdm_iv_left_top = 0x7f091067;
    public static final int sdm_iv_right_01 = 0x7f091068;
    public static final int sdm_iv_right_02 = 0x7f091069;
    public static final int sdm_iv_right_03 = 0x7f09106a;
    public static final int sdm_iv_right_bottom = 0x7f09106b;
    public static final int sdm_iv_right_top = 0x7f09106c;
    public static final int sdm_ll_title_desc = 0x7f09106d;
    public static final int sdm_myoffer_ad_lable = 0x7f09106e;
    public static final int sdm_myoffer_ad_local_logo = 0x7f09106f;
    public static final int sdm_myoffer_ad_logo = 0x7f091070;
    public static final int sdm_myoffer_ad_logo_container = 0x7f091071;
    public static final int sdm_myoffer_banner_ad_desc = 0x7f091072;
    public static final int sdm_myoffer_banner_ad_from = 0x7f091073;
    public static final int sdm_myoffer_banner_ad_install_btn = 0x7f091074;
    public static final int sdm_myoffer_banner_ad_install_btn_container = 0x7f091075;
    public static final int sdm_myoffer_banner_ad_logo_container = 0x7f091076;
    public static final int sdm_myoffer_banner_ad_title = 0x7f091077;
    public static final int sdm_myoffer_banner_center_line = 0x7f091078;
    public static final int sdm_myoffer_banner_center_line2 = 0x7f091079;
    public static final int sdm_myoffer_banner_close = 0x7f09107a;
    public static final int sdm_myoffer_banner_desc = 0x7f09107b;
    public static final int sdm_myoffer_banner_icon = 0x7f09107c;
    public static final int sdm_myoffer_banner_icon_container = 0x7f09107d;
    public static final int sdm_myoffer_banner_root = 0x7f09107e;
    public static final int sdm_myoffer_banner_self_ad_logo = 0x7f09107f;
    public static final int sdm_myoffer_banner_self_ad_logo_label = 0x7f091080;
    public static final int sdm_myoffer_banner_template_view = 0x7f091081;
    public static final int sdm_myoffer_banner_view_for_anim_player_id = 0x7f091082;
    public static final int sdm_myoffer_banner_view_id = 0x7f091083;
    public static final int sdm_myoffer_banner_web = 0x7f091084;
    /**
     * These four close-button ids (ch_id, header_view_id, id and countdown_close_id) are distinct.
     * Picking the wrong one finds a different view, or none.
     */
    public static final int sdm_myoffer_btn_close_ch_id = 0x7f091085;
    public static final int sdm_myoffer_btn_close_header_view_id = 0x7f091086;
    public static final int sdm_myoffer_btn_close_id = 0x7f091087;
    public static final int sdm_myoffer_btn_countdown_close_id = 0x7f091088;
    public static final int sdm_myoffer_btn_mute_id = 0x7f091089;
    public static final int sdm_myoffer_button_group = 0x7f09108a;
    public static final int sdm_myoffer_center_line = 0x7f09108b;
    public static final int sdm_myoffer_center_line1 = 0x7f09108c;
    public static final int sdm_myoffer_center_line2 = 0x7f09108d;
    public static final int sdm_myoffer_center_line3 = 0x7f09108e;
    public static final int sdm_myoffer_confirm_continue = 0x7f09108f;
    public static final int sdm_myoffer_confirm_give_up = 0x7f091090;
    public static final int sdm_myoffer_confirm_line_1 = 0x7f091091;
    public static final int sdm_myoffer_confirm_line_2 = 0x7f091092;
    public static final int sdm_myoffer_confirm_msg = 0x7f091093;
    public static final int sdm_myoffer_count_down_view_id = 0x7f091094;
    public static final int sdm_myoffer_cta_button_major = 0x7f091095;
    public static final int sdm_myoffer_cta_button_minor = 0x7f091096;
    public static final int sdm_myoffer_disclaimer = 0x7f091097;
    public static final int sdm_myoffer_end_card_id = 0x7f091098;
    /**
     * In the feedback names, tv_1 to tv_9 happen to be consecutive, 0x7f0910a2 to 0x7f0910aa, so
     * tv_n equals 0x7f0910a1 plus n only for the values listed here. Iterating over the named
     * constants keeps code independent of that arrangement.
     */
    public static final int sdm_myoffer_feedback_container = 0x7f091099;
    public static final int sdm_myoffer_feedback_et = 0x7f09109a;
    public static final int sdm_myoffer_feedback_iv_close = 0x7f09109b;
    public static final int sdm_myoffer_feedback_ll_abnormal = 0x7f09109c;
    public static final int sdm_myoffer_feedback_ll_id = 0x7f09109d;
    public static final int sdm_myoffer_feedback_ll_nobg_id = 0x7f09109e;
    public static final int sdm_myoffer_feedback_ll_report_ad_1 = 0x7f09109f;
    public static final int sdm_myoffer_feedback_ll_report_ad_2 = 0x7f0910a0;
    public static final int sdm_myoffer_feedback_privacy_web_container = 0x7f0910a1;
    public static final int sdm_myoffer_feedback_tv_1 = 0x7f0910a2;
    public static final int sdm_myoffer_feedback_tv_2 = 0x7f0910a3;
    public static final int sdm_myoffer_feedback_tv_3 = 0x7f0910a4;
    public static final int sdm_myoffer_feedback_tv_4 = 0x7f0910a5;
    public static final int sdm_myoffer_feedback_tv_5 = 0x7f0910a6;
    public static final int sdm_myoffer_feedback_tv_6 = 0x7f0910a7;
    public static final int sdm_myoffer_feedback_tv_7 = 0x7f0910a8;
    public static final int sdm_myoffer_feedback_tv_8 = 0x7f0910a9;
    public static final int sdm_myoffer_feedback_tv_9 = 0x7f0910aa;
    /**
     * tv_abnormal comes after tv_9 because of the alphabetical order. Its value 0x7f0910ab simply
     * continues the run and has no numeric link to the numbered ids.
     */
    public static final int sdm_myoffer_feedback_tv_abnormal = 0x7f0910ab;
    public static final int sdm_myoffer_feedback_tv_commit = 0x7f0910ac;
    public static final int sdm_myoffer_feedback_tv_other_suggestion = 0x7f0910ad;
    public static final int sdm_myoffer_feedback_tv_report_ad = 0x7f0910ae;
    public static final int sdm_myoffer_feedback_tv_title = 0x7f0910af;
    public static final int sdm_myoffer_fl_invalid_btn = 0x7f0910b0;
    public static final int sdm_myoffer_four_element_container = 0x7f0910b1;
    public static final int sdm_myoffer_four_element_container_bg = 0x7f0910b2;
    public static final int sdm_myoffer_four_element_container_subinfo = 0x7f0910b3;
    public static final int sdm_myoffer_full_screen_top_banner_cta = 0x7f0910b4;
    public static final int sdm_myoffer_full_screen_top_banner_desc = 0x7f0910b5;
    public static final int sdm_myoffer_full_screen_top_banner_icon = 0x7f0910b6;
    public static final int sdm_myoffer_full_screen_top_banner_title = 0x7f0910b7;
    public static final int sdm_myoffer_full_screen_view_id = 0x7f0910b8;
    public static final int sdm_myoffer_function_manage = 0x7f0910b9;
    public static final int sdm_myoffer_g2c_click_text = 0x7f0910ba;
    public static final int sdm_myoffer_g2c_ct_cta = 0x7f0910bb;
    public static final int sdm_myoffer_g2c_ct_min = 0x7f0910bc;
    public static final int sdm_myoffer_g2c_ct_sec = 0x7f0910bd;
    public static final int sdm_myoffer_g2c_fullori_bg = 0x7f0910be;
    public static final int sdm_myoffer_g2c_fullori_container = 0x7f0910bf;
    public static final int sdm_myoffer_g2c_fullori_finger = 0x7f0910c0;
    public static final int sdm_myoffer_g2c_fullori_text = 0x7f0910c1;
    public static final int sdm_myoffer_g2c_gift_chop = 0x7f0910c2;
    public static final int sdm_myoffer_g2c_gift_group = 0x7f0910c3;
    public static final int sdm_myoffer_g2c_hint_text = 0x7f0910c4;
    public static final int sdm_myoffer_g2c_item_close_iv = 0x7f0910c5;
    public static final int sdm_myoffer_g2c_item_container = 0x7f0910c6;
    public static final int sdm_myoffer_g2c_item_finger = 0x7f0910c7;
    public static final int sdm_myoffer_g2c_item_g2c_finger = 0x7f0910c8;
    public static final int sdm_myoffer_g2c_item_g2c_fingerview = 0x7f0910c9;
    public static final int sdm_myoffer_g2c_item_gift_icon = 0x7f0910ca;
    public static final int sdm_myoffer_g2c_item_line = 0x7f0910cb;
    public static final int sdm_myoffer_g2c_item_lucky_bag_icon = 0x7f0910cc;
    public static final int sdm_myoffer_g2c_item_lucky_bag_iv = 0x7f0910cd;
    public static final int sdm_myoffer_g2c_item_lucky_bag_mask_iv = 0x7f0910ce;
    public static final int sdm_myoffer_g2c_item_point = 0x7f0910cf;
    public static final int sdm_myoffer_g2c_item_ribbon = 0x7f0910d0;
    public static final int sdm_myoffer_g2c_jump_confirm_ignore = 0x7f0910d1;
    /**
     * picvertify and picvertify_seekbar are two ids, one value apart. Code must use these exact
     * spellings.
     */
    public static final int sdm_myoffer_g2c_picvertify = 0x7f0910d2;
    public static final int sdm_myoffer_g2c_picvertify_seekbar = 0x7f0910d3;
    public static final int sdm_myoffer_g2c_question_answer1 = 0x7f0910d4;
    public static final int sdm_myoffer_g2c_question_answer2 = 0x7f0910d5;
    public static final int sdm_myoffer_g2c_question_title = 0x7f0910d6;
    public static final int sdm_myoffer_g2c_slide_finger = 0x7f0910d7;
    public static final int sdm_myoffer_g2c_slide_hint = 0x7f0910d8;
    public static final int sdm_myoffer_g2c_white_line = 0x7f0910d9;
    /**
     * The guide2click and guide_to_click ids are four separate values, 0x7f0910da to 0x7f0910dd,
     * with no gap before or after.
     */
    public static final int sdm_myoffer_guide2click_container = 0x7f0910da;
    public static final int sdm_myoffer_guide2click_mask = 0x7f0910db;
    public static final int sdm_myoffer_guide_to_click_finger = 0x7f0910dc;
    public static final int sdm_myoffer_guide_to_click_hint = 0x7f0910dd;
    public static final int sdm_myoffer_half_screen_view_id = 0x7f0910de;
    public static final int sdm_myoffer_header_panel_view_id = 0x7f0910df;
    public static final int sdm_myoffer_img_red_packet_header = 0x7f0910e0;
    public static final int sdm_myoffer_include_4_element = 0x7f0910e1;
    public static final int sdm_myoffer_include_invalid_button_full_screen = 0x7f0910e2;
    /**
     * The inctask ids fill 0x7f0910e3 to 0x7f0910ed. answer_right and answer_wrong are separate
     * constants, so each answer view is found on its own.
     */
    public static final int sdm_myoffer_inctask_answer_hint = 0x7f0910e3;
    public static final int sdm_myoffer_inctask_answer_right = 0x7f0910e4;
    public static final int sdm_myoffer_inctask_answer_wrong = 0x7f0910e5;
    public static final int sdm_myoffer_inctask_close_view = 0x7f0910e6;
    public static final int sdm_myoffer_inctask_container = 0x7f0910e7;
    public static final int sdm_myoffer_inctask_cta = 0x7f0910e8;
    public static final int sdm_myoffer_inctask_desc = 0x7f0910e9;
    public static final int sdm_myoffer_inctask_icon = 0x7f0910ea;
    public static final int sdm_myoffer_inctask_right_hint = 0x7f0910eb;
    public static final int sdm_myoffer_inctask_subtitle = 0x7f0910ec;
    public static final int sdm_myoffer_inctask_title = 0x7f0910ed;
    public static final int sdm_myoffer_invalid_btn = 0x7f0910ee;
    public static final int sdm_myoffer_iv_banner_icon = 0x7f0910ef;
    public static final int sdm_myoffer_letter_icon = 0x7f0910f0;
    public static final int sdm_myoffer_letter_top = 0x7f0910f1;
    public static final int sdm_myoffer_ll_ad_mute = 0x7f0910f2;
    public static final int sdm_myoffer_ll_jump_confirm_container = 0x7f0910f3;
    public static final int sdm_myoffer_ll_red_packet_price = 0x7f0910f4;
    public static final int sdm_myoffer_ll_title_desc_container = 0x7f0910f5;
    public static final int sdm_myoffer_ll_top_content = 0x7f0910f6;
    public static final int sdm_myoffer_loading_id = 0x7f0910f7;
    public static final int sdm_myoffer_main_resouce_container = 0x7f0910f8;
    public static final int sdm_myoffer_media_ad_bg_blur = 0x7f0910f9;
    public static final int sdm_myoffer_media_ad_container = 0x7f0910fa;
    public static final int sdm_myoffer_media_ad_cta = 0x7f0910fb;
    public static final int sdm_myoffer_media_ad_cta_container = 0x7f0910fc;
    public static final int sdm_myoffer_media_ad_icon = 0x7f0910fd;
    public static final int sdm_myoffer_media_ad_main_image = 0x7f0910fe;
    public static final int sdm_myoffer_media_ad_main_image_container = 0x7f0910ff;
    public static final int sdm_myoffer_media_ad_simple_player_view_no_g2c = 0x7f091100;
    public static final int sdm_myoffer_media_ad_video_player = 0x7f091101;
    public static final int sdm_myoffer_panel_cta_layout = 0x7f091102;
    public static final int sdm_myoffer_panel_view_blank = 0x7f091103;
    public static final int sdm_myoffer_permission_manage = 0x7f091104;
    /**
     * The player_view ids from 0x7f091105 to 0x7f09110c are separate views. Finding the container
     * does not return the cover, fail, progress, replay or resume views.
     */
    public static final int sdm_myoffer_player_view_container_id = 0x7f091105;
    public static final int sdm_myoffer_player_view_cover_icon_id = 0x7f091106;
    public static final int sdm_myoffer_player_view_cover_img_id = 0x7f091107;
    public static final int sdm_myoffer_player_view_fail_id = 0x7f091108;
    public static final int sdm_myoffer_player_view_id = 0x7f091109;
    public static final int sdm_myoffer_player_view_progress_bar_id = 0x7f09110a;
    public static final int sdm_myoffer_player_view_replay_img_id = 0x7f09110b;
    public static final int sdm_myoffer_player_view_resume_img_id = 0x7f09110c;
    public static final int sdm_myoffer_privacy_agreement = 0x7f09110d;
    public static final int sdm_myoffer_publisher_name = 0x7f09110e;
    /**
     * The red_packet names fill 0x7f09110f to 0x7f09111c. Names ending in _2 are distinct ids from
     * their unsuffixed twins.
     */
    public static final int sdm_myoffer_red_packet_ad_bless = 0x7f09110f;
    public static final int sdm_myoffer_red_packet_ad_bless_2 = 0x7f091110;
    public static final int sdm_myoffer_red_packet_ad_hint_link = 0x7f091111;
    public static final int sdm_myoffer_red_packet_ad_icon = 0x7f091112;
    public static final int sdm_myoffer_red_packet_ad_icon_2 = 0x7f091113;
    public static final int sdm_myoffer_red_packet_ad_title = 0x7f091114;
    public static final int sdm_myoffer_red_packet_ad_title_2 = 0x7f091115;
    public static final int sdm_myoffer_red_packet_anim_open_icon = 0x7f091116;
    public static final int sdm_myoffer_red_packet_cover = 0x7f091117;
    public static final int sdm_myoffer_red_packet_cta = 0x7f091118;
    public static final int sdm_myoffer_red_packet_half_bottombg = 0x7f091119;
    public static final int sdm_myoffer_red_packet_half_topbg = 0x7f09111a;
    public static final int sdm_myoffer_red_packet_open_icon = 0x7f09111b;
    public static final int sdm_myoffer_red_packet_receive_page = 0x7f09111c;
    public static final int sdm_myoffer_rl = 0x7f09111d;
    public static final int sdm_myoffer_rl_root = 0x7f09111e;
    public static final int sdm_myoffer_rl_title = 0x7f09111f;
    /**
     * The six second_ec ids run from 0x7f091120 to 0x7f091125.
     */
    public static final int sdm_myoffer_second_ec_ad_desc = 0x7f091120;
    public static final int sdm_myoffer_second_ec_ad_icon = 0x7f091121;
    public static final int sdm_myoffer_second_ec_ad_poster = 0x7f091122;
    public static final int sdm_myoffer_second_ec_ad_title = 0x7f091123;
    public static final int sdm_myoffer_second_ec_container = 0x7f091124;
    public static final int sdm_myoffer_second_ec_cta = 0x7f091125;
    public static final int sdm_myoffer_shake_border_view = 0x7f091126;
    public static final int sdm_myoffer_shake_hint_text = 0x7f091127;
    public static final int sdm_myoffer_shake_text_hint_img = 0x7f091128;
    public static final int sdm_myoffer_shake_text_hint_title = 0x7f091129;
    public static final int sdm_myoffer_simple_background = 0x7f09112a;
    public static final int sdm_myoffer_simple_main_image = 0x7f09112b;
    public static final int sdm_myoffer_special_cancel_text = 0x7f09112c;
    public static final int sdm_myoffer_special_countdown_text = 0x7f09112d;
    public static final int sdm_myoffer_splash_ad_bottom_bg = 0x7f09112e;
    public static final int sdm_myoffer_splash_ad_bottom_container = 0x7f09112f;
    public static final int sdm_myoffer_splash_ad_bottom_slide_hint = 0x7f091130;
    public static final int sdm_myoffer_splash_ad_bottom_slide_icon = 0x7f091131;
    public static final int sdm_myoffer_splash_ad_bottom_slide_title = 0x7f091132;
    public static final int sdm_myoffer_splash_ad_content_image_area = 0x7f091133;
    public static final int sdm_myoffer_splash_ad_cta_layout = 0x7f091134;
    public static final int sdm_myoffer_splash_ad_lable = 0x7f091135;
    public static final int sdm_myoffer_splash_ad_lable_area = 0x7f091136;
    public static final int sdm_myoffer_splash_ad_title = 0x7f091137;
    /**
     * splash_ambience_bg and splash_bg on the next line are separate background ids, one value
     * apart.
     */
    public static final int sdm_myoffer_splash_ambience_bg = 0x7f091138;
    public static final int sdm_myoffer_splash_bg = 0x7f091139;
    public static final int sdm_myoffer_splash_cta_shake = 0x7f09113a;
    public static final int sdm_myoffer_splash_cta_text = 0x7f09113b;
    public static final int sdm_myoffer_splash_desc = 0x7f09113c;
    public static final int sdm_myoffer_splash_endcard_count_down_text = 0x7f09113d;
    public static final int sdm_myoffer_splash_endcard_cta = 0x7f09113e;
    public static final int sdm_myoffer_splash_endcard_desc = 0x7f09113f;
    public static final int sdm_myoffer_splash_endcard_header_container = 0x7f091140;
    public static final int sdm_myoffer_splash_endcard_icon = 0x7f091141;
    public static final int sdm_myoffer_splash_endcard_shake_hint_text = 0x7f091142;
    public static final int sdm_myoffer_splash_endcard_title = 0x7f091143;
    public static final int sdm_myoffer_splash_endcard_top_bg = 0x7f091144;
    public static final int sdm_myoffer_splash_icon = 0x7f091145;
    public static final int sdm_myoffer_splash_root = 0x7f091146;
    public static final int sdm_myoffer_splash_shake_border_img = 0x7f091147;
    public static final int sdm_myoffer_splash_shake_hint_text = 0x7f091148;
    public static final int sdm_myoffer_splash_skip = 0x7f091149;
    public static final int sdm_myoffer_splash_skip_area = 0x7f09114a;
    public static final int sdm_myoffer_splash_web = 0x7f09114b;
    public static final int sdm_myoffer_template_bg_desc = 0x7f09114c;
    public static final int sdm_myoffer_title_desc = 0x7f09114d;
    /**
     * tv_banner_desc is 0x7f09114e and tv_banner_title is 0x7f091150. This is the only skipped
     * value in the whole sdm block.
     */
    public static final int sdm_myoffer_tv_banner_desc = 0x7f09114e;
    public static final int sdm_myoffer_tv_banner_title = 0x7f091150;
    public static final int sdm_myoffer_tv_countdown_text = 0x7f091151;
    public static final int sdm_myoffer_tv_red_packet_number = 0x7f091152;
    public static final int sdm_myoffer_tv_reward_tips_icon_id = 0x7f091153;
    public static final int sdm_myoffer_tv_reward_tips_id = 0x7f091154;
    public static final int sdm_myoffer_tv_reward_tips_ll_id = 0x7f091155;
    public static final int sdm_myoffer_version_name = 0x7f091156;
    public static final int sdm_myoffer_wave_anim_image = 0x7f091157;
    public static final int sdm_myoffer_wave_anim_image2 = 0x7f091158;
    /**
     * The four sdm_tv_splash ids take 0x7f091159 to 0x7f09115c. They are separate from the splash
     * shake ids in the myoffer names above.
     */
    public static final int sdm_tv_splash_shake_hint_icon = 0x7f091159;
    public static final int sdm_tv_splash_shake_hint_text = 0x7f09115a;
    public static final int sdm_tv_splash_shake_view_hint_text = 0x7f09115b;
    public static final int sdm_tv_splash_shake_view_icon = 0x7f09115c;
    public static final int sdm_web_load_fail_refresh = 0x7f09115d;
    /**
     * view_main is the last name and holds the largest value in the class, 0x7f09147f.
     */
    public static final int view_main = 0x7f09147f;

    /**
     * The private, empty constructor stops any other class from creating instances, so the fields
     * can only be read statically.
     */
    private R$id() {
    }
}
