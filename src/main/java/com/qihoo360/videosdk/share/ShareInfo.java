/*
 * Data holder for one share: public fields set by the caller, two checks on which fields are set,
 * and a JSON form of the link and text fields, which the share entry points write to their debug
 * logs.
 */
package com.qihoo360.videosdk.share;

import android.text.TextUtils;

import com.qihoo360.videosdk.stat.params.ReportExtra;
import com.qihoo360.videosdk.util.JsonUtil;

import org.json.JSONObject;

/**
 * 分享信息对象
 * 
 */
public class ShareInfo {
	public String from; 	// 来源
	public String type;	// 分享的内容(网页，文章，视频等)的类型
	public String firstImageUrl;	// 分享的第一张图片
	public String content; 	// 新闻或视频内容，对应share参数中的desc字段
	public String iconUrl; 	// 分享的icon
	public String title; 	// 新闻、视频或网页标题
	public String shareUrl; // 分享的链接
	public String url; // 实际落地的链接
	public String homeUrl; // 分享的来源链接，指源站点
	public String claimUrl; // 分享的认领链接

	public String articleId; // 分享的文章id

	public ReportExtra source;
	public String remark;

	/**
	 * 是否包含有效字段
	 */
	public boolean isValid() {
		// Title and shareUrl are not checked. The info counts as valid only when from, iconUrl and
		// homeUrl are all non-empty.
		return !TextUtils.isEmpty(from) && !TextUtils.isEmpty(iconUrl)
				&& !TextUtils.isEmpty(homeUrl);
	}

	/**
	 * 是否包含认领链接字段
	 */
	public boolean hasClaimUrl() {
		// A claim link is present when claimUrl is non-empty.
		return !TextUtils.isEmpty(claimUrl);
	}

	/**
	 * source and remark are not written. content goes out under the key "content", while the share
	 * bundle calls the same field a description.
	 */
	public String toJson() {
		JSONObject json = new JSONObject();
		JsonUtil.put(json, "title", title);
		JsonUtil.put(json, "share_url", shareUrl);
		JsonUtil.put(json, "url", url);
		JsonUtil.put(json, "content", content);
		JsonUtil.put(json, "home_url", homeUrl);
		JsonUtil.put(json, "claim_url", claimUrl);
		JsonUtil.put(json, "from", from);
		JsonUtil.put(json, "first_image_url", firstImageUrl);
		JsonUtil.put(json, "icon_url", iconUrl);
		JsonUtil.put(json, "type", type);
		JsonUtil.put(json, "article_id", articleId);
		return json.toString();
	}
}
