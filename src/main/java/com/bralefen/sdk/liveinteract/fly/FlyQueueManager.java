/*
 * Routes incoming chat messages to a set of lanes. Each message, turned into a FlyMessage, goes
 * straight to the first lane reporting state 1 (idle) and otherwise waits in a FIFO queue. As the
 * FlyItemProvider of every lane, this class hands that queue back out through nextMessage when a
 * lane asks for more. clearAll empties the queue and recycles every lane's items.
 */
package com.bralefen.sdk.liveinteract.fly;

import android.text.TextUtils;
import android.view.View;

import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.hjbase.utils.PreferenceManager;
import com.bralefen.sdk.hjbase.utils.UserUtils;
import com.bralefen.sdk.imchat.push.bean.ChatBean;

import java.util.LinkedList;
import java.util.List;

public class FlyQueueManager implements FlyItemProvider {
    LinkedList<FlyMessage> pendingMessages;
    List<FlyView> flyViews;

    public FlyQueueManager(List<FlyView> flyViews) {
        pendingMessages = new LinkedList<>();
        this.flyViews = flyViews;
        if (flyViews != null) {
            // Lanes get rising durations: 9000 ms for the first, 10000 ms for the second, and so
            // on.
            int duration = 9;
            for (FlyView view : flyViews) {
                view.setAnimationDuration(duration * 1000);
                view.setFlyItemProvider(this);
                duration++;
            }
        }
    }

    public void onChatMessage(ChatBean bean) {
        if (bean != null) {
            FlyMessage message = new FlyMessage(bean.text, bean.anchorBean);
            // With the privilege switch on, even empty-text messages are kept, and a type 36
            // message whose anchor is level 10 or higher becomes a level-up message (type 1);
            // level 9 stays plain. With it off, empty text is dropped and no conversion happens.
            if (PreferenceManager.getPrivilegeSwitch()) {
                // Reads anchorBean.level only for type 36 messages that carry an anchorBean.
                if (bean.type == 36 && bean.anchorBean != null && bean.anchorBean.level >= 10) {
                    message = new FlyMessage(bean.text, bean.anchorBean, 1);
                }
            } else {
                if (TextUtils.isEmpty(bean.text)) {
                    return;
                }
            }
            LogUtils.d("FlyItem", "onFlyArrived: " + message.text);
            // The first idle lane in list order wins, so earlier lanes fill first.
            for (FlyView flyView : flyViews) {
                if (flyView.getState() == 1) {
                    LogUtils.d("FlyItem", "find idle flyview");
                    flyView.showFly(message);
                    return;
                }
            }
            LogUtils.d("FlyItem", "add flyitem");
            pendingMessages.add(message);
        }
    }

    public void setVisible(boolean visible) {
        int v = visible ? View.VISIBLE : View.INVISIBLE;
        if (flyViews != null) {
            for (FlyView flyItemAnimView : flyViews) {
                flyItemAnimView.setVisibility(v);
            }
        }
    }

    @Override
    public FlyMessage nextMessage() {
        // Returns the oldest queued message first, or null when the queue is empty.
        return pendingMessages.size() == 0 ? null : pendingMessages.poll();
    }

    public boolean isSelfMessage(ChatBean msg) {
        // True only when the sender's uid is present and equals the current user's id.
        return msg != null && msg.sender != null && msg.sender.uid != null && msg.sender.uid.equals(UserUtils.getUserId());
    }

    public void clearAll() {
        pendingMessages.clear();
        if (flyViews != null) {
            for (FlyView flyView : flyViews) {
                if (flyView != null) {
                    flyView.recycleAll();
                }
            }
        }
    }
}
