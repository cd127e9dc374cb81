package com.teltalor.sdk;

public final class R {
    private R() {}

    public static final class layout {
        private layout() {}
        public static final int custom_splash_view = 0x7f0c00a7;
        public static final int layout_baidu_draw_view = 0x7f0c0314;
        public static final int layout_funlink_feed_mix_native = 0x7f0c031a;
        public static final int fragment_csj_video = 0x7f0c0135;
        public static final int layout_look_playlet_view = 0x7f0c031b;
        public static final int layout_topon_feed_native = 0x7f0c0321;
        public static final int layout_csj_playlet_bottom_view = 0x7f0c0319;
        public static final int dialog_csjdetail_episonde = 0x7f0c00b9;
        public static final int dialog_csj_detail = 0x7f0c00b8;
        public static final int dialog_loading = 0x7f0c00ba;
        public static final int fragment_csj_video_home = 0x7f0c0136;
        public static final int custom_banner_view = 0x7f0c00a3;
        public static final int custom_interaction_view = 0x7f0c00a5;
        public static final int custom_splash_to_interaction_view = 0x7f0c00a6;
        public static final int item_drama_divide = 0x7f0c01af;
        public static final int item_drama_episode = 0x7f0c01b0;
        public static final int activity_djx_video = 0x7f0c001e;
        public static final int activity_tosin_video = 0x7f0c0024;
        public static final int layout_topon_native_self = 0x7f0c0322;
    }

    public static final class id {
        private id() {}
        public static final int ad_desc = 0x7f090072;
        public static final int ad_image = 0x7f090076;
        public static final int ad_image_bg = 0x7f090077;
        public static final int ad_info = 0x7f090078;
        public static final int app_download_btn = 0x7f0901c1;
        public static final int app_icon = 0x7f0901c2;
        public static final int app_title = 0x7f0901c9;
        public static final int bd_video_view = 0x7f0901f1;
        public static final int btn_action = 0x7f0902be;
        public static final int btn_back = 0x7f0902bf;
        public static final int btn_black_back = 0x7f0902c0;
        public static final int btn_numbers = 0x7f0902c2;
        public static final int circularProgressBar = 0x7f0902f3;
        public static final int ad_top_bar = 0x7f090083;
        public static final int close_btn = 0x7f0902fe;
        public static final int custom_container = 0x7f09033a;
        public static final int des = 0x7f090343;
        public static final int feed_portrait_video = 0x7f0904f9;
        public static final int developer_test = 0x7f090353;
        public static final int function_test = 0x7f090552;
        public static final int fl_detail_container = 0x7f09052b;
        public static final int fl_container = 0x7f090528;
        public static final int flContent = 0x7f090516;
        public static final int gdt_media_view = 0x7f090557;
        public static final int image = 0x7f0905fd;
        public static final int item_drama_dialog_divide_text = 0x7f09061d;
        public static final int item_play_detail_subtitle = 0x7f09061f;
        public static final int item_drama_episode = 0x7f09061e;
        public static final int iv_ad_logo = 0x7f090624;
        public static final int iv_lock = 0x7f090641;
        public static final int iv_logo_icon = 0x7f090643;
        public static final int iv_close = 0x7f09062f;
        public static final int iv_muted = 0x7f090645;
        public static final int iv_playing = 0x7f090650;
        public static final int iv_playlet_icon = 0x7f090651;
        public static final int look_playlet_view = 0x7f090b99;
        public static final int main_move_container = 0x7f090bbd;
        public static final int main_view = 0x7f090bbe;
        public static final int main = 0x7f090bbb;
        public static final int media_container = 0x7f090beb;
        public static final int mute_btn = 0x7f090d0b;
        public static final int native_ad_close = 0x7f090d0e;
        public static final int native_ad_content_image_area = 0x7f090d0f;
        public static final int native_ad_desc = 0x7f090d10;
        public static final int native_ad_from = 0x7f090d11;
        public static final int native_ad_image = 0x7f090d12;
        public static final int native_ad_install_btn = 0x7f090d13;
        public static final int native_ad_logo = 0x7f090d14;
        public static final int native_ad_logo_container = 0x7f090d15;
        public static final int native_ad_shake_view_container = 0x7f090d22;
        public static final int native_ad_slide_view_container = 0x7f090d23;
        public static final int native_ad_title = 0x7f090d24;
        public static final int native_ad_view = 0x7f090d2f;
        public static final int native_icon_image = 0x7f090d33;
        public static final int native_refinedbtn = 0x7f090d36;
        public static final int native_selfrender_view = 0x7f090d38;
        public static final int native_self_adlogo = 0x7f090d37;
        public static final int permission_test = 0x7f090da7;
        public static final int privacy_test = 0x7f090dce;
        public static final int progress_view = 0x7f090dd5;
        public static final int rv_episode = 0x7f091037;
        public static final int rv_episode_divide = 0x7f091038;
        public static final int skip_btn = 0x7f0911cb;
        public static final int six_info = 0x7f0911c3;
        public static final int splash_container = 0x7f0911e2;
        public static final int title = 0x7f09128b;
        public static final int shake_view_container = 0x7f09116d;
        public static final int titlebar = 0x7f091292;
        public static final int gold_view = 0x7f09055b;
        public static final int weal_view = 0x7f091529;
        public static final int iv_hongbao = 0x7f090638;
        public static final int tv_introduction = 0x7f091407;
        public static final int video_container = 0x7f09147b;
        public static final int tv_go_receive = 0x7f091402;
        public static final int tv_playlet_name = 0x7f09141f;
        public static final int tv_icp_number = 0x7f091406;
        public static final int tv_skip = 0x7f09142a;
        public static final int tv_playlet_count = 0x7f09141e;
        public static final int tv_ad_logo = 0x7f0913dc;
        public static final int version_test = 0x7f091475;
    }

