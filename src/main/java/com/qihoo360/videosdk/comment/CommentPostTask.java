/*
 * Sends a like for one comment on a background thread, using the source id, tag and comment id
 * held by the item view. Only a result of 1 is saved to CommentStore as the comment's like state.
 * Nothing is done with the result on the UI thread.
 */
package com.qihoo360.videosdk.comment;

import android.os.AsyncTask;

import com.qihoo360.videosdk.storage.local.CommentStore;
import com.qihoo360.videosdk.video.net.CommentApi;

class CommentPostTask extends AsyncTask<String, Integer, Integer> {
    final InfoCommentItemView itemView;

    CommentPostTask(InfoCommentItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    protected Integer doInBackground(String... params) {
        Integer result = CommentApi.likeComment(itemView.getContext(), itemView.sourceId,
                itemView.sourceTag, itemView.commentItem.commentId);
        // 点赞成功后也需要保存
        if (result == 1) {
            CommentStore.setCommentLikeState(itemView.commentItem.commentId, result);
        }
        return result;
    }

    @Override
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);
    }
}
