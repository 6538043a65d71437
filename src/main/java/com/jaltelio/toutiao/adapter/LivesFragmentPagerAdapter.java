/*
 * Pages a list of fragments with titles taken from NewsChannel descriptions, and lets the whole
 * set be swapped at runtime. updateData removes every old fragment from the FragmentManager and
 * runs that removal at once. Only then does it take the new lists and redraw. Because
 * getItemPosition always returns POSITION_NONE, the pager drops and re-adds each page on
 * notifyDataSetChanged, which makes the swapped fragments appear.
 */
package com.jaltelio.toutiao.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import com.jaltelio.toutiao.bean.NewsChannel;

import java.util.ArrayList;

/**
 * Fragment适配器（直播）Adapter
 */
public class LivesFragmentPagerAdapter extends FragmentPagerAdapter {
	private ArrayList<Fragment> fragments;// 每个Fragment对应一个Page
	private ArrayList<NewsChannel> titles = new ArrayList<NewsChannel>();// 每个Page的标题
	private FragmentManager fragmentManager;

	/** 构造方法. */
	public LivesFragmentPagerAdapter(FragmentManager fm,
			ArrayList<Fragment> fragments,
			ArrayList<NewsChannel> strings) {
		super(fm);
		this.fragmentManager = fm;
		this.fragments = fragments;
		this.titles = strings;
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// With no titles held, a title is built from the position, so position 2 gives 标题2;
		// otherwise titles must be at least as long as fragments.
		return titles.size() == 0 ? "标题" + position : titles.get(position).getChannelDesc();
	}

	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}
	
	public void updateData(ArrayList<Fragment> fragments, ArrayList<NewsChannel> strings) {
		// A null or empty list in either argument cancels the swap and keeps the current pages.
		if (fragments == null || fragments.size() == 0) {
			return;
		}

		if (strings == null || strings.size() == 0) {
			return;
		}

		if (this.fragments != null) {
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			for (Fragment fragment : this.fragments) {
				fragmentTransaction.remove(fragment);
			}
			fragmentTransaction.commit();
			// Runs the commit immediately, so the old fragments are detached before the pager
			// looks up fragments for the new pages.
			fragmentManager.executePendingTransactions();
		}
		
		this.fragments = fragments;
		titles = new ArrayList<NewsChannel>();

		titles.addAll(strings);
		notifyDataSetChanged();
	}


	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return super.instantiateItem(container, position);
	}
}
