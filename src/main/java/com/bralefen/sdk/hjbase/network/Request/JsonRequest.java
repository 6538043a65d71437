/*
 * Reads the whole reply body as one JSON object and hands it to a JsonRequestListener on the main
 * thread. The base class's listener is left null, so this class keeps its own listener and
 * overrides onFailure to reach it, passing the error's type as errno and its message.
 */
package com.bralefen.sdk.hjbase.network.Request;

import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.HttpRequest;

import java.io.IOException;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request whose reply body is one JSON object, handed to the listener on the main thread; a body
 * that is not JSON fails with type 2.
 */
public class JsonRequest extends HttpRequest<JSONObject> {
    protected final JsonRequestListener mJsonListener;

    public JsonRequest(String url, JsonRequestListener listener) {
        // Method 0 is GET.
        this(0, url, listener);
    }

    public JsonRequest(int method, String url, JsonRequestListener listener) {
        super(method, url, null);
        this.mJsonListener = listener;
    }

    @Override
    public void onResponse(Response response) {
        // With no listener, the body is never read.
        if (mJsonListener == null) {
            return;
        }
        // The body is read and parsed before posting, so only the finished object is handed to the
        // main thread.
        final JSONObject obj = parseJsonObj(response);
        if (obj == null) {
            // A body that cannot be read or is not a JSON object, such as an array or an HTML
            // page, fails with type 2, HttpError.TYPE_PARSE.
            onFailure(new HttpError("解析失败", 2));
            return;
        }
        postOnMain(new Runnable() {
            @Override
            public void run() {
                mJsonListener.onResponse(obj);
            }
        });
    }

    protected JSONObject parseJsonObj(Response response) {
        if (response == null) {
            return null;
        }
        try {
            // string() reads the whole body and closes it, so the body can be consumed only once.
            return new JSONObject(response.body().string());
        } catch (JSONException | IOException e) {
            LogUtils.printStackTrace(e);
            return null;
        }
    }

    @Override
    public void onFailure(final HttpError error) {
        if (mJsonListener != null) {
            postOnMain(new Runnable() {
                @Override
                public void run() {
                    mJsonListener.onFailure(error, error.getErrorType(), error.getMessage());
                }
            });
        }
    }
}
