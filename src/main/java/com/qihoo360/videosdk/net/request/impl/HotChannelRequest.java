/*
 * Builds the hot-channel request address from device and app facts that are read again on each
 * getUrl call: a digest of the device id, the user id, the host app's version code, the device
 * model, the network type and the OS API level.
 */
package com.qihoo360.videosdk.net.request.impl;

import android.os.Build;

import com.qihoo360.videosdk.SdkConfig;
import com.qihoo360.videosdk.net.request.RequestBase;
import com.qihoo360.videosdk.util.AppUtils;
import com.qihoo360.videosdk.util.NetworkUtils2;
import com.qihoo360.videosdk.util.PageKeyProvider;

import java.net.URLEncoder;

public class HotChannelRequest extends RequestBase {

    @Override
    public String getUrl() {
        StringBuilder sbURL = new StringBuilder(SdkConfig.server("http://video.example") + "/hotrizon/channel");
        sbURL.append("?m=").append(PageKeyProvider.digest(SdkConfig.getDeviceId()));
        sbURL.append("&m2=").append(SdkConfig.getUid());
        sbURL.append("&vc=").append(String.valueOf(AppUtils.getVersionCode(SdkConfig.getContext(), SdkConfig.getContext().getPackageName())));
        // The model name can contain spaces or symbols, so it is URL-encoded; every other value is
        // appended as returned.
        sbURL.append("&sys=").append(URLEncoder.encode(Build.MODEL));
        sbURL.append("&net=").append(NetworkUtils2.getNetworkType(SdkConfig.getContext()));
        sbURL.append("&os=").append(String.valueOf(Build.VERSION.SDK_INT));
        return sbURL.toString();
    }
}
