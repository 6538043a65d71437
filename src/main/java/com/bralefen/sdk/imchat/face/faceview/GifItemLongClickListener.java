/*
 * On a long press of a gif face, starts the grid's tracking of that position.
 */
package com.bralefen.sdk.imchat.face.faceview;

import android.view.View;
import android.widget.AdapterView;

import com.bralefen.sdk.imchat.face.view.GifGridView;

/**
 * A long press on a gif face starts the finger-following preview.
 */
class GifItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final FaceView owner;
	final GifGridView gridView;

	GifItemLongClickListener(FaceView owner, GifGridView view) {
		this.owner = owner;
		this.gridView = view;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		gridView.startTracking(position);
		// Returning true consumes the long press, so the grid's item click does not also fire for
		// it.
		return true;
	}
}
