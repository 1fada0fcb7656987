/*
 * Collects one order's fields through Charge.Builder, which writes straight into a private Charge,
 * then moves between screens as a Parcel read back by CREATOR, with standby3 to standby10
 * travelling as one string array. Most fields have only getters, so after build they change only
 * through the few setters, such as setAmount and setStandby3.
 */
package com.drasafen.android.beans;

import android.os.Parcel;
import android.os.Parcelable;

/** One payment order handed to the pay SDK: amount (yuan, as text), merchant, agent and channel. */
public class Charge implements Parcelable {
    /**
     * Kept as text exactly as given; nothing here parses or checks it.
     */
    private String amount;
    private String merchantId;
    private String body;
    private String outTradeNo;
    private String merSignKey;
    /**
     * No setter: set only by the builder or a parcel; when null or empty the password-setting
     * screen uses PayApi's environment base URL instead.
     */
    private String baseUrl;
    private String notifyUrl;
    private String agentNo;
    /**
     * The key the password-setting screen passes to SignUtil.signature together with its request
     * parameters.
     */
    private String agentSignKey;
    private String feeType;
    /**
     * companyOpenId, userOpenId and agentNo go into that screen's request as parameters of the
     * same names.
     */
    private String companyOpenId;
    private String userOpenId;
    private String channelType;
    private String businessType;
    private String WXAPPID;
    private String WXMINIID;
    private String checkoutType;
    private String standby1;
    private String standby2;
    /** standby3 to standby10: set by the cashier (standby3 "1" on a combined pay's second pay). */
    private String[] moreStandby = new String[8];
    /**
     * False unless the builder's combinePayEnabled sets it; read back through isCombinePayEnabled.
     */
    private boolean combinePayEnabled;

