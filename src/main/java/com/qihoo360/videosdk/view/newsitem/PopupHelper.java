/*
 * Shows ignore popups beside a feed item and slides the item away once the user confirms.
 * showIgnorePopup builds reasons from the template, places the popup below or above the anchor
 * with a pointer image, and wires confirm to ListPopupClickListener. showSimplePopup centers a
 * small popup on the anchor and wires PopupClickListener. Both listeners end in animateHide, whose
 * HideAnimationListener hides the item and then calls the ListCallback.
 */
package com.qihoo360.videosdk.view.newsitem;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.qihoo360.videosdk.R;
import com.qihoo360.videosdk.news.theme.ThemeManager;
import com.qihoo360.videosdk.feed.model.NewsTemplate;
import com.qihoo360.videosdk.template.BaseTemplate;
import com.qihoo360.videosdk.ui.common.IgnoreReasonPopup;
import com.qihoo360.videosdk.ui.common.SmallIgnorePopup;
import com.qihoo360.videosdk.util.DisplayUtils2;
import com.qihoo360.videosdk.util.NetworkUtils2;
import com.qihoo360.videosdk.util.StringUtils2;

import java.util.List;

public class PopupHelper {
    static void animateHide(final View view, final ListCallback callback, final List reasons) {
        // Slides the view left by its own full width over 200 ms, with no vertical movement.
        Animation animation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, -1f,
                TranslateAnimation.RELATIVE_TO_SELF, -0f, TranslateAnimation.RELATIVE_TO_SELF, 0);
        animation.setDuration(200);
        animation.setAnimationListener(new HideAnimationListener(view, callback, reasons));
        view.startAnimation(animation);
    }

    public static void showIgnorePopup(Context context, View view, View anchor, BaseTemplate template, ListCallback callback) {
        String[] items = getIgnoreItems(context, template);
        int width = DisplayUtils2.getScreenWidth(context);
        int height = DisplayUtils2.getScreenHeight(context);
        int originalY = 0;
        int[] path = {0, 0};
        anchor.getLocationInWindow(path);
        int themeId = ThemeManager.getThemeResId(template.scene, template.subscene);
        IgnoreReasonPopup popup = null;
        popup = new IgnoreReasonPopup(context, items, themeId);
        // The popup flips above the anchor when it would come within 50dp of the screen bottom.
        // Example at 3x density: anchor top 1600, popup 400, anchor 60 and margin 150 sum to 2210,
        // which is at least a screen height of 1920, so originalY becomes -460.
        if (path[1] + popup.getHeight() + anchor.getHeight() + DisplayUtils2.dp2px(context, 50) >= height) {
            originalY = originalY - popup.getHeight() - anchor.getHeight();
        }
        // The pointer's right margin is screen width minus the anchor's left edge, the popup
        // padding and the anchor width, plus 5dp; a result below 10dp snaps to 0.
        int marginRight = width - path[0] - DisplayUtils2.dp2px(context, popup.padding) - anchor.getWidth();
        marginRight = marginRight + DisplayUtils2.dp2px(context, 5f);
        if (marginRight < DisplayUtils2.dp2px(context, 10f)) {
            marginRight = 0;
        }
        ImageView imageView = new ImageView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtils2.dp2px(context, 36f), DisplayUtils2.dp2px(context, 8f));
        params.gravity = Gravity.RIGHT;
        params.rightMargin = marginRight;
        // An originalY of 0 means the popup sits below the anchor, so the pointer goes first and
        // uses the top drawable. Otherwise the pointer goes last with the bottom drawable, and
        // originalY drops by a further 8dp, the pointer height.
        if (originalY == 0) {
            originalY += DisplayUtils2.dp2px(context, 0);
            Drawable icon = ThemeResolver.getIgnoreTopDrawable(context, themeId);
            imageView.setBackgroundDrawable(icon == null ? context.getResources().getDrawable(R.drawable.videosdk_icon_ignore_top) : icon);
            popup.addContentView(imageView, 0, params);
        } else {
            originalY -= DisplayUtils2.dp2px(context, 8f);
            originalY -= DisplayUtils2.dp2px(context, 0);
            Drawable icon = ThemeResolver.getIgnoreBottomDrawable(context, themeId);
            imageView.setBackgroundDrawable(icon == null ? context.getResources().getDrawable(R.drawable.videosdk_icon_ignore_bottom) : icon);
            popup.addContentView(imageView, -1, params);
        }
        try {
            popup.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0);
            // The content's bottom edge lands at anchor top + originalY + popup height + 8dp +
            // anchor height. Below the anchor, that is popup height + 8dp under the anchor's
            // bottom. Above it, originalY is -(popup + anchor + 8dp), so the bottom edge lands on
            // the anchor's top.
            FrameLayout.LayoutParams layoutParams = popup.getContentLayoutParams();
            if (layoutParams != null) {
                int translationY = originalY;
                translationY += popup.getHeight() + DisplayUtils2.dp2px(context, 8f);
                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.bottomMargin = height - (translationY + path[1] + anchor.getHeight());
            }
        } catch (Throwable t) {
        }
        // Any failure while showing or positioning is caught, and the confirm listener is still
        // attached.
        popup.setConfirmClickListener(new ListPopupClickListener(popup, view, callback));
    }

    public static void showSimplePopup(Context context, View view, View anchor, ListCallback callback) {
        int width = DisplayUtils2.getScreenWidth(context);
        int height = DisplayUtils2.getScreenHeight(context);
        int[] path = {0, 0};
        anchor.getLocationInWindow(path);
        SmallIgnorePopup popup = new SmallIgnorePopup(context);
        // The right padding is the distance from the anchor's left edge to the screen's right
        // edge, plus 5dp.
        int marginRight = width - path[0];
        marginRight += DisplayUtils2.dp2px(context, 5);
        popup.setContentPaddingRight(marginRight);
        try {
            popup.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0);
            FrameLayout.LayoutParams layoutParams = popup.getContentLayoutParams();
            if (layoutParams != null) {
                // The content's bottom is set to anchor top + anchor height/2 + popup height/2,
                // which centers the popup vertically on the anchor; e.g. anchor top 500, anchor 60
                // and popup 200 give a bottom edge of 630.
                int translationY = -popup.getHeight() / 2;
                translationY = translationY - anchor.getHeight() / 2;
                translationY += popup.getHeight();
                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.bottomMargin = height - (translationY + path[1] + anchor.getHeight());
            }
        } catch (Throwable t) {
        }
        popup.setConfirmClickListener(new PopupClickListener(popup, view, callback));
    }

    private static String[] getIgnoreItems(Context context, BaseTemplate template) {
        String[] items = new String[]{};
        // Only a NewsTemplate builds reasons; any other template gets an empty array.
        if (template instanceof NewsTemplate) {
            NewsTemplate chosen = (NewsTemplate) template;
            items = context.getResources().getStringArray(R.array.ignore_news_array);
            for (int i = 0; i < items.length; i++) {
                // An entry containing the text source gets the template's from value spliced in,
                // or becomes an empty string when from is empty; empty entries stay in the array.
                if (items[i].contains("source")) {
                    if (!TextUtils.isEmpty(chosen.from)) {
                        items[i] = items[i].replace("source", chosen.from);
                    } else {
                        items[i] = "";
                    }
                }
            }

            List<String> filters = null;
            // filter is split on | and each part is appended after the resource entries; e.g.
            // three entries and filter a|b give five items ending in a and b.
            if (!TextUtils.isEmpty(((NewsTemplate) template).filter)) {
                filters = StringUtils2.split(((NewsTemplate) template).filter, "|");
            }
            int itemsLength = items.length;
            if (filters != null) {
                itemsLength += filters.size();
            }
            String[] ar = new String[itemsLength];
            for (int i = 0; i < items.length; i++) {
                ar[i] = items[i];
            }

            if (filters != null) {
                for (int i = 0; i < filters.size(); i++) {
                    ar[items.length + i] = filters.get(i);
                }
            }
            items = ar;
        }
        if (!(template instanceof NewsTemplate)) {
            if ((!NetworkUtils2.isConnected(context) || NetworkUtils2.isMobileNetwork(context)) && items.length > 0) {
                items[items.length - 1] = "";
            }
        }
        return items;
    }
}
