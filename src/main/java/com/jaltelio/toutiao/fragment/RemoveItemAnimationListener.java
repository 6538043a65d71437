/*
 * Removes a news item from NewsFragment's list once its removal animation ends, then refreshes the
 * adapter.
 */
package com.jaltelio.toutiao.fragment;

import android.view.animation.Animation;

class RemoveItemAnimationListener implements Animation.AnimationListener {

    final NewsFragment fragment;

    /**
     * The index is fixed at construction and must still point at the same item when the animation
     * ends, since removal is by index.
     */
    final int position;

    RemoveItemAnimationListener(NewsFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // 移除该位置的新闻
        fragment.newsItems.remove(position);

        // 通知列表刷新数据
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
