package com.jaltelio.toutiao.net.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.jaltelio.toutiao.util.Logger2;

import java.io.File;

/**
 * The request to download the image of the ad
 */
public class SplashAdDownloadRequest extends Request<byte[]> {
    /**
     * The listener of the response
     */
    private Response.Listener<byte[]> responseListener = new FileSaveListener(this);

    /**
     * The name of the class
     */
    private static final String TAG = "SplashADDownloadRequest";

    /**
     * The error listener of the response
     */
    private static Response.ErrorListener errorListener = new SplashAdErrorListener();

    /**
     * The download callback of the request.
     */
    private DownloadCallback2 callback;

    /**
     * The path of the file saved.
     */
    String savePath;

    /**
     * Constructs an empty request.
     */
    public SplashAdDownloadRequest(String url, String savePath, DownloadCallback2 callback) {
        // The error listener is static, so one instance is shared by every request of this class.
        // Success goes through responseListener, which is built with this request.
        super(Method.GET, url, errorListener);
        this.savePath = savePath;
        this.callback = callback;
    }

    /**
     * Delivers the bytes of the file.
     *
     * @param object the bytes of the file
     */
    @Override
    protected void deliverResponse(byte[] object) {
        deliverBytes(object);
    }

    /**
     * Delivers the bytes.
     *
     * @param bytes the bytes of the file
     */
    protected void deliverBytes(byte[] bytes) {
        responseListener.onResponse(bytes);
    }

    /**
     * Passes the raw response body through unchanged and builds the cache entry from the response
     * headers.
     */
    @Override
    protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
        return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
    }

    /**
     * The callback is optional. A null file is still reported to it and is logged as "null".
     */
    void onFileSaved(File file) {
        if (null != callback) {
            callback.onDownloaded(file);
        }
        Logger2.debug(TAG, "save file: " + (file == null ? "null" : file.toString()));
    }

    /**
     * Reports the failure message to the callback when one is set, and logs it either way.
     */
    void onFailed(String msg) {
        if (null != callback) {
            callback.onDownloadFailed(msg);
        }
        Logger2.debug(TAG, "deliverFailed: " + msg);
    }
}
