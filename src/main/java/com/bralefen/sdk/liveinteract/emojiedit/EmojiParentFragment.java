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

public class EmojiParentFragment extends RelativeLayout implements
        ViewPager.OnPageChangeListener {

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

    private EmojiParentFragment$EmojisPagerAdapter mEmojisAdapter = null;

    /**
     * Passing null clears the pager's adapter and leaves the indicator untouched.
     */
    public void SetAdapter(EmojiParentFragment$EmojisPagerAdapter Arg_EmojisAdapter) {
        mEmojisAdapter = Arg_EmojisAdapter;

        emojisPager.setAdapter(mEmojisAdapter);
        // Points the indicator at the first page, with the page count of group 0.
        if (mEmojisAdapter != null)
            indicator.SetCurrentIndexAndToll(0, mEmojisAdapter.GetCateSizeDurtoIndex(0));
    }

    public EmojiParentFragment$EmojisPagerAdapter getAdapter() {
        return mEmojisAdapter;
    }

    public void init(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.hj_ui_live_interact_emojicons, this);
        emojisPager = (ViewPager) v.findViewById(R.id.emoji_pager);
        emojisPager.setOnPageChangeListener(this);
        indicator = (ViewpagerIndicator) v.findViewById(R.id.indicator);
        // The result is discarded, so this call has no effect on layout.
        getContext().getResources().getDisplayMetrics();
        // Starts with group 0 selected to match page 0.
        SetBottomButtonStatus(0);

    }

    public static void input(EditText editText, Emojicon emojicon) {
        if (editText == null || emojicon == null) {
            return;
        }

        // A selection index below zero means no cursor, so the emoji is appended at the end
        // instead.
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        if (start < 0) {
            editText.append(emojicon.getEmojiText());
        } else {
            // min and max allow for a selection made backwards, where start is past end; a range
            // selection is replaced by the emoji text.
            editText.getText().replace(Math.min(start, end),
                    Math.max(start, end), emojicon.getEmojiText(), 0,
                    emojicon.getEmojiText().length());
        }
    }

    // Simulates a soft-keyboard delete key press
    public static void backspace(EditText editText) {
        // Sends a key-down for the delete key, so the view handles it like a normal backspace.
        KeyEvent event = new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0,
                0, KeyEvent.KEYCODE_ENDCALL);
        editText.dispatchKeyEvent(event);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (mEmojisAdapter != null) {
            // Derives the indicator position and group size from the pager position, then updates
            // the bottom buttons for that group.
            indicator.SetCurrentIndexAndToll(mEmojisAdapter.GetGroupSubIndex(position), mEmojisAdapter.GetCateSizeDurtoIndex(mEmojisAdapter.GetGroupIndex(position)));
            SetBottomButtonStatus(mEmojisAdapter.GetGroupIndex(position));
        }
    }

    public void SetBottomButtonStatus(int Arg_n_group_index) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private ScrollController mScrollController = null;

    public void setScrollController(ScrollController scrollController) {
        this.mScrollController = scrollController;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mScrollController != null)
            switch (ev.getAction()) {
                case MotionEvent.ACTION_UP:
                    // On release the outer scroller may scroll and intercept again.
                    this.mScrollController.setCanScroll(true);
                    this.mScrollController.requestDisallowInterceptTouchEvent(false);
                    break;

                case MotionEvent.ACTION_MOVE:
                    this.mScrollController.requestDisallowInterceptTouchEvent(true);
                    break;

                case MotionEvent.ACTION_DOWN:
                    // On touch down the outer scroller is stopped and kept from stealing the
                    // gesture, so horizontal paging here wins.
                    this.mScrollController.setCanScroll(false);
                    this.mScrollController.requestDisallowInterceptTouchEvent(true);
                    break;

                case MotionEvent.ACTION_CANCEL:
                    // A cancelled gesture gives interception back without re-enabling scrolling;
                    // only ACTION_UP does that.
                    this.mScrollController.requestDisallowInterceptTouchEvent(false);
                    break;
            }

        return super.dispatchTouchEvent(ev);
    }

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

}
