/*
 * Holds the fields every feed item shares: template type, list index, request and response times,
 * scene data, force flags and card identity. fillJson and readJson write and read the shared keys
 * for subclasses, and toDisplayInfo rebuilds a SceneConfig from the stored scene data.
 * indexComparator orders items by index. Neither JSON method touches the visited, reported,
 * exposed and pinned flags, so those exist only in memory.
 */
package com.qihoo360.videosdk.template;

import com.qihoo360.videosdk.news.scene.SceneConfig;
import com.qihoo360.videosdk.util.JsonUtil;

import java.util.Comparator;

import org.json.JSONObject;

public abstract class BaseTemplate {
	public int templateType;
	public int index;

	public long requestTime;
	public long responseTime;

	public int scene;
	public int subscene;
	public int referScene;
	public int referSubscene;
	public int viewWidth; // UI信息中的 customViewWidth
	public String styleType; // UI信息中的 stype

	public boolean isVisited = false; // 非协议字段，标识该新闻条目已被点击
	public boolean isReported = false; // 非协议字段，标识该新闻项已被上报
	public boolean isExposed = false; // 非协议字段，标识该新闻项已被曝光到用户
	public boolean forceHideIgnoreButton; // 强制不显示不喜欢
	public boolean forceJumpVideoDetail; // 强制跳转到详情页
	public boolean forceShowOnTop; // 强制置顶展示
	public boolean forceShowFullscreen; // 强制全屏展示
	public boolean pinned; //非协议字段，标识该新闻是否为置顶新闻

	// 动作类型
	public int action;
	// 频道
	public String channel;
	// 类型
	public int type;
	// uniqueid url
	public String uniqueId;

	/**
	 * Writes the shared keys into an existing object and ignores a null one. customViewWidth is
	 * not among the keys, so this method does not save viewWidth.
	 */
	protected void fillJson(JSONObject jsonObject) {
		if (jsonObject != null) {
			JsonUtil.put(jsonObject, "tt", templateType);
			JsonUtil.put(jsonObject, "index", index);

			JsonUtil.put(jsonObject, "requestTs", requestTime);
			JsonUtil.put(jsonObject, "responseTs", responseTime);

			JsonUtil.put(jsonObject, "scene", scene);
			JsonUtil.put(jsonObject, "subscene", subscene);
			JsonUtil.put(jsonObject, "referScene", referScene);
			JsonUtil.put(jsonObject, "referSubscene", referSubscene);
			JsonUtil.put(jsonObject, "stype", styleType);

			JsonUtil.put(jsonObject, "forceHideIgnoreButton", forceHideIgnoreButton);
			JsonUtil.put(jsonObject, "forceJumpVideoDetail", forceJumpVideoDetail);
			JsonUtil.put(jsonObject, "forceShowOnTop", forceShowOnTop);
			JsonUtil.put(jsonObject, "forceShowFullscreen", forceShowFullscreen);

			JsonUtil.put(jsonObject, "action", action);
			JsonUtil.put(jsonObject, "channel", channel);
			JsonUtil.put(jsonObject, "type", type);
			JsonUtil.put(jsonObject, "uniqueid", uniqueId);
		}
	}

	/**
	 * Counterpart of fillJson: absent keys give 0, false or an empty string, and viewWidth is left
	 * unchanged.
	 */
	protected void readJson(JSONObject jsonObject) {
		if (jsonObject != null) {
			templateType = jsonObject.optInt("tt");
			index = jsonObject.optInt("index");

			requestTime = jsonObject.optLong("requestTs");
			responseTime = jsonObject.optLong("responseTs");

			scene = jsonObject.optInt("scene");
			subscene = jsonObject.optInt("subscene");
			referScene = jsonObject.optInt("referScene");
			referSubscene = jsonObject.optInt("referSubscene");
			styleType = jsonObject.optString("stype");

			forceHideIgnoreButton = jsonObject.optBoolean("forceHideIgnoreButton");
			forceJumpVideoDetail = jsonObject.optBoolean("forceJumpVideoDetail");
			forceShowOnTop = jsonObject.optBoolean("forceShowOnTop");
			forceShowFullscreen = jsonObject.optBoolean("forceShowFullscreen");
			
			action = jsonObject.optInt("action");
			channel = jsonObject.optString("channel");
			type = jsonObject.optInt("type");
			uniqueId = jsonObject.optString("uniqueid");
		}
	}

	/**
	 * Builds a fresh SceneConfig from this item's own scene data.
	 */
	public SceneConfig toDisplayInfo() {
		SceneConfig ui = new SceneConfig();
		ui.scene = scene;
		ui.subscene = subscene;
		ui.referScene = referScene;
		ui.referSubscene = referSubscene;
		ui.customViewWidth = viewWidth;
		ui.stype = styleType;
		return ui;
	}

	public abstract String toJsonString();

	/**
	 * One comparator instance shared by all callers. It casts both elements to BaseTemplate, so it
	 * must only be used to sort templates.
	 */
	public static final Comparator indexComparator = new IndexComparator();
}
