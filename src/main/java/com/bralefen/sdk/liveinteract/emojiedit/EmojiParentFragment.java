/*
 * A layout view that inflates an emoji panel holding a ViewPager of emoji pages and a page
 * indicator, and keeps the two in step. When an adapter is set or a page is selected, the page
 * position is mapped to a group and a position inside that group, and both go to the indicator.
 * The nested EmojisPagerAdapter builds one EmojiSubFragment page per Emojicon array up front and
 * hands those prebuilt views to the pager. Static helpers put an emoji's text at the cursor of an
 * EditText or send it a delete key. With a ScrollController set, touch handling tells it when
 * drags inside the panel are in progress.
 */
package com.bralefen.sdk.liveinteract.emojiedit;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.bralefen.detail.view.ScrollController;
import com.bralefen.sdk.base.R;
import com.bralefen.sdk.liveinteract.emoji.Emojicon;
import android.support.v4.view.PagerAdapter;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;

public class EmojiParentFragment extends RelativeLayout implements
        ViewPager.OnPageChangeListener {

    /**
     * Assigned in init; shows the current page's index within its group and that group's size.
     */
    private ViewpagerIndicator indicator = null;

    private ViewPager emojisPager = null;

    public EmojiParentFragment(Context context) {
        super(context);
        init(context);
    }

    public EmojiParentFragment(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EmojiParentFragment(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Null until SetAdapter is called; onPageSelected does nothing while it is null.
     */
    private EmojiParentFragment.EmojisPagerAdapter mEmojisAdapter = null;

    /**
     * init must already have run, as it assigns emojisPager; passing null clears the pager's
     * adapter and leaves the indicator as it was.
     */
    public void SetAdapter(EmojiParentFragment.EmojisPagerAdapter Arg_EmojisAdapter) {
        mEmojisAdapter = Arg_EmojisAdapter;

        emojisPager.setAdapter(mEmojisAdapter);
        if (mEmojisAdapter != null)
            indicator.SetCurrentIndexAndToll(0, mEmojisAdapter.GetCateSizeDurtoIndex(0));
    }

    public EmojiParentFragment.EmojisPagerAdapter getAdapter() {
        return mEmojisAdapter;
    }

    public void init(Context context) {
        // Inflating with this view as root attaches the layout's children to it, so the lookups
        // below search inside this panel.
        View v = LayoutInflater.from(context).inflate(R.layout.hj_ui_live_interact_emojicons, this);
        emojisPager = (ViewPager) v.findViewById(R.id.emoji_pager);
        emojisPager.setOnPageChangeListener(this);
        indicator = (ViewpagerIndicator) v.findViewById(R.id.indicator);
        getContext().getResources().getDisplayMetrics();
        SetBottomButtonStatus(0);

    }

    /**
     * Returns without change when either argument is null.
     */
    public static void input(EditText editText, Emojicon emojicon) {
        if (editText == null || emojicon == null) {
            return;
        }

        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        // A negative selection start means the field has no cursor, so the emoji is appended at
        // the end.
        if (start < 0) {
            editText.append(emojicon.getEmojiText());
        } else {
            // min and max order the range even when the selection was made backwards; with a plain
            // cursor start equals end, so the text is inserted there without removing anything.
            editText.getText().replace(Math.min(start, end),
                    Math.max(start, end), emojicon.getEmojiText(), 0,
                    emojicon.getEmojiText().length());
        }
    }

    // Simulates a soft-keyboard delete key press
    public static void backspace(EditText editText) {
        // Action 0 is ACTION_DOWN, so only a key-down for DEL is dispatched, and the EditText
        // handles it as a delete key press.
        KeyEvent event = new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0,
                0, KeyEvent.KEYCODE_ENDCALL);
        editText.dispatchKeyEvent(event);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Example with 5 emoji arrays: position 3 gives group 0, sub index 3 and group size 5; since
     * getCount equals the array count, positions never reach group 1.
     */
    @Override
    public void onPageSelected(int position) {
        if (mEmojisAdapter != null) {
            indicator.SetCurrentIndexAndToll(mEmojisAdapter.GetGroupSubIndex(position), mEmojisAdapter.GetCateSizeDurtoIndex(mEmojisAdapter.GetGroupIndex(position)));
            SetBottomButtonStatus(mEmojisAdapter.GetGroupIndex(position));
        }
    }

    public void SetBottomButtonStatus(int Arg_n_group_index) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Optional; while null, touch events pass through this view unchanged.
     */
    private ScrollController mScrollController = null;

    public void setScrollController(ScrollController scrollController) {
        this.mScrollController = scrollController;
    }

    /**
     * Down turns off the controller's scrolling and asks parents not to intercept; move keeps that
     * request; up turns scrolling back on and lifts the request; cancel only lifts the request.
     * super is always called, so children still get every event.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mScrollController != null)
            switch (ev.getAction()) {
                case MotionEvent.ACTION_UP:
                    this.mScrollController.setCanScroll(true);
                    this.mScrollController.requestDisallowInterceptTouchEvent(false);
                    break;

                case MotionEvent.ACTION_MOVE:
                    this.mScrollController.requestDisallowInterceptTouchEvent(true);
                    break;

                case MotionEvent.ACTION_DOWN:
                    this.mScrollController.setCanScroll(false);
                    this.mScrollController.requestDisallowInterceptTouchEvent(true);
                    break;

                case MotionEvent.ACTION_CANCEL:
                    this.mScrollController.requestDisallowInterceptTouchEvent(false);
                    break;
            }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Repeats the intercept requests without touching setCanScroll, and still returns super's
     * decision, so this view's own interception is unchanged.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mScrollController != null)
            switch (ev.getAction()) {
                case MotionEvent.ACTION_UP:
                    this.mScrollController.requestDisallowInterceptTouchEvent(false);
                    break;

                case MotionEvent.ACTION_MOVE:
                    this.mScrollController.requestDisallowInterceptTouchEvent(true);
                    break;

                case MotionEvent.ACTION_DOWN:
                    this.mScrollController.requestDisallowInterceptTouchEvent(true);
                    break;

                case MotionEvent.ACTION_CANCEL:
                    this.mScrollController.requestDisallowInterceptTouchEvent(false);
                    break;
            }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Implemented by each page so it can report its group size, group index and index within the
     * group; the setter returns the page for chaining.
     */
    public interface EmojiFragmentStub 
    {
    	public int GetGroupMemberCount();
    	public int GetGroupIndex();
    	public int GetMemberIndexInGroup();
    	public Object SetGroupMemberCountAndGroupIndexAndMemberIndexInGroup(int Arg_n_group_member_count,int Arg_n_group_index,int Arg_n_member_index);
    }

    /**
     * Creates every page in the constructor and keeps them in views; the pager only attaches and
     * detaches these same instances.
     */
    public static class EmojisPagerAdapter extends PagerAdapter {
        private Context context = null;
        /**
         * Each array fills one page; a null list makes the constructor throw on size().
         */
        List<Emojicon[]> m_emoji_data = null;
        EmojiSubFragment.EmojiSubFragmentListenner m_emoji_listner = null;
        WordEmojiSubFragment.WordEmojiSubFragmentListenner m_word_emoji_listner = null;

        public EmojisPagerAdapter(Context Arg_context, List<Emojicon[]> Arg_emoji_data, EmojiSubFragment.EmojiSubFragmentListenner arg_emoji_listner, WordEmojiSubFragment.WordEmojiSubFragmentListenner arg_word_emoji_listner) {
            context = Arg_context;
            m_emoji_data = Arg_emoji_data;
            m_emoji_listner = arg_emoji_listner;
            m_word_emoji_listner = arg_word_emoji_listner;

            for (int i = 0; i < m_emoji_data.size(); i++) {
                if (i < m_emoji_data.size()) {
                    EmojiSubFragment EmojiPager = new EmojiSubFragment(context);
                    // Every page is told the group size is the array count, that it sits in group
                    // 0, and that its index is i.
                    EmojiPager.SetGroupMemberCountAndGroupIndexAndMemberIndexInGroup(m_emoji_data.size(), 0, i);
                    EmojiPager.setData(m_emoji_data.get(i));
                    EmojiPager.SetListener(m_emoji_listner);
                    views.add(EmojiPager);
                }
            }
        }

        /**
         * Field initializers run before the constructor body, so this list already exists when the
         * constructor adds pages to it.
         */
        List<RelativeLayout> views = new ArrayList<RelativeLayout>();

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The page view itself is returned as the key, which isViewFromObject then matches by
            // identity.
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Any exception from removal is swallowed, so destroyItem never throws back into the
            // pager.
            try {
                container.removeView(views.get(position));
            } catch (Exception e) {
            }
        }

        @Override
        public int getCount() {
            // Matches the number of views built, one per array.
            return m_emoji_data.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        /**
         * Example with 4 arrays: page 2 maps to group 0, page 4 to group 1.
         */
        public int GetGroupIndex(int Arg_n_page_index) {
            return (Arg_n_page_index < m_emoji_data.size()) ? (0) : (1);
        }

        public int GetGroupSubIndex(int Arg_n_page_index) {
            // Example with 4 arrays: page 5 gives 1, page 2 stays 2.
            return (Arg_n_page_index >= m_emoji_data.size()) ? (Arg_n_page_index - m_emoji_data.size()) : (Arg_n_page_index);
        }

        public int GetCateSizeDurtoIndex(int Arg_n_group_index) {
            // Group 0 reports the array count; any other group reports 0.
            return (Arg_n_group_index == 0) ? (m_emoji_data.size()) : (0);
        }

    }
}
