/*
 * Request body that streams a file or an InputStream into the sink and reports upload progress
 * after each chunk. The constructors fix the source and the total that contentLength returns.
 * writeTo copies the source in reads of at most bufferSize bytes and passes the running count to
 * the listener. When both a stream and a file are set, the stream wins.
 */
package com.bralefen.sdk.hjbase.network.Request;

import com.bralefen.sdk.hjbase.base.KeepProguard;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class ProgressRequestBody extends RequestBody implements KeepProguard {
    /**
     * Optional; when it is null, neither the progress callbacks nor the byte counter run.
     */
    private ProgressRequestListener progressListener;
    private MediaType mediaType;
    private File file;
    private InputStream inputStream;
    /**
     * Reset at the start of each writeTo, so a repeated write counts from zero again.
     */
    private long bytesWritten;
    private int bufferSize = 1024;
    /**
     * For a file, this is its size at construction time; for a stream, it is the length the caller
     * gives. The done flag compares against this value.
     */
    private long totalLength;


    public ProgressRequestBody(MediaType mediaType, File file) {
        this.mediaType = mediaType;
        this.file = file;
        if (file != null) {
            this.totalLength = file.length();
        }
    }

    public ProgressRequestBody(MediaType mediaType, File file, ProgressRequestListener listener) {
        this.mediaType = mediaType;
        this.file = file;
        if (file != null) {
            this.totalLength = file.length();
        }
        progressListener = listener;
    }

    public ProgressRequestBody(MediaType mediaType, InputStream inputStream, long contentLength, ProgressRequestListener listener) {
        this.mediaType = mediaType;
        this.inputStream = inputStream;
        this.progressListener = listener;
        this.totalLength = contentLength;
    }


    @Override
    public MediaType contentType() {
        return mediaType;
    }


    @Override
    public void writeTo(BufferedSink sink) throws IOException {

        Source source = null;
        try {
            bytesWritten = 0L;

            // A file that does not exist leaves source null, so an empty body is written without
            // an error.
            if (inputStream == null && file != null && file.exists()) {
                source = Okio.source(file);
            }
            if (inputStream != null) {
                source = Okio.source(inputStream);
            }
            if (source != null) {
                long read;
                Buffer buf = new Buffer();
                // Each read moves up to 1024 bytes into buf, and write(buf, read) drains exactly
                // those bytes, so buf is empty again before the next read.
                while ((read = source.read(buf, bufferSize)) != -1) {
                    sink.write(buf, read);
                    if (null != progressListener) {
                        bytesWritten += read;
                        // done is true only when the count equals contentLength exactly. For
                        // example, if every read fills the buffer, a 2500-byte file reports 1024,
                        // 2048, and then 2500 with done true.
                        progressListener.onRequestProgress(bytesWritten, contentLength(), bytesWritten == contentLength());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The exception is rethrown after logging, so the upload still fails.
            throw e;
        } finally {
            // Only a file source opened here is closed; a stream passed in by the caller is left
            // open for its owner to close.
            if (source != null && inputStream == null) {
                source.close();
            }
        }
    }

    @Override
    public long contentLength() throws IOException {
        return totalLength;
    }

    public interface ProgressRequestListener extends KeepProguard {
        void onRequestProgress(long bytesWritten, long contentLength, boolean done);
    }
}
