/*
 * Caches an image-option row's title and radio button, kept as the row's tag.
 */
package com.jaltelio.toutiao.dialog;

import android.widget.RadioButton;
import android.widget.TextView;

class MobileImageViewHolder {
    TextView titleView;
    RadioButton radioButton;
}
