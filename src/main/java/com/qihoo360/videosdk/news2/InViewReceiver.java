/*
 * Forwards every broadcast it receives straight to InViewNewsControl, which reads the action and
 * routes the reply.
 */
package com.qihoo360.videosdk.news2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 通过广播来进行展现的接收器
 *
 */
final class InViewReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        InViewNewsControl.dispatchIntent(intent);
    }
}
