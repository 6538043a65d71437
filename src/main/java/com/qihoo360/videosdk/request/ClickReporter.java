/*
 * Sends click and show reports as beacon requests. Each path gathers common parameters from
 * NetworkUtils2, has BeaconUrlFactory build a URL for its kind of report, and starts a ReportTask
 * for it; nothing is returned to the caller. Public entry points take raw scene fields, a
 * SceneConfig, a NewsTemplate or a BaseTemplate. The template forms check for null or for the
 * NewsTemplate type before building anything, and some of them delegate to private builders.
 */
package com.qihoo360.videosdk.request;

import android.content.Context;

import com.qihoo360.videosdk.request.beacon.BeaconUrl;
import com.qihoo360.videosdk.request.beacon.BeaconUrlFactory;
import com.qihoo360.videosdk.news.network.ReportTask;
import com.qihoo360.videosdk.template.BaseTemplate;
import com.qihoo360.videosdk.feed.model.NewsTemplate;
import com.qihoo360.videosdk.news.scene.SceneConfig;
import com.qihoo360.videosdk.util.NetworkUtils2;

public class ClickReporter {

    /**
     * Builds a click beacon from explicit scene, subscene, referring scene and style fields plus a
     * channel id and template id; reportClickInfo uses it.
     */
    private static void reportClickBasic(Context context, int scene, int subscene,
            int refScene, int refSubscene,
            String styleType,
            String channelId, String templateId) {
        String ss = NetworkUtils2.getCommonParams(context);
        BeaconUrl beaconUrl = BeaconUrlFactory
                .createClickGif(ss, scene, subscene, refScene, refSubscene, styleType, "click",
                        channelId, templateId);
        ReportTask task = new ReportTask(context, beaconUrl);
        task.start();
    }

    /**
     * Like reportClickBasic, but built by createClickGifWithWhere, which adds a video type and a
     * video id to the report.
     */
    public static void reportClickDetailed(Context context, int scene, int subscene,
            int refScene, int refSubscene,
            String styleType,
            String channelId, String templateId,
            String videoType,
            String videoId) {
        String ss = NetworkUtils2.getCommonParams(context);
        BeaconUrl beaconUrl = BeaconUrlFactory
                .createClickGifWithWhere(ss, scene, subscene, refScene, refSubscene, styleType, "click",
                        channelId, templateId, videoType, videoId);
        ReportTask task = new ReportTask(context, beaconUrl);
        task.start();
    }

    /**
     * The widest click form: it adds a video position to the fields of reportClickDetailed. The
     * template and SceneConfig entry points below reuse it and pass empty strings for fields they
     * lack.
     */
    private static void reportClickFull(Context context, int scene, int subscene,
            int refScene, int refSubscene,
            String styleType,
            String channelId, String templateId,
            String videoType,
            String videoId,
            String videoPosition) {
        String ss = NetworkUtils2.getCommonParams(context);
        BeaconUrl beaconUrl = BeaconUrlFactory
                .createClickGifFull(ss, scene, subscene, refScene, refSubscene, styleType, "click",
                        channelId, templateId, videoType, videoId, videoPosition);
        ReportTask task = new ReportTask(context, beaconUrl);
        task.start();
    }

    /**
     * Builds a plain "show" beacon from a news template; a null template sends nothing.
     */
    private static void reportShow(Context context,
            NewsTemplate newsTemplate,
            String channelId) {
        if (newsTemplate != null) {
            String ss = NetworkUtils2.getCommonParams(context);
            BeaconUrl beaconUrl = BeaconUrlFactory
                    .createPlain(ss, newsTemplate, "show", channelId);
            ReportTask task = new ReportTask(context, beaconUrl);
            task.start();
        }
    }

    /**
     * Click report built by createOpenApi from a news template plus a video id; a null template
     * sends nothing.
     */
    public static void reportClickSimple(Context context, NewsTemplate newsTemplate,
            String channelId, String videoId) {
        if (newsTemplate != null) {
            String ss = NetworkUtils2.getCommonParams(context);
            BeaconUrl beaconUrl = BeaconUrlFactory
                    .createOpenApi(ss, newsTemplate, "click", channelId, videoId);
            ReportTask task = new ReportTask(context, beaconUrl);
            task.start();
        }
    }

    /**
     * Same as reportClickSimple with the video position added, built by createOpenApiFunc.
     */
    public static void reportClickTriple(Context context, NewsTemplate newsTemplate,
            String channelId, String videoId, String videoPosition) {
        if (newsTemplate != null) {
            String ss = NetworkUtils2.getCommonParams(context);
            BeaconUrl beaconUrl = BeaconUrlFactory
                    .createOpenApiFunc(ss, newsTemplate, "click", channelId, videoId, videoPosition);
            ReportTask task = new ReportTask(context, beaconUrl);
            task.start();
        }
    }

