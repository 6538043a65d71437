/*
 * Parses news list responses through BaseJsonParser. Each list entry becomes a plain NewsItem, or
 * an AdItem when it carries an ad_fmobi object. The AdItem is built by AdItemParser from the first
 * adspace element and returned as a NewsItem in the same list. saveTimestamp is empty, so
 * notifyTimestamp stores nothing for news.
 */
package com.jaltelio.toutiao.net.parser;

import com.jaltelio.toutiao.bean.NewsItem;
import com.jaltelio.toutiao.bean.adbean.AdItem;
import com.jaltelio.toutiao.util.Logger2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析新闻列表；带有 ad_fmobi 的条目按广告解析
 */
public class NewsJsonParser extends BaseJsonParser {

    private static final String TAG = "ChannelJsonParserUtils";

    private static NewsJsonParser instance = new NewsJsonParser();

    @Override
    public Object parseItem(String json) throws JSONException {
        return parseNewsItem(json);
    }

    public static NewsJsonParser getInstance() {
        return instance;
    }

    @Override
    public List<NewsItem> parseList(String content) throws JSONException {
        Logger2.debug(TAG, "content:" + content);
        return super.parseList(content);
    }

    public NewsItem parseNewsItem(String json) throws JSONException {

        JSONObject itemObject = new JSONObject(json);
        // Read before the branch so that both ads and news carry the ntype value.
        int newsType = itemObject.optInt(ApiKeys.NEWS_TYPE);
        JSONObject adJsonModel = itemObject.optJSONObject(ApiKeys.AD_FMOBI);
        if (adJsonModel != null) {
            final JSONArray adArray = adJsonModel.optJSONArray(ApiKeys.AD_SPACE);
            // Only adspace element 0 is parsed; any further elements are ignored.
            AdItem adItem = AdItemParser.getInstance().parseAdItem(adArray.getString(0));
            adItem.setNewsType(newsType);
            return adItem;
        } else {
            NewsItem item = new NewsItem();
            item.setChannel(itemObject.optInt(ApiKeys.CID));
            item.setNewsType(newsType);
            item.setNewsId(itemObject.optInt(ApiKeys.NEWS_ID));
            item.setTitle(itemObject.optString(ApiKeys.TITLE));
            item.setUrl(itemObject.optString(ApiKeys.URL));
            item.setSource(itemObject.optString(ApiKeys.SOURCE));
            // Both times are longs and default to 0 when missing.
            item.setCreateTime(itemObject.optLong(ApiKeys.CTIME));
            item.setPublishTime(itemObject.optLong(ApiKeys.PUB_TIME));
            item.setImageCount(itemObject.optInt(ApiKeys.IMG_COUNT));
            item.setExtraData(itemObject.optString(ApiKeys.PROVIDER));
            // setImages is called only when imgs is present; with no array the item keeps whatever
            // its own default is.
            JSONArray imagesArray = itemObject.optJSONArray(ApiKeys.IMGS);
            if (imagesArray != null) {
                ArrayList<String> images = new ArrayList<>();
                for (int i = 0; i < imagesArray.length(); i++) {
                    images.add(imagesArray.getString(i));
                }
                item.setImages(images);
            }
            return item;
        }
    }

    @Override
    public void saveTimestamp(long timestamp) {

    }
}
