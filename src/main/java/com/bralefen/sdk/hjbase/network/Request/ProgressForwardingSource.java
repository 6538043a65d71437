/*
 * Counts the bytes passing through a response body source and, after every read, reports the
 * running total to the listener of the parent ProgressResponseBody.
 */
package com.bralefen.sdk.hjbase.network.Request;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

class ProgressForwardingSource extends ForwardingSource {
    long totalBytesRead = 0;
    final ProgressResponseBody parent;
    ProgressForwardingSource(ProgressResponseBody parent, Source delegate) {
        super(delegate);
        this.parent = parent;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        long bytesRead = super.read(sink, byteCount);

        // A read of -1 marks end of stream and adds nothing, so the total is exactly the number of
        // bytes delivered. done is true only on that final read.
        totalBytesRead += bytesRead != -1 ? bytesRead : 0;
        // contentLength comes from the wrapped body and can be -1 when the length is unknown.
        parent.listener.onResponseProgress(totalBytesRead, parent.delegate.contentLength(), bytesRead == -1);
        return bytesRead;
    }
}
