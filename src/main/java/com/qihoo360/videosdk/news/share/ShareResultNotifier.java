/*
 * Turns share-result broadcasts into calls on registered share listeners. One static receiver is
 * registered for the success and failure actions, and each broadcast it gets goes to dispatch.
 * Dispatch maps the action to a callback and invokes it on every listener still alive in a shared
 * list of weak references. Entries whose listener has been garbage-collected are pruned at the
 * start of each dispatch.
 */
package com.qihoo360.videosdk.news.share;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ShareResultNotifier {

    /**
     * Weak references to ShareListener objects; all access synchronizes on this list itself.
     */
    private static final ArrayList receivers = new ArrayList();
    /**
     * A single shared instance, so unregister removes exactly the receiver that register added.
     */
    private static final BroadcastReceiver receiver = new ShareReceiver();

    /**
     * Walks backwards so that removing index i does not shift entries still to be visited; it is
     * called only from dispatch, inside the lock on the list.
     */
    private static final void pruneReceivers() {

        for (int i = receivers.size() - 1; i >= 0; --i) {
            WeakReference wr = (WeakReference) receivers.get(i);
            ShareListener listener = (ShareListener) wr.get();

            if (listener == null) {
                receivers.remove(i);
            }
        }
    }

    /**
     * Held weakly, like every entry of the list; added under the same lock that dispatch holds.
     */
    public static final void addListener(ShareListener listener) {
        synchronized (receivers) {
            receivers.add(new WeakReference(listener));
        }
    }

    public static final void register(Context context) {
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction("ACTION_QIHOO_NEWSDK_SHARE_FAIL");
            filter.addAction("ACTION_QIHOO_NEWSDK_SHARE_SUCCESS");
            // Any exception from registration is caught below, and register returns normally.
            context.registerReceiver(receiver, filter);

        } catch (Exception expected) {
        }
    }

    public static final void unregister(Context context) {
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; the catch lets a repeated or unmatched unregister return quietly.
            context.unregisterReceiver(receiver);

        } catch (Exception expected) {
        }
    }

    static final void dispatch(Intent intent) {
        // type 1 means success, 2 means failure, and 0 means an unrecognised action, for which no
        // listener is called; code stays 0 unless a failure intent carries KEY_ERROR_CODE.
        int code = 0;
        int type = 0;

        if (intent.getAction().equals("ACTION_QIHOO_NEWSDK_SHARE_SUCCESS")) {
            type = 1;

        } else if (intent.getAction().equals("ACTION_QIHOO_NEWSDK_SHARE_FAIL")) {

            type = 2;
            code = intent.getIntExtra("KEY_ERROR_CODE", 0);
        }

        synchronized (receivers) {
            // The null check in the loop still covers a listener collected after pruning.
            pruneReceivers();

            // Listeners are called while the list's lock is held, so addListener from another
            // thread waits until dispatch finishes.
            for (WeakReference wr : (ArrayList<WeakReference>) receivers) {
                ShareListener listener = (ShareListener) wr.get();

                if (listener == null) {
                    continue;
                }

                if (type == 1) {
                    listener.onShareSuccess();

                } else if (type == 2) {
                    listener.onShareFail(code);
                }
            }
        }
    }
}
