/*
 * Holds the avatar view and the last bound AuthorBean for one row; AuthorAdapter keeps it in the
 * row's tag and AuthorClickListener reads the author from it.
 */
package com.bralefen.sdk.liveinteract.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bralefen.sdk.hjdata.bean.AuthorBean;
import com.makeramen.roundedimageview4hj.RoundedImageView;

public class AuthorViewHolder extends RecyclerView.ViewHolder {
    public RoundedImageView avatarView;
    public AuthorBean author;
    final AuthorAdapter adapter;
    public void setAuthor(AuthorBean author) {
        this.author = author;
    }
    public AuthorViewHolder(AuthorAdapter adapter,View itemView) {
        super(itemView);
        this.adapter=adapter;
    }

}