    public static final class drawable {
        private drawable() {}

        public static final int bottom_nav_white_bg = 0x7f0801ac;
        public static final int btn_bg_blue = 0x7f0801ad;
        public static final int btn_bg_creative = 0x7f0801ae;
        public static final int btn_bg_red = 0x7f0801af;
        public static final int demo_mute = 0x7f0801bb;
        public static final int feed_live_ad_status_icon = 0x7f08027c;
        public static final int feed_live_icon_red = 0x7f08027d;
        public static final int fl_sdk_ad_dialog_close = 0x7f08029b;
        public static final int gradient_rounded_ff8008_ffc837_100dp = 0x7f0802ae;
        public static final int ico_close_light = 0x7f080366;
        public static final int icon_ad_close = 0x7f080367;
        public static final int icon_ad_logo = 0x7f080368;
        public static final int icon_app_default = 0x7f080369;
        public static final int icon_banner_close = 0x7f08036a;
        public static final int icon_btn_back = 0x7f08036c;
        public static final int icon_ks_logo = 0x7f080370;
        public static final int icon_loading = 0x7f080371;
        public static final int icon_muted = 0x7f080373;
        public static final int icon_no_muted = 0x7f080374;
        public static final int icon_playing = 0x7f080375;
        public static final int icon_playlet_more_right = 0x7f080376;
        public static final int icon_unlock = 0x7f08037d;
        public static final int icon_weal = 0x7f08037e;
        public static final int image_placeholder_cover = 0x7f080383;
        public static final int indeterminate_style = 0x7f080384;
        public static final int link = 0x7f08059b;
        public static final int selector_btn_download = 0x7f0807b4;
        public static final int solid_corner100_80000000 = 0x7f0807d1;
        public static final int solid_corner8_f8fbff = 0x7f0807d2;
        public static final int solid_corner8_ffeaed = 0x7f0807d3;
        public static final int solid_corner8_white_30 = 0x7f0807d4;
        public static final int splash_close_bg = 0x7f0807d7;
        public static final int splash_desc_bg = 0x7f0807d8;
        public static final int splash_item_btn_bg = 0x7f0807d9;
        public static final int splash_muted_bg = 0x7f0807da;
        public static final int tt_dislike = 0x7f08087d;
    }

    public static final class color {
        private color() {}
        public static final int black = 0x7f06004a;
        public static final int white = 0x7f0605d5;
        public static final int color_333333 = 0x7f060072;
        public static final int gray = 0x7f0600fc;
    }

    public static final class string {
        private string() {}
        public static final int app_name = 0x7f120088;
        public static final int hello_blank_fragment = 0x7f1201a0;
        public static final int live_fans_text = 0x7f1202df;
        public static final int live_feed_btn = 0x7f1202e0;
        public static final int live_watch_text = 0x7f1202e3;
        public static final int social_contract = 0x7f1204ce;
        public static final int social_expend = 0x7f1204cf;
        public static final int social_text_target = 0x7f1204d0;
    }

    public static final class style {
        private style() {}
        public static final int BaseDialogTheme = 0x7f13012f;
    }

    public static final class attr {
        private attr() {}
        public static final int aspectRatio = 0x7f040065;
        public static final int circular_radius = 0x7f040115;
        public static final int ep_contract_color = 0x7f040279;
        public static final int ep_contract_text = 0x7f04027a;
        public static final int ep_end_color = 0x7f04027b;
        public static final int ep_link_res = 0x7f04027f;
        public static final int ep_max_line = 0x7f040280;
        public static final int ep_mention_color = 0x7f040281;
        public static final int ep_need_always_showright = 0x7f040282;
        public static final int ep_need_animation = 0x7f040283;
        public static final int ep_need_contract = 0x7f040284;
        public static final int ep_need_convert_url = 0x7f040285;
        public static final int ep_need_expand = 0x7f040286;
        public static final int ep_need_link = 0x7f040287;
        public static final int ep_need_mention = 0x7f040288;
        public static final int ep_need_self = 0x7f040289;
        public static final int ep_self_color = 0x7f04028a;
        public static final int isShowText = 0x7f0403bf;
        public static final int maxProgress = 0x7f040553;
        public static final int progressbarBackgroundColor = 0x7f04063b;
        public static final int progressbarColor = 0x7f04063c;
        public static final int radius = 0x7f04067f;
        public static final int strokeWidth = 0x7f04072a;
        public static final int text = 0x7f040782;
        public static final int progress = 0x7f040627;
        public static final int textSize = 0x7f0407d0;
        public static final int textColor = 0x7f0407be;

