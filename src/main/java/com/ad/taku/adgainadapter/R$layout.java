/*
 * Holds one public static final int for each layout name, in three groups by the prefixes adgain,
 * anythink and sdm, with names in alphabetical order and values that rise strictly from top to
 * bottom. The class has no state and no logic: it is final and its only constructor is private, so
 * the constants are read through the class name. Because every initializer is a constant
 * expression, Java inlines these values into the classes that read them, so changing a number here
 * takes effect in those classes only after they are recompiled too.
 */
package com.ad.taku.adgainadapter;

/**
 * Values are unique across the class, because each is larger than the one above it; keep that when
 * adding a field, so two names never map to the same number.
 */
public final class R$layout {
    /**
     * The adgain group runs from 0x7f0c002b to 0x7f0c0038, but the numbers are not contiguous, so
     * code must use the named constant and must not derive one id from another by adding an
     * offset.
     */
    public static final int adgain_dialog_open = 0x7f0c002b;
    public static final int adgain_dialog_skip_intercept = 0x7f0c002c;
    public static final int adgain_layout_app_info = 0x7f0c002d;
    /**
     * The value here is 0x7f0c002f, one past 0x7f0c002e, which no field in the group holds, while
     * the line above ends at 0x7f0c002d. For example, adding 1 to adgain_layout_app_info gives no
     * field of this class.
     */
    public static final int adgain_layout_feedback = 0x7f0c002f;
    public static final int adgain_layout_interstitial = 0x7f0c0030;
    public static final int adgain_layout_interstitial_container = 0x7f0c0031;
    public static final int adgain_layout_multi_reward = 0x7f0c0032;
    public static final int adgain_layout_native_privacy = 0x7f0c0033;
    public static final int adgain_layout_open_ad = 0x7f0c0034;
    public static final int adgain_layout_reward = 0x7f0c0035;
    public static final int adgain_layout_splash = 0x7f0c0036;
    public static final int adgain_notification_download = 0x7f0c0037;
    public static final int adgain_video_player_layout = 0x7f0c0038;
    /**
     * The anythink group starts at 0x7f0c0055, a jump of 0x1d above the last adgain value
     * 0x7f0c0038, and from here to 0x7f0c0082 each value is one more than the one before.
     */
    public static final int anythink_base_myoffer_media_ad_view = 0x7f0c0055;
    public static final int anythink_interstitial_loading_layout = 0x7f0c0056;
    public static final int anythink_myoffer_banner_ad_layout_template = 0x7f0c0057;
    /**
     * The four banner_native_ad_layout fields that differ only in their size suffix hold separate
     * values, 0x7f0c0058 to 0x7f0c005b, so picking one size never yields another.
     */
    public static final int anythink_myoffer_banner_native_ad_layout_300x250 = 0x7f0c0058;
    public static final int anythink_myoffer_banner_native_ad_layout_320x50 = 0x7f0c0059;
    public static final int anythink_myoffer_banner_native_ad_layout_320x90 = 0x7f0c005a;
    public static final int anythink_myoffer_banner_native_ad_layout_728x90 = 0x7f0c005b;
    public static final int anythink_myoffer_banner_native_ad_layout_no_main_res_320x90 = 0x7f0c005c;
    public static final int anythink_myoffer_feedback_button = 0x7f0c005d;
    public static final int anythink_myoffer_half_screen_empty_info = 0x7f0c005e;
    public static final int anythink_myoffer_half_screen_horizontal = 0x7f0c005f;
    public static final int anythink_myoffer_half_screen_vertical = 0x7f0c0060;
    public static final int anythink_myoffer_include_4_element = 0x7f0c0061;
    public static final int anythink_myoffer_include_4_element_banner = 0x7f0c0062;
    public static final int anythink_myoffer_include_4_element_with_feedback = 0x7f0c0063;
    public static final int anythink_myoffer_include_guide2click_container = 0x7f0c0064;
    public static final int anythink_myoffer_include_guide2click_mask = 0x7f0c0065;
    public static final int anythink_myoffer_include_invalid_button = 0x7f0c0066;
    public static final int anythink_myoffer_include_splash_ad_layout_ad_label = 0x7f0c0067;
    public static final int anythink_myoffer_include_splash_ad_layout_skip_area = 0x7f0c0068;
    /**
     * Many names after the prefix also appear in the sdm group, such as myoffer_media_ad_view here
     * and sdm_myoffer_media_ad_view further down, yet each holds its own value (0x7f0c0069 against
     * 0x7f0c04a1). Swapping the prefix therefore selects a different entry.
     */
    public static final int anythink_myoffer_media_ad_view = 0x7f0c0069;
    public static final int anythink_myoffer_panel_view_bottom_banner = 0x7f0c006a;
    public static final int anythink_myoffer_panel_view_bottom_banner_without_icon = 0x7f0c006b;
    public static final int anythink_myoffer_panel_view_empty_info = 0x7f0c006c;
    public static final int anythink_myoffer_panel_view_endcard_horizontal_portrait = 0x7f0c006d;
    public static final int anythink_myoffer_panel_view_endcard_landscape = 0x7f0c006e;
    public static final int anythink_myoffer_panel_view_endcard_landscape_without_icon = 0x7f0c006f;
    public static final int anythink_myoffer_panel_view_endcard_portrait_without_icon = 0x7f0c0070;
    public static final int anythink_myoffer_panel_view_endcard_vertical_portrait = 0x7f0c0071;
    public static final int anythink_myoffer_panel_view_full_screen_empty_info = 0x7f0c0072;
    public static final int anythink_myoffer_panel_view_horizontal = 0x7f0c0073;
    public static final int anythink_myoffer_panel_view_horizontal_without_icon = 0x7f0c0074;
    public static final int anythink_myoffer_panel_view_letter = 0x7f0c0075;
    public static final int anythink_myoffer_panel_view_vertical = 0x7f0c0076;
    public static final int anythink_myoffer_panel_view_vertical_without_icon = 0x7f0c0077;
    public static final int anythink_myoffer_simple_guide_to_click_cta = 0x7f0c0078;
    public static final int anythink_myoffer_splash_ad_layout_asseblem_vertical_land = 0x7f0c0079;
    public static final int anythink_myoffer_splash_ad_layout_asseblem_vertical_port = 0x7f0c007a;
    public static final int anythink_myoffer_template_left_image = 0x7f0c007b;
    public static final int anythink_myoffer_template_left_text = 0x7f0c007c;
    public static final int anythink_myoffer_template_text_float = 0x7f0c007d;
    public static final int anythink_myoffer_template_top_image = 0x7f0c007e;
    public static final int anythink_myoffer_template_top_text = 0x7f0c007f;
    public static final int anythink_myoffer_thirdparty_full_screen = 0x7f0c0080;
    public static final int anythink_privace_policy_layout = 0x7f0c0081;
    public static final int anythink_web_load_fail_refresh = 0x7f0c0082;
    /**
     * The sdm group starts at 0x7f0c0461, far above the last anythink value 0x7f0c0082, and runs
     * without gaps up to 0x7f0c04d5, the largest value in the class.
     */
    public static final int sdm_base_myoffer_media_ad_view = 0x7f0c0461;
    public static final int sdm_confirm = 0x7f0c0462;
    public static final int sdm_myoffer_banner_ad_layout_300x250 = 0x7f0c0463;
    public static final int sdm_myoffer_banner_ad_layout_320x50 = 0x7f0c0464;
    public static final int sdm_myoffer_banner_ad_layout_320x90 = 0x7f0c0465;
    public static final int sdm_myoffer_banner_ad_layout_728x90 = 0x7f0c0466;
    public static final int sdm_myoffer_banner_ad_layout_no_main_res_320x90 = 0x7f0c0467;
    public static final int sdm_myoffer_banner_ad_layout_pure_picture = 0x7f0c0468;
    public static final int sdm_myoffer_banner_ad_layout_template = 0x7f0c0469;
    /**
     * These banner_native_ad_layout sizes follow the plain banner_ad_layout sizes above, and names
     * that differ only by the word native hold different numbers, such as 0x7f0c0463 here against
     * 0x7f0c046a.
     */
    public static final int sdm_myoffer_banner_native_ad_layout_300x250 = 0x7f0c046a;
    public static final int sdm_myoffer_banner_native_ad_layout_320x50 = 0x7f0c046b;
    public static final int sdm_myoffer_banner_native_ad_layout_320x90 = 0x7f0c046c;
    public static final int sdm_myoffer_banner_native_ad_layout_728x90 = 0x7f0c046d;
    public static final int sdm_myoffer_banner_native_ad_layout_no_main_res_320x90 = 0x7f0c046e;
    public static final int sdm_myoffer_close_cta_button_layout = 0x7f0c046f;
    public static final int sdm_myoffer_close_header_view = 0x7f0c0470;
    public static final int sdm_myoffer_confirm_dialog = 0x7f0c0471;
    public static final int sdm_myoffer_cta_button_layout = 0x7f0c0472;
    public static final int sdm_myoffer_endcard_improve_red_packet = 0x7f0c0473;
    public static final int sdm_myoffer_endcard_improve_rp_second_endcard = 0x7f0c0474;
    public static final int sdm_myoffer_endcard_improve_second_endcard = 0x7f0c0475;
    public static final int sdm_myoffer_feedback = 0x7f0c0476;
    public static final int sdm_myoffer_feedback_button = 0x7f0c0477;
    public static final int sdm_myoffer_feedback_land = 0x7f0c0478;
    public static final int sdm_myoffer_full_screen = 0x7f0c0479;
    public static final int sdm_myoffer_full_screen_top_panel = 0x7f0c047a;
    /**
     * The g2c fields from here to the question_dialog entry are ordered by name, and those with a
     * trailing _s or _v2 get their own numbers rather than sharing one with the base name.
     */
    public static final int sdm_myoffer_g2c_inner_count_down_view = 0x7f0c047b;
    public static final int sdm_myoffer_g2c_v2_chop_once = 0x7f0c047c;
    public static final int sdm_myoffer_g2c_v2_finger_slide_up = 0x7f0c047d;
    public static final int sdm_myoffer_g2c_v2_finger_slide_up_s = 0x7f0c047e;
    public static final int sdm_myoffer_g2c_v2_full_orientation = 0x7f0c047f;
    public static final int sdm_myoffer_g2c_v2_gesture = 0x7f0c0480;
    public static final int sdm_myoffer_g2c_v2_gesture_v2 = 0x7f0c0481;
    public static final int sdm_myoffer_g2c_v2_hint_text = 0x7f0c0482;
    public static final int sdm_myoffer_g2c_v2_jump_confirm = 0x7f0c0483;
    public static final int sdm_myoffer_g2c_v2_lucky_bag = 0x7f0c0484;
    public static final int sdm_myoffer_g2c_v2_pic_vertify = 0x7f0c0485;
    public static final int sdm_myoffer_g2c_v2_puzzle_v2 = 0x7f0c0486;
    public static final int sdm_myoffer_g2c_v2_question_dialog = 0x7f0c0487;
    public static final int sdm_myoffer_guide_to_click = 0x7f0c0488;
    public static final int sdm_myoffer_guide_to_click_v2 = 0x7f0c0489;
    public static final int sdm_myoffer_h5_template_half_screen = 0x7f0c048a;
    public static final int sdm_myoffer_h5_template_splash = 0x7f0c048b;
    public static final int sdm_myoffer_half_screen_empty_info = 0x7f0c048c;
    public static final int sdm_myoffer_half_screen_horizontal = 0x7f0c048d;
    public static final int sdm_myoffer_half_screen_letter_vertical = 0x7f0c048e;
    public static final int sdm_myoffer_half_screen_vertical = 0x7f0c048f;
    public static final int sdm_myoffer_include_4_element = 0x7f0c0490;
    public static final int sdm_myoffer_include_4_element_banner = 0x7f0c0491;
    public static final int sdm_myoffer_include_4_element_with_disclaimer = 0x7f0c0492;
    public static final int sdm_myoffer_include_4_element_with_feedback = 0x7f0c0493;
    public static final int sdm_myoffer_include_4_element_withbg = 0x7f0c0494;
    public static final int sdm_myoffer_include_banner_video_play_fail = 0x7f0c0495;
    public static final int sdm_myoffer_include_guide2click_container = 0x7f0c0496;
    public static final int sdm_myoffer_include_guide2click_mask = 0x7f0c0497;
    public static final int sdm_myoffer_include_invalid_button = 0x7f0c0498;
    public static final int sdm_myoffer_include_splash_ad_layout_ad_label = 0x7f0c0499;
    public static final int sdm_myoffer_include_splash_ad_layout_skip_area = 0x7f0c049a;
    public static final int sdm_myoffer_include_video_play_fail = 0x7f0c049b;
    public static final int sdm_myoffer_inctask_count_down_skip = 0x7f0c049c;
    public static final int sdm_myoffer_inctask_qa = 0x7f0c049d;
    public static final int sdm_myoffer_large_cta_button_layout = 0x7f0c049e;
    public static final int sdm_myoffer_letter_full_screen = 0x7f0c049f;
    public static final int sdm_myoffer_letter_top_layout = 0x7f0c04a0;
    public static final int sdm_myoffer_media_ad_view = 0x7f0c04a1;
    public static final int sdm_myoffer_native_player_view = 0x7f0c04a2;
    public static final int sdm_myoffer_panel_view_bottom_banner = 0x7f0c04a3;
    public static final int sdm_myoffer_panel_view_bottom_banner_without_icon = 0x7f0c04a4;
    public static final int sdm_myoffer_panel_view_empty_info = 0x7f0c04a5;
    public static final int sdm_myoffer_panel_view_endcard_horizontal_portrait = 0x7f0c04a6;
    public static final int sdm_myoffer_panel_view_endcard_landscape = 0x7f0c04a7;
    public static final int sdm_myoffer_panel_view_endcard_landscape_without_icon = 0x7f0c04a8;
    public static final int sdm_myoffer_panel_view_endcard_portrait_without_icon = 0x7f0c04a9;
    public static final int sdm_myoffer_panel_view_endcard_vertical_portrait = 0x7f0c04aa;
    public static final int sdm_myoffer_panel_view_full_screen_empty_info = 0x7f0c04ab;
    public static final int sdm_myoffer_panel_view_horizontal = 0x7f0c04ac;
    public static final int sdm_myoffer_panel_view_horizontal_without_icon = 0x7f0c04ad;
    public static final int sdm_myoffer_panel_view_letter = 0x7f0c04ae;
    public static final int sdm_myoffer_panel_view_vertical = 0x7f0c04af;
    public static final int sdm_myoffer_panel_view_vertical_without_icon = 0x7f0c04b0;
    /**
     * The three scale fields take the consecutive values 0x7f0c04b1, 0x7f0c04b2 and 0x7f0c04b3
     * only because of where their names fall in alphabetical order, so code must not rely on that
     * sequence.
     */
    public static final int sdm_myoffer_scale_first = 0x7f0c04b1;
    public static final int sdm_myoffer_scale_second = 0x7f0c04b2;
    public static final int sdm_myoffer_scale_third = 0x7f0c04b3;
    public static final int sdm_myoffer_shake_border_thumb = 0x7f0c04b4;
    public static final int sdm_myoffer_shake_native_border_thumb = 0x7f0c04b5;
    public static final int sdm_myoffer_shake_text_hint = 0x7f0c04b6;
    public static final int sdm_myoffer_shake_text_hint_splash = 0x7f0c04b7;
    public static final int sdm_myoffer_shake_text_hint_splash_bottom = 0x7f0c04b8;
    public static final int sdm_myoffer_shake_text_hint_white = 0x7f0c04b9;
    public static final int sdm_myoffer_simple_guide_to_click = 0x7f0c04ba;
    public static final int sdm_myoffer_simple_guide_to_click_cta = 0x7f0c04bb;
    public static final int sdm_myoffer_simple_guide_to_click_s = 0x7f0c04bc;
    public static final int sdm_myoffer_simple_media_ad_view = 0x7f0c04bd;
    public static final int sdm_myoffer_simple_player_banner_media_ad_view = 0x7f0c04be;
    public static final int sdm_myoffer_simple_player_media_ad_view = 0x7f0c04bf;
    public static final int sdm_myoffer_simple_player_no_g2c_media_ad_view = 0x7f0c04c0;
    public static final int sdm_myoffer_special_note = 0x7f0c04c1;
    public static final int sdm_myoffer_special_note_simple = 0x7f0c04c2;
    /**
     * The splash_ad_layout fields under the sdm prefix include card and single variants that have
     * no anythink counterpart, which carries only the two asseblem_vertical names.
     */
    public static final int sdm_myoffer_splash_ad_layout_asseblem_card_horizontal = 0x7f0c04c3;
    public static final int sdm_myoffer_splash_ad_layout_asseblem_card_vertical = 0x7f0c04c4;
    public static final int sdm_myoffer_splash_ad_layout_asseblem_vertical_land = 0x7f0c04c5;
    public static final int sdm_myoffer_splash_ad_layout_asseblem_vertical_port = 0x7f0c04c6;
    public static final int sdm_myoffer_splash_ad_layout_single_bottom_slide = 0x7f0c04c7;
    public static final int sdm_myoffer_splash_ad_layout_single_land = 0x7f0c04c8;
    public static final int sdm_myoffer_splash_ad_layout_single_port = 0x7f0c04c9;
    public static final int sdm_myoffer_splash_endcard = 0x7f0c04ca;
    public static final int sdm_myoffer_splash_shake_button = 0x7f0c04cb;
    public static final int sdm_myoffer_splash_shake_hint_text = 0x7f0c04cc;
    public static final int sdm_myoffer_template_left_image = 0x7f0c04cd;
    public static final int sdm_myoffer_template_left_text = 0x7f0c04ce;
    public static final int sdm_myoffer_template_text_float = 0x7f0c04cf;
    public static final int sdm_myoffer_template_top_image = 0x7f0c04d0;
    public static final int sdm_myoffer_template_top_text = 0x7f0c04d1;
    public static final int sdm_myoffer_thirdparty_full_screen = 0x7f0c04d2;
    public static final int sdm_myoffer_web_banner_ad_layout = 0x7f0c04d3;
    public static final int sdm_myoffer_web_splash_ad_layout = 0x7f0c04d4;
    /**
     * This field holds the largest value, so a new name that sorts after it would continue upward
     * from 0x7f0c04d5.
     */
    public static final int sdm_web_load_fail_refresh = 0x7f0c04d5;

    /**
     * The private constructor, together with the final modifier on the class, prevents instances
     * and subclasses, so the class serves only as a namespace for these constants.
     */
    private R$layout() {
    }
}
