/*
 * Entry points that screens use to open search, web URLs, the comment page and the video page.
 * Each builds a Bundle of extras and hands it to ActivityLauncher, which chooses between the
 * plugin action handler and a direct launch in the host package.
 */
package com.qihoo360.videosdk.view.launch;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.qihoo360.videosdk.SdkConfig;
import com.qihoo360.videosdk.news.theme.ThemeState;
import com.qihoo360.videosdk.news.scene.SceneConfig;
import com.qihoo360.videosdk.page.CommentInfoPage;
import com.qihoo360.videosdk.page.NewsVideoPage;
import com.qihoo360.videosdk.page.sync.ChannelCacheLoader;
import com.qihoo360.videosdk.template.BaseTemplate;

public class PageLauncher {

    /**
     * 打开搜索页面
     *
     * @param scene 场景参数
     */
    public static void openSearch(Context context, SceneConfig scene) {
        // scene must be non-null. Its scene and subscene go into the extras beside the SDK
        // version, sign, market and fixed zero coordinates.
        Bundle bundle = new Bundle();
        bundle.putString("sdkv", "3");
        bundle.putString("version", SdkConfig.getVersion());
        bundle.putString("sign", SdkConfig.getSign());
        bundle.putString("latitude", "0");
        bundle.putString("longtitude", "0");
        bundle.putInt("scene", scene.scene);
        bundle.putInt("subscene", scene.subscene);
        bundle.putString("market", SdkConfig.getMarket());
        bundle.putString("news_sdk_version", SdkConfig.getNewsSdkVersion());
        // The hint is the theme name only when the theme is visible and the name is non-empty;
        // otherwise the default hint text is used.
        if (ThemeState.visible && !TextUtils.isEmpty(ThemeState.themeName)) {
            bundle.putString("search_hint", ThemeState.themeName);
        } else {
            bundle.putString("search_hint", "搜你想搜的");
        }
        bundle.putString("referer", "");
        ActivityLauncher.startSearchActivity(context, bundle);
    }

    /**
     * 缓存模板数据
     */
    public static void cacheTemplate(BaseTemplate template) {
        // Takes the template out of the list it is shown in.
        ChannelCacheLoader.notifyRemoved(template);
    }

    /**
     * 打开网址
     */
    public static boolean openUrl(Context context, String url) {
        // Passes null extras, so only the url reaches the launcher.
        return openUrlWithExtras(context, url, null);
    }

    /**
     * 打开网址
     */
    public static boolean openUrlWithExtras(Context context, String url, Bundle extras) {
        return ActivityLauncher.openWebUrl(context, url, extras);
    }

    public static void openCommentPage(Context context, Bundle extras) {
        ActivityLauncher.startActivity(context, CommentInfoPage.class.getName(), extras);
    }

    // 打开视频页面
    public static void openNewsVideoPage(Context context, BaseTemplate template, int startPosition) {
        Bundle extras = new Bundle();
        // A start position of 0 or below is left out, so the page gets no key_start_position.
        if (startPosition > 0) {
            extras.putInt("key_start_position", startPosition);
        }
        // Scene comm data comes from the template's display info, and ActivityLauncher adds the
        // template itself as JSON. template must be non-null.
        extras.putString("extra_key_scene_comm_data", template.toDisplayInfo().toJsonString());
        ActivityLauncher.startActivityWithTemplate(context, NewsVideoPage.class.getName(), template, extras);
    }

}
