/*
 * Runnable that SocialShare.shareWithType starts on a new thread. It requests info for
 * shareInfo.shareUrl, which may already carry a channel tag, and passes a ShareTaskCallback built
 * from this task.
 */
package com.qihoo360.videosdk.share;

import android.content.Context;

import com.qihoo360.videosdk.request.InfoLoader;
import com.qihoo360.videosdk.video.net.Logger2;

final class ShareTask implements Runnable {
    final Context context;
    final ShareInfo shareInfo;
    /**
     * Channel number given to shareWithType; the shown entry points pass 0 to 6.
     */
    final int shareType;

    ShareTask(Context context, ShareInfo shareInfo, int shareType) {
        this.context = context;
        this.shareInfo = shareInfo;
        this.shareType = shareType;
    }

    @Override
    public void run() {
        try {
            InfoLoader.loadInfo(context, shareInfo.shareUrl,
                    new ShareTaskCallback(this));
        } catch (Throwable t) {
            Logger2.e(SocialShare.TAG);
        }
    }
}
