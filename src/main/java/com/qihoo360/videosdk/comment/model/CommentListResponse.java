/*
 * Builds a page of comments from a server response in one of two layouts: a flat "data" array, or
 * a "data" object holding a "comments" array plus paging counters. Both parsers copy errno and
 * message and hand each array element to Comment.fromJson.
 */
package com.qihoo360.videosdk.comment.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommentListResponse {
    /**
     * Stays -1 when the response carries no errno.
     */
    public int errno = -1;
    public String message;

    public int next;
    public int pages;
    public int total;
    public List comments;

    /**
     * The flat layout has no paging info, so it reports one page with next 0 and total set to the
     * array size; for example, 3 items give pages 1 and total 3. Unlike sub_comment parsing, a
     * non-object entry adds a null to comments.
     */
    public static CommentListResponse parseFlatList(JSONObject data) {
        CommentListResponse response = null;
        if (data != null) {
            response = new CommentListResponse();
            response.errno = data.optInt("errno", -1);
            response.message = data.optString("message");
            JSONArray dataList = data.optJSONArray("data");
            if (dataList != null) {
                response.comments = new ArrayList();
                for (int i = 0 ; i < dataList.length(); i ++) {
                    JSONObject json = dataList.optJSONObject(i);
                    Comment comment = Comment.fromJson(json);
                    response.comments.add(comment);
                } 
                response.next = 0;
                response.pages = 1;
                response.total = dataList.length();
            }
        }
        return response;
    }
    
    /**
     * next, pages and total are read from the data object and are 0 when absent. They are still
     * set when the comments array is missing, in which case comments stays null.
     */
    public static CommentListResponse parseCommentList(JSONObject data) {
        CommentListResponse response = null;
        if (data != null) {
            response = new CommentListResponse();
            response.errno = data.optInt("errno", -1);
            response.message = data.optString("message");
            JSONObject dataObj = data.optJSONObject("data");
            if (dataObj != null) {
                JSONArray commentList = dataObj.optJSONArray("comments");
                if (commentList != null) {
                    response.comments = new ArrayList();
                    for (int i = 0 ; i < commentList.length(); i ++) {
                        JSONObject json = commentList.optJSONObject(i);
                        Comment comment = Comment.fromJson(json);
                        response.comments.add(comment);
                    }
                }

                response.next = dataObj.optInt("next");
                response.pages = dataObj.optInt("pages");
                response.total = dataObj.optInt("total");
            }
        }
        return response;
    }

}
