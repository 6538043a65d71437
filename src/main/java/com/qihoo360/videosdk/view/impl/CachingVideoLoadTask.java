/*
 * Fetches a video's detail off the UI thread for a ContainerNews21, resolves its play link to a
 * stream URI, caches it, and starts the shared list player on the UI thread. onPreExecute puts the
 * player in its initial state, doInBackground runs loadVideoInfo, and onPostExecute hands the
 * result to onVideoInfoLoaded. The detail goes into the owner's templateInfo, and into VideoCache
 * under the owner's template uniqueId only after the play link resolves, so a later click can play
 * it without a new fetch.
 */
package com.qihoo360.videosdk.view.impl;

import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import com.qihoo360.videosdk.util.TimeUtils2;
import com.qihoo360.videosdk.video.model.VideoCache;
import com.qihoo360.videosdk.video.model.VideoDetail;
import com.qihoo360.videosdk.video.net.Logger2;
import com.qihoo360.videosdk.video.net.NetUtil;
import com.qihoo360.videosdk.video.net.VideoLoader;
import com.qihoo360.videosdk.video.widget.VideoInfo;

import org.json.JSONObject;

class CachingVideoLoadTask extends AsyncTask {
	
		final ContainerNews21 owner;
		final String videoUrl;
		
		CachingVideoLoadTask(ContainerNews21 owner, String info) {
			this.owner = owner;
			this.videoUrl = info;
		}

		protected VideoDetail loadVideoInfo(String... params) {
			VideoDetail detail = null;
			try {
				detail = VideoLoader.getVideoDetail(videoUrl);
				if (detail != null && detail.errorCode == 0) {
					owner.templateInfo = detail;
					
					try {
						// Pipe characters are percent-encoded before the request, e.g. "a|b"
						// becomes "a%7Cb".
						String playLink = detail.playLink.replace("|", "%7C");
						String ret = NetUtil.getString(playLink, false);
						JSONObject json = new JSONObject(ret);
						detail.videoUri = Uri.parse(json.optJSONObject("data").optString("url"));

						VideoCache.getInstance().putVideo(owner.getTemplate().uniqueId, detail);
					} catch (Exception e) {
						if (Logger2.enabled)
							e.printStackTrace();
						// A detail whose play link cannot be resolved is discarded, so nothing is
						// cached and the UI step takes the failure branch.
						detail = null;
					}
				}
			} catch (Exception e) {
			}
			return detail;
		}

		protected void onVideoInfoLoaded(VideoDetail detail) {
			try {
				if (detail != null && detail.errorCode == 0) {
					owner.templateInfo = detail;
					if(owner.templateInfo.videoUri != null) {
						VideoInfo info = new VideoInfo();
						info.uri = owner.templateInfo.videoUri;
						// The duration is scaled by 1000 before formatting, e.g. 90 becomes 90000.
						info.title = TimeUtils2.formatDuration(owner.templateInfo.duration*1000);
						info.subtitle = owner.templateInfo.title;
						info.sourceType = owner.videoData;
						ContainerNews9.sharedPlayer.setVideoPlayData(info);
						ContainerNews9.sharedPlayer.setTempleteInfoData(owner.templateInfo);
						ContainerNews9.sharedPlayer.requestPlay();
					}
					
				} else {
					// Reached for a null result, a nonzero errorCode or an unresolved play link;
					// the loading indicator is hidden before the toast.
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
