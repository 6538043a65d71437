/*
 * Builds drawables in code. It makes rounded-rectangle backgrounds with an optional solid or
 * dashed outline, resource icons tinted to one color, bitmaps cut to a circle or rounded square,
 * and single frames grabbed from a video url. The three background names all go through
 * createRoundRectDrawable, and every size in dp is converted by DisplayUtils2.dip2px.
 */
package com.qihoo360.videosdk.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaMetadataRetriever;

import java.util.HashMap;

/**
 * Drawables made in code: rounded backgrounds, tinted icons, round bitmaps, video frames.
 */
public class DrawableUtil {

    /** A rounded rectangle filled with fillColor, outlined with strokeColor when that is set. */
    public static Drawable createRoundRectDrawable(Context context, int radius, int strokeColor, int fillColor, boolean dashed) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.RECTANGLE);
        // radius is used as pixels, without any dp conversion.
        d.setCornerRadius(radius);
        d.setColor(fillColor);
        // A strokeColor of 0 (fully transparent) means no outline at all.
        if (strokeColor != 0) {
            // The outline is half a dp, but at least 1 px. At density 1, 0.5 + 0.5 = 1 px; at
            // density 3, 1.5 + 0.5 = 2 px.
            int w = DisplayUtils2.dip2px(context, 0.5F);
            if (dashed) {
                // Dashes are 3 dp long with 2 dp gaps.
                d.setStroke(Math.max(1, w), strokeColor, DisplayUtils2.dip2px(context, 3), DisplayUtils2.dip2px(context, 2));
            } else {
                d.setStroke(Math.max(1, w), strokeColor);
            }
        }
        return d;
    }

    public static Drawable createRoundDrawable(Context context, int radius, int strokeColor, int fillColor, boolean dashed) {
        return createRoundRectDrawable(context, radius, strokeColor, fillColor, dashed);
    }

    public static Drawable createBackground(Context context, int radius, int strokeColor, int fillColor, boolean dashed) {
        return createRoundRectDrawable(context, radius, strokeColor, fillColor, dashed);
    }

    public static Drawable tintDrawable(Context context, int resId, String color) {
        // Color.parseColor throws IllegalArgumentException for text it cannot read, such as an
        // empty string.
        return tintDrawable(context, resId, Color.parseColor(color));
    }

    public static Drawable tintDrawable(Context context, int resId, int color) {
        // mutate gives this drawable its own state, so the color filter does not tint other
        // drawables loaded from the same resource.
        Drawable d = context.getResources().getDrawable(resId).mutate();
        // SRC_IN replaces every visible pixel's color with the tint and keeps the icon's alpha.
        d.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        return d;
    }

    /** The bitmap cut to a circle (or a rounded square when radius > 0), scaled to size when size > 0. */
    public static Bitmap toRoundBitmap(Bitmap src, int size, int radius) {
        if (src == null) {
            return null;
        }
        // The output is square: it uses size when positive, otherwise the source's shorter side,
        // so a 200×120 source gives 120.
        int w = size > 0 ? size : Math.min(src.getWidth(), src.getHeight());
        Bitmap out = Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The source is scaled to w×w, so a non-square image is stretched rather than cropped.
        BitmapShader shader = new BitmapShader(Bitmap.createScaledBitmap(src, w, w, true), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        RectF rect = new RectF(0, 0, w, w);
        // Without a radius, half the side turns the square into a circle; for example, w = 120
        // gives r = 60.
        float r = radius > 0 ? radius : w / 2F;
        canvas.drawRoundRect(rect, r, r, paint);
        return out;
    }

    /** The frame at timeUs of a video url, or null. */
    public static Bitmap getVideoFrame(String url, long timeUs) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(url, new HashMap<String, String>());
            // timeUs is in microseconds. Null comes back when no frame can be produced.
            return retriever.getFrameAtTime(timeUs);
        } catch (Exception e) {
            // Any failure, such as a bad url or an unreadable stream, gives null instead of
            // throwing.
            return null;
        } finally {
            try {
                // The retriever is released on every path, including failures, and any error from
                // release itself is ignored.
                retriever.release();
            } catch (Exception e) {
            }
        }
    }
}
