package com.lansavio.library.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The pay password a wallet payment (a transfer, a red packet) is made with, as the password page
 * hands it back: the password's digest with its encryption type and the input's random key (both
 * empty without the secure keyboard), and the amount and title the page was opened for, so that it
 * can be opened again for the same payment.
 */
public class FuliPwdBean implements Parcelable {

    private String password;
    private String encryptType = "";
    private String plugRandomKey = "";
    private String amount;
    private String title;

    public FuliPwdBean() {
    }

    protected FuliPwdBean(Parcel in) {
        password = in.readString();
        encryptType = in.readString();
        plugRandomKey = in.readString();
        amount = in.readString();
        title = in.readString();
    }

    public static final Creator<FuliPwdBean> CREATOR = new Creator<FuliPwdBean>() {
        @Override
        public FuliPwdBean createFromParcel(Parcel in) {
            return new FuliPwdBean(in);
        }

        @Override
        public FuliPwdBean[] newArray(int size) {
            return new FuliPwdBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(password);
        dest.writeString(encryptType);
        dest.writeString(plugRandomKey);
        dest.writeString(amount);
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEncryptType() {
        return encryptType;
    }

    public String getPlugRandomKey() {
        return plugRandomKey;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
