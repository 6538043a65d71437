/*
 * Passes profile-card calls on to the customized callback registered on SDKCore, and starts a
 * profile request for the card being shown. showProfileCard first opens the card with the data
 * already at hand, then requests fresh data through a listener that is given this proxy. Each
 * override reads SDKCore's mProfileCardCallback again at call time, so a callback registered or
 * cleared later takes effect. If no callback is registered, every call is silently dropped.
 */
package com.bralefen.sdk.liveinteract.user;

import android.app.Activity;
import android.text.TextUtils;

import com.bralefen.sdk.hjbase.env.CustomizedProfileCardCallback;
import com.bralefen.sdk.hjbase.env.SDKCore;
import com.bralefen.sdk.hjbase.network.HttpClient;
import com.bralefen.sdk.hjbase.network.HttpConstant;
import com.bralefen.sdk.hjbase.network.Request.ModelRequest;
import com.bralefen.sdk.hjbase.utils.UserUtils;
import com.bralefen.sdk.hjdata.bean.AuthorBean;
import com.bralefen.sdk.user.UserHttpManager;

public class ProfileCardCallbackProxy implements CustomizedProfileCardCallback {

	private String uid;
	private String userName;

	public ProfileCardCallbackProxy(String uid, String userName) {
		this.uid = uid;
		this.userName = userName;
	}

	private void requestSelfProfile() {
		HttpClient.addRequest(new ModelRequest<AuthorBean>(HttpConstant.Login.getMe, new SelfProfileResponseListener(this)));
	}

	private void requestUserProfile(String userId) {
		UserHttpManager.getInstance().getUser(userId, new UserProfileRequestListener(this));
	}

	/**
	 * Maps "F" or "f" to 1 and "M" or "m" to 0. Anything else, null included, gives -1, because
	 * equalsIgnoreCase is called on the literal.
	 */
	final int genderToCode(String gender) {
		return "F".equalsIgnoreCase(gender) ? 1 : "M".equalsIgnoreCase(gender) ? 0 : -1;
	}

	public void showProfileCard(Activity activity) {
		// TextUtils.equals treats two nulls as equal, so a null logged-in id with a null uid takes
		// the self branch.
		if (TextUtils.equals(UserUtils.getUserId(), uid)) {
			// For the logged-in user, the avatar, level and gender come from local user data, so
			// the card opens filled before the request returns.
			showDialog(activity, uid, userName, UserUtils.getUserAvatar(), 0, UserUtils.getUserLevel(), genderToCode(UserUtils.getUserGender()));
			requestSelfProfile();
		} else {
			// For another user there is nothing local, so the card opens with no avatar, level 0
			// and gender -1 until the user request answers.
			showDialog(activity, uid, userName, null, 0, 0, -1);
			requestUserProfile(uid);
		}
	}

	@Override
	public void showDialog(Activity activity, String uid, String userName, String avatar, int type, int level, int gender) {
		// Any card already open is dismissed first, so only one is on screen at a time.
		dismissDialog();
		CustomizedProfileCardCallback callback = SDKCore.getInstance().mProfileCardCallback;
		if (callback != null) {
			callback.showDialog(activity, uid, userName, avatar, type, level, gender);
		}
	}
	
	@Override
	public void requestSuccess(String avatar, String userName, String summary, int type, int level, int gender) {
		CustomizedProfileCardCallback callback = SDKCore.getInstance().mProfileCardCallback;
		if (callback != null) {
			callback.requestSuccess(avatar, userName, summary, type, level, gender);
		}
	}

	@Override
	public void requestFail() {
		CustomizedProfileCardCallback callback = SDKCore.getInstance().mProfileCardCallback;
		if (callback != null) {
			callback.requestFail();
		}
	}

	@Override
	public void dismissDialog() {
		CustomizedProfileCardCallback callback = SDKCore.getInstance().mProfileCardCallback;
		if (callback != null) {
			callback.dismissDialog();
		}
	}
}
