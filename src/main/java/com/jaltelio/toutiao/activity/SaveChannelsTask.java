/*
 * Persists the channel arrangement. It clears the stored channels first, so that the selected and
 * unselected lists from the two adapters replace them. Any failure is printed and otherwise
 * ignored.
 */
package com.jaltelio.toutiao.activity;

import com.jaltelio.toutiao.db.ChannelDao;

class SaveChannelsTask implements Runnable {
    
    final ChannelActivity activity;
    
    SaveChannelsTask(ChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            ChannelDao.getInstance(activity).clearChannels();
            ChannelDao.getInstance(activity).saveSelected(activity.channelAdapter.getChannels());
            ChannelDao.getInstance(activity).saveUnselected(activity.otherAdapter.getChannels());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
