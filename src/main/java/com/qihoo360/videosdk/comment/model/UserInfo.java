/*
 * Decodes a user JSON string into name, nickname and avatar URL, and picks the name to display.
 */
package com.qihoo360.videosdk.comment.model;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    public String userName;
    public String nickName;
    public String imgUrl;

    /**
     * Returns null for an empty string or for text that is not a JSON object; missing keys become
     * "".
     */
    public static UserInfo parse(String string) {
        if (!TextUtils.isEmpty(string)) {
            try {
                JSONObject json = new JSONObject(string);
                UserInfo result = new UserInfo();
                result.userName = json.optString("user_name");
                result.nickName = json.optString("nick_name");
                result.imgUrl = json.optString("img_url");
                return result;
            } catch (JSONException e) {}
        }

        return null;
    }

    /**
     * Prefers nickName; for example, nickName "" and userName "abc" gives "abc".
     */
    public String getDisplayName() {
        return TextUtils.isEmpty(nickName) ? userName : nickName;
    }
}
