package com.bralefen.sdk.hjpay;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.hjbase.utils.Utils;
import com.bralefen.sdk.hjbaseui.dispatch.ActivityH5Inner$H5InnerWebViewClient;
import com.bralefen.views.WebViewEx;

class H5PaymentActivity$PaymentWebViewClient extends ActivityH5Inner$H5InnerWebViewClient {

	final H5PaymentActivity payActivity;

	public H5PaymentActivity$PaymentWebViewClient(H5PaymentActivity activity, WebViewEx webView) {
		super(activity, webView);
		payActivity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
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
			if (url.contains("http://www.paysite.example/")) {
                payActivity.finish();
                payActivity.onPaymentComplete(0);
			}
		}
	}
}