    /**
     * Adds a special id ahead of the video id and position, built by createOpenApiFull; a null
     * template sends nothing.
     */
    public static void reportClickQuad(Context context, NewsTemplate newsTemplate,
            String channelId,
            String specialId, String videoId, String videoPosition) {
        if (newsTemplate != null) {
            String ss = NetworkUtils2.getCommonParams(context);
            BeaconUrl beaconUrl = BeaconUrlFactory
                    .createOpenApiFull(ss, newsTemplate, "click", channelId, specialId, videoId,
                            videoPosition);
            ReportTask task = new ReportTask(context, beaconUrl);
            task.start();
        }
    }

    /**
     * Only NewsTemplate instances are reported; instanceof is false for null, so a null template
     * sends nothing.
     */
    public static void reportShowItem(Context context, BaseTemplate template, String channelId) {
        if (template instanceof NewsTemplate) {
            reportShow(context, (NewsTemplate) (template), channelId);
        }
    }

    /**
     * Reads scene, referring scene and style type from the template and sends the video type as an
     * empty string; a null template sends nothing.
     */
    public static void reportClickItem(Context context, BaseTemplate template,
            String channelId, String specialId, String videoId, String videoPos) {

        if (template != null) {
            reportClickFull(context, template.scene, template.subscene,
                    template.referScene, template.referSubscene, template.styleType,
                    channelId, specialId, "", videoId, videoPos);
        }
    }

    /**
     * sceneConfig must not be null, since its scene, referring scene and stype fields are read
     * without a check.
     */
    public static void reportClickInfo(Context context, SceneConfig sceneConfig, String specialId,
            String channelId) {
        reportClickBasic(context, sceneConfig.scene, sceneConfig.subscene,
                sceneConfig.referScene, sceneConfig.referSubscene, sceneConfig.stype,
                specialId, channelId);
    }

    /**
     * Like reportClickItem, but with a template id supplied by the caller; a null template sends
     * nothing.
     */
    public static void reportClickItemDetailed(Context context, BaseTemplate template,
            String channelId, String templateId, String specialId,
            String videoId, String videoPos) {

        if (template != null) {
            reportClickFull(context, template.scene, template.subscene,
                    template.referScene, template.referSubscene, template.styleType,
                    channelId, templateId, specialId, videoId, videoPos);
        }
    }

    /**
     * Like reportClickInfo, but sent through reportClickFull with two empty strings and the reason
     * as its last argument; sceneConfig must not be null.
     */
    public static void reportClickInfoExtra(Context context, SceneConfig sceneConfig,
            String specialId, String channelId, String reason) {
        reportClickFull(context, sceneConfig.scene, sceneConfig.subscene,
                sceneConfig.referScene, sceneConfig.referSubscene, sceneConfig.stype,
                specialId, channelId, "", "", reason);
    }

    /**
     * Click report that also carries a channel name, built by createOpenApiC2; a null template
     * sends nothing.
     */
    public static void reportClickNamed(Context context,
            String channelName,
            NewsTemplate newsTemplate,
            String channelId) {
        if (newsTemplate != null) {
            String ss = NetworkUtils2.getCommonParams(context);
            BeaconUrl beaconUrl = BeaconUrlFactory
                    .createOpenApiC2(ss, channelName, newsTemplate, "click", channelId);
            ReportTask task = new ReportTask(context, beaconUrl);
            task.start();
        }
    }

    /**
     * Forwards only NewsTemplate instances; other types and null are ignored.
     */
    public static void reportClickNamedItem(Context context, String channelName,
            BaseTemplate template, String channelId) {
        if (template instanceof NewsTemplate) {
            reportClickNamed(context, channelName, (NewsTemplate) (template), channelId);
        }
    }

    /**
     * Show counterpart of reportClickDetailed: it takes the same fields, but createDispGif builds
     * it with the action "show".
     */
    public static void reportShowDetailed(Context context, int scene, int subscene,
            int refScene, int refSubscene,
            String styleType,
            String channelId, String templateId,
            String videoType,
            String videoId) {

        String ss = NetworkUtils2.getCommonParams(context);
        BeaconUrl beaconUrl = BeaconUrlFactory
                .createDispGif(ss, scene, subscene, refScene, refSubscene, styleType, "show",
                        channelId, templateId, videoType, videoId);
        ReportTask task = new ReportTask(context, beaconUrl);
        task.start();
    }

    /**
     * Click counterpart of reportShow, using the same plain beacon builder with the action
     * "click".
     */
    public static void reportClickOnly(Context context, NewsTemplate newsTemplate,
            String channelId) {
        if (newsTemplate != null) {
            String ss = NetworkUtils2.getCommonParams(context);
            BeaconUrl beaconUrl = BeaconUrlFactory
                    .createPlain(ss, newsTemplate, "click", channelId);
            ReportTask task = new ReportTask(context, beaconUrl);
            task.start();

        }
    }

    /**
     * Forwards only NewsTemplate instances to reportClickOnly; anything else, including null,
     * sends nothing.
     */
    public static void reportClickItemOnly(Context context, BaseTemplate template, String channelId) {
        if (template instanceof NewsTemplate) {
            reportClickOnly(context, (NewsTemplate) (template), channelId);
        }
    }
}
