/*
 * Receives the author whose row was tapped in AuthorAdapter.
 */
package com.bralefen.sdk.liveinteract.ui;

import com.bralefen.sdk.hjdata.bean.AuthorBean;

public interface OnUserClickListener {
    void onUserClick(AuthorBean bean);
}
