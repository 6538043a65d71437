/*
 * Writes log entries to livesdk.log in HJDirUtils.getLogDir() by lazily creating one LogWorker on
 * the first log call, which also queues a size check; checkLogSize does nothing until that first
 * call.
 */
package com.bralefen.sdk.base.utils;

import com.bralefen.sdk.hjbase.utils.HJDirUtils;

import java.io.File;

public class FileLogger {
    private LogWorker worker;

    public final void log(String tag, String msg, Throwable tr) {
        if (worker == null) {
            synchronized (FileLogger.class) {
                if (worker == null) {
                    worker = new LogWorker(this, new File(HJDirUtils.getLogDir(), "livesdk.log"));
                    worker.checkSize();
                }
            }
        }

        if (worker != null) {
            worker.log(tag, msg, tr);
        }
    }

    public final void checkLogSize() {
        if (worker != null) {
            worker.checkSize();
        }
    }
}
