package com.bralefen.sdk.liveinteract.gift.grabredpackage;

import android.text.TextUtils;

import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.base.utils.ToastUtils;
import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.HttpListener;

import org.json.JSONObject;

/**
 * Reply to redpacket.receive. A grab moves coins into the wallet, so the balance is fetched again;
 * either way (grabbed, already grabbed, none left) the packet's detail is fetched next and shown.
 */
class GrabResponseListener implements HttpListener<String> {
	final RedPacketManager manager;

	GrabResponseListener(RedPacketManager manager) {
		this.manager = manager;
	}

	@Override
	public void onResponse(String response) {
		LogUtils.d("GradPackageManager", "GrabPackageInfo:onResponse:", response);
		manager.grabRequesting = false;
		int errno = -1;
		String errmsg = "";
		try {
			JSONObject json = new JSONObject(response);
			errno = json.optInt("errno", -1);
			errmsg = json.optString("errmsg");
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (errno == 0) {
			manager.fetchWallet();
		} else if (errno < 0) {
			manager.hideProgress();
			ToastUtils.showShort(manager.activity, "抢红包失败，请稍后重试");
			return;
		} else if (!TextUtils.isEmpty(errmsg)) {
			ToastUtils.showShort(manager.activity, errmsg);
		}
		manager.fetchPacketList(false);
	}

	@Override
	public void onFailure(HttpError error) {
		manager.grabRequesting = false;
		manager.hideProgress();
		ToastUtils.showShort(manager.activity, "抢红包失败，请稍后重试");
	}
}
