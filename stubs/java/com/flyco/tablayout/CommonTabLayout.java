/*
 * Stand-in for FlycoTabLayout's com.flyco.tablayout.CommonTabLayout (library not served on Maven
 * Central): a row of equal tabs, each an icon over a title; the current tab shows its selected icon
 * and colour. A tap on another tab makes it current and reports onTabSelect, a tap on the current
 * tab reports onTabReselect.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * No indicator, underline or divider is drawn here, whereas the library's CommonTabLayout can
 * paint an indicator under the current tab, an underline and dividers between tabs.
 */
public class CommonTabLayout extends FrameLayout {

    /**
     * These title colours are fixed, like the 24dp icon and 12sp title below. The library takes
     * them from the view's XML attributes, and this constructor only passes attrs on to
     * FrameLayout.
     */
    private static final int TEXT_SELECT_COLOR = Color.parseColor("#D33D3E");
    private static final int TEXT_UNSELECT_COLOR = Color.parseColor("#666666");

    private final LinearLayout tabsContainer;
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private int currentTab;
    private OnTabSelectListener listener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        if (tabEntitys == null || tabEntitys.size() == 0) {
            throw new IllegalStateException("TabEntitys can not be NULL or EMPTY !");
        }
        this.tabEntities.clear();
        this.tabEntities.addAll(tabEntitys);
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        for (int i = 0; i < tabEntities.size(); i++) {
            final int position = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(LinearLayout.VERTICAL);
            tab.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            int size = dp(24);
            tab.addView(icon, new LinearLayout.LayoutParams(size, size));
            TextView title = new TextView(getContext());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            title.setGravity(Gravity.CENTER);
            title.setText(tabEntities.get(i).getTabTitle());
            tab.addView(title);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (currentTab != position) {
                        setCurrentTab(position);
                        if (listener != null) {
                            listener.onTabSelect(position);
                        }
                    } else if (listener != null) {
                        listener.onTabReselect(position);
                    }
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        updateTabSelection(currentTab);
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) tabsContainer.getChildAt(i);
            boolean selected = i == position;
            CustomTabEntity entity = tabEntities.get(i);
            ((ImageView) tab.getChildAt(0)).setImageResource(selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
            ((TextView) tab.getChildAt(1)).setTextColor(selected ? TEXT_SELECT_COLOR : TEXT_UNSELECT_COLOR);
            tab.setSelected(selected);
        }
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabSelection(currentTab);
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public int getTabCount() {
        return tabEntities.size();
    }

    /** The view of the tab at the given position (icon over title). */
    public View getTabView(int position) {
        return tabsContainer.getChildAt(position);
    }

    public TextView getTitleView(int tab) {
        return (TextView) ((LinearLayout) tabsContainer.getChildAt(tab)).getChildAt(1);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
