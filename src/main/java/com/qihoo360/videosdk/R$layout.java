package com.qihoo360.videosdk;

/**
 * Holds the layout resource IDs passed to inflation. The IDs run consecutively from 2130968757 to
 * 2130968785 in name order.
 */
public final class R$layout {
    public static final int videosdk_activity_commentlist;
    public static final int videosdk_activity_videoinfo;
    public static final int videosdk_common_dialog;
    public static final int videosdk_container_news_21;
    public static final int videosdk_container_news_9;
    public static final int videosdk_dialog_comment_operation;
    public static final int videosdk_layout_commentlistview_header;
    public static final int videosdk_layout_ignore;
    public static final int videosdk_layout_ignore_reason_item;
    public static final int videosdk_layout_ignore_small;
    public static final int videosdk_layout_listview;
    public static final int videosdk_layout_listview_footer;
    public static final int videosdk_layout_listview_header;
    /**
     * A constant at 2130968770, between listview_header at 2130968769 and secord_level_search at
     * 2130968771.
     */
    public static final int videosdk_layout_net_error = 2130968770;
    public static final int videosdk_layout_secord_level_search;
    public static final int videosdk_layout_textview_image;
    public static final int videosdk_news_portal_title_item;
    public static final int videosdk_page_news_portal_view;
    public static final int videosdk_share_dialog_popupwindow;
    public static final int videosdk_share_dialog_popupwindow_onlyshare;
    public static final int videosdk_view_comment_item;
    /**
     * The three constants 2130968778, 2130968779 and 2130968783 sit in the middle of the
     * run-time-assigned range.
     */
    public static final int videosdk_view_commentbar = 2130968778;
    public static final int videosdk_view_newstitle = 2130968779;
    public static final int videosdk_view_relate_morefooter;
    public static final int videosdk_view_videoinfo_header;
    public static final int videosdk_view_videorelate_item;
    public static final int videosdk_view_videoseekprogress = 2130968783;
    public static final int videosdk_view_volumelayout = 2130968784;
    public static final int videosdk_widget_videoplay;

    static {
        // 2130968757 is 0x7f030075, so layouts use type byte 0x03.
        videosdk_activity_commentlist = 2130968757;
        videosdk_activity_videoinfo = 2130968758;
        videosdk_common_dialog = 2130968759;
        videosdk_container_news_21 = 2130968760;
        videosdk_container_news_9 = 2130968761;
        videosdk_dialog_comment_operation = 2130968762;
        videosdk_layout_commentlistview_header = 2130968763;
        videosdk_layout_ignore = 2130968764;
        videosdk_layout_ignore_reason_item = 2130968765;
        videosdk_layout_ignore_small = 2130968766;
        videosdk_layout_listview = 2130968767;
        videosdk_layout_listview_footer = 2130968768;
        videosdk_layout_listview_header = 2130968769;
        videosdk_layout_secord_level_search = 2130968771;
        videosdk_layout_textview_image = 2130968772;
        videosdk_news_portal_title_item = 2130968773;
        videosdk_page_news_portal_view = 2130968774;
        videosdk_share_dialog_popupwindow = 2130968775;
        videosdk_share_dialog_popupwindow_onlyshare = 2130968776;
        videosdk_view_comment_item = 2130968777;
        videosdk_view_relate_morefooter = 2130968780;
        videosdk_view_videoinfo_header = 2130968781;
        videosdk_view_videorelate_item = 2130968782;
        // 2130968785 is the last layout ID. Adding a layout after it takes the next number.
        videosdk_widget_videoplay = 2130968785;
    }
}
