/*
 * Holds one wallet account's fields behind getters only, with no setters or constructor to fill
 * them. It crosses screens as one JSON string made and read by Gson, so a new field needs no
 * parcel code as long as Gson maps it. Balances and most flags are kept as strings.
 */
package com.lansavio.library.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;

/** One wallet account: its type, number, balances and states. */
public class AccountInfoBean implements Parcelable {

    private String accountId;
    private String accountNo;
    private String accountType;
    private String accountName;
    /**
     * This flag is an int, unlike the string flags, so it stays 0 when no value is set.
     */
    private int activateFlag;
    private String availableBalance;
    private String frozenBalance;
    private String channelStatus;
    private String pwdFlag;
    private String realNameStatus;
    private String signFlag;
    private String signEndDate;
    private String settleAccount;
    private String walletAccountNo;
    /**
     * Gson matches JSON keys to field names, so this field maps to the key "isZFB".
     */
    private boolean isZFB;

    public String getAccountId() {
        return accountId;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getAccountName() {
        return accountName;
    }

    public int getActivateFlag() {
        return activateFlag;
    }

    public String getAvailableBalance() {
        return availableBalance;
    }

    public String getFrozenBalance() {
        return frozenBalance;
    }

    public String getChannelStatus() {
        return channelStatus;
    }

    public String getPwdFlag() {
        return pwdFlag;
    }

    public String getRealNameStatus() {
        return realNameStatus;
    }

    public String getSignFlag() {
        return signFlag;
    }

    public String getSignEndDate() {
        return signEndDate;
    }

    public String getSettleAccount() {
        return settleAccount;
    }

    public String getWalletAccountNo() {
        return walletAccountNo;
    }

    public boolean isZFB() {
        return isZFB;
    }

    /** Parcelled as its JSON text. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags argument is ignored and a single string is written, which CREATOR's readString
        // must mirror.
        dest.writeString(new Gson().toJson(this));
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are parcelled.
        return 0;
    }

    /**
     * Parcelable needs this public static field to be named CREATOR.
     */
    public static final Creator<AccountInfoBean> CREATOR = new Creator<AccountInfoBean>() {
        @Override
        public AccountInfoBean createFromParcel(Parcel in) {
            // A fresh Gson parses the string back into a new instance.
            return new Gson().fromJson(in.readString(), AccountInfoBean.class);
        }

        @Override
        public AccountInfoBean[] newArray(int size) {
            return new AccountInfoBean[size];
        }
    };
}
