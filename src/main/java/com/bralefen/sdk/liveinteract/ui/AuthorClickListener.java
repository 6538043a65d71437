/*
 * Handles taps on author rows by reading the AuthorViewHolder from the view's tag. It forwards the
 * holder's AuthorBean to the adapter's listener when the uid is non-empty and shorter than 20
 * characters, and otherwise shows a short toast.
 */
package com.bralefen.sdk.liveinteract.ui;

import android.text.TextUtils;
import android.view.View;

import com.bralefen.sdk.base.utils.ToastUtils;
import com.bralefen.sdk.hjdata.bean.AuthorBean;

class AuthorClickListener implements View.OnClickListener {
    final AuthorAdapter adapter;

    AuthorClickListener(AuthorAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        AuthorViewHolder holder = (AuthorViewHolder) v.getTag();
        AuthorBean author = holder.author;
        if (null != author && adapter.listener != null) {
            if (!TextUtils.isEmpty(author.uid) && author.uid.length() < 20) {
                adapter.listener.onUserClick(author);
            } else {
                ToastUtils.showShort(adapter.context, "这是游客");
            }
        }
    }
}
