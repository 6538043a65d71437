/*
 * Saves each template's JSON text in a private preferences file keyed by its uniqueId, and turns
 * it back into a template through TemplateFactory.createFromJson. Storing under an existing
 * uniqueId replaces the earlier JSON.
 */
package com.qihoo360.videosdk.storage.parser;

import android.content.Context;
import android.text.TextUtils;

import com.qihoo360.videosdk.SdkConfig;
import com.qihoo360.videosdk.template.BaseTemplate;
import com.qihoo360.videosdk.template.TemplateFactory;

/**
 * Stores each template's JSON under its uniqueId, and reads it back.
 */
public class TemplateParser {

    private static final String PREF_NAME = "video_sdk_templates";

    public static BaseTemplate parse(String uniqueId) {
        Context context = SdkConfig.getContext();
        String json = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(uniqueId, null);
        // Returns null for an id that was never stored or whose stored text is empty, without
        // calling the factory.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return TemplateFactory.createFromJson(json);
    }

    public static void store(BaseTemplate template) {
        // A null template, or one with a null or empty uniqueId, is silently not stored.
        if (template == null || TextUtils.isEmpty(template.uniqueId)) {
            return;
        }
        Context context = SdkConfig.getContext();
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit()
                .putString(template.uniqueId, template.toJsonString()).apply();
    }

    public static void updateTemplate(BaseTemplate template) {
        // An update is a plain store that overwrites the JSON under the same uniqueId.
        store(template);
    }
}
