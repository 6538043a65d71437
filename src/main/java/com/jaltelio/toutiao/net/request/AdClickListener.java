/*
 * Confirm-dialog callback for an AdDownloadRequest: when the user confirms, it marks the request
 * as confirmed and passes the link saved by handleAdResult to the request's response listener.
 */
package com.jaltelio.toutiao.net.request;

import android.view.View;

import com.jaltelio.toutiao.dialog.DialogCallback;

class AdClickListener extends DialogCallback {
    final AdDownloadRequest adRequest;

    AdClickListener(AdDownloadRequest request){
        adRequest = request;
    }

    @Override
    public void onConfirm(View v) {
        adRequest.resultCode = 1;
        adRequest.listener.onResponse(adRequest.adResult);
    }
}
