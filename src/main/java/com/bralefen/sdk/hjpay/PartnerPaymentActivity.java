/*
 * Lets the user exchange for points with charge packs or a custom value. Flow: loadData asks
 * PaymentHelper for packs; onChargePackLoaded fills up to five pack views, reads the rate from the
 * first pack and shows it as a display value. Payment sends either the selected pack or the custom
 * value, together with chargeType and the current dcsn. Success arrives through
 * onPartnerChargeDataLoaded, which shows a toast, posts a ChargeResult and closes the screen.
 * Message 1501 reloads the wallet, and onPaymentFailed retries by clicking the submit button
 * again.
 */
package com.bralefen.sdk.hjpay;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.bralefen.sdk.base.R;
import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.base.utils.ToastUtils;
import com.bralefen.sdk.hjbase.env.AppConstants;
import com.bralefen.sdk.hjbase.eventbus.EventBusManager;
import com.bralefen.sdk.hjbase.utils.StringUtils;
import com.bralefen.sdk.hjbase.utils.Utils;
import com.bralefen.sdk.hjpay.bean.ChargePackBean;
import com.bralefen.sdk.hjpay.bean.ChargePackItem;
import com.bralefen.sdk.hjpay.bean.ChargeResult;
import com.bralefen.sdk.hjpay.bean.PartnerChargeDataBean;
import com.bralefen.sdk.hjpay.view.PartnerChargePackView;

import java.util.List;
import java.util.Locale;

public class PartnerPaymentActivity extends PaymentBaseActivity implements
		PaymentFailureCallback {

	private TextView payInfoText;

	/**
	 * Built together with the activity; its callback is attached in onCreate, after
	 * super.onCreate.
	 */
	private PaymentHelper presenter = new PaymentHelper(this);
	/**
	 * Default rate, used only when no first pack supplies one; with it the info line shows 1/0.1 =
	 * "10.0".
	 */
	private double virtualRate = 0.1;
	private int chargeType = AppConstants.PARTNER_CHARGE_TYPE;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		presenter.setCallback(this);
	}

	@Override
	protected void loadData() {
		presenter.loadChargePacks();
	}

	@Override
	protected void bindViews() {
		super.bindViews();

		topBar.setText(R.string.hj_ui_payment_exchange);

		packViews[0] = (PartnerChargePackView) findViewById(R.id.charge_pack_0);
		packViews[1] = (PartnerChargePackView) findViewById(R.id.charge_pack_1);
		packViews[2] = (PartnerChargePackView) findViewById(R.id.charge_pack_2);
		packViews[3] = (PartnerChargePackView) findViewById(R.id.charge_pack_3);
		packViews[4] = (PartnerChargePackView) findViewById(R.id.charge_pack_4);
		// Every one of the five pack IDs must be in the layout, or the listener loop will throw.
		for (int i = 0; i < 5; i++) {
			packViews[i].setOnCheckListener(this);
		}
		packViews[0].setChecked(true);
		selectedPackView = packViews[0];

		payInfoText = (TextView) findViewById(R.id.txt_charge_pay_info);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.hj_ui_pay_activity_payment_partner;
	}

	@Override
	protected void reloadPayment() {
		// The wallet is not requested while the screen is stopped.
		if (!stopped) {
			if (presenter != null) {
				presenter.requestWallet();
			}
		}
	}

	@Override
	public void onPartnerChargeDataLoaded(PartnerChargeDataBean chargeBean,
                                          int type) {
		if (isFinishing()) {
			return;
		}
		LogUtils.d("hj-payment", "onGetChargeInfoSuccess:chargeBean:",
                chargeBean, "type:", type);
		// 发送了充值的请求
		dismissLoading();
		// Without charge info the earlier chargeAmount stays and still appears in the toast and
		// the event.
		if (chargeBean != null && chargeBean.info != null) {
			chargeAmount = chargeBean.info.amount;
		}
		loadBalance();
		ToastUtils.showShort(this,
                getString(R.string.hj_ui_payment_result_success, chargeAmount));
		ChargeResult chargeInfo = new ChargeResult();
		chargeInfo.success = true;
		chargeInfo.amount = chargeAmount;
		EventBusManager.post(chargeInfo);

		finish();
	}

	@Override
	public void onChargePackLoaded(ChargePackBean packBean) {
		if (!isFinishing()) {
			if (packBean != null) {
				if (packBean.pack_list != null) {
					List<ChargePackItem> packList = packBean.pack_list;
					int size = packList.size();
					// More than four packs: only the first five are shown. Otherwise, for example
					// with three packs, views 0–2 are filled and views 3–4 hidden; with zero packs
					// all five are hidden.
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
					applyRate(packList);
                    // 显示的点数 = 1/virtualRate，保留1位小数
					double r = 1.0 / virtualRate;
					String value = String.format(Locale.getDefault(), "%.1f", r);
					payInfoText
							.setText(StringUtils.getString(
									R.string.hj_ui_payment_charge_partner_pay_info,
									packBean.virtual_name, value));
					chargeView.setVirtualName(packBean.virtual_name);
					chargeView.setEditable(false);
				}
			}
			// Runs even when the bean or its list is null, so the loading indicator is always
			// cleared.
			dismissLoading();
		}
	}

	private void applyRate(List<ChargePackItem> packList) {
		// Only the first item's rate is used, and only when chargeView exists; otherwise
		// virtualRate keeps its earlier value.
		if (!Utils.isListEmpty(packList)) {
			ChargePackItem item = packList.get(0);
			if (item != null && chargeView != null) {
				chargeView.setRate(item.virtual_rate);
				virtualRate = item.virtual_rate;
			}
		}
	}

	@Override
	protected void payCustomValue() {
		if (presenter != null) {
			final String dcsn = dcsnHelper.getCurrentDcsn();
			showLoading();
			presenter.payPartnerCharge(
                    chargeView.getChargeValue(),
                    chargeType,
                    (int) chargeView.getBeanCount(),
					dcsn);
		}
	}

	@Override
	protected void payPackItem() {
		if (presenter != null) {
			final String dcsn = dcsnHelper.getCurrentDcsn();
			showLoading();
			presenter.payPartnerChargePack(
					selectedPackView.getValue(),
					chargeType,
					dcsn);
		}
	}

	@Override
	public void onTypeSelected(View view, int type) {

		// Stored only; the value is read when the next payment is sent.
		chargeType = type;

	}

	@Override
	public void handleMessage(Message msg) {
		int what = msg.what;
		switch (what) {
			// Message 1501 triggers a wallet reload; every other code is ignored.
			case 1501:
				reloadPayment();
				break;

			default:
				break;
		}
	}

	@Override
	public void onPaymentFailed() {
		if (!stopped) {
			try {
				// A failure is retried by simulating a submit press; any exception from the lookup
				// or the click is caught and printed.
				findViewById(R.id.charge_submit_btn).performClick();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
