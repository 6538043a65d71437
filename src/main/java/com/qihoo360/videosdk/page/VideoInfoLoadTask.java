/*
 * Loads a video's details in the background and publishes progress codes 1 to 4 as stages finish,
 * so the UI updates before the whole task ends. Stage 1 stores the detail on the page, stage 2
 * resolves the real play URL, stage 3 fetches the like and dislike counts, and stage 4 follows the
 * comment permission check. On the UI thread, applyProgress binds the info, starts playback and
 * shows the counts; code 4 has no branch there. applyVideoInfo either clears the status or saves
 * the id and request for a retry, shows the error status and stops playback.
 */
package com.qihoo360.videosdk.page;

import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.qihoo360.videosdk.comment.CommentKey;
import com.qihoo360.videosdk.template.BaseTemplate;
import com.qihoo360.videosdk.storage.local.CommentStore;
import com.qihoo360.videosdk.util.TimeUtils2;
import com.qihoo360.videosdk.video.model.VideoDetail;
import com.qihoo360.videosdk.video.net.CommentApi;
import com.qihoo360.videosdk.video.net.NetUtil;
import com.qihoo360.videosdk.video.net.VideoLoader;
import com.qihoo360.videosdk.video.widget.VideoInfo;

import org.json.JSONArray;
import org.json.JSONObject;

class VideoInfoLoadTask extends AsyncTask {

	final NewsVideoPage page;
	final String videoId;
	final BaseTemplate request;

	VideoInfoLoadTask(NewsVideoPage page, String videoId, BaseTemplate request) {
		this.page = page;
		this.videoId = videoId;
		this.request = request;
	}

	protected VideoDetail fetchVideoInfo(String... params) {
		VideoDetail videoInfo = null;

		try {
			videoInfo = VideoLoader.getVideoDetail(videoId);

			request.toJsonString();

			if (videoInfo != null && videoInfo.errorCode == 0) {
				// Set before code 1 is published, because applyProgress reads page.newsInfo rather
				// than a passed value.
				page.newsInfo = videoInfo;
				publishProgress(new Integer[] { 1 });// 视频信息加载完成
				// Each inner try lets a failed stage skip only its own progress code. If the link
				// fetch fails, code 2 is never sent and playback is not started, but the counts
				// are still fetched.
				try {
					// The pipe character is escaped to %7C before the request. A data.url that is
					// empty or equal to the text null leaves videoUri unchanged.
					String ret = NetUtil.getString(videoInfo.playLink.replace("|", "%7C"), false);
					JSONObject json = new JSONObject(ret);
					JSONObject data = json.optJSONObject("data");
					String realLink = data.optString("url");

					if (!TextUtils.isEmpty(realLink) && !"null".equals(realLink)) {
						videoInfo.videoUri = Uri.parse(realLink);
					}
					publishProgress(new Integer[] { 2 });// 视频链接加载完成
				} catch (Exception e) {
					if (page.debugMode) {
						e.printStackTrace();
					}
				}

				try {
					// The counts are reset to 0 first, so a failed fetch or a missing zcGet shows
					// 0.
					page.newsInfo.ext.zanCount = 0;
					page.newsInfo.ext.caiCount = 0;
					if (!TextUtils.isEmpty(videoInfo.ext.zcGet)) {
						String ret = NetUtil.getString(videoInfo.ext.zcGet, false);
						JSONObject json = new JSONObject(ret);
						JSONArray data = json.optJSONArray("data");
						// Only the first entry of the data array is read.
						JSONObject item = data.optJSONObject(0);
						page.newsInfo.ext.zanCount = item.optInt("zan");
						page.newsInfo.ext.caiCount = item.optInt("cai");
					}
					publishProgress(new Integer[] { 3 });// 赞踩数加载完成
				} catch (Exception e) {
					if (page.debugMode) {
						e.printStackTrace();
					}
				}

				// When the permission check allows, the zmt id is added to the pending keys;
				// otherwise it is removed.
				if (page.newsInfo.zmt != null && page.newsInfo.zmt.attGet != null) {
					page.newsInfo.zmt.allowed = CommentApi.checkCommentPermission(page,
							page.newsInfo.zmt.attGet);
					if (page.newsInfo.zmt.allowed) {
						CommentApi.addPendingKey(page.newsInfo.zmt.id);
					} else {
						CommentApi.removePendingKey(page.newsInfo.zmt.id);
					}
				}
				publishProgress(new Integer[] { 4 });
			}
		} catch (Exception e) {
		}

		return videoInfo;
	}

