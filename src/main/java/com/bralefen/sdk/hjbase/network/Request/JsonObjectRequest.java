/*
 * Parses the whole response body as one JSON object and delivers either the object or an HttpError
 * to the HttpListener through postOnMain. onResponse(Response) reads and parses the body, then
 * routes to the protected onResponse(JSONObject) or to onFailure, and each of these posts the
 * listener call. The listener null check is done once at the top of onResponse(Response), and
 * onFailure repeats it because onFailure is public.
 */
package com.bralefen.sdk.hjbase.network.Request;

import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.HttpListener;
import com.bralefen.sdk.hjbase.network.HttpRequest;

import java.io.IOException;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectRequest extends HttpRequest<JSONObject> {
    public JsonObjectRequest(String url, final HttpListener listener) {
        this(0, url, listener);
    }

    public JsonObjectRequest(int method, String url, final HttpListener listener) {
        super(method, url, listener);
    }

    @Override
    public void onResponse(Response response) {
        if (null != mListener) {
            if (null == response) {
                // A null response is reported as error type 1 with an empty message.
                HttpError error = new HttpError("", 1);
                onFailure(error);
            } else {
                Exception exception = null;
                JSONObject obj = null;
                try {
                    // string() reads the entire body into memory. A failed read (IOException) and
                    // malformed JSON (JSONException) are caught by the same handler.
                    obj = new JSONObject(response.body().string());
                } catch (JSONException | IOException e) {
                    exception = e;
                }
                // Either kind of failure is logged and then reported as error type 2, so the
                // listener cannot tell them apart.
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
        // Needed here because onFailure can be called directly, not only from onResponse.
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
