/*
 * Wraps a JSON reply of errno, errmsg and an integer data value into fields; parse returns null
 * only for a null object, and missing keys become 0 or empty.
 */
package com.qihoo360.videosdk.video.model;

import org.json.JSONObject;

public class SimpleResult
{
    public int errorCode;
    public String errorMessage;
    public int data;

    public static SimpleResult parse(JSONObject jo)
    {
        SimpleResult ret = null;
        if (jo != null) {
            ret = new SimpleResult();

            ret.errorCode = jo.optInt("errno");
            ret.errorMessage = jo.optString("errmsg");
            ret.data = jo.optInt("data");
        }
        return ret;
    }
}
