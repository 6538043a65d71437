/*
 * Common base for the app's Volley requests. It decodes the response body, rejects empty or
 * unsuccessful replies and lets subclasses parse the JSON. It then runs their hooks before handing
 * the result to the listener each subclass supplies. A null parse result becomes a ParseError;
 * otherwise onParsed, onValidated and onFinished run in that order on Volley's parsing thread
 * before delivery.
 */
package com.jaltelio.toutiao.net.request;

import android.text.TextUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.jaltelio.toutiao.util.Logger2;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

/**
 * Base volley request.
 */
public abstract class BaseRequest<T> extends Request<T> {

    private static final String TAG = "LYBaseRequest";

    protected static Response.ErrorListener ERROR_LISTENER = new LogErrorListener();

    private static final int DEFAULT_RETRIES = 1;

    /**
     * Static and overwritten by every constructor, so LogErrorListener logs the URL of the most
     * recently built request.
     */
    static String url;

    public BaseRequest(int method, String url, Response.ErrorListener listener) {
        super(method, url, listener);
        this.url = url;
        // 25 s timeout with one retry, the same as AdDownloadRequest.
        setRetryPolicy(new DefaultRetryPolicy(25000, DEFAULT_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    @Override
    protected void deliverResponse(T response) {
        Response.Listener<T> listener = getListener();
        // A subclass returning a null listener gets its result dropped.
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        String json = decodeBody(response);
        T result = parseJson(json);
        Response<T> re = null;
        // A ParseError goes to the error listener and skips all three hooks.
        if(result == null){
            re = Response.error(new ParseError(response));
        }else{
            onParsed(result);
            onValidated(result);
            onFinished();
            re = Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
        }

        return re;
    }

    private String decodeBody(NetworkResponse response) {
        String jsonData = "";
        if (response != null && response.data != null) {
            try {
                jsonData = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            } catch (UnsupportedEncodingException e) {
                jsonData = new String(response.data);
            }
        }
        return jsonData;
    }

    private T parseJson(String jsonData) {
        Logger2.debug(TAG, "Request url: " + getUrl() + " Do parse json: " + jsonData);
        T result = null;
        if (TextUtils.isEmpty(jsonData)) {
            Logger2.info(TAG, "not receive the response data");
        } else if (!isSuccess(jsonData)) {
            Logger2.info(TAG, "receive the response not success");
        } else {
            result = parseResponse(jsonData);
        }
        return result;
    }

    /**
     * True when success is a JSON true or message is exactly Success, case-sensitive; for example
     * {"success":false,"message":"Success"} passes, while {"message":"success"} and non-JSON text
     * fail.
     */
    private boolean isSuccess(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            boolean result = jsonObject.optBoolean("success");
            return result || jsonObject.optString("message").equals("Success");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Return null to make the whole response a ParseError.
     */
    protected abstract T parseResponse(String jsonData);

    protected void onParsed(T newsItem) {

    }

    protected void onValidated(T newsItem) {

    }

    protected abstract void onFinished();

    protected abstract Response.Listener<T> getListener();
}
