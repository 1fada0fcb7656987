/*
 * Holds one wallet account (code, name and payable balance as strings) and carries it both as
 * Serializable and as a Parcelable. Parcelling writes and reads the three fields in the same
 * order, code, name, balance.
 */
package com.drasafen.android.hylwallet.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/** One of the payer's wallet accounts: its code, name and the balance it can pay (yuan). */
public class HYLWalletAccountBean implements Serializable, Parcelable {

    private String acctCode;
    private String acctName;
    private String payableBalance;

    public HYLWalletAccountBean() {
    }

    /**
     * The read order must match writeToParcel, or name and code would swap.
     */
    protected HYLWalletAccountBean(Parcel in) {
        acctCode = in.readString();
        acctName = in.readString();
        payableBalance = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(acctCode);
        dest.writeString(acctName);
        dest.writeString(payableBalance);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this static field to rebuild accounts and their arrays.
     */
    public static final Creator<HYLWalletAccountBean> CREATOR = new Creator<HYLWalletAccountBean>() {
        @Override
        public HYLWalletAccountBean createFromParcel(Parcel in) {
            return new HYLWalletAccountBean(in);
        }

        @Override
        public HYLWalletAccountBean[] newArray(int size) {
            return new HYLWalletAccountBean[size];
        }
    };

    public String getAcctCode() {
        return acctCode;
    }

    public String getAcctName() {
        return acctName;
    }

    public String getPayableBalance() {
        return payableBalance;
    }

    @Override
    public String toString() {
        // For example, name "Main", code "A01" and balance "12.50" give "Main(A01) 12.50"; a
        // missing field prints as null.
        return acctName + "(" + acctCode + ") " + payableBalance;
    }
}
