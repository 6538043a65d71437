/*
 * Holds one video list item and converts it to and from its saved JSON. toJsonObject writes the
 * video fields, the BaseTemplate fields and two native fields, and fromJson reads the same keys
 * back. No server parsing lives in this class: TemplateFactory.createFromJson sends saved items
 * with tt 5 to fromJson.
 */
package com.qihoo360.videosdk.feed.model;

import com.qihoo360.videosdk.template.BaseTemplate;
import com.qihoo360.videosdk.util.JsonUtil;

import org.json.JSONObject;

public class VideoTemplate extends BaseTemplate {
	/**
	 * Plain strings carried unchanged; fromJson uses optString, so a missing key comes back as an
	 * empty string.
	 */
	public String id;
	public String name;
	public String pic;
	public String pdate;
	public String update;
	public String ptitle;
	public String url;

	/**
	 * Stored under the key "native_htm"; fromJson and toJsonObject must keep using the same key.
	 */
	public String nativeHtml;
	public String nativeRelativeMedia;

	@Override
	public String toJsonString() {
		// toJsonObject builds a new object on each call, so the result is that object's text.
		JSONObject jsonObject = toJsonObject();
		if (jsonObject != null) {
			return jsonObject.toString();
		}
		return null;
	}

	public static VideoTemplate fromJson(String json) {
		// Any exception, such as from invalid or null text, is swallowed and the method returns
		// null.
		try {
			JSONObject jsonObject = new JSONObject(json);
			VideoTemplate videoTemplate = new VideoTemplate();
			videoTemplate.id = jsonObject.optString("id");
			videoTemplate.name = jsonObject.optString("name");
			videoTemplate.pic = jsonObject.optString("pic");
			videoTemplate.ptitle = jsonObject.optString("ptitle");
			videoTemplate.pdate = jsonObject.optString("pdate");
			videoTemplate.update = jsonObject.optString("update");
			videoTemplate.url = jsonObject.optString("url");

			// templateType is restored as saved rather than forced to a value, so an item keeps
			// whatever tt it was written with.
			videoTemplate.templateType = jsonObject.optInt("tt");
			videoTemplate.index = jsonObject.optInt("index");

			videoTemplate.requestTime = jsonObject.optLong("requestTs");
			videoTemplate.responseTime = jsonObject.optLong("responseTs");

			videoTemplate.scene = jsonObject.optInt("scene");
			videoTemplate.subscene = jsonObject.optInt("subscene");
			videoTemplate.referScene = jsonObject.optInt("referScene");
			videoTemplate.referSubscene = jsonObject.optInt("referSubscene");
			// customViewWidth is read here even though BaseTemplate.readJson does not cover it;
			// toJsonObject writes it under the same key.
			videoTemplate.viewWidth = jsonObject.optInt("customViewWidth");
			videoTemplate.styleType = jsonObject.optString("stype");

			videoTemplate.forceHideIgnoreButton = jsonObject.optBoolean("forceHideIgnoreButton");
			videoTemplate.forceJumpVideoDetail = jsonObject.optBoolean("forceJumpVideoDetail");
			videoTemplate.forceShowOnTop = jsonObject.optBoolean("forceShowOnTop");
			videoTemplate.forceShowFullscreen = jsonObject.optBoolean("forceShowFullscreen");

			videoTemplate.action = jsonObject.optInt("action");
			videoTemplate.channel = jsonObject.optString("channel");
			videoTemplate.type = jsonObject.optInt("type");
			videoTemplate.uniqueId = jsonObject.optString("uniqueid");

			videoTemplate.nativeHtml = jsonObject.optString("native_htm");
			videoTemplate.nativeRelativeMedia = jsonObject.optString("native_relative_media");

			return videoTemplate;
		} catch (Throwable e) {
		}

		return null;
	}

	public JSONObject toJsonObject() {
		JSONObject jsonObject = new JSONObject();
		JsonUtil.put(jsonObject, "id", id);
		JsonUtil.put(jsonObject, "name", name);
		JsonUtil.put(jsonObject, "pic", pic);
		JsonUtil.put(jsonObject, "ptitle", ptitle);
		JsonUtil.put(jsonObject, "pdate", pdate);
		JsonUtil.put(jsonObject, "update", update);
		JsonUtil.put(jsonObject, "url", url);

		// The base fields use the same keys as BaseTemplate.fillJson, plus customViewWidth, so
		// fromJson can read them back.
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

		JsonUtil.put(jsonObject, "native_htm", nativeHtml);
		JsonUtil.put(jsonObject, "native_relative_media", nativeRelativeMedia);

		return jsonObject;
	}
}
