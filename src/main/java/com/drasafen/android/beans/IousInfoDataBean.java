/*
 * Holds one payment source for the code-pay page, either a credit line (bizKind, iousCode,
 * availableAmount) or a wallet account (acctNumber, acctCode, payableBalance), and carries it
 * between screens as a Parcelable. The Parcel constructor and writeToParcel move all thirteen
 * fields in one fixed order, with each boolean as a single byte. Amounts are kept as strings. The
 * selection flags (selected, choosed, isDefault) are the only state the page changes after the
 * entry arrives, through their setters.
 */
package com.drasafen.android.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A credit line ("IOU") the payer may pay with: its kind and code, its name, the amount still
 * available (yuan) and whether it is the chosen one.
 */
public class IousInfoDataBean implements Parcelable {

    /**
     * Read-only from outside; no setter exists, so only parcelling or the deserializer fills it.
     */
    private String bizKind;
    private String subBizKind;
    private String iousCode;
    private String iousName;
    private String availableAmount;
    private boolean selected;
    /** A wallet account (no bizKind): its number, code, kind's name, balance it can pay and whether it may pay. */
    private String acctNumber;
    private String acctCode;
    private String acctTypeName;
    private String payableBalance;
    private boolean use;
    /** The entry the pay code is for, and the one chosen by default. */
    private boolean choosed;
    private boolean isDefault;

    public IousInfoDataBean() {
    }

    /**
     * Rebuilds the entry in exactly the order writeToParcel wrote it; swapping any two reads would
     * put values in the wrong fields. Any nonzero byte reads back as true.
     */
    protected IousInfoDataBean(Parcel in) {
        bizKind = in.readString();
        subBizKind = in.readString();
        iousCode = in.readString();
        iousName = in.readString();
        availableAmount = in.readString();
        selected = in.readByte() != 0;
        acctNumber = in.readString();
        acctCode = in.readString();
        acctTypeName = in.readString();
        payableBalance = in.readString();
        use = in.readByte() != 0;
        choosed = in.readByte() != 0;
        isDefault = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bizKind);
        dest.writeString(subBizKind);
        dest.writeString(iousCode);
        dest.writeString(iousName);
        dest.writeString(availableAmount);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeString(acctNumber);
        dest.writeString(acctCode);
        dest.writeString(acctTypeName);
        dest.writeString(payableBalance);
        dest.writeByte((byte) (use ? 1 : 0));
        dest.writeByte((byte) (choosed ? 1 : 0));
        dest.writeByte((byte) (isDefault ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Zero because the entry holds no file descriptors.
        return 0;
    }

    /**
     * Parcelable requires this static field to rebuild entries and their arrays from a Parcel.
     */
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

    public String getAcctNumber() {
        return acctNumber;
    }

    public String getAcctCode() {
        return acctCode;
    }

    public String getAcctTypeName() {
        return acctTypeName;
    }

    public String getPayableBalance() {
        return payableBalance;
    }

    public boolean isUse() {
        return use;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }

    /**
     * Sets the default flag; it is parcelled with the rest even though nothing here reads it back.
     */
    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
