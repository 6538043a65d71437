/*
 * An emoji panel that turns every FaceManager group into grid pages of a ViewPager, with a row of
 * tab icons and a dot indicator for the current tab's pages. If the first tab is missing, loading
 * moves to a per-view HandlerThread (message 301). ViewHandler on that thread calls refreshFaces,
 * which loads through FaceManager and posts 1203, so loadFaces runs again without the async path.
 * Grid and pager listeners reach back into the package fields here. Touch dispatch also tells an
 * optional ScrollController to stop scrolling while the panel is touched.
 */
package com.bralefen.sdk.imchat.face.faceview;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.HandlerThread;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bralefen.detail.view.ScrollController;
import com.bralefen.sdk.base.R;
import com.bralefen.sdk.base.utils.AppConfig;
import com.bralefen.sdk.hjbase.utils.IHandler;
import com.bralefen.sdk.hjbase.utils.UserUtils;
import com.bralefen.sdk.hjbase.utils.WeakHandler;
import com.bralefen.sdk.imchat.utils.DensityUtils;
import com.bralefen.sdk.imchat.face.ui.adapter.FacePagerAdapter;
import com.bralefen.sdk.imchat.face.manager.EmojiSendListener;
import com.bralefen.sdk.imchat.face.manager.FaceManager;
import com.bralefen.sdk.imchat.face.manager.FaceTouchListener;
import com.bralefen.sdk.imchat.face.model.Emoji;
import com.bralefen.sdk.imchat.face.model.FaceGroup;
import com.bralefen.sdk.imchat.face.model.FacePage;
import com.bralefen.sdk.imchat.face.model.FaceTab;
import com.bralefen.sdk.imchat.face.view.GifGridView;
import com.bralefen.sdk.liveinteract.gift.GiftLayoutUtils;
import com.bralefen.sdk.liveinteract.gift.view.ViewPagerDotIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * The Class FaceView.
 * 
 */
