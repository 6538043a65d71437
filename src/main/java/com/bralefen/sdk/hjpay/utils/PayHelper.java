/*
 * Decides which charge flow the SDK uses and opens its screen. initPayType asks the server for the
 * partner's charge packs and hands the caller's listener to the reply listener.
 * gotoPaymentActivity reads payType to start the partner payment screen for 2, or the H5 payment
 * screen for any other value.
 */
package com.bralefen.sdk.hjpay.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bralefen.sdk.hjbase.env.AppConstants;
import com.bralefen.sdk.hjbase.network.HttpClient;
import com.bralefen.sdk.hjbase.network.HttpConstant;
import com.bralefen.sdk.hjbase.network.HttpUtils;
import com.bralefen.sdk.hjbase.network.Request.SecurityPostModelRequest;
import com.bralefen.sdk.hjbase.utils.UserUtils;
import com.bralefen.sdk.hjpay.PartnerPaymentActivity;
import com.bralefen.sdk.hjpay.PaymentActivity;
import com.bralefen.sdk.hjpay.bean.ChargePackBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付方式与充值入口：合作方有充值商品时用合作方充值（2），否则用 H5 充值（1）
 */
public class PayHelper {

    /**
     * Starts at 1, so until payType is changed gotoPaymentActivity opens the H5 flow.
     */
    public static int payType = 1;

    /**
     * Set when a request is sent. While it is true, further initPayType calls return at once
     * without calling their listener.
     */
    static boolean isRequesting = false;

    /**
     * 请求合作方充值商品列表以确定支付方式；请求进行中时不再重复请求
     */
    public static void initPayType(PayTypeInitialListener listener, boolean showErrorToast) {
        if (isRequesting) {
            return;
        }
        isRequesting = true;
        Map<String, String> params = new HashMap<String, String>();
        params.put("f", AppConstants.ES_FROM);
        String url = HttpUtils.formatUrlByMethod(HttpConstant.WALLET.partnerChargePack, params);
        SecurityPostModelRequest<ChargePackBean> request = new SecurityPostModelRequest<ChargePackBean>(url,
                new InitPayTypeListener(listener, showErrorToast));
        request.addSecurityPostParameter("token", UserUtils.getUserToken());
        request.addSecurityPostParameter("platform", 1);
        request.addSecurityPostParameter("appid", AppConstants.THIRD_APPID);
        // Asks for the first page of up to 50 packs, starting at index 0.
        request.addSecurityPostParameter("start", 0);
        request.addSecurityPostParameter("length", 50);
        HttpClient.addRequest(request);
    }

    /**
     * 打开充值界面
     */
    public static void gotoPaymentActivity(Context context) {
        Class<?> screen = payType == 2 ? PartnerPaymentActivity.class : PaymentActivity.class;
        Intent intent = new Intent(context, screen);
        // Starting an activity from a context that is not an Activity, such as the application
        // context, needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
