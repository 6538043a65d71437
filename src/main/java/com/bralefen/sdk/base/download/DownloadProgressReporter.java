/*
 * Adapts a DownloadListener2 to the engine's progress listener: the engine polls isCancelled to
 * learn of a cancel, and each progress value is published through the task to its UI-thread
 * progress handler.
 */
package com.bralefen.sdk.base.download;

import com.bralefen.sdk.base.download.engine.DownloadProgressListener;

class DownloadProgressReporter
        implements DownloadProgressListener {

    final DownloadListener2 task;

    DownloadProgressReporter(DownloadListener2 downloadlistener) {
        task = downloadlistener;
    }

    @Override
    public boolean isCancelled() {
        return task.isCancelled();
    }

    @Override
    public void onProgress(int progress) {
        task.postProgress(progress);
    }
}
