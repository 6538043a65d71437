/*
 * Writes a comment list to CommentStore as a JSON array of each comment's getJson, keyed by the
 * encoded contentId that CommentCache.loadComments reads. A null list writes nothing, and any
 * failure is swallowed, leaving the previously cached value in place.
 */
package com.qihoo360.videosdk.comment;

import com.qihoo360.videosdk.comment.model.Comment;
import com.qihoo360.videosdk.common.codec.StringEncoder;
import com.qihoo360.videosdk.storage.local.CommentStore;

import java.util.List;

import org.json.JSONArray;

final class SaveCommentsRunnable implements Runnable {
    final List<Comment> cmts;
    final String contentId;

    SaveCommentsRunnable(List<Comment> cmts, String contentId) {
        this.cmts = cmts;
        this.contentId = contentId;
    }

    @Override
    public void run() {
        try {
            JSONArray array = new JSONArray();
            if (cmts != null) {
                for (Comment item : cmts) {
                    array.put(item.getJson());
                }

                CommentStore.putCommentCache(StringEncoder.encode(contentId), array.toString());
            }
        } catch (Throwable e) {
        }
    }
}
