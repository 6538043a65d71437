/*
 * Binds a list of ChatBean messages to single-line white TextViews for a ListView. getView builds
 * each row's text from the message type and the sender's verified name. It also attaches a click
 * handler that passes that message to the registered ItemClickListener. The adapter keeps the
 * caller's list itself, so callers change it and then call refresh, while removeTop3Comment trims
 * it from the front.
 */
package com.bralefen.sdk.liveinteract.chat;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bralefen.sdk.hjdata.bean.AuthorBean;
import com.bralefen.sdk.imchat.push.bean.ChatBean;

import java.util.List;

/**
 * Rows of the room chat, one line each ("name: text"); a tap hands the row's message to the
 * listener.
 */
public class ChatListAdapter extends BaseAdapter {

    private final Context context;
    /**
     * The caller's list, stored as given rather than copied; changes made through it show only
     * after notifyDataSetChanged.
     */
    private final List<ChatBean> items;
    private AuthorBean author;
    private ItemClickListener listener;

    public ChatListAdapter(Context context, List<ChatBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setAuthor(AuthorBean author) {
        this.author = author;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    /** Drops the three oldest messages. */
    public void removeTop3Comment() {
        // Stops early on a short list: with two messages both go and the loop ends without an
        // exception.
        for (int i = 0; i < 3 && !items.isEmpty(); i++) {
            items.remove(0);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so after removeTop3Comment the same message gets a new id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only when it is a TextView; anything else is replaced by a new
        // one.
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        row.setTextColor(Color.WHITE);
        final ChatBean item = items.get(position);
        // A null sender gives an empty name, which the default case then leaves off.
        String name = item.sender == null ? "" : item.sender.getVerifiedName();
        String text;
        switch (item.type) {
            case 10:
                text = name + " 来了";
                break;
            case 11:
                text = "观看人数已达 " + item.total;
                break;
            case 35:
                // a red packet: its comment; a tap grabs it
                text = name + " 发了红包: " + (item.redBean == null ? "" : item.redBean.comment);
                break;
            default:
                // With an empty name the row is just the text; with sender Other and text hi it
                // reads "Other: hi".
                text = TextUtils.isEmpty(name) ? item.text : name + ": " + item.text;
                break;
        }
        row.setText(text);
        // The handler is set again on every bind, so a recycled row never taps through to the
        // message it showed before; listener is read at tap time, so setListener also reaches rows
        // already shown.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });
        return row;
    }
}
