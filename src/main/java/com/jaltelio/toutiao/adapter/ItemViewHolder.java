/*
 * Caches one row's title view for TextItemAdapter, along with the adapter that created it.
 */
package com.jaltelio.toutiao.adapter;

import android.widget.TextView;

class ItemViewHolder {
    final TextItemAdapter adapter;

    ItemViewHolder(TextItemAdapter textItemAdapter) {
        adapter = textItemAdapter;
    }

    TextView titleView;
}
