/*
 * Builds one emoji page as a 7-column, 3-row grid of up to 21 cells placed with absolute margins
 * inside a RelativeLayout. setData copies the entries and lays them out over the screen width
 * minus 12dp and the pager height dimension; onConfigurationChanged rebuilds the grid with the
 * current metrics. An entry whose text matches g_str_delete becomes a delete button, and any other
 * entry becomes an EmojiconTextView. A click on either hands the view and its entry to the
 * listener. Group and index values are only stored for the EmojiFragmentStub getters.
 */
package com.bralefen.sdk.liveinteract.emojiedit;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.bralefen.sdk.base.R;
import com.bralefen.sdk.liveinteract.emoji.EmojiconTextView;
import com.bralefen.sdk.liveinteract.emoji.Emojicon;

import java.util.Arrays;

public class EmojiSubFragment extends RelativeLayout implements EmojiParentFragment.EmojiFragmentStub
{
	/**
	 * Holds its own array, so later writes to the caller's array do not change this page.
	 */
	private Emojicon[] mData;
	private final static int m_n_emoticon_col = 7;
	private final static int m_n_emoticon_row = 3;
	/**
	 * Cell edge length in dp, turned into pixels when the grid is built.
	 */
	private final static int m_n_emoticon_size = 25;
	/**
	 * Compared without regard to case against each entry's text; it is public and not final, so a
	 * change affects later grid builds.
	 */
	public static String g_str_delete = "delete";

	
	public EmojiSubFragment(Context context) {
		super(context);
		
	}
	
	/**
	 * While null, clicks on cells are ignored.
	 */
	EmojiSubFragment.EmojiSubFragmentListenner m_listenner = null;
    public void SetListener(EmojiSubFragment.EmojiSubFragmentListenner Arg_listenner)
    {
    	m_listenner = Arg_listenner;
	}

    public void setData(Emojicon[] data){
        // Copies the element references into a new array; a null argument throws.
        mData = Arrays.asList(data).toArray(new Emojicon[data.length]);
        
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int h = getResources().getDimensionPixelSize(R.dimen.hj_ui_emojicon_pager_height);
        // Example: 1080px wide at density 3 gives 1080 - 36 = 1044px.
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
	
	public EmojiSubFragment(Context context, AttributeSet arg_attr) {
		super(context, arg_attr);
	
    }

	public EmojiSubFragment(Context context, AttributeSet arg_attr, int defStyle) {
		super(context, arg_attr, defStyle);
    }
		
	private void IniEmoticonView(ViewGroup parent, int m_w, int m_h)
	{
		// Returns before clearing, so with no data any earlier cells stay in place.
		if(mData == null)
			return;
		parent.removeAllViews();
		
		// Each row and column gets an equal share; integer division drops any remainder.
		final int m_per_h = m_h / m_n_emoticon_row ;
		final int m_per_w = m_w / m_n_emoticon_col ;
   		
        
        // Example: density 3 gives a 75px cell.
        int m_margine = (int)(m_n_emoticon_size * getResources().getDisplayMetrics().density);
		for (int i = 0; i < m_n_emoticon_row; i++)
		{
			for (int j = 0; j < m_n_emoticon_col; j++)
			{
				View v;

                RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(m_margine, m_margine);
		   		// Half the spare space in a share, used to centre the cell inside it.
		   		int left = (m_per_w - m_margine)/2;
		   		int top =  (m_per_h - m_margine)/2;
                // Equals j times (cell + 2·left) plus left, which is about j times the share plus
                // left; example with share 149, cell 75, left 37: j=2 gives 150 + 148 + 37 = 335.
                p.leftMargin = j * m_margine + left * j * 2 + left;
		   		p.topMargin = i *m_margine + top * i * 2 + top;
		   		
				int m_n_index = i * m_n_emoticon_col + j;
	   			// break only leaves the column loop, but every later index is also past the end,
	   			// so nothing more is added; 20 entries leave the last cell empty.
	   			if(m_n_index >= mData.length)
	    			break;
	    		final Emojicon m_emoticon = mData[m_n_index];
	    		
                if (m_emoticon.getEmojiText().equalsIgnoreCase(g_str_delete)) {
                    Button delete = new Button(getContext());
                    delete.setBackgroundResource(R.drawable.hj_ui_btn_emoji_delete);
                    delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (m_listenner != null)
                                m_listenner.onClickItem(v, m_emoticon);
                        }
                    });
                    v = delete;
                } else {
                    EmojiconTextView textView = new EmojiconTextView(getContext());
                    textView.setEmojiconSize(m_margine);
                    // This text goes through EmojiconTextView's setText, where face codes are
                    // turned into images.
                    textView.setText(m_emoticon.getEmojiText());
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (m_listenner != null)
                                m_listenner.onClickItem(v, m_emoticon);
                        }
                    });
                    v = textView;
                }
                parent.addView(v, p);
            }
        }
    }
	
	/**
	 * Page metadata written only through the setter below and read by the stub getters.
	 */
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
		m_n_group_index = Arg_n_group_index;
		m_n_group_num = Arg_n_group_member_count;
		m_n_member_index = Arg_n_member_index;
		
		return this;
	
	}

	/**
	 * Receives the clicked cell view together with the entry it shows.
	 */
	public interface EmojiSubFragmentListenner 
	{
		public void onClickItem(View v, Emojicon m_emoticon);
	}
}
