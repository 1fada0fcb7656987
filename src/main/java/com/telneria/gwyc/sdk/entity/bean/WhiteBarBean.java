/*
 * Holds a business kind and sub kind, flags for company and user enablement, a total amount string
 * and a list of BarBus entries, each with its own amount string. Nothing sums the BarBus amounts,
 * so totalAmt is kept on its own and need not match them.
 */
package com.telneria.gwyc.sdk.entity.bean;

import java.util.List;

public class WhiteBarBean {

    private String bizKind;

    public String getBizKind() {
        return bizKind;
    }

    public void setBizKind(String bizKind) {
        this.bizKind = bizKind;
    }

    public String getSubBizKind() {
        return subBizKind;
    }

    public void setSubBizKind(String subBizKind) {
        this.subBizKind = subBizKind;
    }

    private String subBizKind;

    //企业是否开通白条 默认false
    private boolean companyOpened;
    //用户是否可使用白条 默认false
    private boolean userOpened;

    //总可用金额
    private String totalAmt;

    /**
     * Both flags are primitives, so they read false until set, which matches the default the field
     * comments describe.
     */
    public boolean isCompanyOpened() {
        return companyOpened;
    }

    public void setCompanyOpened(boolean companyOpened) {
        this.companyOpened = companyOpened;
    }

    public boolean isUserOpened() {
        return userOpened;
    }

    public void setUserOpened(boolean userOpened) {
        this.userOpened = userOpened;
    }

    /**
     * Returns the amount as text; a null or non-numeric value must be handled by the caller before
     * any arithmetic.
     */
    public String getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(String totalAmt) {
        this.totalAmt = totalAmt;
    }

    public List<BarBus> getBarBusinessList() {
        return barBusinessList;
    }

    public void setBarBusinessList(List<BarBus> barBusinessList) {
        this.barBusinessList = barBusinessList;
    }

    private List<BarBus> barBusinessList;

    /**
     * Not Serializable and holds three string fields; list is a single String, not a collection.
     */
    public static class BarBus{

        private String list;
        private String iousCode;
        private String canUseAmt;

        public String getList() {
            return list;
        }

        public void setList(String list) {
            this.list = list;
        }

        public String getIousCode() {
            return iousCode;
        }

        public void setIousCode(String iousCode) {
            this.iousCode = iousCode;
        }

        public String getCanUseAmt() {
            return canUseAmt;
        }

        public void setCanUseAmt(String canUseAmt) {
            this.canUseAmt = canUseAmt;
        }
    }
}
