/*
 * Opens DetailsActivity for a tapped search result. It passes the adapter's NewsItem at that
 * position as the "news" extra and applies the push-left transition.
 */
package com.jaltelio.toutiao.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jaltelio.toutiao.R;

class SearchItemClickListener implements AdapterView.OnItemClickListener {

    final SearchNewsActivity activity;

    SearchItemClickListener(SearchNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, DetailsActivity.class);
        // The extra requires NewsItem to be Serializable or Parcelable.
        intent.putExtra("news", activity.newsAdapter.getNewsItem(position));
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
