package com.bralefen.sdk.liveinteract.gift.grabredpackage;

import android.text.TextUtils;

import com.bralefen.sdk.base.utils.ToastUtils;
import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.HttpListener;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reply to redpacket.detail: {amount, shares, left, amountself, list: [{uid, nickname, icon,
 * amount}]} becomes the detail dialog of the current chat's packet.
 */
class FetchResponseListener implements HttpListener<String> {
	final RedPacketManager manager;

	FetchResponseListener(RedPacketManager manager) {
		this.manager = manager;
	}

	@Override
	public void onResponse(String response) {
		manager.fetchRequesting = false;
		manager.hideProgress();
		String errmsg = "";
		try {
			JSONObject json = new JSONObject(response);
			errmsg = json.optString("errmsg");
			if (json.optInt("errno", -1) == 0) {
				JSONObject data = json.getJSONObject("data");
				DialogPackageInfoBean detail = new DialogPackageInfoBean();
				detail.mamountself = data.optInt("amountself");
				detail.amount = data.optInt("amount");
				detail.shares = data.optInt("shares");
				detail.left = data.optInt("left");
				JSONArray list = data.optJSONArray("list");
				for (int i = 0; list != null && i < list.length(); i++) {
					JSONObject item = list.getJSONObject(i);
					DialogPackageInfoBean.GrabInfo info = new DialogPackageInfoBean.GrabInfo();
					info.uid = item.optString("uid");
					info.nickname = item.optString("nickname");
					info.icon = item.optString("icon");
					info.amount = item.optInt("amount");
					detail.list.add(info);
				}
				manager.showDetailDialog(manager.chatBean.redBean.type, detail);
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		ToastUtils.showShort(manager.activity, TextUtils.isEmpty(errmsg) ? "获取红包详情失败" : errmsg);
	}

	@Override
	public void onFailure(HttpError error) {
		manager.fetchRequesting = false;
		manager.hideProgress();
		ToastUtils.showShort(manager.activity, "获取红包详情失败");
	}
}
