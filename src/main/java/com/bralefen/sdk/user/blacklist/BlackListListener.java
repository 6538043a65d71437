/*
 * Applies a fetched blacklist. It passes the users to BlackManager.syncBlackList and then posts a
 * type 27 UserBean.
 */
package com.bralefen.sdk.user.blacklist;

import com.bralefen.sdk.hjbase.eventbus.EventBusManager;
import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.Request.ModelRequestListener;
import com.bralefen.sdk.user.bean.UserBean;

class BlackListListener implements ModelRequestListener<BlackListBean> {

    final BlackManager manager;

    BlackListListener(BlackManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResponse(BlackListBean response) {
        applyBlackList(response);
    }

    public void applyBlackList(BlackListBean blackListBean) {
        // The event below is posted even when the list is null or empty and the sync changed
        // nothing.
        manager.syncBlackList(blackListBean.users);

        UserBean userBean = new UserBean(27);
        EventBusManager.post(userBean);

    }

    /**
     * Failures are ignored: no event is posted and local data stays as it was.
     */
    @Override
    public void onFailure(HttpError error, int responseCode, String msg) {
    }
}
