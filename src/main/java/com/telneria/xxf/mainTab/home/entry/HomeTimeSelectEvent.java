/*
 * Parcelable event describing a home-page time selection: a label, start and end time strings, a
 * custom flag and an integer selection type. The three public Date fields are working values only.
 * writeToParcel skips them, so they are null after a Parcel round trip.
 */
package com.telneria.xxf.mainTab.home.entry;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * 首页时间选择实体事件
 */
public class HomeTimeSelectEvent implements Parcelable {
    private String tipName;
    private String startTime;
    private String endTime;
    private boolean isCustom;
    private int timeSelectType;

    /**
     * Not parcelled and not copied by reCreate; these exist only on the in-memory instance.
     */
    public Date startDate;
    public Date endDate;
    public Date handleDate;//当前最终选择的Date

    /**
     * Sets isCustom to false, and timeSelectType keeps its default of 0.
     */
    public HomeTimeSelectEvent(String tipName, String startTime, String endTime) {
        this(tipName, startTime, endTime, false);
    }

    public HomeTimeSelectEvent() {
    }

    public HomeTimeSelectEvent(String tipName, String startTime, String endTime, boolean isCustom) {
        this.tipName = tipName;
        this.startTime = startTime;
        this.endTime = endTime;
        this.isCustom = isCustom;
    }

    /**
     * Overwrites this instance in place, so anyone holding this reference sees the new label,
     * times and custom flag. timeSelectType and the three Date fields keep their current values.
     */
    public void reCreate(HomeTimeSelectEvent event){
        this.tipName = event.tipName;
        this.startTime = event.startTime;
        this.endTime = event.endTime;
        this.isCustom = event.isCustom;
    }

    public String getTipName() {
        return tipName;
    }

    public void setTipName(String tipName) {
        this.tipName = tipName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public boolean isCustom() {
        return isCustom;
    }

    public void setCustom(boolean custom) {
        isCustom = custom;
    }

    public int getTimeSelectType() {
        return timeSelectType;
    }

    public void setTimeSelectType(int timeSelectType) {
        this.timeSelectType = timeSelectType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tipName);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        // The custom flag travels as one byte, 1 or 0, and any nonzero byte reads back as true.
        dest.writeByte(this.isCustom ? (byte) 1 : (byte) 0);
        dest.writeInt(this.timeSelectType);
    }

    /**
     * Reads in the order written: tipName, startTime, endTime, the flag byte, then timeSelectType.
     * The Date fields are left null.
     */
    protected HomeTimeSelectEvent(Parcel in) {
        this.tipName = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.isCustom = in.readByte() != 0;
        this.timeSelectType = in.readInt();
    }

    public static final Creator<HomeTimeSelectEvent> CREATOR = new Creator<HomeTimeSelectEvent>() {
        @Override
        public HomeTimeSelectEvent createFromParcel(Parcel source) {
            return new HomeTimeSelectEvent(source);
        }

        @Override
        public HomeTimeSelectEvent[] newArray(int size) {
            return new HomeTimeSelectEvent[size];
        }
    };
}
