package com.bralefen.sdk.imchat.face.manager;

import com.bralefen.sdk.imchat.face.model.Emoji;

/**
 * What a tap in the face panel sends to the input: onEmojiSend type 1 deletes one character,
 * type 2 appends a face code (str) to the text.
 */
public abstract class EmojiSendListener {

    public abstract void onEmojiSend(int type, String str);

    /**
     * Both helpers read face.str, so face must not be null.
     */
    public void addEmoji(Emoji face) {
        onEmojiSend(2, face.str);
    }

    public void deleteEmoji(Emoji face) {
        onEmojiSend(1, face.str);
    }
}
