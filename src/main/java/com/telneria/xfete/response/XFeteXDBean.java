/*
 * Parcelable record tied to a shopId, holding a business line, apply and return types, return and
 * deduction ratios, a deduction flag, a return status, and start and end dates. Its only
 * constructor reads these from a Parcel, and writeToParcel writes them back in the same order.
 * Each ratio is held twice, as a double and as a string, and nothing here keeps the two copies in
 * step.
 */
package com.telneria.xfete.response;

import android.os.Parcel;
import android.os.Parcelable;

public class XFeteXDBean implements Parcelable {
    public String shopId;
    public String businessLine;//业务线

    public int applyType;//业务类型

    public int returnType;//首返、复返

    public double returnRatio;

    public String returnRatioStr;//返利比例

    public double deductionRatio;

    public String deductionRatioStr;//提成比例
    /**
     * Boxed Integer, but it is read and written with readInt and writeInt, so it must be non-null
     * before writeToParcel runs; after a Parcel read it is never null.
     */
    public Integer isDeduction;  //是否有返佣比例
    public int returnStatus;
    public String startDate;

    /**
     * Fields are read in the order writeToParcel writes them; because ints and doubles occupy
     * fixed slots, a single mismatch shifts every later field.
     */
    public XFeteXDBean(Parcel in) {
        shopId = in.readString();
        businessLine = in.readString();
        applyType = in.readInt();
        returnType = in.readInt();
        returnRatio = in.readDouble();
        returnRatioStr = in.readString();
        deductionRatio = in.readDouble();
        deductionRatioStr = in.readString();
        isDeduction = in.readInt();
        returnStatus = in.readInt();
        startDate = in.readString();
        endDate = in.readString();
    }

    /**
     * createFromParcel delegates to the Parcel constructor, which is the only way this class
     * offers to create an instance.
     */
    public static final Creator<XFeteXDBean> CREATOR = new Creator<XFeteXDBean>() {
        @Override
        public XFeteXDBean createFromParcel(Parcel in) {
            return new XFeteXDBean(in);
        }

        @Override
        public XFeteXDBean[] newArray(int size) {
            return new XFeteXDBean[size];
        }
    };

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shopId);
        dest.writeString(businessLine);
        dest.writeInt(applyType);
        dest.writeInt(returnType);
        dest.writeDouble(returnRatio);
        dest.writeString(returnRatioStr);
        dest.writeDouble(deductionRatio);
        dest.writeString(deductionRatioStr);
        dest.writeInt(isDeduction);
        dest.writeInt(returnStatus);
        dest.writeString(startDate);
        dest.writeString(endDate);
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getBusinessLine() {
        return businessLine;
    }

    public void setBusinessLine(String businessLine) {
        this.businessLine = businessLine;
    }

    public int getApplyType() {
        return applyType;
    }

    public void setApplyType(int applyType) {
        this.applyType = applyType;
    }

    public int getReturnType() {
        return returnType;
    }

    public void setReturnType(int returnType) {
        this.returnType = returnType;
    }

    public double getReturnRatio() {
        return returnRatio;
    }

    public void setReturnRatio(double returnRatio) {
        this.returnRatio = returnRatio;
    }

    public String getReturnRatioStr() {
        return returnRatioStr;
    }

    public void setReturnRatioStr(String returnRatioStr) {
        this.returnRatioStr = returnRatioStr;
    }

    public double getDeductionRatio() {
        return deductionRatio;
    }

    public void setDeductionRatio(double deductionRatio) {
        this.deductionRatio = deductionRatio;
    }

    public String getDeductionRatioStr() {
        return deductionRatioStr;
    }

    public void setDeductionRatioStr(String deductionRatioStr) {
        this.deductionRatioStr = deductionRatioStr;
    }

    public Integer getIsDeduction() {
        return isDeduction;
    }

    public void setIsDeduction(Integer isDeduction) {
        this.isDeduction = isDeduction;
    }

    public int getReturnStatus() {
        return returnStatus;
    }

    public void setReturnStatus(int returnStatus) {
        this.returnStatus = returnStatus;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * Declared last but read and written right after startDate, as the final value in the Parcel
     * layout.
     */
    public String endDate;
}
