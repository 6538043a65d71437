/*
 * Receives a charge pack tile's new checked state, its position and its item.
 */
package com.bralefen.sdk.hjpay.view;

import android.view.View;

import com.bralefen.sdk.hjpay.bean.ChargePackItem;

public interface OnCheckListener {
    void onCheckChanged(boolean checked, View view, int position, ChargePackItem item);
}
