/*
 * Forwards every broadcast it receives to InViewNewsManager.handleShowNewsBroadcast, which checks
 * the action and the extras.
 */
package com.qihoo360.videosdk.news;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class NewsShowReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        InViewNewsManager.handleShowNewsBroadcast(intent);
    }
}
