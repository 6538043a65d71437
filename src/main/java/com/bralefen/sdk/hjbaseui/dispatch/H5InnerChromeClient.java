/*
 * Chrome client for ActivityH5Inner. It shows page alert() messages in a native dialog and passes
 * page titles to the activity's setTitle, which updates the top bar.
 */
package com.bralefen.sdk.hjbaseui.dispatch;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebView;

import com.bralefen.sdk.base.R;
import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.views.WebViewEx;

public class H5InnerChromeClient extends WebViewEx.WebChromeClientEx {
    final ActivityH5Inner activity;

    public H5InnerChromeClient(ActivityH5Inner activity
            , WebViewEx webViewEx) {
        super(webViewEx);
        this.activity = activity;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message,
                             final JsResult result) {
        // The dialog cannot be cancelled, so only its positive button, which has no listener of
        // its own, closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
        builder.setTitle("温馨提示").setMessage(message)
                .setPositiveButton("确定", null);
        builder.setCancelable(false);
        builder.setIcon(R.drawable.hj_ui_logo180);
        AlertDialog dialog = builder.create();
        dialog.show();
        // The JavaScript result is confirmed right after the dialog shows, so the page goes on
        // without waiting for the user to press the button.
        result.confirm();
        return true;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        LogUtils.d("ActivityH5Inner", "onReceivedTitle title=" + title);
        activity.setTitle(title);
        super.onReceivedTitle(view, title);
    }
}
