/*
 * Opens and closes the red packet dialog for one activity and live id. It passes on the share
 * count and send callback that were set beforehand, and uses a single fragment tag so a new dialog
 * replaces any earlier one.
 */
package com.bralefen.sdk.liveinteract.gift.redpacket;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.bralefen.sdk.hjdata.bean.AuthorBean;
import com.bralefen.sdk.liveinteract.gift.callback.GiftMessageCallback;

public class RedPacketDialogManager {
    private GiftMessageCallback listener = null;
    private FragmentActivity activity;
    private String liveId;
    /**
     * Read each time showDialog runs, so setShares and setListener must be called first to affect
     * the next dialog.
     */
    private int shares;


    public RedPacketDialogManager(FragmentActivity activity,String liveId) {
        this.activity = activity;
        this.liveId = liveId;
    }

    public void setListener(GiftMessageCallback listener) {
        this.listener = listener;
    }

    public void setShares(int shares) {
        this.shares = shares;
    }

    public void showDialog(AuthorBean anchorAuthor, int type) {
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        Fragment prev = activity.getSupportFragmentManager().findFragmentByTag(RedPacketDialogFragment.TAG);
        // Any dialog with the same tag is removed in the same transaction that shows the new one, so
        // only one is open at a time.
        if (prev != null) {
            ft.remove(prev);
        }
        // The current listener is handed to the new dialog; changing it later does not reach a
        // dialog that is already open.
        RedPacketDialogFragment dialogFragment = RedPacketDialogFragment.newInstance(type, liveId, anchorAuthor,shares);
        dialogFragment.setSendListener(listener);
        dialogFragment.show(ft, RedPacketDialogFragment.TAG);
    }


    public void dismissDialog() {
        // Does nothing if no fragment with the tag exists.
        Fragment prev = activity.getSupportFragmentManager().findFragmentByTag(RedPacketDialogFragment.TAG);
        if (prev != null && prev instanceof DialogFragment) {
            try {
                ((DialogFragment) prev).dismiss();
            } catch (Exception e) {
                // Any exception from dismiss is printed and not passed on to the caller.
                e.printStackTrace();
            }
        }
    }
}
