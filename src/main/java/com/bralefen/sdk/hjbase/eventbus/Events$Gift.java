package com.bralefen.sdk.hjbase.eventbus;

public class Events$Gift {

    /**
     * The prefix gives keys such as "audience_gift_send_click"; changing it renames every gift
     * key.
     */
    private static final String GIFT_PRE_FIX = "audience_gift_";
    //发背包礼物
    public static final String AUDIENCE_GIFT_SEND_CLICK = GIFT_PRE_FIX + "send_click";
    public static final String AUDIENCE_GIFT_SEND_SUCCESS = GIFT_PRE_FIX + "send_success";
    //发爆炸礼物
    public static final String AUDIENCE_GIFT_SEND_BURST_CLICK = GIFT_PRE_FIX + "send_burst_click";
    //点击送红包礼物
    public static final String AUDIENCE_GIFT_REDPACKET_CLICK = GIFT_PRE_FIX + "redpacket_click";
    //发送红包
    public static final String AUDIENCE_GIFT_REDPACKET_SEND_FOR_GROUP = GIFT_PRE_FIX + "redpacket_send_for_group";
    public static final String AUDIENCE_GIFT_REDPACKET_SEND_FOR_GROUP_SUCCESS = GIFT_PRE_FIX + "redpacket_send_for_group_success";
    public static final String AUDIENCE_GIFT_REDPACKET_SEND_FOR_GROUP_NO_ENOUGH = GIFT_PRE_FIX + "redpacket_send_for_group_no_enough";
    //发送成功
    public static final String AUDIENCE_GIFT_REDPACKET_SEND_SUCCESS = GIFT_PRE_FIX + "redpacket_send_success";
    public static final String AUDIENCE_GIFT_REDPACKET_SEND_FOR_ANCHOR = GIFT_PRE_FIX + "redpacket_send_for_anchor";
    /**
     * The name says AUCHOR but the value says "anchor", so the text matches the other anchor keys.
     */
    public static final String AUDIENCE_GIFT_REDPACKET_SEND_FOR_AUCHOR_SUCCESS = GIFT_PRE_FIX + "redpacket_send_for_anchor_success";
    public static final String AUDIENCE_GIFT_REDPACKET_SEND_FOR_ANCHOR_NO_ENOUGH = GIFT_PRE_FIX + "redpacket_send_for_anchor_no_enough";


    //秘币不足弹窗
    public static final String AUDIENCE_GIFT_SHOW_NO_ENOUGH_DIALOG = GIFT_PRE_FIX + "show_no_enough_dialog";

}
