/*
 * Runs one download as an AsyncTask for DownloadManager2. doInBackground calls
 * DownloadEngine.download with a reporter that relays progress and cancellation checks, then calls
 * the callback's onHandle on success. The UI-thread hooks forward start, progress, completion and
 * cancellation to the DownloadCallback. Both completion and cancellation end by clearing the
 * manager's state for this id, so a later start with the same id is accepted.
 */
package com.bralefen.sdk.base.download;

import android.content.Context;
import android.os.AsyncTask;

import com.bralefen.sdk.base.download.DownloadEngine;

import java.util.concurrent.atomic.AtomicBoolean;

class DownloadListener2 extends AsyncTask<Void, Integer, Integer> {

    final DownloadManager2 manager;

    private Context context;

    private String id;

    private String location;

    private String url;

    /**
     * Set through DownloadManager2.setTaskBackground and read in finish, where it is passed to
     * onComplete as the background flag.
     */
    private AtomicBoolean background;

    private com.bralefen.sdk.base.download.DownloadCallback callback;

    @Override
    protected Integer doInBackground(Void... params) {
        return download(params);
    }

    @Override
    protected void onPostExecute(Integer result) {
        finish(result);
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        reportProgress(values);
    }

    /**
     * An engine result of 0 counts as success, and only then does onHandle run on this worker
     * thread, with its return replacing the result; any other engine result is returned unchanged.
     */
    protected Integer download(Void... params) {
        int result = DownloadEngine.download(id,
                location,
                url,
                new DownloadProgressReporter(this));

        return result == 0 ? callback.onHandle(context, id, location) : result;
    }

    protected void onPreExecute() {
        super.onPreExecute();
        if (callback != null) {
            callback.onStart(context, id, location);
        }
    }

    protected void reportProgress(Integer... params) {
        super.onProgressUpdate(params);
        if (callback != null) {
            // Only the first value is forwarded, since the reporter publishes one integer per
            // call.
            callback.onProgress(context, id, location, params[0]);
        }
    }

    protected void onCancelled() {
        super.onCancelled();
        if (callback != null) {
            callback.onCancel(context, id, location);
        }
        // AsyncTask calls onCancelled instead of onPostExecute after a cancel, so the state has to
        // be cleared here as well as in finish.
        clearState();
    }

    protected void finish(Integer result) {
        super.onPostExecute(result);
        if (callback != null) {
            callback.onComplete(context, id, location, background.get(), result);
        }
        clearState();
    }

    public void setBackground(boolean b) {
        background.set(b);
    }

    // publishProgress is protected in AsyncTask; lets the progress reporter publish through this task
    void postProgress(Integer... values) {
        publishProgress(values);
    }

    /**
     * The state is found by id in the manager's map. Resetting running stops start from returning
     * 7 for this id, and dropping task makes cancel and setTaskBackground ignore it.
     */
    private void clearState() {
        DownloadState last = manager.tasks.get(id);
        if (last != null) {
            last.running.set(false);
            last.task = null;
        }
    }

    public DownloadListener2(DownloadManager2 downloadmanager,
                             Context context,
                             String id,
                             String location,
                             String url,
                             com.bralefen.sdk.base.download.DownloadCallback downloadcallback) {
        super();
        background = new AtomicBoolean(false);
        this.manager = downloadmanager;
        this.context = context;
        this.id = id;
        this.location = location;
        this.url = url;
        callback = downloadcallback;
    }
}
