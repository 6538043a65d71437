/*
 * Delayed step for moving a channel from the user grid to the other grid. It measures the last
 * visible cell of otherGrid as the target, starts the shared fly animation from the captured start
 * location, then marks the clicked source position in channelAdapter. Any exception is swallowed,
 * which leaves the channel moved but not animated.
 */
package com.jaltelio.toutiao.activity;

import android.widget.ImageView;

import com.jaltelio.toutiao.bean.ChannelItem;

/**
 * 延时执行频道从我的频道移到更多频道的动画
 */
class ChannelMoveTask implements Runnable {
    final ChannelActivity activity;
    final ImageView view;
    final int[] location;
    final ChannelItem item;
    final int position;

    ChannelMoveTask(ChannelActivity activity, ImageView imageView, int[] location, ChannelItem channelItem, int position) {
        this.activity = activity;
        this.view = imageView;
        this.location = location;
        this.item = channelItem;
        this.position = position;
    }

    @Override
    public void run() {
        try {

            int[] endLocation = new int[2];//给移动的View最终目标位置赋值
            activity.otherGrid.getChildAt(activity.otherGrid.getLastVisiblePosition()).getLocationInWindow(endLocation);
            //开启主动画，
            activity.animateItemMove(view, location, endLocation, item, activity.dragGrid);
            activity.channelAdapter.setSelectedPosition(position);//在动画移动的时候，动画执行中将源布局隐藏，源母布局先占位置没有消失，但字面值消失

        } catch (Exception localException) {
        }
    }
}
