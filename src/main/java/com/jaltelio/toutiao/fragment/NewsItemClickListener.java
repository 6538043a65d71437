/*
 * Routes a tap in the news list. Ad items go through AdManager, which records the click and picks
 * an action type. Ordinary items open in the detail view and log a read event. Items with the
 * "qidian" extra-data marker first get device and type parameters added to their URL.
 */
package com.jaltelio.toutiao.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.jaltelio.toutiao.R;
import com.jaltelio.toutiao.bean.NewsItem;
import com.jaltelio.toutiao.bean.adbean.AdItem;
import com.jaltelio.toutiao.util.AdManager;
import com.jaltelio.toutiao.util.NetworkUtils2;
import com.jaltelio.toutiao.util.Statistics;
import com.jaltelio.toutiao.device.DeviceInfo;

class NewsItemClickListener implements AdapterView.OnItemClickListener {

    final NewsFragment fragment;

    NewsItemClickListener(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        NewsItem item = fragment.adapter.getNewsItem(position);
        if (item instanceof AdItem) {
            int networkType = NetworkUtils2.getInstance().getNetworkType(fragment.activity);
            // Network type 0 is treated as offline, and the click is not reported then.
            if (networkType == 0) {
                Toast.makeText(fragment.activity, R.string.no_available_network_prompt_toast, Toast.LENGTH_SHORT).show();
            } else {
                AdItem itemAd = (AdItem) item;

                // The click is reported before the action is chosen, so it counts even when no
                // action follows.
                AdManager.getInstance().reportClick(itemAd);

                int type = AdManager.getInstance().getClickActionType(itemAd);
                switch (type) {
                    // Type 1 opens the ad's click URL as a news detail with the ad's comment
                    // count, and a null URL does nothing. Type 2 hands the ad to openAd, and any
                    // other type does nothing more.
                    case 1:
                        String url = AdManager.getInstance().getClickUrl(itemAd);
                        if (url != null) {
                            item.setUrl(url);
                            item.setCommentCount(AdManager.getInstance().getAdCommentCount(itemAd));
                            fragment.openDetails(item);
                        }
                        break;
                    case 2:
                        fragment.openAd(itemAd);
                        break;
                }
            }
        } else {
            if (!TextUtils.isEmpty(item.getExtraData()) && item.getExtraData().equals("qidian")) {
                StringBuilder sb = new StringBuilder();

                // Parameters are joined with "&", so the URL is expected to carry a query already;
                // e.g. "u?a=1" becomes "u?a=1&" + DEVICE_ID_KEY + "=" + device id + "&" +
                // PTYPE_KEY + "=2".
                sb.append(item.getUrl()).append("&").append(NewsFragment.DEVICE_ID_KEY).append("=").append(DeviceInfo.getDeviceId());
                sb.append("&").append(NewsFragment.PTYPE_KEY).append("=").append("2");

                String newUrl = sb.toString();
                item.setUrl(newUrl);
                Log.d("YYTT", "url = " + newUrl);
            }

            fragment.openDetails(item);
            // The channel is logged as a string label after the detail opens.
            Statistics.logLabeledEvent("readnews_tab", item.getChannel() + "");
        }
    }
}
