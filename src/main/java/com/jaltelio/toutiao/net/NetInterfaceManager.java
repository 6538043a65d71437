/*
 * Builds the app's server calls and puts each on one Volley RequestQueue, owned by a singleton
 * that is created when the class loads. Requests get their parameters in one of two ways.
 * buildRequest fills RequestParams with common device and app fields plus an optional query.
 * createRequestWithParams carries only a map of form fields, which buildParams or
 * buildSplashParams fill with an encrypted JSON payload, a signature over it and a Base64
 * ad/device block. Each public method wraps the parameters or a URL in a request class and
 * enqueues it; results come back through the listeners or callbacks passed in.
 */
package com.jaltelio.toutiao.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Base64;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.jaltelio.toutiao.NewsApplication;
import com.jaltelio.toutiao.bean.AppUpItem;
import com.jaltelio.toutiao.bean.ChannelItem;
import com.jaltelio.toutiao.bean.NewsItem;
import com.jaltelio.toutiao.bean.adbean.AdItem;
import com.jaltelio.toutiao.net.request.AdDownloadRequest;
import com.jaltelio.toutiao.net.request.AdListRequest;
import com.jaltelio.toutiao.net.request.AppUpRequest;
import com.jaltelio.toutiao.net.request.ChannelListCallback;
import com.jaltelio.toutiao.net.request.ChannelListRequest;
import com.jaltelio.toutiao.net.request.DeviceParams;
import com.jaltelio.toutiao.net.request.DownloadCallback2;
import com.jaltelio.toutiao.net.request.NewsListRequest;
import com.jaltelio.toutiao.net.request.SearchNewsRequest;
import com.jaltelio.toutiao.net.request.RawRequest;
import com.jaltelio.toutiao.net.request.RequestParams;
import com.jaltelio.toutiao.net.request.SplashAdDownloadRequest;
import com.jaltelio.toutiao.upgrade.UpgradeCallBack;
import com.jaltelio.toutiao.util.AppSettings;
import com.jaltelio.toutiao.util.AesBase64Util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NetInterfaceManager {

    private final String tag = "NetInterfaceManager";

    /**
     * Created when the class is first used, so the constructor runs at that moment and
     * NewsApplication.getInstance() must already return the application.
     */
    private static NetInterfaceManager INSTANCE = new NetInterfaceManager();

    public static final int ZERO = 0;

    public static NetInterfaceManager getInstance() {
        return INSTANCE;
    }

    /**
     * Every method here adds to this single queue, so all requests share its dispatch threads and
     * cache.
     */
    private RequestQueue requestQueue;

    private NetInterfaceManager() {
        requestQueue = Volley.newRequestQueue(NewsApplication.getInstance());
    }

    /**
     * No query is sent (null). The upgrade callback goes on through a setter rather than the
     * constructor, so it is set before add() hands the request to the queue.
     */
    public void requestAppUp(UpgradeCallBack callBack, Response.Listener<AppUpItem> listener,
                             Response.ErrorListener errorListener) {
        RequestParams requestParams = createRequest(ServerApi.APPUP, null);
        AppUpRequest request = new AppUpRequest(requestParams, listener, errorListener);
        request.setUpgradeCallback(callBack);
        requestQueue.add(request);
    }

    public void requestChannelList(Response.Listener<List<ChannelItem>> listener, ChannelListCallback callback) {
        RequestParams requestParams = createRequest(ServerApi.CHANNELLIST, null);
        // Sends the stored channel-list timestamp as ver, read under the same key name that
        // ChannelJsonParser.saveTimestamp writes.
        requestParams.putParam("ver", String.valueOf(AppSettings.getNoRecoveryLong("timestamp_channel_list")));
        ChannelListRequest request = new ChannelListRequest(requestParams, listener, callback);
        requestQueue.add(request);
    }

    /**
     * If building the parameters throws (a JSONException from put, or an error from encryption),
     * the catch only prints it: nothing is enqueued and neither listener is called.
     */
    public void requestNewData(long createTime, String channelID, Response.Listener<List<NewsItem>> listener, Response.ErrorListener errorListener) {
        try {
            // The news parameters travel as POST form fields, not as a query string.
            Map<String, String> params = buildParams(createTime, channelID);
            RequestParams requestParams = createRequestWithParams(ServerApi.NEWDATA, params);
            NewsListRequest request = new NewsListRequest(requestParams, listener, errorListener);
            requestQueue.add(request);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Same flow as requestNewData, but it targets the PREVIOUSDATA path.
     */
    public void requestPreviousData(long createTime, String channelId, Response.Listener<List<NewsItem>> listener, Response.ErrorListener errorListener) {
        try {
            Map<String, String> params = buildParams(createTime, channelId);
            RequestParams requestParams = createRequestWithParams(ServerApi.PREVIOUSDATA, params);
            NewsListRequest request = new NewsListRequest(requestParams, listener, errorListener);
            requestQueue.add(request);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Returns three form fields. params holds the encrypted JSON of cid, ctime and clienttype 0.
     * sig is the encryption of the text "params=" followed by that ciphertext. ad is Base64 of a
     * JSON object with the app version, the current time in milliseconds, page data and device
     * data.
     */
    @NonNull
    private Map<String, String> buildParams(long ctime, String channelId) throws JSONException {
        Map<String, String> params = new HashMap<>();
        JSONObject postJsonObject = new JSONObject();
        postJsonObject.put("cid", channelId);
        postJsonObject.put("ctime", ctime);
        postJsonObject.put("clienttype", 0);
        JSONObject adJsonObject = new JSONObject();
        DeviceParams deviceParams = new DeviceParams();
        adJsonObject.put("version", deviceParams.getVersionName());
        adJsonObject.put("ts", System.currentTimeMillis());
        adJsonObject.put("impression", deviceParams.buildPageParams());
        adJsonObject.put("device", deviceParams.buildDeviceJson());

        // postData must exist before sig, because sig is computed from the exact ciphertext;
        // changing the payload changes both fields.
        String postData = AesBase64Util.encrypt(postJsonObject.toString());
        params.put("params", postData);
        params.put("sig", AesBase64Util.encrypt("params=" + postData));
        // Base64.DEFAULT inserts line breaks in long output, which ends up inside a form field value.
        params.put("ad", Base64.encodeToString(adJsonObject.toString().getBytes(), Base64.DEFAULT));
        return params;
    }

    /**
     * Same three-field layout as buildParams, but the payload carries adtype, ver, ch, clienttype
     * 0 and app_ver instead of cid and ctime.
     */
    @NonNull
    private Map<String, String> buildSplashParams(long version, int adtype) throws JSONException {
        Map<String, String> params = new HashMap<>();
        DeviceParams deviceParams = new DeviceParams();
        JSONObject postJsonObject = new JSONObject();
        postJsonObject.put("adtype", adtype);
        postJsonObject.put("ver", version);
        postJsonObject.put("ch", deviceParams.getChannel());
        postJsonObject.put("clienttype", 0);
        postJsonObject.put("app_ver", deviceParams.getVersionName());

        JSONObject adJsonObject = new JSONObject();
        adJsonObject.put("version", deviceParams.getVersionName());
        adJsonObject.put("ts", System.currentTimeMillis());
        adJsonObject.put("impression", deviceParams.buildPageParams());
        adJsonObject.put("device", deviceParams.buildDeviceJson());

        String postData = AesBase64Util.encrypt(postJsonObject.toString());
        params.put("params", postData);
        params.put("sig", AesBase64Util.encrypt("params=" + postData));
        params.put("ad", Base64.encodeToString(adJsonObject.toString().getBytes(), Base64.DEFAULT));
        return params;
    }

    /**
     * The keyword goes in as buildRequest's query together with the common fields; ctime is added
     * as an ordinary unencrypted parameter.
     */
    public void requestSearch(long createTime, Response.Listener<List<NewsItem>> listener, Response.ErrorListener errorListener, String keyword) {
        RequestParams requestParams = createRequest(ServerApi.SEARCH, keyword);
        requestParams.putParam("ctime", String.valueOf(createTime));
        SearchNewsRequest request = new SearchNewsRequest(requestParams, listener, errorListener);
        requestQueue.add(request);
    }

    private RequestParams createRequest(ServerApi api, String query) {
        return buildRequest(api, query);
    }
    /**
     * Adds IMEI, model, client type, package name and channel, then whatever putApiParams adds for
     * this endpoint.
     */
    private RequestParams buildRequest(ServerApi api, String query) {
        NewsApplication application = NewsApplication.getInstance();
        RequestParams requestParams = new RequestParams(api, query);
        requestParams.putImei(application);
        requestParams.putModel();
        requestParams.putClientType();
        requestParams.putPackageName(application);
        requestParams.putChannel(application);
        requestParams.putApiParams(api);
        return requestParams;
    }

    /**
     * ver is the current time rather than a stored timestamp, and adtype is 0, so each call asks
     * with a fresh version value.
     */
    public void requestSplashAd() {
        try {
            Map<String, String> params = buildSplashParams(System.currentTimeMillis(), 0);
            RequestParams requestInfo = createRequestWithParams(ServerApi.SPLASHAD, params);
            AdListRequest request = new AdListRequest(requestInfo, null);
            requestQueue.add(request);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Unlike buildRequest, this adds none of the common device fields; only the given map is sent,
     * each entry as a POST form field.
     */
    private RequestParams createRequestWithParams(ServerApi api, Map<String, String> formParams) {
        // Uses the single-argument RequestParams constructor, so no query is set. A null map gives
        // a request with no form fields.
        RequestParams requestParams = new RequestParams(api);
        if (formParams != null) {
            for (Map.Entry<String, String> entry : formParams.entrySet()) {
                requestParams.putFormParam(entry.getKey(), entry.getValue());
            }
        }
        return requestParams;
    }

    public void postRequest(String url, String savePath, DownloadCallback2 callback) {
        SplashAdDownloadRequest request = new SplashAdDownloadRequest(url, savePath, callback);
        requestQueue.add(request);
    }

    /**
     * StringRequest's three-argument constructor issues a GET; the raw Listener type lets any
     * listener be passed without a type check.
     */
    public void requestString(String url, Response.Listener listener, Response.ErrorListener errorListener) {
        StringRequest stringRequest = new StringRequest(url, listener, errorListener);
        requestQueue.add(stringRequest);
    }

    /**
     * GET to url with null for both listeners, so nothing is handed back to the caller.
     */
    public void requestUrl(String url) {
        StringRequest stringRequest = new StringRequest(url, null, null);
        requestQueue.add(stringRequest);
    }

    public void requestAd(Context context, AdItem adItem) {
        AdDownloadRequest adRequest = new AdDownloadRequest(context, adItem);
        requestQueue.add(adRequest);
    }

    public void requestRaw(String url) {
        RawRequest rawRequest = new RawRequest(url);
        requestQueue.add(rawRequest);
    }
}
