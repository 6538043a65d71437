/*
 * Handles the reply to a kick request for one user id captured when the request was built. On
 * success, if the activity is still valid, the id is added to KickUserListManager, a success toast
 * shows, the card closes and the manager's kick listener is told. On failure a toast is chosen by
 * errno.
 */
package com.bralefen.sdk.liveinteract.user;

import android.text.TextUtils;

import com.bralefen.sdk.base.R;
import com.bralefen.sdk.base.utils.AppConfig;
import com.bralefen.sdk.base.utils.ToastUtils;
import com.bralefen.sdk.hjbase.base.BaseBean;
import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.Request.ModelRequestListener;

class KickUserRequestListener implements ModelRequestListener<BaseBean>
{
	final DialogUserProfileManager manager;

    final String userId;

	KickUserRequestListener(DialogUserProfileManager manager, String userId)
	{
		this.manager = manager;
        this.userId = userId;
	}

	/**
	 * Every response is treated as success; the BaseBean is passed on but never inspected.
	 */
	@Override
	public void onResponse(BaseBean element)
	{
		onKickSuccess(element);
	}

	/**
	 * 踢人成功
	 */
	public void onKickSuccess(BaseBean element)
	{
		if (!manager.isActivityInvalid())
		{
			KickUserListManager.getInstance().add(userId);
			ToastUtils.showShort(AppConfig.getAppContext(),
					R.string.hj_ui_kick_success);
			manager.hiddenDialog();
			if (manager.kickListener != null)
			{
				manager.kickListener.kickSuccess(userId);
			}
		}
	}

	@Override
	public void onFailure(HttpError error, int errno, String errmsg)
	{
		if (!manager.isActivityInvalid())
		{
            // Errno 1621 and 1613 get their own handling; for 1613 the server's errmsg is shown
            // when non-empty, otherwise the generic failure text.
            if (errno == 1621){
				ToastUtils.showShort(AppConfig.getAppContext(), "该用户已被踢出直播间");
            }else if (errno == 1613) {
				if (TextUtils.isEmpty(errmsg)) {
					ToastUtils.showShort(AppConfig.getAppContext(), "踢人失败，请稍后重试");
				} else {
					ToastUtils.showShort(AppConfig.getAppContext(), errmsg);
				}
            }else{
				ToastUtils.showShort(AppConfig.getAppContext(), "踢人失败，请稍后重试");
            }
		}
	}
}
