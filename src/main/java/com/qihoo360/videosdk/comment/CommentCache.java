/*
 * Keeps a per-content copy of comment lists in CommentStore and merges a freshly fetched page with
 * an already shown one. loadComments and SaveCommentsRunnable both key the cache by
 * StringEncoder.encode(contentId), so saved comments come back through loadComments as a JSON
 * array. saveComments serializes on a new background thread.
 */
package com.qihoo360.videosdk.comment;

import android.content.Context;
import android.text.TextUtils;

import com.qihoo360.videosdk.comment.model.Comment;
import com.qihoo360.videosdk.common.codec.StringEncoder;
import com.qihoo360.videosdk.storage.local.CommentStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

/**
 * 评论的缓存
 *
 */
public class CommentCache {
    /**
     * Returns null when contentId is empty, nothing is cached, or the JSON fails to parse;
     * otherwise each array element becomes a Comment via Comment.fromJson.
     */
    public static List<Comment> loadComments(Context ctx, String contentId) {
        List<Comment> cachedComments = null;
        if (!TextUtils.isEmpty(contentId)) {
            String rawJson = CommentStore.getCommentCache(StringEncoder.encode(contentId));
            if (!TextUtils.isEmpty(rawJson)) {
                try {
                    JSONArray array = new JSONArray(rawJson);
                    if (array != null) {
                        List<Comment> list = new ArrayList<Comment>();
                        for (int i = 0; i < array.length(); i++) {
                            list.add(Comment.fromJson(array.optJSONObject(i)));
                        }
                        cachedComments = list;
                    }
                } catch (Throwable e) {
                }
            }
        }
        return cachedComments;
    }

    public static List<Comment> mergeComments(List<Comment> latest, List<Comment> cmts) {
        List<Comment> list = new ArrayList<Comment>();
        if (latest == null || latest.size() == 0) {
            if (cmts != null) {
                list.addAll(cmts);
            }
        } else if (cmts == null || cmts.size() == 0) {
            if (latest != null) {
                list.addAll(latest);
            }
        } else {
            // 取latest首尾中较新的一项，倒着遍历cmts，舍弃早于它的评论及与它相同的评论
            Comment A, B;
            A = latest.get(0);
            B = latest.get(latest.size() - 1);

            // Dates compare at one-second precision; a pdate in another format throws, and the
            // catch then returns an empty list, though cmts may already have lost entries.
            SimpleDateFormat dfat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date D1 = dfat.parse(A.pdate);
                Date D2 = dfat.parse(B.pdate);
                // Keeps the newer end of latest as the cutoff, e.g. latest [10:05, 10:00] gives
                // cutoff 10:05 held by its first item.
                if (D1.compareTo(D2) >= 0) {
                    // 覆盖
                    B = A;
                    D2 = D1;
                }
                // 倒着轮询cmts中的元素
                for (int i = cmts.size() - 1; i >= 0; i--) {
                    A = cmts.get(i);
                    int aa = D2.compareTo(dfat.parse(A.pdate));
                    if (aa > 0) {
                        cmts.remove(i);
                    } else if (aa == 0) {
                        if (B.equals(A)) {
                            // 需要舍弃
                            cmts.remove(i);
                        }
                    } else {
                        break;
                    }
                }
                // 得到最终结果
                list.addAll(cmts);
                list.addAll(latest);
            } catch (Throwable e) {
                e.printStackTrace();
            }

        }
        return list;
    }

    /**
     * The list is read later on the new thread, not at call time.
     */
    public static void saveComments(final Context ctx, final String contentId,
                                    final List<Comment> cmts) {
        if (!TextUtils.isEmpty(contentId)) {
            Thread thread = new Thread(new SaveCommentsRunnable(cmts, contentId));
            thread.start();
        }
    }

}
