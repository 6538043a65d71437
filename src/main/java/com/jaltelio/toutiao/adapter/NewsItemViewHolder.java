/*
 * Holds the views of one news row and fills them from a NewsItem, with the row shape chosen by a
 * numeric news type. initView must run first, with the same type that bindData later receives,
 * because it looks up only the views that type's layout has. Every listed type gets the title,
 * source and time texts, plus one, two or three cover images, and types 30 and 31 also get the ad
 * tag and action text. bindData then applies the font size setting to the title and fills the
 * fields, loading images through ImageLoader. Unknown types look up no views and fill nothing.
 */
package com.jaltelio.toutiao.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelio.toutiao.R;
import com.jaltelio.toutiao.bean.NewsItem;
import com.jaltelio.toutiao.bean.adbean.AdItem;
import com.jaltelio.toutiao.dialog.SettingsHelper;
import com.jaltelio.toutiao.util.AdManager;
import com.jaltelio.toutiao.util.ImageOptions;
import com.jaltelio.toutiao.util.TimeFormatter;

/**
 * 新闻列表项的ViewHolder方式
 */
public class NewsItemViewHolder extends NewsViewHolder {
	private final static String TAG = "NewsOnePicViewHolder";

	// 标题、来源、新闻时间
	private TextView titleText;// 标题
	private TextView timeText;// 新闻时间
	private TextView sourceText;// 新闻来源
	private TextView actionText;// 广告操作文字
	private ImageView singleCoverImage;// 新闻单图
	private ImageView coverImage1;// 新闻封面1
	private ImageView coverImage2;// 新闻封面2
	private ImageView coverImage3;// 新闻封面3

	private NewsItem newsItem;

	@Override
	public NewsViewHolder initView(Context context, View view, int newsType) {
		super.context = context;
		super.view = view;
		// Types 4 and 5 share the single-image lookups, and types 30 and 31 use the ad lookups,
		// which build on the single-image ones.
		switch (newsType) {
			case 0:// 纯文本=0
				bindCommonViews();
				break;
			case 4:// 单图=4
			case 5:// 大图=5
				bindSingleImageViews();
				break;
			case 6:// 两张图=6
				bindTwoImageViews();
				break;
			case 7:// 三张图=7
				bindThreeImageViews();
				break;
			case 30:// 广告=30
			case 31:
				bindAdViews();
				break;

			default:
				break;
		}
		return this;
	}

	private void bindCommonViews() {
		titleText = (TextView) view.findViewById(R.id.news_item_title);
		sourceText = (TextView) view.findViewById(R.id.news_item_source_text);
		timeText = (TextView) view.findViewById(R.id.news_item_time_text);
	}

	private void bindSingleImageViews() {
		singleCoverImage = (ImageView) view.findViewById(R.id.news_item_image_1);
		bindCommonViews();
	}

	private void bindTwoImageViews() {
		coverImage1 = (ImageView) view.findViewById(R.id.news_item_image_1);
		coverImage2 = (ImageView) view.findViewById(R.id.news_item_image_2);
		bindCommonViews();
	}

	private void bindThreeImageViews() {
		coverImage1 = (ImageView) view.findViewById(R.id.news_item_image_1);
		coverImage2 = (ImageView) view.findViewById(R.id.news_item_image_2);
		coverImage3 = (ImageView) view.findViewById(R.id.news_item_image_3);
		bindCommonViews();
	}
	
	private void bindAdViews() {
		bindSingleImageViews();
		TextView adTagText = (TextView) view.findViewById(R.id.news_item_tag_ad);
		actionText = (TextView) view.findViewById(R.id.news_item_action_text);
		// Shown at lookup time rather than in bindData, so they stay visible for the whole life of
		// this row.
		adTagText.setVisibility(View.VISIBLE);
		actionText.setVisibility(View.VISIBLE);
	}

	private void applyTextSize() {
		// Font size index 0, 2 and 3 give 15, 17 and 18 sp; index 1 and any other value keep 16
		// sp.
		int textSize = 16;
		int sizeIndex = SettingsHelper.getFontSizeIndex();
		switch (sizeIndex){
			case 0:
				textSize = 15;
				break;
			case 2:
				textSize = 17;
				break;
			case 3:
				textSize = 18;
				break;
		}
		// The title view is null only for unknown types, whose holder looked up no views.
		if(titleText != null){
			titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
		}
	}

	@Override
	public void bindData(NewsItem newsItem, int newsType) {
		applyTextSize();
		// Must match the type given to initView, since each branch writes only to the views that
		// type looked up.
		switch (newsType) {
			case 0:// 纯文本=0
				bindTextItem(newsItem);
				break;
			case 4:// 单图=4
			case 5:// 大图=5
				bindSingleImageItem(newsItem);
				break;
			case 6:// 两张图=6
				bindTwoImageItem(newsItem);
				break;
			case 7:// 三张图=7
				bindThreeImageItem(newsItem);
				break;
			case 30:// AD单图=30
			case 31:
				bindAdItem(newsItem);
				break;

			default:
				break;
		}
	}

	private void bindTextItem(NewsItem newsItem) {
		this.newsItem = newsItem;
		bindCommonFields();
	}

