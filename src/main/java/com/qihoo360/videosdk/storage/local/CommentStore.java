/*
 * Keeps comment and vote state in one private preferences file, reached through
 * SdkConfig.getContext(), so that context must be available before any call. Each kind of value
 * has its own key prefix ("cache_", "total_", "like_", "vote_", "reply_", "zan_", "zanflag_") plus
 * an id. Every int read falls back to 0 when nothing is stored. Writes go through apply.
 */
package com.qihoo360.videosdk.storage.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.qihoo360.videosdk.SdkConfig;

/**
 * What the user did and saw on comments and votes, kept across runs: cached comment lists,
 * comment totals, like and vote states, local like counts.
 */
public class CommentStore {

    private static final String PREF_NAME = "video_sdk_comments";

    private static SharedPreferences prefs() {
        return SdkConfig.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static String getCommentCache(String key) {
        // Returns null when no list has been cached under this key.
        return prefs().getString("cache_" + key, null);
    }

    public static void putCommentCache(String key, String json) {
        prefs().edit().putString("cache_" + key, json).apply();
    }

    public static int getTotal(String id) {
        return prefs().getInt("total_" + id, 0);
    }

    public static void setTotal(String id, int total) {
        prefs().edit().putInt("total_" + id, total).apply();
    }

    /** Comment count of a news item (the total its comment list reported). */
    public static int getCommentCount(String id) {
        // This returns the same stored value as getCommentNum and getTotal, so setTotal updates
        // all three.
        return getTotal(id);
    }

    public static int getCommentNum(String id) {
        return getTotal(id);
    }

    public static int getLikeState(String id) {
        return prefs().getInt("like_" + id, 0);
    }

    public static void setLikeState(String id, int state) {
        prefs().edit().putInt("like_" + id, state).apply();
    }

    /** 1 up, 2 down, 0 not voted. */
    public static int getVote(String id) {
        // Because the default is 0, an id that was never voted on reads as not voted.
        return prefs().getInt("vote_" + id, 0);
    }

    public static void saveVote(String id, int type) {
        prefs().edit().putInt("vote_" + id, type).apply();
    }

    public static int getReplyCount(String commentId) {
        return prefs().getInt("reply_" + commentId, 0);
    }

    public static int getZanCount(String commentId) {
        return prefs().getInt("zan_" + commentId, 0);
    }

    public static void setZanCount(String commentId, int count) {
        prefs().edit().putInt("zan_" + commentId, count).apply();
    }

    public static int getZanFlag(String commentId) {
        // This reads the same "zanflag_" entry that setCommentLikeState writes.
        return prefs().getInt("zanflag_" + commentId, 0);
    }

    public static void setCommentLikeState(String commentId, int state) {
        prefs().edit().putInt("zanflag_" + commentId, state).apply();
    }
}
