/*
 * Backs an AdapterView of author avatars, capped at 40 rows. getView inflates a row once, stores
 * an AuthorViewHolder in the view's tag and attaches one shared AuthorClickListener. Each bind
 * writes the current AuthorBean into that holder, which is how a tap finds its author. Avatars
 * load through Universal Image Loader, except for isYouke authors, who get a bundled drawable
 * chosen by getAvatarResId from their uid. The list is kept by reference, so later changes by the
 * caller show up on the next getCount and getView.
 */
package com.bralefen.sdk.liveinteract.ui;

import android.content.Context;
import android.text.TextUtils;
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

public class AuthorAdapter extends BaseAdapter {
    /**
     * Assigned from package code; AuthorClickListener reads it on every tap, so while it is null
     * taps do nothing.
     */
    OnUserClickListener listener;

    private List<AuthorBean> authors;

    Context context;
    /**
     * One instance serves every row; it tells rows apart by the AuthorViewHolder in the clicked
     * view's tag.
     */
    private View.OnClickListener itemClickListener = new AuthorClickListener(this);

    public AuthorAdapter(Context context,List<AuthorBean> authorBeans) {
        this.context = context;
        this.authors = authorBeans;
    }

    @Override
    public int getCount() {
        // A null or empty list gives 0 rows; 55 authors give 40 rows, showing only the first 40.
        int count = 0;
        if (authors == null || authors.isEmpty()) {
            count = 0;
        } else if (authors.size() > 40) {
            count = 40;
        } else {
            count = authors.size();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the AuthorBean, so callers of getItem receive an
        // Integer.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AuthorViewHolder holder = null;
        View contentView = convertView;
        // A fresh view gets its holder and click listener here; a recycled view already carries
        // both in its tag.
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(R.layout.hj_ui_live_interact_adapter_user_item_layout, parent, false);
            holder = new AuthorViewHolder(this,contentView);
            holder.avatarView = (RoundedImageView) contentView.findViewById(R.id.user_iv);
            contentView.setTag(holder);
            contentView.setOnClickListener(itemClickListener);
        } else {
            holder = (AuthorViewHolder) contentView.getTag();
        }
        AuthorBean author = null;
        // When position is past the end of the list, binding is skipped and the view keeps
        // whatever it showed before.
        if (position < authors.size()) {
            try {
                author = authors.get(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (author != null && holder != null) {
                holder.setAuthor(author);
                // Cancels a load still aimed at this recycled ImageView, so an earlier author's
                // image cannot arrive after the new one.
                ImageLoader.getInstance().cancelDisplayTask(holder.avatarView);

                holder.avatarView.a(author.getVerifiedType(), author.getTuHaoMedal(), true);
                if (!author.isYouke) {
                    ImageLoader.getInstance().displayImage(author.avatar,
                            holder.avatarView, BitmapUtils.getHeaderImageOptions());
                } else {
                    holder.avatarView.setImageResource(getAvatarResId(author.uid));
                }
            }
        }
        return contentView;
    }

    // Picks a default avatar (1-12) from the last four digits of a numeric uid.
    public static int getAvatarResId(String uid) {
        // r stays 0 for a null, empty or non-numeric uid, and also when substring throws on a uid
        // shorter than four characters; case 0 then maps to avatar 1.
        int r = 0;
        try {
            if (!TextUtils.isEmpty(uid) && TextUtils.isDigitsOnly(uid)) {
                // Example: uid "1234567" keeps "4567"; 4567 % 12 = 7, plus 1 gives 8, so
                // hj_ui_avatar_8 is returned.
                r = Integer.parseInt(uid.substring(uid.length() - 4, uid.length())) % 12 + 1;
            }
        } catch (Exception e) {

        }
        switch (r) {
            case 0:
            case 1:
                r = R.drawable.hj_ui_avatar_1;
                break;
            case 2:
                r = R.drawable.hj_ui_avatar_2;
                break;
            case 3:
                r = R.drawable.hj_ui_avatar_3;
                break;
            case 4:
                r = R.drawable.hj_ui_avatar_4;
                break;
            case 5:
                r = R.drawable.hj_ui_avatar_5;
                break;
            case 6:
                r = R.drawable.hj_ui_avatar_6;
                break;
            case 7:
                r = R.drawable.hj_ui_avatar_7;
                break;
            case 8:
                r = R.drawable.hj_ui_avatar_8;
                break;
            case 9:
                r = R.drawable.hj_ui_avatar_9;
                break;
            case 10:
                r = R.drawable.hj_ui_avatar_10;
                break;
            case 11:
                r = R.drawable.hj_ui_avatar_11;
                break;
            case 12:
                r = R.drawable.hj_ui_avatar_12;
                break;
            default:
                r = R.drawable.hj_ui_avatar_1;
                break;
        }
        return r;
    }
}
