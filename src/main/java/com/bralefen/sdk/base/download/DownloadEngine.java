/*
 * Fetches the URL through the shared HTTP client, streams the body into a temporary file beside
 * the target, then swaps that file in and returns one of the result codes. The listener may be
 * null; when present, it is polled for cancellation before each chunk is written and is told each
 * new whole percent. The call blocks, so it belongs on a worker thread.
 */
package com.bralefen.sdk.base.download;

import com.bralefen.sdk.base.download.engine.DownloadProgressListener;
import com.bralefen.sdk.hjbase.network.HttpDispatcher;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads url into the file location (through a ".tmp" file renamed at the end), reporting
 * progress in percent. Result: 0 done, 1 network or HTTP error, 2 file error, 3 cancelled.
 */
public class DownloadEngine {
    public static final int RESULT_OK = 0;
    public static final int RESULT_NETWORK = 1;
    public static final int RESULT_FILE = 2;
    public static final int RESULT_CANCELLED = 3;

    public static int download(String id, String location, String url, DownloadProgressListener listener) {
        File target = new File(location);
        File tmp = new File(location + ".tmp");
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        Response response;
        try {
            // Any exception from building or executing the call, such as a malformed URL, counts
            // as a network error; there is no response yet to close.
            response = HttpDispatcher.getInstance().getClient().newCall(new Request.Builder().url(url).build()).execute();
        } catch (Exception e) {
            return RESULT_NETWORK;
        }
        try {
            if (!response.isSuccessful() || response.body() == null) {
                return RESULT_NETWORK;
            }
            long total = response.body().contentLength();
            long done = 0;
            int last = -1;
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(tmp)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    if (listener != null && listener.isCancelled()) {
                        tmp.delete();
                        return RESULT_CANCELLED;
                    }
                    out.write(buf, 0, n);
                    done += n;
                    // Progress stays 0 throughout when the server gives no length (-1); e.g. 4096
                    // of 8192 bytes gives 50.
                    int progress = total > 0 ? (int) (done * 100 / total) : 0;
                    if (listener != null && progress != last) {
                        last = progress;
                        listener.onProgress(progress);
                    }
                }
            } catch (java.io.IOException e) {
                tmp.delete();
                return RESULT_FILE;
            }
            // The old target is deleted first because renameTo may fail on an existing
            // destination; if the rename still fails, the temp file is left in place.
            if (target.exists()) {
                target.delete();
            }
            if (!tmp.renameTo(target)) {
                return RESULT_FILE;
            }
            if (listener != null && last != 100) {
                listener.onProgress(100);
            }
            return RESULT_OK;
        } finally {
            response.close();
        }
    }
}
