/*
 * Posts form parameters to the ad-list endpoint, parses the reply into AdItems through the shared
 * AdJsonParser and hands them to AdListListener.
 */
package com.jaltelio.toutiao.net.request;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.jaltelio.toutiao.bean.adbean.AdItem;
import com.jaltelio.toutiao.net.parser.AdJsonParser;

import java.util.List;
import java.util.Map;

public class AdListRequest extends BaseRequest {
    private RequestParams params;
    private Response.Listener listener = new AdListListener(this);

    @Override
    protected Object parseResponse(String json) {
        return parseJson(json);
    }

    public AdListRequest(RequestParams params, Response.Listener<List<AdItem>> responseListener) {
        super(Method.POST, params.buildUrl(), ERROR_LISTENER);
        this.params = params;
    }

    @Override
    public Priority getPriority() {
        return Priority.HIGH;
    }

    /**
     * Any exception from the parser leaves null, which BaseRequest turns into a ParseError.
     */
    protected List<AdItem> parseJson(String jsonData) {
        List<AdItem> adItems = null;
        try {
            adItems = AdJsonParser.getInstance().parseAdList(jsonData);
        } catch (Exception e) {
        }
        return adItems;
    }

    @Override
    protected void onFinished() {
        // Runs only after a non-null parse, resetting the parser's splash timestamp to 0.
        AdJsonParser.getInstance().saveSplashTimestamp(0);
    }

    @Override
    protected Response.Listener<List<AdItem>> getListener() {
        return listener;
    }

    @Override
    protected Map<String,String> getParams() throws AuthFailureError{
        // Volley form-encodes the returned map as the POST body.
        return params == null ? super.getParams() : params.getFormParams();
    }

}
