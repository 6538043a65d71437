/*
 * Draws its string twice: once in the normal colour, then in the selected colour clipped to a
 * horizontal range, with a rounded indicator bar along the bottom inside that range. setClipRange
 * moves the range and setShowText supplies the string. setTheme replaces both colours with a
 * theme's styled attributes. onDraw reads these fields on every pass.
 */
package com.qihoo360.videosdk.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

import com.qihoo360.videosdk.R;
import com.qihoo360.videosdk.util.DisplayUtils2;

/**
 * 双色变色（颜色和指示器背景）TextView
 */
public class ColorTextView extends TextView {
    // 下方指示器的偏移
    private int bottomOffset = 3; // dp -> px
    // 指示器的左右padding.
    private int horizontalPadding = 5; // dp -> px
    private String text;
    /**
     * Span where the selected colour shows; setClipRange sets left and right, and onDraw resets
     * bottom to the measured height.
     */
    private Rect clipRect;
    private Paint selectedPaint;
    private Paint normalPaint;
    /**
     * Holds a colour resource id until initPaints resolves it into a colour value.
     */
    private int selectedColor = R.color.common_font_color_5;
    private int normalColor = 0xff2c2c2c;
    private int textSizeRes = R.dimen.news_portal_title_bar_text;

    public ColorTextView(Context context) {
        super(context);
        initPaints();
    }

    public ColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public ColorTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    private void initPaints() {
        bottomOffset = DisplayUtils2.dip2px(getContext(), bottomOffset);
        horizontalPadding = DisplayUtils2.dip2px(getContext(), horizontalPadding);
        clipRect = new Rect();
        selectedPaint = new Paint();
        selectedPaint.setTextSize(getResources().getDimension(textSizeRes));
        selectedPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setAntiAlias(true);
        // selectedColor 初始为颜色资源id，需要解析成色值
        selectedColor = getResources().getColor(selectedColor);
        selectedPaint.setColor(selectedColor);

        normalPaint = new Paint(selectedPaint);
        normalPaint.setColor(normalColor);
    }

    public void setClipRange(int leftStart, int leftEnd) {
        clipRect.left = leftStart;
        clipRect.top = 0;
        clipRect.right = leftEnd;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The string comes only from setShowText, which must be called before the first draw
        // because drawText uses it directly.
        clipRect.bottom = getMeasuredHeight();
        // 正常状态的绘制.
        canvas.drawText(text, getPaddingLeft(), getBaseline() + getPaddingTop(), normalPaint);
        // 选中状态的绘制
        canvas.save();
        // The save above and the restore at the end limit this clip to the selected text and the
        // indicator.
        canvas.clipRect(clipRect);
        canvas.drawText(text, getPaddingLeft(), getBaseline() + getPaddingTop(), selectedPaint);
        // 绘制底部的指示器
        float textWidth = selectedPaint.measureText(text);
        // With a clip left of 0, no padding, a text width of 60px and a horizontalPadding of 10px,
        // the bar runs from 10 to 50; only the part inside the clip shows.
        float startX = clipRect.left +
                getPaddingLeft() + horizontalPadding;
        float endX = clipRect.left + textWidth - horizontalPadding;
        // The bar is bottomOffset tall and ends one pixel above the bottom; using its height as
        // the corner radius rounds its ends.
        RectF rectF = new RectF(startX, clipRect.bottom - bottomOffset - 1, endX, clipRect.bottom - 1);
        canvas.drawRoundRect(rectF, rectF.height(), rectF.height(), selectedPaint);
        canvas.restore();
    }

    public void setShowText(String text) {
        this.text = text;
    }

    // 根据通用的theme的id来切换色值.
    public void setTheme(int index) {
        TypedArray typedArray = null;
        // An index of -1, or a failed lookup, leaves both colours as they were; missing attributes
        // fall back to the defaults given here.
        if (index != -1) {
            try {
                typedArray = getContext().obtainStyledAttributes(index, R.styleable.NewsSDKTheme);
            } catch (Exception e) {
                typedArray = null;
            }
            if (typedArray != null) {
                normalColor = typedArray.getColor(R.styleable
                        .NewsSDKTheme_newssdk_title_font_normal_color, 0xff2c2c2c);
                selectedColor = typedArray.getColor(R.styleable
                        .NewsSDKTheme_newssdk_title_font_select_color, 0xff29a600);
                // 适配所有的颜色.
                selectedPaint.setColor(selectedColor);
                normalPaint.setColor(normalColor);
                typedArray.recycle();
            }
        }
    }
}
