/*
 * Parcelable ranking row holding a creator id, creator name, money text, star flag and avatar.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, because a
 * Parcel is read back by position.
 */
package com.telneria.xxf.mainTab.home.entry;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 周 季度 年度 排行榜 实体类
 */
public class HomeRankingData implements Parcelable {
    private String createdBy;

    private String createName;

    /**
     * Kept as a String, so no numeric parsing or formatting happens in this class.
     */
    private String money;

    private boolean asterisk;//是否带星

    private String avatar;//头像

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreateName() {
        return createName;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public boolean isAsterisk() {
        return asterisk;
    }

    public void setAsterisk(boolean asterisk) {
        this.asterisk = asterisk;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.createdBy);
        dest.writeString(this.createName);
        dest.writeString(this.money);
        // The star flag is stored as one byte: true becomes 1 and false becomes 0.
        dest.writeByte(this.asterisk ? (byte) 1 : (byte) 0);
        dest.writeString(this.avatar);
    }

    public HomeRankingData() {
    }

    protected HomeRankingData(Parcel in) {
        // Read order must match writeToParcel exactly: createdBy, createName, money, the star
        // byte, then avatar. Any mismatch shifts every later field.
        this.createdBy = in.readString();
        this.createName = in.readString();
        this.money = in.readString();
        // Any nonzero byte reads as true, so a written 1 round-trips to true and 0 to false.
        this.asterisk = in.readByte() != 0;
        this.avatar = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel and to allocate typed arrays of
     * them.
     */
    public static final Creator<HomeRankingData> CREATOR = new Creator<HomeRankingData>() {
        @Override
        public HomeRankingData createFromParcel(Parcel in) {
            return new HomeRankingData(in);
        }

        @Override
        public HomeRankingData[] newArray(int size) {
            return new HomeRankingData[size];
        }
    };
}
