package com.bralefen.sdk.hjpay;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebViewClient;

import com.bralefen.sdk.base.R$string;
import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.hjbase.env.AppEnv;
import com.bralefen.sdk.hjbase.eventbus.EventAgentWrapper;
import com.bralefen.sdk.hjbaseui.dispatch.ActivityH5Inner;
import com.bralefen.views.ProgressDialog;

public class H5PaymentActivity extends ActivityH5Inner {

    ProgressDialog progressDialog;
	boolean paymentDone;

	@SuppressLint("AddJavascriptInterface")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		webView.addJavascriptInterface(new H5PaymentActivity$JSRechargeInterface(H5PaymentActivity.this), "JSRechargeInterface");
		// 追加UA版本号
		webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + " paysite_client/" + AppEnv.getSDKVersionName());

        EventAgentWrapper.onEvent(this, "payment_enter");
	}

	@Override
	public void finish() {
		if (!paymentDone) {
        	onPaymentComplete(2);
        	return;
        }
        super.finish();
	}

	@Override
	protected WebViewClient createWebViewClient() {
		return new H5PaymentActivity$PaymentWebViewClient(this, webView);
	}

    void onPaymentComplete(final int result) {
        LogUtils.d("H5PaymentActivity", "onPaymentComplete result=", result);
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(H5PaymentActivity.this);
        }
        progressDialog.show();
        progressDialog.setText(getString(R$string.hj_ui_payment_result_checking));
        requestHelper.request(new PasswordSelectListener(H5PaymentActivity.this, result));
    }

}
