/*
 * Folds each "intexplore_news" or "follow_news" item into the item before it. The preceding item
 * is serialized into the later item's nativeRelativeNews and dropped, and the list is rewritten in
 * place. Lists under two items are left alone.
 */
package com.qihoo360.videosdk.news.feed;

import android.text.TextUtils;

import com.qihoo360.videosdk.template.BaseTemplate;
import com.qihoo360.videosdk.feed.model.NewsTemplate;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NewsListMerger {

	public static void mergeNewsItems(List newsList) {
		if (newsList == null || newsList.size() < 2) {
			return;
		}
		int size = newsList.size();
		List newslist_new = new ArrayList();
		for (Iterator iterator = newsList.iterator(); iterator.hasNext();) {
			BaseTemplate newsTemplates = (BaseTemplate) iterator.next();
			newslist_new.add(newsTemplates);
		}
		// an intexplore/follow news item takes the item before it as its related news
		NewsTemplate lastNews = null;
		for (int i = 0; i < size; i++) {
			NewsTemplate newsTemplate = (NewsTemplate) newsList.get(i);
			if (!TextUtils.isEmpty(newsTemplate.sourceSign)) {
				if (newsTemplate.sourceSign.equals("intexplore_news") || newsTemplate.sourceSign.equals("follow_news")) {
					if (lastNews != null) {
						newsTemplate.nativeRelativeNews = lastNews.toJsonString();
						// remove drops the first element equal to lastNews. lastNews advances even
						// after a merge, so in A,B,C with B and C special, only C remains, holding
						// B's JSON, which already holds A.
						newslist_new.remove(lastNews);
					}
				}
			}
			lastNews = newsTemplate;
		}
		
		newsList.clear();
		for (Iterator iterator = newslist_new.iterator(); iterator.hasNext();) {
			newsList.add(iterator.next());
		}
	}

}
