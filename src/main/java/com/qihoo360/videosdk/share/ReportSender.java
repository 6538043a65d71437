/*
 * Shows a full-screen PopupWindow whose sheet sits at the bottom and offers share channels and, in
 * the full layout, browser, home page and report actions. create inflates one of two layouts. show
 * binds the views once, picks the visible rows from SdkConfig and the ShareInfo, opens the window
 * over the anchor's root view and plays the enter animation. Every close path goes through
 * dismiss, which plays the exit animation and hands off to DismissAnimationListener, then
 * DismissRunnable, and finally dismissPopup. The dismissing flag, handler, context and shareInfo
 * are shared with those helpers and with ShareClickListener, which reads shareInfo when a button
 * is tapped.
 */
package com.qihoo360.videosdk.share;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.qihoo360.videosdk.R;
import com.qihoo360.videosdk.SdkConfig;
import com.qihoo360.videosdk.video.net.Logger2;

/**
 * One instance can be shown repeatedly: views are looked up on the first show only, and shareInfo
 * is replaced on each show.
 */
public class ReportSender extends PopupWindow {
	private static final String TAG = ReportSender.class.getSimpleName();
	private static final boolean DEBUG = SdkConfig.isDebug();

	Context context;

	private View anchorView;
	/**
	 * True from the start of the exit animation until dismissPopup runs, so a second dismiss call
	 * cannot restart the animation.
	 */
	private boolean dismissing;
	/**
	 * Chooses both the inflated layout and which id set, suffix 1 or 2, bindViews reads.
	 */
	private boolean fullLayout;

	private View popupRoot;

	private ImageView timelineButton;
	private ImageView wechatButton;
	private ImageView qqButton;
	private ImageView qzoneButton;
	private ImageView weiboButton;
	private ImageView whatsappButton;

	private ImageView messageButton;
	private ImageView linkButton;
	private ImageView browserButton;
	private ImageView homepageButton;
	private ImageView reportButton;

	private Button cancelButton;

	private View timelineLayout;
	private View wechatLayout;
	private View qqLayout;
	private View qzoneLayout;
	private View weiboLayout;
	private View whatsappLayout;

	private View homeLayout;
	private View reportLayout;
	private View browserLayout;

	/**
	 * Set by bindViews so the view lookups and listener wiring happen once per instance.
	 */
	private boolean viewsBound = false;

	/**
	 * Bound to the looper of the thread that builds the dialog; DismissAnimationListener posts the
	 * delayed close here.
	 */
	Handler handler = new Handler();

	/**
	 * A single listener shared by every button; it tells buttons apart by view id.
	 */
	private ShareClickListener clickListener = new ShareClickListener(this);

	/**
	 * Private, so instances come from create, which also sets the touch behaviour.
	 */
	private ReportSender(View contentView, Context context, View anchorView, boolean fullLayout) {
		super(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);

		// Focus lets the window receive key events, which RootLayout needs for its back-key
		// handling.
		setFocusable(true);

		this.context = context;
		this.anchorView = anchorView;
		this.fullLayout = fullLayout;
		RootLayout rootView = new RootLayout(this, context);
		// The root fills the window with a translucent black backdrop behind the sheet.
		rootView.setBackgroundColor(Color.parseColor("#4d000000"));
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// Pins the sheet to the bottom; the area above it is bare backdrop.
		layoutParams.gravity = Gravity.BOTTOM;
		rootView.addView(contentView, layoutParams);
		// Taps that reach the root, such as those on the backdrop, start the animated dismiss.
		rootView.setOnClickListener(new DismissClickListener(this));
		setContentView(rootView);
	}

	/**
	 * With fullLayout false, the share-only layout is inflated, and bindViews never assigns the
	 * browser, home page and report buttons or their rows, so they stay null.
	 */
	public static ReportSender create(Context context, final View anchorView, boolean fullLayout) {
		View contentView = null;
		if (!fullLayout) {
			contentView = LayoutInflater.from(context).inflate(R.layout.videosdk_share_dialog_popupwindow_onlyshare, null);
		} else {
			contentView = LayoutInflater.from(context).inflate(R.layout.videosdk_share_dialog_popupwindow, null);
		}

		ReportSender dialog = new ReportSender(contentView, context, anchorView, fullLayout);
		dialog.setTouchable(true);
		dialog.setOutsideTouchable(true);
		return dialog;
	}

