/*
 * Keeps an EditText's emoji icon size in pixels, taken from the hj_ui_Emojicon styled attribute
 * or, by default, from the current text size, and can be changed later through setEmojiconSize;
 * text-change notifications are handled here with an empty body.
 */
package com.bralefen.sdk.liveinteract.emoji;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.EditText;

import com.bralefen.sdk.base.R;

public class EmojiconEditText extends EditText {
    private int emojiconSize;

    public EmojiconEditText(Context context) {
        super(context);
        // Without attributes, the size falls back to the text size in pixels, truncated to an int.
        emojiconSize = (int) getTextSize();
        initEmojicon();
    }

    public EmojiconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs);
        initEmojicon();
    }

    public EmojiconEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadAttributes(attrs);
        initEmojicon();
    }

    private void initEmojicon(){
    }

    private void loadAttributes(AttributeSet attrs) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.hj_ui_Emojicon);
        // getDimension returns pixels; when the attribute is absent the current text size is used
        // instead.
        emojiconSize = (int) array.getDimension(R.styleable.hj_ui_Emojicon_hj_ui_emojiconSize, getTextSize());
        array.recycle();

        // Re-assigns the existing text so it passes through setText once more after the attributes
        // are loaded.
        setText(getText());
    }

    public void setEmojiconSize(int pixels) {
        emojiconSize = pixels;
    }

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		
	}
}
