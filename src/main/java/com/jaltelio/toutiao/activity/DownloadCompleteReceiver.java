/*
 * Listens for DownloadManager completion broadcasts. For the download whose id DetailsActivity
 * stored, it looks up the local file, opens it with the intent built by IntentUtils, and
 * unregisters the activity's receiver.
 */
package com.jaltelio.toutiao.activity;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.jaltelio.toutiao.NewsApplication;
import com.jaltelio.toutiao.util.IntentUtils;

class DownloadCompleteReceiver extends BroadcastReceiver {

    final DetailsActivity activity;
    final DownloadManager manager;

    DownloadCompleteReceiver(DetailsActivity activity, DownloadManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // get the id of download which have download success.
            long completeDownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // The broadcast arrives for every download, so only the id this activity recorded is
            // acted on.
            if (activity.downloadId == completeDownloadId) {
                DownloadManager.Query query = new DownloadManager.Query().setFilterById(completeDownloadId);
                Cursor c = manager.query(query);
                if (c != null && c.moveToFirst()) {
                    // COLUMN_LOCAL_URI holds a URI string; getPath strips the scheme to give a
                    // plain file path for IntentUtils.
                    String fileUri = Uri.parse(c.getString(c.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI))).getPath();
                    Intent intent2 = IntentUtils.getFileIntent(fileUri);
                    NewsApplication.getInstance().startActivity(intent2);
                    NewsApplication.getInstance().unregisterReceiver(activity.downloadReceiver);
                }
            }
        } catch (Exception e) {
        }
    }
}
