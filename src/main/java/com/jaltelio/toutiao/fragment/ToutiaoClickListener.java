/*
 * Handles the two header buttons of ToutiaoFragment: search opens SearchNewsActivity and
 * add-channel opens ChannelActivity for a result. Each logs a click event.
 */
package com.jaltelio.toutiao.fragment;

import android.content.Intent;
import android.view.View;

import com.jaltelio.toutiao.R;
import com.jaltelio.toutiao.activity.ChannelActivity;
import com.jaltelio.toutiao.activity.SearchNewsActivity;
import com.jaltelio.toutiao.util.Statistics;

class ToutiaoClickListener implements View.OnClickListener {

    final ToutiaoFragment fragment;

    ToutiaoClickListener(ToutiaoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.headline_edit:
                Intent intent = new Intent(fragment.getActivity(), SearchNewsActivity.class);
                fragment.startActivity(intent);
                Statistics.onEvent("newspage_search_click");
                break;

            case R.id.headline_add_channel_btn:
                Intent channelIntent = new Intent(fragment.getActivity(), ChannelActivity.class);
                // Started from the fragment with request code 1, so the result returns to the
                // fragment's onActivityResult with that code.
                fragment.startActivityForResult(channelIntent, 1);
                // Set right after starting the activity so the new screen uses the push-up
                // transition.
                fragment.getActivity().overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                Statistics.onEvent("channel_edit_click");
                break;
        }
    }
}
