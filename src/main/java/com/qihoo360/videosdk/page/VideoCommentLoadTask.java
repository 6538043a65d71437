/*
 * Fetches one page of comments for the current video in the background, keyed by its wapUrl and
 * rptId, and appends them to the video page's list. The first run also merges locally cached
 * comments. The total is raised to at least the number of comments fetched and to the stored
 * total, then shown in the comment bar and saved. pageNo advances only while the server reports a
 * next page.
 */
package com.qihoo360.videosdk.page;

import android.os.AsyncTask;

import com.qihoo360.videosdk.comment.CommentCache;
import com.qihoo360.videosdk.comment.model.CommentListResponse;
import com.qihoo360.videosdk.storage.local.CommentStore;
import com.qihoo360.videosdk.video.net.CommentApi;

class VideoCommentLoadTask extends AsyncTask {

	final NewsVideoPage page;

	VideoCommentLoadTask(NewsVideoPage page) {
		this.page = page;
	}

	protected Object fetchVideoComments(String... params) {
		CommentListResponse data = null;
		try {
			data = CommentApi.getCommentList(page, 1, null, page.newsInfo.wapUrl, page.newsInfo.rptId, 5, page.pageNo);

			// commentsShown keeps the cache merge to one run per page. commentsDirty is raised
			// when the cached list's size differs after merging.
			if (!page.commentsShown) {
				page.commentsShown = true;
				page.commentList = CommentCache.loadComments(page, page.newsInfo.wapUrl);
				if (page.commentList != null && page.commentList.size() > 0) {
					int n = page.commentList.size();
					data.comments = CommentCache.mergeComments(data.comments, page.commentList);
					if (n != page.commentList.size()) {
						page.commentsDirty = true;
					}
				}
			}

			// For example, a reported total of 3 with 5 comments becomes 5, and a stored total of
			// 8 then raises it to 8.
			if (data.total < data.comments.size()) {
				data.total = data.comments.size();
			}
			int cachedTotal = CommentStore.getTotal(page.newsInfo.wapUrl);
			data.total = Math.max(data.total, cachedTotal);
		} catch (Throwable e) {
		}

		return data;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return fetchVideoComments((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {

		try {
			// The count is taken before anything is added, so the final check can tell whether
			// this load added rows.
			int lastPos = page.adapter.getCount();

			if (result != null) {
				page.showStatus(0);

				CommentListResponse data = (CommentListResponse) result;

				if (data.errno == 0) {
					page.adapter.addAll(data.comments);
					page.adapter.notifyDataSetChanged();
					page.commentBar.setCommentNum(data.total);
					CommentStore.setTotal(page.newsInfo.wapUrl, data.total);

					if (data.next == 0) {
						page.listView.onLoadFinished(2);
						page.hasMoreComments = false;
					} else {
						page.listView.onLoadFinished(1);
						page.pageNo++;
					}
				} else {
					page.listView.onLoadFinished(2);
					page.hasMoreComments = false;
				}
			} else {
				page.listView.onLoadFinished(2);
			}

			// If the first page added no rows, loading stops, status 2 is shown and playback is
			// stopped.
			if (page.pageNo == 1 && lastPos >= page.adapter.getCount()) {
				page.listView.onLoadFinished(2);
				page.hasMoreComments = false;
				page.showStatus(2);
				page.videoPlayer.stopPlayback();
			}
		} catch (Exception e) {
		}

		super.onPostExecute(result);
	}
}
