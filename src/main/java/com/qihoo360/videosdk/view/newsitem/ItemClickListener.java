/*
 * Handles a tap on a feed item body. It drops taps that come too soon, marks the item read and
 * redraws it, then sends one click report chosen by parent type or item type. Finally it may open
 * the video page, based on the jump info stored in the item's extra flag.
 */
package com.qihoo360.videosdk.view.newsitem;

import com.qihoo360.videosdk.SdkConfig;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.qihoo360.videosdk.storage.parser.TemplateParser;
import com.qihoo360.videosdk.request.ClickReporter;
import com.qihoo360.videosdk.stat.url.ParamEncoder;
import com.qihoo360.videosdk.feed.model.NewsTemplate;
import com.qihoo360.videosdk.view.BaseTemplateView;
import com.qihoo360.videosdk.view.launch.PageLauncher;

import org.json.JSONObject;

final class ItemClickListener implements View.OnClickListener {

    final NewsTemplate item;

    final BaseTemplateView listener;

    final Context context;

    ItemClickListener(NewsTemplate item, BaseTemplateView listener, Context context) {
        this.item = item;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // The throttle state is static in NewsItemBinder, so a tap on any item within 500 ms of
        // the last accepted tap is ignored.
        if (NewsItemBinder.isRapidClick()) {
            return;
        }
        if (null == item) {
            return;
        }
        // Style 1 selects the read title color in applyTextColorByStyle, which the relayout that
        // follows picks up.
        item.nativeTextStyle = 1;
        TemplateParser.updateTemplate(item);
        listener.relayout();

        // Parent type is tested first, so a child of a 1210, 1211 or 1213 parent is reported that
        // way even if its own type is a card type.
        if (item.nativeParentType == 1210) { // 专题子集
            ClickReporter.reportClickTriple(context, item, "zhuanti", SdkConfig.server("http://api.newsfeed.example") + "/srv/c",
                    ParamEncoder.getPositionParam(item.nativeInParentPosition) + ParamEncoder.getWhereParam());
        } else if (item.nativeParentType == 1211) { // 快报子集
            ClickReporter.reportClickTriple(context, item, "kuaibao", SdkConfig.server("http://api.newsfeed.example") + "/srv/c",
                    ParamEncoder.getPositionParam(item.nativeInParentPosition) + ParamEncoder.getWhereParam());
        } else if (item.nativeParentType == 1213) {
            ClickReporter.reportClickTriple(context, item, "intexplore_news", SdkConfig.server("http://api.newsfeed.example") + "/srv/c2",
                    "");
        } else if (item.type != 1205 && item.type != 1206 && item.type != 1207) {
            // 三个模板的卡片栏位以外的点击上报并回调
            ClickReporter.reportClickOnly(context, item, null);
        } else if (null != item.display) {
            // 卡片栏位，是否使用原生拉起
            String p2h5Value = item.display.optString("p2h5");
            // An empty or "0" p2h5 value reports a native open, "1" reports h5, and any other
            // value sends no report.
            if (TextUtils.isEmpty(p2h5Value) || p2h5Value.equals("0")) {
                ClickReporter.reportClickSimple(context, item, "", "&ext=native");
            } else if (p2h5Value.equals("1")) {
                ClickReporter.reportClickSimple(context, item, "", "&ext=h5");
            }
        }
        if (!TextUtils.isEmpty(item.extraFlag)) {
            try {
                JSONObject jsonObject = new JSONObject(item.extraFlag);
                int jumpType = jsonObject.optInt("jump_type");
                String arg = jsonObject.optString("arg");
                // The extra flag is the JSON written by putJumpInfo; only jump_type 3 opens the
                // video page, and a malformed flag is ignored.
                if (jumpType == 3) {
                    PageLauncher.openNewsVideoPage(context, item, 0);
                }
            } catch (Throwable e) {

            }
        }
    }
}
