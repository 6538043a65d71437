/*
 * Main recharge screen: the user picks a pack or a custom amount and chooses Alipay or WeChat.
 * H5ChargeHelper then requests an order, and onH5ChargeSuccess reads the "url" field from the
 * order's cdo JSON and opens H5PayActivity. If no packs come back, the screen hands over to
 * PartnerPaymentActivity. Results come back two ways: H5ChargeEvent on the event bus, or message
 * 1001 with an Alipay result string. Either way, a confirmed success runs queryPaymentResult,
 * which clears the polling counters and reloads the wallet. The event-bus registration lasts from
 * onCreate to onDestroy.
 */
package com.bralefen.sdk.hjpay;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.bralefen.sdk.base.R;
import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.base.utils.ToastUtils;
import com.bralefen.sdk.hjbase.eventbus.EventAgentWrapper;
import com.bralefen.sdk.hjbase.eventbus.EventBusManager;
import com.bralefen.sdk.hjbase.eventbus.Events;
import com.bralefen.sdk.hjbase.utils.IHandler;
import com.bralefen.sdk.hjbase.utils.PreferenceManager;
import com.bralefen.sdk.hjbase.utils.StringUtils;
import com.bralefen.sdk.hjbase.utils.Utils;
import com.bralefen.sdk.hjpay.bean.ChargePackBean;
import com.bralefen.sdk.hjpay.bean.ChargePackItem;
import com.bralefen.sdk.hjpay.bean.H5ChargeEvent;
import com.bralefen.sdk.hjpay.bean.H5ChargeResult;
import com.bralefen.sdk.hjpay.bean.PartnerChargeDataBean;
import com.bralefen.sdk.hjpay.view.ChargeTypeView;
import com.bralefen.sdk.hjpay.view.ChargePackView;
import com.bralefen.sdk.hjpay.view.OnCheckListener;
import com.bralefen.sdk.hjpay.view.OnTypeSelectListener;
import com.bralefen.sdk.hjpay.view.OnValueChangeListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentActivity extends PaymentBaseActivity implements IHandler,
        H5ChargeCallback, OnCheckListener, OnTypeSelectListener,
        OnValueChangeListener {
    /**
     * 1 selects the Alipay view and 2 the WeChat view. The choice is saved under "pay_type_pref"
     * and turned into a channel code by getPayType.
     */
    private int payType = 1;
    private ChargeTypeView wxTypeView;
    private ChargeTypeView aliTypeView;

    private H5ChargeHelper presenter = new H5ChargeHelper(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration has to be in place before H5PayActivity can post its result; onDestroy
        // removes it so the bus drops this instance.
        EventBusManager.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusManager.unregister(this);
    }


    @Override
    protected void loadData() {
        presenter.loadChargePacks();
    }

    @Override
    protected void bindViews() {
        super.bindViews();
        topBar.setText(R.string.hj_ui_payment_mine);

        packViews[0] = (ChargePackView) findViewById(R.id.charge_pack_0);
        packViews[1] = (ChargePackView) findViewById(R.id.charge_pack_1);
        packViews[2] = (ChargePackView) findViewById(R.id.charge_pack_2);
        packViews[3] = (ChargePackView) findViewById(R.id.charge_pack_3);
        packViews[4] = (ChargePackView) findViewById(R.id.charge_pack_4);
        for (int i = 0; i < 5; i++) {
            packViews[i].setOnCheckListener(this);
        }
        packViews[0].setChecked(true);
        selectedPackView = packViews[0];

        aliTypeView = (ChargeTypeView) findViewById(R.id.charge_type_ali);
        aliTypeView.setOnCheckListener(this);
        // The type numbers set here are what onTypeSelected later receives as the chosen type.
        aliTypeView.setType(1);

        wxTypeView = (ChargeTypeView) findViewById(R.id.charge_type_wx);
        wxTypeView.setOnCheckListener(this);
        wxTypeView.setType(2);

        // Restores the last choice. A stored value other than 1 or 2 leaves both views unchecked,
        // and getPayType then falls back to 24.
        payType = PreferenceManager.getInt("pay_type_pref", 1);
        if (payType == 1) {
            aliTypeView.setChecked(true);
        } else if (payType == 2) {
            wxTypeView.setChecked(true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hj_ui_pay_activity_payment_new;
    }

    @Override
    protected void reloadPayment() {
        if (!stopped) {
            if (presenter != null) {
                presenter.requestWallet();
            }
        }
    }

    @Override
    public void onPartnerChargeDataLoaded(
            PartnerChargeDataBean chargeBean, int type) {
        // ignore
    }

    @Override
    public void onChargePackLoaded(ChargePackBean packBean) {
        if (!isFinishing()) {
            // A null bean or an empty pack list sends the user to the points exchange screen
            // instead.
            if (packBean != null && Utils.isListNotEmpty(packBean.pack_list)) {
                List<ChargePackItem> packList = packBean.pack_list;
                int size = packList.size();
                // Same fill rule as the partner screen: at most five packs shown, unused views
                // hidden.
                if (size > 4) {
                    for (int i = 0; i < 5; i++) {
                        packViews[i].setValue(packList.get(i));
                    }
                } else if (size < 5) {
                    for (int i = 0; i < size; i++) {
                        packViews[i].setValue(packList.get(i));
                    }
                    for (int i = size; i < 5; i++) {
                        packViews[i].setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                // 如果没有充值包则直接走点数兑换界面
                startActivity(new Intent(this, PartnerPaymentActivity.class));
                // Finishing keeps this screen off the back stack behind the exchange screen.
                finish();
            }
            // Also runs after the redirect, so the loading indicator is cleared either way.
            dismissLoading();
        }
    }

    @Override
    protected void payCustomValue() {
        if (presenter != null) {
            showLoading();
            final String dcsn = dcsnHelper.getCurrentDcsn();
            LogUtils.d("hj-payment", "payCharge:curDcsn:" + dcsn);
            presenter.chargeByAmount(
                    chargeView.getChargeValue(),
                    getPayType(),
                    dcsn);
        }
    }

    @Override
    protected void payPackItem() {
        if (presenter != null) {
            showLoading();
            final String dcsn = dcsnHelper.getCurrentDcsn();
            LogUtils.d("hj-payment", "payChargePack:curDcsn:" + dcsn);
            presenter.chargeByChargePack(
                    selectedPackView.getValue(),
                    getPayType(),
                    dcsn);
        }
    }

    /**
     * Turns the UI choice into a channel code: 1 gives 24, 2 gives 25, and any other value, for
     * example 0, gives 24, the same as Alipay.
     */
    public int getPayType() {
        int type;
        switch (payType) {
            case 1:
                type = 24;
                break;
            case 2:
                type = 25;
                break;

            default:
                type = 24;
                break;
        }
        return type;
    }

    @Override
    public void onTypeSelected(View view, int type) {
        // The choice is saved right away, so the next launch restores it in bindViews.
        payType = type;
        PreferenceManager.setInt("pay_type_pref", payType);
        // Only the other view is unchecked here; type 2 clears Alipay, and any other type clears
        // WeChat.
        if (type == 2) {
            aliTypeView.setChecked(false);
        } else {
            wxTypeView.setChecked(false);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        int what = msg.what;
        switch (what) {
            case 1501:
                reloadPayment();
                break;
            // String.valueOf turns a null obj into the text "null", which then falls through to
            // the failure branch.
            case 1001:
                String result = String.valueOf(msg.obj);
                handleAliPayResult(result);
                break;

            default:
                break;
        }
    }

    private void handleAliPayResult(String payResultStr) {
        LogUtils.d("hj-payment", "handleAliPayResult:payResultStr:", payResultStr);
        PayResult payResult = new PayResult(payResultStr);
        String resultStatus = payResult.getResultStatus();
        // Only status 9000 starts a wallet query; 8000 ("processing") shows a toast and does not
        // poll.
        if (TextUtils.equals(resultStatus, "9000")) {
            // 支付成功
            EventAgentWrapper.Payment.onPaymentEvent(this,
                    Events.PaymentChannel.ALIPAY,
                    Events.PaymentStatus.SUCCESS);
            queryPaymentResult();
        } else {
            if (TextUtils.equals(resultStatus, "8000")) {
                // 8000	订单正在处理中
                EventAgentWrapper.Payment.onPaymentEvent(this,
                        Events.PaymentChannel.ALIPAY,
                        Events.PaymentStatus.PROCESSING);
                ToastUtils.showShort(this, "充值结果确认中");
            } else if (TextUtils.equals(resultStatus, "6001")) {
                // 6001	用户中途取消
                EventAgentWrapper.Payment.onPaymentEvent(this,
                        Events.PaymentChannel.ALIPAY,
                        Events.PaymentStatus.CANCEL);
                ToastUtils.showShort(this, "用户取消充值");
            } else {
                // 其他状态码均按失败处理
                EventAgentWrapper.Payment.onPaymentEvent(this,
                        Events.PaymentChannel.ALIPAY,
                        Events.PaymentStatus.FAIL);
                ToastUtils.showShort(this, "充值失败");
            }
        }

    }

    /**
     * Resets resultShown and retryCount before reloading, so each check starts with a fresh retry
     * count and can show its result again.
     */
    private void queryPaymentResult() {
        showLoadingMessage(getString(R.string.hj_ui_payment_result_checking));
        resultShown.set(false);
        retryCount.set(0);
        reloadPayment();
    }

    /**
     * MAIN delivery runs this on the UI thread whatever thread posted the event, so touching views
     * and toasts here is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(H5ChargeEvent event) {
        LogUtils.d("hj-payment", "onEventMainThread:event:", event);
        if (event.success) {
            queryPaymentResult();
        } else {
            ToastUtils.showShort(this, StringUtils.getString(R.string.hj_ui_payment_result_failure));
        }
    }

    @Override
    public void onH5ChargeSuccess(
            H5ChargeResult result, int type) {
        if (!isFinishing()) {
            dismissLoading();
            // A missing result, hbxt_info, res or charge_info all lead to the same failure toast,
            // after loading has already been dismissed.
            if (result == null || result.hbxt_info == null
                    || result.hbxt_info.res == null
                    || result.charge_info == null) {
                ToastUtils.showShort(this,
                        StringUtils.getString(R.string.hj_ui_payment_request_charge_info_failed));
                return;
            }
			// 发送了充值的请求
            chargeAmount = result.charge_info.getAmountValue();
			LogUtils.d("hj-payment", "onGetH5ChargeInfoSuccess:packBean:",
                    result, "type:", type, "mVirtualValue:", chargeAmount,
                    "cdo:", result.hbxt_info.res.cdo);
            JSONObject jo = null;
            try {
                // cdo must be JSON text; a JSONException leaves jo null, which the next check
                // reports as a failure.
                jo = new JSONObject(result.hbxt_info.res.cdo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (jo == null) {
                ToastUtils.showShort(this,
                        StringUtils.getString(R.string.hj_ui_payment_request_charge_info_failed));
                return;
            }
            // optString returns "" when "url" is absent, so the empty check below catches a
            // missing field.
            String h5ChargeUrl = jo.optString("url");
            LogUtils.d("hj-payment", "onGetH5ChargeInfoSuccess:h5ChargeUrl:", h5ChargeUrl);
            if (TextUtils.isEmpty(h5ChargeUrl)) {
                ToastUtils.showShort(this,
                        StringUtils.getString(R.string.hj_ui_payment_request_charge_info_failed));
                return;
            }
            // H5PayActivity reports back through H5ChargeEvent, which onEventMainThread above
            // receives.
            Intent intent = new Intent(PaymentActivity.this,
                    H5PayActivity.class);
            intent.putExtra("url", h5ChargeUrl);
            intent.putExtra("default_title", getString(R.string.hj_ui_payment_title));
            startActivity(intent);
        }
    }

}
