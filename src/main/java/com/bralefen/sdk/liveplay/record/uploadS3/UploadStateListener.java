package com.bralefen.sdk.liveplay.record.uploadS3;

import com.bralefen.sdk.hjbase.network.HttpError;

/**
 * 上传状态监听器。
 */
public interface UploadStateListener {
    /**
     * Same values as the state constants in UploadS3Manager; keep the two sets equal.
     */
    public static final int STATE_UPLOADING = 1;
    /**
     * Each value must stay distinct, because a state is told apart only by its number.
     */
    public static final int STATE_SUCCESS = 2;
    public static final int STATE_FAILED = 3;

    /**
     * 上传成功回调
     * @param session 会话
     */
    void onComplete(UploadSession session);

    /**
     * 上传进度回调
     * @param completedCount 当前已完成量
     * @param totalCount 总量
     */
    void onProgress(long completedCount, long totalCount);

    /**
     * 错误回调
     * @param t 错误
     * @param state 状态
     */
    void onError(HttpError t, int state);
}
