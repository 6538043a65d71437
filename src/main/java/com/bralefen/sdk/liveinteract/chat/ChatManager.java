package com.bralefen.sdk.liveinteract.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.bralefen.sdk.hjbase.utils.PreferenceManager;
import com.bralefen.sdk.hjdata.bean.AuthorBean;
import com.bralefen.sdk.imchat.push.bean.ChatBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the chat list shown in a GradualListView, merges consecutive type-10 join entries, and
 * tracks chat and viewer counts.
 */
public class ChatManager {

    private GradualListView listView;
    private ChatListAdapter adapter;
    private List<ChatBean> chatList = new ArrayList<>();
    private int chatCount = 0;
    private int peopleCount = 0;
    private AuthorBean author;
    private boolean memberJoinEnabled = false;
    private GradualLayout layout;
    private final int showDelay = 3000;
    private final int refreshInterval = 1000;

    public ChatManager(Context context, GradualListView gradualListView) {
        initListView(context, gradualListView);
    }

    public ChatManager(Context context, GradualLayout parent) {
        this.layout = parent;
        initListView(context, parent.getGradualListView());
    }

    /**
     * what 0 shows notices after showDelay; what 1 trims three comments and repeats every 500 ms
     * while more than 11 remain.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    refreshEmpty();
                    break;
                case 1:
                    if (adapter != null) {
                        adapter.removeTop3Comment();
                        // For example, 17 items drop to 14, then to 11, and then the loop stops.
                        if (adapter.getCount() > 11) {
                            handler.removeMessages(1);
                            handler.sendEmptyMessageDelayed(1, 500);
                        }
                    }
                    break;
            }
        }
    };

    private void initListView(Context context, GradualListView gradualListView) {
        this.listView = gradualListView;
        adapter = new ChatListAdapter(context, chatList);
        this.listView.setAdapter(adapter);
        memberJoinEnabled = isJoinSwitchOn();
        // Overrides the default of 5 from preferences.
        mergeCount = PreferenceManager.getChatWhoComingMergeValue();
    }

    boolean insertBeforeLast = false;
    int mergeCount = 5;
    int unreadCount = 0;

    public void startGuibing() {
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, guibingDelay);
    }

    int guibingDelay = 10000;

    public void reset() {
        peopleCount = 0;
        chatCount = 0;
        if (chatList != null) {
            chatList.clear();
        }
    }

    public void setBasePeopleCount(int num) {
        peopleCount = num;
    }

    public void setBaseChatCount(int num) {
        this.chatCount = num;
    }

    public int getChatCount() {
        return this.chatCount;
    }

    public int getPeopleCount() {
        return this.peopleCount;
    }

    public void addCommentData(List<ChatBean> items) {
        chatList.addAll(items);
        adapter.refresh();
    }

    public void addCommentData(List<ChatBean> items, int position) {
        chatList.addAll(position, items);
        adapter.refresh();
    }

    /**
     * Null items and items from youke anchors are dropped.
     */
    public void addCommentData(ChatBean item) {
        if (item == null) {
            return;
        }
        if (item.anchorBean != null && item.anchorBean.isYouke) {
            return;
        }

        int size = chatList.size();
        if (size > 0) {
            ChatBean lastComment = chatList.get(size - 1);
            // 类型10：进入房间
            if (memberJoinEnabled && lastComment.type == 10) {
                if (item.type == 10) {
                    lastComment.roomId = item.roomId;
                    lastComment.anchorBean = item.anchorBean;
                    lastComment.sender = item.sender;
                    lastComment.type = item.type;
                } else {
                    unreadCount += 1;
                    if (insertBeforeLast) {
                        chatList.add(chatList.size() - 1, item);
                    } else {
                        chatList.add(item);
                    }
                }
            } else {
                chatList.add(item);
                unreadCount += 1;
            }
        } else {
            // On an empty list, a join by the author is skipped, but addWatchTip below still runs
            // for it.
            if (author != null && item.anchorBean != null && item.type == 10) {
                if (!TextUtils.equals(author.uid, item.anchorBean.uid)) {
                    chatList.add(item);
                }
            } else {
                chatList.add(item);
            }
        }

        if (item.type == 10) {
            addWatchTip(item);
        }

        adapter.refresh();
        if (layout != null) {
            // Types 9 and 35 count as chats and add one unread; 11, 17 and 18 only re-check the
            // unread tip without adding.
            switch (item.type) {
                case 9:
                case 35:
                    chatCount += 1;
                    layout.addUnread(1);
                    break;
                case 11:
                case 17:
                case 18:
                    layout.addUnread(0);
                    break;
            }
        }
    }

    private void addWatchTip(ChatBean item) {
        // peopleCount only rises; a milestone tip shows when a new maximum equals 50, 100, 500,
        // 1000 or a multiple of 10000 (for example 20000), never for values in between.
        if (peopleCount < item.watches) {
            peopleCount = item.watches;

            boolean show = peopleCount == 50 || peopleCount == 100 || peopleCount == 500 || peopleCount == 1000
                    || (peopleCount % 10000 == 0 && peopleCount >= 10000);
            if (show) {
                ChatBean num = new ChatBean();
                num.num = peopleCount;
                num.total = peopleCount;
                num.type = 11;
                if (item != null) {
                    num.roomId = item.roomId;
                    num.action = item.type;
                    num.liveid = item.liveid;
                }
                chatList.add(num);
            }
        }

    }

    public void setLiveAuchorBean(AuthorBean bean) {
        this.author = bean;
        adapter.setAuthor(bean);
    }

    public void showFollow(AuthorBean bean) {
        this.author = bean;
        // Created on the constructing thread's looper; it is not cancelled in clear().
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshEmpty();
            }
        }, 10000);
    }

    final void refreshEmpty() {

        if (author != null) {
        }
    }

    public void setFollowed(boolean followed) {
        if (author != null) {
            author.followed = followed;
            adapter.refresh();
        }

    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        adapter.setListener(itemClickListener);
    }

    public void showNotice(List<String> data) {
        this.notices = data;
        handler.sendEmptyMessageDelayed(0, showDelay);
    }

    List<String> notices;

    /**
     * Cancels pending notice and trimming messages along with clearing data.
     */
    public void clear() {
        handler.removeMessages(0);
        if (notices != null) {
            notices.clear();
        }
        if (chatList != null) {
            chatList.clear();
        }
        adapter.refresh();
        unreadCount = 0;
        handler.removeMessages(1);
    }

    private boolean isJoinSwitchOn() {
        // Null or any value but "1" means off.
        return "1".equals(PreferenceManager.getString("chat_member_join_switch"));
    }

}
