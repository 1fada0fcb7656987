package com.drasafen.android.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A credit line ("IOU") the payer may pay with: its kind and code, its name, the amount still
 * available (yuan) and whether it is the chosen one.
 */
public class IousInfoDataBean implements Parcelable {

    private String bizKind;
    private String subBizKind;
    private String iousCode;
    private String iousName;
    private String availableAmount;
    private boolean selected;

    public IousInfoDataBean() {
    }

    protected IousInfoDataBean(Parcel in) {
        bizKind = in.readString();
        subBizKind = in.readString();
        iousCode = in.readString();
        iousName = in.readString();
        availableAmount = in.readString();
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bizKind);
        dest.writeString(subBizKind);
        dest.writeString(iousCode);
        dest.writeString(iousName);
        dest.writeString(availableAmount);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<IousInfoDataBean> CREATOR = new Creator<IousInfoDataBean>() {
        @Override
        public IousInfoDataBean createFromParcel(Parcel in) {
            return new IousInfoDataBean(in);
        }

        @Override
        public IousInfoDataBean[] newArray(int size) {
            return new IousInfoDataBean[size];
        }
    };

    public String getBizKind() {
        return bizKind;
    }

    public String getSubBizKind() {
        return subBizKind;
    }

    public String getIousCode() {
        return iousCode;
    }

    public void setIousCode(String iousCode) {
        this.iousCode = iousCode;
    }

    public String getIousName() {
        return iousName;
    }

    public void setIousName(String iousName) {
        this.iousName = iousName;
    }

    public String getAvailableAmount() {
        return availableAmount;
    }

    /** The amount still available (yuan): what a combined pay takes from this line. */
    public String getCanUseAmt() {
        return availableAmount;
    }

    public void setAvailableAmount(String availableAmount) {
        this.availableAmount = availableAmount;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
