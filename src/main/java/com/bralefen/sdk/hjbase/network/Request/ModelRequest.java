/*
 * Converts a response body into a model whose class is taken from the listener's generic type
 * argument, and reports success or failure to a ModelRequestListener through postOnMain. The
 * parent is constructed with a null listener, so every callback goes through mModelListener. For
 * BaseBean subclasses, parseBaseBean reads the envelope fields and the "data" object, and errno 0
 * decides between onResponse and the three-argument onFailure. Other classes are parsed directly
 * from the trimmed body. The URL is kept so that responses from two feed methods can be patched
 * before parsing.
 */
package com.bralefen.sdk.hjbase.network.Request;

import android.text.TextUtils;

import com.bralefen.sdk.base.utils.AppConfig;
import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.hjbase.base.BaseBean;
import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.HttpRequest;
import com.bralefen.sdk.hjbase.utils.GsonUtils;
import com.bralefen.sdk.hjbase.utils.ReflectUtils;

import java.io.IOException;

import okhttp3.Response;

import org.json.JSONObject;

public class ModelRequest<T extends BaseBean> extends HttpRequest {
    /**
     * Receives all callbacks; the base class is given null instead.
     */
    protected final ModelRequestListener mModelListener;
    /**
     * Used only for the feed-method substring checks in onResponse.
     */
    private String requestUrl;

    public ModelRequest(String url, final ModelRequestListener listener) {
        this(0, url, listener);
    }

    public ModelRequest(int method, String url, final ModelRequestListener modelListener) {
        super(method, url, null);
        this.mModelListener = modelListener;
        requestUrl = url;
    }

    @Override
    public void onResponse(Response response) {
        if (response == null) {
            // A null response ends here with no callback at all.
            return;
        }

        if (mModelListener != null) {
            // The model class is read from the concrete listener class. If it cannot be resolved,
            // the request fails with errno 2.
            Class tClass = ReflectUtils.getGenericType(mModelListener.getClass(), ModelRequestListener.class);//通过反射获取T的class
            LogUtils.d("ModelRequest", "onResponse:tClass:" + tClass + "AppConfig.DEBUG:" + AppConfig.DEBUG);
            if (tClass == null) {
                onFailure(new HttpError("解析失败", 2), 2, "解析失败");
                return;
            }

            String data = getData(response);

            LogUtils.d("ModelRequest", "onResponse:data:" + data);

            // An empty body returns without any callback. This also covers an IOException in
            // getData, which has already posted its own failure.
            if (TextUtils.isEmpty(data)) {
                return;
            }

            // For these two feed methods, the text "origin":[] together with its trailing comma is
            // cut from the raw JSON, so the parser never sees that empty array. For example,
            // {"origin":[],"id":1} becomes {"id":1}.
            if (requestUrl.contains("feed.getNewsFeeds") || requestUrl.contains("feed.getUserFeeds")) {
                data = data.replace("\"origin\":[],", "");
            }

            // Types outside BaseBean skip the errno envelope entirely.
            if (BaseBean.class.isAssignableFrom(tClass)) {
                T errorBean = parseBaseBean(data, (Class<T>) tClass);

                // A null bean means the JSON could not be parsed or the class could not be
                // instantiated.
                if (errorBean == null) {
                    String errMsg = "解析失败";
                    onFailure(new HttpError(errMsg, 2), 2, errMsg);
                    return;
                }

                // errno 0 is success. Any other value passes the server's errno and errmsg to the
                // listener, with HttpError type -1.
                if (errorBean.errno == 0) {
                    onResponse(errorBean);
                } else {
                    String errMsg = errorBean.errmsg;
                    onFailure(new HttpError(errorBean.errmsg, -1), errorBean.errno, errMsg);
                }
            } else {
                String dataAfterTrim = data.trim();
                LogUtils.d("ModelRequest", "onResponse:dataAfterTrim:" + dataAfterTrim);
                Object model = GsonUtils.fromJson(dataAfterTrim, tClass);
                onResponse(model);
                return;
            }
        }
    }

    /**
     * Takes Object because the branch for types outside BaseBean has no T.
     */
    protected void onResponse(final Object response) {
        postOnMain(new Runnable() {
            @Override
            public void run() {
                mModelListener.onResponse(response);
            }
        });
    }

    @Override
    public void onFailure(HttpError error) {
        // Maps a single-argument failure onto the three-argument form, using the error's type as
        // errno and its message as the text.
        onFailure(error, error.getErrorType(), error.getMessage());
    }

    /**
     * Every failure path in this class ends here, and the listener call always runs through
     * postOnMain.
     */
    protected void onFailure(final HttpError error, final int errno, final String errStr) {
        postOnMain(new Runnable() {
            @Override
            public void run() {
                mModelListener.onFailure(error, errno, errStr);
            }
        });
    }

    /**
     * On IOException the failure is posted to the main thread through onFailure, and the
     * method then returns "".
     */
    protected String getData(Response response) {
        // On success this returns the full body text, read into memory.
        String json = null;
        try {
            json = response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
            onFailure(new HttpError(e), 2, "解析失败");
            json = "";
        }
        return json;
    }

    /**
     * parse base bean from json
     *
     * @param json json string
     * @param clz  class(refer to {@link BaseBean} child class)
     * @param <T>  class(refer to{@link BaseBean} child class)
     * @return {@link BaseBean} child class model
     */
    static public <T extends BaseBean>  T parseBaseBean(String json, Class<T> clz) {
        // When "data" is a JSON object, the bean is built from it by Gson and keeps its raw text
        // in the bean's data field. When "data" is absent or not an object, a blank instance from
        // the no-arg constructor is used. The envelope fields are then copied from the top level,
        // defaulting to 0 or "" when absent. Any exception yields null. For example,
        // {"errno":5,"errmsg":"x"} gives a blank bean with errno 5 and errmsg "x".
        T result = null;
        try {
            JSONObject object = new JSONObject(json);

            JSONObject data = object.optJSONObject("data");
            if (data != null) {
                result = GsonUtils.fromJson(data.toString(), clz);
                result.data = data.toString();
            }
            if (result == null) {
                result = clz.newInstance();
            }
            result.errno = object.optInt("errno");
            result.errmsg = object.optString("errmsg");
            result.time = object.optLong("time");
            result.consume = object.optInt("consume");
            result.md5 = object.optString("md5");
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }


}
