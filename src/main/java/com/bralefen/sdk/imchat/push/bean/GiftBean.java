package com.bralefen.sdk.imchat.push.bean;

import com.bralefen.sdk.hjbase.utils.GsonUtils;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * One gift as Reward.getGiftList lists it (and as a gift chat message carries it).
 * subtype 2 is a gift that can be selected and sent; subtype 3 is the red packet entry.
 */
public class GiftBean {

    public String giftid;
    public String giftname;
    public String pic;
    public String anim_pic;
    /** Price in coins. */
    public long price;
    /** Amount the anchor gets, after the discount (world gifts lose half). */
    public long amount;
    public int subtype;
    /** 1 = may be sent repeatedly (combo). */
    public int repeat_gift;
    public int effect_gift;
    public int effect_png_gift;
    /** 1 = world gift, broadcast to every room. */
    public int world_gift;
    public Property property;
    /** Set on the copy that a sent gift's chat message carries. */
    public GiftRelativeInfo relativeInfo;

    /** The gift's properties for each platform. */
    public static class Property {
        public PlatformProperty property_android;
        public PlatformProperty property_ios;
    }

    /** One platform's properties, as the server gives them. */
    public static class PlatformProperty extends HashMap<String, Object> {
        public JSONObject toJSON() {
            return new JSONObject(this);
        }
    }

    /** A copy of this gift, its properties included. */
    public GiftBean copyBean() {
        // The copy is rebuilt from JSON, so changing its property or relativeInfo leaves this gift
        // as it is.
        return GsonUtils.fromJson(GsonUtils.toJson(this), GiftBean.class);
    }

    public long getPrice() {
        return price;
    }

    public long getAfterDiscountPrice() {
        // Returns amount, not price.
        return amount;
    }

    public String getAnimPic() {
        return anim_pic;
    }

    public boolean isGift() {
        // A subtype other than 2 and 3 is neither a gift nor a red packet.
        return subtype == 2;
    }

    public boolean isRedPacket() {
        return subtype == 3;
    }

    public boolean isWorldGift() {
        // Only exactly 1 counts.
        return world_gift == 1;
    }

    public boolean isSupportRepeatSendGift() {
        // Only exactly 1 counts, as with world_gift.
        return repeat_gift == 1;
    }

    public int repeatGift() {
        return repeat_gift;
    }

    public int effectGift() {
        return effect_gift;
    }

    public int effectPngGift() {
        return effect_png_gift;
    }
}
