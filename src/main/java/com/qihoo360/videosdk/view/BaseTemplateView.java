/*
 * Abstract base for feed item views built from a BaseTemplate, with children stacked vertically.
 * The template constructor seeds cellWidth and cellHeight from ThemeManager for the template's
 * scene and subscene. It then has the subclass build and fill its views, and only after that
 * registers with ThemeManager and ViewStateManager under the template's uniqueId. Theme changes
 * store the new cell size and call relayout, and fullscreen changes go to applyVisibility; the
 * other state and page callbacks do nothing here.
 */
package com.qihoo360.videosdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.qihoo360.videosdk.news.ViewStateListener;
import com.qihoo360.videosdk.news.ViewStateManager;
import com.qihoo360.videosdk.news.theme.ThemeListener;
import com.qihoo360.videosdk.news.theme.ThemeManager;
import com.qihoo360.videosdk.page.sync.PageItem;
import com.qihoo360.videosdk.template.BaseTemplate;

/**
 * —— 视图基类
 */
public abstract class BaseTemplateView extends LinearLayout implements ViewStateListener, ThemeListener, PageItem {

    protected int cellWidth;
    public int cellHeight;

    public BaseTemplateView(Context context, BaseTemplate template) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);

        cellWidth = ThemeManager.getThemeType(template.scene, template.subscene);
        cellHeight = ThemeManager.getThemeResId(template.scene, template.subscene);
        // initTemplate runs before initData so data is bound to views that already exist. Both run
        // inside the superclass constructor, before any subclass field initializers, so overrides
        // must not depend on those fields.
        initTemplate(template);
        initData(template);

        // Registration comes last, so no theme or state callback reaches this view before its
        // setup has finished.
        ThemeManager.addPrefixListener(template.scene, template.subscene, template.uniqueId, this);
        ViewStateManager.registerListener(template.scene,template.subscene, template.uniqueId, this);
    }

    /**
     * Inflation constructors skip template setup and listener registration, leaving cellWidth and
     * cellHeight at 0.
     */
    public BaseTemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseTemplateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public abstract BaseTemplate getTemplate();

    @Override public void onPlayChanged(boolean isPlaying) {
    }

    @Override public void onThemeChanged(int newCellWidth, int newCellHeight) {
        cellWidth = newCellWidth;
        cellHeight = newCellHeight;
        relayout();
    }

    @Override public void onVisibilityChanged(boolean isVisible) {
    }

    @Override public void onClickChanged(boolean isClicked) {
    }

    @Override public void onFullscreenChanged(boolean isFullScreen) {
        applyVisibility(isFullScreen);
    }

    @Override public void onScrollChanged(boolean isVisible) {
    }

    /**
     * 构造并初始化视图
     */
    public abstract void initTemplate(BaseTemplate template);

    /**
     * 填充数据
     */
    public abstract void initData(BaseTemplate template);

    /**
     * 重新布局
     */
    public abstract void relayout();

    /**
     * 设置视图可见性
     */
    public abstract void applyVisibility(boolean isFullScreen);

    /**
     * 部分类目有特殊功能需求的时候由相应的视图实现
     */
    @Override public boolean onPageBackPressed() {
        return false;
    }

    @Override public void onPageRefresh() {
        // do nothing
    }

    @Override public void onPageVisibilityChanged(boolean visibility) {
        // do nothing
    }

    @Override public void onPagePause() {
        // do nothing
    }

    @Override public void onPageDestroy() {
        // do nothing
    }

    @Override public void onPageResume() {
        // do nothing
    }
}
