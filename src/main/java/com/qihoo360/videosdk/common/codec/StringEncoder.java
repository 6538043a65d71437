package com.qihoo360.videosdk.common.codec;

import com.qihoo360.videosdk.util.PageKeyProvider;

/**
 * Turns an id (a url) into a short key usable as a preference name.
 */
public class StringEncoder {

    /**
     * Keys come from the same digest as PageKeyProvider, so keys made by either class match.
     */
    public static String encode(String text) {
        return PageKeyProvider.digest(text);
    }
}
