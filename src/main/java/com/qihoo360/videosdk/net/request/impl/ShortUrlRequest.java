/*
 * Builds the short-link request for one target address and adds a token that ties the raw target
 * URL to the current second.
 */
package com.qihoo360.videosdk.net.request.impl;

import com.qihoo360.videosdk.SdkConfig;
import com.qihoo360.videosdk.net.request.RequestBase;
import com.qihoo360.videosdk.util.PageKeyProvider;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 获取短链接的请求
 */
public class ShortUrlRequest extends RequestBase {
    public final String url;

    public ShortUrlRequest(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        StringBuilder sbUrl = new StringBuilder();
        sbUrl.append(SdkConfig.server("http://mobile.example") + "/service/shorturl");
        sbUrl.append("?uid=" + SdkConfig.getUid());
        sbUrl.append("&sign=" +SdkConfig.getSign());
        sbUrl.append("&video_sdk_version=" + SdkConfig.getVideoSdkVersion());
        sbUrl.append("&sdkv=3");

        try {
            // If encoding fails, the url parameter is left out and the build goes on.
            sbUrl.append("&url=" + URLEncoder.encode(url, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
        }

        final String tag = "YOUR_SHORTURL_TOKEN_SECRET";
        try {
            // Whole seconds since the epoch: currentTimeMillis 1234567 gives "1234", and the token
            // becomes "1234|" followed by the digest of tag + "1234" + the raw url.
            String timestamp = "" + System.currentTimeMillis()/ 1000;
            String token = timestamp + "|" + PageKeyProvider.digest(tag + timestamp + url);
            // The token is encoded as well, because it contains a bar and the digest output.
            sbUrl.append("&token=" + URLEncoder.encode(token, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
        }

        sbUrl.append("&f=json");
        return sbUrl.toString();
    }
}
