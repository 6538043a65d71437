package com.bralefen.sdk.base.download.engine;

/**
 * What a download engine asks of its task: whether it was cancelled, and where progress goes.
 */
public interface DownloadProgressListener {
    /**
     * Polled between chunks. Returning true stops the download and deletes its temporary file.
     */
    boolean isCancelled();

    void onProgress(int progress);
}
