/*
 * Runs every text given to this TextView through FaceManager's parseFace before display, so face
 * codes in it are shown as their images. It also reads an emoji size, a text start and a text
 * length from the hj_ui_Emojicon attributes, defaulting to the text size, 0 and -1. Setters let
 * callers change the size and a vertical offset; setText in this class does not read these values.
 */
package com.bralefen.sdk.liveinteract.emoji;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.bralefen.sdk.base.R;
import com.bralefen.sdk.imchat.face.manager.FaceManager;

public class EmojiconTextView extends TextView {
    private int emojiconSize;
    private int emojiconTextStart = 0;
    private int emojiconTextLength = -1;
    private int emojiconXOffset = 0;
    private int emojiconYOffset = 0;



    public EmojiconTextView(Context context) {
        super(context);
        // A null AttributeSet selects the default branch in loadAttributes, so the size comes from
        // the text size.
        loadAttributes(null);
        initEmojicon();
    }

    public EmojiconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs);
        initEmojicon();
    }

    public EmojiconTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadAttributes(attrs);
        initEmojicon();
    }

    private void initEmojicon(){
    }

    private void loadAttributes(AttributeSet attrs) {
        if (attrs == null) {
            emojiconSize = (int) getTextSize();
        }
        else {
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.hj_ui_Emojicon);
            emojiconSize = (int) array.getDimension(R.styleable.hj_ui_Emojicon_hj_ui_emojiconSize, getTextSize());
            emojiconTextStart = array.getInteger(R.styleable.hj_ui_Emojicon_hj_ui_emojiconTextStart, 0);
            // -1 is kept as the length when the attribute is absent.
            emojiconTextLength = array.getInteger(R.styleable.hj_ui_Emojicon_hj_ui_emojiconTextLength, -1);
            array.recycle();
        }

        // Re-applies the current text so it goes through the overridden setText and its face
        // parsing.
        setText(getText());
    }
	
	/**
	 * TextView's one-argument setText forwards to this two-argument form, so both paths are
	 * parsed.
	 */
	@Override
	public void setText(CharSequence text, BufferType type) {
		if (text == null) {
            // Null becomes an empty string so parseFace always receives a non-null sequence.
            text = "";
        }
        // Replace face codes in the text with their images
        CharSequence spannable = FaceManager.getInstance().parseFace(text);
		super.setText(spannable, type);
	}
    
    public void setEmojiconSize(int pixels) {
        emojiconSize = pixels;
    }

    public void setEmojiconYOffset(int pixels){
        emojiconYOffset = pixels;
    }
}
