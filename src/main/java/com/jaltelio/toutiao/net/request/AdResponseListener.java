/*
 * Starts the platform download for an ad link, using the context, ad item and resultCode held by
 * the owning AdDownloadRequest.
 */
package com.jaltelio.toutiao.net.request;

import com.android.volley.Response;
import com.jaltelio.toutiao.bean.adbean.AdLink;
import com.jaltelio.toutiao.fragment.ad.ApkDownloader;

class AdResponseListener implements Response.Listener {
    final AdDownloadRequest adRequest;

    AdResponseListener(AdDownloadRequest request){
        adRequest = request;
    }

    @Override
    public void onResponse(Object response) {
        displayAd((AdLink) response);
    }

    /*
    * 调用平台下载
    * */
    public void displayAd(AdLink response){
        String dstLink = response.getUrl();
        String clickId = response.getLabel();
        try {
            // Any exception thrown by the downloader is caught and dropped, so a failed download
            // reports nothing here.
            new ApkDownloader().download(adRequest.context, clickId, dstLink,adRequest.adItem, adRequest.resultCode);
        }catch (Exception e){
        }
    }

}
