package com.jalnedex;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.reflect.Method;

/**
 * Class to manage status and navigation bar tint effects when using KitKat
 * translucent system UI modes.
 */
public class SystemBarTintManager {
    /**
     * ARGB color: alpha 0x99 (153/255, about 60% opaque) over black. Both tint views start with
     * this background.
     */
    public static final int DEFAULT_TINT_COLOR = 0x99000000;

    private final SystemBarConfig config;
    private boolean statusBarTranslucent;
    private boolean navBarTranslucent;

    private boolean statusBarVisible;
    private boolean navBarVisible;
    private View statusBarView;
    private View navBarView;

    /**
     * Set once at class load. It stays null below API 19 or when the reflective lookup fails in
     * any way.
     */
    static String mainKeysProp;

    static {
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                // Reached through reflection because SystemProperties is not part of the public
                // SDK. Catching Throwable also covers a missing class or method and access errors.
                Class<?> sys = Class.forName("android.os.SystemProperties");
                Method method = sys.getDeclaredMethod("get", new Class<?>[]{String.class});
                method.setAccessible(true);
                mainKeysProp = (String) method.invoke(null, new Object[]{"qemu.hw.mainkeys"});
            } catch (Throwable e) {
                mainKeysProp = null;
            }
        }
    }

    /**
     * Constructor.
     *
     * @param activity The host activity.
     */
    @TargetApi(19)
    public SystemBarTintManager(Activity activity) {
        // Translucency is on if either the theme attribute or the window flag asks for it. Below
        // API 19 both stay false, so no tint views are added and every setter does nothing.
        Window win = activity.getWindow();
        ViewGroup decorViewGroup = (ViewGroup) win.getDecorView();

        if (Build.VERSION.SDK_INT >= 19) {
            // check theme attrs
            int[] attrs = {android.R.attr.windowTranslucentStatus,
                    android.R.attr.windowTranslucentNavigation};
            TypedArray a = activity.obtainStyledAttributes(attrs);
            try {
                // Indexes 0 and 1 follow the order of the attrs array above.
                statusBarTranslucent = a.getBoolean(0, false);
                navBarTranslucent = a.getBoolean(1, false);
            } finally {
                a.recycle();
            }

            // check window flags
            WindowManager.LayoutParams winParams = win.getAttributes();
            int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            if ((winParams.flags & bits) != 0) {
                statusBarTranslucent = true;
            }
            bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
            if ((winParams.flags & bits) != 0) {
                navBarTranslucent = true;
            }
        }

        // The config receives the flags before the navigation bar check, so it still sees a
        // translucent nav bar request on devices without one.
        config = new SystemBarConfig(activity, statusBarTranslucent, navBarTranslucent);
        // device might not have virtual navigation keys
        if (!config.hasNavigationBar()) {
            navBarTranslucent = false;
        }

        // The status bar is set up after navBarTranslucent is final, because its right margin
        // depends on that flag.
        if (statusBarTranslucent) {
            initStatusBar(activity, decorViewGroup);
        }

        if (navBarTranslucent) {
            initNavBar(activity, decorViewGroup);
        }
    }

    /**
     * Enable tinting of the system status bar.
     * <p>
     * If the platform is running Jelly Bean or earlier, or translucent system UI modes
     * have not been enabled in either the theme or via window flags, then this method does
     * nothing.
     *
     * @param enabled True to enable tinting, false to disable it (default).
     */
    public void setStatusBarVisible(boolean enabled) {
        // The flag is stored even when the status bar is not translucent, so isStatusBarVisible
        // reports the request, not what is shown. The view exists only when statusBarTranslucent
        // is true.
        statusBarVisible = enabled;
        if (statusBarTranslucent) {
            statusBarView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Enable tinting of the system navigation bar.
     * <p/>
     * If the platform does not have soft navigation keys, is running Jelly Bean
     * or earlier, or translucent system UI modes have not been enabled in either
     * the theme or via window flags, then this method does nothing.
     *
     * @param enabled True to enable tinting, false to disable it.
     */
    public void setNavBarVisible(boolean enabled) {
        navBarVisible = enabled;
        if (navBarTranslucent) {
            navBarView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Apply the specified color tint to all system UI bars.
     *
     * @param color The color of the background tint.
     */
    public void setTintColor(int color) {
        // Each half applies only to a bar that is translucent; the other is left alone.
        setStatusBarColor(color);
        setNavBarColor(color);
    }

    /**
     * Apply the specified drawable or color resource to all system UI bars.
     *
     * @param res The identifier of the resource.
     */
    public void setTintResource(int res) {
        setStatusBarResource(res);
        setNavBarResource(res);
    }

    /**
     * Apply the specified drawable to all system UI bars.
     *
     * @param drawable The drawable to use as the background, or null to remove it.
     */
    public void setTintDrawable(Drawable drawable) {
        setStatusBarDrawable(drawable);
        setNavBarDrawable(drawable);
    }

    /**
     * Apply the specified alpha to all system UI bars.
     *
     * @param alpha The alpha to use
     */
    public void setTintAlpha(float alpha) {
        setStatusBarAlpha(alpha);
        setNavBarAlpha(alpha);
    }

    /**
     * Apply the specified color tint to the system status bar.
     *
     * @param color The color of the background tint.
     */
    public void setStatusBarColor(int color) {
        if (statusBarTranslucent) {
            statusBarView.setBackgroundColor(color);
        }
    }

    /**
     * Apply the specified drawable or color resource to the system status bar.
     * <p>
     * The identifier resolves to a drawable, e.g. a gradient. If the resource is a solid
     * color (or translucent color) then it will be applied as the background tint, just
     * like {@link #setStatusBarColor(int)}.
     *
     * @param res The identifier of the resource.
     */
    public void setStatusBarResource(int res) {
        if (statusBarTranslucent) {
            statusBarView.setBackgroundResource(res);
        }
    }

    /**
     * Apply the specified drawable to the system status bar.
     *
     * @param drawable The drawable to use as the background, or null to remove it.
     */
    public void setStatusBarDrawable(Drawable drawable) {
        if (statusBarTranslucent) {
            //noinspection deprecation
            statusBarView.setBackgroundDrawable(drawable);
        }
    }

    /**
     * Apply the specified alpha to the system status bar.
     *
     * @param alpha The alpha to use
     */
    @TargetApi(11)
    public void setStatusBarAlpha(float alpha) {
        // View.setAlpha exists only from API 11.
        if (statusBarTranslucent && Build.VERSION.SDK_INT >= 11) {
            statusBarView.setAlpha(alpha);
        }
    }

    /**
     * Apply the specified color tint to the system navigation bar.
     *
     * @param color The color of the background tint.
     */
    public void setNavBarColor(int color) {
        if (navBarTranslucent) {
            navBarView.setBackgroundColor(color);
        }
    }

    /**
     * Apply the specified drawable or color resource to the system navigation bar.
     * <p>
     * The identifier resolves to a drawable, e.g. a gradient. If the resource is a solid
     * color (or translucent color) then it will be applied as the background tint, just
     * like {@link #setNavBarColor(int)}.
     *
     * @param res The identifier of the resource.
     */
    public void setNavBarResource(int res) {
        if (navBarTranslucent) {
            navBarView.setBackgroundResource(res);
        }
    }

    /**
     * Apply the specified drawable to the system navigation bar.
     *
     * @param drawable The drawable to use as the background, or null to remove it.
     */
    public void setNavBarDrawable(Drawable drawable) {
        if (navBarTranslucent) {
            //noinspection deprecation
            navBarView.setBackgroundDrawable(drawable);
        }
    }

    /**
     * Apply the specified alpha to the system navigation bar.
     *
     * @param alpha The alpha to use
     */
    @TargetApi(11)
    public void setNavBarAlpha(float alpha) {
        if (navBarTranslucent && Build.VERSION.SDK_INT >= 11) {
            navBarView.setAlpha(alpha);
        }
    }

    /**
     * Get the system bar configuration.
     *
     * @return The system bar configuration for the current device configuration.
     */
    public SystemBarConfig getConfig() {
        return config;
    }

    /**
     * Is tinting enabled for the system status bar?
     *
     * @return True if enabled, False otherwise.
     */
    public boolean isStatusBarVisible() {
        return statusBarVisible;
    }

    /**
     * Is tinting enabled for the system navigation bar?
     *
     * @return True if enabled, False otherwise.
     */
    public boolean isNavBarVisible() {
        return navBarVisible;
    }

    /**
     * Full-width strip of status bar height pinned to the top. It starts GONE, so no tint shows
     * until setStatusBarVisible(true).
     */
    private void initStatusBar(Context context, ViewGroup viewGroup) {
        statusBarView = new View(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, config.getStatusBarHeight());

        params.gravity = Gravity.TOP;
        // A side navigation bar takes up the right edge, so the status tint is shortened by its
        // width to avoid overlapping it.
        if (navBarTranslucent && !config.isNavigationAtBottom()) {
            params.rightMargin = config.getNavigationBarWidth();
        }
        statusBarView.setLayoutParams(params);
        statusBarView.setBackgroundColor(DEFAULT_TINT_COLOR);
        statusBarView.setVisibility(View.GONE);
        viewGroup.addView(statusBarView);
    }

    private void initNavBar(Context context, ViewGroup viewGroup) {
        navBarView = new View(context);
        FrameLayout.LayoutParams params;

        // A bottom bar gets a full-width strip of its height. Otherwise the bar is a full-height
        // column of its width on the right edge.
        if (config.isNavigationAtBottom()) {
            params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, config.getNavigationBarHeight());
            params.gravity = Gravity.BOTTOM;
        } else {
            params = new FrameLayout.LayoutParams(config.getNavigationBarWidth(),
                    FrameLayout.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.RIGHT;
        }
        navBarView.setLayoutParams(params);
        navBarView.setBackgroundColor(DEFAULT_TINT_COLOR);
        // Hidden until setNavBarVisible(true), like the status bar view.
        navBarView.setVisibility(View.GONE);
        viewGroup.addView(navBarView);
    }

    /**
     * Sizes and placement of the system bars for the current device configuration, read from the
     * platform's dimension resources.
     */
    public static class SystemBarConfig {
        private final int statusBarHeight;
        private final int navigationBarHeight;
        private final int navigationBarWidth;
        private final boolean hasNavigationBar;
        private final boolean inPortrait;
        private final float smallestWidthDp;

        private SystemBarConfig(Activity activity, boolean translucentStatusBar, boolean translucentNavBar) {
            android.content.res.Resources res = activity.getResources();
            inPortrait = res.getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_PORTRAIT;
            android.util.DisplayMetrics metrics = res.getDisplayMetrics();
            smallestWidthDp = Math.min(metrics.widthPixels, metrics.heightPixels) / metrics.density;
            statusBarHeight = getDimension(res, "status_bar_height");
            navigationBarHeight = getDimension(res, inPortrait ? "navigation_bar_height" : "navigation_bar_height_landscape");
            navigationBarWidth = getDimension(res, "navigation_bar_width");
            hasNavigationBar = navigationBarHeight > 0;
        }

        private static int getDimension(android.content.res.Resources res, String name) {
            int id = res.getIdentifier(name, "dimen", "android");
            return id > 0 ? res.getDimensionPixelSize(id) : 0;
        }

        public boolean isNavigationAtBottom() {
            return smallestWidthDp >= 600 || inPortrait;
        }

        public int getStatusBarHeight() {
            return statusBarHeight;
        }

        public boolean hasNavigationBar() {
            return hasNavigationBar;
        }

        public int getNavigationBarHeight() {
            return navigationBarHeight;
        }

        public int getNavigationBarWidth() {
            return navigationBarWidth;
        }
    }
}
