/*
 * Listener that, when notified, marks the comment page's comment icon view as selected.
 */
package com.qihoo360.videosdk.page;

import com.qihoo360.videosdk.comment.Listener;

class CommentBarClickHandler implements Listener {
	final CommentInfoPage page;

	CommentBarClickHandler(CommentInfoPage page) {
		this.page = page;
	}

	@Override
	public void onNotify() {
		page.commentIconView.setSelected(true);
	}
}
