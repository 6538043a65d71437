package com.bralefen.sdk.hjbase.eventbus;

/**
 * Keys built from the prefix read like "payment_enter".
 */
public class Events$Payment {
    private static final String PAYMENT_PRE_FIX = "payment_";
    public static final String PAYMENT_ENTER = PAYMENT_PRE_FIX + "enter";
    public static final String PAYMENT_BTN_CLICK = PAYMENT_PRE_FIX + "btn_click";
    public static final String PAYMENT_RESULT = PAYMENT_PRE_FIX + "result";
    //秘币不足弹窗
    public static final String PAYMENT_NO_ENOUGH_DIALOG_CANCEL_CLICK = PAYMENT_PRE_FIX + "no_enough_dialog_cancel_click";
    public static final String PAYMENT_NO_ENOUGH_DIALOG_RECHARGE_CLICK = PAYMENT_PRE_FIX + "no_enough_dialog_recharge_click";

    /**
     * Not final and not built from the prefix, though its text also begins with "payment_".
     */
    public static String PAYMENT_EVENT = "payment_event";

}
