/*
 * Static helpers that fill the views of one feed item: the source row with icon or text badge,
 * time, source name, comment count and an optional tag, plus the title, main image and click
 * listeners. Width helpers measure views unconstrained and cap the tips text so the row fits the
 * item width. Colors are applied as a hard-coded default that a non-zero theme color from
 * ThemeResolver then overrides. The click-throttle state is static and shared by every item
 * listener, and putJumpInfo writes the extra flag that ItemClickListener later reads.
 */
package com.qihoo360.videosdk.view.newsitem;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.qihoo360.videosdk.R;
import com.qihoo360.videosdk.template.BaseTemplate;
import com.qihoo360.videosdk.feed.model.NewsTemplate;
import com.qihoo360.videosdk.storage.local.CommentStore;
import com.qihoo360.videosdk.image.loader.ImageLoaderWrapper;
import com.qihoo360.videosdk.image.loader.ImageOptionsProvider;
import com.qihoo360.videosdk.news.theme.ThemeManager;
import com.qihoo360.videosdk.util.DisplayUtils2;
import com.qihoo360.videosdk.util.DrawableUtil;
import com.qihoo360.videosdk.util.JsonUtil;
import com.qihoo360.videosdk.util.StringUtils2;
import com.qihoo360.videosdk.util.TimeUtils2;
import com.qihoo360.videosdk.view.BaseTemplateView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class NewsItemBinder {

    /**
     * Uptime in milliseconds of the last accepted click, shared by every caller of isRapidClick.
     */
    private static long lastClickTime;
    /**
     * Clicks closer than this many milliseconds to the last accepted one count as rapid.
     */
    private static long minClickInterval = 500;

    /**
     * Uses the template's view width, or the screen width when the template is null or its width
     * is 0.
     */
    private static int resolveItemWidth(Context context, BaseTemplate baseTemplate) {
        int itemWidth;
        if (null == baseTemplate || 0 == baseTemplate.viewWidth) {
            itemWidth = DisplayUtils2.getScreenWidth(context);
        } else {
            itemWidth = baseTemplate.viewWidth;
        }
        return itemWidth;
    }

    /**
     * Subtracts both container paddings from the item width; with an icon it also subtracts the
     * icon's natural width and adds back the right padding plus 16 dp and 1 px. Example: width
     * 1080, paddings 30 and 30, icon 48, density 3: 1080-60=1020, then 1020-48+30=1002, then
     * 1002+48+1=1051.
     */
    public static int getTextMaxWidth(Context context, BaseTemplate baseTemplate, View fromIcon) {
        int itemWidth = resolveItemWidth(context, baseTemplate);
        int max = (int) (itemWidth - (context.getResources().getDimension(R.dimen.cantiner_padding_left) + context.getResources().getDimension(R.dimen.cantiner_padding_right)));
        if (fromIcon != null) {
            max = (int) ((max - measureViewWidth(fromIcon)) + context.getResources().getDimension(R.dimen.cantiner_padding_right));
            max += (DisplayUtils2.dip2px(context, 16) + 1);
        }
        return max;
    }

    /**
     * UNSPECIFIED specs give the width the view wants with no parent limit, and this overwrites
     * the view's current measurement.
     */
    private static int measureViewWidth(final View fromIcon) {
        fromIcon.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return fromIcon.getMeasuredWidth();
    }

    /**
     * Binds the source row in a fixed order: icon or badge, time, source name, comment count, then
     * the optional tag, and finally secondary colors for the three text views. Returns the tag
     * view it created, or null when none is made; passing that view back as fromTagView on a later
     * bind removes it from the row.
     */
    public static View bindItem(NewsTemplate item, final Context context, final LinearLayout tipsVoteLfrom, final ImageView fromIconView, TextView fromName, TextView timeView, final TextView commentNumView, final boolean isShowIcon,
            final boolean isShowFrom, final boolean isShowPublishTime, final boolean isShowCommentNum, View fromTagView, int theme) {
        if (null != fromIconView) {
            try {
                // 先删除之前的View
                int indexOfChild = tipsVoteLfrom.indexOfChild(fromIconView);
                // The view just before the icon is removed because a filter-word badge is inserted
                // at the icon's index; for an icon at index 0 the lookup at -1 gives null and
                // nothing is removed.
                View view = tipsVoteLfrom.getChildAt(indexOfChild - 1);
                if (view != null) {
                    tipsVoteLfrom.removeView(view);
                }
                if (!isShowIcon || null == item) {
                    fromIconView.setVisibility(View.GONE);
                } else if (!TextUtils.isEmpty(item.fromIcon)) {
                    fromIconView.setVisibility(View.VISIBLE);
                    RoundIconProcessor roundPostProcessor = new RoundIconProcessor();
                    Drawable drawable = context.getResources().getDrawable(R.drawable.videosdk_news_default_fromicon);
                    DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
                    DisplayImageOptions options = builder.cloneFrom(ImageOptionsProvider.defaultOptions).showImageOnLoading(drawable).showImageForEmptyUri(drawable).showImageOnFail(drawable).postProcessor(roundPostProcessor).build();
                    ImageLoaderWrapper.getInstance().displayImage(item.fromIcon, fromIconView, options, item.scene, item.subscene);
                } else {
                    // With no icon URL the icon view is hidden and, if there is a filter word, a
                    // 16 dp square text badge on the default icon background takes its place at
                    // the icon's index.
                    fromIconView.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(item.filterWord)) {
                        TextView fromTextView = new TextView(context);
                        fromTextView.setTextSize(11);
                        fromTextView.setTextColor(Color.parseColor("#ffffff"));
                        fromTextView.setText(item.filterWord);
                        fromTextView.setGravity(Gravity.CENTER);
                        fromTextView.setPadding(0, DisplayUtils2.dip2px(context, -1), 0, 0);
                        fromTextView.setBackgroundResource(R.drawable.videosdk_news_default_fromicon);
                        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(DisplayUtils2.dip2px(context, 16), DisplayUtils2.dip2px(context, 16));
                        lp2.rightMargin = DisplayUtils2.dip2px(context, 6);
                        lp2.bottomMargin = DisplayUtils2.dip2px(context, 1);
                        tipsVoteLfrom.addView(fromTextView, tipsVoteLfrom.indexOfChild(fromIconView), lp2);
                    }
                }
            } catch (Throwable e) {

            }
        }

        if (null != timeView) {
            // A responseTime of 0 hides the time view; otherwise it shows that epoch-millisecond
            // value as MM-dd HH:mm.
            if (isShowPublishTime && 0 != item.responseTime) {
                timeView.setVisibility(View.VISIBLE);
                SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
                final Date responseDate = new Date(item.responseTime);
                final String dateStr = format.format(responseDate);
                // showTime is in seconds, so "000" is appended to pass milliseconds as a string,
                // with the MM-dd HH:mm text as a further argument.
                timeView.setText(item.showTime > 0 ? TimeUtils2.formatTime(context, item.showTime + "000", dateStr) : dateStr);
            } else {
                timeView.setVisibility(View.GONE);
            }
        }

        if (null != fromName) {
            if (isShowFrom && !TextUtils.isEmpty(item.from)) {
                fromName.setVisibility(View.VISIBLE);
                // Clears any earlier max width before the new name is set.
                fromName.setMaxWidth(Integer.MAX_VALUE);
                fromName.setText(item.from);
            } else {
                fromName.setVisibility(View.GONE);
            }
        }

        if (null != commentNumView) {
            if (!isShowCommentNum || TextUtils.isEmpty(item.commentNum)) {
                commentNumView.setVisibility(View.GONE);
            } else {
                commentNumView.setVisibility(View.VISIBLE);

                // The locally stored count for the raw URL is compared with the server count, and
                // the larger one is shown.
                int newCmtNum = CommentStore.getCommentCount(item.rawUrl);

                int oldCmtNum;
                if (TextUtils.isEmpty(item.commentNum)) {
                    oldCmtNum = 0;
                } else {
                    // A non-numeric commentNum is treated as 0.
                    try {
                        oldCmtNum = Integer.valueOf(item.commentNum);
                    } catch (NumberFormatException e) {
                        oldCmtNum = 0;
                    }
                }

                if (oldCmtNum > newCmtNum) {
                    newCmtNum = oldCmtNum;
                }

                String showCmtNum = Integer.toString(newCmtNum);

                // Counts of five or more digits are shown in units of 10,000 with at most one
                // truncated decimal, then the unit string is appended: 12345 gives "1.2", 10345
                // gives "1", 123456 gives "12.3".
                if (showCmtNum.length() > 4) {
                    if (showCmtNum.charAt(showCmtNum.length() - 4) != '0') {
                        showCmtNum = showCmtNum.substring(0, (showCmtNum.length() - 4)) + "." + showCmtNum.charAt(showCmtNum.length() - 4);
                    } else {
                        showCmtNum = showCmtNum.substring(0, (showCmtNum.length() - 4));
                    }
                    showCmtNum += context.getString(R.string.news_wan);
                }
                // The view with id news_commentNum_21 shows the bare number; any other view wraps
                // it in the news_comment format string.
                if (commentNumView.getId() == R.id.news_commentNum_21) {
                    commentNumView.setText(showCmtNum);
                } else {
                    commentNumView.setText(context.getString(R.string.news_comment, showCmtNum));
                }
            }
        }

        // The tag made by the previous bind is removed first, so at most one tag from this method
        // sits in the row.
        View newTagView = fromTagView;
        if (fromTagView != null) {
            tipsVoteLfrom.removeView(fromTagView);
            newTagView = null;
        }
        // Only the first attr entry is used, and a tag is built only when its content is
        // non-empty.
        if (tipsVoteLfrom != null && item.attr != null && item.attr.length() != 0 && newTagView == null) {
            JSONObject obj = item.attr.optJSONObject(0);
            if (obj != null) {
                String title = obj.optString("name");
                String pos = obj.optString("pos");
                String content = obj.optString("content");
                String color = obj.optString("color");
                if (color == null) {
                    color = "ff7070";
                }
                if (!TextUtils.isEmpty(content)) {
                    /* 大于7字不显示 */
                    if (content.length() > 7) {
                        // Longer content is cut to its first seven characters rather than hidden.
                        content = content.substring(0, 7);
                    }
                    TextView tagView = new TextView(context);
                    tagView.setTextSize(10);
                    tagView.setText(content);
                    if (!TextUtils.isEmpty(color)) {
                        // A color without a leading '#' is prefixed so Color.parseColor accepts a
                        // bare hex value such as ff7070.
                        if (color.charAt(0) != '#') {
                            color = "#" + color;
                        }
                        tagView.setTextColor(Color.parseColor(color));
                        // The title picks the style: areahot adds a 12 dp tinted icon, lived adds
                        // a 16 by 12 dp tinted icon with a rounded background, and living uses a
                        // white icon and text and passes the color in the other color argument of
                        // the rounded background. Any other title gets padding and a rounded
                        // background only.
                        if (!TextUtils.isEmpty(title) && title.equals("areahot")) {
                            final Drawable drawable = DrawableUtil.tintDrawable(context, R.drawable.videosdk_icon_news_tip_areahot, color);
                            drawable.setBounds(0, 0, DisplayUtils2.dip2px(context, 12), DisplayUtils2.dip2px(context, 12));
                            tagView.setCompoundDrawables(drawable, null, null, null);
                        } else if (!TextUtils.isEmpty(title) && title.equals("lived")) {
                            // 区域直播样式变化
                            final Drawable drawable = DrawableUtil.tintDrawable(context, R.drawable.videosdk_icon_news_tip_zhibo, color);
                            drawable.setBounds(0, 0, DisplayUtils2.dip2px(context, 16), DisplayUtils2.dip2px(context, 12));
                            tagView.setCompoundDrawables(drawable, null, null, null);
                            tagView.setPadding(DisplayUtils2.dip2px(context, 3), DisplayUtils2.dip2px(context, 1), DisplayUtils2.dip2px(context, 3), DisplayUtils2.dip2px(context, 1));
                            tagView.setBackgroundDrawable(DrawableUtil.createRoundRectDrawable(context, DisplayUtils2.dip2px(context, 3), Color.parseColor(color), 0, false));
                        } else if ((!TextUtils.isEmpty(title)) && title.equals("living")) {
                            // 区域直播样式变化
                            final Drawable drawable = DrawableUtil.tintDrawable(context, R.drawable.videosdk_icon_news_tip_zhibo, "#ffffff");
                            drawable.setBounds(0, 0, DisplayUtils2.dip2px(context, 16), DisplayUtils2.dip2px(context, 12));
                            tagView.setCompoundDrawables(drawable, null, null, null);
                            tagView.setPadding(DisplayUtils2.dip2px(context, 3), DisplayUtils2.dip2px(context, 1), DisplayUtils2.dip2px(context, 3), DisplayUtils2.dip2px(context, 1));
                            tagView.setBackgroundDrawable(DrawableUtil.createRoundRectDrawable(context, DisplayUtils2.dip2px(context, 3), 0, Color.parseColor(color), false));
                            tagView.setTextColor(Color.parseColor("#ffffff"));
                        } else {
                            tagView.setPadding(DisplayUtils2.dip2px(context, 3), DisplayUtils2.dip2px(context, -1), DisplayUtils2.dip2px(context, 3), 0);
                            tagView.setBackgroundDrawable(DrawableUtil.createRoundRectDrawable(context, DisplayUtils2.dip2px(context, 3), Color.parseColor(color), 0, false));
                        }
                    }
                    // Pos "1" inserts the tag at the start of the row with a 5 dp right margin,
                    // and any other non-empty pos appends it; an empty pos leaves the tag
                    // unattached, although it is still returned.
                    if (!TextUtils.isEmpty(pos)) {
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        lp.gravity = Gravity.CENTER_VERTICAL;
                        if (pos.equals("1")) {
                            lp.rightMargin = DisplayUtils2.dip2px(context, 5);
                            tipsVoteLfrom.addView(tagView, 0, lp);
                        } else {
                            lp.rightMargin = 0;
                            tipsVoteLfrom.addView(tagView, lp);
                        }
                    }
                    newTagView = tagView;
                }
            }
        }
        // Runs last, so the three text views take the theme's secondary color whether or not they
        // were shown.
        applySecondaryTextColor(context, fromName, theme);
        applySecondaryTextColor(context, commentNumView, theme);
        applySecondaryTextColor(context, timeView, theme);
        return newTagView;
    }

    /**
     * Sets gray first, then the theme's second-level color when it is non-zero; a failed theme
     * lookup returns 0 and leaves the gray.
     */
    public static void applySecondaryTextColor(Context mcontext, TextView textView, int theme) {
        if (textView != null) {
            int color;
            textView.setTextColor(Color.parseColor("#878787"));
            color = ThemeResolver.getSecondLevelFontColor(mcontext, theme);
            if (color != 0) {
                textView.setTextColor(color);
            }
        }
    }

    /**
     * Style 0 uses the dark unread color and style 1 the gray read color, each replaced by a
     * non-zero theme color; any other style leaves the current color.
     */
    public static void applyTextColorByStyle(Context context, NewsTemplate item, TextView titleTxt, int theme) {
        int color;
        switch (item.nativeTextStyle) {
            case 0:
                titleTxt.setTextColor(Color.parseColor("#2c2c2c"));
                color = ThemeResolver.getFontColor(context, theme);
                if (color != 0) {
                    titleTxt.setTextColor(color);
                }
                break;

            case 1:
                titleTxt.setTextColor(Color.parseColor("#878787"));
                color = ThemeResolver.getReadFontColor(context, theme);
                if (color != 0) {
                    titleTxt.setTextColor(color);
                }
                break;
        }
    }

    /**
     * The cap is reset before measuring so the tips text is measured at full width. If the row is
     * wider than allowed, the tips text shrinks by the overflow: row 1100, allowed 1000 and tips
     * 300 give a cap of 200.
     */
    public static void limitTextWidth(Context context, BaseTemplate baseTemplate, View root, TextView tipsTv, View fromIcon) {
        tipsTv.setMaxWidth(Integer.MAX_VALUE);
        int rootWidth = measureViewWidth(root);
        int textMaxWidth = getTextMaxWidth(context, baseTemplate, fromIcon);
        if (rootWidth > textMaxWidth) {
            int resultMaxWidth = measureViewWidth(tipsTv) - rootWidth + textMaxWidth;
            tipsTv.setMaxWidth(resultMaxWidth);
        }
    }

    /**
     * Locked items keep their existing flag. A jump type of 0 and an empty arg are left out, so
     * both together yield "{}"; ItemClickListener parses this JSON on click.
     */
    public static void putJumpInfo(NewsTemplate item, int jumpType, String arg) {
        // 如果遍历到已锁定卡片，就不需要重新写入json
        if (item.isLocked) {
            return;
        }
        JSONObject obj = new JSONObject();
        if (jumpType != 0) {
            JsonUtil.putInt(obj, "jump_type", jumpType);
        }
        if (!TextUtils.isEmpty(arg)) {
            JsonUtil.putString(obj, "arg", arg);
        }
        item.extraFlag = obj.toString();
    }

    public static void bindClickListeners(NewsTemplate item, final Context context, ViewGroup content, View moreActionBtn, TextView maintag_action, BaseTemplateView listener) {

        if (content != null) {
            content.setOnClickListener(new ItemClickListener(item, listener, context));
        }

        if (moreActionBtn != null) {
            moreActionBtn.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the button's space, and the listener is attached
            // even when it is hidden.
            if (item.forceHideIgnoreButton) {
                moreActionBtn.setVisibility(View.INVISIBLE);
            }
            moreActionBtn.setOnClickListener(new ItemMoreClickListener(item, context, listener));
        }
    }

    public static void loadImage(NewsTemplate item, Context context, ImageView imageView) {
        try {
            if (null == item || TextUtils.isEmpty(item.icon)) {
                return;
            }
            // The icon field may list several URLs separated by '|'; only the first is loaded.
            String newItemIcon = item.icon;
            List<String> icons = StringUtils2.split(newItemIcon, "|");
            ThemeManager.getThemeResId(item.scene, item.subscene);
            if (null != imageView && icons.size() >= 1) {
                String img0Url = icons.get(0);
                DisplayImageOptions options = ImageOptionsProvider.getOptions(context);
                ImageLoaderWrapper.getInstance().displayImage(img0Url, imageView, options, item.scene, item.subscene);
            }
        } catch (Throwable e) {

        }
    }

    /**
     * Unlike bindItem, this shows the time even when responseTime is 0 and leaves visibility
     * unchanged.
     */
    public static void bindTime(final NewsTemplate item, Context context, TextView timeView, int theme) {
        if (null != timeView) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
            Date responseTimeDate = new Date(item.responseTime);
            String timeStr = simpleDateFormat.format(responseTimeDate);
            timeView.setText(item.showTime > 0 ? TimeUtils2.formatTime(context, item.showTime + "000", timeStr) : timeStr);
        }
        applySecondaryTextColor(context, timeView, theme);
    }

    /**
     * An empty title keeps the view's previous text, but color and the two-line cut are still
     * applied to it.
     */
    public static void bindTitle(NewsTemplate item, Context context, TextView titleTxt, int width, int theme) {
        if (null != titleTxt && !TextUtils.isEmpty(item.title)) {
            titleTxt.setText(item.title);
        }
        if (null != titleTxt) {
            applyTextColorByStyle(context, item, titleTxt, theme);
            TitleEllipsizer.ellipsizeToTwoLines(titleTxt, width);
        }
    }

    /**
     * 判断是否为快速点击
     * 
     * @return
     *         false 不是快速点击
     */
    static boolean isRapidClick() {
        // A click within the interval returns true and keeps lastClickTime, so the window counts
        // from the last accepted click: clicks at 1000, 1300 and 1600 ms give false, true, false.
        boolean flag = false;
        long currentClickTime = SystemClock.uptimeMillis();
        if (Math.abs(currentClickTime - lastClickTime) < minClickInterval) {
            flag = true;
        } else {
            lastClickTime = currentClickTime;
        }
        return flag;
    }

}
