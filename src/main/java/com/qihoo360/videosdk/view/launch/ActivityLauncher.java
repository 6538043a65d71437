/*
 * Starts host-app screens and web links for the SDK. In plugin mode, each method first offers the
 * request to the ActionHandler from SdkConfig. Only if no handler exists or the handler reports it
 * unhandled does the method fall back to a direct launch: an explicit Intent naming the host
 * package and class, or SocialShare.openLink for URLs. Every method returns true whichever path
 * ran.
 */
package com.qihoo360.videosdk.view.launch;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.qihoo360.videosdk.SdkConfig;
import com.qihoo360.videosdk.share.SocialShare;
import com.qihoo360.videosdk.news2.ActionHandler;
import com.qihoo360.videosdk.template.BaseTemplate;
import com.qihoo360.videosdk.view.newsitem.UrlFilter;

class ActivityLauncher {

    /**
     * 启动搜索页
     */
    static boolean startSearchActivity(Context context, Bundle extras) {
        // Caller extras are copied into a fresh Bundle, so the caller's Bundle is left unmodified.
        Bundle bundle = new Bundle();
        if (extras != null) {
            bundle.putAll(extras);
        }
        String searchPageName = "com.qihoo.haosou.msosdk.SearchActivity";
        boolean handled = false;
        if (SdkConfig.isPluginMode()) {
            ActionHandler handler = SdkConfig.getActionHandler();
            if (handler != null) {
                handled = handler.handleActionWithParam(context, SdkConfig.getHostPackageName(), searchPageName, bundle);
            }
        }
        if (!handled) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(SdkConfig.getHostPackageName(), searchPageName));
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
        return true;
    }

    static boolean startActivity(Context context, String className, Bundle bundle) {
        boolean handled = false;
        if (SdkConfig.isPluginMode()) {
            ActionHandler handler = SdkConfig.getActionHandler();
            if (handler != null) {
                handled = handler.handleActionWithParam(context, SdkConfig.getHostPackageName(), className, bundle);
            }
        }

        if (!handled) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(SdkConfig.getHostPackageName(), className));
            // A null bundle is allowed and adds no extras.
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            context.startActivity(intent);
        }
        return true;
    }

    static boolean startActivityWithTemplate(Context context, String className, BaseTemplate template, Bundle bundle) {
        Bundle extras = new Bundle();
        // The template travels as JSON under extra_key_initial_template. It is written before the
        // caller's bundle is merged, so a caller value under the same key replaces it. A null
        // template throws NullPointerException here.
        extras.putString("extra_key_initial_template", template.toJsonString());
        if (bundle != null) {
            extras.putAll(bundle);
        }
        boolean handled = false;
        if (SdkConfig.isPluginMode()) {
            ActionHandler handler = SdkConfig.getActionHandler();
            if (handler != null) {
                handled = handler.handleActionWithParam(context, SdkConfig.getHostPackageName(), className, extras);
            }
        }

        if (!handled) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(SdkConfig.getHostPackageName(), className));
            intent.putExtras(extras);
            context.startActivity(intent);
        }
        return true;
    }

    static boolean openWebUrl(Context context, String url, Bundle bundle) {
        Bundle extras = new Bundle();
        // A null or empty url is left out of the extras.
        if (!TextUtils.isEmpty(url)) {
            extras.putString("extra_key_initial_url", url);
        }
        if (bundle != null) {
            extras.putAll(bundle);
        }
        boolean handled = false;
        if (SdkConfig.isPluginMode()) {
            ActionHandler handler = SdkConfig.getActionHandler();
            if (handler != null) {
                // Only the plugin dispatch sees the rewritten URL; the openLink fallback gets the
                // original url.
                String newUrl = UrlFilter.replaceUidAndSign(url);
                handled = handler.dispatchAction(context, SdkConfig.getHostPackageName(), newUrl, null);
            }
        }
        // If plugin mode is off, no handler is set, or the handler returns false, the link opens
        // through SocialShare.
        if (!handled) {
            SocialShare.openLink(context, url);
        }
        return true;
    }
}
