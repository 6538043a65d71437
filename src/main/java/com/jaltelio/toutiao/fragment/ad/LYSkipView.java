/*
 * Circular countdown control shown on the splash. onDraw paints an outer ring, a filled disc, and
 * a progress arc that sweeps clockwise from the top in proportion to progress/max. It then paints
 * a text label in the centre. ProgressThread drives the control through setProgress, which clamps
 * the value and posts a redraw, so it can be called from a worker thread. Colours, sizes and max
 * come from the RoundProgressBar styleable, with fallback values.
 */
package com.jaltelio.toutiao.fragment.ad;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.jaltelio.toutiao.R;

public class LYSkipView extends View {
    private int cricleColor;
    private int cricleProgressColor;
    private int progressColor;
    private int textColor;
    private float textSize;
    private float roundWidth;
    /**
     * The divisor for the arc sweep; it defaults to 100, and setProgress clamps ProgressThread's
     * final value of 101 to it.
     */
    private int max;
    private int progress = 0;
    private Paint paint = new Paint();

    public LYSkipView(Context context) {
        this(context, null);
    }

    public LYSkipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private float dimensionOf(int resId) {
        return getResources().getDimension(resId);
    }

    public LYSkipView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Attributes are read by their position in the styleable array, so these indices must
        // follow the order in which that declaration lists them.
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs,
                R.styleable.RoundProgressBar);
        // The fallback colours apply when the XML leaves an attribute unset.
        cricleColor = mTypedArray.getColor(0, 0xff6d6d6d);
        cricleProgressColor = mTypedArray.getColor(
                1, 0xff7a7a7c);
        progressColor = mTypedArray.getColor(
                1, 0xffd90400);

        textColor = mTypedArray.getColor(3, 0xffffffff);
        // The fallback sizes come from dimension resources.
        textSize = mTypedArray.getDimension(4, dimensionOf(2131230789));
        roundWidth = mTypedArray.getDimension(2, dimensionOf(2131230788));
        max = mTypedArray.getInteger(5, 100);
        mTypedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The same centre is used for x and y, so the drawing expects a square view; with width
        // 100 and roundWidth 10, centre is 50 and radius 45, so the ring's outer edge touches the
        // view edge.
        int centre = getWidth() / 2;
        int radius = (int) (centre - roundWidth / 2);
        paint.setColor(cricleColor);
        paint.setStyle(Style.STROKE);
        paint.setStrokeWidth(roundWidth);
        paint.setAntiAlias(true);
        canvas.drawCircle(centre, centre, radius, paint);

        paint.setStrokeWidth(roundWidth);
        paint.setColor(cricleProgressColor);
        // The arcs use the same bounds as the ring.
        RectF mRectO = new RectF(centre - radius, centre - radius, centre + radius, centre + radius);

        paint.setColor(cricleProgressColor);
        paint.setStyle(Style.FILL);
        int fullAngle = 360;
        int startAngle = -90;
        // A 360° sweep with useCenter true and FILL style fills the whole disc out to the ring's
        // centre line.
        canvas.drawArc(mRectO, startAngle, fullAngle, true, paint);

        paint.setColor(progressColor);
        paint.setStyle(Style.STROKE);
        // The sweep uses integer math, so 50 * 360 / 100 gives 180°, a half circle.
        canvas.drawArc(mRectO, startAngle, progress * fullAngle / max, false, paint);

        paint.setStrokeWidth(0);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setStyle(Style.FILL);
        // The label sits about half a text size below centre and is then moved up by the same
        // dimension resource that supplies the default ring width.
        float marginTop = textSize / 2;
        String text = "跳过";
        // The text is measured after the size and typeface are set, so the horizontal centring
        // matches what gets drawn.
        float textWidth = paint.measureText(text);
        canvas.drawText(text, centre - textWidth / 2, centre + marginTop - dimensionOf(2131230788), paint);
    }

    public synchronized int getMax() {
        return max;
    }

    /**
     * A negative max is rejected; the current progress is not clamped again and no redraw is
     * requested.
     */
    public synchronized void setMax(int max) {
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    public synchronized int getProgress() {
        return progress;
    }

    /**
     * Values above max are clamped, so ProgressThread's final 101 with max 100 is stored as 100;
     * postInvalidate lets a thread other than the UI thread request the redraw.
     */
    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        if (progress > max) {
            progress = max;
        }
        if (progress <= max) {
            this.progress = progress;
            postInvalidate();
        }

    }

    public int getCricleColor() {
        return cricleColor;
    }

    /**
     * The colour and size setters only store the value, and the change shows at the next redraw.
     */
    public void setCricleColor(int cricleColor) {
        this.cricleColor = cricleColor;
    }

    public int getCricleProgressColor() {
        return cricleProgressColor;
    }

    public void setCricleProgressColor(int cricleProgressColor) {
        this.cricleProgressColor = cricleProgressColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public float getRoundWidth() {
        return roundWidth;
    }

    public void setRoundWidth(float roundWidth) {
        this.roundWidth = roundWidth;
    }

}
