/*
 * Runnable that calls the comment page's reload when run, so a reload can be posted as a task.
 */
package com.qihoo360.videosdk.page;

class CommentInfoReloader implements Runnable {
	final CommentInfoPage page;

	CommentInfoReloader(CommentInfoPage page) {
		this.page = page;
	}

	@Override
	public void run() {
		page.reload();
	}
}
