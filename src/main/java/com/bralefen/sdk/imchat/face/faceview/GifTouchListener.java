package com.bralefen.sdk.imchat.face.faceview;

import android.view.View;
import android.widget.ListAdapter;

import com.bralefen.sdk.imchat.face.model.Emoji;
import com.bralefen.sdk.imchat.face.view.GifGridTouchCallback;
import com.bralefen.sdk.imchat.face.view.GifGridView;

/**
 * The Class GifTouchListener.
 * 
 */
class GifTouchListener implements GifGridTouchCallback {

	final FaceView owner;
	final GifGridView gifGridView;

	/**
	 * Instantiates a new gif touch listener.
	 * 
	 * @param owner
	 *            the owner
	 * @param gifGridView
	 *            the gif grid view
	 */
	GifTouchListener(FaceView owner, GifGridView gifGridView) {
		this.owner = owner;
		this.gifGridView = gifGridView;
	}

	/**
	 * On touch move.
	 * 
	 * @param oldPosition
	 *            the old position
	 * @param currentPosition
	 *            the current position
	 * @param downRawX
	 *            the down raw x
	 * @param downRawY
	 *            the down raw y
	 * @param rawX
	 *            the raw x
	 * @param rawY
	 *            the raw y
	 */
	@Override
	public void onTouchMove(int oldPosition, int currentPosition, float downRawX,
			float downRawY, float rawX, float rawY) {
		ListAdapter gifAdapter = gifGridView
				.getAdapter();
		// currentPosition is used both as adapter position and as child index, which match only
		// while the first item is the first visible child.
		Emoji face = (Emoji) gifAdapter.getItem(currentPosition);
		View view = gifGridView.getChildAt(currentPosition);
		if (view != null) {
			ViewHolder holder = (ViewHolder) view.getTag();
			if (holder != null) {
				// Old and new cells are swapped so that only the cell under the finger is
				// highlighted.
				holder.container.setSelected(true);
			}
		}
		View oldView = gifGridView.getChildAt(oldPosition);
		if (oldView != null) {
			ViewHolder holder = (ViewHolder) oldView.getTag();
			if (holder != null) {
				holder.container.setSelected(false);
			}
		}

		if (owner.touchListener != null) {
			owner.touchListener
					.onEmojiTouch(face, currentPosition, downRawX, downRawY, rawX, rawY);
		}
	}

	/**
	 * On touch up.
	 * 
	 * @param oldPosition
	 *            the old position
	 * @param currentPosition
	 *            the current position
	 */
	@Override
	public void onTouchUp(int oldPosition, int currentPosition) {
		// Release clears both cells so no highlight is left behind.
		View oldView = gifGridView.getChildAt(oldPosition);
		if (oldView != null) {
			ViewHolder holder = (ViewHolder) oldView.getTag();
			if (holder != null) {
				holder.container.setSelected(false);
			}
		}
		View view = gifGridView.getChildAt(currentPosition);
		if (view != null) {
			ViewHolder holder = (ViewHolder) view.getTag();
			if (holder != null) {
				holder.container.setSelected(false);
			}
		}

		if (owner.touchListener != null) {
			owner.touchListener.onTouchEnd();

		}
	}
}
