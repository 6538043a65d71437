/*
 * Receives the payment type of the row the user just selected.
 */
package com.bralefen.sdk.hjpay.view;

import android.view.View;

public interface OnTypeSelectListener {
    void onTypeSelected(View view, int type);
}
