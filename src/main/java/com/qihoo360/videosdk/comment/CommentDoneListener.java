/*
 * Empty listener type; InfoPageCommentBar only stores an instance through its setter.
 */
package com.qihoo360.videosdk.comment;

public interface CommentDoneListener {
}
