/*
 * Holds the child views of one recycled row and fills them for the row's view type. Only the
 * fields of the inflated layout are set: header rows use the user fields, item rows the item
 * fields and footer rows the footer fields. bind must therefore receive the same type the holder
 * was built for. Header and footer content comes from the adapter's headBean and footBean, and
 * item content from the bean passed in. Clickable views get the relevant id as their tag for the
 * adapter's shared listeners.
 */
package com.bralefen.sdk.liveplay.record.moment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralefen.sdk.hjbase.env.SDKCore;
import com.bralefen.sdk.hjbase.utils.NumberUtils;
import com.bralefen.sdk.hjbase.utils.TimeUtils;
import com.bralefen.sdk.liveplay.R;
import com.bralefen.sdk.liveplay.login.LoginHelper;
import com.bralefen.sdk.liveplay.record.bean.MomentItemBean;
import com.makeramen.roundedimageview4hj.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.TimeZone;

class ViewHolder {

	final MomentAdapter adapter;

	ViewHolder(MomentAdapter adapter) {
		this.adapter = adapter;
	}

	public RelativeLayout headLayout;
	public RoundedImageView userIcon;
	public TextView userName;
	public ImageView userSex;
	public TextView userTime;
	public TextView userLocation;
	public TextView userCount;
	public ImageView followButton;
	public ImageView followedIcon;

	public RelativeLayout itemLayout;
	public RoundedImageView itemUserIcon;
	public ImageView itemImage;
	public TextView itemTime;
	public TextView itemWatches;
	public TextView itemPraise;
	public TextView itemLabel;
	public View itemCircle;

	public RoundedImageView footerIcon;
	public TextView footerWatches;
	public TextView footerDuration;
	public TextView footerPraise;
	public View footerCircle;

