/*
 * Broadcast receiver that hands every intent it receives straight to ShareResultNotifier for
 * delivery to share listeners.
 */
package com.qihoo360.videosdk.news.share;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ShareReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ShareResultNotifier.dispatch(intent);
    }
}
