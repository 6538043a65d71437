package com.nativecore.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the native PNG decoder of the media engine (com.nativecore.core.pngcodec). Decodes
 * through BitmapFactory; an instance handle is a key into a table of open bitmaps, 0 on failure.
 */
public class pngcodec {

	private static final Map<Long, Bitmap> open = new HashMap<Long, Bitmap>();
	private static long nextHandle = 1;

	public long init(String path) {
		Bitmap bitmap = BitmapFactory.decodeFile(path);
		if (bitmap == null) {
			return 0;
		}
		synchronized (open) {
			long handle = nextHandle++;
			open.put(handle, bitmap);
			return handle;
		}
	}

	private static Bitmap get(long inst) {
		synchronized (open) {
			return open.get(inst);
		}
	}

	public int width(long inst) {
		Bitmap bitmap = get(inst);
		return bitmap == null ? 0 : bitmap.getWidth();
	}

	public int height(long inst) {
		Bitmap bitmap = get(inst);
		return bitmap == null ? 0 : bitmap.getHeight();
	}

	/**
	 * Writes the image as 32-bit pixels into dst; returns 0, or -1 when the handle is unknown or
	 * dst is smaller than sizeBytes / the image.
	 */
	public int decode(long inst, ByteBuffer dst, int sizeBytes, int flag) {
		Bitmap bitmap = get(inst);
		if (bitmap == null || dst == null || dst.capacity() < sizeBytes
				|| sizeBytes < bitmap.getByteCount()) {
			return -1;
		}
		Bitmap argb = bitmap.getConfig() == Bitmap.Config.ARGB_8888 ? bitmap
				: bitmap.copy(Bitmap.Config.ARGB_8888, false);
		dst.clear();
		argb.copyPixelsToBuffer(dst);
		dst.rewind();
		return 0;
	}

	public void release(long inst) {
		synchronized (open) {
			Bitmap bitmap = open.remove(inst);
			if (bitmap != null) {
				bitmap.recycle();
			}
		}
	}
}
