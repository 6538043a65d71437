package com.qihoo360.videosdk;

/**
 * Holds the style and theme resource IDs. The capitalised theme names sort before the lower-case
 * style names.
 */
public final class R$style {
    public static final int BlueTheme;
    public static final int DefaultTheme;
    /**
     * Constants start at 2131296424, and the themes are spread among them. For example, NightTheme
     * at 2131296431 falls between NewsType at 2131296430 and PinkTheme at 2131296432.
     */
    public static final int NewsComment = 2131296424;
    public static final int NewsFromIcon = 2131296425;
    public static final int NewsImgNum = 2131296426;
    public static final int NewsSource = 2131296427;
    public static final int NewsTime = 2131296428;
    public static final int NewsTitle = 2131296429;
    public static final int NewsType = 2131296430;
    public static final int NightTheme;
    public static final int PinkTheme;
    public static final int ProgressBar_Mini = 2131296434;
    public static final int RedTheme;
    public static final int SimpleProgressDialog = 2131296436;
    public static final int TransparentTheme;
    public static final int Widget_GifView = 2131296567;
    public static final int app_info_body_margin = 2131296574;
    public static final int common_dialog;
    public static final int common_divider_line = 2131296576;
    public static final int dialog_fullscreen = 2131296577;
    public static final int essay_content = 2131296578;
    public static final int essay_image_list_btn = 2131296579;
    public static final int essay_image_list_comment = 2131296580;
    public static final int essay_image_list_repost = 2131296581;
    public static final int essay_title = 2131296582;
    public static final int newssdk_anim_share_dialog = 2131296611;
    public static final int newssdk_share_dialog_button_cancel = 2131296612;
    public static final int newssdk_share_dialog_button_icon = 2131296613;
    public static final int newssdk_share_dialog_button_layout = 2131296614;
    public static final int newssdk_share_dialog_button_text = 2131296615;
    public static final int progressbar_text = 2131296616;
    public static final int style_common_list_desc_light = 2131296619;
    public static final int style_common_list_title_light = 2131296620;
    public static final int style_progress_bar = 2131296621;
    public static final int theme_title_blue = 2131296622;
    public static final int theme_title_green = 2131296623;
    public static final int theme_title_white = 2131296624;

    static {
        // 2131296420 is 0x7f0a00a4, so styles use type byte 0x0a.
        BlueTheme = 2131296420;
        DefaultTheme = 2131296421;
        NightTheme = 2131296431;
        PinkTheme = 2131296432;
        RedTheme = 2131296435;
        // TransparentTheme at 2131296501 lies well above the others. Its place comes from the
        // resource order, not from the field order.
        TransparentTheme = 2131296501;
        common_dialog = 2131296575;
    }
}
