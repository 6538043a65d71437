/*
 * Shows the logged-in user's own profile as a full-width popup dialog. show() inflates the header
 * view and builds the dialog only once, then reuses both on later calls. While the author field is
 * null, every show() resets the views to placeholders and sends a getMe request.
 * ProfileResponseListener then fills the views through the package-private fields and setters, and
 * it shares the author field with this class. The context must be an Activity, because
 * isActivityFinished casts it.
 */
package com.bralefen.sdk.liveinteract.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralefen.base.BitmapUtils;
import com.bralefen.sdk.base.R;
import com.bralefen.sdk.hjbase.network.HttpClient;
import com.bralefen.sdk.hjbase.network.HttpConstant;
import com.bralefen.sdk.hjbase.network.Request.ModelRequest;
import com.bralefen.sdk.hjbase.utils.PreferenceManager;
import com.bralefen.sdk.hjbase.utils.UserUtils;
import com.bralefen.sdk.hjdata.bean.AuthorBean;
import com.bralefen.sdk.liveinteract.chat.UserLevelView;
import com.makeramen.roundedimageview4hj.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

public class UserProfileCard implements View.OnClickListener {

	private View headerView;
	RoundedImageView headImage;
	TextView usernameView;
	private TextView signatureView;
	private TextView focusNumView;
	private TextView fansNumView;
	private TextView locationView;
	private View locationLayout;
	private UserLevelView levelView;

	private View guardLayout;
	private RoundedImageView guardImage;
	/**
	 * Set only through bindAuthor. When it is non-null, a tap on the guard row passes its uid to
	 * handleUid.
	 */
	private AuthorBean cardAuthor;
	TextView userIdView;
	ImageView sexImage;//性别

	private Dialog dialog = null;
	private Context context = null;
	/**
	 * Written by ProfileResponseListener. Null means no profile has loaded yet, which makes show()
	 * reload.
	 */
	AuthorBean author = null;
	
	/**
	 * When true, taps on the user id, name or head image do nothing.
	 */
	private boolean selfMode = false;

	public UserProfileCard(Context context, boolean selfMode) {
		this.context = context;
		this.selfMode = selfMode;
	}

