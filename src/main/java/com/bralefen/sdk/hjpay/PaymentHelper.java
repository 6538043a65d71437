/*
 * Sends the partner wallet requests: the charge pack list, and two charge flows that each take two
 * steps. Each flow first posts a session-key request whose callback (ChargeSessionCallback for a
 * pack, PartnerChargeCallback for a custom amount) calls doPartnerChargePack or doPartnerCharge
 * with the key. Those post the charge itself, whose reply passes through DoChargeCallback or
 * MiChargeCallback to handleChargeResult. Results and errors go to the inherited callback, and
 * errno 2202 also sends the price to the host through notifyPartnerPayment.
 */
package com.bralefen.sdk.hjpay;

import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.hjbase.base.BaseBean;
import com.bralefen.sdk.hjbase.env.AppConstants;
import com.bralefen.sdk.hjbase.env.SDKCore;
import com.bralefen.sdk.hjbase.network.HttpClient;
import com.bralefen.sdk.hjbase.network.HttpConstant;
import com.bralefen.sdk.hjbase.network.HttpUtils;
import com.bralefen.sdk.hjbase.network.Request.ModelRequestListener;
import com.bralefen.sdk.hjbase.network.Request.SecurityPostModelRequest;
import com.bralefen.sdk.hjbase.utils.GsonUtils;
import com.bralefen.sdk.hjbase.utils.UserUtils;
import com.bralefen.sdk.hjpay.bean.ChargePackItem;
import com.bralefen.sdk.hjpay.bean.PartnerChargeDataBean;

import java.util.HashMap;
import java.util.Map;

public class PaymentHelper extends WalletHelper2 {
    /**
     * Set through setCallback; kept apart from the inherited WalletCallback that the request
     * callbacks report to.
     */
    PaymentFailureCallback callback2;

    /**
     * The id handed to the host's partner payment callback in the latest notifyPartnerPayment
     * call.
     */
    String sessionId;

    public PaymentHelper() {
        super(null);
    }

    public PaymentHelper(WalletCallback callback) {
        super(callback);
    }

    /**
     * 第三方获取充值包列表
     */
    public void loadChargePacks() {
        requestChargePackList(new ChargePackListListener(this));
    }

    /**
     * Asks for at most 50 packs starting at offset 0 for platform 1 and the third-party app id;
     * "f" is used to build the URL, while the rest go in as security post parameters.
     */
    public void requestChargePackList(ModelRequestListener l) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("f", AppConstants.ES_FROM);
        String url = HttpUtils.formatUrlByMethod(HttpConstant.WALLET.partnerChargePack, params);
        LogUtils.d("PaymentHelper", "getChargePackList:url:", url);

