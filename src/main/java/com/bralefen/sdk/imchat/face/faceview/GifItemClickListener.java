package com.bralefen.sdk.imchat.face.faceview;

import android.view.View;
import android.widget.AdapterView;

import com.bralefen.sdk.hjbase.utils.UserUtils;
import com.bralefen.sdk.imchat.face.model.Emoji;
import com.bralefen.sdk.imchat.face.view.GifGridView;

/**
 * A tap on a gif face sends it, when the user's level reaches the face's level.
 */
class GifItemClickListener implements AdapterView.OnItemClickListener {
	final FaceView owner;
	final GifGridView gridView;

	GifItemClickListener(FaceView owner, GifGridView view) {
		this.owner = owner;
		this.gridView = view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The item at position comes from the grid's own adapter and must be an Emoji.
		Emoji face = (Emoji) gridView.getAdapter().getItem(position);
		// A face above the user's level is ignored without feedback; one at exactly the user's
		// level can be sent.
		if (face.level <= UserUtils.getUserLevel() && owner.sendListener != null) {
			owner.sendListener.addEmoji(face);
		}
	}
}
