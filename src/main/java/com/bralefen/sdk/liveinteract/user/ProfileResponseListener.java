/*
 * Receives the AuthorBean from the getMe request that UserProfileCard sends, and writes its fields
 * straight into that card's package-private views and setters. A failed request is ignored, so the
 * card keeps the placeholders that show() set.
 */
package com.bralefen.sdk.liveinteract.user;

import android.text.TextUtils;
import android.view.View;

import com.bralefen.base.BitmapUtils;
import com.bralefen.sdk.base.R;
import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.Request.ModelRequestListener;
import com.bralefen.sdk.hjdata.bean.AuthorBean;
import com.nostra13.universalimageloader.core.ImageLoader;

class ProfileResponseListener implements ModelRequestListener<AuthorBean> {

	final UserProfileCard profileCard;

	ProfileResponseListener(UserProfileCard profileCard) {
		this.profileCard = profileCard;
	}

	@Override
	public void onResponse(AuthorBean author) {
			bindProfile(author);
	}
	
	public void bindProfile(AuthorBean author) {
		// Nothing is bound once the card's activity is finishing or its context is null. This
		// keeps the views of a closed screen untouched.
		if (!profileCard.isActivityFinished()) {
			// The author is stored even when null. UserProfileCard.show then still sees null and
			// requests again on its next call.
			profileCard.author = author;
			if (profileCard.author != null) {
				// "F" shows the female icon and "M" the male icon, both case-insensitive. Any
				// other value hides the icon.
				if("F".equalsIgnoreCase(profileCard.author.gender)) {
					profileCard.sexImage.setVisibility(View.VISIBLE);
					profileCard.sexImage.setImageResource(R.drawable.hj_ui_ic_sex_female);
				} else if("M".equalsIgnoreCase(profileCard.author.gender)) {
					profileCard.sexImage.setVisibility(View.VISIBLE);
					profileCard.sexImage.setImageResource(R.drawable.hj_ui_ic_sex_male);
				} else {
					profileCard.sexImage.setVisibility(View.GONE);
				}
				ImageLoader.getInstance().displayImage(profileCard.author.avatar_l, profileCard.headImage, BitmapUtils.getHeaderImageOptions());
				profileCard.usernameView.setText(profileCard.author.getVerifiedName());
				profileCard.setSignature(profileCard.author.getVerifiedDes());
				// Verified authors pass their verified type and medal with a true flag; all others
				// pass zeros.
				if(profileCard.author.verified) {
					profileCard.headImage.a(profileCard.author.getVerifiedType(), profileCard.author.getTuHaoMedal(), true);
				} else {
					profileCard.headImage.a(0, 0);
				}
				// An empty uid leaves the text blank instead of showing the prefix alone.
				profileCard.userIdView.setText(TextUtils.isEmpty(profileCard.author.uid) ? "" : "花椒号：" + profileCard.author.uid);
				// An empty location is replaced by "未知", which setLocation treats as a signal to
				// hide the location row.
				if (!TextUtils.isEmpty(profileCard.author.location)) {
					profileCard.setLocation(profileCard.author.location);
				} else {
					profileCard.setLocation("未知");
				}
				profileCard.updateLevel(profileCard.author.level, profileCard.author.isOfficial());
				profileCard.setFocusNum(profileCard.author.followings);
				profileCard.setFansNum(profileCard.author.followers);
			}
		}	
	}

	/**
	 * Failures are swallowed, and the placeholders stay on screen.
	 */
	@Override
	public void onFailure(HttpError error, int errno, String msg) {
	}
}
