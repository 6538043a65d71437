/*
 * Fetches a video's detail off the UI thread for a ContainerNews9, resolves its play link to a
 * stream URI, and starts the shared player on the UI thread. onPreExecute shows the player's
 * initial state, doInBackground runs loadVideoInfo, and onPostExecute passes the result to
 * onVideoInfoLoaded. The detail is stored in the owner's videoInfo but is not added to VideoCache.
 */
package com.qihoo360.videosdk.view.impl;

import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import com.qihoo360.videosdk.util.TimeUtils2;
import com.qihoo360.videosdk.video.net.Logger2;
import com.qihoo360.videosdk.video.net.NetUtil;
import com.qihoo360.videosdk.video.net.VideoLoader;
import com.qihoo360.videosdk.video.model.VideoDetail;
import com.qihoo360.videosdk.video.widget.VideoInfo;

import org.json.JSONObject;

class VideoLoadTask extends AsyncTask {
	
		final ContainerNews9 owner;
		final String videoUrl;
		
		VideoLoadTask(ContainerNews9 owner, String info) {
			this.owner = owner;
			this.videoUrl = info;
		}

		protected VideoDetail loadVideoInfo(String... params) {
			VideoDetail detail = null;
			try {
				detail = VideoLoader.getVideoDetail(videoUrl);
				// Only a detail with errorCode 0 gets a stream URI; others are returned as they
				// are, and the UI step reports failure.
				if (detail != null && detail.errorCode == 0) {
					owner.videoInfo = detail;
					
					try {
						// Pipe characters are percent-encoded before the request, e.g. "a|b"
						// becomes "a%7Cb".
						String playLink = detail.playLink.replace("|", "%7C");
						String ret =NetUtil.getString(playLink, false);
						JSONObject json = new JSONObject(ret);
						detail.videoUri = Uri.parse(json.optJSONObject("data").optString("url"));
					} catch (Exception e) {
						// A failed resolution keeps the detail without a new URI, and the URI
						// check in the UI step decides what happens next.
						if (Logger2.enabled)
							e.printStackTrace();
					}
				}
			} catch (Exception e) {
			}
			return detail;
		}

		protected void onVideoInfoLoaded(VideoDetail detail) {
			try {
				if (detail != null && detail.errorCode == 0) {
					owner.videoInfo = detail;
					// A detail without a URI skips playback and shows a toast.
					if(owner.videoInfo.videoUri!=null) {//添加保护
						VideoInfo info = new VideoInfo();
						info.uri = owner.videoInfo.videoUri;
						// The duration is scaled by 1000 before formatting, e.g. 90 becomes 90000.
						info.title = TimeUtils2.formatDuration(owner.videoInfo.duration*1000);
						info.subtitle = owner.videoInfo.title;
						info.sourceType = owner.newsItem;
						ContainerNews9.sharedPlayer.setVideoPlayData(info);
						ContainerNews9.sharedPlayer.setTempleteInfoData(owner.videoInfo);
						ContainerNews9.sharedPlayer.requestPlay();
					} else {
						if (ContainerNews9.sharedPlayer != null) {
							ContainerNews9.sharedPlayer.hideLoading();
						}
						Toast.makeText(owner.getContext(), "视频播放失败", Toast.LENGTH_SHORT).show();
					}
					
				} else {
					// A null result or a nonzero errorCode hides the loading indicator before the
					// toast.
					if (ContainerNews9.sharedPlayer != null) {
						ContainerNews9.sharedPlayer.hideLoading();
					}
					Toast.makeText(owner.getContext(), "视频播放失败", Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
			}
			super.onPostExecute(detail);
		}

		@Override
		protected Object doInBackground(Object... params) {
			return loadVideoInfo((String[]) params);
		}

		@Override
		protected void onPostExecute(Object result) {
			onVideoInfoLoaded((VideoDetail) result);
		}
		
		@Override
		protected void onPreExecute() {
			ContainerNews9.sharedPlayer.showInitialState();
			super.onPreExecute();
		}

}
