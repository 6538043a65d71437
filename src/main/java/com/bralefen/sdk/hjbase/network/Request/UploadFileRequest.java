/*
 * Uploads one file as a multipart form and parses the reply as a JSON object. The file-taking
 * constructor uses method code 1 and stores the file, which getRequestBody sends as a single form
 * part with an octet-stream type. The reply handling matches JsonObjectRequest. The whole body is
 * parsed as one object, and a null response is reported as error type 1. A read or parse error is
 * reported as error type 2, and callbacks run through postOnMain.
 */
package com.bralefen.sdk.hjbase.network.Request;

import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.HttpListener;
import com.bralefen.sdk.hjbase.network.HttpRequest;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadFileRequest extends HttpRequest<JSONObject> {
    /**
     * Stays null when the three-argument constructor is used.
     */
    private File file = null;

    public UploadFileRequest(int method, String url, final HttpListener listener) {
        super(method, url, listener);
    }

    public UploadFileRequest(String url, File file, final HttpListener listener) {
        this(1, url, listener);
        this.file = file;
    }

    @Override
    public RequestBody getRequestBody() {
        // The file is read when OkHttp writes the body, not when this method runs.
        RequestBody requestbody = RequestBody.create(MediaType.parse("application/octet-stream"), this.file);
        // The form field is named "uploadid" and the filename sent is "avatar".
        return new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("uploadid", "avatar", requestbody).build();
    }

    @Override
    public void onResponse(Response response) {
        if (null != mListener) {
            if (null == response) {
                HttpError error = new HttpError("", 1);
                onFailure(error);
            } else {
                Exception exception = null;
                JSONObject obj = null;
                try {
                    // string() reads the whole body into memory, and read and parse errors share
                    // one handler.
                    obj = new JSONObject(response.body().string());
                } catch (JSONException | IOException e) {
                    exception = e;
                }
                if (exception != null) {
                    LogUtils.printStackTrace(exception);
                    HttpError error = new HttpError("", 2);
                    onFailure(error);
                } else {
                    onResponse(obj);
                }
            }
        }
    }

    /**
     * Only reached after the mListener check in onResponse(Response), so it does not check again.
     */
    protected void onResponse(final JSONObject obj) {
        postOnMain(new Runnable() {
            @Override
            public void run() {
                mListener.onResponse(obj);
            }
        });
    }

    @Override
    public void onFailure(final HttpError error) {
        // Needed because onFailure is public and can be called directly.
        if (null != mListener) {
            postOnMain(new Runnable() {
                @Override
                public void run() {
                    mListener.onFailure(error);
                }
            });
        }
    }
}
