/*
 * Parses one comment JSON object into a Comment by copying flat fields with optString/optInt
 * defaults, turning the user_info and reply_to strings into UserInfo objects, reading sub_num out
 * of the ext string, and calling itself on each sub_comment entry to build nested replies. The raw
 * object is kept for getJson, and equality is decided by commentId.
 */
package com.qihoo360.videosdk.comment.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Comment {
    /**
     * Source object as received, handed back unchanged by getJson.
     */
    public JSONObject json;

    /*评论id */
    public String commentId = ""; //id

    public String pid;

    public String pageId; //page_id

    public String uid; //用户uid

    public UserInfo userInfo; //user_info

    public UserInfo replyTo; //reply_to
        
    public String content; //message

    /*评论点赞数*/
    public int likes; //likes

    public String ip; //ip

    /*评论状态*/
    public int status; //status

    public String pdate; //pdate

    public String anonymous; //anonymous

    public String ext;

    public int subNext;

    public int subNum;

    /*楼中楼 */
    public List subComments;

    /**
     * Returns null only for null input; missing keys become "" or 0, as optString and optInt give.
     */
    public static Comment fromJson(JSONObject json) {
        Comment result = null;
        if (json != null) {
            result = new Comment();

            result.json = json;
            
            result.commentId = json.optString("id");
            result.pid = json.optString("pid");
            result.pageId = json.optString("page_id");
            result.uid = json.optString("uid");

            // Both fields arrive as JSON text and are parsed again; if the text is absent or is
            // not a JSON object, UserInfo.parse returns null.
            result.userInfo = UserInfo.parse(json.optString("user_info"));
            result.replyTo = UserInfo.parse(json.optString("reply_to"));

            result.content = json.optString("message");
            result.likes = json.optInt("likes");
            result.ip = json.optString("ip");
            result.status = json.optInt("status");
            result.pdate = json.optString("pdate");
            result.anonymous = json.optString("anonymous");
            result.ext = json.optString("ext");

            // An empty or non-JSON ext makes the JSONObject constructor throw, and the catch
            // leaves subNum at 0.
            if (result.ext != null) {
                try {
                    JSONObject extJson = new JSONObject(result.ext);
                    result.subNum = extJson.optInt("sub_num");
                } catch (Exception e) {
                }
            }

            result.subNext = json.optInt("sub_next");

            // subComments stays null when sub_comment is missing or empty; entries that are not
            // objects come back null from fromJson and are skipped.
            JSONArray others = json.optJSONArray("sub_comment");
            if (others != null && others.length() > 0) {
                result.subComments = new ArrayList();
                for (int i = 0 ; i < others.length(); i ++) {
                    JSONObject one = others.optJSONObject(i);
                    Comment other = Comment.fromJson(one);
                    if (other != null) {
                        result.subComments.add(other);
                    }
                }
            }
        }

        return result;
    } 

    public JSONObject getJson() {
        return json;
    }

    /**
     * Compares by commentId; for an argument that is not a Comment, or a null commentId whose
     * exception is caught, it falls back to identity equality.
     */
    @Override
    public boolean equals(Object o) {
        try {
            if (o instanceof Comment) {
                Comment comment = (Comment) o;
                return this.commentId.equals(comment.commentId);
            }
        } catch (Exception e) {
        }
        return super.equals(o);
    } 
}
