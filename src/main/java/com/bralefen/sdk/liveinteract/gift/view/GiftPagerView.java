/*
 * Pages a gift catalogue horizontally, each page a five-column GridView backed by its own
 * GiftAdapter over one inner list from setPages. Each grid carries its page index as a tag, so
 * onItemClick maps a tap back to its GiftBean, reports it through GiftCallBack, and for subtype 2
 * gifts toggles a single selection held in SelectedMarker. clearSelection empties that marker and
 * calls ResetSelectCallback, and IndicatorCallback receives the current page and page count after
 * setPages.
 */
package com.bralefen.sdk.liveinteract.gift.view;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.bralefen.sdk.imchat.push.bean.GiftBean;
import com.bralefen.sdk.liveinteract.gift.GiftLayoutUtils;

import java.util.ArrayList;
import java.util.List;

public class GiftPagerView extends ViewPager implements AdapterView.OnItemClickListener
{
    private Context context;

    private int screenWidth;
    
    private int itemHeight;
    
    List<GridView> gridViews = new ArrayList<GridView>();
    private List<List<GiftBean>> pages;
    private List<GiftAdapter> adapters = new ArrayList<GiftAdapter>();
    
    private ViewPager.OnPageChangeListener pageChangeListener = new PageChangeListener(this);
    private PagerAdapter pagerAdapter = new GiftPagerAdapter(this);
    
    private GiftCallBack giftCallBack = null;
    private SelectedMarker selectedMarker = null;
    private ResetSelectCallback resetCallBack = null;
    
    IndicatorCallback indicatorCallback;
    
    public void setGiftCallBack(GiftCallBack giftCallBack)
    {
        this.giftCallBack = giftCallBack;
    }
    
    public void setResetSelectGiftCallBack(ResetSelectCallback resetCallBack)
    {
        this.resetCallBack = resetCallBack;
    }

    public GiftPagerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

