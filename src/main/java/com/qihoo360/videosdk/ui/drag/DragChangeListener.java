/*
 * Receives the end of a drag that slid content out.
 */
package com.qihoo360.videosdk.ui.drag;

/**
 * 拖动超过阈值滑出后的回调
 */
public interface DragChangeListener {

    void onDragEnd(boolean fling);
}
