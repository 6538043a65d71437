/*
 * Turns a tap on a normal face grid into a call on FaceView's send listener.
 */
package com.bralefen.sdk.imchat.face.faceview;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.bralefen.sdk.base.R;
import com.bralefen.sdk.imchat.face.model.Emoji;

class GridItemClickListener implements AdapterView.OnItemClickListener {

	final GridView gridView;
	final FaceView owner;

	GridItemClickListener(FaceView owner,GridView view){
		this.owner = owner;
		this.gridView = view;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The item is read from this grid's own adapter by position.
		ListAdapter adapter = gridView.getAdapter();
		Emoji face = (Emoji) adapter.getItem(position);
		// The delete key calls deleteEmoji, and any face with a name calls addEmoji. Both checks
		// run, so a face matching both gets both calls. Without a send listener nothing happens.
		if (face.resId == R.drawable.hj_ui_delete_button && owner.sendListener != null) {
			owner.sendListener.deleteEmoji(face);
		}
		if (!TextUtils.isEmpty(face.name) && owner.sendListener != null) {
			owner.sendListener.addEmoji(face);
		}	
	}

}