        SecurityPostModelRequest request = new SecurityPostModelRequest(url, l);
        request.addSecurityPostParameter("token", UserUtils.getUserToken());
        request.addSecurityPostParameter("platform", 1);
        request.addSecurityPostParameter("appid", AppConstants.THIRD_APPID);
        request.addSecurityPostParameter("start", 0);
        request.addSecurityPostParameter("length", 50);
        HttpClient.addRequest(request);
    }

    /**
     * 前置：获取session_key
     */
    protected void payPartnerChargePack(ChargePackItem chargePackItem, int type, String dcsn) {
        LogUtils.d("PaymentHelper", "payPartnerChargePack:chargePackItem:", chargePackItem, "type:", type, "dcsn:", dcsn);

        // This session-key request is the same one payPartnerCharge sends; only the callback
        // differs, and it decides which charge step follows.
        final ChargeSessionCallback sessionCB = new ChargeSessionCallback(this, chargePackItem, type, dcsn);
        Map<String, String> params = new HashMap<String, String>();
        params.put("f", AppConstants.ES_FROM);
        params.put("token", UserUtils.getUserToken());
        String url = HttpUtils.formatUrlByMethod(HttpConstant.WALLET.chargeSessionKey, params);
        LogUtils.d("PaymentHelper", "payPartnerChargePack:url:", url);

        SecurityPostModelRequest<BaseBean> sessionReq = new SecurityPostModelRequest<BaseBean>(url, sessionCB);
        sessionReq.addSecurityPostParameter("partner_id", getPartnerId());
        sessionReq.addSecurityPostParameter("partner", AppConstants.PARTNER_SOURCE);
        HttpClient.addRequest(sessionReq);
    }

    /**
     * 在第三方支付去支付前通知上层
     */
    void notifyPartnerPayment(double rmb) {
        // Does nothing unless the host app has registered a partner payment callback.
        if (SDKCore.getInstance().mPartnerPaymentCallback != null) {
            // A new id is made for each notification from the current time in milliseconds; the
            // price is narrowed to float for the host.
            sessionId = String.valueOf(System.currentTimeMillis());
            SDKCore.getInstance().mPartnerPaymentCallback.onPartnerPayment((float) rmb,
                    sessionId, new PartnerPaymentResultListener(this));
        }
    }

    /**
     * Second step of the pack flow: the pack is identified by pack_id and its price is parsed from
     * the pack's rmb string, with a bad or null string giving 0.
     */
    void doPartnerChargePack(ChargePackItem chargePackItem, int type, String dcsn, String sessionKey) {
        LogUtils.d("PaymentHelper", "doPartnerChargePack:chargePackItem:", chargePackItem, "type:", type,
                "dcsn:", dcsn);

        // charge pack
        final DoChargeCallback callback = new DoChargeCallback(this, type, chargePackItem);
        Map<String, String> params = new HashMap<String, String>();
        params.put("f", AppConstants.ES_FROM);
        params.put("token", UserUtils.getUserToken());
        String url = HttpUtils.formatUrlByMethod(HttpConstant.WALLET.doPartnerCharge, params);
        LogUtils.d("PaymentHelper", "doPartnerChargePack:url:", url);
        SecurityPostModelRequest<PartnerChargeDataBean> req = new SecurityPostModelRequest<PartnerChargeDataBean>(
                url, callback);
        req.addSecurityPostParameter("pack_id", chargePackItem.pack_id);
        double rmb = 0;
        try {
            rmb = Double.parseDouble(chargePackItem.rmb);
        } catch (Exception e) {
            e.printStackTrace();
        }
        req.addSecurityPostParameter("price_rmb", rmb);
        req.addSecurityPostParameter("partner_id", getPartnerId());
        // The third-party token and the user token are both sent, along with the session key from
        // the first step.
        req.addSecurityPostParameter("partner_token", UserUtils.getThirdPartyToken());
        req.addSecurityPostParameter("dcsn", dcsn);
        req.addSecurityPostParameter("partner", AppConstants.PARTNER_SOURCE);
        req.addSecurityPostParameter("session_key", sessionKey);
        req.addSecurityPostParameter("token", UserUtils.getUserToken());
        HttpClient.addRequest(req);
    }

    /**
     * 前置：获取session_key
     */
    protected void payPartnerCharge(final double rmb, final int type, final int amount, final String dcsn) {
        LogUtils.d("PaymentHelper", "payPartnerCharge:rmb:", rmb, "type:", type, "dcsn:", dcsn, "amount:", amount);

        final PartnerChargeCallback sessionCB = new PartnerChargeCallback(this, rmb, type, amount, dcsn);
        Map<String, String> params = new HashMap<String, String>();
        params.put("f", AppConstants.ES_FROM);
        params.put("token", UserUtils.getUserToken());
        String url = HttpUtils.formatUrlByMethod(HttpConstant.WALLET.chargeSessionKey, params);
        LogUtils.d("PaymentHelper", "payPartnerChargePack:url:", url);

        SecurityPostModelRequest<BaseBean> sessionReq = new SecurityPostModelRequest<BaseBean>(url, sessionCB);
        sessionReq.addSecurityPostParameter("partner_id", getPartnerId());
        sessionReq.addSecurityPostParameter("partner", AppConstants.PARTNER_SOURCE);
        HttpClient.addRequest(sessionReq);
    }

    /**
     * 充值值
     */
    final void doPartnerCharge(double rmb, int type, final int amount, String dcsn, String sessionKey) {
        LogUtils.d("PaymentHelper", "doPartnerCharge:amount:", amount);
        final MiChargeCallback callback = new MiChargeCallback(this, type, rmb);
        Map<String, String> params = new HashMap<String, String>();
        params.put("f", AppConstants.ES_FROM);
        params.put("token", UserUtils.getUserToken());
        String url = HttpUtils.formatUrlByMethod(HttpConstant.WALLET.doPartnerCharge, params);
        LogUtils.d("PaymentHelper", "doPartnerCharge:url:", url);
        SecurityPostModelRequest<PartnerChargeDataBean> req = new SecurityPostModelRequest<PartnerChargeDataBean>(url, callback);
        req.addSecurityPostParameter("amount", amount);
        req.addSecurityPostParameter("price_rmb", rmb);
        req.addSecurityPostParameter("partner_id", getPartnerId());
        req.addSecurityPostParameter("partner_token", UserUtils.getThirdPartyToken());
        req.addSecurityPostParameter("dcsn", dcsn);
        req.addSecurityPostParameter("partner", AppConstants.PARTNER_SOURCE);
        req.addSecurityPostParameter("session_key", sessionKey);
        req.addSecurityPostParameter("token", UserUtils.getUserToken());
        HttpClient.addRequest(req);
    }

    /**
     * Passes the parsed charge response on to the callback.
     */
    static void handleChargeResult(BaseBean chargeBean, int type, WalletCallback callback) {
        // Success needs errno 0 and data that parses into a PartnerChargeDataBean. Otherwise
        // onError gets the errno and an empty message, which PaymentBaseActivity.onError replaces
        // with the generic text unless the code is 2104 or 2202. Errno 0 with unparsable data
        // therefore reports error 0.
        LogUtils.d("PaymentHelper", "handleChargeResult:chargeBean:", chargeBean, "type:", type);

        final PartnerChargeDataBean chargeDataBean = GsonUtils.fromJson(chargeBean.data, PartnerChargeDataBean.class);
        if (chargeBean.errno == 0 && chargeDataBean != null) {
            if (callback != null) {
                callback.onPartnerChargeDataLoaded(chargeDataBean, type);
            }
        } else {
            if (callback != null) {
                callback.onError(chargeBean.errno, "");
            }
        }
    }

    public void setCallback(PaymentFailureCallback callback) {
        this.callback2 = callback;
    }

}
