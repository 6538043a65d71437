/*
 * Receives each fetch's start and end times, request, body (null on failure) and NetStatEntry
 * status.
 */
package com.qihoo360.videosdk.news.network;

import android.content.Context;

import com.qihoo360.videosdk.net.request.RequestBase;

public interface FetchCallback {
	public abstract void onFetched(Context context, long timeIn, long timeOut,
			RequestBase reqBase, String response, int netErrno);
}
