/*
 * Per-id record in DownloadManager2.tasks: running guards against a second start, and task holds
 * the current AsyncTask, or null after it finishes or is cancelled.
 */
package com.bralefen.sdk.base.download;

import java.util.concurrent.atomic.AtomicBoolean;

class DownloadState {

    final DownloadManager2 manager;

    public DownloadListener2 task;

    public AtomicBoolean running;

    public String url;

    DownloadState(DownloadManager2 downloadmanager) {
        super();
        manager = downloadmanager;
        running = new AtomicBoolean(false);
    }
}
