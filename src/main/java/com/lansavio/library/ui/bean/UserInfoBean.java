/*
 * Carries the wallet user's profile as fields with getters only, except homeAmountFlag.
 * setHomeAmountFlag lets callers change that one value in place on the same instance, while every
 * other field keeps the value it was filled with.
 */
package com.lansavio.library.ui.bean;

import java.util.List;

/** The wallet user: identity state, certificate, the amount-eye flag and the companies. */
public class UserInfoBean {

    private long id;
    private String userName;
    private String mobile;
    private int isIdentification;
    private int certificateType;
    private String certificateCard;
    private int homeAmountFlag;
    private List<CompanyBean> companys;

    public long getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getMobile() {
        return mobile;
    }

    public int getIsIdentification() {
        return isIdentification;
    }

    public int getCertificateType() {
        return certificateType;
    }

    public String getCertificateCard() {
        return certificateCard;
    }

    public int getHomeAmountFlag() {
        return homeAmountFlag;
    }

    public List<CompanyBean> getCompanys() {
        return companys;
    }

    /**
     * The only setter in the class; it changes this instance alone.
     */
    public void setHomeAmountFlag(int homeAmountFlag) {
        this.homeAmountFlag = homeAmountFlag;
    }
}
