package com.bralefen.sdk.liveinteract.gift.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.bralefen.sdk.base.R;
import com.bralefen.sdk.imchat.push.bean.ChatBean;
import com.bralefen.sdk.liveinteract.gift.animation.EffectGiftView;
import com.bralefen.sdk.liveinteract.gift.listener.LoadNextBigGiftListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The room's record of sent gifts: a big gift (an effect gift) waits in a queue and plays in the
 * BigGiftAnimView it holds, one at a time, the next as soon as that view is free.
 */
public class GiftRecordView extends FrameLayout implements LoadNextBigGiftListener {

    /**
     * Oldest first. Only effect gifts are ever queued.
     */
    final List<ChatBean> bigGifts = new ArrayList<ChatBean>();
    private BigGiftAnimView bigGiftAnimView;

    public GiftRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout must contain both views. The listener hook lets the anim view ask for the
        // next gift when it frees up.
        bigGiftAnimView = (BigGiftAnimView) findViewById(R.id.big_gift_view);
        bigGiftAnimView.setEffectGiftView((EffectGiftView) findViewById(R.id.effect_gift_view));
        bigGiftAnimView.setLoadNextBigGiftListener(this);
    }

    public void addGiftRecord(ChatBean bean) {
        // A bean without giftInfo, or with neither flag equal to 1, is not queued.
        if (bean.giftInfo != null && (bean.giftInfo.effectGift() == 1 || bean.giftInfo.effectPngGift() == 1)) {
            bigGifts.add(bean);
            // Tried at once. If the view is busy, the gift waits until onLoadNext.
            showNext();
        }
    }

    @Override
    public void onLoadNext(BigGiftAnimView view) {
        showNext();
    }

    /** The head of the queue leaves it once the view has taken it. */
    private void showNext() {
        // A refused gift stays at the head, so sending order is kept.
        if (!bigGifts.isEmpty() && bigGiftAnimView.showGiftAnim(bigGifts.get(0))) {
            bigGifts.remove(0);
        }
    }

    public void clear() {
        // Waiting gifts are dropped and the running animation stops.
        bigGifts.clear();
        bigGiftAnimView.clearAnimation();
    }
}
