/*
 * POSTs form parameters to a news-list URL, parses the reply through the shared NewsJsonParser and
 * hands the list to the caller's listener. onNewsReceived and validateNews are reached from
 * BaseRequest's hooks before delivery. The parser's timestamp is notified only after a non-null
 * parse.
 */
package com.jaltelio.toutiao.net.request;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.jaltelio.toutiao.bean.NewsItem;
import com.jaltelio.toutiao.net.parser.NewsJsonParser;

import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class NewsListRequest extends BaseRequest {
    private Response.Listener<List<NewsItem>> listener;

    /**
     * Kept so getParams can supply its form map as the POST body.
     */
    private RequestParams params;

    @Override
    protected Object parseResponse(String json) {
        return parseJson(json);
    }

    @Override
    protected void onParsed(Object response) {
        onNewsReceived((List<NewsItem>) response);
    }

    @Override
    protected void onValidated(Object item) {
        validateNews((List<NewsItem>)item);
    }

    public NewsListRequest(RequestParams params, Response.Listener<List<NewsItem>> listener,
            Response.ErrorListener errorListener) {
        super(Method.POST, params.buildUrl(), errorListener);
        this.listener = listener;
        this.params = params;
    }

    @Override
    public Priority getPriority() {
        return Priority.HIGH;
    }

    /**
     * A JSONException leaves null, which BaseRequest turns into a ParseError for the error
     * listener.
     */
    protected List<NewsItem> parseJson(String jsonData) {
        List<NewsItem> newsItems = null;
        try {
            newsItems = NewsJsonParser.getInstance().parseList(jsonData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return newsItems;
    }

    protected void onNewsReceived(List<NewsItem> newsItem) {
        if (newsItem != null && newsItem.size() == 0) return;
    }

    protected void validateNews(List<NewsItem> newsItem){
        super.onValidated(newsItem);
    }

    @Override
    protected void onFinished() {
        NewsJsonParser.getInstance().notifyTimestamp();
    }

    @Override
    protected Response.Listener<List<NewsItem>> getListener() {
        return listener;
    }

    /**
     * Volley form-encodes the returned map as the request body.
     */
    @Override
    public Map<String,String> getParams() throws AuthFailureError{
        return params == null ? super.getParams() : params.getFormParams();
    }

}
