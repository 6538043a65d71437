/*
 * Drag-end listener that finishes the comment page only when the drag reports it closed; otherwise
 * it does nothing.
 */
package com.qihoo360.videosdk.page;

import com.qihoo360.videosdk.ui.drag.DragChangeListener;

class CommentInfoCloser implements DragChangeListener {
	final CommentInfoPage page;

	CommentInfoCloser(CommentInfoPage page) {
		this.page = page;
	}

	@Override
	public void onDragEnd(boolean closed) {
		if (closed) {
			page.finish();
		}
	}
}