    /**
     * Leaves every string null, moreStandby as eight null slots and combinePayEnabled false.
     */
    public Charge() {
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getMerSignKey() {
        return merSignKey;
    }

    public void setMerSignKey(String merSignKey) {
        this.merSignKey = merSignKey;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public String getAgentNo() {
        return agentNo;
    }

    public void setAgentNo(String agentNo) {
        this.agentNo = agentNo;
    }

    public String getAgentSignKey() {
        return agentSignKey;
    }

    public void setAgentSignKey(String agentSignKey) {
        this.agentSignKey = agentSignKey;
    }

    public String getFeeType() {
        return feeType;
    }

    public String getCompanyOpenId() {
        return companyOpenId;
    }

    public String getUserOpenId() {
        return userOpenId;
    }

    public String getChannelType() {
        return channelType;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getWXAPPID() {
        return WXAPPID;
    }

    public String getWXMINIID() {
        return WXMINIID;
    }

    public String getCheckoutType() {
        return checkoutType;
    }

    public String getStandby1() {
        return standby1;
    }

    public String getStandby2() {
        return standby2;
    }

    /**
     * One of the few setters, so standby2 can change after build while standby1 cannot.
     */
    public void setStandby2(String standby2) {
        this.standby2 = standby2;
    }

    /**
     * standby3 lives in slot 0 of moreStandby; each getStandbyN reads slot N minus 3, e.g.
     * getStandby7 reads slot 4 and getStandby10 slot 7.
     */
    public void setStandby3(String standby3) {
        moreStandby[0] = standby3;
    }

    public String getStandby3() {
        return moreStandby[0];
    }

    public String getStandby4() {
        return moreStandby[1];
    }

    public String getStandby5() {
        return moreStandby[2];
    }

    public String getStandby6() {
        return moreStandby[3];
    }

    public String getStandby7() {
        return moreStandby[4];
    }

    public String getStandby8() {
        return moreStandby[5];
    }

    public String getStandby9() {
        return moreStandby[6];
    }

    public String getStandby10() {
        return moreStandby[7];
    }

    public boolean isCombinePayEnabled() {
        return combinePayEnabled;
    }

    /**
     * Field order here must match writeToParcel exactly: each readString takes the next value, so
     * a field added to one method but not the other shifts every later field.
     */
    protected Charge(Parcel in) {
        amount = in.readString();
        merchantId = in.readString();
        body = in.readString();
        outTradeNo = in.readString();
        merSignKey = in.readString();
        baseUrl = in.readString();
        notifyUrl = in.readString();
        agentNo = in.readString();
        agentSignKey = in.readString();
        feeType = in.readString();
        companyOpenId = in.readString();
        userOpenId = in.readString();
        channelType = in.readString();
        businessType = in.readString();
        WXAPPID = in.readString();
        WXMINIID = in.readString();
        checkoutType = in.readString();
        standby1 = in.readString();
        standby2 = in.readString();
        // Rebuilds an array of the length that was written, eight for any Charge written by this
        // class.
        moreStandby = in.createStringArray();
        // Reads the byte written for combinePayEnabled; any non-zero value means true.
        combinePayEnabled = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(amount);
        dest.writeString(merchantId);
        dest.writeString(body);
        dest.writeString(outTradeNo);
        dest.writeString(merSignKey);
        dest.writeString(baseUrl);
        dest.writeString(notifyUrl);
        dest.writeString(agentNo);
        dest.writeString(agentSignKey);
        dest.writeString(feeType);
        dest.writeString(companyOpenId);
        dest.writeString(userOpenId);
        dest.writeString(channelType);
        dest.writeString(businessType);
        dest.writeString(WXAPPID);
        dest.writeString(WXMINIID);
        dest.writeString(checkoutType);
        dest.writeString(standby1);
        dest.writeString(standby2);
        // Writes the whole eight-slot array, null slots included, so all of standby3 to standby10
        // survive the trip.
        dest.writeStringArray(moreStandby);
        dest.writeByte((byte) (combinePayEnabled ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild a Charge from a Parcel, as getParcelableExtra does when a screen reads
     * the order from its intent.
     */
    public static final Creator<Charge> CREATOR = new Creator<Charge>() {
        @Override
        public Charge createFromParcel(Parcel in) {
            return new Charge(in);
        }

        @Override
        public Charge[] newArray(int size) {
            // An array of nulls of the given size, as Parcelable requires for typed arrays.
            return new Charge[size];
        }
    };

    /**
     * Setters assign fields of the held Charge directly, which a nested class may do with its
     * outer class's private fields, and return the builder for chaining.
     */
    public static class Builder {
        /**
         * Made once per builder, so all setter calls fill this one instance.
         */
        private final Charge charge = new Charge();

        public Builder amount(String amount) {
            charge.amount = amount;
            return this;
        }

        public Builder merchantId(String merchantId) {
            charge.merchantId = merchantId;
            return this;
        }

        public Builder body(String body) {
            charge.body = body;
            return this;
        }

        public Builder outTradeNo(String outTradeNo) {
            charge.outTradeNo = outTradeNo;
            return this;
        }

        public Builder merSignKey(String merSignKey) {
            charge.merSignKey = merSignKey;
            return this;
        }

        public Builder baseUrl(String baseUrl) {
            charge.baseUrl = baseUrl;
            return this;
        }

        public Builder notifyUrl(String notifyUrl) {
            charge.notifyUrl = notifyUrl;
            return this;
        }

        public Builder agentNo(String agentNo) {
            charge.agentNo = agentNo;
            return this;
        }

        public Builder agentSignKey(String agentSignKey) {
            charge.agentSignKey = agentSignKey;
            return this;
        }

        public Builder feeType(String feeType) {
            charge.feeType = feeType;
            return this;
        }

        public Builder companyOpenId(String companyOpenId) {
            charge.companyOpenId = companyOpenId;
            return this;
        }

        public Builder userOpenId(String userOpenId) {
            charge.userOpenId = userOpenId;
            return this;
        }

        public Builder channelType(String channelType) {
            charge.channelType = channelType;
            return this;
        }

        public Builder businessType(String businessType) {
            charge.businessType = businessType;
            return this;
        }

        public Builder WXAPPID(String WXAPPID) {
            charge.WXAPPID = WXAPPID;
            return this;
        }

        public Builder WXMINIID(String WXMINIID) {
            charge.WXMINIID = WXMINIID;
            return this;
        }

        public Builder checkoutType(String checkoutType) {
            charge.checkoutType = checkoutType;
            return this;
        }

        public Builder standby1(String standby1) {
            charge.standby1 = standby1;
            return this;
        }

        public Builder standby2(String standby2) {
            charge.standby2 = standby2;
            return this;
        }

        /**
         * The builder never touches moreStandby, so standby3 to standby10 stay null until
         * setStandby3 or a parcel fills them.
         */
        public Builder combinePayEnabled(boolean enabled) {
            charge.combinePayEnabled = enabled;
            return this;
        }

        /**
         * Returns the instance being filled, not a copy: two build calls give the same object, and
         * a setter called after build changes the Charge already handed out.
         */
        public Charge build() {
            return charge;
        }
    }
}