	/**
	 * Reads from the newsItem field, so each bind method stores its item before calling this.
	 */
	private void bindCommonFields() {
		String title = newsItem.getTitle();
		long timestamp = newsItem.getPublishTime();
		String source = newsItem.getSource();

		titleText.setText(title);
		sourceText.setText(source);
		timeText.setText(TimeFormatter.formatTime(context, timestamp));
	}

	private void bindSingleImageItem(NewsItem newsItem) {
		this.newsItem = newsItem;
		bindCommonFields();
		loadSingleImage(this.newsItem);
	}

	private void bindTwoImageItem(NewsItem newsItem) {
		this.newsItem = newsItem;
		bindCommonFields();
		loadTwoImages(this.newsItem);
	}

	private void bindThreeImageItem(NewsItem newsItem) {
		this.newsItem = newsItem;
		bindCommonFields();
		loadThreeImages(this.newsItem);
	}
	
	/**
	 * 绑定Ad数据
	 * @param newsItem
	 */
	private void bindAdItem(NewsItem newsItem) {
		this.newsItem = newsItem;
		// A type 30 or 31 item that is not an AdItem only replaces the stored item, leaving the
		// row's texts and image as they were.
		if (newsItem instanceof AdItem) {
			AdItem ad = (AdItem) newsItem;
			String adImageUrl = AdManager.getInstance().getImage(ad);
			String adTitle = AdManager.getInstance().getTitle(ad);
			String adSource = AdManager.getInstance().getDescription(ad);
			titleText.setText(adTitle);
			// The source text is hidden and the ad's description goes into the time field instead.
			sourceText.setVisibility(View.GONE);
			timeText.setText(adSource);
			loadAdImage(adImageUrl);
			int actionType = AdManager.getInstance().getClickActionType(ad);
			// Action types 1 and 2 pick one of two string resources; any other value leaves the
			// action text as it was.
			switch (actionType) {
			case 1:
				actionText.setText(R.string.news_ad_click_type1);
				break;
			case 2:
				actionText.setText(R.string.news_ad_click_type2);
				break;
			default:
				break;
			}
		}
	}
	
	private void loadAdImage(String imageUrl) {
		// A null or empty URL is skipped, leaving whatever image the view already shows.
		if (!TextUtils.isEmpty(imageUrl)) {
			ImageLoader.getInstance().displayImage(imageUrl, singleCoverImage, ImageOptions.getAltOptions());
		}
	}

	private void loadSingleImage(NewsItem newsItem) {
		String imageUrl = null;
		if (newsItem != null && newsItem.getImages() != null && newsItem.getImages().size() > 0) {
			imageUrl = newsItem.getImages().get(0);
		}
		if (!TextUtils.isEmpty(imageUrl)) {
			ImageLoader.getInstance().displayImage(imageUrl, singleCoverImage, ImageOptions.getAltOptions());
		}
	}

	private void loadTwoImages(NewsItem newsItem) {
		String imageUrl1 = null;
		if (newsItem != null && newsItem.getImages() != null && newsItem.getImages().size() > 0) {
			imageUrl1 = newsItem.getImages().get(0);
		}

		String imageUrl2 = null;
		// Each URL is read only if the list has enough entries, so a two-image row with one URL
		// loads just the first cover.
		if (newsItem != null && newsItem.getImages() != null && newsItem.getImages().size() > 1) {
			imageUrl2 = newsItem.getImages().get(1);
		}

		if (!TextUtils.isEmpty(imageUrl1)) {
			ImageLoader.getInstance().displayImage(imageUrl1, coverImage1, ImageOptions.getAltOptions());
		}

		if (!TextUtils.isEmpty(imageUrl2)) {
			ImageLoader.getInstance().displayImage(imageUrl2, coverImage2, ImageOptions.getAltOptions());
		}
	}

	private void loadThreeImages(NewsItem newsItem) {
		String imageUrl1 = null;
		if (newsItem != null && newsItem.getImages() != null && newsItem.getImages().size() > 0) {
			imageUrl1 = newsItem.getImages().get(0);
		}

		String imageUrl2 = null;
		if (newsItem != null && newsItem.getImages() != null && newsItem.getImages().size() > 1) {
			imageUrl2 = newsItem.getImages().get(1);
		}

		String imageUrl3 = null;
		// A missing third URL leaves the third cover as it was, while the first two still load.
		if (newsItem != null && newsItem.getImages() != null && newsItem.getImages().size() > 2) {
			imageUrl3 = newsItem.getImages().get(2);
		}

		if (!TextUtils.isEmpty(imageUrl1)) {
			ImageLoader.getInstance().displayImage(imageUrl1, coverImage1, ImageOptions.getAltOptions());
		}

		if (!TextUtils.isEmpty(imageUrl2)) {
			ImageLoader.getInstance().displayImage(imageUrl2, coverImage2, ImageOptions.getAltOptions());
		}

		if (!TextUtils.isEmpty(imageUrl3)) {
			ImageLoader.getInstance().displayImage(imageUrl3, coverImage3, ImageOptions.getAltOptions());
		}
	}

}