    public GiftPagerView(Context context) {
        super(context);
        init(context);
    }
    
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Whatever the parent offers, the pager takes the full screen width and the height of two
        // gift rows from GiftLayoutUtils.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if(this.isInEditMode()){
        	return;
        }
        int width = screenWidth;
        int height = itemHeight;

        setMeasuredDimension(width, height);
    }

    private void init(Context context)
    {
        // In the layout editor no adapter or listener is attached and context stays null.
        if(this.isInEditMode()){
        	return;
        }
        this.context = context;
        
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        itemHeight = GiftLayoutUtils.getTwoItemHeights();
        
        setAdapter(pagerAdapter);

        if (android.os.Build.VERSION.SDK_INT > 9) {
        	setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        
        setOnPageChangeListener(pageChangeListener);
        
        selectedMarker = new SelectedMarker();

    }
    
    /**
     * The first call stores the list and builds one grid per page; later calls only append grids
     * for indexes from the current grid count up to the new list's size. Example: with 3 grids and
     * a 5-page list, pages 3 and 4 are added and earlier grids keep their adapters.
     */
    public void setPages(List<List<GiftBean>> pages){
    	if(this.pages == null){
    		this.pages = pages;
    		for(int i = 0; i < this.pages.size(); i++){
        		addGridPage(i);
        	}
    	}else{
    		for(int i = gridViews.size(); i< pages.size(); i++){
    			addGridPage(i);
    		}
    	}
        // Refreshes every page adapter and then the pager, so both new pages and changed contents
        // of existing pages show.
        notifyAdapters();
    	pagerAdapter.notifyDataSetChanged();
    	// The indicator is not told about an empty page list.
    	if(this.pages.size() > 0 && indicatorCallback != null){
    		indicatorCallback.onIndicatorChanged(getCurrentItem(), this.pages.size());
    	}
    }
    
    public void notifyAdapters(){
    	for(BaseAdapter adapter : adapters){
    		adapter.notifyDataSetChanged();
    	}
    }
    
    private void addGridPage(int i){
        GridView gridView = new GridView(context);
        
        if (android.os.Build.VERSION.SDK_INT > 9) {
            gridView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        
        LinearLayout.LayoutParams sharePlatfomParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight);
        gridView.setLayoutParams(sharePlatfomParams);  
        gridView.setSelector(android.R.color.transparent);
        gridView.setNumColumns(5);
        // The context is cast to Activity, so this view must be created with an Activity context.
        GiftAdapter giftAdapter = new GiftAdapter((Activity)context, pages.get(i), this);
        gridView.setAdapter(giftAdapter);
        gridViews.add(gridView);
        adapters.add(giftAdapter);
        // onItemClick reads this page index to find the tapped gift.
        gridView.setTag(i);
        gridView.setOnItemClickListener(this);
    }

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// Taps on an untagged grid, a page beyond the list or a cell beyond the page's gifts are
		// ignored.
		if(adapterView.getTag() != null){
			int page = (Integer)adapterView.getTag();
			if(page < pages.size()){
				List<GiftBean> giftList = pages.get(page);
				if(position < giftList.size()){
					GiftBean giftBean = giftList.get(position);
					// onGiftClicked fires for each valid tap before any selection change, whatever
					// the subtype.
					if(giftCallBack != null){
						giftCallBack.onGiftClicked(giftBean);
					}
					// Only subtype 2 gifts toggle selection: tapping the selected gift again
					// clears the marker and reports onGiftDeselected, tapping another deselects
					// the old holder and selects the new one. Example: tapping A, then B, then B
					// again leaves nothing selected.
					if(giftBean.subtype == 2){
						if(TextUtils.equals(selectedMarker.selectedGiftId, giftBean.giftid)){
							selectedMarker.selectedGiftId = null;
							selectedMarker.selectedHolder = null;
							selectedMarker.selectedGift = null;
							GiftAdapter.GiftViewHolder holder = (GiftAdapter.GiftViewHolder)view.getTag();
							if(holder != null){
								holder.deselect();
							}
							if(giftCallBack != null){
								giftCallBack.onGiftDeselected();
							}
						}else{
							if(selectedMarker.selectedHolder != null){
								selectedMarker.selectedHolder.deselect();
							}
							GiftAdapter.GiftViewHolder holder = (GiftAdapter.GiftViewHolder)view.getTag();
							// The marker is updated only when the tapped cell carries a view
							// holder.
							if(holder != null){
								holder.select();
								selectedMarker.selectedGiftId = giftBean.giftid;
								selectedMarker.selectedHolder = holder;
								selectedMarker.selectedGift = giftBean;
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Unlike a deselecting tap, this reports to ResetSelectCallback rather than
	 * GiftCallBack.onGiftDeselected.
	 */
	public void clearSelection(){
		if(selectedMarker.selectedHolder != null){
			selectedMarker.selectedHolder.deselect();
		}
		selectedMarker.selectedGiftId = null;
		selectedMarker.selectedHolder = null;
		selectedMarker.selectedGift = null;
		if(resetCallBack != null){
			resetCallBack.reset();
		}
	}
	
	public SelectedMarker getSelectedMarker() {
		return selectedMarker;
	}
	
	public void setIndicatorSelectedCallback(IndicatorCallback callback){
		this.indicatorCallback = callback;
	}

	public interface GiftCallBack
	{

	    void onGiftClicked(GiftBean gift);

	    void onGiftDeselected();
	}

	public interface IndicatorCallback {

		void onIndicatorChanged(int current, int total);
	}

	public interface ResetSelectCallback
	{
		void reset();
	}

	/**
	 * Holds the id, view holder and gift of the selected subtype 2 gift, all null when nothing is
	 * selected.
	 */
	public static class SelectedMarker
	{
	    GiftAdapter.GiftViewHolder selectedHolder;
	    String selectedGiftId;
	    GiftBean selectedGift = null;
	}
}
