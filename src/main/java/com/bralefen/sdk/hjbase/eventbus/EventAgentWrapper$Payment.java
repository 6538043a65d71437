package com.bralefen.sdk.hjbase.eventbus;

import android.content.Context;

import java.util.HashMap;

/** 支付 */
public class EventAgentWrapper$Payment {

    /**
     * 支付结果
     *
     * @param context
     * @param channel
     * @param status
     */
    public static void onPaymentEvent(Context context, Events$PaymentChannel channel, Events$PaymentStatus status) {
        // A missing channel or status drops the event. Otherwise the enum constant names are sent
        // as the values.
        if (channel == null || status == null) {
            return;
        }

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("channel", channel.name());
        map.put("status", status.name());
        EventAgentWrapper.onEvent(context, Events$Payment.PAYMENT_EVENT, map);
    }
}