	protected void applyVideoInfo(VideoDetail info) {

		try {
			if (info != null && info.errorCode == 0) {
				page.showStatus(0);
			} else {
				// RetryPlayClickListener reads this id and request when the user retries.
				page.pendingVideoId = videoId;
				page.selectedItem = request;
				page.showStatus(1);
				if (page.videoPlayer != null) {
					page.videoPlayer.stopPlayback();
				}
				Toast.makeText(page, "视频播放失败", Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
		}

		super.onPostExecute(info);
	}

	protected void applyProgress(Integer... values) {
		try {
			int value = values[0].intValue();
			if (value == 1) {
				page.bindVideoInfo(page.newsInfo);
			} else if (value == 2) {
				// Comment paging restarts at page 1 for the new video.
				page.pageNo = 1;
				if (page.commentBar != null) {
					page.commentBar.bind(page.newsInfo.wapUrl, page.newsInfo.rptId,
							new CommentKey(page.newsInfo.title, page.newsInfo.wapUrl));
				}
				page.adapter.setCommentIds(page.newsInfo.wapUrl, page.newsInfo.rptId);

				if (page.newsInfo.videoUri != null) {
					VideoInfo dataSource = new VideoInfo();
					dataSource.posterPath = page.newsInfo.wapUrl;
					dataSource.uri = page.newsInfo.videoUri;
					// The duration is multiplied by 1000 before formatting; for example 95 becomes
					// 95000.
					dataSource.title = TimeUtils2.formatDuration(page.newsInfo.duration * 1000);
					// startPosition is copied once and then cleared, so only this load receives
					// it.
					if (page.startPosition > 0) {
						dataSource.type = page.startPosition;
						page.startPosition = 0;
					}

					dataSource.subtitle = page.newsInfo.title;
					dataSource.sourceType = page.videoInfo;
					page.videoPlayer.setVideoPlayData(dataSource);
					page.videoInfo.rawUrl = page.newsInfo.wapUrl;
					page.videoPlayer.requestPlay();
					page.hasMoreComments = true;
				} else {
					page.videoPlayer.stopPlayback();
					Toast.makeText(page, "视频播放失败", Toast.LENGTH_SHORT).show();
				}

				// Runs whether or not a video URI was resolved.
				page.loadVideoSource(page.newsInfo);
			} else if (value == 3) {
				page.likeView.setText(page.newsInfo.ext.zanCount + "");
				page.dislikeView.setText(page.newsInfo.ext.caiCount + "");
				page.likeView.setSelected(false);
				page.dislikeView.setSelected(false);

				// A stored vote of 1 selects like and 2 selects dislike. Any other value leaves
				// both unselected.
				int vote = CommentStore.getVote(page.newsInfo.wapUrl);
				if (vote == 1) {
					page.likeView.setSelected(true);
				} else if (vote == 2) {
					page.dislikeView.setSelected(true);
				}
			}
		} catch (Exception e) {
			if (page.debugMode) {
				e.printStackTrace();
			}
		}

		super.onProgressUpdate(values);
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return fetchVideoInfo((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		applyVideoInfo((VideoDetail) result);
	}

	@Override
	protected void onPreExecute() {
		// The player is prepared and the status cleared before the background fetch starts.
		page.videoPlayer.preparePlayback();
		page.showStatus(0);
		super.onPreExecute();
	}

	@Override
	protected void onProgressUpdate(Object[] values) {
		applyProgress((Integer[]) values);
	}
}
