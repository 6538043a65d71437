package com.bralefen.sdk.liveinteract.chat;

/**
 * Once the chat list shows its end, the unread tip goes away and its count starts over.
 */
class GradualViewListener implements ScrollToEndListener {
    final GradualLayout layout;

    GradualViewListener(GradualLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // The tip is only hidden when the end shows; scrolling away does not bring it back.
        if (visible && layout.unreadTip != null) {
            layout.unreadCount = 0;
            layout.unreadTip.setVisibility(android.view.View.GONE);
        }
    }
}
