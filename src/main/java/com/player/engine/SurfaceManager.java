/*
 * Keeps three surface slots, each with a view, a holder and a size, and switches a ViewFlipper
 * between its children. Slot indexes are used as given, so they must be 0 to 2.
 */
package com.player.engine;

import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ViewFlipper;

import com.nativecore.log.NativeLogger;

public class SurfaceManager {

	private static final String LOG_TAG = "player";

	private ViewFlipper flipper = null;
	private int[] widths = new int[3];
	private int[] heights = new int[3];
	private SurfaceView[] surfaceViews = new SurfaceView[3];
	private SurfaceHolder[] surfaceHolders = new SurfaceHolder[3];
	/**
	 * The child shown last. It starts at -1, so the first switch always counts as a change.
	 */
	private int displayIndex = -1;

	public int setViews(ViewFlipper viewflipper, SurfaceView sv0, SurfaceView sv1,
			SurfaceView sv2) {
		flipper = viewflipper;

		surfaceViews[0] = sv0;
		surfaceViews[1] = sv1;
		surfaceViews[2] = sv2;

		return 0;
	}

	private int nextIndex(final int hwIndex) {
		return hwIndex+1;
	}

	/**
	 * Shows flipper child hwIndex + 1 and returns true only when that child differs from the one
	 * shown last. For example, hwIndex 0 shows child 1 and returns true, and a second call with 0
	 * returns false. With no flipper it returns false and records nothing.
	 */
	public boolean switchDisplay(final int hwIndex) {
		boolean changeSurface = false;
		int idx = nextIndex(hwIndex);

		if (flipper != null) {
			if (displayIndex != idx) {
				flipper.setDisplayedChild(idx);
				NativeLogger.info(LOG_TAG, "need change surface" + " setdisplaychild idx: " + idx + " oldidx "
						+ displayIndex);
				displayIndex = idx;
				changeSurface = true;
			} else {
				NativeLogger.info(LOG_TAG, "no need change surface" + " setdisplaychild idx == m_nDisplayIdx: " + idx);
			}
		}

		return changeSurface;
	}

	private int normalizeIndex(int index) {
		return index;
	}

	public SurfaceHolder getHolder(int index) {
		index = normalizeIndex(index);
		return surfaceHolders[index];
	}

	/**
	 * Stores the holder and its size together in one slot. An index outside 0 to 2 throws.
	 */
	public int setHolder(int index, SurfaceHolder holder, int width, int height) {
		index = normalizeIndex(index);

		surfaceHolders[index] = holder;
		widths[index] = width;
		heights[index] = height;

		return 0;
	}

	public int getWidth(int index) {
		index = normalizeIndex(index);
		return widths[index];
	}

	public int getHeight(int index) {
		index = normalizeIndex(index);
		return heights[index];
	}

	/**
	 * Unlike the other getters, this one uses the raw index without normalizeIndex.
	 */
	public SurfaceView getSurfaceView(int index) {
		return surfaceViews[index];
	}
}
