/*
 * Maps a news item's JSON to a numeric card type and picks the key string for that item.
 * getCardType reads the source "s", layout "style", image list "i" and "sgif" fields plus a
 * caller-supplied type. getCardUrl then uses the resulting type to choose between the "u" and "r"
 * fields before passing the value to PageKeyProvider.getKey.
 */
package com.qihoo360.videosdk.news.feed;

import android.text.TextUtils;

import com.qihoo360.videosdk.util.PageKeyProvider;

import org.json.JSONObject;

public class CardTypeUtils {

	// number of '|'-separated entries, e.g. image urls
	private static int countPipeParts(String input) {
		int ret = 0;
		if (!TextUtils.isEmpty(input)) {
			// split drops trailing empty parts, so "a|b|" counts 2 and "a" counts 1.
			String[] parts = input.split("\\|");
			if (parts != null)
				ret = parts.length;
		}
		return ret;
	}

	public static int getCardType(JSONObject jsonobj, String type) {
		// Stays -1 when "s" is empty, names an unknown source, or no rule below matches, e.g.
		// source "t" with style "2".
		int cardType = -1;
		String image = jsonobj.optString("i");
		String source = jsonobj.optString("s");
		String style = jsonobj.optString("style");
		String half_gif = jsonobj.optString("sgif");
		int count = countPipeParts(image);
		if (!TextUtils.isEmpty(source)) {
			// Checks run in order and a later match overwrites an earlier one; each condition
			// parses as (style set and equal to X) or (style empty and a count rule). Example:
			// style empty and i="a|b|c" gives count 3, so only the 1203 test holds.
			if (source.equals("t")) {
				if (!TextUtils.isEmpty(style) && style.equals("4")
						|| TextUtils.isEmpty(style) && count == 0) {
					cardType = 1201;
				}
				if (!TextUtils.isEmpty(style) && style.equals("3")
						|| TextUtils.isEmpty(style) && count > 0 && count < 3) {
					cardType = 1202;
				}
				if (!TextUtils.isEmpty(style) && style.equals("6")
						|| TextUtils.isEmpty(style) && count >= 3) {
					cardType = 1203;
				}
				if (!TextUtils.isEmpty(style) && style.equals("1")) {
					cardType = 1204;
				}
			} else if (source.equals("p")) {
				if (!TextUtils.isEmpty(style) && style.equals("3")
						|| TextUtils.isEmpty(style) && count > 0 && count < 3) {
					cardType = 1205;
				}
				if (!TextUtils.isEmpty(style) && style.equals("6")
						|| TextUtils.isEmpty(style) && count >= 3) {
					cardType = 1206;
				}
				if (!TextUtils.isEmpty(style) && style.equals("1")) {
					cardType = 1207;
				}
				if (!TextUtils.isEmpty(style) && style.equals("9")) {
					cardType = 1226;
				}
			} else if (source.equals("y")) {
				if (!TextUtils.isEmpty(style) && style.equals("3")
						|| TextUtils.isEmpty(style) && count > 0) {
					cardType = 1208;
				}
				if (!TextUtils.isEmpty(style) && style.equals("1")) {
					cardType = 1209;
				}
				// For source "y", the caller's "video" type wins over any style-based result
				// because it is checked last.
				if (!TextUtils.isEmpty(type) && type.equals("video")) {
					cardType = 1221;
				}
			} else if (source.equals("zhuanti")) {
				cardType = 1210;
			} else if (source.equals("kuaibao")) {
				cardType = 1211;
			} else if (source.equals("intexplore_card")) {
				cardType = 1212;
			} else if (source.equals("intexplore_news")) {
				cardType = 1213;
			} else if (source.equals("v")) {
				cardType = 1217;
			} else if (source.equals("duanzi")) {
				cardType = 1214;
			} else if (source.equals("g")) {
				cardType = 1215;
			} else if (source.equals("q")) {
				// A non-empty "sgif" gives a "q" item the same card type 1215 as source "g".
				if (!TextUtils.isEmpty(half_gif)) {
					cardType = 1215;
				} else {
					cardType = 1216;
				}
			} else if (source.equals("follow_card")) {
				cardType = 1222;
			} else if (source.equals("follow_news")) {
				cardType = 1223;
			} else if (source.equals("btime_live")) {
				if (!TextUtils.isEmpty(style) && style.equals("3")
						|| TextUtils.isEmpty(style) && count > 0) {
					cardType = 1224;
				}
				if (!TextUtils.isEmpty(style) && style.equals("7")) {
					cardType = 1225;
				}
			}
		}
		return cardType;
	}
	
	
	/**
	 * Card type 1221 (a "y" item of type "video") keys on the "u" field; every other type,
	 * including -1, keys on "r".
	 */
	public static String getCardUrl(JSONObject newsJsonObj, int cardType) {
		if (cardType == 1221) {
			return PageKeyProvider.getKey(newsJsonObj.optString("u"));
		} else {
			return PageKeyProvider.getKey(newsJsonObj.optString("r"));
		}
	}
}
