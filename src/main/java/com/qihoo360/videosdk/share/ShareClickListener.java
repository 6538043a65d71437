/*
 * Handles every button on the share sheet. For a share channel, it first reports the click with a
 * channel-specific ext tag when the ShareInfo has a source, then calls the matching SocialShare
 * method. The browser, home page and report buttons open pages without reporting. Afterwards the
 * dialog is dismissed, except when a channel's share call returns false, in which case the method
 * returns early and the sheet stays open. It reads dialog.shareInfo and dialog.context directly,
 * so it relies on show having set shareInfo.
 */
package com.qihoo360.videosdk.share;

import android.view.View;

import com.qihoo360.videosdk.R;
import com.qihoo360.videosdk.request.ClickReporter;
import com.qihoo360.videosdk.view.launch.PageLauncher;

class ShareClickListener implements View.OnClickListener {
	final ReportSender dialog;

	ShareClickListener(ReportSender dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		// Ids ending in 1 come from the full layout and ids ending in 2 from the share-only
		// layout, so each channel matches either one.
		if (view.getId() == R.id.newssdk_sharedialog_button_timeline1 || view.getId() == R.id.newssdk_sharedialog_button_timeline2) {
			if (dialog.shareInfo.source != null) {
				// The last argument tags the channel, here weixintimeline; only this tag differs
				// between the report calls below.
				ClickReporter.reportClickDetailed(dialog.context, dialog.shareInfo.source.scene, dialog.shareInfo.source.subScene,
						dialog.shareInfo.source.referScene, dialog.shareInfo.source.referSubScene, dialog.shareInfo.source.styleType, "share", dialog.shareInfo.remark,
						dialog.shareInfo.source.url, "&ext=weixintimeline");
			}
			// A false result returns before dismiss, leaving the sheet open.
			if (!SocialShare.shareToWeChat(dialog.context, dialog.shareInfo))
				return;
		} else if (view.getId() == R.id.newssdk_sharedialog_button_wechat1 || view.getId() == R.id.newssdk_sharedialog_button_wechat2) {
			if (dialog.shareInfo.source != null) {
				ClickReporter.reportClickDetailed(dialog.context, dialog.shareInfo.source.scene, dialog.shareInfo.source.subScene,
						dialog.shareInfo.source.referScene, dialog.shareInfo.source.referSubScene, dialog.shareInfo.source.styleType, "share", dialog.shareInfo.remark,
						dialog.shareInfo.source.url, "&ext=weixinfriends");
			}
			if (!SocialShare.shareToWeChatFriends(dialog.context, dialog.shareInfo))
				return;
		} else if (view.getId() == R.id.newssdk_sharedialog_button_qq1 || view.getId() == R.id.newssdk_sharedialog_button_qq2) {
			if (dialog.shareInfo.source != null) {
				ClickReporter
						.reportClickDetailed(dialog.context, dialog.shareInfo.source.scene, dialog.shareInfo.source.subScene, dialog.shareInfo.source.referScene,
								dialog.shareInfo.source.referSubScene, dialog.shareInfo.source.styleType, "share", dialog.shareInfo.remark,
								dialog.shareInfo.source.url, "&ext=qq");
			}
			if (!SocialShare.shareToQQ(dialog.context, dialog.shareInfo))
				return;
		} else if (view.getId() == R.id.newssdk_sharedialog_button_qzone1 || view.getId() == R.id.newssdk_sharedialog_button_qzone2) {
			if (dialog.shareInfo.source != null) {
				ClickReporter.reportClickDetailed(dialog.context, dialog.shareInfo.source.scene, dialog.shareInfo.source.subScene,
						dialog.shareInfo.source.referScene, dialog.shareInfo.source.referSubScene, dialog.shareInfo.source.styleType, "share", dialog.shareInfo.remark,
						dialog.shareInfo.source.url, "&ext=qzone");
			}
			if (!SocialShare.shareToQzone(dialog.context, dialog.shareInfo))
				return;
		} else if (view.getId() == R.id.newssdk_sharedialog_button_weibo1 || view.getId() == R.id.newssdk_sharedialog_button_weibo2) {
			if (dialog.shareInfo.source != null) {
				ClickReporter.reportClickDetailed(dialog.context, dialog.shareInfo.source.scene, dialog.shareInfo.source.subScene,
						dialog.shareInfo.source.referScene, dialog.shareInfo.source.referSubScene, dialog.shareInfo.source.styleType, "share", dialog.shareInfo.remark,
						dialog.shareInfo.source.url, "&ext=wei_bo");
			}
			// The weibo button calls shareToOther and is reported with the tag wei_bo.
			if (!SocialShare.shareToOther(dialog.context, dialog.shareInfo))
				return;
		} else if (view.getId() == R.id.newssdk_sharedialog_button_whatsapp1 || view.getId() == R.id.newssdk_sharedialog_button_whatsapp2) {
			if (dialog.shareInfo.source != null) {
				// The whatsapp button is reported with the tag other.
				ClickReporter.reportClickDetailed(dialog.context, dialog.shareInfo.source.scene, dialog.shareInfo.source.subScene,
						dialog.shareInfo.source.referScene, dialog.shareInfo.source.referSubScene, dialog.shareInfo.source.styleType, "share", dialog.shareInfo.remark,
						dialog.shareInfo.source.url, "&ext=other");
			}
			if (!SocialShare.shareToWhatsApp(dialog.context, dialog.shareInfo))
				return;
		} else if (view.getId() == R.id.newssdk_sharedialog_button_message1 || view.getId() == R.id.newssdk_sharedialog_button_message2) {
			if (dialog.shareInfo.source != null) {
				ClickReporter.reportClickDetailed(dialog.context, dialog.shareInfo.source.scene, dialog.shareInfo.source.subScene,
						dialog.shareInfo.source.referScene, dialog.shareInfo.source.referSubScene, dialog.shareInfo.source.styleType, "share", dialog.shareInfo.remark,
						dialog.shareInfo.source.url, "&ext=message");
			}
			// Unlike the channels above, the SMS and copy-link results are not checked, so these
			// branches always go on to dismiss.
			SocialShare.shareToSms(dialog.context, dialog.shareInfo);
		} else if (view.getId() == R.id.newssdk_sharedialog_button_link1 || view.getId() == R.id.newssdk_sharedialog_button_link2) {
			if (dialog.shareInfo.source != null) {
				ClickReporter.reportClickDetailed(dialog.context, dialog.shareInfo.source.scene, dialog.shareInfo.source.subScene,
						dialog.shareInfo.source.referScene, dialog.shareInfo.source.referSubScene, dialog.shareInfo.source.styleType, "share", dialog.shareInfo.remark,
						dialog.shareInfo.source.url, "&ext=urlshare");
			}
			SocialShare.copyLink(dialog.context, dialog.shareInfo);
		} else if (view.getId() == R.id.newssdk_sharedialog_button_browser1) {
			SocialShare.openInBrowser(dialog.context, dialog.shareInfo);
		} else if (view.getId() == R.id.newssdk_sharedialog_button_homepage1) {
			// homeUrl and claimUrl are passed as stored. show displays the home row only for valid
			// content and the report row only when a claim URL exists.
			PageLauncher.openUrl(dialog.context, dialog.shareInfo.homeUrl);
		} else if (view.getId() == R.id.newssdk_sharedialog_button_report1) {
			PageLauncher.openUrl(dialog.context, dialog.shareInfo.claimUrl);
		} else if (view.getId() == R.id.newssdk_sharedialog_button_cancelshare1 || view.getId() == R.id.newssdk_sharedialog_button_cancelshare2) {
			// cancel only closes the dialog
		}

		// Reached by every branch that does not return early, including cancel and any unmatched
		// id.
		dialog.dismiss();
	}
}
