package com.bralefen.sdk.base;

/**
 * Styles use type byte 0x09. HjTopBarStyleDefault is 2131296422 = 0x7F0900A6, entry 166. It sorts
 * first because uppercase letters precede lowercase in the ordering.
 */
public final class R$style {
    public static final int HjTopBarStyleDefault = 2131296422;
    /**
     * The index jumps from 166 to 327 (0x147). The styles in between are not listed here, so IDs
     * can't be computed from position.
     */
    public static final int hj_ui_GrabPackageDialog = 2131296583;
    public static final int hj_ui_ToastTextAppearance = 2131296584;
    public static final int hj_ui_big_level_style = 2131296585;
    public static final int hj_ui_charge_pack_item_style = 2131296586;
    public static final int hj_ui_chatAnimation = 2131296587;
    public static final int hj_ui_chat_text_style = 2131296588;
    public static final int hj_ui_dialog_common_content_style = 2131296589;
    public static final int hj_ui_dialog_common_left_button_style = 2131296590;
    public static final int hj_ui_dialog_common_right_button_style = 2131296591;
    public static final int hj_ui_dialog_common_style = 2131296592;
    public static final int hj_ui_dialog_common_title_style = 2131296593;
    public static final int hj_ui_dialog_dim_style = 2131296594;
    public static final int hj_ui_dialog_popup_animation = 2131296595;
    public static final int hj_ui_dialog_popup_style = 2131296596;
    public static final int hj_ui_dialog_select_cancel = 2131296597;
    public static final int hj_ui_dialog_select_content = 2131296598;
    public static final int hj_ui_dialog_select_title = 2131296599;
    public static final int hj_ui_feed_subject_style = 2131296600;
    public static final int hj_ui_grabdialog_anim_style = 2131296601;
    public static final int hj_ui_live_top_text_style = 2131296602;
    public static final int hj_ui_small_level_style = 2131296603;
    public static final int hj_ui_text_style_grey_normal = 2131296604;
    public static final int hj_ui_text_style_grey_normal_new = 2131296605;
    public static final int hj_ui_widget_DiscreteSeekBar = 2131296606;
    public static final int hj_ui_widget_DiscreteSeekBar_Indicator_TextAppearance = 2131296607;
}
