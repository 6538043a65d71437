/*
 * Clears the owning H5PayActivity's wxPayLaunched flag when run, reaching the activity through the
 * web view client's payActivity field.
 */
package com.bralefen.sdk.hjpay;

class ClearFlagRunnable implements Runnable {
    final H5PayActivity.PayWebViewClient holder;

    ClearFlagRunnable(H5PayActivity.PayWebViewClient holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.payActivity.wxPayLaunched = false;
    }
}