        public static final int left_top_radius = 0x7f0404dd;
        public static final int right_bottom_radius = 0x7f040691;
        public static final int left_bottom_radius = 0x7f0404dc;
        public static final int right_top_radius = 0x7f040692;

        public static final int ep_expand_text = 0x7f04027d;
        public static final int ep_expand_color = 0x7f04027c;
        public static final int ep_link_color = 0x7f04027e;
    }

    public static final class xml {
        private xml() {}
        public static final int anythink_bk_gdt_file_path = 0x7f150002;
        public static final int anythink_bk_tt_file_path = 0x7f150003;
        public static final int backup_rules = 0x7f150004;
        public static final int bd_file_paths = 0x7f150005;
        public static final int data_extraction_rules = 0x7f15000a;
        public static final int file_paths = 0x7f15000c;
        public static final int meishu_file_path = 0x7f15001a;
        public static final int pangle_file_paths = 0x7f15001f;
    }

    public static final class styleable {
        private styleable() {}
        public static final int AspectRatioView_aspectRatio = 0;
        public static final int[] AspectRatioView = {0x7f040065};
        public static final int CircularProgressBar_circular_radius = 0;
        public static final int CircularProgressBar_isShowText = 1;
        public static final int CircularProgressBar_maxProgress = 2;

        public static final int[] CircularProgressBar = { 0x7f040115, 0x7f0403bf, 0x7f040553,
                0x7f040627, 0x7f04063b, 0x7f04063c, 0x7f04072a, 0x7f040782,
                0x7f0407be, 0x7f0407d0 };

        public static final int CircularProgressBar_progress = 3;
        public static final int CircularProgressBar_progressbarBackgroundColor = 4;
        public static final int CircularProgressBar_progressbarColor = 5;
        public static final int CircularProgressBar_strokeWidth = 6;
        public static final int CircularProgressBar_text = 7;
        public static final int CircularProgressBar_textColor = 8;
        public static final int CircularProgressBar_textSize = 9;

        public static final int ExpandableTextView_ep_contract_color = 0;
        public static final int ExpandableTextView_ep_contract_text = 1;
        public static final int ExpandableTextView_ep_end_color = 2;
        public static final int ExpandableTextView_ep_expand_color = 3;
        public static final int ExpandableTextView_ep_expand_text = 4;
        public static final int ExpandableTextView_ep_link_color = 5;
        public static final int ExpandableTextView_ep_link_res = 6;
        public static final int ExpandableTextView_ep_max_line = 7;
        public static final int ExpandableTextView_ep_mention_color = 8;
        public static final int ExpandableTextView_ep_need_always_showright = 9;
        public static final int ExpandableTextView_ep_need_animation = 10;
        public static final int ExpandableTextView_ep_need_contract = 11;
        public static final int ExpandableTextView_ep_need_convert_url = 12;
        public static final int ExpandableTextView_ep_need_expand = 13;
        public static final int ExpandableTextView_ep_need_link = 14;
        public static final int ExpandableTextView_ep_need_mention = 15;
        public static final int ExpandableTextView_ep_need_self = 16;
        public static final int ExpandableTextView_ep_self_color = 17;

        public static final int Custom_Round_Image_View_left_bottom_radius = 0;
        public static final int Custom_Round_Image_View_left_top_radius = 1;
        public static final int Custom_Round_Image_View_radius = 2;
        public static final int Custom_Round_Image_View_right_bottom_radius = 3;
        public static final int Custom_Round_Image_View_right_top_radius = 4;
        public static final int[] Custom_Round_Image_View = { 0x7f0404dc, 0x7f0404dd, 0x7f04067f, 0x7f040691, 0x7f040692 };

        public static final int[] ExpandableTextView = { 0x7f040279, 0x7f04027a, 0x7f04027b, 0x7f04027c,
                0x7f04027d, 0x7f04027e, 0x7f04027f, 0x7f040280, 0x7f040281,
                0x7f040282, 0x7f040283, 0x7f040284, 0x7f040285, 0x7f040286,
                0x7f040287, 0x7f040288, 0x7f040289, 0x7f04028a };
    }
}
