package com.bralefen.sdk.liveinteract.emojiedit;

import android.view.View;

import com.bralefen.sdk.liveinteract.emoji.Emojicon;

public interface EmojiSubFragment$EmojiSubFragmentListenner 
{
	public void onClickItem(View v, Emojicon m_emoticon);
}
