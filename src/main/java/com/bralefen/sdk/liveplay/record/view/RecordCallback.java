package com.bralefen.sdk.liveplay.record.view;

import com.bralefen.sdk.liveplay.record.core.RecordData;

/**
 * 录制回调
 */
public interface RecordCallback {

    /**
     * 显示录制面板的时候回调 {@link LiveRecordView#resetAndShow()}
     */
    void onPanelShow();

    /**
     * Upload progress, given as the percentage value used by the progress bar.
     */
    void onUploadProgress(int progress);

    /**
     * 录制保存后的回调
     */
    void onRecordSaved(RecordData recordData);

    /**
     * Called when recording stops; abandon tells whether the take was dropped.
     */
    void onRecordStopped(boolean abandon);

    /**
     * 放弃录制的回调  {@link LiveRecordView#abandonRecord()}
     */
    void onRecordAbandoned();

    /**
     * 开始录制, 返回录制开始的时间 {@link LiveRecordView#onRecordStarted()}
     */
    long getRecordStartTime();

    /**
     * 是否禁用清屏按钮
     */
    boolean isCleanScreenDisabled();

    /**
     * 显示精彩视频入口时回调
     */
    void onGoodVideoShow();
}
