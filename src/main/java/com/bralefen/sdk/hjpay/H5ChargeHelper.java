/*
 * Starts H5 payment orders and loads the list of charge packs by building SecurityPostModelRequest
 * objects and queuing them on HttpClient. Each order call creates a listener bound to this helper
 * and to the chosen pay type. When the reply arrives, that listener reports through the callback
 * inherited from WalletHelper2. The constructor requires that callback to be an H5ChargeCallback,
 * so the listeners' cast holds. The two order methods differ only in their endpoint and in sending
 * a pack id or an RMB price.
 */
package com.bralefen.sdk.hjpay;

import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.hjbase.env.AppConstants;
import com.bralefen.sdk.hjbase.network.HttpClient;
import com.bralefen.sdk.hjbase.network.HttpConstant;
import com.bralefen.sdk.hjbase.network.HttpUtils;
import com.bralefen.sdk.hjbase.network.Request.ModelRequestListener;
import com.bralefen.sdk.hjbase.network.Request.SecurityPostModelRequest;
import com.bralefen.sdk.hjbase.utils.UserUtils;
import com.bralefen.sdk.hjpay.bean.ChargePackBean;
import com.bralefen.sdk.hjpay.bean.ChargePackItem;
import com.bralefen.sdk.hjpay.bean.H5ChargeResult;

import java.util.HashMap;
import java.util.Map;

/**
 * 集成H5帮助类
 */
public class H5ChargeHelper extends WalletHelper2 {

    /**
     * Accepting only H5ChargeCallback is what lets H5ChargeListener and H5ChargePackListener cast
     * the callback for the success call.
     */
    public H5ChargeHelper(H5ChargeCallback callback) {
        super(callback);
    }

    /**
     * 集成H5的方式购买商品
     *
     * @param item       spu商品
     * @param payType    集成H5的支付类型
     * @param payChannel 集成H5的支付渠道
     */
    public void chargeByChargePack(ChargePackItem item, int payType, String payChannel) {
        // The listener keeps payType so the success callback can hand it back with the result;
        // item must be non-null because its pack_id is read below.
        H5ChargePackListener h5ChargePackListener = new H5ChargePackListener(this, payType);
        Map<String, String> params = new HashMap<String, String>();
        params.put("f", AppConstants.ES_FROM);
        params.put("token", UserUtils.getUserToken());
        // The token goes into the query string as well as into the post body below.
        String url = HttpUtils.formatUrlByMethod(HttpConstant.WALLET.partnerH5ChargePack, params);
        SecurityPostModelRequest<H5ChargeResult> request = new SecurityPostModelRequest<H5ChargeResult>(url, h5ChargePackListener);
        request.addSecurityPostParameter("token", UserUtils.getUserToken());
        request.addSecurityPostParameter("uid", UserUtils.getUserId());
        request.addSecurityPostParameter("charge_pack", item.pack_id);
        // The pay type is sent to the server under the name source.
        request.addSecurityPostParameter("source", payType);
        request.addSecurityPostParameter("partner_id", UserUtils.getThirdPartyId());
        request.addSecurityPostParameter("partner", AppConstants.PARTNER_SOURCE);
        request.addSecurityPostParameter("dcsn", payChannel);
        request.addSecurityPostParameter("appid", AppConstants.THIRD_APPID);
        request.addSecurityPostParameter("return_url", "http://www.open.example/");
        // The result is delivered to H5ChargePackListener rather than returned from this method.
        HttpClient.addRequest(request);
        LogUtils.d("PaymentHelper", "h5ChargePack:url:", request.getUrl());
    }

    /**
     * 集成H5的方式购买商品
     *
     * @param rmb        人民币价格
     * @param payType    集成H5的支付类型
     * @param payChannel 集成H5的支付渠道
     */
    public void chargeByAmount(double rmb, int payType, String payChannel) {
        H5ChargeListener l = new H5ChargeListener(this, payType);
        Map<String, String> params = new HashMap<String, String>();
        params.put("f", AppConstants.ES_FROM);
        params.put("token", UserUtils.getUserToken());
        String url = HttpUtils.formatUrlByMethod(HttpConstant.WALLET.partnerH5Charge, params);
        SecurityPostModelRequest<H5ChargeResult> request = new SecurityPostModelRequest<H5ChargeResult>(url, l);
        request.addSecurityPostParameter("token", UserUtils.getUserToken());
        request.addSecurityPostParameter("uid", UserUtils.getUserId());
        // The price is sent as a double exactly as given, with no rounding here.
        request.addSecurityPostParameter("price_rmb", rmb);
        request.addSecurityPostParameter("source", payType);
        request.addSecurityPostParameter("partner_id", UserUtils.getThirdPartyId());
        request.addSecurityPostParameter("partner", AppConstants.PARTNER_SOURCE);
        request.addSecurityPostParameter("dcsn", payChannel);
        request.addSecurityPostParameter("appid", AppConstants.THIRD_APPID);
        request.addSecurityPostParameter("return_url", "http://www.open.example/");
        HttpClient.addRequest(request);
        LogUtils.d("PaymentHelper", "h5Charge:url:", request.getUrl());
    }

    /**
     * 获取商品信息
     */
    public void loadChargePacks() {
        // Uses a pack list listener bound to this helper; callers needing their own handling can
        // call requestChargePacks directly.
        requestChargePacks(new ChargePackListListener(this));
    }


    /**
     * 获取商品信息请求方法
     */
    public void requestChargePacks(ModelRequestListener l) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("f", AppConstants.ES_FROM);
        String url = HttpUtils.formatUrlByMethod(HttpConstant.WALLET.getChargePack, params);
        LogUtils.d("PaymentHelper", "getChargePackList:url:", url);

        // Unlike the order requests, the token is only in the post body, not in the URL.
        SecurityPostModelRequest<ChargePackBean> request = new SecurityPostModelRequest<ChargePackBean>(url, l);
        request.addSecurityPostParameter("token", UserUtils.getUserToken());
        request.addSecurityPostParameter("platform", 1);
        // Requests a single window of packs starting at offset 0 with length 50.
        request.addSecurityPostParameter("start", 0);
        request.addSecurityPostParameter("length", 50);
        HttpClient.addRequest(request);
    }
}
