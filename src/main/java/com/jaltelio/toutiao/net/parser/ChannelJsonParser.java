/*
 * Parses the channel list through BaseJsonParser, logging the raw content and mapping each entry
 * to a ChannelItem. Its timestamp is saved under the key name that
 * NetInterfaceManager.requestChannelList reads for its ver parameter.
 */
package com.jaltelio.toutiao.net.parser;

import com.jaltelio.toutiao.bean.ChannelItem;
import com.jaltelio.toutiao.util.AppSettings;
import com.jaltelio.toutiao.util.Logger2;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the raw BaseJsonParser, so parseItem returns Object, and the List<ChannelItem> override
 * of parseList is unchecked.
 */
public class ChannelJsonParser extends BaseJsonParser {

    private static final String TAG = "ChannelJsonParserUtils";

    private static ChannelJsonParser instance = new ChannelJsonParser();

    @Override
    public Object parseItem(String json) throws JSONException {
        return parseChannelItem(json);
    }

    public static ChannelJsonParser getInstance() {
        return instance;
    }

    @Override
    public List<ChannelItem> parseList(String content) throws JSONException {
        Logger2.debug(TAG, "content:" + content);
        return super.parseList(content);
    }

    public ChannelItem parseChannelItem(String json) throws JSONException {

        JSONObject actObject = new JSONObject(json);
        ChannelItem panel = new ChannelItem();
        // The int flags default to 0 when missing. istop feeds setFixedPosition and isnew feeds
        // setVisibility, so {"id":3,"istop":1} gives channel 3, fixed position 1 and visibility 0.
        panel.setChannelId(actObject.optInt(ApiKeys.ID));
        panel.setChannelName(actObject.optString(ApiKeys.NAME));
        panel.setPosition(actObject.optInt(ApiKeys.SORT));
        panel.setSelected(actObject.optInt(ApiKeys.IS_SELECT));
        panel.setFixedPosition(actObject.optInt(ApiKeys.IS_TOP));
        panel.setVisibility(actObject.optInt(ApiKeys.IS_NEW));

        return panel;
    }

    @Override
    public void saveTimestamp(long timestamp) {
        AppSettings.setNoRecoveryLong2("timestamp_channel_list", timestamp);
    }
}
