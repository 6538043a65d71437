/*
 * Handles the reply to removing a user from the blacklist. Any response counts as success: the row
 * is deleted from the local table, the uid is dropped from the manager's set if it is loaded, and
 * a type 29 UserBean is posted. A failure posts the same event type with errno set and leaves
 * local data unchanged. Each path shows a toast only when showToast is true.
 */
package com.bralefen.sdk.user.blacklist;

import com.bralefen.sdk.base.utils.AppConfig;
import com.bralefen.sdk.base.utils.ToastUtils;
import com.bralefen.sdk.hjbase.base.BaseBean;
import com.bralefen.sdk.hjbase.eventbus.EventBusManager;
import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.Request.ModelRequestListener;
import com.bralefen.sdk.user.bean.UserBean;

class BlackCancelListener implements ModelRequestListener<BaseBean> {

    final BlackManager manager;
    final String uid;
    final boolean showToast;

    BlackCancelListener(BlackManager manager, String uid, boolean showToast) {
        this.manager = manager;
        this.uid = uid;
        this.showToast = showToast;
    }

    @Override
    public void onResponse(BaseBean response) {
        handleCancelResult(response);
    }

    /**
     * The body is not inspected; reaching onResponse is enough to delete the entry locally.
     */
    public void handleCancelResult(BaseBean baseBean) {
        manager.deleteLocalBlack(uid);
        // A null set means it has not been loaded yet, so the next read rebuilds it from the table
        // without this uid.
        if (manager.blackUids != null) {
            manager.blackUids.remove(uid);
        }
        UserBean userBean = new UserBean(29);
        userBean.mUserId = uid;
        EventBusManager.post(userBean);

        if (showToast) {
            ToastUtils.showShort(AppConfig.getAppContext(), "移出黑名单成功");
        }
    }

    @Override
    public void onFailure(HttpError error, int responseCode, String msg) {
        UserBean userBean = new UserBean(29);
        userBean.mUserId = uid;
        userBean.errno = responseCode;
        EventBusManager.post(userBean);

        if (showToast) {
            ToastUtils.showShort(AppConfig.getAppContext(), "移出黑名单失败");
        }
    }

}
