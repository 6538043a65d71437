/*
 * Turns the reply to a share request into one outgoing share: onInfo takes the short URL from
 * InfoData, picks a target by task.shareType, and picks wording from the content checks in
 * SocialShare. Cases 0 to 4 and 6 go to the handler returned by SdkConfig.getShareHandler(), while
 * case 5 goes to SocialShare.sendSms. Within each case the checks run in a fixed if/else order, so
 * an item that matches several checks takes the first branch that matches. All input comes from
 * the ShareTask given at construction, and nothing is written back to it.
 */
package com.qihoo360.videosdk.share;

import android.text.TextUtils;

import com.qihoo360.videosdk.SdkConfig;
import com.qihoo360.videosdk.request.InfoData;
import com.qihoo360.videosdk.request.InfoListener;
import com.qihoo360.videosdk.net.request.RequestBase;
import com.qihoo360.videosdk.video.net.Logger2;

/**
 * Implements InfoListener so it can be handed to a request and run when the short URL arrives;
 * each instance serves the single ShareTask stored in its final field.
 */
class ShareTaskCallback implements InfoListener {

	/**
	 * context, shareType and shareInfo are read from this task only inside onInfo, so they hold
	 * whatever values the task has when the callback runs.
	 */
	final ShareTask task;

	ShareTaskCallback(ShareTask task) {
		this.task = task;
	}

