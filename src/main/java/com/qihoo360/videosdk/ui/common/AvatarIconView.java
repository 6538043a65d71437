/*
 * Crops a supplied bitmap into a circle with a stroked ring on top and shows that result instead
 * of the original. setImageBitmap renders the input through drawCircleAvatar into an offscreen
 * bitmap held by the view. It uses the shared canvas and paints that every constructor prepares
 * through initPaints, then passes the offscreen bitmap to the ImageView. The last input is
 * remembered by reference, so calling again with the same bitmap does nothing until
 * setImageResource forces a redraw.
 */
package com.qihoo360.videosdk.ui.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.qihoo360.videosdk.util.DisplayUtils2;

/**
 * 一个圆形头像显示控件.
 */
public class AvatarIconView extends ImageView {
    /**
     * Last input bitmap that was rendered, compared by reference in setImageBitmap.
     */
    private Object image;

    private final PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(0
            , Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Rect srcRect = new Rect();
    private final Rect dstRect = new Rect();

    /**
     * Offscreen circle bitmap that this view draws into and shows; obtainBitmap may recycle and
     * replace it.
     */
    private Bitmap bitmap;
    /**
     * Side length in pixels used before the view is measured; while it is zero, an unmeasured view
     * draws nothing.
     */
    private int defaultSize;
    private boolean forceUpdate;
    private int borderWidth;
    private final Paint circlePaint = new Paint();
    private final Paint borderPaint = new Paint();
    private final Canvas canvas = new Canvas();

    public AvatarIconView(Context context) {
        super(context);
        initPaints();
    }

    public AvatarIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public AvatarIconView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    /**
     * A size mismatch recycles the old bitmap and allocates a new one, while an exact match is
     * cleared to transparent for reuse. The result is null if allocation fails twice.
     */
    private Bitmap obtainBitmap(int width, int height) {
        if (bitmap != null) {
            if (bitmap.getWidth() != width || bitmap.getHeight() != height) {
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                bitmap = createBitmapSafely(width, height, Bitmap.Config.ARGB_8888);
            } else {
                bitmap.eraseColor(0);
            }
        } else {
            bitmap = createBitmapSafely(width, height, Bitmap.Config.ARGB_8888);
        }
        return bitmap;
    }

    /**
     * Retries once after a garbage collection request and returns null if the second attempt also
     * runs out of memory, so callers must null-check.
     */
    private Bitmap createBitmapSafely(int width, int height, Bitmap.Config config) {
        Bitmap localBitMap = null;
        try {
            localBitMap = Bitmap.createBitmap(width, height, config);
        } catch (OutOfMemoryError e) {
            System.gc();
            try {
                localBitMap = Bitmap.createBitmap(width, height, config);
            } catch (OutOfMemoryError e2) {
                e2.printStackTrace();
                localBitMap = null;
            }
        }
        return localBitMap;
    }

    /**
     * The parameter is the source picture and this.bitmap is the target, which is sized from the
     * measured size or from defaultSize.
     */
    private void drawCircleAvatar(Context context, Bitmap bitmap) {
        synchronized (canvas) {
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            if (width <= 0 || height <= 0) {
                width = height = defaultSize;
            }
            if (width <= 0 || height <= 0) {
                height = width = defaultSize;
            }
            if (width > 0 && height > 0) {
                // drawBitmap below takes dstRect (the whole image) as its source and srcRect (view
                // size) as its destination, so a 200x200 image drawn into a 100x100 view is
                // halved.
                srcRect.set(0, 0, width, height);
                dstRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
                // A target that was allocated earlier is reused as it is, without resizing or
                // clearing.
                if (this.bitmap == null) {
                    obtainBitmap(width, height);
                }

                if (this.bitmap != null) {
                    canvas.setBitmap(this.bitmap);
                    // Draws an opaque disc; for a width of 100 it has centre (50,50) and radius
                    // 48. The next draw keeps image pixels only where this disc was painted.
                    canvas.drawCircle(width / 2, width / 2, width / 2 - 2, circlePaint);
                    circlePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    canvas.drawBitmap(bitmap, dstRect, srcRect, circlePaint);
                    // The mode is cleared so the next render paints the disc plainly again.
                    circlePaint.setXfermode(null);
                    // A stroke is centred on its path, so insetting by half its width keeps the
                    // ring inside the bitmap; a borderWidth of 8 gives an inset of 4.
                    final float inset = borderWidth / 2f;
                    canvas.drawArc(new RectF(inset, inset, width - inset, height - inset), 0, 360, false, borderPaint);
                }
            }
        }
    }

    private boolean isValidBitmap(Bitmap image) {
        return image != null && !image.isRecycled() && image.getWidth() > 0 && image.getHeight() > 0;
    }

    private void initPaints() {
        canvas.setDrawFilter(drawFilter);

        circlePaint.setDither(true);
        circlePaint.setFilterBitmap(true);
        circlePaint.setAntiAlias(true);

        borderPaint.setColor(Color.WHITE);
        borderPaint.setDither(true);
        borderPaint.setFilterBitmap(true);
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(DisplayUtils2.dip2px(getContext(), 4f));
    }

    public void clearBitmap() {
        bitmap = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The antialiasing filter applies only to the ImageView's own drawing, and the caller's
        // filter is restored afterwards.
        final DrawFilter oldDrawFilter = canvas.getDrawFilter();
        canvas.setDrawFilter(drawFilter);
        super.onDraw(canvas);
        canvas.setDrawFilter(oldDrawFilter);
    }

    public void setBorderSize(int size) {
        borderWidth = size;
        borderPaint.setStrokeWidth(borderWidth);
    }

    public void setDefaultMeasurement(int size) {
        this.defaultSize = size;
    }

    @Override
    public void setImageBitmap(Bitmap image) {
        if (this.image == null || this.image != image || forceUpdate) {
            forceUpdate = false;
            if (isValidBitmap(image)) {
                drawCircleAvatar(getContext(), image);
            }
            // The ImageView switches only when a usable circle bitmap exists; otherwise this.image
            // stays unchanged, so the next call with the same input retries.
            if (isValidBitmap(bitmap)) {
                this.image = image;
                super.setImageBitmap(bitmap);
            }
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        // The resource now replaces the circle bitmap, so the next setImageBitmap must redraw even
        // with the same input.
        forceUpdate = true;
    }
}