	/**
	 * Any id missing from the inflated layout yields null, so later uses are null-checked.
	 * popupRoot is the exception: it must exist, because show and dismiss animate it.
	 */
	private void bindViews() {
		viewsBound = true;
		if (fullLayout) {
			timelineButton = (ImageView) getContentView().findViewById(R.id.newssdk_sharedialog_button_timeline1);
			wechatButton = (ImageView) getContentView().findViewById(R.id.newssdk_sharedialog_button_wechat1);
			qqButton = (ImageView) getContentView().findViewById(R.id.newssdk_sharedialog_button_qq1);
			qzoneButton = (ImageView) getContentView().findViewById(R.id.newssdk_sharedialog_button_qzone1);
			weiboButton = (ImageView) getContentView().findViewById(R.id.newssdk_sharedialog_button_weibo1);
			whatsappButton = (ImageView) getContentView().findViewById(R.id.newssdk_sharedialog_button_whatsapp1);
			messageButton = (ImageView) getContentView().findViewById(R.id.newssdk_sharedialog_button_message1);
			linkButton = (ImageView) getContentView().findViewById(R.id.newssdk_sharedialog_button_link1);
			browserButton = (ImageView) getContentView().findViewById(R.id.newssdk_sharedialog_button_browser1);
			homepageButton = (ImageView) getContentView().findViewById(R.id.newssdk_sharedialog_button_homepage1);
			reportButton = (ImageView) getContentView().findViewById(R.id.newssdk_sharedialog_button_report1);
			cancelButton = (Button) getContentView().findViewById(R.id.newssdk_sharedialog_button_cancelshare1);

			homeLayout = getContentView().findViewById(R.id.newssdk_sharedialog_layout_home1);
			reportLayout = getContentView().findViewById(R.id.newssdk_sharedialog_layout_report1);
			browserLayout = getContentView().findViewById(R.id.newssdk_sharedialog_layout_browser1);
			timelineLayout = getContentView().findViewById(R.id.newssdk_sharedialog_layout_timeline1);
			wechatLayout = getContentView().findViewById(R.id.newssdk_sharedialog_layout_wechat1);
			qqLayout = getContentView().findViewById(R.id.newssdk_sharedialog_layout_qq1);
			qzoneLayout = getContentView().findViewById(R.id.newssdk_sharedialog_layout_qzone1);
			weiboLayout = getContentView().findViewById(R.id.newssdk_sharedialog_layout_weibo1);
			whatsappLayout = getContentView().findViewById(R.id.newssdk_sharedialog_layout_whatsapp1);

			popupRoot = getContentView().findViewById(R.id.newssdk_sharedialog_popup_root1);
		} else {
			timelineButton = (ImageView) getContentView().findViewById(R.id.newssdk_sharedialog_button_timeline2);
			wechatButton = (ImageView) getContentView().findViewById(R.id.newssdk_sharedialog_button_wechat2);
			qqButton = (ImageView) getContentView().findViewById(R.id.newssdk_sharedialog_button_qq2);
			qzoneButton = (ImageView) getContentView().findViewById(R.id.newssdk_sharedialog_button_qzone2);
			weiboButton = (ImageView) getContentView().findViewById(R.id.newssdk_sharedialog_button_weibo2);
			whatsappButton = (ImageView) getContentView().findViewById(R.id.newssdk_sharedialog_button_whatsapp2);
			messageButton = (ImageView) getContentView().findViewById(R.id.newssdk_sharedialog_button_message2);
			linkButton = (ImageView) getContentView().findViewById(R.id.newssdk_sharedialog_button_link2);
			cancelButton = (Button) getContentView().findViewById(R.id.newssdk_sharedialog_button_cancelshare2);

			timelineLayout = getContentView().findViewById(R.id.newssdk_sharedialog_layout_timeline2);
			wechatLayout = getContentView().findViewById(R.id.newssdk_sharedialog_layout_wechat2);
			qqLayout = getContentView().findViewById(R.id.newssdk_sharedialog_layout_qq2);
			qzoneLayout = getContentView().findViewById(R.id.newssdk_sharedialog_layout_qzone2);
			weiboLayout = getContentView().findViewById(R.id.newssdk_sharedialog_layout_weibo2);
			whatsappLayout = getContentView().findViewById(R.id.newssdk_sharedialog_layout_whatsapp2);

			popupRoot = getContentView().findViewById(R.id.newssdk_sharedialog_popup_root2);
		}

		if (timelineButton != null) {
			timelineButton.setOnClickListener(clickListener);
		}
		if (wechatButton != null) {
			wechatButton.setOnClickListener(clickListener);
		}
		if (qqButton != null) {
			qqButton.setOnClickListener(clickListener);
		}
		if (qzoneButton != null) {
			qzoneButton.setOnClickListener(clickListener);
		}
		if (weiboButton != null) {
			weiboButton.setOnClickListener(clickListener);
		}
		if (whatsappButton != null) {
			whatsappButton.setOnClickListener(clickListener);
		}
		if (messageButton != null) {
			messageButton.setOnClickListener(clickListener);
		}
		if (linkButton != null) {
			linkButton.setOnClickListener(clickListener);
		}
		if (browserButton != null) {
			browserButton.setOnClickListener(clickListener);
		}
		if (homepageButton != null) {
			homepageButton.setOnClickListener(clickListener);
		}
		if (reportButton != null) {
			reportButton.setOnClickListener(clickListener);
		}

		if (cancelButton != null) {
			cancelButton.setOnClickListener(clickListener);
		}
	}

