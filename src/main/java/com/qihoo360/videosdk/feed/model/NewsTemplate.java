/*
 * Holds one news feed item and moves it between three forms: a server result object, the item's
 * own saved JSON, and back again. Server parsing goes parseList → fromJsonObject, which copies the
 * short protocol keys into fields and then stamps template type 3, the list position, timings and
 * scene data from the request. It also asks ViewStateManager and CardTypeUtils for the force
 * flags, card type and unique id. toJsonObject writes the keys that fromJson reads, so the fields
 * it saves come back on restore. exData stays as Base64 text until decodeExData decodes it and
 * caches the result.
 */
package com.qihoo360.videosdk.feed.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.qihoo360.videosdk.news.stats.BaseFetchTask;
import com.qihoo360.videosdk.net.request.impl.RequestContext;
import com.qihoo360.videosdk.template.BaseTemplate;
import com.qihoo360.videosdk.news.feed.CardTypeUtils;
import com.qihoo360.videosdk.news.feed.NewsListMerger;
import com.qihoo360.videosdk.news.ViewStateManager;
import com.qihoo360.videosdk.util.JsonUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsTemplate extends BaseTemplate {
	public String sid;

	public String title; // 新闻标题
	public String url; // 新闻url
	public String rawUrl;
	public String resource;
	public String resourceAlt;
	public String category; // 新闻分类
	public String actionType;
	public String publisher;
	public String mark; // 新闻标签
	public String icon; // 新闻图标
	public String jumpFlag;
	public String zanNum; // 赞数
	public String caiNum;
	public String commentNum;
	public String extraX; // 与x对应
	public String zcUrl;
	public String videoUrl; // 视频url
	private String exData; // Base64 编码的扩展数据
	/**
	 * Cache filled by decodeExData. An empty value counts as not yet decoded, so an empty decode
	 * result is recomputed on every call.
	 */
	public String decodedExData;
	public String sourceSign;
	public String style;
	public String gzh;
	public String uniqId;
	public String pageNum; // 页数
	public String pageList; // 页编号
	public String from; // 发布者
	public String fromIcon; // 网站图标
	public String source; // 新闻源
	/**
	 * Private and never read by code here; it is only carried between the server object and saved
	 * JSON.
	 */
	private String userInfo;
	public JSONObject display;
	public String sourceId; // 卡片来源 id (srcid)
	public JSONArray attr;
	public String subdesc;
	public String recKeywords;
	public String direct;
	public String gifUrl; // 大图gif地址 (sgif)
	public String ucheck;
	public String bigImage;
	public String filter;
	public String filterWord;
	/**
	 * Read with optLong, so a missing key gives 0.
	 */
	public long showTime;
	public String detailApi;
	public String extraFlag;
	public String living; // living 直播标志
	public String liveDate; // livedate 直播开始时间
	public String recImedias; // rec_imedias
	public String relateApi; // webext 中的 relate_api
	/**
	 * isLocked and isCollapsed are neither written by toJsonObject nor read by fromJson, so a
	 * restored item starts with both false.
	 */
	public boolean isLocked = false;
    public int nativeParentType = -1;
    public int nativeInParentPosition = -1;
    public boolean isCollapsed = false;
    /**
     * The native fields are not set by fromJsonObject; their values only come back from saved JSON
     * through fromJson.
     */
    public String nativeCardClicked;
	public String nativeRelativeNews;
	public long nativeKeepTopTimestamp;
	public int nativeTextStyle;

	/**
	 * 从单个JSONOBJECT 初始化Template实例对象
	 *
	 */
	public static NewsTemplate fromJsonObject(@SuppressWarnings("unused") Context context, int index,
			long requestTime, long responseTime, RequestContext request,
			JSONObject jsonObject, String sid) {
		// A null object gives null, which parseList then leaves out of the list.
		if (jsonObject == null) {
			return null;
		}
		NewsTemplate newsTemplate = new NewsTemplate();
		newsTemplate.sid = sid;

		// 来源
		newsTemplate.from = jsonObject.optString("f");
		// 来源图标
		newsTemplate.fromIcon = jsonObject.optString("fromicon");
		// optString gives an empty string for a missing key, so absent text fields become empty
		// rather than null.
		newsTemplate.url = jsonObject.optString("u");
		newsTemplate.rawUrl = jsonObject.optString("rawurl");
		newsTemplate.detailApi = jsonObject.optString("detail_api");
		// 新闻标题
		newsTemplate.title = jsonObject.optString("t");
		newsTemplate.resource = jsonObject.optString("r");
		newsTemplate.resourceAlt = jsonObject.optString("r1");
		// 类别
		newsTemplate.category = jsonObject.optString("c");
		newsTemplate.actionType = jsonObject.optString("a");
		newsTemplate.publisher = jsonObject.optString("p");
		// 标签
		newsTemplate.mark = jsonObject.optString("m");
		// 图标
		newsTemplate.icon = jsonObject.optString("i");
		newsTemplate.jumpFlag = jsonObject.optString("j");
		newsTemplate.extraX = jsonObject.optString("x");
		newsTemplate.zanNum = jsonObject.optString("zan_num");
		newsTemplate.caiNum = jsonObject.optString("cai_num");
		newsTemplate.commentNum = jsonObject.optString("cmt_num");
		newsTemplate.zcUrl = jsonObject.optString("zcurl");
		newsTemplate.videoUrl = jsonObject.optString("videoUrl");
		newsTemplate.exData = jsonObject.optString("exData");
		newsTemplate.sourceSign = jsonObject.optString("s");
		newsTemplate.style = jsonObject.optString("style");
		newsTemplate.gzh = jsonObject.optString("gzh");
		newsTemplate.uniqId = jsonObject.optString("uniq_id");
		newsTemplate.pageNum = jsonObject.optString("pnum");
		newsTemplate.pageList = jsonObject.optString("plist");
		newsTemplate.source = jsonObject.optString("source");

		newsTemplate.sourceId = jsonObject.optString("srcid");
		// optJSONObject and optJSONArray give null when the key is absent or holds another type,
		// so display and attr may be null.
		newsTemplate.display = jsonObject.optJSONObject("display");

		newsTemplate.userInfo = jsonObject.optString("userinfo");
		newsTemplate.attr = jsonObject.optJSONArray("attr");
		newsTemplate.subdesc = jsonObject.optString("subdesc");
		newsTemplate.recKeywords = jsonObject.optString("rec_kws");
		newsTemplate.direct = jsonObject.optString("direct");
		newsTemplate.gifUrl = jsonObject.optString("sgif");
		newsTemplate.ucheck = jsonObject.optString("ucheck");
		newsTemplate.bigImage = jsonObject.optString("bimg");
		newsTemplate.filter = jsonObject.optString("filter");
		newsTemplate.filterWord = jsonObject.optString("fword");
		newsTemplate.showTime = jsonObject.optLong("showtime");

		newsTemplate.living = jsonObject.optString("living");
		newsTemplate.liveDate = jsonObject.optString("livedate");

		newsTemplate.recImedias = jsonObject.optString("rec_imedias");

		// 解析扩展字段
		JSONObject jsonWebext = jsonObject.optJSONObject("webext");
		// Without a webext object, relateApi stays null.
		if (jsonWebext != null) {
			newsTemplate.relateApi = jsonWebext.optString("relate_api");
		}

		// Type 3 marks a news item; TemplateFactory.createFromJson uses the same value to route
		// saved JSON back to fromJson.
		newsTemplate.templateType = 3;

		// This is the element's position in the server array, counting entries that parseList
		// skipped, so indices in the result can have gaps, for example 0, 1, 3.
		newsTemplate.index = index;

		// 请求时间
		newsTemplate.requestTime = requestTime;
		// 服务器响应时间
		newsTemplate.responseTime = responseTime;

		// request and its sceneConfig must be non-null. A NullPointerException from here is not
		// among the exceptions parseList catches, so it leaves that method.
		newsTemplate.scene = request.sceneConfig.scene;
		newsTemplate.subscene = request.sceneConfig.subscene;
		newsTemplate.referScene = request.sceneConfig.referScene;
		newsTemplate.referSubscene = request.sceneConfig.referSubscene;
		newsTemplate.viewWidth = request.sceneConfig.customViewWidth;
		// 样式类型
		newsTemplate.styleType = request.sceneConfig.stype;

		// All four force flags come from ViewStateManager's state for this request's scene and
		// subscene pair.
		newsTemplate.forceHideIgnoreButton = ViewStateManager.isDisplayed(
				request.sceneConfig.scene, request.sceneConfig.subscene);
		newsTemplate.forceJumpVideoDetail = ViewStateManager.isClicked(
				request.sceneConfig.scene, request.sceneConfig.subscene);
		newsTemplate.forceShowOnTop = ViewStateManager.isScrolled(request.sceneConfig.scene,
				request.sceneConfig.subscene);
		newsTemplate.forceShowFullscreen = ViewStateManager.isPlayed(
				request.sceneConfig.scene, request.sceneConfig.subscene);

		newsTemplate.action = request.action;
		newsTemplate.channel = request.channel;
		// channel must be assigned before this call because the card type depends on it, and the
		// unique id in turn depends on the card type.
		newsTemplate.type = CardTypeUtils.getCardType(jsonObject, newsTemplate.channel);
		newsTemplate.uniqueId = CardTypeUtils.getCardUrl(jsonObject, newsTemplate.type);

		// Runs after the ViewStateManager result is stored, so action type "t" hides the ignore
		// button whatever that result was.
		if (!TextUtils.isEmpty(newsTemplate.actionType)
				&& newsTemplate.actionType.equals("t")) {
			newsTemplate.forceHideIgnoreButton = true;
		}

		return newsTemplate;
	}

	public static NewsTemplate fromJson(String json) {
		// Restores an item saved by toJsonObject. Any exception, such as from malformed or null
		// text, is swallowed and the method returns null.
		try {
			JSONObject jsonObject = new JSONObject(json);
			NewsTemplate newsTemplate = new NewsTemplate();
			// Unlike fromJsonObject, sid comes from the item itself, and scene data, force flags,
			// type and unique id are read back as stored rather than recomputed.
			newsTemplate.sid = jsonObject.optString("sid");

			// 来源
			newsTemplate.from = jsonObject.optString("f");
			// 来源图标
			newsTemplate.fromIcon = jsonObject.optString("fromicon");
			newsTemplate.url = jsonObject.optString("u");
			newsTemplate.rawUrl = jsonObject.optString("rawurl");
			newsTemplate.detailApi = jsonObject.optString("detail_api");
			// 新闻标题
			newsTemplate.title = jsonObject.optString("t");
			newsTemplate.resource = jsonObject.optString("r");
			newsTemplate.resourceAlt = jsonObject.optString("r1");
			// 类别
			newsTemplate.category = jsonObject.optString("c");
			newsTemplate.actionType = jsonObject.optString("a");
			newsTemplate.publisher = jsonObject.optString("p");
			// 标签
			newsTemplate.mark = jsonObject.optString("m");
			// 图标
			newsTemplate.icon = jsonObject.optString("i");
			newsTemplate.jumpFlag = jsonObject.optString("j");
			newsTemplate.extraX = jsonObject.optString("x");
			newsTemplate.zanNum = jsonObject.optString("zan_num");
			newsTemplate.caiNum = jsonObject.optString("cai_num");
			newsTemplate.commentNum = jsonObject.optString("cmt_num");
			newsTemplate.zcUrl = jsonObject.optString("zcurl");
			newsTemplate.videoUrl = jsonObject.optString("videoUrl");
			newsTemplate.exData = jsonObject.optString("exData");
			newsTemplate.sourceSign = jsonObject.optString("s");
			newsTemplate.style = jsonObject.optString("style");
			newsTemplate.gzh = jsonObject.optString("gzh");
			newsTemplate.uniqId = jsonObject.optString("uniq_id");
			newsTemplate.pageNum = jsonObject.optString("pnum");
			newsTemplate.pageList = jsonObject.optString("plist");
			newsTemplate.source = jsonObject.optString("source");

			newsTemplate.sourceId = jsonObject.optString("srcid");
			newsTemplate.userInfo = jsonObject.optString("userinfo");
			newsTemplate.display = jsonObject.optJSONObject("display");
			newsTemplate.attr = jsonObject.optJSONArray("attr");
			newsTemplate.subdesc = jsonObject.optString("subdesc");
			newsTemplate.recKeywords = jsonObject.optString("rec_kws");
			newsTemplate.direct = jsonObject.optString("direct");
			newsTemplate.gifUrl = jsonObject.optString("sgif");
			newsTemplate.ucheck = jsonObject.optString("ucheck");
			newsTemplate.bigImage = jsonObject.optString("bimg");
			newsTemplate.filter = jsonObject.optString("filter");
			newsTemplate.filterWord = jsonObject.optString("fword");
			newsTemplate.showTime = jsonObject.optLong("showtime");

			newsTemplate.living = jsonObject.optString("living");
			newsTemplate.liveDate = jsonObject.optString("livedate");

			newsTemplate.recImedias = jsonObject.optString("rec_imedias");

			// 解析扩展字段
			JSONObject jsonWebext = jsonObject.optJSONObject("webext");
			if (jsonWebext != null) {
				newsTemplate.relateApi = jsonWebext.optString("relate_api");
			}

			// A missing key gives 0 for numbers and false for booleans, so JSON lacking tt
			// restores templateType 0.
			newsTemplate.templateType = jsonObject.optInt("tt");
			newsTemplate.index = jsonObject.optInt("index");

			// 请求时间
			newsTemplate.requestTime = jsonObject.optLong("requestTs");
			// 服务器响应时间
			newsTemplate.responseTime = jsonObject.optLong("responseTs");

			newsTemplate.scene = jsonObject.optInt("scene");
			newsTemplate.subscene = jsonObject.optInt("subscene");
			newsTemplate.referScene = jsonObject.optInt("referScene");
			newsTemplate.referSubscene = jsonObject.optInt("referSubscene");
			newsTemplate.viewWidth = jsonObject.optInt("customViewWidth");
			// 样式类型
			newsTemplate.styleType = jsonObject.optString("stype");

			newsTemplate.forceHideIgnoreButton = jsonObject.optBoolean("forceHideIgnoreButton");
			newsTemplate.forceJumpVideoDetail = jsonObject.optBoolean("forceJumpVideoDetail");
			newsTemplate.forceShowOnTop = jsonObject.optBoolean("forceShowOnTop");
			newsTemplate.forceShowFullscreen = jsonObject.optBoolean("forceShowFullscreen");

			newsTemplate.action = jsonObject.optInt("action");
			newsTemplate.channel = jsonObject.optString("channel");
			newsTemplate.type = jsonObject.optInt("type");
			newsTemplate.uniqueId = jsonObject.optString("uniqueid");

			newsTemplate.nativeTextStyle = jsonObject.optInt("native_text_style");
			newsTemplate.nativeCardClicked = jsonObject.optString("native_card_clicked");
			newsTemplate.nativeRelativeNews = jsonObject.optString("native_relative_news");
			newsTemplate.nativeKeepTopTimestamp = jsonObject.optLong("native_keep_top_timestamp");
			// optInt gives 0 when the key is absent, so JSON without it restores 0 rather than the
			// field's -1 default; toJsonObject writes the key, so saved items keep their value.
			newsTemplate.nativeParentType = jsonObject.optInt("native_parent_type");
			newsTemplate.nativeInParentPosition = jsonObject.optInt("native_in_parent_position");

			return newsTemplate;
		} catch (Throwable e) {
		}

		return null;
	}

	/**
	 * A null array gives an immutable empty list; callers must not add to it. Entries that are not
	 * JSON objects are skipped.
	 */
	public static List parseList(Context context, long requestTime,
			long responseTime, RequestContext request, JSONArray resultArray, String sid) {
		List list = null;
		if (resultArray == null) {
			list = Collections.emptyList();
		} else {
			list = new ArrayList();
			// The loop counter becomes each item's index, so indices follow the server's order.
			for (int i = 0; i < resultArray.length(); ++i) {
				try {
					NewsTemplate template = NewsTemplate.fromJsonObject(
							context, i, requestTime, responseTime, request,
							(JSONObject) resultArray.get(i), sid);
					if (template != null) {
						// Card type and unique id are logged only while BaseFetchTask.DEBUG is on.
						if (BaseFetchTask.DEBUG) {
							Log.d("NEWS_SDK_NETWORK", "template type:"
									+ template.type);
							Log.d("NEWS_SDK_NETWORK", "template uniqueid:"
									+ template.uniqueId);
						}
						list.add(template);
					}
				} catch (JSONException | ClassCastException e) {
					continue;
				}
			}
			// The merge runs once every parsed item has been added, and only on the mutable list
			// built from a non-null array.
			NewsListMerger.mergeNewsItems(list);
		}
		return list;
	}

	@Override
	public String toJsonString() {
		// toJsonObject in this class builds a new object on each call, so the result is that
		// object's text.
		JSONObject jsonObject = toJsonObject();
		if (jsonObject != null) {
			return jsonObject.toString();
		}
		return null;
	}

	public String decodeExData() {
		// Decoding runs only while the cache is empty. Base64 flag 0 is DEFAULT, and the bytes
		// become a String in the platform charset. If decoding throws, for invalid Base64 or a
		// null exData, the raw exData is cached and returned instead.
		if (TextUtils.isEmpty(decodedExData)) {
			try {
				decodedExData = new String(Base64.decode(exData, 0));
			} catch (Throwable e) {
				decodedExData = exData;
			}
		}

		return decodedExData;
	}

	public JSONObject toJsonObject() {
		JSONObject jsonObject = new JSONObject();
		// Key names must stay identical to those in fromJson; renaming one here without the other
		// loses that field on restore.
		JsonUtil.put(jsonObject, "sid", sid);

		JsonUtil.put(jsonObject, "f", from);
		JsonUtil.put(jsonObject, "fromicon", fromIcon);
		JsonUtil.put(jsonObject, "u", url);
		JsonUtil.put(jsonObject, "rawurl", rawUrl);
		JsonUtil.put(jsonObject, "detail_api", detailApi);
		JsonUtil.put(jsonObject, "t", title);
		JsonUtil.put(jsonObject, "r", resource);
		JsonUtil.put(jsonObject, "r1", resourceAlt);
		JsonUtil.put(jsonObject, "c", category);
		JsonUtil.put(jsonObject, "a", actionType);
		JsonUtil.put(jsonObject, "p", publisher);
		JsonUtil.put(jsonObject, "m", mark);
		JsonUtil.put(jsonObject, "i", icon);
		JsonUtil.put(jsonObject, "j", jumpFlag);
		JsonUtil.put(jsonObject, "x", extraX);
		JsonUtil.put(jsonObject, "zan_num", zanNum);
		JsonUtil.put(jsonObject, "cai_num", caiNum);
		JsonUtil.put(jsonObject, "cmt_num", commentNum);
		JsonUtil.put(jsonObject, "zcurl", zcUrl);
		JsonUtil.put(jsonObject, "videoUrl", videoUrl);
		JsonUtil.put(jsonObject, "exData", exData);
		JsonUtil.put(jsonObject, "s", sourceSign);
		JsonUtil.put(jsonObject, "style", style);
		JsonUtil.put(jsonObject, "gzh", gzh);
		JsonUtil.put(jsonObject, "uniq_id", uniqId);
		JsonUtil.put(jsonObject, "pnum", pageNum);
		JsonUtil.put(jsonObject, "plist", pageList);
		JsonUtil.put(jsonObject, "source", source);

		JsonUtil.put(jsonObject, "srcid", sourceId);
		JsonUtil.put(jsonObject, "display", display);

		JsonUtil.put(jsonObject, "userinfo", userInfo);
		JsonUtil.put(jsonObject, "attr", attr);
		JsonUtil.put(jsonObject, "subdesc", subdesc);
		JsonUtil.put(jsonObject, "rec_kws", recKeywords);
		JsonUtil.put(jsonObject, "direct", direct);
		JsonUtil.put(jsonObject, "sgif", gifUrl);
		JsonUtil.put(jsonObject, "ucheck", ucheck);
		JsonUtil.put(jsonObject, "bimg", bigImage);
		JsonUtil.put(jsonObject, "filter", filter);
		JsonUtil.put(jsonObject, "fword", filterWord);
		JsonUtil.put(jsonObject, "showtime", showTime);

		JsonUtil.put(jsonObject, "living", living);
		JsonUtil.put(jsonObject, "livedate", liveDate);
		JsonUtil.put(jsonObject, "rec_imedias", recImedias);
		// webext is written only for a non-empty relateApi. Items without it save no webext
		// object, and fromJson leaves relateApi null for them.
		if (!TextUtils.isEmpty(relateApi)) {
			JSONObject wJson = new JSONObject();
			JsonUtil.put(wJson, "relate_api", relateApi);
			JsonUtil.put(jsonObject, "webext", wJson);
		}

		// The shared BaseTemplate keys are written inline here; unlike BaseTemplate.fillJson, this
		// also writes customViewWidth.
		JsonUtil.put(jsonObject, "tt", templateType);
		JsonUtil.put(jsonObject, "index", index);

		JsonUtil.put(jsonObject, "requestTs", requestTime);
		JsonUtil.put(jsonObject, "responseTs", responseTime);

		JsonUtil.put(jsonObject, "scene", scene);
		JsonUtil.put(jsonObject, "subscene", subscene);
		JsonUtil.put(jsonObject, "referScene", referScene);
		JsonUtil.put(jsonObject, "referSubscene", referSubscene);
		JsonUtil.put(jsonObject, "customViewWidth", viewWidth);
		JsonUtil.put(jsonObject, "stype", styleType);

		JsonUtil.put(jsonObject, "forceHideIgnoreButton", forceHideIgnoreButton);
		JsonUtil.put(jsonObject, "forceJumpVideoDetail", forceJumpVideoDetail);
		JsonUtil.put(jsonObject, "forceShowOnTop", forceShowOnTop);
		JsonUtil.put(jsonObject, "forceShowFullscreen", forceShowFullscreen);

		JsonUtil.put(jsonObject, "action", action);
		JsonUtil.put(jsonObject, "channel", channel);
		JsonUtil.put(jsonObject, "type", type);
		JsonUtil.put(jsonObject, "uniqueid", uniqueId);
		JsonUtil.put(jsonObject, "native_text_style", nativeTextStyle);
		JsonUtil.put(jsonObject, "native_card_clicked", nativeCardClicked);
		JsonUtil.put(jsonObject, "native_relative_news", nativeRelativeNews);
		JsonUtil.put(jsonObject, "native_keep_top_timestamp", nativeKeepTopTimestamp);
		JsonUtil.put(jsonObject, "native_parent_type", nativeParentType);
		JsonUtil.put(jsonObject, "native_in_parent_position", nativeInParentPosition);

		return jsonObject;
	}
}
