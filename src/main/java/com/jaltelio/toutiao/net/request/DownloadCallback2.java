package com.jaltelio.toutiao.net.request;

import java.io.File;

/**
 * The callback to take action the file downloaded or failed.
 */
public interface DownloadCallback2 {
    /**
     * Deal with the file downloaded.
     * @param file the file downloaded
     */
    public void onDownloaded(File file);

    /**
     * Deal with the file failed.
     * @param msg the failed msg
     */
    public void onDownloadFailed(String msg);
}
