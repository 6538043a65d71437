/*
 * Collects the parts of one HTTP call and then builds the okhttp Request that HttpDispatcher
 * sends. GET parameters go into the url query, headers are added in insertion order, and a POST
 * gets a form or multipart body. Subclasses turn the okhttp Response into their result in
 * onResponse, and both results and failures are posted to the main thread through one shared
 * Handler, so listeners may touch views. Every part has to be added before buildRequest runs.
 */
package com.bralefen.sdk.hjbase.network;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bralefen.sdk.hjbase.network.Request.ProgressRequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One request of the SDK: method (0 GET, 1 POST), url, headers, query, form and encrypted-post
 * parameters, files. Subclasses read the okhttp Response and answer their listener.
 */
public abstract class HttpRequest<T> {

    public static final int GET = 0;
    public static final int POST = 1;

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected final int mMethod;
    protected String mUrl;
    protected final HttpListener<T> mListener;
    /**
     * LinkedHashMaps keep insertion order, so headers and parameters go out in the order they were
     * added, and adding a key again replaces its earlier value.
     */
    protected final Map<String, String> mHeaders = new LinkedHashMap<>();
    protected final Map<String, String> mGetParams = new LinkedHashMap<>();
    protected final Map<String, String> mPostParams = new LinkedHashMap<>();
    protected final Map<String, Object> mSecurityPostParams = new LinkedHashMap<>();
    protected final List<String> mFiles = new ArrayList<>();
    protected ProgressRequestBody.ProgressRequestListener mProgressListener;

    public HttpRequest(int method, String url, HttpListener<T> listener) {
        this.mMethod = method;
        this.mUrl = url;
        this.mListener = listener;
    }

    public int getMethod() {
        return mMethod;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }

    public void addHeader(String key, String value) {
        mHeaders.put(key, value);
    }

    public void addGetParameter(String key, Object value) {
        // A null value becomes empty; for example, addGetParameter("page", null) sends page=.
        mGetParams.put(key, value == null ? "" : String.valueOf(value));
    }

    public void addPostParameter(String key, Object value) {
        mPostParams.put(key, value == null ? "" : String.valueOf(value));
    }

    public void addSecurityPostParameter(String key, Object value) {
        mSecurityPostParams.put(key, value);
    }

    public void addFiles(String path) {
        mFiles.add(path);
    }

    /**
     * Upload progress of the files this request sends.
     */
    public void setProgressRequestBody(ProgressRequestBody.ProgressRequestListener listener) {
        mProgressListener = listener;
    }

    /**
     * POST body: multipart when files were added, else a form of the post parameters.
     */
    public RequestBody getRequestBody() {
        // With files, the post parameters become text parts, followed by one part named "file" per
        // path, sent as application/octet-stream; a progress listener, when set, wraps every file.
        if (!mFiles.isEmpty()) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : mPostParams.entrySet()) {
                builder.addFormDataPart(e.getKey(), e.getValue());
            }
            for (String path : mFiles) {
                File file = new File(path);
                MediaType type = MediaType.parse("application/octet-stream");
                builder.addFormDataPart("file", file.getName(), mProgressListener != null
                        ? new ProgressRequestBody(type, file, mProgressListener) : RequestBody.create(type, file));
            }
            return builder.build();
        }
        // Without files the body is url-encoded form data, and with no post parameters it is an
        // empty form.
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : mPostParams.entrySet()) {
            form.add(e.getKey(), e.getValue());
        }
        return form.build();
    }

    /**
     * The okhttp request for this one; null when the url is not valid.
     */
    Request buildRequest() {
        HttpUrl url = TextUtils.isEmpty(mUrl) ? null : HttpUrl.parse(mUrl);
        if (url == null) {
            return null;
        }
        HttpUrl.Builder urlBuilder = url.newBuilder();
        for (Map.Entry<String, String> e : mGetParams.entrySet()) {
            // Query parameters are appended to any the url already has, so a key present in both
            // is sent twice.
            urlBuilder.addQueryParameter(e.getKey(), e.getValue());
        }
        Request.Builder builder = new Request.Builder().url(urlBuilder.build());
        for (Map.Entry<String, String> e : mHeaders.entrySet()) {
            builder.addHeader(e.getKey(), e.getValue());
        }
        // Any method other than POST, not only GET, is sent as GET.
        if (mMethod == POST) {
            builder.post(getRequestBody());
        } else {
            builder.get();
        }
        return builder.build();
    }

    /**
     * Posts to the main looper, so callbacks run on the UI thread whatever thread the reply came
     * in on.
     */
    protected void postOnMain(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public abstract void onResponse(Response response);

    /**
     * Does nothing without a listener; JsonRequest, which keeps its own listener, overrides this.
     */
    public void onFailure(final HttpError error) {
        if (mListener != null) {
            postOnMain(new Runnable() {
                @Override
                public void run() {
                    mListener.onFailure(error);
                }
            });
        }
    }
}
