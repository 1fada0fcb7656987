/*
 * Carries one cashier channel as plain fields, passed between screens either as a Parcel or
 * through Java serialization; the parcel constructor reads fields in exactly the order
 * writeToParcel writes them. Credit-line and wallet lists are copied on set, and the chosen wallet
 * account is tracked by index while the chosen credit line is found by its selected flag.
 */
package com.drasafen.android.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.drasafen.android.hylwallet.beans.HYLWalletAccountBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A payment channel the cashier offers (WeChat, Alipay, credit lines, wallet ...): its type and
 * business code, whether it can be chosen now, whether paying with it needs the pay password, the
 * credit line status page to open, and the credit lines or wallet accounts loaded for it.
 */
public class ChannelInfo implements Serializable, Parcelable {

    private String channelType;
    private String channelName;
    private String bizCode;
    private String bizKind;
    private String whiteBarStatus;
    private int isCheckPayPwd;
    /**
     * Starts true, so a channel made with the no-arg constructor counts as choosable.
     */
    private boolean unAble = true;
    private ArrayList<IousInfoDataBean> iousList = new ArrayList<>();
    private ArrayList<HYLWalletAccountBean> hylWalletAccounts = new ArrayList<>();
    /**
     * Index into hylWalletAccounts; 0 by default, and 0 on an empty list means no account.
     */
    private int defaultHYLWalletAccountIndex;

    public ChannelInfo() {
    }

    protected ChannelInfo(Parcel in) {
        channelType = in.readString();
        channelName = in.readString();
        bizCode = in.readString();
        bizKind = in.readString();
        whiteBarStatus = in.readString();
        isCheckPayPwd = in.readInt();
        // The boolean travels as one byte, 1 for true; any non-zero byte reads back as true.
        unAble = in.readByte() != 0;
        // Each list is rebuilt with its element type's CREATOR and must stay in step with the
        // writeTypedList calls below.
        iousList = in.createTypedArrayList(IousInfoDataBean.CREATOR);
        hylWalletAccounts = in.createTypedArrayList(HYLWalletAccountBean.CREATOR);
        defaultHYLWalletAccountIndex = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channelType);
        dest.writeString(channelName);
        dest.writeString(bizCode);
        dest.writeString(bizKind);
        dest.writeString(whiteBarStatus);
        dest.writeInt(isCheckPayPwd);
        dest.writeByte((byte) (unAble ? 1 : 0));
        dest.writeTypedList(iousList);
        dest.writeTypedList(hylWalletAccounts);
        dest.writeInt(defaultHYLWalletAccountIndex);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChannelInfo> CREATOR = new Creator<ChannelInfo>() {
        @Override
        public ChannelInfo createFromParcel(Parcel in) {
            return new ChannelInfo(in);
        }

        @Override
        public ChannelInfo[] newArray(int size) {
            return new ChannelInfo[size];
        }
    };

    public String getChannelType() {
        return channelType;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getBizCode() {
        return bizCode;
    }

    public String getBizKind() {
        return bizKind;
    }

    public String getWhiteBarStatus() {
        return whiteBarStatus;
    }

    /** 1 when paying with this channel needs the pay password. */
    public int getIsCheckPayPwd() {
        return isCheckPayPwd;
    }

    /** Whether the channel can be chosen now. */
    public boolean isUnAble() {
        return unAble;
    }

    /** Whether the channel pays from a limited balance (a credit line or a wallet account). */
    public boolean isBalanceChannel() {
        // Exactly these four business codes count; any other code, or a null bizCode, gives false.
        return "7104".equals(bizCode) || "7304".equals(bizCode) || "7204".equals(bizCode) || "8104".equals(bizCode);
    }

    public List<IousInfoDataBean> getIousList() {
        return iousList;
    }

    public void setIousList(List<IousInfoDataBean> list) {
        // Shallow copy: the list is new but its beans are shared, so setSelected on an element
        // changes the caller's bean too; null becomes an empty list.
        iousList = list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /** The chosen credit line: the one marked selected, else the first. */
    private IousInfoDataBean defaultIous() {
        // The first selected line wins: for [A, B selected, C selected] this gives B; with none
        // selected it gives A, and null for an empty list.
        for (IousInfoDataBean bean : iousList) {
            if (bean.isSelected()) return bean;
        }
        return iousList.isEmpty() ? null : iousList.get(0);
    }

    public IousInfoDataBean getDefaultIous() {
        // Null unless this channel's code is 7104, so asking a 7304 channel for this gives null
        // even when it has lines.
        return "7104".equals(bizCode) ? defaultIous() : null;
    }

    public IousInfoDataBean getDefaultPrivateIous() {
        return "7304".equals(bizCode) ? defaultIous() : null;
    }

    public IousInfoDataBean getDefaultPreIous() {
        return "7204".equals(bizCode) ? defaultIous() : null;
    }

    public List<HYLWalletAccountBean> getHYLWalletAccounts() {
        return hylWalletAccounts;
    }

    public void setHYLWalletAccounts(List<HYLWalletAccountBean> accounts) {
        hylWalletAccounts = accounts == null ? new ArrayList<>() : new ArrayList<>(accounts);
        // Keeps the index in range: with index 2 and a new list of two accounts it resets to 0; an
        // empty list also resets it to 0.
        if (defaultHYLWalletAccountIndex >= hylWalletAccounts.size()) defaultHYLWalletAccountIndex = 0;
    }

    public int getDefaultHYLWalletAccountIndex() {
        return defaultHYLWalletAccountIndex;
    }

    public void setDefaultHYLWalletAccountIndex(int index) {
        defaultHYLWalletAccountIndex = index;
    }

    public HYLWalletAccountBean getDefaultHYLWalletAccount() {
        // Null when the index is at or past the end, e.g. index 0 on an empty account list.
        return defaultHYLWalletAccountIndex < hylWalletAccounts.size() ? hylWalletAccounts.get(defaultHYLWalletAccountIndex) : null;
    }

    @Override
    public String toString() {
        return channelType + "/" + bizCode;
    }
}