	/**
	 * Does nothing for a null info. Every branch of cases 0 to 6 reads fields of task.shareInfo,
	 * so a null shareInfo or a null handler from SdkConfig.getShareHandler() throws, the catch
	 * below absorbs it, and no share happens.
	 */
	@Override
	public void onInfo(RequestBase request, InfoData info) {
		if (info != null) {
			try {
				// info.url is the short link passed with or appended to every share; in the text,
				// SMS and WhatsApp messages a null url is concatenated as the text "null".
				String shortUrl = info.url;

				// Debug-only dump of the task; it also calls shareInfo.toJson(), so with DEBUG on,
				// a failure there lands in the catch and skips the share.
				if (SocialShare.DEBUG) {
					Logger2.log(SocialShare.TAG, "************************* share content ****************************");
					Logger2.log(SocialShare.TAG, "share to                : " + task.shareType);
					Logger2.log(SocialShare.TAG, "news type : video       : " + SocialShare.isVideoType(task.shareInfo));
					Logger2.log(SocialShare.TAG, "news type : duanzi      : " + SocialShare.isJoke(task.shareInfo));
					Logger2.log(SocialShare.TAG, "news type : meinv       : " + SocialShare.isBeauty(task.shareInfo));
					Logger2.log(SocialShare.TAG, "news type : qutu        : " + SocialShare.isFunpic(task.shareInfo));
					Logger2.log(SocialShare.TAG, "news type : zhuanmaye   : " + SocialShare.hasType(task.shareInfo));
					Logger2.log(SocialShare.TAG, "news type : zhuanti     : " + SocialShare.isTopic(task.shareInfo));
					Logger2.log(SocialShare.TAG, "news type : zhongmeihao : " + SocialShare.isMediaHome(task.shareInfo));
					// True only when none of isJoke, isBeauty, isFunpic and hasType hold; isTopic
					// and isMediaHome are not part of this test.
					Logger2.log(SocialShare.TAG, "news type : feizhuanmaye: " + (!SocialShare.isJoke(task.shareInfo) && !SocialShare.isBeauty(task.shareInfo) && !SocialShare.isFunpic(task.shareInfo) && !SocialShare.hasType(task.shareInfo)));
					Logger2.log(SocialShare.TAG, "short url               : " + shortUrl);
					Logger2.log(SocialShare.TAG, "share data              : " + task.shareInfo.toJson());
					Logger2.log(SocialShare.TAG, "************************* share content ****************************");
				}

				// dispatch by share target
				switch (task.shareType) {
				// Case 0 calls shareWeChatMoments, which takes a single text: jokes send their
				// content, every other item sends its title or, for funpic and beauty items with
				// an empty title, a fixed caption.
				case 0:
					if (SocialShare.isJoke(task.shareInfo)) {
						// Jokes fall back to the fixed default icon URL when firstImageUrl is null
						// or empty (TextUtils.isEmpty treats both as empty); funpic and beauty
						// items pass firstImageUrl unchecked.
						if (TextUtils.isEmpty(task.shareInfo.firstImageUrl)) {
							SdkConfig.getShareHandler().shareWeChatMoments(task.context, shortUrl, "http://img.example/share_icon.png", task.shareInfo.content);
						} else {
							SdkConfig.getShareHandler().shareWeChatMoments(task.context, shortUrl, task.shareInfo.firstImageUrl, task.shareInfo.content);
						}
					} else if (SocialShare.isFunpic(task.shareInfo)) {
						// Funpic and beauty items replace an empty title with fixed wording, never
						// with content.
						if (TextUtils.isEmpty(task.shareInfo.title)) {
							SdkConfig.getShareHandler().shareWeChatMoments(task.context, shortUrl, task.shareInfo.firstImageUrl, "有新槽点，小伙伴们速来围观！");
						} else {
							SdkConfig.getShareHandler().shareWeChatMoments(task.context, shortUrl, task.shareInfo.firstImageUrl, task.shareInfo.title);
						}
					} else if (SocialShare.isBeauty(task.shareInfo)) {
						if (TextUtils.isEmpty(task.shareInfo.title)) {
							SdkConfig.getShareHandler().shareWeChatMoments(task.context, shortUrl, task.shareInfo.firstImageUrl, "美女福利速来围观");
						} else {
							SdkConfig.getShareHandler().shareWeChatMoments(task.context, shortUrl, task.shareInfo.firstImageUrl, task.shareInfo.title);
						}
					} else if (SocialShare.isTopic(task.shareInfo)) {
						// Case 0 tests isTopic before isMediaHome, unlike the other cases; here
						// both branches and the hasType branch pass the same arguments, so the
						// order does not change the result.
						SdkConfig.getShareHandler().shareWeChatMoments(task.context, shortUrl, task.shareInfo.firstImageUrl, task.shareInfo.title);
					} else if (SocialShare.isMediaHome(task.shareInfo)) {
						SdkConfig.getShareHandler().shareWeChatMoments(task.context, shortUrl, task.shareInfo.firstImageUrl, task.shareInfo.title);
					} else if (SocialShare.hasType(task.shareInfo)) {
						SdkConfig.getShareHandler().shareWeChatMoments(task.context, shortUrl, task.shareInfo.firstImageUrl, task.shareInfo.title);
					} else {
						// Items matching none of the checks get the default icon instead of
						// firstImageUrl.
						SdkConfig.getShareHandler().shareWeChatMoments(task.context, shortUrl, "http://img.example/share_icon.png", task.shareInfo.title);
					}
					break;
				// The friends variant takes a separate title and description. Joke, funpic and
				// beauty items all share the same fixed heading and put their own text in the
				// description.
				case 1:
					if (SocialShare.isJoke(task.shareInfo)) {
						if (TextUtils.isEmpty(task.shareInfo.firstImageUrl)) {
							SdkConfig.getShareHandler().shareWeChat(task.context, shortUrl, "http://img.example/share_icon.png", "今日爆点", task.shareInfo.content);
						} else {
							SdkConfig.getShareHandler().shareWeChat(task.context, shortUrl, task.shareInfo.firstImageUrl, "今日爆点", task.shareInfo.content);
						}
					} else if (SocialShare.isFunpic(task.shareInfo)) {
						// Funpic and beauty descriptions put a bracketed tag in front of a
						// non-empty title; with an empty title, funpic keeps the tag inside its
						// fixed caption, while beauty uses a caption without it.
						if (TextUtils.isEmpty(task.shareInfo.title)) {
							SdkConfig.getShareHandler().shareWeChat(task.context, shortUrl, task.shareInfo.firstImageUrl, "今日爆点", "【趣图】有新槽点，小伙伴们速来围观！");
						} else {
							SdkConfig.getShareHandler().shareWeChat(task.context, shortUrl, task.shareInfo.firstImageUrl, "今日爆点", "【趣图】" + task.shareInfo.title);
						}
					} else if (SocialShare.isBeauty(task.shareInfo)) {
						if (TextUtils.isEmpty(task.shareInfo.title)) {
							SdkConfig.getShareHandler().shareWeChat(task.context, shortUrl, task.shareInfo.firstImageUrl, "今日爆点", "美女福利速来围观！");
						} else {
							SdkConfig.getShareHandler().shareWeChat(task.context, shortUrl, task.shareInfo.firstImageUrl, "今日爆点", "【美女】" + task.shareInfo.title);
						}
					} else if (SocialShare.isMediaHome(task.shareInfo)) {
						SdkConfig.getShareHandler().shareWeChat(task.context, shortUrl, task.shareInfo.firstImageUrl, task.shareInfo.title, task.shareInfo.content);
					} else if (SocialShare.isTopic(task.shareInfo)) {
						SdkConfig.getShareHandler().shareWeChat(task.context, shortUrl, task.shareInfo.firstImageUrl, task.shareInfo.title, task.shareInfo.content);
					} else if (SocialShare.hasType(task.shareInfo)) {
						// A non-empty from is wrapped in 【】 in front of the title: from "Daily"
						// and title "Rain" give the heading 【Daily】Rain, while an empty or null
						// from leaves the title unchanged.
						if (TextUtils.isEmpty(task.shareInfo.from)) {
							SdkConfig.getShareHandler().shareWeChat(task.context, shortUrl, task.shareInfo.firstImageUrl, task.shareInfo.title, task.shareInfo.content);
						} else {
							SdkConfig.getShareHandler().shareWeChat(task.context, shortUrl, task.shareInfo.firstImageUrl, "【" + task.shareInfo.from + "】" + task.shareInfo.title,
									task.shareInfo.content);
						}
					} else {
						// The fallback sends an empty description rather than content.
						SdkConfig.getShareHandler().shareWeChat(task.context, shortUrl, "http://img.example/share_icon.png", task.shareInfo.title, "");
					}
					break;
				// Case 2 calls shareQq with the same argument layout as case 1, but funpic and
				// beauty items use their own title, or a fixed caption, as the heading instead of
				// the shared fixed heading.
				case 2:
					if (SocialShare.isJoke(task.shareInfo)) {
						if (TextUtils.isEmpty(task.shareInfo.firstImageUrl)) {
							SdkConfig.getShareHandler().shareQq(task.context, shortUrl, "http://img.example/share_icon.png", "今日爆点", task.shareInfo.content);
						} else {
							SdkConfig.getShareHandler().shareQq(task.context, shortUrl, task.shareInfo.firstImageUrl, "今日爆点", task.shareInfo.content);
						}
					} else if (SocialShare.isFunpic(task.shareInfo)) {
						if (TextUtils.isEmpty(task.shareInfo.title)) {
							// Funpic items pass task.shareInfo.shareUrl, not the short URL, as the
							// description, both here and in case 3.
							SdkConfig.getShareHandler().shareQq(task.context, shortUrl, task.shareInfo.firstImageUrl, "有新槽点，小伙伴们速来围观！", task.shareInfo.shareUrl);
						} else {
							SdkConfig.getShareHandler().shareQq(task.context, shortUrl, task.shareInfo.firstImageUrl, task.shareInfo.title, task.shareInfo.shareUrl);
						}
					} else if (SocialShare.isBeauty(task.shareInfo)) {
						if (TextUtils.isEmpty(task.shareInfo.title)) {
							// With an empty title, beauty items put the short URL in the heading
							// after the fixed caption, also pass it as the link, and send an empty
							// description.
							SdkConfig.getShareHandler().shareQq(task.context, shortUrl, task.shareInfo.firstImageUrl, "美女福利速来围观" + shortUrl, "");
						} else {
							SdkConfig.getShareHandler().shareQq(task.context, shortUrl, task.shareInfo.firstImageUrl, task.shareInfo.title, "");
						}
					} else if (SocialShare.isMediaHome(task.shareInfo)) {
						SdkConfig.getShareHandler().shareQq(task.context, shortUrl, task.shareInfo.firstImageUrl, task.shareInfo.title, task.shareInfo.content);
					} else if (SocialShare.isTopic(task.shareInfo)) {
						SdkConfig.getShareHandler().shareQq(task.context, shortUrl, task.shareInfo.firstImageUrl, task.shareInfo.title, task.shareInfo.content);
					} else if (SocialShare.hasType(task.shareInfo)) {
						if (TextUtils.isEmpty(task.shareInfo.from)) {
							SdkConfig.getShareHandler().shareQq(task.context, shortUrl, task.shareInfo.firstImageUrl, task.shareInfo.title, task.shareInfo.content);
						} else {
							SdkConfig.getShareHandler().shareQq(task.context, shortUrl, task.shareInfo.firstImageUrl, "【" + task.shareInfo.from + "】" + task.shareInfo.title, task.shareInfo.content);
						}
					} else {
						SdkConfig.getShareHandler().shareQq(task.context, shortUrl, "http://img.example/share_icon.png", task.shareInfo.title, "");
					}
					break;
				// Case 3 calls shareQzone and mirrors case 2 branch for branch, including the
				// shareUrl description for funpic items and the URL-in-heading form for beauty
				// items.
				case 3:
					if (SocialShare.isJoke(task.shareInfo)) {
						if (TextUtils.isEmpty(task.shareInfo.firstImageUrl)) {
							SdkConfig.getShareHandler().shareQzone(task.context, shortUrl, "http://img.example/share_icon.png", "今日爆点", task.shareInfo.content);
						} else {
							SdkConfig.getShareHandler().shareQzone(task.context, shortUrl, task.shareInfo.firstImageUrl, "今日爆点", task.shareInfo.content);
						}
					} else if (SocialShare.isFunpic(task.shareInfo)) {
						if (TextUtils.isEmpty(task.shareInfo.title)) {
							SdkConfig.getShareHandler().shareQzone(task.context, shortUrl, task.shareInfo.firstImageUrl, "有新槽点，小伙伴们速来围观！", task.shareInfo.shareUrl);
						} else {
							SdkConfig.getShareHandler().shareQzone(task.context, shortUrl, task.shareInfo.firstImageUrl, task.shareInfo.title, task.shareInfo.shareUrl);
						}
					} else if (SocialShare.isBeauty(task.shareInfo)) {
						if (TextUtils.isEmpty(task.shareInfo.title)) {
							SdkConfig.getShareHandler().shareQzone(task.context, shortUrl, task.shareInfo.firstImageUrl, "美女福利速来围观" + shortUrl, "");
						} else {
							SdkConfig.getShareHandler().shareQzone(task.context, shortUrl, task.shareInfo.firstImageUrl, task.shareInfo.title, "");
						}
					} else if (SocialShare.isMediaHome(task.shareInfo)) {
						SdkConfig.getShareHandler().shareQzone(task.context, shortUrl, task.shareInfo.firstImageUrl, task.shareInfo.title, task.shareInfo.content);
					} else if (SocialShare.isTopic(task.shareInfo)) {
						SdkConfig.getShareHandler().shareQzone(task.context, shortUrl, task.shareInfo.firstImageUrl, task.shareInfo.title, task.shareInfo.content);
					} else if (SocialShare.hasType(task.shareInfo)) {
						if (TextUtils.isEmpty(task.shareInfo.from)) {
							SdkConfig.getShareHandler().shareQzone(task.context, shortUrl, task.shareInfo.firstImageUrl, task.shareInfo.title, task.shareInfo.content);
						} else {
							SdkConfig.getShareHandler().shareQzone(task.context, shortUrl, task.shareInfo.firstImageUrl, "【" + task.shareInfo.from + "】" + task.shareInfo.title, task.shareInfo.content);
						}
					} else {
						SdkConfig.getShareHandler().shareQzone(task.context, shortUrl, "http://img.example/share_icon.png", task.shareInfo.title, "");
					}
					break;
				// Case 4 calls shareText with an image URL and one message, and the short URL is
				// appended with no separator: title "Rain" and short URL "U" give "RainU".
				case 4:
					if (SocialShare.isJoke(task.shareInfo)) {
						// Jokes pass an empty image here and never use firstImageUrl; a null
						// content is concatenated as "null".
						SdkConfig.getShareHandler().shareText(task.context, "", task.shareInfo.content + shortUrl);
					} else if (SocialShare.isFunpic(task.shareInfo)) {
						if (TextUtils.isEmpty(task.shareInfo.title)) {
							SdkConfig.getShareHandler().shareText(task.context, task.shareInfo.firstImageUrl, "有新槽点，小伙伴们速来围观！" + shortUrl);
						} else {
							SdkConfig.getShareHandler().shareText(task.context, task.shareInfo.firstImageUrl, task.shareInfo.title + shortUrl);
						}
					} else if (SocialShare.isBeauty(task.shareInfo)) {
						// Unlike funpic, beauty items ignore their title here and always use fixed
						// wording.
						SdkConfig.getShareHandler().shareText(task.context, task.shareInfo.firstImageUrl, "美女福利，小伙伴们速来围观！" + shortUrl);
					} else if (SocialShare.isMediaHome(task.shareInfo)) {
						// Title and content are joined with a full-width colon before the URL:
						// title "A", content "B" and short URL "U" give "A：BU". Because
						// isMediaHome is tested before isTopic, an item matching both gets this
						// form.
						SdkConfig.getShareHandler().shareText(task.context, "", task.shareInfo.title + "：" + task.shareInfo.content + shortUrl);
					} else if (SocialShare.isTopic(task.shareInfo)) {
						SdkConfig.getShareHandler().shareText(task.context, "", task.shareInfo.title + shortUrl);
					} else if (SocialShare.hasType(task.shareInfo)) {
						if (TextUtils.isEmpty(task.shareInfo.from)) {
							SdkConfig.getShareHandler().shareText(task.context, "", task.shareInfo.title + shortUrl);
						} else {
							SdkConfig.getShareHandler().shareText(task.context, "", "【" + task.shareInfo.from + "】" + task.shareInfo.title + shortUrl);
						}
					} else {
						SdkConfig.getShareHandler().shareText(task.context, "", task.shareInfo.title + shortUrl);
					}
					break;
				// The SMS path goes through SocialShare.sendSms rather than the configured share
				// handler. Its texts follow case 4, but funpic and beauty items always use fixed
				// wording.
				case 5:
					if (SocialShare.isJoke(task.shareInfo)) {
						SocialShare.sendSms(task.context, task.shareInfo.content + shortUrl);
					} else if (SocialShare.isFunpic(task.shareInfo)) {
						SocialShare.sendSms(task.context, "分享一个#新槽点#：点击查看图片" + shortUrl);
					} else if (SocialShare.isBeauty(task.shareInfo)) {
						SocialShare.sendSms(task.context, "分享一个#美女福利#：点击查看图片" + shortUrl);
					} else if (SocialShare.isMediaHome(task.shareInfo)) {
						SocialShare.sendSms(task.context, task.shareInfo.title + "：" + task.shareInfo.content + shortUrl);
					} else if (SocialShare.isTopic(task.shareInfo)) {
						SocialShare.sendSms(task.context, task.shareInfo.title + shortUrl);
					} else if (SocialShare.hasType(task.shareInfo)) {
						if (TextUtils.isEmpty(task.shareInfo.from)) {
							SocialShare.sendSms(task.context, task.shareInfo.title + shortUrl);
						} else {
							SocialShare.sendSms(task.context, "【" + task.shareInfo.from + "】" + task.shareInfo.title + shortUrl);
						}
					} else {
						SocialShare.sendSms(task.context, task.shareInfo.title + shortUrl);
					}
					break;
				// Case 6 calls shareWhatsApp with the short URL kept separate, so nothing is
				// appended to the message. Otherwise its wording follows case 5, with fixed
				// captions for funpic and beauty items whatever their title.
				case 6:

					if (SocialShare.isJoke(task.shareInfo)) {
						SdkConfig.getShareHandler().shareWhatsApp(task.context, shortUrl, task.shareInfo.content);
					} else if (SocialShare.isFunpic(task.shareInfo)) {
						SdkConfig.getShareHandler().shareWhatsApp(task.context, shortUrl, "分享一个#新槽点#：点击查看图片");
					} else if (SocialShare.isBeauty(task.shareInfo)) {
						SdkConfig.getShareHandler().shareWhatsApp(task.context, shortUrl, "美女福利，小伙伴们速来围观！");
					} else if (SocialShare.isMediaHome(task.shareInfo)) {
						SdkConfig.getShareHandler().shareWhatsApp(task.context, shortUrl, task.shareInfo.title + "：" + task.shareInfo.content);
					} else if (SocialShare.isTopic(task.shareInfo)) {
						SdkConfig.getShareHandler().shareWhatsApp(task.context, shortUrl, task.shareInfo.title);
					} else if (SocialShare.hasType(task.shareInfo)) {
						if (TextUtils.isEmpty(task.shareInfo.from)) {
							SdkConfig.getShareHandler().shareWhatsApp(task.context, shortUrl, task.shareInfo.title);
						} else {
							SdkConfig.getShareHandler().shareWhatsApp(task.context, shortUrl, "【" + task.shareInfo.from + "】" + task.shareInfo.title);
						}
					} else {
						SdkConfig.getShareHandler().shareWhatsApp(task.context, shortUrl, task.shareInfo.title);
					}
					break;
				// Any other shareType is ignored without logging.
				default:
					break;
				}

			} catch (Throwable e) {
				// Only the tag is passed to logError, not the caught Throwable, and the user gets
				// no share. Catching Throwable also absorbs Errors, not just exceptions.
				Logger2.logError(SocialShare.TAG);
			}
		}
	}

}
