/*
 * Builds a page of image faces as a 3-by-3 grid of ImageViews that split the area into equal tiles
 * with no gaps. setData copies the entries and lays them out over the screen width minus 12dp and
 * the pager height dimension; onConfigurationChanged rebuilds the grid with the current metrics.
 * Each tile shows the drawable whose resource id is stored in its entry, and a click hands the
 * tile view and that entry to the listener. Group and index values are only stored for the
 * EmojiFragmentStub getters.
 */
package com.bralefen.sdk.liveinteract.emojiedit;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bralefen.sdk.base.R;

import java.util.Arrays;
import java.io.Serializable;

public class WordEmojiSubFragment extends RelativeLayout implements EmojiParentFragment.EmojiFragmentStub
{
	private WordEmojiSubFragment.FaceIDString[] mData;
	private final static int m_n_emoticon_col = 3;
	private final static int m_n_emoticon_row = 3;
	
	public WordEmojiSubFragment(Context context) {
		super(context);
		
	}
	
	/**
	 * While null, taps on tiles are ignored.
	 */
	WordEmojiSubFragment.WordEmojiSubFragmentListenner m_listenner = null;
    public void SetListener(WordEmojiSubFragment.WordEmojiSubFragmentListenner Arg_listenner)
    {
    	this.m_listenner = Arg_listenner;
	}

    public void setData(WordEmojiSubFragment.FaceIDString[] data){
        // Copies the references into a new array; a null argument throws.
        mData = Arrays.asList(data).toArray(new WordEmojiSubFragment.FaceIDString[data.length]);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int h = getResources().getDimensionPixelSize(R.dimen.hj_ui_emojicon_pager_height);
        // Example: 1080px wide at density 3 gives a 1044px grid width.
        int w = metrics.widthPixels - (int)(12 * metrics.density);
        IniEmoticonView(this, w, h);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int h = getResources().getDimensionPixelSize(R.dimen.hj_ui_emojicon_pager_height);
        int w = metrics.widthPixels - (int)(12 * metrics.density);
        IniEmoticonView(this, w, h);
	}

	public WordEmojiSubFragment(Context context, AttributeSet arg_attr) {
		super(context, arg_attr);
	
    }

	public WordEmojiSubFragment(Context context, AttributeSet arg_attr, int defStyle) {
		super(context, arg_attr, defStyle);
	}
	
	private void IniEmoticonView(ViewGroup mGridLayout, int m_w, int m_h)
	{
		// Old views are cleared first, so every rebuild replaces the previous set of cells.
		mGridLayout.removeAllViews();
		// Because clearing comes first, a rebuild with no data leaves the page empty.
		if(mData == null)
			return;
		
		final int m_per_h = m_h / m_n_emoticon_row ;
		final int m_per_w = m_w / m_n_emoticon_col ;
   		
        
        float m_scale = getResources().getDisplayMetrics().density;
		for (int i = 0; i < m_n_emoticon_row; i++)
		{
			for (int j = 0; j < m_n_emoticon_col; j++)
			{
				ImageView v = new ImageView(getContext());
				// Each tile fills its whole share; example with width 1044: share 348, so column 2
				// starts at 696.
				RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(m_per_w, m_per_h);
		   		p.leftMargin = j*m_per_w;
		   		p.topMargin = i * m_per_h;
		   		
				int m_n_index = i*m_n_emoticon_col + j;
	   			// Leaves the column loop; later rows also run past the end, so 7 entries produce 7
	   			// tiles.
	   			if(m_n_index >= mData.length)
	    			break;
	    		final WordEmojiSubFragment.FaceIDString m_emoticon = mData[m_n_index];
	    		// n_face_id is used as a drawable resource id; str_text is not read here.
	    		v.setImageResource(m_emoticon.n_face_id);
	    		
	    		v.setOnClickListener(new OnClickListener() 
	    		{
					@Override
					public void onClick(View v) 
					{
						if(m_listenner != null)
							m_listenner.onClickItem(v, m_emoticon);
					}
				});
	    		mGridLayout.addView(v, p);
			}
		}
		
	}
	
	private int m_n_group_index = 0;
	private int m_n_group_num = 0;
	private int m_n_member_index = 0;

	@Override
	public int GetGroupIndex()
	{
		return m_n_group_index;
	}

	@Override
	public int GetGroupMemberCount() 
	{
		return m_n_group_num;
	}

	@Override
	public int GetMemberIndexInGroup() 
	{
		return m_n_member_index;
	}

	@Override
	public Object SetGroupMemberCountAndGroupIndexAndMemberIndexInGroup(
			int Arg_n_group_member_count, int Arg_n_group_index,
			int Arg_n_member_index) 
	{
		// Stores the values as given and returns this page for chaining.
		m_n_group_index = Arg_n_group_index;
		m_n_group_num = Arg_n_group_member_count;
		m_n_member_index = Arg_n_member_index;
		
		return this;
	
	}
	
	

	/**
	 * Pairs a text with a drawable resource id and can be serialized.
	 */
	public static class FaceIDString implements Serializable
	{
		public String str_text;
		public int n_face_id;
	}

	public interface WordEmojiSubFragmentListenner
	{ 
		/**
		 * Receives the tapped tile and the entry it shows.
		 */
		public void onClickItem(View v, WordEmojiSubFragment.FaceIDString m_emoticon);
	}
}
