/*
 * Drives the news ViewPager with one NewsFragment per channel, fed from a map of channel id to
 * news list. getItem creates a fragment for a position's channel and hands it that channel's list.
 * instantiateItem then pushes the current list into whichever fragment the state adapter returns,
 * restored or new. getItemPosition returns POSITION_NONE so every page is rebuilt on
 * notifyDataSetChanged; setChannels only swaps the list, so callers notify afterwards.
 */
package com.jaltelio.toutiao.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.jaltelio.toutiao.bean.ChannelItem;
import com.jaltelio.toutiao.bean.NewsItem;
import com.jaltelio.toutiao.fragment.NewsFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 新闻页面ViewPager的适配器
 */
public class NewsFragmentPagerAdapter extends FragmentStatePagerAdapter {
	private final static String TAG = "NewsFragmentPagerAdapter";
	private HashMap<Integer, ArrayList<NewsItem>> newsMap;
	private List<ChannelItem> channels;

	public NewsFragmentPagerAdapter(FragmentManager fm,
			HashMap<Integer, ArrayList<NewsItem>> newsMap, ArrayList<ChannelItem> channels) {
		super(fm);
		this.newsMap = newsMap;
		this.channels = channels;
	}

	@Override
	public int getCount() {
		return channels.size();
	}

	@Override
	public Fragment getItem(int position) {
		int channelId = -1;
		try {
			ChannelItem channelItem = channels.get(position);
			channelId = channelItem.getChannelId();
		} catch (Exception e) {
			// 取不到时使用最后一个频道
			channelId = channels.get(channels.size() - 1).getChannelId();
		}

		NewsFragment fragment = NewsFragment.newInstance(channelId);
		// The map is keyed by channel id, not by page position; a channel without an entry passes
		// null to the fragment.
		fragment.setNewsItems(newsMap.get(channelId));
		return fragment;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return channels.size() == 0 ? "标题" + position : channels.get(position).getChannelName();
	}

	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		if (channels.size() == 0) {
			position = 0;
		}
		NewsFragment fragment = (NewsFragment) super.instantiateItem(container, position);
		int channelId = channels.get(position).getChannelId();
		ArrayList<NewsItem> newsItems = newsMap.get(channelId);
		// Requires a map entry for every channel id; an empty list leaves the fragment's items
		// untouched by this call.
		if (newsItems.size() > 0) {
			fragment.updateNewsItems(newsItems);
		}
		return fragment;
	}

	public void setChannels(ArrayList<ChannelItem> channels) {
		this.channels = channels;
	}
}
