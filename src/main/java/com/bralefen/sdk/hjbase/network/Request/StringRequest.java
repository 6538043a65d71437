/*
 * Reads the response body as text and delivers it to the HttpListener through postOnMain.
 * Subclasses can override parseString to transform the text. A null response is reported as error
 * type 1, and a null result from parseString as error type 2.
 */
package com.bralefen.sdk.hjbase.network.Request;

import com.bralefen.sdk.hjbase.base.KeepProguard;
import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.HttpListener;
import com.bralefen.sdk.hjbase.network.HttpRequest;

import java.io.IOException;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class StringRequest extends HttpRequest<String> implements KeepProguard {

    public StringRequest(String url, final HttpListener listener) {
        this(0, url, listener);
    }

    public StringRequest(int method, String url, final HttpListener listener) {
        super(method, url, listener);
    }

    @Override
    public void onResponse(Response response) {
        if (null != mListener) {
            if (null == response) {
                HttpError error = new HttpError("", 1);
                onFailure(error);
            } else {
                String result = parseString(response);
                if (null == result) {
                    HttpError error = new HttpError("", 2);
                    onFailure(error);
                } else {
                    onResponse(result);
                }
            }
        }
    }

    /**
     * Examples: {"errno":0,"data":"abc"} gives "abc"; {"errno":3} returns the whole body; text
     * that is not JSON is returned unchanged. If errno is 0 but "data" is missing, getString
     * throws and the raw body is kept.
     */
    protected String parseString(Response response) {
        String json = null;
        if (null == response) {
            return json;
        }

        try {
            json = response.body().string();
            try {
                JSONObject obj = new JSONObject(json);
                int errno = obj.getInt("errno");
                if (0 == errno) {
                    json = obj.getString("data");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (IOException e) {
            // A failed read leaves json null, which onResponse turns into error type 2.
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Only reached after the mListener check in onResponse(Response).
     */
    protected void onResponse(final String content) {
        postOnMain(new Runnable() {
            @Override
            public void run() {
                mListener.onResponse(content);
            }
        });
    }

    @Override
    public void onFailure(final HttpError error) {
        // Checked here because onFailure can be called directly.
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
