/*
 * Parcelable carrier for the reply envelope: writeToParcel and the Parcel constructor handle the
 * fields in the same order, errno through taskticket, and both must keep that order. The CREATOR
 * fields let Android rebuild both the envelope and its nested task tickets, so a reply can travel
 * through an Intent or Bundle.
 */
package com.bralefen.sdk.hjbase.base;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply envelope of the SDK's API: {errno, errmsg, time, consume, md5, data}; errno 0 is success.
 * data keeps the raw "data" JSON; taskticket carries task tickets some replies hand out.
 */
public class BaseBean implements Parcelable {
    public int errno;
    public String errmsg;
    public long time;
    public int consume;
    public String md5;
    public String data;
    public List<TaskTicket> taskticket;

    public BaseBean() {
    }

    protected BaseBean(Parcel in) {
        errno = in.readInt();
        errmsg = in.readString();
        time = in.readLong();
        consume = in.readInt();
        md5 = in.readString();
        data = in.readString();
        // createTypedArrayList yields null when a null list was written, so a missing taskticket
        // stays null after the round trip.
        taskticket = in.createTypedArrayList(TaskTicket.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(errno);
        dest.writeString(errmsg);
        dest.writeLong(time);
        dest.writeInt(consume);
        dest.writeString(md5);
        dest.writeString(data);
        // Written last to match the read order; any field added must go into both methods at the
        // same position.
        dest.writeTypedList(taskticket);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BaseBean> CREATOR = new Creator<BaseBean>() {
        @Override
        public BaseBean createFromParcel(Parcel in) {
            return new BaseBean(in);
        }

        @Override
        public BaseBean[] newArray(int size) {
            return new BaseBean[size];
        }
    };

    /**
     * A single-string ticket, parcelled the same way as its envelope.
     */
    public static class TaskTicket implements Parcelable {
        public String ticket;

        public TaskTicket() {
        }

        protected TaskTicket(Parcel in) {
            ticket = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(ticket);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<TaskTicket> CREATOR = new Creator<TaskTicket>() {
            @Override
            public TaskTicket createFromParcel(Parcel in) {
                return new TaskTicket(in);
            }

            @Override
            public TaskTicket[] newArray(int size) {
                return new TaskTicket[size];
            }
        };
    }
}
