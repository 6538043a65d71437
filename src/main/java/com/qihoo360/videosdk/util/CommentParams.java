package com.qihoo360.videosdk.util;

import android.os.Bundle;

import com.qihoo360.videosdk.comment.CommentKey;
import com.qihoo360.videosdk.news2.WebPageOpener;

public class CommentParams {

    /** The bundle the host's page opener gets for a commented item: its title and url. */
    public static Bundle build(CommentKey key) {
        Bundle b = new Bundle();
        // key.key is passed as the title and key.value as the url.
        b.putString(WebPageOpener.titleKey, key.key);
        b.putString(WebPageOpener.urlKey, key.value);
        return b;
    }
}
