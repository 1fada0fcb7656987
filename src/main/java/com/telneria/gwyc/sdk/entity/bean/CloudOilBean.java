/*
 * Carries the state of one account: a status, three bind flags, a company name, an elecAcctNo, a
 * member id, an established boolean and a totalBuyAmount. Each field has a plain get/set pair, and
 * no rule links one field to another. The bind flags are strings, not booleans, so this class does
 * not restrict their values.
 */
package com.telneria.gwyc.sdk.entity.bean;

import java.io.Serializable;

public class CloudOilBean implements Serializable {
    private String accountStatus;
    private String bindAlipayFlag;
    private String bindUnionpayFlag;
    private String bindWechatFlag;
    private String companyName;
    private String elecAcctNo;
    /**
     * Defaults to false until set, and its getter uses the isEstablished form for a boolean.
     */
    private boolean established;
    private String memberId;
    /**
     * A double, so amounts are binary floating point: 0.1 plus 0.2 gives 0.30000000000000004, and
     * sums of many amounts can drift from exact cents. Defaults to 0.0.
     */
    private double totalBuyAmount;

    public String getAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(String accountStatus) {
        this.accountStatus = accountStatus;
    }

    public String getBindAlipayFlag() {
        return bindAlipayFlag;
    }

    public void setBindAlipayFlag(String bindAlipayFlag) {
        this.bindAlipayFlag = bindAlipayFlag;
    }

    public String getBindUnionpayFlag() {
        return bindUnionpayFlag;
    }

    public void setBindUnionpayFlag(String bindUnionpayFlag) {
        this.bindUnionpayFlag = bindUnionpayFlag;
    }

    public String getBindWechatFlag() {
        return bindWechatFlag;
    }

    public void setBindWechatFlag(String bindWechatFlag) {
        this.bindWechatFlag = bindWechatFlag;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getElecAcctNo() {
        return elecAcctNo;
    }

    public void setElecAcctNo(String elecAcctNo) {
        this.elecAcctNo = elecAcctNo;
    }

    public boolean isEstablished() {
        return established;
    }

    public void setEstablished(boolean established) {
        this.established = established;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public double getTotalBuyAmount() {
        return totalBuyAmount;
    }

    public void setTotalBuyAmount(double totalBuyAmount) {
        this.totalBuyAmount = totalBuyAmount;
    }
}
