package com.jaltelio.toutiao;

/**
 * Holds one int ID per dimension resource. Each ID packs three parts: the top byte 0x7f is the
 * package, the next byte 0x08 is the resource type and is the same for every constant here, and
 * the low 16 bits are the entry index. For example, 0x7f08000c splits into package 0x7f, type 0x08
 * and entry 0x000c, which is 12.
 */
public final class R$dimen {

	/**
	 * Every field is a static final int with a constant initializer, so javac copies the number
	 * into each class that reads it. Changing a value here does not reach those classes until they
	 * are compiled again, and until then they keep asking for the old entry.
	 */
	public static final int abc_action_bar_content_inset_material=0x7f08000c;
	public static final int abc_action_bar_default_height_material=0x7f080001;
	public static final int abc_action_bar_default_padding_material=0x7f080002;
	public static final int abc_action_bar_icon_vertical_padding_material=0x7f080055;
	public static final int abc_action_bar_navigation_padding_start_material=0x7f08000d;
	public static final int abc_action_bar_overflow_padding_end_material=0x7f08000e;
	public static final int abc_action_bar_overflow_padding_start_material=0x7f080056;
	public static final int abc_action_bar_progress_bar_size=0x7f080003;
	public static final int abc_action_bar_stacked_max_height=0x7f080057;
	public static final int abc_action_bar_stacked_tab_max_width=0x7f080058;
	public static final int abc_action_bar_subtitle_bottom_margin_material=0x7f080059;
	public static final int abc_action_bar_subtitle_top_margin_material=0x7f08005a;
	public static final int abc_action_button_min_height_material=0x7f08005b;
	public static final int abc_action_button_min_width_material=0x7f08005c;
	public static final int abc_action_button_min_width_overflow_material=0x7f08005d;
	/**
	 * This constant holds entry 0x0000, the lowest index in the class, and videoinfo_videoheight
	 * holds 0x00ca, or 202, the highest. That gives 203 slots for 203 constants, so two names must
	 * never share an index, because a duplicate would make both names resolve to the same value.
	 * The full ID 0x7f080000 is still not zero; an ID of 0 names no resource in Android.
	 */
	public static final int abc_alert_dialog_button_bar_height=0x7f080000;
	public static final int abc_button_inset_horizontal_material=0x7f08005e;
	public static final int abc_button_inset_vertical_material=0x7f08005f;
	public static final int abc_button_padding_horizontal_material=0x7f080060;
	public static final int abc_button_padding_vertical_material=0x7f080061;
	/**
	 * The fields are sorted by name, not by ID, so the entry numbers jump around. Look a dimension
	 * up only through its own constant, because adding an offset to a neighbouring ID or relying
	 * on field order reaches an unrelated entry.
	 */
	public static final int abc_config_prefDialogWidth=0x7f080006;
	public static final int abc_control_corner_material=0x7f080062;
	public static final int abc_control_inset_material=0x7f080063;
	public static final int abc_control_padding_material=0x7f080064;
	public static final int abc_dialog_list_padding_vertical_material=0x7f080065;
	public static final int abc_dialog_min_width_major=0x7f080066;
	public static final int abc_dialog_min_width_minor=0x7f080067;
	public static final int abc_dialog_padding_material=0x7f080068;
	public static final int abc_dialog_padding_top_material=0x7f080069;
	/**
	 * Like every constant in this class, this ID is meant for the dimension getters of Resources,
	 * such as getDimension or getDimensionPixelSize. Handing it to a getter for another type, such
	 * as getInteger, throws Resources.NotFoundException because the type does not match.
	 */
	public static final int abc_disabled_alpha_material_dark=0x7f08006a;
	public static final int abc_disabled_alpha_material_light=0x7f08006b;
	public static final int abc_dropdownitem_icon_width=0x7f08006c;
	public static final int abc_dropdownitem_text_padding_left=0x7f08006d;
	public static final int abc_dropdownitem_text_padding_right=0x7f08006e;
	public static final int abc_edit_text_inset_bottom_material=0x7f08006f;
	public static final int abc_edit_text_inset_horizontal_material=0x7f080070;
	public static final int abc_edit_text_inset_top_material=0x7f080071;
	public static final int abc_floating_window_z=0x7f080072;
	public static final int abc_list_item_padding_horizontal_material=0x7f080073;
	public static final int abc_panel_menu_list_width=0x7f080074;
	public static final int abc_search_view_preferred_width=0x7f080075;
	public static final int abc_search_view_text_min_width=0x7f080007;
	public static final int abc_switch_padding=0x7f08000f;
	public static final int abc_text_size_body_1_material=0x7f080076;
	public static final int abc_text_size_body_2_material=0x7f080077;
	public static final int abc_text_size_button_material=0x7f080078;
	public static final int abc_text_size_caption_material=0x7f080079;
	public static final int abc_text_size_display_1_material=0x7f08007a;
	public static final int abc_text_size_display_2_material=0x7f08007b;
	public static final int abc_text_size_display_3_material=0x7f08007c;
	public static final int abc_text_size_display_4_material=0x7f08007d;
	public static final int abc_text_size_headline_material=0x7f08007e;
	public static final int abc_text_size_large_material=0x7f08007f;
	public static final int abc_text_size_medium_material=0x7f080080;
	public static final int abc_text_size_menu_material=0x7f080081;
	public static final int abc_text_size_small_material=0x7f080082;
	public static final int abc_text_size_subhead_material=0x7f080083;
	public static final int abc_text_size_subtitle_material_toolbar=0x7f080004;
	public static final int abc_text_size_title_material=0x7f080084;
	public static final int abc_text_size_title_material_toolbar=0x7f080005;
	/**
	 * Entry numbers fall into three runs. Entries 0x0000 to 0x000f are spread over abc_ and
	 * dialog_fixed_ names. Entries 0x0010 to 0x0054 run in name order from here to xxx_small.
	 * Entries 0x0055 to 0x00ca run in name order over the remaining names.
	 */
	public static final int activity_margin_side=0x7f080010;
	public static final int ad_text_paddingleft=0x7f080011;
	public static final int ad_text_paddingtop=0x7f080012;
	public static final int ali_feedback_column_up_unit_margin=0x7f080085;
	public static final int ali_feedback_common_text_size=0x7f080086;
	public static final int ali_feedback_title_bar_height=0x7f080087;
	public static final int ali_feedback_title_middle_margin=0x7f080088;
	public static final int bottom_tab_height=0x7f080013;
	public static final int bottom_tab_icon_height=0x7f080014;
	public static final int bottom_tab_top_divide_height=0x7f080015;
	public static final int cantiner_padding_left=0x7f080089;
	public static final int cantiner_padding_right=0x7f08008a;
	public static final int channel_manager_gridview_horizontal_padding=0x7f080016;
	public static final int channel_manager_gridview_item_cornors=0x7f080017;
	public static final int channel_manager_gridview_item_height=0x7f080018;
	public static final int channel_manager_gridview_item_width=0x7f080019;
	public static final int channel_manager_gridview_vertical_padding=0x7f08001a;
	public static final int channel_manager_marginbottom=0x7f08001b;
	public static final int channel_manager_margintop=0x7f08001c;
	public static final int common_15sp=0x7f08008b;
	public static final int common_divider_width=0x7f08008c;
	public static final int common_font_size_c=0x7f08008d;
	public static final int dialog_center_margin=0x7f08001d;
	public static final int dialog_fixed_height_major=0x7f080008;
	public static final int dialog_fixed_height_minor=0x7f080009;
	public static final int dialog_fixed_width_major=0x7f08000a;
	public static final int dialog_fixed_width_minor=0x7f08000b;
	public static final int dialog_footer_height=0x7f08001e;
	public static final int dialog_title_height=0x7f08001f;
	public static final int dimen_5dp=0x7f08008e;
	public static final int disabled_alpha_material_dark=0x7f08008f;
	public static final int disabled_alpha_material_light=0x7f080090;
	public static final int divider_height=0x7f080020;
	public static final int hj_ui_comment_list_height_scroll_offset=0x7f080091;
	public static final int hj_ui_comment_list_item_height=0x7f080092;
	public static final int hj_ui_detail_listcomment_bottom_margin=0x7f080093;
	public static final int hj_ui_detail_listcomment_comemnt_marginleft=0x7f080094;
	public static final int hj_ui_detail_listcomment_commenttext_marginttop=0x7f080095;
	public static final int hj_ui_detail_listcomment_marginleft=0x7f080096;
	public static final int hj_ui_detail_listcomment_text_marginleft=0x7f080097;
	public static final int hj_ui_detail_listcomment_text_paddingright=0x7f080098;
	public static final int hj_ui_detail_listcomment_user_width=0x7f080099;
	public static final int hj_ui_detail_listcomment_userhead_width=0x7f08009a;
	public static final int hj_ui_detail_listcomment_usertext_marginttop=0x7f08009b;
	public static final int hj_ui_detail_listcomment_width=0x7f08009c;
	public static final int hj_ui_edit_input_height=0x7f08009d;
	public static final int hj_ui_emojicon_pager_height=0x7f08009e;
	public static final int hj_ui_emojicon_pager_height_replay=0x7f08009f;
	public static final int hj_ui_fly_margin_bottom=0x7f0800a0;
	public static final int hj_ui_gift_bottom_bar_height=0x7f0800a1;
	public static final int hj_ui_gift_indicator_height=0x7f0800a2;
	public static final int hj_ui_gift_top_padding_height=0x7f0800a3;
	public static final int hj_ui_hit_gift_keyboard_margin_bottom=0x7f0800a4;
	public static final int hj_ui_hit_gift_margin_bottom=0x7f0800a5;
	public static final int hj_ui_hit_gift_margin_left=0x7f0800a6;
	public static final int hj_ui_income_popwindow_width=0x7f0800a7;
	public static final int hj_ui_indicator_indicator_line_height=0x7f0800a8;
	public static final int hj_ui_indicator_text_margin=0x7f0800a9;
	public static final int hj_ui_indicator_text_width=0x7f0800aa;
	public static final int hj_ui_landscape_margin_bottom=0x7f0800ab;
	public static final int hj_ui_live_activity_image_height=0x7f0800ac;
	public static final int hj_ui_live_activity_image_width=0x7f0800ad;
	public static final int hj_ui_live_interact_effect_car_shake_margin_top=0x7f0800ae;
	public static final int hj_ui_live_interact_effect_title_margin_top=0x7f0800af;
	public static final int hj_ui_live_interact_effect_title_total_padding=0x7f0800b0;
	public static final int hj_ui_live_interact_enter_view_container_height=0x7f0800b1;
	public static final int hj_ui_live_interact_enter_view_height=0x7f0800b2;
	public static final int hj_ui_live_interact_secret_header_size=0x7f0800b3;
	public static final int hj_ui_live_interact_secret_header_top=0x7f0800b4;
	public static final int hj_ui_live_interact_secret_name_textsize=0x7f0800b5;
	public static final int hj_ui_live_interact_secret_name_top=0x7f0800b6;
	public static final int hj_ui_live_interact_secret_password_error_tv_top=0x7f0800b7;
	public static final int hj_ui_live_interact_secret_rcdj_textsize=0x7f0800b8;
	public static final int hj_ui_live_interact_secret_title_textsize=0x7f0800b9;
	public static final int hj_ui_live_interact_secret_title_top=0x7f0800ba;
	public static final int hj_ui_live_interact_secret_type_textsize=0x7f0800bb;
	public static final int hj_ui_live_interact_secret_type_top=0x7f0800bc;
	public static final int hj_ui_live_interact_tuhao_margin_bottom=0x7f0800bd;
	public static final int hj_ui_loading_img_padding_top=0x7f0800be;
	public static final int hj_ui_loading_padding_bottom=0x7f0800bf;
	public static final int hj_ui_refresh_cartoon_height=0x7f0800c0;
	public static final int hj_ui_refresh_cartoon_width=0x7f0800c1;
	public static final int hj_ui_top_bar_height=0x7f0800c2;
	public static final int hj_ui_top_bar_icon_height=0x7f0800c3;
	public static final int hj_ui_top_bar_icon_width=0x7f0800c4;
	public static final int item_touch_helper_max_drag_scroll_per_frame=0x7f0800c5;
	public static final int medium=0x7f080021;
	public static final int medium_third=0x7f080022;
	public static final int news_portal_title_bar_text=0x7f0800c6;
	public static final int news_top_view_channel_height=0x7f080023;
	public static final int news_top_view_channel_indicator_height=0x7f080024;
	public static final int news_top_view_channel_indicator_marginbottom=0x7f080025;
	public static final int news_top_view_channel_indicator_width=0x7f080026;
	public static final int news_top_view_channel_manager_margin=0x7f080027;
	public static final int news_top_view_channel_manager_width=0x7f080028;
	public static final int news_top_view_channel_tab_padding=0x7f080029;
	public static final int news_top_view_channel_text_paddingleft=0x7f08002a;
	public static final int news_top_view_search_edit_height=0x7f08002b;
	public static final int news_top_view_search_edit_marginbottom=0x7f08002c;
	public static final int news_top_view_search_height=0x7f08002d;
	public static final int news_top_view_search_img_marginleft=0x7f08002e;
	public static final int news_top_view_search_img_marginright=0x7f08002f;
	public static final int news_top_view_search_img_width=0x7f080030;
	public static final int news_top_view_search_title_marginbottom=0x7f080031;
	public static final int news_top_view_search_title_marginleft=0x7f080032;
	public static final int notification_large_icon_height=0x7f0800c7;
	public static final int notification_large_icon_width=0x7f0800c8;
	public static final int notification_subtext_size=0x7f0800c9;
	public static final int one_img_big_height=0x7f080033;
	public static final int one_img_img_height=0x7f080034;
	public static final int one_img_img_marginright=0x7f080035;
	public static final int one_img_img_width=0x7f080036;
	public static final int one_img_small_height=0x7f080037;
	public static final int one_img_sub_text_marginright=0x7f080038;
	public static final int one_img_sub_text_margintop=0x7f080039;
	public static final int round_radius=0x7f08003a;
	public static final int search_clear_width=0x7f08003b;
	public static final int search_engine_item_height=0x7f08003c;
	public static final int search_engine_item_margin=0x7f08003d;
	public static final int search_engine_item_radiobutton_width=0x7f08003e;
	public static final int search_history_listview_item_height=0x7f08003f;
	public static final int setting_item_height=0x7f080040;
	public static final int small=0x7f080041;
	public static final int splash_ad_skip_margin=0x7f080042;
	public static final int splash_ad_skip_width=0x7f080043;
	public static final int splash_guide_skip_circle_width=0x7f080044;
	public static final int splash_guide_skip_text_size=0x7f080045;
	public static final int splash_logo_bg_height=0x7f080046;
	public static final int three_img_img_height=0x7f080047;
	public static final int three_img_img_margin=0x7f080048;
	public static final int three_img_img_width=0x7f080049;
	public static final int three_img_title_marginbottom=0x7f08004a;
	public static final int title_bar_back_img_marginleft=0x7f08004b;
	public static final int title_bar_back_img_marginright=0x7f08004c;
	public static final int title_bar_height=0x7f08004d;
	public static final int two_img_img_height=0x7f08004e;
	public static final int two_img_img_width=0x7f08004f;
	public static final int upgrade_dialog_iamge_width=0x7f080050;
	/**
	 * Entry 0x00ca is the top of the dimension range. Split as a worked example, 0x7f0800ca gives
	 * package 0x7f, type 0x08 and entry 202.
	 */
	public static final int videoinfo_videoheight=0x7f0800ca;
	public static final int webview_progressbar_height=0x7f080051;
	public static final int x_small=0x7f080052;
	public static final int xx_small=0x7f080053;
	public static final int xxx_small=0x7f080054;
}
