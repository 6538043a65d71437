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

class H5PayActivity$PayWebViewClient extends ActivityH5Inner$H5InnerWebViewClient {

	final H5PayActivity payActivity;

	public H5PayActivity$PayWebViewClient(H5PayActivity activity, WebViewEx webView) {
		super(activity, webView);
		payActivity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		LogUtils.d("H5PayActivity", "shouldOverrideUrlLoading:url:" + url);
		boolean ret;
		if (TextUtils.isEmpty(url) || !url.startsWith("weixin://wap/pay?")) {
			ret = super.shouldOverrideUrlLoading(view, url);
		} else {
			ret = true;

			boolean isWxAppInstalled = Utils.isWXAppInstalled(payActivity);
			LogUtils.d("H5PayActivity", "shouldOverrideUrlLoading:isWXAppInstalled:" + isWxAppInstalled);
			if (isWxAppInstalled) {
				payActivity.wxPayLaunched = true;

				H5PayActivity.mainHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						payActivity.wxPayLaunched = false;
					}
				}, 1000L);
			}

			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			Uri uri = Uri.parse(url);
			intent.setData(uri);
			payActivity.startActivity(intent);
		}

		return ret;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);

        LogUtils.d("H5PayActivity", "onPageStarted:url:", url);

		if (!TextUtils.isEmpty(url)) {
			if (url.contains("http://www.paysite.example/")) {
                payActivity.finish();
				payActivity.notifyPayFinish(true);
			}
		}
	}
}