public class FaceView extends RelativeLayout implements View.OnClickListener,
		IHandler {

	/** The grid views. */
	ArrayList<GridView> gridViews;

	/** The touch listener. */
	FaceTouchListener touchListener;
	
	/**
	 * Receives addEmoji and deleteEmoji from the normal-grid click listener; while it is null,
	 * taps on normal faces do nothing.
	 */
	EmojiSendListener sendListener;

	/** The tab views. */
	private ArrayList<ImageView> dotViews = new ArrayList<ImageView>();

	/** The view pager. */
	ViewPager viewPager;
	
	/** The tab layout. */
	private LinearLayout tabLayout;

	/** The dot indicator. */
	ViewPagerDotIndicator dotIndicator = null;

	/** The handler. */
	private WeakHandler weakHandler = new WeakHandler(this);

	/** The handler. */
	private ViewHandler handler;

	/** The handler thread. */
	private HandlerThread handlerThread;

	/** The grid spacing. */
	private int gridSpacing = 0;

	/** The current group. */
	int currentGroup = 0;

	/** ScrollView 的监听器. */ 
	private ScrollController scrollController = null;
	
	/** The user level. */
	public int userLevel = 0;

	/** The view type: 0 normal, 1 room. */
	public int viewType = 0;

	/** The adapters. */
	private ArrayList<FaceAdapter> adapters;

	/**
	 * Sets the git touch listener.
	 * 
	 * @param listener
	 *            the new git touch listener
	 */
	public void setGitTouchListener(FaceTouchListener listener) {
		// Gif grids report touch moves and touch ends to this listener through GifTouchListener.
		touchListener = listener;
	}

	/** The send listener as the input panel writes it: onEmojiSend(type, str). */
	public abstract static class EmojiOnSendListener extends EmojiSendListener {
	}

	public void setEmojiOnSendListener(EmojiSendListener listener){
		this.sendListener = listener;
	}
	
	/**
	 * Instantiates a new face adapter view.
	 * 
	 * @param context
	 *            the context
	 * @param attrs
	 *            the attrs
	 * @param defStyle
	 *            the def style
	 */
	public FaceView(Context context, AttributeSet attrs, int defStyle) {
		// viewType keeps its default of 0 here; only the attribute-reading constructor can choose
		// the room layout.
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * Instantiates a new face adapter view.
	 * 
	 * @param context
	 *            the context
	 * @param attrs
	 *            the attrs
	 */
	public FaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The view type is read before init, because init uses it to hide the tabs, and addGroup
		// uses it to decide whether gif groups are shown.
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.hj_ui_FaceView);
		viewType = a.getInt(
				R.styleable.hj_ui_FaceView_hj_ui_viewtype,
				0);
		init(context);
	}

	/**
	 * Instantiates a new face adapter view.
	 * 
	 * @param context
	 *            the context
	 */
	public FaceView(Context context) {
		super(context);
		init(context);
	}

	/**
	 * Sets the params.
	 * 
	 * @param height
	 *            the new params
	 */
	public void setParams(int height) {
		// A width of -1 is MATCH_PARENT. The view must already have layout params from its parent
		// before this is called.
		ViewGroup.LayoutParams params = getLayoutParams();
		params.width = -1;
		params.height = height;
		setLayoutParams(params);
	}

	/**
	 * Inits the view.
	 * 
	 * @param paramContext
	 *            the param context
	 */
	private void init(Context paramContext) {
		inflate(paramContext, R.layout.hj_ui_view_faceadapterview, this);
		// In the layout editor only the inflated layout is shown; the handler thread, user level
		// and pages are skipped.
		if (isInEditMode()) {
			return;
		}
		initHandler();
		// userLevel is read once here, while FaceAdapter and addGifPage read the level from
		// UserUtils again each time.
		userLevel = UserUtils.getUserLevel();
		// The vertical spacing between grid rows is 23dp converted to pixels.
		gridSpacing = DensityUtils.dpToPx(
				AppConfig.getAppContext(), 23.0F);
		
		viewPager = (ViewPager) findViewById(R.id.chat_enjimotion_viewpager);
		viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
		tabLayout = (LinearLayout) findViewById(R.id.chat_enjimotion_viewpager_tab);
		dotIndicator = (ViewPagerDotIndicator) findViewById(R.id.chat_enjimotion_viewpager_coucor);
		dotIndicator.setType(1);
		// Both dot sizes derive from the indicator height; for example, a height of 20 gives 10
		// and 40.
		dotIndicator.setDotSize(GiftLayoutUtils.getIndicatorHeight()/2,
				GiftLayoutUtils.getIndicatorHeight()*2);
						
		dotIndicator.setPosition(0,0);
		// The room type hides the tab row and lifts the dot indicator 30dp from the bottom.
		if (viewType == 1) {
			tabLayout.setVisibility(GONE);
			RelativeLayout.LayoutParams pa =(RelativeLayout.LayoutParams)dotIndicator.getLayoutParams();
			pa.bottomMargin = DensityUtils.dpToPx(AppConfig.getAppContext(), 30.0F);
			dotIndicator.setLayoutParams(pa);
		}
		// Pages are only built once FaceManager reports it has loaded; otherwise the pager is left
		// without an adapter here.
		if (FaceManager.loaded) {
			loadFaces(true);
		}

	}
	
	
	/**
	 * Load faces.
	 * 
	 * @param async
	 *            the async
	 */
	private void loadFaces(boolean async) {
		this.currentGroup = 0;
		// Building always restarts from the first tab. A null first tab combined with async makes
		// this call only queue work for the background thread.
		FaceTab group = FaceManager.tabs.get(this.currentGroup);
		if (group == null && async) {
			// 301: load the faces on the background thread
			handler.sendEmptyMessage(301);
		} else {
			// Tabs are rebuilt first so the dot indicator starts from the first tab's range.
			// Groups then add their pages in order, so a grid's pager position equals its index in
			// gridViews, which PageChangeListener relies on.
			buildTabs();
			gridViews = new ArrayList<GridView>();
			adapters = new ArrayList<FaceAdapter>();
			for (int index = 0; index < FaceManager.groups.size(); index++) {
				addGroup(FaceManager.groups.get(index));
			}
			FacePagerAdapter adaper = new FacePagerAdapter(gridViews);
			viewPager.setAdapter(adaper);
			viewPager.setOnPageChangeListener(new PageChangeListener(this));
		}
	}

	
	/**
	 * Adds the group.
	 * 
	 * @param group
	 *            the group
	 */
	private void addGroup(FaceGroup group) {
		// A null group, a group without a page list, or a group with no pages adds nothing.
		if (group == null) {
			return;
		}
		if (group.pages == null) {
			return;
		}
		if (group.pages.size() <= 0) {
			return;
		}
		for (int pageIndex = 0; pageIndex < group.pages.size(); pageIndex++) {
			FacePage page = group.pages.get(pageIndex);
			// group type 0: normal faces
			if (group.type == 0) {
				GridView localGridView = new GridView(getContext());
				FaceAdapter adapter = new FaceAdapter(getContext(),
						page.emojis, group.tabIndex);
				localGridView.setAdapter(adapter);
				adapters.add(adapter);
				localGridView.setOnItemClickListener(new GridItemClickListener(this,localGridView));
				// Normal pages use (pageSize + 1) / 3 columns; for example, a page size of 20
				// gives 7 columns.
				localGridView.setNumColumns((group.pageSize + 1) / 3);
				localGridView.setBackgroundColor(0);
				localGridView.setHorizontalSpacing(1);
				localGridView.setVerticalSpacing(gridSpacing);
				// Stretch mode 2 stretches the column width, gravity 17 centres the cells, and
				// colour 0 is transparent.
				localGridView.setStretchMode(2);
				localGridView.setCacheColorHint(0);
				localGridView.setSelector(R.color.hj_ui_transparent);
				localGridView.setLayoutParams(new LayoutParams(-1, -1));
				localGridView.setGravity(17);
				gridViews.add(localGridView);
			}
			// group type 1: gif faces, only in the normal view type
			if (viewType == 0
					&& group.type == 1) {
				// A gif page above FaceManager's max level returns from the method, so no later
				// page of this group is added either.
				if (FaceManager.getInstance().getMaxLevel() < page.level) {
					return;
				}
				addGifPage(group, page);
			}
		}
	}

	/**
	 * Adds the gif page.
	 * 
	 * @param group
	 *            the group
	 * @param page
	 *            the page
	 */
	private void addGifPage(FaceGroup group, FacePage page) {
		GifGridView localGridView = new GifGridView(getContext());
		int maxLevel = FaceManager.getInstance().getMaxLevel();
		List<Emoji> tempList = new ArrayList<Emoji>();
		// When the user is at or above the max level, every emoji is kept. Otherwise only emojis
		// up to the max level stay; for example, with a max of 5 an emoji of level 6 is dropped.
		// Kept emojis above the user's level are drawn locked by FaceAdapter.
		if (maxLevel <= UserUtils.getUserLevel()) {
			tempList.addAll(page.emojis);
		} else {
			for (int index = 0; index < page.emojis.size(); index++) {
				if (page.emojis.get(index).level <= maxLevel) {
					tempList.add(page.emojis.get(index));
				}
			}
		}
		// A page left with no emojis adds no grid and no adapter.
		if (tempList == null || tempList.size() <= 0) {
			return;
		}
		FaceAdapter adapter = new FaceAdapter(getContext(),
				tempList, group.tabIndex);
		localGridView.setAdapter(adapter);
		adapters.add(adapter);
		// Gif grids take taps, long presses and touch moves, and each listener reads the adapter
		// of this same grid.
		localGridView.setOnItemClickListener(new GifItemClickListener(this,localGridView));
		localGridView
				.setOnItemLongClickListener(new GifItemLongClickListener(this,localGridView));
		localGridView.setGifGridViewTouchMoveListener(new GifTouchListener(this,localGridView));
		// Gif pages use pageSize / 2 columns; for example, a page size of 8 gives 4 columns.
		localGridView.setNumColumns(group.pageSize / 2);
		localGridView.setBackgroundColor(0);
		localGridView.setHorizontalSpacing(1);
		localGridView.setVerticalSpacing(gridSpacing);
		localGridView.setStretchMode(2);
		localGridView.setCacheColorHint(0);
		localGridView.setSelector(R.color.hj_ui_transparent);
		localGridView.setLayoutParams(new LayoutParams(-1, -1));
		localGridView.setGravity(17);
		gridViews.add(localGridView);
	}

	/**
	 * Builds the tabs.
	 */
	private void buildTabs() {
		// Old icons and their list are cleared so that a repeated load does not stack tabs.
		if (tabLayout.getChildCount() > 0) {
			tabLayout.removeAllViews();
		}
		if (dotViews.size() > 0) {
			dotViews.clear();
		}
		if (FaceManager.tabs.size() > 0) {
			int pading = DensityUtils.dpToPx(
					AppConfig.getAppContext(), 6.0F);
			int width = DensityUtils.dpToPx(
					AppConfig.getAppContext(), 50.0F);
			for (int i = 0; i < FaceManager.tabs.size(); i++) {
				FaceTab tab = FaceManager.tabs.get(i);
				// A null tab gets no icon, so indexes in dotViews can differ from tab positions.
				if (tab != null) {
					ImageView image = new ImageView(getContext());
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,-1);
					image.setPadding(pading, pading, pading, pading);
					image.setLayoutParams(params);
					image.setTag(tab);
					image.setScaleType(ImageView.ScaleType.FIT_CENTER);
					image.setImageResource(tab.iconRes);
					image.setOnClickListener(new TabClickListener(this));
					// The first tab starts highlighted, matching loadFaces always starting at tab
					// 0.
					if (i == 0) {
						image.setBackgroundResource(R.color.hj_ui_chat_bar_back_color);
					} else {
						image.setBackgroundResource(R.color.hj_ui_transparent);
					}
					dotViews.add(image);
					tabLayout.addView(image);
					if (i == 0) {
						// The indicator starts with the first tab's start page as its position and
						// that tab's page count as its total.
						int max = tab.pageCount;
						int min = tab.startPage;
						dotIndicator.setPosition(min,max);
					}
				}
			}
		}
	}

	/**
	 * Select tab.
	 * 
	 * @param index
	 *            the index
	 */
	void selectTab(int index) {
		// An out-of-range index changes nothing. Otherwise exactly one icon gets the selected
		// background and all the others go transparent.
		if (dotViews.size() > index) {
			for (int i = 0; i < dotViews.size(); i++) {
				if (index == i) {
					dotViews.get(i).setBackgroundResource(R.color.hj_ui_chat_bar_back_color);
				} else {
					dotViews.get(i).setBackgroundResource(R.color.hj_ui_transparent);
				}
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.bralefen.sdk.hjbase.utils.IHandler#handleMessage(android.os.Message)
	 */
	@Override
	public void handleMessage(Message paramMessage) {
		switch (paramMessage.what) {
		// 1203: faces loaded, build the pages
		case 1203:
			// With async false the pages are built even if the first tab is still null, so this
			// path never queues another load.
			loadFaces(false);
			break;
		default:
			break;
		}
		return;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View view) {

	}

	/**
	 * Refresh faces.
	 */
	final void refreshFaces() {
		// This runs on the handler thread through ViewHandler message 301. It loads the data, then
		// posts 1203 through weakHandler so handleMessage rebuilds the pages.
		FaceManager.getInstance().loadFaces();
		weakHandler.sendEmptyMessage(1203);
	}

	/**
	 * Inits the handler.
	 */
	public void initHandler() {
		// A new thread is started for each view; it is stopped when the view is detached from its
		// window and started again on the next attach.
		handlerThread = new HandlerThread("emojiThread");
		handlerThread.start();
		handler = new ViewHandler(this, handlerThread.getLooper());
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// A new thread is made only after a detach has dropped the old one, since the constructor
		// already started the first.
		if (!isInEditMode() && handlerThread == null) {
			initHandler();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		if (handlerThread != null) {
			// Quitting the looper drops any load message still waiting in its queue.
			handlerThread.quit();
			handlerThread = null;
		}
		super.onDetachedFromWindow();
	}

	public void setScrollController(ScrollController controller) {
		this.scrollController = controller;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// On down the controller stops scrolling and must not intercept. On up it may scroll and
		// intercept again. Move keeps interception off, and cancel releases interception without
		// changing canScroll.
		if (scrollController != null) {
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					scrollController.setCanScroll(false);
					scrollController.requestDisallowInterceptTouchEvent(true);
					break;
				case MotionEvent.ACTION_UP:
					scrollController.setCanScroll(true);
					scrollController.requestDisallowInterceptTouchEvent(false);
					break;
				case MotionEvent.ACTION_MOVE:
					scrollController.requestDisallowInterceptTouchEvent(true);
					break;
				case MotionEvent.ACTION_CANCEL:
					scrollController.requestDisallowInterceptTouchEvent(false);
					break;
			}
		}
		// The event is always passed on, whatever the controller was told.
		return super.dispatchTouchEvent(event);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// Interception repeats the dispatch rules for interception only and never changes
		// canScroll.
		if (scrollController != null) {
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					scrollController.requestDisallowInterceptTouchEvent(true);
					break;
                case MotionEvent.ACTION_UP:
					scrollController.requestDisallowInterceptTouchEvent(false);
					break;
                case MotionEvent.ACTION_MOVE:
					scrollController.requestDisallowInterceptTouchEvent(true);
					break;
                case MotionEvent.ACTION_CANCEL:
					scrollController.requestDisallowInterceptTouchEvent(false);
					break;
			}
		}

		return super.onInterceptTouchEvent(event);
	}

}
