/*
 * Supplies the rows of the comment page's list, where Comment objects and plain marker items share
 * one ListDataAdapter. getItemViewType sorts each item into a comment row, a section label, a
 * network-error row or an empty-state row. getView builds a view for that kind, or reuses one,
 * reading the display mode, source ids and list from the shared page. Taps on the retry and empty
 * rows go back to the page through listener objects that hold this adapter.
 */
package com.qihoo360.videosdk.page;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qihoo360.videosdk.R;
import com.qihoo360.videosdk.comment.InfoCommentItemView;
import com.qihoo360.videosdk.comment.model.Comment;
import com.qihoo360.videosdk.ui.common.EmptyCommentView;
import com.qihoo360.videosdk.ui.common.NetErrorView;
import com.qihoo360.videosdk.util.DisplayUtils2;
import com.qihoo360.videosdk.video.widget.ListDataAdapter;

class CommentAdapter extends ListDataAdapter {

	/**
	 * Stored one past the position it is given, and -1 until set; for example setHighlightIndex(6)
	 * stores 7.
	 */
	private int highlightIndex = -1;
	/**
	 * While false, getView skips all building and binding and returns convertView as it was passed
	 * in.
	 */
	private boolean renderEnabled = true;

	final CommentInfoPage page;

	CommentAdapter(CommentInfoPage page) {
		this.page = page;
	}

	public void setHighlightIndex(int index) {
		highlightIndex = index + 1;
	}

	/**
	 * Non-Comment items are matched with equals against the page's two label objects and the two
	 * marker strings. Both labels fall through to type 1, and any other item takes the superclass
	 * type. Matching the hot label also writes position + 1 into highlightIndex as a side effect.
	 */
	public int getItemViewType(int position) {
		int itemViewType = 1;
		Object obj = getItem(position);
		if (obj instanceof Comment) {
			itemViewType = 0;
		} else if (page.hotLabel.equals(obj)) {
			highlightIndex = position + 1;
		} else if (page.latestLabel.equals(obj)) {
			// section label, rendered as type 1
		} else if ("网络不给力".equals(obj)) {
			itemViewType = 2;
		} else if ("暂无评论".equals(obj)) {
			itemViewType = 3;
		} else {
			itemViewType = super.getItemViewType(position);
		}
		return itemViewType;
	}

	@Override
	public int getViewTypeCount() {
		// ListView needs every type that getItemViewType returns to be below this count. Types 0
		// to 3 come from the checks above.
		return 5;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		try {
			if (renderEnabled) {
				switch (getItemViewType(position)) {
					case 0:
						InfoCommentItemView itemView = null;
						// The line limit is 200 in mode 0 and 8 otherwise. It is set only when a
						// row is first inflated, so a recycled row keeps the limit it was built
						// with.
						if (convertView == null) {
							itemView = InfoCommentItemView.inflateItem(page);
							itemView.setBackgroundColor(page.getResources().getColor(R.color.transparent));
							if (page.mode == 0) {
								itemView.setContentMaxline(200);
							} else {
								itemView.setContentMaxline(8);
							}
							convertView = itemView;
						} else {
							itemView = (InfoCommentItemView) convertView;
						}
						// Clears any animation left on a recycled row before it is bound to this
						// position's comment.
						itemView.hideZanAnimation();
						itemView.bindData(page.sourceId, page.sourceTag, (Comment) getItem(position));
						break;
					case 1:
						TextView tv = null;
						if (convertView == null) {
							tv = new TextView(page);
							tv.setGravity(Gravity.CENTER_VERTICAL);
							// Labels get 15dp of left padding and 5dp of top padding, with none on
							// the right or bottom.
							tv.setPadding(DisplayUtils2.dp2px(page, 15), DisplayUtils2.dp2px(page, 5), 0, 0);
							if (page.mode == 0) {
								tv.setBackgroundResource(R.color.news_comment_bg_gray);
							} else {
								tv.setBackgroundResource(R.color.news_comment_bg);
							}

							tv.setTextColor(page.getResources().getColor(com.qihoo360.videosdk.R.color.comment_commontext));
							tv.setTextSize(16);
							convertView = tv;
						} else {
							tv = (TextView) convertView;
						}
						// The label text is whatever toString returns for the stored label object.
						tv.setText(getItem(position).toString());
						break;
					case 2:
						// The error and empty rows carry no per-item data, so a recycled view of
						// the same type is returned as it is.
						if (convertView == null) {
							NetErrorView nev = new NetErrorView(page);
							nev.setContentGravity(Gravity.CENTER);
							nev.setRetryClickListener(new NetErrorClickListener(this));
							convertView = nev;
						}
						break;
					case 3:
						if (convertView == null) {
							EmptyCommentView ecv = new EmptyCommentView(page);
							ecv.setContainerGravity(Gravity.CENTER);
							ecv.setContainerClickListener(new EmptyViewClickListener(this));
							// Uses the list's height at the moment the row is created; a list that
							// has not been laid out gives a minimum of 0.
							ecv.setMinimumHeight(page.listView.getHeight() / 2);
							convertView = ecv;
						}
						break;
				}
			}
		} catch (Exception e) {
		}

		return convertView;
	}
}