	private void createHeaderView() {
		// Inflated with no parent, because show() later makes it the dialog's content.
		headerView = LayoutInflater.from(context).inflate(R.layout.hj_ui_live_interact_dialog_header_myself_profile, null);
		headImage = (RoundedImageView) headerView.findViewById(R.id.user_head_iv);
		usernameView = (TextView) headerView.findViewById(R.id.username_tv);
		signatureView = (TextView) headerView.findViewById(R.id.signature_tv);
		locationView = (TextView) headerView.findViewById(R.id.host_location_tv);
		focusNumView = (TextView) headerView.findViewById(R.id.tv_focus_num);
		fansNumView = (TextView) headerView.findViewById(R.id.fans_num_tv);
		levelView = (UserLevelView) headerView.findViewById(R.id.user_level_view);
		locationLayout = headerView.findViewById(R.id.layout_location);
		guardLayout = headerView.findViewById(R.id.layout_guard);
		guardImage = (RoundedImageView) headerView.findViewById(R.id.img_header_guard);
		userIdView = (TextView) headerView.findViewById(R.id.tv_user_id);
		sexImage = (ImageView) headerView.findViewById(R.id.img_sex);
		headerView.findViewById(R.id.root_layout).setOnClickListener(this);
		headImage.setOnClickListener(this);
		guardLayout.setOnClickListener(this);
		userIdView.setOnClickListener(this);
		usernameView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.root_layout) {
			dismiss();
		} else if (v.getId() == R.id.tv_user_id || v.getId() == R.id.username_tv || v.getId() == R.id.user_head_iv) {
			// Outside self mode the card closes and handleUid receives the logged-in user's id,
			// not the card's.
			if (!selfMode) {
				dismiss();
				handleUid(UserUtils.getUserId());
			}
		} else if (v.getId() == R.id.layout_guard) {
			if (cardAuthor != null) {
				handleUid(cardAuthor.uid);
			}
		}
	}
	
	private void handleUid(String uid) {
	}
	

	public void show() {
		// The views are inflated once and then reused on every show.
		if (headerView == null) {
			createHeaderView();
		}
		if (dialog == null) {
			// The dialog is built once. Its window width is set to the full display width in
			// pixels.
			dialog = new Dialog(context, R.style.hj_ui_dialog_popup_style);
			dialog.setCanceledOnTouchOutside(true);
			dialog.setContentView(headerView);
			dialog.setCanceledOnTouchOutside(true);
			dialog.setContentView(headerView);
			Window window = dialog.getWindow();
			WindowManager.LayoutParams lp = window.getAttributes();
			lp.width = this.context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
			window.setAttributes(lp);
		}

		// show() toggles visibility, so calling it while the card is open closes the card.
		if (dialog.isShowing()) {
			dialog.dismiss();
		} else {
			dialog.show();
		}

		// Passing level -1 leaves the level view as it was. The empty signature falls back to the
		// saved mini-card signature. "位置获取中" is not "未知", so the location row stays visible.
		if (author == null) {
			updateLevel(-1, false);
			setSignature("");
			setLocation("位置获取中");
			setFocusNum(0);
			setFansNum(0);
			loadProfile();
			bindAuthor(null);
			sexImage.setVisibility(View.GONE);
		}
		// The id text is rewritten on every show from the logged-in id. A successful response
		// later overwrites it with the author's uid.
		userIdView.setText(String.format("花椒号：%s", UserUtils.getUserId()));
	}

	public void dismiss() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	private void loadProfile() {
			HttpClient.addRequest(new ModelRequest<AuthorBean>(HttpConstant.Login.getMe, new ProfileResponseListener(this)));
			onLoadComplete();
	}

	private void onLoadComplete() {
	}

	/**
	 * A null author hides the guard row, and onClick's null check then ignores taps on it.
	 */
	private void bindAuthor(AuthorBean cardAuthor) {
		this.cardAuthor = cardAuthor;
		if (this.cardAuthor == null) {
			guardLayout.setVisibility(View.GONE);
		} else {
			guardLayout.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(this.cardAuthor.avatar, guardImage, BitmapUtils.getHeaderImageOptions());
		}
	}

	/**
	 * A null or empty signature falls back to the one stored in preferences.
	 */
	void setSignature(String signature) {
		if (TextUtils.isEmpty(signature)) {
			this.signatureView.setText(PreferenceManager.getMiniCardSignature());
		} else {
			this.signatureView.setText(signature);
		}
	}

	/**
	 * A level of -1 means unknown. The view is left unchanged rather than hidden.
	 */
	final void updateLevel(int level, boolean isOfficial) {
		if (level != -1) {
			levelView.setVisibility(View.VISIBLE);
			levelView.setLevel(level, isOfficial);
		}
	}

	/**
	 * Only the exact text "未知" hides the whole location row; any other text shows it.
	 */
	final void setLocation(String locationStr) {
		this.locationView.setText(locationStr);
		if(TextUtils.equals(locationStr, "未知")){
			this.locationLayout.setVisibility(View.GONE); 
		} else {
			this.locationLayout.setVisibility(View.VISIBLE);
		}
	}

	void setFocusNum(int num) {
		// The count is put into a string resource and parsed as HTML, so the resource may carry
		// markup.
		this.focusNumView.setText(Html.fromHtml(context.getResources().getString(R.string.hj_ui_user_profile_focus_num, String.valueOf(num))));
	}

	void setFansNum(int num) {
		this.fansNumView.setText(Html.fromHtml(context.getResources().getString(R.string.hj_ui_user_profile_fans_num, String.valueOf(num))));
	}

	/**
	 * A null context counts as finished. A non-Activity context would throw ClassCastException.
	 */
	final boolean isActivityFinished() {
		return context == null || ((Activity) context).isFinishing();
	}
}
