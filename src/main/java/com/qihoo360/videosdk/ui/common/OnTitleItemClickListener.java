/*
 * Receives the clicked title view; ScrollTitle forwards title clicks here through
 * TitleItemClickListener.
 */
package com.qihoo360.videosdk.ui.common;

import android.view.View;

public interface OnTitleItemClickListener {
    void onItemClick(View v);
}
