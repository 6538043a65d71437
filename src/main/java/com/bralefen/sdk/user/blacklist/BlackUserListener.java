package com.bralefen.sdk.user.blacklist;

import com.bralefen.sdk.base.utils.AppConfig;
import com.bralefen.sdk.base.utils.ToastUtils;
import com.bralefen.sdk.hjbase.base.BaseBean;
import com.bralefen.sdk.hjbase.eventbus.EventBusManager;
import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.Request.ModelRequestListener;
import com.bralefen.sdk.hjbase.utils.UserUtils;
import com.bralefen.sdk.user.bean.UserBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Result of blocking a user: on success the user goes into the local table and set, and a UserBean
 * of type 28 is posted; on failure the server's message is shown when asked to.
 */
class BlackUserListener implements ModelRequestListener<BaseBean> {
    final BlackManager manager;
    final String uid;
    final boolean showToast;

    BlackUserListener(BlackManager manager, String uid, boolean showToast) {
        this.manager = manager;
        this.uid = uid;
        this.showToast = showToast;
    }

    @Override
    public void onResponse(BaseBean response) {
        BlackBean bean = new BlackBean();
        bean.uid = uid;
        // The block is recorded under whoever is signed in when the reply arrives.
        bean.hostUserId = UserUtils.getUserId();
        List<BlackBean> list = new ArrayList<BlackBean>();
        list.add(bean);
        // The table is written first, then the in-memory set, so both agree before the event goes
        // out.
        manager.database.saveAll(list);
        manager.getLocalBlackSetUid().add(uid);
        if (showToast) {
            ToastUtils.showShort(AppConfig.getAppContext(), "已拉黑");
        }
        // Type 28 carries the blocked uid. The failure path posts no event at all.
        UserBean userBean = new UserBean(28);
        userBean.mUserId = uid;
        EventBusManager.post(userBean);
    }

    @Override
    public void onFailure(HttpError error, int errno, String msg) {
        if (showToast) {
            // Shows the server's raw msg, with no mapping; an empty msg shows an empty toast.
            ToastUtils.showShort(AppConfig.getAppContext(), msg);
        }
    }
}
