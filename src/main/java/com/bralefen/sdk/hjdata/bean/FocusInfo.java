package com.bralefen.sdk.hjdata.bean;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.bralefen.sdk.hjbase.base.BaseBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * One item of a feed list: its type (live, replay, video, image ...), the feed and its author;
 * relay holds the stream channel of a live.
 */
public class FocusInfo extends BaseBean {
    public int type;
    public FeedInfo feed;
    public AuthorBean author;
    public RelayInfo relay;

    public FocusInfo() {
    }

    /**
     * What the play screen is started with for this item: the item itself, its feed id and its
     * cover as the background shown while the stream loads.
     */
    public Bundle getContentBundle() {
        Bundle bundle = new Bundle();
        // The item goes in whole, so feed, author and relay must all stay Parcelable.
        bundle.putParcelable("focusinfo", this);
        // Without a feed the bundle holds only the item; relateid and background are then absent.
        if (feed != null) {
            bundle.putString("relateid", feed.relateid);
            bundle.putString("background", feed.image);
        }
        return bundle;
    }

    /**
     * The items of the list that repeat an earlier item's feed (same relateid).
     */
    public static List<FocusInfo> getRedundancy(List<FocusInfo> list) {
        List<FocusInfo> repeated = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (FocusInfo info : list) {
            // Set.add returns false for a relateid already seen, so the first item keeps its place
            // and only later repeats are returned. Example: relateids a, b, a, a return the last
            // two. Null items and items without a feed are skipped; a null relateid counts as a
            // key.
            if (info != null && info.feed != null && !seen.add(info.feed.relateid)) {
                repeated.add(info);
            }
        }
        return repeated;
    }

    /**
     * Reads in the order writeToParcel writes: base part, type, feed, author, relay.
     */
    protected FocusInfo(Parcel in) {
        super(in);
        type = in.readInt();
        // Each nested object is read with its own class loader; one written as null comes back
        // null.
        feed = in.readParcelable(FeedInfo.class.getClassLoader());
        author = in.readParcelable(AuthorBean.class.getClassLoader());
        relay = in.readParcelable(RelayInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(type);
        dest.writeParcelable(feed, flags);
        dest.writeParcelable(author, flags);
        dest.writeParcelable(relay, flags);
    }

    public static final Parcelable.Creator<FocusInfo> CREATOR = new Parcelable.Creator<FocusInfo>() {
        @Override
        public FocusInfo createFromParcel(Parcel in) {
            return new FocusInfo(in);
        }

        @Override
        public FocusInfo[] newArray(int size) {
            return new FocusInfo[size];
        }
    };

    /**
     * Stream channel of a live and its signature.
     */
    public static class RelayInfo implements Parcelable {
        public String channel;
        public String usign;

        public RelayInfo() {
        }

        protected RelayInfo(Parcel in) {
            channel = in.readString();
            usign = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(channel);
            dest.writeString(usign);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<RelayInfo> CREATOR = new Creator<RelayInfo>() {
            @Override
            public RelayInfo createFromParcel(Parcel in) {
                return new RelayInfo(in);
            }

            @Override
            public RelayInfo[] newArray(int size) {
                return new RelayInfo[size];
            }
        };
    }
}
