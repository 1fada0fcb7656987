/*
 * Gson fills this activation response from the JSON keys memberId, signSeqNo, result and
 * elecAcctNo, two of which land in fields with different Java names.
 */
package com.telneria.gwyc.sdk.module.mvp.model.bean.oil.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 激活账号返回数据
 */
public class ActivateAccountBean implements Serializable {

    @SerializedName("memberId")
    String memberId;

    /**
     * JSON key signSeqNo arrives here; accessors follow the field name sequenceId.
     */
    @SerializedName("signSeqNo")
    String sequenceId;

    /**
     * Stays false when the key is missing, since Gson leaves primitives at their default.
     */
    @SerializedName("result")
    boolean result;

    @SerializedName("elecAcctNo")
    String electronicAccountNo;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getSequenceId() {
        return sequenceId;
    }

    public void setSequenceId(String sequenceId) {
        this.sequenceId = sequenceId;
    }

    public boolean getResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getElectronicAccountNo() {
        return electronicAccountNo;
    }

    public void setElectronicAccountNo(String electronicAccountNo) {
        this.electronicAccountNo = electronicAccountNo;
    }
}
