/*
 * Receives the downloaded bytes of a splash-ad request and writes them to that request's savePath.
 * It then reports the saved file, or the exception text, back to the same request.
 */
package com.jaltelio.toutiao.net.request;

import com.android.volley.Response;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

class FileSaveListener implements Response.Listener<byte[]> {
    final SplashAdDownloadRequest request;

    FileSaveListener(SplashAdDownloadRequest splashAdDownloadRequest) {
        request = splashAdDownloadRequest;
    }

    @Override
    public void onResponse(byte[] response) {
        saveToFile(response);
    }

    public void saveToFile(byte[] buf) {
        try {
            File file = new File(request.savePath);

            InputStream inputStream = new ByteArrayInputStream(buf);
            // FileOutputStream truncates any existing file at savePath, and the finally block
            // closes it even if a write fails.
            OutputStream outputStream = new FileOutputStream(file);

            try {
                byte[] piexl = new byte[1024];
                int i = 0;
                while ((i = inputStream.read(piexl)) != -1) {
                    outputStream.write(piexl, 0, i);
                }
                outputStream.flush();
            } finally {
                outputStream.close();
            }
            // Reached only after the file is closed; a null buffer or any write error goes to
            // onFailed instead.
            request.onFileSaved(file);
            // 通知图片已下载完毕
        } catch (Exception e) {
            request.onFailed(e.toString());
        }
    }
}
