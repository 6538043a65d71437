package com.jaltelio.toutiao.net.request;

import com.android.volley.Response;
import com.jaltelio.toutiao.bean.NewsItem;
import com.jaltelio.toutiao.net.parser.NewsJsonParser;

import java.util.List;

import org.json.JSONException;

/**
 * Get the news list, the news entry
 *
 */
public class SearchNewsRequest extends BaseRequest {
    /**
     * The mListener.
     */
    private Response.Listener<List<NewsItem>> listener;

    /**
     * The params of the request.
     */
    private RequestParams config;

    /**
     * Fetch news using GET method
     */
    public SearchNewsRequest( RequestParams params, Response.Listener<List<NewsItem>> listener,
                            Response.ErrorListener errorListener) {
        // params must not be null, because its URL is built before the fields are set.
        super(Method.GET, params.buildUrl(), errorListener);
        this.listener = listener;
        this.config = params;
    }


    @Override
    public Priority getPriority() {
        // HIGH lets Volley's queue dispatch this ahead of NORMAL and LOW requests waiting with it.
        return Priority.HIGH;
    }

    @Override
    protected void deliverResponse(Object object) {
        // Unchecked cast: only a List<NewsItem> or null may arrive here.
        deliverNews((List<NewsItem>) object);
    }

    @Override
    protected Object parseResponse(String result) {
        return parseJson(result);
    }

    @Override
    protected void onParsed(Object object) {
        handleNewsList((List<NewsItem>) object);
    }

    /**
     * Parses the Json.
     *
     * @param result the json
     * @return the result of the news
     */
    protected List<NewsItem> parseJson(String result) {
        List<NewsItem> list = null;
        try {
            // A JSON error is only printed, and null is then returned instead of throwing.
            list = NewsJsonParser.getInstance().parseList(result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Handle the list of the news
     *
     * @param newsItems the list of the news
     */
    protected void handleNewsList(List<NewsItem> newsItems) {
        if (newsItems != null && newsItems.size() == 0) {
        }
    }

    /**
     * Delivers the news after parsing the json.
     *
     * @param newLists the news list
     */
    protected void deliverNews(List<NewsItem> newLists) {
        // This must be the base class's deliverResponse: this class's own override calls
        // deliverNews, which would loop forever.
        super.deliverResponse(newLists);
    }

    /**
     * On finished.
     */
    @Override
    protected void onFinished() {
    }

    @Override
    protected Response.Listener<List<NewsItem>> getListener() {
        return listener;
    }
}
