package com.jaltelio.toutiao;

public final class R {
    public R() {
    }
    public static final class anim {
        public static final int abc_fade_in = 0x7f050000;
        public static final int abc_fade_out = 0x7f050001;
        public static final int abc_grow_fade_in_from_bottom = 0x7f050002;
        public static final int abc_popup_enter = 0x7f050003;
        public static final int abc_popup_exit = 0x7f050004;
        public static final int abc_shrink_fade_out_from_bottom = 0x7f050005;
        public static final int abc_slide_in_bottom = 0x7f050006;
        public static final int abc_slide_in_top = 0x7f050007;
        public static final int abc_slide_out_bottom = 0x7f050008;
        public static final int abc_slide_out_top = 0x7f050009;
        public static final int gnsplash_bootpage_fade_in = 0x7f05000a;
        public static final int hj_ui_add_follow_anim = 0x7f05000b;
        public static final int hj_ui_chat_push_up_in = 0x7f05000c;
        public static final int hj_ui_chat_push_up_out = 0x7f05000d;
        public static final int hj_ui_dialog_scale_alpha_in = 0x7f05000e;
        public static final int hj_ui_dialog_scale_alpha_out = 0x7f05000f;
        public static final int hj_ui_grabpackage_scal_out = 0x7f050010;
        public static final int hj_ui_grabpackage_scale_anim = 0x7f050011;
        public static final int hj_ui_header_anim_purple = 0x7f050012;
        public static final int hj_ui_login_loading = 0x7f050013;
        public static final int hj_ui_mini_push_up_in = 0x7f050014;
        public static final int hj_ui_mini_push_up_out = 0x7f050015;
        public static final int hj_ui_popup_alpha_in = 0x7f050016;
        public static final int hj_ui_popup_alpha_out = 0x7f050017;
        public static final int hj_ui_popup_down = 0x7f050018;
        public static final int hj_ui_popup_fade_out = 0x7f050019;
        public static final int hj_ui_popup_scale_big_in = 0x7f05001a;
        public static final int hj_ui_popup_scale_small_out = 0x7f05001b;
        public static final int hj_ui_popup_up = 0x7f05001c;
        public static final int hj_ui_push_down_in = 0x7f05001d;
        public static final int hj_ui_push_down_out = 0x7f05001e;
        public static final int hj_ui_push_up_in = 0x7f05001f;
        public static final int hj_ui_push_up_in200 = 0x7f050020;
        public static final int hj_ui_push_up_in_fastest = 0x7f050021;
        public static final int hj_ui_push_up_in_reverse = 0x7f050022;
        public static final int hj_ui_push_up_out = 0x7f050023;
        public static final int hj_ui_push_up_out_fastest = 0x7f050024;
        public static final int hj_ui_push_up_out_reverse = 0x7f050025;
        public static final int hj_ui_share_popup_show = 0x7f050026;
        public static final int hj_ui_toast_custom_in = 0x7f050027;
        public static final int hj_ui_toast_custom_out = 0x7f050028;
        public static final int live_interact_bottom_push_up_in = 0x7f050029;
        public static final int live_interact_bottom_push_up_out = 0x7f05002a;
        public static final int live_interact_grabpackage_scal_out = 0x7f05002b;
        public static final int live_interact_grabpackage_scale_anim = 0x7f05002c;
        public static final int live_interact_left_gift_anim_1 = 0x7f05002d;
        public static final int live_interact_left_gift_anim_2 = 0x7f05002e;
        public static final int live_interact_left_gift_anim_3 = 0x7f05002f;
        public static final int live_interact_left_gift_anim_4 = 0x7f050030;
        public static final int slide_in_left = 0x7f050031;
        public static final int slide_in_right = 0x7f050032;
        public static final int slide_left_in = 0x7f050033;
        public static final int slide_out_left = 0x7f050034;
        public static final int slide_out_right = 0x7f050035;
        public static final int slide_right_out = 0x7f050036;
        public static final int videosdk_activity_bottom_out = 0x7f050037;
        public static final int videosdk_activity_right_in = 0x7f050038;
        public static final int videosdk_add_score_anim = 0x7f050039;
        public static final int videosdk_share_dialog_in = 0x7f05003a;
        public static final int videosdk_share_dialog_out = 0x7f05003b;
    }
    public static final class array {
        public static final int ignore_news_array = 0x7f0c0000;
    }
}
