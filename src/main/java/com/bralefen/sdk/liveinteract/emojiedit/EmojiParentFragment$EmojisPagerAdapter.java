package com.bralefen.sdk.liveinteract.emojiedit;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bralefen.sdk.liveinteract.emoji.Emojicon;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds one EmojiSubFragment page per emoji array up front and keeps them all, so paging never
 * recreates pages.
 */
public class EmojiParentFragment$EmojisPagerAdapter extends PagerAdapter {
    private Context context = null;
    List<Emojicon[]> m_emoji_data = null;
    EmojiSubFragment$EmojiSubFragmentListenner m_emoji_listner = null;
    WordEmojiSubFragment$WordEmojiSubFragmentListenner m_word_emoji_listner = null;

    public EmojiParentFragment$EmojisPagerAdapter(Context Arg_context, List<Emojicon[]> Arg_emoji_data, EmojiSubFragment$EmojiSubFragmentListenner arg_emoji_listner, WordEmojiSubFragment$WordEmojiSubFragmentListenner arg_word_emoji_listner) {
        context = Arg_context;
        m_emoji_data = Arg_emoji_data;
        m_emoji_listner = arg_emoji_listner;
        m_word_emoji_listner = arg_word_emoji_listner;

        // Every page is placed in group 0 with its own array index, and the group size is the full
        // list size.
        for (int i = 0; i < m_emoji_data.size(); i++) {
            if (i < m_emoji_data.size()) {
                EmojiSubFragment EmojiPager = new EmojiSubFragment(context);
                EmojiPager.SetGroupMemberCountAndGroupIndexAndMemberIndexInGroup(m_emoji_data.size(), 0, i);
                EmojiPager.setData(m_emoji_data.get(i));
                EmojiPager.SetListener(m_emoji_listner);
                views.add(EmojiPager);
            }
        }
    }

    List<RelativeLayout> views = new ArrayList<RelativeLayout>();

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Adds the cached page itself; isViewFromObject relies on this page being the returned
        // key.
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removal errors are swallowed so a page that is already detached cannot stop paging.
        try {
            container.removeView(views.get(position));
        } catch (Exception e) {
        }
    }

    @Override
    public int getCount() {
        return m_emoji_data.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    public int GetGroupIndex(int Arg_n_page_index) {
        // Positions past the emoji list map to group 1, which has no pages here.
        return (Arg_n_page_index < m_emoji_data.size()) ? (0) : (1);
    }

    public int GetGroupSubIndex(int Arg_n_page_index) {
        // Example: with 5 emoji pages, position 7 gives sub index 2 and position 3 gives 3.
        return (Arg_n_page_index >= m_emoji_data.size()) ? (Arg_n_page_index - m_emoji_data.size()) : (Arg_n_page_index);
    }

    public int GetCateSizeDurtoIndex(int Arg_n_group_index) {
        // Group 0 has as many pages as emoji arrays; any other group reports 0.
        return (Arg_n_group_index == 0) ? (m_emoji_data.size()) : (0);
    }

}
