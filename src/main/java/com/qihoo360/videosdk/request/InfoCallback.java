/*
 * Handles the response to an info request by reading its errno and data object and delivering an
 * InfoData, or null, to the listener.
 */
package com.qihoo360.videosdk.request;

import android.content.Context;

import com.qihoo360.videosdk.net.request.RequestBase;
import com.qihoo360.videosdk.news.network.FetchCallback;

import org.json.JSONObject;

/**
 * Parses the info response. Unparsable JSON, or any failure while handling it, reports null info
 * to the listener.
 */
final class InfoCallback implements FetchCallback {

    final InfoListener listener;

    InfoCallback(InfoListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFetched(Context context, long begTime, long procbegTime, RequestBase request,
            String response, int result) {

        try {
            JSONObject json = new JSONObject(response);
            int errno = json.optInt("errno");

            // An errno of 0, or no errno field at all because optInt defaults to 0, counts as
            // success; a success without a data object still delivers null, because fromJson
            // returns null for it.
            if (errno == 0) {
                JSONObject dataJson = json.optJSONObject("data");
                InfoData info = InfoData.fromJson(dataJson);

                if (listener != null) {
                    listener.onInfo(request, info);
                }

            } else {

                if (listener != null) {
                    listener.onInfo(request, null);
                }
            }

        } catch (Exception e) {
            if (listener != null) {
                listener.onInfo(request, null);
            }
        }
    }
}
