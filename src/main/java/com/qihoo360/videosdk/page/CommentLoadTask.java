/*
 * Loads one page of comments in the background for the comment page and feeds them into its
 * adapter. In mode 1 it first publishes the hot comments through progress on page 1, then fetches
 * the regular list. In other modes it fetches the replies to the page's parent comment. The first
 * run also merges locally cached comments into the result. onPostExecute appends the rows,
 * advances pageNo and sets pull-to-load. On an empty or failed result it shows the empty state on
 * page 1, or appends the network-error marker on later pages.
 */
package com.qihoo360.videosdk.page;

import android.os.AsyncTask;

import com.qihoo360.videosdk.comment.CommentCache;
import com.qihoo360.videosdk.comment.model.CommentListResponse;
import com.qihoo360.videosdk.storage.local.CommentStore;
import com.qihoo360.videosdk.video.net.CommentApi;

class CommentLoadTask extends AsyncTask {

	final CommentInfoPage page;

	CommentLoadTask(CommentInfoPage page) {
		this.page = page;
	}

	protected Object fetchComments(String... params) {
		CommentListResponse ret = null;

		try {
			// commentKey is the sourceId in mode 1 and the parent comment id otherwise. The cache
			// lookup below reads it, so it must be set first.
			if (page.mode == 1) {
				if (page.pageNo == 1) {
					// publishProgress hands the hot comments to onProgressUpdate on the UI thread
					// before the main list request runs.
					publishProgress(new CommentListResponse[] { CommentApi.getHotComments(page, page.sourceId, page.sourceTag) });
				}
				ret = CommentApi.getCommentList(page, 1, null, page.sourceId, page.sourceTag, 5, page.pageNo);
				page.commentKey = page.sourceId;
			} else {
				ret = CommentApi.getCommentList(page, 2, page.parentComment.commentId, page.sourceId, page.sourceTag,
						5, page.pageNo);
				page.commentKey = page.parentComment.commentId;
			}

			// cacheLoaded keeps the cache merge to one run per page. cacheChanged is raised when
			// the cached list's size differs after the merge.
			if (!page.cacheLoaded) {
				page.cacheLoaded = true;
				page.cachedComments = CommentCache.loadComments(page, page.commentKey);
				if (page.cachedComments != null && page.cachedComments.size() > 0) {
					int n = page.cachedComments.size();
					ret.comments = CommentCache.mergeComments(ret.comments, page.cachedComments);
					if (n != page.cachedComments.size()) {
						page.cacheChanged = true;
					}
				}
			}
		} catch (Exception e) {
		}

		return ret;
	}

	/**
	 * Adds a label followed by at most five of the published comments; 8 comments give the label
	 * plus the first 5. The highlight is then stored one past the new count, so an empty adapter
	 * ends with 6 rows and a stored highlight of 7.
	 */
	protected void applyComments(CommentListResponse... result) {

		try {
			if (result != null && result.length > 0) {
				CommentListResponse r = result[0];
				if (r != null && r.comments != null && r.comments.size() > 0) {
					page.adapter.add(page.latestLabel);
					if (r.comments.size() > 5) {
						page.adapter.addAll(r.comments.subList(0, 5));
					} else {
						page.adapter.addAll(r.comments);
					}
					page.adapter.setHighlightIndex(page.adapter.getCount());
					page.adapter.notifyDataSetChanged();
				}
			}
		} catch (Exception e) {
		}

		super.onProgressUpdate(result);
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return fetchComments((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		try {
			page.stopRefresh();
			if (result != null) {
				CommentListResponse r = (CommentListResponse) result;

				if (r.comments != null && r.comments.size() > 0) {
					page.setEmptyState(false);
					if (page.adapter == null) {
						page.adapter = new CommentAdapter(page);
						page.listView.setAdapter(page.adapter);
					}
					// The hot label heads only the first page.
					if (page.pageNo == 1) {
						page.adapter.add(page.hotLabel);
					}
					page.adapter.addAll(r.comments);
					page.adapter.notifyDataSetChanged();
					// pageNo is bumped before the check below, so pageNo - 1 is the number of
					// pages loaded. With a total of 12, page 2 gives 10 < 12 and the check keeps
					// loading on. Page 3 gives 15 >= 12 and turns it off.
					page.pageNo++;

					// Pull-to-load stops when the server reports fewer than 5 in total or the
					// pages loaded so far already cover the total.
					if (r.total < 5 || r.total <= (page.pageNo - 1) * 5) {
						page.listView.setPullLoadEnable(false);
					} else {
						page.listView.setPullLoadEnable(true);
					}

					// Mode 1 saves the larger of the server total and the stored total, so this
					// path never lowers the stored count.
					if (page.mode == 1) {
						int pageTotal = CommentStore.getTotal(page.sourceId);
						int total = Math.max(r.total, pageTotal);
						CommentStore.setTotal(page.sourceId, total);
					}
					page.listView.onLoadFinished(1);
				} else {
					page.listView.setPullLoadEnable(false);
					page.listView.onLoadFinished(2);
					// On later pages the marker string is appended instead, which CommentAdapter
					// renders as a network-error row with a retry listener.
					if (page.pageNo == 1) {
						page.setEmptyState(true);
					} else {
						page.adapter.add("网络不给力");
						page.adapter.notifyDataSetChanged();
					}
				}
			} else {
				page.listView.setPullLoadEnable(false);
				page.listView.onLoadFinished(2);
				if (page.pageNo == 1) {
					page.setEmptyState(true);
				} else {
					page.adapter.add("网络不给力");
					page.adapter.notifyDataSetChanged();
				}
			}
		} catch (Exception e) {
		}

		super.onPostExecute(result);
	}

	@Override
	protected void onPreExecute() {
		page.setEmptyState(false);
		// The full loading view is shown only for the first page.
		if (page.pageNo == 1) {
			page.showLoading();
		}
		super.onPreExecute();
	}

	@Override
	protected void onProgressUpdate(Object[] params) {
		applyComments((CommentListResponse[]) params);
	}
}
