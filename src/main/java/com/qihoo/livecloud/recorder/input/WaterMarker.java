/*
 * Blends a translucent bitmap into NV21 video frames. enableWaterMark turns the bitmap to match
 * the frame rotation set by setMediaSetting, maps its position into source-frame coordinates and
 * checks that it fits. It then converts the bitmap to an NV21 copy plus a per-pixel alpha plane,
 * which addWaterMark mixes into each frame in place. All state is static and shared by every
 * instance. Both methods hold the WaterMarker.class lock, so a frame is never blended while the
 * watermark is being replaced. setMediaSetting should run first, since the mapping reads the
 * rotation and frame size.
 */
package com.qihoo.livecloud.recorder.input;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.qihoo.livecloud.recorder.setting.MediaSettings;
import com.qihoo.livecloud.tools.Logger;

public class WaterMarker {

    /**
     * The watermark rectangle in source-frame pixels, after the rotation mapping.
     */
    static int _x = 0, _y = 0, _w = 0, _h = 0;
    static byte[] _nv21Array;
    static byte[] _alphaArray;
    static float _alpha = 0.0F;
    static boolean _doWatermark = false;
    /**
     * These defaults apply until setMediaSetting runs: 90 degrees on a 1280x720 source.
     */
    static int _rotate = 90;
    static int _bgw = 1280, _bgh = 720;

    private static final String TAG = "WaterMark";

    public void setMediaSetting(MediaSettings mS) {

        _rotate = mS.getRotate();
        _bgw = mS.getSourceWidth();
        _bgh = mS.getSourceHeight();
    }

    /**
     * 视频功能水印接口
     *
     * @param enable
     * @param bitmap
     * @param x      起始位置坐标值，水印左上角
     * @param y      起始位置坐标值，水印左上角
     * @param alpha  透明度
     */
    public void enableWaterMark(boolean enable, Bitmap bitmap, int x, int y, float alpha) {
        synchronized (WaterMarker.class) {
        // Cleared first, so every early return below, including out-of-memory, leaves watermarking
        // off.
        _doWatermark = false;
        if (enable == false) {
            _doWatermark = false;
            return;
        }
        if (bitmap.hasAlpha() == false) {
            _doWatermark = false;
            return;
        }
        // Odd sizes are rejected because each chroma sample covers a 2x2 block of luma.
        if ((bitmap.getWidth() % 2 != 0 || bitmap.getHeight() % 2 != 0)) {
            _doWatermark = false;
            return;
        }

        // The bitmap is turned opposite to the frame rotation (270 for 90, 90 for 270), and x and
        // y are re-expressed in the unrotated source frame. Example at 90 on a 1280x720 source:
        // x=20, y=40 and a 100x60 bitmap that becomes 60x100 give _x=40 and _y=720-20-100=600.
        switch (_rotate) {
            case 0:
                _w = bitmap.getWidth();
                _h = bitmap.getHeight();
                _x = x;
                _y = y;
                break;

            case 90:
                Matrix matrix90 = new Matrix();
                matrix90.setRotate(270, bitmap.getWidth() / 2.0f, bitmap.getHeight() / 2.0f);
                try {
                    bitmap = Bitmap.createBitmap(
                            bitmap,
                            0,
                            0,
                            bitmap.getWidth(),
                            bitmap.getHeight(),
                            matrix90,
                            true);
                } catch (OutOfMemoryError e) {
                    return;
                }
                _w = bitmap.getWidth();
                _h = bitmap.getHeight();
                _x = y;
                _y = _bgh - x - _h;
                break;
            case 180:

                Matrix matrix180 = new Matrix();
                matrix180.setRotate(180, bitmap.getWidth() / 2.0f, bitmap.getHeight() / 2.0f);
                try {
                    bitmap = Bitmap.createBitmap(
                            bitmap,
                            0,
                            0,
                            bitmap.getWidth(),
                            bitmap.getHeight(),
                            matrix180,
                            true);
                } catch (OutOfMemoryError e) {
                    return;
                }
                _w = bitmap.getWidth();
                _h = bitmap.getHeight();
                _x = _bgw - x - _w;
                _y = _bgh - y - _h;
                break;
            case 270:
                Matrix matrix270 = new Matrix();
                matrix270.setRotate(90, bitmap.getWidth() / 2.0f, bitmap.getHeight() / 2.0f);
                try {
                    bitmap = Bitmap.createBitmap(
                            bitmap,
                            0,
                            0,
                            bitmap.getWidth(),
                            bitmap.getHeight(),
                            matrix270,
                            true);
                } catch (OutOfMemoryError e) {
                    return;
                }
                _w = bitmap.getWidth();
                _h = bitmap.getHeight();
                _x = _bgw - y - _w;
                _y = x;
                break;
            default:
                _doWatermark = false;
                return;
        }

        // The rectangle must lie strictly inside the frame. Touching the right or bottom edge is
        // also rejected.
        if (_x + _w >= _bgw || _y + _h >= _bgh || _x < 0 || _y < 0) {
            _doWatermark = false;
            if(Logger.LOG_ENABLE) {
                Logger.e(TAG, "enableWaterMark _x:" + _x + "_w:" + _w + "_y:" + _y + "_h:" + _h + "_bgw:" + _bgw + "_bgh:" + _bgh);
            }
            return;
        }

        _doWatermark = true;
        _alpha = alpha;

        getNV21fromBitmap(_w, _h, bitmap);
        }

    }

