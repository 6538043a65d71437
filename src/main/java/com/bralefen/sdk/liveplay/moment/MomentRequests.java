/*
 * Queues GET requests through HttpClient for one relate id: the number of its moments and a page
 * of its moment list. The count request wraps the caller's listener in a MomentCountListener. The
 * list request gives the listener to the request directly.
 */
package com.bralefen.sdk.liveplay.moment;

import android.text.TextUtils;

import com.bralefen.sdk.hjbase.network.HttpClient;
import com.bralefen.sdk.hjbase.network.HttpConstant;
import com.bralefen.sdk.hjbase.network.Request.ModelRequest;
import com.bralefen.sdk.hjbase.network.Request.ModelRequestListener;
import com.bralefen.sdk.liveplay.record.bean.MomentBean;

/**
 * 精彩片段数量和精彩片段列表的请求。
 */
public class MomentRequests {

    public static void requestMomentCount(ModelRequestListener<Integer> listener, String relateId) {
        MomentCountListener countListener = new MomentCountListener(listener);
        ModelRequest count = new ModelRequest(HttpConstant.FEED.MOMENT_COUNT, countListener);
        count.addGetParameter("relateid", relateId);
        HttpClient.addRequest(count);
    }

    public static void requestMomentList(ModelRequestListener<MomentBean> listener, String relateId, String offset) {
        // A null or empty offset becomes "0", so a call without an offset asks for the list from
        // its start.
        if (TextUtils.isEmpty(offset)) {
            offset = "0";
        }
        ModelRequest request = new ModelRequest(HttpConstant.FEED.MOMENT_LIST, listener);
        request.addGetParameter("relateid", relateId);
        request.addGetParameter("offset", String.valueOf(offset));
        HttpClient.addRequest(request);
    }

}
