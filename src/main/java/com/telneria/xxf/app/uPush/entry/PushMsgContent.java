/*
 * Holds the four push fields a notification tap needs: business type, notify id, direct id and
 * message code. UmengNotificationService packs it into the MainActivity intent under
 * NoticesIndexType, and the receiving side rebuilds it through CREATOR.
 */
package com.telneria.xxf.app.uPush.entry;

import android.os.Parcel;
import android.os.Parcelable;

public class PushMsgContent implements Parcelable {

    private String bussinessType;
    public String notifyId;
    public String directId;
    public String msgCode;

    public PushMsgContent(String bussinessType, String notifyId, String directId, String msgCode) {
        this.bussinessType = bussinessType;
        this.notifyId = notifyId;
        this.directId = directId;
        this.msgCode = msgCode;
    }

    public String getBussinessType() {
        return bussinessType;
    }

    public void setBussinessType(String bussinessType) {
        this.bussinessType = bussinessType;
    }

    public String getNotifyId() {
        return notifyId;
    }

    public void setNotifyId(String notifyId) {
        this.notifyId = notifyId;
    }

    public String getDirectId() {
        return directId;
    }

    public void setDirectId(String directId) {
        this.directId = directId;
    }

    public String getMsgCode() {
        return msgCode;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order, and the Parcel constructor below must read them in
        // that same order. Swapping one side alone would put values into the wrong fields.
        dest.writeString(this.bussinessType);
        dest.writeString(this.notifyId);
        dest.writeString(this.directId);
        dest.writeString(this.msgCode);
    }

    protected PushMsgContent(Parcel in) {
        this.bussinessType = in.readString();
        this.notifyId = in.readString();
        this.directId = in.readString();
        this.msgCode = in.readString();
    }

    /**
     * Android requires this static CREATOR to rebuild the object when it is read back out of an
     * Intent's extras.
     */
    public static final Creator<PushMsgContent> CREATOR = new Creator<PushMsgContent>() {
        @Override
        public PushMsgContent createFromParcel(Parcel source) {
            return new PushMsgContent(source);
        }

        @Override
        public PushMsgContent[] newArray(int size) {
            return new PushMsgContent[size];
        }
    };

}
