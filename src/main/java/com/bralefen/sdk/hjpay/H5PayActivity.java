package com.bralefen.sdk.hjpay;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebViewClient;

import com.bralefen.sdk.base.R;
import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.hjbase.eventbus.EventBusManager;
import com.bralefen.sdk.hjbaseui.dialog.TipDialog;
import com.bralefen.sdk.hjbaseui.dispatch.ActivityH5Inner;
import com.bralefen.sdk.hjpay.bean.H5ChargeEvent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import com.bralefen.sdk.hjbase.utils.Utils;
import com.bralefen.sdk.hjbaseui.dispatch.H5InnerWebViewClient;
import com.bralefen.views.WebViewEx;

public class H5PayActivity extends ActivityH5Inner {

	/**
	 * Built on the first resume that needs it, then reused, so later resumes only re-show the same
	 * dialog.
	 */
	private TipDialog payQueryDialog = null;
	//以下标签用来判断微信是否已经接管了本次支付流程
	boolean wxPayLaunched = false;
	/**
	 * Only onPause sets this, and this class never clears it, so every later resume shows the
	 * dialog again if it is hidden.
	 */
	private boolean payStarted = false;

	/**
	 * Static and bound to the main looper, so the delayed runnable runs on the UI thread whichever
	 * instance posts it.
	 */
	static Handler mainHandler = new Handler(Looper.getMainLooper());

	@Override
	protected WebViewClient createWebViewClient() {
		return new H5PayActivity.PayWebViewClient(this, webView);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// A pause right after WeChat was launched means WeChat took the foreground, so that pause
		// is treated as the start of payment.
		if (wxPayLaunched) {
			payStarted = true;
		}
	}

	@Override
	protected void onResume() {
		//弹框确认是否成功支付
		super.onResume();
		LogUtils.d("H5PayActivity", "onResume:mHasPayStarted:", payStarted);
		if (payStarted) {
			//离开应用之后返回，弹出提示框
			if (payQueryDialog == null) {
				payQueryDialog = new TipDialog(this);
				payQueryDialog.hideTitle();
				payQueryDialog.setContentText(getString(R.string.hj_ui_payment_result_query_title_weixin));
				payQueryDialog.setConfirmText(getString(R.string.hj_ui_payment_result_query_ok));
				payQueryDialog.setCancelText(getString(R.string.hj_ui_payment_result_query_cancel));
				payQueryDialog.setCanceledOnTouchOutside(false);
				payQueryDialog.setListener(new DialogClickListener(H5PayActivity.this));
				payQueryDialog.show();
			} else if (!payQueryDialog.isShowing()) {
				payQueryDialog.show();
			}
		}
	}


    /**
     * Wraps the outcome in an H5ChargeEvent. PaymentActivity's subscriber starts a wallet query on
     * success and shows a failure toast otherwise.
     */
    void notifyPayFinish(boolean success) {
        LogUtils.d("H5PayActivity", "onPayFinish:success:", success);
        H5ChargeEvent event = new H5ChargeEvent();
        event.success = success;
        EventBusManager.post(event);
    }

	static class PayWebViewClient extends H5InnerWebViewClient {

		final H5PayActivity payActivity;

		public PayWebViewClient(H5PayActivity activity, WebViewEx webView) {
			super(activity, webView);
			payActivity = activity;
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			LogUtils.d("H5PayActivity", "shouldOverrideUrlLoading:url:" + url);
			boolean ret;
			// A URL that is empty or lacks the WeChat pay prefix goes to the base client
			// unchanged.
			if (TextUtils.isEmpty(url) || !url.startsWith("weixin://wap/pay?")) {
				ret = super.shouldOverrideUrlLoading(view, url);
			} else {
				// Returning true stops the WebView from trying to load the custom scheme itself.
				ret = true;

				boolean isWxAppInstalled = Utils.isWXAppInstalled(payActivity);
				LogUtils.d("H5PayActivity", "shouldOverrideUrlLoading:isWXAppInstalled:" + isWxAppInstalled);
				// The flag is set only when WeChat is installed, but the VIEW intent below is sent
				// in both cases.
				if (isWxAppInstalled) {
					payActivity.wxPayLaunched = true;

					// Posts a ClearFlagRunnable built from this client to run after 1000 ms on the
					// main thread.
					H5PayActivity.mainHandler.postDelayed(new ClearFlagRunnable(this), 1000L);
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
				// Any page address containing the site prefix counts as success; the screen
				// finishes first, then the event is posted.
				if (url.contains("http://www.paysite.example/")) {
	                payActivity.finish();
					payActivity.notifyPayFinish(true);
				}
			}
		}
	}
}
