/*
 * GETs the channel list, parses it with the shared ChannelJsonParser and, before delivery, merges
 * it into the local ChannelDao table. The first successful fetch replaces the table outright.
 * Later fetches keep the local channels the server still lists, in their local order and
 * positions, and append new ones after them. ChannelListCallback is told once the table is
 * written, and the parser's timestamp is notified afterwards.
 */
package com.jaltelio.toutiao.net.request;

import com.android.volley.Response;
import com.jaltelio.toutiao.NewsApplication;
import com.jaltelio.toutiao.bean.ChannelItem;
import com.jaltelio.toutiao.db.ChannelDao;
import com.jaltelio.toutiao.net.parser.ChannelJsonParser;
import com.jaltelio.toutiao.util.AppSettings;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class ChannelListRequest extends BaseRequest {
    private Response.Listener<List<ChannelItem>> listener;

    private ChannelListCallback callback;

    @Override
    protected void onValidated(Object item) {
        validateChannels((List<ChannelItem>)item);
    }

    @Override
    protected Object parseResponse(String json) {
        return parseJson(json);
    }

    @Override
    protected void onParsed(Object response) {
        saveChannels((List<ChannelItem>)response);
    }

    public ChannelListRequest(RequestParams params, Response.Listener<List<ChannelItem>> listener, ChannelListCallback callback) {
        super(Method.GET, params.buildUrl(), ERROR_LISTENER);
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public Priority getPriority() {
        return Priority.HIGH;
    }

    protected List<ChannelItem> parseJson(String jsonData) {
        List<ChannelItem> channelItems = null;
        try {
            channelItems = ChannelJsonParser.getInstance().parseList(jsonData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return channelItems;
    }

    protected void saveChannels(List<ChannelItem> channelItems) {
        // Null or empty lists leave the table untouched and do not notify the callback.
        if (channelItems == null || channelItems.size() == 0) return;
        List<ChannelItem> listLocal = ChannelDao.getInstance(NewsApplication.getContext()).queryAll();

        // The flag defaults to true, so the very first save clears the table and stores the server
        // list as is.
        if (AppSettings.getBrowserBoolean("first_request_channellist",true)) {
            ChannelDao.getInstance(NewsApplication.getContext()).clearChannels();
            ChannelDao.getInstance(NewsApplication.getContext()).insertList(channelItems);
            AppSettings.setBrowserBoolean("first_request_channellist", false);
        } else {
            // Local items are taken in local order, and a local item is added once for each server
            // item sharing its id.
            List<ChannelItem> listIntersection = intersectChannels(listLocal,channelItems);
            // Example: local ids 1, 2, 3 with positions 1, 2, 5 and server ids 2, 3, 4, 5 give 2,
            // 3 from the intersection plus 4 and 5, both at position 5; channel 1 is dropped.
            List<ChannelItem> savingChannels = assignOrder(listIntersection,channelItems,maxOrder(listLocal));
            if(savingChannels!=null&&savingChannels.size()>0) {
                ChannelDao.getInstance(NewsApplication.getContext()).clearChannels();
                ChannelDao.getInstance(NewsApplication.getContext()).insertList(savingChannels);
            }
        }
        if (callback != null) {
            callback.onChannelsSaved();
        }
    }

    /**
     * Only forwards to BaseRequest's empty hook.
     */
    protected void validateChannels(List<ChannelItem> channelItems) {
        super.onValidated(channelItems);
    }

    @Override
    protected void onFinished() {
        // Runs after saveChannels, since onFinished follows onParsed.
        ChannelJsonParser.getInstance().notifyTimestamp();
    }

    @Override
    protected Response.Listener<List<ChannelItem>> getListener() {
        return listener;
    }

    /** 求本地和刚请求回来的交集*/
    private ArrayList<ChannelItem>intersectChannels(List<ChannelItem> local,List<ChannelItem> request){
        ArrayList<ChannelItem> list = new ArrayList<ChannelItem>();
        for(ChannelItem item1:local){
            for(ChannelItem item2:request){
                if(item1.getChannelId()==item2.getChannelId()){
                    list.add(item1);
                }
            }
        }
        return list;
    }

    /** 把本地列表没有的频道追加到末尾，位置设为 maxPosition */
    private List<ChannelItem> assignOrder(List<ChannelItem> savedChannels, List<ChannelItem> requestedChannels, int maxPosition){
        boolean isExisted = false;
        List<ChannelItem> newChannels = new ArrayList<ChannelItem>();
        // With no channels in common, the server list is appended unchanged, keeping its own
        // positions.
        if(savedChannels.size()==0){
            savedChannels.addAll(requestedChannels);
        }else{
            for (ChannelItem item2 : requestedChannels) {
                for (ChannelItem item1 : savedChannels) {
                    if (item2.getChannelId() == item1.getChannelId()) {
                        isExisted = true;
                        break;
                    }
                }
                if (!isExisted) {
                    // Every new channel gets the same position, the current local maximum.
                    item2.setPosition(maxPosition);
                    newChannels.add(item2);
                }
                isExisted = false;
            }
            savedChannels.addAll(newChannels);
        }
        return savedChannels;
    }

    /**
     * Starts at 1, so an empty list or positions all below 2 give 1.
     */
    private int maxOrder(List<ChannelItem> list){
        int maxOrder = 1;
        for(ChannelItem item:list){
            maxOrder = item.getPosition()> maxOrder ? item.getPosition():maxOrder;
        }
        return maxOrder;
    }
}
