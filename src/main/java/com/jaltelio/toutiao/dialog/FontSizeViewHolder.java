/*
 * Caches a font-size row's title and radio button, stored as the row's tag.
 */
package com.jaltelio.toutiao.dialog;

import android.widget.RadioButton;
import android.widget.TextView;

class FontSizeViewHolder {
    TextView titleView;
    RadioButton radioButton;
}
