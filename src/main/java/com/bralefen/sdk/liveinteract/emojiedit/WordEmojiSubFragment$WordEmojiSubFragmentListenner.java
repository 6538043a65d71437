package com.bralefen.sdk.liveinteract.emojiedit;

import android.view.View;

public interface WordEmojiSubFragment$WordEmojiSubFragmentListenner
{ 
	public void onClickItem(View v, WordEmojiSubFragment$FaceIDString m_emoticon);
}
