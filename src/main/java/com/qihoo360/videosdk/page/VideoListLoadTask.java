/*
 * Runs VideoLoader.doAction for the constructor's video id and category off the UI thread, then
 * passes the SimpleResult on to AsyncTask's onPostExecute. The values given to execute are not
 * read by fetchVideoList.
 */
package com.qihoo360.videosdk.page;

import android.os.AsyncTask;

import com.qihoo360.videosdk.video.model.SimpleResult;
import com.qihoo360.videosdk.video.net.VideoLoader;

class VideoListLoadTask extends AsyncTask {

	final NewsVideoPage page;
	final int category;
	final String videoId;

	VideoListLoadTask(NewsVideoPage page, String videoId, int category) {
		this.page = page;
		this.videoId = videoId;
		this.category = category;
	}

	protected SimpleResult fetchVideoList(String... params) {
		return VideoLoader.doAction(videoId, category);
	}

	protected void applyVideoList(SimpleResult result) {
		super.onPostExecute(result);
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return fetchVideoList((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		applyVideoList((SimpleResult) result);
	}
}
