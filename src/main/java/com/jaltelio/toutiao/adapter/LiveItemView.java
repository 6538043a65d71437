/*
 * A card view for one ShareInfo that inflates its layout into itself, sizes itself from the screen
 * width and fills its fields in bindItem. The cover is a square half the screen width wide, and
 * the content area is 1.32 times as tall as it is wide. bindItem also stores the item, position
 * and source, and performClick hands the stored item to the listener, so a click before any
 * bindItem passes null.
 */
package com.jaltelio.toutiao.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralefen.sdk.hjbase.utils.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelio.toutiao.R;
import com.jaltelio.toutiao.bean.ShareInfo;
import com.jaltelio.toutiao.util.DeviceUtil2;
import com.jaltelio.toutiao.util.ImageOptions;

/**
 * LIVE小房间单元View
 */
public class LiveItemView extends RelativeLayout {
	private final static String TAG = LiveItemView.class.getSimpleName();
	private LiveItemClickListener clickListener;

	public RelativeLayout contentLayout;
	public ImageView coverImage,levelImage;
	public TextView viewerCountText, nameText, tagText, descText;

	public ShareInfo item;
	public int position;
	public String source;

	private int imageSize = 0;
	private int imageHeight = 0;

	public LiveItemView(Context context) {
		this(context, null);
	}

	public LiveItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public void setOnClickItemCallback(LiveItemClickListener listener) {
		clickListener = listener;
	}

	private void initViews() {
		LayoutInflater.from(getContext()).inflate(R.layout.item_live_card_small_normal, this, true);
		contentLayout = (RelativeLayout) findViewById(R.id.content_layout);
		coverImage = (ImageView) findViewById(R.id.live_card_cover_image);
		levelImage = (ImageView) findViewById(R.id.live_card_level);
		viewerCountText = (TextView) findViewById(R.id.people_number);
		nameText = (TextView) findViewById(R.id.live_card_name);
		tagText = (TextView) findViewById(R.id.live_card_tag);
		descText = (TextView) findViewById(R.id.live_card_desc);

		imageSize = DeviceUtil2.getInstance().getScreenWidth() / 2;
		// For a 1080-pixel-wide screen, imageSize = 540 and imageHeight = (int)(540 * 1.32) = 712,
		// truncated from 712.8.
		imageHeight = (int) (imageSize * 1.32);

		RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(imageSize, imageHeight);
		contentLayout.setLayoutParams(contentParams);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(imageSize, imageSize);
		coverImage.setLayoutParams(params);

		// Makes the whole card respond to taps, so performClick runs even though no
		// OnClickListener is set.
		setClickable(true);
	}

	public void bindItem(final ShareInfo item, final int position, final String source) {
		String link = item.getLink();
		ImageLoader.getInstance().displayImage(StringUtils.convertScaleImageUrl(link), coverImage, ImageOptions.getDefaultOptions());
		// Request codes 1, 2 and 4 keep their own value as the drawable level; every other code
		// gives level 3.
		int level = 3;
		switch (item.getRequestCode()){
			case 1:
				level = 1;
				break;
			case 2:
				level = 2;
				break;
			case 4:
				level = 4;
				break;
		}
		levelImage.setImageLevel(level);
		// The count shows the result code followed by the character 人.
		viewerCountText.setText(item.getResultCode() + "人");
		nameText.setText(item.getCaption());
		tagText.setText("");
		descText.setText(item.getIconUrl());
		this.position = position;
		this.item = item;
		this.source = source;
	}

	@Override
	public boolean performClick() {
		super.performClick();
		if (clickListener != null) {
			clickListener.onItemClick(item);
		}
		// Returns true whether or not a listener is set, so the click always counts as handled.
		return true;
	}
}
