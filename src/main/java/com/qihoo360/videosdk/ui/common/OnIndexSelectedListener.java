/*
 * Callback that takes one int; ReasonClickListener passes it the number of reasons currently
 * selected.
 */
package com.qihoo360.videosdk.ui.common;

public interface OnIndexSelectedListener {
    void onIndexSelected(int index);
}
