/*
 * GETs the app-upgrade endpoint and parses the reply into at most one AppUpItem through the shared
 * AppUpJsonParser. The upgrade callback set on this request is handed to that parser just before
 * parsing. The parser's timestamp is notified once a result exists. onAppUp and onAppUpParsed are
 * empty hooks reached from BaseRequest's onParsed and onValidated.
 */
package com.jaltelio.toutiao.net.request;

import com.android.volley.Response;
import com.jaltelio.toutiao.bean.AppUpItem;
import com.jaltelio.toutiao.net.parser.AppUpJsonParser;
import com.jaltelio.toutiao.upgrade.UpgradeCallBack;

import java.util.List;

import org.json.JSONException;

public class AppUpRequest extends BaseRequest {
    private Response.Listener<AppUpItem> listener;

    private UpgradeCallBack upgradeCallback;
    /**
     * Must be called before the request is parsed, because parseJson passes the callback on at
     * that point.
     */
    public void setUpgradeCallback(UpgradeCallBack callback){
        upgradeCallback = callback;
    }

    @Override
    protected Object parseResponse(String json) {
        return parseJson(json);
    }

    @Override
    protected void onParsed(Object response) {
        onAppUp((AppUpItem)response);
    }

    @Override
    protected void onValidated(Object item) {
        onAppUpParsed((AppUpItem)item);
    }

    public AppUpRequest(RequestParams params, Response.Listener<AppUpItem> listener,
            Response.ErrorListener errorListener) {
        super(Method.GET, params.buildUrl(), errorListener);
        this.listener = listener;
    }

    @Override
    public Priority getPriority() {
        return Priority.HIGH;
    }

    /**
     * Keeps only the first item; a null or empty list or a JSONException gives null, which
     * BaseRequest reports as a ParseError.
     */
    protected AppUpItem parseJson(String jsonData) {
        AppUpItem channelItem = null;
        try {
            // The parser is a singleton, so this replaces the callback for every later parse, not
            // just this request's.
            AppUpJsonParser.getInstance().setCallBack(upgradeCallback);
            List<AppUpItem> list = AppUpJsonParser.getInstance().parseList(jsonData);
            if(list!=null && !list.isEmpty()){
                channelItem = list.get(0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return channelItem;
    }


    protected void onAppUpParsed(AppUpItem newsItem) {
    }

    protected void onAppUp(AppUpItem newsItem){

    }

    @Override
    protected void onFinished() {
        AppUpJsonParser.getInstance().notifyTimestamp();
    }

    @Override
    protected Response.Listener<AppUpItem> getListener() {
        return listener;
    }
}
