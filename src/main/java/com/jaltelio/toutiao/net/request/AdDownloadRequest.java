/*
 * Requests an ad's click link with a GET, builds an AdLink from the response's data object and
 * passes it toward the APK downloader. After parsing, Volley calls deliverResponse, which goes to
 * handleAdResult. The network type then decides whether AdResponseListener gets the link at once
 * or only after AdClickListener sees the confirm dialog accepted. Both helpers read resultCode,
 * adResult, context and adItem directly off this request.
 */
package com.jaltelio.toutiao.net.request;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.jaltelio.toutiao.bean.adbean.AdItem;
import com.jaltelio.toutiao.bean.adbean.AdLink;
import com.jaltelio.toutiao.dialog.DialogCallback;
import com.jaltelio.toutiao.dialog.DialogHelper;
import com.jaltelio.toutiao.util.AdManager;
import com.jaltelio.toutiao.util.NetworkUtils2;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求广告的点击链接，然后交给下载器下载
 */
public class AdDownloadRequest extends Request {
    @Override
    protected void deliverResponse(Object response) {
        handleAdResult((AdLink)response);
    }

    public static final int TIMEOUT_MS = 25000;
    public static final int MAX_RETRIES = 1;
    Context context;
    AdItem adItem;
    private DialogCallback clickListener = new AdClickListener(this);


    // 传给下载器的标记：2 为直接下载，1 为经确认框确认后下载
    int resultCode;
    AdLink adResult;
    Response.Listener listener = new AdResponseListener(this);

    public AdDownloadRequest(Context context, AdItem adItem) {
        // The URL is built by AdManager from the ad item, and the error listener argument is null.
        super(Method.GET, AdManager.getInstance().buildActtypeParams(adItem), null);
        System.out.println("download url:"+AdManager.getInstance().buildActtypeParams(adItem));
        this.context = context;
        this.adItem = adItem;
        // With Volley's default backoff multiplier of 1, the single retry waits up to 25000 +
        // 25000 * 1 = 50000 ms.
        setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    @Override
    public Priority getPriority() {
        return Priority.HIGH;
    }

    /**
     * clickid is stored as the link's url and dstlink as its label, and AdResponseListener reads
     * them back in that same pairing.
     */
    @Override
    protected Response<AdLink> parseNetworkResponse(NetworkResponse response) {
        String json = decodeBody(response);
        JSONObject object = null;
        try {
            object = new JSONObject(json).optJSONObject("data");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdLink link = new AdLink();
        link.setUrl(object.optString("clickid"));
        link.setLabel(object.optString("dstlink"));
        return Response.success(link, HttpHeaderParser.parseCacheHeaders(response));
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

    /**
     * Any network type other than 1 or 2 matches no case, so nothing is downloaded and no listener
     * runs.
     */
    protected void handleAdResult(AdLink link){
        // 网络类型 1 直接下载，2 先弹确认框
        switch (NetworkUtils2.getInstance().getNetworkType(context)) {
            case 1:
                resultCode = 2;
                listener.onResponse(link);
                break;
            case 2:
                // Stored before the dialog opens because AdClickListener forwards adResult only
                // when the user confirms.
                adResult = link;
                DialogHelper.showConfirmDialog(context, clickListener);
                break;
        }
    }
}
