/*
 * Reads launch data back out of an Intent's extras: a BaseTemplate rebuilt from JSON, a
 * SceneConfig parsed from scene comm data, or the raw extras.
 */
package com.qihoo360.videosdk.view.launch;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.qihoo360.videosdk.news.scene.SceneArguments;
import com.qihoo360.videosdk.news.scene.SceneConfig;
import com.qihoo360.videosdk.template.BaseTemplate;
import com.qihoo360.videosdk.template.TemplateFactory;

public class IntentParser {

    public static BaseTemplate getTemplateFromIntent(Intent intent) {
        // A null intent, missing extras or an empty template string all give null; otherwise the
        // result is whatever TemplateFactory.createFromJson returns.
        if (null != intent) {
            Bundle bundle = intent.getExtras();
            if (null != bundle) {
                String initialTemplate = SceneArguments.getInitialTemplate(bundle);
                if (!TextUtils.isEmpty(initialTemplate)) {
                    return TemplateFactory.createFromJson(initialTemplate);
                }
            }
        }
        return null;
    }

    public static SceneConfig getSceneFromIntent(Intent intent) {
        if (null != intent) {
            Bundle bundle = intent.getExtras();
            if (null != bundle) {
                String commData = SceneArguments.getSceneCommData(bundle);
                // The same null rules apply as in getTemplateFromIntent, with SceneConfig.parse
                // building the scene.
                if (!TextUtils.isEmpty(commData)) {
                    return SceneConfig.parse(commData);
                }
            }
        }
        return null;
    }

    public static Bundle getExtras(Intent intent) {
        return intent != null ? intent.getExtras() : null;
    }
}