	/**
	 * The current content, set by show and read by ShareClickListener. It is null until the first
	 * show with non-null content.
	 */
	ShareInfo shareInfo;

	/**
	 * Closes the window directly, bypassing the animated override, and clears dismissing so the
	 * next dismiss animates again.
	 */
	public void dismissPopup() {
		super.dismiss();
		dismissing = false;
	}

	/**
	 * A null shareInfo does nothing. Otherwise anchorView must be non-null, since the window is
	 * shown over anchorView.getRootView().
	 */
	public void show(ShareInfo shareInfo) {
		if (shareInfo == null)
			return;

		if (DEBUG) {
			Logger2.log(TAG, "show:" + shareInfo.toJson());
		}

		// Binding happens on the first show only; later shows reuse the views and listeners found
		// then.
		if (!viewsBound) {
			bindViews();
		}

		this.shareInfo = shareInfo;

		// When custom share is off, either the channel rows are hidden and the sheet shows without
		// them, or the content goes straight to ShareHelper and the method returns.
		if (!SdkConfig.isCustomShareEnabled()) {
			// useTimline holds the system-share switch. When it is off, the six channel rows are
			// hidden and the sheet still opens; when it is on, the sheet is skipped entirely.
			boolean useTimline = SdkConfig.isSystemShareEnabled();
			if (!useTimline) {
				if (timelineLayout != null) {
					timelineLayout.setVisibility(View.GONE);
				}
				if (wechatLayout != null) {
					wechatLayout.setVisibility(View.GONE);
				}
				if (qqLayout != null) {
					qqLayout.setVisibility(View.GONE);
				}
				if (qzoneLayout != null) {
					qzoneLayout.setVisibility(View.GONE);
				}
				if (weiboLayout != null) {
					weiboLayout.setVisibility(View.GONE);
				}
				if (whatsappLayout != null) {
					whatsappLayout.setVisibility(View.GONE);
				}
			} else {
				if (DEBUG) {
					Toast.makeText(context, "当前客户端不支持定向分享功能", Toast.LENGTH_SHORT).show();
				}
				// No window or animation is started on this path, so dismissing is left untouched.
				ShareHelper.shareNews(context, shareInfo, "");
				return;
			}
		}

		// bit flags selecting which share channels are offered
		int shareType = SdkConfig.isCustomShareEnabled() ? SdkConfig.getShareTypes() : 0;
		// Logged in hex so each channel's flag reads as a single digit.
		if (DEBUG) {
			Logger2.log(TAG, "shareType: %X", shareType);
		}

		// Each channel owns one hex digit of shareType: timeline 0x1, wechat 0x10, qq 0x100, qzone
		// 0x1000, weibo 0x10000, whatsapp 0x100000. For 0x110, only the wechat and qq rows show.
		// With custom share off, shareType is 0, so all six rows end up GONE.
		if (timelineLayout != null) {
			if ((shareType & 0x1) > 0) {
				timelineLayout.setVisibility(View.VISIBLE);
			} else {
				timelineLayout.setVisibility(View.GONE);
			}
		}
		if (wechatLayout != null) {
			if ((shareType & 0x10) > 0) {
				wechatLayout.setVisibility(View.VISIBLE);
			} else {
				wechatLayout.setVisibility(View.GONE);
			}
		}
		if (qqLayout != null) {
			if ((shareType & 0x100) > 0) {
				qqLayout.setVisibility(View.VISIBLE);
			} else {
				qqLayout.setVisibility(View.GONE);
			}
		}
		if (qzoneLayout != null) {
			if ((shareType & 0x1000) > 0) {
				qzoneLayout.setVisibility(View.VISIBLE);
			} else {
				qzoneLayout.setVisibility(View.GONE);
			}
		}
		if (weiboLayout != null) {
			if ((shareType & 0x10000) > 0) {
				weiboLayout.setVisibility(View.VISIBLE);
			} else {
				weiboLayout.setVisibility(View.GONE);
			}
		}
		if (whatsappLayout != null) {
			if ((shareType & 0x100000) > 0) {
				whatsappLayout.setVisibility(View.VISIBLE);
			} else {
				whatsappLayout.setVisibility(View.GONE);
			}
		}

		// The home row shows only for a valid ShareInfo, and only then is its icon loaded into
		// homepageButton.
		if (homeLayout != null) {
			if (shareInfo.isValid()) {
				homeLayout.setVisibility(View.VISIBLE);
				loadImage(shareInfo.iconUrl);
			} else {
				if (homeLayout != null) {
					homeLayout.setVisibility(View.GONE);
				}
			}
		}

		if (browserLayout != null) {
			// The browser row is hidden only when the app type equals the literal "llq"; a null
			// app type would throw here.
			if (SdkConfig.getAppType().equals("llq")) {
				browserLayout.setVisibility(View.GONE);
			} else {
				browserLayout.setVisibility(View.VISIBLE);
			}
		}

		// The report row depends on the content having a claim URL, which the report button later
		// opens.
		if (reportLayout != null) {
			if (shareInfo.hasClaimUrl()) {
				reportLayout.setVisibility(View.VISIBLE);
			} else {
				if (reportLayout != null) {
					reportLayout.setVisibility(View.GONE);
				}
			}
		}

		// All visibility changes are made before the window appears, so the sheet first lays out
		// with its final rows.
		showAtLocation(anchorView.getRootView(), Gravity.BOTTOM, 0, 0);
		Animation anim = AnimationUtils.loadAnimation(context, R.anim.videosdk_share_dialog_in);
		// The enter animation runs on popupRoot, the sheet, not on the backdrop.
		popupRoot.startAnimation(anim);
	}

