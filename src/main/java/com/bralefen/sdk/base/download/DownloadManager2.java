/*
 * Acts as a singleton registry of downloads keyed by id, holding one DownloadState per id that is
 * reused across runs. start rejects an id whose state is running; otherwise it marks the state
 * running and executes a new DownloadListener2. cancel and setTaskBackground act only on a task
 * that exists and is running.
 */
package com.bralefen.sdk.base.download;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * 多任务下载管理
 * 每个任务取id避免重复
 */
public class DownloadManager2 {

    private static DownloadManager2 instance = null;

    Map<String, DownloadState> tasks = new HashMap<String, DownloadState>();

    public static synchronized DownloadManager2 getInstance() {
        if (instance == null) {
            instance = new DownloadManager2();
        }
        return instance;
    }

    private DownloadManager2() {
    }

    public int start(Context context,
                     String id,
                     String location,
                     String url,
                     DownloadCallback listener) {
        DownloadState state = tasks.get(id);
        if (state != null && state.running.get()) {
            // 7 signals that this id is already running; DownloadContinueListener shows a toast
            // for it.
            return 7;
        }
        if (state == null) {
            state = new DownloadState(this);
            tasks.put(id, state);
        }
        state.url = id;
        // Set before execute, so a second start with the same id is refused even before the task's
        // onPreExecute runs.
        state.running.set(true);
        state.task = new DownloadListener2(this, context, id, location, url, listener);
        state.task.execute();
        return 0;
    }

    public void cancel(String id) {
        DownloadState state = tasks.get(id);
        if (state != null && state.task != null && state.running.get()) {
            // cancel(true) also interrupts the worker, and the engine sees the cancel through the
            // reporter's isCancelled. The task's onCancelled then reports onCancel and clears the
            // state.
            state.task.cancel(true);
        }
    }

    public void setTaskBackground(String id) {
        DownloadState state = tasks.get(id);
        if (state != null && state.task != null && state.running.get()) {
            state.task.setBackground(true);
        }
    }
}
