package com.bralefen.sdk.liveinteract.emojiedit;

import java.io.Serializable;

public class WordEmojiSubFragment$FaceIDString implements Serializable
{
	/**
	 * The text tied to a face, next to n_face_id, the drawable resource id shown in the cell.
	 */
	public String str_text;
	public int n_face_id;
}
