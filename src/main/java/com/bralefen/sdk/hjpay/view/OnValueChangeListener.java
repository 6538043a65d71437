/*
 * Notified after a typed, non-empty charge value has been recomputed.
 */
package com.bralefen.sdk.hjpay.view;

public interface OnValueChangeListener {
    void onValueChanged();
}
