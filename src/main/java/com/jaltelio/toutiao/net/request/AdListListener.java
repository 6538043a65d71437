/*
 * Takes the ad list parsed by AdListRequest and uses only its first ad, caching it under the key
 * "ad" and starting an AdReportThread for it.
 */
package com.jaltelio.toutiao.net.request;

import com.android.volley.Response;
import com.jaltelio.toutiao.bean.adbean.AdItem;
import com.jaltelio.toutiao.fragment.ad.AdReportThread;
import com.jaltelio.toutiao.util.AdCache;

import java.util.List;

class AdListListener implements Response.Listener {
    final AdListRequest adRequest;

    AdListListener(AdListRequest request){
        adRequest = request;
    }

    @Override
    public void onResponse(Object response) {
        onAdsReceived((List<AdItem>) response);
    }


    public void onAdsReceived(List<AdItem> adItems) {
        // An empty list or a null first entry is ignored.
        if (!adItems.isEmpty() && adItems.get(0) != null) {
            AdCache.getInstance().saveAd(adItems.get(0), "ad");
            new AdReportThread(adItems.get(0)).start();
        }

    }

}
