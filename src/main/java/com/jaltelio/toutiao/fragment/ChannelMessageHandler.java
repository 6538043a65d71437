/*
 * Reloads the user's selected channels into ToutiaoFragment when message 0x01 arrives, which
 * ChannelUpdateListener sends after channels are saved; any other message code is ignored.
 */
package com.jaltelio.toutiao.fragment;

import android.os.Handler;
import android.os.Message;

import com.jaltelio.toutiao.bean.ChannelItem;
import com.jaltelio.toutiao.db.ChannelDao;

import java.util.ArrayList;

/**
 * The no-argument Handler constructor binds to the creating thread's Looper, so updateChannels
 * runs on that thread.
 */
class ChannelMessageHandler extends Handler {

    final ToutiaoFragment toutiaoFragment;

    ChannelMessageHandler(ToutiaoFragment toutiaoFragment) {
        this.toutiaoFragment = toutiaoFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0x01:
                ArrayList<ChannelItem> channels= (ArrayList) ChannelDao.getInstance(toutiaoFragment.getActivity()).getSelectedChannels();
                toutiaoFragment.updateChannels(channels);
                break;
        }
    }

}