	/**
	 * Does nothing without a URL, or in the share-only layout where homepageButton stays null.
	 */
	public void loadImage(String url) {
		if (url == null || homepageButton == null)
			return;

		try {
			// RoundedBitmapDisplayer(360) draws the icon with a 360-pixel corner radius. If
			// displayImage throws, for example when ImageLoader is not initialised, setVisibility
			// is skipped and the error is swallowed.
			DisplayImageOptions options = new DisplayImageOptions.Builder()
					.displayer(new RoundedBitmapDisplayer(360)).build();
			ImageLoader.getInstance().displayImage(url,
					homepageButton, options);
			homepageButton.setVisibility(View.VISIBLE);
		} catch (Throwable e) {
			// image loading failures are ignored
		}
	}

	public boolean isDismissing() {
		return dismissing;
	}

	/**
	 * Overrides the plain close so every path, including the cancel button, root taps and the back
	 * key, runs the exit animation first. The window stays open until the animation ends plus the
	 * 10 ms delay.
	 */
	@Override
	public void dismiss() {
		// Guards against restarting the exit animation on repeated taps. The flag is reset once
		// the window actually closes, so the instance can be shown and dismissed again.
		if (!isDismissing()) {
			dismissing = true;
			Animation anim = AnimationUtils.loadAnimation(context, R.anim.videosdk_share_dialog_out);
			// A fresh listener for each dismiss; its onAnimationEnd is what eventually calls
			// dismissPopup.
			anim.setAnimationListener(new DismissAnimationListener(this));
			popupRoot.startAnimation(anim);
		}
	}
}
