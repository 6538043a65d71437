/*
 * Shows an in-app web payment page that reports its outcome through a JavaScript bridge, WeChat
 * links and a landing page. Every outcome goes into onPaymentComplete, which shows a progress
 * dialog and asks WalletHelper for the wallet through a PaymentCompleteListener that carries the
 * result code. The codes are 0 for success (JS onSuccess or the landing page), 1 for JS onFailed
 * and 2 for leaving. finish() only closes the screen once paymentDone is true; before that it
 * starts a result check instead.
 */
package com.bralefen.sdk.hjpay;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebViewClient;

import com.bralefen.sdk.base.R;
import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.hjbase.env.AppEnv;
import com.bralefen.sdk.hjbase.eventbus.EventAgentWrapper;
import com.bralefen.sdk.hjbaseui.dispatch.ActivityH5Inner;
import com.bralefen.views.ProgressDialog;
import android.webkit.JavascriptInterface;
import com.bralefen.sdk.hjbase.base.KeepProguard;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import com.bralefen.sdk.hjbase.utils.Utils;
import com.bralefen.sdk.hjbaseui.dispatch.H5InnerWebViewClient;
import com.bralefen.views.WebViewEx;

public class H5PaymentActivity extends ActivityH5Inner {

    /**
     * Created on the first completion and reused, so repeated completions show the same dialog.
     */
    ProgressDialog progressDialog;
	boolean paymentDone;

	@SuppressLint("AddJavascriptInterface")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Pages reach the bridge through the JavaScript global named "JSRechargeInterface".
		webView.addJavascriptInterface(new H5PaymentActivity.JSRechargeInterface(H5PaymentActivity.this), "JSRechargeInterface");
		// 追加UA版本号
		webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + " paysite_client/" + AppEnv.getSDKVersionName());

        EventAgentWrapper.onEvent(this, "payment_enter");
	}

	@Override
	public void finish() {
		// While paymentDone is false, each finish() call (back press included) starts a check with
		// code 2 and leaves the activity open.
		if (!paymentDone) {
        	onPaymentComplete(2);
        	return;
        }
        super.finish();
	}

	@Override
	protected WebViewClient createWebViewClient() {
		return new H5PaymentActivity.PaymentWebViewClient(this, webView);
	}

    /**
     * Each call shows progress and sends a new wallet request, so two completions, such as a JS
     * success followed by a landing page, send two requests.
     */
    void onPaymentComplete(final int result) {
        LogUtils.d("H5PaymentActivity", "onPaymentComplete result=", result);
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(H5PaymentActivity.this);
        }
        progressDialog.show();
        progressDialog.setText(getString(R.string.hj_ui_payment_result_checking));
        WalletHelper.requestWallet(new PaymentCompleteListener(H5PaymentActivity.this, result));
    }

	public static class JSRechargeInterface implements KeepProguard {

	    final H5PaymentActivity activity;

	    public JSRechargeInterface(H5PaymentActivity activity) {
	        this.activity = activity;
	    }

	    @JavascriptInterface
	    public void onSuccess(long virtualCount, long balance) {
	        LogUtils.d("H5PaymentActivity", "JSRechargeInterface onSuccess");
	        activity.onPaymentComplete(0);
	    }

	    @JavascriptInterface
	    public void onFailed(int errCode, String errMsg) {
	        LogUtils.d("H5PaymentActivity", "JSRechargeInterface onFailed, errCode=" + errCode + ", errMsg=" + errMsg);
	        // errCode and errMsg are only logged; every failure maps to code 1.
	        activity.onPaymentComplete(1);
	    }
	}

	static class PaymentWebViewClient extends H5InnerWebViewClient {

		final H5PaymentActivity payActivity;

		public PaymentWebViewClient(H5PaymentActivity activity, WebViewEx webView) {
			super(activity, webView);
			payActivity = activity;
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Unlike H5PayActivity, a WeChat link goes to the base client when WeChat is not
			// installed, instead of being sent as a VIEW intent.
			if (!TextUtils.isEmpty(url) && url.startsWith("weixin://wap/pay?")) {
				boolean isWxAppInstalled = Utils.isWXAppInstalled(payActivity);
				LogUtils.d("H5PaymentActivity", "shouldOverrideUrlLoading isWXAppInstalled=" + isWxAppInstalled);
				if (isWxAppInstalled) {
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_VIEW);
					Uri uri = Uri.parse(url);
					intent.setData(uri);
					payActivity.startActivity(intent);
					return true;
				}

			}

			return super.shouldOverrideUrlLoading(view, url);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);

			if (!TextUtils.isEmpty(url)) {
				// onPageStarted can fire for each redirect, so each matching page start reports
				// success again.
				if (url.contains("http://www.paysite.example/")) {
	                payActivity.onPaymentComplete(0);
				}
			}
		}
	}
}
