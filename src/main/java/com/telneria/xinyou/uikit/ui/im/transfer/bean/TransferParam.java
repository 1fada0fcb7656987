/*
 * Carries a transfer's recipient (id, name and avatar) and business type between screens as a
 * Parcelable. Android rebuilds it on the receiving side through CREATOR, which calls the Parcel
 * constructor. That constructor reads the fields back in the order writeToParcel wrote them.
 */
package com.telneria.xinyou.uikit.ui.im.transfer.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** Whom a transfer goes to (id, name, avatar) and the business type the transfer server books it under. */
public class TransferParam implements Parcelable {

    private String toId;
    private String toName;
    private String toHead;
    private int busType;

    public TransferParam(String toId, String toName, String toHead, int busType) {
        this.toId = toId;
        this.toName = toName;
        this.toHead = toHead;
        this.busType = busType;
    }

    /**
     * Reads in the same order writeToParcel writes: three strings, then the int. If either side
     * adds, removes or reorders a field without the other, the later fields read the wrong values.
     */
    protected TransferParam(Parcel in) {
        toId = in.readString();
        toName = in.readString();
        toHead = in.readString();
        busType = in.readInt();
    }

    /**
     * Android finds this static field by name when it unparcels, so it must stay public static and
     * named CREATOR.
     */
    public static final Creator<TransferParam> CREATOR = new Creator<TransferParam>() {
        @Override
        public TransferParam createFromParcel(Parcel in) {
            return new TransferParam(in);
        }

        @Override
        public TransferParam[] newArray(int size) {
            return new TransferParam[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(toId);
        dest.writeString(toName);
        dest.writeString(toHead);
        dest.writeInt(busType);
    }

    @Override
    public int describeContents() {
        // Zero, because the object holds no file descriptors.
        return 0;
    }

    public String getToId() {
        return toId;
    }

    public String getToName() {
        return toName;
    }

    public String getToHead() {
        return toHead;
    }

    public int getBusType() {
        return busType;
    }
}
