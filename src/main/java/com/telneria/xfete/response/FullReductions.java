/*
 * Parcelable pair of string amounts, deductionAmount and thresholdAmount, carried as elements of
 * Coupon.fullReductions. Both getters return the raw strings passed through
 * XFeteUtil.subZeroAndDot, while the public fields and setters keep them unchanged.
 */
package com.telneria.xfete.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.telneria.xfete.XFeteUtil;

public class FullReductions implements Parcelable {

    public String deductionAmount;
    public String thresholdAmount;

    public FullReductions() {
    }

    /**
     * Reads in the same order writeToParcel writes; swapping the two reads would silently swap the
     * two amounts.
     */
    public FullReductions(Parcel in) {
        deductionAmount = in.readString();
        thresholdAmount = in.readString();
    }

    public static final Creator<FullReductions> CREATOR = new Creator<FullReductions>() {
        @Override
        public FullReductions createFromParcel(Parcel in) {
            return new FullReductions(in);
        }

        @Override
        public FullReductions[] newArray(int size) {
            return new FullReductions[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deductionAmount);
        dest.writeString(thresholdAmount);
    }

    public String getDeductionAmount() {
        return XFeteUtil.subZeroAndDot(deductionAmount);
    }

    public void setDeductionAmount(String deductionAmount) {
        this.deductionAmount = deductionAmount;
    }

    public String getThresholdAmount() {
        return XFeteUtil.subZeroAndDot(thresholdAmount);
    }

    public void setThresholdAmount(String thresholdAmount) {
        this.thresholdAmount = thresholdAmount;
    }
}
