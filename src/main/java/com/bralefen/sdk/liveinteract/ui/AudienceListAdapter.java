/*
 * Backs a list of audience avatars with the list handed to the constructor, which the adapter
 * stores and reads without copying. Rows are recycled: a new row gets a ViewHolder stored as its
 * tag, and a reused row reads it back. Each bind stores the row's user in the holder, then loads
 * the avatar URL through ImageLoader or, for an isYouke user, sets a local drawable chosen from
 * the uid by AuthorAdapter.getAvatarResId.
 */
package com.bralefen.sdk.liveinteract.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bralefen.base.BitmapUtils;
import com.bralefen.sdk.base.R;
import com.bralefen.sdk.hjdata.bean.AuthorBean;
import com.makeramen.roundedimageview4hj.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Avatars of the room's audience; each row's ViewHolder is its tag and carries the user.
 */
public class AudienceListAdapter extends BaseAdapter {

    private final Context context;
    private final List<AuthorBean> users;

    public AudienceListAdapter(Context context, List<AuthorBean> users) {
        this.context = context;
        this.users = users;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return users == null ? 0 : users.size();
    }

    @Override
    public Object getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids change when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // parent is passed for layout params only; with false the list view attaches the row
            // itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.hj_ui_live_interact_adapter_user_item_layout, parent, false);
            holder = new ViewHolder();
            holder.avatarView = (RoundedImageView) convertView.findViewById(R.id.user_iv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AuthorBean author = users.get(position);
        // Set on every bind, because a recycled row's holder still carries the user of its
        // previous position.
        holder.authorBean = author;
        if (!author.isYouke) {
            ImageLoader.getInstance().displayImage(author.avatar, holder.avatarView, BitmapUtils.getHeaderImageOptions());
        } else {
            holder.avatarView.setImageResource(AuthorAdapter.getAvatarResId(author.uid));
        }
        return convertView;
    }

    public static class ViewHolder {
        public RoundedImageView avatarView;
        public AuthorBean authorBean;
    }
}