    /**
     * data is an NV21 frame of w by h: luma starts at 0, then interleaved VU rows start at w*h.
     * The method returns at once while watermarking is disabled.
     */
    public static synchronized void addWaterMark(byte[] data, int w, int h) {
        if (_doWatermark == false)
            return;

        int x = _x;
        int y = _y;
        int top_w = _w;
        int top_h = _h;
        byte[] top = _nv21Array;
        byte[] alpha = _alphaArray;

        // offset is where the overlay starts in luma. uvOffset is the same column in the VU plane,
        // y/2 rows below its start.
        int offset = y * w + x;
        int Vstart = top_w * top_h;
        int uvOffset = (h + y / 2) * w + x;
        int i = 0, j = 0;
        int tempindex = 0, top_temp = 0;
        for (j = 0; j < top_h; j++) {
            for (i = 0; i < top_w; i++) {
                // Luma is blended around the black level 16: out = ((top-16)*a >> 8) +
                // ((bg-16)*(255-a) >> 8) + 16. With top 235, bg 16 and a 255 this gives 218 + 0 +
                // 16 = 234. The clamp keeps the result between 0 and 255.
                top_temp =
                        ((((top[i + j * top_w] & 0xff) - 16) * (alpha[i + j * top_w] & 0xff)) >> 8) +
                                (
                                        (
                                                ((data[i + j * w + offset] & 0xff)) - 16)
                                                * (255 - (alpha[i + j * top_w] & 0xff))
                                        >> 8) + 16;
                tempindex = i + j * w + offset;
                if (top_temp < 0)
                    top_temp = 0;
                if (top_temp > 255)
                    top_temp = 255;

                data[tempindex] = (byte) top_temp;
            }
        }

        // the interleaved VU plane is top_w bytes per row; alpha is sampled from the even luma rows
        tempindex = 0;
        for (int iUVj = 0; iUVj < top_h / 2; iUVj++) {
            for (int iUVi = 0; iUVi < top_w; iUVi++) {
                int temp_alpha = (alpha[tempindex + iUVj * top_w] & 0xff);

                // Chroma is blended without the 16 offset: (top*a + bg*(255-a)) >>> 8.
                top_temp =
                        ((top[Vstart + tempindex] & 0xff) * temp_alpha
                                + (
                                (data[iUVi + iUVj * w + uvOffset] & 0xff)
                                        * (255 - temp_alpha))
                        ) >>> 8;

                tempindex++;

                if (top_temp < 0)
                    top_temp = 0;
                if (top_temp > 255)
                    top_temp = 255;

                data[iUVi + iUVj * w + uvOffset] = (byte) top_temp;
            }
        }


    }

    /**
     * Recycles the bitmap it reads. With rotation 0, that is the caller's own bitmap.
     */
    void getNV21fromBitmap(int w, int h, Bitmap bmp) {
        int iArgbLen = w * h;
        int[] pArgb = new int[iArgbLen];
        bmp.getPixels(pArgb, 0, w, 0, 0, w, h);

        // The NV21 copy holds w*h luma bytes plus w*h/2 VU bytes. The alpha plane holds one byte
        // per pixel.
        _nv21Array = new byte[iArgbLen * 3 / 2];
        _alphaArray = new byte[iArgbLen];
        transformARGB2NV21(_nv21Array, _alphaArray, pArgb, w, h);
        bmp.recycle();
    }

    private void transformARGB2NV21(byte[] nv21, byte[] alphaArray, int[] argb, int width,
                                    int height) {

        int frameSize = width * height;

        int yIndex = 0;
        int uvIndex = frameSize;
        int index = 0;
        int a, R, G, B, Y, U, V;
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                // An alpha of 128 or more comes out negative from the signed shift. The byte cast
                // keeps only the low 8 bits, and addWaterMark masks them with 0xff.
                a = (argb[index] & 0xff000000) >> 24;
                R = (argb[index] & 0xff0000) >> 16;
                G = (argb[index] & 0xff00) >> 8;
                B = (argb[index] & 0xff) >> 0;

                // Integer BT.601 limited-range conversion. White (255,255,255) gives Y = (56228
                // >>> 8) + 16 = 235 and U = V = 128.
                Y = ((66 * R + 129 * G + 25 * B + 128) >>> 8) + 16;
                U = ((-38 * R - 74 * G + 112 * B + 128) >> 8) + 128;
                V = ((112 * R - 94 * G - 18 * B + 128) >> 8) + 128;

                nv21[yIndex++] = (byte) ((Y < 0) ? 0 : ((Y > 255) ? 255 : Y));
                // Because width is even, index is even exactly when i is even. So one V-then-U
                // pair is written per 2x2 block, taken from its top-left pixel, in NV21 order.
                if (j % 2 == 0 && index % 2 == 0) {
                    nv21[uvIndex++] = (byte) ((V < 0) ? 0 : ((V > 255) ? 255 : V));
                    nv21[uvIndex++] = (byte) ((U < 0) ? 0 : ((U > 255) ? 255 : U));
                }

                alphaArray[j * width + i] = (byte) (a);

                index++;
            }
        }
    }

}
