/*
 * Starts a channel's flight toward the user's grid. It takes the window position of dragGrid's
 * last visible child as the end point, passes the start location and otherGrid to animateItemMove,
 * and marks the source position as selected in otherAdapter.
 */
package com.jaltelio.toutiao.activity;

import android.widget.ImageView;

import com.jaltelio.toutiao.bean.ChannelItem;

/**
 * 频道在GridView中移动的动画线程
 *
 */
class ChannelFlyRunnable implements Runnable {

    final ImageView view;
    final int[] location;
    final ChannelItem item;

    final int position;
    final ChannelActivity activity;

    ChannelFlyRunnable(ChannelActivity activity, ImageView view, int[] location, ChannelItem item, int position) {
        this.activity = activity;
        this.view = view;
        this.location = location;
        this.item = item;
        this.position = position;
    }

    @Override
    public void run() {
        try {
            int[] endLocation = new int[2];

            // 获取终点的坐标
            activity.dragGrid.getChildAt(activity.dragGrid.getLastVisiblePosition()).getLocationInWindow(endLocation);
            activity.animateItemMove(view, location, endLocation, item, activity.otherGrid);
            activity.otherAdapter.setSelectedPosition(position);
        } catch (Exception e) {
        }
    }
}
