package com.qihoo360.videosdk;

/**
 * Holds the single array resource ID.
 */
public final class R$array {
    public static final int ignore_news_array;

    static {
        // Assigned in the static block, so it is read at run time rather than inlined into
        // callers.
        ignore_news_array = 2131492864;
    }
}