	/**
	 * viewType matches the adapter's constants: 0 for the header, 1 for an item, 2 for the footer.
	 */
	public void bind(int viewType, MomentItemBean bean) {
		switch (viewType) {
		case 0 :
			// Without a head user, nothing in the header is bound.
			if (adapter.headBean != null && adapter.headBean.userInfo != null) {
				ImageLoader.getInstance().displayImage(adapter.headBean.userInfo.avatar,
						userIcon);
				userIcon.a(
						adapter.headBean.userInfo.getVerifiedType(),
						adapter.headBean.userInfo.getTuHaoMedal());

				// The icon and the whole header layout both carry the uid as their tag and share
				// the header click listener.
				userIcon.setTag(adapter.headBean.userInfo.getUid());
				userIcon.setOnClickListener(adapter.headerClickListener);

				headLayout.setTag(adapter.headBean.userInfo.getUid());
				headLayout.setOnClickListener(adapter.headerClickListener);

				userName.setText(adapter.headBean.userInfo.getVerifiedName());
				userTime.setText(TimeUtils.formatTime(
						adapter.headBean.publishtime,
						adapter.context
								.getString(R.string.hj_ui_liveplay_moment_date_format)));
				userLocation.setText(adapter.headBean.location);
				// The count text comes from smallvideos, not from the number of items loaded so
				// far.
				userCount.setText(adapter.context.getString(
						R.string.hj_ui_liveplay_moment_count,
						adapter.headBean.smallvideos));

				if (!"".equals(adapter.headBean.userInfo.gender)
						&& !"".equals(adapter.headBean.userInfo.gender)) {
					if (!"".equals(adapter.headBean.userInfo.gender)
							&& !"".equals(adapter.headBean.userInfo.gender)) {
						userSex.setVisibility(View.GONE);
					} else {
						userSex.setBackgroundResource(R.drawable.hj_ui_ic_sex_male);
						userSex.setVisibility(View.VISIBLE);
					}
				} else {
					userSex.setBackgroundResource(R.drawable.hj_ui_ic_sex_female);
					userSex.setVisibility(View.VISIBLE);
				}

				// On the viewer's own profile, neither follow control is shown.
				if (TextUtils.equals(adapter.headBean.userInfo.getUid(),
						LoginHelper.getUserId())) {
					followedIcon.setVisibility(View.GONE);
					followButton.setVisibility(View.GONE);
				} else {
					// A followed user shows the followed icon. Otherwise the follow button is
					// shown, carrying the uid that FollowClickListener reads.
					if (adapter.headBean.userInfo.followed) {
						followedIcon.setTag(adapter.headBean.userInfo.getUid());
						followedIcon.setVisibility(View.VISIBLE);
						followButton.setVisibility(View.GONE);
						followedIcon.setOnClickListener(adapter.headerClickListener);
					} else {
						followButton.setTag(adapter.headBean.userInfo.getUid());
						followedIcon.setVisibility(View.GONE);
						followButton.setVisibility(View.VISIBLE);
						followButton.setBackgroundResource(R.drawable.hj_ui_follow_btn_moment_selector);
						followButton.setOnClickListener(adapter.followClickListener);
					}
					// This SDK UI flag check runs last, so it can hide both controls after they
					// were set, whatever the follow state.
					if (!SDKCore.getInstance().isUIFlagSet(
							SDKCore.UI_SHOW_FOLLOW_VIEW)) {
						followedIcon.setVisibility(View.GONE);
						followButton.setVisibility(View.GONE);
					}
				}

			}
			break;
		case 1 :
			// A null bean leaves the row unbound.
			if (bean != null) {
				ImageLoader.getInstance().displayImage(bean.avatar,
						itemUserIcon);
				itemUserIcon.setTag(bean.uid);
				itemUserIcon.setOnClickListener(adapter.headerClickListener);

				ImageLoader.getInstance().displayImage(bean.cover, itemImage);
				// The row layout carries the video id as its tag for the item click listener,
				// while the avatar carries the author uid.
				itemLayout.setTag(bean.videoid);
				itemLayout.setOnClickListener(adapter.itemClickListener);

				itemCircle.setBackgroundResource(R.drawable.hj_ui_moment_item_circle);
				itemLabel
						.setBackgroundResource(R.drawable.hj_ui_moment_label_renqi_normal);
				// The label is shown only when is_best equals 1.
				if (bean.is_best == 1) {
					itemLabel.setVisibility(View.VISIBLE);
				} else {
					itemLabel.setVisibility(View.GONE);
				}

				// Record time is formatted in the device's default time zone, whereas the header's
				// publish time uses the two-argument formatTime.
				itemTime.setText(TimeUtils.formatTime(bean.recordtime, adapter.context
						.getString(R.string.hj_ui_liveplay_moment_time_format),
						TimeZone.getDefault()));
				itemWatches.setText(adapter.context.getString(
						R.string.hj_ui_liveplay_moment_watch_count,
						NumberUtils.numberFormat(bean.watches)));
				itemPraise.setText(adapter.context.getString(
						R.string.hj_ui_liveplay_moment_praise_count,
						NumberUtils.numberFormat(bean.praises)));
			}
			break;
		case 2 :
			// The avatar comes from the head user and the totals from footBean, each guarded on
			// its own; the circle background is set in every case.
			if (adapter.headBean != null && adapter.headBean.userInfo != null) {
				ImageLoader.getInstance().displayImage(adapter.headBean.userInfo.avatar,
						footerIcon);
				footerIcon.setTag(adapter.headBean.userInfo.getUid());
				footerIcon.setOnClickListener(adapter.headerClickListener);
			}
			if (adapter.footBean != null) {
				footerWatches.setText(NumberUtils
						.numberFormat(adapter.footBean.watches));
				footerDuration
						.setText(TimeUtils.getHHMMSSDurationByLong(adapter.footBean.duration));
				footerPraise.setText(NumberUtils
						.numberFormat(adapter.footBean.praises));
			}
			footerCircle.setBackgroundResource(R.drawable.hj_ui_moment_item_circle);
			break;
		}
	}

}
