/*
 * Key and value pair that InfoPageCommentBar turns into page parameters.
 */
package com.qihoo360.videosdk.comment;

public class CommentKey {

    public String key;
    public String value;

    public CommentKey(String key, String value) {
        this.key = key;
        this.value = value;
    }

}
